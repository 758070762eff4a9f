/*
 * Robolectric tests that open each details screen with the extras its caller puts and run it
 * against a fake backend. A test registers an answer for a path before the load, or before the
 * click that triggers a reload, then waits for the screen's text and checks the query or body of
 * the recorded request. setUp signs in as user "7", so the branches for one's own content apply
 * wherever an answer carries that id. The local click, own and text helpers search only the
 * screen's own views and do not descend into RecyclerView or ViewPager children, where rows repeat
 * ids. Builders such as square, post, comment and demand produce the canned JSON, which some tests
 * then change with String.replace.
 */
package com.weldeto.app.android.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.LiveRoomActivity;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.mine.MineAttentionActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.activity.mine.MineFansActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/**
 * The details of a cloud square, a ground post and a coaching demand, a banner page and long
 * text, and a user's home page, each screen opened with the extras its caller puts.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareAndGroundDetailsTest {
    /**
     * The signed-in user's id. MY_SLOT and post(ME, …) use it so that the screens treat the slot
     * or the post as mine.
     */
    private static final String ME = "7";

    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // The login info and the stored profile use the same id "7", so a screen that compares
        // either one with an answer's ids finds a match.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"" + ME + "\",\"token\":\"t7\"}");
        // What the mine tab keeps of the signed-in user.
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson(
                "{\"id\":\"" + ME + "\",\"isCoach\":true,\"name\":\"我\",\"imageUrl\":\"\"}", MineInfoResponse.DataBean.class));
    }

    @After
    public void tearDown() {
        // LiveSessionManager is a singleton, and one test sets isShowFloat to true; resetting it
        // here keeps that from leaking into later tests.
        LiveSessionManager.getInstance().isShowFloat = false;
    }

    // ---- cloud square ----

    private static String square(String slots, int status) {
        // slots is a raw JSON fragment appended inside "data" right after the sharon object, so it
        // must start with a comma. For example, square(",\"customer\":" + MY_SLOT, 1) adds a
        // customer; "" leaves every role empty. Tests change appointStatus, paid or hasReplay with
        // String.replace, which works because each of those substrings occurs once in the
        // template.
        return "{\"code\":0,\"message\":\"成功\",\"data\":{\"id\":\"q9\",\"buyNum\":\"3\",\"appointStatus\":2,\"status\":" + status
                + ",\"canStartLive\":false,\"sharon\":{\"id\":\"q9\",\"name\":\"周末读书会\",\"introduction\":\"一起读书\","
                + "\"imageUrl\":\"\",\"price\":0,\"coinType\":1,\"coachId\":\"c1\",\"liveTime\":\"2099-01-01 10:00:00\","
                + "\"paid\":false,\"hasReplay\":false,\"hasReplayAudio\":false,\"labels\":[]}" + slots + "}}";
    }

    /**
     * A role slot holding the signed-in user, which makes the square show the user as its
     * customer.
     */
    private static final String MY_SLOT = "{\"id\":\"" + ME + "\",\"name\":\"我\",\"imageUrl\":\"\",\"coachLevel\":0,\"attach\":{\"levelList\":[]}}";

    private SquareDetailsActivity square() {
        // The square screen also loads sharon/q9/info and the settings, so they are answered here.
        // The caller must have answered square/info before calling this.
        backend.answer("sharon/q9/info", "{\"code\":0,\"data\":{\"id\":\"q9\",\"comments\":{\"list\":[],\"totalNum\":\"0\"}}}");
        backend.answer("common/v2/get_setting", "{\"code\":0,\"data\":{\"isCanSaveCalendar\":false}}");
        // As the square list and search start it.
        SquareDetailsActivity screen = open(SquareDetailsActivity.class, new Intent().putExtra("sharon_id", "q9"));
        // The title comes from the square/info answer, so waiting for it means the first load has
        // been applied.
        Stand.await(() -> "周末读书会".equals(text(screen, R.id.title)));
        return screen;
    }

    @Test
    public void aSquareIsJoinedAsTheCustomerAndTheIdentityCancelled() {
        backend.answer("square/info", square("", 1));
        SquareDetailsActivity screen = square();
        // The square is asked for by id in the query, taken from the sharon_id extra.
        assertTrue(backend.last("square/info").query.contains("id=q9"));
        assertEquals("报名观看", text(screen, R.id.start_room_btn));
        assertEquals("免费", text(screen, R.id.price));
        assertEquals("立即报名", text(screen, R.id.user_btn));

        // The post-join state is registered before the click, so the reload after joining returns
        // the customer slot with the signed-in user.
        backend.answer("square/info", square(",\"customer\":" + MY_SLOT, 1));
        click(screen, R.id.user_btn);
        assertEquals("你确定报名吗？", confirm());
        assertTrue(Stand.awaitRequest("square/join_as_customer").body.contains("\"id\":\"q9\""));
        Stand.await(() -> "我".equals(text(screen, R.id.user_name)) && "取消报名".equals(text(screen, R.id.user_btn)));
        // With the customer role taken by the user, the coach button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.coach_btn).getVisibility());

        // The empty-slots answer comes back before the cancel, so the reload shows the user as
        // gone again.
        backend.answer("square/info", square("", 1));
        click(screen, R.id.user_btn);
        assertEquals("你确定要取消报名吗？", confirm());
        assertTrue(Stand.awaitRequest("square/cancel_identity").body.contains("\"id\":\"q9\""));
        Stand.await(() -> "立即报名".equals(text(screen, R.id.user_btn)));
    }

    @Test
    public void theOtherRolesAndADeletedSquare() {
        backend.answer("square/info", square("", 1));
        SquareDetailsActivity screen = square();
        click(screen, R.id.coach_btn);
        // Each role button asks for confirmation first; confirm() taps through it.
        confirm();
        Stand.await(() -> backend.last("square/join_as_coach") != null);
        click(screen, R.id.feed_btn);
        confirm();
        assertTrue(Stand.awaitRequest("square/join_as_feedback").body.contains("\"id\":\"q9\""));
        // A free square is joined from the bottom button.
        click(screen, R.id.start_room_btn);
        // With price 0 the bottom button joins directly and shows no dialog.
        Stand.await(() -> backend.last("square/join") != null);

        // Joined and live: the bottom button enters the room, unless another room is open.
        backend.answer("square/info", square(",\"customer\":" + MY_SLOT, 1)
                .replace("\"appointStatus\":2", "\"appointStatus\":3").replace("\"paid\":false", "\"paid\":true"));
        // A new screen is opened so that it loads the live answer; the earlier screen is not
        // reloaded.
        SquareDetailsActivity live = square();
        Stand.await(() -> "进入直播间".equals(text(live, R.id.start_room_btn)));
        click(live, R.id.start_room_btn);
        Intent room = Stand.awaitStarted(live, LiveRoomActivity.class);
        assertEquals("q9", room.getStringExtra("roomId"));
        // The room is told that it is a square, not a salon.
        assertEquals("square", room.getStringExtra("type"));
        // Once another room's floating window is flagged, the same button is refused with a toast
        // and starts nothing.
        LiveSessionManager.getInstance().isShowFloat = true;
        click(live, R.id.start_room_btn);
        assertEquals("您正在直播间中，无法进入该直播间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(live).getNextStartedActivity());

        // With status 9 the screen shows "直播间已删除" in a toast and on the button, and then finishes.
        backend.answer("square/info", square("", 9));
        SquareDetailsActivity deleted = square();
        Stand.await(deleted::isFinishing);
        assertEquals("直播间已删除", ShadowToast.getTextOfLatestToast());
        assertEquals("直播间已删除", text(deleted, R.id.start_room_btn));
    }

    @Test
    public void anEndedSquaresReplayAsksForTheCoachsMessagesByTheCoachsId() {
        // The coach slot carries the coach id "c1". The replay's coach filter is expected to ask
        // with that id.
        backend.answer("square/info", square(",\"coach\":{\"id\":\"c1\",\"name\":\"陈教练\",\"imageUrl\":\"\",\"coachLevel\":0,"
                + "\"attach\":{\"levelList\":[]}}", 1).replace("\"appointStatus\":2", "\"appointStatus\":4")
                .replace("\"paid\":false", "\"paid\":true").replace("\"hasReplay\":false", "\"hasReplay\":true"));
        SquareDetailsActivity screen = square();
        Stand.await(() -> "已结束".equals(text(screen, R.id.time_type)));
        assertEquals("直播回放", text(screen, R.id.start_room_btn));
        click(screen, R.id.start_room_btn);
        Intent toReplay = Stand.awaitStarted(screen, SharonReviewActivity.class);

        // Both answers carry the coach id "c1"; the sharon info answer is read by the replay
        // screen, which is built later from the started intent.
        backend.answer("sharon/q9/info", "{\"code\":0,\"data\":{\"id\":\"q9\",\"coach\":{\"id\":\"c1\"},\"comments\":{\"list\":[],\"totalNum\":\"0\"}}}")
                .answer("sharon/q9/replay", "{\"code\":0,\"message\":\"\",\"data\":{\"name\":\"读书会回放\",\"html\":\"\","
                + "\"replayUrl\":\"https://media.example/q9.mp4\",\"replayAudioUrl\":\"\",\"genreLabel\":{\"logoUrl\":\"\"}}}");
        CoachAndCourseDetailsTest.bindMediaService();
        SharonReviewActivity replay = open(SharonReviewActivity.class, toReplay);
        Stand.await(() -> "读书会回放".equals(text(replay, R.id.tv_name)));
        click(replay, R.id.switch1);
        // The count asked at the start is for all messages (userId=); the switch asks again for the coach's.
        Backend.Request[] coachOnly = new Backend.Request[1];
        // The array lets the lambda hand back the request it found. It looks for the count request
        // whose query is not "userId=": the first count has "userId=" and the one after the switch
        // has "userId=c1".
        Stand.await(() -> (coachOnly[0] = backend.requests().stream().filter(r -> r.path.equals("message/sharonChatHistory/q9/num")
                && !r.query.equals("userId=")).findFirst().orElse(null)) != null);
        assertEquals("userId=c1", coachOnly[0].query);
    }

    @Test
    public void aVideoReplayOpenedHereOpensAgainAsVideoOnReturn() {
        // The ended state is the square template with appointStatus 4, paid and hasReplay set to
        // true, and the coach slot filled.
        backend.answer("square/info", square(",\"coach\":{\"id\":\"c1\",\"name\":\"陈教练\",\"imageUrl\":\"\",\"coachLevel\":0,"
                + "\"attach\":{\"levelList\":[]}}", 1).replace("\"appointStatus\":2", "\"appointStatus\":4")
                .replace("\"paid\":false", "\"paid\":true").replace("\"hasReplay\":false", "\"hasReplay\":true"));
        // Answers the screen's other loads, as the square() helper would, because this test keeps
        // the controller and does not use that helper.
        backend.answer("sharon/q9/info", "{\"code\":0,\"data\":{\"id\":\"q9\",\"comments\":{\"list\":[],\"totalNum\":\"0\"}}}");
        backend.answer("common/v2/get_setting", "{\"code\":0,\"data\":{\"isCanSaveCalendar\":false}}");
        ActivityController<SquareDetailsActivity> page = Robolectric.buildActivity(SquareDetailsActivity.class,
                new Intent().putExtra("sharon_id", "q9")).setup();
        // own() is used here because the review row belongs to the screen itself and not to a
        // list.
        Stand.await(() -> own(page.get(), R.id.review_layout).getVisibility() == View.VISIBLE);
        click(page.get(), R.id.review_video);
        assertEquals("video", Stand.awaitStarted(page.get(), SharonReviewActivity.class).getStringExtra("audio"));

        // Back on this screen while the replay still counts as showing: the replay chosen opens again.
        page.pause().stop();
        page.restart().resume();
        Intent again = Stand.awaitStarted(page.get(), SharonReviewActivity.class);
        assertEquals("video", again.getStringExtra("audio"));
        // The reopened replay keeps the "square" type as well as the chosen kind.
        assertEquals("square", again.getStringExtra("type"));
    }

    // ---- ground post ----

    private static String post(String authorId, boolean follow, int likes, int comments) {
        // Only the author id, the follow flag and the like and comment counts vary. The counts are
        // what the screen shows in like_tv and comment_tv.
        return "{\"code\":0,\"message\":\"成功\",\"data\":{\"isLike\":false,\"likeNum\":" + likes + ",\"shareNum\":0,\"commentNum\":" + comments
                + ",\"content\":\"今天跑了十公里\",\"createAt\":\"2026-12-01 08:00\",\"resources\":[],"
                + "\"user\":{\"id\":\"" + authorId + "\",\"name\":\"小王\",\"isCoach\":false,\"coachLevel\":0,\"isFollow\":" + follow
                + ",\"imageUrl\":\"\",\"attach\":{\"levelList\":[]}}}}";
    }

    private static String comment(String id, String name, String content) {
        // A comment with no replies. Its id is what a reply names as parentId and a delete names
        // as id.
        return "{\"id\":\"" + id + "\",\"isLike\":false,\"likeNum\":0,\"createAt\":\"2026-12-01 09:00\",\"content\":\"" + content
                + "\",\"replies\":[],\"user\":{\"id\":\"u3\",\"name\":\"" + name + "\",\"imageUrl\":\"\"}}";
    }

    private static String comments(String... items) {
        // With no arguments the answer has an empty items array, which is the case of a post
        // without comments.
        return "{\"code\":0,\"message\":\"成功\",\"data\":{\"items\":[" + String.join(",", items) + "]}}";
    }

    /** As a post's comment button on a home page opens it. */
    private GroundDetailsActivity ground() {
        // pos is put as the string "0", as a home page's comment button puts it.
        GroundDetailsActivity screen = open(GroundDetailsActivity.class,
                new Intent().putExtra("id", "d1").putExtra("pos", "0").putExtra("type", "comment"));
        Stand.await(() -> "今天跑了十公里".equals(text(screen, R.id.content)));
        // It opens with the keyboard up, ready for a comment; the input row shows while it is up.
        Stand.keyboardUp(screen);
        return screen;
    }

    @Test
    public void aGroundPostIsCommentedRepliedLikedAndItsAuthorFollowed() {
        backend.answer("square_dynamic/info", post("u2", false, 0, 1))
                .answer("square_dynamic/info/comment", comments(comment("m1", "小李", "加油")));
        GroundDetailsActivity screen = ground();
        RecyclerView list = screen.findViewById(R.id.comment_rv);
        // The comments come in an answer of their own.
        Stand.await(() -> Stand.withText(list, "加油") != null);
        // Rows are read by position; row 0 is the first comment in the answer.
        assertEquals("加油", Stand.text(Stand.row(list, 0), R.id.content));
        assertTrue(backend.last("square_dynamic/info/comment").query.contains("dynamicId=d1"));

        // The next answers are registered before sending. The new comment comes first, so the list
        // will show the new comment at row 0 and the earlier one at row 1.
        backend.answer("square_dynamic/info", post("u2", false, 0, 2))
                .answer("square_dynamic/info/comment", comments(comment("m2", "我", "真棒"), comment("m1", "小李", "加油")));
        ((EditText) screen.findViewById(R.id.input_et)).setText("真棒");
        click(screen, R.id.send_btn);
        String body = Stand.awaitRequest("square_dynamic/comment/add").body;
        assertTrue(body, body.contains("\"content\":\"真棒\"") && body.contains("\"dynamicId\":\"d1\""));
        // "2" is the commentNum of the reloaded post, which shows that the post and the list
        // reloaded after the send.
        Stand.await(() -> "2".equals(text(screen, R.id.comment_tv)) && "真棒".equals(Stand.text(Stand.row(list, 0), R.id.content)));

        // Reply to 小李's comment; the post and its comments reload once it is sent.
        backend.answer("square_dynamic/info", post("u2", false, 0, 3));
        // The replied-to comment is now at row 1, because the new comment took row 0. Tapping its
        // reply area puts the commenter's name into the input hint.
        Stand.tap(Stand.row(list, 1).findViewById(R.id.reply_layout));
        assertEquals("回复小李:", ((EditText) screen.findViewById(R.id.input_et)).getHint().toString());
        ((EditText) screen.findViewById(R.id.input_et)).setText("谢谢");
        click(screen, R.id.send_btn);
        body = Stand.awaitRequest("square_dynamic/comment/reply").body;
        // The reply names the comment it answers by parentId.
        assertTrue(body, body.contains("\"content\":\"谢谢\"") && body.contains("\"parentId\":\"m1\""));
        // Liked only once the reload is in, so that it cannot put back the count from before the like.
        Stand.await(() -> "3".equals(text(screen, R.id.comment_tv)));

        // Sending hid the keyboard (hideSoft), so the bottom bar with the like is back in place of the input row.
        Stand.keyboardDown(screen);
        click(screen, R.id.like_layout);
        // The info answer still says likeNum 0, so the "1" shown is not read back from that
        // answer.
        Stand.await(() -> "1".equals(text(screen, R.id.like_tv)));
        assertTrue(backend.last("square_dynamic/like").body.contains("\"id\":\"d1\""));

        // The follow answer returns data 1, after which the button reads "已关注".
        backend.answer("user/follow", "{\"code\":0,\"message\":\"成功\",\"data\":1}");
        click(screen, R.id.attention_btn);
        Stand.await(() -> "已关注".equals(text(screen, R.id.att_tv)));
        assertTrue(backend.last("user/follow").body.contains("\"userId\":\"u2\""));
    }

    @Test
    public void anEmptyCommentIsRefusedAndTheAuthorDeletesThePost() {
        backend.answer("square_dynamic/info", post(ME, false, 0, 0)).answer("square_dynamic/info/comment", comments());
        GroundDetailsActivity screen = ground();
        // The author's own post shows the delete button and hides the follow button, because
        // post(ME, …) makes the signed-in user the author.
        assertEquals(View.VISIBLE, own(screen, R.id.delete_btn).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.attention_btn).getVisibility());

        ((EditText) screen.findViewById(R.id.input_et)).setText("   ");
        click(screen, R.id.send_btn);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("square_dynamic/comment/add"));

        click(screen, R.id.delete_btn);
        // The delete asks for confirmation; the request is sent only after tvSure is tapped.
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        assertTrue(Stand.awaitRequest("square_dynamic/delete").body.contains("\"id\":\"d1\""));
        Stand.await(screen::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- coaching demand ----

    private static String demand(int likes, String... replies) {
        // allReplyNum is the number of replies passed, written as a string. demand(0) therefore
        // gives "0" and an empty replies list.
        return "{\"code\":0,\"message\":\"成功\",\"data\":{\"id\":\"r2\",\"userId\":\"u2\",\"userName\":\"小李\",\"content\":\"想找职场教练\","
                + "\"date\":\"2026-12-01\",\"labels\":[],\"imageUrl\":\"\",\"onlineStatus\":1,\"isLike\":false,\"likeNum\":" + likes
                + ",\"allReplyNum\":\"" + replies.length + "\",\"replies\":[" + String.join(",", replies) + "]}}";
    }

    private static String reply(String id, String name, String content) {
        // A reply to the demand. Its id is what a like on its row sends as requestReplyId.
        return "{\"id\":\"" + id + "\",\"userId\":\"u3\",\"userName\":\"" + name + "\",\"content\":\"" + content
                + "\",\"date\":\"2026-12-02\",\"likeNum\":0,\"isLike\":false,\"imageUrl\":\"\",\"replies\":[]}";
    }

    /** As a demand card starts it. */
    private DemandDetailsActivity demandScreen() {
        // count is put as the string "1", as a demand card puts it.
        DemandDetailsActivity screen = open(DemandDetailsActivity.class, new Intent().putExtra("id", "r2").putExtra("count", "1"));
        Stand.await(() -> "想找职场教练".equals(text(screen, R.id.content)));
        return screen;
    }

    @Test
    public void aDemandIsRepliedToAndLiked() {
        backend.answer("coach/requestDetail", demand(0, reply("p1", "王教练", "可以聊聊")));
        DemandDetailsActivity screen = demandScreen();
        assertTrue(backend.last("coach/requestDetail").query.contains("requestId=r2"));
        RecyclerView list = screen.findViewById(R.id.demand_list);
        assertEquals("可以聊聊", Stand.text(Stand.row(list, 0), R.id.content));
        // With likeNum 0 the like count shows "赞" rather than a number.
        assertEquals("赞", text(screen, R.id.like_count));

        // The answer with both replies is registered before the send, so the reload lists the new
        // reply at row 1.
        backend.answer("coach/requestDetail", demand(0, reply("p1", "王教练", "可以聊聊"), reply("p2", "我", "我也想")));
        // The reply input is opened from the chat area before any text is typed.
        click(screen, R.id.chat_layout);
        ((EditText) screen.findViewById(R.id.send_message)).setText("我也想");
        click(screen, R.id.send_btn);
        String body = Stand.awaitRequest("coach/add/replyRequest").body;
        // No reply was chosen, so requestReplyId is sent as an empty string.
        assertTrue(body, body.contains("\"requestId\":\"r2\"") && body.contains("\"requestReplyId\":\"\"")
                && body.contains("\"content\":\"我也想\""));
        // "2" is the allReplyNum of the new answer, which shows the details reloaded after the
        // send.
        Stand.await(() -> "2".equals(text(screen, R.id.count)) && "我也想".equals(Stand.text(Stand.row(list, 1), R.id.content)));

        backend.answer("coach/like/request", "{\"code\":0,\"message\":\"成功\",\"data\":1}");
        // The local click finds the screen's own like button. Stand.click could hit a row's like
        // button with the same id.
        click(screen, R.id.like_layout);
        Stand.await(() -> "1".equals(text(screen, R.id.like_count)));
        assertTrue(backend.last("coach/like/request").body.contains("\"requestId\":\"r2\""));

        // A reply is liked in its row.
        backend.answer("coach/like/requestReply", "{\"code\":0,\"message\":\"成功\",\"data\":1}");
        // Here the row's own like button is tapped. Its request names the reply, not the demand.
        Stand.tap(Stand.row(list, 0).findViewById(R.id.like_layout));
        assertTrue(Stand.awaitRequest("coach/like/requestReply").body.contains("\"requestReplyId\":\"p1\""));
        Stand.await(() -> "1".equals(Stand.text(Stand.row(list, 0), R.id.like_count)));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        backend.answer("coach/requestDetail", demand(0));
        DemandDetailsActivity screen = demandScreen();
        click(screen, R.id.send_btn);
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("coach/add/replyRequest"));
    }

    // ---- a user's home page ----

    @Test
    public void aUsersHomePageShowsTheProfileAndPostsAndIsFollowed() {
        // The home page test starts from a demand screen, so the demand details need an answer
        // too.
        backend.answer("coach/requestDetail", demand(0));
        backend.answer("user/mainPage", "{\"code\":0,\"message\":\"成功\",\"data\":{\"name\":\"小李\",\"signature\":\"爱跑步\",\"imageUrl\":\"\","
                + "\"followersNum\":\"3\",\"fansNum\":\"5\",\"dynamicNum\":\"1\",\"isFollow\":false,\"isCoach\":false,\"labels\":[]}}");
        backend.answer("user/square_dynamic", "{\"code\":0,\"message\":\"成功\",\"data\":{\"items\":[{\"id\":\"d1\",\"isLike\":false,"
                + "\"likeNum\":0,\"shareNum\":0,\"commentNum\":0,\"createAt\":\"2026-12-01 08:00\",\"resources\":[],\"likeUsers\":[],"
                + "\"contentObject\":{\"content\":\"今天跑了十公里\"},\"comments\":{\"isShowMore\":false,\"hasMore\":false,\"comments\":[]},"
                + "\"user\":{\"id\":\"u2\",\"name\":\"小李\",\"isCoach\":false,\"coachLevel\":0,\"imageUrl\":\"\",\"attach\":{\"levelList\":[]}}}]}}");
        // The demand's author name opens the author's home page.
        DemandDetailsActivity demand = demandScreen();
        click(demand, R.id.name);
        Intent intent = Stand.awaitStarted(demand, MineCenterActivtity.class);
        assertEquals("u2", intent.getStringExtra("id"));
        // The home page is built from the intent the demand screen started, so it gets exactly the
        // extras that were put.
        MineCenterActivtity home = open(MineCenterActivtity.class, intent);
        Stand.await(() -> "小李".equals(text(home, R.id.name)) && "5".equals(text(home, R.id.fans_count)));
        assertTrue(backend.last("user/mainPage").query.contains("userId=u2"));
        assertEquals("爱跑步", text(home, R.id.content));
        assertEquals("3", text(home, R.id.attention_count));
        // Another user's home page shows the follow control.
        assertEquals(View.VISIBLE, home.findViewById(R.id.attention_layout).getVisibility());

        // The posts tab lists the user's posts; a post's comment button opens it.
        RecyclerView posts = home.findViewById(R.id.ground_rv);
        assertNotNull(posts);
        // The posts tab loads from its own path and fills in after the profile.
        Stand.await(() -> Stand.withText(posts, "今天跑了十公里") != null);
        View post = Stand.row(posts, 0);
        assertEquals("小李", Stand.text(post, R.id.name));
        Stand.tap(post.findViewById(R.id.comment_btn));
        Intent details = Stand.awaitStarted(home, GroundDetailsActivity.class);
        assertEquals("d1", details.getStringExtra("id"));
        // The comment button passes the post's list position as the string "0".
        assertEquals("0", details.getStringExtra("pos"));

        backend.answer("user/follow", "{\"code\":0,\"message\":\"成功\",\"data\":1}");
        click(home, R.id.attention_layout);
        // The fan count goes up by one after following, from 5 to 6, and back down to 5 after
        // unfollowing.
        Stand.await(() -> "6".equals(text(home, R.id.fans_count)));
        assertEquals("取消关注", text(home, R.id.attention_tv));
        assertTrue(backend.last("user/follow").body.contains("\"userId\":\"u2\""));
        // data 0 answers the second tap, which unfollows.
        backend.answer("user/follow", "{\"code\":0,\"message\":\"成功\",\"data\":0}");
        click(home, R.id.attention_layout);
        Stand.await(() -> "5".equals(text(home, R.id.fans_count)));
        assertEquals("关注", text(home, R.id.attention_tv));

        click(home, R.id.atte_layout);
        Intent attention = Stand.awaitStarted(home, MineAttentionActivity.class);
        assertEquals("u2", attention.getStringExtra("id"));
        // The following list is opened with the user's id and the name from the profile.
        assertEquals("小李", attention.getStringExtra("name"));
    }

    @Test
    public void thePostMenusCopyAndDeleteTakeATap() {
        // My own home page, with one post of mine that carries someone else's comment.
        backend.answer("user/mainPage", "{\"code\":0,\"message\":\"成功\",\"data\":{\"name\":\"我\",\"signature\":\"\",\"imageUrl\":\"\","
                + "\"followersNum\":\"0\",\"fansNum\":\"0\",\"dynamicNum\":\"1\",\"isFollow\":false,\"isCoach\":true,\"labels\":[]}}");
        backend.answer("user/square_dynamic", "{\"code\":0,\"message\":\"成功\",\"data\":{\"items\":[{\"id\":\"d1\",\"isLike\":false,"
                + "\"likeNum\":0,\"shareNum\":0,\"commentNum\":1,\"createAt\":\"2026-12-01 08:00\",\"resources\":[],\"likeUsers\":[],"
                + "\"contentObject\":{\"content\":\"今天跑了十公里\"},\"comments\":{\"isShowMore\":false,\"hasMore\":false,\"comments\":["
                + "{\"id\":\"m1\",\"content\":\"加油\",\"createAt\":\"2026-12-01 09:00\",\"replyTo\":{},"
                + "\"user\":{\"id\":\"u3\",\"name\":\"小李\",\"imageUrl\":\"\"}}]},"
                + "\"user\":{\"id\":\"" + ME + "\",\"name\":\"我\",\"isCoach\":true,\"coachLevel\":0,\"imageUrl\":\"\",\"attach\":{\"levelList\":[]}}}]}}");
        // My own home page, as the mine tab's head opens it.
        MineCenterActivtity home = open(MineCenterActivtity.class, new Intent().putExtra("id", ME));
        RecyclerView posts = home.findViewById(R.id.ground_rv);
        Stand.await(() -> Stand.withText(posts, "今天跑了十公里") != null && Stand.withText(posts, "加油") != null);

        // The post's text: copy only.
        View menu = longPress(Stand.withText(posts, "今天跑了十公里"));
        // The post's own text offers copy but no delete.
        assertFalse(menu.findViewById(R.id.delete_tv).isShown());
        Stand.tap(menu.findViewById(R.id.copy_tv));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天跑了十公里", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Someone else's comment under my post: copy and delete.
        menu = longPress(Stand.withText(posts, "加油"));
        Stand.tap(menu.findViewById(R.id.delete_tv));
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        // The comment is deleted by its id after the confirm dialog.
        assertTrue(Stand.awaitRequest("square_dynamic/comment/delete").body.contains("\"id\":\"m1\""));
    }

    // ---- banner page and long text ----

    @Test
    public void aBannerPageLoadsAndALongTextIsCopied() {
        // As a coach-circle banner of type -2 starts it.
        BannerActivity banner = open(BannerActivity.class,
                new Intent().putExtra("name", "新年活动").putExtra("url", "https://h5.example/new-year"));
        WebView web = banner.findViewById(R.id.mX5WebView);
        // The banner page loads the url extra into its WebView.
        assertEquals("https://h5.example/new-year", shadowOf(web).getLastLoadedUrl());

        // As a post's "full text" starts it.
        ContentDetailsActivity text = open(ContentDetailsActivity.class, new Intent().putExtra("text", "很长的一段话"));
        assertEquals("很长的一段话", text(text, R.id.content));
        click(text, R.id.copy_btn);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts exactly the text extra on the clipboard.
        assertEquals("很长的一段话", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aHomePageWhoseProfileFailedStillOpensItsFans() {
        // The profile answer fails with code 1, so no name is ever loaded.
        backend.answer("user/mainPage", "{\"code\":1,\"message\":\"网络开小差了\"}");
        backend.answer("user/square_dynamic", "{\"code\":0,\"message\":\"成功\",\"data\":{\"items\":[]}}");
        MineCenterActivtity home = open(MineCenterActivtity.class, new Intent().putExtra("id", "u2"));
        Stand.awaitRequest("user/mainPage");
        // All answers are let in before the click, so the failure has been handled by then.
        Stand.awaitAnswers();
        click(home, R.id.fans_layout);
        Intent fans = Stand.awaitStarted(home, MineFansActivity.class);
        assertEquals("u2", fans.getStringExtra("id"));
        // The fans list opens with the user id even without a profile, and with no name extra.
        assertNull(fans.getStringExtra("name"));
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses the view and holds it until a new menu shows; returns the menu's view, the finger lifted. */
    private static View longPress(View view) {
        // Brought into reach first, so the touch lands on the view.
        Stand.reach(view);
        // The latest popup before the press is kept so the wait below can tell a new menu from one
        // left over by an earlier long press.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        long down = SystemClock.uptimeMillis();
        // Only the down event is sent here. The finger stays down until the menu shows, which
        // gives a long press rather than a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        PopupWindow[] menu = new PopupWindow[1];
        // The wait ends only when the latest popup is a different object from the one before and
        // is showing.
        Stand.await(() -> (menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != before
                && menu[0].isShowing());
        // The up event keeps the down time of the press, so it ends the same gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        return menu[0].getContentView();
    }

    /** Confirms the dialog on screen, once shown, and returns its question. */
    private static String confirm() {
        Dialog dialog = Stand.awaitDialog(R.id.tvSure);
        TextView info = dialog.findViewById(R.id.tvInfo);
        // The question is null when the dialog has no tvInfo view.
        String question = info == null ? null : info.getText().toString();
        Stand.tap(dialog.findViewById(R.id.tvSure));
        return question;
    }

    /** Taps the screen's own view (not Stand.click: that takes the first view with the id, which here may be in a list row or a tab page). */
    private static void click(Activity activity, int id) {
        Stand.tap(own(activity, id));
    }

    /** The screen's own view with this id, not one of the same id in a list row or a tab page. */
    private static View own(Activity activity, int id) {
        // The search starts at the window's decor view, so it also covers views outside the
        // content layout.
        View view = find(activity.getWindow().getDecorView(), id);
        // A missing id fails here with its number, rather than causing a NullPointerException in
        // the caller.
        assertNotNull("no view " + id, view);
        return view;
    }

    /**
     * The search is depth-first in child order and returns the first match, or null. A
     * RecyclerView or ViewPager matches on its own id, but its children are never searched, so the
     * ids repeated in rows and tab pages are skipped.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's own text (not Stand.text, for the reason click gives). */
    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the view found is not a TextView.
        return ((TextView) own(activity, id)).getText().toString();
    }
}
