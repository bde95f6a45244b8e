/*
 * Shows the recommend home tab. loadData fetches the page components, and initPage sends the
 * displayable ones to a header list and configures the search bar. A goods-channel component
 * starts a second request whose channels each become one list page in a view pager that only the
 * tab indicator drives. Pull-to-refresh and the error retry both call loadData again. While the
 * app bar scrolls, the search bar fades in and the tab indicator moves between the header
 * background and the sticky search row.
 */
package com.evdavo.app.module.home.fragment

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.basic.ui.BasicFragment
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startActClass
import com.evdavo.app.R
import com.evdavo.app.databinding.FragmentHomeRecommendBinding
import com.evdavo.app.model.HomeRecommendServiceModel
import com.evdavo.app.model.bean.ChannelInfoBean
import com.evdavo.app.model.bean.HomeRecommendBean
import com.evdavo.app.model.bean.component.GoodChannelComponentInfoBean
import com.evdavo.app.module.home.ext.getStickHeader
import com.evdavo.app.module.home.ext.setSearch
import com.evdavo.app.module.home.widget.HomeIndicatorTabView
import com.evdavo.app.module.recommend.adapter.HeaderBannerAdapter
import com.evdavo.app.module.recommend.adapter.HomeGroupGoodsListAdapter
import com.evdavo.app.module.recommend.adapter.HomeHeaderListAdapterApp
import com.evdavo.app.module.recommend.adapter.HomeIconTitleListAdapter
import com.evdavo.app.module.recommend.adapter.HomeTangramListAdapter
import com.evdavo.app.module.recommend.adapter.RecommendTabFragmentAdapter
import com.evdavo.app.module.recommend.fragment.HomeRecommendListFragment
import com.evdavo.app.module.recommend.manager.ComponentManager
import com.evdavo.app.module.search.SearchHistoryActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class HomeRecommendFragment : BasicFragment(R.layout.fragment_home_recommend) {


    private val TAG = "HomeRecommendFragment"
    private val vb by viewBinding<FragmentHomeRecommendBinding>()
    /**
     * Lazy, so the four sub-adapters are created on first use, and each receives theActivity.
     */
    private val headerListAdapter by lazy {
        HomeHeaderListAdapterApp(
            listOf(
                HeaderBannerAdapter(theActivity),
                HomeTangramListAdapter(theActivity),
                HomeIconTitleListAdapter(theActivity),
                HomeGroupGoodsListAdapter(theActivity)
            ),
            mutableListOf()
        )
    }


    override fun initArguments() {
    }

    override fun initView(view: View) {
        // Swiping is disabled, so pages change only through the indicator's onTabChange.
        vb.recommendViewPager.isUserInputEnabled = false



        vb.recyclerView.setLayoutLine()
        vb.recyclerView.adapter = headerListAdapter

        // The loading view stays up until the channel list arrives (or the page has no goods
        // channel) or showError dismisses it.
        vb.commonRefreshStateView.showLoadingView()
        vb.refreshLayout.setEnableLoadMore(false)
        vb.refreshLayout.setOnRefreshListener {
            loadData()
        }

        vb.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Alpha grows with scroll distance over 180 dp: a 90 dp offset gives 0.5. It is
                // not capped, so offsets past 180 dp give values above 1.
                val alpha =
                    abs(verticalOffset).toFloat() / DisplayUtils.dip2px(theActivity, 180f)
                vb.recommendStick.llSearch2.alpha = alpha
                vb.recommendStick.viewSearchBg.alpha = alpha

                Log.e(TAG, "appBarLayout!!.measuredHeight: ${appBarLayout!!.measuredHeight}")
                Log.e(TAG, "verticalOffset: $verticalOffset")
                Log.e(TAG, "onOffsetChanged: ${appBarLayout.totalScrollRange}")

                // totalScrollRange + verticalOffset is how much of the collapsible part is still
                // visible. Once that drops to the sticky header height or below, the indicator
                // docks into the sticky row.
                if ((appBarLayout.totalScrollRange + verticalOffset) <= vb.getStickHeader()) {
                    // A child count of 1 means the row holds only its own content, so the
                    // indicator is added once instead of on every offset change.
                    if (vb.recommendStick.llSearchContent.childCount == 1) {
                        vb.rlBgColor.removeView(vb.indicatorRecommend)
                        val layoutParams = LinearLayout.LayoutParams(
                            DisplayUtils.getScreenWidth(context),
                            DisplayUtils.dip2px(context, 60f)
                        )
                        vb.recommendStick.llSearchContent.addView(vb.indicatorRecommend, layoutParams)
                    }
                } else if (appBarLayout.measuredHeight + verticalOffset > vb.getStickHeader()) {
                    // An empty rlBgColor means the indicator is currently docked in the sticky
                    // row.
                    if (vb.rlBgColor.childCount == 0) {
                        val layoutParams = RelativeLayout.LayoutParams(
                            DisplayUtils.getScreenWidth(
                                context
                            ), DisplayUtils.dip2px(context, 60f)
                        )
                        // The indicator must be detached from its current parent first, because a
                        // view can have only one parent.
                        vb.recommendStick.llSearchContent.removeView(vb.indicatorRecommend)
                        vb.rlBgColor.addView(vb.indicatorRecommend, layoutParams)
                    }
                }

            }
        })

        // -1 is MATCH_PARENT. The background height covers the status bar plus 50 dp, so it sits
        // behind the search row.
        vb.recommendStick.viewSearchBg.layoutParams = FrameLayout.LayoutParams(
            -1, ContextExt.getStatusBarHeight(theActivity) + DisplayUtils.dip2px(
                context, 50f
            )
        )


        (vb.recommendStick.llSearchContent.layoutParams as FrameLayout.LayoutParams).setMargins(
            0,
            ContextExt.getStatusBarHeight(theActivity),
            0,
            0
        )

        vb.recommendStick.llSearch.click {
            context?.startActClass(SearchHistoryActivity::class.java)
        }

        vb.indicatorRecommend.listener = object : HomeIndicatorTabView.OnHomeIndicatorTabListener {
            override fun onTabChange(pos: Int) {
                // Passing false switches pages without the scroll animation.
                vb.recommendViewPager.setCurrentItem(pos, false)
            }

        }

    }

    override fun onPreLoad() {
    }

    override fun loadData() {
        HomeRecommendServiceModel.getHomeRecommendComponents(
            theActivity,
            object : HttpResultCallback<HomeRecommendBean> {
                override fun onSuccess(data: HomeRecommendBean?) {
                    if (data != null) {
                        // A successful response with null data causes no view change.
                        initPage(data)
                    }
                }

                override fun onFail(httpCode: Int, httpError: HttpError<HomeRecommendBean>?) {
                    showError()
                }

                override fun onNetworkError() {
                    showError()
                }
            })
    }

    fun initPage(data: HomeRecommendBean) {
        // isInit is set once any component is shown or a goods channel is requested. Otherwise the
        // error state is shown. Without a goods channel request the page is complete here.
        var isInit = false
        var isGoods = false
        // Clearing first keeps a refresh from appending the same components twice.
        headerListAdapter.data.clear()
        ComponentManager.initPage(data.componentList) {
            // The components are processed inside the block handed to ComponentManager.initPage.
            data.componentList.forEach {
                // The search check is separate from the checks below, so one component can both
                // style the search bar and be added to the list.
                if (it.isSearchStyle()) {
                    it.getHomeSearch()?.let { itSearch ->
                        vb.homeSearch.setData(it)
                        vb.setSearch(itSearch)
                    }
                }
                // A component that can be shown is never treated as goods, because the goods check
                // is an else branch.
                if (it.isCanShowStyle()) {
                    headerListAdapter.addData(it)
                    isInit = true
                } else if (it.isAllGoodStyle()) {
                    // Each goods component starts its own channel request, and every successful
                    // response replaces the view pager adapter.
                    it.getChannelData()?.let { itGoods ->
                        initGoods(itGoods)
                        isInit = true
                        isGoods = true
                    }
                }
            }
            if (!isInit) {
                showError()
            } else if (!isGoods) {
                vb.commonRefreshStateView.dismiss()
                vb.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * The loading and refresh state ends in this method's callbacks, because initPage leaves it
     * open whenever a goods channel is requested.
     */
    private fun initGoods(data: GoodChannelComponentInfoBean) {
        HomeRecommendServiceModel.getChannelList(
            theActivity,
            data.bean.channel.target, object : HttpResultCallback<List<ChannelInfoBean>> {
                override fun onSuccess(list: List<ChannelInfoBean>?) {
                    // The indicator gets the list as received, possibly null, while the pager gets
                    // an empty list in its place.
                    vb.indicatorRecommend.initRecommend(list, data)

                    val leftRight = (data.displayBean?.channelContainerPaddingLeft ?: 0.0f)
                    val padding =
                        DisplayUtils.dip2px(ContextUtils.getContext(), leftRight.toFloat() / 2.0f);
                    vb.recommendViewPager.setPadding(padding, 0, padding, 0);
                    // Each channel gets a new fragment, in list order, so pager positions match
                    // the indicator's tab positions.
                    vb.recommendViewPager.adapter = RecommendTabFragmentAdapter(
                        theActivity, converterFragmentArray(
                            list.orEmpty()
                        )
                    )
                    vb.commonRefreshStateView.dismiss()
                    vb.refreshLayout.finishRefresh()
                }

                override fun onFail(httpCode: Int, httpError: HttpError<List<ChannelInfoBean>>?) {
                    Log.e("", "onFail: ")
                    showError()
                }

                override fun onNetworkError() {
                    showError()
                }
            })
    }

    /**
     * The retry action first shows the loading view again and then reloads. finishRefresh stops
     * the pull-to-refresh indicator on every error path.
     */
    fun showError() {
        vb.commonRefreshStateView.dismiss()
        vb.commonRefreshStateView.setNetworkState {
            vb.commonRefreshStateView.showLoadingView()
            loadData()
        }
        vb.refreshLayout.finishRefresh()
    }


    /**
     * An empty list gives an empty array, leaving the pager with no pages.
     */
    fun converterFragmentArray(data: List<ChannelInfoBean>): ArrayList<Fragment> {
        val array = arrayListOf<Fragment>()
        data.forEach {
            val fragment = HomeRecommendListFragment()
            fragment.channelInfoBean = it
            array.add(fragment)
        }
        return array
    }
}
