/*
 * Holds a typed item with an id, a display name and an image URL.
 */
package com.weldeto.app.android.vo

data class InfoVo(
    val type: Int,
    val id: String,
    val name: String,
    val imageUrl: String,
)
