/*
 * Bridges native screens and Flutter. Each MainActivity engine gets a method channel whose handler
 * turns Dart calls into native screens, IM login and logout, and bus events. Engines register
 * through getMethodChannel and unregister through deleteMethodChannel. The first engine registered
 * while no event channel exists becomes its owner. Native events go out through that event
 * channel, and live-over also goes through every registered method channel. Push payloads are
 * parsed into a BizBean and passed through open to openFlutter, which opens some bizType values as
 * native screens and turns the rest into a Flutter route.
 */
package com.weldeto.app.android.util.flutter

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.activity.LiveRoomActivity
import com.weldeto.app.android.activity.MainActivity
import com.weldeto.app.android.activity.MessageActivity
import com.weldeto.app.android.activity.PrivateChatActivity
import com.weldeto.app.android.constant.BizTypeConstant.PushData
import com.weldeto.app.android.constant.FlutterConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.network.RewardData
import com.weldeto.app.android.util.ResourceUtil
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.StringReader

/**
 * Holds process-wide channel state; the event channel is created with an activity and engine and
 * reused until that engine's method channel is deleted.
 */
object FlutterUtil {
    private var eventChannel: FlutterEventChannel? = null
    private var eventChannelOwner: MethodChannel? = null
    /**
     * Every registered method channel; postLiveOver walks this list, so a channel should be
     * removed through deleteMethodChannel once its engine is gone.
     */
    private val currentChannels = mutableListOf<MethodChannel>()

    fun getMethodChannel(activity: MainActivity, flutterEngine: FlutterEngine): MethodChannel {
        // A new channel object is built on every call, so registering the same engine twice adds
        // two entries to currentChannels.
        val methodChannel =
            MethodChannel(flutterEngine.dartExecutor, "CoachMethodChannelPlugin")
        methodChannel.setMethodCallHandler(getMethodHandler(activity))
        currentChannels += methodChannel
        // Only one engine's messenger holds the event channel at a time; other engines receive
        // events only through their method channels.
        if (eventChannel == null) {
            eventChannel =
                FlutterEventChannel(activity, flutterEngine.dartExecutor.binaryMessenger)
            eventChannelOwner = methodChannel
        }
        return methodChannel
    }

    fun deleteMethodChannel(channel: MethodChannel) {
        currentChannels -= channel
        // Removing the owner drops the event channel, so the next getMethodChannel call builds a
        // new one on its own engine and activity; removing any other channel leaves the event
        // channel in place.
        if (channel == eventChannelOwner) {
            eventChannel = null
            eventChannelOwner = null
        }
    }

    fun logout() {
        eventChannel?.logout()
    }

    fun postLiveOver(productId: String, isOwner: Boolean) {
        // The owner engine receives live-over twice, once on the event channel and once on its
        // method channel; other engines receive it only on their method channels.
        eventChannel?.liveOver(productId, isOwner)
        val map = HashMap<String, Any>(2)
        map["salonId"] = productId
        map["isOwner"] = isOwner
        for (channel in currentChannels) {
            channel.invokeMethod("livingOver", map)
        }
    }

    fun postReceiveNewMsg(isEmpty: Boolean) {
        // Only the event channel's engine hears about new messages; with no owner registered the
        // call does nothing.
        eventChannel?.receiveMsg(isEmpty)
    }

    private fun getMethodHandler(activity: MainActivity): MethodChannel.MethodCallHandler {
        // Of the handled calls, only "login", "logout" and "living" answer through result, with a
        // return map whose code 0 means success.
        return MethodChannel.MethodCallHandler { call, result ->
            when (call.method) {
                "message" -> ActivityUtils.startActivity(MessageActivity::class.java)
                "chat" -> {
                    val userId: String? = call.argument("id")
                    val defaultText: String? = call.argument("defaultText")
                    val bundle = Bundle()
                    bundle.putString("userId", userId)
                    bundle.putString("userMsg", defaultText)
                    ActivityUtils.startActivity(bundle, PrivateChatActivity::class.java)
                }
                "login" -> {
                    val token: String? = call.argument("token")
                    // The reply is sent from the IM callback, so Dart's call completes only when
                    // login reports success (code 0) or failure (code -1 plus a message).
                    activity.lifecycleScope.launch {
                        MainApplication.im.login(token, object : SuccessInterface {
                            override fun onSuccess() {
                                result.success(FlutterConstant.getReturnMap(0))
                            }

                            override fun onFailed() {
                                result.success(FlutterConstant.getReturnMap(-1, "登录失败"))
                            }
                        })
                    }
                }
                "logout" -> {
                    activity.lifecycleScope.launch {
                        MainApplication.im.logout(null, true)
                        result.success(FlutterConstant.getReturnMap(0))
                    }
                }
                "addContract" -> {
                    val contractId: String? = call.argument("contractId")
                    // A missing or empty contractId shows a toast and stops before the bus event
                    // is posted or the activity finishes.
                    if (contractId.isNullOrEmpty()) {
                        MainApplication.makeToast(
                            ResourceUtil.readString(R.string.warn_system_invalid_info)
                        )
                        return@MethodCallHandler
                    }
                    // Posted sticky, so a subscriber that registers after this activity finishes
                    // still gets the id.
                    BusUtils.postSticky("C2CContractModify", contractId)
                    activity.finish()
                }
                "back" -> {
                    activity.finish()
                    BusUtils.post("FlutterClose")
                }
                "living" -> {
                    // Only one live room may be in the back stack; a second request shows a toast
                    // and opens nothing.
                    if (ActivityUtils.isActivityExistsInStack(LiveRoomActivity::class.java)) {
                        MainApplication.makeToast(
                            R.string.live_room_multi
                        )
                        return@MethodCallHandler
                    }
                    val liveId: String? =
                        call.argument("salonId")
                    // A missing isOwner argument is treated as false.
                    val isOwner: Boolean = call.argument("isOwner") ?: false
                    val bundle = Bundle()
                    bundle.putString("liveId", liveId)
                    bundle.putBoolean("isOwner", isOwner)
                    ActivityUtils.startActivity(bundle, LiveRoomActivity::class.java)
                    result.success(FlutterConstant.getReturnMap(0))
                }
                "orientation" -> {
                    val isFullScreen: Boolean = call.argument("isFullScreen") ?: false
                    BusUtils.postSticky("VideoOrientation", isFullScreen)
                }
                "pay" -> {
                    // Only an explicit true posts PayResult; false or a missing value just closes
                    // the screen.
                    if (call.argument<Boolean>("isSuccess") == true) {
                        BusUtils.postSticky("PayResult")
                    }
                    activity.finish()
                }
                else -> result.notImplemented()
            }
        }

    }

