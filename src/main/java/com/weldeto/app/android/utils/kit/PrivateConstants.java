/*
 * Holds the identifiers read by crash reporting and by each push-service channel: an app ID, an
 * app key or secret string, and a numeric business ID per push vendor. Other code reads the fields
 * directly as static members.
 */
package com.weldeto.app.android.utils.kit;

public class PrivateConstants {
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";

    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final long OPPO_PUSH_BUZID = 9109;

    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final long VIVO_PUSH_BUZID = 9119;

    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    /**
     * Unlike the fields above, the HW and XM entries are not final, so any code can reassign them
     * at runtime and later readers see the new value.
     */
    public static long HW_PUSH_BUZID = 9099;
    public static String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";

    public static long XM_PUSH_BUZID = 9100;
    public static String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
}
