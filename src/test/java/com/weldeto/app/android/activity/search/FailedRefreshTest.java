/*
 * Checks that the pull-to-refresh and load-more spinners on two lists stop after the backend
 * refuses a page, and that a further pull is then accepted. The test first lets a full page load.
 * It then swaps the stubbed answer for that path, so every later page request gets the refusal.
 * pullFails counts the recorded requests to a path before and after each pull, so every pull must
 * send exactly one new request and then stop spinning.
 */
package com.weldeto.app.android.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.mine.MineClientActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A pull to refresh or to load more that fails stops spinning, so the user can pull again. */
@RunWith(RobolectricTestRunner.class)
public class FailedRefreshTest {
    /**
     * A non-zero code answer, used for every page request once the first page of a list has
     * loaded.
     */
    private static final String REFUSED = "{\"code\":1,\"message\":\"网络开小差了\"}";

    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // The process is reset before the stub is cleared and the stored login and profile are
        // written, so each test starts from the same signed-in user.
        Stand.freshProcess();
        backend.clear();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"7\",\"isCoach\":false,\"name\":\"老王\"}",
                MineInfoResponse.DataBean.class));
    }

    @Test
    public void aFailedPullStopsSpinningAndCanBeTriedAgain() {
        // The coach-circle tab's search, with a full first page of salons.
        StringBuilder salons = new StringBuilder();
        // Builds ten comma-joined JSON objects for each list; the i == 1 check leaves out the
        // leading comma, so i = 1 adds "{…s1…}" and i = 2 adds ",{…s2…}".
        StringBuilder clients = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            salons.append(i == 1 ? "" : ",").append("{\"objectType\":3,\"objectId\":\"s").append(i)
                    .append("\",\"objectName\":\"沙龙").append(i).append("\",\"coachName\":\"王教练\",\"status\":1,\"buyNum\":\"5\"}");
            clients.append(i == 1 ? "" : ",").append("{\"accept\":1,\"num\":1,\"user\":{\"id\":\"u").append(i)
                    .append("\",\"name\":\"客户").append(i).append("\",\"imageUrl\":null}}");
        }
        backend.answer("origin/search/labels", "{\"code\":0,\"data\":[]}");
        // Ten items make a full first page for the salon search.
        backend.answer("origin/search/sharon/page", "{\"code\":0,\"data\":{\"items\":[" + salons + "]}}");
        // The pos extra picks the first main tab, whose select_btn opens the circle search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", 0)).setup().get();
        Stand.click(main, R.id.select_btn);
        // Robolectric only records the started intent, so the screen is built from it here.
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class,
                Stand.awaitStarted(main, CircleSearchActivity.class)).setup().get();
        RecyclerView salonList = search.findViewById(R.id.list);
        // Waiting for all ten rows before swapping the answer keeps the first page from being
        // refused.
        Stand.await(() -> salonList.getAdapter().getItemCount() == 10);
        // From here on, every salon page request is refused.
        backend.answer("origin/search/sharon/page", REFUSED);
        SmartRefreshLayout layout = search.findViewById(R.id.refreshLayout);
        // Refresh, then load more, then refresh again; the third pull passes only if the refused
        // refresh left the layout idle.
        pullFails(layout, "origin/search/sharon/page", true);
        pullFails(layout, "origin/search/sharon/page", false);
        pullFails(layout, "origin/search/sharon/page", true); // pulled again

        // The client list of the mine tab, a full page and then a refused next one.
        backend.answer("my_customer/page", "{\"code\":0,\"data\":{\"totalElement\":\"12\",\"items\":[" + clients + "]}}");
        MineClientActivity mine = Robolectric.buildActivity(MineClientActivity.class, new Intent()).setup().get();
        RecyclerView clientList = mine.findViewById(R.id.recyclerview_client);
        // As above, the first page must be shown before its next page is refused.
        Stand.await(() -> clientList.getAdapter().getItemCount() == 10);
        backend.answer("my_customer/page", REFUSED);
        // The list's own layout (the screen around it has one of the same id).
        android.view.ViewParent footer = clientList.getParent();
        // Takes the nearest enclosing SmartRefreshLayout rather than looking up the id from the
        // activity.
        while (!(footer instanceof SmartRefreshLayout)) {
            footer = footer.getParent();
        }
        // Two load-mores in a row: the second shows the first one's failure did not leave the
        // footer stuck.
        pullFails((SmartRefreshLayout) footer, "my_customer/page", false);
        pullFails((SmartRefreshLayout) footer, "my_customer/page", false);
    }

    /** Pulls down (or pushes up at the end) once, and waits for the spinner to stop after the refused answer. */
    private void pullFails(SmartRefreshLayout layout, String path, boolean refresh) {
        // The count before the pull, so earlier requests to the same path don't count.
        int before = count(path);
        // autoRefresh and autoLoadMore return false when they don't start, which happens while a
        // previous pull is still running.
        assertTrue("the pull was refused: a spinner is still running", refresh ? layout.autoRefresh() : layout.autoLoadMore());
        // Waits on both the new request and the stopped spinner; waiting on the spinner alone
        // could pass before the request had even gone out.
        Stand.await(() -> count(path) == before + 1 && !layout.isRefreshing() && !layout.isLoading());
        // Exactly one more request, so the refused answer caused no repeat request.
        assertEquals(before + 1, count(path));
    }

    /**
     * Counts every recorded request whose path equals the given one exactly, by a scan over the
     * backend's full request list.
     */
    private int count(String path) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }
}
