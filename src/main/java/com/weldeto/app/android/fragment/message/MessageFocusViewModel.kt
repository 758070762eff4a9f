/*
 * Pages through the current user's fan list from the network into LiveData that a UI can observe.
 * initList cancels any running load and resets paging before it fetches page 1. getNextList
 * appends one page per call, gated by isLoading and hasMore, and setIsFan rewrites matching
 * entries in place.
 */
package com.weldeto.app.android.fragment.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.vo.user.FollowerVo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val PAGE_SIZE = 20

class MessageFocusViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    val dataList = MutableLiveData<List<FollowerVo>>(ArrayList())
    /**
     * Last page that loaded successfully; 0 means none yet, so the first request asks for page 1.
     */
    private val _page = MutableLiveData(0)
    var hasMore = true
    private var loadJob: Job? = null

    fun initList() {
        // A cancelled job never reaches its own isLoading reset, so the flag is cleared here by
        // hand.
        loadJob?.cancel()
        isLoading.value = false
        _page.value = 0
        hasMore = true
        dataList.value = ArrayList()
        getNextList()
    }

    fun setIsFan(id: String, isFan: Boolean) {
        val tmpDataList = dataList.value!!.toMutableList()
        // Every entry of this user gets a copy with the new fan state
        tmpDataList.replaceAll { if (it.userId == id) it.copy(isFan = isFan) else it }
        this.dataList.value = tmpDataList
    }

    fun getNextList() {
        // Prevents overlapping requests and any request past the last page.
        if (hasMore && !isLoading.value!!) {
            isLoading.value = true
            _page.value?.let {
                val nextPageNum = it + 1
                // The page number advances only after a successful response, so a failed page is
                // requested again.
                loadJob = viewModelScope.launch {
                    val getFansList =
                        NetworkApi.user.getFans(MainApplication.im.currentUserVo.id, nextPageNum, PAGE_SIZE)
                    if (getFansList.code == 0) {
                        val tmpList = ArrayList(dataList.value!!)
                        tmpList.addAll(getFansList.data!!.items)
                        // With total 45, the list holds 40 after page 2, so there are more pages;
                        // after page 3 it holds 45, so hasMore becomes false.
                        hasMore = tmpList.size < getFansList.data!!.total
                        _page.value = nextPageNum
                        dataList.value = tmpList
                    } else {
                        MainApplication.makeToast(getFansList.message)
                    }
                    isLoading.value = false
                }
            }
        }
    }
}
