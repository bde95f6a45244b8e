/*
 * One entry of a grouped goods component, which may carry the goods it shows.
 */
package com.evdavo.app.model.bean.component

import com.evdavo.app.model.bean.GoodInfoBean

data class GroupGoodsDataBean(
    var sort: String? = null,
    var target: String? = null,
    var targetType: Long = 0,
    var goodInfoBean: GoodInfoBean? = null
)
