/*
 * Holds the selectable user list for the reward screen. startSearch fetches the group's members
 * asynchronously, merges them with the constructor list, and publishes the result by resetting
 * filterText. filteredUserList is derived from filterText, so selectAll and checkSelectNum
 * reassign filterText its own value to push a recomputed list. selectNum and isSelectAll are
 * recounted from the isChecked flags on userList.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean

import kotlinx.coroutines.launch

class LiveRoomRewardUserViewModel(
    private val list: List<LiveRoomUserBean>,
    private val loginId: String,
    private val groupId: String,
) : ViewModel() {
    /**
     * Stays empty until startSearch succeeds; the list is replaced as a whole, while the isChecked
     * flags on its elements are changed in place.
     */
    var userList: List<LiveRoomUserBean> = mutableListOf()

    val filterText = MutableLiveData<String>()

    val isSelectAll = MutableLiveData<Boolean>()

    val selectNum = MutableLiveData<Int>()

    // 按名称过滤，已选中的用户始终保留
    val filteredUserList: LiveData<List<LiveRoomUserBean>> = filterText.map {
        if (it.isEmpty()) {
            return@map userList.toList()
        }
        // Matching is case-sensitive: with filter "an", an unchecked "Anna" is dropped while a
        // checked "Dan" stays.
        return@map userList.filter { bean -> bean.name.contains(it) || bean.isChecked }.toList()
    }

    init {
        filterText.value = ""
        isSelectAll.value = false
        selectNum.value = 0
    }

    /**
     * 选择全部
     */
    fun selectAll() {
        // 取反
        val isChecked = isSelectAll.value?.not()
        // This is null only if isSelectAll was never set; init sets it to false, so the first call
        // checks every user.
        if (isChecked !== null) {
            // 全部选中或者取消选中
            userList.forEach { it.isChecked = isChecked }
            checkSelectNum()
        }
    }

    /**
     * 检查选中数量
     * @param data 选中的用户
     */
    fun checkSelectNum(data: LiveRoomUserBean? = null) {
        // The passed bean's isChecked is read as the state before the toggle, and its inverse is
        // written onto the userList entry with the same id.
        data?.let {
            val bean = userList.find { item -> item.id == it.id }
            if (bean !== null) {
                bean.isChecked = !it.isChecked
            } else {
                // An unknown id leaves the counts unchanged but still re-emits the filter so
                // observers refresh.
                filterText.value = filterText.value
                return
            }
        }
        val selectedNum = userList.count { it.isChecked }
        selectNum.value = selectedNum
        // An empty userList gives 0 == 0, so isSelectAll becomes true.
        isSelectAll.value = userList.size == selectedNum
        filterText.value = filterText.value
    }

    /**
     * 搜索
     */
    fun startSearch() {
        viewModelScope.launch {
            // 获取群成员列表
            MainApplication.im.getGroupMemberAllList(groupId, callback = object :
                V2TIMValueCallback<MutableList<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(members: MutableList<V2TIMGroupMemberFullInfo>?) {
                    members?.let { info ->
                        // 获取到的群成员列表
                        userList = mutableListOf<LiveRoomUserBean>().apply {
                            // Keeps entries from the constructor list that are creators or present
                            // among the fetched members, each passed through copy().
                            val resultList =
                                list.filter { it.isCreator || info.any { item -> item.userID == it.id } }
                                    .map { it.copy() }
                            addAll(resultList)
                            // Appends members absent from the constructor list after the kept
                            // entries, ordered by ascending joinTime.
                            val joinResultList =
                                info.filter { item -> list.find { it.id == item.userID } == null }
                                    .sortedBy { it.joinTime }
                                    .map { LiveRoomUserBean(it, false, false) }
                            addAll(joinResultList)
                        }
                        // Clears any search text, and setting the value makes filteredUserList
                        // emit the new list.
                        filterText.value = ""
                    }
                }

                override fun onError(code: Int, desc: String?) {
                }

            })
        }
    }
}
