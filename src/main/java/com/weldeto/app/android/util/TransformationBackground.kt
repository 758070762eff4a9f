/*
 * A Coil transformation that places the input bitmap on a black canvas of fixed width and height,
 * with an optional name drawn in white below it. The avatar and the text are centered together
 * vertically, and the avatar is centered horizontally. The requested Size is ignored, so the
 * output size comes only from the constructor.
 */
package com.weldeto.app.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transform.Transformation

class TransformationBackground(val width: Int, val height: Int, val textSize: Float, val name: String): Transformation {
    override val cacheKey: String
        get() = "${TransformationBackground::class.java.name}-$width-$height-$textSize-$name"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            textAlign = Paint.Align.CENTER
            this.textSize = this@TransformationBackground.textSize
        }
        val output = Bitmap.createBitmap(this.width, this.height, input.config)
        val canvas = Canvas(output)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawColor(Color.parseColor("#000000"), PorterDuff.Mode.SRC_OVER)
        val bounds = BitmapUtil.getTextRect(paint, name)
        // Reserve room below the avatar for the name text
        val h = input.height.let {
            // The avatar height, the text height and a 5 px gap together form the block that is
            // centered. An empty name centers the avatar alone.
            if (name.isNotEmpty()) it + bounds.height() + 5 else it
        }
        // For example, a 200x200 canvas with a 100x100 input and text 20 px high gives h 125, top
        // 37.5 and left 50.
        val top = (canvas.height - h) / 2f
        val left = (canvas.width - input.width) / 2f
        canvas.drawBitmap(input, left, top, paint)
        name.let {
            if(it.isNotEmpty()) {
                val textPaint = TextPaint()
                textPaint.apply {
                    color = Color.WHITE
                    style = Paint.Style.FILL
                    this.textSize = this@TransformationBackground.textSize
                }
                // Continuing that example, the top of the text layout moves to 37.5 + 100 + 20 + 5
                // = 162.5.
                canvas.translate(0f, top + input.height + bounds.height() + 5f)
                // The layout spans the full canvas width, so centered text wraps within it.
                val sl = StaticLayout.Builder.obtain(it, 0, it.length, textPaint,
                    canvas.width
                )
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                sl.build().draw(canvas)
            }
        }
        return output
    }

    override fun equals(other: Any?) =
        other is TransformationBackground && width == other.width && height == other.height &&
            textSize == other.textSize && name == other.name

    /**
     * Hashing by class alone stays consistent with equals, because equal instances share a class.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "TransformationBackground()"

}
