/*
 * Shows a centered short toast or a default-position long toast through one shared instance, so
 * each new message cancels the one on screen instead of queueing behind it.
 */
package com.weldeto.android.newliveroom.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {
    
    // 当前显示的Toast对象
    private static ToastCompat mToast;

    /**
     * 一般提示信息使用,显示时长为短时间
     * 
     * @param context 上下文
     * @param text 显示的内容
     */
    @SuppressLint("ShowToast")
    public static void showToast(Context context, String text) {

        // Null or empty text shows nothing and leaves any current toast in place.
        if(!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                // The old toast is cancelled before a new one replaces it, so rapid calls show
                // only the latest text.
                mToast.cancel();
                mToast = ToastCompat.makeText(context, text, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(text);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    /**
     * 错误和警告提示信息,显示时长为长时间
     *
     * @param context 上下文
     * @param text 显示的内容
     */
    @SuppressLint("ShowToast")
    public static void showToastLong(Context context, String text) {
        if(!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = ToastCompat.makeText(context, text, Toast.LENGTH_LONG);
            }
            // Unlike showToast, this method sets no gravity, so the long toast keeps the default
            // position.
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(text);
            mToast.show();
        }
    }
}
