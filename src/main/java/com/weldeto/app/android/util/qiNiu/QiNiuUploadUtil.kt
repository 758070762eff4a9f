/*
 * Uploads a local file to Qiniu storage under a random key and reports progress and results
 * through a Callback. uploadFile first gives the caller the generated key, then fetches an upload
 * token from the backend, and then passes the file to a single UploadManager built once from a
 * fixed configuration. Success, failure and progress arrive later through the SDK's completion and
 * progress handlers. getPathFromLocalMedia chooses which path of a picked media item to upload,
 * and getVideoThumb builds a first-frame image URL.
 */
package com.weldeto.app.android.util.qiNiu

import com.luck.picture.lib.entity.LocalMedia
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.weldeto.app.android.network.NetworkApi
import java.util.UUID

class QiNiuUploadUtil {

    companion object {
        /**
         * Prefers the compressed copy, then the sandbox copy, and falls back to the original path.
         */
        fun getPathFromLocalMedia(file: LocalMedia): String {
            return if (file.isCompressed) {
                file.compressPath
            } else if (file.isToSandboxPath) {
                file.sandboxPath
            } else {
                file.path
            }
        }
    }

    private val config = Configuration.Builder()
        .connectTimeout(90) //链接超时
        .useHttps(true) //是否使用https上传
        .useConcurrentResumeUpload(true) //是否使用并发分片上传
        .concurrentTaskCount(3) //并发上传线程数量
        .responseTimeout(90) //服务器响应超时
        .zone(FixedZone.zone0) //上传区域
        .build()

    private val uploadManager = UploadManager(config)

    suspend fun uploadFile(
        filePath: String,
        keyStart: String,
        userToken: String,
        callback: Callback
    ) {
        // A UUID string has 36 characters, so removing its 4 dashes leaves 32, which are appended
        // to keyStart.
        val key: String = "$keyStart${UUID.randomUUID().toString().replace("-", "")}"
        // This runs before the token request, so the caller receives the key even when fetching
        // the token fails.
        callback.onStart(key)
        val vo = NetworkApi.common.getUploadToken(userToken)
        if (vo.code == 0) {
            val uploadVo = vo.data
            if (uploadVo != null) {
                uploadManager.put(filePath, key, uploadVo.token, { qKey, info, _ ->
                    if (info.isOK) {
                        // Joins the base url from the token response with the key that the SDK
                        // reports.
                        callback.onSuccess("${uploadVo.url}/${qKey}")
                    } else {
                        callback.onFailed(info.error)
                    }
                }, UploadOptions(null, null, false, { qKey, percent ->
                    callback.onProgress(qKey, percent)
                }, null))
            }
        } else {
            callback.onFailed("获取token失败")
        }
    }

    fun getVideoThumb(url: String): String {
        return "${url}?vframe/jpg/offset/0"
    }

    interface Callback {
        fun onSuccess(url: String)

        fun onProgress(key: String, percent: Double)

        fun onFailed(msg: String)

        fun onStart(key: String)
    }
}
