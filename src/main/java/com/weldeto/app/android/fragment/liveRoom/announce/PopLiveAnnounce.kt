/*
 * A bottom popup where the user writes a live-room announcement, with a tab pager of ready-made
 * texts (templates and the user's own) beneath the input. Tapping a listed text, or a sticky edit
 * event, fills the input. Confirm posts the trimmed text on the bus under "LiveAnnounceAdd" and
 * locks further confirms until onShow or outside code resets isConfirming. The popup registers
 * with BusUtils in onCreate and unregisters in onDestroy. The pager needs the FragmentManager from
 * the two-argument constructor before onCreate runs.
 */
package com.weldeto.app.android.fragment.liveRoom.announce

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.PopLiveAnnounceBinding
import com.weldeto.app.android.ui.viewPager.ViewStateAdapter
import com.weldeto.app.android.util.ResourceUtil

class PopLiveAnnounce : BottomPopupView {

    private lateinit var binding: PopLiveAnnounceBinding

    /**
     * Set only by the two-argument constructor; initPager reads it in onCreate, so the lateinit
     * access throws if the popup was built with the other constructor.
     */
    private lateinit var fragmentManager: FragmentManager
    internal var isConfirming = false
    /**
     * Kept so onShow can reload the user's own list each time the popup appears; the template page
     * loads only once, when its view is created.
     */
    private lateinit var mineFragment: PopLiveAnnounceFragment

    constructor(context: Context) : super(context)

    constructor(context: Context, _fragmentManager: FragmentManager) : this(context) {
        fragmentManager = _fragmentManager
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopLiveAnnounceBinding.bind(popupImplView)
        // Registration lets initText and changeText below receive list taps and sticky edit text.
        BusUtils.register(this)
        binding.ivClose.setOnClickListener {
            smartDismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Blocks repeat taps from posting the same announcement twice; the flag is cleared
            // when the popup is shown again, or by the room when the post fails.
            if (isConfirming) return@setOnClickListener
            val content = getText()
            // The text is already trimmed, so input made only of spaces counts as empty.
            if (content.isEmpty()) {
                MainApplication.makeToast(R.string.warn_need_input)
                return@setOnClickListener
            }
            isConfirming = true
            BusUtils.post("LiveAnnounceAdd", content)
            KeyboardUtils.hideSoftInput(binding.etContent)
        }
        initPager()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_announce
    }

    private fun initPager() {
        val tabList = binding.tabList
        val viewPager = binding.viewPager
        viewPager.isSaveEnabled = false
        // Tab titles in the same order as the fragments below: position 0 is the template page,
        // position 1 the user's own.
        val list = mutableListOf<String>().apply {
            add(ResourceUtil.readString(R.string.template))
            add(ResourceUtil.readString(R.string.mine))
        }
        val templateFragment = PopLiveAnnounceFragment(PopLiveAnnounceFragment.Type.TEMPLATE)
        mineFragment = PopLiveAnnounceFragment(PopLiveAnnounceFragment.Type.MINE)
        viewPager.adapter = ViewStateAdapter(
            fragmentManager, lifecycle,
            mutableListOf<Fragment>().apply {
                add(templateFragment)
                add(mineFragment)
            })
        viewPager.offscreenPageLimit = 1
        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        val strategy = ViewStateAdapter.Strategy(list)
        TabLayoutMediator(tabList, viewPager, strategy).attach()
    }

    override fun onShow() {
        super.onShow()
        isConfirming = false
        // Guards the lateinit field set in initPager; resetData refetches the user's announcements
        // from page 1.
        if (this::mineFragment.isInitialized) {
            mineFragment.resetData()
        }
    }

    private fun getText() : String {
        return binding.etContent.text.toString().trim()
    }

    /**
     * Sticky, so an edit text posted before this popup registered is still delivered on
     * registration and prefills the input.
     */
    @BusUtils.Bus(tag = "LiveAnnounceEdit", sticky = true)
    fun initText(str: String) {
        setText(str)
    }

    /**
     * Posted by a row tap in PopLiveAnnounceAdapter; replaces whatever is typed.
     */
    @BusUtils.Bus(tag = "LiveAnnounceClick")
    fun changeText(str: String) {
        setText(str)
    }

    private fun setText(str: String) {
        binding.etContent.text = SpannableStringBuilder(str)
        // Puts the cursor after the last character, e.g. offset 3 for "abc".
        binding.etContent.setSelection(str.length)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

}
