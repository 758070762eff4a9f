/*
 * Hosts one reward list for a product, showing income or paid records depending on Type. It gets a
 * LiveRoomRewardIncomeViewModel scoped to this fragment, which loads its data when created. It
 * observes that ViewModel's LiveData with the view's lifecycle. dataList feeds the adapter and
 * switches between the data and empty panels, while total fills a money line that is shown only
 * for INCOME.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.LiveRoomRewardIncomeFragmentBinding
import com.weldeto.app.android.fragment.liveRoom.reward.LiveRoomRewardIncomeAdapter
import com.weldeto.app.android.util.SpannableStringUtil

class LiveRoomRewardIncomeFragment(
    private val productId: String,
    private val type: Type = Type.INCOME
) : Fragment() {

    private lateinit var binding: LiveRoomRewardIncomeFragmentBinding
    private lateinit var viewModel: LiveRoomRewardIncomeViewModel

    enum class Type {
        INCOME, PAID
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.live_room_reward_income_fragment,
            container,
            false
        )
        // Because the ViewModel is scoped to this fragment, a recreated view reuses it and its
        // loaded data. The factory gets an empty list, two empty strings, then productId and type.
        viewModel = ViewModelProvider(
            this,
            LiveRoomRewardViewModelFactory(
                mutableListOf(),
                "",
                "",
                productId,
                type
            )
        )[LiveRoomRewardIncomeViewModel::class.java]
        val adapter = LiveRoomRewardIncomeAdapter(type)
        // For PAID, clTotal keeps whatever visibility the layout gives it, and total is not
        // observed.
        when (type) {
            Type.INCOME -> {
                binding.clTotal.visibility = View.VISIBLE
                // toPlainString keeps the amount out of exponent form, so 1E+3 prints as 1000,
                // before the coin label is appended and the text is styled.
                viewModel.total.observe(viewLifecycleOwner) {itemIt ->
                    binding.tvTotal.text = SpannableStringUtil.getMoneyText("${itemIt.toPlainString()} ${getString(R.string.coin)}")
                }
            }

            else -> {

            }
        }
        binding.rvList.adapter = adapter
        // 关闭局部刷新闪屏
        val itemAnimator: RecyclerView.ItemAnimator? = binding.rvList.itemAnimator
        // Zero durations and no change animations stop rows from blinking when they are refreshed.
        // The cast expects the RecyclerView's default animator.
        if (itemAnimator != null) {
            itemAnimator.addDuration = 0
            itemAnimator.changeDuration = 0
            itemAnimator.moveDuration = 0
            itemAnimator.removeDuration = 0
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // This only fires once the ViewModel has set a list, so until a load succeeds this code
        // switches neither panel.
        viewModel.dataList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.clData.visibility = View.GONE
                binding.clNone.visibility = View.VISIBLE
            } else {
                binding.clData.visibility = View.VISIBLE
                binding.clNone.visibility = View.GONE
            }
            adapter.submitList(it)
            // Forces every visible row to rebind, on top of the diff that submitList runs.
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }

}
