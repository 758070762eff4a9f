/*
 * Splits chat messages into time-labelled groups: a message joins the neighbouring group when it
 * lies within five minutes of it, and otherwise starts a new group. The lists are mutated in
 * place: addNew appends newer messages, and addBefore prepends older ones. The label is a time of
 * day when isLive is true, or month, day and time otherwise, and changeTime refreshes it.
 */
package com.weldeto.app.android.bean.im

import com.weldeto.app.android.util.DateUtil

private const val FORMATTER = "HH:mm:ss"
private const val FORMATTER2 = "MM月dd日 HH:mm"
/**
 * Five minutes in milliseconds, 300000.
 */
private const val UNION_DURATION = 1000L * 60 * 5

data class ImMsgGroupBean(
        var time: Long,
        var timeStr: String,
        var dataList: MutableList<ImMsgBean>,
        val isLive: Boolean = true
) {

    constructor(time: Long, isLive: Boolean): this(
            time,
            DateUtil.trans2String(time, findFormatter(isLive)),
            mutableListOf(),
            isLive
    )

    companion object {
        fun clearIsAtMe(list: MutableList<ImMsgGroupBean>) {
            // Only the first flagged message across all groups is cleared
            outer@ for( e in list) {
                for(ee in e.dataList) {
                    if(ee.isAtMe) {
                        ee.isAtMe = false
                        break@outer
                    }
                }
            }
        }
        // A new at-me flag survives only when no message in the list already carries one. A last
        // message at 10:00:00 groups with a new one at 10:04:59, while 10:05:01 opens a new group.
        fun addNew(bean: ImMsgBean, list: MutableList<ImMsgGroupBean>, isLive: Boolean) {
            if( bean.isAtMe ) {
                val hasAtMe = list.any {
                    it.dataList.any {
                        it.isAtMe
                    }
                }
                bean.isAtMe = hasAtMe == false
            }
            if(list.size == 0) {
                list.add(ImMsgGroupBean(bean.time, isLive!!))
            }
            if(list[list.size - 1].dataList.size == 0) {
                list[list.size - 1].dataList.add(bean)
            }
            else {
                val lastData = list[list.size - 1].dataList
                if(canGroup( bean.time, lastData[lastData.size - 1].time ) ) {
                    lastData.add(bean)
                } else {
                    list.add(ImMsgGroupBean(bean.time, isLive))
                    list[list.size - 1].dataList.add(bean)
                }
            }
        }
        // The comparison uses the first group's time, which tracks its earliest message. A group
        // at 10:00 accepting a 09:56 message moves its time and label to 09:56.
        fun addBefore(bean: ImMsgBean, list: MutableList<ImMsgGroupBean>, isLive: Boolean) {
            if(list.size == 0) {
                list.add(ImMsgGroupBean(bean.time, isLive!!))
            }
            if( canGroup(list[0].time, bean.time) ) {
                list[0].changeTime(bean.time)
            } else {
                list.add(0, ImMsgGroupBean(bean.time, isLive))
            }
            list[0].dataList.add(0, bean)
        }
        // The difference is not absolute, so any negative result also counts as groupable.
        fun canGroup(tAfter: Long, tBefore: Long): Boolean {
            return tAfter - tBefore <= UNION_DURATION
        }

        fun findFormatter(isLive: Boolean): String {
            return if(isLive) FORMATTER else FORMATTER2
        }
    }

    /**
     * Reuses this group's own isLive to pick the format.
     */
    fun changeTime(newTime: Long) {
        time = newTime
        timeStr = DateUtil.trans2String(time, findFormatter(isLive))
    }

}
