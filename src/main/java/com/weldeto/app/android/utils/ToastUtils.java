/*
 * Shows a short toast for a message. It defaults to the application context, so callers without an
 * Activity can still use it.
 */
package com.weldeto.app.android.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts, shown with the application context unless a context is given.
 */
public class ToastUtils {

    public static void showToast(String message) {
        showToast(Utils.getApp(), message);
    }

    public static void showToast(Context context, String message) {
        // Toast needs a thread with a Looper, which is normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
