/*
 * Supplies ViewPager2 pages from a prebuilt list of fragment instances, with each position
 * indexing straight into that list.
 */
package com.evdavo.app.module.recommend.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class RecommendTabFragmentAdapter(fragmentActivity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Returns the existing instance at that index instead of creating a new one; the position
        // must be below fragments.size.
        return this.fragments[position]
    }

    override fun getItemCount() = fragments.size
}
