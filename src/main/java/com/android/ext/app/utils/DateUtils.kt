package com.android.ext.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 *@function Date 工具类
 */
object DateUtils{
    /**
     * 日期字符串转为 yyyy/MM/dd 格式
     */
    fun stampToTime(s:String):String {
        val simpleDateFormat= SimpleDateFormat("yyyy/MM/dd")
        // Date(String) parses with the legacy java.util.Date rules in the default time zone. Text
        // it cannot parse throws IllegalArgumentException.
        val date = Date(s)
        return simpleDateFormat.format(date)
    }

    /**
     * 毫秒时间戳转日期
     */
    fun timeStamp2Date(time:String):String?{
        // time must be epoch milliseconds. Non-numeric text throws NumberFormatException here,
        // outside the try.
        val millis = time.toLong()
        val format = SimpleDateFormat("yyyy/MM/dd")
        val string = format.format(millis)
        var date : String? = null
        try {
            val parse = format.parse(string)
            date = format.format(parse)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 毫秒时间戳转为 时间数组
     */
    fun timeStampLast(ms:Long):IntArray{
        // Returns [days, hours, minutes, seconds], and days is unbounded. Example: 90061000 ms
        // gives s=90061, mi=1501, h=25, d=1, so the result is [1, 1, 1, 1].
        val s=ms/1000
        val mi=s/60
        val h=mi/60
        val d=h/24
        val hours=(h%24).toInt()
        val minutes=(mi%60).toInt()
        val seconds=(s%60).toInt()
        return listOf(d.toInt(),hours,minutes,seconds).toIntArray()
    }
}
