package com.evdavo.app.module.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.ext.app.flutter.PageRouter
import com.evdavo.app.module.home.fragment.HomeFragment
import com.evdavo.app.module.home.fragment.HomeRecommendFragment

class HomeTabFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    companion object {
        const val PAGE_HOME = 0
        const val PAGE_CART = 1
        const val PAGE_MINE = 2
    }

    val fragments = arrayListOf<Fragment>()

    /**
     * Pages are built once, in this order: position 0 is HomeFragment, position 1 is the routed
     * "/home/mine" page and position 2 is HomeRecommendFragment. createFragment hands back these
     * same instances.
     */
    init {
        fragments.add(HomeFragment())
        fragments.add(PageRouter.buildPageFragment("/home/mine",null))
        fragments.add(HomeRecommendFragment())
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
