/*
 * Resets the hot-sell view when its animation ends: the view is hidden and its horizontal offset
 * returns to zero. Repeat, cancel and start events are ignored.
 */
package com.fq.live.view

import android.animation.Animator
import com.android.ext.app.utils.DisplayUtils
import com.fq.live.utils.hide

class HotSellAnimatorListener(val livePlayerView: LivePlayerView) : Animator.AnimatorListener {
   
   override fun onAnimationRepeat(animator: Animator) {
       
   }
   
   override fun onAnimationEnd(animator: Animator) {
      livePlayerView.viewHotSellView.hide()
      // Converting 0 dp always yields 0, so this clears any leftover slide offset.
      livePlayerView.viewHotSellView.translationX = DisplayUtils.dip2px(livePlayerView.context,0f).toFloat()
   }
   
   override fun onAnimationCancel(animator: Animator) {
       
   }
   
   override fun onAnimationStart(animator: Animator) {
       
   }
   
}
