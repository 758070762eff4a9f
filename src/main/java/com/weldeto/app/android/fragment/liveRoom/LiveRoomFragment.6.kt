package com.weldeto.app.android.fragment.liveRoom

import android.annotation.SuppressLint
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import coil.load
import com.beust.klaxon.Klaxon
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomCommunicationBean
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkWaitingPop
import com.weldeto.app.android.util.flutter.FlutterUtil
import timber.log.Timber

class LiveRoomFragment : Fragment() {

  private lateinit var binding: FragmentLiveRoomBinding
  private lateinit var linkWaitingPop: LiveLinkWaitingPop
  lateinit var viewModel: LiveRoomViewModel

  private var mIsAudioMute = false
  private var mIsPlayerFullScreen = false
  private var mIsShareScreen = false

  private var mTRTCCloud: TRTCCloud? = null
  private lateinit var mLivePlayer: TXLivePlayer
  lateinit var liveId: String

  // 腾讯播流视图
  private lateinit var mView: TXCloudVideoView


  // 腾讯设备管理（负责前后置摄像头的切换与音频输出设备切换）
  private var mTXDeviceManager: TXDeviceManager? = null
  private var mAudioRouteFlag = true
  private var mIsFrontCamera = true

  /** 预览本地或远端用户视频 */
  @SuppressLint("WrongConstant")
  private fun localRemotePreview(
    info: LiveRoomCommunicationBean,
    view: TXCloudVideoView,
    viewId: Int,
    isEnter: Boolean = false
  ) {
    // Nothing is previewed unless the room is live and this entry is visible.
    if (viewModel.isLive().value == true && info.visible) {
      // The owner's own preview is not started here; the self layout is pinned on all four sides
      // to the target view so it covers that slot.
      if (info.isOwner()) {
        binding.layoutLiveSelf.updateLayoutParams<ConstraintLayout.LayoutParams> {
          startToStart = viewId
          endToEnd = viewId
          topToTop = viewId
          bottomToBottom = viewId
        }
      } else if (info.needStart || isEnter) {
        mTRTCCloud?.startRemoteView(info.userId, 0, view)
      }
    }
  }

  fun handleCancelCommunication(userId: String) {
    viewModel.handleUserExitLive(userId)
  }


  // 直播混流
  fun mixVideo() {
    // The param may be null, in which case it is still logged but no mix config is sent.
    val param = viewModel.getTrtcMixParam(mIsShareScreen)
    Timber.d("混流画面参数: %s", Klaxon().toJsonString(param))
    param?.let {
      mTRTCCloud?.setMixTranscodingConfig(it)
      Timber.d("开始混流")
    }
  }

  // 关闭连麦等待弹窗
  fun dismissLinkWaiting() {
    linkWaitingPop.smartDismiss()
  }


  // 返回上一页面
  fun returnLastPage() {
    // The activity is finished before the player and view are torn down, and the live-over notice
    // and group exit follow.
    activity?.finish()
    mLivePlayer.stopPlay(true)
    mView.onDestroy()
    FlutterUtil.postLiveOver(liveId, isOwner())
    MainApplication.im.exitLiveGroup()
  }

