/*
 * Builds a three-page message screen: a pager over three child fragments created once with the
 * fragment, tabs bound to that pager, and a starting tab taken from the arguments. The fragment is
 * registered on the BusUtils bus from onCreateView to onDestroyView. An unread event turns the
 * badge on the first tab on or off, and follow or unfollow events go to the fans page so its list
 * stays in step.
 */
package com.weldeto.app.android.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.FragmentMessageBinding

/**
 * 消息页：私信、评论、粉丝三个标签。参数 messageType 选中打开时的标签(0 私信，1 评论，2 粉丝)。
 */
class MessageFragment : Fragment() {

    private lateinit var binding: FragmentMessageBinding

    /**
     * The pages are created with the fragment rather than in onCreateView, so the bus handlers can
     * reach focusFragment, and the adapter hands these same instances to the pager.
     */
    private val privateFragment = MessagePrivateFragment()
    private val commentFragment = MessageCommentFragment()
    private val focusFragment = MessageFocusFragment()

    /**
     * type 1 表示还有未读私信，0 表示没有；userId 为刚读过的会话
     */
    data class UnreadData(val type: Int, val userId: String)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        val pages = listOf(privateFragment, commentFragment, focusFragment)
        val titles = listOf(R.string.message, R.string.comment, R.string.fans)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state and the other pages stay started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = pages.size

            override fun getItem(position: Int): Fragment = pages[position]

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.tabSegment.setupWithViewPager(binding.viewPager, true)
        val type = arguments?.getInt("messageType", 0) ?: 0
        // coerceIn keeps a bad argument in range, so messageType 5 opens the fans tab and -1 opens
        // the first tab.
        binding.tabSegment.selectTab(type.coerceIn(0, pages.size - 1))

        BusUtils.register(this)
        return binding.root
    }

    override fun onDestroyView() {
        BusUtils.unregister(this)
        super.onDestroyView()
    }

    /**
     * 私信标签的未读标记
     */
    @BusUtils.Bus(tag = "MessagePrivateUnread")
    fun privateUnread(data: UnreadData) {
        // Index 0 is the private-message tab, and any type other than 1 clears its badge.
        if (1 == data.type) {
            binding.tabSegment.showSignCountView(requireContext(), 0, 0)
        } else {
            binding.tabSegment.hideSignCountView(0)
        }
    }

    @BusUtils.Bus(tag = "UserFollow")
    fun follow(userId: String) {
        focusFragment.follow(userId)
    }

    @BusUtils.Bus(tag = "UserFollowCancel")
    fun followCancel(userId: String) {
        focusFragment.followCancel(userId)
    }
}
