/*
 * Shows a long toast with the application context, so callers need no Context of their own.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * TUIKit 的提示，用应用的 Context 显示
 */
public class ToastUtil {

    public static void toastLongMessage(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}
