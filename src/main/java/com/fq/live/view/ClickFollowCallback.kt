/*
 * A shared no-argument callback whose body does nothing when invoked.
 */
package com.fq.live.view

internal object ClickFollowCallback : () -> Unit {
    override fun invoke() {}
}
