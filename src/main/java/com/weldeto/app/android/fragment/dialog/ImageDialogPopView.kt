/*
 * Shows one image or one video full screen inside an XPopup wrapper that it builds for itself,
 * where touching outside the popup does not dismiss it. `onCreate` creates `binding`, so `showImg`
 * and `showVideo` work only after that has run. Each of those methods switches which container is
 * visible and records the source path. A long press on the image hands that path and any QR code
 * found in the image to `PopBottomPicCmdView`.
 */
package com.weldeto.app.android.fragment.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import com.chavesgu.scan.QRCodeDecoder
import com.github.panpf.sketch.displayImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ImageDialogFragmentBinding
import com.weldeto.app.android.popView.PopBottomPicCmdView

class ImageDialogPopView(context: Context) :
    FullScreenPopupView(context) {

    /**
     * The popup wraps itself with `asCustom(this)`, so `showParent` shows this same view, and only
     * when it is not already showing.
     */
    private val parentPop: BasePopupView = XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .asCustom(this)

    fun showParent() {
        if (!parentPop.isShow) {
            parentPop.show()
        }
    }

    private lateinit var popCmd: PopBottomPicCmdView

    private lateinit var binding: ImageDialogFragmentBinding

    private var bitMap: Bitmap? = null

    private lateinit var sourceUrl: String
    override fun getImplLayoutId(): Int {
        return R.layout.image_dialog_fragment
    }

    override fun onCreate() {
        popCmd = PopBottomPicCmdView(context)
        binding = ImageDialogFragmentBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener {
            smartDismiss()
        }
        binding.ivImage.setOnClickListener {
            smartDismiss()
        }
        binding.ivImage.setOnLongClickListener {
            bitMap = binding.ivImage.drawToBitmap()
            if (bitMap == null) {
                MainApplication.makeToast(R.string.warn_load_image)
            } else {
                val qrInfo = QRCodeDecoder.syncDecodeQRCode(bitMap!!)
                popCmd.setShow(sourceUrl, qrInfo)
            }
            // Returning true consumes the long press, so the tap listener on the same image does
            // not also dismiss the dialog.
            true
        }
    }

    fun showImg(path: String) {
        binding.clPlayer.isVisible = false
        binding.clImage.isVisible = true
        binding.ivImage.displayImage(path)
        sourceUrl = path
    }

    fun showVideo(path: String) {
        binding.clPlayer.isVisible = true
        binding.clImage.isVisible = false
        binding.tvvVideo.playFromUri(path)
        sourceUrl = path
    }

    override fun dismiss() {
        super.dismiss()
        // Playback is stopped after the superclass dismiss, so a video does not keep playing once
        // the popup is closed.
        binding.tvvVideo.stop()
    }
}
