/*
 * Builds the reward screen's view models from one set of constructor values. create tests the
 * requested class against each supported view model in turn and passes that model only the fields
 * it needs. The user view model gets the list, login id and group id. The income view model gets
 * the product id and the type, which defaults to INCOME.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean

class LiveRoomRewardViewModelFactory(
    private val _list: List<LiveRoomUserBean>,
    private val _loginId: String,
    private val _groupId: String,
    private val _productId: String,
    private val _type: LiveRoomRewardIncomeFragment.Type = LiveRoomRewardIncomeFragment.Type.INCOME,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException instead of returning a model.
        return when {
            // 判断请求的类型是否可由 LiveRoomRewardUserViewModel 满足
            modelClass.isAssignableFrom(LiveRoomRewardUserViewModel::class.java) -> {
                // 创建并返回 LiveRoomRewardUserViewModel 实例
                LiveRoomRewardUserViewModel(_list, _loginId, _groupId) as T
            }

            // 判断请求的类型是否可由 LiveRoomRewardIncomeViewModel 满足
            modelClass.isAssignableFrom(LiveRoomRewardIncomeViewModel::class.java) -> {
                // 创建并返回 LiveRoomRewardIncomeViewModel 实例
                LiveRoomRewardIncomeViewModel(_productId, _type) as T
            }

            else -> {
                // 类型不为受支持的 ViewModel 类，抛出异常
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
