/*
 * Receives WeChat's payment results and relays them over EventBus as WeiXin events of type 3. Both
 * onCreate and onNewIntent go through handle, which gives the intent to the SDK so that it calls
 * onResp. An intent the SDK does not accept yields a user-cancel event, so a waiting screen always
 * gets an answer, and every path finishes the activity.
 */
package com.weldeto.app.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback for payments: the pay result is posted on EventBus as a WeiXin event of type
 * 3 (errCode 0 paid), which the recharge and pay screens wait for; then it closes. Started with
 * anything that is not a WeChat pay result, it answers "cancelled", so a payment only counts as
 * made when WeChat says so.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When handleIntent returns false no callback follows, so the cancel posted here is the
        // only event for this intent.
        if (!api.handleIntent(intent, this)) {
            EventBus.getDefault().post(new WeiXin(3, BaseResp.ErrCode.ERR_USER_CANCEL, ""));
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A null SDK error text becomes an empty string, so receivers can read getCode without
            // a null check; responses of other types post nothing.
            EventBus.getDefault().post(new WeiXin(3, baseResp.errCode, baseResp.errStr == null ? "" : baseResp.errStr));
        }
        finish();
    }
}
