/*
 * Bitmap helpers: loading a string source into an ImageView with per-corner rounding through Coil,
 * stretching a bitmap to exact dimensions, measuring text bounds, and computing a fitted size from
 * floored ratios.
 */
package com.weldeto.app.android.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class BitmapUtil {
    companion object {
        /**
         * Width and height returned by calcNewWH.
         */
        data class RectWH(val w:Int,val h:Int)

        fun loadRoundImg(
            view: ImageView,
            str: String,
            topLeft: Float = 0F,
            topRight: Float = 0F,
            bottomLeft: Float = 0F,
            bottomRight: Float = 0F
        ) {
            /**
             * Radii go through ScreenUtil.dip2px before reaching Coil; a corner left at 0 stays
             * square.
             */
            val leftTop = ScreenUtil.dip2px(topLeft)

            val rightTop = ScreenUtil.dip2px(topRight)

            val leftBottom = ScreenUtil.dip2px(bottomLeft)

            val rightBottom = ScreenUtil.dip2px(bottomRight)

            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context).data(str).target(view).apply {
                transformations(
                    RoundedCornersTransformation(
                        leftTop, rightTop, leftBottom, rightBottom
                    )
                )
            }.build()
            /**
             * Loads asynchronously; the view set as target receives the rounded image when the
             * request completes.
             */
            imageLoader.enqueue(request)
        }

        /**
         * 缩放到指定宽高
         */

        fun scaleImage(bm:Bitmap?, newWidth:Int, newHeight:Int):Bitmap?{
            if (bm == null) return null

            // 获得Bitmap的高和宽
            val width = bm.width
            val height = bm.height

            // 计算缩放率
            val scaleWidth = newWidth.toFloat() / width
            // Each axis is scaled on its own, so the aspect ratio can change: 200x100 into 100x100
            // gives 0.5 and 1.0.
            val scaleHeight = newHeight.toFloat() / height

            // 创建操作图片的Matrix对象
            val matrix = Matrix()

            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight) // 得到新的图片
            val newBm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
            return newBm
        }


        /**
         * Bounds are relative to the baseline, so top is usually negative; a null str throws at
         * the !!.
         */
        fun getTextRect(paint: Paint, str: String?): Rect {
            val rect = Rect()
            paint.getTextBounds(str!!, 0, str.length, rect)
            return rect
        }

        /**
         * Divides to one decimal, rounding down; when that gives zero it falls back to one
         * significant digit, so 5/100 yields 0.05 rather than 0.0. A zero b throws
         * ArithmeticException.
         */
        private fun floorRatio(a: BigDecimal, b: BigDecimal): BigDecimal {
            val r = a.divide(b, 1, RoundingMode.FLOOR)
            return if (r.signum() == 0) a.divide(b, MathContext(1, RoundingMode.FLOOR)) else r
        }

        fun calcNewWH(width: Int, height: Int, newW: Int, newH: Int): RectWH {
            val bdWidth = BigDecimal(width)
            val bdHeight = BigDecimal(height)
            val bdNewW = BigDecimal(newW)
            val bdNewH = BigDecimal(newH)
            // Each ratio is floored to one decimal (or to one significant digit when below 0.1) and
            // the smaller one is kept, so the result fits both limits; e.g. 300x200 into 100x100
            // gives 0.3 and 0.5, so 0.3.
            val min = floorRatio(bdNewW, bdWidth).min(floorRatio(bdNewH, bdHeight))
            // Both sides use the same ratio and are rounded up: 300x200 at 0.3 becomes 90x60.
            // Ratios above 1 enlarge, e.g. 100x100 into 300x200 gives 200x200.
            return RectWH(min.multiply(BigDecimal(width)).setScale(0,RoundingMode.CEILING).toInt(),min.multiply(BigDecimal(height)).setScale(0,RoundingMode.CEILING).toInt())
        }

    }
}
