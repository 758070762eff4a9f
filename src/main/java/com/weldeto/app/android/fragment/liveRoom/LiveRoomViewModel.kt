/*
 * Drives one live room screen: it loads the room from the live-info REST service, joins or creates
 * the room's IM group, and exposes LiveData that the fragment observes. Most derived values
 * (started, creator, audience, link state) are maps over info, so code that changes the LiveRoomVo
 * in place then assigns _info to itself to notify observers. The local role lives in room and is
 * set only by initRole, after the IM group step; the TRTC builders and link flows read it, so
 * initRoomInfo and then initLiveInfo must run first. Four video slots are reordered through newPos
 * and fed by the communication list, which IM callbacks from ImViewGroupCallback update.
 */
package com.weldeto.app.android.fragment.liveRoom

import android.app.Application
import android.graphics.Bitmap
import android.text.format.DateUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.liveRoom.LIveRoomBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomCommunicationBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomLocalViewBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.bean.liveRoom.VIDEO_HEIGHT_INT
import com.weldeto.app.android.bean.liveRoom.VIDEO_WIDTH_INT
import com.weldeto.app.android.config.HttpUrlConfig
import com.weldeto.app.android.constant.LiveRoomConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.LocalDatabaseDao
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.fragment.im.ImViewModel
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.network.LiveInfoApiService
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.LabelVo
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.live.LiveRoomVo
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TEST_SIZE = 16f
private const val AVATAR_WIDTH = 100
/**
 * Upper bound on the communication list checked by checkCanInvite; three guests plus the creator
 * fill the four video slots.
 */
private const val MAX_INVITE_NUM = 3

/**
 * The constructor takes four triples of video view, id overlay and layout; init wraps each triple
 * in a LiveRoomLocalViewBean whose newPos starts equal to its index.
 */
