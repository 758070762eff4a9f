/*
 * Opens each search screen as a user does: the main activity on a given tab, a tap on that tab's
 * search control, then the screen built from the intent that was started. Tests then type keywords
 * and switch tabs, and check the query strings the screens send and the rows and detail screens
 * that follow. A request is matched by its path and by whole key=value pairs of its URL-decoded
 * query, taking the latest match. awaitQuery also calls Stand.awaitAnswers before a test reads the
 * list. Canned list answers are built with items, which wraps item JSON in the data.items shape.
 */
package com.weldeto.app.android.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.Backend;

/**
 * The three search screens, opened from the main tabs' search controls.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // Same start for every test: a new process, an empty backend, and user 7 logged in with
        // token t7.
        Stand.freshProcess();
        backend.clear();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
    }

    /** Shows the main tab at pos, taps its search control, and starts the screen it asked for. */
    private static <T extends Activity> T openFromTab(int pos, int control, Class<T> screen) {
        // The pos extra picks the tab: 0 is the circle, 1 is coaches and 2 is squares in these
        // tests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("pos", pos)).setup().get();
        Stand.click(main, control);
        // The screen is built from the intent main started, so it gets the extras main put there.
        return Robolectric.buildActivity(screen, Stand.awaitStarted(main, screen)).setup().get();
    }

    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.key_word)).setText(keyword);
        // Idling the main looper lets any callbacks posted by the text change run before the
        // search button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Stand.click(screen, R.id.search_btn);
    }

    private static String query(Backend.Request request) {
        // A missing query counts as empty. UTF-8 decoding lets a percent-encoded Chinese keyword
        // compare equal to its literal form.
        return URLDecoder.decode(request.query == null ? "" : request.query, StandardCharsets.UTF_8);
    }

    /**
     * The last request to the path whose query holds every part, once it has come and every answer
     * has landed (as a user waits for the list before the next tap).
     */
    private Backend.Request awaitQuery(String path, String... parts) {
        // The first find only proves a match exists. Once every answer has landed, the second find
        // returns the latest match, which may be newer.
        Stand.await(() -> find(path, parts) != null);
        Stand.awaitAnswers();
        return find(path, parts);
    }

    private Backend.Request find(String path, String... parts) {
        // Each match overwrites found, so the latest matching request wins, and the result is null
        // when there is none.
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path) && containsAll(query(request), parts)) {
                found = request;
            }
        }
        return found;
    }

    private static boolean containsAll(String query, String... parts) {
        for (String part : parts) {
            // Wrapping both sides in & makes each part match a whole pair. "key=" matches only an
            // empty key, not key=晨练, and page=1 does not match page=10. With no parts the result
            // is true.
            if (!("&" + query + "&").contains("&" + part + "&")) {
                return false;
            }
        }
        return true;
    }

    /** The row at the position, once the list's data holds it (not its empty view). */
    private static View row(RecyclerView list, int position) {
        // Waiting on the adapter's data, not on the child count, keeps an empty-view row from
        // being returned. The cast assumes the list uses a BaseQuickAdapter.
        Stand.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        return Stand.row(list, position);
    }

    private static void clickTab(XTabLayout tabs, int index) {
        // Tab views are children of the tab layout's first child, in tab order.
        Stand.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    private static String items(String... items) {
        // Called with no items, it gives an answer with an empty items array.
        return "{\"code\":0,\"data\":{\"items\":[" + String.join(",", items) + "]}}";
    }

    @Test
    public void circleSearchFindsSalonsAndCoursesByKeywordInTheChosenArea() {
        // The stored area o3 is what later shows up as originId=o3 in the search queries.
        SpManager.getInstence().setOrigins(new Gson().fromJson("{\"id\":\"o3\",\"name\":\"上海\"}",
                MainClassifyResponse.DataBean.OriginsBean.class));
        // One label, L1, which the screen chooses by itself at start.
        backend.answer("origin/search/labels", "{\"code\":0,\"data\":[{\"id\":\"L1\",\"name\":\"瑜伽\"}]}");
        backend.answer("origin/search/sharon/page", items());
        CircleSearchActivity screen = openFromTab(0, R.id.select_btn, CircleSearchActivity.class);
        // The label row chose its first label and searched with it.
        awaitQuery("origin/search/sharon/page", "labelId=L1", "key=");

        backend.answer("origin/search/sharon/page", items(
                "{\"objectType\":3,\"objectId\":\"s21\",\"objectName\":\"晨练沙龙\",\"coachName\":\"王教练\",\"status\":1,\"liveTime\":\"08:00\",\"buyNum\":\"5\"}"));
        search(screen, "晨练");
        // The keyword search keeps the chosen label and area, and starts again from page 1.
        awaitQuery("origin/search/sharon/page", "key=晨练", "labelId=L1", "originId=o3", "page=1");
        RecyclerView list = screen.findViewById(R.id.list);
        View salon = row(list, 0);
        assertEquals("晨练沙龙", Stand.text(salon, R.id.title));
        Stand.tap(salon.findViewById(R.id.parent));
        assertEquals("s21", Stand.awaitStarted(screen, SharonDetailsActivity.class).getStringExtra("sharon_id"));

        // The online-course tab searches courses with the same keyword.
        backend.answer("origin/search/course/page", items(
                "{\"objectType\":4,\"objectId\":\"c8\",\"objectName\":\"晨练课程\",\"coachName\":\"王教练\",\"price\":30,\"vipPrice\":30,\"activityPrice\":30,\"buyNum\":\"2\"}"));
        clickTab(screen.findViewById(R.id.tabLayout), 1);
        awaitQuery("origin/search/course/page", "key=晨练", "originId=o3");
        // The wait covers the list still showing the salon row until the course answer replaces
        // it.
        Stand.await(() -> Stand.text(row(list, 0), R.id.title).equals("晨练课程"));
        Stand.tap(row(list, 0).findViewById(R.id.parent));
        assertEquals("c8", Stand.awaitStarted(screen, CourseDetailsActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void circleSearchOfflineCoursesOpenAsOffline() {
        // An empty label list, so the first search goes out with an empty labelId.
        backend.answer("origin/search/labels", "{\"code\":0,\"data\":[]}");
        backend.answer("origin/search/sharon/page", items());
        backend.answer("origin/search/offline_course/page", items(
                "{\"objectType\":9,\"objectId\":\"f4\",\"objectName\":\"线下训练营\",\"coachName\":\"李教练\",\"buyNum\":\"1\"}"));
        CircleSearchActivity screen = openFromTab(0, R.id.select_btn, CircleSearchActivity.class);
        // Without labels, the screen opens with the first tab's search for everything.
        awaitQuery("origin/search/sharon/page", "key=", "labelId=", "page=1");
        clickTab(screen.findViewById(R.id.tabLayout), 2);
        search(screen, "训练");
        // No area is stored in this test, so originId goes out empty.
        awaitQuery("origin/search/offline_course/page", "key=训练", "originId=");
        View row = row(screen.findViewById(R.id.list), 0);
        assertEquals("线下训练营", Stand.text(row, R.id.title));
        Stand.tap(row.findViewById(R.id.parent));
        Intent details = Stand.awaitStarted(screen, CourseDetailsActivity.class);
        assertEquals("f4", details.getStringExtra("courseId"));
        // An offline course opens the same details screen as an online one, told apart by the type
        // extra.
        assertEquals("offline", details.getStringExtra("type"));
    }

    @Test
    public void coachSearchFindsCoachesByKeyword() {
        // An empty coach list for the first search at start.
        backend.answer("coach/searchForKeyword", "{\"code\":0,\"data\":{\"coach\":{\"items\":[]}}}");
        FindCoachSearchActivity screen = openFromTab(1, R.id.search_btn, FindCoachSearchActivity.class);
        // The screen searches once at start, with the empty box, for registered professional coaches.
        awaitQuery("coach/searchForKeyword", "keyword=", "tabType=1", "level=2");

        backend.answer("coach/searchForKeyword", "{\"code\":0,\"data\":{\"coach\":{\"items\":["
                + "{\"id\":\"k5\",\"userId\":\"u5\",\"name\":\"张教练\",\"signature\":\"十年经验\",\"price\":10,\"vipPrice\":8,\"salonNum\":\"3\",\"onlineStatus\":1,\"labels\":[\"职场\"]}]}}}");
        search(screen, "张");
        awaitQuery("coach/searchForKeyword", "keyword=张", "tabType=1", "level=2", "page=1");
        View coach = row(screen.findViewById(R.id.coach_list), 0);
        assertEquals("张教练", Stand.text(coach, R.id.name));
        assertEquals("十年经验", Stand.text(coach, R.id.content));
        Stand.tap(coach.findViewById(R.id.parent));
        assertEquals("k5", Stand.awaitStarted(screen, CoachDetailsActivity.class).getStringExtra("id"));
        // The chat icon starts a chat with the coach's userId u5, not the coach id k5, and a
        // greeting built from the coach's name.
        Stand.tap(coach.findViewById(R.id.chat_icon));
        Intent chat = Stand.awaitStarted(screen, ChatContentActivity.class);
        assertEquals("u5", ((ChatInfo) chat.getSerializableExtra("kit_userInfo")).getId());
        assertEquals("张教练教练，您好，我想预约商业教练！", chat.getStringExtra("msg"));
    }

    @Test
    public void coachSearchDemandsTabFindsDemandsThatCanBeLikedAndOpened() {
        backend.answer("coach/searchForKeyword", "{\"code\":0,\"data\":{\"coach\":{\"items\":[]},\"request\":{\"items\":["
                + "{\"id\":\"r2\",\"userId\":\"u2\",\"userName\":\"小李\",\"content\":\"想找职场教练\",\"date\":\"2026-12-01\",\"replyNum\":4,\"likeNum\":0,\"isLike\":false,\"labels\":[]}]}}}");
        backend.answer("coach/like/request", "{\"code\":0,\"data\":1}");
        FindCoachSearchActivity screen = openFromTab(1, R.id.search_btn, FindCoachSearchActivity.class);
        ((EditText) screen.findViewById(R.id.key_word)).setText("职场");
        // Tab index 2 is the demands tab, sent as tabType=2.
        clickTab(screen.findViewById(R.id.tabLayout), 2);
        awaitQuery("coach/searchForKeyword", "keyword=职场", "tabType=2");
        RecyclerView list = screen.findViewById(R.id.coach_list);
        View demand = row(list, 0);
        assertEquals("想找职场教练", Stand.text(demand, R.id.content));

        Stand.tap(demand.findViewById(R.id.like_layout));
        Stand.await(() -> backend.last("coach/like/request") != null);
        // The like sends the demand's id as requestId in the body.
        assertTrue(backend.last("coach/like/request").body.contains("\"requestId\":\"r2\""));
        // After the like the count shows 1, up from the likeNum 0 in the answer.
        Stand.await(() -> Stand.text(row(list, 0), R.id.like_count).equals("1"));

        Stand.tap(row(list, 0).findViewById(R.id.parent));
        Intent details = Stand.awaitStarted(screen, DemandDetailsActivity.class);
        assertEquals("r2", details.getStringExtra("id"));
        // The demand's replyNum 4 is passed on as the string extra count.
        assertEquals("4", details.getStringExtra("count"));
    }

    @Test
    public void coachSearchAnswerForTheTabLeftStaysOffTheDemandsTab() {
        String demand = "{\"id\":\"r2\",\"userId\":\"u2\",\"userName\":\"小李\",\"content\":\"想找职场教练\",\"date\":\"2026-12-01\","
                + "\"replyNum\":0,\"likeNum\":0,\"isLike\":false,\"labels\":[]}";
        // A slow server: the first search, for coaches, is still out when the demands tab is chosen.
        backend.answer("coach/searchForKeyword", "{\"code\":0,\"data\":{\"coach\":{\"items\":[]},\"request\":{\"items\":["
                + String.join(",", Collections.nCopies(10, demand)) + "]}}}").delay("coach/searchForKeyword", 1500);
        FindCoachSearchActivity screen = openFromTab(1, R.id.search_btn, FindCoachSearchActivity.class);
        // The tab is chosen while the coach search from start is still waiting for its answer.
        clickTab(screen.findViewById(R.id.tabLayout), 2);
        // Waits for the demands search and for every held answer, including the late one for the
        // coach tab.
        awaitQuery("coach/searchForKeyword", "tabType=2", "page=1");
        // Later searches are answered at once.
        backend.delay("coach/searchForKeyword", 0);
        Backend.Request before = backend.last("coach/searchForKeyword");
        // autoLoadMore must return true, meaning the refresh layout started loading the next page.
        assertTrue(((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore());
        // The comparison is by reference, so it waits for a request object other than the last one
        // recorded.
        Stand.await(() -> backend.last("coach/searchForKeyword") != before);
        String next = query(backend.last("coach/searchForKeyword"));
        // The next page still asks for demands, so the late answer for the coach tab did not reset
        // the tab. The query is the assertion message, so a failure shows what was sent.
        assertTrue(next, containsAll(next, "tabType=2", "page=2"));
    }

    @Test
    public void squareSearchFindsSquaresByKeyword() {
        backend.answer("square/page", items(
                "{\"id\":\"q9\",\"name\":\"周末读书会\",\"appointStatus\":3,\"appointTime\":1765000000,\"buyNum\":6}"));
        SquareSearchActivity screen = openFromTab(2, R.id.key_et, SquareSearchActivity.class);
        search(screen, "读书");
        // The square search sends a page size of 10 along with the keyword and page.
        Backend.Request sent = awaitQuery("square/page", "key=读书", "page=1", "pageSize=10");
        assertEquals("GET", sent.method);
        View square = row(screen.findViewById(R.id.list), 0);
        assertEquals("周末读书会", Stand.text(square, R.id.cloud_name));
        // A square row opens details through its layout view, and the square id goes in the
        // sharon_id extra.
        Stand.tap(square.findViewById(R.id.layout));
        assertEquals("q9", Stand.awaitStarted(screen, SquareDetailsActivity.class).getStringExtra("sharon_id"));
    }

    @Test
    public void anEmptyKeywordSearchesForEverything() {
        backend.answer("square/page", items(
                "{\"id\":\"q1\",\"name\":\"晨跑\",\"appointStatus\":3,\"appointTime\":1765000000,\"buyNum\":1}"));
        SquareSearchActivity square = openFromTab(2, R.id.key_et, SquareSearchActivity.class);
        // An empty keyword is still searched, sending an empty key.
        search(square, "");
        // (the cloud-square tab's own list asks square/page with appointStatus=0)
        awaitQuery("square/page", "key=", "page=1", "appointStatus=", "timeStatus=");
        assertEquals("晨跑", Stand.text(row(square.findViewById(R.id.list), 0), R.id.cloud_name));
    }
}