  // 切换音频输出通道
  fun audioRoute() {
    // True means the speakerphone is in use, so the first call switches to the earpiece. The !!
    // throws if the device manager was never set.
    if (mAudioRouteFlag) {
      mAudioRouteFlag = false
      mTXDeviceManager!!.setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece)
    } else {
      mAudioRouteFlag = true
      mTXDeviceManager!!.setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone)
    }
  }

  // 载入全屏图标
  private fun loadFullScreenIcon() {
    binding.iconFull.imageIcon.run {
      load(R.drawable.full_screen)
    }
    binding.iconFull.textView.setText(R.string.fullscreen)
    binding.iconNarrow.imageIcon.run {
      load(R.drawable.full_screen_close)
    }
    binding.iconNarrow.textView.setText(R.string.narrow)
    // Loading the icons always leaves the player in normal, non-full-screen mode.
    changeFullScreen(false)
  }

  // 切换全屏播流
  private fun changeFullScreen(isFull: Boolean) {
    mIsPlayerFullScreen = isFull
    if (isFull) {
      binding.clButtonFull.visibility = VISIBLE
      binding.clButtonNormal.visibility = INVISIBLE
      binding.layoutLiveSelf.visibility = INVISIBLE
      // Clearing the ratio here matters: with a ratio still set, MATCH_PARENT height would keep
      // being constrained by the width.
      binding.clPlayer.updateLayoutParams {
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
      ConstraintSet().run {
        clone(binding.clBody)
        setDimensionRatio(R.id.cl_player, null)
        applyTo(binding.clBody)
      }
    } else {
      binding.clButtonFull.visibility = INVISIBLE
      binding.clButtonNormal.visibility = VISIBLE
      binding.layoutLiveSelf.visibility = VISIBLE
      // Height 0 lets the 16:9 ratio derive the height from the width; a 1080 px wide player
      // becomes about 608 px tall.
      binding.clPlayer.updateLayoutParams {
        height = 0
      }
      ConstraintSet().run {
        clone(binding.clBody)
        setDimensionRatio(R.id.cl_player, "16:9")
        applyTo(binding.clBody)
      }
    }
    // The view model is told the final state only after the layout has been applied.
    viewModel.finishFreshLinkView(mIsPlayerFullScreen)
  }

  // 静音 / 开启 视频
  private fun muteVideo(isForced: Boolean = false) {
    // Muting is refused during screen share unless forced.
    if (mIsShareScreen && !isForced) {
      MainApplication.makeToast(R.string.warn_share_screen)
      return
    }

    viewModel.changeIsMuteVideo()
    // Read after the toggle, so this is the new state; the !! throws if the value was never set.
    val value = viewModel.isMuteVideo().value!!

    // The mute image is set before muting so that it is in place when the video stops.
    mTRTCCloud?.setVideoMuteImage(viewModel.userAvatar.value, 5)
    mTRTCCloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, value)

    changeVideoIcon()
  }

  // 改变视频状态
  private fun changeVideoIcon() {
    val value = viewModel.isMuteVideo().value!!

    if (value) {
      binding.iconVideo.imageIcon.setImageResource(R.drawable.close_video)
      binding.iconVideo.textView.text = getString(R.string.live_room_icon_video)
    } else {
      binding.iconVideo.imageIcon.setImageResource(R.drawable.video)
      binding.iconVideo.textView.text = getString(R.string.live_room_icon_video_close)
    }
  }

  // 静音 / 开启 音频
  private fun muteAudio() {
    // The flag is flipped first so that the SDK call and the icon both use the new state.
    mIsAudioMute = !mIsAudioMute
    mTRTCCloud?.muteLocalAudio(mIsAudioMute)
    changeAudioIcon()
  }

  // 改变音频状态
  private fun changeAudioIcon() {
    // The label stays the same in both states; only the image changes.
    binding.iconAudio.textView.text = getString(R.string.live_room_icon_audio)
    if (mIsAudioMute) {
      binding.iconAudio.imageIcon.setImageResource(R.drawable.silence)
    } else {
      binding.iconAudio.imageIcon.setImageResource(R.drawable.voice)
    }
  }

  // 切换前置 / 后置摄像头
  private fun switchCamera() {
    // The flag is flipped before the call, so it holds the camera being requested. The !! throws
    // if no device manager is set.
    mIsFrontCamera = !mIsFrontCamera
    mTXDeviceManager!!.switchCamera(mIsFrontCamera)
  }

  // 改变摄像头状态
  private fun changeCameraIcon() {
    binding.iconCamera.textView.text = getString(R.string.live_room_icon_camera)
    binding.iconCamera.imageIcon.apply {
      setImageResource(R.drawable.camera)
    }
  }

}
