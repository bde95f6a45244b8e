package com.evdavo.app.model.bean.component

import java.io.Serializable

/**
 * 搜索框样式
 */
data class HomeSearchDisplayBean(val outerTopBottomSpace: Int?, val outerLeftRightSpace: Int?, val outerBackgroundColor: String?, val containerHeight: Int?) : Serializable  {
}
