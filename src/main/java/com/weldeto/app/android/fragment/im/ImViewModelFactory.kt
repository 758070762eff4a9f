/*
 * Gives ViewModelProvider an ImViewModel built with successCallback; it answers for ImViewModel or
 * any of its supertypes, and any other class throws IllegalArgumentException.
 */
package com.weldeto.app.android.fragment.im

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldeto.app.android.customInterface.SuccessInterface

/**
 * 建一个工厂来传参.
 */
class ImViewModelFactory(
    private val successCallback: SuccessInterface
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ImViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImViewModel(successCallback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
