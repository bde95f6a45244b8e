/*
 * Shows a paged list of a live room's goods fetched through LiveModel, plus shortcuts that hand
 * mini program paths to the host after a login check. initView wires the list, the load-more
 * listener and the click handlers. onStart requests a page, and each load-more gesture requests
 * the next one. pageNum is the shared state: it decides whether results replace or extend the
 * adapter and whether full-screen loading, empty or error views appear, and it advances only after
 * a non-empty page arrives. Navigation goes through jumpWechatMini, which the host assigns.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ext.app.biz.theme.widget.state.RefreshStateView
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.ext.Extend
import com.fq.live.R
import com.fq.live.adapter.ItemShopCarList
import com.fq.live.bean.HomeLiveBean
import com.fq.live.bean.LiveGoodListBean
import com.fq.live.manager.AccountUtils
import com.fq.live.module.LiveModel
import com.fq.live.utils.hide
import com.fq.live.utils.visible
import com.fq.live.view.GifImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class GoodsListDialog(
    private val mContext: Context,
    private val roomId: String,
    private val userId: String,
    private val visitorId: String,
    private val position: Int,
    private val liveBeans: Array<HomeLiveBean>
) :
    BaseDialog(mContext, R.layout.dialog_good_list) {

    val shopCarAdapter = ItemShopCarList()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var stateView: RefreshStateView
    private lateinit var tvShopNum: TextView
    /**
     * Number of the next page to request; 1 marks the first load, which is the only one that
     * drives the loading and state views.
     */
    private var pageNum = 1
    private val pageSize = 10

    override fun initView() {
        val rv: RecyclerView = findViewById(R.id.rv)
        val iv_loading: GifImageView = findViewById<GifImageView>(R.id.iv_image_loading)
        iv_loading.setGifSrc(R.drawable.icon_loading)
        rv.adapter = shopCarAdapter
        rv.layoutManager = LinearLayoutManager(context)

        val rl_root: RelativeLayout = findViewById<RelativeLayout>(R.id.rl_root)
        rl_root.setOnClickListener { dismiss() }

        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        stateView = findViewById<RefreshStateView>(R.id.state_layout)
        tvShopNum = findViewById<TextView>(R.id.tv_shop_title)
        // Pull-to-refresh is off, so the list only grows through load-more.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        refreshLayout.setOnLoadMoreListener {
            getData()
        }
        initListener()
    }

    // Opens the given mini program path; does nothing until the host sets it
    var jumpWechatMini: ((path: String) -> Unit) = { _ -> }

    private fun initListener() {
        Extend.click(findViewById<View>(R.id.ll_kefu)) {
            showJumpMini("subpackages/me/CustomerService/CustomerServiceZC/index")
        }
        Extend.click(findViewById<View>(R.id.ll_order)) {
            showJumpMini("subpackages/order/Order/index")
        }
        Extend.click(findViewById<View>(R.id.ll_shop_car)) {
            showJumpMini("pages/Cart/CartPage/index")
        }

        shopCarAdapter.setOnItemClickListener { adapter, view, position ->
            val goodBean = shopCarAdapter.data[position]
            // Builds the detail path from the tapped item's spuId and AccountUtils.SHOP_ID; spuId
            // 42 gives "...Detail/index?spuId=42&shoId=" followed by the shop id.
            showJumpMini("subpackages/goods/Detail/index?spuId=" + goodBean.spuId + "&shoId=" + AccountUtils.SHOP_ID)
        }

    }

    private fun showJumpMini(path: String) {
        // The path reaches jumpWechatMini only from inside the block passed to
        // AccountUtils.checkLogin.
        AccountUtils.checkLogin {
            jumpWechatMini.invoke(path)
        }
    }

    override fun isDismiss(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        getData()
    }

    private fun getData() {
        val rl_loading = findViewById<View>(R.id.rl_loading)
        // Later pages skip the overlay and rely on the load-more footer instead.
        if (pageNum == 1) {
            rl_loading.visible()
            stateView.showLoadingView()
        }

        // The request is made only when the dialog's context is an AppCompatActivity; with any
        // other context nothing is fetched.
        if (mContext is AppCompatActivity) {
            LiveModel.getLiveRoomGoodsList(
                mContext,
                roomId,
                pageNum.toString(),
                pageSize,
                object : HttpResultCallback<LiveGoodListBean> {
                    override fun onSuccess(data: LiveGoodListBean) {
                        showComplete()
                        rl_loading.hide()
                        // A null, zero or negative total is shown as 0, so the title always shows
                        // a number.
                        if (data.total != null && data.total > 0) {
                            tvShopNum.text = "商品（" + data.total + "）"
                        } else {
                            tvShopNum.text = "商品（0）"
                        }

                        // An empty or missing list leaves pageNum unchanged, so the next request
                        // asks for the same page again.
                        if (data.dataList == null || data.dataList.isEmpty()) {
                            showError()
                        } else {
                            if (pageNum == 1) {
                                shopCarAdapter.setNewData(data.dataList)
                                // Load-more stays on only while a page returns at least 2 items: a
                                // page of 10 keeps it on, and a page of 1 turns it off.
                                refreshLayout.setEnableLoadMore(data.dataList.size >= 2)
                            } else {
                                shopCarAdapter.addData(data.dataList)
                                refreshLayout.setEnableLoadMore(data.dataList.size >= 2)
                            }
                            // Advanced only here, after a non-empty page has been added to the
                            // adapter.
                            pageNum++
                        }
                    }

                    override fun onFail(httpCode: Int, httpError: HttpError<LiveGoodListBean>?) {
                        showComplete()
                        rl_loading.hide()
                        showError()
                    }

                    override fun onNetworkError() {
                        showComplete()
                        rl_loading.hide()
                        showNetworkError()
                    }
                })
        }


    }

    /**
     * Called first by every callback, so the footer spinner stops whatever the outcome.
     */
    fun showComplete() {
        stateView.dismiss()
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    /**
     * Only the first page shows the empty view, and its retry calls getData with the current
     * pageNum; later empty pages show nothing.
     */
    fun showError() {
        if (pageNum == 1) {
            stateView.hideLoadingView(true)
            stateView.setEmptyState("当前没有直播中的商品") {
                getData()
            }
        }
    }

    /**
     * Same page-1 rule as showError, but with the network-error view and its retry.
     */
    fun showNetworkError() {
        if (pageNum == 1) {
            stateView.hideLoadingView(true)
            stateView.setNetworkState {
                getData()
            }
        }
    }

}
