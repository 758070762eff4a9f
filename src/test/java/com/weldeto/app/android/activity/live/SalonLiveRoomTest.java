/*
 * Exercises the salon live room end to end under Robolectric. Each test signs a user in through
 * SpManager, scripts backend answers by path, opens the salon or square details page, and follows
 * the intent its bottom button starts into LiveRoomActivity. It then taps views and checks what
 * the room shows, which backend requests it sends and what reaches the room's IM group. Other
 * members are played by asPeer, which signs a second identity into the same V2TIMManager on its
 * own thread and then restores the app's user. heard attaches listeners as such a member, and
 * groupSaid reads the group's history. setUp resets the process, the room singletons and the
 * backend before each test, and coachIsLive must run before an audience member enters so the group
 * exists.
 */
package com.weldeto.app.android.activity.live;

import static com.weldeto.app.android.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.model.RoomManager;
import com.tencent.trtc.TRTCCloud;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.manager.videolayout.TRTCVideoLayoutManager;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.server.JWebSocketClientService;
import com.weldeto.app.android.server.LiveService;
import com.weldeto.app.android.utils.TimerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

/**
 * The salon live room (LiveRoomActivity with LiveRoomView), opened as the salon's
 * details screen opens it, against the backend, IM and live video stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SalonLiveRoomTest {
    /**
     * The app user's id when a test enters as audience; it also ends up in stream ids such as
     * "1005_7".
     */
    private static final String ME = "7";
    /**
     * Id of the room's owner. roomInfo always names this id as coachId, so entering as this user
     * makes the app user the host.
     */
    private static final String COACH = "c1";
    /**
     * Numeric live room id. String.valueOf(ROOM) is the IM group id every helper sends to and
     * reads from, and ROOM + "_" + user forms a publisher's stream id.
     */
    private static final int ROOM = 1005;
    /**
     * A second audience member who only acts through asPeer, never as the app user.
     */
    private static final String GUEST = "u9";

    /**
     * One backend shared by the whole test: answers are set per path, and requests are read back
     * with awaitRequest or last.
     */
    private final Backend backend = Stand.backend();
    /**
     * Every room this test opened, so tearDown can take each one through its lifecycle to destroy.
     */
    private final List<ActivityController<LiveRoomActivity>> rooms = new ArrayList<>();

    @Before
    public void setUp() {
        // Process-wide state is reset first, then the room singletons, and only then the backend,
        // so no leftover room from a previous test sees a half-reset backend.
        Stand.freshProcess();
        freshRoom();
        backend.clear();
        // Floating-window tests set this flag, and it lives in a singleton; it is cleared here so
        // one test's floating state cannot decide the next test's path.
        LiveSessionManager.getInstance().isShowFloat = false;
        // Runtime permissions are granted before any room opens, so the room finds camera,
        // microphone, phone state and storage already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        setUpAnswers();
    }

    /** What the backend answers for a room that has no chat, questions or demos yet. */
    private void setUpAnswers() {
        // Default answers for the salon s5 with an empty online list, chat history, question page
        // and demo history. Tests that need other data call answer again for the same path after
        // setUp.
        backend.answer("common/v2/get_setting", "{\"code\":0,\"message\":\"\",\"data\":{\"isCanSaveCalendar\":false}}")
                .answer("tencent/pull/s5", "{\"code\":0,\"message\":\"\",\"data\":\"https://play.example/live/1005_c1.flv\"}")
                .answer("sharon/getOnlineList/s5", "{\"code\":0,\"message\":\"\",\"data\":[]}")
                .answer("message/sharonChatHistory/s5", "{\"code\":0,\"message\":\"\",\"data\":[]}")
                .answer("file/qiNiuUploadToken", "{\"code\":0,\"message\":\"\",\"data\":\"qt\"}")
                .answer("sharon/v2/question/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[]}}")
                .answer("message/sharonChatHistory/s5/demo", "{\"code\":0,\"message\":\"\",\"data\":[]}");
    }

    @After
    public void tearDown() {
        // A room left open would go on hearing the bus in the next test.
        for (ActivityController<LiveRoomActivity> room : rooms) {
            // Pause, stop and destroy follow the activity lifecycle order; destroying keeps a room
            // built earlier from acting on messages meant for the next test.
            room.pause().stop().destroy();
        }
        // Reset after the rooms are destroyed, because destroying a room may itself touch the
        // floating flag.
        LiveSessionManager.getInstance().isShowFloat = false;
    }

    // ---- enter and watch ----

    @Test
    public void anAudienceEntersTheSalonsLiveAndWatchesTheCoach() {
        // The group must exist before entering; otherwise the audience's room would have no chat
        // room to join.
        coachIsLive();
        // Room status 2 is the already-live state, so the audience goes straight to pulling the
        // stream.
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        // The enter request must name the salon, not the numeric room, as sharonId.
        assertTrue(Stand.awaitRequest("sharon/enter").body.contains("\"sharonId\":\"s5\""));
        TRTCVideoLayoutManager video = room.findViewById(R.id.trtc_layout_manager);
        // Both parts are checked: the coach's cloud view must exist and its video view must be on
        // screen, not just created.
        Stand.await(() -> video.findCloudViewView(COACH) != null && video.findCloudViewView(COACH).getVideoView().isShown());
        // An audience member never gets the start button.
        assertEquals(View.GONE, room.findViewById(R.id.tvStartLive).getVisibility());
    }

    // ---- the host starts and ends the live, and leaves it in a floating window ----

    @Test
    public void theCoachStartsTheLiveAndEndsIt() {
        // Status 1 is the not-yet-live state, in which the host is offered the start button.
        LiveRoomActivity room = enterFromSalon(COACH, 1);
        Stand.await(() -> room.findViewById(R.id.tvStartLive).isShown());
        assertEquals("开始直播", text(room, R.id.tvStartLive));
        Stand.click(room, R.id.tvStartLive);
        // Starting the live sends the live request for s5; after it the start button is hidden and
        // the timer shows.
        Stand.awaitRequest("tencent/live/s5");
        assertEquals(View.GONE, room.findViewById(R.id.tvStartLive).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.tvTimer).getVisibility());

        Stand.click(room, R.id.ivBack);
        // holding climbs from the option's text to its clickable ancestor, because the text view
        // itself does not take the tap.
        Stand.tap(holding(Stand.awaitDialog(R.id.back_layout), "结束直播"));
        assertEquals("您确定要结束直播吗？", text(Stand.awaitDialog(R.id.tvInfo), R.id.tvInfo));
        Stand.tap(Stand.awaitDialog(R.id.tvInfo).findViewById(R.id.tvSure));
        // Confirming finishes the room first, and the end request is awaited afterwards.
        Stand.await(room::isFinishing);
        Stand.awaitRequest("tencent/live/s5/end");
        // The result intent tells the details page the live has ended through the hasLiveEnd
        // extra.
        assertTrue(shadowOf(room).getResultIntent().getBooleanExtra("hasLiveEnd", false));
    }

    @Test
    public void theCoachLeavesASharedScreenInTheFloatingWindowAndTapsBackIn() {
        // liveCoach leaves the host already live, so the screen share can start at once.
        LiveRoomActivity room = liveCoach();
        Stand.click(room, R.id.share_screen_layout);
        // The share label flips to its stop text while sharing.
        assertEquals("停止共享", text(room, R.id.iv_share));
        // The overlay permission decides whether leaving opens a floating window, so it is granted
        // before the back tap.
        ShadowSettings.setCanDrawOverlays(true);
        Stand.click(room, R.id.ivBack);
        // Tapping the exit option finishes the room and starts LiveService, which is read back as
        // the next started service.
        Stand.tap(Stand.awaitDialog(R.id.exit_layout).findViewById(R.id.exit_layout));
        assertTrue(room.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LiveService.class.getName(), started.getComponent().getClassName());

        // Robolectric does not run started services by itself, so the service is built from that
        // exact intent and given a start command.
        Robolectric.buildService(LiveService.class, started).create().startCommand(0, 1);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // The floating window is the last view the service added to the WindowManager.
        View floating = views.get(views.size() - 1);
        assertNotNull(Stand.withText(floating, "屏幕共享中"));
        assertTrue(LiveSessionManager.getInstance().isShowFloat);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time act as a tap, with no drag in between.
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Tapping the floating window starts the room again with roomId s5 in its intent.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("s5", back.getStringExtra("roomId"));
    }

    // ---- chat text, an image and a question ----

    @Test
    public void theAudienceChatsSendsAPictureAndAsksAQuestion() {
        // viewerSays leaves the viewer in a live room, with the text already shown in the chat.
        LiveRoomActivity room = viewerSays("大家好");
        // Read straight away without await, because viewerSays already waited for the chat row.
        assertTrue(groupSaid("大家好"));

        // Sending closed the input; the bottom bar opens it again. A picture is uploaded with the token the room fetched.
        Stand.await(() -> "qt".equals(ReflectionHelpers.getField(room.getViewBox(), "qiniu_token")));
        // The bottom button reopens the input bar, whose picture entry pick taps.
        Stand.click(room, R.id.bottom_btn);
        pick(room, Stand.withText(room.findViewById(R.id.inputLayout), "图片"), "p.png");
        // The picture reaches the group as a custom message whose body contains CustomImageMsg.
        Stand.await(() -> groupSaid("CustomImageMsg"));

        // The add answer names ME as the author, so the new row is the viewer's own question.
        backend.answer("sharon/v2/question/add", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"q1\",\"content\":\"怎么开局？\","
                + "\"user\":{\"id\":\"" + ME + "\",\"name\":\"小李\",\"imageUrl\":\"\"}}}");
        Stand.click(room, R.id.question_icon);
        send(room, "怎么开局？");
        // The request body carries the typed text as content.
        assertTrue(Stand.awaitRequest("sharon/v2/question/add").body.contains("\"content\":\"怎么开局？\""));
        Stand.await(() -> Stand.withText(room.findViewById(R.id.question_rv), "怎么开局？") != null);
        // After the backend accepts the question, the room also tells the group with a
        // CustomLivingAddQuestion message.
        Stand.await(() -> groupSaid("CustomLivingAddQuestion"));
    }

    // ---- the question rows: only the author's own row offers edit and delete ----

    @Test
    public void aViewerCanEditAndDeleteTheirOwnQuestionButNotAnotherMembers() {
        coachIsLive();
        // Two questions: q1 is written by GUEST and q2 by ME, so each row tests one side of the
        // author check.
        backend.answer("sharon/v2/question/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":["
                + "{\"id\":\"q1\",\"content\":\"先手怎么走？\",\"user\":{\"id\":\"" + GUEST + "\",\"name\":\"小王\",\"imageUrl\":\"\"}},"
                + "{\"id\":\"q2\",\"content\":\"残局怎么收？\",\"user\":{\"id\":\"" + ME + "\",\"name\":\"小李\",\"imageUrl\":\"\"}}]}}");
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        View questions = room.findViewById(R.id.question_rv);
        Stand.await(() -> Stand.withText(questions, "残局怎么收？") != null);
        // isShown needs every ancestor visible, so the question tab is selected before the rows'
        // buttons are checked.
        Stand.tap(Stand.withText(room.findViewById(R.id.tabLayout), "提问区"));

        View others = rowOf(questions, "先手怎么走？");
        assertFalse(others.findViewById(R.id.edit_btn).isShown());
        assertFalse(others.findViewById(R.id.delete_btn).isShown());

        View mine = rowOf(questions, "残局怎么收？");
        Stand.tap(mine.findViewById(R.id.edit_btn));
        // Editing copies the question's text into the room's input bar.
        assertEquals("残局怎么收？", ((InputLayout) room.findViewById(R.id.inputLayout)).getInputText().getText().toString());
        Stand.tap(mine.findViewById(R.id.delete_btn));
        // Deleting asks first; only tvSure sends the delete request.
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        assertTrue(Stand.awaitRequest("sharon/v2/question/delete").body.contains("\"id\":\"q2\""));
        // No delete request may name q1, the other member's question.
        assertTrue(backend.requests().stream().noneMatch(r -> "sharon/v2/question/delete".equals(r.path) && r.body.contains("q1")));
    }

    // ---- the chat rows: a revoked message shows only its notice; only the author's own text offers 重新编辑 ----

    @Test
    public void anotherMembersChatMessageOffersNoRevoke() {
        coachIsLive();
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        // A CustomTextMsg from GUEST, shaped as another member's room sends it.
        guestSays(roomMessage("CustomTextMsg", fromGuest("t1", "老师好")));
        View chat = room.findViewById(R.id.rcv_message);
        Stand.await(() -> shown(chat, "老师好"));
        // Another member's row keeps its revoke button hidden.
        assertFalse(rowOf(chat, "老师好").findViewById(R.id.revoke_btn).isShown());
    }

    @Test
    public void myRevokedChatMessageNoLongerShowsItsText() {
        View chat = viewerSays("我先准备好棋盘了").findViewById(R.id.rcv_message);
        // A long press on the viewer's own text opens a popup, and its revoke_tv is taken from the
        // latest popup window.
        Stand.longPress(Stand.withText(chat, "我先准备好棋盘了"));
        Stand.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.revoke_tv));
        // The row turns into a notice for the viewer's own revoke.
        Stand.await(() -> shown(chat, "您撤回了一条消息"));
        // The original text must be gone, not just joined by the notice.
        assertFalse("the revoked text still shows", shown(chat, "我先准备好棋盘了"));
    }

    @Test
    public void anotherMembersRevokedChatMessageNoLongerShowsItsText() {
        coachIsLive();
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        View chat = room.findViewById(R.id.rcv_message);
        guestSays(roomMessage("CustomTextMsg", fromGuest("t1", "老师好")));
        Stand.await(() -> shown(chat, "老师好"));
        // The revoke message carries the same msgId t1 and text as the message it withdraws.
        guestSays(roomMessage("CustomTextRevokeMsg", fromGuest("t1", "老师好")));
        // For another member, the notice names them by the userName fromGuest sets.
        Stand.await(() -> shown(chat, "小王撤回了一条消息"));
        assertFalse("the revoked text still shows", shown(chat, "老师好"));
    }

    // ---- demos, the live manuscript and dialogue words ----

    @Test
    public void theCoachShowsDemosDialogueWordsAndTheLiveManuscript() {
        AsyncHttpServer subtitles = new AsyncHttpServer();
        // Each client that connects to /subtitle is sent one subtitle segment at once.
        subtitles.websocket("/subtitle", (socket, request) -> socket.send("{\"voiceId\":\"v1\",\"segmentText\":\"今天讲开局\"}"));
        // Port 0 lets the system pick a free port; getLocalPort supplies it to the room's
        // subtitleUrl.
        AsyncServerSocket listening = subtitles.listen(0);
        try {
            // The room binds JWebSocketClientService, so this instance's binder is registered for
            // that component and the bind succeeds inside Robolectric.
            JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), service.onBind(null));
            JsonObject demo = new JsonObject();
            demo.addProperty("msgId", "m0");
            demo.addProperty("text", "上一场的棋谱");
            JsonObject content = new JsonObject();
            // The demo history nests JSON in strings. The content carries command DemoTextMsg,
            // with the demo object as a string in message. Gson.toJson of content.toString() then
            // quotes and escapes the whole thing again, so the answer's content is a JSON string
            // and not an object.
            content.addProperty("command", "DemoTextMsg");
            content.addProperty("message", demo.toString());
            backend.answer("message/sharonChatHistory/s5/demo", "{\"code\":0,\"message\":\"\",\"data\":[{\"seq\":3,\"content\":"
                    + new Gson().toJson(content.toString()) + "}]}");
            // These extras are appended as the last members of the room info's data object,
            // turning the subtitles on and pointing them at the local server.
            LiveRoomActivity room = liveCoach(",\"hasSubtitle\":1,\"subtitleUrl\":\"ws://127.0.0.1:" + listening.getLocalPort() + "/subtitle\"");
            View demos = room.findViewById(R.id.demo_rv);
            // The demo from the history shows before anything new is sent.
            Stand.await(() -> Stand.withText(demos, "上一场的棋谱") != null);

            // The host's word button opens the input bar for demo text.
            Stand.click(room, R.id.send_word_btn);
            send(room, "第一步：中炮");
            Stand.await(() -> Stand.withText(demos, "第一步：中炮") != null);
            // A sent demo shows locally and also reaches the group as DemoTextMsg.
            Stand.await(() -> groupSaid("DemoTextMsg"));

            backend.answer("sharon/v2/live/dialog/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[{\"hasDialog\":true,"
                    + "\"dialogUrl\":\"https://file.service.example/d1.doc\",\"sharon\":{\"liveTime\":\"2026-12-01 20:00\",\"info\":{\"id\":\"s4\",\"name\":\"上周的对话\"}}}]}}");
            Stand.click(room, R.id.bottom_btn);
            Stand.tap(Stand.withText(room.findViewById(R.id.inputLayout), "单词"));
            // The word dialog is a DialogFragment tagged "word", so its views are reached through
            // getDialog.
            Stand.await(() -> room.getSupportFragmentManager().findFragmentByTag("word") != null);
            View words = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("word")).getDialog().findViewById(R.id.word_rv);
            Stand.clickItem(words, "上周的对话");
            // Picking a row brings up a send button somewhere in the window, so the root view is
            // searched.
            Stand.await(() -> Stand.withText(demos.getRootView(), "发送") != null);
            Stand.tap(((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("word")).getDialog().findViewById(R.id.send_btn));
            Stand.await(() -> Stand.withText(demos, "上周的对话") != null);
            // The group message carries the picked dialogue's document, found here by its file
            // name.
            Stand.await(() -> groupSaid("d1.doc"));

            View tab = Stand.withText(room.findViewById(R.id.tabLayout), "实时文稿");
            assertNotNull(tab);
            Stand.tap(tab);
            // The manuscript view may not exist until its tab opens, so the wait first checks for
            // it, then for the subtitle line.
            Stand.await(() -> room.findViewById(R.id.manuscript) != null && Stand.withText(room.findViewById(R.id.manuscript), "今天讲开局") != null);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            listening.stop();
        }
    }

    @Test
    public void eachManuscriptLineKeepsTheTimeItCameIn() {
        // Sockets are kept so the test can push a second segment later over the same connection.
        // The list is safe to add to from the server's thread while the test reads it.
        List<WebSocket> sockets = new CopyOnWriteArrayList<>();
        AsyncHttpServer subtitles = new AsyncHttpServer();
        subtitles.websocket("/subtitle", (socket, request) -> {
            sockets.add(socket);
            socket.send("{\"voiceId\":\"v1\",\"segmentText\":\"今天讲开局\"}");
        });
        AsyncServerSocket listening = subtitles.listen(0);
        try {
            JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), service.onBind(null));
            LiveRoomActivity room = liveCoach(",\"hasSubtitle\":1,\"subtitleUrl\":\"ws://127.0.0.1:" + listening.getLocalPort() + "/subtitle\"");
            Stand.tap(Stand.withText(room.findViewById(R.id.tabLayout), "实时文稿"));
            Stand.await(() -> room.findViewById(R.id.manuscript) != null && Stand.withText(room.findViewById(R.id.manuscript), "今天讲开局") != null);
            View lines = room.findViewById(R.id.manuscript);
            // The arrival time shown in the first line's row.
            String first = Stand.text(rowOf(lines, "今天讲开局"), R.id.time);

            // Once the clock has gone on, the next line comes; the first still shows when it came.
            Stand.await(() -> !first.equals(TimerUtils.getDateToString(System.currentTimeMillis())));
            sockets.get(0).send("{\"voiceId\":\"v2\",\"segmentText\":\"再讲中局\"}");
            Stand.await(() -> Stand.withText(lines, "再讲中局") != null);
            assertEquals(first, Stand.text(rowOf(lines, "今天讲开局"), R.id.time));
            // The second line shows its own later time, while the first keeps the time it came in.
            assertNotEquals(first, Stand.text(rowOf(lines, "再讲中局"), R.id.time));
        } finally {
            listening.stop();
        }
    }

    // ---- link mic ----

    @Test
    public void theCoachLinksAGuestWhoRaisedAHandAndKicksThemOut() {
        // Collects what GUEST's device hears that names GUEST or that GUEST sent.
        List<String> toGuest = heard(GUEST, GUEST);
        LiveRoomActivity room = linkedGuest(toGuest);
        // Linking adds the guest to the live's stream through addUser.
        assertTrue(Stand.awaitRequest("tencent/liveUrl/addUser").body.contains("\"userId\":\"" + GUEST + "\""));
        TRTCVideoLayoutManager video = room.findViewById(R.id.trtc_layout_manager);
        Stand.await(() -> video.findCloudViewView(GUEST).isShown());

        // Tapping the link button of an already linked guest sends them a kick-out.
        tapTheGuestsLinkButton(room);
        Stand.await(() -> toGuest.stream().anyMatch(m -> m.contains("kickout_join_anchor")));
        // The guest's exit announcement makes the room call deleteUser and drop the guest's video
        // view.
        guestSays("{\"action\":\"anchor_exit\"}");
        Stand.awaitRequest("tencent/liveUrl/deleteUser");
        Stand.await(() -> video.findCloudViewView(GUEST) == null);
    }

    @Test
    public void theAudienceRaisesAHandAcceptsTheCoachsInvitationAndIsKickedOut() {
        coachIsLive();
        // What the coach's device hears that names the coach, so the test sees my join request.
        List<String> toCoach = heard(COACH, COACH);
        // What the coach's device hears that names ME or that ME sent, so the test sees my publish
        // and exit announcements.
        List<String> fromMe = heard(COACH, ME);
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        // For the audience, this button raises a hand; the request shows in the chat and goes to
        // the group as CustomSpeakMsg.
        Stand.click(room, R.id.ivSendLinkList_layout);
        Stand.await(() -> Stand.withText(room.findViewById(R.id.rcv_message), "\uD83D\uDD90我要发言") != null);
        assertTrue(groupSaid("CustomSpeakMsg"));

        acceptCoachsInvite(toCoach);
        // Once linked, the audience gets the camera toggle and a stop-link button.
        Stand.await(() -> room.findViewById(R.id.ivCameraFlag_layout).getVisibility() == View.VISIBLE
                && room.findViewById(R.id.stop_link_btn).getVisibility() == View.VISIBLE);
        // Publishing announces anchor_enter with the stream id ROOM + "_" + ME, here "1005_7".
        Stand.await(() -> fromMe.stream().anyMatch(m -> m.contains("anchor_enter") && m.contains(ROOM + "_" + ME)));

        // The coach's kick names ME in "to".
        peerSays(COACH, "{\"action\":\"kickout_join_anchor\",\"to\":\"" + ME + "\"}");
        // Kicked out, the camera toggle goes INVISIBLE and the stop button GONE, and the room
        // announces anchor_exit.
        Stand.await(() -> room.findViewById(R.id.ivCameraFlag_layout).getVisibility() == View.INVISIBLE
                && room.findViewById(R.id.stop_link_btn).getVisibility() == View.GONE);
        Stand.await(() -> fromMe.stream().anyMatch(m -> m.contains("anchor_exit")));
    }

    @Test
    public void aLinkedViewersFloatingWindowShowsTheirCameraAndATapBackStopsIt() {
        coachIsLive();
        List<String> toCoach = heard(COACH, COACH);
        List<String> fromMe = heard(COACH, ME);
        enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        acceptCoachsInvite(toCoach);
        // The viewer is linked and publishing before the floating window opens.
        Stand.await(() -> fromMe.stream().anyMatch(m -> m.contains("anchor_enter")));

        ShadowSettings.setCanDrawOverlays(true);
        // LiveService is started with the intent the session manager keeps, as leaving the room
        // would start it.
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class, LiveSessionManager.getInstance().getIntent1()).create().startCommand(0, 1);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View floating = views.get(views.size() - 1);
        TRTCCloud cloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        // The local camera preview moves into the floating window's txCloudViewPk; TRTCCloud's
        // localView field tells where it renders.
        Stand.await(() -> ReflectionHelpers.getField(cloud, "localView") == floating.findViewById(R.id.txCloudViewPk));
        Stand.tap(floating);
        // A tap on the floating window stops the local preview at once, leaving localView null.
        assertNull(ReflectionHelpers.getField(cloud, "localView"));
        service.destroy();
        // Destroying the service clears the floating flag.
        assertFalse(LiveSessionManager.getInstance().isShowFloat);
    }

    @Test
    public void theCoachsFloatingWindowWithoutTheOverlayPermissionShowsNothingEvenWhenAGuestPublishes() {
        enterFromSalon(COACH, 2);
        TRTCCloud cloud = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        // Status 2 means the host is already live, so the room renders a local preview; that view
        // is kept to compare later.
        Stand.await(() -> ReflectionHelpers.getField(cloud, "localView") != null);
        Object roomsView = ReflectionHelpers.getField(cloud, "localView");
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // The window count before the service runs, so any added window would show up as a
        // difference.
        int shown = views.size();

        // Without the overlay permission, the service must add no window and leave the preview
        // where the room put it.
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildService(LiveService.class, LiveSessionManager.getInstance().getIntent1()).create().startCommand(0, 1);
        // A guest starting to publish must not make the service add a window either.
        guestSays("{\"action\":\"anchor_enter\",\"streamId\":\"" + ROOM + "_" + GUEST + "\"}");
        assertEquals(shown, views.size());
        assertEquals(roomsView, ReflectionHelpers.getField(cloud, "localView"));
    }

    // ---- record the dialogue ----

    @Test
    public void theCoachRecordsTheDialogueOnceTheGuestAgreesAndStopsIt() {
        List<String> toGuest = heard(GUEST, GUEST);
        // linkedGuest leaves GUEST linked and publishing, the state in which recording is offered.
        LiveRoomActivity room = linkedGuest(toGuest);
        Stand.click(room, R.id.llRecord);
        // The request goes to the guest as a CustomSalonRecordMsg of type request.
        Stand.await(() -> toGuest.stream().anyMatch(m -> m.contains("CustomSalonRecordMsg") && m.contains("request")));
        JsonObject agree = new JsonObject();
        agree.addProperty("recordType", "response");
        agree.addProperty("recordAgree", true);
        agree.addProperty("userId", GUEST);
        // The text field holds a JSON array, as a string, with the coach's id.
        agree.addProperty("text", "[\"" + COACH + "\"]");
        guestSays(roomMessage("CustomSalonRecordMsg", agree.toString()));
        // The start request names the agreeing guest.
        assertTrue(Stand.awaitRequest("tencent/record/start/s5").body.contains("\"userId\":\"" + GUEST + "\""));
        Stand.await(() -> room.findViewById(R.id.tvRecordTimer).isShown());

        // The small record control stops recording, after a confirmation whose text is checked.
        Stand.click(room, R.id.llRecordSmall);
        assertEquals("您确定要结束录音吗？", text(Stand.awaitDialog(R.id.tvInfo), R.id.tvInfo));
        Stand.tap(Stand.awaitDialog(R.id.tvInfo).findViewById(R.id.tvSure));
        Stand.awaitToast("录音结束");
        Stand.awaitRequest("tencent/record/end/s5");
        // Once recording ends, the label returns to its start text and the record timer hides.
        assertEquals("开启对话录音", text(room, R.id.tv_record_small));
        assertEquals(View.GONE, room.findViewById(R.id.tvRecordTimer).getVisibility());
    }

    // ---- the live notice ----

    @Test
    public void theCoachPostsATemplateNoticeCollapsesItAndDeletesIt() {
        // One template and an empty notice page, so the room starts with no notice.
        backend.answer("sharon/announce/templates", "{\"code\":0,\"message\":\"\",\"data\":[{\"content\":\"欢迎来到直播间\"}]}")
                .answer("sharon/announce/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[]}}");
        LiveRoomActivity room = liveCoach();
        Stand.click(room, R.id.notice_release_btn);
        // The notice dialog is a DialogFragment tagged "notice".
        Stand.await(() -> room.getSupportFragmentManager().findFragmentByTag("notice") != null);
        Dialog notice = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("notice")).getDialog();
        Stand.await(() -> Stand.withText(notice.findViewById(R.id.viewPager), "欢迎来到直播间") != null);
        // Tapping a template copies its text into the dialog's content field before release.
        Stand.tap(Stand.withText(notice.findViewById(R.id.viewPager), "欢迎来到直播间"));
        Stand.await(() -> "欢迎来到直播间".equals(text(notice, R.id.content)));
        Stand.tap(notice.findViewById(R.id.release_btn));
        Stand.await(() -> "欢迎来到直播间".equals(text(room, R.id.notice)));
        // Release shows the notice in the room, sends announce/add with the text and posts it to
        // the group.
        assertTrue(Stand.awaitRequest("sharon/announce/add").body.contains("\"content\":\"欢迎来到直播间\""));
        Stand.await(() -> groupSaid("欢迎来到直播间"));

        Stand.click(room, R.id.notice_expand_btn);
        // Expanding reveals the delete button; closing hides it and brings back the expand button.
        assertEquals(View.VISIBLE, room.findViewById(R.id.notice_delete_btn).getVisibility());
        Stand.click(room, R.id.notice_close_btn);
        assertEquals(View.GONE, room.findViewById(R.id.notice_delete_btn).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.notice_expand_btn).getVisibility());

        Stand.click(room, R.id.notice_expand_btn);
        Stand.click(room, R.id.notice_delete_btn);
        // Deleting empties the notice text, sends announce/delete for s5 and offers the release
        // button again.
        Stand.await(() -> "".equals(text(room, R.id.notice)));
        assertTrue(Stand.awaitRequest("sharon/announce/delete").body.contains("\"sharonId\":\"s5\""));
        assertEquals(View.VISIBLE, room.findViewById(R.id.notice_release_btn).getVisibility());
    }

    // ---- rewards and the reward lists ----

    @Test
    public void aRewardGoesUnpaidWithoutWeChatAndTheRewardListsShow() {
        coachIsLive();
        // Two members are online, so the people count reads 2. The reward add answer says not paid
        // and hands back payment info. The two list answers feed the dialog's income and given
        // tabs.
        backend.answer("sharon/getOnlineList/s5", "{\"code\":0,\"message\":\"\",\"data\":[{\"id\":\"" + GUEST + "\",\"name\":\"小王\",\"imageUrl\":\"\"},"
                        + "{\"id\":\"" + ME + "\",\"name\":\"小李\",\"imageUrl\":\"\"}]}")
                .answer("sharon/reward/add_from_android", "{\"code\":0,\"message\":\"\",\"data\":{\"paySuccess\":false,\"payType\":2,"
                        + "\"info\":{\"appid\":\"wx1\",\"noncestr\":\"n\",\"package\":\"Sign=WXPay\",\"sign\":\"s\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"timestamp\":\"1\"}}}")
                .answer("sharon/reward/list", "{\"code\":0,\"message\":\"\",\"data\":{\"totalIncome\":\"12.00\",\"items\":[{\"name\":\"小王\",\"money\":\"12.00\",\"imageUrl\":\"\"}]}}")
                .answer("sharon/reward/list_given", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[{\"name\":\"王教练\",\"money\":\"5.00\",\"imageUrl\":\"\"}]}}");
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.await(() -> "2".equals(text(room, R.id.tvNumberOfPeople)));
        Stand.click(room, R.id.reward_btn);
        // The pay dialog is a DialogFragment tagged "pay".
        Stand.await(() -> room.getSupportFragmentManager().findFragmentByTag("pay") != null);
        Dialog pay = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("pay")).getDialog();
        // Picking the guest's row makes GUEST the reward's recipient.
        Stand.clickItem(pay.findViewById(R.id.list), "小王");
        ((EditText) pay.findViewById(R.id.money_et)).setText("5");
        Stand.tap(pay.findViewById(R.id.reward_btn));
        // No payment app completes the payment, so the room reports it as cancelled.
        Stand.awaitToast("支付已取消");
        String order = Stand.awaitRequest("sharon/reward/add_from_android").body;
        // The typed 5 is sent as reward 500, one hundred times the typed amount, with GUEST as the
        // only id in toIds.
        assertTrue(order, order.contains("\"toIds\":[\"" + GUEST + "\"]") && order.contains("\"reward\":500") && order.contains("\"sharonId\":\"s5\""));
        // An unpaid reward leaves the dialog open and posts no CustomRewardMsg to the group.
        assertTrue(pay.isShowing());
        assertFalse(groupSaid("CustomRewardMsg"));

        View tabs = pay.findViewById(R.id.tabLayout);
        Stand.tap(Stand.withText(tabs, "我的赏金"));
        // Income rows show with a leading plus; the total comes from totalIncome.
        Stand.await(() -> Stand.withText(pay.findViewById(R.id.viewPager), "+12.00") != null);
        Stand.await(() -> "12.00".equals(text(pay, R.id.income)));
        Stand.tap(Stand.withText(tabs, "打赏记录"));
        // The given tab lists rewards from list_given by giver name.
        Stand.await(() -> Stand.withText(pay.findViewById(R.id.viewPager), "王教练") != null);
    }

    // ---- members, share poster, camera and microphone ----

    @Test
    public void theCoachSeesTheMembersSharesThePosterAndTurnsTheMicAndCameraOff() {
        // One online member, and two poster URLs, so the pager reads 1/2.
        backend.answer("sharon/getOnlineList/s5", "{\"code\":0,\"message\":\"\",\"data\":[{\"id\":\"" + GUEST + "\",\"name\":\"小王\",\"imageUrl\":\"\"}]}")
                .answer("poster/customization/sharon", "{\"code\":0,\"message\":\"\",\"data\":[\"https://file.service.example/p1.png\",\"https://file.service.example/p2.png\"]}");
        LiveRoomActivity room = liveCoach();
        // With one member in the online list, the host's count reads 2.
        Stand.await(() -> "2".equals(text(room, R.id.tvNumberOfPeople)));
        // For the host, this label reads as member management; the square's audience sees the
        // member list label instead.
        assertEquals("成员管理", text(room, R.id.iv_set));
        Stand.click(room, R.id.ivSet_layout);
        Dialog members = Stand.awaitDialog(R.id.rcv_audience);
        Stand.await(() -> Stand.withText(members.findViewById(R.id.rcv_audience), "小王") != null
                && Stand.withText(members.findViewById(R.id.tabLayout), "连麦用户(0)") != null);
        Stand.tap(members.findViewById(R.id.ivClose));

        Stand.click(room, R.id.share_btn);
        Stand.await(() -> room.getSupportFragmentManager().findFragmentByTag("post") != null);
        // The salon's poster request carries the salon id as id.
        assertTrue(Stand.awaitRequest("poster/customization/sharon").body.contains("\"id\":\"s5\""));
        Stand.await(() -> "1/2".equals(text(((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("post")).getDialog(), R.id.page_tv)));
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("post")).dismiss();
        // Settled so the dismissed dialog is gone before the room's own buttons are clicked.
        Stand.settle();

        Stand.click(room, R.id.ivVolume);
        // Muting switches the volume icon to the silence drawable.
        assertEquals(R.drawable.silence, shadowOf(((ImageView) room.findViewById(R.id.ivVolume)).getDrawable()).getCreatedFromResId());
        Stand.click(room, R.id.ivCameraFlag_layout);
        assertEquals(R.drawable.video, shadowOf(((ImageView) room.findViewById(R.id.ivCameraFlag)).getDrawable()).getCreatedFromResId());
        TRTCVideoLayoutManager video = room.findViewById(R.id.trtc_layout_manager);
        // With the camera off, the coach's cloud view shows its no-video layer; turning it on
        // again shows the video view.
        assertTrue(video.findCloudViewView(COACH).getmFlNoVideo().isShown());
        Stand.click(room, R.id.ivCameraFlag_layout);
        assertTrue(video.findCloudViewView(COACH).getVideoView().isShown());

        // While the screen is shared, the camera toggle refuses and only shows a toast.
        Stand.click(room, R.id.share_screen_layout);
        Stand.click(room, R.id.ivCameraFlag_layout);
        Stand.awaitToast("您正在共享屏幕，无法关闭/开启摄像头!");
    }

    // ---- the room's rules ----

    @Test
    public void aSquaresAudienceHasNoHostControlsWatchesFullScreenAndSharesTheSquaresPoster() {
        coachIsLive();
        backend.answer("poster/customization/square", "{\"code\":0,\"message\":\"\",\"data\":[\"https://file.service.example/p1.png\"]}");
        // Entered from the square, the room keeps the square's rules: the viewer is audience, not
        // host.
        LiveRoomActivity room = enterFromSquare(ME);
        Stand.awaitRequest("tencent/pull/s5");
        Stand.await(() -> "成员列表".equals(text(room, R.id.iv_set)));
        assertEquals(View.GONE, room.findViewById(R.id.tvStartLive).getVisibility());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.ivCameraFlag_layout).getVisibility());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.share_screen_layout).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.ivSendLinkList_layout).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.send_word_btn).getVisibility());
        // No notice has been posted, so the empty-notice view shows.
        assertEquals(View.VISIBLE, room.findViewById(R.id.notice_null).getVisibility());

        View live = room.findViewById(R.id.cl_live);
        // Saved so the layout can be checked to return to exactly this height.
        int height = live.getHeight();
        Stand.click(room, R.id.full_screen_btn);
        // Full screen stretches the live area to MATCH_PARENT and hides the notice; a second click
        // restores both.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, live.getLayoutParams().height);
        assertEquals(View.GONE, room.findViewById(R.id.notice_layout).getVisibility());
        Stand.click(room, R.id.full_screen_btn);
        assertEquals(height, live.getLayoutParams().height);
        assertEquals(View.VISIBLE, room.findViewById(R.id.notice_layout).getVisibility());

        Stand.click(room, R.id.share_btn);
        Stand.await(() -> room.getSupportFragmentManager().findFragmentByTag("post") != null);
        // The square's poster request is used here instead of the salon's, still with s5 as id.
        assertTrue(Stand.awaitRequest("poster/customization/square").body.contains("\"id\":\"s5\""));
    }

    @Test
    public void anIMLoginFailureLeavesTheRoomUnentered() {
        coachIsLive();
        // This signature answer replaces the one signIn would set; signIn is told not to set its
        // own.
        backend.answer("tencent/userSig", "{\"code\":0,\"message\":\"\",\"data\":{\"userId\":\"\",\"userName\":\"小李\",\"userImageUrl\":\"\",\"userSig\":\"\",\"sdkAppId\":0}}");
        LiveRoomActivity room = enterFromSalon(ME, 2, "", false);
        // Entering waits for the IM login, so nothing is sent once it has failed.
        Stand.await(() -> ShadowToast.shownToastCount() > 0 && Stand.toast().startsWith("登录IM失败，所有功能不可用"));
        assertNull(backend.last("sharon/enter"));
        assertNull(backend.last("tencent/pull/s5"));
        // The room stays open and sends neither enter nor pull, so nothing happens until a new
        // login.
        assertFalse(room.isFinishing());
    }

    @Test
    public void aRoomWithoutItsLiveRoomCanNeitherBeStartedNorEntered() {
        // roomId 0 is appended after the real roomId, so the room sees 0 as its live room.
        LiveRoomActivity coach = enterFromSalon(COACH, 1, ",\"roomId\":0");
        Stand.await(() -> coach.findViewById(R.id.tvStartLive).isShown());
        Stand.click(coach, R.id.tvStartLive);
        // Without a live room, start leaves the button visible and sends no live request.
        Stand.await(() -> coach.findViewById(R.id.tvStartLive).getVisibility() == View.VISIBLE);
        assertNull(backend.last("tencent/live/s5"));

        // The singletons are reset before the second entry, so the coach's room state does not
        // carry over.
        freshRoom();
        enterFromSalon(ME, 2, ",\"roomId\":0");
        // The audience is told entry failed and sends no enter request.
        Stand.awaitToast("进入房间失败");
        assertNull(backend.last("sharon/enter"));
    }

    @Test
    public void theAudienceLeavesAndIsToldWhenTheCoachEndsTheLive() {
        coachIsLive();
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        Stand.click(room, R.id.ivBack);
        // Leaving as audience uses the stop-watching option, reached through its clickable holder.
        Stand.tap(holding(Stand.awaitDialog(R.id.back_layout), "结束观看直播"));
        Stand.await(room::isFinishing);
        assertTrue(Stand.awaitRequest("sharon/exit").body.contains("\"sharonId\":\"s5\""));
        // The session manager records that the salon dialog should show once the room is left.
        assertTrue(LiveSessionManager.getInstance().sharon_dialog_show);

        // Cleared and given the default answers again, as in setUp, before a second visit to the
        // same room.
        backend.clear();
        setUpAnswers();
        freshRoom();
        LiveRoomActivity again = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        // The coach ends the live: the room's group is dismissed.
        asPeer(COACH, () -> V2TIMManager.getInstance().dismissGroup(String.valueOf(ROOM), null));
        Stand.await(() -> ShadowDialog.getLatestDialog() != null && "教练已结束直播".equals(text(ShadowDialog.getLatestDialog(), R.id.tvInfo)));
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        // Confirming the coach's end sends exit and finishes the room.
        Stand.awaitRequest("sharon/exit");
        Stand.await(again::isFinishing);
    }

    // ---- helpers ----

    /**
     * The coach goes live, the guest raises a hand, the coach links them from the request list
     * and the guest accepts and publishes.
     */
    private LiveRoomActivity linkedGuest(List<String> toGuest) {
        LiveRoomActivity room = liveCoach();
        // The guest's hand-up is a room CustomSpeakMsg with msgId h1.
        guestSays(roomMessage("CustomSpeakMsg", fromGuest("h1", "\uD83D\uDD90我要发言")));
        Stand.await(() -> room.findViewById(R.id.hands_up_prompt).getVisibility() == View.VISIBLE);

        tapTheGuestsLinkButton(room);
        // The coach's invitation reaches the guest as CustomRequestLinkMicMsg.
        Stand.await(() -> toGuest.stream().anyMatch(m -> m.contains("CustomRequestLinkMicMsg")));

        // The guest accepts: asks the owner to join, then publishes.
        guestSays("{\"action\":\"request_join_anchor\",\"to\":\"" + COACH + "\"}");
        // The coach accepts the join with agree true; only then does the guest publish.
        Stand.await(() -> toGuest.stream().anyMatch(m -> m.contains("response_join_anchor") && m.contains("\"agree\":true")));
        guestSays("{\"action\":\"anchor_enter\",\"streamId\":\"" + ROOM + "_" + GUEST + "\"}");
        // The guest's anchor_enter makes the room add them through addUser and create their video
        // view.
        Stand.awaitRequest("tencent/liveUrl/addUser");
        TRTCVideoLayoutManager video = room.findViewById(R.id.trtc_layout_manager);
        Stand.await(() -> video.findCloudViewView(GUEST) != null);
        return room;
    }

    /** The coach invites me to talk; I accept, and the coach agrees to my joining. */
    private static void acceptCoachsInvite(List<String> toCoach) {
        JsonObject invite = new JsonObject();
        invite.addProperty("userId", COACH);
        invite.addProperty("userName", "王教练");
        // text names the invited user, so only ME's room shows the invitation.
        invite.addProperty("text", ME);
        peerSays(COACH, roomMessage("CustomRequestLinkMicMsg", invite.toString()));
        // The invitation dialog's text is searched in its decor view, because the text view has no
        // fixed id here.
        Stand.await(() -> ShadowDialog.getLatestDialog() != null && Stand.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王教练想邀请您进行教练对话") != null);
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        // Accepting makes my room ask the coach to join; the coach's agreeing reply completes the
        // link.
        Stand.await(() -> toCoach.stream().anyMatch(m -> m.contains("request_join_anchor")));
        peerSays(COACH, "{\"action\":\"response_join_anchor\",\"to\":\"" + ME + "\",\"agree\":true}");
    }

    /** Opens the coach's link list and taps the link button in the guest's row, once it shows. */
    private static void tapTheGuestsLinkButton(LiveRoomActivity room) {
        Stand.click(room, R.id.ivSendLinkList_layout);
        View list = Stand.awaitDialog(R.id.rcv_audience).findViewById(R.id.rcv_audience);
        Stand.await(() -> Stand.withText(list, "小王") != null);
        // The link button ivPK sits in the same row as the name, under the name view's parent.
        Stand.tap(((ViewGroup) Stand.withText(list, "小王").getParent()).findViewById(R.id.ivPK));
    }

    /** Whether a view under this one shows this text on screen. */
    private static boolean shown(View view, String text) {
        // withText can find a view inside a hidden page, so isShown also requires every ancestor
        // to be visible.
        View found = Stand.withText(view, text);
        return found != null && found.isShown();
    }

    /** What a finger on this word in the dialog touches: the word's nearest holder that takes taps. */
    private static View holding(Dialog dialog, String word) {
        View view = Stand.withText(dialog.getWindow().getDecorView(), word);
        assertNotNull("no " + word, view);
        // Precondition: the word has a clickable ancestor. Climbing starts at the text view
        // itself, so a clickable text is returned as it is.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list row that shows this text. */
    private static View rowOf(View list, String text) {
        View view = Stand.withText(list, text);
        // Precondition: the text is somewhere under list. The climb stops at the view whose parent
        // is list, which is the row itself.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A room message as another member's room sends it. */
    private static String roomMessage(String cmd, String message) {
        // For example, roomMessage("CustomTextMsg", m) gives
        // {"action":"room_custom_msg","cmd":"CustomTextMsg","message":"..."}, where message holds
        // m as an escaped string, not a nested object.
        JsonObject json = new JsonObject();
        json.addProperty("action", "room_custom_msg");
        json.addProperty("cmd", cmd);
        json.addProperty("message", message);
        return json.toString();
    }

    /** The guest's message body, as the room's custom messages carry it. */
    private static String fromGuest(String msgId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("msgId", msgId);
        message.addProperty("userId", GUEST);
        message.addProperty("userName", "小王");
        message.addProperty("userAvatar", "");
        // The current time, so each call stamps when it was made.
        message.addProperty("timestamp", System.currentTimeMillis());
        message.addProperty("text", text);
        return message.toString();
    }

    /**
     * Shorthand for peerSays with GUEST.
     */
    private static void guestSays(String json) {
        peerSays(GUEST, json);
    }

    /** Another member's device sends this to the room's group. */
    private static void peerSays(String peer, String json) {
        asPeer(peer, () -> {
            // The JSON travels as UTF-8 bytes of a custom element; groupSaid and heard decode it
            // the same way.
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
            // No receiver and the group id String.valueOf(ROOM), so the message goes to the room's
            // group and not to one user.
            V2TIMManager.getMessageManager().sendMessage(message, null, String.valueOf(ROOM), V2TIMMessage.V2TIM_PRIORITY_NORMAL, true, null, null);
        });
    }

    /**
     * Another member's device, on the same IM: signed in as that member on a thread of its own, it
     * does this; the app's user is signed in again before the app hears of it (or no one, before
     * the app has signed in).
     */
    private static void asPeer(String peer, Runnable does) {
        // Read before the peer signs in, because afterwards the login status and user info would
        // be the peer's.
        String appUser = V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                ? UserInfoUtil.getUserInfo().getUserId() : null;
        // The peer runs on its own thread, and join waits for the whole sign-in, action and
        // sign-back sequence to end.
        Thread device = new Thread(() -> {
            V2TIMManager.getInstance().login(peer, "sig", null);
            does.run();
            // The app's user is signed back in, or no one if no one was signed in, so the app sees
            // the same login state as before.
            if (appUser != null) {
                V2TIMManager.getInstance().login(appUser, "sig", null);
            } else {
                V2TIMManager.getInstance().logout(null);
            }
        });
        device.start();
        try {
            device.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, so a test cannot go on with the
            // peer still signed in.
            throw new IllegalStateException(e);
        }
        // Settled so the main looper delivers whatever the peer's send set off before the caller
        // checks.
        Stand.settle();
    }

    /**
     * What the room's group says that names this user or that this user says, as the member's
     * device hears it (its listener is added while the member is signed in): all but the member's
     * own sends.
     */
    private static List<String> heard(String member, String userId) {
        // The listener may add from the IM thread while the test reads on the main thread, so a
        // copy-on-write list is used.
        List<String> said = new CopyOnWriteArrayList<>();
        asPeer(member, () -> V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Messages without a custom element count as an empty body, so they are kept only
                // when the sender matches.
                String body = msg.getCustomElem() != null ? new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8) : "";
                // A message is kept if its body names userId anywhere or userId sent it.
                // heard(COACH, ME) therefore keeps ME's anchor_enter because ME sent it.
                if (body.contains(userId) || userId.equals(msg.getSender())) {
                    said.add(body);
                }
            }
        }));
        return said;
    }

    /** A viewer enters the coach's live room and sends this text; the room, once the text shows in its chat. */
    private LiveRoomActivity viewerSays(String text) {
        // The group must exist before the viewer enters.
        coachIsLive();
        LiveRoomActivity room = enterFromSalon(ME, 2);
        Stand.awaitRequest("tencent/pull/s5");
        // The input bar opens from the bottom button before text can be typed.
        Stand.click(room, R.id.bottom_btn);
        send(room, text);
        Stand.await(() -> shown(room.findViewById(R.id.rcv_message), text));
        return room;
    }

    /** Types into the room's input bar and taps its send button. */
    private static void send(LiveRoomActivity room, String text) {
        InputLayout input = room.findViewById(R.id.inputLayout);
        input.getInputText().setText(text);
        Stand.tap(Stand.withText(input, "发送"));
        // Settled so the send's effects on the room and the group have run before the caller
        // checks.
        Stand.settle();
    }

    /** Whether the room's IM group holds a message containing this text. */
    private static boolean groupSaid(String text) {
        // An array, so the anonymous callback can set the result while the local stays effectively
        // final.
        boolean[] said = {false};
        // The newest 100 messages from the group, starting at the latest since no last message is
        // given.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(ROOM), 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage message : messages) {
                    String body = message.getCustomElem() != null ? new String(message.getCustomElem().getData(), StandardCharsets.UTF_8) : "";
                    said[0] |= body.contains(text);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Reflects only a callback that has run by the time the call returns, so callers that may
        // race wrap it in Stand.await, which asks again.
        return said[0];
    }

    /** Taps what opens the photo picker and hands back a small picture as its result. */
    private static void pick(Activity activity, View opener, String name) {
        // A small file in the app's cache stands as the picked picture; its path goes into a
        // LocalMedia.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker ignores an open within 600 ms of the last one, or of boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stand.tap(opener);
        Stand.settle();
        // The picker was started for a result; the result handed back holds the picked list as
        // PictureSelector packs it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Stand.settle();
    }

    /** The coach enters the salon's room and starts the live. */
    private LiveRoomActivity liveCoach() {
        // No room extras: the room info is used as roomInfo builds it.
        return liveCoach("");
    }

    private LiveRoomActivity liveCoach(String roomExtras) {
        // Status 1 offers the start button; the live counts as started once the live request for
        // s5 has gone out.
        LiveRoomActivity room = enterFromSalon(COACH, 1, roomExtras);
        Stand.await(() -> room.findViewById(R.id.tvStartLive).isShown());
        Stand.click(room, R.id.tvStartLive);
        Stand.awaitRequest("tencent/live/s5");
        return room;
    }

    /** The live room's own process-wide state starts again, as in a new process. */
    private static void freshRoom() {
        // With the static instances nulled, the next getInstance builds new ones, as a new process
        // would.
        setStatic(LiveSessionManager.class, "instance", null);
        setStatic(RoomManager.class, "sInstance", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            // getDeclaredField only sees fields declared on owner itself, so the name must be
            // declared on that class.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of leaving old state in
            // place.
            throw new IllegalStateException(e);
        }
    }

    /** The coach has opened the room: its IM group, owned by the coach, exists. */
    private static void coachIsLive() {
        // Signs in as the coach only to create the group, then signs out, so no one is signed in
        // until the app's user signs in.
        V2TIMManager.getInstance().login(COACH, "sig", null);
        // The group's id is String.valueOf(ROOM), matching what the helpers send to and read from.
        V2TIMManager.getInstance().createGroup("AVChatRoom", String.valueOf(ROOM), "聊天室", null);
        V2TIMManager.getInstance().logout(null);
    }

    private static String salon(String coachId, int status) {
        // The details answer for s5, with status, the coach's id and the fields the details page
        // reads; the callers in this file always pass status 2.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"s5\",\"name\":\"周末沙龙\",\"status\":" + status + ",\"access\":1"
                + ",\"paid\":true,\"price\":0,\"vipPrice\":0,\"activityPrice\":0,\"coinType\":1,\"mediaType\":1,"
                + "\"liveTime\":\"2020-12-20 20:00:00\",\"introduction\":\"聊聊开局\",\"imageUrl\":\"\",\"secretKey\":\"\","
                + "\"hasReplay\":false,\"hasReplayAudio\":false,\"searchLabels\":[],\"labels\":[],\"whiteList\":[],"
                + "\"coach\":{\"id\":\"" + coachId + "\",\"introduction\":\"\",\"certifications\":[]},\"audiences\":{\"totalNum\":\"8\"},"
                + "\"comments\":{\"totalNum\":\"0\",\"list\":[]}}}";
    }

    private static String roomInfo(int status, String announcement) {
        // The room info ends with "}}", the only place that pair appears, which enterFromSalon
        // uses to append extras inside data.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"s5\",\"roomId\":" + ROOM + ",\"name\":\"周末沙龙\",\"imageUrl\":\"\","
                + "\"coachId\":\"" + COACH + "\",\"coachName\":\"王教练\",\"coachImageUrl\":\"\",\"announcement\":\"" + announcement + "\","
                + "\"status\":" + status + ",\"startTimestamp\":0,\"hasSubtitle\":0,\"audienceNum\":1}}";
    }

    /**
     * Signs in as user, opens the salon's details as a salon card does and taps its bottom button;
     * the room opens from the intent the page starts.
     */
    private LiveRoomActivity enterFromSalon(String user, int roomStatus) {
        // No room extras; the IM signature comes from signIn.
        return enterFromSalon(user, roomStatus, "");
    }

    private LiveRoomActivity enterFromSalon(String user, int roomStatus, String roomExtras) {
        return enterFromSalon(user, roomStatus, roomExtras, true);
    }

    /** signature: whether the backend is handed the user's IM signature here (else the test gave it). */
    private LiveRoomActivity enterFromSalon(String user, int roomStatus, String roomExtras, boolean signature) {
        signIn(user, signature);
        backend.answer("sharon/s5/info", salon(COACH, 2))
                .answer("sharon/s5/status", "{\"code\":0,\"message\":\"\",\"data\":2}")
                .answer("sharon/s5/infoForLive", roomInfo(roomStatus, "").replace("}}", roomExtras + "}}"));
        SharonDetailsActivity page = Robolectric.buildActivity(SharonDetailsActivity.class,
                new Intent().putExtra("sharon_id", "s5")).setup().get();
        return enterFrom(page);
    }

    /** As a square the user joined opens its live room (the square's salon is s5). */
    private LiveRoomActivity enterFromSquare(String user) {
        signIn(user, true);
        // The square's answer makes the user its customer and sets canStartLive false; the room
        // info is the live state, status 2.
        backend.answer("sharon/s5/info", "{\"code\":0,\"data\":{\"id\":\"s5\",\"comments\":{\"list\":[],\"totalNum\":\"0\"}}}")
                .answer("square/info", "{\"code\":0,\"message\":\"成功\",\"data\":{\"id\":\"s5\",\"buyNum\":\"3\",\"appointStatus\":3,\"status\":1,"
                        + "\"canStartLive\":false,\"sharon\":{\"id\":\"s5\",\"name\":\"周末读书会\",\"introduction\":\"一起读书\",\"imageUrl\":\"\","
                        + "\"price\":0,\"coinType\":1,\"coachId\":\"" + COACH + "\",\"liveTime\":\"2020-01-01 10:00:00\",\"paid\":true,"
                        + "\"hasReplay\":false,\"hasReplayAudio\":false,\"labels\":[]},\"customer\":{\"id\":\"" + user + "\",\"name\":\"我\","
                        + "\"imageUrl\":\"\",\"coachLevel\":0,\"attach\":{\"levelList\":[]}}}}")
                .answer("sharon/s5/infoForLive", roomInfo(2, ""));
        SquareDetailsActivity page = Robolectric.buildActivity(SquareDetailsActivity.class,
                new Intent().putExtra("sharon_id", "s5")).setup().get();
        return enterFrom(page);
    }

    /** signature: whether the backend is handed the user's IM signature here (else the test gave it). */
    private void signIn(String user, boolean signature) {
        // Login info and user details are stored before any page opens, so both the page and the
        // room read this user.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"" + user + "\",\"token\":\"t7\",\"openId\":\"\"}");
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"" + user + "\",\"name\":\"我\",\"imageUrl\":\"\"}", MineInfoResponse.DataBean.class));
        if (signature) {
            // The signature answer names the user and picks the display name by whether the user
            // is the coach.
            backend.answer("tencent/userSig", "{\"code\":0,\"message\":\"\",\"data\":{\"userId\":\"" + user + "\",\"userName\":\"" + (COACH.equals(user) ? "王教练" : "小李")
                    + "\",\"userImageUrl\":\"\",\"userSig\":\"sig\",\"sdkAppId\":0}}");
        }
    }

    /** Taps the details page's bottom button once it offers the live room, and opens the room from the intent it starts. */
    private LiveRoomActivity enterFrom(Activity page) {
        // The button text changes once the page has loaded what it needs, so the click waits for
        // the live-room wording.
        Stand.await(() -> "进入直播间".equals(text(page, R.id.start_room_btn)));
        Stand.click(page, R.id.start_room_btn);
        // The intent the page started is what opens the room, so the room gets the page's extras.
        Intent intent = Stand.awaitStarted(page, LiveRoomActivity.class);
        // setup runs create, start and resume; the controller is kept so tearDown can destroy the
        // room.
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        rooms.add(room);
        return room.get();
    }
}
