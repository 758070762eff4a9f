/*
 * Checks that the withdraw screen sends the typed amount "0.29" as money "29" in the Alipay
 * withdraw request. The test stubs the quota, the Alipay account and the user info, then opens the
 * screen. It waits for both responses and the account name to show, types the amount, presses
 * withdraw, and fills and confirms the code dialog. It then reads the body of the recorded
 * request. The activity's EventBus registration is removed in finally, so this screen is never
 * left registered after the test, pass or fail.
 */
package com.weldeto.app.android.activity.mine;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.manager.SpManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** A withdrawal asks for the amount typed, in cents: "0.29" is 29, though 0.29 * 100 is just under 29 as a double. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAmountTest {
    /**
     * Stub backend shared with Stand, cleared before each test.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Dialogs shown in earlier tests are forgotten, so awaitDialog finds only this test's code
        // dialog.
        ShadowDialog.reset();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"1001\",\"token\":\"t1001\",\"userName\":\"张教练\",\"isCoach\":true}");
    }

    @Test
    public void theAmountTypedIsSentInWholeCents() {
        // Quota, Alipay account and user info are all answered before the screen opens, because it
        // requests them while loading.
        backend.answer("wallet/withdraw/quota", "{\"code\":0,\"data\":{\"quota\":500,\"cash\":300,"
                        + "\"lastInfo\":{\"nickName\":\"\",\"cellphone\":\"wxm@example.com\"}}}")
                .answer("user/info/alipay", "{\"code\":0,\"data\":{\"name\":\"王小明\",\"cellphone\":\"wxm@example.com\"}}")
                .answer("user/info", "{\"code\":0,\"data\":{\"id\":\"1001\",\"name\":\"张教练\",\"cellphone\":\"13812345678\"}}");
        // No screen of the app starts it; its neighbours are started with an empty intent.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, new Intent()).setup().get();
        try {
            // Withdraw is pressed only once both responses are stored on the activity and the
            // Alipay name is on screen, so the click acts on a fully loaded screen.
            Stand.await(() -> withdraw.withdrawInfoResponse != null && withdraw.getPersonalBasicInfoResponse != null
                    && "王小明".equals(((TextView) withdraw.findViewById(R.id.pay_name)).getText().toString()));
            ((EditText) withdraw.findViewById(R.id.money)).setText("0.29");
            Stand.click(withdraw, R.id.withdraw_btn);
            Dialog dialog = Stand.awaitDialog(R.id.code);
            ((EditText) dialog.findViewById(R.id.code)).setText("6666");
            // Confirming the code dialog is what sends the withdraw request read below.
            Stand.tap(dialog.findViewById(R.id.tvSure));
            String body = Stand.awaitRequest("wallet/withdraw/alipay").body;
            assertTrue(body, body.contains("\"money\":\"29\""));
        } finally {
            // Runs even when an await times out, so the activity of this test cannot receive
            // events in later tests.
            EventBus.getDefault().unregister(withdraw);
        }
    }
}
