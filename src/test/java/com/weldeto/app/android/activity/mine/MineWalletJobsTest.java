/*
 * Robolectric tests of the mine tab's money screens against the scripted Backend: account balances
 * and bills, withdrawing with an SMS code to Alipay or WeChat, the withdrawal history, orders, and
 * cards and coupons. setUp resets the process and backend, stores the login and scripts what the
 * mine tab asks for as it opens, through answerTheMineTab; that method, mine(), DETAIL and INFO
 * are package-visible so other tests can open the tab the same way. Each test scripts its screen's
 * answers before opening it, from the mine tab as the app does or straight from an intent. It then
 * waits on Stand helpers until the answers are shown before asserting texts and request bodies.
 * withdraw() and the WeChat helper cover screens that no mine-tab click starts or that depend on
 * WeChat's reply.
 */
package com.weldeto.app.android.activity.mine;

import static com.weldeto.app.android.Stand.awaitStarted;
import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.follow;
import static com.weldeto.app.android.Stand.row;
import static com.weldeto.app.android.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.details.BillDetailsActivity;
import com.weldeto.app.android.activity.pay.RechargeActivity;
import com.weldeto.app.android.activity.shalon.SharonMoreActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import backend.Backend;

/**
 * The mine tab's screens: the account and its bills, withdrawing, the orders, the cards and
 * coupons. Each screen is opened from the mine tab (MainActivity pos 3) as the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineWalletJobsTest {
    /**
     * The mine tab's profile detail for the logged-in coach, with non-zero counters and coins.
     */
    static final String DETAIL = "{\"code\":0,\"data\":{\"isCoach\":true,\"id\":\"1001\",\"name\":\"张教练\",\"imageUrl\":\"\","
            + "\"signature\":\"陪你成长\",\"followNum\":\"12\",\"fansNum\":\"34\",\"dynamicNum\":\"5\",\"remainCoins\":88.0,"
            + "\"couponNum\":\"2\",\"certNum\":\"2\",\"sharonNum\":3,\"coachHour\":\"12\",\"attach\":{\"genreList\":[],\"levelList\":[]},"
            + "\"translate\":{\"amountHour\":\"0\"}}}";
    /**
     * The basic profile: role 1 shows the customer entry on the account screen, and the cellphone
     * appears masked in the withdraw dialog.
     */
    static final String INFO = "{\"code\":0,\"data\":{\"id\":\"1001\",\"name\":\"张教练\",\"cellphone\":\"13812345678\","
            + "\"isVip\":false,\"role\":1,\"sex\":\"男\",\"isCoach\":true}}";
    /**
     * Wallet figures are shown with two decimals (balance 1288.5 as "1288.50"); types fill the
     * bill filter, and two bills cover a money row (waterType 1) and a coin row (waterType 4).
     */
    private static final String WALLET = "{\"code\":0,\"data\":{\"balance\":1288.5,\"waitCash\":20,\"todayCoinIncome\":3,"
            + "\"coinBalance\":66,\"totalCoinIncome\":120,\"todayIncome\":15.5,\"cash\":300,\"totalIncome\":2088,"
            + "\"types\":[{\"id\":\"0\",\"name\":\"全部\"},{\"id\":\"1\",\"name\":\"充值\"},{\"id\":\"4\",\"name\":\"收益\"}],"
            + "\"result\":{\"items\":[{\"waterType\":1,\"coinBean\":0,\"money\":100,\"date\":\"2026-12-01 10:00\",\"id\":\"w1\",\"type\":\"1\"},"
            + "{\"waterType\":4,\"coinBean\":12,\"money\":0,\"date\":\"2026-12-02 09:30\",\"id\":\"w2\",\"type\":\"3\"}]}}}";
    /**
     * Quota 500 is above cash 300, so cash is the withdraw limit here; lastInfo carries the payee
     * account the screen shows first.
     */
    private static final String QUOTA = "{\"code\":0,\"data\":{\"quota\":500,\"cash\":300,"
            + "\"lastInfo\":{\"nickName\":\"\",\"cellphone\":\"wxm@example.com\"}}}";
    private static final String ALIPAY = "{\"code\":0,\"data\":{\"name\":\"王小明\",\"cellphone\":\"wxm@example.com\"}}";

    /**
     * One backend per test instance, cleared in setUp and used by count() below.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // Fresh process first, then an empty backend, then the login, before any screen reads
        // them.
        Stand.freshProcess();
        backend.clear();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"1001\",\"token\":\"t1001\",\"userName\":\"张教练\",\"isCoach\":true}");
        answerTheMineTab(backend);
    }

    // ---- account / wallet ----

    @Test
    public void theAccountShowsBalancesAndBillsAndOpensABill() {
        backend.answer("wallet/all/list", WALLET);
        MineAccountActivity account = (MineAccountActivity) follow(mine(), R.id.account_layout_btn);
        // Waits for the wallet answer by its formatted balance.
        Stand.await(() -> text(account, R.id.coach_coin).equals("1288.50"));
        // Each of the two start answers (initView's brings the types, onResume's follows) rebuilds the bills and
        // closes the grid as it lands: a row looked up or the grid opened before the second lands is undone.
        Stand.awaitAnswers();
        assertEquals("300.00", text(account, R.id.can_coach_reflect));
        assertEquals("66.00", text(account, R.id.yundou_coin));
        assertEquals("2088.00", text(account, R.id.all_coach_income));
        String query = backend.last("wallet/all/list").query;
        // The first load asks for all types (type=0) on page 1 with 10 per page.
        assertTrue(query, query.contains("type=0") && query.contains("page=1") && query.contains("pageSize=10"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.my_customer).getVisibility()); // role 1
        RecyclerView bills = account.findViewById(R.id.mine_account_list);
        // Row 0 (waterType 1, money 100, coinBean 0) shows its money with one unit; row 1
        // (waterType 4, money 0, coinBean 12) shows its coinBean with the other.
        assertEquals("充值", text(row(bills, 0), R.id.name));
        assertEquals("+100.00", text(row(bills, 0), R.id.money));
        assertEquals("教练币", text(row(bills, 0), R.id.money_tv));
        assertEquals("收益", text(row(bills, 1), R.id.name));
        assertEquals("+12.00", text(row(bills, 1), R.id.money));
        assertEquals("云豆", text(row(bills, 1), R.id.money_tv));

        // The bill opens with the row's id w1 as accountId, its type 1 as accountType, and the
        // stored login token.
        Stand.tap(row(bills, 0).findViewById(R.id.parent));
        Intent toBill = awaitStarted(account, BillDetailsActivity.class);
        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class, toBill).setup().get();
        WebView page = bill.findViewById(R.id.mX5WebView);
        assertEquals("https://app.example/wxtapp-vip/#/accountinfo?accountId=w1&accountType=1&token=t1001",
                shadowOf(page).getLastLoadedUrl());

        // Choosing the filter entry with id 4 reloads with type=4 and shows that name as the
        // selection.
        click(account, R.id.show_type);
        Stand.clickItem(account.findViewById(R.id.type), "收益");
        Stand.await(() -> backend.last("wallet/all/list").query.contains("type=4"));
        assertEquals("收益", text(account, R.id.select_tv));

        click(account, R.id.recharge_btn);
        Intent recharge = awaitStarted(account, RechargeActivity.class);
        // The recharge screen is opened with object_type "1".
        assertEquals("1", recharge.getStringExtra("object_type"));
    }

    // ---- withdraw, bind Alipay / WeChat, history ----

    @Test
    public void moneyIsWithdrawnToAlipayAndTheHistoryListsIt() {
        // Two history rows: type 1 with status 10, and type 2 with status 1.
        backend.answer("wallet/withdraw/quota", QUOTA).answer("user/info/alipay", ALIPAY)
                .answer("wallet/withdraw/list", "{\"code\":0,\"data\":{\"items\":["
                        + "{\"type\":1,\"date\":\"2026-12-10 10:00\",\"money\":\"100.50\",\"status\":10},"
                        + "{\"type\":2,\"date\":\"2026-12-11 11:00\",\"money\":\"20.00\",\"status\":1}]}}");
        WithdrawActivity withdraw = withdraw();
        // Limits are shown with one decimal, unlike the account's two.
        assertEquals("300.0", text(withdraw, R.id.can_money));
        assertEquals("500.0", text(withdraw, R.id.max_money));
        assertEquals("支付宝", text(withdraw, R.id.pay_tv));
        EditText money = withdraw.findViewById(R.id.money);
        click(withdraw, R.id.all_btn); // the smaller of cash and today's quota
        assertEquals("300.0", money.getText().toString());
        money.setText("100.5");
        // The button turns selected once the amount is above 0 and within both limits and a payee
        // is known.
        assertTrue(withdraw.findViewById(R.id.withdraw_btn).isSelected());

        click(withdraw, R.id.withdraw_btn);
        // The SMS dialog is told apart from other dialogs by its code field.
        Dialog dialog = Stand.awaitDialog(R.id.code);
        assertEquals("100.5", text(dialog, R.id.money));
        assertEquals("王小明", text(dialog, R.id.name));
        // The login's cellphone keeps its first three and last four digits.
        assertEquals("138****5678", text(dialog, R.id.phone));
        Stand.tap(dialog.findViewById(R.id.get_code));
        // Asking for a code sends wallet/withdraw/code before the code is typed.
        Stand.await(() -> backend.last("wallet/withdraw/code") != null);
        ((EditText) dialog.findViewById(R.id.code)).setText("6666");
        Stand.tap(dialog.findViewById(R.id.tvSure));
        Stand.awaitToast("提现成功");
        String body = Stand.awaitRequest("wallet/withdraw/alipay").body;
        // The amount is sent in cents as a string: 100.5 becomes "10050".
        assertTrue(body, body.contains("\"code\":\"6666\"") && body.contains("\"money\":\"10050\""));
        assertEquals("", money.getText().toString());
        // A successful withdrawal clears the input and fetches the limits again, making two quota
        // requests.
        Stand.await(() -> count("wallet/withdraw/quota") == 2); // the limits are fetched again

        WithdrawHistoryActivity history = (WithdrawHistoryActivity) follow(withdraw, R.id.withdraw_history_btn);
        RecyclerView list = history.findViewById(R.id.list);
        Stand.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(backend.last("wallet/withdraw/list").query.contains("page=1"));
        // Type 1 rows name Alipay and type 2 WeChat; the money gets a minus sign, and status 10
        // and 1 give the success and waiting texts.
        assertEquals("支付宝", text(row(list, 0), R.id.name));
        assertEquals("-100.50", text(row(list, 0), R.id.money));
        assertEquals("提现成功", text(row(list, 0), R.id.status));
        assertEquals("微信", text(row(list, 1), R.id.name));
        assertEquals("等待到账", text(row(list, 1), R.id.status));
    }

    @Test
    public void alipayIsBoundAndWeChatIsBoundByItsAuthCodeThenWithdrawnTo() {
        backend.answer("wallet/withdraw/quota", QUOTA).answer("user/info/alipay", ALIPAY);
        WithdrawActivity withdraw = withdraw();

        // Opens the payee popup; inPopup finds its rows in the window manager, since they are not
        // in the activity's own view tree.
        click(withdraw, R.id.withdraw_layout);
        Stand.tap(inPopup(withdraw, R.id.man_layout)); // 支付宝
        Intent toBind = awaitStarted(withdraw, BindZhifubaoActivity.class);
        BindZhifubaoActivity bind = Robolectric.buildActivity(BindZhifubaoActivity.class, toBind).setup().get();
        EditText name = bind.findViewById(R.id.name);
        EditText account = bind.findViewById(R.id.zhifubao);
        // The bind screen fills its fields from user/info/alipay.
        Stand.await(() -> name.getText().toString().equals("王小明"));
        assertEquals("wxm@example.com", account.getText().toString());
        name.setText("王大明");
        account.setText("wdm@example.com");
        // Rescripted before submitting, so the payee fetched after binding carries the new name.
        backend.answer("user/info/alipay", "{\"code\":0,\"data\":{\"name\":\"王大明\",\"cellphone\":\"wdm@example.com\"}}");
        click(bind, R.id.login_btn);
        Stand.await(bind::isFinishing);
        String sent = Stand.awaitRequest("user/set_alipay").body;
        assertTrue(sent, sent.contains("\"name\":\"王大明\"") && sent.contains("\"cellphone\":\"wdm@example.com\""));
        // Robolectric does not pass a finished activity's result back, so result code 3 is read
        // here and handed to the withdraw screen by hand.
        assertEquals(3, shadowOf(bind).getResultCode());
        shadowOf(withdraw).receiveResult(toBind, 3, null);
        Stand.await(() -> text(withdraw, R.id.pay_name).equals("王大明"));

        click(withdraw, R.id.withdraw_layout);
        Stand.tap(inPopup(withdraw, R.id.female_layout)); // 微信: asks WeChat, which is not installed here
        // Scripted before WeChat's reply arrives, since the reply sends the bind request and then
        // the payee fetch.
        backend.answer("third-party/we-chat/bind", "{\"code\":0,\"data\":\"wx-open-9\"}")
                .answer("user/info/wechat", "{\"code\":0,\"data\":{\"nickName\":\"小明的微信\"}}");
        weChatAnswers("auth-code-9");
        Stand.await(() -> text(withdraw, R.id.pay_name).equals("小明的微信"));
        // The auth code from WeChat's reply is posted to the bind path, and the open id it returns
        // is stored in the login info.
        assertTrue(backend.last("third-party/we-chat/bind").body.contains("\"code\":\"auth-code-9\""));
        assertEquals("微信", text(withdraw, R.id.pay_tv));
        assertEquals("wx-open-9", SpManager.getInstence().getUserInfo().getOpenId());

        ((EditText) withdraw.findViewById(R.id.money)).setText("20");
        click(withdraw, R.id.withdraw_btn);
        Dialog dialog = Stand.awaitDialog(R.id.code);
        assertEquals("小明的微信", text(dialog, R.id.name));
        // With WeChat as payee the dialog shows its nickname and the WeChat icon.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wechat_icon).getVisibility());
        ((EditText) dialog.findViewById(R.id.code)).setText("1234");
        Stand.tap(dialog.findViewById(R.id.tvSure));
        Stand.awaitToast("提现成功");
        String body = Stand.awaitRequest("wallet/withdraw/wechat").body;
        // 20 is sent as "2000" cents to the WeChat path.
        assertTrue(body, body.contains("\"money\":\"2000\"") && body.contains("\"code\":\"1234\""));
    }

    @Test
    public void theWithdrawInputIsChecked() {
        backend.answer("wallet/withdraw/quota", QUOTA).answer("user/info/alipay", ALIPAY);
        WithdrawActivity withdraw = withdraw();
        EditText money = withdraw.findViewById(R.id.money);
        View button = withdraw.findViewById(R.id.withdraw_btn);
        // 0 keeps the button off, and clicking it shows no toast and no dialog.
        money.setText("0");
        assertFalse(button.isSelected());
        assertNull(submit(withdraw, R.id.withdraw_btn)); // needs an amount above 0
        assertNoWithdrawDialog();
        money.setText("350"); // today's quota 500 is above the cash 300: the cash is the limit
        assertEquals("你的提现额度超过全部可提现额度，请重新输入", submit(withdraw, R.id.withdraw_btn));
        // A rejected amount clears the input.
        assertEquals("", money.getText().toString());
        assertNoWithdrawDialog();

        // Quota 200 is now below cash 300, so the quota becomes the limit and the other message
        // shows.
        backend.answer("wallet/withdraw/quota", QUOTA.replace("\"quota\":500", "\"quota\":200"));
        WithdrawActivity lowQuota = withdraw();
        EditText amount = lowQuota.findViewById(R.id.money);
        amount.setText("250"); // today's quota 200 is below the cash: the quota is the limit
        assertEquals("你的提现额度超过今日可提现额度，请重新输入", submit(lowQuota, R.id.withdraw_btn));
        assertNoWithdrawDialog();

        // No payee yet: the button stays off whatever is typed.
        backend.answer("wallet/withdraw/quota", QUOTA.replace("wxm@example.com", ""));
        // Built directly because withdraw() waits for a non-empty payee, which never comes here;
        // this is the test's third withdraw screen, hence three quota requests.
        WithdrawActivity noPayee = Robolectric.buildActivity(WithdrawActivity.class, new Intent()).setup().get();
        Stand.await(() -> count("wallet/withdraw/quota") == 3 && noPayee.withdrawInfoResponse != null
                && noPayee.getPersonalBasicInfoResponse != null);
        ((EditText) noPayee.findViewById(R.id.money)).setText("10");
        assertFalse(noPayee.findViewById(R.id.withdraw_btn).isSelected());

        // The Alipay bind button works only once both fields are filled.
        backend.answer("user/info/alipay", "{\"code\":1,\"message\":\"尚未绑定支付宝\"}");
        // A code 1 answer toasts its message and leaves both fields empty.
        BindZhifubaoActivity bind = Robolectric.buildActivity(BindZhifubaoActivity.class, new Intent()).setup().get();
        Stand.awaitToast("尚未绑定支付宝");
        View bindButton = bind.findViewById(R.id.login_btn);
        // With both fields empty, and then with only the name filled, the click does nothing,
        // which the end of the test checks.
        click(bind, R.id.login_btn);
        ((EditText) bind.findViewById(R.id.name)).setText("王小明");
        assertFalse(bindButton.isSelected());
        click(bind, R.id.login_btn);
        ((EditText) bind.findViewById(R.id.zhifubao)).setText("wxm@example.com");
        assertTrue(bindButton.isSelected());
        ((EditText) bind.findViewById(R.id.name)).setText("");
        assertFalse(bindButton.isSelected());
        // Clearing the name turns the button off again; the click sends nothing within 200 ms and
        // the screen stays open.
        click(bind, R.id.login_btn);
        Stand.awaitQuietly(200);
        assertNull(backend.last("user/set_alipay"));
        assertFalse(bind.isFinishing());
    }

    // ---- orders ----

    @Test
    public void theOrdersAreListedByTypeAndOpenTheirBill() {
        // itemType 1 is a recharge row; itemType 2 is a purchase row filled from its title and
        // content.
        backend.answer("wallet/flow", "{\"code\":0,\"data\":{\"items\":["
                + "{\"id\":\"o1\",\"itemType\":1,\"date\":\"2026-12-01 10:00\",\"money\":100,\"coinType\":1},"
                + "{\"id\":\"o2\",\"itemType\":2,\"title\":\"购买沙龙\",\"date\":\"2026-12-02 20:00\",\"money\":49.9,\"coinType\":1,"
                + "\"content\":{\"coach\":\"李教练\",\"name\":\"如何做职业转型\",\"imageUrl\":\"\"}}]}}");
        MineOrderActivity orders = (MineOrderActivity) follow(mine(), R.id.order_layout);
        RecyclerView list = orders.findViewById(R.id.list);
        Stand.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(backend.last("wallet/flow").query.contains("flowType=0"));
        // The recharge shows "+" and two decimals with its coin unit; the purchase of 49.9 shows
        // "49.90" without a sign.
        assertEquals("+100.00 教练币", text(row(list, 0), R.id.recharge_money));
        assertEquals("购买沙龙", text(row(list, 1), R.id.charge_name));
        assertEquals("李教练", text(row(list, 1), R.id.charge_coach));
        assertEquals("如何做职业转型", text(row(list, 1), R.id.charge_title));
        assertEquals("49.90 教练币", text(row(list, 1), R.id.charge_money));

        ((XTabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(1).select(); // 充值
        // The second tab asks with flowType=1; the answer is the same two items, so row 1 is still
        // o2.
        Stand.await(() -> backend.last("wallet/flow").query.contains("flowType=1"));
        Stand.awaitAnswers(); // the tab's answer rebuilds the list: landing as row() looks, it hides the rows until laid out

        Stand.tap(row(list, 1).findViewById(R.id.parent));
        Intent toBill = awaitStarted(orders, BillDetailsActivity.class);
        // The order opens its bill by id with type "0".
        assertEquals("o2", toBill.getStringExtra("id"));
        assertEquals("0", toBill.getStringExtra("type"));
    }

    // ---- cards and coupons ----

    @Test
    public void couponsAreExchangedGivenAwayAndUsed() {
        // c1 is a VIP card (useScope 1) and c2 and c3 are salon vouchers (useScope 2); coupon/num
        // tells how many of a type can be given, and common/user looks a person up by phone.
        backend.answer("coupon/page", "{\"code\":0,\"data\":{\"result\":{\"items\":["
                + "{\"id\":\"c1\",\"typeId\":\"t1\",\"objectId\":\"\",\"useScope\":1,\"useRule\":3,\"typeName\":\"VIP体验卡\","
                + "\"description\":\"兑换7天VIP\",\"discount\":7,\"typeTail\":\"天\",\"status\":1,\"expireAt\":\"2027-01-01\"},"
                + "{\"id\":\"c2\",\"typeId\":\"t2\",\"objectId\":\"\",\"useScope\":2,\"useRule\":2,\"typeName\":\"沙龙代金券\","
                + "\"description\":\"满100可用\",\"discount\":20,\"status\":1,\"expireAt\":\"2027-02-01\"},"
                + "{\"id\":\"c3\",\"typeId\":\"t3\",\"objectId\":\"\",\"useScope\":2,\"useRule\":2,\"typeName\":\"沙龙代金券\","
                + "\"description\":\"满200可用\",\"discount\":50,\"status\":1,\"expireAt\":\"2027-03-01\"}]}}}")
                .answer("coupon/num", "{\"code\":0,\"data\":{\"num\":3,\"id\":\"c2\",\"typeName\":\"沙龙代金券\"}}")
                .answer("common/user", "{\"code\":0,\"data\":{\"id\":\"u9\",\"name\":\"小李\",\"imageUrl\":\"\"}}");
        MineCardActivity cards = (MineCardActivity) follow(mine(), R.id.card_layout_btn);
        RecyclerView list = cards.findViewById(R.id.card_list);
        Stand.await(() -> list.getAdapter().getItemCount() == 3);
        String query = backend.last("coupon/page").query;
        // Only usable coupons (status=1) of the logged-in user are listed.
        assertTrue(query, query.contains("status=1") && query.contains("userId=1001"));
        assertEquals("VIP体验卡", text(row(list, 0), R.id.title));
        assertEquals("过期时间：2027-01-01", text(row(list, 0), R.id.time));

        // Using a VIP card exchanges it on the spot and drops it from the list, 3 rows to 2.
        Stand.tap(row(list, 0).findViewById(R.id.card_use_btn)); // a VIP card is exchanged in place
        Stand.awaitToast("兑换成功");
        assertTrue(Stand.awaitRequest("coupon/use").body.contains("\"id\":\"c1\""));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is now c2, so the give dialog asks coupon/num for typeId t2 and shows 3 as the
        // maximum.
        Stand.tap(row(list, 0).findViewById(R.id.card_give_btn));
        Dialog give = Stand.awaitDialog(R.id.count_max);
        assertTrue(backend.last("coupon/num").query.contains("typeId=t2"));
        assertEquals("3", text(give, R.id.count_max));
        ((EditText) give.findViewById(R.id.phone_et)).setText("13987654321");
        // Typing the phone number triggers the lookup, which fills in the person found.
        Stand.await(() -> text(give, R.id.name1).equals("小李"));
        // a CustomDialog is as wide as a phone's dialog, not as its widest fixed child (48dp)
        assertTrue(give.getWindow().getDecorView().getWidth() > cards.getWindow().getDecorView().getWidth() / 2);
        assertEquals("cellphone=13987654321", backend.last("common/user").query);
        Stand.tap(give.findViewById(R.id.layout1)); // picks the person found
        // Raises the count from 1 to 2, within the maximum of 3.
        Stand.tap(give.findViewById(R.id.up_btn));
        assertEquals("2", text(give, R.id.count));
        Stand.tap(give.findViewById(R.id.tvSure));
        Stand.awaitToast("卡券赠送成功");
        String body = Stand.awaitRequest("coupon/give").body;
        assertTrue(body, body.contains("\"num\":\"2\"") && body.contains("\"to\":\"u9\"") && body.contains("\"typeId\":\"t2\""));
        // After giving two, the list drops from 2 rows to 1.
        assertEquals(1, list.getAdapter().getItemCount());

        // A voucher is not exchanged on the spot: it opens the salon list and closes the cards
        // screen.
        Stand.tap(row(list, 0).findViewById(R.id.card_use_btn)); // a salon voucher leads to the salons
        awaitStarted(cards, SharonMoreActivity.class);
        assertTrue(cards.isFinishing());
    }

    // ---- helpers ----

    /** What the mine tab loads when it opens (its own overview is tested elsewhere). */
    static void answerTheMineTab(Backend backend) {
        // Every request the mine tab makes as it opens, so no load waits on an unscripted path.
        backend.answer("user/detail", DETAIL).answer("user/info", INFO)
                .answer("common/version/android", "{\"code\":0,\"data\":{\"androidVersion\":0}}")
                .answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":1,\"level\":1,\"name\":\"张教练\"}}")
                .answer("common/customer_service", "{\"code\":0,\"data\":\"\"}")
                .answer("user/v2/daily/main_list", "{\"code\":0,\"data\":{\"sharonList\":[],\"hasMore\":false}}")
                .answer("user/v2/daily/plan", "{\"code\":0,\"data\":[]}");
    }

    /** The mine tab, MainActivity at pos 3, once the profile it keeps for the screens it opens has come. */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", 3)).setup().get();
        // Both the detail and the basic info must be stored, as screens opened from the tab read
        // them.
        Stand.await(() -> SpManager.getInstence().getUserInfoDetails() != null
                && SpManager.getInstence().getPersonalBasicInfoResponse() != null);
        return main;
    }

    /**
     * The withdraw screen once its limits and payee are shown. No screen of the app starts it;
     * it is started as its neighbours are, with an empty intent.
     */
    private WithdrawActivity withdraw() {
        // Clears earlier dialogs so getLatestDialog only sees this screen's dialogs.
        ShadowDialog.reset();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, new Intent()).setup().get();
        // Waits for the limits and the payee, and until pay_name shows something other than the
        // quota answer's lastInfo account, meaning the later payee answer has landed.
        Stand.await(() -> withdraw.withdrawInfoResponse != null && withdraw.getPersonalBasicInfoResponse != null
                && !text(withdraw, R.id.pay_name).equals("wxm@example.com") && !text(withdraw, R.id.pay_name).isEmpty());
        return withdraw;
    }

    /** The SMS code dialog of a withdrawal did not open (a loading dialog may have). */
    private static void assertNoWithdrawDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a dialog with the code field counts, so a loading dialog does not fail the check.
        assertTrue(latest == null || latest.findViewById(R.id.code) == null);
    }

    private int count(String path) {
        // Counts requests whose path matches exactly.
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** What the WeChat app sends back after the user agrees: a SendAuth response to WXEntryActivity. */
    private static void weChatAnswers(String code) {
        // errCode 0 is a successful authorisation, and code is the auth code the app exchanges
        // with the backend.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The response bundle also carries the token entry that goes with it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Addressed to the app's own package with the app's WeChat appid, as WeChat would send it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=" + Constant.WECHAT_APPID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app(), args));
        // The send starts an activity, which Robolectric only records; it must be WXEntryActivity,
        // and building it from that intent lets it handle the reply.
        Intent toApp = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toApp.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, toApp).setup();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clicks and returns the toast it showed (null if none). */
    private static String submit(Activity activity, int id) {
        // Toasts are reset first, so null means this click showed none.
        ShadowToast.reset();
        click(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A view of the popup window the screen shows, once it shows. */
    private static View inPopup(Activity activity, int id) {
        // Waits until the popup has been added, then looks the view up again.
        Stand.await(() -> popupView(activity, id) != null);
        return popupView(activity, id);
    }

    private static View popupView(Activity activity, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // Windows are searched newest first, so the most recently shown popup wins.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
