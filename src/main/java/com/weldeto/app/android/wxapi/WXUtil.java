package com.weldeto.app.android.wxapi;

/**
 * 微信的相关工具
 */
public class WXUtil {
}
