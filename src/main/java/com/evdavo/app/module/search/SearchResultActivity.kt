/*
 * Shows paged goods search results for a keyword, with four sort tabs. The keyword comes in
 * through the intent that startAct builds and is stored in searchBean. That bean is shared state:
 * it carries the text, the sort directions and the page counters into every
 * GoodServiceModel.reqSearchGoodList call. A tab click changes the sort in the bean, then
 * onTabClick redraws the tab indicators and reloads. Each response writes the server's page
 * positions back into the bean, so the next load-more request continues from where the last one
 * stopped.
 */
package com.evdavo.app.module.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.Extend
import com.android.ext.app.utils.ext.getTheActivity
import com.android.ext.app.ui.kit.ext.setDrawable
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivitySearchResultBinding
import com.evdavo.app.databinding.ViewSearchResultFilterItemBinding
import com.evdavo.app.model.GoodServiceModel
import com.evdavo.app.module.recommend.adapter.HomeGoodsListAdapter
import com.evdavo.app.module.search.bean.SearchBean
import com.evdavo.app.module.search.bean.SearchNewBean
import com.evdavo.app.module.search.helper.SearchResultHelper

class SearchResultActivity : BizBasicActivity(R.layout.activity_search_result) {
    private val TAG = SearchResultActivity::class.java.simpleName

    //0. 综合，1.按时间新品，2.按销量，3.按价格
    private var searchType = 0

    private val vb: ActivitySearchResultBinding by viewBinding(CreateMethod.BIND)

    /**
     * Read by every request and updated in onSuccess: holds the keyword, the sort directions and
     * three separate page counters.
     */
    val searchBean = SearchBean()

    private val adapter by lazy {
        HomeGoodsListAdapter(getTheActivity())
    }

    /**
     * Reads the "keyword" extra that startAct puts in, and passes it to
     * SearchResultHelper.putSearch before any request runs.
     */
    override fun initArguments() {
        val keyword = intent.getStringExtra("keyword")
        searchBean.searchText = keyword
        SearchResultHelper.putSearch(keyword)
    }

    override fun initView() {
        vb.viewSearchLayout.tvInput.setText(searchBean.searchText)
        Extend.click(vb.viewSearchLayout.ivBack) { finish() }
        // Input that is empty after trimming is ignored. All three counters are reset to 1 so
        // onSuccess replaces the list instead of appending. The current tab is then rerun without
        // calling any switch method, so the sort direction stays as it was.
        Extend.click(vb.viewSearchLayout.btnSearch) {
            val keyword = vb.viewSearchLayout.tvInput.text.toString().trim()
            if (keyword.isEmpty()) return@click
            searchBean.searchText = keyword
            searchBean.normalSearchPage = 1
            searchBean.searchWordPage = 1
            searchBean.page = 1
            onTabClick(searchType)
        }
        vb.recyclerView.setLayoutStaggeredGrid(2)
        vb.recyclerView.adapter = adapter
        // Load-more starts off; onSuccess turns it on only when a response fills a whole page of
        // searchBean.row items.
        vb.smartRefreshLayout.setEnableLoadMore(false)
        vb.smartRefreshLayout.setOnLoadMoreListener { searchNewResult() }
        initTab()
    }

    private fun initTab() {
        val tabTitle = listOf<String>("综合", "新品", "销量", "价格")

        // Tabs are added in title order, so child index i in llTab equals the tab index that
        // onTabClick and the click lambda rely on.
        for (i in tabTitle.indices) {
            val title = tabTitle[i]
            val vbItem = ViewSearchResultFilterItemBinding.inflate(layoutInflater)
            vbItem.tvTab.text = title

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(getTheActivity(), 44f),
                1f
            )

            vb.llTab.addView(vbItem.root, params)

            Extend.click(vbItem.root) {

                if (i == 0) {
                    searchBean.switchComprehensiveSort()
                }

                if (i == 1) {
                    searchBean.switchPublishTimeSort()
                }

                if (i == 2) {
                    searchBean.switchSalesSort()
                }

                if (i == 3) {
                    searchBean.switchPriceSort()
                }

                onTabClick(i)
            }

        }

