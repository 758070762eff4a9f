/*
 * Robolectric tests that drive a coach's screens and check both what the screens show and what
 * they send. The screens covered are a client's page with its contract and demand tabs, the
 * contract forms and poster, the demand research page, the space picker, and the coach studio with
 * its search. Before any screen opens, each test registers JSON answers on the shared backend by
 * request path. The test then taps views, waits for answers to land, and asserts on views, toasts,
 * started intents and the body or query of the requests the backend recorded. Tests re-register an
 * answer mid-run when they need the next request for a path to get a different reply.
 */
package com.weldeto.app.android.activity.mine;

import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.follow;
import static com.weldeto.app.android.Stand.settle;
import static com.weldeto.app.android.Stand.text;
import static com.weldeto.app.android.Stand.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.shalon.CoachDialogueActivity;
import com.weldeto.app.android.activity.shalon.CoachReportNewActivity;
import com.weldeto.app.android.fragment.studio.CoachStudioSelectActivity;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import backend.Backend;

/**
 * A coach's contracts and demands on a client's page (ClientDetailsActivity, as the
 * client list opens it), and the coach studio from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCoachJobsTest {
    /**
     * Client record for customer id c9. The client page shows its name, and the contract form
     * later sends c9 as customerId.
     */
    private static final String CLIENT = "{\"code\":0,\"data\":{\"id\":\"rel9\",\"content\":\"\",\"totalNum\":\"3\",\"freeNum\":\"1\","
            + "\"chargeNum\":\"2\",\"info\":{\"id\":\"c9\",\"name\":\"王小姐\",\"imageUrl\":\"http://127.0.0.1:9/c9.png\","
            + "\"cellphone\":\"13900001111\",\"sex\":\"女\"}}}";
    /**
     * Two contracts: k1 is unconfirmed, and k2 is confirmed, so k2's row hides its edit icon and
     * tapping it passes the confirmed flag on.
     */
    private static final String CONTRACTS = "{\"code\":0,\"data\":{\"items\":["
            + "{\"id\":\"k1\",\"createAt\":\"2026-12-01 10:00\",\"hasConfirm\":false},"
            + "{\"id\":\"k2\",\"createAt\":\"2026-11-20 09:00\",\"hasConfirm\":true}]}}";
    /**
     * One demand, d1, whose linked space has a null id and name, so its linked-space row stays
     * hidden. A test swaps that null pair to show d1 as linked.
     */
    private static final String DEMANDS = "{\"code\":0,\"data\":{\"items\":["
            + "{\"id\":\"d1\",\"title\":\"想提升沟通能力\",\"answerAt\":\"2026-12-02\",\"sharon\":{\"id\":null,\"name\":null}}]}}";
    /**
     * User detail for a coach. The mine tab needs this answer before its coach studio entry can be
     * followed.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"isCoach\":true,\"id\":\"1001\",\"name\":\"张教练\",\"imageUrl\":\"\","
            + "\"signature\":\"\",\"followNum\":\"1\",\"fansNum\":\"2\",\"dynamicNum\":\"0\",\"remainCoins\":0.0,\"couponNum\":\"0\","
            + "\"certNum\":\"0\",\"sharonNum\":2,\"coachHour\":\"3\",\"attach\":{\"genreList\":[],\"levelList\":[]}}}";
    /**
     * User info template. Its %s is filled with the e-mail address by answerStudio, and an empty
     * address makes the studio ask for one before mailing anything.
     */
    private static final String INFO = "{\"code\":0,\"data\":{\"id\":\"1001\",\"name\":\"张教练\",\"cellphone\":\"13812345678\","
            + "\"isVip\":false,\"role\":1,\"sex\":\"男\",\"isCoach\":true,\"email\":\"%s\"}}";

    /**
     * The studio's first group: its first load asks for no month, and the stand-in answers with the current
     * one, by the clock the app reads (which titles the list "yyyy-MM" until the answer lands).
     */
    private static final String THIS_MONTH = new SimpleDateFormat("yyyy年MM月").format(new Date());

    /**
     * Shared backend, cleared in setUp, so each test starts with no answers and no recorded
     * requests.
     */
    private final Backend backend = Stand.backend();
    /**
     * Captured when JUnit builds the test instance, which happens before setUp changes the default
     * zone, so tearDown can put the real zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Order matters: the process state is reset first, then the backend, then toasts, so no
     * earlier test's latest toast can satisfy a toast assertion here.
     */
    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        ShadowToast.reset();
        // Empty page answer. It keeps the client page's tab loads from going unanswered in tests
        // that do not care about those tabs.
        String none = "{\"code\":0,\"message\":\"\",\"data\":{\"items\":[]}}";
        // What a client's page loads on its three tabs, until a test says otherwise.
        backend.answer("my_customer/sharon/page", none).answer("my_customer/request/page", none)
                .answer("my_customer/contract/page", none);
        // Logs in as coach 1001 with token t1001. The demand research page puts this token in its
        // query.
        SpManager().setLoginInfo("{\"userId\":\"1001\",\"token\":\"t1001\",\"userName\":\"张教练\",\"isCoach\":true}");
        // The contract form takes today in GMT+08 but the picked day in the device's zone: a device in
        // that zone has one today for both at any hour (in UTC, from 16:00 on, today would be refused).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08"));
    }

    /**
     * Restores the zone captured in the field, whatever the test did with the default.
     */
    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Returns the app's singleton store. Login info is written to it and user details are read
     * from it.
     */
    private static com.weldeto.app.android.manager.SpManager SpManager() {
        return com.weldeto.app.android.manager.SpManager.getInstence();
    }

    // ---- coaching contracts ----

    @Test
    public void aContractIsMadeForTheClientAndItsPosterShown() {
        // The add answer returns id k7. That id travels as the "data" extra to the poster screen,
        // and the poster request then asks with query id=k7.
        backend.answer("my_customer/contract/add", "{\"code\":0,\"message\":\"\",\"data\":\"k7\"}")
                .answer("my_customer/contract/poster", "{\"code\":0,\"data\":\"http://127.0.0.1:9/k7.png\"}");
        // Opens the client page for c9. Its "new contract" entry then opens the form for that
        // client.
        ClientDetailsActivity client = client();
        NewContractActivity form = (NewContractActivity) follow(client, R.id.linear_new_contract);
        assertEquals("王小姐", text(form, R.id.text_client_view));

        // Same pattern as the date fields' text. It is taken in the GMT+08 zone that setUp
        // installed.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        // Moving zero years keeps today for both the start and the end, and a start equal to the
        // end is accepted.
        pickDate(form, R.id.text_start_view, 0);
        pickDate(form, R.id.text_end_view, 0);
        assertEquals(today, text(form, R.id.text_end_view));
        // Filled in the order week, month, minutes, cost. The request body shows them as rateWeek
        // 4, rateMonth 2, lastMinute 60 and cost 1200.5.
        fillContract(form, "4", "2", "60", "1200.5");
        addTarget(form, "改善团队沟通");
        click(form, R.id.text_btn_new_contract);

        // Waits until the form has started the poster screen, then checks what the add request
        // carried.
        Intent toPoster = Stand.awaitStarted(form, CoachContractActivity.class);
        String body = backend.last("my_customer/contract/add").body;
        assertTrue(body, body.contains("\"customerId\":\"c9\"") && body.contains("\"startAt\":\"" + today + "\"")
                && body.contains("\"cost\":1200.5") && body.contains("\"rateWeek\":4") && body.contains("\"rateMonth\":2")
                && body.contains("\"lastMinute\":60") && body.contains("\"targets\":[\"改善团队沟通\"]"));
        assertEquals("k7", toPoster.getStringExtra("data"));
        // A successful add closes the form.
        assertTrue(form.isFinishing());

        // The poster screen is built from the intent the form fired. Its save control turns
        // visible once the poster answer has been shown.
        CoachContractActivity poster = Robolectric.buildActivity(CoachContractActivity.class, toPoster).setup().get();
        Stand.await(() -> poster.findViewById(R.id.relative_save).getVisibility() == View.VISIBLE);
        assertEquals("id=k7", backend.last("my_customer/contract/poster").query);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.relative_weixin).getVisibility());
    }

    @Test
    public void aContractIsEditedAndDeletedFromTheContractTab() {
        // The info answer gives every number as a string. The modify body must send them back as
        // numbers: cost "800.0" becomes 900.0 after the edit, and rateMonth "4" becomes 4.
        backend.answer("my_customer/contract/page", CONTRACTS)
                .answer("my_customer/contract/info_page", "{\"code\":0,\"data\":{\"customer\":{\"name\":\"王小姐\",\"imageUrl\":\"\"},"
                        + "\"contract\":{\"startAt\":\"2027年01月01日\",\"endAt\":\"2027年06月30日\",\"rateWeek\":\"1\",\"cost\":\"800.0\","
                        + "\"lastMinute\":\"45\",\"rateMonth\":\"4\",\"targets\":[\"明确职业方向\"]}}}")
                .answer("my_customer/contract/modify", "{\"code\":0,\"message\":\"\",\"data\":\"k1\"}")
                .answer("my_customer/contract/delete", "{\"code\":0,\"message\":\"\"}");
        ClientDetailsActivity client = client();
        RecyclerView contracts = contractTab(client);
        // Waits for laid-out children as well as adapter items, because the rows are read through
        // getChildAt.
        Stand.await(() -> contracts.getAdapter().getItemCount() == 2 && contracts.getChildCount() == 2);
        assertTrue(backend.last("my_customer/contract/page").query.contains("customerId=c9"));
        // Row 1 is k2, the confirmed contract.
        assertEquals(View.GONE, contracts.getChildAt(1).findViewById(R.id.imageview_edit).getVisibility()); // confirmed

        // The edit icon opens a popup window. inPopup looks through the window manager's views to
        // find its edit button.
        Stand.tap(contracts.getChildAt(0).findViewById(R.id.imageview_edit));
        Stand.tap(inPopup(client, R.id.edit_btn));
        Intent toEdit = shadowOf(client).getNextStartedActivity();
        assertEquals("k1", toEdit.getStringExtra("data"));
        EditNewContractActivity edit = (EditNewContractActivity) open(toEdit);
        // Waits until the edit form has filled itself from the info answer, so the cost typed next
        // is not overwritten.
        Stand.await(() -> "800.0".equals(text(edit, R.id.edit_cost)));
        assertEquals("id=k1", backend.last("my_customer/contract/info_page").query);
        assertEquals("2027年01月01日", text(edit, R.id.text_start_view));
        ((EditText) edit.findViewById(R.id.edit_cost)).setText("900");
        click(edit, R.id.text_btn_new_contract);
        Stand.awaitToast("编辑成功");
        String body = backend.last("my_customer/contract/modify").body;
        // Fields the test did not touch are sent as loaded: the targets, the end day and
        // rateMonth. The typed "900" is sent as 900.0.
        assertTrue(body, body.contains("\"cost\":900.0") && body.contains("\"targets\":[\"明确职业方向\"]")
                && body.contains("\"endAt\":\"2027年06月30日\"") && body.contains("\"rateMonth\":4"));
        assertTrue(edit.isFinishing());

        // Tapping a contract shows its poster.
        Stand.tap(contracts.getChildAt(1));
        Intent toPoster = shadowOf(client).getNextStartedActivity();
        assertEquals(CoachContractActivity.class.getName(), toPoster.getComponent().getClassName());
        assertEquals("k2", toPoster.getStringExtra("data"));
        // k2 is confirmed, so the poster intent carries true here.
        assertTrue(toPoster.getBooleanExtra("isgetHasConfirm", false));

        // Delete runs popup, then confirm dialog, then request. The list drops from two rows to
        // one.
        Stand.tap(contracts.getChildAt(0).findViewById(R.id.imageview_edit));
        Stand.tap(inPopup(client, R.id.delete_btn));
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        Stand.await(() -> contracts.getAdapter().getItemCount() == 1);
        assertTrue(backend.last("my_customer/contract/delete").body.contains("\"id\":\"k1\""));
    }

    @Test
    public void aLoadMoreAfterADeletedContractShowsTheContractThatMovedUpAPage() {
        // Ten contracts, k1 to k10, fill the first page.
        backend.answer("my_customer/contract/page", contracts(1, 10)) // the first page of 11
                .answer("my_customer/contract/delete", "{\"code\":0,\"message\":\"\"}");
        ClientDetailsActivity client = client();
        RecyclerView contracts = contractTab(client);
        Stand.await(() -> contracts.getAdapter().getItemCount() == 10);

        // Registered before the delete. The final list ends with k11, which only this answer
        // holds, since the load-more answer registered later is empty.
        backend.answer("my_customer/contract/page", contracts(2, 11)); // k1 is deleted: k11 moves up to the first page
        Stand.tap(contracts.getChildAt(0).findViewById(R.id.imageview_edit));
        Stand.tap(inPopup(client, R.id.delete_btn));
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        Stand.awaitAnswers();
        // contracts(1, 0) runs its loop zero times, so this page has no items.
        backend.answer("my_customer/contract/page", contracts(1, 0)); // and the second page is empty
        // autoLoadMore returns false when the layout refuses to start a load. That case fails the
        // test with the given message.
        assertTrue("load-more refused", ((SmartRefreshLayout) contracts.getParent()).autoLoadMore());
        Stand.awaitAnswers();
        StringBuilder shown = new StringBuilder();
        // Reads the adapter's data rather than its views, so rows that are not laid out are
        // counted too.
        for (Object row : ((BaseQuickAdapter<?, ?>) contracts.getAdapter()).getData()) {
            shown.append(((ContractDetailsRespone.DataDTO.ItemsDTO) row).getId()).append(' ');
        }
        // Ten ids, each followed by a space, as the loop above appends them.
        assertEquals("k2 k3 k4 k5 k6 k7 k8 k9 k10 k11 ", shown.toString());
    }

    @Test
    public void theContractFormChecksItsInput() {
        // Copying this intent with setClass keeps its extras and sets the component that open
        // needs.
        Intent intent = new Intent().putExtra("contractId", "c9").putExtra("name", "王小姐").putExtra("imageUrl", "");
        NewContractActivity form = (NewContractActivity) open(new Intent(intent).setClass(app(), NewContractActivity.class));
        // Each check stops at the first field it rejects, so every step below fixes one more field
        // and expects the next field's toast.
        assertEquals("请选择开始日期", submit(form));
        // Moving one year back makes the start earlier than today, and the picker refuses it with
        // a toast.
        pickDate(form, R.id.text_start_view, -1);
        assertEquals("不能小于当前时间", ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.text_start_view, 0);
        assertEquals("请选择结束日期", submit(form));
        // An end one year back from today falls before the chosen start.
        pickDate(form, R.id.text_end_view, -1);
        assertEquals("不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // One year ahead gives an end later than the start, so the end is accepted.
        pickDate(form, R.id.text_end_view, 1);

        // The week, month and minute counts each take 1 to 1000. Values of 0 and 1001 trigger the
        // lower and upper toasts.
        assertEquals("请输入约谈频率", submit(form));
        fillContract(form, "0", "", "", "");
        assertEquals("您输入约谈频率不能小于1", submit(form));
        fillContract(form, "1001", "", "", "");
        assertEquals("您输入的约谈频率不能大于1000", submit(form));
        fillContract(form, "2", "", "", "");
        assertEquals("请输入约谈次数", submit(form));
        fillContract(form, "2", "0", "", "");
        assertEquals("您输入约谈次数不能小于1", submit(form));
        fillContract(form, "2", "1001", "", "");
        assertEquals("您输入的约谈次数不能大于1000", submit(form));
        fillContract(form, "2", "8", "", "");
        assertEquals("请输入约谈时间", submit(form));
        fillContract(form, "2", "8", "0", "");
        assertEquals("您输入约谈时间不能小于1", submit(form));
        fillContract(form, "2", "8", "1001", "");
        assertEquals("您输入的约谈时间不能大于1000", submit(form));
        fillContract(form, "2", "8", "60", "");
        assertEquals("请输入教练费用", submit(form));
        fillContract(form, "2", "8", "60", "."); // the decimal keyboard allows a lone point
        assertEquals("请输入教练费用", submit(form));
        fillContract(form, "2", "8", "60", "0");
        assertEquals("您输入的教练费用不能小于1", submit(form));
        // The cost takes 1 to 100000, so 100000.5 is rejected as too high.
        fillContract(form, "2", "8", "60", "100000.5");
        assertEquals("您输入的教练费用不能大于100000", submit(form));
        // With a cost of 0.5, the checks go on to the targets. Once a target is added, the cost is
        // refused by a later toast, and nothing is sent.
        fillContract(form, "2", "8", "60", "0.5");
        assertEquals("请至少添加一个教练目标", submit(form));
        addTarget(form, "目标一");
        assertEquals("您输入的金额不正确", submit(form));
        // Gives any request time to go out before asserting that none did.
        Stand.awaitQuietly(200);
        assertNull(backend.last("my_customer/contract/add"));
    }

    @Test
    public void aContractFormOpenedWithoutAClientIsAnsweredByTheServer() {
        // A non-zero code. Its message is what the form shows as a toast.
        backend.answer("my_customer/contract/add", "{\"code\":1,\"message\":\"请选择客户\"}");
        // No extras, so the form holds no client and the server must refuse it.
        NewContractActivity form = (NewContractActivity) open(new Intent(app(), NewContractActivity.class));
        pickDate(form, R.id.text_start_view, 0);
        pickDate(form, R.id.text_end_view, 0);
        fillContract(form, "4", "2", "60", "1200");
        addTarget(form, "改善团队沟通");
        click(form, R.id.text_btn_new_contract);
        Stand.awaitToast("请选择客户");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the "请稍后.." wait
        // The form stays open after a refusal so the user can go on.
        assertFalse(form.isFinishing());
    }

    // ---- a client's demands ----

    @Test
    public void aDemandIsLinkedToASpaceUnlinkedAndDeleted() {
        // Two spaces: s1 is already tied to another request, and s2 is free.
        backend.answer("my_customer/request/page", DEMANDS)
                .answer("my_customer/sharon/page_link", "{\"code\":0,\"data\":{\"items\":["
                        + space("s1", "沟通力训练营", "r-old") + "," + space("s2", "一对一职业咨询", "") + "]}}")
                .answer("my_customer/request/set_link", "{\"code\":0,\"message\":\"\"}")
                .answer("my_customer/request/cancel_link", "{\"code\":0,\"message\":\"\"}")
                .answer("my_customer/request/delete", "{\"code\":0,\"message\":\"\"}");
        ClientDetailsActivity client = client();
        // Tab 1 holds the demands.
        RecyclerView demands = (RecyclerView) page(client, 1).findViewById(R.id.recyclerview);
        // Waits for a row that has the demand name. The empty list shows a row without that view,
        // as the delete at the end of this test relies on.
        Stand.await(() -> demands.getChildCount() == 1 && demands.getChildAt(0).findViewById(R.id.text_demand_name) != null);
        assertTrue(backend.last("my_customer/request/page").query.contains("customerId=c9"));
        View row = demands.getChildAt(0);
        assertEquals("想提升沟通能力", text(row, R.id.text_demand_name));
        // The demand's linked space id is null, so the linked-space row is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.linear_relevance).getVisibility());

        Stand.tap(row.findViewById(R.id.imageview_edit));
        assertEquals("关联空间", ((TextView) inPopup(client, R.id.text_associated)).getText().toString());
        Stand.tap(inPopup(client, R.id.edit_space));
        Intent toSpaces = shadowOf(client).getNextStartedActivity();
        // The picker gets the client id as "id" and the demand id d1 under "sharonId".
        assertEquals("c9", toSpaces.getStringExtra("id"));
        assertEquals("d1", toSpaces.getStringExtra("sharonId"));
        SelectOnlineSpaceActivity spaces = (SelectOnlineSpaceActivity) open(toSpaces);
        RecyclerView list = spaces.findViewById(R.id.recycler_online_view);
        Stand.await(() -> list.getChildCount() == 2);
        assertTrue(backend.last("my_customer/sharon/page_link").query.contains("customerId=c9"));
        // Picks s2, the free space, which enables the confirm button.
        Stand.tap(list.getChildAt(1));
        assertTrue(spaces.findViewById(R.id.text_sure_view).isEnabled());
        click(spaces, R.id.text_sure_view);
        Stand.await(spaces::isFinishing);
        String link = backend.last("my_customer/request/set_link").body;
        assertTrue(link, link.contains("\"id\":\"d1\"") && link.contains("\"sharonId\":\"s2\""));

        // Registered before the result arrives, so the reload shows d1 linked to s2.
        backend.answer("my_customer/request/page", DEMANDS.replace("\"id\":null,\"name\":null", "\"id\":\"s2\",\"name\":\"一对一职业咨询\""));
        // Result code 2 from the picker makes the client page load its demands again.
        shadowOf(client).receiveResult(toSpaces, 2, new Intent());
        Stand.await(() -> demands.getChildAt(0).findViewById(R.id.linear_relevance).getVisibility() == View.VISIBLE);
        assertEquals("一对一职业咨询", text(demands.getChildAt(0), R.id.text_client_name_view));

        Stand.tap(demands.getChildAt(0).findViewById(R.id.imageview_edit));
        // The popup label now offers to unlink. The same entry asks for confirmation in an
        // AlertDialog instead of opening the picker.
        assertEquals("取消关联", ((TextView) inPopup(client, R.id.text_associated)).getText().toString());
        Stand.tap(inPopup(client, R.id.edit_space));
        // Set before confirming, so the reload after unlinking shows d1 with no space.
        backend.answer("my_customer/request/page", DEMANDS);
        Stand.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Stand.awaitRequest("my_customer/request/cancel_link").body.contains("\"id\":\"d1\""));
        Stand.await(() -> demands.getChildAt(0).findViewById(R.id.linear_relevance).getVisibility() == View.GONE);

        Stand.tap(demands.getChildAt(0).findViewById(R.id.imageview_edit));
        Stand.tap(inPopup(client, R.id.delete_btn));
        // Empty answer set before confirming the delete, so the reload shows no demands.
        backend.answer("my_customer/request/page", "{\"code\":0,\"data\":{\"items\":[]}}");
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        // An empty list still keeps one adapter row, one that lacks the demand name view.
        Stand.await(() -> demands.getAdapter().getItemCount() == 1 && demands.getChildAt(0).findViewById(R.id.text_demand_name) == null);
        assertTrue(backend.last("my_customer/request/delete").body.contains("\"id\":\"d1\""));
    }

    @Test
    public void theDemandResearchFormOpensToReadOrToEdit() {
        backend.answer("my_customer/request/page", DEMANDS);
        ClientDetailsActivity client = client();
        RecyclerView demands = (RecyclerView) page(client, 1).findViewById(R.id.recyclerview);
        Stand.await(() -> demands.getChildCount() == 1 && demands.getChildAt(0).findViewById(R.id.text_demand_name) != null);

        // Tapping the row opens the page read-only. The start is looked up through the
        // application, not the client activity.
        Stand.tap(demands.getChildAt(0));
        DemandResearchActivity read = (DemandResearchActivity) open(shadowOf(app()).getNextStartedActivity());
        // The loaded address carries the demand id, the login token and editMode=false.
        assertEquals("https://app.example/web/#/needs/info?id=d1&token=t1001&editMode=false",
                shadowOf((WebView) read.findViewById(R.id.web_demandresarch)).getLastLoadedUrl());

        Stand.tap(demands.getChildAt(0).findViewById(R.id.imageview_edit));
        Stand.tap(inPopup(client, R.id.edit_btn));
        Intent toForm = shadowOf(client).getNextStartedActivity();
        DemandResearchActivity form = (DemandResearchActivity) open(toForm);
        assertEquals("https://app.example/web/#/needs/info?id=d1&token=t1001&editMode=true",
                shadowOf((WebView) form.findViewById(R.id.web_demandresarch)).getLastLoadedUrl());
        click(form, R.id.back);
        // Leaving with back sets result code 4.
        assertEquals(4, shadowOf(form).getResultCode());
        // Kept so the wait below can tell a new request from this one by identity.
        Backend.Request before = backend.last("my_customer/request/page");
        // Result code 4 makes the client page reload its demands from page 1.
        shadowOf(client).receiveResult(toForm, 4, new Intent());
        Stand.await(() -> backend.last("my_customer/request/page") != before); // the demands load again
        assertTrue(backend.last("my_customer/request/page").query.contains("page=1"));
    }

    @Test
    public void theSpaceListChecksTheSearchAndTakenSpaces() {
        // The only space is already tied to a request, so nothing can be picked.
        backend.answer("my_customer/sharon/page_link", "{\"code\":0,\"data\":{\"items\":[" + space("s1", "沟通力训练营", "r-old") + "]}}");
        SelectOnlineSpaceActivity spaces = (SelectOnlineSpaceActivity) open(new Intent(app(), SelectOnlineSpaceActivity.class)
                .putExtra("id", "c9").putExtra("sharonId", "d1"));
        RecyclerView list = spaces.findViewById(R.id.recycler_online_view);
        Stand.await(() -> list.getChildCount() == 1);
        // A space already linked to a demand cannot be picked: its row is disabled, and so is 确定.
        assertFalse(list.getChildAt(0).isEnabled());
        assertFalse(spaces.findViewById(R.id.text_sure_view).isEnabled());

        EditText key = spaces.findViewById(R.id.key_word);
        // Searching with an empty key word is refused with a toast and sends nothing.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Gives any link request time to go out before asserting that none did.
        Stand.awaitQuietly(100);
        assertNull(backend.last("my_customer/request/set_link"));
    }

    // ---- the coach studio ----

    @Test
    public void theStudioListsSessionsAndOpensOrMailsTheirRecords() {
        answerStudio("a@b.com");
        MainActivity main = mine();
        CoachStudioActivity studio = (CoachStudioActivity) follow(main, R.id.coach_time_btn);
        RecyclerView groups = studio.findViewById(R.id.studio_rv);
        // Until the list's answer lands the title shows today's month as "yyyy-MM"; then the first group's.
        Stand.await(() -> THIS_MONTH.equals(text(studio, R.id.title_tv)));
        RecyclerView sessions = Stand.row(groups, 0).findViewById(R.id.studio_rv);
        // public_tv and access_tv show publicNum 5 and semiPublicNum 2 from the workspace main
        // answer.
        Stand.await(() -> "5".equals(text(studio, R.id.public_tv)) && sessions.getChildCount() == 2);
        assertEquals("2", text(studio, R.id.access_tv));
        // The first group load asks for ten per page and sends no month and no seq.
        assertEquals("pageSize=10", backend.last("user/v2/workspace/list_group").query);
        click(studio, R.id.select_btn);
        Intent toSelect = shadowOf(app()).getNextStartedActivity();
        assertEquals(CoachStudioSelectActivity.class.getName(), toSelect.getComponent().getClassName());
        // The month title has the pattern "yyyy年MM月", where 年 sits at index 4. So substring(0, 4)
        // is the year, substring(5, 7) is the month, and the date extra becomes "yyyy-MM".
        assertEquals(THIS_MONTH.substring(0, 4) + "-" + THIS_MONTH.substring(5, 7), toSelect.getStringExtra("date"));
        // Row 0 is sh1, whose records hold h1.
        View recorded = sessions.getChildAt(0);
        assertEquals("职业规划一对一", text(recorded, R.id.title_tv));

        // The report screen gets the session id and the first record's id.
        Stand.tap(recorded.findViewById(R.id.report_view_btn));
        Intent toReport = shadowOf(studio).getNextStartedActivity();
        assertEquals(CoachReportNewActivity.class.getName(), toReport.getComponent().getClassName());
        assertEquals("sh1", toReport.getStringExtra("id"));
        assertEquals("h1", toReport.getStringExtra("historyId"));

        // Mailing the audio sends one request and then shows a dialog naming the stored address.
        Stand.tap(recorded.findViewById(R.id.mp3_btn));
        Stand.awaitRequest("sharon/sh1/audio_union/email");
        Dialog sent = Stand.awaitDialog(R.id.tvInfo);
        assertEquals("录音文件已发送至邮箱：a@b.com，由于录音文件较大，可能稍晚些收到邮件，请耐心等待！如长时间收不到邮件，请检查垃圾邮件！",
                text(sent, R.id.tvInfo));
        Stand.tap(sent.findViewById(R.id.tvSure));
        Stand.tap(recorded.findViewById(R.id.word_btn));
        Stand.awaitRequest("sharon/sh1/dialogue_union/email");
        sent = Stand.awaitDialog(R.id.tvInfo);
        assertEquals("文稿已发至您的邮箱：a@b.com，请注意查收！", text(sent, R.id.tvInfo));
        Stand.tap(sent.findViewById(R.id.tvSure));

        // A session is deleted from its menu.
        Stand.tap(sessions.getChildAt(1).findViewById(R.id.more_btn));
        Stand.tap(inPopup(studio, R.id.delete_btn));
        // The confirm dialog is the one with a cancel button. Confirming it sends the delete for
        // sh2.
        Stand.tap(Stand.awaitDialog(R.id.tvCancel).findViewById(R.id.tvSure));
        assertTrue(Stand.awaitRequest("sharon/delete").body.contains("\"sharonId\":\"sh2\""));
        // The month's inner list drops from two sessions to one.
        Stand.await(() -> ((RecyclerView) groups.getChildAt(0).findViewById(R.id.studio_rv)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void theStudioSaysWhatASessionLacksAndAsksForAnEmail() {
        // An empty e-mail address, so the transcript button asks for one first.
        answerStudio("");
        backend.answer("user/modify/email", "{\"code\":0,\"message\":\"\"}");
        MainActivity main = mine();
        CoachStudioActivity studio = (CoachStudioActivity) follow(main, R.id.coach_time_btn);
        RecyclerView groups = studio.findViewById(R.id.studio_rv);
        Stand.await(() -> THIS_MONTH.equals(text(studio, R.id.title_tv)));
        RecyclerView sessions = Stand.row(groups, 0).findViewById(R.id.studio_rv);
        Stand.await(() -> sessions.getChildCount() == 2);
        // Row 1 is sh2, which has no records. Each of its four buttons only shows a toast.
        View bare = sessions.getChildAt(1);
        assertEquals("没有对应的教练报告", tap(bare, R.id.report_view_btn));
        assertEquals(" 没有对应的教练笔录", tap(bare, R.id.notice_view_btn));
        assertEquals(" 没有对应的录音", tap(bare, R.id.mp3_btn));
        assertEquals(" 没有对应的文稿", tap(bare, R.id.word_btn));
        // None of the four taps started a screen.
        assertNull(shadowOf(studio).getNextStartedActivity());

        // No e-mail yet: the transcript asks for one first.
        Stand.tap(sessions.getChildAt(0).findViewById(R.id.word_btn));
        Dialog email = Stand.awaitDialog(R.id.price);
        ((EditText) email.findViewById(R.id.price)).setText("ab.com");
        Stand.tap(email.findViewById(R.id.tvSure));
        assertEquals("请填写正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.price)).setText("coach@mail.example");
        Stand.tap(email.findViewById(R.id.tvSure));
        Stand.awaitToast("保存成功");
        // Saving the address does not send the transcript. Only the next tap on the word button
        // does.
        assertTrue(backend.last("user/modify/email").body.contains("\"email\":\"coach@mail.example\""));
        assertNull(backend.last("sharon/sh1/dialogue_union/email"));
        Stand.tap(sessions.getChildAt(0).findViewById(R.id.word_btn));
        Stand.awaitRequest("sharon/sh1/dialogue_union/email");
    }

    @Test
    public void theStudioLoadsMoreAfterItsMonthsAreEmptied() {
        answerStudio("a@b.com");
        // Two months: the current one holds sh1 with seq 1, and an older one holds sh2 with seq 2.
        backend.answer("user/v2/workspace/list_group", "{\"code\":0,\"data\":[{\"title\":\"" + THIS_MONTH + "\",\"items\":["
                + session("sh1", "职业规划一对一", "[{\"id\":\"h1\"}]", 2, "1") + "]},{\"title\":\"2020年01月\",\"items\":["
                + session("sh2", "团队沟通小组", "[]", 10, "2") + "]}]}");
        CoachStudioActivity studio = (CoachStudioActivity) follow(mine(), R.id.coach_time_btn);
        RecyclerView groups = studio.findViewById(R.id.studio_rv);
        Stand.await(() -> THIS_MONTH.equals(text(studio, R.id.title_tv)));
        SmartRefreshLayout more = (SmartRefreshLayout) groups.getParent();

        // The last month's only session is deleted, and the next page is empty.
        deleteOnlySession(studio, groups, 1, "sh2");
        backend.answer("user/v2/workspace/list_group", "{\"code\":0,\"data\":[]}");
        assertTrue("load-more refused", more.autoLoadMore());
        Stand.awaitAnswers();
        // An empty page still ends the load, so the layout is free for the next one.
        assertFalse("load-more still running", more.isLoading());

        // The first month's only session goes too; the next page goes on after the one that comes.
        deleteOnlySession(studio, groups, 0, "sh1");
        // The next page holds sh3 with seq 3.
        backend.answer("user/v2/workspace/list_group", "{\"code\":0,\"data\":[{\"title\":\"2019年12月\",\"items\":["
                + session("sh3", "读书分享会", "[]", 10, "3") + "]}]}");
        assertTrue("load-more refused", more.autoLoadMore());
        Stand.awaitAnswers();
        // The second load asks after sh3, the last session loaded, so its query carries seq=3.
        assertTrue("load-more refused", more.autoLoadMore());
        Stand.awaitAnswers();
        assertTrue(backend.last("user/v2/workspace/list_group").query.contains("seq=3"));
    }

    @Test
    public void theStudioSearchOpensASessionsTranscript() {
        answerStudio("a@b.com");
        backend.answer("user/v2/workspace/page", "{\"code\":0,\"data\":{\"items\":["
                + session("sh1", "职业规划一对一", "[{\"id\":\"h1\"}]", 2, "1") + "]}}");
        CoachStudioActivity studio = (CoachStudioActivity) follow(mine(), R.id.coach_time_btn);
        Stand.await(() -> THIS_MONTH.equals(text(studio, R.id.title_tv)));
        // The studio's select button opens the search screen.
        Activity search = follow(studio, R.id.select_btn);
        EditText keyWord = search.findViewById(R.id.key_word);
        keyWord.setText("职业");
        keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.list);
        // Waits for a row that shows the searched session's name.
        Stand.await(() -> Stand.withText(found, "职业规划一对一") != null);
        // The record button opens the transcript screen with the session id and the first record's
        // id.
        Stand.tap(Stand.row(found, 0).findViewById(R.id.notice_view_btn));
        Intent transcript = shadowOf(search).getNextStartedActivity();
        assertEquals(CoachDialogueActivity.class.getName(), transcript.getComponent().getClassName());
        assertEquals("sh1", transcript.getStringExtra("id"));
        assertEquals("h1", transcript.getStringExtra("historyId"));
    }

    // ---- helpers ----

    private void answerStudio(String email) {
        // Answers every request the mine tab and the studio make. The e-mail goes into INFO. One
        // month holds sh1 (record h1, report value 2) and sh2 (no records, report value 10).
        // Delete and both mail paths answer code 0.
        backend.answer("user/detail", DETAIL).answer("user/info", String.format(INFO, email))
                .answer("common/version/android", "{\"code\":0,\"data\":{\"androidVersion\":0}}")
                .answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":1,\"level\":1,\"name\":\"张教练\"}}")
                .answer("common/customer_service", "{\"code\":0,\"data\":\"\"}")
                .answer("user/v2/daily/main_list", "{\"code\":0,\"data\":{\"sharonList\":[],\"hasMore\":false}}")
                .answer("user/v2/daily/plan", "{\"code\":0,\"data\":[]}")
                .answer("user/v2/workspace/main", "{\"code\":0,\"data\":{\"publicNum\":\"5\",\"semiPublicNum\":\"2\",\"privateNum\":\"1\"}}")
                .answer("user/v2/workspace/list_group", "{\"code\":0,\"data\":[{\"title\":\"" + THIS_MONTH + "\",\"items\":["
                        + session("sh1", "职业规划一对一", "[{\"id\":\"h1\"}]", 2, "1")
                        + "," + session("sh2", "团队沟通小组", "[]", 10, "2") + "]}]}")
                .answer("sharon/delete", "{\"code\":0,\"message\":\"\"}")
                .answer("sharon/sh1/audio_union/email", "{\"code\":0,\"message\":\"\"}")
                .answer("sharon/sh1/dialogue_union/email", "{\"code\":0,\"message\":\"\"}");
    }

    /** Deletes the only session of the month at this position, from its menu. */
    private void deleteOnlySession(Activity studio, RecyclerView groups, int month, String id) {
        // Scrolling first lays out the month's row, so Stand.row can reach it.
        groups.scrollToPosition(month);
        RecyclerView sessions = Stand.row(groups, month).findViewById(R.id.studio_rv);
        // Each month here holds one session, so its inner list must show exactly one row.
        Stand.await(() -> sessions.getChildCount() == 1);
        Stand.tap(sessions.getChildAt(0).findViewById(R.id.more_btn));
        Stand.tap(inPopup(studio, R.id.delete_btn));
        Stand.tap(Stand.awaitDialog(R.id.tvCancel).findViewById(R.id.tvSure));
        // Waits for the delete's answer before checking which session id the request carried.
        Stand.awaitAnswers();
        assertTrue(backend.last("sharon/delete").body.contains("\"sharonId\":\"" + id + "\""));
    }

    /**
     * One session item. records is raw JSON inserted as is, report becomes reportStatus.value, and
     * seq is sent as a string.
     */
    private static String session(String id, String name, String records, int report, String seq) {
        return "{\"records\":" + records + ",\"info\":{\"id\":\"" + id + "\",\"imageUrl\":\"\",\"name\":\"" + name + "\","
                + "\"price\":{\"originalPrice\":0,\"coinType\":{\"label\":\"教练币\"}},\"type\":{\"value\":3}},"
                + "\"reportStatus\":{\"value\":" + report + "},\"buyNum\":\"3\",\"liveTime\":\"2026-12-05 19:00\","
                + "\"accessType\":{\"value\":1,\"label\":\"公开\"},\"seq\":\"" + seq + "\"}";
    }

    /**
     * One space item. A non-empty requestId marks the space as taken, as the picker's disabled row
     * shows.
     */
    private static String space(String id, String name, String requestId) {
        return "{\"creatorId\":\"1001\",\"requestId\":\"" + requestId + "\",\"sharon\":{\"info\":{\"id\":\"" + id + "\",\"imageUrl\":\"\","
                + "\"name\":\"" + name + "\",\"type\":{\"label\":\"在线\",\"value\":3}},\"liveTime\":\"2026-12-10 20:00\","
                + "\"reportStatus\":{\"label\":\"\",\"value\":\"0\"}}}";
    }

    /** A page of unconfirmed contracts k{first} to k{last}. */
    private static String contracts(int first, int last) {
        // Adds a comma before every item after the first. The item for i gets day i in its
        // creation time. When last is below first, the items list is empty.
        StringBuilder items = new StringBuilder();
        for (int i = first; i <= last; i++) {
            items.append(i > first ? "," : "").append("{\"id\":\"k").append(i).append("\",\"createAt\":\"2026-11-")
                    .append(i).append(" 10:00\",\"hasConfirm\":false}");
        }
        return "{\"code\":0,\"data\":{\"items\":[" + items + "]}}";
    }

    /** The mine tab, as the main screen shows it with pos 3. */
    private MainActivity mine() {
        // Waits until both user details and basic info are stored, so the mine tab's loads have
        // landed before a test follows its buttons.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", 3)).setup().get();
        Stand.await(() -> SpManager().getUserInfoDetails() != null && SpManager().getPersonalBasicInfoResponse() != null);
        return main;
    }

    /** A client's page as the client list opens it (an accepted client). */
    private ClientDetailsActivity client() {
        // Registered on each call. The page is opened as an accepted client with id c9, the id
        // CLIENT carries.
        backend.answer("my_customer/info", CLIENT);
        ClientDetailsActivity client = (ClientDetailsActivity) open(new Intent(app(), ClientDetailsActivity.class)
                .putExtra("accept", "1").putExtra("id", "c9"));
        Stand.await(() -> "王小姐".equals(text(client, R.id.text_name_view)));
        Stand.awaitAnswers(); // the details' answer has the record and demand tabs, loading already, load again
        return client;
    }

    private static RecyclerView contractTab(ClientDetailsActivity client) {
        // Tab 2 holds the contracts.
        return (RecyclerView) page(client, 2).findViewById(R.id.recyclerview);
    }

    /** Selects the client page's tab and gives its page. */
    private static View page(ClientDetailsActivity client, int tab) {
        ViewPager pager = client.findViewById(R.id.viewPager);
        // Selecting the tab first lets the pager create and attach the page before its view is
        // read.
        pager.setCurrentItem(tab);
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // A fragment's view is null until it is created, so this waits for it.
        Stand.await(() -> page.getView() != null);
        return page.getView();
    }

    /** Opens the date picker of the field and confirms it moved by this many years from today. */
    private static void pickDate(Activity activity, int field, int years) {
        click(activity, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker found in the dialog's view tree, depth first, is taken as the
        // year wheel.
        NumberPicker year = firstOf(picker.getWindow().getDecorView(), NumberPicker.class);
        if (years != 0) {
            try { // as a turn of the wheel does
                // setValue does not notify the change listener, but setValueInternal with true
                // does, which is what the date checks need.
                Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                turn.setAccessible(true);
                turn.invoke(year, year.getValue() + years, true);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The confirm button is found by its text, then settle lets the field update.
        Stand.tap(withText(picker.getWindow().getDecorView(), "确定"));
        settle();
    }

    /**
     * Sets all four fields each time. An empty string clears a field, so earlier values never
     * carry over.
     */
    private static void fillContract(Activity form, String week, String month, String minute, String cost) {
        ((EditText) form.findViewById(R.id.edit_week)).setText(week);
        ((EditText) form.findViewById(R.id.edit_month)).setText(month);
        ((EditText) form.findViewById(R.id.edit_minute)).setText(minute);
        ((EditText) form.findViewById(R.id.edit_cost)).setText(cost);
    }

    /**
     * Opens the target dialog, types the target and confirms it, then settles so the form lists
     * it.
     */
    private static void addTarget(Activity form, String target) {
        click(form, R.id.text_add_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_Please_word)).setText(target);
        Stand.tap(dialog.findViewById(R.id.text_sure_view));
        settle();
    }

    /**
     * Resets first, so a null result means the click showed no toast.
     */
    private static String submit(Activity form) {
        ShadowToast.reset();
        click(form, R.id.text_btn_new_contract);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Resets first, so the result is the toast from this tap alone, or null.
     */
    private static String tap(View row, int id) {
        ShadowToast.reset();
        Stand.tap(row.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test rather than returning null.
            throw new AssertionError(e);
        }
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Searches from the newest window back, so a popup's view is found before one with the same id
     * in an older window. If no window has the id, the test fails.
     */
    private static View inPopup(Activity activity, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup");
    }

    /**
     * Depth-first search that checks a view before its children. Returns null when no view of the
     * type exists.
     */
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
