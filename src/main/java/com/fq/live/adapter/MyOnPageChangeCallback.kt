package com.fq.live.adapter

import androidx.viewpager2.widget.ViewPager2

/**
 * Reports each change of the selected page: whether it moved forward, and its position within the
 * itemSize rooms.
 */
class MyOnPageChangeCallback(private val viewPager: ViewPager2, private val itemSize: Int) :
    ViewPager2.OnPageChangeCallback() {

    private var lastPosition = viewPager.currentItem
    private var changeViewCallback: ChangeViewCallback? = null

    fun setChangeViewCallback(callback: ChangeViewCallback) {
        changeViewCallback = callback
    }

    override fun onPageSelected(position: Int) {
        if (position != lastPosition) {
            changeViewCallback?.changeView(position > lastPosition, position % itemSize)
        }
        lastPosition = position
    }

    interface ChangeViewCallback {
        fun changeView(turnToLeft: Boolean, virtualPosition: Int)
    }
}
