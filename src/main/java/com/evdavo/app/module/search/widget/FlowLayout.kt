package com.evdavo.app.module.search.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换到下一行（同直播模块的 FlowLayout）
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.fq.live.view.FlowLayout(context, attrs)
