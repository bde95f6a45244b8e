/*
 * A shared callback taking a share type; invoking it does nothing.
 */
package com.fq.live.view

import com.fq.live.view.dialog.ShareType

internal object ShareLiveRoomCallback : (ShareType) -> Unit {
    override fun invoke(shareType: ShareType) {
    }
}
