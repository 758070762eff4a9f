/*
 * Implements the picture selector's CompressFileEngine by hand. onStartCompress runs each Uri
 * through compress and reports, keyed by the Uri string, either a new JPEG path or null, which
 * means keep the original. compress skips GIFs, http URLs and small files, reads only the bounds,
 * picks a power-of-two sample so the longer side ends at or below MAX_SIDE, then decodes and
 * writes the JPEG into the cache folder.
 */
package com.weldeto.app.android.util.pictureSelector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File
import java.io.FileOutputStream

/** Files up to this size (KB) are sent as they are. */
private const val IGNORE_KB = 100
/** The longer side of a compressed picture is at most this many px. */
private const val MAX_SIDE = 1280
private const val QUALITY = 80

/**
 * PictureSelector 压缩引擎：大于 100KB 的静态图缩到长边不超过 1280 像素，
 * 以 JPEG 存到缓存目录；GIF、小图和读不出的图原样返回(压缩路径为 null)。
 */
class LubanCompress private constructor() : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        source.forEachIndexed { i, uri ->
            val key = uri.toString()
            // A failure on one picture only gives null for that key, and the rest of the batch
            // still gets its callbacks.
            val out = try {
                compress(context, uri, i)
            } catch (e: Exception) {
                null
            }
            call?.onCallback(key, out)
        }
    }

    private fun compress(context: Context, uri: Uri, index: Int): String? {
        val path = uri.toString()
        if (PictureMimeType.isUrlHasGif(path) || PictureMimeType.isHasHttp(path)) return null
        val resolver = context.contentResolver
        // An unknown size (-1) or a missing descriptor gives -1, which lies outside 0..102400, so
        // such files are compressed rather than skipped.
        val length = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        if (length in 0..(IGNORE_KB * 1024L)) return null

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        var sample = 1
        // For 4000×3000, 4000 > 1280 gives a sample of 2, then 2000 > 1280 gives 4, and 1000 stops
        // the loop, so the picture decodes at about 1000×750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return null

        val dir = File(context.cacheDir, "luban_compress").apply { mkdirs() }
        // The batch index keeps names apart when several pictures are written in the same
        // millisecond.
        val file = File(dir, "${System.currentTimeMillis()}_$index.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return file.absolutePath
    }

    companion object {
        private val instance by lazy { LubanCompress() }

        fun createCompress(): LubanCompress = instance
    }
}
