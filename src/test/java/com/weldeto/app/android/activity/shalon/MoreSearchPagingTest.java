/*
 * Robolectric tests of paging on three list screens. A load-more after a first page asks for page
 * 2, and a new search or status tab asks for page 1 again. A refused first page leaves the next
 * load-more asking for page 1, and a late answer to an earlier unfiltered course request does not
 * replace the label's list. Each test registers answers on the shared fake backend, drives the
 * screen, and reads the page, status and labelId parameters of the last request through param.
 */
package com.weldeto.app.android.activity.shalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.manager.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * The "more coaches", "more salons" and "more courses" lists: after a load-more, a search or a status tab
 * asks for page 1, and the next load-more for page 2 of the new list; a late answer to a search made
 * before stays off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSearchPagingTest {
    /**
     * Paths of the three list requests, used both to register answers and to read back the last
     * request's query.
     */
    private static final String COACHES = "coach/searchForKeyword";
    private static final String SALONS = "origin/search/sharon/page";
    private static final String COURSES = "origin/search/course/page";

    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // The stored user lets the screens' requests run as a logged-in user.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
    }

    @Test
    public void aSearchOrStatusTabAfterLoadMoreStartsItsListAgain() {
        // The coaches' "more" button of the looking-for-coach tab.
        backend.answer("coach/allLabels", "{\"code\":0,\"data\":[{\"id\":\"l1\",\"name\":\"职场\"}]}");
        backend.answer(COACHES, coaches("教练"));
        CoachMoreActivity coaches = open(CoachMoreActivity.class, new Intent()
                .putExtra("id", "").putExtra("index", "0").putExtra("type", "2").putExtra("pos", "0"));
        RecyclerView coachList = coaches.findViewById(R.id.coach_list);
        Stand.await(() -> "教练1".equals(first(coachList, R.id.name)));
        backend.answer(COACHES, coaches("更多"));
        // The first page holds 10 rows. After loading page 2 the adapter holds 20, so the second
        // page was appended.
        loadMore(coaches, COACHES, "2");
        Stand.await(() -> coachList.getAdapter().getItemCount() == 20);
        backend.answer(COACHES, coaches("张"));
        ((EditText) coaches.findViewById(R.id.key_word)).setText("张");
        Stand.click(coaches, R.id.search_btn);
        // The search replaces the list, whose first row is now the searched name.
        Stand.await(() -> "张1".equals(first(coachList, R.id.name)));
        // The search asks for page 1 instead of continuing at 3.
        assertEquals("1", param(COACHES, "page"));
        // The next load-more asks for page 2 again, so counting restarted with the search.
        loadMore(coaches, COACHES, "2");

        // The salons' "more" button of the coach-circle tab.
        // The first label's tab asks for the first page (the status tab "默认" starts selected).
        backend.answer("origin/search/labels", "{\"code\":0,\"data\":[{\"id\":\"L1\",\"name\":\"瑜伽\"}]}");
        backend.answer(SALONS, salons("沙龙"));
        SharonMoreActivity salons = open(SharonMoreActivity.class, new Intent().putExtra("pos", "0"));
        RecyclerView salonList = salons.findViewById(R.id.list);
        Stand.await(() -> "沙龙1".equals(first(salonList, R.id.title)));
        // The first label's tab drives the salon request, which carries its id.
        assertEquals("L1", param(SALONS, "labelId"));
        loadMore(salons, SALONS, "2");
        Stand.await(() -> salonList.getAdapter().getItemCount() == 20);
        backend.answer(SALONS, salons("未开始"));
        // The tab layout's first child is its tab strip, and child 1 there is the second tab.
        // Tapping it asks for status 1 from page 1.
        Stand.tap(((ViewGroup) ((XTabLayout) salons.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        Stand.await(() -> "未开始1".equals(first(salonList, R.id.title)));
        assertEquals("1", param(SALONS, "status"));
        assertEquals("1", param(SALONS, "page"));
        loadMore(salons, SALONS, "2");
        Stand.await(() -> salonList.getAdapter().getItemCount() == 20);
        backend.answer(SALONS, salons("晨练"));
        EditText key = salons.findViewById(R.id.key_word);
        key.setText("晨练");
        // The keyboard's search action starts a search just as the button does.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stand.await(() -> "晨练1".equals(first(salonList, R.id.title)));
        assertEquals("1", param(SALONS, "page"));
        loadMore(salons, SALONS, "2");
    }

    @Test
    public void aLoadMoreAfterARefusedFirstSearchShowsItsPage() {
        backend.answer("origin/search/labels", "{\"code\":0,\"data\":[{\"id\":\"L1\",\"name\":\"瑜伽\"}]}");
        // The first page is refused, so nothing is shown.
        backend.answer(SALONS, "{\"code\":1,\"message\":\"网络开小差了\"}");
        SharonMoreActivity salons = open(SharonMoreActivity.class, new Intent().putExtra("pos", "0"));
        Stand.awaitRequest(SALONS);
        // The refused answer is handled before the test asks for more.
        Stand.awaitAnswers();
        backend.answer(SALONS, salons("沙龙"));
        loadMore(salons, SALONS, "1"); // nothing was shown yet, so the next page is the first
        RecyclerView salonList = salons.findViewById(R.id.list);
        Stand.await(() -> "沙龙1".equals(first(salonList, R.id.title)));
        // Exactly 10 rows means only page 1 was shown.
        assertEquals(10, salonList.getAdapter().getItemCount());
    }

    @Test
    public void aLabelsCoursesStayWhenTheFirstUnfilteredPageAnswersLate() {
        // The coach circle's "more online courses" button; the server is slow with the first page, asked before the labels came.
        backend.answer("origin/search/labels", "{\"code\":0,\"data\":[{\"id\":\"L1\",\"name\":\"瑜伽\"}]}").delay("origin/search/labels", 300);
        // The labels arrive after 300 ms and the courses after 2000 ms, so the unfiltered first
        // course request is still pending when the labels land.
        backend.answer(COURSES, salons("瑜伽课")).delay(COURSES, 2000);
        CourseMoreActivity courses = open(CourseMoreActivity.class, new Intent().putExtra("type", "2").putExtra("pos", 0));
        Stand.awaitRequest(COURSES);
        // Later course requests are answered at once, while the first one stays slow.
        backend.delay(COURSES, 0);
        RecyclerView list = courses.findViewById(R.id.list);
        Stand.await(() -> "瑜伽课1".equals(first(list, R.id.title)));
        // The shown list came from the labelled request.
        assertEquals("L1", param(COURSES, "labelId"));
        // The late first request now gets a different list. After every pending answer is
        // delivered, the first row must still be the label's course.
        backend.answer(COURSES, salons("全部"));
        Stand.awaitAnswers();
        Stand.settle();
        assertEquals("瑜伽课1", first(list, R.id.title));
    }

    /** The text of this view in the list's first row, once a row of items is shown there. */
    private static String first(RecyclerView list, int id) {
        // Returns null until the first row is bound or when the view is missing, so await can poll
        // it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass fills in the component, so each caller's intent only needs its extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Pushes up at the list's end and waits for the page it asked for; the page number must be this. */
    private void loadMore(Activity screen, String path, String page) {
        // The request count is taken before the load-more, so the wait looks for a new request
        // rather than an old one.
        int before = backend.requests().size();
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        // autoLoadMore returns false when the layout refuses to start loading.
        assertTrue("load-more refused", layout.autoLoadMore());
        // The wait needs both a new request and the end of loading before the page number is read.
        Stand.await(() -> backend.requests().size() > before && !layout.isLoading());
        assertEquals(page, param(path, "page"));
    }

    /**
     * Builds one page of 10 coaches named name1 to name10, nested under data.coach.items.
     */
    private static String coaches(String name) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            items.append(i == 1 ? "" : ",").append("{\"id\":\"k").append(i).append("\",\"userId\":\"u").append(i)
                    .append("\",\"name\":\"").append(name).append(i).append("\",\"signature\":\"\",\"price\":10,\"vipPrice\":8,")
                    .append("\"salonNum\":\"3\",\"onlineStatus\":1,\"labels\":[]}");
        }
        return "{\"code\":0,\"data\":{\"coach\":{\"items\":[" + items + "]}}}";
    }

    /**
     * Builds one page of 10 items named name1 to name10. The same shape serves both salons and
     * courses.
     */
    private static String salons(String name) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            items.append(i == 1 ? "" : ",").append("{\"objectType\":3,\"objectId\":\"p").append(i).append("\",\"objectName\":\"")
                    .append(name).append(i).append("\",\"coachName\":\"王教练\",\"status\":1,\"liveTime\":\"08:00\",\"buyNum\":\"5\"}");
        }
        return "{\"code\":0,\"data\":{\"items\":[" + items + "]}}";
    }

    /** A parameter of the last request to the path. */
    private String param(String path, String name) {
        // The query is split on &, and the first pair with the name is decoded as UTF-8. The
        // result is null when the parameter is absent.
        for (String pair : backend.last(path).query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
