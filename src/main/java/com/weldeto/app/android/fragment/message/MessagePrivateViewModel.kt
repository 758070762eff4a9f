package com.weldeto.app.android.fragment.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.BusUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.weldeto.app.android.MainApplication

class MessagePrivateViewModel : ViewModel() {

    /**
     * 筛选关键字
     */
    val filterText = MutableLiveData("")

    /**
     * 会话列表
     */
    val sessionList = MutableLiveData<List<V2TIMConversation>>(ArrayList())

    /**
     * 显示的会话列表
     */
    val filterList: LiveData<List<V2TIMConversation>?> = filterText.map {
        val list = sessionList.value
        if (null == list) {
            null
        } else if (it.isEmpty()) {
            list
        } else {
            list.filter { item -> item.showName.contains(it) }
        }
    }

    /**
     * 是否正在加载
     */
    val isLoading = MutableLiveData(true)

    init {
        initList()
    }

    /**
     * 会话标记为已读
     */
    fun setHasRead(userId: String) {
        initList(userId)
    }

    fun initList(userId: String = "") {
        isLoading.postValue(true)
        MainApplication.im.getC2CSessions(
            object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(conversations: List<V2TIMConversation>) {
                    sessionList.postValue(conversations)
                    checkList(conversations, userId)
                    filterText.postValue(filterText.value)
                    isLoading.postValue(false)
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    /**
     * 检查列表是否有未读消息
     * @param list 需要检查的会话列表
     * @param userId 需要检查的会话
     */
    private fun checkList(list: List<V2TIMConversation>, userId: String) {
        val item = list.firstOrNull {
            it.unreadCount > 0
        }
        if (null != item) {
            BusUtils.post(
                "MessagePrivateUnread",
                MessageFragment.UnreadData(1, userId)
            )
        } else {
            BusUtils.post(
                "MessagePrivateUnread",
                MessageFragment.UnreadData(0, userId)
            )
        }
    }

}
