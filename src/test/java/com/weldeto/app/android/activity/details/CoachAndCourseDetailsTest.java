/*
 * Covers a coach's profile page, the comment screen, a course's details page and its study screen.
 * Each is built directly by Robolectric against scripted backend answers, with a user already
 * logged in. setUp resets the process and backend, then stores login info, user details and a
 * non-VIP basic info answer through SpManager, which these pages read instead of asking the
 * backend. Answers are scripted before a page is built, because pages request data as they start.
 * Some tests script a path a second time so that a later request for it gets the new answer, such
 * as a course that reads as paid after enrolling. Helpers count requests per path, find visible
 * views by id, and stand in for the system's service binding so the study screen's player can run.
 */
package com.weldeto.app.android.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.server.MediaplayerBinderService;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/**
 * A coach's profile, commenting and replying, a course's details and its study screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachAndCourseDetailsTest {
    /**
     * Two level names that the page joins with "/", and a price of 0 that it shows as free. The
     * benefit counts are never asserted.
     */
    static final String COACH = "{\"code\":0,\"message\":\"\",\"data\":{"
            + "\"user\":{\"info\":{\"id\":\"c1\",\"name\":\"李教练\"},\"attach\":{\"levelList\":[{\"name\":\"一级\"},{\"name\":\"国家级\"}]},"
            + "\"follow\":{\"isFollow\":false}},"
            + "\"coach\":{\"coverUrl\":\"\",\"price\":0,\"labels\":[\"开局\"],\"introduction\":\"十年教学\",\"workHistory\":\"\",\"certifications\":[]},"
            + "\"publicBenefit\":{\"remainNum\":2,\"auditStatus\":1,\"totalNum\":\"5\"}}}";
    /**
     * A single comment m1 by u9 on the salon s5, whose object type value is 1. The reply test
     * expects these ids and that type in the reply body.
     */
    static final String COMMENTS = "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[{\"id\":\"m1\",\"content\":\"讲得清楚\","
            + "\"createAt\":\"2026-12-01\",\"likeNum\":0,\"isLike\":false,\"replies\":[],"
            + "\"user\":{\"id\":\"u9\",\"name\":\"小张\",\"imageUrl\":\"\",\"userType\":{\"value\":1}},"
            + "\"object\":{\"id\":\"s5\",\"name\":\"周末沙龙\",\"imageUrl\":\"\",\"type\":{\"value\":1}}}]}}";

    /**
     * Scripted backend; tests read requests back by path, body and query.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Login is stored after the resets, so the stored values belong to this test alone.
        logIn();
    }

    /**
     * Stores user 7 with token t7 and an empty openId, the matching user details, and a basic info
     * answer with isVip false.
     */
    static void logIn() {
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"openId\":\"\"}");
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"7\",\"name\":\"我\",\"imageUrl\":\"\"}", MineInfoResponse.DataBean.class));
        SpManager.getInstence().setGetPersonalBasicInfoResponse("{\"code\":0,\"data\":{\"isVip\":false}}");
    }

    // ---- a coach's profile ----

    @Test
    public void aCoachsProfileIsShownFollowedChattedWithAndItsPosterAsksForStorage() {
        // The answers must be scripted before coachPage builds the page.
        coachAnswers();
        CoachDetailsActivity page = coachPage();
        // The two level names come out joined as "一级/国家级", and a price of 0 shows as free.
        assertEquals("一级/国家级", Stand.text(page, R.id.coach_level));
        assertEquals("免费", Stand.text(page, R.id.price));
        assertEquals("id=c1", backend.last("coach/v2/info").query);
        // The comment list inside the pager has loaded once the comment text appears.
        Stand.await(() -> Stand.withText(page.findViewById(R.id.viewPager), "讲得清楚") != null);

        // A data value of 1 is the followed state; the second answer, with 0, is the state after
        // unfollowing.
        backend.answer("user/follow", "{\"code\":0,\"message\":\"\",\"data\":1}");
        Stand.click(page, R.id.attention_btn);
        Stand.await(() -> "已关注".equals(Stand.text(page, R.id.attention_tv)));
        assertTrue(backend.last("user/follow").body.contains("\"userId\":\"c1\""));
        backend.answer("user/follow", "{\"code\":0,\"message\":\"\",\"data\":0}");
        Stand.click(page, R.id.attention_btn); // following: asks first
        // Unfollowing proceeds only after the dialog's confirm is tapped.
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        Stand.await(() -> "关注".equals(Stand.text(page, R.id.attention_tv)));

        Stand.click(page, R.id.chat_btn);
        Intent chat = Stand.awaitStarted(page, ChatContentActivity.class);
        // The chat intent carries a ChatInfo whose id is the coach's user id.
        assertEquals("c1", ((ChatInfo) chat.getSerializableExtra("kit_userInfo")).getId());

        // No storage permission is granted here, so sharing ends in the permission toast. The
        // poster request is still sent with the coach id.
        backend.answer("poster/coach", "{\"code\":0,\"message\":\"\",\"data\":\"https://file.service.example/qr.png\"}");
        Stand.click(page, R.id.share_img);
        Stand.awaitToast("需要SD卡读写权限，请到【设置】【应用】打开");
        assertTrue(backend.last("poster/coach").body.contains("\"id\":\"c1\""));
    }

    @Test
    public void followAndChatDoNothingWhenTheProfileFailedToLoad() {
        // A non-zero code makes the profile load fail, with its message shown as a toast. The
        // comment answers are still given, so only the profile is missing.
        backend.answer("coach/v2/info", "{\"code\":1,\"message\":\"教练不存在\"}")
                .answer("coach/v2/comment/num", "{\"code\":0,\"message\":\"\",\"data\":\"0\"}")
                .answer("coach/v2/comment/page", "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[]}}");
        CoachDetailsActivity page = Robolectric.buildActivity(CoachDetailsActivity.class,
                new Intent().putExtra("id", "c1")).setup().get();
        Stand.awaitToast("教练不存在");
        // Pending requests settle before the clicks, so a late answer cannot fill in the profile
        // afterwards.
        Stand.awaitAnswers();
        Stand.click(page, R.id.attention_btn);
        Stand.click(page, R.id.chat_btn);
        // Neither click had any effect: no follow request was made and no screen was started.
        assertNull(backend.last("user/follow"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // ---- comment / reply ----

    @Test
    public void aReplyFromTheCoachPageIsPostedAndThePageRefreshes() {
        coachAnswers();
        CoachDetailsActivity page = coachPage();
        Stand.await(() -> Stand.withText(page.findViewById(R.id.viewPager), "讲得清楚") != null);
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1); // the user opens the 评价 tab
        // withId skips views that are not VISIBLE, so it reaches the reply_layout on the shown
        // tab.
        View reply = withId(page.findViewById(R.id.viewPager), R.id.reply_layout);
        Stand.tap(reply);
        Intent toComment = Stand.awaitStarted(page, CommentActivity.class);
        // The comment screen is built from the started intent, so it gets the comment's ids.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toComment).setup().get();

        // Counts are taken before sending; both rising afterwards proves the coach page refetched
        // its comments.
        int countsBefore = count("coach/v2/comment/num");
        int pagesBefore = count("coach/v2/comment/page");
        backend.answer("coach/v2/comment/reply", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"r1\",\"content\":\"谢谢\"}}");
        ((EditText) comment.findViewById(R.id.content)).setText("谢谢");
        Stand.click(comment, R.id.comment);
        Stand.await(comment::isFinishing);
        String body = backend.last("coach/v2/comment/reply").body;
        // objectType "1" matches the type value of the comment's object in COMMENTS, and objectId
        // matches its id s5.
        assertTrue(body, body.contains("\"commentId\":\"m1\"") && body.contains("\"objectId\":\"s5\"")
                && body.contains("\"objectType\":\"1\"") && body.contains("\"content\":\"谢谢\""));
        Stand.await(() -> count("coach/v2/comment/num") > countsBefore && count("coach/v2/comment/page") > pagesBefore);
    }

    @Test
    public void theCommentScreenChecksItsTextAndEachCallerReachesItsOwnPath() {
        // An empty comment is refused; the counter stops at 1000 characters.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("id", "k1").putExtra("type", 2)).setup().get();
        // Type 2 with id k1 makes this a course comment.
        EditText content = comment.findViewById(R.id.content);
        // Text of only spaces is refused like empty text.
        content.setText("   ");
        Stand.click(comment, R.id.comment);
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        StringBuilder tooLong = new StringBuilder();
        // Exactly 1000 characters, the limit, so any further character is over it.
        for (int i = 0; i < 1000; i++) {
            tooLong.append('字');
        }
        content.setText(tooLong);
        content.setSelection(1000);
        content.getText().insert(1000, "多"); // typed at the end: the watcher drops it
        assertEquals(tooLong.toString(), content.getText().toString());
        // The cursor stays at 1000 and the counter shows 0 left.
        assertEquals(1000, content.getSelectionStart());
        assertEquals("0", Stand.text(comment, R.id.count));
        // A short quiet wait, then a check that neither the refused nor the over-limit text was
        // sent.
        Stand.awaitQuietly(100);
        assertNull(backend.last("course/add/comment"));

        // A course comment (type 2) and a salon reply (type 3) each go to their own path.
        content.setText("好课");
        // Valid text is sent, and the screen finishes on success.
        Stand.click(comment, R.id.comment);
        Stand.await(comment::isFinishing);
        String course = backend.last("course/add/comment").body;
        assertTrue(course, course.contains("\"courseId\":\"k1\"") && course.contains("\"content\":\"好课\""));
        // Type 3 needs the comment id as well as the salon id, which is sent as sharonId.
        CommentActivity salon = Robolectric.buildActivity(CommentActivity.class, new Intent()
                .putExtra("id", "s5").putExtra("commentId", "m2").putExtra("type", 3)).setup().get();
        ((EditText) salon.findViewById(R.id.content)).setText("同意");
        // A failing answer: its message is shown as a toast and the screen stays open.
        backend.answer("sharon/add/comment/reply", "{\"code\":1,\"message\":\"评论已删除\"}");
        Stand.click(salon, R.id.comment);
        Stand.awaitToast("评论已删除");
        String reply = backend.last("sharon/add/comment/reply").body;
        assertTrue(reply, reply.contains("\"commentId\":\"m2\"") && reply.contains("\"sharonId\":\"s5\""));
        assertTrue(!salon.isFinishing());
    }

    // ---- a course's details ----

    static String course(int price, int activityPrice, boolean paid) {
        // Builds a course info answer with vipPrice equal to price. course(30, 0, false) shows the
        // enrol label, course(30, 30, false) the buy label, and paid true the study label.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"k1\",\"name\":\"中局精讲\",\"coachId\":\"c1\",\"mediaType\":\"2\","
                + "\"paid\":" + paid + ",\"price\":" + price + ",\"activityPrice\":" + activityPrice + ",\"vipPrice\":" + price + ","
                + "\"introduction\":\"<p>课程介绍</p>\",\"imageUrl\":\"\",\"videoUrl\":\"\",\"coinType\":1,"
                + "\"audiences\":{\"totalNum\":\"12\"},\"comments\":{\"totalNum\":0,\"list\":[]}}}";
    }

    /**
     * One section, sec1, with an hourStr of ten seconds, to match the 10000 ms media length
     * registered in the audio test.
     */
    static final String CATALOGUE = "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[{\"id\":\"sec1\",\"name\":\"开篇\",\"no\":1,"
            + "\"watchAt\":\"\",\"isFinished\":0,\"materialUrl\":\"\",\"toolUrl\":\"\",\"hourStr\":\"00:00:10\",\"content\":\"\","
            + "\"imageUrl\":\"\",\"period\":\"\",\"isLastWatched\":false,\"items\":[]}]}}";

    @Test
    public void aFreeCourseIsEnrolledAndThenStudied() {
        backend.answer("course/k1/info", course(30, 0, false)).answer("course/k1/catalogue", CATALOGUE);
        CourseDetailsActivity page = coursePage();
        Stand.await(() -> "立即报名".equals(Stand.text(page, R.id.start_room_btn)));
        // These answers serve the steps after enrolling: signing succeeds, and the refetched info
        // reports the course as paid, so the button turns to study.
        backend.answer("pay/sign", "{\"code\":0,\"message\":\"\"}").answer("course/k1/info", course(30, 0, true));
        Stand.click(page, R.id.start_room_btn);
        String sign = Stand.awaitRequest("pay/sign").body;
        // Enrolling in a course signs it up with objectType "4" and its id k1.
        assertTrue(sign, sign.contains("\"objectId\":\"k1\"") && sign.contains("\"objectType\":\"4\""));
        Stand.await(() -> "立即学习".equals(Stand.text(page, R.id.start_room_btn)));

        Stand.click(page, R.id.start_room_btn);
        // The study screen gets the course id under "id".
        Intent study = Stand.awaitStarted(page, VideoNewStudyActivity.class);
        assertEquals("k1", study.getStringExtra("id"));
    }

    @Test
    public void aPaidCourseGoesToThePaymentScreen() {
        // An activity price of 30 makes the course paid. The coupon and payInfo answers serve the
        // payment screen, whose request the page makes.
        backend.answer("course/k1/info", course(30, 30, false)).answer("course/k1/catalogue", CATALOGUE)
                .answer("coupon/types/use", "{\"code\":0,\"message\":\"\",\"data\":[]}")
                .answer("pay/payInfo", "{\"code\":0,\"message\":\"\",\"data\":{\"money\":30,\"title\":\"中局精讲\","
                        + "\"userCoin\":0,\"userBalance\":0,\"coinType\":1,\"originalMoney\":\"30\"}}");
        CourseDetailsActivity page = coursePage();
        Stand.await(() -> "立即购买".equals(Stand.text(page, R.id.start_room_btn)));
        Stand.click(page, R.id.start_room_btn);
        Intent pay = Stand.awaitStarted(page, CoachCoinActivity.class);
        assertEquals("k1", pay.getStringExtra("object_id"));
        assertEquals("4", pay.getStringExtra("object_type"));
        // The payInfo query names the course. No sign or order request was made, so paying is left
        // to the payment screen.
        assertTrue(backend.last("pay/payInfo").query, backend.last("pay/payInfo").query.contains("objectId=k1"));
        assertNull(backend.last("pay/sign"));
        assertNull(backend.last("pay/order"));
    }

    /** As a course card opens it: the id under "courseId", no type (an online course). */
    private static CourseDetailsActivity coursePage() {
        // The study tests also open the screen with only the course id.
        CourseDetailsActivity page = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", "k1")).setup().get();
        return page;
    }

    // ---- study the sections ----

    @Test
    public void anAudioSectionLoadsPlaysThroughTheServiceAndItsEndIsRecorded() {
        // A paid course whose section answer carries an audio url and a manuscript.
        backend.answer("course/k1/info", course(30, 0, true)).answer("course/k1/catalogue", CATALOGUE)
                .answer("course/section/k1/sec1", "{\"code\":0,\"message\":\"\",\"data\":{\"audioUrl\":\"https://media.example/sec1.mp3\","
                        + "\"videoUrl\":\"\",\"content\":\"<p>第一节文稿</p>\",\"imageUrl\":\"\"}}");
        // The media player shadow needs info for the data source before it can prepare. Here it
        // lasts 10000 ms, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/sec1.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The binding is registered before the study screen is built, so its bindService gets the
        // service's binder.
        bindMediaService();

        VideoNewStudyActivity study = Robolectric.buildActivity(VideoNewStudyActivity.class,
                new Intent().putExtra("id", "k1")).setup().get();
        Stand.await(() -> Stand.text(study, R.id.manuscript).contains("第一节文稿"));
        assertEquals("开始学习", Stand.text(study, R.id.study_type));
        assertEquals("中局精讲", Stand.text(study, R.id.title));

        // Starting the player shows the media layout, which the assert checks before the next
        // click.
        Stand.click(study, R.id.player_start);
        assertEquals(View.VISIBLE, study.findViewById(R.id.media_layout).getVisibility());
        Stand.click(study, R.id.go_back); // the audio row is in reach (nothing to rewind yet)
        // Eleven seconds is past the ten-second length, so completion fires and the finished
        // request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the section plays to its end
        String body = Stand.awaitRequest("course/finish/sectionStudy").body;
        // The section is recorded as sec1 with finished set to 1.
        assertTrue(body, body.contains("\"sectionId\":\"sec1\"") && body.contains("\"finished\":1"));
    }

    // ---- helpers ----

    /** What the system does on bindService: the player service is created and hands its binder over. */
    static void bindMediaService() {
        // Creating the service runs its onCreate. The binder returned by onBind is then registered
        // for its component, so any bindService to it receives that binder.
        MediaplayerBinderService service = Robolectric.buildService(MediaplayerBinderService.class).create().get();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MediaplayerBinderService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
    }

    /**
     * The three paths the coach page requests: the profile, the comment count and the first
     * comment page.
     */
    private void coachAnswers() {
        backend.answer("coach/v2/info", COACH)
                .answer("coach/v2/comment/num", "{\"code\":0,\"message\":\"\",\"data\":\"1\"}")
                .answer("coach/v2/comment/page", COMMENTS);
    }

    /** As a coach card opens it: the coach's user id under "id". */
    private static CoachDetailsActivity coachPage() {
        // Every coach page test opens c1.
        CoachDetailsActivity page = Robolectric.buildActivity(CoachDetailsActivity.class,
                new Intent().putExtra("id", "c1")).setup().get();
        // The name appearing shows the profile answer has been applied.
        Stand.await(() -> "李教练".equals(Stand.text(page, R.id.name)));
        // The page asks for the coach twice (initView, onResume); each answer resets the follow state.
        Stand.awaitAnswers();
        return page;
    }

    /**
     * Counts every recorded request whose path equals the given one exactly; 0 if there is none.
     */
    private int count(String path) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** The shown view under this one with this id, or null. */
    private static View withId(View view, int id) {
        // Only the view's own visibility is checked, not its parents'. The search goes on into any
        // ViewGroup, so a VISIBLE match under a hidden parent is still returned.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
