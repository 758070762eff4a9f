/*
 * Each tick posts the whole seconds since the live start and since the recording start to the view
 * model.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.weldeto.app.android.vo.live.LiveRoomVo

import java.util.TimerTask

internal class LiveInfoTimerTask(private val theData: LiveRoomVo, private val viewModel: LiveRoomViewModel) : TimerTask(){

    override fun run() {
        // A startAt of zero or below reports 0 instead of a huge elapsed time.
        if (theData.startAt > 0){
            viewModel._passedLiveTime.postValue((System.currentTimeMillis() - theData.startAt) / 1000)
        }
        else{
            viewModel._passedLiveTime.postValue(0L)
        }
        // The !! throws if _info is still empty when the timer fires.
        val recordAt = viewModel._info.value!!.recordAt
        if (recordAt != 0L){
            viewModel._recordTime.postValue((System.currentTimeMillis() - recordAt) / 1000)
        }
        else{
            // -1 marks that no recording is running
            viewModel._recordTime.postValue(-1L)
        }
    }

}
