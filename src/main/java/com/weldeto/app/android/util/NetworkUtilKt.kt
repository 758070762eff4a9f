/*
 * Loads remote images into Bitmaps. One function suspends on Coil's shared loader. The other
 * blocks while it chains two Glide loads, and the second load takes the circular avatar from the
 * first as its source.
 */
package com.weldeto.app.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

suspend fun Context.getImageBitmapByUrl(url: String): Bitmap {
    val loading = ImageRequest.Builder(this)
        .data(url)
        .allowHardware(false)
        .build()
    val rtn = Coil.imageLoader(this).execute(loading).drawable
    (rtn as BitmapDrawable).also {
        return it.bitmap
    }
}

fun Context.getImageForLiveMute(url: String, name: String, textSize: Float, avatarWidth: Int, avatarHeight: Int, width: Int, height: Int): Bitmap {
    // submit().get() blocks the calling thread until each load completes.
    val avatarBitmap = Glide.with(this)
        .asBitmap()
        .apply(
            RequestOptions()
                .override(avatarWidth, avatarHeight)
        )
        .load(url)
        .circleCrop()
        .submit()
        .get()
    return Glide.with(this)
        .asBitmap()
        .apply(
            RequestOptions()
                .override(width, height)
                .transform(BackgroundTransform(name, textSize))
        )
        .load(avatarBitmap)
        .submit()
        .get()
}
