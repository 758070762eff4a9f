package com.weldeto.app.android

import com.facebook.drawee.backends.pipeline.Fresco
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.tencent.live2.V2TXLivePremier
import com.tencent.rtmp.TXLiveBase
import com.weldeto.app.android.activity.LiveRoomActivity
import com.weldeto.app.android.config.HttpUrlConfig
import com.weldeto.app.android.constant.blankj.BlankjBusConstant
import com.weldeto.app.android.im.ImUtil
import com.weldeto.app.android.im.face.CustomFaceConfig
import com.weldeto.app.android.im.face.FaceManager
import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.util.NeverCrashUtils
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.util.qiNiu.QiNiuUploadUtil
import com.weldeto.commonmudle.event.EventForeground
import com.weldeto.commonmudle.event.EventReceiveMsg

import io.flutter.embedding.engine.loader.FlutterLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MainApplication : Application() {

    companion object {
        lateinit var context: Context
        lateinit var toast: Toast
        lateinit var im: ImUtil
        lateinit var imFaceConfig: CustomFaceConfig
        val currentLive = BlankjBusConstant.BusLiveExitBean("",false)
        val qiNiuUploadUtil = QiNiuUploadUtil()
        /**
         * Reuses the single toast created in onCreate; callable only after onCreate has assigned
         * it.
         */
        fun makeToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
            toast.setText(text)
            toast.setDuration(duration)
            toast.show()
        }

        fun makeToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
            makeToast(ResourceUtil.readString(resId), duration)
        }

        /**
         * Mutates the one shared currentLive instance in place, so every holder of it sees the
         * change.
         */
        fun setCurrentLive(liveId: String,isOwner:Boolean){
            currentLive.liveId = liveId
            currentLive.isOwner = isOwner
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Assigned before anything that reads MainApplication.context; the lateinit fields throw
        // if read before onCreate has run.
        context = applicationContext
        // One shared Toast is reused, so a new message replaces the text of the previous one
        // instead of stacking toasts.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        // SimpleDraweeView (client and contract screens) needs Fresco started first.
        Fresco.initialize(this)
        //网络请求框架初始化
        BaseNetwork.initRetrofit()
        //coil 图片加载
        val imageLoaderBuilder = ImageLoader.Builder(context)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25) // 设置缓存独占应用程序可用内存的百分比
                    .build()
            }
            .crossfade(true)
        // SVG is decoded on every API level; GIFs use ImageDecoder from API 28 and the Movie-based
        // decoder below it.
        imageLoaderBuilder.components(
            ComponentRegistry.Builder()
                .apply {
                    if (Build.VERSION.SDK_INT >= 28) {
                        // Enable SVG support
                        add(SvgDecoder.Factory())
                        // Enable GIF support
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        // Enable SVG support
                        add(SvgDecoder.Factory())
                        add(GifDecoder.Factory()) // 设置 GIF 使用 Movie 解码
                    }
                }
                .build()
        )
        // Installed as the app-wide loader, so every context.imageLoader call, including the
        // binding adapters, uses this cache and these decoders.
        Coil.setImageLoader(imageLoaderBuilder.build())
        //imManager
        im = ImUtil()
        // im is assigned before EventBus registration, because receiveIsFront calls
        // im.setForeground.
        im.init()
        imFaceConfig = CustomFaceConfig()
        // 初始化并加载表情包
        FaceManager.initContext(context)
        FaceManager.loadFaceFiles()
// Flutter初始化
        val flutterLoader = FlutterLoader()
        flutterLoader.startInitialization(this)
        //未捕获异常处理
        NeverCrashUtils.getInstance()
            .setDebugMode(false)
            .setMainCrashHandler { t,e -> reportErrorLog(t, e) }
            .setUncaughtCrashHandler { t,e -> reportErrorLog(t, e) }
            .register(this)
//直播纯监听
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onLifecycleChanged(activity: Activity, event: Lifecycle.Event?) {
                super.onLifecycleChanged(activity, event)
                val b = activity is LiveRoomActivity
            }

            // Leaving a LiveRoomActivity clears the live id while keeping the owner flag, marking
            // that no room is current.
            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                if (activity is LiveRoomActivity && currentLive.liveId.isNotEmpty()) {
                    currentLive.liveId = ""
                }
            }
        })
        //直播
        //腾讯云视频
        TXLiveBase.setAppID(HttpUrlConfig.config.videoAppId)
        // Registers this Application, which lives as long as the process, so it is never
        // unregistered.
        EventBus.getDefault().register(this)
        // 设置License,播放器
        V2TXLivePremier.setLicence(
            this,
            HttpUrlConfig.config.txCloudLicenceURL,
            HttpUrlConfig.config.txCloudLicenceKey
        )
        V2TXLivePremier.setObserver(object : V2TXLivePremier.V2TXLivePremierObserver() {
            override fun onLicenceLoaded(result: Int, reason: String?) {
                Timber.i("腾讯云视频加载: %s, %s", result, reason)
            }
        })
    }

    data class BizBean(
        val bizType: Int = -1,
        val objId: String = "",
        val text: String = "",
        val url: String = ""
    )

    /**
     * Both the main-thread and uncaught crash handlers route here; the report is sent from a new
     * Main-dispatcher coroutine, so it runs only if the main looper keeps running.
     */
    private fun reportErrorLog(t: Thread, e: Throwable) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            val version = packageManager.getPackageInfo(packageName, 0).versionName
            // The stack trace is inserted without escaping, so the string may not be valid JSON
            // when the trace holds quotes or newlines.
            val errorJson = "{version: $version, error: \"${e.stackTraceToString()}\"}"
            NetworkApi.common.errorLog(errorJson)
        }
    }

    /**
     * Delivered on the main thread, whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: EventReceiveMsg) {
        FlutterUtil.handleFromPush(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveIsFront(event: EventForeground) {
        im.isForeground = event.isFront
    }
}
