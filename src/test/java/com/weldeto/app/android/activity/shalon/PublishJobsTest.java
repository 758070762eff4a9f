/*
 * Drives six publishing screens under Robolectric against the shared scripted backend: online
 * salons (new, edited, or set up from a chat), cloud squares paid at a checkout or edited, ground
 * posts, demands, welfare applications and gym bookings. Each test scripts the answers a screen
 * asks for on opening, fills the form through its real views, pickers and dialogs, then reads the
 * recorded request body and checks the toast, result code, finish and next screen. The static
 * helpers at the end are shared with CoachSettleTest: they open screens, find popups and dialogs,
 * turn date wheels, answer photo pickers while passing over permission prompts, and write small
 * photo files.
 */
package com.weldeto.app.android.activity.shalon;

import static com.weldeto.app.android.Stand.awaitStarted;
import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.text;
import static com.weldeto.app.android.Stand.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.mine.CoachStudioActivity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.activity.pay.PayResultActivity;
import com.weldeto.app.android.manager.SpManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.Backend;

/**
 * Publishing an online salon, a cloud square, a ground post, a demand, a welfare
 * application and a gym booking, each from the screen its caller opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    /**
     * Screens keep the data field as their token, so comparing it with "upload-token" tells that
     * the token answer has arrived.
     */
    static final String TOKEN = "{\"code\":0,\"data\":\"upload-token\"}";
    /**
     * A regular expression with escaped dots, matched inside request bodies; the file name part
     * may be any word characters.
     */
    static final String UPLOADED = "https://file\\.service\\.example/\\w+\\.png";
    /**
     * One category, C1, with two children. The second wheel of the category picker selects among
     * the children, so value 0 means C11 and value 1 means C12.
     */
    private static final String SHARON_LABELS = "{\"code\":0,\"data\":[{\"id\":\"C1\",\"name\":\"职场\",\"children\":["
            + "{\"id\":\"C11\",\"name\":\"领导力\"},{\"id\":\"C12\",\"name\":\"沟通\"}]}]}";
    /**
     * An existing space, S1: status 1 keeps its time and type editable, mediaType 2 selects voice,
     * its access is 2 and its label is C11. The form check swaps in status 2 to get a space that
     * has started.
     */
    private static final String SHARON_S1 = "{\"code\":0,\"data\":{\"id\":\"S1\",\"status\":1,\"name\":\"旧空间\",\"access\":2,"
            + "\"isPublicBenefit\":false,\"price\":0,\"coinType\":1,\"showGenre\":0,\"searchLabels\":[{\"id\":\"C1\",\"name\":\"职场\","
            + "\"children\":[{\"id\":\"C11\",\"name\":\"领导力\"}]}],\"liveTime\":\"2030-01-02 10:00\",\"introduction\":\"介绍\","
            + "\"imageUrl\":\"https://file.service.example/old.png\",\"mediaType\":2,\"labels\":[{\"id\":\"C11\"}],"
            + "\"appointStartAt\":\"2030-01-02 09:00\",\"appointEndAt\":\"2030-01-02 18:00\"}}";

    /**
     * Static and shared by every test in the class; setUp clears it.
     */
    static final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Login is the only stored state these screens need; each test scripts the rest.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"openId\":\"\"}");
    }

    // ---- publish / edit an online salon ----

    @Test
    public void aCoachPublishesAnOnlineSalonWithACover() {
        // isCanSaveCalendar true lets the screen write a calendar reminder; the end of this test
        // looks for it.
        backend.answer("origin/label/coach_sharon", SHARON_LABELS).answer("file/qiNiuUploadToken", TOKEN)
                .answer("sharon/newSharon", "{\"code\":0,\"data\":\"S9\"}")
                .answer("common/v2/get_setting", "{\"code\":0,\"data\":{\"isCanSaveCalendar\":true}}");
        // CoachCircle's release_online_sharon_btn, for a coach
        Intent intent = new Intent(app(), ReleaseOnlineShalonActivity.class).putExtra("release_online_shalon_flag", 10002);
        // Flag 10002 is what the coach's button passes; it gives public access by default, while
        // the chat's 10001 gives private.
        ReleaseOnlineShalonActivity screen = open(ReleaseOnlineShalonActivity.class, intent);
        // the access default (public) comes with the space labels' answer
        Stand.await(() -> "upload-token".equals(screen.qiniu_token) && screen.getSharonReleaseLabelsResponse != null
                && screen.findViewById(R.id.public_btn).isSelected());
        // One calendar with id 3 is offered, so the reminder inserted later must carry calendar id
        // 3.
        RoboCursor calendars = new RoboCursor(); // the phone's own calendar
        calendars.setColumnNames(java.util.Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        shadowOf(screen.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);

        ((EditText) screen.findViewById(R.id.shalon_name)).setText("周末沙龙");
        click(screen, R.id.classify_layout);
        // The second wheel holds the children of the chosen category, so value 1 is the second
        // child, C12, which the body must name.
        wheel(1).setValue(1); // 沟通
        confirm();
        assertEquals("职场/沟通", text(screen, R.id.classify_et));
        // Two days ahead keeps the picked time in the future; the screen rejects a time already
        // past.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, 2);
        click(screen, R.id.timer_layout);
        pickTime(when);
        // The same pattern the screen shows in time_et, so the same string is expected in the
        // field, the body and the reminder.
        String liveTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(when.getTime());
        assertEquals(liveTime, text(screen, R.id.time_et));
        // Picking a cover brings up its delete button.
        pick(screen, R.id.cover_img, "cover.png");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete_pic_btn).getVisibility());
        View release = screen.findViewById(R.id.release_btn);
        // Release stays disabled with name, category, time and cover all filled, until select_btn
        // is tapped.
        assertFalse(release.isEnabled());
        click(screen, R.id.select_btn);
        assertTrue(release.isEnabled());
        click(screen, R.id.release_btn);

        String body = Stand.awaitRequest("sharon/newSharon").body;
        // Public access is sent as "1" and price as "0"; no media type was tapped, so the body
        // carries 1.
        assertTrue(body, body.contains("\"name\":\"周末沙龙\"") && body.contains("\"access\":\"1\"")
                && body.contains("\"price\":\"0\"") && body.contains("\"mediaType\":1")
                && body.contains("\"liveTime\":\"" + liveTime + "\"") && body.contains("\"searchLabelIds\":[\"C12\"]")
                && body.matches(".*\"imageUrl\":\"" + UPLOADED + "\".*"));
        Stand.awaitToast("发布成功");
        // Success opens the coach studio, returns result code 2 and stores the new id S9 in
        // SpManager.
        awaitStarted(screen, CoachStudioActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("S9", SpManager.getInstence().getUserInfoSharonDetails());
        // the calendar reminder for the live time
        Stand.await(() -> calendarEvent(screen) != null);
        ContentValues event = calendarEvent(screen);
        assertEquals("周末沙龙", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The event's start, formatted back to minutes, must equal the chosen live time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new java.util.Date(
                event.getAsLong(CalendarContract.Events.DTSTART))), liveTime);
    }

    @Test
    public void aCoachEditsHisSalonFromTheStudio() {
        backend.answer("origin/label/coach_sharon", SHARON_LABELS).answer("sharon/S1/info", SHARON_S1);
        // CoachStudioV2Adapter's edit button for an online space (type 3)
        Intent intent = new Intent(app(), ReleaseOnlineShalonActivity.class).putExtra("type", "modify").putExtra("sharon_id", "S1");
        // type "modify" with sharon_id loads S1 into the form and turns it into an edit.
        ReleaseOnlineShalonActivity screen = open(ReleaseOnlineShalonActivity.class, intent);
        EditText name = screen.findViewById(R.id.shalon_name);
        Stand.await(() -> "旧空间".equals(name.getText().toString()));
        assertEquals("编辑我的在线空间", text(screen, R.id.title));
        // The category field shows parent and child joined by a slash, built from the space's
        // searchLabels.
        assertEquals("职场/领导力", text(screen, R.id.classify_et));
        assertEquals("2030-01-02 10:00", text(screen, R.id.time_et));

        name.setText("新空间");
        // Tapping video_tv switches the media type, so the body carries 1 instead of S1's 2.
        click(screen, R.id.video_tv);
        click(screen, R.id.release_btn);
        String body = Stand.awaitRequest("sharon/modifySharon").body;
        // Access 2 and the old image URL are sent unchanged because neither was touched; the label
        // stays C11.
        assertTrue(body, body.contains("\"id\":\"S1\"") && body.contains("\"name\":\"新空间\"") && body.contains("\"access\":\"2\"")
                && body.contains("\"mediaType\":1") && body.contains("\"searchLabelIds\":[\"C11\"]")
                && body.contains("\"imageUrl\":\"https://file.service.example/old.png\""));
        Stand.awaitToast("修改成功");
        // An edit returns result code 3, where a new space returns 2.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCoachSchedulesASalonForAClientFromTheChat() {
        // The answer nests the new id as data.sharon.info.id, and the screen hands that answer
        // back to its caller.
        backend.answer("origin/label/coach_sharon", SHARON_LABELS).answer("sharon/v2/add_from_chat",
                "{\"code\":0,\"message\":\"\",\"data\":{\"sharon\":{\"info\":{\"id\":\"S5\"},\"liveTime\":\"\"}}}");
        // ChatContentActivity's salon button for a customer
        Intent intent = new Intent(app(), ReleaseOnlineShalonActivity.class).putExtra("release_online_shalon_flag", 10001)
                .putExtra("chat", "chat").putExtra("chat_type", "sharon").putExtra("customerId", "U3");
        // The chat extras and customerId U3 make the release go to sharon/v2/add_from_chat, not
        // sharon/newSharon.
        ReleaseOnlineShalonActivity screen = open(ReleaseOnlineShalonActivity.class, intent);
        // the access default (private) comes with the space labels' answer
        Stand.await(() -> screen.getSharonReleaseLabelsResponse != null && screen.findViewById(R.id.private_btn).isSelected());
        // Tapping online_interview takes its text as the name; the body must carry exactly that
        // text.
        click(screen, R.id.online_interview); // the suggested name
        click(screen, R.id.classify_layout);
        // Confirming with the wheels untouched keeps the first child, so the body names C11.
        confirm();
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, 1);
        click(screen, R.id.timer_layout);
        pickTime(when);
        click(screen, R.id.select_btn);
        click(screen, R.id.release_btn);

        String body = Stand.awaitRequest("sharon/v2/add_from_chat").body;
        // Private access is sent as "3", and a chat space is marked as not for the public good.
        assertTrue(body, body.contains("\"customerId\":\"U3\"") && body.contains("\"access\":\"3\"")
                && body.contains("\"name\":\"" + text(screen, R.id.online_interview) + "\"")
                && body.contains("\"searchLabelIds\":[\"C11\"]") && body.contains("\"publicBenefit\":false"));
        Stand.await(screen::isFinishing);
        assertEquals(2, shadowOf(screen).getResultCode());
        // The caller gets the whole answer as a string extra, so the new id S5 must appear inside
        // it.
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("releaseChatSharonResponse").contains("S5"));
        // Unlike a new space from the studio, a chat space opens no next screen; it only returns.
        assertNull(nextStarted(screen));
    }

    @Test
    public void theSalonFormIsCheckedBeforeItIsSent() {
        backend.answer("origin/label/coach_sharon", SHARON_LABELS);
        Intent intent = new Intent(app(), ReleaseOnlineShalonActivity.class).putExtra("release_online_shalon_flag", 10002);
        ReleaseOnlineShalonActivity screen = open(ReleaseOnlineShalonActivity.class, intent);
        Stand.await(() -> screen.getSharonReleaseLabelsResponse != null);
        // the calendar is asked for on opening; a refusal is told
        assertTrue(shadowOf(screen).getLastRequestedPermission().requestedPermissions[0].contains("CALENDAR"));
        // The refusal is delivered straight to the screen's callback with request code 1, and the
        // screen must answer it with a toast.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未授权，日历功能无法正常使用", Stand.toast());

        // 发布 stays disabled until the name, the category and the time are all there
        click(screen, R.id.select_btn);
        // Release is checked after each step; it must stay disabled until name, category and time
        // are all set.
        View send = screen.findViewById(R.id.release_btn);
        assertFalse(send.isEnabled());
        ((EditText) screen.findViewById(R.id.shalon_name)).setText("周末沙龙");
        assertFalse(send.isEnabled());
        click(screen, R.id.classify_layout);
        confirm();
        assertFalse(send.isEnabled());
        click(screen, R.id.timer_layout);
        // Confirming untouched wheels gives the current time, which is already past; the screen
        // toasts and leaves the time empty.
        confirm(); // now, already past
        assertEquals("直播时间需要大于当前时间", Stand.toast());
        assertEquals("", text(screen, R.id.time_et));
        assertFalse(send.isEnabled());
        Stand.awaitQuietly(100);
        assertNull(backend.last("sharon/newSharon"));

        // a salon that has started keeps its time and type
        backend.answer("sharon/S1/info", SHARON_S1.replace("\"status\":1", "\"status\":2"));
        // The same edit path as before, now on a space that has started.
        Intent edit = new Intent(app(), ReleaseOnlineShalonActivity.class).putExtra("type", "modify").putExtra("sharon_id", "S1");
        ReleaseOnlineShalonActivity started = open(ReleaseOnlineShalonActivity.class, edit);
        Stand.await(() -> "旧空间".equals(text(started, R.id.shalon_name)));
        click(started, R.id.timer_layout);
        // A started space refuses a new time with a toast, and refuses a new type; voice_btn stays
        // selected from mediaType 2.
        assertEquals("直播时间只能在未开始直播之前修改!", Stand.toast());
        click(started, R.id.video_tv);
        assertEquals("直播类型只能在未开始直播之前修改!", Stand.toast());
        assertTrue(started.findViewById(R.id.voice_btn).isSelected());
    }

    // ---- publish / edit a cloud square ----

    private static final String PAY_INFO = "{\"code\":0,\"data\":{\"coinType\":1,\"money\":30,\"title\":\"创建云广场\","
            + "\"userCoin\":0,\"userBalance\":50}}";
    /**
     * Two labels; the test ticks the second, Q2, whose id the body must carry.
     */
    private static final String SQUARE_LABELS = "{\"code\":0,\"data\":[{\"id\":\"Q1\",\"name\":\"成长\"},{\"id\":\"Q2\",\"name\":\"亲子\"}]}";

    @Test
    public void aSquareIsPaidForWithTheBalanceAndCreated() {
        // The pay info asks 30 against a balance of 50, so the checkout can pay from the balance
        // alone.
        backend.answer("square/label/list", SQUARE_LABELS).answer("file/qiNiuUploadToken", TOKEN)
                .answer("square/pay_info", PAY_INFO)
                .answer("square/add_from_android", "{\"code\":0,\"data\":{\"paySuccess\":true,\"objectId\":\"Q9\",\"payType\":1}}");
        // CloudGround's release_demand_btn
        ReleaseSquareActivity screen = open(ReleaseSquareActivity.class, new Intent());
        TextView release = screen.findViewById(R.id.release_btn);
        // The button text is built from money 30, written as 30.0. It is awaited together with the
        // token and both labels, since each comes from its own request.
        Stand.await(() -> release.getText().toString().equals("立即支付30.0教练币") && "upload-token".equals(screen.qiniu_token)
                && screen.labelList.size() == 2);

        ((EditText) screen.findViewById(R.id.shalon_name)).setText("亲子广场");
        click(screen, R.id.classify_et);
        // Categories are chosen in a dialog: tick one, then confirm with its sure button.
        tapText(latestDialog(), "亲子");
        Stand.tap(latestDialog().findViewById(R.id.sure));
        assertEquals("亲子", text(screen, R.id.classify_et));
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, 1);
        click(screen, R.id.start_time);
        pickTime(when);
        pick(screen, R.id.cover_img, "square.png");
        click(screen, R.id.select_btn);
        assertTrue(release.isEnabled());
        click(screen, R.id.release_btn);

        // A new square is not sent from this screen; release opens the checkout with type "square"
        // instead.
        Intent pay = awaitStarted(screen, CoachCoinActivity.class);
        assertEquals("square", pay.getStringExtra("type"));
        CoachCoinActivity checkout = open(CoachCoinActivity.class, pay);
        Stand.await(() -> "创建云广场".equals(text(checkout, R.id.title)));
        // The checkout shows the price, 30, and its effect on the balance, 50 - 30, as -30.00.
        assertEquals("30", text(checkout, R.id.coach_icon)); // paid from the balance of 50
        assertEquals("-30.00", text(checkout, R.id.my_coach_icon));
        click(checkout, R.id.pay_btn);
        String body = Stand.awaitRequest("square/add_from_android").body;
        // The square is created by the checkout's request, with payType "1", money "0" and role 1.
        assertTrue(body, body.contains("\"name\":\"亲子广场\"") && body.contains("\"labelIds\":[\"Q2\"]") && body.contains("\"role\":1")
                && body.contains("\"payType\":\"1\"") && body.contains("\"money\":\"0\"")
                && body.matches(".*\"imageUrl\":\"" + UPLOADED + "\".*"));
        // The result screen gets type "1" and new_type "square"; the new id Q9 is stored in
        // SpManager.
        Intent result = awaitStarted(checkout, PayResultActivity.class);
        assertEquals("1", result.getStringExtra("type"));
        assertEquals("square", result.getStringExtra("new_type"));
        // The release screen finishes because the checkout tells it to, not by itself.
        assertEquals("Q9", SpManager.getInstence().getUserInfoSquare());
        assertTrue(screen.isFinishing()); // told by the checkout
    }

    @Test
    public void aSquareIsEditedWithoutPaying() {
        // An existing square: label Q1, role 3 and an old image URL, all of which must survive the
        // edit.
        backend.answer("square/label/list", SQUARE_LABELS).answer("square/info_modify", "{\"code\":0,\"data\":{\"appointStatus\":1,"
                + "\"sharon\":{\"name\":\"旧广场\",\"labelIds\":[\"Q1\"],\"liveTime\":\"2030-01-02 10:00\",\"introduction\":\"\","
                + "\"imageUrl\":\"https://file.service.example/q.png\",\"showGenre\":false,\"role\":3,\"price\":0,\"coinType\":1}}}");
        // CoachStudioV2Adapter's edit button for a square
        ReleaseSquareActivity screen = open(ReleaseSquareActivity.class, new Intent().putExtra("sharon_id", "Q5"));
        // A sharon_id extra makes this an edit. The info is asked for with id=Q5 and the button
        // reads 保存 instead of a price.
        Stand.await(() -> "旧广场".equals(text(screen, R.id.shalon_name)) && "成长".equals(text(screen, R.id.classify_et)));
        assertEquals("保存", text(screen, R.id.release_btn));
        assertEquals("id=Q5", backend.last("square/info_modify").query);
        ((EditText) screen.findViewById(R.id.shalon_name)).setText("新广场");
        click(screen, R.id.release_btn);
        // An edit goes straight to square/modify with the old role and image, and opens no
        // checkout.
        String body = Stand.awaitRequest("square/modify").body;
        assertTrue(body, body.contains("\"id\":\"Q5\"") && body.contains("\"name\":\"新广场\"") && body.contains("\"role\":3")
                && body.contains("\"imageUrl\":\"https://file.service.example/q.png\""));
        Stand.awaitToast("修改成功");
        assertTrue(screen.isFinishing());
        assertNull(nextStarted(screen));
    }

    @Test
    public void theSquareFormIsCheckedBeforeCheckout() {
        backend.answer("square/label/list", SQUARE_LABELS).answer("square/pay_info", PAY_INFO);
        ReleaseSquareActivity screen = open(ReleaseSquareActivity.class, new Intent());
        Stand.await(() -> screen.labelList.size() == 2);
        // 发布 stays disabled until the name, the category and the time are all there
        click(screen, R.id.select_btn);
        View send = screen.findViewById(R.id.release_btn);
        assertFalse(send.isEnabled());
        ((EditText) screen.findViewById(R.id.shalon_name)).setText("亲子广场");
        assertFalse(send.isEnabled());
        click(screen, R.id.classify_et);
        // Toasts are reset, so the next read is the toast from tapping sure with nothing ticked.
        ShadowToast.reset();
        Stand.tap(latestDialog().findViewById(R.id.sure)); // nothing ticked
        assertEquals("请选择分类", Stand.toast());
        tapText(latestDialog(), "成长");
        Stand.tap(latestDialog().findViewById(R.id.sure));
        assertFalse(send.isEnabled());
        click(screen, R.id.start_time);
        // As with salons, untouched wheels mean now, which is rejected; start_time stays empty and
        // release stays disabled.
        confirm(); // now, already past
        assertEquals("直播时间应该大于当前时间", Stand.toast());
        assertEquals("", text(screen, R.id.start_time));
        assertFalse(send.isEnabled());
        // No checkout was started by any of the failed attempts.
        assertNull(nextStarted(screen));
    }

    // ---- post to the ground ----

    @Test
    public void aPostWithTextAndPhotosGoesToTheGround() {
        backend.answer("file/qiNiuUploadToken", TOKEN);
        // CloudGround's release_btn
        ReleaseGroundActivity screen = open(ReleaseGroundActivity.class, new Intent());
        // The post needs the upload token before photos can be sent.
        Stand.await(() -> "upload-token".equals(screen.qiniu_token));
        ((EditText) screen.findViewById(R.id.content)).setText("  今天的练习  ");
        // The footer view is the add-photo slot; both photos are picked in one answer.
        pick(screen, screen.footer, "a.png", "b.png");
        assertEquals(2, screen.list.size());
        // The listener is registered just before release and unregistered just after, so it hears
        // only this release's events.
        FeedListener feed = new FeedListener();
        EventBus.getDefault().register(feed);
        click(screen, R.id.release_btn);
        String body = Stand.awaitRequest("square_dynamic/add").body;
        // The content is sent trimmed of the spaces around it, and both photos are sent as
        // uploaded URLs.
        assertTrue(body, body.matches("\\{.*\"content\":\"今天的练习\".*") && body.matches(".*\"resources\":\\[\"" + UPLOADED
                + "\",\"" + UPLOADED + "\"].*"));
        Stand.awaitToast("发布成功");
        assertTrue(screen.isFinishing());
        EventBus.getDefault().unregister(feed);
        // The event code checked is the one the ground feeds listen for.
        assertTrue(feed.codes.contains(65293)); // the feeds reload
    }

    /** Hears what the ground feeds hear. */
    public static class FeedListener {
        /**
         * Every event code heard, in order of arrival.
         */
        final List<Integer> codes = new ArrayList<>();

        /**
         * EventBus calls only public subscriber methods, so both the class and the method are
         * public.
         */
        @org.greenrobot.eventbus.Subscribe
        public void onEvent(BaseEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void theGroundPostIsCheckedAndHoldsAtMostNinePhotos() {
        backend.answer("file/qiNiuUploadToken", TOKEN);
        ReleaseGroundActivity screen = open(ReleaseGroundActivity.class, new Intent());
        Stand.await(() -> "upload-token".equals(screen.qiniu_token));
        ((EditText) screen.findViewById(R.id.content)).setText("   ");
        // Text of spaces only counts as no text.
        assertFalse(screen.findViewById(R.id.release_btn).isEnabled()); // 发布 waits for a text or a photo
        // Ten photos are offered, but the list keeps nine, toasts the limit and hides the footer
        // slot.
        pick(screen, screen.footer, "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png", "10.png");
        assertEquals(9, screen.list.size());
        assertEquals("最多上传9张图片", Stand.toast());
        assertEquals(View.GONE, screen.footer.getVisibility());
        // one removed: the add button is back, and a photo that cannot be read is not uploaded
        Stand.tap(Stand.row(screen.img_rv, 0).findViewById(R.id.delete_qualification_certificate_two_btn));
        // Removing a row brings the footer slot back.
        Stand.await(() -> screen.footer.getVisibility() == View.VISIBLE);
        // A photo that cannot be read is refused with a toast and is not added, so the list stays
        // at eight.
        pickMissing(screen, screen.footer);
        assertEquals("上传图片失败", Stand.toast());
        assertEquals(8, screen.list.size());
        Stand.awaitQuietly(100);
        // The failed photo and the missing release leave no post request.
        assertNull(backend.last("square_dynamic/add"));
    }

    // ---- post a demand ----

    private static final String COACH_LABELS = "{\"code\":0,\"data\":[{\"id\":\"D1\",\"name\":\"职业\"},{\"id\":\"D2\",\"name\":\"情感\"},"
            + "{\"id\":\"D3\",\"name\":\"家庭\"},{\"id\":\"D4\",\"name\":\"健康\"}]}";

    @Test
    public void aDemandIsPostedWithItsCategories() {
        backend.answer("coach/allLabels", COACH_LABELS);
        // LookingForCoach's release_demand_btn
        ReleaseDemandActivity screen = open(ReleaseDemandActivity.class, new Intent());
        // All four labels are asked for with level=0.
        Stand.await(() -> screen.data.size() == 4);
        assertEquals("level=0", backend.last("coach/allLabels").query);
        ((EditText) screen.findViewById(R.id.content)).setText("想找一位职业教练");
        // The add button opens a popup; it is found through the view classify_list it holds.
        click(screen, R.id.add);
        View popup = inPopup(screen, R.id.classify_list);
        tapText(popup, "职业");
        tapText(popup, "家庭");
        Stand.tap(popup.findViewById(R.id.sure));
        Stand.await(() -> withText(screen.findViewById(R.id.list), "家庭") != null);
        // The hint hides once a category is chosen.
        assertEquals(View.GONE, screen.findViewById(R.id.hit).getVisibility());
        click(screen, R.id.release_btn);
        String body = Stand.awaitRequest("coach/add/newRequest").body;
        // The labels are sent in the order they were ticked.
        assertTrue(body, body.contains("\"content\":\"想找一位职业教练\"") && body.contains("\"labels\":[\"D1\",\"D3\"]"));
        Stand.awaitToast("发布成功");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDemandIsCheckedBeforeItIsPosted() {
        backend.answer("coach/allLabels", COACH_LABELS);
        ReleaseDemandActivity screen = open(ReleaseDemandActivity.class, new Intent());
        Stand.await(() -> screen.data.size() == 4);
        // Content is checked before categories.
        assertEquals("请输入需求内容", release(screen));
        ((EditText) screen.findViewById(R.id.content)).setText("想找一位教练");
        assertEquals("请选择需求的分类", release(screen));
        click(screen, R.id.add);
        View popup = inPopup(screen, R.id.classify_list);
        // Sure with nothing ticked toasts and keeps the popup open.
        Stand.tap(popup.findViewById(R.id.sure));
        assertEquals("请选择分类", Stand.toast());
        tapText(popup, "职业");
        tapText(popup, "情感");
        tapText(popup, "家庭");
        tapText(popup, "健康");
        // The fourth tick is refused, so three categories reach the list and 健康 is not among them.
        assertEquals("分类不能超过3个", Stand.toast());
        Stand.tap(popup.findViewById(R.id.sure));
        Stand.await(() -> withText(screen.findViewById(R.id.list), "情感") != null);
        assertNull(withText(screen.findViewById(R.id.list), "健康"));
        // a chosen category can be taken off again
        View chip = withText(screen.findViewById(R.id.list), "情感");
        // The delete button sits beside the chip's text, inside the same parent.
        Stand.tap(((View) chip.getParent()).findViewById(R.id.delete_btn));
        Stand.await(() -> withText(screen.findViewById(R.id.list), "情感") == null);

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 1000; i++) {
            longText.append('字');
        }
        ((EditText) screen.findViewById(R.id.content)).setText(longText);
        // A text of 1000 characters is enough to raise the length toast.
        assertEquals("需求的内容不能超过1000字", Stand.toast());
        Stand.awaitQuietly(100);
        assertNull(backend.last("coach/add/newRequest"));
    }

    // ---- apply for a welfare session ----

    private static final String WELFARE_LABELS = "{\"code\":0,\"data\":[{\"id\":\"W1\",\"name\":\"青少年\"},{\"id\":\"W2\",\"name\":\"长者\"}]}";

    /**
     * auditStatus is the only part that varies between the two tests. The count of 12 lets the up
     * button be checked as 13, and the email has spaces around it so the copy can be checked
     * trimmed.
     */
    private static String welfareInfo(int auditStatus) {
        return "{\"code\":0,\"data\":{\"labelIds\":[],\"num\":\"12\",\"promptMsg\":\"<p>说明</p>\",\"auditStatus\":" + auditStatus + ","
                + "\"auth\":{\"email\":\" gy@service.example \",\"title\":\"认证\",\"fileName\":\"证明.pdf\",\"suchAs\":\"如\"},"
                + "\"coach\":{\"user\":{\"info\":{\"name\":\"老王\",\"imageUrl\":\"\"},\"attach\":{\"levelList\":[{\"name\":\"一级\"}]}},"
                + "\"coach\":{\"labels\":[\"职场\"],\"price\":\"0\"}}}}";
    }

    @Test
    public void aCoachAppliesForWelfareWithAnOnlineSpace() {
        backend.answer("public_benefit/labels", WELFARE_LABELS).answer("public_benefit/apply/info", welfareInfo(3))
                .answer("public_benefit/sharons", "{\"code\":0,\"data\":{\"items\":[{\"liveTime\":\"2030-01-02 10:00\","
                        + "\"info\":{\"id\":\"S7\",\"name\":\"公益沙龙\",\"imageUrl\":\"\"}}]}}");
        // LookingForCoach's release_benefit_btn
        ReleaseWelfareActivity screen = open(ReleaseWelfareActivity.class, new Intent());
        // The coach's name comes with the apply info, so it marks the form as loaded.
        Stand.await(() -> "老王".equals(text(screen, R.id.name)));
        // A price of "0" is shown as 免费.
        assertEquals("免费", text(screen, R.id.money_tv));
        tapText(screen.findViewById(R.id.tab_list), "长者");
        click(screen, R.id.welfare_count_up);
        // One tap on the up button raises the count from 12 to 13.
        assertEquals("13", text(screen, R.id.welfare_count));
        // select_one is the online-space way; it must be chosen before add_sharon_layout leads to
        // the list.
        click(screen, R.id.select_one);
        click(screen, R.id.add_sharon_layout);

        Intent intent = awaitStarted(screen, SelectSharonListActivity.class);
        SelectSharonListActivity list = open(SelectSharonListActivity.class, intent);
        Stand.await(() -> withText(list.findViewById(R.id.sharon_list), "公益沙龙") != null);
        // Parameter order is not fixed, so the query is sorted before comparing: an empty key,
        // page 1 and pageSize 10.
        assertEquals("key=&page=1&pageSize=10", sorted(backend.last("public_benefit/sharons").query));
        tapText(list.findViewById(R.id.sharon_list), "公益沙龙");
        // right_btn confirms the chosen space and finishes the list; the chosen name reaches the
        // form without any result being delivered by the test.
        click(list, R.id.right_btn);
        assertTrue(list.isFinishing());
        assertEquals("公益沙龙", text(screen, R.id.sharon_name));

        click(screen, R.id.join_welfare_btn);
        String body = Stand.awaitRequest("public_benefit/apply/join").body;
        // The body carries the ticked board W2, the count 13 and the chosen space S7.
        assertTrue(body, body.contains("\"labelIds\":[\"W2\"]") && body.contains("\"num\":\"13\"")
                && body.contains("\"chosenSharon\":{\"id\":\"S7\"}"));
        Stand.awaitToast("申请成功");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theWelfareApplicationIsChecked() {
        // An earlier application is audit status 1.
        backend.answer("public_benefit/labels", WELFARE_LABELS).answer("public_benefit/apply/info", welfareInfo(1));
        // BenefitResultActivity's button, after an earlier application
        ReleaseWelfareActivity screen = open(ReleaseWelfareActivity.class, new Intent());
        Stand.await(() -> "老王".equals(text(screen, R.id.name)));
        click(screen, R.id.join_welfare_btn);
        // The board is checked before the space.
        assertEquals("请选择云公益版块", Stand.toast());
        tapText(screen.findViewById(R.id.tab_list), "青少年");
        click(screen, R.id.select_one);
        click(screen, R.id.join_welfare_btn);
        assertEquals("请选择在线空间", Stand.toast());
        Stand.awaitQuietly(100);
        assertNull(backend.last("public_benefit/apply/join"));
        click(screen, R.id.email_copy);
        assertEquals("已复制到剪切板", Stand.toast());
        // The address is copied without the spaces around it.
        assertEquals("gy@service.example", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // by e-mail instead: sent without a space, then the notice dialog closes the screen
        click(screen, R.id.select_two);
        // select_two sends the application with no chosen space; a notice dialog then has to be
        // confirmed before the screen closes.
        click(screen, R.id.join_welfare_btn);
        assertFalse(Stand.awaitRequest("public_benefit/apply/join").body.contains("chosenSharon\":{"));
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        assertTrue(screen.isFinishing());
    }

    // ---- book a gym slot (no caller in the app; opened with its extras) ----

    @Test
    public void aGymSlotIsBookedInTheOfferedWindow() {
        backend.answer("sharon/appointment/schedule/appoint", "{\"code\":0,\"data\":\"G1\"}");
        Calendar start = Calendar.getInstance();
        // The offered window starts tomorrow and runs two hours; both ends go to the screen as
        // formatted strings.
        start.add(Calendar.DATE, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Intent intent = new Intent(app(), ReleaseOnlineGymActivity.class)
                .putExtra("start_time", format.format(start.getTime())).putExtra("end_time", format.format(end.getTime()));
        ReleaseOnlineGymActivity screen = open(ReleaseOnlineGymActivity.class, intent);
        // online_live_tv sets the name, which the body must carry as shown.
        click(screen, R.id.online_live_tv);
        click(screen, R.id.start_time);
        Calendar when = (Calendar) start.clone();
        // The live time is half an hour into the window.
        when.add(Calendar.MINUTE, 30);
        pickTime(when);
        // voice_btn selects media type 2.
        click(screen, R.id.voice_btn);
        click(screen, R.id.select_btn);
        assertTrue(screen.findViewById(R.id.release_btn).isEnabled());
        click(screen, R.id.release_btn);

        String body = Stand.awaitRequest("sharon/appointment/schedule/appoint").body;
        assertTrue(body, body.contains("\"name\":\"" + text(screen, R.id.online_live_tv) + "\"")
                && body.contains("\"appointStartAt\":\"" + format.format(start.getTime()) + "\"")
                && body.contains("\"appointEndAt\":\"" + format.format(end.getTime()) + "\"")
                && body.contains("\"liveTime\":\"" + format.format(when.getTime()) + "\"") && body.contains("\"mediaType\":2"));
        // A booking opens MainActivity with the gym extra and stores the new id G1 in SpManager.
        Intent next = awaitStarted(screen, MainActivity.class);
        assertEquals("gym", next.getStringExtra("gym"));
        assertEquals("G1", SpManager.getInstence().getUserInfoSharonDetails());
    }

    @Test
    public void aBookedGymSlotIsEditedAndTheFormIsChecked() {
        backend.answer("sharon/S1/info", SHARON_S1);
        // sharon_id alone turns the gym screen into an edit of S1.
        ReleaseOnlineGymActivity screen = open(ReleaseOnlineGymActivity.class, new Intent().putExtra("sharon_id", "S1"));
        EditText name = screen.findViewById(R.id.shalon_name);
        Stand.await(() -> "旧空间".equals(name.getText().toString()));
        assertEquals("编辑我的在线空间", text(screen, R.id.title));
        name.setText("");
        assertFalse(screen.findViewById(R.id.release_btn).isEnabled()); // 发布 waits for a name
        name.setText("改过的空间");
        click(screen, R.id.release_btn);
        String body = Stand.awaitRequest("sharon/modifySharon").body;
        // The edit keeps S1's live time, label and media type; the label is sent as labelIds here,
        // not searchLabelIds.
        assertTrue(body, body.contains("\"id\":\"S1\"") && body.contains("\"name\":\"改过的空间\"")
                && body.contains("\"liveTime\":\"2030-01-02 10:00\"") && body.contains("\"labelIds\":[\"C11\"]")
                && body.contains("\"mediaType\":2"));
        Stand.awaitToast("修改成功");
        assertTrue(screen.isFinishing());

        // a new booking needs its start time
        Intent intent = new Intent(app(), ReleaseOnlineGymActivity.class)
                .putExtra("start_time", "2030-01-02 09:00").putExtra("end_time", "2030-01-02 18:00");
        // A new booking with its window but no start time picked.
        ReleaseOnlineGymActivity booking = open(ReleaseOnlineGymActivity.class, intent);
        ((EditText) booking.findViewById(R.id.shalon_name)).setText("新预约");
        click(booking, R.id.select_btn);
        // Without a start time, release stays disabled even after the name and select_btn.
        assertFalse(booking.findViewById(R.id.release_btn).isEnabled());
        Stand.awaitQuietly(100);
        assertNull(backend.last("sharon/appointment/schedule/appoint"));
    }

    // ---- helpers ----

    static Application app() {
        // The Robolectric application, used for intents, the cache directory, permissions and the
        // clipboard.
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through its opening lifecycle.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen this one started, passing over the system's permission prompts; null if none. */
    static Intent nextStarted(Activity activity) {
        // Each call takes the next intent off the queue, so passed-over permission prompts are
        // consumed, and so is the intent returned.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The next screen this one started for a result, once it has; the system's permission prompts passed over. */
    static ShadowActivity.IntentForResult awaitForResult(Activity activity) {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Stand.await(() -> {
            // The queue is drained while the current item is missing or is a permission prompt. An
            // empty queue returns false so await tries again, and a prompt already taken is not
            // rechecked.
            while (next[0] == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].intent.getAction())) {
                next[0] = shadowOf(activity).getNextStartedActivityForResult();
                if (next[0] == null) {
                    return false;
                }
            }
            return true;
        });
        return next[0];
    }

    /** Taps the release button and answers the toast it shows. */
    static String release(Activity activity) {
        // Toasts are reset, so the result is the toast of this tap only.
        ShadowToast.reset();
        click(activity, R.id.release_btn);
        return Stand.toast();
    }

    /** Taps the view showing this text, once it shows, at the nearest part of it that listens for taps. */
    static void tapText(View root, String text) {
        Stand.await(() -> withText(root, text) != null);
        View view = withText(root, text);
        // The climb stops at the first view with a click listener, or at the window root, whose
        // parent is not a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Stand.tap(view);
    }

    /** The latest dialog's window, once it shows. */
    static View latestDialog() {
        // The decor view is returned, so findViewById searches the dialog's whole window.
        Stand.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The root of the newest popup window holding this view, once it shows. */
    static View inPopup(Activity activity, int id) {
        // The holding view is looked up again after the wait, and its root is the popup window.
        Stand.await(() -> popupHolding(activity, id) != null);
        return popupHolding(activity, id).getRootView();
    }

    private static View popupHolding(Activity activity, int id) {
        // The shadow window manager lists the screen's windows with the newest last, so the search
        // runs backwards and finds the newest popup first.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        // Pickers are collected depth-first in layout order, which is the order the wheel indexes
        // refer to.
        collect(latestDialog(), wheels);
        return wheels;
    }

    private static void collect(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    static NumberPicker wheel(int index) {
        return wheels().get(index);
    }

    /** Turns the open picker's wheels (year, month, day, hour, minute) to this time and confirms. */
    static void pickTime(Calendar when) {
        List<NumberPicker> wheels = wheels();
        // Calendar months count from 0, so one is added to match the month wheel.
        int[] values = {when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1, when.get(Calendar.DAY_OF_MONTH),
                when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)};
        NumberPicker last = null;
        int before = 0;
        for (int i = 0; i < values.length; i++) {
            last = wheels.get(i);
            before = last.getValue();
            // The range is widened before setValue, because NumberPicker keeps a value within its
            // range; a year past the wheel's maximum would otherwise not be set.
            last.setMaxValue(Math.max(last.getMaxValue(), values[i]));
            last.setMinValue(Math.min(last.getMinValue(), values[i]));
            last.setValue(values[i]);
        }
        // the wheel the user turned tells its listener, as a fling would
        try {
            // setValue does not notify the change listener, so the listener of the last wheel, the
            // minute, is read from its private field and called once, after all wheels are set,
            // with its old and new values.
            Field field = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            field.setAccessible(true);
            ((NumberPicker.OnValueChangeListener) field.get(last)).onValueChange(last, before, last.getValue());
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion.
            throw new AssertionError(e);
        }
        confirm();
    }

    /** Taps 确定 on the open picker. */
    static void confirm() {
        // Confirms by the button's text 确定 in the latest dialog.
        tapText(latestDialog(), "确定");
    }

    static File photo(String name) {
        // The file goes in the cache directory under this name and is overwritten if present; its
        // few bytes are all the screens read.
        File file = new File(app().getCacheDir(), name);
        try {
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    private static void grantPictures() {
        // These three permissions are granted before every picker open.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picker ignores an open within 600 ms of the last one, or of boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the view that opens the photo picker and hands back these photos as the picker's result. */
    static void pick(Activity activity, int id, String... names) {
        // Looks the opener up by id and picks through the View overload.
        pick(activity, activity.findViewById(id), names);
    }

    static void pick(Activity activity, View opener, String... names) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Each name is written as a file first, so the picker result points at real files.
        for (String name : names) {
            picked.add(media(photo(name).getPath()));
        }
        answerPicker(activity, opener, picked);
    }

    /** A photo the picker listed that is gone when it is read. */
    static void pickMissing(Activity activity, View opener) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // gone.png is never written by these helpers, so it is absent when the screen reads it.
        picked.add(media(new File(app().getCacheDir(), "gone.png").getPath()));
        answerPicker(activity, opener, picked);
    }

    private static LocalMedia media(String path) {
        LocalMedia media = LocalMedia.create();
        // Both path and real path are set, so either one read by the screen leads to the file.
        media.setPath(path);
        media.setRealPath(path);
        return media;
    }

    private static void answerPicker(Activity activity, View opener, ArrayList<LocalMedia> picked) {
        // Permissions are granted and the clock moved on before the tap, so the picker opens at
        // all.
        grantPictures();
        Stand.tap(opener);
        // The picker's request is answered with its own result format, built from the media list.
        shadowOf(activity).receiveResult(awaitForResult(activity).intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static ContentValues calendarEvent(Activity activity) {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            // Matches by prefix, so an events URI with an appended id or query still counts; the
            // first such insert is returned, or null while none exists.
            if (insert.getUri().toString().startsWith(CalendarContract.Events.CONTENT_URI.toString())) {
                return insert.getContentValues();
            }
        }
        return null;
    }

    private static String sorted(String query) {
        // Sorting the pairs makes the comparison independent of the order the screen built its
        // query in.
        String[] parts = query.split("&");
        java.util.Arrays.sort(parts);
        return String.join("&", parts);
    }
}
