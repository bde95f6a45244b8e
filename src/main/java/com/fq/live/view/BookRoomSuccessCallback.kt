/*
 * A shared callback taking an integer; invoking it does nothing.
 */
package com.fq.live.view

internal object BookRoomSuccessCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
