package com.android.ext.app.ui.kit.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.ext.app.ui.R

/**
 * Bottom tab bar. Each tab is an icon with a title and a red dot; the first half of the tabs goes
 * to the left container and the rest to the right one.
 */
class NavigationBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val items = ArrayList<View>()

    // Colors left null keep the item layout's own text color.
    private val textColor: Int?
    private val textSelectColor: Int?
    private val textSize: Float
    private val textBold: Boolean
    private val drawablePadding: Int
    private val drawableDire: Int

    private var onItemClickListener: OnItemClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_navigation_bottom_bar_layout, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.NavigationBottomBar)
        textColor = if (a.hasValue(R.styleable.NavigationBottomBar_item_text_color))
            a.getColor(R.styleable.NavigationBottomBar_item_text_color, 0) else null
        textSelectColor = if (a.hasValue(R.styleable.NavigationBottomBar_item_text_select_color))
            a.getColor(R.styleable.NavigationBottomBar_item_text_select_color, 0) else null
        textSize = a.getDimension(R.styleable.NavigationBottomBar_item_text_size, 0f)
        textBold = a.getBoolean(R.styleable.NavigationBottomBar_item_text_bold, false)
        drawablePadding = a.getDimensionPixelSize(R.styleable.NavigationBottomBar_item_drawable_padding, -1)
        // left, top, right, bottom: the index into the compound drawables; the icon sits on top
        // unless told otherwise.
        drawableDire = a.getInt(R.styleable.NavigationBottomBar_item_drawable_dire, 1)
        a.recycle()
    }

    /**
     * Icons and titles are paired by index. Tab 0 starts selected.
     */
    fun setTabRes(resList: IntArray, titles: ArrayList<String>) {
        val left = findViewById<LinearLayout>(R.id.line_view_navigation_left_tab)!!
        val right = findViewById<LinearLayout>(R.id.line_view_navigation_right_tab)!!
        left.removeAllViews()
        right.removeAllViews()
        items.clear()
        titles.forEachIndexed { index, title ->
            val parent = if (index < (titles.size + 1) / 2) left else right
            val item = LayoutInflater.from(context).inflate(R.layout.item_navigation_bar_layout, parent, false)
            val tv = item.findViewById<TextView>(R.id.tv_item_navigation_bar_title)!!
            tv.text = title
            val drawables = arrayOfNulls<Drawable>(4)
            drawables[drawableDire] = ContextCompat.getDrawable(context, resList[index])
            tv.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
            if (drawablePadding >= 0) tv.compoundDrawablePadding = drawablePadding
            if (textSize > 0f) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tv.paint.isFakeBoldText = textBold
            item.setOnClickListener { setItemSelect(index, true) }
            parent.addView(item)
            items.add(item)
        }
        setItemSelect(0, false)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Marks tab index selected (its title and icon take their selected state); with isNotify the
     * click listener is told as well.
     */
    fun setItemSelect(index: Int, isNotify: Boolean) {
        items.forEachIndexed { i, item ->
            val tv = item.findViewById<TextView>(R.id.tv_item_navigation_bar_title)!!
            tv.isSelected = i == index
            (if (i == index) textSelectColor else textColor)?.let { tv.setTextColor(it) }
        }
        if (isNotify) onItemClickListener?.onItemClick(index)
    }

    /**
     * An empty text shows the plain dot, any other text the numbered dot; isShow false hides both.
     */
    fun updateRedDot(index: Int, text: String, isShow: Boolean) {
        val item = items.getOrNull(index) ?: return
        val dot = item.findViewById<View>(R.id.iv_item_navigation_bar_unread)!!
        val msg = item.findViewById<RedDotTextView>(R.id.iv_item_navigation_bar_unread_msg)!!
        dot.visibility = if (isShow && text.isEmpty()) View.VISIBLE else View.GONE
        msg.visibility = if (isShow && text.isNotEmpty()) View.VISIBLE else View.GONE
        if (msg.visibility == View.VISIBLE) msg.setText(text, 10f)
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }
}
