/*
 * A shared callback taking report text; invoking it does nothing.
 */
package com.fq.live.view

internal object ReportTextCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}
