/*
 * Holds the chat state for one conversation, either C2C or a group live room. The state is a
 * mutable list of `ImMsgGroupBean` that is flattened into `msgShowList` for the UI. `initType`
 * must run first. It sets `_type`, `_loginId` and the callbacks, and it registers this object with
 * `MainApplication.im`, which then delivers messages through `handleMsg`. `handleMsg` turns each
 * SDK message into an `ImMsgBean` and appends or prepends it through `ImMsgGroupBean`. Custom
 * messages that are not shown as rows are forwarded instead to `EventBus`, `BusUtils` or the
 * `ImViewGroupCallback`. The list is changed in place, and `resetShowList` republishes it. Sent
 * messages come back through `handleMsg` to appear locally.
 */
package com.weldeto.app.android.fragment.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.beust.klaxon.Klaxon
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.im.ImMsgBean
import com.weldeto.app.android.bean.im.ImMsgFileBean
import com.weldeto.app.android.bean.im.ImMsgGroupBean
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.bean.im.ImPushMsgBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomRewardBean
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.constant.blankj.BlankjBusConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.event.ImMsgQuestionEvent
import com.weldeto.app.android.event.ImMsgRecordEvent
import com.weldeto.app.android.event.LiveRoomOnlineNumEvent
import com.weldeto.app.android.fragment.im.input.ImInputViewModel
import com.weldeto.app.android.im.ImMsgHandleInterface
import com.weldeto.app.android.im.face.FaceManager
import com.weldeto.app.android.util.MediaUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.qiNiu.QiNiuUploadUtil
import com.weldeto.app.android.vo.UserVo

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * This is the upload key prefix for advertisement files. The `%s` is filled with the group id, so
 * id "g1" gives "live/adv/g1/".
 */
private const val UPLOAD_LIVE_ADV_START = "live/adv/%s/"

/**
 * `successCallback` is used only for group chats. It fires once the room-enter message send
 * finishes, whether it succeeded or failed.
 */
