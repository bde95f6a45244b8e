/*
 * Wraps GoodService product queries. One looks up goods by SPU ids for the configured shop, and
 * the other posts a whole search bean. Both hand the call to executeRequest with no activity.
 */
package com.evdavo.app.model

import com.alibaba.fastjson.JSON
import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.config.AppConstant
import com.evdavo.app.model.api.GoodService
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.module.search.bean.SearchBean
import com.evdavo.app.module.search.bean.SearchNewBean

/**
 * description :商品相关的接口
 */
object GoodServiceModel : BaseLocalModel() {


    fun reqGoodsList(spuIds: ArrayList<String>, callback: HttpResultCallback<List<GoodInfoBean>>) {
        val service = createService(GoodService::class.java)
        val reqBody = LocalOKHttpReqBody.newBuilder().let {
            it.put("shopId", AppConstant.SHOP_ID)
            // spuIds goes through fastjson so it is placed in the body as a JSON array, not as a
            // string; the shop id always comes from AppConstant.
            it.put("spuIds", JSON.toJSON(spuIds))
            it.build()
        }
        val requestCall = service.searchGoodList(reqBody)
        executeRequest(null, requestCall, callback)
    }

    fun reqSearchGoodList(searchBean: SearchBean, callback: HttpResultCallback<SearchNewBean>) {
        // The body is built from searchBean itself, so its fields decide the search parameters,
        // and no shopId is added here.
        val requestCall = createService(GoodService::class.java).searchGoodListNew(
            LocalOKHttpReqBody.newBuilder().build(searchBean)
        )
        executeRequest(null, requestCall, callback)
    }


}
