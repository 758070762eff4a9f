/*
 * Lets ViewModelProvider build MainViewModel with its DAO and Application, which a no-argument
 * construction cannot supply.
 */
package com.weldeto.app.android.fragment.main

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldeto.app.android.database.LocalDatabaseDao

/**
 * 建一个工厂来传参.
 */
class MainViewModelFactory(
    private val dataSource: LocalDatabaseDao,
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {


        // Any class that MainViewModel cannot be assigned to ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {

            return MainViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
