/*
 * A chat input dialog: the send button or the keyboard's send action passes the typed text to
 * sendMsg. When muted, sendMsg skips the group send; otherwise it sends through MsgSdkManager.
 * After a nickname lookup it hands the text to onCommit and closes. show() focuses the field and
 * raises the soft keyboard after short delays, and dismiss() clears the text and hides the
 * keyboard before calling onDismiss.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.ext.app.utils.SoftKeyboardUtil
import com.fq.live.R
import com.fq.live.im.MsgSdkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImInputDialog(internal val context: Context, private val muteStatus: Boolean) :
    BaseDialog(context, R.layout.dialog_im_input) {

    internal val edInput: EditText by lazy { findViewById(R.id.tv_input) }
    private val tvSendMsg by lazy { findViewById<View>(R.id.tv_send_msg) }
    val llRootView by lazy { findViewById<View>(R.id.ll_root) }
    override val needImmersionBar = false

    override fun getBackgroundColor(): Int = android.R.color.transparent

    override val layoutHeight: Int = LinearLayout.LayoutParams.WRAP_CONTENT

    var onCommit: (String) -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onKeyBoardShow: () -> Unit = {}

    /**
     * The argument only decides the empty check, so "" returns early while whitespace-only text
     * goes through; the text actually delivered is reread from edInput.
     */
    private fun sendMsg(msg: String) {
        if (msg.isEmpty()) return

        val message = edInput.text.toString()
        //禁言的
        if (muteStatus) {
            // No group message is sent in this branch, yet onCommit still receives the text once
            // the nickname callback fires.
            MsgSdkManager.getNickName(callback = {
                onCommit(message)
                dismiss()
            })
        } else {
            // onCommit and dismiss run only when the send callback reports true; on false the
            // dialog stays open and keeps the text.
            MsgSdkManager.sendGroupTextMessage(message, callback = {
                if (it) {
                    MsgSdkManager.getNickName(callback = {
                        onCommit(message)
                        dismiss()
                    })
                }
            })
        }
    }

    override fun initView() {
        tvSendMsg.setOnClickListener {
            sendMsg(edInput.text.toString())
        }
        edInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMsg(edInput.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor may handle it as well.
            false
        }
        edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Swaps the send button background between the drawable for empty input and the
                // one for typed text.
                if (s.isNullOrEmpty()) {
                    tvSendMsg.setBackgroundResource(R.drawable.bg_rect_cccccc_radius_circle)
                } else {
                    tvSendMsg.setBackgroundResource(R.drawable.bg_rect_ff25d195_ff06b68f_circle)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun dismiss() {
        try {
            // Clearing the text also triggers onTextChanged, so the send button goes back to its
            // empty-input background.
            edInput.setText("")
            SoftKeyboardUtil.hideInputBoard(edInput, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when clearing or hiding the keyboard threw, because that exception is caught
        // above.
        onDismiss()
        super.dismiss()
    }

    override fun show() {
        super.show()
        try {
            // With any other context the dialog shows without focusing the field or opening the
            // keyboard.
            if (context is AppCompatActivity) {
                context.lifecycleScope.launch {
                    // The field is focused 150 ms after showing, and the keyboard opens 50 ms
                    // after that; onKeyBoardShow fires right after showKeyboard.
                    delay(150)
                    withContext(Dispatchers.Main) {
                        edInput.isFocusable = true
                        edInput.isFocusableInTouchMode = true
                        edInput.requestFocus()
                        context.lifecycleScope.launch {
                            delay(50)
                            withContext(Dispatchers.Main) {
                                SoftKeyboardUtil.showKeyboard(
                                    edInput,
                                    context
                                )
                                onKeyBoardShow()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
