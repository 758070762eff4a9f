/*
 * Robolectric tests of the salon screens, run against canned backend answers. Each test registers
 * the answers for a path before it opens SharonDetailsActivity with sharon_id "s5". Before any
 * action that makes the page reload, a test registers the info answer again, so the reload reads
 * the new state, such as paid turning true. The tests cover three flows: joining with a secret key
 * that ends in an order, being refused entry while another room's floating window is flagged, and
 * opening the replay from both the details page and the replay screen itself. salon() builds the
 * details answer and chatHistory builds a double-encoded history page.
 */
package com.weldeto.app.android.activity.details;

import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.text;
import static com.weldeto.app.android.Stand.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.live.LiveRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * A salon's details (join, secret key, entering the live room) and its replay.
 */
@RunWith(RobolectricTestRunner.class)
public class SalonDetailsTest {
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // The process is reset and the backend cleared before logging in and registering answers,
        // so no recorded request or answer from an earlier test is left for the assertions to
        // read.
        Stand.freshProcess();
        backend.clear();
        CoachAndCourseDetailsTest.logIn();
        // LiveSessionManager is reached through getInstance(), so this flag outlives a test; some
        // tests set it to true, and it is put back here and in tearDown.
        LiveSessionManager.getInstance().isShowFloat = false;
        // Every salon page asks for this setting, so each test gets the same answer.
        backend.answer("common/v2/get_setting", "{\"code\":0,\"message\":\"\",\"data\":{\"isCanSaveCalendar\":false}}");
    }

    @After
    public void tearDown() {
        // Reset after each test as well, because two tests leave the singleton flag set to true.
        LiveSessionManager.getInstance().isShowFloat = false;
    }

    static String salon(int access, boolean paid, int status) {
        // Only access, paid and status vary. They are pasted in as bare JSON numbers and booleans,
        // so salon(2, true, 2) yields "access":2,"paid":true,"status":2. The id "s5", price 0 and
        // hasReplay true stay fixed.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"s5\",\"name\":\"周末沙龙\",\"status\":" + status + ",\"access\":" + access
                + ",\"paid\":" + paid + ",\"price\":0,\"vipPrice\":0,\"activityPrice\":0,\"coinType\":1,\"mediaType\":1,"
                + "\"liveTime\":\"2026-12-20 20:00:00\",\"introduction\":\"聊聊开局\",\"imageUrl\":\"\",\"secretKey\":\"\","
                + "\"hasReplay\":true,\"hasReplayAudio\":false,\"searchLabels\":[],\"labels\":[],\"whiteList\":[],"
                + "\"coach\":{\"id\":\"c1\",\"introduction\":\"\",\"certifications\":[]},\"audiences\":{\"totalNum\":\"8\"},"
                + "\"comments\":{\"totalNum\":\"0\",\"list\":[]}}}";
    }

    // ---- join a salon and enter its live room ----

    @Test
    public void aSecretKeySalonIsJoinedWithItsKeyAndItsLiveRoomEntered() {
        // The first answers describe an unpaid salon, the state in which the button reads "立即报名"
        // and a tap opens the key dialog.
        backend.answer("sharon/s5/info", salon(2, false, 2)).answer("sharon/s5/status", "{\"code\":0,\"message\":\"\",\"data\":2}");
        SharonDetailsActivity page = salonPage();
        Stand.await(() -> "立即报名".equals(text(page, R.id.start_room_btn)));
        click(page, R.id.start_room_btn);
        backend.answer("sharon/s5/info", salon(2, true, 2)); // what the page reloads once joined
        // The info answer was replaced just above, before the key is sent, so whatever reload the
        // accepted key causes already reads paid true.
        enterKey("8888");
        // Waiting for the order makes sure the key check has been recorded too; both bodies are
        // read only after this.
        Stand.await(() -> backend.last("pay/order") != null);
        String key = backend.last("sharon/check/secretKey").body;
        assertTrue(key, key.contains("\"secretKey\":\"8888\"") && key.contains("\"sharonId\":\"s5\""));
        String order = backend.last("pay/order").body;
        // The money is "0" because salon() sets price 0, and the order names the salon id as
        // objectId.
        assertTrue(order, order.contains("\"objectId\":\"s5\"") && order.contains("\"objectType\":\"3\"") && order.contains("\"money\":\"0\""));

        // The button only changes to "进入直播间" once the page has reloaded the paid answer registered
        // before the key was sent.
        Stand.await(() -> "进入直播间".equals(text(page, R.id.start_room_btn)));
        click(page, R.id.start_room_btn);
        Intent room = Stand.awaitStarted(page, LiveRoomActivity.class);
        // The room is opened with the salon id as its roomId.
        assertEquals("s5", room.getStringExtra("roomId"));
        assertEquals("t7", room.getStringExtra("sessionId"));
    }

    @Test
    public void aWrongKeyShowsTheServersMessageAndAnOpenRoomBlocksAnother() {
        // The key check answers with code 1, and its message is what the toast later shows.
        backend.answer("sharon/s5/info", salon(2, false, 2))
                .answer("sharon/check/secretKey", "{\"code\":1,\"message\":\"口令错误\"}");
        SharonDetailsActivity page = salonPage();
        Stand.await(() -> "立即报名".equals(text(page, R.id.start_room_btn)));
        click(page, R.id.start_room_btn);
        enterKey(""); // nothing typed: nothing is sent
        // A short quiet wait, so that the null check on the next line would also see a key check
        // sent with a delay.
        Stand.awaitQuietly(100);
        assertNull(backend.last("sharon/check/secretKey"));
        enterKey("1234");
        Stand.awaitToast("口令错误");
        // A refused key leaves the dialog open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Stand.awaitQuietly(100);
        // No order follows a refused key.
        assertNull(backend.last("pay/order"));

        // Joined, live, but another live room is still open in its floating window.
        backend.answer("sharon/s5/info", salon(2, true, 2));
        // A fresh page is needed so that it loads the paid answer registered above; the first page
        // never reloads.
        SharonDetailsActivity joined = salonPage();
        Stand.await(() -> "进入直播间".equals(text(joined, R.id.start_room_btn)));
        // The flag is set only after the button reads "进入直播间", so the click takes the branch that
        // checks for an open room rather than the sign-up one.
        LiveSessionManager.getInstance().isShowFloat = true;
        click(joined, R.id.start_room_btn);
        // The click is refused with this toast and starts no activity.
        assertEquals("您正在直播间中，无法进入该直播间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(joined).getNextStartedActivity());
    }

    // ---- watch the replay ----

    @Test
    public void anEndedSalonOpensItsReplayWithTheChatHistory() {
        // The replay screen asks for its name and text, the message count, one page of history,
        // the questions and the demo list. All of these are answered up front, because that screen
        // is built later from the started intent.
        backend.answer("sharon/s5/info", salon(1, true, 3)).answer("sharon/s5/status", "{\"code\":0,\"message\":\"\",\"data\":3}")
                .answer("sharon/s5/replay", "{\"code\":0,\"message\":\"\",\"data\":{\"name\":\"周末沙龙回放\",\"html\":\"<p>文稿</p>\","
                        + "\"replayUrl\":\"https://media.example/s5.mp4\",\"replayAudioUrl\":\"\",\"genreLabel\":{\"logoUrl\":\"\"}}}")
                .answer("message/sharonChatHistory/s5/num", "{\"code\":0,\"message\":\"\",\"data\":1}")
                .answer("message/sharonChatHistory/s5", chatHistory("小张", "开局很精彩"))
                .answer("sharon/v2/question/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[]}}")
                .answer("message/sharonChatHistory/s5/demo", "{\"code\":0,\"message\":\"\",\"data\":[]}");
        SharonDetailsActivity page = salonPage();
        // The ended salon's details are in once they say so; with them the replay row shows.
        Stand.await(() -> "已结束".equals(text(page, R.id.time_type)));
        // The replay row is checked only after "已结束" shows, because it depends on the details
        // having been loaded.
        assertTrue(page.findViewById(R.id.review_layout).isShown());
        assertEquals("直播回放", text(page, R.id.start_room_btn));
        click(page, R.id.start_room_btn);
        // The intent the details page started is what builds the replay screen below, so the
        // extras are exactly the ones the page put.
        Intent toReplay = Stand.awaitStarted(page, SharonReviewActivity.class);

        // The media service is bound before the replay screen is built.
        CoachAndCourseDetailsTest.bindMediaService();
        SharonReviewActivity replay = Robolectric.buildActivity(SharonReviewActivity.class, toReplay).setup().get();
        Stand.await(() -> "周末沙龙回放".equals(text(replay, R.id.tv_name)));
        // The chat history tab fills in after its own answer, so the test waits for the text
        // before it measures the views.
        Stand.await(() -> withText(replay.findViewById(R.id.viewPager), "开局很精彩") != null);
        View name = withText(replay.findViewById(R.id.viewPager), "小张");
        View said = withText(replay.findViewById(R.id.viewPager), "开局很精彩");
        // Positions are compared only once the text has a height, that is, after layout.
        Stand.await(() -> said.getHeight() > 0);
        assertTrue(name.getBottom() <= said.getTop()); // the speaker's name stands above what was said
        // The history is asked for in pages of ten.
        assertTrue(backend.last("message/sharonChatHistory/s5").query.contains("pageSize=10"));
    }

    @Test
    public void aVideoReplayOpenedHereOpensAgainAsVideoOnReturn() {
        backend.answer("sharon/s5/info", salon(1, true, 3));
        // The controller is kept instead of the activity, so the test can drive pause, stop,
        // restart and resume below.
        ActivityController<SharonDetailsActivity> page = Robolectric.buildActivity(SharonDetailsActivity.class,
                new Intent().putExtra("sharon_id", "s5")).setup();
        Stand.await(() -> page.get().findViewById(R.id.review_layout).isShown());
        // Stand.click taps the first view with the id, here the video entry of the replay row.
        click(page.get(), R.id.review_video);
        assertEquals("video", Stand.awaitStarted(page.get(), SharonReviewActivity.class).getStringExtra("audio"));

        // Back on this screen while the replay still counts as showing: the replay chosen opens again.
        page.pause().stop();
        // The restart and resume start the replay screen a second time, again with "video" as the
        // chosen kind.
        page.restart().resume();
        assertEquals("video", Stand.awaitStarted(page.get(), SharonReviewActivity.class).getStringExtra("audio"));
    }

    // ---- helpers ----

    /** As a salon card opens it: the id under "sharon_id". */
    private static SharonDetailsActivity salonPage() {
        // setup() takes the activity through create, start and resume, so the page has sent its
        // first requests when it is returned.
        SharonDetailsActivity page = Robolectric.buildActivity(SharonDetailsActivity.class,
                new Intent().putExtra("sharon_id", "s5")).setup().get();
        return page;
    }

    private static void enterKey(String key) {
        // The key dialog is the one holding R.id.price, the text field; tvSure sends what was
        // typed.
        Dialog dialog = Stand.awaitDialog(R.id.price);
        ((EditText) dialog.findViewById(R.id.price)).setText(key);
        Stand.tap(dialog.findViewById(R.id.tvSure));
    }

    /** A page of chat history as the server stores it: the IM message JSON inside each item. */
    private static String chatHistory(String user, String text) {
        // The history page is encoded twice. The spoken text is serialized into the "message"
        // string of an IM message, and that message is serialized again into the item's "content"
        // string. The parser has to unwrap both layers to reach "text".
        Gson gson = new Gson();
        Map<String, Object> said = new HashMap<>();
        said.put("userId", "u9");
        said.put("userName", user);
        said.put("userAvatar", "");
        said.put("text", text);
        Map<String, Object> message = new HashMap<>();
        message.put("command", "CustomTextMsg");
        message.put("message", gson.toJson(said));
        Map<String, Object> item = new HashMap<>();
        item.put("userId", "u9");
        item.put("content", gson.toJson(message));
        // The time is a string and seq is a number, as in a stored item.
        item.put("time", "1765000000");
        item.put("seq", 1);
        List<Object> items = new ArrayList<>();
        items.add(item);
        Map<String, Object> page = new HashMap<>();
        page.put("code", 0);
        page.put("message", "");
        page.put("data", items);
        return gson.toJson(page);
    }

}
