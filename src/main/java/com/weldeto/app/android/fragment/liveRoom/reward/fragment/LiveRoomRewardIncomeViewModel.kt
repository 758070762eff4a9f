/*
 * Fetches one product's reward records and total once, when the ViewModel is created. It calls
 * rewardIncome for INCOME and rewardPaid for any other type. Results reach the fragment only
 * through dataList and total.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.vo.live.LiveRewardVo
import java.math.BigDecimal
import kotlinx.coroutines.launch

class LiveRoomRewardIncomeViewModel(private val productId: String, private val type: LiveRoomRewardIncomeFragment.Type): ViewModel() {

    val dataList = MutableLiveData<List<LiveRewardVo.ItemVo>>()
    val total = MutableLiveData<BigDecimal>()

    init {
        getMore()
    }

    private fun getMore() {
        // viewModelScope ends with the ViewModel, so a request that is still running is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            val liveInfoVo =  if (LiveRoomRewardIncomeFragment.Type.INCOME == type) {
                LiveInfoApi.participation.rewardIncome(productId)
            } else {
                LiveInfoApi.participation.rewardPaid(productId)
            }
            // Only code 0 with non-null data is published. Otherwise both LiveData stay unset and
            // their observers are never called.
            if (liveInfoVo.code == 0) {
                liveInfoVo.data?.let {
                    dataList.value = it.records
                    total.value = it.total
                }
            }
        }
    }
}
