package com.weldeto.app.android.fragment.liveRoom

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomRewardBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.im.ImFragment
import com.weldeto.app.android.fragment.liveRoom.demo.LiveRoomDemoFragment
import com.weldeto.app.android.fragment.liveRoom.question.LiveRoomQuestionFragment
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveReward
import com.weldeto.app.android.fragment.liveRoom.translate.LiveTranslateFragment
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.network.ContentData
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.vo.live.LiveRoomVo
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LiveRoomFragment : Fragment() {
    private lateinit var viewModel: LiveRoomViewModel

    private lateinit var binding: FragmentLiveRoomBinding

    lateinit var imFragment: ImFragment

    lateinit var liveId: String

    private var mTRTCCloud: TRTCCloud? = null

    //本地摄像头视图
    private lateinit var mTXCVVLocalPreviewView: TXCloudVideoView

    //是否使用前置摄像头
    private var mIsFrontCamera = true

    private lateinit var questionFragment: LiveRoomQuestionFragment


    private fun enterRoom() {

        mTRTCCloud?.apply {
            setListener(TRTCRoomUtils(this@LiveRoomFragment))
            setVideoEncoderMirror(true)
            // Encoder mirroring is enabled while the local preview uses the front camera by
            // default, so remote viewers see the same mirrored image as the local preview.
            setVideoEncoderParam(viewModel.trtcEncParam)
            // G-sensor mode 0 leaves the encoded picture unrotated when the device turns.
            setGSensorMode(0)
            //开始本地音频采集
            mTXCVVLocalPreviewView = binding.txcvvSelf
            startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            startLocalPreview(mIsFrontCamera, mTXCVVLocalPreviewView)
            // Local audio capture and preview start before the room is entered, so media is ready
            // as soon as the join completes; the second argument selects the TRTC application
            // scene.
            enterRoom(viewModel.trtcParams, 0)
        }
        // Video is muted right after joining, so the room starts with the camera not shown to
        // others.
        muteVideo()
    }

    fun exitRoom() {
        mTRTCCloud?.run {
            stopLocalAudio()
            stopLocalPreview()
            // The listener is cleared after leaving the room, so exit callbacks can still reach
            // this fragment before it is detached.
            exitRoom()
            setListener(null)
        }
        mTRTCCloud = null
        // The field is nulled before the shared instance is destroyed, so a later enterRoom or
        // exitRoom on this fragment does nothing instead of using a destroyed object.
        TRTCCloud.destroySharedInstance()
    }

    private class InitPagerTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            //改变Tab 状态
            setTab(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTab(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        /**
         * 设置tab状态
         */
        private fun setTab(tab: TabLayout.Tab, selected: Boolean) {
            // Tabs without a custom view, or whose view has no tab_tv, are skipped silently.
            val tab_tv: TextView? = tab.customView?.findViewById(R.id.tab_tv)
            tab_tv?.isSelected = selected
        }
    }

    private lateinit var operationTitles: List<String>

    private fun initPager() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        tabLayout.addOnTabSelectedListener(InitPagerTabListener())
        operationTitles = arrayListOf(
            getString(R.string.live_room_chat),
            getString(R.string.live_room_question),
            getString(R.string.live_room_demo),
            getString(R.string.live_room_translate)
        )
        // Registered here, so initPager must run only once per instance; a second call would
        // register the same subscriber twice.
        EventBus.getDefault().register(this)
        //im界面
        imFragment =
            FragmentFactory.loadFragmentClass(requireContext().classLoader, ImFragment::class.java.name)
                .getConstructor().newInstance().apply {
                    // The argument bundle gets a class loader, so parcelables can be read back
                    // when the fragment is restored.
                    arguments = Bundle().also { it.classLoader = javaClass.classLoader }
                } as ImFragment
        questionFragment = LiveRoomQuestionFragment.newInstance(isOwner())

        val fragments: MutableList<Fragment> = mutableListOf(
            imFragment, questionFragment, LiveRoomDemoFragment.newInstance(liveId, isOwner())
        )
        // When the room info is not loaded yet, the translate tab is not added and the question
        // search does not start.
        viewModel.info.value?.run {
            if (hasSubtitle) {
                LiveTranslateFragment(
                    subTitleUrl = subTitleUrl,
                    startTime = startAt
                ).run { fragments.add(this) }
            }
            // The user is treated as censor only when they created the live room; user must be
            // loaded here or the !! throws.
            questionFragment.startSearch(
                liveID = this@LiveRoomFragment.liveId,
                groupID = groupId,
                user = viewModel.user.value!!,
                censor = creator.id == viewModel.user.value!!.id
            )
        }
        viewPager.adapter = object :
            FragmentPagerAdapter(parentFragmentManager, 1) {
            override fun getPageTitle(position: Int): CharSequence? {
                // Titles come from a fixed list of four, while getCount follows the fragment list,
                // which has three entries when there is no subtitle, so the extra title is never
                // read.
                return operationTitles[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        // With four pages, a limit of 2 keeps every page alive from the second tab onward.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
    }

    fun handleImMsg(msg:V2TIMMessage){
        imFragment.handleImMsg(msg)
    }
    private lateinit var popExit: BasePopupView
    fun onBackPressed() {
        popExit.show()
    }
    fun exitLiveRoom() {
        returnLastPage()
        viewModel.endLive(SuccessInterface { })
    }

    fun startPip(){
        if (requireContext()
                .packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ){
            // The PiP API exists only on Android O and later; on older systems or devices without
            // the feature this does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                activity?.enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(16,9))
                        .build()
                )
            }
        }
    }
    private lateinit var popReward: BasePopupView

    fun openReward() {
        // popReward must already be set before this is called; a new popup is built only when the
        // old one is not showing, and dismissal destroys it.
        if (!popReward.isShow) {
            popReward = XPopup.Builder(requireContext())
                .enableDrag(false)
                .autoFocusEditText(false)
                .isViewMode(true)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    PopLiveReward(
                        context = requireContext(),
                        childFragmentManager = this@LiveRoomFragment.parentFragmentManager,
                        audienceStart = (viewModel.theAudienceData.value as LiveRoomViewModel.AudienceList).audienceStart,
                        userId = (viewModel.user.value as UserInfo).id,
                        groupId = (viewModel.info.value as LiveRoomVo).groupId,
                        liveId = liveId
                    )
                )
            popReward.show()
        }
    }

    fun changeAnnounce(str: String) {
        binding.clAnnounceMore.visibility = View.GONE
        binding.tvAnnounce.text = str
        binding.mvAnnounce.text = str
        binding.mvAnnounce.isSelected = true
        viewModel.setAnnounce(str)
    }
    private lateinit var popAnnounce: BasePopupView
    fun addAnnounce(str: String) {
        lifecycleScope.launch {
            // The announcement is broadcast to IM and the dialog is closed only when the server
            // returns code 0; on failure the dialog stays open.
            if (LiveInfoApi.getOperation()
                    .announceSet(ContentData(liveId, str)).code == 0
            ) {
                BusUtils.post(
                    "LiveAnnounceIm",
                    LiveRoomRewardBean(
                        viewModel.groupId,
                        announceContent = str
                    )
                )
                popAnnounce.smartDismiss()
            }
        }
    }

    private val waitingAdv = mutableListOf<ImCustomMsgBean.ImageDTO>()

    fun advFromIm(bean: ImCustomMsgBean.ImageDTO) {
        // Ads are queued, so ones arriving while another is shown are kept for showAdv.
        waitingAdv.add(bean)
        showAdv()
    }

    companion object {
        @JvmStatic
        fun newInstance(_liveId: String, _isOwner: Boolean): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putBoolean("isOwner", _isOwner)
            bundle.putString("liveId", _liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
