/*
 * Keeps a live room's question list in step with the server and with IM group messages.
 * startSearch stores the product, group, user and creator flag, then loads every page through
 * getData; it must run first, since later calls read those values with !!. Server actions
 * (sendContent, delete) run in viewModelScope and change the local list and broadcast over IM only
 * when the response code is 0. addNewToList, deleteToList and modifyToList apply single changes,
 * and each rebuilds newQuestionList from questionList and sets moveToNew for its observer.
 */
package com.weldeto.app.android.fragment.liveRoom.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomQuestionBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.network.LiveInfoApiService
import com.weldeto.app.android.vo.live.LiveQuestionVo

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * getQuestionPage takes this as pageSize; loading stops only on an empty page, so 45 questions
 * take four requests (20, 20, 5, then 0).
 */
private const val PAGE_SIZE = 20

class LiveRoomQuestionViewModel: ViewModel() {
    /**
     * Set by startSearch; later methods dereference these with !!.
     */
    private val productId: MutableLiveData<String?> = MutableLiveData()
    private val groupId: MutableLiveData<String?> = MutableLiveData()
    private val login: MutableLiveData<UserInfo?> = MutableLiveData()
    /**
     * Working list, changed in place; never published directly.
     */
    private val questionList: MutableLiveData<MutableList<LiveRoomQuestionBean>> = MutableLiveData<MutableList<LiveRoomQuestionBean>>(ArrayList())
    /**
     * Replaced as a whole on every change, so observers always get a new list instance.
     */
    val newQuestionList: MutableLiveData<MutableList<LiveRoomQuestionBean>> = MutableLiveData<MutableList<LiveRoomQuestionBean>>(ArrayList())
    private val isCreator: MutableLiveData<Boolean> = MutableLiveData()
    val modifyData = MutableLiveData<LiveQuestionVo>()
    /**
     * True after a full reload or after adding one's own question; false after edits, deletes and
     * additions made with the default flag.
     */
    var moveToNew: Boolean = true

    fun startSearch(_productId: String, _groupId: String, _login: UserInfo, _isCreator: Boolean) {
        productId.value = _productId
        login.value = _login
        isCreator.value = _isCreator
        groupId.value = _groupId
        resetSearch()
    }

    fun resetSearch(callback: SuccessInterface? = null) {
        searchFromServerAll(callback)
    }

