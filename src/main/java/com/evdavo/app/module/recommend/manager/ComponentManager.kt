/*
 * Gets a list of page components ready before the page is shown, and routes taps on components.
 * initPage counts the group-goods components and loads the goods for each one. A shared counter
 * runs the caller's Runnable only once every component has finished, whether its load succeeded or
 * failed. doComponentClick opens a template detail or a good detail, chosen by target type.
 */
package com.evdavo.app.module.recommend.manager

import android.app.Activity
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.evdavo.app.model.GoodServiceModel
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.model.bean.GoodInfoBean
import com.evdavo.app.model.bean.component.GroupGoodsDataBean
import com.evdavo.app.module.recommend.ui.TemplateDetailActivity
import com.evdavo.app.router.GlobalRouter

object ComponentManager {
    private const val Component_TARGET_TYPE_GOOD_DETAIL = 1 //类型为1：商品

    private const val Component_TARGET_TYPE_TPL_DETAIL = 7 //类型为7：作品详情

    fun initPage(list: List<ComponentInfoBean>, runnable: Runnable) {
        checkGroupGoods(list, runnable)
    }

    private fun checkGroupGoods(list: List<ComponentInfoBean>, runnable: Runnable) {
        // Number of group-goods components; the completion counter must reach this before the
        // callback runs.
        var allGoods = 0
        var loadedGoods = 0
        list.forEach {
            if (it.isGroupGoods()) {
                allGoods++
            }
        }

        // Each finished component calls this once. For example, with 3 group-goods components the
        // caller's runnable runs after the third call.
        val complete = Runnable {
            loadedGoods++
            if (allGoods == loadedGoods) {
                runnable.run()
            }
        }

        list.forEach {
            if (it.isGroupGoods()) {
                // A component whose group info is null counts as finished at once, so the total
                // can still be reached.
                it.getGroupGoodsComponentInfo()?.apply {
                    it.data = this
                    loadGroupGoods(this.bean, complete)
                }
                    ?: let {
                        complete.run()
                    }
            }
        }

        // With no group-goods components nothing calls complete, so the callback runs here
        // directly.
        if (allGoods == 0) {
            runnable.run()
        }
    }

    @Synchronized
    private fun loadGroupGoods(beans: List<GroupGoodsDataBean>?, runnable: Runnable) {
        // Nothing to request, so this component is finished at once.
        if (beans.isNullOrEmpty()) {
            runnable.run()
            return
        }
        val spuIds = arrayListOf<String>()
        beans.forEach {
            it.target?.apply {
                spuIds.add(this)
            }
        }
        GoodServiceModel.reqGoodsList(spuIds, object : HttpResultCallback<List<GoodInfoBean>> {
            override fun onSuccess(data: List<GoodInfoBean>?) {
                data?.apply {
                    forEach {
                        beans.forEach { bean ->
                            if (it.spuId == bean.target?.toLong()) {
                                bean.goodInfoBean = it
                            }
                        }
                    }
                }
                // Success, failure and network error each call runnable exactly once, so a failed
                // request never holds up the page.
                runnable.run()
            }

            override fun onFail(httpCode: Int, httpError: HttpError<List<GoodInfoBean>>?) {
                runnable.run()
            }

            override fun onNetworkError() {
                runnable.run()
            }
        })
    }

    /**
     * Any other target type, including the default 0, does nothing; for type 1 the target must be
     * a number.
     */
    fun doComponentClick(activity: Activity, target: String, targetType: Int = 0) {
        when (targetType) {
            Component_TARGET_TYPE_TPL_DETAIL -> { //7：作品详情
                TemplateDetailActivity.startAct(activity, target)
            }
            Component_TARGET_TYPE_GOOD_DETAIL -> { //1.商品详情
                GlobalRouter.openGoodDetail(activity, target.toLong())
            }
        }
    }
}
