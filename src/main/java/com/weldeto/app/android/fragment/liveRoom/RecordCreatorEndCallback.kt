/*
 * Adapts SuccessInterface to the view model by running recordEndLocalShow when signalled.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.weldeto.app.android.customInterface.SuccessInterface

internal class RecordCreatorEndCallback(private val viewModel: LiveRoomViewModel) : SuccessInterface{
    override fun onSuccess() {
        viewModel.recordEndLocalShow()
    }
}
