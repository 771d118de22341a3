/*
 * Turns a past time into a short Chinese relative label such as minutes, hours or days ago:
 * getTime parses a "yyyy-MM-dd HH:mm" string to epoch millis, and getRecentTimeSpanByNow compares
 * that value with the current clock using the millisecond constants.
 */
package com.wellatix.app.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatUtils {
    const val MSEC = 1
    const val SEC = 1000
    const val MIN = 60000
    const val HOUR = 3600000
    const val DAY = 86400000
    /**
     * A month is taken as 30 days and a year as 12 such months (360 days), so long spans are
     * approximate.
     */
    const val MONTH = 2592000000L
    const val YEAR = 31104000000L
    fun getTime(createTime: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        Log.d("time", sdf.parse(createTime)!!.time.toString())
        return getRecentTimeSpanByNow(sdf.parse(createTime)!!.time)
    }


    fun getRecentTimeSpanByNow(millis: Long): String {
        val span = System.currentTimeMillis() - millis
        var text = "刚刚"
        if (span < 1000) {
            text = "刚刚"
        } else if (span < MIN) {
            text = "刚刚"
        } else if (span < HOUR) {
            // Integer division truncates, e.g. a 150-minute span falls below DAY and 9,000,000 /
            // 3,600,000 gives "2小时前".
            text = String.format(Locale.getDefault(), "%d分钟前", span / MIN)
        } else if (span < DAY) {
            text = String.format(Locale.getDefault(), "%d小时前", span / HOUR)
        } else if (span < MONTH) {
            text = String.format(Locale.getDefault(), "%d天前", span / DAY)
        } else if (span < YEAR) {
            text = String.format(Locale.getDefault(), "%d月前", span / MONTH)
        } else if (span > YEAR) {
            text = String.format(Locale.getDefault(), "%d年前", span / YEAR)
        } else {
            text = String.format("%tF", millis)
        }
        return text
    }



}
