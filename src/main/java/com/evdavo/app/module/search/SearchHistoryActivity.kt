/*
 * Shows the saved search keywords as tappable tags and lets the user search again or clear the
 * history. The list is read from SearchResultHelper on every onResume and after clearing, and
 * addTagList rebuilds the flow container from scratch each time. Tapping a tag or the search
 * button opens SearchResultActivity with that keyword.
 */
package com.evdavo.app.module.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.utils.ext.getTheActivity
import com.android.ext.app.utils.ext.Extend
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivitySearchHistoryBinding
import com.evdavo.app.module.search.helper.SearchResultHelper

/**
 * 搜索历史
 */
class SearchHistoryActivity : BizBasicActivity(R.layout.activity_search_history) {

    private val vb: ActivitySearchHistoryBinding by viewBinding()


    override fun initView() {
        Extend.click(vb.viewSearchLayout.ivBack) { finish() }
        Extend.click(vb.viewSearchLayout.btnSearch) { doSearchClick() }
        Extend.click(vb.btnClear) {
            SearchResultHelper.clear()
            addTagList(SearchResultHelper.getSearch())
        }
    }

    override fun initArguments() {
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume picks up keywords saved while another screen was on top.
        addTagList(SearchResultHelper.getSearch())
    }

    private fun addTagList(results: List<String>) {
        if (results.isEmpty()) {
            vb.flow.removeAllViews()
            vb.rlHistory.visibility = View.GONE
            return
        }
        vb.rlHistory.visibility = View.VISIBLE
        // Removing old tags first keeps repeated refreshes from duplicating entries.
        vb.flow.removeAllViews()

        results.forEach { result ->
            val tagView = LayoutInflater.from(getTheActivity()).inflate(R.layout.view_search_histroy_item, null)
            tagView.findViewById<TextView>(R.id.tv_title).text = result
            Extend.click(tagView.findViewById<TextView>(R.id.tv_title)) {
                SearchResultActivity.startAct(this.getTheActivity(), result)
            }
            vb.flow.addView(tagView)
        }
    }


    private fun doSearchClick() {
        // Trimming means input of only spaces starts no search.
        val keyword = vb.viewSearchLayout.tvInput.text.toString().trim()
        if (keyword.isNotEmpty()) {
            SearchResultActivity.startAct(getTheActivity(), keyword)
        }
    }
}
