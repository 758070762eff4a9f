/*
 * Drives the Mine tab's space-picking and client-picking search screens under Robolectric against
 * the stub backend from Stand. It checks the page and key each list request carries, and what
 * confirming a pick sends. Each step first stubs the answer for a path, then acts on the screen,
 * then waits for the adapter count or the recorded request to change. Only after that does it read
 * the last request's query through param. The order of stub, act and await matters because an
 * answer must be in place before the request that needs it fires.
 */
package com.weldeto.app.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

/** The mine tab's search lists after a load-more: a new search starts at its first page, a pick is kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchPagingTest {
    /**
     * Path of the online-space list; the test answers it before each action that fires the next
     * page or search, and param reads its latest query.
     */
    private static final String SPACES = "my_customer/sharon/page_link";
    /**
     * Path of the client list request, matched the same way as SPACES.
     */
    private static final String CLIENTS = "my_customer/page";

    /**
     * One stub backend shared with Stand; clearing it in setUp keeps answers and recorded requests
     * from an earlier test out of this one.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        // Cleared after freshProcess, so backend.last only ever sees requests made by the current
        // test.
        backend.clear();
        // Stores a logged-in coach so both screens have a user and token before they load
        // anything.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"1001\",\"token\":\"t1001\",\"userName\":\"张教练\",\"isCoach\":true}");
    }

    /**
     * A load-more moves each screen to page 2; a new keyword must send page 1 again rather than
     * continue from 2.
     */
    @Test
    public void aNewSearchAfterLoadMoreAsksForItsFirstPage() {
        // The spaces a client's demand can be linked to (as DemandDetailsFragment starts it).
        backend.answer(SPACES, spaces("s", 1, 10));
        SelectOnlineSpaceActivity spaces = open(SelectOnlineSpaceActivity.class, new Intent().putExtra("id", "c9").putExtra("sharonId", "d1"));
        RecyclerView list = spaces.findViewById(R.id.recycler_online_view);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        // The next page holds two more, s11 and s12, so a count of 10 + 2 = 12 proves the
        // load-more appended to the list.
        backend.answer(SPACES, spaces("s", 11, 2));
        loadMore(spaces);
        Stand.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", param(SPACES, "page"));
        // The search answer uses prefix t so its rows differ from the paged ones.
        backend.answer(SPACES, spaces("t", 1, 10));
        search(spaces, "训练");
        // Waits for the request carrying the new key, so the page read next belongs to the search
        // and not to the earlier load-more.
        Stand.await(() -> "训练".equals(param(SPACES, "key")));
        assertEquals("1", param(SPACES, "page"));

        // The client search (as the client list's search button starts it).
        backend.answer(CLIENTS, "{\"code\":0,\"data\":{\"totalElement\":\"12\",\"items\":[" + clients(10) + "]}}");
        SelectNameActivity names = open(SelectNameActivity.class, new Intent());
        // Searches before reading the list, because this screen has no adapter until results
        // arrive, hence the null check below.
        search(names, "王");
        RecyclerView found = names.findViewById(R.id.recyclerview_selename);
        Stand.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 10);
        loadMore(names);
        // Only the page of the load-more request is awaited here, not a new list size.
        Stand.await(() -> "2".equals(param(CLIENTS, "page")));
        search(names, "李");
        Stand.await(() -> "李".equals(param(CLIENTS, "key")));
        assertEquals("1", param(CLIENTS, "page"));
    }

    /**
     * A row picked before a load-more must still be the one sent after the list grows.
     */
    @Test
    public void aPickedSpaceIsKeptWhenMoreSpacesLoad() {
        // answer returns the backend, so the confirm request's answer is chained onto the first
        // page's.
        backend.answer(SPACES, spaces("s", 1, 10)).answer("my_customer/request/set_link", "{\"code\":0,\"message\":\"\"}");
        SelectOnlineSpaceActivity spaces = open(SelectOnlineSpaceActivity.class, new Intent().putExtra("id", "c9").putExtra("sharonId", "d1"));
        RecyclerView list = spaces.findViewById(R.id.recycler_online_view);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        // Ids start at s1, so row 1 holds s2, the id the confirm must send.
        Stand.tap(Stand.row(list, 1));
        backend.answer(SPACES, spaces("s", 11, 2));
        loadMore(spaces);
        Stand.await(() -> list.getAdapter().getItemCount() == 12);
        Stand.click(spaces, R.id.text_sure_view);
        String link = Stand.awaitRequest("my_customer/request/set_link").body;
        // id comes from the sharonId extra (d1) and sharonId from the picked row (s2).
        assertTrue(link, link.contains("\"id\":\"d1\"") && link.contains("\"sharonId\":\"s2\""));
    }

    /**
     * Sets the component on the caller's intent, then setup runs the activity through create,
     * start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Builds one page of count spaces numbered from from: ("s", 11, 2) gives ids s11 and s12, with
     * a comma before every item but the first.
     */
    private static String spaces(String prefix, int from, int count) {
        StringBuilder items = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            items.append(i == from ? "" : ",").append("{\"creatorId\":\"1001\",\"requestId\":\"\",\"sharon\":{\"info\":{\"id\":\"")
                    .append(prefix).append(i).append("\",\"imageUrl\":\"\",\"name\":\"空间").append(i)
                    .append("\",\"type\":{\"label\":\"在线\",\"value\":3}},\"liveTime\":\"2026-12-10 20:00\"}}");
        }
        return "{\"code\":0,\"data\":{\"items\":[" + items + "]}}";
    }

    /**
     * Builds count client items u1 to uN, comma-joined; the caller wraps them in the response.
     */
    private static String clients(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            items.append(i == 1 ? "" : ",").append("{\"accept\":1,\"num\":1,\"user\":{\"id\":\"u").append(i)
                    .append("\",\"name\":\"客户").append(i).append("\",\"imageUrl\":null}}");
        }
        return items.toString();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(Activity screen, String keyword) {
        EditText key = screen.findViewById(R.id.key_word);
        // Focus is given both to the view and to the shadow's current focus, so the activity sees
        // the field as focused when the search action runs.
        key.requestFocus();
        shadowOf(screen).setCurrentFocus(key);
        key.setText(keyword);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Pushes up at the list's end, as the user asks for more, once an earlier load or refresh has finished. */
    private static void loadMore(Activity screen) {
        SmartRefreshLayout layout = refreshLayout(screen);
        Stand.await(() -> !layout.isLoading() && !layout.isRefreshing()); // a footer may finish with a delay
        // autoLoadMore returns false when the layout refuses, so a refusal fails here instead of
        // as a timeout in a later await.
        assertTrue("load-more refused", layout.autoLoadMore());
    }

    /**
     * The two screens use different ids for their refresh layout; smart_refresh_layout is tried
     * first, then refreshLayout.
     */
    private static SmartRefreshLayout refreshLayout(Activity screen) {
        SmartRefreshLayout layout = screen.findViewById(R.id.smart_refresh_layout);
        return layout != null ? layout : screen.findViewById(R.id.refreshLayout);
    }

    /** A parameter of the last request to the path. */
    private String param(String path, String name) {
        // Splits the latest query on & and URL-decodes the first pair named name=, as UTF-8 so
        // Chinese keywords compare equal; matching on name plus "=" keeps "page" from matching a
        // longer name. Returns null when no pair has that name.
        for (String pair : backend.last(path).query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
