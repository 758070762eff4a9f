/*
 * Sets up the process at startup and holds state that other code reads statically: context, toast,
 * IM helper, current live room and upload helper. When the class loads, the companion's init block
 * fills BusUtils' tag table by reflection, before any subscriber registers. onCreate initializes
 * networking, image loading, IM, emoji, Flutter, crash handling, lifecycle tracking and the
 * live-video licence in a fixed order. Foreground and background changes are posted on EventBus
 * and come back into receiveIsFront. Pushed messages arrive in receiveMsg, and crashes are sent as
 * a JSON report by reportErrorLog.
 */
package com.weldeto.app.android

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
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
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
import org.json.JSONObject
import org.xutils.x

import timber.log.Timber

class MainApplication : Application() {

    /**
     * The lateinit fields are assigned only in onCreate, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var context: Context
        lateinit var toast: Toast
        lateinit var im: ImUtil
        lateinit var imFaceConfig: CustomFaceConfig
        /**
         * One mutable instance for the whole process: setCurrentLive overwrites its fields and
         * destroying a LiveRoomActivity clears liveId, so readers see the latest room, not a
         * snapshot.
         */
        val currentLive = BlankjBusConstant.BusLiveExitBean("",false)
        val qiNiuUploadUtil = QiNiuUploadUtil()

