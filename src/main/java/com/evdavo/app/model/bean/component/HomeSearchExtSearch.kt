package com.evdavo.app.model.bean.component

import java.io.Serializable

/**
 * 搜索框图标
 */
data class HomeSearchExtSearch(val searchImage: String?) : Serializable  {
}
