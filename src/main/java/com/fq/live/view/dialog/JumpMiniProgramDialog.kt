/*
 * Shows a centred confirmation dialog before running a caller-supplied action, unless the user has
 * earlier ticked its checkbox. The checkbox state is stored in SPUtils under selectKey and written
 * on every toggle. The companion open() reads that same key first and runs the action directly
 * when it is true, so the dialog is skipped.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.ext.app.utils.SPUtils
import com.android.ext.app.utils.ext.Extend
import com.fq.live.R
import com.fq.live.view.YFCheckBox

class JumpMiniProgramDialog(
    context: Context,
    private val clickCallback: () -> Unit
) : BaseDialog(context, R.layout.dialog_jump_mini_program) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
    }

    override fun initView() = with(this) {
        Extend.click(findViewById<View>(R.id.tv_open_mini_program)) {
            // The dialog is closed before the action runs, so it does not stay on screen behind
            // whatever the action opens.
            dismiss()
            clickCallback.invoke()
        }
        // The stored flag defaults to false when it was never saved. Each toggle is persisted at
        // once, so it takes effect even if the user then cancels.
        val check = SPUtils.get(selectKey, false) as Boolean
        findViewById<YFCheckBox>(R.id.yf_check_box).run {
            setCheck(check)
            onCheckCallback = {
                SPUtils.put(selectKey, it)
            }
        }

        // Swallow clicks on the dialog body
        Extend.click(findViewById<ConstraintLayout>(R.id.cl_root)) {}
        // Cancel only closes the dialog, and the callback is not invoked.
        Extend.click(findViewById<View>(R.id.tv_cancel)) { dismiss() }

        // Ends the with block with Unit, so initView returns Unit and not the result of the last
        // click call.
        Unit
    }

    companion object {
        private const val selectKey = "SP_KEY_JUMP_MINI_PROGRAM_DIALOG1"
        fun open(context: Context, clickCallback: () -> Unit) {
            // When the flag is true, the callback runs synchronously and no dialog is created.
            if (SPUtils.get(selectKey, false) as Boolean) {
                clickCallback.invoke()
                return
            }
            JumpMiniProgramDialog(context, clickCallback).show()
        }
    }
}
