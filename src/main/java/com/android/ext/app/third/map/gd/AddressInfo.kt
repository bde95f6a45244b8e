/*
 * Serializable address record with a name and a code for each level. Its point list holds
 * latitude, then longitude.
 */
package com.android.ext.app.third.map.gd

import java.io.Serializable

data class AddressInfo(
    var province: String? = "",
    var provinceCode: String? = "",
    var city: String? = "",
    var cityCode: String? = "",
    var district: String? = "",
    var districtCode: String? = "",
    var address: String? = "",
    var point: List<Double>? = null,
) : Serializable
