package com.weldeto.app.android.activity.live;

import static com.weldeto.app.android.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.model.RoomManager;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.server.LiveService;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Jobs 37-45: the salon live room (LiveRoomActivity with LiveRoomView), opened as the salon's
 * details screen opens it, against the backend, IM and live video stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SalonLiveRoomTest {
    private static final String ME = "7";
    private static final String COACH = "c1";
    private static final int ROOM = 1005;

    private final Backend backend = Stand.backend();
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Stand.freshProcess();
        freshRoom();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        backend.clear();
        LiveSessionManager.getInstance().isShowFloat = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        backend.answer("common/v2/get_setting", "{\"code\":0,\"message\":\"\",\"data\":{\"isCanSaveCalendar\":false}}");
    }

    @After
    public void tearDown() {
        Stand.awaitQuietly(300);
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        LiveSessionManager.getInstance().isShowFloat = false;
    }

    // ---- job 37: enter and watch ----

    @Test
    public void anAudienceEntersTheSalonsLiveAndWatchesTheCoach() {
        coachIsLive();
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.await(() -> backend.last("tencent/pull/s5") != null);
        assertTrue(backend.last("sharon/enter").body.contains("\"sharonId\":\"s5\""));
        TRTCVideoLayoutManager video = room.findViewById(R.id.trtc_layout_manager);
        Stand.await(() -> video.findCloudViewView(COACH) != null && video.findCloudViewView(COACH).getVideoView().isShown());
        assertEquals(View.GONE, room.findViewById(R.id.tvStartLive).getVisibility());
    }

    // ---- job 38: the host starts and ends the live, and leaves it in a floating window ----

    @Test
    public void theCoachStartsTheLiveAndEndsIt() {
        LiveRoomActivity room = enterFromSalon(COACH, 1);
        Stand.await(() -> room.findViewById(R.id.tvStartLive).isShown());
        assertEquals("开始直播", text(room, R.id.tvStartLive));
        Stand.click(room, R.id.tvStartLive);
        Stand.await(() -> backend.last("tencent/live/s5") != null);
        assertEquals(View.GONE, room.findViewById(R.id.tvStartLive).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.tvTimer).getVisibility());

        Stand.click(room, R.id.ivBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.back_layout).performClick();
        assertEquals("您确定要结束直播吗？", text(ShadowDialog.getLatestDialog(), R.id.tvInfo));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Stand.await(room::isFinishing);
        assertNotNull(backend.last("tencent/live/s5/end"));
        assertTrue(shadowOf(room).getResultIntent().getBooleanExtra("hasLiveEnd", false));
    }

    @Test
    public void theCoachLeavesASharedScreenInTheFloatingWindowAndTapsBackIn() {
        LiveRoomActivity room = liveCoach();
        Stand.click(room, R.id.share_screen_layout);
        assertEquals("停止共享", text(room, R.id.iv_share));
        ShadowSettings.setCanDrawOverlays(true);
        Stand.click(room, R.id.ivBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_layout).performClick();
        assertTrue(room.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LiveService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(LiveService.class, started).create().startCommand(0, 1);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View floating = views.get(views.size() - 1);
        assertNotNull(Stand.withText(floating, "屏幕共享中"));
        assertTrue(LiveSessionManager.getInstance().isShowFloat);
        long now = SystemClock.uptimeMillis();
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("s5", back.getStringExtra("roomId"));
    }

    // ---- helpers ----

    /** The coach enters the salon's room and starts the live. */
    private LiveRoomActivity liveCoach() {
        LiveRoomActivity room = enterFromSalon(COACH, 1);
        Stand.await(() -> room.findViewById(R.id.tvStartLive).isShown());
        Stand.click(room, R.id.tvStartLive);
        Stand.await(() -> backend.last("tencent/live/s5") != null);
        return room;
    }

    /** The live room's own process-wide state starts again, as in a new process. */
    private static void freshRoom() {
        setStatic(LiveSessionManager.class, "instance", null);
        setStatic(RoomManager.class, "sInstance", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The coach has opened the room: its IM group, owned by the coach, exists. */
    private static void coachIsLive() {
        V2TIMManager.getInstance().login(COACH, "sig", null);
        V2TIMManager.getInstance().createGroup("AVChatRoom", String.valueOf(ROOM), "聊天室", null);
        V2TIMManager.getInstance().logout(null);
    }

    private static String salon(String coachId, int status) {
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"s5\",\"name\":\"周末沙龙\",\"status\":" + status + ",\"access\":1"
                + ",\"paid\":true,\"price\":0,\"vipPrice\":0,\"activityPrice\":0,\"coinType\":1,\"mediaType\":1,"
                + "\"liveTime\":\"2020-12-20 20:00:00\",\"introduction\":\"聊聊开局\",\"imageUrl\":\"\",\"secretKey\":\"\","
                + "\"hasReplay\":false,\"hasReplayAudio\":false,\"searchLabels\":[],\"labels\":[],\"whiteList\":[],"
                + "\"coach\":{\"id\":\"" + coachId + "\",\"introduction\":\"\",\"certifications\":[]},\"audiences\":{\"totalNum\":\"8\"},"
                + "\"comments\":{\"totalNum\":\"0\",\"list\":[]}}}";
    }

    private static String roomInfo(int status, String announcement) {
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"s5\",\"roomId\":" + ROOM + ",\"name\":\"周末沙龙\",\"imageUrl\":\"\","
                + "\"coachId\":\"" + COACH + "\",\"coachName\":\"王教练\",\"coachImageUrl\":\"\",\"announcement\":\"" + announcement + "\","
                + "\"status\":" + status + ",\"startTimestamp\":0,\"hasSubtitle\":0,\"audienceNum\":1}}";
    }

    /**
     * Signs in as user, opens the salon's details as a salon card does and taps its bottom button;
     * the room opens from the intent the page starts.
     */
    private LiveRoomActivity enterFromSalon(String user, int roomStatus) {
        SpManager.getInstence().setLoginInfo("{\"userId\":\"" + user + "\",\"token\":\"t7\",\"openId\":\"\"}");
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"" + user + "\",\"name\":\"我\",\"imageUrl\":\"\"}", MineInfoResponse.DataBean.class));
        backend.answer("sharon/s5/info", salon(COACH.equals(user) ? COACH : COACH, 2))
                .answer("sharon/s5/status", "{\"code\":0,\"message\":\"\",\"data\":2}")
                .answer("sharon/s5/infoForLive", roomInfo(roomStatus, ""))
                .answer("tencent/userSig", "{\"code\":0,\"message\":\"\",\"data\":{\"userId\":\"" + user + "\",\"userName\":\"" + (COACH.equals(user) ? "王教练" : "小李")
                        + "\",\"userImageUrl\":\"\",\"userSig\":\"sig\",\"sdkAppId\":0}}")
                .answer("tencent/pull/s5", "{\"code\":0,\"message\":\"\",\"data\":\"https://play.example/live/1005_c1.flv\"}")
                .answer("sharon/getOnlineList/s5", "{\"code\":0,\"message\":\"\",\"data\":[]}")
                .answer("message/sharonChatHistory/s5", "{\"code\":0,\"message\":\"\",\"data\":[]}")
                .answer("file/qiNiuUploadToken", "{\"code\":0,\"message\":\"\",\"data\":\"qt\"}")
                .answer("sharon/v2/question/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[]}}")
                .answer("message/sharonChatHistory/s5/demo", "{\"code\":0,\"message\":\"\",\"data\":[]}");
        SharonDetailsActivity page = Robolectric.buildActivity(SharonDetailsActivity.class,
                new Intent().putExtra("sharon_id", "s5")).setup().get();
        opened.add(page);
        Stand.await(() -> "进入直播间".equals(text(page, R.id.start_room_btn)));
        Stand.click(page, R.id.start_room_btn);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        opened.add(room);
        return room;
    }
}
