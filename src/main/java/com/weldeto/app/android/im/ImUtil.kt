/*
 * Wraps the Tencent IM V2 SDK for the app. Constructing it initialises the SDK and registers
 * connection, message and group-dismiss listeners; init() must then run to open the local database
 * and sign the stored user into IM. Session state is the cached user (mirrored in the database),
 * currentLiveGroupId, and two handler lists that receiveMsg and revoke fan events out to, split by
 * whether a message carries a group ID. Login refreshes the account from the server before the IM
 * login, and logout unregisters push and clears the stored user. Most outgoing messages go through
 * sendCustomMsg, which serialises an ImCustomMsgBean to JSON and adds offline-push info only for
 * one-to-one sends.
 */
package com.weldeto.app.android.im

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.beust.klaxon.Klaxon
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.NotificationUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.activity.StarterActivity
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.im.ImMsgFileBean
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.bean.im.ImPushMsgBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.config.HttpUrlConfig
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.LocalDatabase
import com.weldeto.app.android.database.LocalDatabaseDao
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.LoginApi
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.LoginVo
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.contract.ContractVo
import com.weldeto.app.android.vo.live.LiveQuestionVo
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Page size that getC2CSessions asks getConversationList for on each request.
 */
private const val CONVERSATION_COUNT = 100
/**
 * Page size for both getGroupHistoryMsg and getC2CHistory.
 */
private const val MSG_COUNT = 20
/**
 * 24 * 3600 = 86400, passed to muteGroupMember as the mute duration. muteCancelGroupMember passes
 * 0 to the same SDK call instead.
 */
private const val MUTE_LAST = 24 * 3600 // 单位秒

class ImUtil: ImMsgInterface {
    /**
     * Assigned only in init(). refreshVo, login(callback) and the default logout cleanup all read
     * it, so calling any of them before init() throws UninitializedPropertyAccessException.
     */
    internal lateinit var database: LocalDatabaseDao
    /**
     * Null when no one is signed in. refreshVo and login(callback) replace it, and the default
     * logout listener sets it back to null. currentUserVo and currentToken are derived from it.
     */
    var user: UserInfo? = null
    /**
     * An empty string means the user is not in a live group. enterGroup sets it, quitGroup clears
     * it, and exitLiveGroup does nothing while it is empty.
     */
    var currentLiveGroupId = ""
    /**
     * Handlers for messages without a group ID. setC2CCallback keeps each handler at most once.
     */
    private var c2cCallback = mutableListOf<ImMsgHandleInterface>()
    /**
     * Handlers for messages that carry a group ID. setGroupCallback keeps each handler at most
     * once.
     */
    private var groupCallback = mutableListOf<ImMsgHandleInterface>()

    /**
     * When false, one-to-one messages from the push sender also raise a system notification in
     * receiveMsg.
     */
    var isForeground = true

    /**
     * The SDK is initialised as soon as the object is built, so the listeners below are in place
     * before any login.
     */
    init {
        val config = V2TIMSDKConfig().apply {
            logLevel = 3
        }

        V2TIMManager.getInstance().initSDK(
                MainApplication.context,
                HttpUrlConfig.config.trtcSdkId,
                config
        )

        // Both listeners receive this instance, so SDK message events end up in receiveMsg, revoke
        // and c2cRead below.
        V2TIMManager.getInstance().addIMSDKListener(ImListener(this))
        V2TIMManager.getMessageManager().addAdvancedMsgListener(
                ImMsgListener(this)
        )
        V2TIMManager.getInstance().addGroupListener(
                object : V2TIMGroupListener() {
                    // Forwards a dismissed group's ID as a "LiveEnd" event on BusUtils. A null ID
                    // posts nothing.
                    override fun onGroupDismissed(
                            groupID: String?,
                            opUser: V2TIMGroupMemberInfo?
                    ) {
                        super.onGroupDismissed(groupID, opUser)
                        if (groupID != null) {
                            BusUtils.post("LiveEnd", groupID)
                        }
                    }
                }
        )
    }

