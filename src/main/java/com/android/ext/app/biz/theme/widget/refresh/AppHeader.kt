/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library that plays an SVGA
 * animation decoded from the app's assets. The constructor inflates the layout, starts the decode
 * asynchronously and adds the layout at a fixed 120 dp height. onStartAnimator restarts the
 * animation from frame 0 and onFinish pauses it. The drag, move, release and state callbacks are
 * empty, so pull progress does not change what is drawn.
 */
package com.android.ext.app.biz.theme.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.android.ext.app.biz.theme.databinding.UiCommonAppHeaderLayoutBinding
import com.android.ext.app.utils.DisplayUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class AppHeader : SimpleComponent, RefreshHeader {

    private var svgaImageView: SVGAImageView? = null

    @SuppressLint("InflateParams")
    constructor(context: Context) : super(context, null, 0) {
        // Inflated with no parent, so the layout params come from the addView call below.
        val binding = UiCommonAppHeaderLayoutBinding.inflate(LayoutInflater.from(context))
        svgaImageView = binding.ivSvga
        val parser = SVGAParser(context)
        parser.decodeFromAssets(
            "refresh.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Runs when decoding finishes, which can be after onStartAnimator; stepToFrame
                    // here starts playback from the first frame once the entity exists.
                    binding.ivSvga.videoItem = videoItem
                    binding.ivSvga.stepToFrame(0, true)
                }

                // Decode failures are ignored, so the image view keeps no video item.
                override fun onError() {
                }
            },
            null
        )

        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Replaces the WRAP_CONTENT height with 120 dp converted to pixels.
            height = DisplayUtils.dip2px(context, 120F)
        }

        addView(binding.root, params)
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    /**
     * 动画启动时触发
     */
    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
        svgaImageView?.stepToFrame(0, true)
    }

    /**
     * 动画结束时触发
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        svgaImageView?.pauseAnimation()
        // Returning 0 asks the refresh layout to close the header with no extra delay.
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Horizontal drag is declined, so onHorizontalDrag is left empty.
        return false
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }
}
