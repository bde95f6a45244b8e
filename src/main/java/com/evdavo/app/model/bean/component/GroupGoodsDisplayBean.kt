/*
 * Spacing, background color and name, subname and price font settings for a grouped goods
 * component.
 */
package com.evdavo.app.model.bean.component

data class GroupGoodsDisplayBean(
    var middleTopBottomSpace: Int? = 0,
    var middleLeftRightSpace: Int? = 0,
    var middleBackgroundColor: String? = null,
    var goodsGroupNameFontSize: Int? = 0,
    var goodsGroupNameFontColor: String? = null,
    var goodsGroupNameFontWeight: Int? = 0,
    var goodsGroupSubNameFontSize: Int? = 0,
    var goodsGroupSubNameFontColor: String? = null,
    var goodsGroupSubNameFontWeight: Int? = null,
    var goodsGroupPriceFontSize: Int? = 0,
    var goodsGroupPriceFontColor: String? = null,
    var goodsGroupPriceFontWeight: Int? = null
)
