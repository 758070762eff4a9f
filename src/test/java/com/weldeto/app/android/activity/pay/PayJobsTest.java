/*
 * Drives the pay flows end to end under Robolectric. Each test stubs backend answers by path, then
 * opens a screen directly or follows a button from the Mine tab. It then checks the queries and
 * bodies sent, the texts shown and the screen started next. Started activities are not launched on
 * their own: started reads them from the application's shared queue, and open builds one when a
 * test needs its screen. A WeChat result reaches the app only through weChatPays, which sends a
 * PayResp the way WeChat does and runs WXPayEntryActivity. Each WeChat case therefore first checks
 * that nothing happens before that call. setUp resets process, backend and toasts and logs in as
 * user 7.
 */
package com.weldeto.app.android.activity.pay;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.mine.MineAccountActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Buying VIP, the checkout with balance / WeChat Pay / Alipay and its result screen,
 * recharging coins, and the convey-lights purchase and poster. WeChat is not installed, so only
 * a pay result the test itself hands to WXPayEntryActivity (as WeChat would) counts as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The Mine tab's detail answer; mineTab waits until SpManager holds it.
     */
    private static final String MINE_DETAIL = "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"老王\",\"signature\":\"\","
            + "\"imageUrl\":\"\",\"followNum\":0,\"fansNum\":0,\"dynamicNum\":0,\"remainCoins\":12.5,\"couponNum\":1,"
            + "\"certNum\":0,\"coachHour\":0,\"sharonNum\":0}}";
    private static final String BASIC_INFO = "{\"code\":0,\"data\":{\"id\":\"7\",\"name\":\"老王\",\"imageUrl\":\"\","
            + "\"isVip\":false,\"isConveyLights\":false,\"isCoach\":false}}";
    /**
     * Placeholders in order: title, money, userCoin, userBalance, coinType; the numbers go in
     * unquoted.
     */
    private static final String PAY_INFO = "{\"code\":0,\"data\":{\"title\":\"%s\",\"money\":%s,\"userCoin\":%s,"
            + "\"userBalance\":%s,\"coinType\":%s,\"originalMoney\":\"\"}}";
    /**
     * paySuccess only marks the order as made; the tests still expect no result until weChatPays
     * answers.
     */
    private static final String WECHAT_ORDER = "{\"code\":0,\"data\":{\"paySuccess\":true,\"payType\":2,\"info\":{"
            + "\"appid\":\"wxapp\",\"noncestr\":\"n1\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\",\"partnerid\":\"p1\","
            + "\"prepayid\":\"pre1\",\"timestamp\":\"1700000000\"}}}";
    /**
     * An Alipay order; with no Alipay app present the tests expect it to end as a failure.
     */
    private static final String ALIPAY_ORDER = "{\"code\":0,\"data\":{\"paySuccess\":true,\"payType\":3,"
            + "\"info\":\"app_id=2021000000000000&biz_content=%7B%7D&method=alipay.trade.app.pay&sign=abc\"}}";

    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        ShadowToast.reset();
        // User 7 is the id the poster request later sends as referrerId=7.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"openId\":\"\"}");
    }

    // ---- buy VIP ----

    @Test
    public void vipIsBoughtFromMineWithACoupon() {
        // A price of 199.5 is shown split, 199 in money_tv and .50元/年 in money_text_tv.
        backend.answer("pay/vipPirce", "{\"code\":0,\"data\":{\"price\":199.5,\"endDate\":\"\"}}")
                .answer("profit_role/v2/vip", "{\"code\":0,\"data\":{\"content\":\"<p>专属课程八折</p>\"}}")
                .answer("coupon/types/use", "{\"code\":0,\"data\":[{\"id\":\"T1\"}]}")
                .answer("coupon/num", "{\"code\":0,\"data\":{\"num\":2,\"id\":\"C9\",\"typeName\":\"会员券\"}}")
                .answer("pay/payInfo", String.format(PAY_INFO, "精英会员", "99.5", "0", "0", "1"));
        // Follows the Mine tab's VIP button to the screen it starts.
        BuyVipActivity vip = (BuyVipActivity) Stand.follow(mineTab(), R.id.vip_btn);
        Stand.await(() -> Stand.text(vip, R.id.money_tv).equals("199"));
        assertEquals(".50元/年", Stand.text(vip, R.id.money_text_tv));
        assertEquals("精英会员", Stand.text(vip, R.id.name));
        Stand.await(() -> Stand.text(vip, R.id.contents).contains("专属课程八折"));

        Stand.click(vip, R.id.buy_btn);
        // coupon/num is asked after coupon/types/use, since its typeId T1 comes from the first
        // type answered; waiting for it covers both queries.
        Stand.await(() -> backend.last("coupon/num") != null);
        assertTrue(backend.last("coupon/types/use").query, backend.last("coupon/types/use").query.contains("type=1"));
        assertTrue(backend.last("coupon/num").query.contains("typeId=T1"));
        Dialog coupon = Stand.awaitDialog(R.id.tvSure);
        assertEquals("张 会员券", ((TextView) coupon.findViewById(R.id.count_tv)).getText().toString());
        Stand.tap(coupon.findViewById(R.id.tvSure)); // "使用"
        // Accepting the coupon adds couponId=C9 to the pay info query, and the checkout receives
        // the same id.
        String payInfo = Stand.awaitRequest("pay/payInfo").query;
        assertTrue(payInfo, payInfo.contains("couponId=C9"));
        Intent checkout = Stand.awaitStarted(vip, CoachCoinActivity.class);
        assertEquals("5", checkout.getStringExtra("object_type"));
        assertEquals("C9", checkout.getStringExtra("couponId"));
    }

    @Test
    public void aRenewalShowsTheEndDateAndAFullyCoveredVipIsOrderedAtOnce() {
        // A non-empty endDate turns the screen into a renewal: a date line, keep_buy_btn shown and
        // buy_btn hidden.
        backend.answer("pay/vipPirce", "{\"code\":0,\"data\":{\"price\":199,\"endDate\":\"2027-03-01\"}}")
                .answer("coupon/types/use", "{\"code\":0,\"data\":[{\"id\":\"T1\"}]}")
                .answer("coupon/num", "{\"code\":0,\"data\":{\"num\":1,\"id\":\"C9\",\"typeName\":\"会员券\"}}")
                .answer("pay/payInfo", String.format(PAY_INFO, "精英会员", "199", "0", "0", "1"))
                .answer("pay/order", "{\"code\":0,\"data\":{\"paySuccess\":true,\"payType\":1,\"info\":null}}");
        BuyVipActivity vip = (BuyVipActivity) Stand.follow(mineTab(), R.id.vip_btn);
        Stand.await(() -> Stand.text(vip, R.id.date).equals("2027-03-01 到期"));
        assertEquals("老王", Stand.text(vip, R.id.name));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.keep_buy_btn).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.buy_btn).getVisibility());

        // Declining the coupon: the full price, at the checkout, without it.
        Stand.click(vip, R.id.keep_buy_btn);
        // Declining the coupon dialog still opens the checkout, with no couponId in its intent or
        // in the pay info query.
        Stand.tap(Stand.awaitDialog(R.id.tvCancel).findViewById(R.id.tvCancel));
        assertNull(Stand.awaitStarted(vip, CoachCoinActivity.class).getStringExtra("couponId"));
        assertFalse(backend.last("pay/payInfo").query, backend.last("pay/payInfo").query.contains("couponId"));

        // The coupon covers it all: a zero order, no checkout.
        backend.answer("pay/payInfo", String.format(PAY_INFO, "精英会员", "0", "0", "0", "1"));
        // Counts price requests so far; a zero order is followed by a price reload, seen as this
        // count growing.
        long reloads = backend.requests().stream().filter(r -> r.path.endsWith("pay/vipPirce")).count();
        Stand.click(vip, R.id.keep_buy_btn);
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        String body = Stand.awaitRequest("pay/order").body;
        // A zero order goes straight to pay/order as balance pay (payType 1) with money 0 and the
        // coupon.
        assertTrue(body, body.contains("\"money\":\"0\"") && body.contains("\"payType\":\"1\"")
                && body.contains("\"objectType\":\"5\"") && body.contains("\"couponId\":\"C9\""));
        Stand.await(() -> backend.requests().stream().filter(r -> r.path.endsWith("pay/vipPirce")).count() > reloads);
        // No checkout is started for a zero order.
        assertNull(started(vip));
    }

    // ---- check out ----

    @Test
    public void aCourseIsPaidByWeChatOnlyWhenWeChatSaysSo() {
        // Price 80, no coins, balance 30: the screen shows 80, -30.00 and ¥50.00, since 80 - 30 =
        // 50.
        backend.answer("pay/payInfo", String.format(PAY_INFO, "情绪教练课", "80", "0", "30", "1"))
                .answer("pay/order", WECHAT_ORDER)
                .answer("common/prompt/paid", "{\"code\":0,\"data\":\"<p>请到我的课程查看</p>\"}");
        // As the course details screen starts it for a priced course.
        CoachCoinActivity coin = open(CoachCoinActivity.class, new Intent().putExtra("object_id", "S5")
                .putExtra("object_type", "4").putExtra("referrerId", "R2").putExtra("couponId", "C1"));
        Stand.await(() -> Stand.text(coin, R.id.title).equals("情绪教练课"));
        // The object_id extra is sent as objectId in the pay info query.
        assertTrue(backend.last("pay/payInfo").query.contains("objectId=S5"));
        assertEquals("80", Stand.text(coin, R.id.coach_icon));
        assertEquals("-30.00", Stand.text(coin, R.id.my_coach_icon));
        assertEquals("¥50.00", Stand.text(coin, R.id.pay_money));
        assertTrue(coin.findViewById(R.id.pay_select_wechat).isSelected());

        Stand.click(coin, R.id.pay_btn);
        String body = Stand.awaitRequest("pay/order").body;
        // 50.00 yuan is sent in cents, 50 * 100 = 5000, with payType 2 for WeChat and every intent
        // extra passed through.
        assertTrue(body, body.contains("\"money\":\"5000\"") && body.contains("\"payType\":\"2\"")
                && body.contains("\"objectId\":\"S5\"") && body.contains("\"objectType\":\"4\"")
                && body.contains("\"referrerId\":\"R2\"") && body.contains("\"couponId\":\"C1\""));
        // Gives the app time to start a screen or finish by mistake before the checks below.
        Stand.awaitQuietly(300);
        // WeChat is not installed: nothing is paid, the checkout stays.
        assertNull(started(coin));
        assertFalse(coin.isFinishing());

        // errCode 0 is a WeChat success: the result screen gets type 1 and the checkout finishes.
        weChatPays(0);
        Intent result = Stand.awaitStarted(coin, PayResultActivity.class);
        assertEquals("1", result.getStringExtra("type"));
        assertTrue(coin.isFinishing());
        // Builds the queued result screen to check its title and the text loaded from
        // common/prompt/paid.
        PayResultActivity shown = open(PayResultActivity.class, result);
        assertEquals("支付成功", Stand.text(shown, R.id.pay_result_tv));
        Stand.await(() -> Stand.text(shown, R.id.content_tv).contains("请到我的课程查看"));
    }

    /**
     * Price 50, coins 30, balance 40, coinType 2: the 30 coins are shown as -30.00 and balance
     * covers the remaining 50 - 30 = 20 as -20.00, so the pay choice is hidden and the order sends
     * money 0 with payType 1.
     */
    @Test
    public void theCheckoutSplitsThePriceAndReportsFailures() {
        // Coins and balance cover the price: balance pay, payType 1, money 0; the server decides.
        backend.answer("pay/payInfo", String.format(PAY_INFO, "沙龙", "50", "30", "40", "2"))
                .answer("pay/order", "{\"code\":0,\"data\":{\"paySuccess\":true,\"payType\":1,\"info\":null}}");
        CoachCoinActivity balance = open(CoachCoinActivity.class, new Intent().putExtra("object_id", "S1").putExtra("object_type", "3"));
        Stand.await(() -> Stand.text(balance, R.id.my_yundou).equals("-30.00"));
        assertEquals("-20.00", Stand.text(balance, R.id.my_coach_icon));
        assertEquals(View.GONE, balance.findViewById(R.id.pay_layout).getVisibility());
        Stand.click(balance, R.id.pay_btn);
        String body = Stand.awaitRequest("pay/order").body;
        assertTrue(body, body.contains("\"money\":\"0\"") && body.contains("\"payType\":\"1\""));
        assertEquals("1", Stand.awaitStarted(balance, PayResultActivity.class).getStringExtra("type"));
        EventBus.getDefault().unregister(balance); // finished, so destroyed: WeChat's later answers are not its

        // The server refuses the order: failure screen.
        backend.clear();
        // With no coins or balance the full 50 is due, shown as ¥50.00.
        backend.answer("pay/payInfo", String.format(PAY_INFO, "沙龙", "50", "0", "0", "1"))
                .answer("pay/order", "{\"code\":0,\"data\":{\"paySuccess\":false,\"payType\":2,\"info\":null}}");
        CoachCoinActivity refused = open(CoachCoinActivity.class, new Intent().putExtra("object_id", "S1").putExtra("object_type", "3"));
        Stand.await(() -> Stand.text(refused, R.id.pay_money).equals("¥50.00"));
        Stand.click(refused, R.id.pay_btn);
        PayResultActivity failed = open(PayResultActivity.class, Stand.awaitStarted(refused, PayResultActivity.class));
        assertEquals("支付失败", Stand.text(failed, R.id.pay_result_tv));
        assertEquals("重新支付", Stand.text(failed, R.id.back_btn));

        // WeChat cancelled: failure screen, the checkout stays for another try.
        backend.answer("pay/order", WECHAT_ORDER);
        Stand.click(refused, R.id.pay_btn);
        // Two orders since the clear: the refused one and this WeChat one.
        Stand.await(() -> backend.requests().stream().filter(r -> r.path.endsWith("pay/order")).count() == 2);
        Stand.awaitQuietly(200);
        assertNull(started(refused)); // nothing until WeChat answers
        // errCode -2 gives a type 2 result while the checkout stays open, unlike the success case.
        weChatPays(-2);
        assertEquals("2", Stand.awaitStarted(refused, PayResultActivity.class).getStringExtra("type"));
        assertFalse(refused.isFinishing());

        // Alipay without its app does not pay: failure screen.
        backend.answer("pay/order", ALIPAY_ORDER);
        // Switches the payment to Alipay before paying; the order body then carries payType 3.
        Stand.click(refused, R.id.ali_pay_btn);
        Stand.click(refused, R.id.pay_btn);
        Stand.await(() -> backend.last("pay/order").body.contains("\"payType\":\"3\""));
        assertEquals("2", Stand.awaitStarted(refused, PayResultActivity.class).getStringExtra("type"));
        assertFalse(refused.isFinishing());
    }

    // ---- recharge ----

    @Test
    public void coinsAreRechargedFromTheAccountOnceWeChatPays() {
        // Recharge amounts 30, 50 and 100 are offered as rows of the grid.
        backend.answer("pay/rechargePrices", "{\"code\":0,\"data\":[30,50,100]}")
                .answer("pay/order", WECHAT_ORDER)
                .answer("wallet/all/list", "{\"code\":0,\"data\":{\"balance\":12.5,\"waitCash\":0,\"todayCoinIncome\":0,"
                        + "\"coinBalance\":0,\"totalCoinIncome\":0,\"todayIncome\":0,\"cash\":0,\"totalIncome\":0,"
                        + "\"types\":[{\"id\":\"0\",\"name\":\"全部\"}],\"result\":{\"items\":[]}}}");
        MineAccountActivity account = (MineAccountActivity) Stand.follow(mineTab(), R.id.account_layout_btn);
        RechargeActivity recharge = (RechargeActivity) Stand.follow(account, R.id.recharge_btn);
        RecyclerView prices = recharge.findViewById(R.id.pay_list);
        Stand.await(() -> prices.getAdapter().getItemCount() == 3);
        // Lets the grid lay out its rows, since clickRow only looks at attached children.
        Stand.settle();
        clickRow(prices, "50");
        // Toasts from loading are dropped, so the null check below sees only what follows the pay
        // click.
        ShadowToast.reset();
        Stand.click(recharge, R.id.pay_btn);
        String body = Stand.awaitRequest("pay/order").body;
        // The 50 row is sent in cents as 5000, with payType 2.
        assertTrue(body, body.contains("\"money\":\"5000\"") && body.contains("\"payType\":\"2\"")
                && body.contains("\"objectType\":\"1\""));
        Stand.awaitQuietly(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        weChatPays(0);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // The recharge screen finishes with result code 3 after a paid recharge.
        assertEquals(3, shadowOf(recharge).getResultCode());
    }

    @Test
    public void aRechargeNeedsAnAmountAndAPayment() {
        // The prices answer is delayed by 500 so pay is pressed before any amount exists.
        backend.answer("pay/rechargePrices", "{\"code\":0,\"data\":[30,50,100]}").delay("pay/rechargePrices", 500)
                .answer("pay/order", ALIPAY_ORDER);
        RechargeActivity recharge = open(RechargeActivity.class, new Intent().putExtra("object_type", "1"));
        // No amount yet: the button does nothing.
        Stand.click(recharge, R.id.pay_btn);
        // No order may be sent without an amount.
        assertNull(backend.last("pay/order"));
        RecyclerView prices = recharge.findViewById(R.id.pay_list);
        Stand.await(() -> prices.getAdapter().getItemCount() == 3);
        Stand.settle();

        // Alipay without its app: not paid.
        Stand.click(recharge, R.id.ali_pay_btn);
        Stand.click(recharge, R.id.pay_btn);
        // No row was tapped, yet 3000 is sent: the first price, 30, is selected once the list
        // loads.
        assertTrue(Stand.awaitRequest("pay/order").body.contains("\"money\":\"3000\""));
        Stand.awaitToast("充值失败");
        assertFalse(recharge.isFinishing());

        // WeChat cancelled.
        backend.answer("pay/order", WECHAT_ORDER);
        Stand.click(recharge, R.id.wechat_pay_btn);
        // Reset after choosing WeChat and before paying, so the next toast check covers only this
        // payment.
        ShadowToast.reset();
        Stand.click(recharge, R.id.pay_btn);
        Stand.await(() -> backend.last("pay/order").body.contains("\"payType\":\"2\""));
        Stand.awaitQuietly(200);
        assertNull(ShadowToast.getTextOfLatestToast()); // nothing until WeChat answers
        weChatPays(-2);
        // Checked by prefix, since more text may follow the failure word.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("充值失败"));
        assertFalse(recharge.isFinishing());

        // The order is refused.
        backend.answer("pay/order", "{\"code\":0,\"data\":{\"paySuccess\":false,\"payType\":2,\"info\":null}}");
        Stand.click(recharge, R.id.pay_btn);
        // A refused order gives its own toast rather than the recharge failure.
        Stand.awaitToast("下单失败");
    }

    // ---- convey lights ----

    @Test
    public void conveyLightsAreBoughtFromMine() {
        // No coupon types are answered, so buying goes straight to pay info and the checkout
        // without a coupon dialog.
        backend.answer("pay/convey_lights", "{\"code\":0,\"data\":{\"id\":\"L3\",\"expireAt\":\"\",\"isExpire\":false,"
                        + "\"originalPrice\":\"365\",\"content\":\"<p>传灯人权益</p>\"}}")
                .answer("coupon/types/use", "{\"code\":0,\"data\":[]}")
                .answer("pay/payInfo", String.format(PAY_INFO, "传灯人", "365", "0", "0", "1"));
        ConveyLightsActivity lights = (ConveyLightsActivity) Stand.follow(mineTab(), R.id.chuandeng_btn);
        Stand.await(() -> Stand.text(lights, R.id.price).equals("365"));
        assertEquals("老王", Stand.text(lights, R.id.name));
        assertTrue(Stand.text(lights, R.id.contents).contains("传灯人权益"));

        Stand.click(lights, R.id.buy_btn);
        Stand.await(() -> backend.last("pay/payInfo") != null);
        String types = backend.last("coupon/types/use").query;
        // The purchase id L3 and type 5 are sent when coupon types are asked for.
        assertTrue(types, types.contains("id=L3") && types.contains("type=5"));
        Intent checkout = Stand.awaitStarted(lights, CoachCoinActivity.class);
        assertEquals("L3", checkout.getStringExtra("object_id"));
        // The checkout is opened with L3 as object_id and 201 as object_type.
        assertEquals("201", checkout.getStringExtra("object_type"));
    }

    @Test
    public void conveyLightsPosterNeedsStorageAndAnActivePurchaseCannotBeBoughtAgain() {
        // A set expireAt with isExpire false marks an active purchase.
        backend.answer("pay/convey_lights", "{\"code\":0,\"data\":{\"id\":\"L3\",\"expireAt\":\"2027-01-01\",\"isExpire\":false,"
                        + "\"originalPrice\":\"365\",\"content\":\"\"}}")
                .answer("poster/profit_role", "{\"code\":0,\"data\":\"https://file.service.example/poster.png\"}");
        ConveyLightsActivity lights = (ConveyLightsActivity) Stand.follow(mineTab(), R.id.chuandeng_btn);
        Stand.await(() -> lights.findViewById(R.id.buy_btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, lights.findViewById(R.id.convey_light_icon).getVisibility());
        // An active purchase takes the buy button away: no finger can reach it.
        assertFalse(lights.findViewById(R.id.buy_btn).isShown());

        Stand.click(lights, R.id.share_btn);
        String body = Stand.awaitRequest("poster/profit_role").body;
        // The poster request carries the purchase id and the logged-in user as referrerId.
        assertTrue(body, body.contains("\"id\":\"L3\"") && body.contains("referrerId=7"));
        // Without storage permissions only this toast appears, and no share dialog is showing.
        Stand.awaitToast("需要SD卡读写权限，请到【设置】【应用】打开");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.pyq_share) != null));

        // Grants both storage permissions to the application, so the second share opens the dialog
        // with pyq_share.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Stand.click(lights, R.id.share_btn);
        Stand.awaitDialog(R.id.pyq_share);
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main screen on its Mine tab, with the tab's own data loaded. */
    private MainActivity mineTab() {
        // Answers every request the Mine tab makes while loading, so nothing waits on a missing
        // path.
        backend.answer("user/detail", MINE_DETAIL).answer("user/info", BASIC_INFO)
                .answer("common/version/android", "{\"code\":0,\"data\":{\"androidVersion\":1}}")
                .answer("user/v2/daily/main_list", "{\"code\":0,\"data\":{\"sharonList\":[],\"hasMore\":false}}")
                .answer("user/v2/daily/plan", "{\"code\":0,\"data\":[]}");
        // Extra pos 3 opens the main screen on its Mine tab.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("pos", 3));
        // Returns only after SpManager holds both the detail and the basic info, since the Mine
        // buttons act on them.
        Stand.await(() -> SpManager.getInstence().getUserInfoDetails() != null
                && SpManager.getInstence().getPersonalBasicInfoResponse() != null);
        Stand.settle();
        return main;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The next screen started (permission requests skipped), still queued; null if none. The
     * queue is the app's, shared by all its activities.
     */
    private static Intent started(Activity from) {
        Intent intent;
        // Consumes permission-request intents and only peeks the first other one, so it stays
        // queued for a later awaitStarted or open.
        while ((intent = shadowOf(app()).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            shadowOf(app()).getNextStartedActivity();
        }
        return intent;
    }

    /** Clicks the grid row that shows this amount. */
    private static void clickRow(RecyclerView list, String amount) {
        // Looks only at attached children, and throws if none shows the amount.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.coach_coin_count)).getText().toString().equals(amount)) {
                Stand.tap(row.findViewById(R.id.parent));
                return;
            }
        }
        throw new AssertionError("no row " + amount);
    }

    /** What WeChat sends back after a payment: a PayResp to the app's WXPayEntryActivity. */
    private void weChatPays(int errCode) {
        // Builds the response bundle as the WeChat SDK does, with prepayId pre1 to match
        // WECHAT_ORDER.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "pre1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        // Addressed to the app's own WXPayEntryActivity, with the app id in the content.
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + Constant.WECHAT_APPID;
        args.bundle = bundle;
        started(null); // (permission requests before it)
        // send starts an activity, which Robolectric queues instead of launching.
        assertTrue(MMessageActV2.send(app(), args));
        // Takes the intent send queued; the permission requests ahead of it were removed just
        // before.
        Intent toApp = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), toApp.getComponent().getClassName());
        // Running the entry activity through setup makes it handle the PayResp; settle then lets
        // the outcome reach the open pay screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, toApp).setup();
        Stand.settle();
    }

}
