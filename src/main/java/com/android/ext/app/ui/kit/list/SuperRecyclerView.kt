/*
 * A RecyclerView with shortcuts that install linear, grid or staggered-grid layout managers. The
 * grid manager checks isAllowScroll on every scroll query, so callers can freeze scrolling at
 * runtime. The staggered manager skips the parent's detach handling.
 */
package com.android.ext.app.ui.kit.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SuperRecyclerView : RecyclerView {

    constructor(context: Context):this(context, null)

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only the manager installed by setLayoutGrid reads this; linear and staggered layouts ignore
     * it.
     */
    var isAllowScroll = true

    //设置列表
    fun setLayoutLine() {
        setLayoutLine(RecyclerView.VERTICAL)
    }

    /**
     * orientation is RecyclerView.VERTICAL or HORIZONTAL; items are never laid out in reverse.
     */
    fun setLayoutLine(orientation: Int) {
        layoutManager = LinearLayoutManager(context, orientation, false)
    }

    fun setLayoutGrid(spanCount: Int) {
        layoutManager = object : GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false) {
            // Read on every scroll check, so toggling the flag takes effect without resetting the
            // manager. The flag only stops scrolling; a vertical grid never scrolls sideways.
            override fun canScrollVertically(): Boolean {
                return isAllowScroll
            }

            override fun canScrollHorizontally(): Boolean {
                return isAllowScroll && super.canScrollHorizontally()
            }
        }
    }

    fun setLayoutStaggeredGrid(spanCount: Int) {
        // Each setLayout call replaces the previous manager; here spanCount columns stack
        // vertically.
        layoutManager = object : StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
            // 不调用父类实现
            override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
            }
        }
    }
}
