/*
 * A layout that combines a pull-to-refresh wrapper, a SwipeRecyclerView and an empty-data panel
 * into one list view. The constructor reads colors, the empty text and image, and the footer
 * switch from styled attributes. Callers then attach an adapter, a refresh listener and a
 * load-more listener. After each page loads they call loadMoreFinish, which picks between the list
 * and the empty panel and adds or removes the end footer.
 */
package com.weldeto.app.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.CustomRecyclerViewBinding
import com.weldeto.app.android.databinding.CustomRecyclerViewFooterBinding
import com.weldeto.app.android.ui.recyclerView.SmoothScrollLayoutManager
import com.weldeto.app.android.util.RecyclerViewUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class CustomRecyclerView : ConstraintLayout {
    private val binding: CustomRecyclerViewBinding
    private var showHeader: Boolean = false
    /**
     * Set from attribute index 7 (default true). When false, showFooter() never adds the footer.
     */
    private var showFooter: Boolean = true

    private var footerView: CustomRecyclerViewFooterBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = CustomRecyclerViewBinding.bind(
            View.inflate(context, R.layout.custom_recycler_view, this)
        )
        showFooter = true

        // Each getResourceId or getBoolean index below is a position in
        // R.styleable.CustomRecyclerView. When an attribute is not set in XML, the resource after
        // it is used.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomRecyclerView)
        // 底部颜色
        val bottomColor = attributes.getResourceId(
            4,
            R.color.live_room_gray
        )

        // 背景颜色
        val whiteColor = attributes.getResourceId(
            0,
            R.color.white
        )

        // 刷新颜色
        val transparentColor = attributes.getResourceId(
            5,
            R.color.black_transparent
        )

        // rgb 颜色
        val rgb = attributes.getResourceId(
            6,
            R.color.black
        )

        // 无数据
        val noneData = attributes.getResourceId(
            2,
            R.string.none_data
        )

        // 无数据图
        val noneDataImage = attributes.getResourceId(
            1,
            R.drawable.empty_data_light
        )

        // 空表文字颜色
        val emptyTextColor = attributes.getResourceId(
            3,
            R.color.live_room_gray66
        )

        // 是否需要脚布局
        showFooter = attributes.getBoolean(
            7,
            true
        )

        binding.srvList.layoutManager = SmoothScrollLayoutManager(context)
        // Inflated without attaching, because SwipeRecyclerView takes ownership of its root
        // through addFooterView.
        footerView = CustomRecyclerViewFooterBinding.inflate(
            LayoutInflater.from(context),
            binding.srvList,
            false
        )

        binding.clRoot.setBackgroundResource(whiteColor)
        binding.srlList.setProgressBackgroundColorSchemeResource(transparentColor)
        binding.srlList.setColorSchemeResources(rgb)
        // Pull-to-refresh stays off until setRefreshListener turns it on, so a list without a
        // listener cannot show the spinner.
        binding.srlList.isEnabled = false

        binding.ivEmpty.load(noneDataImage)
        binding.tvEmpty.setText(noneData)
        binding.tvEmpty.setTextColor(context.getColor(emptyTextColor))

        footerView.tvContent.setTextColor(context.getColor(bottomColor))
        // The footer is added at construction, so a list that never calls loadMoreFinish still
        // shows it (unless attribute 7 is false).
        showFooter()
    }

    fun isAtBottom(): Boolean {
        return RecyclerViewUtil.isAtBottom(binding.srvList)
    }

    fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
        binding.srlList.isEnabled = true
        binding.srlList.setOnRefreshListener(listener)
    }

    /**
     * Calling it with no argument stops the refresh spinner.
     */
    fun onRefreshing(isRefreshing: Boolean = false) {
        binding.srlList.isRefreshing = isRefreshing
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.srvList.adapter = adapter
    }

    fun setLoadMoreListener(listener: SwipeRecyclerView.LoadMoreListener) {
        binding.srvList.setLoadMoreListener(listener)
    }

    /**
     * Example: isEmpty=false, hasMore=true shows the list, hides the empty panel and removes the
     * footer. isEmpty=true, hasMore=false shows the empty panel and adds the footer if allowed.
     * The adapter is refreshed before SwipeRecyclerView is told that loading ended.
     */
    fun loadMoreFinish(isEmpty: Boolean, hasMore: Boolean) {
        if (isEmpty) {
            binding.srlList.visibility = View.GONE
            binding.clEmpty.visibility = View.VISIBLE
        } else {
            binding.srlList.visibility = View.VISIBLE
            binding.clEmpty.visibility = View.GONE
        }
        if (hasMore) removeFooter() else showFooter()
        binding.srvList.adapter?.notifyDataSetChanged()
        binding.srvList.loadMoreFinish(isEmpty, hasMore)
    }

    /**
     * Counts any footer on the list, not only footerView. That count is what keeps showFooter from
     * adding a second one.
     */
    private fun hasFooter() = binding.srvList.footerCount != 0

    private fun showFooter() {
        if (!hasFooter() && showFooter) {
            binding.srvList.addFooterView(footerView.root)
        }
    }

    private fun removeFooter() {
        if (hasFooter()) {
            binding.srvList.removeFooterView(footerView.root)
        }
    }

    /**
     * Offsets the adapter position by the header count when showHeader is set. For example,
     * position 3 with 2 headers scrolls to 4+1=5. With showHeader false it scrolls to 3.
     */
    fun moveTo(position: Int) {
        val to = position + (if (showHeader) binding.srvList.headerCount else 0)
        binding.srvList.scrollToPosition(to)
    }

    /**
     * Unlike moveTo, this adds a fixed 1 when showHeader is set, whatever headerCount is.
     */
    fun smoothMoveTo(position: Int) {
        val to = position + (if (showHeader) 1 else 0)
        binding.srvList.smoothScrollToPosition(to)
    }
}