    fun handleFromPush(str: String) {
        // An empty payload opens Flutter on its default route.
        if (str.isEmpty()) {
            open()
            return
        }
        val klaxon = Klaxon()
        // The payload is parsed twice, first into a JsonObject and then mapped onto BizBean; any
        // parser exception propagates to the caller.
        val model = klaxon
            .parser(MainApplication.BizBean::class)
            .parse(StringReader(str)) as JsonObject
        val bizBean = klaxon.fromJsonObject(
            model,
            MainApplication.BizBean::class.java, MainApplication.BizBean::class
        ) as MainApplication.BizBean?
        if (bizBean == null) {
            // A null bean falls back to the default screen, while open(bizType, objectId) ignores
            // a negative bizType and opens nothing.
            open()
        } else {
            open(bizBean.bizType, bizBean.objId)
        }
    }


    /**
     * Starts a new engine every time, with no initial route.
     */
    fun open(context: Context = MainApplication.context) {
        ActivityUtils.startActivity(
            FlutterActivity.NewEngineIntentBuilder(MainActivity::class.java).build(context)
        )
    }

    fun open(
        bizType: Int,
        objectId: String,
        context: Context = MainApplication.context
    ) {
        if (bizType < 0) {
            return
        }
        open(PushData(bizType, objectId), context)
    }

    fun open(postData: PushData, context: Context = MainApplication.context) {
        openFlutter(postData, context)
    }

    /**
     * Uses bizType 31, which openFlutter has no branch for, so the JSON becomes the route of a new
     * engine; openShare, openRecharge, openReward, openContract and openPayContract do the same
     * with 102, 103, 104, 101 and 104.
     */
    fun openUser(userId: String, context: Context = MainApplication.context) {
        openFlutter(PushData(31, userId), context)
    }

    fun openShare(productId: String, context: Context = MainApplication.context) {
        openFlutter(PushData(102, productId), context)
    }

    fun openRecharge(context: Context = MainApplication.context) {
        openFlutter(PushData(103), context)
    }

    fun openReward(data: RewardData, context: Context = MainApplication.context) {
        val reward = PushData.Reward(data.id, data.perMoney, data.userIds)
        openFlutter(
            PushData(
                104, moneyBag = reward,
                moneyBagState = 3
            ), context
        )
    }

    fun openContract(
        objId: String,
        isBenefit: Boolean,
        customerId: String,
        context: Context = MainApplication.context
    ) {
        // Posts true when objId is blank, such as "" or "  ", before Flutter opens, so a sticky
        // subscriber can tell whether an id was given.
        BusUtils.postSticky("C2CContractLocal", objId.isBlank())
        openFlutter(
            PushData(
                101,
                objId,
                benefit = isBenefit,
                benefitId = customerId
            ), context
        )
    }

    fun openPayContract(id: String, context: Context = MainApplication.context) {
        openFlutter(
            PushData(
                104, objId = id,
                moneyBagState = 2
            ), context
        )
    }

    private fun openFlutter(postData: PushData, context: Context) {
        // Serializes the whole PushData for the debug log, the same JSON the else branch uses as
        // the route.
        Timber.d("open flutter, %s", Klaxon().toJsonString(postData))
        when (postData.bizType) {
            // Chat with another user, otherwise the message list
            7 -> {
                val currentUserVo = MainApplication.im.currentUserVo
                // An empty id, or the current user's own id, falls back to the message list with
                // messageType 0.
                if (postData.objId.isNotEmpty() && postData.objId != currentUserVo.id) {
                    val bundle = Bundle()
                    bundle.putString("userId", postData.objId)
                    ActivityUtils.startActivity(
                        bundle, PrivateChatActivity::class.java
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putInt("messageType", 0)
                    ActivityUtils.startActivity(
                        bundle, MessageActivity::class.java
                    )
                }
            }
            // The current user's own page
            20 -> {
                val userId = MainApplication.im.currentUserVo.id
                // With no current user id, nothing opens; otherwise this reaches openUser, which
                // sends bizType 31 to the else branch.
                if (userId.isNotEmpty()) {
                    openUser(userId)
                }
            }
            // These types open the message list with messageType 1, where bizType 7 uses 0.
            21, 22, 23, 24 -> {
                val bundle = Bundle()
                bundle.putInt("messageType", 1)
                ActivityUtils.startActivity(
                    bundle, MessageActivity::class.java
                )
            }
            else -> {
                // The entire PushData JSON is the initial route, so the route string carries
                // bizType and every other field, and each call starts a new engine.
                val bizContent = Klaxon().toJsonString(postData)
                ActivityUtils.startActivity(
                    FlutterActivity.NewEngineIntentBuilder(MainActivity::class.java)
                        .initialRoute(bizContent).build(context)
                )
            }
        }
    }

}