        /**
         * The bus table that utilcode's Gradle bus plugin would have written into BusUtils' init(),
         * which a Maven build doesn't run: one entry per @BusUtils.Bus method, as
         * "tag class method [parameterType parameterName] [sticky]", entered once, when this class
         * loads, before any BusUtils.register.
         */
        init {
            // Boolean::class.java and Int::class.java are the primitive boolean and int classes,
            // so the lookup matches a signature taking primitives; isAccessible lets it be invoked
            // despite its access modifier.
            val registerBus = BusUtils::class.java.getDeclaredMethod(
                "registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.java, String::class.java, Int::class.java
            ).apply { isAccessible = true }
            // Each row is space-separated: tag, then owner class and method relative to
            // com.weldeto.app.android, then an optional parameter type and name, then an optional
            // trailing sticky. A tag may appear in several rows, such as PayResult or
            // ImRevokeEdit, once per receiving class.
            listOf(
                "MessagePrivateUnread fragment.message.MessageFragment privateUnread fragment.message.MessageFragment\$UnreadData data",
                "UserFollow fragment.message.MessageFragment follow java.lang.String userId",
                "UserFollowCancel fragment.message.MessageFragment followCancel java.lang.String userId",
                "MessagePrivateUnreadCheck fragment.message.MessagePrivateFragment checkUnread java.lang.String userId",
                "BackPressed fragment.liveRoom.LiveRoomFragment onBackPressed",
                "LiveExit fragment.liveRoom.LiveRoomFragment exitLiveRoom",
                "LivePip fragment.liveRoom.LiveRoomFragment startPip",
                "LiveReward fragment.liveRoom.LiveRoomFragment openReward",
                "LiveAnnounceChange fragment.liveRoom.LiveRoomFragment changeAnnounce java.lang.String str",
                "LiveAnnounceAdd fragment.liveRoom.LiveRoomFragment addAnnounce java.lang.String str",
                "LiveAdvIm fragment.liveRoom.LiveRoomFragment advFromIm bean.im.ImCustomMsgBean\$ImageDTO bean",
                "LiveAdvShowNext fragment.liveRoom.LiveRoomFragment showAdv",
                "LiveSpeakAdd fragment.liveRoom.LiveRoomFragment speakerAdd",
                "LiveEnd fragment.liveRoom.LiveRoomFragment liveEnd java.lang.String id",
                "LiveRewardReceive fragment.liveRoom.LiveRoomFragment showReward",
                "LiveSomeoneExit fragment.liveRoom.LiveRoomFragment receiveExitRoom constant.blankj.BlankjBusConstant\$BusLiveExitBean data",
                "LiveLinkCancel fragment.liveRoom.LiveRoomFragment liveLinkCancel",
                "CallbackLiveUserListClose fragment.liveRoom.LiveRoomFragment userListClose",
                "CallbackLiveUserListClick fragment.liveRoom.LiveRoomFragment userListSpeakerClick vo.UserVo user",
                "CallbackLiveUserListCancel fragment.liveRoom.LiveRoomFragment userListSpeakerCancel vo.UserVo user",
                "LiveStart fragment.liveRoom.LiveRoomFragment setLiveStart",
                "GestureMovement fragment.liveRoom.LiveRoomFragment gestureMove int movement",
                "LiveRewardReceive fragment.im.ImFragment receiveReward",
                "LiveRewardAddDone fragment.im.ImFragment sendRewardMsg bean.liveRoom.LiveRoomRewardBean data",
                "LiveAnnounceIm fragment.im.ImFragment sendAnnounce bean.liveRoom.LiveRoomRewardBean data",
                "LiveInputIcon fragment.im.ImFragment setIconVisible fragment.im.ImFragment\$IconShow bean sticky",
                "ImRevokeEdit fragment.im.ImFragment setImRevokeEdit java.lang.String str",
                "LiveDemoAddSend fragment.im.ImFragment sendDemoAdd vo.live.LiveDemoVo vo",
                "LiveDemoDeleteSend fragment.im.ImFragment sendDemoDelete vo.live.LiveDemoVo vo",
                "PreviewVideo fragment.privateChat.PrivateChatFragment previewVideo java.lang.String path",
                "PreviewImg fragment.privateChat.PrivateChatFragment previewImg java.lang.String path",
                "C2CContractLocal fragment.privateChat.PrivateChatFragment setLocalContract boolean isCreate sticky",
                "C2CContractModify fragment.privateChat.PrivateChatFragment sendContract java.lang.String id sticky",
                "C2CContractCancel fragment.privateChat.PrivateChatFragment cancelContract vo.contract.ContractVo data",
                "C2CContractPay fragment.privateChat.PrivateChatFragment payContract vo.contract.ContractVo data",
                "PayResult fragment.privateChat.PrivateChatFragment payContractSuccess sticky",
                "ImRevokeEdit fragment.privateChat.PrivateChatFragment setImRevokeEdit java.lang.String str",
                "C2CContract fragment.privateChat.component.C2CItemView refreshContract java.lang.String id sticky",
                "LiveAnnounceEdit fragment.liveRoom.announce.PopLiveAnnounce initText java.lang.String str sticky",
                "LiveAnnounceClick fragment.liveRoom.announce.PopLiveAnnounce changeText java.lang.String str",
                "LiveCommunicationChange fragment.liveRoom.translate.LiveTranslateFragment updateCommunications java.util.List users sticky",
                "PayResult fragment.liveRoom.reward.pop.PopLiveRewardSetMoney paySuccess sticky",
                "FlutterClose fragment.liveRoom.reward.pop.PopLiveRewardSetMoney rechargeClose",
                "LiveRewardCheck fragment.liveRoom.reward.fragment.LiveRoomRewardUserFragment checkItem bean.liveRoom.LiveRoomUserBean data",
                "LiveDemoDelete fragment.liveRoom.demo.LiveRoomDemoFragment deleteDemoSharon vo.live.LiveDemoVo vo",
                "LiveDemoSharon fragment.liveRoom.demo.LiveRoomDemoFragment sendDemoSharon vo.live.LiveDialogVo vo",
                "LiveDemoAddReceive fragment.liveRoom.demo.LiveRoomDemoFragment addDemo vo.live.LiveDemoVo vo",
                "LiveDemoDeleteReceive fragment.liveRoom.demo.LiveRoomDemoFragment deleteDemo vo.live.LiveDemoVo vo",
                "LiveDemoWord fragment.liveRoom.demo.LiveRoomDemoFragment openWord java.lang.String url",
                "LiveDemoMediaStart fragment.liveRoom.demo.LiveRoomDemoFragment liveDemoMediaStart",
                "LiveDemoMediaEnd fragment.liveRoom.demo.LiveRoomDemoFragment liveDemoMediaEnd"
            ).forEach { row ->
                val sticky = row.endsWith(" sticky")
                // Padding with two empty strings lets rows without a parameter destructure too:
                // "LiveExit fragment.liveRoom.LiveRoomFragment exitLiveRoom" splits into three
                // parts, so type and name become "".
                val (tag, owner, method, type, name) = (row.removeSuffix(" sticky").split(" ") + listOf("", "")).take(5)
                // Only app-relative types get the package prefix: bean.im.ImCustomMsgBean$ImageDTO
                // becomes com.weldeto.app.android.bean.im.ImCustomMsgBean$ImageDTO.
                // java.lang.String, java.util.List, int, boolean and the empty type of
                // parameterless rows pass through unchanged.
                val paramType = if (type.contains('.') && !type.startsWith("java.")) "com.weldeto.app.android.$type" else type
                // The receiver is null because the method is static; every row is registered with
                // the string POSTING and 0 as the thread mode and priority.
                registerBus.invoke(null, tag, "com.weldeto.app.android.$owner", method, paramType, name, sticky, "POSTING", 0)
            }
        }

