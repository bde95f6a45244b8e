/*
 * Banner entry with sort order, picture and target; Java-serializable, unlike the coupon classes.
 */
package com.fq.live.bean

import java.io.Serializable

public data class BannerData(
    public var sort: Int = 0,
    public var pic: String? = null,
    public var target: String? = null,
    public var targetType: Long = 0,
) : Serializable
