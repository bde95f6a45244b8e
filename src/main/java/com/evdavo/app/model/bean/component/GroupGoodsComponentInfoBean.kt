/*
 * Bundles a grouped goods component's data entries, display settings and extension styles.
 */
package com.evdavo.app.model.bean.component

import com.evdavo.app.model.bean.GoodInfoBean

class GroupGoodsComponentInfoBean(
    var bean: List<GroupGoodsDataBean>?,
    var displayBean: GroupGoodsDisplayBean?,
    var ext: GroupGoodsExtBean?,
) {
    val goodsList: ArrayList<GoodInfoBean>
        get() {
            // Rebuilt on every read, so a null bean gives an empty list and entries without goods
            // are skipped.
            val beanList = arrayListOf<GoodInfoBean>()
            bean?.forEach {
                if (it.goodInfoBean != null)
                    beanList.add(it.goodInfoBean!!)
            }
            return beanList
        }
}
