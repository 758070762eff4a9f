package com.weldeto.app.android.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.constant.blankj.BlankjBusConstant
import com.weldeto.app.android.fragment.liveRoom.LiveRoomFragment
import com.weldeto.app.android.fragment.liveRoom.LiveRoomFragmentFactory

/**
 * Hosts LiveRoomFragment for the room in the extras liveId and isOwner (put by FlutterUtil and
 * MainFragment). The fragment fills the content view: R.layout.activity_live_room is the older
 * room's own screen (LiveRoomView), so it is not used here.
 */
class LiveRoomActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val liveId = intent.getStringExtra("liveId") ?: ""
        val isOwner = intent.getBooleanExtra("isOwner", false)
        // Set before super.onCreate, so a fragment restored by the system gets the same room.
        supportFragmentManager.fragmentFactory = LiveRoomFragmentFactory(liveId, isOwner)
        super.onCreate(savedInstanceState)
        // The current room; MainApplication clears it when this activity is destroyed.
        MainApplication.setCurrentLive(liveId, isOwner)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LiveRoomFragment.newInstance(liveId, isOwner))
                .commit()
        }
    }

    // 返回键交给直播间处理（确认退出）
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        BusUtils.post(BlankjBusConstant.BACK_PRESSED)
    }
}
