/*
 * Builds a grid of tappable images from a component's items, picking the arrangement by cube style
 * number. setData clears old children, nests LinearLayouts and calls coverHor once per row or
 * column. coverHor turns each item into an ImageView that loads its picture and, when tapped,
 * passes the item's target and target type to ComponentManager. Every wrapper and image gets
 * weight 1, so siblings split the space evenly.
 */
package com.evdavo.app.module.recommend.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.ext.app.ext.loadUrl
import com.android.ext.app.utils.ext.Extend
import com.evdavo.app.model.bean.component.TangramComponentInfoBean
import com.evdavo.app.model.bean.component.TangramDataBean
import com.evdavo.app.module.recommend.manager.ComponentManager

class TangramView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {


    fun setData(activity:Activity, componentInfoBean: TangramComponentInfoBean) {
        // Clearing first lets setData be called again on the same view without stacking old
        // images.
        removeAllViews()

        // A null ext or an unmatched style falls to the single-row branch. Each fixed style slices
        // items by index, so bean must hold at least as many items as the highest end index used,
        // or subList throws.
        when (componentInfoBean.ext?.cubeStyle) {
            6 -> { //左1右2
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                coverHor(activity, componentInfoBean.bean?.subList(0, 1) ?: listOf(), layout, true)
                // Passing false stacks the two right items vertically, so items 1 and 2 sit beside
                // item 0 as top and bottom.
                coverHor(activity, componentInfoBean.bean?.subList(1, 3) ?: listOf(), layout, false)

                val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F)
                addView(layout, layoutParams)
            }
            8 -> { //左1，右侧上1下2
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL

                coverHor(activity, componentInfoBean.bean?.subList(0, 1) ?: listOf(), layout, true)
                val rightColumn = LinearLayout(context)
                rightColumn.orientation = LinearLayout.VERTICAL
                // Item 1 fills the upper half of the right column, and items 2 and 3 share the
                // lower half side by side.
                coverHor(activity, componentInfoBean.bean?.subList(1, 2) ?: listOf(), rightColumn, true)
                coverHor(activity, componentInfoBean.bean?.subList(2, 4) ?: listOf(), rightColumn, true)


                val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F)
                layout.addView(rightColumn, layoutParams)
                addView(layout, layoutParams)
            }
            5 -> { //上下各2
                //上　
                coverHor(activity, componentInfoBean.bean?.subList(0, 2) ?: listOf(), this, true)
                //下　
                coverHor(activity, componentInfoBean.bean?.subList(2, 4) ?: listOf(), this, true)

            }
            7 -> { //上1下2
                //上　
                coverHor(activity, componentInfoBean.bean?.subList(0, 1) ?: listOf(), this, true)
                //下　
                coverHor(activity, componentInfoBean.bean?.subList(1, 3) ?: listOf(), this, true)

            }
            else -> { //全部一行平铺
                // Every item, however many, goes into one horizontal row with equal widths.
                coverHor(activity, componentInfoBean.bean ?: mutableListOf(), this, true)

            }
        }
    }

    /**
     * Wraps the items in one LinearLayout, which is horizontal when isHor is true and vertical
     * otherwise, and appends it to parent. An empty list still adds an empty wrapper that takes its
     * share of space.
     */
    fun coverHor(activity:Activity,beans: List<TangramDataBean>, parent: ViewGroup, isHor: Boolean) {
        // One params object is reused for every image and for the wrapper, and each gets weight 1
        // along its parent's orientation.
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F)

        val layout = LinearLayout(context)
        layout.orientation = if (!isHor) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        beans.forEach { bean ->
            val imageView = ImageView(layout.context)
            imageView.loadUrl(bean.pic, 0)
            layout.addView(imageView, layoutParams)
            Extend.click(imageView){
                ComponentManager.doComponentClick(activity,bean.target!!,bean.targetType)
            }
        }
        parent.addView(layout, layoutParams)
    }


}
