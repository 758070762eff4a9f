/*
 * Holds WeChat app credentials in public static fields, which are not final, so any code can
 * reassign them.
 */
package com.weldeto.app.android.wxapi;

public class Constant {

    public static String WECHAT_APPID = "YOUR_WECHAT_APPID";// 微信appId
    public static String WECHAT_SECRET = "YOUR_WECHAT_SECRET";// 微信AppSecret
}
