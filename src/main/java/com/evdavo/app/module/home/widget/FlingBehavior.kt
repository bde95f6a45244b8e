/*
 * Extends AppBarLayout's default behavior. After each nested scroll step, it checks whether a
 * fling has pushed the app bar to an edge and, if so, stops the target's non-touch nested scroll.
 * Both the pre-scroll and scroll callbacks run this check, and each runs it after the superclass
 * has applied the step.
 */
package com.evdavo.app.module.home.widget

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout 的滑动行为：列表惯性滑动把 AppBarLayout 推到完全展开或收起后即停止惯性，避免回弹抖动
 */
class FlingBehavior : AppBarLayout.Behavior() {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopFlingAtEdge(child, target, dy, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        stopFlingAtEdge(child, target, dyUnconsumed, type)
    }

    private fun stopFlingAtEdge(child: AppBarLayout, target: View, dy: Int, type: Int) {
        // Touch drags pass through unchanged. Only non-touch (fling) scrolling is stopped.
        if (type != ViewCompat.TYPE_NON_TOUCH) return
        // An offset of 0 means fully expanded, and −totalScrollRange means fully collapsed. For
        // example, with a range of 300, an offset of −300 and dy > 0 stops the fling. Negative dy
        // moves toward expanded.
        if ((dy < 0 && topAndBottomOffset == 0) || (dy > 0 && topAndBottomOffset == -child.totalScrollRange)) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
        }
    }
}
