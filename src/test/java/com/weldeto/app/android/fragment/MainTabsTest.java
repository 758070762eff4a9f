/*
 * Drives MainActivity's tabs through Robolectric against the Backend from Stand, which answers
 * requests by path with fixed JSON and records each request it gets. setUp clears it, stores a
 * login with token t7, and answers the calls the first tab makes at start; each test adds the
 * answers its own screens need before they ask. Tests wait for rows, requests or started
 * activities with Stand's helpers, tap controls, and check the texts shown, the queries and bodies
 * sent, and the extras of the screens opened. A screen that a tap starts is built separately from
 * the captured intent, because Robolectric records an activity start without launching it.
 */
package com.weldeto.app.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.BenefitMoreActivity;
import com.weldeto.app.android.activity.details.BenefitResultActivity;
import com.weldeto.app.android.activity.details.ClassifyDetailsActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.details.SquareTotalListActivity;
import com.weldeto.app.android.activity.mine.KitToolActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.fragment.mine_center.MineGroundFragment;
import com.weldeto.app.android.fragment.square_child.SquareListFragment;
import com.weldeto.app.android.fragment.square_total.RankGenreFragment;
import com.weldeto.app.android.fragment.square_total.SquareRankFragment;
import com.weldeto.app.android.manager.SpManager;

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
 * The main tabs MainActivity shows (coach circle, looking for coach with its
 * public-benefit corner, cloud square, a user's ground feed, mine), each fed by the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * setUp clears this backend, so answers and recorded requests from an earlier test are gone
     * before the next one starts.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Login as user 7 with token t7; the coach circle test expects this token in the
        // x-auth-token header, tying the stored login to the requests sent.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"userName\":\"小周\"}");
        backend.answer("user/info", "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"小周\",\"imageUrl\":\"\",\"isVip\":false,\"isCoach\":false,\"isConveyLights\":false}}");
        // followNum 12, fansNum 34 and certNum 1 are what the mine tab later shows as 12, 34 and a
        // count of one certificate.
        backend.answer("user/detail", "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"小周\",\"imageUrl\":\"\",\"signature\":\"每天进步一点\",\"isCoach\":false,\"isApplying\":false,"
                + "\"coachHour\":\"0\",\"followNum\":\"12\",\"fansNum\":\"34\",\"dynamicNum\":\"5\",\"remainCoins\":88.5,\"couponNum\":\"2\",\"certNum\":\"1\",\"sharonNum\":0}}");
        backend.answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":0,\"level\":0}}");
        // Two labels, so position 1 of the label list is l2; a banner of objectType 9 pointing at
        // c9; and one free salon s1. The coach circle test opens each of these.
        backend.answer("origin/main_page", "{\"code\":0,\"data\":{\"origins\":[{\"id\":\"o1\",\"name\":\"上海\",\"imageUrl\":\"\"}],"
                + "\"labels\":[{\"id\":\"l1\",\"name\":\"职场\",\"iconUrl\":\"\"},{\"id\":\"l2\",\"name\":\"亲子\",\"iconUrl\":\"\"}],"
                + "\"banners\":[{\"imageUrl\":\"\",\"objectType\":9,\"objectId\":\"c9\",\"name\":\"线下工作坊\",\"url\":\"\"}],"
                + "\"sharons\":[{\"objectId\":\"s1\",\"objectName\":\"高效沟通\",\"coachName\":\"李教练\",\"objectImageUrl\":\"\",\"price\":0,\"coinType\":0,"
                + "\"vipPrice\":0,\"activityPrice\":0,\"status\":1,\"liveTime\":\"12-20 19:00\",\"buyNum\":\"8\",\"tags\":[]}],"
                + "\"courses\":[],\"offlineCourses\":[]}}");
    }

    /**
     * setup() creates, starts and resumes the activity; the pos extra chooses the starting tab, as
     * the mine test does with 3.
     */
    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Looks at the activity's fragments and one level of their children, returning the first
     * instance of type, or null; tabs that add their fragments later are waited for by callers
     * with Stand.await.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return (T) child;
                }
            }
        }
        return null;
    }

    /** The row at position of the list under root, once the list's data holds it (not its empty view). */
    private static View row(View root, int listId, int position) {
        // The wait below checks the adapter's data, not its child views, so BaseQuickAdapter's
        // empty view is never taken for a row; position 1 waits for at least two items.
        RecyclerView list = root.findViewById(listId);
        Stand.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        return Stand.row(list, position);
    }

    /**
     * A tap as a finger could (Stand.tap), on a control that answers taps: ButterKnife's click listeners
     * take one tap per main-looper turn, as on a device.
     */
    private static void tap(View view) {
        // Runs everything already posted to the main looper, so the previous tap's turn is over
        // and its effects have landed before this tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.hasOnClickListeners());
        Stand.tap(view);
    }

    /** The latest request on the path whose body holds this part, once there is one. */
    private Backend.Request awaitRequestWith(String path, String part) {
        // A one-element array, because the lambda cannot assign a local; the loop keeps
        // overwriting it, so the last matching request wins.
        Backend.Request[] found = new Backend.Request[1];
        Stand.await(() -> {
            for (Backend.Request request : backend.requests()) {
                // The body is matched as text, so part must be written exactly as the JSON is
                // serialized, quotes included.
                if (request.path.equals(path) && request.body.contains(part)) {
                    found[0] = request;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** How many requests the backend stand-in received on this path. */
    private long asked(String path) {
        // Counts every request on the path since setUp cleared the backend.
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void theCoachCircleListsTheOriginsPageAndOpensItsItems() {
        MainActivity main = main(new Intent());
        CoachCircleFragment circle = find(main, CoachCircleFragment.class);
        assertNotNull(circle);
        // awaitRequest returns the request once it is seen, so the header check also waits for the
        // origins page to be asked for.
        assertEquals("t7", Stand.awaitRequest("origin/main_page").headers.get("x-auth-token"));

        View salon = row(circle.requireView(), R.id.online_conversation_list, 0);
        assertEquals("高效沟通", Stand.text(salon, R.id.title));
        assertEquals("李教练", Stand.text(salon, R.id.name));
        // A price of 0 shows as 免费 rather than a number.
        assertEquals("免费", Stand.text(salon, R.id.price));
        tap(salon.findViewById(R.id.parent));
        // Tapping the salon row passes its objectId s1 on as sharon_id.
        assertEquals("s1", Stand.awaitStarted(main, SharonDetailsActivity.class).getStringExtra("sharon_id"));

        // Position 1 is the second label in the setUp answer, l2.
        View label = row(circle.requireView(), R.id.classify_list, 1);
        assertEquals("亲子", Stand.text(label, R.id.name));
        tap(label.findViewById(R.id.parent));
        Intent category = Stand.awaitStarted(main, ClassifyDetailsActivity.class);
        assertEquals("l2", category.getStringExtra("id"));

        // The banner view holds a ViewPager as its first child; its pages are added later, hence
        // the wait for a child before tapping.
        ViewPager banner = (ViewPager) ((ViewGroup) circle.requireView().findViewById(R.id.banner)).getChildAt(0);
        Stand.await(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        // The setUp banner has objectType 9, which opens course details with courseId c9 and type
        // offline.
        Intent opened = Stand.awaitStarted(main, CourseDetailsActivity.class);
        assertEquals("c9", opened.getStringExtra("courseId"));
        assertEquals("offline", opened.getStringExtra("type"));

        // The category page lists the label's contents.
        backend.answer("origin/label/page", "{\"code\":0,\"data\":{\"items\":[{\"objectId\":\"s2\",\"objectName\":\"亲子共读\",\"coachName\":\"王教练\","
                + "\"objectImageUrl\":\"\",\"objectType\":1,\"price\":0,\"coinType\":0,\"vipPrice\":0,\"activityPrice\":0,\"status\":1,\"liveTime\":\"12-21 19:00\",\"buyNum\":\"3\",\"tags\":[]}]}}");
        // Built from the captured intent, which carries id l2; the query check below shows that id
        // reaching the request as labelId.
        FragmentActivity page = Robolectric.buildActivity(ClassifyDetailsActivity.class, category).setup().get();
        assertEquals("亲子共读", Stand.text(row(page.getWindow().getDecorView(), R.id.list, 0), R.id.title));
        assertTrue(backend.last("origin/label/page").query.contains("labelId=l2"));
    }

    private void answerLookingForCoach() {
        // Answers for both the looking-for-coach tab and its benefit corner, so either test can
        // open the tab with all its requests answered.
        backend.answer("coach/banners", "{\"code\":0,\"data\":[]}");
        backend.answer("coach/allLabels", "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"职业规划\"}]}");
        backend.answer("coach/coachHotList", "{\"code\":0,\"data\":{\"items\":[{\"id\":\"k1\",\"userId\":\"u1\",\"name\":\"陈教练\",\"imageUrl\":\"\","
                + "\"signature\":\"十年职场辅导\",\"price\":100,\"vipPrice\":80,\"salonNum\":\"6\",\"onlineStatus\":1,\"isPublicBenefit\":false,\"labels\":[\"职场\"]}]}}");
        backend.answer("coach/requestHotList", "{\"code\":0,\"data\":{\"items\":[{\"id\":\"d1\",\"userId\":\"u9\",\"userName\":\"王小明\",\"imageUrl\":\"\","
                + "\"content\":\"想找一位面试辅导教练\",\"labels\":[\"面试\"],\"date\":\"12-01\",\"replyNum\":3,\"likeNum\":2,\"isLike\":false,\"isPublicBenefit\":false}]}}");
        backend.answer("public_benefit/labels", "{\"code\":0,\"data\":[{\"id\":\"b1\",\"name\":\"心理疏导\"},{\"id\":\"b2\",\"name\":\"学业\"}]}");
        backend.answer("public_benefit/banner", "{\"code\":0,\"data\":{\"name\":\"公益计划\",\"url\":\"https://example.org/benefit\",\"imageUrl\":\"\"}}");
        // auditStatus 2 with jumpTo type 4 is the case where the release button leads to the
        // result screen, as the benefit test expects.
        backend.answer("public_benefit/info", "{\"code\":0,\"data\":{\"info\":{\"auditStatus\":2,\"remainNum\":0,\"hasWatch\":false},"
                + "\"jumpTo\":{\"type\":4,\"contentText\":\"\",\"buttonText\":\"\"}}}");
        backend.answer("common/labels/coach", "{\"code\":0,\"data\":[{\"id\":\"t1\",\"name\":\"职场\"}]}");
        // remainNum 2 and a price of "0" are what the benefit row shows as its count and as free.
        backend.answer("public_benefit/search/page", "{\"code\":0,\"data\":{\"items\":[{\"id\":\"x1\","
                + "\"user\":{\"attach\":{\"levelList\":[{\"name\":\"高级教练\"}]},\"info\":{\"name\":\"赵老师\"}},"
                + "\"coach\":{\"labels\":[\"心理\",\"情绪\"],\"price\":\"0\",\"coverUrl\":\"\"},"
                + "\"publicBenefit\":{\"remainNum\":\"2\",\"totalNum\":\"5\"}}]}}");
    }

    private LookingForCoach lookingForCoach(MainActivity main) {
        // The tab is switched by tapping its button, as a user would; the fragment must then be
        // attached, or the test fails here.
        tap(main.findViewById(R.id.tab_looking_for_coach));
        LookingForCoach tab = find(main, LookingForCoach.class);
        assertNotNull(tab);
        return tab;
    }

    @Test
    public void lookingForCoachListsHotCoachesAndDemandsAndLikesADemand() {
        answerLookingForCoach();
        MainActivity main = main(new Intent());
        LookingForCoach tab = lookingForCoach(main);

        View coach = row(tab.requireView(), R.id.popular_dialogues_list, 0);
        assertEquals("陈教练", Stand.text(coach, R.id.name));
        tap(coach.findViewById(R.id.parent));
        assertEquals("k1", Stand.awaitStarted(main, CoachDetailsActivity.class).getStringExtra("id"));
        // The coach's userId u1 differs from the logged-in 7, so the row keeps its chat button.
        tap(coach.findViewById(R.id.chat_icon));
        Intent chat = Stand.awaitStarted(main, ChatContentActivity.class);
        // The chat opens with the coach's userId u1, not its list id k1.
        assertEquals("u1", ((ChatInfo) chat.getSerializableExtra("kit_userInfo")).getId());
        // The hot list is asked for five coaches; the query is the failure message so a mismatch
        // shows what was sent.
        assertTrue(backend.last("coach/coachHotList").query, backend.last("coach/coachHotList").query.contains("pageSize=5"));

        // The tab loads its labels at its start and again at its resume; each answer reloads the needs list.
        // The like comes after the second reload has landed, which would otherwise put back the count it raised.
        Stand.await(() -> asked("coach/requestHotList") == 2);
        Stand.awaitAnswers();
        View demand = row(tab.requireView(), R.id.online_coaching_needs_list, 0);
        assertEquals("想找一位面试辅导教练", Stand.text(demand, R.id.content));
        // likeNum 2 in the answer is shown as the count before the like.
        assertEquals("2", Stand.text(demand, R.id.like_count));
        tap(demand.findViewById(R.id.parent));
        Intent opened = Stand.awaitStarted(main, DemandDetailsActivity.class);
        assertEquals("d1", opened.getStringExtra("id"));
        // The count extra carries the demand's replyNum 3, not its likeNum.
        assertEquals("3", opened.getStringExtra("count"));

        // Answered before the tap, so the like request finds an answer.
        backend.answer("coach/like/request", "{\"code\":0,\"data\":1}");
        tap(demand.findViewById(R.id.like_layout));
        Backend.Request like = Stand.awaitRequest("coach/like/request");
        assertEquals("POST", like.method);
        assertTrue(like.body.contains("\"requestId\":\"d1\""));
        // After the like the count reads 3, one more than the answer's 2; the row is looked up
        // again on every check in case it was rebound.
        Stand.await(() -> "3".equals(Stand.text(row(tab.requireView(), R.id.online_coaching_needs_list, 0), R.id.like_count)));
    }

    @Test
    public void theBenefitCornerListsBenefitCoachesAndLeadsToMoreAndTheResult() {
        answerLookingForCoach();
        MainActivity main = main(new Intent());
        LookingForCoach tab = lookingForCoach(main);

        View coach = row(tab.requireView(), R.id.benefit_rv, 0);
        assertEquals("赵老师", Stand.text(coach, R.id.name));
        // A price of "0" shows as free, and the count shows remainNum 2.
        assertEquals("免费", Stand.text(coach, R.id.money));
        assertEquals("2", Stand.text(coach, R.id.count));
        // The corner searches at once without a label, then again with the first label once the labels come.
        Backend.Request search = awaitRequestWith("public_benefit/search/page", "\"labelId\":\"b1\"");
        // The search body is the failure message, so a wrong sortType shows the whole body sent.
        assertTrue(search.body, search.body.contains("\"sortType\":\"1\""));
        // Its answer replaces the list; a tap while the row awaits its new layout has no position and is lost.
        Stand.awaitAnswers();
        tap(coach.findViewById(R.id.layout));
        assertEquals("x1", Stand.awaitStarted(main, CoachDetailsActivity.class).getStringExtra("id"));

        // An applicant whose application was answered sees the result; the button waits for that answer.
        Stand.awaitRequest("public_benefit/info");
        // The result screen opens only after public_benefit/info has been answered, so the button
        // is tapped until it starts; each check takes the next started activity and drops any
        // other start.
        Stand.await(() -> {
            tap(tab.requireView().findViewById(R.id.release_benefit_btn));
            Intent result = shadowOf(main).getNextStartedActivity();
            return result != null && result.getComponent().getClassName().equals(BenefitResultActivity.class.getName());
        });

        // The more screen is built from its intent and lists the same search answer; its own
        // search asks for ten per page.
        tap(tab.requireView().findViewById(R.id.benefit_more_btn));
        BenefitMoreActivity more = Robolectric.buildActivity(BenefitMoreActivity.class,
                Stand.awaitStarted(main, BenefitMoreActivity.class)).setup().get();
        View first = row(more.getWindow().getDecorView(), R.id.benefit_rv, 0);
        assertEquals("赵老师", Stand.text(first, R.id.name));
        awaitRequestWith("public_benefit/search/page", "\"pageSize\":\"10\"");
    }

    @Test
    public void theCloudSquareListsSquaresOfTheFirstLabelAndOpensOne() {
        backend.answer("square/main", "{\"code\":0,\"data\":{\"banners\":[],\"labels\":[{\"id\":\"g1\",\"name\":\"职场\"},{\"id\":\"g2\",\"name\":\"成长\"}],"
                + "\"timeStatus\":[{\"value\":0,\"label\":\"全部时间\"}]}}");
        backend.answer("square/rank_master/page", "{\"code\":0,\"data\":{\"items\":[{\"rank\":\"1\",\"incomeTotal\":100,\"incomeCoach\":30,\"incomeFeedback\":20,"
                + "\"user\":{\"id\":\"u1\",\"name\":\"陈教练\",\"imageUrl\":\"\",\"attach\":{\"levelList\":[]}}}]}}");
        backend.answer("square/rank_master/info", "{\"code\":0,\"data\":{\"rank\":\"0\",\"incomeTotal\":0,\"user\":{\"id\":\"7\",\"name\":\"小周\",\"imageUrl\":\"\"}}}");
        backend.answer("square/rank_genre/page", "{\"code\":0,\"data\":{\"items\":[]}}");
        backend.answer("square/rank_genre/mine", "{\"code\":0,\"data\":{\"myInfo\":{\"rank\":\"0\",\"incomeTotal\":0,\"genreRank\":{\"genrePercent\":0}},"
                + "\"myGenre\":{\"rank\":0,\"incomeTotal\":0,\"label\":{\"logoUrl\":\"\",\"name\":\"\"},\"masters\":[]}}}");
        backend.answer("square/page", "{\"code\":0,\"data\":{\"items\":[{\"id\":\"q1\",\"name\":\"简历互改小组\",\"appointTime\":1765000000,\"appointStatus\":2,"
                + "\"leftTime\":0,\"buyNum\":\"4\",\"coach\":{\"id\":\"u1\",\"name\":\"陈教练\",\"imageUrl\":\"\",\"attach\":{\"levelList\":[{\"name\":\"高级\"}]}}}]}}");
        // The square tab's own ranking shows the user details the first tab stored after login.
        MainActivity main = main(new Intent());
        // The square tab's ranking reads the stored user details, so the tab is opened only once
        // they are there.
        Stand.await(() -> SpManager.getInstence().getUserInfoDetails() != null);
        tap(main.findViewById(R.id.tab_cloud_ground));
        assertNotNull(find(main, CloudGroundFragment.class));

        // The square list is a child fragment created after the tab shows, hence the wait before
        // find.
        Stand.await(() -> find(main, SquareListFragment.class) != null);
        SquareListFragment list = find(main, SquareListFragment.class);
        View square = row(list.requireView(), R.id.cloud_rv, 0);
        assertEquals("简历互改小组", Stand.text(square, R.id.cloud_name));
        // A square that has started shows no countdown, and its empty seats no names.
        assertFalse(square.findViewById(R.id.timer).isShown());
        assertFalse(square.findViewById(R.id.user_name).isShown());
        assertFalse(square.findViewById(R.id.feedback_attach).isShown());
        String query = backend.last("square/page").query;
        assertTrue(query, query.contains("labelId=g1"));
        // appointStatus=0 goes with the answer's only timeStatus value, 0, and page=1 is the first
        // page.
        assertTrue(query, query.contains("appointStatus=0"));
        assertTrue(query, query.contains("page=1"));
        tap(square.findViewById(R.id.layout));
        assertEquals("q1", Stand.awaitStarted(main, SquareDetailsActivity.class).getStringExtra("sharon_id"));

        // 云场达人's 更多 opens the full ranking; a row's labelled income rows show only while it is expanded.
        backend.answer("square/rank_genre/page", "{\"code\":0,\"data\":{\"items\":[{\"rank\":1,\"incomeTotal\":\"80\",\"label\":{\"logoUrl\":\"\",\"name\":\"教练型\"},"
                + "\"masters\":[{\"incomeTotal\":60,\"user\":{\"id\":\"u1\",\"name\":\"陈教练\",\"imageUrl\":\"\",\"attach\":{\"levelList\":[{\"name\":\"高级\"}]}}}]}]}}");
        tap(main.findViewById(R.id.ground_talent_more_btn));
        FragmentActivity total = Robolectric.buildActivity(SquareTotalListActivity.class,
                Stand.awaitStarted(main, SquareTotalListActivity.class)).setup().get();
        View first = row(find(total, SquareRankFragment.class).requireView(), R.id.list, 0);
        assertEquals("陈教练", Stand.text(first, R.id.name));
        // incomeTotal's label must be shown even while the row is collapsed.
        assertEquals("总收益：", label(first, R.id.incomeTotal));
        View income = first.findViewById(R.id.coach_income);
        assertFalse(income.isShown());
        tap(first.findViewById(R.id.show_btn));
        assertTrue(income.isShown());
        // incomeCoach 30 shows with one decimal, while the other-income line below shows two.
        assertEquals("30.0", Stand.text(first, R.id.coach_income));
        assertEquals("教练收益：", label(first, R.id.coach_income));
        assertEquals("反馈收益：", label(first, R.id.feed_income));
        // 50.00 equals incomeTotal 100 less incomeCoach 30 and incomeFeedback 20.
        assertEquals("50.00", Stand.text(first, R.id.feed_incomes));
        assertEquals("其他收益：", label(first, R.id.feed_incomes));
        // A second tap on the same button collapses the row again.
        tap(first.findViewById(R.id.show_btn));
        assertFalse(income.isShown());

        // 流派排行: an expanded genre row shows its masters.
        tap(Stand.withText(total.getWindow().getDecorView(), "流派排行"));
        View genre = row(find(total, RankGenreFragment.class).requireView(), R.id.list, 0);
        assertEquals("教练型", Stand.text(genre, R.id.name));
        View master = genre.findViewById(R.id.name1);
        assertFalse(master.isShown());
        tap(genre.findViewById(R.id.show_btn));
        assertTrue(master.isShown());
        assertEquals("陈教练", Stand.text(genre, R.id.name1));
        // The master's incomeTotal 60 shows with two decimals.
        assertEquals("60.00", Stand.text(genre, R.id.incomeTotal1));
        assertTrue(genre.findViewById(R.id.incomeTotal1).isShown());
    }

    /** The shown label on the line of the row's value of this id. */
    private static String label(View row, int id) {
        // Assumes the label is the first child of the line that holds the value; a layout that
        // puts anything before it breaks this lookup.
        View label = ((ViewGroup) row.findViewById(id).getParent()).getChildAt(0);
        assertTrue(label.isShown());
        return ((TextView) label).getText().toString();
    }

    private void answerMine(String customerService) {
        // The server's build is newer than this app's version code 1.
        backend.answer("common/version/android", "{\"code\":0,\"data\":{\"androidVersion\":2}}");
        // Today's plan, today as the tab's calendar reads it.
        String today = String.format("%tF", java.util.Calendar.getInstance());
        backend.answer("user/v2/daily/plan", "{\"code\":0,\"data\":[\"" + today + "\"]}");
        // The salon's liveTime is today at 09:30:00, which the plan row shows as its time.
        backend.answer("user/v2/daily/main_list", "{\"code\":0,\"data\":{\"hasMore\":false,\"sharonList\":[{\"info\":{\"type\":{\"value\":3},\"id\":\"s5\",\"name\":\"晨间复盘\"},"
                + "\"liveTime\":\"" + today + " 09:30:00\",\"creator\":{\"info\":{\"name\":\"李教练\",\"imageUrl\":\"\"}},\"status\":{\"value\":1}}]}}");
        // An empty id means no agent is online; a non-empty id opens a chat with that agent.
        backend.answer("common/customer_service", "{\"code\":0,\"data\":\"" + customerService + "\"}");
    }

    @Test
    public void theMineTabShowsTheProfileAndOpensCustomerService() {
        answerMine("");
        Intent intent = new Intent();
        // pos 3 starts MainActivity on the mine tab.
        intent.putExtra("pos", 3);
        // The controller is kept so the test can later pause and resume the screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = screen.get();
        MineFragment mine = find(main, MineFragment.class);
        assertNotNull(mine);
        View root = mine.requireView();
        Stand.await(() -> "小周".equals(Stand.text(root, R.id.name)));
        assertEquals("每天进步一点", Stand.text(root, R.id.signature));
        assertEquals("12", Stand.text(root, R.id.followNum));
        assertEquals("34", Stand.text(root, R.id.fansNum));
        // certNum 1 from the setUp details shows as 1张.
        assertEquals("1张", Stand.text(root, R.id.mine_certificate_count));
        Stand.awaitRequest("common/version/android");
        Stand.await(() -> root.findViewById(R.id.wechat_store_btn).getVisibility() == View.GONE);
        View plan = row(root, R.id.gym_list, 0);
        assertEquals("晨间复盘", Stand.text(plan, R.id.title));
        assertEquals("09:30:00", Stand.text(plan, R.id.time));
        tap(plan.findViewById(R.id.parent));
        assertEquals("s5", Stand.awaitStarted(main, SharonDetailsActivity.class).getStringExtra("sharon_id"));

        // The button does nothing until the customer-service answer came; then, with no agent online, it says so.
        Stand.await(() -> {
            tap(root.findViewById(R.id.cus_service));
            return "客服当前不在线".equals(ShadowToast.getTextOfLatestToast());
        });

        // Back on the tab with an agent online, the chat with that agent opens (once the start's answers have all
        // landed: a late one would replace the new answer).
        Stand.awaitAnswers();
        answerMine("cs1");
        backend.answer("common/user_id", "{\"code\":0,\"data\":{\"name\":\"客服小美\"}}");
        // The count before the pause, so the wait below can tell when the resume has asked again.
        long asked = backend.requests().stream().filter(r -> r.path.equals("common/customer_service")).count();
        // Pausing and resuming makes the tab ask for customer service again, now answered with
        // cs1.
        screen.pause().resume();
        Stand.await(() -> backend.requests().stream().filter(r -> r.path.equals("common/customer_service")).count() > asked);
        // Taps before the new answer lands still find no agent.
        Stand.await(() -> {
            tap(root.findViewById(R.id.cus_service));
            return backend.last("common/user_id") != null;
        });
        // The agent's name is asked for by its id, cs1, taken from the customer-service answer.
        assertTrue(backend.last("common/user_id").query.contains("id=cs1"));
        Intent chat = Stand.awaitStarted(main, ChatContentActivity.class);
        ChatInfo agent = (ChatInfo) chat.getSerializableExtra("kit_userInfo");
        assertEquals("cs1", agent.getId());
        // The chat name comes from the common/user_id answer.
        assertEquals("客服小美", agent.getChatName());

        // The tool kit lists its hour packages.
        backend.answer("translate/info", "{\"code\":0,\"data\":{\"prices\":[{\"amount\":\"2\",\"price\":\"20\"}]}}");
        tap(root.findViewById(R.id.toolkit_layout_btn));
        FragmentActivity kit = Robolectric.buildActivity(KitToolActivity.class, Stand.awaitStarted(main, KitToolActivity.class)).setup().get();
        View hours = row(kit.getWindow().getDecorView(), R.id.list, 0);
        assertEquals("2小时", Stand.text(hours, R.id.coach_coin_count));
        assertEquals("20教练币", Stand.text(hours, R.id.coach_coin_tv));
    }

    /** The user's own home page, opened from the mine tab's head picture: its ground feed. */
    private MineCenterActivtity ownHomePage() {
        // The mine tab's answers with no agent online, plus the home page and the feed of one post
        // by user 7.
        answerMine("");
        backend.answer("user/mainPage", "{\"code\":0,\"data\":{\"name\":\"小周\",\"imageUrl\":\"\",\"signature\":\"\",\"followersNum\":\"1\",\"fansNum\":\"2\","
                + "\"dynamicNum\":\"1\",\"isFollow\":false,\"isCoach\":false,\"labels\":[]}}");
        backend.answer("user/square_dynamic", "{\"code\":0,\"data\":{\"items\":[{\"id\":\"p1\",\"isLike\":false,\"likeNum\":0,\"likeUsers\":[],"
                + "\"comments\":{\"isShowMore\":false,\"hasMore\":false,\"comments\":[]},\"user\":{\"id\":\"7\",\"isCoach\":false,\"coachLevel\":0,\"imageUrl\":\"\",\"name\":\"小周\"},"
                + "\"contentObject\":{\"content\":\"今天完成了第一次辅导\"},\"createAt\":\"2026-12-01 10:00\",\"shareNum\":0,\"commentNum\":0,\"resources\":[]}]}}");
        MainActivity main = main(new Intent());
        // The mine tab is opened only once the basic info is stored, so its header can show the
        // name.
        Stand.await(() -> SpManager.getInstence().getPersonalBasicInfoResponse() != null);
        tap(main.findViewById(R.id.tab_mine));
        View mine = find(main, MineFragment.class).requireView();
        Stand.await(() -> "小周".equals(Stand.text(mine, R.id.name)));
        tap(mine.findViewById(R.id.head_pic));
        Intent home = Stand.awaitStarted(main, MineCenterActivtity.class);
        // The home page opens for the logged-in user's id, 7.
        assertEquals("7", home.getStringExtra("id"));

        // Built from the captured intent; the feed is a child fragment created after setup, hence
        // the wait.
        MineCenterActivtity center = Robolectric.buildActivity(MineCenterActivtity.class, home).setup().get();
        Stand.await(() -> find(center, MineGroundFragment.class) != null);
        return center;
    }

    private static PopupWindow latestPopup() {
        // The newest popup the application shows; more_btn opens one whose content holds the like
        // and comment buttons.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aUsersGroundFeedSendsLikesAndComments() {
        MineCenterActivtity center = ownHomePage();
        View feed = find(center, MineGroundFragment.class).requireView();
        View post = row(feed, R.id.ground_rv, 0);
        assertEquals("今天完成了第一次辅导", Stand.text(post, R.id.content));
        // The feed asks for the posts of the page's user, 7.
        assertTrue(backend.last("user/square_dynamic").query.contains("userId=7"));

        tap(post.findViewById(R.id.more_btn));
        tap(latestPopup().getContentView().findViewById(R.id.like_layout));
        assertTrue(Stand.awaitRequest("square_dynamic/like").body.contains("\"id\":\"p1\""));
        RecyclerView likers = post.findViewById(R.id.like_rv);
        // The like shows a list of likers with one entry, the user who liked.
        Stand.await(() -> likers.getVisibility() == View.VISIBLE && likers.getAdapter().getItemCount() == 1);

        // Answered before sending, so the refresh that follows the comment finds this comment.
        backend.answer("square_dynamic/page/comments", "{\"code\":0,\"data\":[{\"id\":\"m1\",\"content\":\"恭喜！\",\"createAt\":\"刚刚\","
                + "\"user\":{\"id\":\"7\",\"name\":\"小周\",\"imageUrl\":\"\"},\"replyTo\":{\"id\":\"\",\"name\":\"\"}}]}");
        tap(post.findViewById(R.id.more_btn));
        tap(latestPopup().getContentView().findViewById(R.id.comment_layout));
        Stand.keyboardUp(center); // the input row shows while the keyboard is up
        EditText input = feed.findViewById(R.id.input_et);
        input.setText("恭喜！");
        tap(feed.findViewById(R.id.send_btn));
        Backend.Request comment = Stand.awaitRequest("square_dynamic/comment/add");
        assertTrue(comment.body, comment.body.contains("\"dynamicId\":\"p1\""));
        assertTrue(comment.body, comment.body.contains("\"content\":\"恭喜！\""));
        // After the comment is added, the post's comments are fetched again by dynamicId.
        assertTrue(Stand.awaitRequest("square_dynamic/page/comments").query.contains("dynamicId=p1"));
        View shown = row(post, R.id.comment_rv, 0);
        assertEquals("小周", Stand.text(shown, R.id.name));
    }

    @Test
    public void theFeedRefusesAnEmptyCommentAndAPosterWithoutStorage() {
        MineCenterActivtity center = ownHomePage();
        View feed = find(center, MineGroundFragment.class).requireView();
        View post = row(feed, R.id.ground_rv, 0);

        tap(post.findViewById(R.id.more_btn));
        tap(latestPopup().getContentView().findViewById(R.id.comment_layout));
        Stand.keyboardUp(center); // the input row shows while the keyboard is up
        EditText input = feed.findViewById(R.id.input_et);
        // Only spaces, which the send button must refuse.
        input.setText("   ");
        tap(feed.findViewById(R.id.send_btn));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The refused input is cleared.
        assertEquals("", input.getText().toString());
        // Gives a send that would run later time to reach the backend; none must arrive.
        Stand.awaitQuietly(200);
        assertEquals(null, backend.last("square_dynamic/comment/add"));

        // Answered so the share gets past the poster request and reaches the storage check.
        backend.answer("poster/square_dynamic", "{\"code\":0,\"data\":\"https://example.org/qr/p1.png\"}");
        tap(post.findViewById(R.id.share_btn));
        assertTrue(Stand.awaitRequest("poster/square_dynamic").body.contains("\"id\":\"p1\""));
        // With no storage permission granted, the share stops at this toast after asking for the
        // poster.
        Stand.awaitToast("需要SD卡读写权限，请到【设置】【应用】打开");
    }
}
