/*
 * Shows one image from an IM custom message in a full-screen popup that touches outside it do not
 * close, sized to fit the screen less fixed margins. Callers construct the view and then call
 * showImg, which shows the wrapping XPopup, stores the bean, and resizes and loads the image view.
 * The download button saves that image to the album in a coroutine and shows the saved path in a
 * toast. Every dismissal posts the LiveAdvShowNext bus tag.
 */
package com.weldeto.app.android.fragment.liveRoom.adv

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.lifecycleScope

import com.beust.klaxon.Klaxon
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.github.panpf.sketch.displayImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.databinding.PopLiveAdvertisementBinding
import com.weldeto.app.android.util.BitmapUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.ScreenUtil
import com.weldeto.app.android.util.getImageBitmapByUrl

import kotlinx.coroutines.launch

import timber.log.Timber

class PopLiveAdvertisement(context: Context) : FullScreenPopupView(context) {

    private val parentPop: BasePopupView = XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .asCustom(this)
    private lateinit var binding: PopLiveAdvertisementBinding

    /**
     * Sets the bounding box for the image. For example, on a 1080-px-wide screen where
     * dip2px(100F) gives 300, picWidth is 780, and the height loses 200 dp instead of 100.
     */
    private val picWidth = (ScreenUtils.getAppScreenWidth() - ScreenUtil.dip2px(100F)).toInt()
    private val picHeight = (ScreenUtils.getAppScreenHeight() - ScreenUtil.dip2px(200F)).toInt()
    lateinit var bean: ImCustomMsgBean.ImageDTO

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_advertisement
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopLiveAdvertisementBinding.bind(popupImplView)
        binding.clDownload.setOnClickListener {
            lifecycleScope.launch {
                // The click relies on showImg having set the lateinit bean.
                val bitmap = context.getImageBitmapByUrl(bean.imageUrl)
                ImageUtils.save2Album(
                    bitmap,
                    Bitmap.CompressFormat.JPEG
                )?.let {
                    // The toast appears only when save2Album returns a file. A null result shows
                    // nothing.
                    MainApplication.toast.setText(String.format(ResourceUtil.readString(R.string.save_to), it.path))
                    MainApplication.toast.show()
                }
            }
        }
        binding.ivClose.setOnClickListener {
            smartDismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        BusUtils.post("LiveAdvShowNext")
    }

    public fun showImg(_bean: ImCustomMsgBean.ImageDTO) {
        // binding is assigned only in onCreate, so the binding accesses below depend on show()
        // having created the popup.
        parentPop.show()
        bean = _bean
        val wh = BitmapUtil.calcNewWH(
            _bean.width,
            _bean.height,
            picWidth,
            picHeight
        )
        Timber.d("计算出, %s/%s, %s", picWidth, picHeight, Klaxon().toJsonString(wh))
        binding.ivImg.layoutParams = binding.ivImg.layoutParams.apply {
            width = wh.w
            height = wh.h
        }
        binding.ivImg.displayImage(_bean.imageUrl)
    }

}
