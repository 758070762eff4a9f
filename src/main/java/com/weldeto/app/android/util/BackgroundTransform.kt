/*
 * Glide transformation that paints the loaded image at its own size, centred horizontally on a
 * black canvas of the target size, with the name drawn below it. The image and the text are
 * centred vertically as one block.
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
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BackgroundTransform(private val name: String, private val textSize: Float) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize

        // The pooled bitmap may hold old pixels; the black fill below covers the whole canvas
        // before anything else is drawn.
        val bitmap: Bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawColor(Color.parseColor("#000000"), PorterDuff.Mode.SRC_OVER)

        // Measured with the same text size as the text drawn later, so the block height matches
        // it.
        var r = BitmapUtil.getTextRect(paint,name)

        // A 5 px gap separates image and text; e.g. height 400, image 200 and text 30 give 235, so
        // top is 82.5.
        val contentHeight = if(name.isNotEmpty()) toTransform.height + r.height() + 5 else toTransform.height
        val top = (height - contentHeight)/2F

        // No scaling: the parts of an image larger than the target fall outside the canvas.
        canvas.drawBitmap(toTransform, (width-toTransform.width)/2F, top,paint)

        if(name.isNotEmpty()) {
            val textPaint = TextPaint()
            textPaint.color = Color.WHITE
            textPaint.style = Paint.Style.FILL

            textPaint.textSize = textSize
            // Moves the origin past the image, the text-rect height and the gap; with the numbers
            // above, the layout's top sits at 317.5.
            canvas.translate(0f, top+ toTransform.height+ r.height()+5f)
            // The layout spans the full width, so long names wrap and each line is centred.
            val staticLayout = StaticLayout.Builder.obtain(name, 0, name.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
            staticLayout.draw(canvas)
        }

        return bitmap
    }

    /**
     * The name and the text size are written to the digest, so they take part in the
     * cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BackgroundTransform|$textSize|$name".toByteArray(Charsets.UTF_8))
    }
}
