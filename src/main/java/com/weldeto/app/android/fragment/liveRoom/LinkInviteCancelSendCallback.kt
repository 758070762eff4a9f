/*
 * Consumes the IM SDK's send outcome for a message without acting on success, failure or progress.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

class LinkInviteCancelSendCallback : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(message: V2TIMMessage?) {

    }

    override fun onError(code: Int, desc: String?) {

    }

    override fun onProgress(progress: Int) {

    }

}
