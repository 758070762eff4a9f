/*
 * Holds a growing list of comment entries and loads it in pages of PAGE_SIZE from
 * NetworkApi.user.getComments. initList resets the state and then calls getNextList. getNextList
 * appends each successful page to the list already held. The loading flag keeps a second request
 * from starting while one is running.
 */
package com.weldeto.app.android.fragment.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.vo.user.CommentToUserEntity
import kotlinx.coroutines.launch

private const val PAGE_SIZE = 20

class MessageCommentViewModel : ViewModel() {
    private val _isLoading = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean>
        get() = _isLoading
    private val _dataList = MutableLiveData<List<CommentToUserEntity>>(arrayListOf())
    val dataList: MutableLiveData<List<CommentToUserEntity>>
        get() = _dataList
    /**
     * Last page number requested; 0 means none yet, so the first request asks for page 1.
     */
    private val _page = MutableLiveData(0)
    private val _hasMore = MutableLiveData(true)

    fun initList() {
        _page.value = 0
        _dataList.value = arrayListOf()
        _hasMore.value = true
        getNextList()
    }

    fun getNextList() {
        // Both guards use !!, which relies on these LiveData objects being created with non-null
        // start values.
        if (!_hasMore.value!!) return
        if (_isLoading.value!!) return

        _isLoading.value = true
        // The page number is advanced before the request and stepped back if the request fails,
        // so the same page is requested again on the following call.
        _page.value?.let {
            val page = it.plus(1)
            _page.value = page

            viewModelScope.launch {
                val response = NetworkApi.user.getComments(page, PAGE_SIZE)
                if (response.code == 0) {
                    val newList = _dataList.value!!.toMutableList()
                    newList.addAll(response.data!!.items)
                    // For example, with total 45, pages of 20 give sizes 20 and 40, so more pages
                    // remain. Page 3 brings the size to 45, and 45 < 45 is false, which stops
                    // loading.
                    _hasMore.value = newList.size < response.data!!.total
                    _dataList.value = newList
                } else {
                    _page.value = page - 1
                    MainApplication.makeToast(response.message)
                }
                // This is cleared on success and on failure, so the next getNextList call is not
                // blocked.
                _isLoading.value = false
            }
        }
    }
}
