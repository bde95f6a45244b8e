/*
 * Optional style names for a grouped goods component's group layout and goods pictures.
 */
package com.evdavo.app.model.bean.component

data class GroupGoodsExtBean(
    var goodsGroupStyle: String? = null,
    var goodsPicStyle: String? = null
)
