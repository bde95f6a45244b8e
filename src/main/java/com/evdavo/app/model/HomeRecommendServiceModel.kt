/*
 * Builds the home page's requests to HomeRecommendService for component layouts, channel lists,
 * channel goods and the live list. Each method creates the service and fills a LocalOKHttpReqBody,
 * in most cases with AppConstant.SHOP_ID. It then passes the call, together with the calling
 * FragmentActivity, to executeRequest, which delivers the result to the callback. Nothing is kept
 * between calls.
 */
package com.evdavo.app.model

import androidx.fragment.app.FragmentActivity
import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.config.AppConstant
import com.evdavo.app.model.api.HomeRecommendService
import com.evdavo.app.model.bean.ChannelInfoBean
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.model.bean.HomeRecommendBean
import com.fq.live.bean.HomeLiveBean

object HomeRecommendServiceModel : BaseLocalModel() {

    /**
     * 查询当前id的组件信息
     * @param activity 当前页面
     * @param callback 回调函数
     */
    fun getHomeRecommendComponents(activity: FragmentActivity, callback: HttpResultCallback<HomeRecommendBean>) {
        // This overload differs from the one below only in that it sends no templateId.
        val service = createService(HomeRecommendService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            it.put("shopId", AppConstant.SHOP_ID)
            it.build()
        }
        val componentList = service.componentList(reqBody)
        executeRequest(activity, componentList, callback)
    }

    /**
     * 查询home组件信息
     * @param activity 当前页面
     * @param callback 回调函数
     */
    fun getHomeRecommendComponents(activity: FragmentActivity, templateId: String, callback: HttpResultCallback<HomeRecommendBean>) {
        val service = createService(HomeRecommendService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            // templateId arrives as a string but is sent as a number; a non-numeric value makes
            // toLong throw NumberFormatException before any request is built.
            it.put("templateId", templateId.toLong())
            it.put("shopId", AppConstant.SHOP_ID)
            it.build()
        }
        val componentList = service.componentList(reqBody)
        executeRequest(activity, componentList, callback)
    }

    /**
     * 查询频道接口
     * @param activity 当前页面
     * @param callback 回调函数
     */
    fun getChannelList(activity: FragmentActivity, groupId: Long, callback: HttpResultCallback<List<ChannelInfoBean>>) {
        val service = createService(HomeRecommendService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            it.put("shopId", AppConstant.SHOP_ID)
            // The groupId argument is sent under the key channelId.
            it.put("channelId", groupId)
            it.build()
        }
        val requestCall = service.getChannelList(reqBody)
        executeRequest(activity, requestCall, callback)
    }


    /**
     * 查询频道详情接口
     * @param activity 当前页面
     * @param callback 回调函数
     */
    fun getChannelGoodList(activity: FragmentActivity, channelId: Long, page: Int, callback: HttpResultCallback<List<GoodInfoBean>>) {
        val service = createService(HomeRecommendService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            // Paging is fixed at 10 rows per page with channelType 0. The channel id is sent as
            // columnId, and page is passed through as given.
            it.put("channelType", 0)
            it.put("columnId", channelId)
            it.put("page", page)
            it.put("rows",10)
            it.put("shopId", AppConstant.SHOP_ID)
            it.build()
        }
        val requestCall = service.getChannelGoodsList(reqBody)
        executeRequest(activity, requestCall, callback)
    }


    //获取直播列表
    fun getHomeListData(activity: FragmentActivity, callback: HttpResultCallback<List<HomeLiveBean>>) {
        val service = createService(HomeRecommendService::class.java)

        // The live list request sends an empty body with no shopId.
        val call = service.getAllLiveList(LocalOKHttpReqBody.newBuilder().build())
        executeRequest(activity, call, callback)
    }

}
