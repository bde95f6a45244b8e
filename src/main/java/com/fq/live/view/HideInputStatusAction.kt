/*
 * Hides the view's input state, passing 8 dp converted to pixels for the view's context.
 */
package com.fq.live.view

import com.android.ext.app.utils.DisplayUtils

internal class HideInputStatusAction(private val livePlayerView: LivePlayerView) : () -> Unit {
    override fun invoke() {
        livePlayerView.hideViewInputStatus(
            DisplayUtils.dip2px(
                livePlayerView.context,
                8f
            )
        )
    }
}
