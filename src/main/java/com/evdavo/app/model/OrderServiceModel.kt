/*
 * Asks for an existing order to be paid again. It builds a body holding only orderCode, posts it
 * through OrderService.rePayOrder and passes a null activity to executeRequest; the callback
 * receives an OrderInfoBean.
 */
package com.evdavo.app.model

import com.android.ext.app.http.BaseLocalModel
import com.android.ext.app.http.callback.HttpResultCallback
import com.evdavo.app.model.api.OrderService
import com.evdavo.app.model.bean.OrderInfoBean

object OrderServiceModel : BaseLocalModel() {
    /**
     * 订单重新支付
     */
    fun rePayOrder(orderCode: String, callback: HttpResultCallback<OrderInfoBean>) {

        val service = createService(OrderService::class.java)

        val params = LocalOKHttpReqBody.newBuilder()
        params.put("orderCode", orderCode)
        val rePayOrder = service.rePayOrder(params.build())
        executeRequest(null, rePayOrder, callback)
    }

}
