package com.evdavo.app.model.bean.component

/**
 * 页面样式
 */
data class PageDisplayBean constructor(var showTabBar: Int? = null, var fontColor: String? = null, var outerBackgroundColor: String? = null, var activeStatus: Int = 0) {
}
