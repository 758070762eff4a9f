/*
 * Shows an image or video message as a preview scaled into a 250dp box, with a play overlay for
 * video. The first setBean renders custom messages from their remote URLs. The second renders chat
 * rows and, for a file picked on this device without a URL yet, previews the local file and
 * launches startUpload in the owner's lifecycle scope. startUpload claims the file in the shared
 * UPLOADING_FILES set so rebinding rows starts no second upload. The upload callbacks shrink the
 * loading mask, write the resulting id and URL into the file, and report it to ImViewModel.
 */
package com.weldeto.app.android.fragment.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.SizeUtils
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.im.ImMsgFileBean
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.fragment.im.ImViewModel
import com.weldeto.app.android.util.BitmapUtil
import com.weldeto.app.android.util.MediaUtil
import com.weldeto.app.android.util.qiNiu.QiNiuUploadUtil

import kotlinx.coroutines.launch

import java.util.Collections
import java.util.IdentityHashMap

/**
 * Upload prefix, filled with the file's groupId: a groupId of 42 gives "live/file/42/".
 */
private const val UPLOAD_START = "live/file/%s/"
/**
 * Width and height of the box that previews are fitted into by BitmapUtil.calcNewWH.
 */
private val IMAGE_W = SizeUtils.dp2px(250f)
private val IMAGE_H = SizeUtils.dp2px(250f)
/**
 * Files whose upload is currently running, compared by identity. The file is kept, not the row
 * bean, because every list refresh builds new row beans around the same file.
 */
private val UPLOADING_FILES: MutableSet<ImMsgFileBean> = Collections.newSetFromMap(IdentityHashMap())

