/*
 * A shared callback taking a Boolean flag; invoking it does nothing.
 */
package com.fq.live.view

internal object CloseWindowsCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
