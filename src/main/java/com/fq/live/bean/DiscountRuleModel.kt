/*
 * One discount rule inside a Coupon; all five amounts are nullable Ints.
 */
package com.fq.live.bean

public data class DiscountRuleModel (
    val cash: Int? = null,
    val discount: Int? = null,
    val maxSub: Int? = null,
    val sub: Int? = null,
    val to: Int? = null,
)
