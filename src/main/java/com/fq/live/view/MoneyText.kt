/*
 * Shows either a single price or a price range in one inflated layout. With one value, setMoney
 * hides the second icon and amount. With two values, it shows both as "first~" and "second".
 */
package com.fq.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fq.live.R

class MoneyText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_money_text, this)
    }

    /**
     * Any other input changes nothing and leaves the previous text and visibility in place: no
     * arguments, three or more, or a null among them. For example, setMoney("10", "20") shows
     * "10~" and "20".
     */
    fun setMoney(vararg moneys: String?) {
        if (moneys.size == 1 && moneys.first() != null) {
            findViewById<TextView>(R.id.tv_money_one).text = moneys.first()
            findViewById<TextView>(R.id.tv_money_icon2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_money_two).visibility = View.GONE

        } else if (moneys.size == 2 && moneys.first() != null && moneys[1] != null) {
            findViewById<TextView>(R.id.tv_money_icon2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_money_two).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_money_one).text = "${moneys.first()}~"
            findViewById<TextView>(R.id.tv_money_two).text = "${moneys[1]}"
        }
    }

}
