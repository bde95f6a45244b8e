package com.evdavo.app.model.bean

import java.io.Serializable

/**
 * <pre>
 * 应用升级信息
 *
</pre> *
 */
data class AppUpgradeInfo (
    var compatibleVersion: String?,
    var explain: String?,
    var platform: Int?,
    var upgradeType: Int?,
    var url: String?,
    var version: String?
):Serializable
