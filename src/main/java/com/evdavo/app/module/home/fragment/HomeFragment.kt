/*
 * Shows a pull-to-refresh list of live-room entries, optionally headed by a banner row, with a
 * state layout for the loading, empty and network views. Loading starts in loadData. With no
 * cached user it first fetches a visitor id. getListData then requests the live list, and only
 * after that succeeds the recommend components, and setDataList merges both into the adapter. Taps
 * either open LiveViewActivity with the list minus the banner, or toggle a reservation and then
 * ask for calendar permissions. The isFirst flag is cleared by the first getListData call, so
 * every later onResume starts an auto refresh.
 */
package com.evdavo.app.module.home.fragment

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.ext.UserLoginEvent
import com.android.ext.app.basic.event.RefreshHomeLiveList
import com.android.ext.app.basic.ui.BasicFragment
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.callback.SimpleHttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.FileUtils
import com.android.ext.app.utils.TimeUtils
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.component.umeng.UMManager
import com.evdavo.app.config.GlobalCache
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.databinding.FragmentHomeBinding
import com.evdavo.app.model.HomeRecommendServiceModel
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.model.bean.HomeRecommendBean
import com.evdavo.app.module.home.widget.ShareShopDialog
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.evdavo.app.module.recommend.adapter.HomeLiveListAdapter
import com.fq.live.LiveViewActivity
import com.fq.live.bean.BannerData
import com.fq.live.bean.HomeLiveBean
import com.fq.live.bean.VisitorBean
import com.fq.live.module.LiveModel
import com.fq.live.utils.CalendarReminderUtils
import com.fq.live.utils.visible
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : BasicFragment(R.layout.fragment_home) {

    private val TAG = "HomeFragment"

    private val vb by viewBinding(FragmentHomeBinding::class.java, CreateMethod.BIND)

    /**
     * showError and showNetworkError replace the page with a state view only while this equals 1,
     * and nothing in this class changes it from 1.
     */
    var page = 1

    private val liveListAdapter = HomeLiveListAdapter(arrayListOf())

    /**
     * Holds the calendar permission subscription from the latest reservation so onDestroy can
     * dispose it; each new reservation overwrites the previous one.
     */
    var permissionDispose: Disposable? = null

    /**
     * Stays true until getListData first runs, so backUpdate skips the auto refresh on any resume
     * that happens before data was ever requested.
     */
    private var isFirst = true

    /**
     * Registration here is paired with the unregister in onDestroy and lets refreshHomeList
     * receive RefreshHomeLiveList events.
     */
    override fun onPreLoad() {
        EventBus.getDefault().register(this)
    }

    override fun initArguments() {
    }

    /**
     * The loading view shown here stays until showComplete or an error state replaces it; pulling
     * to refresh reruns the whole loadData sequence, and load more stays off.
     */
    override fun initView(view: View) {
        initStatusBar()

        vb.recyclerView.adapter = liveListAdapter
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        liveListAdapter.setOnItemClickListener { adapter, view, position ->
            go2LiveRoom(position)

        }
        // view_live_play opens the room every time. ll_action opens it only for liveType 1;
        // otherwise it sends a logged-out user to login, or toggles the reservation for a
        // logged-in one.
        liveListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = liveListAdapter.data[position]
            when (view.id) {
                R.id.view_live_play -> {
                    go2LiveRoom(position)
                }
                R.id.ll_action -> {
                    if (item.liveType == 1) {
                        go2LiveRoom(position)
                    } else {
                        if (!GlobalUser.isLogin) {
                            LoginMainActivity.startAct(App.taskManager.curActivity)
                        } else {
                            insertCalendar(item, adapter, position)
                        }

                    }
                }
            }
        }

        vb.refreshLayout.setEnableRefresh(true)
        vb.refreshLayout.setEnableLoadMore(false)
        vb.stateLayout.showLoadingView()
        vb.refreshLayout.setOnRefreshListener { loadData() }
    }

    /**
     * Reloads through loadData, so the visitor-id step runs again when no user is cached.
     */
    fun userLogout(event: UserLoginEvent) {
        loadData()
    }

    private fun insertCalendar(
        item: HomeLiveBean,
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int,
    ) {
        // The current reservation state is passed in, and the local item is changed only after the
        // server call succeeds. For example, reservationNum 10 with isReservation 0 becomes 11 and
        // 1, and a null count becomes 0.
        LiveModel.followLiveRoom(
            requireActivity(),
            item.liveId.toString(),
            item.isReservation == 1,
            object : HttpResultCallback<Any> {
                override fun onSuccess(data: Any?) {

                    item.reservationNum =
                        item.reservationNum?.let { if (item.isReservation == 1) it - 1 else it + 1 }
                            ?: 0

                    // Flipped after the count so the count update above still sees the old state.
                    item.isReservation = if (item.isReservation == 1) 0 else 1

                    adapter.notifyItemChanged(position)

                    ToastUtils.showShortToast(if (item.isReservation == 1) "预约成功" else "取消成功")
                    // The permission request follows the toast; a calendar event is added only
                    // when the new state is reserved, and cancelling adds nothing.
                    permissionDispose = RxPermissions(requireActivity()).request(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    ).subscribe {
                        if (it) {
                            // preStartTime is turned into epoch millis for the event start.
                            val startDate = TimeUtils.string2Millis(item.preStartTime)
                            if (item.isReservation == 1) {
                                CalendarReminderUtils.addCalendarEvent(
                                    requireContext(),
                                    item.liveTheme,
                                    item.liveTheme,
                                    startDate,
                                    5
                                )
                            }
                        } else {
                            ToastUtils.showShortToast("未开通日历权限，未能加入日程提醒")
                        }
                    }
                }

                // On failure the item and its row are left unchanged.
                override fun onFail(httpCode: Int, httpError: HttpError<Any>) {
                    ToastUtils.showShortToast("预约失败")

                }

                override fun onNetworkError() {
                    ToastUtils.showShortToast("预约失败")
                }

            })
    }

    /**
     * Works on a copy, so removing the banner does not touch the adapter's data. With a banner at
     * 0, tapping position 3 passes index 2 into the banner-free list.
     */
    private fun go2LiveRoom(position: Int) {
        val list = liveListAdapter.data.toMutableList()
        var index = 0
        // The banner item is not a live room, so it is dropped and the index shifted
        liveListAdapter.data.firstOrNull()?.let {
            if (it.isBanner) {
                index = position - 1
                list.removeAt(0)
            }
        }
        // If the fragment is detached, activity is null and nothing opens.
        activity?.let {
            LiveViewActivity.start(
                it,
                GlobalCache.getUser()?.id,
                GlobalCache.getUserId() ?: "",
                index,
                list.toTypedArray()
            )
        }
    }

    private fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.color_white)
            .init()
    }


    /**
     * Each call sets the share click listener again before loading.
     */
    override fun loadData() {

        // The view passed back by the dialog is saved as an image only when both storage
        // permissions are granted.
        Extend.click(vb.llShare) {
            ShareShopDialog(requireContext()){
                lifecycleScope.launch {
                    RxPermissions(activity as AppCompatActivity)
                        .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe{granted ->
                        if (granted){
                            FileUtils.saveViewToImage(context, it)
                        }

                    }
                }
            }.show()

        }

        // With no cached user, the visitor id fetched with the device id is saved before the list
        // is requested; a failure there stops the load at the error state.
        if (GlobalCache.getUser() == null) {

            LiveModel.getVisitorId(
                getTheActivity(),
                UMManager.deviceID,
                object : SimpleHttpResultCallback<VisitorBean>() {
                    override fun onSuccess(visitorBean: VisitorBean) {
                        GlobalCache.saveVisitor(visitorBean)
                        getListData()
                    }

                    override fun onFail(httpCode: Int, httpError: HttpError<VisitorBean>?) {
                        showError()
                    }

                    override fun onNetworkError() {
                        showError()
                    }
                })
        } else {
            getListData()
        }

    }

    private fun getListData() {

        // Cleared before the request, so even a failed fetch turns on the resume refreshes.
        isFirst = false

        HomeRecommendServiceModel.getHomeListData(getTheActivity(), object :
            HttpResultCallback<List<HomeLiveBean>> {
            override fun onSuccess(homeData: List<HomeLiveBean>) {
                // The components call is nested so both results reach setDataList together. A
                // failure of either call shows the error state, and the live list already fetched
                // is then dropped.
                HomeRecommendServiceModel.getHomeRecommendComponents(getTheActivity(),
                    object : SimpleHttpResultCallback<HomeRecommendBean>() {
                        override fun onSuccess(data: HomeRecommendBean) {
                            setDataList(data, homeData)
                        }

                        override fun onFail(httpCode: Int, httpError: HttpError<HomeRecommendBean>?) {
                            showError()
                        }

                        override fun onNetworkError() {
                            showError()
                        }
                    })
            }

            override fun onFail(httpCode: Int, httpError: HttpError<List<HomeLiveBean>>?) {
                showError()
            }

            override fun onNetworkError() {
                showError()
            }
        })
    }

    fun setDataList(data: HomeRecommendBean?, homeData: List<HomeLiveBean>?) {
        // Null when no component has the banner type, or when getBannerData returns null.
        val banners = data?.componentList
            ?.firstOrNull { it.componentType == ComponentInfoBean.BANNER_COMPONENT_TYPE }
            ?.getBannerData()
            ?.map {
                BannerData(it.sort, it.pic, it.target, it.targetType)
            }
        // The adapter is replaced whenever the live list is present, with the banner row only when
        // a banner component came back. Otherwise the current state view stays as it is.
        if (homeData != null) {
            val list: MutableList<HomeLiveBean> = homeData.toMutableList()
            // The first live item is marked before the banner row goes in at index 0, so the top
            // mark never lands on the banner.
            list.firstOrNull()?.let {
                it.isTopItem = true
            }
            val bannerItem = HomeLiveBean(
                isBanner = true,
                bannerData = banners
            )
            if (banners != null) list.add(0, bannerItem)
            initPage(list)
        }
        // Runs even when homeData is null; the share button shows only for a non-zero shop info
        // id.
        vb.llShare.visible(GlobalUser.getShopInfoId() != 0L)
    }

    /**
     * Hides the state view and ends any refresh or load-more before the adapter data is replaced.
     */
    fun initPage(data: MutableList<HomeLiveBean>) {
        showComplete()
        liveListAdapter.setNewData(data)
    }

    fun initBanner(componentList: List<ComponentInfoBean>) {
        val banners =
            componentList.firstOrNull { it.componentType == ComponentInfoBean.BANNER_COMPONENT_TYPE }?.getBannerData()
        banners
    }

    fun showComplete() {
        vb.stateLayout.dismiss()
        vb.refreshLayout.finishLoadMore()
        vb.refreshLayout.finishRefresh()
    }

    fun showError() {
        // The empty state and its retry action replace the page only when page is 1. A pull to
        // refresh is finished either way.
        vb.refreshLayout.finishRefresh()
        // A retry from the empty state reruns loadData, visitor step included.
        if (page == 1) {
            vb.stateLayout.hideLoadingView()
            vb.stateLayout.setEmptyState("暂无直播内容") {
                loadData()
            }
        }
    }

    /**
     * Same flow as showError, but shows the network state view, whose retry also reruns loadData.
     */
    fun showNetworkError() {
        vb.refreshLayout.finishRefresh()
        if (page == 1) {
            vb.stateLayout.hideLoadingView()
            vb.stateLayout.setNetworkState {
                loadData()
            }
        }
    }

    /**
     * Calls getListData directly, so it skips the visitor-id step and the share setup in loadData.
     */
    @Subscribe
    fun refreshHomeList(event: RefreshHomeLiveList) {
        getListData()
    }


    /**
     * The check before dispose keeps an already finished or disposed permission subscription from
     * being disposed again.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        permissionDispose?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The adapter is told the page is hidden here and shown again in onResume.
     */
    override fun onPause() {
        super.onPause()
        liveListAdapter.setViewVisible(false)
    }

    override fun onResume() {
        super.onResume()
        liveListAdapter.setViewVisible(true)
        backUpdate()
    }


    /**
     * autoRefresh fires the refresh listener set in initView, which reruns loadData.
     */
    private fun backUpdate() {
        if (!isFirst) {
            vb.refreshLayout.autoRefresh()
        }
    }
}
