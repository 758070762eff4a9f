/*
 * Creates ImUserListViewModel with the hasFilter given to the factory, which is null when none is
 * passed.
 */
package com.weldeto.app.android.fragment.liveRoom.userList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 建一个工厂来传参.
 */
class ImUserListViewModelFactory(
    private val hasFilter: Boolean? = null
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also serves a request for a supertype of ImUserListViewModel, and any
        // other class throws.
        if (modelClass.isAssignableFrom(ImUserListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImUserListViewModel(hasFilter) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
