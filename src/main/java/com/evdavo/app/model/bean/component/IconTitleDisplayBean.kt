package com.evdavo.app.model.bean.component

import java.io.Serializable

/**
 * 左图标题样式
 */
data class IconTitleDisplayBean(var outerTopBottomSpace: Int? = 0,
                                var outerLeftRightSpace: Int? = null,
                                var outerBackgroundColor: String? = null,
                                var containerHeight: Long? = 0,
                                var fontSize: Double? = 0.0,
                                var fontColor: String? = null,
                                var textLeftPosition: Int? = 0,
                                var textTopPosition: Int? = 0) : Serializable {
}
