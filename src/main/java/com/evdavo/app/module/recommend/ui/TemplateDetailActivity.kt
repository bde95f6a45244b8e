/*
 * Shows a template page assembled from server-defined components for the id passed in the launch
 * intent. initArguments reads the id, and loadData shows a loading view and calls loadPageData.
 * loadPageData requests the components and hands them to ComponentManager.initPage, whose callback
 * runs initPage. initPage rebuilds the header list, applies page-style settings to the title bar
 * and background, and for a goods component fetches channels and fills a view pager with one list
 * fragment per channel. Pull-to-refresh re-runs loadPageData, and each outcome of that request
 * finishes the refresh.
 */
package com.evdavo.app.module.recommend.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityTemplateDetailBinding
import com.evdavo.app.model.HomeRecommendServiceModel
import com.evdavo.app.model.bean.ChannelInfoBean
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.model.bean.HomeRecommendBean
import com.evdavo.app.model.bean.component.GoodChannelComponentInfoBean
import com.evdavo.app.model.bean.component.PageComponentInfoBean
import com.evdavo.app.module.home.widget.FlingBehavior
import com.evdavo.app.module.recommend.adapter.HeaderBannerAdapter
import com.evdavo.app.module.recommend.adapter.HomeGroupGoodsListAdapter
import com.evdavo.app.module.recommend.adapter.HomeHeaderListAdapterApp
import com.evdavo.app.module.recommend.adapter.HomeIconTitleListAdapter
import com.evdavo.app.module.recommend.adapter.HomeTangramListAdapter
import com.evdavo.app.module.recommend.adapter.RecommendTabFragmentAdapter
import com.evdavo.app.module.recommend.fragment.HomeRecommendListFragment
import com.evdavo.app.module.recommend.helper.UIParseManager
import com.evdavo.app.module.recommend.manager.ComponentManager
import com.gyf.immersionbar.ImmersionBar
import com.android.ext.app.ui.kit.adapter.AppMultiItemQuickAdapter

class TemplateDetailActivity : BizBasicActivity(R.layout.activity_template_detail) {

    private var templateId: String? = ""

    override fun setupStatus() {
        // Dark status bar text on a transparent status bar is the starting look.
        updateStatus(true)
    }

    private fun updateStatus(isDarkFont: Boolean) {
        ImmersionBar.with(this).statusBarDarkFont(isDarkFont)
            .navigationBarColor(R.color.color_white).barEnable(true).transparentStatusBar().init()
    }

    override fun initArguments() {
        super.initArguments()
        // This is null when the extra is absent, and loadPageData then shows the empty state.
        templateId = intent.getStringExtra(INTENT_KEY_TEMPLATE_ID)
    }

