/*
 * Calls the view model's changeLiveStatus2Start once the IM SDK reports that the message was sent.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

internal class StartLiveSendCallback(private val viewModel: LiveRoomViewModel) : V2TIMSendCallback<V2TIMMessage>{
    override fun onSuccess(message: V2TIMMessage?) {
        // A null message on success skips the status change.
        if (message != null){
            viewModel.changeLiveStatus2Start()
        }
    }

    override fun onError(code: Int, desc: String?) {
    }

    override fun onProgress(progress: Int) {
    }

}
