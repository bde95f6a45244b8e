package com.evdavo.app.model.bean.component

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class TangramDataBean(
    var sort:Int=0,//顺序
    var pic:String?=null, //图片
    var target:String?=null,// 跳转连接
    var targetType:Int=0 //跳转类型
    )
