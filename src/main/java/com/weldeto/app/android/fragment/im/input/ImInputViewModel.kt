/*
 * Holds the input text as LiveData and passes picked images and videos on to the Callback given at
 * construction. Text sending skips the wrappers: the input view calls callback.sendMsg directly
 * and passes a SuccessInterface.
 */
package com.weldeto.app.android.fragment.im.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.luck.picture.lib.entity.LocalMedia
import com.weldeto.app.android.customInterface.SuccessInterface

class ImInputViewModel(val callback: Callback) : ViewModel() {

    val text = MutableLiveData<String>()


    fun sendImg(files: ArrayList<LocalMedia>) {
        callback.sendImg(files)
    }

    fun sendVideo(files: ArrayList<LocalMedia>) {
        callback.sendVideo(files)
    }


    /**
     * Supplied by the screen that owns the chat, which does the actual sending.
     */
    interface Callback {
        fun sendMsg(text: String, callback: SuccessInterface)
        fun sendImg(files: ArrayList<LocalMedia>)
        fun sendVideo(files: ArrayList<LocalMedia>)
    }
}
