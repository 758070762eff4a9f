/*
 * Forwards a confirmation dialog's click to LiveRoomView: only a tap on the tvSure view asks it to
 * kick out the joined anchor, and any other click does nothing.
 */
package com.weldeto.app.android.activity.live;

import android.view.View;

import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;

class KickoutClickListener implements CommonClickListener {
    KickoutClickListener(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    final LiveRoomView liveRoomView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            liveRoomView.onKickoutJoinAnchor();
        }
    }
}
