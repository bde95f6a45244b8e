/*
 * Holds one coupon's data in a record where every field is nullable and defaults to null, so an
 * absent value stays null instead of becoming zero or empty.
 */
package com.fq.live.bean

/**
 * Discount rules nest as a list of DiscountRuleModel, while couponDetails is untyped and may hold
 * any values, including nulls.
 */
public data class Coupon (
    val count: Int? = null,
    val couponDetails: List<Any?>? = null,
    val couponId: Int? = null,
    val couponInstanceId: Int? = null,
    val couponType: Int? = null,
    val discount: Int? = null,
    val discountRuleModels: List<DiscountRuleModel>? = null,
    val discountType: Int? = null,
    val expiryEnd: String? = null,
    val expiryStart: String? = null,
    val explain: String? = null,
    val fullSubtractType: Int? = null,
    val goodsScope: String? = null,
    val goodsScopeType: Int? = null,
    val limitName: String? = null,
    val name: String? = null,
    val receiveCouponTime: String? = null,
    val serverTime: String? = null,
    val status: Int? = null,
    val sub: Int? = null
)