class ImViewModel (
    private val successCallback: SuccessInterface
) : ViewModel(), ImMsgHandleInterface,
    ImInputViewModel.Callback {

    /**
     * Live-room link-mic and raise-hand events decoded in `handleMsg` are routed here. The
     * implementation is optional and is skipped when null.
     */
    interface ImViewGroupCallback {
        // 处理连麦 接收到邀请，用户id，邀请时间
        fun handleLinkInvite(receiver: String, recordAt: Long?)
        // 处理连麦 取消邀请
        fun handleLinkCancel(receiver: String)
        // 处理连麦 踢掉连麦者
        fun handleLinkKickOut(receiver: String)
        // 处理连麦 邀请回应，用户对象，是否同意
        fun handleLinkInviteResponse(user: UserVo, agree: Boolean)
        // 添加举手发言用户
        fun addAskSpeak(user: UserVo)
    }

    /**
     * `_type` stays null until `initType`. Several methods return early on null, but `handleMsg`,
     * `checkIsLive` and `revokeMsg` dereference it with `!!`.
     */
    private val _type = MutableLiveData<TypeBean>()
    private val _liveCallback = MutableLiveData<ImViewGroupCallback?>()

    data class TypeBean(
        val type: ImConstant.ChatType,
        val id: String,
        val ownerId: String
    )

    private val _loginId = MutableLiveData<String>()

    /**
     * The same list instance is mutated in place. Observers only see changes when `resetShowList`
     * reposts it.
     */
    private val _msgShowGroup = MutableLiveData<MutableList<ImMsgGroupBean>>()
    // 是否可以向上翻页拉取更多聊天记录
    val oldMsgReceived = MutableLiveData<Boolean>().apply {
        value = false
    }

    // 聊天记录变化时，只能通过改变此对象触发
    val msgShowList: LiveData<List<ImMsgShowBean>> = _msgShowGroup.map {
        ImMsgShowBean.of(it)
    }

    // 输入框中@ 文案
    val atUserText = MutableLiveData<ImMsgShowBean>()
    // 是否有@自己的消息可以跳转
    val isShowAtMe = MutableLiveData<Boolean>()
    // 跳转到第一条@我的消息
    val jumpToAtMe = MutableLiveData<Int?>()

    // 输入框是否显示
    val inputVisible: LiveData<Boolean>
        get() {
            return _inputVisible
        }
    private var _inputVisible = MutableLiveData<Boolean>().apply {
        value = false
    }

    // 是否隐藏CHAT
    val isHideChat = MutableLiveData<Boolean>().apply {
        value = false
    }

    init {
        _msgShowGroup.value = ArrayList()
        _liveCallback.value = null
    }

    fun changeHideChat() {
        // This relies on the false initial value, so the value is never null when it is toggled.
        isHideChat.value = !isHideChat.value!!
    }

    fun revokeMsg(msg: ImMsgShowBean) {
        // Messages without an underlying SDK message cannot be revoked, so they are ignored.
        val msgOrigin = msg.origin?.origin ?: return
        // C2C messages carry `userID` and group messages carry `groupID`. Only a message that
        // belongs to the open conversation is revoked.
        val id = if (msgOrigin.userID.isNullOrEmpty()) msgOrigin.groupID else msgOrigin.userID
        if (id != _type.value!!.id) return

        MainApplication.im.revokeMsg(msgOrigin, object :V2TIMCallback {
            override fun onSuccess() {
                // After the server confirms, the local row is marked revoked by its message id.
                revoke(msgOrigin.msgID)
            }

            override fun onError(code: Int, desc: String?) {
                desc?.let { MainApplication.makeToast(it) }
            }
        })
    }

    /**
     * Removes the first row whose seq matches, and drops its group if that group becomes empty. It
     * also deletes the SDK's local copy and republishes. If no row matches, nothing happens.
     */
    fun deleteMsg(msg: ImMsgShowBean) {
        val list = _msgShowGroup.value ?: return
        for (msgGroup in list) {
            val msgBean = msgGroup.dataList.firstOrNull { it.seq == msg.seq } ?: continue
            msgGroup.dataList.remove(msgBean)
            if (msgGroup.dataList.size == 0) {
                list.remove(msgGroup)
            }
            msg.origin?.origin?.let { MainApplication.im.deleteLocalMsg(it) }
            resetShowList()
            // Returning right after removing from `list` keeps the for loop from advancing its
            // iterator over the modified list.
            return
        }
    }

    fun sendRewardMsg (data: LiveRoomRewardBean) {
        val type = _type.value ?: return
        // A reward whose id is not the open room's id is ignored.
        if (data.id != type.id) return
        MainApplication.im.sendGroupRewardMsg(
            type.id,
            data.users,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    message?.let {
                        // The sent message is fed back as a new message, so it shows locally like
                        // any received one.
                        handleMsg(message, false)
                    }
                }
                override fun onError(code: Int, desc: String?) {}
                override fun onProgress(progress: Int) {}
            }
        )
    }

    fun sendAnnounce (data: LiveRoomRewardBean) {
        val type = _type.value ?: return
        if (data.id != type.id) return
        MainApplication.im.sendGroupAnnounceMsg(
            data.id,
            data.content,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    message?.let {
                        handleMsg(message, false)
                    }
                }
                override fun onError(code: Int, desc: String?) {
                    desc?.let {
                        MainApplication.makeToast(it)
                    }
                }
                override fun onProgress(progress: Int) {}
            }
        )
    }

    // 输入文字消息
    var isSendMsg = false
    override fun sendMsg(text: String, callback: SuccessInterface) {
        val type = _type.value ?: return
        when(type.type) {
            ImConstant.ChatType.C2C -> {
                MainApplication.im.sendC2CTextMsg(
                    type.id,
                    text,
                    object : V2TIMSendCallback<V2TIMMessage> {
                        override fun onSuccess(message: V2TIMMessage?) {
                            this@ImViewModel.isSendMsg = true
                            callback.onSuccess()
                            message?.let {
                                handleMsg(message, false)
                            }
                        }
                        override fun onError(code: Int, desc: String?) {
                            MainApplication.makeToast(R.string.live_room_msg_failed_c2c)
                        }
                        override fun onProgress(progress: Int) {}
                    }
                )
            }
            ImConstant.ChatType.GROUP -> {
                // @-mentioned users are extracted from the text and sent alongside it as the group
                // message's at-list.
                val atUser = FaceManager.handleContentAt(text)
                MainApplication.im.sendGroupTextMsg(
                    type.id,
                    text,
                    atUser,
                    object : V2TIMValueCallback<V2TIMMessage> {
                        override fun onSuccess(message: V2TIMMessage?) {
                            this@ImViewModel.isSendMsg = true
                            // On group success the input is hidden and the message is added before
                            // the caller is notified. The C2C branch notifies first and does not
                            // hide the input.
                            invisibleInput()
                            message?.let {
                                handleMsg(message, false)
                            }
                            callback.onSuccess()
                        }
                        override fun onError(code: Int, desc: String?) {
                            // This one error code gets its own toast. Every other failure gets the
                            // generic group failure text.
                            if (code == 10007) {
                                MainApplication.makeToast(R.string.live_room_msg_at_failed)
                            } else {
                                MainApplication.makeToast(R.string.live_room_msg_failed)
                            }
                        }
                    }
                )
            }
        }
    }

    // 输入图片消息
    override fun sendImg(files: ArrayList<LocalMedia>) {
        inputLocalUploadMsg(ImConstant.BeanType.IMG, files)
    }

    // 输入视频消息
    override fun sendVideo(files: ArrayList<LocalMedia>) {
        inputLocalUploadMsg(ImConstant.BeanType.VIDEO, files)
    }

    // 创建一个广告消息并发送
    fun sendAdv(files: ArrayList<LocalMedia>) {
        // Only the first file is used, and an empty list does nothing.
        if (files.size == 0) return
        viewModelScope.launch {
            val type = _type.value ?: return@launch
            files[0].run {
                val fileBean = ImMsgFileBean(this, type.id, MainApplication.im.currentToken)
                // `uploadKey` is captured in `onStart` and read in `onSuccess`, so the file id
                // depends on `onStart` firing first.
                var uploadKey = ""
                MainApplication.qiNiuUploadUtil.uploadFile(
                    filePath = fileBean.path,
                    keyStart = java.lang.String.format(UPLOAD_LIVE_ADV_START, fileBean.groupId)!!,
                    userToken = fileBean.userToken,
                    callback = object : QiNiuUploadUtil.Callback {
                        override fun onStart(key: String) {
                            uploadKey = key
                        }
                        override fun onSuccess(url: String) {
                            fileBean.setIdFromKey(uploadKey)
                            fileBean.url = url
                            // Two messages are sent. The image message is echoed into the list,
                            // while the advertisement message's result is ignored.
                            MainApplication.im.sendGroupMediaImgMsg(type.id, fileBean, object :
                                V2TIMSendCallback<V2TIMMessage> {
                                override fun onSuccess(message: V2TIMMessage?) {
                                    message?.let {
                                        handleMsg(message, false)
                                    }
                                }
                                override fun onError(code: Int, desc: String?) {}
                                override fun onProgress(progress: Int) {}
                            })
                            MainApplication.im.sendGroupAdvMsg(fileBean, object :
                                V2TIMSendCallback<V2TIMMessage> {
                                override fun onSuccess(message: V2TIMMessage?) {}
                                override fun onError(code: Int, desc: String?) {}
                                override fun onProgress(progress: Int) {}
                            })
                        }
                        override fun onProgress(key: String, percent: Double) {}
                        // Upload failures and progress are not reported to the user.
                        override fun onFailed(msg: String) {}
                    }
                )
            }
        }
    }

    // SDK输入图片/视频消息
    private fun inputLocalUploadMsg(
        type: ImConstant.BeanType,
        files: ArrayList<LocalMedia>
    ) {
        // Adds one new row per picked file and republishes once at the end. The actual send
        // happens later, in `inputLocalUploadFinished`.
        val typeInfo = _type.value ?: return
        // im工具信息中，是当前登陆用户信息
        val userVo = MainApplication.im.currentUserVo
        val token = MainApplication.im.currentToken
        files.forEach { file ->
            if (file.width == 0 || file.height == 0) {
                when (type) {
                    ImConstant.BeanType.VIDEO -> {
                        val wh = MediaUtil.getVideoWH(file.path)
                        file.width = wh.w
                        file.height = wh.h
                    }
                    else -> {
                    }
                }
            }
            if (type == ImConstant.BeanType.VIDEO) {
                val rotation = MediaUtil.getVideoRotation(file.path)
                // Rotated videos report their unrotated size. A 1920x1080 file at rotation 90
                // becomes 1080x1920, and a portrait size is left alone.
                if (90 == rotation || 270 == rotation) {
                    if (file.width > file.height) {
                        // 反转长宽
                        val tmp = file.width
                        file.width = file.height
                        file.height = tmp
                    }
                }
            }
            val fileBean = ImMsgFileBean(file, typeInfo.id, token)
            val itemBean = ImMsgBean(
                userVo,
                fileBean,
                type,
                typeInfo.ownerId == _loginId.value,
                true
            )
            val list = _msgShowGroup.value!!
            ImMsgGroupBean.addNew(itemBean, list, checkIsLive())
        }
        resetShowList()
    }

    // 发送消息上传文件，调用方法发送文件路径以及链接
    fun inputLocalUploadFinished(bean: ImMsgShowBean) {
        // 如果找不到这个聊天记录，直接返回
        val msgBean = findMsgBean(bean.seq)?: return
        // 当前聊天室信息
        val typeInfo = _type.value ?: return
        // On success the row is updated from the sent SDK message and the list is republished.
        // Errors leave the row unchanged.
        val callback= object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage?) {
                message?.let {
                    msgBean.updateInfo(it)
                    resetShowList()
                }
            }
            override fun onError(code: Int, desc: String?) {}
            override fun onProgress(progress: Int) {}
        }
        when(typeInfo.type) {
            ImConstant.ChatType.C2C -> MainApplication.im.sendC2cMediaMsg(typeInfo.id, bean, callback)
            ImConstant.ChatType.GROUP -> MainApplication.im.sendGroupMediaMsg(typeInfo.id, bean, callback)
        }
    }

    // 根据条目查找数据
    private fun findMsgBean(seq: Long): ImMsgBean? {
        val groupList = _msgShowGroup.value ?: return null
        for (msgGroup in groupList) {
            // This returns the first match from the first group that has one. A group with no
            // match moves the loop to the next group.
            return msgGroup.dataList.firstOrNull { it.seq == seq } ?: continue
        }
        return null
    }

    // 获取之前的聊天记录
    fun getOldList() {
        // The oldest loaded message is the first item of the first group. It is null when nothing
        // is loaded yet.
        val oldMsg : V2TIMMessage? =
            if (_msgShowGroup.value != null
            && _msgShowGroup.value!!.size > 0
            && _msgShowGroup.value?.get(0)!!.dataList.size > 0) {
                _msgShowGroup.value?.get(0)?.dataList?.get(0)?.origin
            } else {
                null
            }
        val oldTypeBean = _type.value ?: return
        if (oldTypeBean.type == ImConstant.ChatType.GROUP) {
            MainApplication.im.getGroupHistoryMsg(
                oldTypeBean.id,
                oldMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(messages: List<V2TIMMessage>?) {
                        messages?.let {
                            handleOldMsg(it)
                        }
                        // The flag is set on both success and error, so the UI can end its loading
                        // state either way.
                        oldMsgReceived.value = true
                    }
                    override fun onError(code: Int, desc: String?) {
                        Timber.e("获取群组聊天记录出错, %d, %s", code, desc)
                        oldMsgReceived.value = true
                    }
                }
            )
        } else {
            MainApplication.im.getC2CHistory(
                oldTypeBean.id,
                oldMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(messages: List<V2TIMMessage>?) {
                        messages?.let {
                            handleOldMsg(it)
                        }
                        oldMsgReceived.value = true
                    }
                    override fun onError(code: Int, desc: String?) {
                        Timber.e("获取IM聊天记录出错, %d, %s", code, desc)
                        oldMsgReceived.value = true
                    }
                }
            )
        }
    }

    fun onUserAtClick(bean: ImMsgShowBean): Boolean {
        atUserText.value = bean
        return true
    }

    // 处理历史消息
    private fun handleOldMsg(list: List<V2TIMMessage>) {
        for (item: V2TIMMessage in list) {
            // With `isOld` set, each message is prepended without its own republish. One
            // `resetShowList` follows the loop.
            handleMsg(item, true)
        }
        resetShowList()
    }

    fun onClickAtMe() {
        val listTmp = msgShowList.value
        // `index` is -1 when no row mentions the user, and null before `msgShowList` has a value.
        val index = listTmp?.indexOfFirst { it.isAtMe }
        jumpToAtMe.value = index
        // 把所有的@我的都变成没有@我的
        if (_msgShowGroup.value != null)
            ImMsgGroupBean.clearIsAtMe(_msgShowGroup.value!!)
        // 隐藏@我的按钮
        isShowAtMe.value = false
    }

    private fun checkIsLive(): Boolean {
        // The result is passed to `ImMsgGroupBean` when rows are added, and it is true only for
        // group chats.
        return ImConstant.ChatType.GROUP == _type.value!!.type
    }

    /**
     * Returns false for a message from another conversation or for custom data Klaxon cannot
     * parse. Otherwise it returns true, including for types it ignores.
     */
    override fun handleMsg(msg: V2TIMMessage, isOld: Boolean): Boolean {
        val id = if (ImConstant.ChatType.GROUP == _type.value!!.type) msg.groupID else msg.userID
            if (!id.equals(_type.value!!.id))
                return false
        // 单聊时标记为已读
        if (ImConstant.ChatType.C2C == _type.value!!.type) {
            // Every message for the open C2C peer marks the chat read, including history and your
            // own echoed sends.
            MainApplication.im.markC2CRead(_type.value!!.id, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {}
                override fun onSuccess() {}
            })
        }
        // 判断是否为组长
        val isOwner = msg.sender == _type.value?.ownerId
        val user = UserVo(msg.sender, "", msg.nickName, msg.faceUrl, "")
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                // 聊天消息，如果是举手发言的消息，在文字之前添加一个表情
                val textContent = if (ResourceUtil.readString(R.string.live_room_speak) == msg.textElem.text) {
                    "\uD83D\uDD90"// 表情:🖐
                } else {
                    ""
                }.plus(msg.textElem.text)
                val itemBean = ImMsgBean(user, msg, textContent, ImConstant.BeanType.TEXT, isOwner)
                if (isOld) {
                    ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                } else {
                    val atList = msg.groupAtUserList
                    // 判断有没有@我
                    if (atList != null && atList.contains(_loginId.value!!)) {
                        itemBean.isAtMe = true
                        isShowAtMe.value = true
                    }
                    ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                    resetShowList()
                }
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // 处理推送消息
                if ("PUSH_USER" == msg.sender) {
                    val str = String(msg.customElem.data)
                    val pushMsg = GsonUtils.fromJson(str, ImPushMsgBean::class.java)
                    if (pushMsg != null) {
                        val pushContent = pushMsg.content.toBizBean()
                        val itemBean = ImMsgBean(user, msg, pushContent, isOwner)
                        if (isOld) {
                            val groupList = _msgShowGroup.value
                            ImMsgGroupBean.addBefore(itemBean, groupList!!, checkIsLive())
                        } else {
                            ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                            resetShowList()
                        }
                    }
                } else {
                    Timber.d("接收到自定义消息:%s,", String(msg.customElem.data))
                    val customBean = try {
                        Klaxon().parse<ImCustomMsgBean>(String(msg.customElem.data))
                    } catch (e: Exception) {
                        // A parse exception returns false. A null parse result skips the `when`
                        // and still returns true.
                        return false
                    }
                    customBean?.apply {
                        when (this.messageType) {
                            // 处理聊天室房间开始
                            ImCustomMsgBean.TYPE_LIVE_START -> {
                                BusUtils.post("LiveStart")
                            }
                            // 进入房间
                            ImCustomMsgBean.TYPE_ENTER -> {
                                val itemBean = ImMsgBean(
                                    user,
                                    msg,
                                    this.group!!.text,
                                    ImConstant.BeanType.NOTICE,
                                    isOwner
                                )
                                if (isOld) {
                                    ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                                    // History entry notices are prepended only. There is no
                                    // republish and no online-count change.
                                    return true
                                }
                                ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                                resetShowList()

                                // 通知更新用户数
                                EventBus.getDefault().post(LiveRoomOnlineNumEvent(1, msg.sender))
                            }
                            // 退出房间
                            ImCustomMsgBean.TYPE_QUIT -> {
                                // Quit messages from history are ignored entirely. Live ones lower
                                // the online count and remove any link-mic for the sender.
                                if (isOld) return true
                                EventBus.getDefault().post(LiveRoomOnlineNumEvent(-1, msg.sender))

                                _liveCallback.value?.handleLinkKickOut(msg.sender)
                                _type.value?.let {
                                    BusUtils.post("LiveSomeoneExit", BlankjBusConstant.BusLiveExitBean(it.id, userId = msg.sender))
                                }
                            }
                            // 处理举手
                            ImCustomMsgBean.TYPE_SPEAK -> {
                                _liveCallback.value?.addAskSpeak(user)
                            }
                            ImCustomMsgBean.TYPE_LINK -> {
                                this.linkmic?.let {
                                    when(it.action) {
                                        // 连麦申请
                                        ImCustomMsgBean.LinkmicDTO.ACTION.REQUEST.label -> {
                                            _liveCallback.value?.handleLinkInvite(it.receiver, it.recordTime)
                                        }
                                        ImCustomMsgBean.LinkmicDTO.ACTION.CANCEL.label -> _liveCallback.value?.handleLinkCancel(it.receiver)
                                        ImCustomMsgBean.LinkmicDTO.ACTION.KICK_OUT.label -> _liveCallback.value?.handleLinkKickOut(it.receiver)
                                        // A response action requires `agree`. A null value throws
                                        // here.
                                        ImCustomMsgBean.LinkmicDTO.ACTION.RESPONSE.label -> _liveCallback.value?.handleLinkInviteResponse(user, it.agree!!)
                                        else -> {}
                                    }
                                }
                            }
                            ImCustomMsgBean.TYPE_IMAGE -> {
                                val imgBean = ImMsgFileBean(this.image!!)
                                // 图片类型不知道长宽，直接返回
                                if (imgBean.width == 0 || imgBean.height == 0) return true
                                val itemBean = ImMsgBean(
                                    user,
                                    imgBean,
                                    ImConstant.BeanType.IMG,
                                    isOwner,
                                    msg.isSelf,
                                    msg
                                )
                                if (isOld) {
                                    ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                                } else {
                                    ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                                    resetShowList()
                                }
                            }
                            ImCustomMsgBean.TYPE_VIDEO -> {
                                val videoBean = ImMsgFileBean(this.video!!)
                                if (videoBean.width == 0 || videoBean.height == 0) return true
                                val itemBean = ImMsgBean(
                                    user,
                                    videoBean,
                                    ImConstant.BeanType.VIDEO,
                                    isOwner,
                                    msg.isSelf,
                                    msg
                                )
                                if (isOld) {
                                    ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                                } else {
                                    ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                                    resetShowList()
                                }
                            }
                            // 提问相关
                            ImCustomMsgBean.TYPE_QUESTION_ADD, ImCustomMsgBean.TYPE_QUESTION_UPDATE, ImCustomMsgBean.TYPE_QUESTION_DELETE -> {
                                EventBus.getDefault().post(
                                    ImMsgQuestionEvent(this.messageType, this.question!!)
                                )
                            }
                            // 记录播放
                            ImCustomMsgBean.TYPE_RECORD -> {
                                EventBus.getDefault().post(
                                    ImMsgRecordEvent(user, this.record!!)
                                )
                            }
                            // 收到打赏
                            ImCustomMsgBean.TYPE_REWARD -> {
                                // Example: for "X gave Y", `indexOne` is 1 and `indexTwo` is 6. If
                                // you sent it, "X" is replaced with the "you" string. If you
                                // received it, " Y" (from the second space to the end) is replaced
                                // with it.
                                val reward = this.reward ?: return true
                                // 检测字符串是否要改
                                var content = reward.text
                                val indexOne = content.indexOf(" ")
                                val indexTwo = content.indexOf(" ", indexOne + 1)
                                if (msg.sender == _loginId.value!!) {
                                    val remove = content.substring(0, indexOne)
                                    content = content.replace(remove, ResourceUtil.readString(R.string.you))
                                } else if (reward.receiver == _loginId.value!!) {
                                    val remove = content.substring(indexTwo)
                                    content = content.replace(remove, ResourceUtil.readString(R.string.you))
                                }
                                // 自己是接收者时发出通知
                                if (!isOld && reward.receiver == _loginId.value!!) {
                                    BusUtils.post("LiveRewardReceive")
                                }
                                val itemBean = ImMsgBean(
                                    user,
                                    msg,
                                    content,
                                    ImConstant.BeanType.NOTICE,
                                    isOwner
                                )
                                if (isOld) {
                                    ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                                    return true
                                }
                                ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                                resetShowList()
                            }
                            ImCustomMsgBean.TYPE_ANNOUNCEMENT -> {
                                this.announcement?.let {
                                    BusUtils.post("LiveAnnounceChange", it.text)
                                }
                            }
                            ImCustomMsgBean.TYPE_AD -> {
                                this.ad?.let {
                                    BusUtils.post("LiveAdvIm", it)
                                    // The ad itself is posted on the bus, and the list is
                                    // republished without adding a row.
                                    resetShowList()
                                }
                            }
                            ImCustomMsgBean.TYPE_SALON_UPDATE -> {
                                this.contract?.let {
                                    // A sticky post lets subscribers that register later still get
                                    // the latest contract id.
                                    BusUtils.postSticky("C2CContract", it.contractId)
                                }

                            }
                            // 订单接收
                            ImCustomMsgBean.TYPE_SALON_ORDER -> {
                                this.contract?.let {
                                    val itemBean = ImMsgBean(
                                        user,
                                        msg,
                                        "",
                                        ImConstant.BeanType.CONTRACT,
                                        isOwner,
                                        _customBean = this
                                    )
                                    if (isOld) {
                                        ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                                    } else {
                                        ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                                        BusUtils.postSticky("C2CContract", it.contractId)
                                        resetShowList()
                                    }
                                }
                            }
                            ImCustomMsgBean.TYPE_SALON_PAY ->  {
                                this.salon?.let {
                                    val itemBean = ImMsgBean(
                                        user,
                                        msg,
                                        "",
                                        ImConstant.BeanType.CONTRACT_FINISHED,
                                        isOwner,
                                        _customBean = this
                                    )
                                    if (isOld) {
                                        ImMsgGroupBean.addBefore(itemBean, _msgShowGroup.value!!, checkIsLive())
                                    } else {
                                        ImMsgGroupBean.addNew(itemBean, _msgShowGroup.value!!, checkIsLive())
                                        resetShowList()
                                        BusUtils.postSticky("C2CContract", it.salonId)
                                    }
                                }
                            }
                            // 精彩回顾视频相关
                            ImCustomMsgBean.TYPE_DEMO_ADD -> {
                                BusUtils.post("LiveDemoAddReceive", this.demo!!)
                            }
                            ImCustomMsgBean.TYPE_DEMO_DELETE -> {
                                BusUtils.post("LiveDemoDeleteReceive", this.demo!!)
                            }
                        }
                    }
                }
            }

        }
        return true
    }

    // 标记一条IM消息为已撤回
    override fun revoke(id: String) {
        _msgShowGroup.value?.forEach { msgGroup ->
            msgGroup.dataList.firstOrNull { it.origin?.msgID == id }?.let {
                it.isRevoke = true
                resetShowList()
            }
        }
    }

    // 发送连麦结束消息
    fun sendHangUpMsg() {
        _type.value?.let {
            MainApplication.im.sendLinkMsg(it.id, ImCustomMsgBean.LinkmicDTO.ACTION.KICK_OUT, false, null, MainApplication.im.currentUserVo.id, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    message?.let {
                        handleMsg(message, false)
                    }
                }
                override fun onError(code: Int, desc: String?) {}
                override fun onProgress(progress: Int) {}
            })
        }
    }

    // 强制刷新Livedata
    internal fun resetShowList() {
        // `resetShowList` waits 300 ms on a new `Timer` thread, then reposts the same list.
        // `postValue` is required there because the thread is not the main thread, and pending
        // posts merge into one.
        Timer().schedule(object : TimerTask() {
            override fun run()
                = _msgShowGroup.postValue(_msgShowGroup.value)
        }, 300)
    }

    fun initType(type: ImConstant.ChatType, id: String, ownerId: String = id, loginId: String, callback: ImViewGroupCallback? = null) {
        // This returns early when the chat type matches the current one, even if the id differs.
        if (type == _type.value?.type) return
        _liveCallback.value = callback
        _type.value = TypeBean(type, id, ownerId)
        _loginId.value = loginId
        _msgShowGroup.value = ArrayList()
        resetShowList()
        when(type) {
            ImConstant.ChatType.C2C -> {
                MainApplication.im.setC2CCallback(this)
            }
            ImConstant.ChatType.GROUP -> {
                MainApplication.im.setGroupCallback(this)
                MainApplication.im.sendRoomEnterMsg(_type.value!!.id, object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                        // A successful send must return a message. The echo adds the enter notice
                        // and raises the online count.
                        this@ImViewModel.handleMsg(message!!, false)
                        successCallback.onSuccess()
                    }
                    override fun onError(code: Int, desc: String?) {
                        // The success callback fires on error too, so the caller proceeds either
                        // way.
                        successCallback.onSuccess()
                    }
                    override fun onProgress(progress: Int) {}
                })
            }
        }
        // History is fetched last, after `_type` is set, because `getOldList` returns early
        // without it.
        getOldList()
    }

    fun clearCallback() {
        // Unregisters whichever callback matches the current type. It does nothing if `initType`
        // never ran.
        when(_type.value?.type) {
            ImConstant.ChatType.C2C -> {
                MainApplication.im.clearC2CCallback(this)
            }
            ImConstant.ChatType.GROUP -> {
                MainApplication.im.clearGroupCallback(this)
            }
            else -> {
            }
        }
    }

    fun invisibleInput() {
        // This is the only writer of `_inputVisible` in this class, and it only ever hides the
        // input.
        _inputVisible.value = false
    }
}
