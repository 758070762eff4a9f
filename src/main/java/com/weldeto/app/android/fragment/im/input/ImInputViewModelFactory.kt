/*
 * Gives ViewModelProvider an ImInputViewModel built with callback; ImInputViewModel or its
 * supertypes get one, and any other class throws IllegalArgumentException.
 */
package com.weldeto.app.android.fragment.im.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 建一个工厂来传参.
 */
class ImInputViewModelFactory(
    private val callback: ImInputViewModel.Callback
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ImInputViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImInputViewModel(callback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
