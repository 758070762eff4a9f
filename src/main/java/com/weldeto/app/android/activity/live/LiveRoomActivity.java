/*
 * Hosts the live room screen. The static starter copies the room id, session id and domain from
 * the LiveSessionManager singleton into the launch intent. The base activity gets a LiveRoomView
 * as its view box and a new LiveRoomPresenter as its presenter. The window keeps the screen on
 * while the activity is shown.
 */
package com.weldeto.app.android.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.LiveRoomPresenter;
import com.weldeto.android.newliveroom.base.BaseActivity;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.room.LiveSessionManager;

public class LiveRoomActivity extends BaseActivity<LiveRoomContract.View, LiveRoomContract.Presenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止熄灭屏幕
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The session manager must already hold the room values, because they are read once here at
     * launch. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void startLiveRoomActivity(Context context) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("roomId", LiveSessionManager.getInstance().getRoomId());
        intent.putExtra("sessionId", LiveSessionManager.getInstance().getSessionId());
        intent.putExtra("domain", LiveSessionManager.getInstance().getDomain());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivityViewBox<LiveRoomContract.View> initViewBox() {
        // The view receives this activity and the presenter returned by getP(), so both sides
        // share one presenter instance.
        return new LiveRoomView(this, getP());
    }

    @Override
    protected LiveRoomContract.Presenter initPresenter() {
        return new LiveRoomPresenter();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
