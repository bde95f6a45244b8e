/*
 * A shared callback taking a string value; invoking it does nothing.
 */
package com.fq.live.view

internal object WechatMiniCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
