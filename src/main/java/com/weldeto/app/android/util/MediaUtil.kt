/*
 * Reads a frame and video metadata from a media path with MediaMetadataRetriever. Each public call
 * opens its own retriever through getRetriever and releases it before returning, so no retriever
 * is shared between calls.
 */
package com.weldeto.app.android.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.weldeto.app.android.MainApplication

class MediaUtil {
    companion object {
        /**
         * The path is parsed as a Uri and resolved with the given context, which defaults to the
         * application context.
         */
        private fun getRetriever(path: String, context: Context = MainApplication.context): MediaMetadataRetriever {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(context, Uri.parse(path))
            return mmr
        }

        fun getThumb(path: String): Bitmap? {
            val mmr = getRetriever(path)
            // This may be null when no frame can be decoded.
            val frameAtTime = mmr.frameAtTime
            mmr.release()
            return frameAtTime
        }

        fun getVideoWH(path: String): Param {
            val mmr = getRetriever(path)
            // A missing key becomes 0, and a non-numeric value throws NumberFormatException.
            val w: Int = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val h: Int = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            mmr.release()
            return Param(w, h)
        }

        fun getVideoRotation(path: String): Int {
            val mmr = getRetriever(path)
            val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
            mmr.release()
            return rotation
        }
    }

    data class Param(val w: Int, val h: Int)
}
