/*
 * A bottom popup that searches a paged list of LiveDialogVo items and posts the chosen one on
 * BusUtils under "LiveDemoSharon". searchText, currentPage and currentList are shared by all
 * loads. resetSearch zeroes the page and clears the list, then search requests the next page on
 * the main thread and appends the results. Showing the popup, editing the search text and pulling
 * to refresh all reset the search, while load-more continues it.
 */
package com.weldeto.app.android.fragment.liveRoom.demo.pop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.animators.AlphaInAnimationAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.PopLiveDemoChooseSharonBinding
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.vo.live.LiveDialogVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Number of items requested per page.
 */
private const val PAGE_SIZE = 20

class PopLiveDemoChooseSharonView(context: Context) :
    BottomPopupView(context) {
    private var searchText: String = ""
    /**
     * Holds every page loaded since the last reset, and the adapter is always given a copy of it.
     */
    private val currentList = mutableListOf<LiveDialogVo>()

    /**
     * 0 means nothing has been loaded yet; search increments before requesting, so the first
     * request asks for page 1.
     */
    private var currentPage: Int = 0

    private val adapter = LiveSharonDialogAdapter(this)

    private lateinit var binding: PopLiveDemoChooseSharonBinding
    /**
     * Outside touches and the back key do not dismiss this popup; the close icon does, through
     * smartDismiss.
     */
    private val parentPop = XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .moveUpToKeyboard(false)
        .dismissOnBackPressed(false)
        .autoOpenSoftInput(false)
        .autoFocusEditText(false)
        .enableDrag(false)//拖动
        .asCustom(this)//设置自定义PopView

    /**
     * The flags are changed on the existing objects, so the whole list is redrawn with
     * notifyDataSetChanged.
     */
    fun clearChosen() {
        currentList.forEach {
            it.isChosen = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 立刻显示
     */
    fun showNow() {
        // Clearing searchText first means the setText("") below finds the text unchanged in
        // afterTextChanged and returns early, so no second reset happens.
        searchText = ""
        // binding exists only after onCreate, so the first call skips this step.
        if (::binding.isInitialized) {
            binding.etSearch.setText("")
        }
        if (!parentPop.isShow) {
            parentPop.show()
        } else {
            // onShow does not run again for a popup that is already visible, so the reset is done
            // here instead.
            resetSearch()
        }
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopLiveDemoChooseSharonBinding.bind(popupImplView)

        binding.crvList.run {
            setAdapter(AlphaInAnimationAdapter(adapter))
            setLoadMoreListener {
                search()
            }
            setRefreshListener {
                // Empties the visible list at once, before the reload arrives.
                adapter.submitList(mutableListOf())
                resetSearch()
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // Prevents a reload when the text did not actually change.
                if (text == searchText) return
                searchText = text
                resetSearch()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.tvSend.setOnClickListener {
            val list = currentList.filter {
                it.isChosen
            }
            if (list.isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.warn_chosen))
                return@setOnClickListener
            }
            // Only the first chosen item is posted; with two chosen, the one earlier in the list
            // wins.
            BusUtils.post("LiveDemoSharon", list.first())
        }

        binding.ivClose.setOnClickListener {
            smartDismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        resetSearch()
    }

    fun resetSearch() {
        currentPage = 0
        currentList.clear()
        search()
    }

    fun search() {
        ++currentPage
        // Each call opens a new scope, and the response is handled on the main thread, where
        // binding and the list are touched.
        CoroutineScope(Dispatchers.Main).launch {
            NetworkApi.commonSearch.getLiveDialog(
                key = searchText,
                page = currentPage,
                pageSize = PAGE_SIZE
            ).run {
                // A code of 0 is treated as success; any other code keeps the current list and
                // stops paging.
                if (code == 0) {
                    val data = data!!
                    // No results at all: show what is held and report no further pages.
                    if (0L == data.total) {
                        adapter.submitList(currentList.toList())
                        binding.crvList.loadMoreFinish(true, false)
                    } else {
                        currentList.addAll(data.items)
                        adapter.submitList(currentList.toList())
                        // More pages remain while fewer items are held than total: with total 45,
                        // after two pages 40 < 45, so paging continues; after the third page 45 is
                        // not less, so it stops.
                        binding.crvList.loadMoreFinish(false, currentList.size < data.total)
                    }
                } else {
                    adapter.submitList(currentList.toList())
                    binding.crvList.loadMoreFinish(true, false)
                }
                // The refresh indicator is stopped on every branch.
                binding.crvList.onRefreshing(false)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_demo_choose_sharon
    }
}
