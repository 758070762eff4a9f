/*
 * Receives WeChat's answers to this app's login and share requests and relays them over EventBus
 * as WeiXin events. onCreate and onNewIntent hand each incoming intent to the SDK, which calls
 * back onReq or onResp, and every path ends in finish(), so the activity never stays open. Login
 * results carry the auth code as type 1, and share results are type 2 with an empty code. Other
 * response types close the screen without posting anything.
 */
package com.weldeto.app.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback for login (SendAuth) and share requests: WeChat starts it with the result,
 * which is posted on EventBus as a WeiXin event (type 1 login with the auth code, type 2 share)
 * for the screen that sent the request; then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK handle is kept in a field because onNewIntent reuses it when a new result
        // arrives while the activity is still open.
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, false);
        // An intent that does not come from WeChat carries no result: nothing is posted.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent rather than the one the activity was
        // created with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat to this app are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The code is only set when the user agreed (errCode 0); it is what the server trades
            // for the WeChat account.
            EventBus.getDefault().post(new WeiXin(1, baseResp.errCode, ((SendAuth.Resp) baseResp).code));
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(new WeiXin(2, baseResp.errCode, ""));
        }
        finish();
    }
}
