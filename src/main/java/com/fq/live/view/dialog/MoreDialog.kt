/*
 * Offers three actions: clear text, picture quality and report. Clear text calls onClickClearText
 * directly. The other two close this dialog and open a ListSelectDialog, then forward the chosen
 * row through onClickArt or onClickReport.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.view.View
import com.fq.live.R

class MoreDialog(private val context: Context, private val selectIndex: Int? = null) :
    BaseDialog(context, R.layout.dialog_more) {

    var onClickArt: (Pair<Int, String>) -> Unit = {}
    var onClickReport: (String) -> Unit = {}
    var onClickClearText: () -> Unit = {}

    override fun initView() = with(this) {
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // The callback runs before this dialog closes.
        findViewById<View>(R.id.ll_clear_text).setOnClickListener {
            onClickClearText()
            dismiss()
        }
        findViewById<View>(R.id.ll_art).setOnClickListener {
            dismiss()
            // The quality list receives selectIndex so the current choice is highlighted; the
            // report list below gets none.
            ListSelectDialog(
                context, listOf(
                    Pair("", "原画"),
                    Pair("", "超清"),
                    Pair("", "高清"),
                    Pair("", "标清")
                ), selectIndex
            ).apply {
                // Inside apply, dismiss() targets the list dialog. Tapping the third row sends
                // Pair(2, that row's label) to onClickArt.
                onClickItem = { i, pair ->
                    dismiss()
                    onClickArt(Pair(i, pair.second))
                }
            }.show()
        }
        findViewById<View>(R.id.ll_report).setOnClickListener {
            dismiss()
            ListSelectDialog(
                context, listOf(
                    Pair("", "引导线下交易"),
                    Pair("", "不良行为"),
                    Pair("", "夸大宣传"),
                    Pair("", "虚假承诺"),
                    Pair("", "售卖假冒商品"),
                    Pair("", "其他")
                )
            ).apply {
                // Only the label is forwarded, and the row index is ignored.
                onClickItem = { _, pair ->
                    onClickReport(pair.second)
                    dismiss()
                }
            }.show()
        }

        // Unit keeps initView's return type Unit, as in the other dialogs.
        Unit
    }
}
