package com.android.ext.app.ui.kit.container

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.RelativeLayout
import com.android.ext.app.ui.R

/**
 * RelativeLayout with the srl_ attributes: rounded corners by corner type, a border, an aspect ratio and
 * checked/activated states.
 */
class SuperRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Null while the super constructor runs, which may already ask for the drawable state.
     */
    private var helper: SuperLayoutHelper? = null

    init {
        helper = SuperLayoutHelper(this, attrs, R.styleable.SuperRelativeLayout)
        refreshDrawableState()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, helper!!.heightSpec(widthMeasureSpec, heightMeasureSpec))
    }

    override fun draw(canvas: Canvas) {
        helper!!.draw(canvas) { super.draw(it) }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        return if (isChecked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked)) else state
    }

    override fun isChecked() = helper?.checked == true

    override fun setChecked(checked: Boolean) {
        helper?.checked = checked
        refreshDrawableState()
    }

    override fun toggle() = setChecked(!isChecked)

    /**
     * With srl_auto_check a click flips the checked state before the listener runs.
     */
    override fun performClick(): Boolean {
        if (helper?.autoCheck == true) toggle()
        return super.performClick()
    }
}
