/*
 * Carries one search response: the goods matched by keyword plus the two page counters returned
 * with them.
 */
package com.evdavo.app.module.search.bean

import com.evdavo.app.model.bean.GoodInfoBean

class SearchNewBean {
    /**
     * 分页信息
     */
    var searchWordPage: Int = 0
    var normalSearchPage: Int = 0

    /**
     * 关键字搜索关联商品信息
     */
    var goodsList: List<GoodInfoBean>? = null
}