    override fun initView() {
        super.initView()
        // The cast requires the title bar's parent to be a RelativeLayout. A top margin equal to
        // the status bar height keeps the title below the transparent status bar set up in
        // updateStatus.
        val layoutParams = vb.commonTitleBar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            0, DisplayUtils.getStatusBarHeight(ContextExt.getTheActivity(this)), 0, 0
        )
        vb.commonTitleBar.setBackgroundResource(R.color.transparent)
        vb.commonTitleBar.hideBottomLine()
        vb.recyclerView.setLayoutLine()
        vb.recyclerView.adapter = headerListAdapter
        // Only pull-to-refresh is enabled; the page has no paging.
        vb.refreshLayout.setEnableLoadMore(false)
        vb.refreshLayout.setOnRefreshListener { loadPageData() }
    }

    override fun loadData() {
        super.loadData()
        // The loading view is shown only on first load. Later refreshes come through the refresh
        // listener and rely on the refresh header instead.
        vb.stateLayout.showLoadingView()
        loadPageData()
    }

    private fun loadPageData() {
        val id = templateId
        // isNullOrEmpty also catches an empty string passed to startAct. finishRefresh stops a
        // pull-to-refresh spinner before the empty state is shown.
        if (id.isNullOrEmpty()) {
            vb.refreshLayout.finishRefresh()
            vb.stateLayout.setEmptyState()
            return
        }
        HomeRecommendServiceModel.getHomeRecommendComponents(
            ContextExt.getTheActivity(this),
            id,
            object : HttpResultCallback<HomeRecommendBean> {
                override fun onSuccess(data: HomeRecommendBean?) {
                    if (data != null) {
                        // initPage runs only through ComponentManager's callback. The refresh is
                        // finished and the state layout is dismissed whether or not data is null.
                        ComponentManager.initPage(data.componentList) { initPage(data) }
                    }
                    vb.refreshLayout.finishRefresh()
                    vb.stateLayout.dismiss()
                }

                override fun onFail(httpCode: Int, httpError: HttpError<HomeRecommendBean>?) {
                    vb.refreshLayout.finishRefresh()
                    vb.stateLayout.setEmptyState()
                }

                override fun onNetworkError() {
                    vb.refreshLayout.finishRefresh()
                    vb.stateLayout.setEmptyState()
                }
            })

    }


    fun initPage(data: HomeRecommendBean) {
        // Clearing first makes a refresh replace the list rather than append to it.
        headerListAdapter.getData().clear()
        // Tracks whether any component produced content. A page made only of page-style components
        // ends in the empty state.
        var isAdded = false
        for (componentBean in data.componentList) {
            //style:页面展示样式
            if (componentBean.isPageStyle()) {
                componentBean.getPageComponent()?.let { initPageStyle(it) }
            }
            // The page-style check is independent, so a component can both style the page and be
            // added here. The else-if gives showable styles precedence over the all-goods style.
            if (componentBean.isCanShowStyle()) {
                isAdded = true
                headerListAdapter.addData(componentBean)
            } else if (componentBean.isAllGoodStyle()) {
                // isAdded is set as soon as channel data exists, before the channel request has
                // answered.
                componentBean.getChannelData()?.let {
                    isAdded = true
                    initGoods(it)
                }
            }
        }
        if (!isAdded) {
            vb.stateLayout.setEmptyState()
        }
    }

    private fun initPageStyle(data: PageComponentInfoBean) {
        // A missing ext or pageTitle gives an empty title.
        vb.commonTitleBar.setTitle(data.ext?.pageTitle ?: "")
        data.displayStyle?.run {
            //title的颜色
            if (fontColor?.isNotEmpty() == true) vb.commonTitleBar.mainTitle.setTextColor(
                UIParseManager.getColor(fontColor ?: "")
            )
            // Only showTabBar equal to 1 shows the title bar; any other value, including null,
            // hides it.
            vb.commonTitleBar.visibility = if (showTabBar == 1) View.VISIBLE else View.GONE
            // An absent outer color is passed to UIParseManager.getColor as an empty string.
            vb.rlRoot.setBackgroundColor(UIParseManager.getColor(outerBackgroundColor ?: ""))
        }
        // The app bar starts fixed. initGoods turns scrolling on once its channel list arrives.
        setAppBarLayout(false)
    }

    private fun setAppBarLayout(scroll: Boolean) {
        // When scroll is true, FlingBehavior on the CoordinatorLayout params lets the app bar
        // collapse as content scrolls. requestLayout makes the behavior change take effect.
        if (scroll) {
            val lp = vb.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            lp.behavior = FlingBehavior()
            vb.appBarLayout.requestLayout()
        } else {
            val lp = vb.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            lp.behavior = null
            vb.appBarLayout.requestLayout()
        }
    }


    private fun initGoods(data: GoodChannelComponentInfoBean) {
        // The channel's target is the key for the channel list request.
        HomeRecommendServiceModel.getChannelList(
            ContextExt.getTheActivity(this),
            data.bean.channel.target,
            object : HttpResultCallback<List<ChannelInfoBean>> {
                override fun onSuccess(list: List<ChannelInfoBean>?) {
                    vb.rlBgColor.setVisibility(View.VISIBLE)
                    vb.indicatorRecommend.initRecommend(list, data)
                    val displayBean = data.displayBean
                    // Half of channelContainerPaddingLeft, read as dp, is converted to px for each
                    // side. For example, 24 gives 12 dp left and right. A missing display bean
                    // gives 0.
                    val sidePadding = DisplayUtils.dip2px(
                        ContextUtils.getContext(),
                        (displayBean?.channelContainerPaddingLeft ?: 0).toFloat() / 2f
                    )
                    vb.recommendViewPager.visibility = View.VISIBLE
                    vb.recommendViewPager.setPadding(sidePadding, 0, sidePadding, 0)
                    setAppBarLayout(true)
                    // list.orEmpty turns a null list into an adapter with no pages.
                    vb.recommendViewPager.adapter = RecommendTabFragmentAdapter(
                        ContextExt.getTheActivity(this@TemplateDetailActivity),
                        converterFragmentArray(list.orEmpty())
                    )
                }

                override fun onFail(httpCode: Int, httpError: HttpError<List<ChannelInfoBean>>?) {
                    Log.e("", "onFail: ")
                }

                override fun onNetworkError() {
                }
            })
    }

    /**
     * Builds one HomeRecommendListFragment per channel in the same order, so pager page i shows
     * channel i. Empty input gives an empty list.
     */
    fun converterFragmentArray(data: List<ChannelInfoBean>): ArrayList<Fragment> {
        val fragmentArray = ArrayList<Fragment>()
        for (bean in data) {
            fragmentArray.add(HomeRecommendListFragment().apply {
                channelInfoBean = bean
            })
        }
        return fragmentArray
    }


    /**
     * The adapter is built lazily on first access in initView, once the activity context exists.
     * The four item adapters render the different ComponentInfoBean types. The adapter starts with
     * these item adapters and an empty ArrayList.
     */
    private val headerListAdapter: HomeHeaderListAdapterApp by lazy {
        val headerItem: ArrayList<AppMultiItemQuickAdapter.IMultiItemItemAdapter<ComponentInfoBean>> = ArrayList()
        headerItem.add(HeaderBannerAdapter(ContextExt.getTheActivity(this)))
        headerItem.add(HomeTangramListAdapter(ContextExt.getTheActivity(this)))
        headerItem.add(HomeIconTitleListAdapter(ContextExt.getTheActivity(this)))
        headerItem.add(HomeGroupGoodsListAdapter(ContextExt.getTheActivity(this)))
        return@lazy HomeHeaderListAdapterApp(headerItem, ArrayList())
    }

    /**
     * BIND binds to the view that BizBasicActivity already inflated from the layout id passed to
     * its constructor.
     */
    private val vb: ActivityTemplateDetailBinding by viewBinding(CreateMethod.BIND)


    companion object {
        const val INTENT_KEY_TEMPLATE_ID: String = "intent_key_template_id"
        // Puts templateId under INTENT_KEY_TEMPLATE_ID, where initArguments reads it, and launches
        // the activity through Extend's startAct.
        fun startAct(activity: Activity, templateId: String) {
            val intent = Intent(activity, TemplateDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_TEMPLATE_ID, templateId)
            with(Extend) {
                activity.startAct(intent)
            }
        }
    }

}
