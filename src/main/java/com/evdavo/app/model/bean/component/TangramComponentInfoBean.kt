package com.evdavo.app.model.bean.component

/**
 * bean :数据集合
 * displayBean: 显示样式配置
 * ext :扩展
 */
class TangramComponentInfoBean(
    var bean:MutableList<TangramDataBean>?,
    var displayBean: TangramDisplayBean?,
    var ext: TangramExtBean?,
)
