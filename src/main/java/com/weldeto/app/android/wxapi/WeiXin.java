/*
 * Plain value that the WeChat callback activities build once and that is only read afterwards
 * through its three getters; no code here changes its fields.
 */
package com.weldeto.app.android.wxapi;

/**
 * WeChat SDK result passed over EventBus from the wxapi callback activities to the screen that
 * sent the request. type 1 is a login/auth result, 2 a share result and 3 a payment result;
 * errCode is the SDK's BaseResp.ErrCode (0 ok, -2 cancelled, -4 denied); code is the auth code
 * of a login result (for a payment, the SDK's error text).
 */
public class WeiXin {
    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
