/*
 * Holds display spacing, background color and container height; top/bottom spacing and height
 * default to zero, the others to null.
 */
package com.evdavo.app.model.bean.component

data class TangramDisplayBean(
    var outerTopBottomSpace:Int?=0,//外层上下边距
    var outerLeftRightSpace:Int?=null,//外层左右边距
    var outerBackgroundColor:String?=null,//卡片背景色
    var containerHeight:Int?=0,//容器高度
)
