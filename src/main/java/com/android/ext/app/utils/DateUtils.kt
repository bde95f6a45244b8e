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
    fun stampToTime(dateText:String):String {
        val simpleDateFormat= SimpleDateFormat("yyyy/MM/dd")
        // Date(String) parses with the legacy java.util.Date rules in the default time zone. Text
        // it cannot parse throws IllegalArgumentException.
        val date = Date(dateText)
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
        val formatted = format.format(millis)
        var date : String? = null
        try {
            val parsed = format.parse(formatted)
            date = format.format(parsed)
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
        // gives totalSeconds=90061, totalMinutes=1501, totalHours=25, days=1, so the result is
        // [1, 1, 1, 1].
        val totalSeconds=ms/1000
        val totalMinutes=totalSeconds/60
        val totalHours=totalMinutes/60
        val days=totalHours/24
        val hours=(totalHours%24).toInt()
        val minutes=(totalMinutes%60).toInt()
        val seconds=(totalSeconds%60).toInt()
        return listOf(days.toInt(),hours,minutes,seconds).toIntArray()
    }
}
