/*
 * Implements the picture selector's ImageEngine with Coil. Every load returns early when
 * ActivityCompatHelper.assertValidRequest rejects the context, and otherwise hands the URL to
 * Coil's ImageView.load extension. Album covers are decoded at 180×180 and grid cells at 200×200,
 * both scaled to fill. Plain loads use the caller's bounds or none. Every caller shares the one
 * instance that createEngine returns.
 */
package com.weldeto.app.android.util.pictureSelector

import android.content.Context
import android.widget.ImageView

import coil.load
import coil.size.Scale

import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector 图片加载引擎，用 Coil 加载相册里的图片
 */
class CoilEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        imageView.load(url) {
            size(maxWidth, maxHeight)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        imageView.load(url) {
            size(180, 180)
            scale(Scale.FILL)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        imageView.load(url) {
            size(200, 200)
            scale(Scale.FILL)
        }
    }

    // Coil 请求跟随 View 生命周期，无需暂停或恢复
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    companion object {
        /**
         * The lazy delegate builds the engine on first use and is synchronized by default, so
         * concurrent callers still get the same object.
         */
        private val instance by lazy { CoilEngine() }

        fun createEngine(): CoilEngine = instance
    }
}
