/*
 * Once the IM SDK confirms the send, calls the supplied callback and then the view model's
 * recordStartLocalShow; errors and progress reports trigger nothing.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.weldeto.app.android.customInterface.SuccessInterface

internal class RecordCreatorStartSendCallback(
    private val callback: SuccessInterface,
    private val viewModel: LiveRoomViewModel
) : V2TIMSendCallback<V2TIMMessage>{

    override fun onSuccess(message: V2TIMMessage?) {
        callback.onSuccess()
        viewModel.recordStartLocalShow()
    }

    override fun onError(code: Int, desc: String?) {
    }

    override fun onProgress(progress: Int) {
    }

}
