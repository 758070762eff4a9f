package com.weldeto.app.android.fragment.liveRoom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.constant.LiveRoomConstant
import com.weldeto.app.android.constant.blankj.BlankjBusConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.liveRoom.adv.PopLiveAdvertisement
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveRewardReceiveView
import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.network.LiveInfoApiService
import com.weldeto.app.android.popView.PopCenterConfirmSingle
import com.weldeto.app.android.vo.UserVo
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * 直播间页面，用于直播或观看
 */
class LiveRoomFragment : Fragment() {
    private lateinit var binding: FragmentLiveRoomBinding

    //直播间 id
    lateinit var liveId: String

    //直播播放器
    private lateinit var mLivePlayer: TXLivePlayer

    //点播播放器
    private lateinit var mVodPlayer: TXVodPlayer

    //广告
    private lateinit var popAdv: PopLiveAdvertisement

    //礼物动画
    private lateinit var popRewardShow: PopLiveRewardReceiveView

    //视图模型
    lateinit var viewModel: LiveRoomViewModel

    /**
     * Shows at most one queued ad per call, oldest first; if an ad is already on screen or the
     * queue is empty, nothing happens and the queue is left unchanged.
     */
    fun showAdv() {
        if (!popAdv.isShow() && waitingAdv.size > 0) {
            val item = waitingAdv.removeAt(0)
            popAdv.showImg(item)
        }
    }

    //用于接受未显示的广告
    private val waitingAdv = mutableListOf<ImCustomMsgBean.ImageDTO>()

    //显示管理入口的红点
    fun speakerAdd() {
        binding.iconManage.ivDot.visibility = View.VISIBLE
    }

    fun liveEnd(id: String) {
        // Only a viewer whose current group matches the ended id sees the notice; the host and
        // other rooms are ignored.
        if (viewModel.groupId == id && !isOwner()) {
            // The dialog cannot be dismissed by tapping outside, so leaving the room is the only
            // way out.
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(PopCenterConfirmSingle(requireContext(), object : SuccessInterface {
                    override fun onSuccess() {
                        exitLiveRoom()
                    }

                }, getString(R.string.live_room_ended), getString(R.string.known)))
                .show()
        }
    }

    fun showReward() {
        //根据是否仅预览设置全屏
        popRewardShow.setIsFullScreen(!viewModel.isOnlyPreview.value!!)
        popRewardShow.showNow()
    }

    fun receiveExitRoom(data: BlankjBusConstant.BusLiveExitBean) {
        lifecycleScope.launch {
            // Only the host acts on an exit request, and only for its own group; viewers ignore
            // it.
            if (LiveRoomConstant.TYPE.LIVE_HOST == viewModel.room.value!!.type) {
                if (viewModel.info.value!!.groupId == data.liveId) {
                    // The server is told the user left before the user is removed from the IM
                    // group.
                    LiveInfoApi.retrofitService.leaveRoom(
                        BaseNetwork.TOKEN,
                        LiveInfoApiService.IdUserData(liveId, data.userId)
                    )
                    MainApplication.im.kickGroupMember(data.liveId, data.userId)
                }
            }
        }
    }

    fun setAudioAvailable(data: BlankjBusConstant.BusLiveStreamBean) {
        viewModel.setCommunicationAudioAvailable(data.userId, data.available)
    }

    fun setVideoAvailable(data: BlankjBusConstant.BusLiveStreamBean) {
        viewModel.setCommunicationVideoAvailable(data.userId, data.available)
    }

    fun liveLinkCancel() {
        viewModel.linkInviteCancelLocal()
    }

    fun userListClose() {
        Timber.d("关闭用户列表")
        viewModel.onUserListClose()
    }

    fun userListSpeakerClick(user: UserVo) {
        Timber.d("连麦")
        viewModel.onUserListSpeakClick(user)
    }

    fun userListSpeakerCancel(user: UserVo) {
        viewModel.onUserListSpeakCancel(user)
    }

    fun setLiveStart() {
        viewModel.changeLiveStatus2Start()
        binding.ivWatchOpen.visibility = View.INVISIBLE
        // The VOD player may never have been created, so it is checked before stopping; stopping
        // it keeps the recorded playback from running alongside the live stream.
        if (::mVodPlayer.isInitialized) {
            mVodPlayer.stopPlay(true)
        }
        // Only a watcher pulls the live stream; the host pushes instead.
        if (LiveRoomConstant.TYPE.WATCH == viewModel.room.value!!.type) {
            mLivePlayer.startLivePlay(viewModel.info.value!!.pullUrl, 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mVodPlayer.isInitialized) {
            mVodPlayer.stopPlay(true)
        }
        // Timers and both event buses are released before leaving the room, so no late events
        // reach a destroyed fragment.
        recordCountDown.cancel()
        EventBus.getDefault().unregister(this)
        BusUtils.unregister(this)
        exitRoom()
    }

    fun gestureMove(movement: Int) {
    }

    fun initPermission() {
    }

    companion object {
        @JvmStatic
        fun newInstance(_liveId: String, _isOwner: Boolean): LiveRoomFragment {
            return LiveRoomFragment().apply {
                // These argument keys must match the ones read when the fragment is set up.
                arguments = Bundle().apply {
                    putBoolean("isOwner", _isOwner)
                    putString("liveId", _liveId)
                }
            }
        }
    }

}
