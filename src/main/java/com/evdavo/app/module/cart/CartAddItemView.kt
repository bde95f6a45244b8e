/*
 * A cart button with a count badge. The constructor inflates the layout as the view's only child.
 * init(spuId) shows the cached count for that product and makes a tap add one unit to the cart.
 */
package com.evdavo.app.module.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import com.evdavo.app.databinding.ViewAddCartItemBinding

class CartAddItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    var cartNum = 0

    init {
        // Inflating without a parent drops the root's XML layout params, so FrameLayout's default
        // params apply when it is added.
        val binding = ViewAddCartItemBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun init(spuId : Long ) {
        // The count is read once here. Later cart changes reach this view only if init is called
        // again, for example on a rebind.
        updateCartNum(ShoppingCartManager.getGoodNum(spuId))
        setOnClickListener {
            ShoppingCartManager.addGoods2Cart(spuId)
        }
    }


    /**
     * this[0] is the root added in the constructor and is bound again on each call. For example, a
     * count of 150 shows "99+", 7 shows "7", and 0 hides the badge.
     */
    private fun updateCartNum(cartNum: Int) {
        this.cartNum = cartNum
        //不大于0则隐藏圖標
        if (cartNum <= 0) {
            this[0].apply {
                ViewAddCartItemBinding.bind(this).btnNum.visibility = View.GONE
            }
        } else {
            this[0].apply {
                ViewAddCartItemBinding.bind(this).apply {
                    btnNum.text = if (cartNum > 99) "99+" else "$cartNum"
                    btnNum.visibility = View.VISIBLE
                }
            }
        }
    }
}
