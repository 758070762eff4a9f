/*
 * Passes a successful IM send through to the supplied SuccessInterface; send errors and progress
 * updates are dropped, so the callback runs only when the send succeeds.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.weldeto.app.android.customInterface.SuccessInterface

internal class RecordLinkAgreeSendCallback(private val callback: SuccessInterface) : V2TIMSendCallback<V2TIMMessage>{
    override fun onSuccess(message: V2TIMMessage?) {
        callback.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
    }

    override fun onProgress(progress: Int) {
    }

}
