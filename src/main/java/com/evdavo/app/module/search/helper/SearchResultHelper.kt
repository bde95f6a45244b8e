/*
 * Keeps a keyword search history as a JSON array string stored through SPUtils under one key.
 * putSearch reads the current list, moves the keyword to the front and writes the list back, and
 * clear stores an empty string.
 */
package com.evdavo.app.module.search.helper

import com.alibaba.fastjson.JSON
import com.android.ext.app.utils.SPUtils

object SearchResultHelper {

    private const val SP_KEY_SEARCH_RESULT = "SP_KEY_SEARCH_RESULT"

    /**
     * Returns the stored keywords, newest first, at most 10 of them.
     */
    fun getSearch(): ArrayList<String> {
        var result = ArrayList<String>()
        val list: MutableList<String>? = JSON.parseArray(
            SPUtils[SP_KEY_SEARCH_RESULT, ""] as String,
            String::class.java
        )
        // The is-check also skips a null parse result, so the list stays empty.
        if (list is MutableList<String>) {
            result.addAll(list)
        }
        // Reading keeps only the first 10, so an 11th entry written by putSearch is dropped on the
        // next read.
        if (result.size > 10) {
            result = ArrayList(result.subList(0, 10))
        }
        return result
    }

    fun putSearch(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        val array = getSearch().apply {
            // Removing first stops a repeated keyword from appearing twice; it moves to index 0
            // instead.
            remove(keyword)
            add(0, keyword)
        }

        val json = JSON.toJSONString(array)
        SPUtils.put(SP_KEY_SEARCH_RESULT, json)
    }

    fun clear() {
        SPUtils.put(SP_KEY_SEARCH_RESULT, "")
    }

}
