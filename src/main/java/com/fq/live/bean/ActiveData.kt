/*
 * Holds the activity data attached to a LiveGoodBean; in the code shown, only copyWriting is read,
 * as the text of a CouponView label in ItemShopCarList.
 */
package com.fq.live.bean

/**
 * Every property is nullable with a null default, so callers may pass any subset by name and
 * readers must null-check each field.
 */
data class ActiveData(val activeId : Long? = null,
                 val activeNum : Int? = null,
                 val activePrice : Int? = null,
                 val activeType : Int? = null,
                 val commission : Int? = null,
                 val copyWriting : String? = null,
                 val endRemainingTime : Int? = null,
                 val endTime : String? = null,
                 val maxActivePrice : Int? = null,
                 val residueNum : Int? = null,
                 val seckillBuyNum : Int? = null,
                 val serverTime : String? = null,
                 val startRemainingTime : Int? = null,
                 val startTime : String? = null,
                 val subPrice : Int? = null,
                 val subTimeId : Int? = null,
                 val subscribeNum : Int? = null,
                 val totalStock : Int? = null)
