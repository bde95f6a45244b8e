/*
 * Holds the query state for a product search: the keyword, the shop ID, one active sort direction
 * and three page counters. Each switch method flips its own sort between desc and asc and clears
 * the other three sorts, so only one sort is ever set after a switch. It also resets every page
 * counter to 1, so the next request starts again from the first page.
 */
package com.evdavo.app.module.search.bean

import com.evdavo.app.config.AppConstant

class SearchBean {
    /**
     * name
     */
    var searchText: String? = null

    /**
     *  商城ID
     */
    var shopId: String

    /**
     * 综合排序 || desc 降序 asc 升序
     */
    var comprehensiveSort: String? = null

    /**
     * 上架时间 || desc 降序 asc 升序
     */
    var publishTimeSort: String? = null

    /**
     * 价格排序 || desc 降序 asc 升序
     */
    var priceSort: String? = null

    /**
     * 销量排序 || desc 降序 asc 升序
     */
    var salesSort: String? = null

    var row: Int = 0

    var page: Int = 0

    var searchWordPage: Int = 0

    var normalSearchPage: Int = 0

    /**
     * Starts with comprehensive sort descending, 10 rows and every counter on page 1.
     */
    init {
        this.shopId = AppConstant.SHOP_ID.toString()
        this.comprehensiveSort = "desc"
        row = 10
        page = 1
        searchWordPage = 1
        normalSearchPage = 1
    }

    fun switchComprehensiveSort() {
        // A null or asc value becomes desc and anything else becomes asc, so the first call after
        // init turns the default desc into asc.
        comprehensiveSort = if (comprehensiveSort == null || "asc" == comprehensiveSort) "desc" else "asc"
        publishTimeSort = null
        priceSort = null
        salesSort = null
        normalSearchPage = 1
        searchWordPage = 1
        page = 1
    }

    fun switchPublishTimeSort() {
        publishTimeSort = if (publishTimeSort == null || "asc" == publishTimeSort) "desc" else "asc"
        comprehensiveSort = null
        priceSort = null
        salesSort = null
        normalSearchPage = 1
        searchWordPage = 1
        page = 1
    }

    fun switchSalesSort() {
        comprehensiveSort = null
        publishTimeSort = null
        priceSort = null
        salesSort = if (salesSort == null || "asc" == salesSort) "desc" else "asc"
        normalSearchPage = 1
        searchWordPage = 1
        page = 1
    }

    fun switchPriceSort() {
        comprehensiveSort = null
        publishTimeSort = null
        salesSort = null
        priceSort = if (priceSort == null || "asc" == priceSort) "desc" else "asc"
        normalSearchPage = 1
        searchWordPage = 1
        page = 1
    }

}