    /**
     * Sends the leave notice to the group first and quits only after that send succeeds. If the
     * send fails, the error is just logged, the user stays in the group and currentLiveGroupId
     * keeps its value.
     */
    fun exitLiveGroup() {
        if (currentLiveGroupId.isEmpty()) return
        val name = currentUserVo.name
        sendRoomLeaveMsg(currentLiveGroupId, name, object: V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onError(code: Int, error: String?) {
                Timber.d("发送退房信息 错误: %s", error)
            }

            override fun onSuccess(msg: V2TIMMessage?) {
                // currentLiveGroupId is read when the send finishes, not when exitLiveGroup was
                // called.
                quitGroup(currentLiveGroupId, null)
            }

        })
    }

    fun deleteLocalMsg(msg: V2TIMMessage) {
        // Removes only the copy on this device, and the null callback means the result is not
        // observed.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(msg, null)
    }

    /**
     * Opens the database that every login and logout path depends on, then tries to sign the
     * stored user into IM.
     */
    fun init() {
        database = LocalDatabase.getInstance(MainApplication.context).getLocalDatabaseDao()
        login(object: V2TIMCallback {
            override fun onSuccess() {
                Timber.d("初始化im登录成功")
            }

            override fun onError(code: Int, error: String?) {
                Timber.d("初始化im登录失败, %s", error)
                // Code -1 comes from login(callback) when no stored user has a token, so there is
                // nothing to log out. Any other failure, such as an SDK error code, triggers a
                // full logout.
                if (-1 != code) logout()
            }
        })
    }

    /**
     * Fetches the account for the given token. On a non-zero response code it returns early,
     * leaving user and the database untouched. login(token, callback) relies on that to detect
     * failure. On success it stores a fresh UserInfo in both places.
     */
    suspend fun refreshVo(token: String = BaseNetwork.TOKEN) {
        val res = LoginApi.retrofitService.getInfoLogin(token)
        if (0 != res.code) return
        val data = res.data as LoginVo
        val id = data.info.id
        val name = data.info.name
        val avatarUrl = data.info.avatarUrl
        val tlsSign = data.tlsSign
        val email = data.info.email
        val isCoach = data.isCoach
        val isPublic = data.checkIsPublic()
        val hasGenre = data.hasGenre
        val bindApple = data.bindApple
        val bindWechat = data.bindWechat
        // Arguments are positional, so their order has to match UserInfo's constructor parameters.
        val newUser = UserInfo(
                token,
                id,
                name,
                avatarUrl,
                tlsSign,
                email,
                isCoach,
                isPublic,
                hasGenre,
                bindApple,
                bindWechat
        )
        database.setOne(newUser)
        user = newUser
        // Pushes the new name and avatar only when IM is already signed in. A later loginIm also
        // calls updateImInfo, so a profile that is not signed in yet is synced then.
        if (V2TIMManager.V2TIM_STATUS_LOGINED == V2TIMManager.getInstance().loginStatus) updateImInfo(newUser)
    }

    /**
     * A null or empty token fails at once. Otherwise the account is refreshed and IM is signed in
     * through login(callback), which re-reads the user that refreshVo just saved to the database.
     */
    suspend fun login(token: String?, callback: SuccessInterface) {
        if (token.isNullOrEmpty()) {
            callback.onFailed()
        } else {
            val before = user
            refreshVo(token)
            // refreshVo assigns a brand-new object only on success, so identity comparison with
            // the earlier reference tells whether the refresh worked. For example, if a server
            // error leaves user as the same instance, the result is onFailed.
            if (user === before) callback.onFailed() else login(object: V2TIMCallback {
                override fun onSuccess() {
                    callback.onSuccess()
                }

                override fun onError(code: Int, error: String?) {
                    callback.onFailed()
                }

            })
        }
    }

    /**
     * After a login on the Java screens (SpManager keeps the token they got), the IM session joins
     * with that token, as Flutter's "login" does; once for each token.
     */
    fun login(token: String?) {
        // Skips the launch when the token equals currentToken. The empty SuccessInterface object
        // relies on the interface's default methods, so the outcome of this login is not reported
        // to anyone.
        if (token != currentToken) MainScope().launch { login(token, object : SuccessInterface {}) }
    }

    /**
     * Blocks the calling thread while the stored user is read from the database. An absent user or
     * a blank token is reported as error -1.
     */
    fun login(callback: V2TIMCallback) {
        runBlocking {
            user = database.findUser()
            if (user?.token.isNullOrBlank()) {
                callback.onError(-1, "无登录用户")
            }
        }

        // If IM is already signed in, it signs out first and then signs in whether or not the
        // logout succeeded. Passing its own callback to logout skips the default cleanup, so the
        // stored user survives. Any other login status, such as a login in progress, matches
        // neither branch and does nothing.
        user?.let {
            // Network calls start using the stored token before the IM login finishes.
            BaseNetwork.TOKEN = it.token
            when (V2TIMManager.getInstance().loginStatus) {
                V2TIMManager.V2TIM_STATUS_LOGINED -> {
                    logout(object: V2TIMCallback {
                        override fun onSuccess() {
                            loginIm(it, callback)
                        }
                        override fun onError(code: Int, error: String?) {
                            loginIm(it, callback)
                        }
                    })
                }
                V2TIMManager.V2TIM_STATUS_LOGOUT -> {
                    loginIm(it, callback)
                }
            }
        }
    }

    /**
     * Reads the user's current IM profile, copies the app's name and avatar into it, and writes it
     * back. An empty or null result leaves the profile as it is, and errors are only logged.
     */
    private fun updateImInfo(info: UserInfo) {
        val ids = arrayListOf(info.id)
        V2TIMManager.getInstance().getUsersInfo(ids, object : V2TIMValueCallback<List<V2TIMUserFullInfo>?> {
            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>?) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.isEmpty()) return

                val userFullInfo = v2TIMUserFullInfos[0]
                userFullInfo.nickname = info.name
                userFullInfo.faceUrl = info.avatar
                V2TIMManager.getInstance().setSelfInfo(userFullInfo, object : V2TIMCallback {
                    override fun onSuccess() {}
                    override fun onError(code: Int, desc: String?) {
                        Timber.d("修改用户信息失败 ,%d, %s", code, desc)
                    }
                })
            }
            override fun onError(code: Int, desc: String?) {
                Timber.d("获取用户信息失败 ,%d, %s", code, desc)
            }
        })
    }

    /**
     * On success it registers offline push for this user ID, syncs the profile, and only then
     * reports success to the caller. Errors pass through unchanged.
     */
    private fun loginIm(info: UserInfo, callback: V2TIMCallback) {
        V2TIMManager.getInstance().login(info.id, info.tlsSign, object: V2TIMCallback {
            override fun onError(code: Int, error: String?) {
                callback.onError(code, error)
            }

            override fun onSuccess() {
                TUIOfflinePushManager.getInstance().registerPush(MainApplication.context, info.id)
                updateImInfo(info)
                callback.onSuccess()
            }

        })
    }

    /**
     * Returns a default UserVo when no one is signed in. Otherwise the second constructor argument
     * is always an empty string.
     */
    val currentUserVo: UserVo
        get() {
            return if (user == null) UserVo()
            else UserVo(
                    user!!.id,
                    "",
                    user!!.name,
                    user!!.avatar
            )
        }
    /**
     * An empty string when there is no user or the user has no token. login(token) compares
     * against this to skip repeated logins.
     */
    val currentToken: String
        get() {
            return if (user == null) ""
            else user?.token ?: ""
        }

    fun revokeMsg(msg: V2TIMMessage, callback: V2TIMCallback) {
        V2TIMManager.getMessageManager().revokeMessage(msg, callback)
    }

    fun markC2CRead(id: String, callback: V2TIMCallback) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(id, callback)
    }

    /**
     * Pages through conversations CONVERSATION_COUNT at a time, keeps only the C2C ones, and
     * recurses with res.nextSeq into the same result list until isFinished. For example, 250
     * conversations take three requests of 100, 100 and 50. A null page ends early with whatever
     * was gathered. Errors show a toast and are not passed to the callback.
     */
    fun getC2CSessions(callback: V2TIMValueCallback<List<V2TIMConversation>>, nextSeq: Long = 0L, result: MutableList<V2TIMConversation> = mutableListOf()) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, CONVERSATION_COUNT, object: V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(res: V2TIMConversationResult?) {
                if (null == res) callback.onSuccess(result)
                else {
                    val list = res.conversationList.filter { it.type == V2TIMConversation.V2TIM_C2C }
                    result.addAll(list)
                    if (res.isFinished) callback.onSuccess(result)
                    else getC2CSessions(callback, res.nextSeq, result)
                }
            }

            override fun onError(code: Int, error: String?) {
                if (error != null) MainApplication.makeToast(error)
            }

        })
    }

    fun kickGroupMember(id: String, userId: String) {
        // Removes a single user with an empty reason, and the null callback means the result is
        // not observed.
        V2TIMManager.getGroupManager().kickGroupMember(id, arrayListOf(userId), "", null)
    }

    /**
     * Same paging pattern as getC2CSessions, except that a nextSeq of 0 marks the last page and
     * errors are forwarded to the callback. The default result list is new for each outside call
     * and shared across the recursive calls.
     */
    fun getGroupMemberAllList(id: String, seq: Long = 0L, result: MutableList<V2TIMGroupMemberFullInfo> = mutableListOf(), callback: V2TIMValueCallback<MutableList<V2TIMGroupMemberFullInfo>>) {
        getGroupMemberList(id, seq, object: V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(res: V2TIMGroupMemberInfoResult?) {
                if (null == res) callback.onSuccess(result)
                else {
                    result.addAll(res.memberInfoList)
                    if (0L == res.nextSeq) callback.onSuccess(result)
                    else getGroupMemberAllList(id, res.nextSeq, result, callback)
                }
            }

            override fun onError(code: Int, error: String?) {
                callback.onError(code, error)
            }

        })
    }

    private fun getGroupMemberList(id: String, seq: Long, callback: V2TIMValueCallback<V2TIMGroupMemberInfoResult>) {
        V2TIMManager.getGroupManager().getGroupMemberList(id, 4, seq, callback)
    }

    // 单位秒，1天
    fun muteGroupMember(id: String, userId: String, callback: V2TIMCallback) {
        V2TIMManager.getGroupManager().muteGroupMember(id, userId, MUTE_LAST, callback)
    }

    fun muteCancelGroupMember(id: String, userId: String, callback: V2TIMCallback) {
        V2TIMManager.getGroupManager().muteGroupMember(id, userId, 0, callback)
    }

    /**
     * A null lastMsg starts from the newest messages. Passing the oldest message of the previous
     * page fetches the next MSG_COUNT messages before it.
     */
    fun getGroupHistoryMsg(id: String, lastMsg: V2TIMMessage? = null, callback: V2TIMValueCallback<List<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, MSG_COUNT, lastMsg, callback)
    }

    fun getC2CHistory(id: String, lastMsg: V2TIMMessage? = null, callback: V2TIMValueCallback<List<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, MSG_COUNT, lastMsg, callback)
    }

    fun sendC2CTextMsg(id: String, text: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        val msg = V2TIMManager.getMessageManager().createTextMessage(text)
        sendC2CMsg(msg, id, callback)
    }

    /**
     * Sends a one-to-one message that is kept for offline delivery. The push notification carries
     * the app name as title, the reminder text formatted with the sender's name, and a JSON ext
     * holding the sender's ID.
     */
    private fun sendC2CMsg(msg: V2TIMMessage, id: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        val myself = currentUserVo
        val name = myself.name

        val offPushInfo = V2TIMOfflinePushInfo().apply {
            title = ResourceUtil.readString(R.string.app_name)
            desc = String.format(
                    ResourceUtil.readString(R.string.im_c2c_remind),
                    name
            )
            ext = Klaxon().toJsonString(
                    ImPushMsgBean.Content(
                            bizType = 7,
                            objId = myself.id
                    )
            ).encodeToByteArray()
        }
        V2TIMManager.getMessageManager().sendMessage(
                msg,
                id,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                offPushInfo,
                callback
        )
    }

    /**
     * With mentioned users it builds an at-message and sends it at normal priority, adapting the
     * send callback to the value callback and dropping progress. Without mentions it uses the
     * plain group text API at high priority.
     */
    fun sendGroupTextMsg(id: String, text: String, userIds: List<String>, callback: V2TIMValueCallback<V2TIMMessage>) {
        if (userIds.isNotEmpty()) {
            val msg = V2TIMManager.getMessageManager().createTextAtMessage(text, userIds)
            V2TIMManager.getMessageManager().sendMessage(
                    msg,
                    null,
                    id,
                    V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                    false,
                    null,
                    object: V2TIMSendCallback<V2TIMMessage> {
                        override fun onProgress(progress: Int) {}

                        override fun onError(code: Int, error: String?) {
                            callback.onError(code, error)
                        }

                        override fun onSuccess(msg: V2TIMMessage?) {
                            callback.onSuccess(msg)
                        }
                    }
            )
        } else V2TIMManager.getInstance().sendGroupTextMessage(
                text,
                id,
                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                callback
        )
    }

    /**
     * Custom live-room events sent to a group with onlyOnline set to true, so members who are
     * offline do not receive them later.
     */
    fun sendGroupStartLiveMsg(id: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(messageType = ImCustomMsgBean.TYPE_LIVE_START),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                callback
        )
    }

    /**
     * Wraps the announcement text in an AnnouncementDTO and sends it online-only at normal
     * priority.
     */
    fun sendGroupAnnounceMsg(id: String, content: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_ANNOUNCEMENT,
                        announcement = ImCustomMsgBean.AnnouncementDTO(content)
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                callback
        )
    }

    /**
     * The target group comes from file.groupId rather than a separate parameter, and the message
     * goes out at high priority.
     */
    fun sendGroupAdvMsg(file: ImMsgFileBean, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_AD,
                        ad = ImCustomMsgBean.ImageDTO(
                                file.id,
                                file.url,
                                file.width,
                                file.height
                        )
                ),
                null,
                file.groupId,
                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                true,
                callback
        )
    }

    /**
     * Sends nothing when no one is signed in or the list is empty. Otherwise it sends one message
     * per receiver. The single bean is changed on each pass but serialised inside each
     * sendCustomMsg call, so each message carries its own receiver. The callback fires once per
     * receiver.
     */
    fun sendGroupRewardMsg(id: String, users: List<LiveRoomUserBean>, callback: V2TIMSendCallback<V2TIMMessage>) {
        val text = ResourceUtil.readString(R.string.live_room_im_reward)
        user?.let {
            ImCustomMsgBean(
                    messageType = ImCustomMsgBean.TYPE_REWARD,
                    reward = ImCustomMsgBean.RewardDTO(
                            sender = it.id
                    )
            ).let { msg ->
                users.forEach { user ->
                    msg.reward!!.receiver = user.id
                    // The format string gets the sender's name first and the receiver's name
                    // second.
                    msg.reward!!.text = String.format(text, it.name, user.name)

                    sendCustomMsg(
                            msg,
                            null,
                            id,
                            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                            true,
                            callback
                    )
                }
            }
        }
    }

    fun sendGroupOnlineTextMsg(id: String, text: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        val msg = V2TIMManager.getMessageManager().createTextMessage(text)
        V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                null,
                callback
        )
    }

    /**
     * isCreate picks the order message type, and any other case sends the update type. Both carry
     * only the contract ID and are sent as stored one-to-one messages with offline push.
     */
    fun sendC2CContractMsg(id: String, isCreate: Boolean, contractId: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        val msgType = if (isCreate) ImCustomMsgBean.TYPE_SALON_ORDER
        else ImCustomMsgBean.TYPE_SALON_UPDATE

        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = msgType,
                        contract = ImCustomMsgBean.ContractDTO(contractId)
                ),
                id,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                callback
        )
    }

    fun sendC2CContractPaidMsg(id: String, data: ContractVo, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_SALON_PAY,
                        salon = ImCustomMsgBean.SalonDTO(
                                salonId = data.info.id,
                                salonName = data.info.name,
                                imageUrl = data.info.imageUrl,
                                liveTime = data.date,
                                isPaid = data.hasPaid,
                                price = (data.price.pay * BigDecimal(100)).toInt()
                        )
                ),
                id,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                callback
        )
    }

    /**
     * The bean must have a file, because !! throws otherwise. isVideo picks a VideoDTO, which
     * includes duration, or an ImageDTO, which does not. The message is sent as a stored
     * one-to-one message with offline push.
     */
    fun sendC2cMediaMsg(id: String, _bean: ImMsgShowBean, callback: V2TIMSendCallback<V2TIMMessage>) {
        val file = _bean.file!!
        val content = if (_bean.isVideo) ImCustomMsgBean(
                messageType = ImCustomMsgBean.TYPE_VIDEO,
                video = ImCustomMsgBean.VideoDTO(
                        videoId = file.id,
                        videoUrl = file.url,
                        width = file.width,
                        height = file.height,
                        duration = file.duration
                )
        ) else ImCustomMsgBean(
                messageType = ImCustomMsgBean.TYPE_IMAGE,
                image = ImCustomMsgBean.ImageDTO(
                        imageId = file.id,
                        imageUrl = file.url,
                        width = file.width,
                        height = file.height
                )
        )
        sendCustomMsg(
                content,
                id,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                callback
        )
    }

    fun sendGroupDemoMsg(id: String, msg: ImCustomMsgBean, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                msg,
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                callback
        )
    }

    /**
     * Builds the same media payload as sendC2cMediaMsg but sends it to a group. onlyOnline is
     * false, so it is stored, yet no offline push info is attached because this goes down the
     * group path.
     */
    fun sendGroupMediaMsg(id: String, _bean: ImMsgShowBean, callback: V2TIMSendCallback<V2TIMMessage>) {
        val file = _bean.file!!
        val content = if (_bean.isVideo) ImCustomMsgBean(
                messageType = ImCustomMsgBean.TYPE_VIDEO,
                video = ImCustomMsgBean.VideoDTO(
                        videoId = file.id,
                        videoUrl = file.url,
                        width = file.width,
                        height = file.height,
                        duration = file.duration
                )
        ) else ImCustomMsgBean(
                messageType = ImCustomMsgBean.TYPE_IMAGE,
                image = ImCustomMsgBean.ImageDTO(
                        imageId = file.id,
                        imageUrl = file.url,
                        width = file.width,
                        height = file.height
                )
        )
        sendCustomMsg(
                content,
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                callback
        )
    }

    /**
     * Sends an image directly from an uploaded file bean, without the ImMsgShowBean wrapper.
     */
    fun sendGroupMediaImgMsg(id: String, file: ImMsgFileBean, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_IMAGE,
                        image = ImCustomMsgBean.ImageDTO(
                        imageId = file.id,
                        imageUrl = file.url,
                        width = file.width,
                        height = file.height
                )),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                callback
        )
    }

    /**
     * Sent online-only at high priority.
     */
    fun sendRecordMsg(id: String, record: ImCustomMsgBean.RecordDTO, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_RECORD,
                        record = record
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                true,
                callback
        )
    }

    /**
     * The caller's action string becomes the message type. Results are ignored by the empty
     * callback.
     */
    fun sendGroupQuestionMsg(id: String, action: String, data: LiveQuestionVo) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = action,
                        question = data
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                object: V2TIMSendCallback<V2TIMMessage>{
                    override fun onProgress(progress: Int) {}
                    override fun onError(code: Int, desc: String?) {}
                    override fun onSuccess(info: V2TIMMessage?) {}
                }
        )
    }

    fun sendGroupSpeakMsg(id: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_SPEAK,
                        speak = ImCustomMsgBean.SpeakDTO(
                                ResourceUtil.readString(R.string.live_room_speak)
                        )
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                callback
        )
    }

    /**
     * The action's label is the field that tells link-mic steps apart. The third LinkmicDTO
     * argument is always null here.
     */
    fun sendLinkMsg(id: String, action: ImCustomMsgBean.LinkmicDTO.ACTION, agree: Boolean?, recordTime: Long?, receiver: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_LINK,
                        linkmic = ImCustomMsgBean.LinkmicDTO(
                                action.label,
                                agree,
                                null,
                                recordTime,
                                receiver
                        )
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                true,
                callback
        )
    }

    /**
     * Announces the current user joining, using the name from user at send time.
     */
    fun sendRoomEnterMsg(id: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_ENTER,
                        group = ImCustomMsgBean.GroupDTO(
                                String.format(
                                        ResourceUtil.readString(R.string.live_room_enter),
                                        user?.name
                                )
                        )
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                callback
        )
    }

    /**
     * Takes the name as a parameter instead of reading user at send time.
     */
    private fun sendRoomLeaveMsg(id: String, userName: String?, callback: V2TIMSendCallback<V2TIMMessage>) {
        sendCustomMsg(
                ImCustomMsgBean(
                        messageType = ImCustomMsgBean.TYPE_QUIT,
                        group = ImCustomMsgBean.GroupDTO(
                                String.format(
                                        ResourceUtil.readString(R.string.live_room_quit),
                                        userName
                                )
                        )
                ),
                null,
                id,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                true,
                callback
        )
    }

    /**
     * Serialises the bean to JSON bytes as a custom message. A null or empty userId takes the
     * first branch and sends to groupId with no push info. A non-empty userId gets the same
     * offline-push title, text and ext as sendC2CMsg.
     */
    private fun sendCustomMsg(bean: ImCustomMsgBean, userId: String? = null, groupId: String? = null, priority: Int, isOnlyOnline: Boolean, callback: V2TIMSendCallback<V2TIMMessage>) {
        val content = Klaxon().toJsonString(bean)
        Timber.d("发送自定义消息内容: u:%s, g:%s, %s", userId, groupId, content)
        val msg = V2TIMManager.getMessageManager().createCustomMessage(
                content.encodeToByteArray()
        )
        if (userId.isNullOrEmpty()) V2TIMManager.getMessageManager().sendMessage(msg, userId, groupId, priority, isOnlyOnline, null, callback)
        else {
            val myself = currentUserVo
            val offPushInfo = V2TIMOfflinePushInfo().apply {
                title = ResourceUtil.readString(R.string.app_name)
                desc = String.format(
                        ResourceUtil.readString(R.string.im_c2c_remind),
                        myself.name
                )
                ext = Klaxon().toJsonString(
                        ImPushMsgBean.Content(
                                bizType = 7,
                                objId = myself.id
                        )
                ).encodeToByteArray()
            }
            V2TIMManager.getMessageManager().sendMessage(msg, userId, groupId, priority, isOnlyOnline, offPushInfo, callback)
        }
    }

    /**
     * Adding a handler that is already registered does nothing, so repeated registration does not
     * cause double delivery.
     */
    fun setC2CCallback(callback: ImMsgHandleInterface) {
        if (c2cCallback.contains(callback)) return
        c2cCallback.add(callback)
    }

    fun clearC2CCallback(callback: ImMsgHandleInterface) {
        // Removes every entry equal to the handler. Removing one that is not there does nothing.
        c2cCallback.removeIf{ it == callback }
    }

    fun setGroupCallback(callback: ImMsgHandleInterface) {
        if (groupCallback.contains(callback)) return
        groupCallback.add(callback)
    }

    fun clearGroupCallback(callback: ImMsgHandleInterface) {
        groupCallback.removeIf{ it == callback }
    }

    /**
     * Ignores both results. Callers can pass it when they do not need the outcome of creating a
     * group.
     */
    class GroupCreateCallback: V2TIMValueCallback<String> {
        override fun onSuccess(groupId: String) {

        }

        override fun onError(code: Int, desc: String?) {

        }

    }

    /**
     * Only logs the outcome. It is used as the default when enterGroup, quitGroup or
     * dismissLiveGroup get no callback.
     */
    class GroupCallback: V2TIMCallback {
        override fun onSuccess() {
            Timber.d("IM群组操作成功")
        }
        override fun onError(code: Int, desc: String?) {
            Timber.d("IM群组操作失败, %d, %s", code, desc)
        }

    }

    fun createLiveGroup(groupId: String, callback: V2TIMValueCallback<String>) {
        // Creates a group of type "Meeting" using the caller's group ID and a fixed name.
        V2TIMManager.getInstance().createGroup("Meeting", groupId, "TRTC直播群", callback)
    }

    fun dismissLiveGroup(groupId: String) {
        V2TIMManager.getInstance().dismissGroup(groupId, GroupCallback())
    }

    fun findUser(id: String, callback: V2TIMValueCallback<List<V2TIMUserFullInfo>>) {
        V2TIMManager.getInstance().getUsersInfo(listOf(id), callback)
    }

    fun enterGroup(groupId: String, callback: V2TIMCallback?) {
        // Set before the join request, so it holds the ID even if joining fails.
        currentLiveGroupId = groupId
        V2TIMManager.getInstance().joinGroup(currentLiveGroupId, "", callback ?: GroupCallback())
    }

    fun quitGroup(groupId: String, callback: V2TIMCallback?) {
        // Cleared whatever group ID is passed in, and before the SDK confirms the quit.
        currentLiveGroupId = ""
        V2TIMManager.getInstance().quitGroup(groupId, callback ?: GroupCallback())
    }

    /**
     * A caller-supplied callback replaces the local cleanup entirely. login(callback) relies on
     * this so that switching sessions keeps the stored user. With no callback, both outcomes
     * unregister push, clear the stored user and tell Flutter unless the logout came from Flutter.
     * Only success also clears BaseNetwork.TOKEN.
     */
    fun logout(callback: V2TIMCallback? = null, isFromFlutter: Boolean = false) {
        Timber.d("IM登出")
        val resultListener = (callback ?: object: V2TIMCallback {
            override fun onError(code: Int, error: String?) {
                // currentUserVo is read before user is cleared, so push is unregistered for the
                // user who is signing out.
                TUIOfflinePushManager.getInstance().unRegisterPush(MainApplication.context, currentUserVo.id)
                runBlocking {
                    database.clearUser()
                }
                if (!isFromFlutter) FlutterUtil.logout()
                user = null
            }

            override fun onSuccess() {
                BaseNetwork.TOKEN = ""
                TUIOfflinePushManager.getInstance().unRegisterPush(MainApplication.context, currentUserVo.id)
                runBlocking {
                    database.clearUser()
                }
                user = null

                if (!isFromFlutter) FlutterUtil.logout()
            }
        })
        V2TIMManager.getInstance().logout(resultListener)
    }

    /**
     * Routes by group ID: messages without one count as one-to-one, and the rest go to the group
     * handlers.
     */
    override fun receiveMsg(msg: V2TIMMessage) {
        if (msg.groupID.isNullOrBlank()) {
            // 推送
            if ("PUSH_USER" == msg.sender && !isForeground) {
                val ext = msg.customElem.data.decodeToString()
                // An ext that does not parse returns from receiveMsg, so such a message also never
                // reaches the C2C handlers.
                val bean = Klaxon().parse<ImPushMsgBean>(ext) ?: return
                NotificationUtils.notify(ImConstant.nextMsgId) { it ->
                    it.setTicker(bean.content.text)
                    it.setSmallIcon(R.drawable.ic_launcher_foreground)
                    it.setContentTitle(msg.nickName)
                    it.setContentText(bean.content.text)

                    val intent = Intent(MainApplication.context, StarterActivity::class.java)
                    intent.putExtra("ext", Klaxon().toJsonString(bean.content.toBizBean()))

                    // From Android 12 on, a PendingIntent has to declare mutability. Each one
                    // takes its own request code, so a newer notification's ext does not replace
                    // the extras of an earlier pending one.
                    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(MainApplication.context, ImConstant.nextMsgId, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or
                                        PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(MainApplication.context, ImConstant.nextMsgId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    }

                    it.setContentIntent(pendingIntent)
                    it.setAutoCancel(true)
                }
            }

            // c2c
            var handled = false
            // Every handler is called even after one has returned true. Flutter is told about the
            // new message only when none of them handled it.
            c2cCallback.forEach {
                if (it.handleMsg(msg)) handled = true
            }
            if (!handled) FlutterUtil.postReceiveNewMsg(false)
        }
        // 群组
        else groupCallback.forEach {
            it.handleMsg(msg)
        }
    }

    /**
     * A revoked message arrives only as an ID with no conversation type, so every handler in both
     * lists is told.
     */
    override fun revoke(id: String) {
        c2cCallback.forEach {
            it.revoke(id)
        }
        groupCallback.forEach {
            it.revoke(id)
        }
    }

    /**
     * Read receipts reach this point from ImMsgListener and stop here.
     */
    override fun c2cRead(receiptList: MutableList<V2TIMMessageReceipt>) {
    }
}
