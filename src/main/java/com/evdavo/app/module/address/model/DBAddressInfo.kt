package com.evdavo.app.module.address.model

import java.io.Serializable

/**
 * <pre>
 *     desc   : 省市区数据
 *
 * </pre>
 */
data class DBAddressInfo(
    var key: String? = "", //省或城市或区的key
    var title: String? = "",//省或城市或区
    var children: List<DBAddressInfo>? = null, //子列表
    var indexStr: String? = null,   //排序的key
    var isHead: Boolean? = false //是否为abc头
) : Serializable
