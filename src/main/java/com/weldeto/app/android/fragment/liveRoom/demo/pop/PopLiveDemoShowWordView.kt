/*
 * A bottom popup offering to open or download the document at url, with a close button; every
 * action ends in smartDismiss.
 */
package com.weldeto.app.android.fragment.liveRoom.demo.pop

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.PopLiveDemoShowWordBinding

/**
 * 演示文档弹窗：预览或下载一份文档
 * The demo fragment shows it through XPopup and then hands it the file url with showNow.
 * Preview opens the url in a viewer app; download saves it to the public Downloads folder.
 */
class PopLiveDemoShowWordView(context: Context) : BottomPopupView(context) {

    private lateinit var binding: PopLiveDemoShowWordBinding

    /**
     * Empty until showNow; the click handlers read it when tapped, so showNow only has to run
     * before the first tap.
     */
    private var url: String = ""

    override fun getImplLayoutId() = R.layout.pop_live_demo_show_word

    override fun onCreate() {
        super.onCreate()
        binding = PopLiveDemoShowWordBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener { smartDismiss() }
        // 预览
        binding.clPreview.setOnClickListener {
            // NEW_TASK lets the viewer start even when context is not an Activity.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            smartDismiss()
        }
        // 下载
        binding.clDownload.setOnClickListener {
            val uri = Uri.parse(url)
            // The system notification stays visible while downloading and after completion; the
            // file is named after the url's last path segment, or "demo" when the url has none.
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    uri.lastPathSegment ?: "demo"
                )
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            smartDismiss()
        }
    }

    /** 设置要显示的文档地址（弹窗已由调用方显示） */
    fun showNow(url: String) {
        this.url = url
    }
}
