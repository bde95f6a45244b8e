package com.evdavo.app.model.bean.component

import java.io.Serializable

/**
 * 左图标题
 */
class IconTitleComponentInfoBean constructor(var bean: IconTitleDataBean, var displayBean: IconTitleDisplayBean?) :
    Serializable {
}
