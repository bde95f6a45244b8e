/*
 * A dialog that fills the screen width and sits at the bottom of the screen. It uses an
 * overridable background color resource and no dimming behind it. Subclasses supply the layout and
 * `initView`. `onCreate` sets up the window before calling `initView`, and any touch that reaches
 * the dialog itself closes it unless `isDismiss` returns false.
 */
package com.fq.live.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fq.live.R
import com.gyf.immersionbar.ImmersionBar

abstract class BaseDialog(private val mContext: Context, val layoutRes: Int, ) : Dialog(mContext) {


    abstract fun initView()

    open fun isDismiss(): Boolean = true

    open fun getBackgroundColor() = R.color.dialog

    open val layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT

    open val needImmersionBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before `setContentView`, because Android refuses
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(getBackgroundColor())
            val windowParams: WindowManager.LayoutParams = window.attributes
            // With the default MATCH_PARENT height the window fills the screen, and a subclass
            // with a smaller height stays pinned to the bottom by the gravity set below.
            windowParams.height = layoutHeight
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.alpha = 1.0f
            // A dim amount of zero removes the system shade, so any shading behind the content
            // comes only from the background color.
            windowParams.dimAmount = 0.0f
            window.attributes = windowParams
            window.setGravity(Gravity.BOTTOM)
            if (needImmersionBar && mContext is AppCompatActivity) {
                ImmersionBar.with(mContext, this).init();
            }
        }
        // `initView` runs last so that `findViewById` can see the inflated layout.
        initView()
    }

    /**
     * Dialog calls this only for touches that no view consumed, and it dismisses on any action,
     * ACTION_DOWN included.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDismiss()) {
            dismiss()
        }
        return super.onTouchEvent(event)
    }

}