        /**
         * Reuses the single Toast built in onCreate, so each call changes that toast's text and
         * duration instead of making a new one.
         */
        fun makeToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
            toast.setText(text)
            toast.setDuration(duration)
            toast.show()
        }

        /**
         * Looks the string up through ResourceUtil, then shows it as the text overload does.
         */
        fun makeToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
            makeToast(ResourceUtil.readString(resId), duration)
        }

        /**
         * Updates the shared currentLive in place; later only liveId is cleared, so isOwner keeps
         * its last value.
         */
        fun setCurrentLive(liveId: String,isOwner:Boolean){
            currentLive.liveId = liveId
            currentLive.isOwner = isOwner
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Planted in every build, so Timber calls such as the licence log below reach logcat.
        Timber.plant(Timber.DebugTree())
        // Assigned first because the toast, the memory cache, FaceManager and the binding adapters
        // all use this context.
        context = applicationContext
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        //网络请求框架初始化
        BaseNetwork.initRetrofit()
        // xUtils, which downloads the contract files, and Fresco, which the customer screens' avatars use
        x.Ext.init(this)
        Fresco.initialize(this)
        //coil 图片加载
        val imageLoaderBuilder = ImageLoader.Builder(context)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25) // 设置缓存独占应用程序可用内存的百分比
                    .build()
            }
            .crossfade(true)
        imageLoaderBuilder.components(
            ComponentRegistry.Builder()
                .apply {
                    // ImageDecoderDecoder relies on the platform ImageDecoder, present from API
                    // 28, so older devices use GifDecoder instead; SVG support is added on both
                    // branches.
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
        // Installs this loader as Coil's singleton, which context.imageLoader in the binding
        // adapters returns, so they share the 25% memory cache and crossfade.
        Coil.setImageLoader(imageLoaderBuilder.build())
        //imManager
        im = ImUtil()
        // im is created before the EventBus registration and the app-status listener below, since
        // receiveIsFront writes im.isForeground as soon as an EventForeground arrives.
        im.init()
        imFaceConfig = CustomFaceConfig()
        // 初始化并加载表情包
        FaceManager.initContext(context)
        FaceManager.loadFaceFiles()
// Flutter初始化
        val flutterLoader = FlutterLoader()
        // startInitialization begins loading the Flutter runtime; Flutter requires it on the main
        // thread, where onCreate runs.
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

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Clears liveId only when a live-room activity is destroyed and a room is set, so
                // a non-empty liveId means a room activity is still alive or newly entered.
                if (activity is LiveRoomActivity && currentLive.liveId.isNotEmpty()) {
                    currentLive.liveId = ""
                }
            }
        })
        //直播
        //腾讯云视频
        TXLiveBase.setAppID(HttpUrlConfig.config.videoAppId)
        // Registration lets receiveMsg and receiveIsFront receive EventReceiveMsg and
        // EventForeground.
        EventBus.getDefault().register(this)
        // 前后台切换，发 EventForeground (receiveIsFront)；后台时 IM 的推送消息才发通知
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            // Both callbacks post on the default bus; receiveIsFront then runs on the main thread
            // whichever thread posted.
            override fun onForeground(activity: Activity?) = EventBus.getDefault().post(EventForeground(true))
            override fun onBackground(activity: Activity?) = EventBus.getDefault().post(EventForeground(false))
        })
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

    /**
     * Built with no arguments it gives bizType -1 and empty strings.
     */
    data class BizBean(
        val bizType: Int = -1,
        val objId: String = "",
        val text: String = "",
        val url: String = ""
    )

    /**
     * Called by both NeverCrashUtils handlers. Each report gets its own CoroutineScope on
     * Dispatchers.Main and is launched into it, so the handler returns without waiting for the
     * upload.
     */
    private fun reportErrorLog(t: Thread, e: Throwable) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            // A report that fails is not reported again, or each failure would send another.
            runCatching {
                // The body is a JSON string like {"version":"<versionName>","error":"<full stack
                // trace>"}, with the version read from this package's PackageInfo.
                val version = packageManager.getPackageInfo(packageName, 0).versionName
                val errorJson = JSONObject().put("version", version).put("error", e.stackTraceToString()).toString()
                NetworkApi.common.errorLog(errorJson)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: EventReceiveMsg) {
        // ThreadMode.MAIN delivers this on the main thread even when the event is posted from a
        // background thread.
        FlutterUtil.handleFromPush(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveIsFront(event: EventForeground) {
        // Only status changes reach here, so until the first one the flag holds whatever value
        // ImUtil starts with.
        im.isForeground = event.isFront
    }
}
