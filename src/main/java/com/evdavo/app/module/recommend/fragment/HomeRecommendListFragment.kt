/*
 * Shows one channel's goods as a two-column staggered grid, loaded page by page through
 * HomeRecommendServiceModel. initView shows the loading state and turns off both refresh and
 * load-more. loadData asks for the current page of the channel in channelInfoBean. A non-empty
 * result replaces the list on page 1 or is appended on later pages, and then the page counter
 * moves on. Every callback first calls showComplete. Empty results and failures change the screen
 * only on page 1, where the state layout offers a retry that calls loadData again.
 */
package com.evdavo.app.module.recommend.fragment

import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.basic.ui.BasicFragment
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.evdavo.app.R
import com.evdavo.app.databinding.FragmentHomeRecommendListBinding
import com.evdavo.app.model.HomeRecommendServiceModel
import com.evdavo.app.model.bean.ChannelInfoBean
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.module.recommend.adapter.HomeGoodsListAdapter

/**
 * 首页推荐列表
 */
class HomeRecommendListFragment : BasicFragment(R.layout.fragment_home_recommend_list) {
    private val vb: FragmentHomeRecommendListBinding by viewBinding(CreateMethod.BIND)

    /**
     * While this is null, loadData sends no request, so the loading view stays on screen.
     */
    var channelInfoBean: ChannelInfoBean? = null

    val adapter by lazy { HomeGoodsListAdapter(theActivity) }

    /**
     * Page to request next. It starts at 1 and moves on only after a non-empty result, so a failed
     * page is asked for again with the same number.
     */
    var page = 1

    override fun initArguments() {
         
    }

    override fun onPreLoad() {
        
    }

    override fun initView(view: View) {
        vb.recyclerView.setLayoutStaggeredGrid(2)
        vb.recyclerView.adapter = adapter

        vb.refreshLayout.setEnableRefresh(false)
        // Load-more stays off until a result with at least 10 items switches it on in loadData.
        vb.refreshLayout.setEnableLoadMore(false)

        vb.stateLayout.showLoadingView()
        vb.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * Clears the state layout and stops both the refresh and the load-more indicators.
     */
    fun showComplete(){
        vb.stateLayout.dismiss()
        vb.refreshLayout.finishLoadMore()
        vb.refreshLayout.finishRefresh()
    }

    fun showError(){
        // On pages after the first, an error leaves the list as it is; only the load-more
        // indicator stops, through showComplete.
        if(page == 1){
            vb.stateLayout.hideLoadingView()
            vb.stateLayout.setEmptyState("暂无直播内容"){
                loadData()
            }
        }
    }

    fun showNetworkError(){
        if(page == 1){
            vb.stateLayout.hideLoadingView()
            vb.stateLayout.setNetworkState {
                loadData()
            }
        }
    }

    override fun loadData() {
        channelInfoBean?.apply {
            HomeRecommendServiceModel.getChannelGoodList(theActivity,id,page,object: HttpResultCallback<List<GoodInfoBean>>{
                override fun onSuccess(data: List<GoodInfoBean>?) {
                    showComplete()
                    // A null or empty list is treated like a failure: page 1 shows the empty
                    // state, and later pages show nothing more.
                    if(data != null && data.isNotEmpty()){
                        if (page == 1) {
                            adapter.setNewData(data)
                            // A full page means more may follow. For example, 10 items turn
                            // load-more on, while 7 items turn it off as the last page.
                            vb.refreshLayout.setEnableLoadMore(data.size >= 10)
                        }else{
                            adapter.addData(data)
                            vb.refreshLayout.setEnableLoadMore(data.size >= 10)
                        }
                        // For example, after page 1 succeeds, the next load-more asks for page 2.
                        page++
                    }else{
                        showError()
                    }
                }

                override fun onFail(httpCode: Int, httpError: HttpError<List<GoodInfoBean>>?) {
                    showComplete()
                    showError()
                }

                override fun onNetworkError() {
                    showComplete()
                    showNetworkError()
                }

            })
        }
    }
}