        // Initial load for the first tab; switchComprehensiveSort is not called here, only on a
        // click.
        onTabClick(0)
    }

    /**
     * Rebinding each llTab child works because every child is the root of a
     * ViewSearchResultFilterItemBinding. The underline is shown only on the selected index.
     * Indices 2 and 3 get their sort icons from salesSort and priceSort.
     */
    fun onTabClick(index: Int) {

        searchType = index

        val childCount = vb.llTab.childCount
        for (i in 0 until childCount) {
            val view = vb.llTab.getChildAt(i)
            val vbItem = ViewSearchResultFilterItemBinding.bind(view)

            vbItem.viewBottom.visibility = if (index == i) View.VISIBLE else View.GONE

            if (i == 2) {
                fillTextViewDrawable(vbItem.tvTab, searchBean.salesSort)
            }

            if (i == 3) {
                fillTextViewDrawable(vbItem.tvTab, searchBean.priceSort)
            }

        }

        vb.commonRefreshStateView.showLoadingView()

        searchNewResult()

    }


    /**
     * A null sort gets the neutral icon. "asc" and "desc" each get the drawable written below. Any
     * other string leaves the previous drawable in place.
     */
    private fun fillTextViewDrawable(tvTab: TextView, sort: String?) {
        tvTab.compoundDrawablePadding = DisplayUtils.dip2px(getTheActivity(), 3f)

        if (sort == null) {

            tvTab.setDrawable(0, 0, R.drawable.ic_search_result_normal, 0)
        } else if (sort == "asc") {
            tvTab.setDrawable(0, 0, R.drawable.ic_search_result_desc, 0)

        } else if (sort == "desc") {
            tvTab.setDrawable(0, 0, R.drawable.ic_search_result_asc, 0)
        }

    }

    private fun searchNewResult() {
        // With no keyword, no request is sent and no callback runs.
        if (searchBean.searchText.isNullOrEmpty()) {
            return
        }

        SearchResultHelper.putSearch(searchBean.searchText)

        GoodServiceModel.reqSearchGoodList(searchBean, object : HttpResultCallback<SearchNewBean> {
            override fun onSuccess(data: SearchNewBean?) {
                vb.smartRefreshLayout.finishRefresh()
                vb.smartRefreshLayout.finishLoadMore()

                if (data != null) {
                    // With page 1 the list is replaced; otherwise the new goods are appended to
                    // what is already shown.
                    if (searchBean.normalSearchPage == 1) {
                        adapter.setNewData(data.goodsList)
                    } else {
                        adapter.addData(data.goodsList!!)
                    }

                    // These counters come from the server. For example, with row 20, a response of
                    // 20 goods enables load-more, while 12 goods disables it.
                    searchBean.normalSearchPage = data.normalSearchPage
                    searchBean.searchWordPage = data.searchWordPage

                    vb.smartRefreshLayout.setEnableLoadMore(data.goodsList?.size == searchBean.row)
                }

                vb.commonRefreshStateView.hide()

                if (data != null) {
                    // The empty message appears only for an empty first page; its retry reruns the
                    // search with the same bean.
                    if (data.goodsList?.isEmpty() == true && searchBean.page == 1) {
                        vb.commonRefreshStateView.setEmptyState("抱歉~未找到相关商品") {
                            searchNewResult()
                        }
                    }
                }

                if (data != null) {
                    if (data.goodsList?.isNotEmpty() == true) {
                        // page grows only after a full page. Here it is used only for the
                        // empty-first-page check above.
                        if (data.goodsList?.size == searchBean.row) {
                            searchBean.page++
                        }

                    }
                }


            }

            // Both failure paths stop the refresh and load-more spinners before showing a state
            // view whose retry repeats the search.
            override fun onFail(httpCode: Int, httpError: HttpError<SearchNewBean>) {
                vb.smartRefreshLayout.finishRefresh()
                vb.smartRefreshLayout.finishLoadMore()
                vb.commonRefreshStateView.hide()
                vb.commonRefreshStateView.setEmptyState("抱歉~未找到相关商品") {
                    searchNewResult()
                }
            }

            override fun onNetworkError() {
                vb.smartRefreshLayout.finishRefresh()
                vb.smartRefreshLayout.finishLoadMore()
                vb.commonRefreshStateView.hide()
                vb.commonRefreshStateView.setNetworkState {
                    searchNewResult()
                }
            }
        })
    }

    companion object {
        /**
         * Puts the keyword under "keyword", the key initArguments reads.
         */
        fun startAct(context: Context, keyword: String) {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("keyword", keyword)
            Extend.startAct(context, intent)
        }
    }

}
