/*
 * Checks that list adapters undo a hide when the RecyclerView reuses a row for a different item.
 * reboundShows binds a first item whose data leaves the given views GONE, swaps the adapter's only
 * item for a second one, and binds the same ViewHolder again, expecting those views VISIBLE. Items
 * are parsed from JSON strings with a lenient Jackson mapper into each adapter's own bean class,
 * so one string can feed several bean types. setUp stores a logged-in coach with id ME, because
 * some rows hide parts when an item belongs to the current user.
 */
package com.weldeto.app.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A list row that the RecyclerView hands to another item: what an earlier item hid (the VIP price,
 * the chat icon, counts, icons, a whole row) shows again when the new item has it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    /**
     * The logged-in user's id, written by setUp; an item whose userId equals it counts as the
     * user's own, which the chat-icon case depends on.
     */
    private static final String ME = "7";
    /**
     * With unknown properties allowed, each bean class takes only the fields it declares from the
     * shared JSON, so a course bean does not fail on coachName or salonNum meant for a coach bean.
     */
    private static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /** One item for every priced list: a coach, a course, a studio space; here its two prices are equal. */
    private static final String SAME_PRICES = "{\"id\":\"a1\",\"userId\":\"u1\",\"name\":\"沟通课\",\"coachName\":\"王教练\","
            + "\"signature\":\"\",\"imageUrl\":\"\",\"price\":30,\"vipPrice\":30,\"salonNum\":\"3\",\"onlineStatus\":1,\"labels\":[],"
            + "\"tags\":[],\"access\":1,\"status\":1,\"reportStatus\":1,\"coinType\":1,\"audienceNum\":\"2\",\"liveTime\":\"20:00\"}";
    /**
     * Differs from SAME_PRICES only in vipPrice: price 30 and vipPrice 30 must leave the VIP views
     * GONE, while 30 against 20 must show them. The replace matches the exact text "vipPrice":30,
     * so if SAME_PRICES changes that field the copy silently stays equal.
     */
    private static final String OTHER_PRICES = SAME_PRICES.replace("\"vipPrice\":30", "\"vipPrice\":20");

    /**
     * Context for every adapter and for the RecyclerView parents that reboundShows creates.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Runs first in each test, so the login and user details written after it are the state
        // the adapters see.
        Stand.freshProcess();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"" + ME + "\",\"token\":\"t7\"}");
        // The stored details make the current user a coach with id ME, matching the login above.
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"" + ME + "\",\"isCoach\":true,\"name\":\"我\"}",
                MineInfoResponse.DataBean.class));
        // setup() takes the activity through create, start and resume, giving the adapters a live
        // context to inflate rows with.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void aRecycledRowShowsTheVipPriceOfItsNewItem() throws IOException {
        // CoachHotListAdapter is checked on the price view alone; the other adapters also check
        // the VIP icon, which reboundShows requires to have a drawable.
        reboundShows(new CoachHotListAdapter(new ArrayList<>(), host), GetCoachHotListResponse.DataBean.ItemsBean.class,
                SAME_PRICES, OTHER_PRICES, R.id.vipPirce);
        reboundShows(new MoreCoachHotListAdapter(new ArrayList<>(), host), CoachForkeywordResponse.DataBean.CoachBean.ItemsBean.class,
                SAME_PRICES, OTHER_PRICES, R.id.vipPirce, R.id.vipPirce_icon);
        // One course bean class serves both the excellent-course and the search-course adapters.
        Class<?> course = GetSharonSearchResponse.DataBean.CourseBean.ItemsBean.class;
        reboundShows(new ExcellentCourseListAdapter(new ArrayList<>(), host, null), course, SAME_PRICES, OTHER_PRICES,
                R.id.vipPirce, R.id.vipPirce_icon);
        reboundShows(new SearchCourseListAdapter(new ArrayList<>(), host, null), course, SAME_PRICES, OTHER_PRICES,
                R.id.vipPirce, R.id.vipPirce_icon);
        // The offline bean class feeds the list, grid and search variants of the offline course
        // adapters.
        Class<?> offline = OfflineCourseListResponse.DataBean.RowsBean.class;
        reboundShows(new OfflineCourseListAdapter(new ArrayList<>(), host, null), offline, SAME_PRICES, OTHER_PRICES,
                R.id.vipPirce, R.id.vipPirce_icon);
        reboundShows(new OfflineGirdCourseListAdapter(new ArrayList<>(), host, null), offline, SAME_PRICES, OTHER_PRICES,
                R.id.vipPirce, R.id.vipPirce_icon);
        reboundShows(new SearchOfflineCourseListAdapter(new ArrayList<>(), host, null), offline, SAME_PRICES, OTHER_PRICES,
                R.id.vipPirce, R.id.vipPirce_icon);
        reboundShows(new CoachStudioAdapter(new ArrayList<>(), host, null), GetSharonCoachResponse.DataBean.ItemsBean.class,
                SAME_PRICES, OTHER_PRICES, R.id.vipPirce, R.id.vipPirce_icon);
    }

    @Test
    public void aRecycledRowShowsTheIconsAndCountsOfItsNewItem() throws IOException {
        // The user's own coach card has no chat button; the next coach's has.
        reboundShows(new MoreCoachHotListAdapter(new ArrayList<>(), host), CoachForkeywordResponse.DataBean.CoachBean.ItemsBean.class,
                OTHER_PRICES.replace("\"userId\":\"u1\"", "\"userId\":\"" + ME + "\""), OTHER_PRICES, R.id.chat_icon);

        // A course has no sign-up count, an expired salon no live time; a coming salon shows both.
        String salon = "{\"objectType\":3,\"objectId\":\"s1\",\"objectName\":\"晨练沙龙\",\"coachName\":\"王教练\",\"status\":1,"
                + "\"liveTime\":\"08:00\",\"buyNum\":\"5\",\"price\":0}";
        // The salon has objectType 3 and status 1; each case below changes a single field to hide
        // one view in the first bind.
        Class<?> content = ClassifyContentResponse.DataBean.ItemsBean.class;
        // objectType 4 hides the sign-up count in the first bind; the unchanged salon must show it
        // again.
        reboundShows(new ClassifyContentAdapter(new ArrayList<>(), host), content,
                salon.replace("\"objectType\":3", "\"objectType\":4"), salon, R.id.sign_count);
        // status 4 hides the live time in the first bind.
        reboundShows(new ClassifyContentAdapter(new ArrayList<>(), host), content,
                salon.replace("\"status\":1", "\"status\":4"), salon, R.id.live_time);

        // The whitelist's hidden "add member" place, then a member.
        reboundShows(new SharonAccessSetAdapter(new ArrayList<>(), host), GetSharonDetailsResponse.DataBean.WhiteList.class,
                "{\"id\":\"\",\"name\":\"\",\"imageUrl\":\"\"}", "{\"id\":\"m1\",\"name\":\"小赵\",\"imageUrl\":\"\"}", R.id.parent);

        // A post nobody liked or commented on, then one with likes and a comment.
        String post = "{\"id\":\"d1\",\"isLike\":false,\"likeNum\":0,\"shareNum\":0,\"commentNum\":0,\"createAt\":\"2026-12-01 08:00\","
                + "\"resources\":[],\"likeUsers\":[],\"contentObject\":{\"content\":\"今天跑了十公里\"},"
                + "\"comments\":{\"isShowMore\":false,\"hasMore\":false,\"comments\":[]},"
                + "\"user\":{\"id\":\"u2\",\"name\":\"小李\",\"isCoach\":false,\"coachLevel\":0,\"imageUrl\":\"\",\"attach\":{\"levelList\":[]}}}";
        // Only the inner comments array is filled: the outer "comments" key is followed by an
        // object, not by [], so the replace cannot touch it.
        String liked = post.replace("\"likeUsers\":[]", "\"likeUsers\":[{\"id\":\"u3\",\"name\":\"小赵\",\"imageUrl\":\"\"}]")
                .replace("\"comments\":[]", "\"comments\":[{\"id\":\"m1\",\"content\":\"加油\",\"createAt\":\"2026-12-01 09:00\","
                        + "\"user\":{\"id\":\"u3\",\"name\":\"小赵\",\"imageUrl\":\"\"},\"replyTo\":{}}]");
        // With zero likes and comments both icon layouts are GONE; one liker and one comment must
        // bring both back.
        reboundShows(new GroundListAdapter(new ArrayList<>(), host, null), GroundListResponse.DataBean.ItemsBean.class,
                post, liked, R.id.like_icon_layout, R.id.comment_icon_layout);
    }

    /**
     * Binds the first item to a new row, where the views are hidden, then the second item to the
     * same row, as the RecyclerView does when it recycles it: the views show again.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void reboundShows(BaseQuickAdapter adapter, Class<?> type, String first, String second, int... ids) throws IOException {
        // A fresh parent with a LayoutManager for each call, so a holder is created exactly as a
        // RecyclerView would create it.
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        // The adapter starts with an empty list, so this item sits at position 0.
        adapter.getData().add(JSON.readValue(first, type));
        // The view type of position 0 picks the layout, so adapters with several row layouts
        // inflate the one the item needs.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The adapter's class name labels failures, since one test runs many adapters.
        String name = adapter.getClass().getSimpleName();
        for (int id : ids) {
            // An id that is not in the row's layout fails here with a NullPointerException rather
            // than an assertion message.
            assertEquals(name + " first item", View.GONE, holder.itemView.findViewById(id).getVisibility());
        }
        // The holder is kept and only the data changes, which is what recycling does; a new holder
        // would start from the layout's defaults and prove nothing.
        adapter.getData().set(0, JSON.readValue(second, type));
        adapter.bindViewHolder(holder, 0);
        for (int id : ids) {
            assertEquals(name + " recycled row", View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
            // A VISIBLE icon without an image would pass the visibility check, so the VIP icon
            // must also carry a drawable.
            if (id == R.id.vipPirce_icon) { // the VIP price's icon has art
                assertNotNull(name, ((ImageView) holder.itemView.findViewById(id)).getDrawable());
            }
        }
    }
}
