package com.weldeto.app.android.wxapi;

/**
 * WeChat user info held by the login and account screens beside the WeiXin result; the server
 * resolves the user from the auth code, so nothing is read from it.
 */
public class WeiXinInfo {
}
