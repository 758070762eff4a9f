/*
 * Shows a bottom popup with three tiles: one opens a secondary chooser popup, and two open a
 * gallery picker for images or videos. Picked files go to inputLocalUploadMsg, which corrects
 * video dimensions from file metadata, then uploads each file on its own IO coroutine under a
 * group-specific prefix. It turns each returned URL into an ImCustomMsgBean and hands it to the
 * host's Callback. initInfo must run before any upload starts, because groupId is lateinit and is
 * read there. The bus events LiveDemoMediaStart and LiveDemoMediaEnd bracket each batch, and
 * closeAll dismisses both popups.
 */
package com.weldeto.app.android.fragment.liveRoom.demo.pop

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.ViewDemoFileBinding
import com.weldeto.app.android.util.MediaUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.pictureSelector.CoilEngine
import com.weldeto.app.android.util.pictureSelector.GlideEngine
import com.weldeto.app.android.util.pictureSelector.LubanCompress
import com.weldeto.app.android.util.qiNiu.QiNiuUploadUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Selection cap shared by the image picker and the video picker.
 */
private const val MAX_FILE_NUM = 9
/**
 * Used both as the camera recording limit and as the filter that hides longer gallery videos.
 */
private const val MAX_VIDEO_SECONDS = 30
/**
 * Format template for the upload prefix; groupId "abc" gives "live/demo/abc/". The same string is
 * later used to cut the storage key out of the returned URL.
 */
private const val UPLOAD_START = "live/demo/%s/"

@SuppressLint("ViewConstructor")
class PopDemoFile(context: Context) : BottomPopupView(context) {
    private lateinit var binding: ViewDemoFileBinding

    /**
     * Built when the view is constructed and wraps this view. showNow checks its isShow so
     * repeated calls do not show it twice.
     */
    private val parentPop: BasePopupView = XPopup.Builder(context).apply {
        dismissOnTouchOutside(true)
        enableDrag(false)
    }.asCustom(this)

    private lateinit var pictureSelector: PictureSelector

    private lateinit var popSharonDialog: PopLiveDemoChooseSharonView//选择打开直播的界面


    private lateinit var groupId: String

    private lateinit var callback: Callback

    /**
     * Must be called before a picker result arrives; otherwise reading groupId in
     * inputLocalUploadMsg throws for an uninitialized lateinit property.
     */
    fun initInfo( _groupId: String, _callback: Callback) {
        groupId = _groupId
        callback = _callback
    }

    fun showNow() {
        if (!parentPop.isShow) {
            parentPop.show()
        }
    }

    /**
     * The picker and the chooser popup are created before initFileIcon because its click listeners
     * use them.
     */
    override fun onCreate() {
        super.onCreate()
        pictureSelector = PictureSelector.create(context)
        popSharonDialog = PopLiveDemoChooseSharonView(context)
        binding = ViewDemoFileBinding.bind(popupImplView)
        initFileIcon()
    }

    fun dismissSharonDialog() {
        closeAll()
    }

