package com.evdavo.app.model.bean.component

import java.io.Serializable

/**
 * 左图标题数据
 */
data class IconTitleDataBean(var titleTextWord: String? = "", var pic: String? = null) : Serializable {
}
