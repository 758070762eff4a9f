/*
 * Bottom sheet for an image that offers two actions: opening the target behind a QR link, and
 * saving the image to the album. The init block wraps this view in its own XPopup once. setShow
 * shows that popup, stores both URLs and hides the QR row when there is no link. The click
 * handlers set up in onCreate read url and qrUrl only when tapped, so they use the values from the
 * latest setShow.
 */
package com.weldeto.app.android.popView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.constant.BizTypeConstant.PushData
import com.weldeto.app.android.constant.ObjectConstant.ObjectType
import com.weldeto.app.android.databinding.PopBottomPicCmdBinding
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.network.UrlData
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.util.getImageBitmapByUrl
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class PopBottomPicCmdView(context: Context) : BottomPopupView(context) {
    var url = ""
    private var parentPop : BasePopupView
    /**
     * A null or empty value hides the QR row in setShow.
     */
    private var qrUrl: String? = null

    init {
        // Built once per instance: a tap outside dismisses the sheet, dragging is off and no dim
        // shadow is drawn.
        parentPop = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .hasShadowBg(false)
            .asCustom(this)
    }

    fun setShow(_url: String, _qrUrl : String?) {
        parentPop.show()
        url = _url
        qrUrl = _qrUrl

        val binding = PopBottomPicCmdBinding.bind(popupImplView)

        // 如果有二维码链接 显示
        if(qrUrl.isNullOrEmpty()) {
            binding.clQr.visibility = GONE
        } else {
            binding.clQr.visibility = VISIBLE
        }
    }


    override fun onCreate() {
        super.onCreate()
        val binding = PopBottomPicCmdBinding.bind(popupImplView)
        binding.clQr.setOnClickListener {
            // A local copy allows the null check to smart-cast, since the field could change
            // before the coroutine runs.
            val url = qrUrl
            if(url != null) {
                lifecycleScope.launch {
                    val vo = NetworkApi.common.parseUrl(
                        UrlData(
                            url
                        )
                    )
                    // Only code 0 is treated as success; on any other code nothing happens and the
                    // sheet stays open.
                    if (vo.code == 0) {
                        val data = vo.data
                        if(data != null) {
                            // Maps the server's type value to an ObjectType whose bizType picks
                            // the Flutter page; the same data value fills both id-like PushData
                            // fields.
                            val type = ObjectType.find(data.type)
                            FlutterUtil.open(PushData(type.bizType, data.data, data.data, data.title))
                        }
                        // Dismisses on success even when data is null, in which case no page is
                        // opened.
                        smartDismiss()
                    }
                }
            }
        }
        binding.clSave.setOnClickListener {
            lifecycleScope.launch {
                val bitmap = context.getImageBitmapByUrl(url)
                // A null result means saving failed; then no toast is shown and the sheet stays
                // open.
                val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                if (file != null) {
                    // The save_to string is a format pattern that receives the saved file's path.
                    MainApplication.makeToast(String.format(ResourceUtil.readString(R.string.save_to), file.path))
                    smartDismiss()
                }
            }
        }
    }


    override fun getImplLayoutId() = R.layout.pop_bottom_pic_cmd
}
