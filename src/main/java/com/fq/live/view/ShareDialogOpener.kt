/*
 * Opens a new share dialog whose share choice is routed back to the player view through the
 * share-type handler.
 */
package com.fq.live.view

import android.content.Context
import com.fq.live.view.dialog.ShareDialog

internal class ShareDialogOpener(private val context: Context, private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        ShareDialog(context).apply {
            clickShare = ShareTypeHandler(livePlayerView)
            show()
        }
    }
}
