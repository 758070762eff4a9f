/*
 * A label node that may carry an image, a jump target and nested child labels.
 */
package com.weldeto.app.android.vo

data class LabelVo(
    val id: String,
    val label: String?,
    val picUrl: String?,
    val jump: JumpToVo?,
    val children: List<LabelVo>?,
)
