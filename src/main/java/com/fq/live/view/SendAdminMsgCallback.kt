/*
 * A shared callback taking a user id and message type; does nothing.
 */
package com.fq.live.view

internal object SendAdminMsgCallback : (String, String) -> Unit {
    override fun invoke(userId: String, msgType: String) {}
}
