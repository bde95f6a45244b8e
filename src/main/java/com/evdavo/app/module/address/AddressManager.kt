/*
 * Loads a province and city tree from a bundled JSON asset, groups entries under the first pinyin
 * letter of their titles and delivers the result to a listener on the main thread. loadAddressJson
 * reads and parses the asset on a worker thread, then swaps the shared addressList on the main
 * thread before running its callback. The two loadSort methods chain onto that callback, build a
 * TreeMap of letter to entries, flatten it in key order and call onCityChange. getPinYin supplies
 * the index letters.
 */
package com.evdavo.app.module.address

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.android.ext.app.basic.ui.UIHelper
import com.evdavo.app.module.address.model.DBAddressInfo
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.TreeMap
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object AddressManager {

    /**
     * Shared parsed top-level entries; empty until a loadAddressJson callback has replaced it on
     * the main thread.
     */
    var addressList = arrayListOf<DBAddressInfo>()

    fun loadAddressJson(context: Context, runnable: Runnable?) {
        Thread {
            // Runs on the worker thread, so asset reading and JSON parsing stay off the UI thread.
            val addressInputStream: InputStream = context.resources.assets.open("area_info.json")
            val dbAddressList =
                JSON.parseArray(getStringByInputStream(addressInputStream), DBAddressInfo::class.java) as ArrayList

            // The new list is assigned and the callback run on the main thread, so the callback
            // sees the freshly loaded list.
            Handler(Looper.getMainLooper()).post {
                synchronized(this) {
                    addressList = dbAddressList
                    runnable?.run()
                }
            }
        }.start()
    }

    fun loadSortProvinceList(context: Context, onAddressCityListener: OnAddressCityListener) {
        loadAddressJson(context, Runnable {
        Thread {
            // TreeMap keeps letter keys in ascending order, so flattening its values yields
            // entries grouped alphabetically.
            val map: TreeMap<String, ArrayList<DBAddressInfo>> = TreeMap()
            sortAddressList(addressList, map)
            synchronized(this) {
                UIHelper.runOnUiThread {
                    var infoList = ArrayList<DBAddressInfo>()
                    val indexSet: Set<String> = map.keys
                    // Concatenates the groups in key order, giving the flat list that matches the
                    // map for the listener.
                    for (indexStr in indexSet) {
                        val addressOneList = map[indexStr]
                        infoList.addAll(addressOneList!!)
                    }
                    onAddressCityListener.onCityChange(map, infoList)
                }
            }
        }.start() })
    }

    fun loadSortCityList(context: Context, onAddressCityListener: OnAddressCityListener) {
        loadAddressJson(context, Runnable {
            Thread {
        loadAddressJson(context, Runnable {
            val map: TreeMap<String, ArrayList<DBAddressInfo>> =
                TreeMap<String, ArrayList<DBAddressInfo>>()
            var infoList = ArrayList<DBAddressInfo>()
            // Only the children of each top-level entry are indexed, and all of them share one
            // map, so a letter group can mix cities from several provinces.
            for (db in addressList) {
                db.children?.let { sortAddressList(it, map) }
            }

            val indexSet: Set<String> = map.keys
            for (indexStr in indexSet) {
                val addressOneList = map[indexStr]
                infoList.addAll(addressOneList!!)
            }
            synchronized(this) {
                UIHelper.runOnUiThread {
                    onAddressCityListener.onCityChange(map, infoList)
                }
            }
        })
            }.start()
        })
    }

    /**
     * Synchronous variant for a list the caller already holds; the listener is called on the
     * caller's thread.
     */
    fun sortAddressList(
        addressInfo: List<DBAddressInfo>,
        onAddressCityListener: OnAddressCityListener
    ) {
        val map: TreeMap<String, ArrayList<DBAddressInfo>> = TreeMap()
        sortAddressList(addressInfo, map)
        var infoList = ArrayList<DBAddressInfo>()
        val indexSet: Set<String> = map.keys
        for (indexStr in indexSet) {
            val addressOneList = map[indexStr]
            infoList.addAll(addressOneList!!)
        }
        onAddressCityListener.onCityChange(map, infoList)
    }

    /**
     * Fills the given map in place and also returns it, so callers can pass a shared map across
     * several calls.
     */
    fun sortAddressList(
        addressInfos: List<DBAddressInfo>,
        map: TreeMap<String, ArrayList<DBAddressInfo>>
    ): TreeMap<String, ArrayList<DBAddressInfo>> {
        for (dbAddr in addressInfos) {
            var pinyin = ""
            try {
                pinyin = getPinYin(dbAddr.title!!)
                // The first character is a polyphone, so the index letter is fixed here
                if (dbAddr.title == "重庆市") {
                    pinyin = "cqs"
                }
                // Keep only the first letter as the index
                pinyin = pinyin.split("")[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }

            dbAddr.indexStr = pinyin
            if (map.containsKey(pinyin)) {
                map[pinyin]?.add(dbAddr)
            } else {
                val list: ArrayList<DBAddressInfo> = ArrayList<DBAddressInfo>()
                // Only the entry that creates a letter group is marked as head; later entries with
                // the same letter are appended without the flag.
                dbAddr.isHead = true
                list.add(dbAddr)
                map[pinyin] = list
            }
        }
        return map
    }


    /**
     * Linear search over the top-level entries only; returns an empty string when nothing is
     * loaded or no title matches.
     */
    fun findProvinceKey(province: String): String {
        if (addressList.isNotEmpty()) {
            for (db in addressList) {
                if (db.title.contentEquals(province)) {
                    return db.key.toString()
                }
            }
        }
        return ""
    }

    fun getPinYin(chinese: String): String {
        val pinyinSb = StringBuffer()
        val arr = chinese.toCharArray().toList()
        val defaultFormat = HanyuPinyinOutputFormat()
        defaultFormat.caseType = HanyuPinyinCaseType.LOWERCASE
        defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
        for (i in arr.indices) {
            // Characters above 128 are treated as Chinese and replaced by the first letter of
            // their first reading; characters with no reading add nothing.
            if (arr[i].toInt() > 128) {
                try {
                    val readings: Array<String>? =
                        PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat)
                    if (readings != null) {
                        pinyinSb.append(readings[0][0])
                    }
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                }
            } else {
                pinyinSb.append(arr[i])
            }
        }
        // Removes every non-word character, such as spaces or punctuation, so only letters, digits
        // and underscores remain.
        return Regex("\\W").replace(pinyinSb.toString(), "").trim()
    }

    private fun getStringByInputStream(inputStream: InputStream): String {
        val outputStream = ByteArrayOutputStream()
        try {
            val buffer = ByteArray(1024)
            var len = -1
            // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            inputStream.close()
            // Decodes the collected bytes with the platform default charset.
            return outputStream.toString()
        } catch (e: Exception) {
            try {
                inputStream.close()
                outputStream.close()
            } catch (e: Exception) {
            }
        }
        // Reached only after a read failure, returning whatever bytes were collected before it.
        return outputStream.toString()
    }

    /**
     * Receives the letter-to-entries map together with the same entries flattened in key order.
     */
    interface OnAddressCityListener {
        fun onCityChange(
            map: TreeMap<String, ArrayList<DBAddressInfo>>,
            addressInfo: java.util.ArrayList<DBAddressInfo>
        )
    }

}
