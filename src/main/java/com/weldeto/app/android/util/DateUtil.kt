/*
 * Converts between epoch milliseconds and date text in the default locale and time zone, and names
 * a date's weekday with a caller-chosen prefix.
 */
package com.weldeto.app.android.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtil {
    companion object {
        /**
         * 将时间戳转为字符串
         */
        fun trans2String(time: Long, format: String): String {
            var re_StrTime: String? = null
            // A new formatter per call, because SimpleDateFormat keeps internal state and is not
            // thread-safe.
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            // format(Object) takes the Long as epoch milliseconds.
            re_StrTime = sdf.format(time)
            return re_StrTime
        }

        fun trans2String(time: Long): String {
            var re_StrTime: String? = null
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            re_StrTime = sdf.format(time)
            return re_StrTime
        }

        fun trans2stamp(date: String): Long {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val pos = ParsePosition(0)
            // This parse overload returns null on bad input instead of throwing, so the !! turns a
            // failed parse into a NullPointerException; any text after the pattern is ignored.
            val strtodate = simpleDateFormat.parse(date, pos)
            return strtodate!!.time
        }

        fun getWeekDay(time: Long?,format:String = "周"): String {
            // A null time reaches the Date overload as null and yields an empty string.
            return getWeekDay(if(time != null) Date(time) else null, format)
        }

        /**
         * 判断星期
         */
        fun getWeekDay(date: Date?,format:String = "周"): String {
            if(date == null){
                return ""
            }
            val weeks = arrayOf(format + "日", format + "一", format + "二", format + "三", format + "四", format + "五", format + "六")
            val calendar = Calendar.getInstance()
            calendar.time = date
            //获取指定日期转换成星期几
            var week_index = calendar.get(Calendar.DAY_OF_WEEK) - 1
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, matching the array that starts at 日; Monday
            // gives 2-1=1, so "周一", or "星期一" with the prefix "星期".
            if (week_index < 0) {
                week_index = 0
            }
            return weeks[week_index]
        }
    }


}
