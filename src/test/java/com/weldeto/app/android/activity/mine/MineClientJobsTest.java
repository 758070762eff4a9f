/*
 * Drives the mine tab's certificate, invited-customer and client screens as a signed-in coach,
 * feeding each list and detail screen from canned JSON answers. Each test checks both the rows
 * that are shown and the requests that are sent. setUp signs in and answers the mine tab plus the
 * demand and contract tabs of the client details, so each test only adds the answers its own
 * screen needs. Screens the app opens from the mine tab are reached with Stand.follow, and the
 * others are built directly from an intent. Row texts, dialogs and toasts are read only after the
 * answer being awaited has been applied.
 */
package com.weldeto.app.android.activity.mine;

import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.follow;
import static com.weldeto.app.android.Stand.row;
import static com.weldeto.app.android.Stand.tap;
import static com.weldeto.app.android.Stand.text;
import static com.weldeto.app.android.activity.mine.MineWalletJobsTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.manager.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The mine tab's screens: the certificates, the invited customers with the invitation poster,
 * and the clients (list, search, details, remarks, delete, chat), opened from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MineClientJobsTest {
    /**
     * Two clients: the first accepted with num 3, the second refused with num 0, and a total of 2,
     * which the list's count shows.
     */
    private static final String CLIENTS = "{\"code\":0,\"data\":{\"totalElement\":\"2\",\"items\":["
            + "{\"accept\":1,\"num\":3,\"user\":{\"id\":\"u3001\",\"name\":\"小王\",\"imageUrl\":null}},"
            + "{\"accept\":0,\"num\":0,\"user\":{\"id\":\"u3002\",\"name\":\"小张\",\"imageUrl\":null}}]}}";
    /**
     * One client's details: id c88 is what delete sends, user id u3001 is what every other request
     * uses, and totalNum 5 feeds the interview count.
     */
    private static final String CLIENT = "{\"code\":0,\"data\":{\"id\":\"c88\",\"info\":{\"id\":\"u3001\",\"name\":\"小王\","
            + "\"imageUrl\":null,\"cellphone\":\"13812345678\",\"sex\":\"男\"},\"content\":\"\",\"totalNum\":\"5\","
            + "\"freeNum\":\"2\",\"chargeNum\":\"3\"}}";

    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Signs in as a coach with user id 1001, matching creatorId in the record answers below.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"1001\",\"token\":\"t1001\",\"userName\":\"张教练\",\"isCoach\":true}");
        // Answers what the mine tab loads, so follow(mine(), ...) can open from it.
        MineWalletJobsTest.answerTheMineTab(backend);
        // The client details' demand and contract tabs (tested in MineCoachJobsTest) load as well.
        backend.answer("my_customer/request/page", "{\"code\":0,\"data\":{\"items\":[]}}")
                .answer("my_customer/contract/page", "{\"code\":0,\"data\":{\"items\":[]}}");
    }

    // ---- certificates ----

    @Test
    public void theCertificatesAreListedAndOneOpensItsDetails() {
        backend.answer("cert/page", "{\"code\":0,\"data\":{\"items\":["
                + "{\"posterUrl\":\"\",\"receiveTime\":\"2026-11-20\",\"receiveType\":\"完成课程\",\"objectName\":\"教练基础课\"},"
                + "{\"posterUrl\":\"\",\"receiveTime\":\"2026-12-05\",\"receiveType\":\"参加沙龙\",\"objectName\":\"进阶沙龙\"}]}}");
        // The title shows how many certificates the answer held.
        CertificateActivity certificates = (CertificateActivity) follow(mine(), R.id.mine_certificate);
        Stand.await(() -> text(certificates, R.id.title_tv).equals("已获得2张"));
        assertTrue(backend.last("cert/page").query.contains("page=1"));
        RecyclerView list = certificates.findViewById(R.id.list);
        // The row joins receive time and type with two spaces.
        assertEquals("2026-11-20  完成课程", text(row(list, 0), R.id.time));
        assertEquals("教练基础课", text(row(list, 0), R.id.content));

        // The second row's more button passes that item's fields to the details screen through the
        // intent.
        tap(row(list, 1).findViewById(R.id.more_btn));
        Intent toDetails = shadowOf(certificates).getNextStartedActivity();
        assertEquals(CertificateDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        CertificateDetailsActivity details = Robolectric.buildActivity(CertificateDetailsActivity.class, toDetails).setup().get();
        assertEquals("进阶沙龙", text(details, R.id.name));
        assertEquals("2026-12-05", text(details, R.id.time));
    }

    // ---- invited customers, the invitation poster ----

    @Test
    public void theInvitedCustomersAreListedAndSearchedAndThePosterShown() {
        backend.answer("wallet/all/list", "{\"code\":0,\"data\":{\"types\":[],\"result\":{\"items\":[]}}}")
                .answer("user/info/customer", "{\"code\":0,\"data\":{\"items\":[{\"userImageUrl\":\"\",\"userName\":\"小王\","
                        + "\"itemName\":\"如何做职业转型\",\"userCellphone\":\"13812345678\",\"roles\":[\"学员\"]}]}}");
        // The customers screen is reached through the account screen.
        MineAccountActivity account = (MineAccountActivity) follow(mine(), R.id.account_layout_btn);
        MyCustomerActivity customers = (MyCustomerActivity) follow(account, R.id.my_customer);
        RecyclerView list = customers.findViewById(R.id.sharon_list);
        Stand.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        Stand.awaitAnswers(); // it asks twice as it opens (its first tab's select, then initView); each answer rebuilds the list
        String query = backend.last("user/info/customer").query;
        assertTrue(query, query.contains("type=1") && query.contains("page=1"));
        assertEquals("小王", text(row(list, 0), R.id.name));
        // The middle four of the eleven digits are masked with asterisks.
        assertEquals("138****5678", text(row(list, 0), R.id.phone_num));
        assertEquals("如何做职业转型", text(row(list, 0), R.id.sharon_name));

        ((EditText) customers.findViewById(R.id.search_key)).setText("王");
        // The typed key arrives URL-encoded in the query, so the wait matches its percent-encoded
        // UTF-8 form.
        Stand.await(() -> backend.last("user/info/customer").query.contains("key=%E7%8E%8B"));
        ((XTabLayout) customers.findViewById(R.id.tab)).getTabAt(1).select(); // 间接关系
        // Selecting the second tab switches the query's type from 1 to 2.
        Stand.await(() -> backend.last("user/info/customer").query.contains("type=2"));

        // The invitation poster, from the client management screen.
        backend.answer("my_customer/page", CLIENTS)
                .answer("my_customer/invite/poster", "{\"code\":0,\"data\":\"http://127.0.0.1:9/poster.png\"}");
        // Only the URL kept in billResponse and the shown save and share layouts are checked, not
        // a loaded image.
        MineClientActivity clients = (MineClientActivity) follow(mine(), R.id.coach_home_kehu);
        BillActivity poster = (BillActivity) follow(clients, R.id.linear_bill);
        Stand.await(() -> poster.findViewById(R.id.relative_weixin).getVisibility() == View.VISIBLE);
        assertNotNull(backend.last("my_customer/invite/poster"));
        assertEquals("http://127.0.0.1:9/poster.png", poster.billResponse.getData());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.relative_save).getVisibility());
    }

    // ---- clients ----

    @Test
    public void aClientIsFoundOpenedRemarkedChattedWithAndDeleted() {
        backend.answer("my_customer/page", CLIENTS).answer("my_customer/info", CLIENT)
                .answer("my_customer/sharon/page", "{\"code\":0,\"data\":{\"items\":[{\"creatorId\":\"1001\",\"requestId\":\"\","
                        + "\"sharon\":{\"liveTime\":\"2026-12-01 20:00\",\"info\":{\"id\":\"s1\",\"name\":\"第一次约谈\",\"imageUrl\":\"\","
                        + "\"type\":{\"value\":3}},\"reportStatus\":{\"value\":\"1\"},\"records\":[]}}]}}");
        MineClientActivity clients = (MineClientActivity) follow(mine(), R.id.coach_home_kehu);
        // text_number shows totalElement once the list answer has been applied.
        Stand.await(() -> text(clients, R.id.text_number).equals("2"));
        RecyclerView list = clients.findViewById(R.id.recyclerview_client);
        assertEquals("小王", text(row(list, 0), R.id.text_name_view));
        // num is shown padded with spaces; the refused second row shows the refusal text instead
        // of a count.
        assertEquals(" 3 ", text(row(list, 0), R.id.text_number1));
        assertEquals("邀请已被拒绝", text(row(list, 1), R.id.text_number));

        SelectNameActivity search = (SelectNameActivity) follow(clients, R.id.select_btn);
        EditText key = search.findViewById(R.id.key_word);
        key.requestFocus(); // where the user types; Robolectric's activity tracks the focus apart
        shadowOf(search).setCurrentFocus(key);
        key.setText("王");
        // The search key's IME action sends the query; the canned answer returns both clients
        // whatever the key.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerview_selename);
        Stand.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertTrue(backend.last("my_customer/page").query.contains("key=%E7%8E%8B"));
        tap(row(found, 0).findViewById(R.id.relative_item_view));
        // The row passes the client's user id and accept flag, both as strings.
        Intent toClient = shadowOf(search).getNextStartedActivity();
        assertEquals("u3001", toClient.getStringExtra("id"));
        assertEquals("1", toClient.getStringExtra("accept"));

        ClientDetailsActivity client = Robolectric.buildActivity(ClientDetailsActivity.class, toClient).setup().get();
        Stand.await(() -> text(client, R.id.text_name_view).equals("小王"));
        assertEquals("customerId=u3001", backend.last("my_customer/info").query);
        // Sex and cellphone share one line joined by four spaces, and totalNum is shown padded.
        assertEquals("男    13812345678", text(client, R.id.text_phone_view));
        assertEquals(" 5 ", text(client, R.id.text_interview_view));
        assertTrue(Stand.awaitRequest("my_customer/sharon/page").query.contains("customerId=u3001")); // the record tab

        click(client, R.id.linear_remarks);
        // remarksDialogUtils is the dialog the remarks click shows; confirming it sends
        // set_content, and the remark then shows on the details screen.
        EditText remark = client.remarksDialogUtils.findViewById(R.id.edit_Please_word);
        remark.setText("想转行做产品");
        tap(client.remarksDialogUtils.findViewById(R.id.text_sure_view));
        String sent = Stand.awaitRequest("my_customer/set_content").body;
        assertTrue(sent, sent.contains("\"customerId\":\"u3001\"") && sent.contains("\"content\":\"想转行做产品\""));
        Stand.await(() -> client.findViewById(R.id.text_remarks).getVisibility() == View.VISIBLE);
        assertEquals("想转行做产品", text(client, R.id.text_remarks));

        // The chat screen gets a ChatInfo under kit_userInfo carrying the client's id and name.
        click(client, R.id.linear_online_chat);
        Intent chat = shadowOf(client).getNextStartedActivity();
        assertEquals(ChatContentActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo peer = (ChatInfo) chat.getSerializableExtra("kit_userInfo");
        assertEquals("u3001", peer.getId());
        assertEquals("小王", peer.getChatName());
        click(client, R.id.linear_yuetan); // schedule a talk for this client
        Intent talk = shadowOf(client).getNextStartedActivity();
        assertEquals(ReleaseOnlineShalonActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("u3001", talk.getStringExtra("customerId"));

        // Delete asks for confirmation first; confirming sends the details' id c88, not the user
        // id, and closes the screen.
        click(client, R.id.text_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该用户吗?", text(confirm, R.id.prompt));
        tap(confirm.findViewById(R.id.tvSure));
        Stand.await(client::isFinishing);
        assertTrue(backend.last("my_customer/delete").body.contains("\"id\":\"c88\""));
    }

    @Test
    public void aRecordWithoutRecordingsRefusesItsReplayAndReport() {
        // A record with an empty records list has neither a replay nor a report to open.
        backend.answer("my_customer/info", CLIENT)
                .answer("my_customer/sharon/page", "{\"code\":0,\"data\":{\"items\":[{\"creatorId\":\"1001\",\"requestId\":\"\","
                        + "\"sharon\":{\"liveTime\":\"2026-12-01 20:00\",\"info\":{\"id\":\"s1\",\"name\":\"第一次约谈\",\"imageUrl\":\"\","
                        + "\"type\":{\"value\":3}},\"reportStatus\":{\"value\":\"2\"},\"records\":[]}}]}}");
        ClientDetailsActivity client = Robolectric.buildActivity(ClientDetailsActivity.class,
                new Intent().putExtra("id", "u3001").putExtra("accept", "1")).setup().get();
        RecyclerView records = client.findViewById(R.id.recycler_view);
        Stand.await(() -> Stand.withText(records, "第一次约谈") != null);

        // Opens the record's menu dialog, which is awaited by the view it must contain.
        tap(row(records, 0).findViewById(R.id.imageview_edit));
        tap(Stand.awaitDialog(R.id.linear_record).findViewById(R.id.linear_record));
        Stand.awaitToast(" 没有对应的录播");
        tap(row(records, 0).findViewById(R.id.imageview_edit));
        tap(Stand.awaitDialog(R.id.linear_report).findViewById(R.id.linear_report));
        Stand.awaitToast(" 没有对应的报告");
        // Neither refusal started a screen.
        assertNull(shadowOf(client).getNextStartedActivity());
    }

    @Test
    public void aRefusedClientOffersANewInvitationAndAnEmptySearchIsRefused() {
        // The details answer is renamed for the second client so the refused layout can be matched
        // by name.
        backend.answer("my_customer/page", CLIENTS).answer("my_customer/info", CLIENT.replace("小王", "小张"));
        MineClientActivity clients = (MineClientActivity) follow(mine(), R.id.coach_home_kehu);
        Stand.await(() -> text(clients, R.id.text_number).equals("2"));
        RecyclerView list = clients.findViewById(R.id.recyclerview_client);
        // The second row has accept 0, passed as the string "0".
        tap(row(list, 1).findViewById(R.id.relative_item_view));
        Intent toClient = shadowOf(clients).getNextStartedActivity();
        assertEquals("0", toClient.getStringExtra("accept"));
        ClientDetailsActivity refused = Robolectric.buildActivity(ClientDetailsActivity.class, toClient).setup().get();
        Stand.await(() -> text(refused, R.id.text_name_view1).equals("小张"));
        // A refused client shows the refusal layout and hides the normal details; its invite
        // button opens the poster screen.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.linear_refuse).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.relative_layout).getVisibility());
        click(refused, R.id.text_invited_client);
        assertEquals(BillActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        SelectNameActivity search = (SelectNameActivity) follow(clients, R.id.select_btn);
        // Client-list requests sent so far; the empty search must not add one.
        int asked = searches();
        // Cleared so the toast read next can only come from the empty search.
        ShadowToast.reset();
        ((EditText) search.findViewById(R.id.key_word)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        Stand.awaitQuietly(200);
        assertEquals(asked, searches());
        // No adapter is set until a search result arrives, so null shows no result list was ever
        // built.
        assertNull(((RecyclerView) search.findViewById(R.id.recyclerview_selename)).getAdapter());
    }

    @Test
    public void aClientWhoHasSignedIsNotOfferedAgreeAgain() {
        // hasConfirm true marks the agreement as already signed, so the agree tick and button stay
        // hidden.
        backend.answer("my_customer/contract/info_qr", "{\"code\":0,\"message\":\"成功\",\"data\":{\"id\":\"ct4\","
                + "\"fileUrl\":\"\",\"hasConfirm\":true,\"coach\":{\"name\":\"王教练\"}}}");
        // As the scan screen opens it for an agreement's code (type 108).
        CustomerAgreesActivity agreement = Robolectric.buildActivity(CustomerAgreesActivity.class,
                new Intent().putExtra("id", "ct4")).setup().get();
        // Stand.awaitAnswers is called so the hidden checks read the screen after the agreement
        // answer has been applied.
        Stand.awaitAnswers();
        assertTrue(backend.last("my_customer/contract/info_qr").query.contains("key=ct4"));
        assertFalse("the agree tick is offered again", agreement.findViewById(R.id.radio_button).isShown());
        assertFalse("the agree button is offered again", agreement.findViewById(R.id.text_btn_sure).isShown());
        // The copy entry confirms with a toast saying the text was copied to the clipboard.
        click(agreement, R.id.linear_copy_view);
        assertEquals("已复制至剪贴板里", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts client-list requests by exact path; a search with any key counts the same.
     */
    private int searches() {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("my_customer/page")) {
                n++;
            }
        }
        return n;
    }
}
