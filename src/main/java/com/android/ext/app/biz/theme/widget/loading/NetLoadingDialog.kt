/*
 * Shows a modal, untitled loading dialog with a progress bar and an optional message, on a
 * transparent window whose content panel is made partly see-through. The message is saved by the
 * three-argument constructor and written into the text view only after onCreate has inflated the
 * layout and called initView.
 */
package com.android.ext.app.biz.theme.widget.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.android.ext.app.biz.theme.R

class NetLoadingDialog : Dialog, View.OnClickListener {
    private var pbLoad: ProgressBar? = null
    private var tv: TextView? = null
    private var text: String? = null

    constructor(context: Context): super(context)

    constructor(context: Context, themeResId: Int, text: String?): super(context, themeResId) {
        this.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = getWindow()
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_net_loading)
        val view = findViewById<LinearLayout>(R.id.LinearLayout)
        // Alpha 210 of 255 leaves the panel about 82 percent opaque.
        view.background.alpha=210
        initView()
    }

    private fun initView() {
        pbLoad = findViewById<ProgressBar>(R.id.progressBar1)
        tv = findViewById(R.id.tv)
        // Null or empty text is skipped, so the layout's own default text stays.
        if (!TextUtils.isEmpty(text) && tv != null)
            tv!!.text = text
    }

    override fun onClick(v: View) {
    }
}
