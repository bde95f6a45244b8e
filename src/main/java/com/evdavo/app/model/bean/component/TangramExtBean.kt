/*
 * Holds two nullable integers: cubeUser defaults to zero, and cubeStyle to null.
 */
package com.evdavo.app.model.bean.component

data class TangramExtBean(
    var cubeUser:Int?=0,//用户风格
    var cubeStyle:Int?=null//指定组件类型
)
