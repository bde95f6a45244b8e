/*
 * Inflates view_coupon into itself and shows the given text in one of two TextViews, hiding the
 * other.
 */
package com.fq.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fq.live.R

class CouponView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * These lazy lookups run on first use, after init has inflated the layout.
     */
    val tvCoupon by lazy{ findViewById<TextView>(R.id.tv_coupon) }
    val tvSpeakingCoupon by lazy{ findViewById<TextView>(R.id.tv_speaking_coupon) }


    init {
        inflate(context, R.layout.view_coupon, this)
    }

    /**
     * Only isLive == true picks the speaking coupon view; false and null both show tv_coupon.
     */
    fun setData(content: String, isLive: Boolean? = false){
        if(isLive==true){
            tvCoupon.visibility = View.GONE
            tvSpeakingCoupon.visibility = View.VISIBLE
            tvSpeakingCoupon.text = content
        }else{
            tvCoupon.visibility = View.VISIBLE
            tvSpeakingCoupon.visibility = View.GONE
            tvCoupon.text = content
        }
    }


}