    /**
     * An empty id adds a new question, any other id edits that one; a non-zero code or an
     * exception leaves the callback uncalled.
     */
    fun sendContent(id: String, str: String, callback: SuccessInterface? = null) {
        viewModelScope.launch {
            try {
            if (id.isNotEmpty()) {
                val response = LiveInfoApi.retrofitService.modifyQuestion(login.value!!.token, data =  LiveInfoApiService.ModifyData(id, str))
                if (response.code == 0) {
                    questionList.value?.let {
                        // The found bean's data is changed in place, then modifyToList swaps that
                        // bean for a shallow copy sharing the same data.
                        findBean(id)?.apply {
                            this.data.content = str
                            MainApplication.im.sendGroupQuestionMsg(groupId.value!!, ImCustomMsgBean.TYPE_QUESTION_UPDATE, this.data)
                            moveToNew = false
                            modifyToList(this.data)
                        }
                    }
                    callback?.onSuccess()
                }
            } else {
                val response = LiveInfoApi.retrofitService.addQuestion(login.value!!.token, LiveInfoApiService.QuestionData(productId.value!!, content = str))
                if (response.code == 0) {
                    response.data?.let {
                        // Ignored if a question with this id is already in the list.
                        addNewToList(it, true)
                        MainApplication.im.sendGroupQuestionMsg(groupId.value!!, ImCustomMsgBean.TYPE_QUESTION_ADD, it)
                    }
                    callback?.onSuccess()
                }
            }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Copies each bean and its data and numbers them from 1, so after removing the second of three
     * items the rest read 1 and 2.
     */
    private fun resetNewQuestionList() {
        questionList.value?.let {
            val newList = mutableListOf<LiveRoomQuestionBean>()
            for (i in it.indices) {
                newList.add(it[i].copy().apply {
                    this.index = i+1
                    this.data = it[i].data.copy()
                })
            }
            newQuestionList.value = newList
        }
    }

    /**
     * moveToNew is set even when the id already exists and nothing is added; new items get index
     * size + 1.
     */
    fun addNewToList(data: LiveQuestionVo, _moveToNew: Boolean = false) {
        findBean(data.id).let {
            moveToNew = _moveToNew
            if (it == null) {
                questionList.value.let {
                    it!!.add(convert2Bean(it.size + 1, data))
                }
                resetNewQuestionList()
            }
        }
    }

    /**
     * Only the first match by id is removed; an unknown id is only logged.
     */
    fun deleteToList(data: LiveQuestionVo) {
        moveToNew = false
        val index = questionList.value!!.indexOfFirst { it1 -> it1.data.id == data.id }
        if (index >= 0) {
            questionList.value!!.removeAt(index)
            resetNewQuestionList()
        } else {
            Timber.d("变化 未查到对应数据")
        }
    }

    /**
     * An unknown id is appended like a new question. For a known id the copy shares its data with
     * the old bean, so the content change reaches both.
     */
    fun modifyToList(data: LiveQuestionVo) {
        findBean(data.id).let {
            if (it == null) {
                addNewToList(data)
            } else {
                it.copy().apply {
                    this.data.content = data.content
                    questionList.value?.replaceAll{ item -> if (item.data.id == this.data.id) { this } else { item } }
                    resetNewQuestionList()
                }
            }
        }
    }

    /**
     * Index is 1-based. The fourth value is true for the user's own questions and otherwise takes
     * isCreator.
     */
    private fun convert2Bean(itemIndex:Int, item: LiveQuestionVo): LiveRoomQuestionBean {
        val isAuthor = item.user.id == this.login.value!!.id
        return LiveRoomQuestionBean(itemIndex, item, isAuthor, if (!isAuthor) isCreator.value!! else true)
    }

    /**
     * The local removal and IM broadcast happen only after the server returns code 0.
     */
    fun delete(bean: LiveRoomQuestionBean) {
        viewModelScope.launch {
            try {
            LiveInfoApi.retrofitService.deleteQuestion(login.value!!.token, IdData(bean.data.id)).let {
                if (it.code == 0) {
                    deleteToList(data = bean.data)
                    MainApplication.im.sendGroupQuestionMsg(groupId.value!!, ImCustomMsgBean.TYPE_QUESTION_DELETE, bean.data)
                }
            }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * questionList starts as an empty list, so the !! holds before any load.
     */
    fun findBean(id: String): LiveRoomQuestionBean? {
        return questionList.value!!.find { it.data.id == id }
    }

    /**
     * Publishes the question for editing; saving goes through sendContent with its id.
     */
    fun startModify(bean: LiveRoomQuestionBean) {
        modifyData.value = bean.data
    }

    /**
     * 从服务器获取全部内容
     */
    private fun searchFromServerAll(callback: SuccessInterface?) {
        // Questions that come in while the pages load (over IM, or just asked) are kept after them.
        val known = questionList.value!!.map { it.data.id }
        viewModelScope.launch {
            val serverList = mutableListOf<LiveQuestionVo>()
            do {
                // getData uses the last collected item's seq as the cursor.
                val page = getData(serverList)
                serverList.addAll(page)
            } while (page.isNotEmpty())
            val newList: MutableList<LiveRoomQuestionBean> = serverList.mapIndexed { index, item -> convert2Bean(index + 1, item) }.toMutableList()
            // With 30 server items and one such local question, it gets index 31.
            questionList.value!!.filter { it.data.id !in known && serverList.none { item -> item.id == it.data.id } }
                .forEach { newList.add(convert2Bean(newList.size + 1, it.data)) }
            moveToNew = true
            questionList.value = newList
            resetNewQuestionList()
            callback?.onSuccess()
        }
    }

    private suspend fun getData(list: MutableList<LiveQuestionVo>): List<LiveQuestionVo> {
        // The first request sends a null seq.
        val seq = if (list.size > 0) list[list.size - 1].seq else null
        val response = try { LiveInfoApi.retrofitService.getQuestionPage(login.value!!.token, productId.value!!, seq = seq, pageSize = PAGE_SIZE) } catch (e: Exception) { Timber.e(e); return mutableListOf() }
        return if (response.code == 0) {
            response.data!!.items
        } else {
            mutableListOf()
        }
    }
}
