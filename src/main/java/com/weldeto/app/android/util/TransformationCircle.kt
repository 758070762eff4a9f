/*
 * A Coil transformation that crops the input to a centered circle whose diameter is the shorter
 * side of the input.
 */
package com.weldeto.app.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transform.Transformation

class TransformationCircle: Transformation {
    override val cacheKey: String
        get() = TransformationCircle::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val side = minOf(input.width, input.height)
        val radius = side / 2f
        val output = Bitmap.createBitmap(side, side, input.config)
        val canvas = Canvas(output)
        // The paint's opaque circle acts as a mask. Under SRC_IN, the next draw keeps source
        // pixels only where this circle was painted.
        canvas.drawCircle(radius, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // A 300x200 input gives side 200 and offsets of -50 and 0, which trims 50 px from the left
        // and right.
        canvas.drawBitmap(input, (side - input.width) / 2f, (side - input.height) / 2f, paint)
        return output
    }

    override fun equals(other: Any?): Boolean {
        // Every instance is equal and shares one cache key, since the transform takes no
        // parameters.
        return other is TransformationCircle
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "TransformationCircle()"
    }
}
