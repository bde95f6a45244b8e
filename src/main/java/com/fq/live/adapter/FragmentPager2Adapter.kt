package com.fq.live.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fq.live.ItemFragment

/**
 * One page per live room, in the order of the list.
 */
class FragmentPager2Adapter(activity: FragmentActivity, private val fragments: List<ItemFragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