class LiveRoomViewModel(
    val liveId: String,
    val database: LocalDatabaseDao,
    val application: Application,
    // 直播间界面
    val parentFragment: LiveRoomFragment,
    // view 相关
    view0: TXCloudVideoView,
    viewId0: ConstraintLayout,
    layout0: ConstraintLayout,
    view1: TXCloudVideoView,
    viewId1: ConstraintLayout,
    layout1: ConstraintLayout,
    view2: TXCloudVideoView,
    viewId2: ConstraintLayout,
    layout2: ConstraintLayout,
    view3: TXCloudVideoView,
    viewId3: ConstraintLayout,
    layout3: ConstraintLayout
) : ViewModel(), ImViewModel.ImViewGroupCallback {
    /**
     * Blocks overlapping callCreator requests; it is reset when the request returns, whatever the
     * result code.
     */
    private var isCallingCreator = false

    /**
     * One timer shared by every initLiveInfo call; each call schedules another LiveInfoTimerTask
     * on it, and onCleared cancels them all.
     */
    private val timer = Timer()

    /** LiveInfo **/
    val user: MutableLiveData<UserInfo> = MutableLiveData()
    private val _isAsking = MutableLiveData<Boolean>()

    /**
     * Internal rather than private so other classes in the module can set it; the UI reads it only
     * through userAvatar.
     */
    internal val _userAvatar = MutableLiveData<Bitmap>()
    val userAvatar: LiveData<Bitmap>
        get() = _userAvatar

    /**
     * Holds liveId, assigned once in init; every REST call below reads it with !!, so it is never
     * null after construction.
     */
    private val _productId = MutableLiveData<String>()

    // 房间信息
    internal val _info = MutableLiveData<LiveRoomVo>()
    val info: LiveData<LiveRoomVo>
        get() = _info
    internal val _passedLiveTime = MutableLiveData<Long>()
    /**
     * Formats a count of seconds with DateUtils.formatElapsedTime, e.g. 125 becomes "02:05".
     */
    val passedLiveTime = _passedLiveTime.map {
        DateUtils.formatElapsedTime(it)
    }
    /**
     * Starts at 0; initRoomInfo sets it from the server and changeOnlineNum only adds to it.
     */
    val onlineNum = MutableLiveData<Int>(0)
    /**
     * True when the local user is the creator with at least one guest, or whenever recordAt is
     * nonzero. It reads user.value with !!, so user must be set before _info, which initRoomInfo
     * does.
     */
    val isLink = info.map {
        return@map (it.creator.id == user.value!!.id && it.communication.size > 0) ||
                0L != it.recordAt
    }

    internal val _recordTime = MutableLiveData<Long>()
    /**
     * A negative time shows the record icon text instead; otherwise a minutes-only result is
     * padded to an hours form, e.g. 125 gives "02:05", which has 5 characters and becomes
     * "00:02:05".
     */
    val recordTime = _recordTime.map {
        if (it < 0) ResourceUtil.readString(R.string.live_room_record_icon) else {
            DateUtils.formatElapsedTime(it).let { time ->
                if (time.length < 8) {
                    "00:$time"
                } else {
                    time
                }
            }
        }
    }

    // 录音时观众同意情况
    val recordUserAgree = MutableLiveData<MutableList<String>>()

    // 录音时录音（或链接）时的麦克风icon显示逻辑
    val isShowRecordMicro = MutableLiveData<Boolean>()


    /**
     * Any status other than 1 counts as started; changeLiveStatus2Start moves 1 to 2, and
     * initRoomInfo moves a creator's 2 back to 1.
     */
    val isStartLive = info.map {
        return@map 1 != it.liveStatus
    }
    val isCreator = info.map {
        // Falls back to an empty id, so before user is set this is false for any creator with a
        // non-empty id.
        val id = user.value?.id ?: ""
        return@map id == it.creator.id
    }
    val hasAnnounce = info.map {
        return@map it.announcement.isNotBlank()
    }

    // 主页面显示的观众
    data class AudienceList(
        val audienceStart: MutableList<LiveRoomUserBean>,
        val link: MutableList<LiveRoomUserBean>
    )

    /**
     * Builds the main-page lists from each new info. Example: creator A, coach B, communication
     * [B, C] gives audienceStart [A, B, C] and link [B, C]. The creator always comes first; coach,
     * feedback and customer follow only when their id is non-empty and differs from the creator's,
     * and their objects are read with !!.
     */
    val theAudienceData: LiveData<AudienceList> = info.map {
        val data = AudienceList(ArrayList(), ArrayList())
        data.audienceStart.add(LiveRoomUserBean(it.creator, it, true))
        if (it.coachId.isNotEmpty() && it.coachId != it.creator.id) {
            data.audienceStart.add(LiveRoomUserBean(it.coach!!, it, true))
        }
        if (it.feedbackId.isNotEmpty() && it.feedbackId != it.creator.id) {
            data.audienceStart.add(LiveRoomUserBean(it.feedback!!, it, true))
        }
        if (it.customerId.isNotEmpty() && it.customerId != it.creator.id) {
            data.audienceStart.add(LiveRoomUserBean(it.customer!!, it, true))
        }
        val linkId = arrayListOf(it.coachId, it.coachId, it.feedbackId, it.customerId)
        /**
         * Drops guests already added above under the coach, feedback or customer id, so those
         * users are not listed twice.
         */
        data.audienceStart.addAll(it.communication.filter {
            linkId.indexOf(it.id) < 0
        }.map { user ->
            LiveRoomUserBean(user, it, true)
        })
        // 连麦间面板显示数据
        data.link.addAll(it.communication.map {
            LiveRoomUserBean(
                it.id,
                it.name,
                it.avatarUrl,
                permission = LiveRoomUserBean.Permission(
                    cancel = true
                )
            )
        })
        return@map data
    }

    // 房间 IM 群组号
    var groupId: String = ""

    // 门店类型
    val currentGenre = _info.map {
        // A room without a genre gets a fixed default label so observers always receive a value.
        it.genre ?: LabelVo("", "默认分类", "https://images.example/logo/app_mini.jpg", null, null)
    }

    // 房间内角色
    private val _room = MutableLiveData<LIveRoomBean>()
    val room: LiveData<LIveRoomBean>
        get() = _room

    // 房间内交互按钮显示状态
    val mIsShowButton = MutableLiveData<Boolean>(false)

    /** 创建者播放界面 */
    // 本地画面静音状态
    private val _isMuteVideo = MutableLiveData<Boolean>()
    val isMuteVideo: LiveData<Boolean>
        get() = _isMuteVideo

    // 画面信息
    val chatView0 = MutableLiveData<LiveRoomLocalViewBean>()
    /**
     * The four slots; a slot's newPos is its display position, and findChatViewOrigin looks slots
     * up by that position.
     */
    val chatView1 = MutableLiveData<LiveRoomLocalViewBean>()
    val chatView2 = MutableLiveData<LiveRoomLocalViewBean>()
    val chatView3 = MutableLiveData<LiveRoomLocalViewBean>()
    // 当画面信息改变，该标识为true，会触发所有view的重绘
    val needFreshLinkView = MutableLiveData(false)
    /**
     * Set by deleteCommunication to the removed guest's id while isLive is true, so the view can
     * clear that user's video.
     */
    private val _communicationIdNeedClean = MutableLiveData<String>()
    val communicationIdNeedClean: LiveData<String>
        get() = _communicationIdNeedClean
    // 直播中
    val isLive = room.map {
        LiveRoomConstant.TYPE.WATCH != it.type
    }


    /** 连麦时的喊话 */
    // 举手列表
    private val _askForSpeakList = MutableLiveData<MutableList<UserVo>>()
    val askForSpeakList: LiveData<MutableList<UserVo>>
        get() = _askForSpeakList

    /**
     * The default value means hidden, type EMPTY and no users; onUserListClose posts it to hide
     * the list.
     */
    data class UserList(
        val isShow: Boolean = false,
        val type: ImUserListViewModel.Type = ImUserListViewModel.Type.EMPTY,
        val userList: List<LiveRoomUserBean> = ArrayList()
    )

    private val _userListData = MutableLiveData<UserList>()
    val userListData: LiveData<UserList>
        get() = _userListData

    /**
     * Starts true; onInterfaceSuccess posts null rather than false, so observers see a null value.
     */
    private val _isNotReady = MutableLiveData<Boolean>()
    val isNotReady: LiveData<Boolean>
        get() = _isNotReady

    /**
     * The user the host invited, set once the invite message is sent and cleared when the invitee
     * declines; linkInviteCancelLocal reads it with !!, so an invite must be pending.
     */
    private val _currentLinkInviteLocal = MutableLiveData<UserVo>()
    val currentLinkInviteLocal: LiveData<UserVo>
        get() = _currentLinkInviteLocal

    /**
     * The creator whose invite this user received; accept, decline and a remote cancel all clear
     * it.
     */
    private val _currentLinkInviteRemote = MutableLiveData<UserVo>()
    val currentLinkInviteRemote: LiveData<UserVo>
        get() = _currentLinkInviteRemote

    // 连麦满时显示提示信息
    val overInviteLimit = MutableLiveData<Boolean>(false)

    // 进入房间时显示未开始状态
    val isOnlyPreview = MutableLiveData<Boolean>(false)

    // 画中画
    val isPictureInPicture = MutableLiveData<Boolean>(false)

    /**
     * Seeds every value that later code reads with !! (mute, asking, speak list), and puts each
     * slot at its own index as display position.
     */
    init {
        _productId.value = liveId
        _isMuteVideo.value = false
        _isAsking.value = false
        _askForSpeakList.value = ArrayList()
        _isNotReady.value = true
        chatView0.value = LiveRoomLocalViewBean(view0, viewId0, layout0, newPos = 0)
        chatView1.value = LiveRoomLocalViewBean(view1, viewId1, layout1, newPos = 1)
        chatView2.value = LiveRoomLocalViewBean(view2, viewId2, layout2, newPos = 2)
        chatView3.value = LiveRoomLocalViewBean(view3, viewId3, layout3, newPos = 3)
    }

    /**
     * Registers entry with the server; a non-zero code shows the server message and leaves the
     * page. The response body is not used: initLiveInfo runs with the default isHost = false on
     * the info already loaded, so initRoomInfo must have succeeded first, and a creator entering
     * this way gets the WATCH role.
     */
    fun enterRoom() {
        viewModelScope.launch {
            var getRoomInfo =
                LiveInfoApi.retrofitService.enterRoom(user.value!!.token, IdData(_productId.value!!))
            if (getRoomInfo.code != 0) {
                MainApplication.toast.setText(getRoomInfo.message)
                MainApplication.toast.show()
                parentFragment.returnLastPage()
                return@launch
            }
            initLiveInfo()
        }
    }

    /**
     * On success the returned start time is written into info in place, without reassigning _info.
     * With needInit the IM group is created and the HOST role set through initLiveInfo(true);
     * otherwise HOST is set at once. The group start message is sent in both cases, and a failure
     * leaves the page.
     */
    fun startLive(needInit: Boolean = false) {
        viewModelScope.launch {
            val result =
                LiveInfoApi.retrofitService.startLive(user.value!!.token, IdData(_productId.value!!))
            if (result.code == 0) {
                info.value!!.startAt = result.data!!
                if (needInit) {
                    this@LiveRoomViewModel.initLiveInfo(needInit)
                } else {
                    initRole(LiveRoomConstant.TYPE.LIVE_HOST)
                }
                MainApplication.im.sendGroupStartLiveMsg(
                    groupId,
                    StartLiveSendCallback(this@LiveRoomViewModel)
                )
            } else {
                MainApplication.toast.setText(result.message)
                MainApplication.toast.show()
                parentFragment.returnLastPage()
            }
        }
    }

    /**
     * Looks up the logged-in user in the local database; with none it shows a warning, logs out
     * and reports failure. Otherwise it loads the avatar on a single background thread and fetches
     * room info. On success user is set before _info, because mappings such as isLink read user
     * when _info changes. If the call succeeds but carries no data, neither callback method is
     * called.
     */
    fun initRoomInfo(callback: SuccessInterface) {
        // Started on the next main-thread turn: the fragment calls this from onCreateView, and fast
        // answers would otherwise reach the callback before its view is up.
        viewModelScope.launch(Dispatchers.Main) {
            var localUser = database.findUser()
            if (localUser == null) {
                MainApplication.makeToast(ResourceUtil.readString(R.string.warn_not_login))
                FlutterUtil.logout()
                callback.onFailed()
            } else {
                ThreadUtils.executeBySingle(
                    AvatarLoadTask(
                        localUser,
                        this@LiveRoomViewModel
                    )
                )
                // 获取直播间内部信息
                val getRoomInfo =
                    LiveInfoApi.retrofitService.getInfoRoom(
                        localUser.token,
                        _productId.value!!
                    )
                if (getRoomInfo.code == 0) {
                    user.value = localUser
                    getRoomInfo.data?.let {
                        groupId = it.groupId
                        if (it.creator.id != user.value!!.id) {
                            // A viewer counts themselves, e.g. a server count of 5 shows as 6; the
                            // creator sees the server count as is.
                            onlineNum.value = it.onlineNum + 1
                        } else {
                            onlineNum.value = it.onlineNum
                            // A creator re-entering a room with status 2 gets status 1, so
                            // isStartLive reads false and the callback gets false.
                            if (2 == it.liveStatus) {
                                it.liveStatus = 1
                            }
                        }
                        _info.value = it
                        postCommunicationChange()
                        // Announces the current announcement text to BusUtils subscribers under
                        // the tag "LiveAnnounceChange".
                        BusUtils.post("LiveAnnounceChange", _info.value!!.announcement)
                        callback.onSuccess(1 != it.liveStatus)
                    }
                } else {
                    MainApplication.toast.setText(getRoomInfo.message)
                    MainApplication.toast.show()
                    callback.onFailed()
                }
            }
        }
    }

    /**
     * The host dismisses the IM group and ends the live on the server; every other role leaves the
     * group and the room. The callback reports success after these calls whatever their results.
     */
    fun endLive(callback: SuccessInterface) {
        viewModelScope.launch {
            if (LiveRoomConstant.TYPE.LIVE_HOST == _room.value!!.type) {
                MainApplication.im.dismissLiveGroup(_info.value!!.groupId)
                LiveInfoApi.retrofitService.endLive(user.value!!.token, IdData(_productId.value!!))
            } else {
                exitGroup()
                LiveInfoApi.retrofitService.leaveRoom(
                    user.value!!.token,
                    LiveInfoApiService.IdUserData(_productId.value!!)
                )
            }
            callback.onSuccess()
        }
    }

    /**
     * Changes the announcement in place, then assigns _info to itself so hasAnnounce and other
     * mappings run again.
     */
    fun setAnnounce(str: String) {
        info.value?.announcement = str
        _info.value = _info.value
    }

    // 删除公告：服务端取消成功后清空本地公告
    suspend fun deleteAnnounce() {
        // Sends liveId directly with no token argument; the local announcement is cleared only on
        // code 0.
        if (LiveInfoApi.operation.announceDelete(IdData(liveId)).code == 0) {
            setAnnounce("")
        }
    }

    fun setIsPictureInPicture(value: Boolean) {
        isPictureInPicture.value = value
    }

    /**
     * Picks the role and joins IM before setting it. The creator gets HOST when isHost is true,
     * otherwise WATCH, once the group is created. Anyone else gets LIVE_CONNECT if already in the
     * communication list, otherwise WATCH, once the group is entered. Failures other than the
     * listed codes leave the page. Nothing happens if info is unset.
     */
    fun initLiveInfo(isHost: Boolean = false) {
        info.value?.let {
            val roleType: LiveRoomConstant.TYPE
            if (user.value!!.id == it.creator.id) { // 主播进入
                roleType = if (isHost) {
                    LiveRoomConstant.TYPE.LIVE_HOST
                } else {
                    LiveRoomConstant.TYPE.WATCH
                }
                MainApplication.im.createLiveGroup(
                    it.groupId,
                    object : V2TIMValueCallback<String> {
                        override fun onSuccess(groupId: String) {
                            initRole(roleType)
                        }

                        override fun onError(code: Int, desc: String?) {
                            // 群已存在时仍按原角色进入
                            if (10025 == code ||
                                10021 == code
                            ) {
                                initRole(roleType)
                            } else {
                                parentFragment.returnLastPage()
                            }
                        }
                    })
            } else {
                roleType = if (it.communication.indexOfFirst { member ->
                        member.id == user.value!!.id
                    } >= 0) {
                    LiveRoomConstant.TYPE.LIVE_CONNECT
                } else {
                    LiveRoomConstant.TYPE.WATCH
                }
                //观众和用户加入群
                val callback = object : V2TIMCallback {
                    override fun onSuccess() {
                        initRole(roleType)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // Error 10013 from entering the group is handled like success, so the role
                        // is still set.
                        if (10013 == code) {
                            initRole(roleType)
                        } else {
                            ToastUtils.showShort(R.string.error_live_room_group)
                            parentFragment.returnLastPage()
                        }
                    }
                }
                MainApplication.im.enterGroup(
                    it.groupId,
                    callback
                )
            }
            // 每秒执行一次
            timer.schedule(LiveInfoTimerTask(it, this), 1000, 1000)
        }
    }

    fun showButtonLayout() {
        if (true == isOnlyPreview.value!!) return
        // Uses postValue, so the toggled value lands later on the main thread and a second call
        // before that reads the old value.
        mIsShowButton.postValue(mIsShowButton.value!!.not())
    }

    fun changeIsMuteVideo() {
        _isMuteVideo.value = _isMuteVideo.value!!.not()
    }

    fun setIsMuteVideo(isMute: Boolean) {
        _isMuteVideo.value = isMute
    }

    /**
     * Negative additions are ignored; e.g. 6 with addition 2 gives 8. The lock is the onlineNum
     * object itself.
     */
    fun changeOnlineNum(addition: Int) {
        if (addition < 0) {
            return
        }
        synchronized(onlineNum) {
            onlineNum.value = onlineNum.value!! + addition
        }
    }

    // 获取 video params
    fun getTrtcParams(): TRTCCloudDef.TRTCParams {
        // Needs user and info loaded; the stream id joins room id and user id, e.g. room 1234 and
        // user u9 give "1234_u9".
        val localUser = user.value!!
        val param = TRTCCloudDef.TRTCParams()
        param.sdkAppId = HttpUrlConfig.config.trtcSdkId
        param.userId = localUser.id
        param.roomId = _info.value!!.roomId
        param.userSig = localUser.tlsSign
        param.streamId = getTrtcStreamId(localUser.id)
        return param
    }

    // 获取 video streamId
    private fun getTrtcStreamId(userId: String): String = "${_info.value!!.roomId}_${userId}"

    // 获取 video 编码参数
    fun getTrtcEncParam(): TRTCCloudDef.TRTCVideoEncParam {
        // Needs room set. Every role gets 15 fps and resolution mode 1; HOST and LIVE_CONNECT each
        // get their own resolution value and a bitrate of 900 or 550, while other roles keep the
        // SDK defaults for those two fields.
        val roomBean = _room.value!!
        val param = TRTCCloudDef.TRTCVideoEncParam()
        param.videoFps = 15
        param.videoResolutionMode = 1
        when (roomBean.type) {
            LiveRoomConstant.TYPE.LIVE_HOST -> {
                param.videoResolution = 112
                param.videoBitrate = 900
            }

            LiveRoomConstant.TYPE.LIVE_CONNECT -> {
                param.videoResolution = 62
                param.videoBitrate = 550
            }

            else -> {

            }
        }
        return param
    }

    // 获取 trtc mixRoomParam
    fun getTrtcMixParam(isShare: Boolean): TRTCCloudDef.TRTCTranscodingConfig? {
        // Only a host with room info loaded builds a mix config; every other case returns null.
        if (_info.value == null || LiveRoomConstant.TYPE.LIVE_HOST != room.value?.type)
            return null
        val config = TRTCCloudDef.TRTCTranscodingConfig()
        config.appId = HttpUrlConfig.config.trtcSdkId // 腾讯云直播 appId
        config.bizId = HttpUrlConfig.config.bizId // 腾讯云直播 bizId
        config.mode = 1
        config.videoWidth = VIDEO_WIDTH_INT
        config.videoHeight = VIDEO_HEIGHT_INT
        config.videoGOP = 1
        config.videoFramerate = 15
        config.videoBitrate = 900
        config.audioChannels = 2
        config.backgroundColor = MainApplication.context.getColor(R.color.live_room_black_light2B)
        // The mixed output stream is named after the IM group id.
        config.streamId = _info.value!!.groupId
        config.mixUsers = ArrayList()
        // In share mode the slot at position 0 is sized to the whole canvas and every other
        // visible slot is added in its mini form; the position-0 slot is added whether visible or
        // not.
        if (isShare) {
            val viewBean0 = findChatViewOrigin(0)
            val viewBean1 = findChatViewOrigin(1)
            val viewBean2 = findChatViewOrigin(2)
            val viewBean3 = findChatViewOrigin(3)
            val bean = viewBean0.info.toTrtc(4 - viewBean0.newPos)
            bean.x = 0
            bean.y = 0
            bean.width = VIDEO_WIDTH_INT
            bean.height = VIDEO_HEIGHT_INT
            config.mixUsers.add(bean)

            if (viewBean1.info.visible) {
                config.mixUsers.add(viewBean1.info.toTrtcMini())
            }
            if (viewBean2.info.visible) {
                config.mixUsers.add(viewBean2.info.toTrtcMini())
            }
            if (viewBean3.info.visible) {
                config.mixUsers.add(viewBean3.info.toTrtcMini())
            }
        } else {
            // Otherwise each visible slot is added with 4 - newPos, so position 0 passes 4 and
            // position 3 passes 1.
            if (chatView0.value!!.info.visible) {
                config.mixUsers.add(
                    chatView0.value!!.info.toTrtc(
                        4 - chatView0.value!!.newPos
                    )
                )
            }
            if (chatView1.value!!.info.visible) {
                config.mixUsers.add(
                    chatView1.value!!.info.toTrtc(
                        4 - chatView1.value!!.newPos
                    )
                )
            }
            if (chatView2.value!!.info.visible) {
                config.mixUsers.add(
                    chatView2.value!!.info.toTrtc(
                        4 - chatView2.value!!.newPos
                    )
                )
            }
            if (chatView3.value!!.info.visible) {
                config.mixUsers.add(
                    chatView3.value!!.info.toTrtc(
                        4 - chatView3.value!!.newPos
                    )
                )
            }
        }
        return config
    }

    /**
     * Returns the slot whose newPos equals idx, checking chatView0 to chatView2; any other idx,
     * including one out of range, returns chatView3.
     */
    fun findChatViewOrigin(idx: Int): LiveRoomLocalViewBean {
        if (chatView0.value!!.newPos == idx) {
            return chatView0.value!!
        } else if (chatView1.value!!.newPos == idx) {
            return chatView1.value!!
        } else if (chatView2.value!!.newPos == idx) {
            return chatView2.value!!
        } else {
            return chatView3.value!!
        }
    }

    /**
     * Fills the slots from info by display position: position 0 gets the creator and positions 1
     * onward the guests in list order, with unused positions reset to a blank bean. Each new bean
     * is built from the slot's previous info. The two boolean arguments change with the guest
     * count; both are true only for the creator when there are no guests. More than three guests
     * only shows a warning, yet the redraw flag is still posted.
     */
    fun setChatViews() {
        info.value?.let {
            val viewBean0 = findChatViewOrigin(0)
            val viewBean1 = findChatViewOrigin(1)
            val viewBean2 = findChatViewOrigin(2)
            val viewBean3 = findChatViewOrigin(3)
            val localUserId = user.value!!.id
            when (it.communication.size) {
                0 -> {
                    viewBean0.info =
                        LiveRoomCommunicationBean(
                            viewBean0.info,
                            it.creator.id!!,
                            it.creator.name!!,
                            localUserId,
                            0,
                            true,
                            true,
                            it.communication.size
                        )
                    viewBean1.info = LiveRoomCommunicationBean()
                    viewBean2.info = LiveRoomCommunicationBean()
                    viewBean3.info = LiveRoomCommunicationBean()
                }

                1 -> {
                    viewBean0.info =
                        LiveRoomCommunicationBean(
                            viewBean0.info,
                            it.creator.id!!,
                            it.creator.name!!,
                            localUserId,
                            0,
                            false,
                            true,
                            it.communication.size
                        )
                    viewBean1.info =
                        LiveRoomCommunicationBean(
                            viewBean1.info,
                            it.communication[0].id!!,
                            it.communication[0].name!!,
                            localUserId,
                            1,
                            false,
                            true,
                            it.communication.size
                        )
                    viewBean2.info = LiveRoomCommunicationBean()
                    viewBean3.info = LiveRoomCommunicationBean()
                }

                2 -> {
                    viewBean0.info =
                        LiveRoomCommunicationBean(
                            viewBean0.info,
                            it.creator.id!!,
                            it.creator.name!!,
                            localUserId,
                            0,
                            false,
                            true,
                            it.communication.size
                        )
                    viewBean1.info =
                        LiveRoomCommunicationBean(
                            viewBean1.info,
                            it.communication[0].id!!,
                            it.communication[0].name!!,
                            localUserId,
                            1,
                            false,
                            false,
                            it.communication.size
                        )
                    viewBean2.info =
                        LiveRoomCommunicationBean(
                            viewBean2.info,
                            it.communication[1].id!!,
                            it.communication[1].name!!,
                            localUserId,
                            2,
                            false,
                            false,
                            it.communication.size
                        )
                    viewBean3.info = LiveRoomCommunicationBean()
                }

                3 -> {
                    viewBean0.info =
                        LiveRoomCommunicationBean(
                            viewBean0.info,
                            it.creator.id!!,
                            it.creator.name!!,
                            localUserId,
                            0,
                            false,
                            false,
                            it.communication.size
                        )
                    viewBean1.info =
                        LiveRoomCommunicationBean(
                            viewBean1.info,
                            it.communication[0].id!!,
                            it.communication[0].name!!,
                            localUserId,
                            1,
                            false,
                            false,
                            it.communication.size
                        )
                    viewBean2.info =
                        LiveRoomCommunicationBean(
                            viewBean2.info,
                            it.communication[1].id!!,
                            it.communication[1].name!!,
                            localUserId,
                            2,
                            false,
                            false,
                            it.communication.size
                        )
                    viewBean3.info =
                        LiveRoomCommunicationBean(
                            viewBean3.info,
                            it.communication[2].id!!,
                            it.communication[2].name!!,
                            localUserId,
                            3,
                            false,
                            false,
                            it.communication.size
                        )
                }

                else -> MainApplication.makeToast(R.string.warn_live_link)
            }
            needFreshLinkView.postValue(true)
        }
    }

    /**
     * Sets the full-screen flag on all four slots and posts each one again so every slot observer
     * runs.
     */
    fun finishFreshLinkView(isFullScreen: Boolean) {
        chatView0.value!!.isFullScreen = isFullScreen
        chatView0.postValue(chatView0.value)
        chatView1.value!!.isFullScreen = isFullScreen
        chatView1.postValue(chatView1.value)
        chatView2.value!!.isFullScreen = isFullScreen
        chatView2.postValue(chatView2.value)
        chatView3.value!!.isFullScreen = isFullScreen
        chatView3.postValue(chatView3.value)
    }

    fun exitGroup() {
        MainApplication.im.exitLiveGroup()
    }

    /**
     * Turns the pending speak requests into a LINK list and shows it; it needs info loaded.
     */
    private fun showSpeakerList() {
        _askForSpeakList.value?.let {
            _userListData.value = UserList(
                true, ImUserListViewModel.Type.LINK,
                it.map { user ->
                    LiveRoomUserBean(
                        user, _info.value!!, true
                    )
                }.toMutableList()
            )
        }
    }

    /**
     * Returns true when fewer than MAX_INVITE_NUM guests are linked and null otherwise, e.g. 2
     * guests give true and 3 give null; callers test for null.
     */
    private fun checkCanInvite() = (_info.value!!.communication.size < MAX_INVITE_NUM).let {
        if (it) true else null
    }

    private fun initRole(type: LiveRoomConstant.TYPE, isOpenCamera: Boolean? = null) {
        // The record microphone shows for every role except HOST, and the camera defaults to on
        // only for HOST unless isOpenCamera is given.
        isShowRecordMicro.value = LiveRoomConstant.TYPE.LIVE_HOST != type
        _room.value =
            LIveRoomBean(type, isOpenCamera ?: (LiveRoomConstant.TYPE.LIVE_HOST == type))
    }

    /**
     * Sends CANCEL to the pending invitee with the current recordAt; nothing is sent if info is
     * unset.
     */
    fun linkInviteCancelLocal() {
        info.value?.let {
            MainApplication.im.sendLinkMsg(
                groupId,
                ImCustomMsgBean.LinkmicDTO.ACTION.CANCEL,
                null,
                it.recordAt,
                _currentLinkInviteLocal.value!!.id,
                LinkInviteCancelSendCallback()
            )
        }
    }

    /**
     * Tells the creator yes, adds the local user as a guest, clears the invite, and only then
     * switches to LIVE_CONNECT. Because initRole runs last, addCommunication still sees the
     * previous role and makes no linkStart call from this side.
     */
    fun acceptLinkInvite(isOpenCamera: Boolean) {
        sendLinkInviteResponseMsg(true)
        handleLinkInviteResponse(user.value!!.toVo(), true)
        clearLinkInviteFrom()
        initRole(LiveRoomConstant.TYPE.LIVE_CONNECT, isOpenCamera)
    }

    fun cancelLinkInvite() {
        sendLinkInviteResponseMsg(false)
        clearLinkInviteFrom()
    }

    /**
     * Posts null, not false, to mark the screen ready.
     */
    fun onInterfaceSuccess() {
        _isNotReady.postValue(null)
    }

    /**
     * A host opens the pending request list. Any other role sends a speak text to the group and a
     * speak signal message; a creator not in the HOST role sends nothing. The text message is
     * passed to the fragment once sent so it shows locally.
     */
    fun askForSpeak() {
        room.value?.let {
            when (it.type) {
                // 主播，显示未处理的申请 userList
                LiveRoomConstant.TYPE.LIVE_HOST -> {
                    showSpeakerList()
                }
                // 观众，发送申请
                else -> {
                    if (isCreator.value == true) return

                    MainApplication.im.sendGroupTextMsg(
                        groupId,
                        ResourceUtil.readString(R.string.live_room_speak),
                        ArrayList(),
                        object : V2TIMValueCallback<V2TIMMessage> {
                            override fun onSuccess(message: V2TIMMessage?) {
                                if (message != null) {
                                    parentFragment.handleImMsg(message)
                                }
                            }

                            override fun onError(code: Int, desc: String?) {

                            }
                        })
                    MainApplication.im.sendGroupSpeakMsg(
                        groupId,
                        AskForSpeakSendCallback()
                    )
                }
            }
        }
    }

    /**
     * Needs room set. A host sends KICK_OUT and lets the returned message update the list through
     * the fragment; other roles remove the guest locally.
     */
    fun handleUserExitLive(id: String) {
        room.value!!.also {
            if (LiveRoomConstant.TYPE.LIVE_HOST == it.type) {
                onUserListSpeakCancel(UserVo(id))
            } else {
                // 非主播直接移除连麦者
                deleteCommunication(id)
            }
        }
    }

    /**
     * Updates the guest's audio flag in place, without reassigning _info; a guest with neither
     * audio nor video is removed.
     */
    fun setCommunicationAudioAvailable(userId: String, available: Boolean) {
        _info.value?.let {
            it.communication?.firstOrNull {
                it.id == userId
            }?.let {
                it.audioAvailable = available
                checkCommunicationInvalid(it)
            }
        }
    }

    /**
     * Same as the audio case, for the video flag.
     */
    fun setCommunicationVideoAvailable(userId: String, available: Boolean) {
        _info.value?.let {
            it.communication?.firstOrNull {
                it.id == userId
            }?.let {
                it.videoAvailable = available
                checkCommunicationInvalid(it)
            }
        }
    }

    /**
     * A guest is removed only when both audio and video are unavailable.
     */
    private fun checkCommunicationInvalid(user: UserVo) {
        if (!user.audioAvailable && !user.videoAvailable) {
            deleteCommunication(user.id!!)
        }
    }

    /** 连麦者
     * @param _user 新的连麦者
     */
    private fun addCommunication(_user: UserVo) {
        // The lock is the id string object passed in.
        synchronized(_user.id!!) {
            val index = _info.value?.communication
                ?.indexOfFirst {
                    it.id == _user.id
                }
            // Only an id not yet in the list is added; a duplicate id changes nothing.
            if (index == null || index < 0) {
                // 主播通知服务端开始连麦
                if (LiveRoomConstant.TYPE.LIVE_HOST == room.value!!.type) {
                    // The host reports the new link to the server in the background; the result is
                    // not checked.
                    viewModelScope.launch {
                        LiveInfoApi.retrofitService.linkStart(
                            user.value!!.token,
                            LiveInfoApiService.LinkData(_productId.value!!, _user.id!!)
                        )
                    }
                }
                if (_info.value?.communication == null) {
                    _info.value?.communication = ArrayList()
                }
                _info.value?.communication?.add(_user)
                // Assigning _info to itself makes the mapped lists and the link flag update.
                _info.value = _info.value
                postCommunicationChange()
            }
        }
    }

    /** 连麦退出
     * @param id 退出者id
     */
    private fun deleteCommunication(id: String) {
        synchronized(id) {
            _info.value?.let {
                _info.value?.communication?.firstOrNull {
                    it.id == id
                }?.run {
                    // Removes every entry with this id, not only the first one found.
                    _info.value?.communication?.removeAll(DeleteCommunicationPredicate(id))
                    // 主播通知服务端结束连麦
                    if (LiveRoomConstant.TYPE.LIVE_HOST == room.value!!.type) {
                        viewModelScope.launch {
                            LiveInfoApi.retrofitService.linkEnd(
                                user.value!!.token,
                                LiveInfoApiService.LinkData(_productId.value!!, id)
                            )
                        }
                        // 无连麦者时结束录像
                        if ((_info.value?.communication?.size ?: 0) == 0) {
                            if (_info.value!!.recordAt > 0) {
                                recordCreatorEnd()
                            }
                            isShowRecordMicro.value = false
                        }
                    }
                    val viewBean0 = findChatViewOrigin(0)
                    val viewBean1 = findChatViewOrigin(1)
                    val viewBean2 = findChatViewOrigin(2)
                    val viewBean3 = findChatViewOrigin(3)
                    // Moves the leaving user's slot to position 3 and moves the slots after it up
                    // one. Example: creator 0, A 1, B 2, C 3; removing A gives A 3, B 1, C 2. A
                    // user in the slot at position 3, or in no slot, leaves positions unchanged.
                    when (id) {
                        viewBean0.info.userId -> {
                            viewBean0.newPos = 3
                            viewBean1.newPos -= 1
                            viewBean2.newPos -= 1
                            viewBean3.newPos -= 1
                        }
                        viewBean1.info.userId -> {
                            viewBean1.newPos = 3
                            viewBean2.newPos -= 1
                            viewBean3.newPos -= 1
                        }
                        viewBean2.info.userId -> {
                            viewBean2.newPos = 3
                            viewBean3.newPos -= 1
                        }
                    }
                    // If the local user is the one removed, they drop back to WATCH.
                    if (user.value?.id == id) {
                        initRole(LiveRoomConstant.TYPE.WATCH)

                    }
                    _info.value = info.value
                    if (true == isLive.value!!) {
                        _communicationIdNeedClean.value = id
                    }
                    postCommunicationChange()
                }
            }
        }
    }

    /**
     * Sends the guest list to BusUtils subscribers only for rooms with subtitles; the sticky post
     * also reaches subscribers that register later.
     */
    private fun postCommunicationChange() {
        _info.value!!.let {
            if (it.hasSubtitle) {
                BusUtils.postSticky(
                    "LiveCommunicationChange",
                    it.communication
                )
            }
        }
    }

    /**
     * Only ever sets the flag to true.
     */
    fun changeRecord2Icon() {
        if (isShowRecordMicro.value!!) {
        } else {
            isShowRecordMicro.value = true
        }
    }

    /**
     * Collects agreeing guest ids; when the count matches the guest count, e.g. the second answer
     * with two guests, it asks the server to start recording and on success broadcasts START. The
     * list must have been reset by sendRecordCreatorRecordMsg first; while it is null, answers are
     * ignored.
     */
    fun addAgreeResponse(_user: UserVo, callback: SuccessInterface) {
        recordUserAgree.value?.also {
            it.add(_user.id!!)
            if (it.size == info.value!!.communication.size) {
                viewModelScope.launch {
                    val result = LiveInfoApi.retrofitService.recordStart(
                        this@LiveRoomViewModel.user.value!!.token,
                        IdData(_productId.value!!)
                    )
                    if (result.code == 0) {
                        sendRecordCreatorStartMsg(callback)
                        isShowRecordMicro.value = true
                    }
                }
            }
        }
    }

    fun recordStartLocalShow() {
        // Marks recording as running from now, which makes isLink true; postValue applies it on
        // the main thread.
        info.value!!.recordAt = System.currentTimeMillis()
        _info.postValue(_info.value)
    }

    fun recordEndLocalShow() {
        // Zero means not recording, so isLink then depends on the creator and guest check alone.
        info.value!!.recordAt = 0
        _info.postValue(info.value)
    }

    /**
     * Sends REQUEST to every current guest; only when the send succeeds is the agree list reset
     * and the callback called, and a send error calls nothing.
     */
    fun sendRecordCreatorRecordMsg(callback: SuccessInterface) {
        MainApplication.im.sendRecordMsg(
            groupId,
            ImCustomMsgBean.RecordDTO(
                action = ImCustomMsgBean.ACTION.REQUEST,
                toUser = info.value!!.communication.map {
                    it.id!!
                }
            ),
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    // 清除上次留存数据
                    recordUserAgree.value = ArrayList()
                    callback.onSuccess()
                }

                override fun onError(code: Int, desc: String?) {

                }

                override fun onProgress(progress: Int) {

                }
            }
        )
    }

    /** IM 录像请求取消时通知 */
    fun sendRecordCreatorCancelMsg(callback: SuccessInterface) {
        // Goes to every current guest; the callback is handed to RecordCreatorCancelSendCallback.
        MainApplication.im.sendRecordMsg(
            groupId,
            ImCustomMsgBean.RecordDTO(
                action = ImCustomMsgBean.ACTION.CANCEL,
                toUser = info.value!!.communication.map {
                    it.id!!
                }
            ),
            RecordCreatorCancelSendCallback(callback)
        )
    }

    /** IM 录像响应取消 */
    fun sendRecordLinkCancelMsg(callback: SuccessInterface) {
        // A refusal with status false goes only to the creator.
        MainApplication.im.sendRecordMsg(
            groupId,
            ImCustomMsgBean.RecordDTO(
                action = ImCustomMsgBean.ACTION.RESPONSE,
                status = false,
                toUser = arrayListOf(info.value!!.creator.id!!)
            ),
            RecordLinkCancelSendCallback(callback)
        )
    }

    /** IM 录像响应同意 */
    fun sendRecordLinkAgreeMsg(callback: SuccessInterface) {
        // An agreement with status true goes only to the creator.
        MainApplication.im.sendRecordMsg(
            groupId,
            ImCustomMsgBean.RecordDTO(
                action = ImCustomMsgBean.ACTION.RESPONSE,
                status = true,
                toUser = arrayListOf(info.value!!.creator.id!!)
            ),
            RecordLinkAgreeSendCallback(callback)
        )
    }

    /**
     * Moves status 1 to 2 and stamps startAt with the current time in milliseconds; any other
     * status is left alone, but _info is posted either way.
     */
    fun changeLiveStatus2Start() {
        _info.value?.let {
            if (1 == it.liveStatus) {
                it.liveStatus = 2
                it.startAt = System.currentTimeMillis()
            }
        }
        this._info.postValue(_info.value)
    }

    fun setIsOnlyPreview(v: Boolean) {
        isOnlyPreview.value = v
    }

    /** IM 录制人录像开始发起时通知 */
    private fun sendRecordCreatorStartMsg(callback: SuccessInterface) {
        // Tells every current guest recording has started; the given callback and this ViewModel
        // are handed to RecordCreatorStartSendCallback.
        MainApplication.im.sendRecordMsg(
            groupId,
            ImCustomMsgBean.RecordDTO(
                action = ImCustomMsgBean.ACTION.START,
                toUser = info.value!!.communication.map {
                    it.id
                }
            ),
            RecordCreatorStartSendCallback(callback, this)
        )
    }

    /**
     * The END message is sent only after the server confirms with code 0.
     */
    fun recordCreatorEnd() {
        viewModelScope.launch {
            val result = LiveInfoApi.retrofitService.recordEnd(
                this@LiveRoomViewModel.user.value!!.token,
                IdData(_productId.value!!)
            )
            if (result.code == 0) {
                sendRecordCreatorEndMsg(
                    RecordCreatorEndCallback(this@LiveRoomViewModel)
                )
            }
        }
    }

    /** IM 录制人录像终止发起时通知 */
    private fun sendRecordCreatorEndMsg(callback: SuccessInterface) {
        // Tells every current guest recording has ended.
        MainApplication.im.sendRecordMsg(
            groupId,
            ImCustomMsgBean.RecordDTO(
                action = ImCustomMsgBean.ACTION.END,
                toUser = info.value!!.communication.map {
                    it.id!!
                }
            ),
            RecordCreatorEndSendCallback(callback, this)
        )
    }

    /**
     * Answers the creator with the agree flag and no recordAt; nothing is sent if info is unset.
     */
    private fun sendLinkInviteResponseMsg(agree: Boolean) {
        _info.value?.let {
            MainApplication.im.sendLinkMsg(
                groupId,
                ImCustomMsgBean.LinkmicDTO.ACTION.RESPONSE,
                agree,
                null,
                it.creator.id!!,
                LinkInviteResponseSendCallback()
            )
        }
    }

    /**
     * postValue, so the clear can reach observers after the code that follows it.
     */
    private fun clearLinkInviteFrom() {
        _currentLinkInviteRemote.postValue(null)
    }

    private fun clearLinkInvite() {
        _currentLinkInviteLocal.postValue(null)
    }

    /**
     * Cancelling the timer stops every LiveInfoTimerTask scheduled by initLiveInfo.
     */
    override fun onCleared() {
        super.onCleared()
        timer.cancel()
    }

    /**
     * Invites for other users are ignored; recordAt is written into info in place (0 when absent),
     * and the creator is exposed as the inviter.
     */
    override fun handleLinkInvite(receiver: String, recordAt: Long?) {
        if (receiver != user.value!!.id) return
        _info.value?.let {
            it.recordAt = recordAt ?: 0
            _currentLinkInviteRemote.postValue(it.creator)
        }
    }

    /**
     * Only a cancel addressed to this user clears the received invite.
     */
    override fun handleLinkCancel(receiver: String) {
        if (receiver != user.value!!.id) return
        clearLinkInviteFrom()
    }

    /**
     * On yes the guest is added and the waiting view dismissed; a host also closes the list and
     * shows the record icon from the second guest on, e.g. size 2. On no the host's pending invite
     * is cleared.
     */
    override fun handleLinkInviteResponse(user: UserVo, agree: Boolean) {
        // 接收来自观众的消息
        if (agree) {
            addCommunication(user)
            parentFragment.dismissLinkWaiting()
            if (room.value?.type == LiveRoomConstant.TYPE.LIVE_HOST) {
                onUserListClose()
                if (_info.value!!.communication.size > 1) {
                    changeRecord2Icon()
                }
            }
        } else {
            clearLinkInvite()
        }
    }

    /**
     * Only a host keeps requests. An earlier entry from the same user is removed and the new one
     * inserted at the front; the list changes in place without setValue, so the "LiveSpeakAdd" bus
     * event is the change signal.
     */
    override fun addAskSpeak(user: UserVo) {
        if (LiveRoomConstant.TYPE.LIVE_HOST != room.value!!.type) return
        deleteAskSpeak(user.id!!)
        _askForSpeakList.value?.add(0, user)
        BusUtils.post("LiveSpeakAdd")
    }

    // 用户退出
    override fun handleLinkKickOut(receiver: String) {
        // Removes the named user from the guest list, whether that is this user or another.
        deleteCommunication(receiver)
    }

    fun deleteAskSpeak(id: String) {
        _askForSpeakList.value?.removeAll(DeleteAskSpeakPredicate(id))
    }

    fun onUserListClose() {
        _userListData.postValue(UserList())
    }

    /**
     * With the guest list full it shows the limit hint and sends nothing. Otherwise it sends
     * REQUEST with the current recordAt, and only a sent message records the user as the pending
     * invite.
     */
    fun onUserListSpeakClick(user: UserVo) {
        if (null == checkCanInvite()) {
            overInviteLimit.value = true
            return
        }
        info.value?.let {
            MainApplication.im.sendLinkMsg(
                groupId,
                ImCustomMsgBean.LinkmicDTO.ACTION.REQUEST,
                null,
                it.recordAt,
                user.id,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                        _currentLinkInviteLocal.postValue(user)
                    }

                    override fun onError(code: Int, desc: String?) {

                    }

                    override fun onProgress(progress: Int) {

                    }
                }
            )
        }
    }

    /**
     * Sends KICK_OUT with the current recordAt; on success the message goes to the fragment and
     * the list is hidden, and send errors are ignored.
     */
    fun onUserListSpeakCancel(user: UserVo) {
        MainApplication.im.sendLinkMsg(
            groupId,
            ImCustomMsgBean.LinkmicDTO.ACTION.KICK_OUT,
            null,
            info.value!!.recordAt,
            user.id,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    if (message == null) return

                    /** 调用fragment的handleImMsg处理连麦列表 */
                    parentFragment.handleImMsg(message)
                    _userListData.value = UserList()
                }

                override fun onError(code: Int, desc: String?) {

                }

                override fun onProgress(progress: Int) {

                }
            })
    }

    /**
     * A call is ignored while one is in flight; the hint toast shows only on code 0.
     */
    fun callCreator() {
        if (isCallingCreator) return
        isCallingCreator = true
        viewModelScope.launch {
            LiveInfoApi.participation.callCreator(IdData(liveId)).let {
                if (it.code == 0) {
                    ToastUtils.showShort(R.string.live_room_call_hint)
                }
            }
            isCallingCreator = false
        }
    }


}
