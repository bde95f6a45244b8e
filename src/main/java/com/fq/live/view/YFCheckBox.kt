/*
 * A check image that toggles on tap: each click flips the internal state, redraws the selected or
 * default icon and reports the new value to onCheckCallback.
 */
package com.fq.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.fq.live.R

/**
 * 可勾选的 checkBox
 */
class YFCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var isCheck = false
    /**
     * This is first read in init, after the inflate call, so the view with R.id.iv_check is
     * already attached when it is looked up.
     */
    private val checkBoxView: ImageView by lazy { findViewById<ImageView>(R.id.iv_check) }
    var onCheckCallback: (check: Boolean) -> Unit = {}

    init {
        View.inflate(context, R.layout.view_yf_check_box, this)

        checkBoxView.setOnClickListener {
            isCheck = !isCheck
            setCheck(isCheck)
            onCheckCallback.invoke(isCheck)
        }
    }

    /**
     * This only updates the state and the icon and never invokes onCheckCallback, so changes made
     * from code are not reported.
     */
    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        checkBoxView.setImageResource(if (isCheck) R.drawable.icon_xuanze_sel else R.drawable.icon_xuanze_def)
    }


}
