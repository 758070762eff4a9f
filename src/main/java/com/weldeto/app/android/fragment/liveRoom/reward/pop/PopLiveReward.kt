/*
 * A bottom sheet that holds three reward pages in a ViewPager2, with a TabLayout as the only way
 * to switch between them. Build it with the secondary constructor, because onCreate reads the
 * lateinit fields that constructor fills. The user page gets a SuccessInterface whose onSuccess
 * dismisses this sheet, so a finished reward closes the whole popup. Tab titles are matched to
 * pages by position, so the two lists must stay in the same order.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.pop

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopLiveRewardBinding
import com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardIncomeFragment
import com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardUserFragment
import com.weldeto.app.android.ui.viewPager.ViewStateAdapter
import com.weldeto.app.android.util.ResourceUtil

/**
 * 所有打赏页面，打赏用户、打赏收益、打赏记录
 */
class PopLiveReward(context: Context) : BottomPopupView(context) {

    /**
     * Comes from the caller and goes to the page adapter together with this popup's lifecycle.
     */
    private lateinit var fragmentManager: FragmentManager
    private lateinit var list: List<LiveRoomUserBean>
    private lateinit var loginId: String
    private lateinit var groupId: String
    private lateinit var productId: String

    /**
     * This is the only constructor that sets the lateinit fields. With the primary constructor
     * alone, building fragmentList in onCreate would throw UninitializedPropertyAccessException
     * when it reads list.
     */
    constructor(context: Context, _fragmentManager: FragmentManager, _list: List<LiveRoomUserBean>, _loginId: String, _groupId: String, _productId: String) : this(
        context
    ) {
        fragmentManager = _fragmentManager
        list = _list
        loginId = _loginId
        groupId = _groupId
        productId = _productId
    }

    override fun onCreate() {
        super.onCreate()

        // popupImplView is the view inflated from getImplLayoutId, so the binding matches
        // R.layout.pop_live_reward.
        val binding = PopLiveRewardBinding.bind(popupImplView)

        binding.ivClose.setOnClickListener {
            smartDismiss()
        }

        // 获取viewpager和tabLayout
        val tlTitle: TabLayout = binding.tlTitle
        val vpContent: ViewPager2 = binding.vpContent

        // This is passed only to the user page, so only a reward made there closes the sheet from
        // inside.
        val successInterface = object : SuccessInterface {
            override fun onSuccess() {
                // 打赏成功后，关闭本页面
                smartDismiss()
            }
        }
        // 使用ViewPager2的FragmentStateAdapter
        val fragmentList = arrayListOf<Fragment>(
            LiveRoomRewardUserFragment(list, loginId, groupId, productId, successInterface),
            LiveRoomRewardIncomeFragment(productId),
            LiveRoomRewardIncomeFragment(productId, LiveRoomRewardIncomeFragment.Type.PAID),
        )
        // Indexes must line up with fragmentList. For example, position 2 gets the record title
        // and the PAID income page.
        val titleList = arrayListOf(
            ResourceUtil.readString(R.string.live_room_reward_add),
            ResourceUtil.readString(R.string.live_room_reward_mine),
            ResourceUtil.readString(R.string.live_room_reward_record),
        )

        // The pages are hosted through the caller's fragment manager and tied to this popup's
        // lifecycle.
        vpContent.adapter = ViewStateAdapter(fragmentManager, lifecycle, fragmentList)

        // 设置缓存fragment
        vpContent.offscreenPageLimit = 1

        // 设置vp2不可滑动
        vpContent.isUserInputEnabled = false

        val tabConfigurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = titleList[position]
            }
        // attach runs after the adapter is set, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter. It then builds one tab per
        // page, three here.
        TabLayoutMediator(tlTitle, vpContent, tabConfigurationStrategy).attach()
    }

    override fun getInternalFragmentNames(): MutableList<String>? {
        return null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_reward
    }
}
