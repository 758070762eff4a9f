/*
 * Holds the member list for a live room's user panel, together with the panel's filter, loading,
 * mention and mute state. setList records the group, the logged-in id and the permission flags,
 * and removes the logged-in user from the list. For the USER and AUDIENCE types it merges the list
 * with the IM group's full member list; for other types it publishes the list as given.
 * filteredUserList is recomputed only when filterText emits, so each list update resets or reposts
 * filterText. The mute handlers read groupId with !!, so setList must run before them.
 */
package com.weldeto.app.android.fragment.liveRoom.userList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.BusUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean

import kotlinx.coroutines.launch

/**
 * _hasFilter only seeds hasFilter; clearData then resets the list, type, login id, sequence,
 * invite flag and filter text.
 */
class ImUserListViewModel(_hasFilter: Boolean? = null) : ViewModel() {

    /**
     * Only USER and AUDIENCE make setList query the group's member list.
     */
    enum class Type(val label: String) {
        EMPTY(""),
        LINK("发言列表"),
        USER("用户"),
        AUDIENCE("观众");

    }

    val userList = MutableLiveData<List<LiveRoomUserBean>>().apply {
        value = mutableListOf<LiveRoomUserBean>()
    }

    private val _showType = MutableLiveData<Type>()

    private val groupId = MutableLiveData<String>()

    val atUser = MutableLiveData<LiveRoomUserBean>()
    val canAt = MutableLiveData<Boolean>()

    val hasFilter = MutableLiveData<Boolean>()

    val filterText = MutableLiveData<String>().apply {
        value = ""
    }

    // Users whose name contains the filter text; the whole list when the filter is empty
    val filteredUserList = filterText.map {
        // Only filterText is observed, and userList.value is read at that moment; contains is
        // case-sensitive, so "Li" does not match "lily".
        if (it.isEmpty()) userList.value
        else userList.value?.filter { user -> user.name.contains(it) }
    }

    private val nextSeq = MutableLiveData<Long>()
    private val loginId = MutableLiveData<String>()
    private val canInvite = MutableLiveData<Boolean>()

    private val isDataLoading = MutableLiveData<Boolean>()
    fun isDataLoading() = isDataLoading

    init {
        hasFilter.value = _hasFilter
        clearData()
    }

    private fun clearData() {
        userList.value = mutableListOf<LiveRoomUserBean>()
        _showType.value = Type.EMPTY
        loginId.value = ""
        nextSeq.value = 0
        canInvite.value = null
        filterText.value = ""
    }

    //关闭用户列表
    fun onCloseClick() {
        BusUtils.post("CallbackLiveUserListClose")
    }

    //点击用户
    fun onItemSpeakClick(user: LiveRoomUserBean) {
        BusUtils.post("CallbackLiveUserListClick", user.toVo())
    }
    fun onItemSpeakCancel(user: LiveRoomUserBean) {
        BusUtils.post("CallbackLiveUserListCancel", user.toVo())
    }
    fun onAtUser(user: LiveRoomUserBean) {
        atUser.value = user
    }

    //点击禁言
    fun onItemMute(user: LiveRoomUserBean) {
        val callback = object : V2TIMCallback {
            override fun onSuccess() {
                setItemMute(user, true)
            }

            override fun onError(code: Int, desc: String?) {}

        }
        // Throws if setList never set groupId; errors are ignored and the list stays unchanged.
        MainApplication.im.muteGroupMember(groupId.value!!, user.id, callback)
    }

    //点击取消禁言
    fun onItemMuteCancel(user: LiveRoomUserBean) {
        val callback = object : V2TIMCallback {
            override fun onSuccess() {
                setItemMute(user, false)
            }

            override fun onError(code: Int, desc: String?) {}

        }
        MainApplication.im.muteCancelGroupMember(groupId.value!!, user.id, callback)

    }

    private fun setItemMute(user: LiveRoomUserBean, isMute: Boolean) {
        val list = userList.value ?: return
        // Changes the stored bean in place, which alone does not notify any observer.
        list.find { it.id == user.id }?.permission?.isMute = isMute
        // Reposting the same filter text makes filteredUserList recompute so observers see the new
        // mute state; postValue may be called from any thread.
        filterText.postValue(filterText.value)
    }

    fun setList(
        _list: MutableList<LiveRoomUserBean>,
        _type: Type,
        _canInvite: Boolean?,
        _loginId: String,
        _groupId: String = "",
        _canMute: Boolean? = null,
        _canAt: Boolean? = null,
    ) {
        // Set before the async work and cleared on every path that finishes, including IM errors.
        isDataLoading.value = true
        canInvite.value = _canInvite
        _showType.value = _type
        loginId.value = _loginId
        groupId.value = _groupId
        canAt.value = _canAt

        viewModelScope.launch {
            // Changes the caller's list, so the logged-in user is also gone from the caller's
            // copy.
            _list.removeAll { it.id == _loginId }
            _list.forEach {
                it.permission.hasMute = _canMute
                it.permission.invite = _canInvite
            }
            // LINK and EMPTY publish the prepared list as it is, with no group lookup.
            if (_type != Type.USER && _type != Type.AUDIENCE) {
                userList.value = _list
                filterText.value = ""
                isDataLoading.value = false
                return@launch
            }
            MainApplication.im.getGroupMemberAllList(_groupId, callback = object :
                V2TIMValueCallback<MutableList<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(infos: MutableList<V2TIMGroupMemberFullInfo>?) {
                    if (infos != null) {
                        //隐藏自己
                        infos.removeAll { it.userID == _loginId }
                        // Creators are kept even if they are absent from the group; every other
                        // entry must still be a group member.
                        val filterList = _list.filter {
                            if (it.isCreator) return@filter true
                            infos.firstOrNull { i -> i.userID == it.id } != null
                        }.toMutableList()
                        filterList.forEach { list ->
                            val info = infos.firstOrNull { i -> i.userID == list.id }
                            if (info == null) list.permission.isMute = false
                            else {
                                // Removing each matched member leaves infos holding only members
                                // not in _list, which are added after the loop.
                                infos.remove(info)
                                list.permission.isMute = LiveRoomUserBean.judgeIsMute(info)
                            }
                        }
                        // Example: list [A (creator), B] and group [B, C] give [A, B] with A
                        // unmuted and B muted from its info; C is then appended, giving [A, B, C].
                        // Appended members are ordered by ascending joinTime.
                        val filterInfos = infos.sortedBy { it.joinTime }
                        val finalInfos = filterInfos.map {
                            LiveRoomUserBean(it, _canInvite, _canMute)
                        }
                        filterList.addAll(finalInfos)
                        // AUDIENCE keeps only entries whose permission.cancel is null.
                        val result = if (Type.AUDIENCE == _type) {
                            filterList.filter { it.permission.cancel == null }
                        } else {
                            filterList
                        }
                        userList.value = result
                        filterText.value = ""
                    }
                    // A null member list leaves userList unchanged but still ends loading.
                    isDataLoading.value = false
                }

                override fun onError(code: Int, desc: String?) {
                    isDataLoading.value = false
                }
            })
        }
    }


}
