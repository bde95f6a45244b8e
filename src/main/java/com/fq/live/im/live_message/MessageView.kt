/*
 * Shows chat entries in a RecyclerView through a quick adapter that colours each by kind: a pinned
 * entry all yellow, a notice translucent white, and a user message with only its name and colon in
 * light blue. addData checks whether the list sits at the bottom before inserting, then either
 * scrolls to the last entry or shows the more-messages button. That button scrolls down when
 * tapped and is also hidden by the scroll listener once nothing is left below, and by cleanData.
 */
package com.fq.live.im.live_message

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fq.live.R
import com.fq.live.bean.MessageBean

/**
 * The room's chat list: the pinned notice, viewers' messages and system notices, newest at the
 * bottom. While the list is scrolled up, new entries show the "new messages" button instead of
 * scrolling.
 */
class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val rv: RecyclerView
    private val tvMoreMsg: TextView
    private var onUserClick: (MessageBean) -> Unit = {}

    private val adapter = object : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.rl_view_message) {
        override fun convert(helper: BaseViewHolder, item: MessageBean) {
            helper.getView<TextView>(R.id.tv).text = when {
                item.isTop -> SpannableString(item.text ?: "").apply { color(this, 0, length, "#FFD66B") }
                item.isNotify -> SpannableString("${item.comeUserName ?: ""} ${item.text ?: ""}").apply {
                    color(this, 0, length, "#B3FFFFFF")
                }
                else -> {
                    // A null or empty nickname falls back to userId; the span covers name.length +
                    // 1 characters so the full-width colon is coloured too, e.g. "Tom" colours 4
                    // characters.
                    val name = item.nickName?.takeIf { it.isNotEmpty() } ?: item.userId
                    SpannableString("$name：${item.text ?: ""}").apply { color(this, 0, name.length + 1, "#8CE8FF") }
                }
            }
        }
    }

    init {
        inflate(context, R.layout.message_view, this)
        rv = findViewById(R.id.rl)
        tvMoreMsg = findViewById(R.id.tv_more_msg)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // Only ordinary user messages reach onUserClick; taps on pinned entries and notices do
            // nothing.
            if (!bean.isTop && !bean.isNotify) onUserClick(bean)
        }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means nothing is left below, so the user has
                // caught up.
                if (!recyclerView.canScrollVertically(1)) tvMoreMsg.visibility = View.GONE
            }
        })
        tvMoreMsg.setOnClickListener { scrollToLast() }
    }

    private fun color(text: SpannableString, start: Int, end: Int, color: String) {
        text.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The pinned notice goes first, everything else after the last entry.
     */
    fun addData(bean: MessageBean) {
        // Checked before inserting, since the new row itself would leave more to scroll below.
        val atBottom = !rv.canScrollVertically(1)
        if (bean.isTop) {
            // Pinned entries go straight into the adapter's list at index 0 and are announced with
            // notifyItemInserted, because adapter.addData appends at the end.
            adapter.data.add(0, bean)
            adapter.notifyItemInserted(0)
        } else {
            adapter.addData(bean)
        }
        if (atBottom) scrollToLast() else tvMoreMsg.visibility = View.VISIBLE
    }

    fun setSystemNotify(bean: MessageBean) {
        // Marks the bean itself, so convert styles it as a notice and item clicks skip it.
        bean.isNotify = true
        addData(bean)
    }

    fun cleanData() {
        adapter.setNewData(mutableListOf())
        tvMoreMsg.visibility = View.GONE
    }

    fun setOnUserClickListener(listener: (MessageBean) -> Unit) {
        onUserClick = listener
    }

    private fun scrollToLast() {
        tvMoreMsg.visibility = View.GONE
        // The guard skips scrolling on an empty list, where the last index would be -1.
        if (adapter.itemCount > 0) rv.scrollToPosition(adapter.itemCount - 1)
    }
}
