/*
 * Asks the user about opening the float-window permission in a centered dialog. The dialog has a
 * persisted "don't ask again" checkbox and a display limit. `open` is the entry point. If the
 * checkbox was saved as ticked, it reports 0 at once without showing anything. Otherwise it shows
 * the dialog at most three times in total, then reports 1. The open button reports 0 and cancel
 * reports 1; both dismiss first.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.ext.app.utils.SPUtils
import com.android.ext.app.utils.ext.Extend.click
import com.fq.live.R
import com.fq.live.view.YFCheckBox

class FloatWindowPermissionDialog(context: Context, private val clickCallback: (Int) -> Unit) :
    BaseDialog(
        context, R.layout.dialog_open_float_windon_permission
    ) {


    override fun initView() {
        click(findViewById<View>(R.id.tv_open_mini_program)) {
            dismiss()
            clickCallback(0)
        }
        // The checkbox starts from the saved value, and each change is written back immediately. A
        // tick therefore sticks even if the user then cancels, and the next `open` skips the
        // dialog and reports 0.
        val isSelected = SPUtils.get(selectKey, false) as Boolean
        val  checkBox  = findViewById<YFCheckBox>(R.id.yf_check_box)
        checkBox.setCheck(isSelected)
        checkBox.onCheckCallback = {
            SPUtils.put(selectKey, it)
        }
        click(findViewById<View>(R.id.tv_cancel)) {
            dismiss()
            clickCallback(1)
        }
        // Consumes clicks on the content so they don't dismiss the dialog
        click(findViewById<ConstraintLayout>(R.id.cl_root)) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after `super.onCreate`, so it replaces the BOTTOM gravity set there.
        window?.setGravity(Gravity.CENTER)   // 默认是BOTTOM (底部)
    }

    companion object {

        private const val selectKey = "SP_KEY_FLOAT_WINDOW_PERMISSION"
        private const val showCountKey = "SP_KEY_SHOW_COUNT_PERMISSION"

        fun open(context: Context, clickCallback: (Int) -> Unit) {
            val isSelected = SPUtils.get(selectKey, false) as Boolean
            if (isSelected) {
                clickCallback(0)
                return
            }
            // The count is stored before the dialog shows, so each display counts whatever the
            // user picks. For stored counts 0, 1 and 2 it shows the dialog and saves 1, 2 and 3;
            // from 3 on it only calls back with 1.
            val showCount = SPUtils.get(showCountKey, 0) as Int
            if (  showCount < 3){
                SPUtils.put(showCountKey, showCount + 1)
                FloatWindowPermissionDialog(context) {
                    clickCallback(it)
                }.show()
            }else{
                clickCallback(1)
            }
        }
    }
}
