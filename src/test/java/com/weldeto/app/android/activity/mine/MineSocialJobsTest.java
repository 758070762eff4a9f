/*
 * Robolectric tests that open the social screens reached from the mine tab and check both what
 * they show and the requests they send to the scripted Backend. These screens are the QR poster,
 * the follows and fans lists, bought content, translation records and the daily-plan settings.
 * setUp starts each test from a fresh process with an empty backend, a stored login and answers
 * for every request the mine tab makes as it opens. Each test adds answers for its own screen
 * before that screen asks for them, then waits on Stand helpers for the asynchronous answers. The
 * helpers mine() and openLoadedTwice() make sure no late answer lands after an assertion has
 * begun.
 */
package com.weldeto.app.android.activity.mine;

import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.follow;
import static com.weldeto.app.android.Stand.tap;
import static com.weldeto.app.android.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.TranslateActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DailyPlannedActivity;
import com.weldeto.app.android.activity.details.DailySettingActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.manager.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import backend.Backend;

/**
 * From the mine tab: my QR poster, follows and fans, bought content,
 * translation records and the daily-plan settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSocialJobsTest {
    /**
     * The user/detail answer for the logged-in coach; mine() returns only once this detail has
     * been stored in SpManager.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"isCoach\":true,\"id\":\"1001\",\"name\":\"张教练\",\"imageUrl\":\"\","
            + "\"signature\":\"\",\"followNum\":\"2\",\"fansNum\":\"1\",\"dynamicNum\":\"0\",\"remainCoins\":0.0,\"couponNum\":\"0\","
            + "\"certNum\":\"0\",\"sharonNum\":0,\"coachHour\":\"3\",\"attach\":{\"genreList\":[],\"levelList\":[]}}}";

    /**
     * A field initialiser, so each test instance takes the backend from Stand and setUp clears
     * whatever a previous test scripted or recorded.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // Order matters: the process is reset first, then the backend and toasts, so an earlier
        // test's requests or toast cannot satisfy this test's waits; the login must be stored
        // before any activity reads it.
        Stand.freshProcess();
        backend.clear();
        ShadowToast.reset();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"1001\",\"token\":\"t1001\",\"userName\":\"张教练\",\"isCoach\":true}");
        backend.answer("user/detail", DETAIL)
                .answer("user/info", "{\"code\":0,\"data\":{\"id\":\"1001\",\"name\":\"张教练\",\"email\":\"\",\"isVip\":false,\"role\":1}}")
                .answer("common/version/android", "{\"code\":0,\"data\":{\"androidVersion\":0}}")
                .answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":1,\"level\":1,\"name\":\"张教练\"}}")
                .answer("common/customer_service", "{\"code\":0,\"data\":\"\"}")
                .answer("user/v2/daily/main_list", "{\"code\":0,\"data\":{\"sharonList\":[],\"hasMore\":false}}")
                .answer("user/v2/daily/plan", "{\"code\":0,\"data\":[]}");
    }

    // ---- my QR poster ----

    @Test
    public void myPosterIsShownAndSaved() {
        // Scripted before the screen opens, because the poster is requested as the screen is
        // created and an unscripted path would get no data.
        backend.answer("poster/personal", "{\"code\":0,\"message\":\"\",\"data\":\"http://127.0.0.1:9/poster-1001.png\"}");
        MineTwoCodeActivity code = (MineTwoCodeActivity) follow(mine(), R.id.mine_code_btn);
        assertEquals("POST", Stand.awaitRequest("poster/personal").method);

        // Storage access is granted before saving, so the save proceeds instead of prompting as in
        // savingThePosterNeedsStorageAccess.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(code, R.id.save_btn);
        Stand.awaitToast("保存成功");
        // Counts .jpg files recursively under the parent of the app's external pictures directory,
        // so the saved image is found wherever below that it lands; count treats a missing
        // directory as zero.
        File album = new File(code.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getParentFile(), "");
        assertTrue(count(album, ".jpg") > 0);
    }

    @Test
    public void savingThePosterNeedsStorageAccess() {
        // A non-zero code with a message: the screen shows the message as a toast and has no
        // poster.
        backend.answer("poster/personal", "{\"code\":1,\"message\":\"海报生成中\"}");
        MineTwoCodeActivity code = Robolectric.buildActivity(MineTwoCodeActivity.class, new Intent()).setup().get();
        Stand.awaitToast("海报生成中");
        // No permission has been granted in this test, so saving shows the permission toast and
        // asks for WRITE_EXTERNAL_STORAGE first.
        click(code, R.id.save_btn);
        assertEquals("需要SD卡读写权限，请到【设置】【应用】打开", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(code).getLastRequestedPermission().requestedPermissions[0]);
    }

    // ---- follows and fans ----

    @Test
    public void iUnfollowSomeoneFromMyFollows() {
        // u1 is followed and a fan (mutual), u2 is followed only; the follow answer's data 0 is
        // the unfollowed state.
        backend.answer("user/followers/1001", "{\"code\":0,\"data\":{\"items\":["
                + user("u1", "李教练", true, true) + "," + user("u2", "陈同学", true, false) + "]}}")
                .answer("user/follow", "{\"code\":0,\"message\":\"\",\"data\":0}");
        // Waits for both page-1 answers, otherwise a late answer would bring back the row this
        // test removes.
        MineAttentionActivity follows = openLoadedTwice(mine(), R.id.attention_layout, MineAttentionActivity.class);
        RecyclerView list = follows.findViewById(R.id.list);
        Stand.await(() -> list.getChildCount() == 2);
        assertEquals("我的关注", follows.name.getText().toString());
        assertTrue(backend.last("user/followers/1001").query.contains("page=1"));
        // The mutual row shows fan_btn_pre and the followed-only row shows fan_btn, matching rows
        // 0 and 1 of eachRowsFollowButtonSaysWhereTheUserStands.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.fan_btn_pre).getVisibility()); // each other
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.fan_btn).getVisibility());

        // Unfollowing asks for confirmation first; only tvSure sends the request, after which the
        // row for u2 leaves the list (2 rows to 1).
        tap(list.getChildAt(1).findViewById(R.id.fan_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要取消关注吗？", text(confirm, R.id.prompt));
        tap(confirm.findViewById(R.id.tvSure));
        Stand.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(backend.last("user/follow").body.contains("\"userId\":\"u2\""));

        // After the removal row 0 is still u1, so opening it must start the profile screen with id
        // u1.
        tap(list.getChildAt(0).findViewById(R.id.parent));
        Intent profile = shadowOf(follows).getNextStartedActivity();
        assertEquals(MineCenterActivtity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u1", profile.getStringExtra("id"));
    }

    @Test
    public void iFollowAFanBackAndUnfollowAgain() {
        // A single fan f1 who is not followed, so the row starts with the follow-back button
        // fan_btn_pre2; the follow answer's data 1 is the followed state.
        backend.answer("user/fans/1001", "{\"code\":0,\"data\":{\"items\":[" + user("f1", "小王", false, true) + "]}}")
                .answer("user/follow", "{\"code\":0,\"message\":\"\",\"data\":1}");
        MineFansActivity fans = openLoadedTwice(mine(), R.id.fans_layout, MineFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.list);
        Stand.await(() -> list.getChildCount() == 1);
        assertEquals("我的粉丝", fans.name.getText().toString());
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fan_btn_pre2).getVisibility());

        // Following back turns the row mutual, which shows fan_btn_pre in place of fan_btn_pre2.
        tap(row.findViewById(R.id.fan_btn_pre2));
        Stand.await(() -> list.getChildAt(0).findViewById(R.id.fan_btn_pre).getVisibility() == View.VISIBLE);
        assertTrue(backend.last("user/follow").body.contains("\"userId\":\"f1\""));

        // Rescripted to data 0 so the next follow request reads as an unfollow.
        backend.answer("user/follow", "{\"code\":0,\"message\":\"\",\"data\":0}");
        // Request count before the cancelled attempt; awaitQuietly gives any stray request time to
        // arrive, so equal counts prove tvCancel sent nothing.
        long sent = follows();
        tap(list.getChildAt(0).findViewById(R.id.fan_btn_pre));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        Stand.awaitQuietly(100);
        assertEquals(sent, follows());
        tap(list.getChildAt(0).findViewById(R.id.fan_btn_pre));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        // Confirming the unfollow returns the row to the follow-back button, as f1 is still a fan.
        Stand.await(() -> list.getChildAt(0).findViewById(R.id.fan_btn_pre2).getVisibility() == View.VISIBLE);
        assertTrue(backend.last("user/follow").body.contains("\"userId\":\"f1\""));
    }

    @Test
    public void eachRowsFollowButtonSaysWhereTheUserStands() {
        // The four rows cover every pairing of isFollow and isFan; both lists get the same rows,
        // so the button must depend only on those flags and not on which list shows it.
        String rows = user("u1", "李教练", true, true) + "," + user("u2", "陈同学", true, false) + ","
                + user("u3", "小王", false, true) + "," + user("u4", "小张", false, false);
        backend.answer("user/followers/1001", "{\"code\":0,\"data\":{\"items\":[" + rows + "]}}")
                .answer("user/fans/1001", "{\"code\":0,\"data\":{\"items\":[" + rows + "]}}");
        // One mine tab opens both lists in turn, so each list screen is started from the same main
        // screen.
        MainActivity main = mine();
        RecyclerView follows = openLoadedTwice(main, R.id.attention_layout, MineAttentionActivity.class).findViewById(R.id.list);
        RecyclerView fans = openLoadedTwice(main, R.id.fans_layout, MineFansActivity.class).findViewById(R.id.list);
        for (RecyclerView list : new RecyclerView[] {follows, fans}) {
            assertEquals("互相关注", followButton(list, 0)); // followed and a fan
            assertEquals("已关注", followButton(list, 1)); // followed only
            assertEquals("回关", followButton(list, 2)); // a fan only
            assertEquals("关注", followButton(list, 3)); // neither
        }
    }

    @Test
    public void someoneElsesListsCarryTheirName() {
        // Another user's lists are fetched under that user's id (2001) rather than the logged-in
        // 1001.
        backend.answer("user/followers/2001", "{\"code\":0,\"data\":{\"items\":[]}}")
                .answer("user/fans/2001", "{\"code\":0,\"data\":{\"items\":[]}}");
        // The mine tab is opened first and its stored profile awaited before the list screens are
        // built straight from intents.
        mine();
        MineAttentionActivity follows = Robolectric.buildActivity(MineAttentionActivity.class,
                new Intent().putExtra("id", "2001").putExtra("name", "一位很长名字的教练朋友")).setup().get();
        // An 11-character name is cut to its first 8 characters plus "..." before the suffix; the
        // 3-character name below is kept whole.
        assertEquals("一位很长名字的教...的关注", follows.name.getText().toString());
        MineFansActivity fans = Robolectric.buildActivity(MineFansActivity.class,
                new Intent().putExtra("id", "2001").putExtra("name", "李教练")).setup().get();
        assertEquals("李教练的粉丝", fans.name.getText().toString());
        // Waits for both requests so they have been made under 2001 before the test ends.
        Stand.await(() -> backend.last("user/followers/2001") != null && backend.last("user/fans/2001") != null);
    }

    // ---- bought content ----

    @Test
    public void boughtSpacesAndCoursesOpenTheirDetails() {
        // One record b1 that every tab gets until rescripted; each tab lays the same record out
        // with its own row view, which the waits below tell apart.
        backend.answer("user/buy_record", "{\"code\":0,\"data\":{\"items\":[{\"coachName\":\"李教练\",\"imageUrl\":\"\",\"id\":\"b1\","
                + "\"name\":\"如何做职业转型\",\"price\":99.0,\"vipPrice\":69.0,\"coinType\":1,"
                + "\"tags\":[{\"id\":\"t1\",\"name\":\"职业发展\"}]}]}}");
        MineBuyContentActivity bought = (MineBuyContentActivity) follow(mine(), R.id.mine_buy_content_layout);
        RecyclerView list = bought.findViewById(R.id.list);
        // Waiting for the introduction view, not just a child, makes sure the first tab's layout
        // has been bound.
        Stand.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.introduction) != null);
        // The first tab asks with pageType=1 and its row opens the salon detail with sharon_id.
        assertTrue(backend.last("user/buy_record").query.contains("pageType=1"));
        assertEquals("如何做职业转型", text(list.getChildAt(0), R.id.introduction));
        tap(list.getChildAt(0).findViewById(R.id.parent));
        Intent sharon = shadowOf(bought).getNextStartedActivity();
        assertEquals(SharonDetailsActivity.class.getName(), sharon.getComponent().getClassName());
        assertEquals("b1", sharon.getStringExtra("sharon_id"));

        XTabLayout tabs = bought.findViewById(R.id.tabLayout);
        // Tab index 1 asks with pageType=2 and shows course rows with coach_name; an image tap
        // opens the course detail without a type extra.
        tabs.getTabAt(1).select();
        Stand.await(() -> backend.last("user/buy_record").query.contains("pageType=2") && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.coach_name) != null);
        tap(list.getChildAt(0).findViewById(R.id.img));
        Intent course = shadowOf(bought).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("b1", course.getStringExtra("courseId"));
        assertNull(course.getStringExtra("type"));

        // Rescripted with a new name before the third tab is chosen, so seeing that name proves
        // the third tab's own answer has landed.
        backend.answer("user/buy_record", "{\"code\":0,\"data\":{\"items\":[{\"coachName\":\"李教练\",\"imageUrl\":\"\",\"id\":\"b4\","
                + "\"name\":\"线下工作坊\",\"price\":99.0,\"vipPrice\":69.0,\"coinType\":1,\"tags\":[]}]}}");
        tabs.getTabAt(2).select();
        Stand.await(() -> Stand.withText(list, "线下工作坊") != null);
        // Tab index 2 maps to pageType=4, and its course opens with the type extra "offline".
        assertTrue(backend.last("user/buy_record").query.contains("pageType=4"));
        tap(Stand.row(list, 0).findViewById(R.id.img));
        Intent offline = shadowOf(bought).getNextStartedActivity();
        assertEquals("b4", offline.getStringExtra("courseId"));
        assertEquals("offline", offline.getStringExtra("type"));
    }

    // ---- translation records ----

    @Test
    public void translationRecordsAreListedAndTheNoticeOpensTheMainScreen() {
        // One record carrying amount and balance strings; the screen appends "h" to each.
        backend.answer("translate/records", "{\"code\":0,\"data\":{\"items\":[{\"title\":\"转写充值\",\"recordAt\":\"2026-12-01 10:00\","
                + "\"amount\":{\"amountHourStr\":\"+2.0\",\"amountHour\":2},\"balance\":{\"amountHourStr\":\"5.0\"}}]}}");
        LookRecordActivity records = Robolectric.buildActivity(LookRecordActivity.class, new Intent()).setup().get();
        RecyclerView list = records.findViewById(R.id.list);
        Stand.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.title) != null);
        // Accepts page and pageSize in either order, so only their values are pinned.
        assertTrue(backend.last("translate/records").query.matches("(page=1&pageSize=10|pageSize=10&page=1)"));
        View row = list.getChildAt(0);
        assertEquals("转写充值", text(row, R.id.title));
        assertEquals("+2.0h", text(row, R.id.amountHour));
        assertEquals("5.0h", text(row, R.id.balance_hour));

        // Creating TranslateActivity starts MainActivity on the application, so the started intent
        // is read from the application's shadow.
        Robolectric.buildActivity(TranslateActivity.class, new Intent()).setup();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // pos 2 selects the main screen's tab; the mask checks that both NEW_TASK and CLEAR_TASK
        // are set, whatever other flags are present.
        assertEquals(2, main.getIntExtra("pos", -1));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, main.getFlags() & flags);
    }

    // ---- daily-plan settings ----

    @Test
    public void theDailyPlanOpensOnTheChosenDayAndItsReminderIsSet() {
        // The day list and a stored setting whose isCanSaveCalendar is true, so the reminder
        // switch loads checked.
        backend.answer("user/v2/daily/list", "{\"code\":0,\"data\":[]}")
                .answer("common/v2/get_setting", "{\"code\":0,\"data\":{\"isCanSaveCalendar\":true}}");
        MainActivity main = mine();
        // Waiting here lets the mine tab's calendar settle on its day before the plan screen opens
        // from it.
        Stand.awaitRequest("user/v2/daily/main_list"); // the mine tab's calendar has chosen its day
        DailyPlannedActivity plan = (DailyPlannedActivity) follow(main, R.id.daily_details);
        Calendar today = Calendar.getInstance(); // the clock the calendars read
        // Built from the same clock as the calendars: month plus one because Calendar months start
        // at 0, and no leading zeros on month or day.
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        assertEquals("day=" + day, Stand.awaitRequest("user/v2/daily/list").query);

        // Calendar access is granted so turning the reminder off proceeds without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        DailySettingActivity settings = (DailySettingActivity) follow(plan, R.id.setting_btn);
        Switch toggle = settings.findViewById(R.id.switch1);
        Stand.await(toggle::isChecked); // the loaded setting, which the screen also sends back as it shows it
        tap(toggle);
        // Every recorded request is searched, not just the last, because the screen also sends a
        // set_setting with the loaded value as it shows it.
        Stand.await(() -> backend.requests().stream().anyMatch(request -> request.path.equals("common/v2/set_setting")
                && request.body.contains("\"canSaveCalendar\":false")));
    }

    @Test
    public void theReminderAsksForCalendarAccessFirst() {
        // The stored setting is off and no calendar permission is granted, so turning the switch
        // on must ask for access first.
        backend.answer("common/v2/get_setting", "{\"code\":0,\"data\":{\"isCanSaveCalendar\":false}}");
        DailySettingActivity settings = Robolectric.buildActivity(DailySettingActivity.class, new Intent()).setup().get();
        Stand.awaitRequest("common/v2/get_setting");
        Switch toggle = settings.findViewById(R.id.switch1);
        tap(toggle);
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        // awaitQuietly gives a request time to appear; none may be sent while access is still
        // pending.
        Stand.awaitQuietly(150);
        assertNull(backend.last("common/v2/set_setting"));
    }

    // ---- helpers ----

    private long follows() {
        // Counts every follow request recorded so far, so a test can compare counts before and
        // after an action.
        return backend.requests().stream().filter(r -> r.path.endsWith("user/follow")).count();
    }

    /** The text of the one follow button shown in this row. */
    private static String followButton(RecyclerView list, int position) {
        // Scrolls first so the row at position is laid out and can be found.
        list.scrollToPosition(position);
        View row = Stand.row(list, position);
        String shown = null;
        // Exactly one of these four buttons should be shown per row; a second shown button fails
        // the test, and none returns null.
        for (int id : new int[] {R.id.fan_btn, R.id.fan_btn_pre, R.id.fan_btn_pre1, R.id.fan_btn_pre2}) {
            if (row.findViewById(id).isShown()) {
                assertNull("two follow buttons shown", shown);
                shown = text(row, id);
            }
        }
        return shown;
    }

    /**
     * One list row as JSON; follow and fan become the isFollow and isFan booleans that choose the
     * row's button.
     */
    private static String user(String id, String name, boolean follow, boolean fan) {
        return "{\"userId\":\"" + id + "\",\"userName\":\"" + name + "\",\"date\":\"2026-12-01\",\"userImageUrl\":\"\","
                + "\"isFollow\":" + follow + ",\"isFan\":" + fan + "}";
    }

    /** The mine tab, as the main screen shows it with pos 3. */
    private static MainActivity mine() {
        // pos 3 opens the main screen on the mine tab; the wait ensures the profile detail it
        // fetches has been stored before a test opens anything from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", 3)).setup().get();
        Stand.await(() -> SpManager.getInstence().getUserInfoDetails() != null);
        return main;
    }

    /**
     * Opens the list screen this view of the mine tab starts, once both of its first-page answers are
     * shown: it asks for page 1 as it is made and again as it resumes, and a late answer would put back
     * a row the test has changed.
     */
    private static <T extends Activity> T openLoadedTwice(Activity mine, int id, Class<T> screen) {
        click(mine, id);
        // Only create() is run, so the observer below is registered before start and resume can
        // bring an answer in.
        ActivityController<T> controller = Robolectric.buildActivity(screen, Stand.awaitStarted(mine, screen)).create();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) controller.get().findViewById(R.id.list)).getAdapter();
        // An identity set counts each data list the adapter is given, so two answers with equal
        // rows still count as two.
        Set<List<?>> shown = Collections.newSetFromMap(new IdentityHashMap<>());
        shown.add(adapter.getData());
        // Each answer replaces the adapter's list and notifies onChanged, which records the new
        // list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(adapter.getData());
            }
        });
        // Finishes the lifecycle up to resumed, which makes the second page-1 request.
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        // Three lists are the one from creation plus one for each of the two answers.
        Stand.await(() -> shown.size() == 3); // the list it was made with, then each answer's
        return controller.get();
    }

    private static int count(File dir, String suffix) {
        int n = 0;
        // listFiles returns null for a missing path or a non-directory, which counts as zero.
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            n += f.isDirectory() ? count(f, suffix) : f.getName().endsWith(suffix) ? 1 : 0;
        }
        return n;
    }
}