class ImFileView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = LayoutInflater.from(context).inflate(R.layout.im_file_fragment, this)
    private val loadingLayout = binding.findViewById(R.id.layout_loading) as ConstraintLayout
    private val imageView = binding.findViewById(R.id.image_file) as ImageView
    private val tvDuration = binding.findViewById(R.id.tv_video_duration) as TextView
    private val playLayout = binding.findViewById(R.id.layout_video_play) as ConstraintLayout

    // Key of the latest upload started from this view; callbacks touch the mask only while their
    // key matches, because a recycled view may now show another row.
    private var uploadingKey = ""

    // Handles only the image and video types; any other messageType leaves the view unchanged.
    fun setBean(bean: ImCustomMsgBean) {
        if (bean.messageType == ImCustomMsgBean.TYPE_IMAGE) {
            val image = bean.image!!
            val layoutParams = imageView.layoutParams
            val wh = BitmapUtil.calcNewWH(image.width, image.height, IMAGE_W, IMAGE_H)
            layoutParams.width = wh.w
            layoutParams.height = wh.h
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(image.imageUrl)
                    .target(imageView)
                    .build()
            )
            playLayout.visibility = View.GONE
            imageView.layoutParams = layoutParams
        } else if (bean.messageType == ImCustomMsgBean.TYPE_VIDEO) {
            val video = bean.video!!
            val layoutParams = imageView.layoutParams
            val wh = BitmapUtil.calcNewWH(video.width, video.height, IMAGE_W, IMAGE_H)
            layoutParams.width = wh.w
            layoutParams.height = wh.h
            // Videos show a thumbnail URL derived by getVideoThumb, not the video itself.
            val url = MainApplication.qiNiuUploadUtil.getVideoThumb(video.videoUrl)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
            )
            playLayout.visibility = View.VISIBLE
            imageView.layoutParams = layoutParams
        }
    }

    // The type value selects image or video rendering; any other value only resizes the view.
    fun setBean(_isSelf: Boolean, bean: ImMsgShowBean, type: Int, imViewModel: ImViewModel, lifecycleOwner: LifecycleOwner) {
        if (_isSelf) imageView.scaleType = ImageView.ScaleType.FIT_END
        val file = bean.file!!
        val layoutParams = imageView.layoutParams
        val wh = BitmapUtil.calcNewWH(file.width, file.height, IMAGE_W, IMAGE_H)
        layoutParams.width = wh.w
        layoutParams.height = wh.h
        imageView.layoutParams = layoutParams
        // A non-empty local path means the file came from this device: preview it locally and show
        // the loading mask until it is uploaded.
        if (file.path.isNotEmpty()) {
            // The mask shows while the file still has no URL, i.e. until its upload succeeds.
            loadingLayout.visibility = if (file.url.isEmpty()) View.VISIBLE else View.GONE
            if (type == ImConstant.BeanType.IMG.value) {
                val url = file.path
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .build()
                )
                playLayout.visibility = View.GONE
            } else if (type == ImConstant.BeanType.VIDEO.value) {
                // The local video's thumbnail comes from MediaUtil.getThumb on the file path.
                val thumb = MediaUtil.getThumb(file.path)
                val url = thumb
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .build()
                )
                playLayout.visibility = View.VISIBLE
            }
            // The coroutine is tied to the lifecycle owner; repeated binds are safe because
            // startUpload returns early for a file already uploading.
            if (file.url.isEmpty()) {
                lifecycleOwner.lifecycleScope.launch {
                    startUpload(bean, imViewModel)
                }
            }
        } else {
            // Remote files need no mask and are loaded from their URL.
            loadingLayout.visibility = View.GONE
            if (type == ImConstant.BeanType.IMG.value) {
                val url = file.url
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .build()
                )
                playLayout.visibility = View.GONE
            } else if (type == ImConstant.BeanType.VIDEO.value) {
                val url =
                    MainApplication.qiNiuUploadUtil.getVideoThumb(file.url)
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .build()
                )
                playLayout.visibility = View.VISIBLE
            }
        }

    }

    private suspend fun startUpload(bean: ImMsgShowBean, imViewModel: ImViewModel) {
        val file = bean.file!!
        // add returns false when this same file object is already uploading, so each file has at
        // most one upload running.
        if (!UPLOADING_FILES.add(file)) return
        loadingLayout.visibility = View.VISIBLE
        val startParams = loadingLayout.layoutParams as ConstraintLayout.LayoutParams
        // The mask starts at full height and shrinks as progress arrives.
        startParams.matchConstraintPercentHeight = 1f
        loadingLayout.layoutParams = startParams
        try {
            MainApplication.qiNiuUploadUtil.uploadFile(
                file.path,
                UPLOAD_START.format(file.groupId),
                file.userToken,
                object : QiNiuUploadUtil.Callback {
                    // Key of this particular upload, compared against the view's uploadingKey to
                    // tell whether the view still shows it.
                    private var startedKey = ""

                    override fun onStart(key: String) {
                        startedKey = key
                        uploadingKey = key
                    }

                    override fun onSuccess(url: String) {
                        UPLOADING_FILES.remove(file)
                        // The mask is hidden only if the view has not since started another
                        // upload.
                        if (startedKey == uploadingKey) loadingLayout.visibility = View.GONE
                        // With the id and URL stored on the file, later binds see a non-empty url,
                        // hide the mask and start no upload.
                        bean.file!!.setIdFromKey(startedKey)
                        bean.file!!.url = url
                        imViewModel.inputLocalUploadFinished(bean)
                    }

                    override fun onProgress(key: String, percent: Double) {
                        if (key == uploadingKey) {
                            // the loading mask shrinks as the upload progresses
                            val params = loadingLayout.layoutParams as ConstraintLayout.LayoutParams
                            // Percent is treated as a fraction: 0.3 done leaves the mask at 0.7 of
                            // its height.
                            params.matchConstraintPercentHeight = (1 - percent).toFloat()
                            loadingLayout.layoutParams = params
                        }
                    }

                    override fun onFailed(msg: String) {
                        UPLOADING_FILES.remove(file)
                        if (startedKey == uploadingKey) loadingLayout.visibility = View.GONE
                        // The file is released and its url is still empty, so the next bind of
                        // this row uploads it again.
                        MainApplication.makeToast(R.string.live_room_msg_failed)
                    }
                })
        } catch (e: Throwable) {
            // Cancelled with the view, or failed before the upload began: a later bind may start it again.
            UPLOADING_FILES.remove(file)
            // The error is rethrown so cancellation and failures still reach the coroutine.
            throw e
        }
    }


}
