/*
 * Lists pairs of strings and shows only each pair's second value as the row text. The row whose
 * position equals selectIndex is drawn in the highlight colour. Tapping a row hands its index and
 * pair to onClickItem and then closes the dialog.
 */
package com.fq.live.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fq.live.R
import com.fq.live.utils.visible

class ListSelectDialog(
    private val context: Context,
    private val dataList: List<Pair<String, String>>,
    private val selectIndex: Int? = null
) : BaseDialog(context, R.layout.dialog_list_select) {

    /**
     * Defaults to a no-op, so callers must assign it before a tap for the choice to be delivered.
     */
    var onClickItem: (index: Int, pair: Pair<String, String>) -> Unit = { _, _ -> }

    private val adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_list_select) {
        override fun convert(helper: BaseViewHolder, item: Pair<String, String>?) {

            helper.getView<TextView>(R.id.tv).apply {
                // A null selectIndex matches no position, so no row is highlighted. With
                // selectIndex 2, only the third row turns green.
                if (helper.adapterPosition == selectIndex) {
                    setTextColor(Color.parseColor("#00b68f"))
                } else {
                    setTextColor(Color.parseColor("#FF222222"))
                }
                text = item?.second
            }

            // The divider is hidden only on the first row, so lines appear between rows but not
            // above the top one.
            helper.getView<View>(R.id.view_line).visible(helper.adapterPosition != 0)
        }
    }

    override fun initView() = with(this) {
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter
        adapter.setNewData(dataList)
        rv.layoutManager = LinearLayoutManager(context)
        // Index i refers to adapter.data, which was filled from dataList, so the pair passed on is
        // the tapped row's item. The callback runs before the dialog closes.
        adapter.setOnItemClickListener { _, _, i ->
            onClickItem.invoke(i, adapter.data[i])
            dismiss()
        }
    }
}
