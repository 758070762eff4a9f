/*
 * Pairs an InfoVo with liveTime and report fields; only isChosen is var, so it can change after
 * construction.
 */
package com.weldeto.app.android.vo.live

import com.weldeto.app.android.vo.InfoVo

data class LiveDialogVo constructor(
    val info: InfoVo,
    val liveTime: Long,
    val hasReport: Boolean = false,
    val reportStatus: Int = -1,
    val reportUrl: String = "",
    var isChosen: Boolean = false
)
