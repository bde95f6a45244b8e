package com.evdavo.app.model.bean.component

import java.io.Serializable

/**
 * 搜索框
 */
class HomeSearchComponentInfoBean constructor(var displayBean: HomeSearchDisplayBean?, var ext: HomeSearchExtSearch?) :
    Serializable {
}
