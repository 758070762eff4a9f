/*
 * Holds the dialog's message, button texts and callback as LiveData for the bound layout.
 * setContent posts values, so they arrive asynchronously on the main thread.
 */
package com.weldeto.app.android.fragment.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ConfirmDialogViewModel : ViewModel() {
    val confirmText: MutableLiveData<String> = MutableLiveData()
    val cancelText: MutableLiveData<String> = MutableLiveData()
    val showText: MutableLiveData<String> = MutableLiveData()

    val callback: MutableLiveData<Callback> = MutableLiveData()

    fun setContent(_show:String, _confirm:String, _cancel:String, _callback: Callback){
        showText.postValue(_show)
        confirmText.postValue(_confirm)
        cancelText.postValue(_cancel)
        callback.postValue(_callback)
    }

    fun onConfirmClick(){
        // Does nothing until the posted callback has been delivered.
        callback.value?.onConfirm()
    }

    interface Callback{
        fun onConfirm()
        fun onCancel()
    }
}
