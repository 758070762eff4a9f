/*
 * Forwards a confirmation dialog's click. Only a tap on tvSure asks the presenter to stop
 * recording, using the view's room id and the current audience member's id.
 */
package com.weldeto.app.android.activity.live;

import android.view.View;

import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;

class StopRecordClickListener implements CommonClickListener {
    StopRecordClickListener(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    final LiveRoomView liveRoomView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            liveRoomView.presenter.stopRecord(liveRoomView.roomId, liveRoomView.mAudienceInfo.getId());
        }
    }
}
