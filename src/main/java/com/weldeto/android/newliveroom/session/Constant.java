/*
 * Holds app-wide constants: a server base URL, the web-view, report and background addresses built
 * by appending paths to it, and two integer app ids.
 */
package com.weldeto.android.newliveroom.session;

public class Constant {
    public static final String BASEURL = "https://app.liveroom.example/";
    public static final String WEBVIEW_VIP_BASEURL = BASEURL + "wxtapp-vip/#/";
    public static final String WEBVIEW_BASEURL = BASEURL + "wxtapp-web/#/";
    public static final String REPORT_WEBVIEW_BASEURL = BASEURL+"wxtapp-h5/#/";
    public static final String BACKGROUND_BASEURL = BASEURL + "app/";
    //sdk中获取的sdkAppId
    public static final int SDKAPPID = 0 ;
    //sdk中获取的AppId
    public static final int LiveAPPID = 0 ;
}