    /**
     * Returns without posting if initInfo never set callback. The popup closes only when the host
     * reports success through SuccessInterface and needDismiss is true.
     */
    internal fun postCallback(data: ImCustomMsgBean, needDismiss: Boolean = true) {
        if (!this::callback.isInitialized) return
        callback.postMsg(data, object :  SuccessInterface {
            override fun onSuccess() {
             if(needDismiss){
                 closeAll()
             }
            }
        })
    }
    //初始化具体图标和点击事件
    @SuppressLint("SetTextI18n")
    private fun initFileIcon() {
        // This tile opens the chooser popup on top of this one instead of a picker.
        binding.iconSharon.apply {
            imageIcon.load(R.drawable.manuscripts)
            textView.text = context.getString(R.string.live_dialog)
            clMask.setOnClickListener {
                popSharonDialog.showNow()
            }
        }


        binding.iconImg.apply {
            imageIcon.load(R.drawable.live_pic)
            textView.text = ResourceUtil.readString(R.string.img)
            clMask.setOnClickListener {
                // Image picker without camera, with Luban compression. The sandbox engine copies
                // each chosen path into the app sandbox and reports the source-to-copy mapping.
                // Cancel does nothing.
                pictureSelector.openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setImageEngine(CoilEngine.createEngine())
                    .setCompressEngine(LubanCompress.createCompress())
                    .setMaxSelectNum(MAX_FILE_NUM)
                    .setSandboxFileEngine { context, srcPath, mineType, call ->
                        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(files: ArrayList<LocalMedia>) {
                            inputLocalUploadMsg(ImCustomMsgBean.TYPE_IMAGE, files)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }


        binding.iconVideo.apply {
            imageIcon.load(R.drawable.live_video)
            textView.text = ResourceUtil.readString(R.string.video)
            clMask.setOnClickListener {
                // Video picker with camera enabled. No compression engine is set, so videos are
                // uploaded as picked.
                pictureSelector.openGallery(SelectMimeType.ofVideo())
                    .isDisplayCamera(true)
                    .setRecordVideoMaxSecond(MAX_VIDEO_SECONDS)
                    .setFilterVideoMaxSecond(MAX_VIDEO_SECONDS)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxVideoSelectNum(MAX_FILE_NUM)
                    .setSandboxFileEngine { context, srcPath, mineType, call ->
                        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(files: ArrayList<LocalMedia>) {
                            inputLocalUploadMsg(ImCustomMsgBean.TYPE_VIDEO, files)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
    }
    internal fun inputLocalUploadMsg(type: String, files: ArrayList<LocalMedia>) {
        // One token is read for the whole batch and shared by every file's upload.
        val uploadToken = MainApplication.im.currentToken
        val sub = String.format(UPLOAD_START, groupId)

        // Posted on the calling thread before any upload is launched, so listeners can show
        // loading first.
        BusUtils.post("LiveDemoMediaStart")
        files.forEachIndexed { index, media ->
            val path = QiNiuUploadUtil.getPathFromLocalMedia(media)
            // Only videos are probed when the picker reports a zero width or height; images keep
            // their reported values even if zero.
            if (media.width == 0 || media.height == 0) {
                if (type == ImCustomMsgBean.TYPE_VIDEO) {
                    val wh = MediaUtil.getVideoWH(path)
                    media.width = wh.w
                    media.height = wh.h
                }
            }
            if (type == ImCustomMsgBean.TYPE_VIDEO) {
                val videoRotation = MediaUtil.getVideoRotation(path)
                // Metadata dimensions ignore rotation. A 1920x1080 video tagged 90 becomes
                // 1080x1920, so the message carries the displayed orientation.
                if ((90 == videoRotation || 270 == videoRotation) && media.width > media.height) {
                    val width = media.width
                    media.width = media.height
                    media.height = width
                }
            }
            val contextHandler = CoroutineName(context.packageName)//以包名命名协程
            // A fresh scope is made for each file, so all uploads in the batch run in parallel.
            val contextScope = CoroutineScope(contextHandler + Dispatchers.IO)//在IO线程中执行
            contextScope.launch {
                MainApplication.qiNiuUploadUtil.uploadFile(path, sub, uploadToken, object : QiNiuUploadUtil.Callback {
                    override fun onStart(key: String) {
                    }

                    override fun onProgress(key: String, percent: Double) {
                    }

                    override fun onSuccess(url: String) {
                       // Keeps the URL from the prefix onward; ".../live/demo/abc/x.jpg" gives
                       // "live/demo/abc/x.jpg" as the key.
                       val keyPath = url.substring(url.indexOf(sub))
                        val customMsg = if (type == ImCustomMsgBean.TYPE_VIDEO) {
                            // The duration is divided by 1000 with integer division, so 12500
                            // becomes 12 seconds.
                            ImCustomMsgBean(
                                messageType = type,
                                video = ImCustomMsgBean.VideoDTO(
                                    videoId = keyPath,
                                    videoUrl = url,
                                    width = media.width,
                                    height = media.height,
                                    duration = (media.duration / 1000)
                                )
                            )
                        } else {
                            ImCustomMsgBean(
                                messageType = type,
                                image = ImCustomMsgBean.ImageDTO(
                                    imageId = keyPath,
                                    imageUrl = url,
                                    width = media.width,
                                    height = media.height
                                )
                            )
                        }
                        // Only the last file's message closes the popup and posts the end event.
                        // Uploads run concurrently, so the last index may finish before earlier
                        // files. A failed upload for the last file ends the loading in onFailed.
                        postCallback(customMsg, index == files.size - 1)
                        if (index == files.size - 1) {
                            BusUtils.post("LiveDemoMediaEnd")
                        }
                    }

                    // Failures of earlier files are only logged. Only the last index posts the end
                    // event and a toast, and it sends them to the main looper so both run on the
                    // UI thread.
                    override fun onFailed(msg: String) {
                        Timber.e("七牛上传失败, %s", msg)
                        if (index == files.size - 1) {
                            Handler(Looper.getMainLooper()).post {
                                BusUtils.post("LiveDemoMediaEnd")
                                MainApplication.makeToast(msg)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun clearOpenOther() {
        popSharonDialog.smartDismiss()
    }

    /**
     * Dismisses the chooser first, then this popup, so no child popup stays open after its parent
     * closes.
     */
    internal fun closeAll() {
        clearOpenOther()
        smartDismiss()
    }
    /**
     * Layout inflated by the popup base; onCreate binds ViewDemoFileBinding to it.
     */
    override fun getImplLayoutId() = R.layout.view_demo_file


    /**
     * Implemented by the host to send the built message. It must call onSuccess on the given
     * SuccessInterface for the popup to close after the batch.
     */
    interface Callback {
        fun postMsg(data: ImCustomMsgBean, callback: SuccessInterface)
    }
}
