/*
 * Shows and hides one shared loading dialog through a lazily created singleton. Callers get the
 * instance from getInstence, then pair startWait with endWait; the single progressDialog field is
 * the state both share. startWait does nothing while a dialog is already showing, and endWait
 * drops the reference so the next startWait builds a fresh dialog.
 */
package com.weldeto.app.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.weldeto.app.android.R;

public class ProgressUtils {

    private static ProgressUtils mInstance;
    private ProgressDialog progressDialog;

    /**
     * 获取单例引用
     */
    public static ProgressUtils getInstence() {
        if (mInstance == null) {
            synchronized (ProgressUtils.class) {
                // Checked again under the lock so a thread that waited there does not create a
                // second instance.
                if (mInstance == null) {
                    mInstance = new ProgressUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 开始等待，loading 界面
     */
    public void startWait(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (context == null) {
            return;
        }
        // A finishing Activity cannot host a new window, so showing is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            // Indeterminate and cancelable; title and message are null because the content view is
            // replaced next.
            progressDialog = ProgressDialog.show(context, null, null, true, true);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.progress_default);
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "exception show progress dialog", e);
        }
    }

    /**
     * 结束等待，取消 loading 界面
     */
    public void endWait() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "exception dismissing progress dialog", e);
            }
            // Cleared even if dismiss threw, so startWait can build a new dialog.
            progressDialog = null;
        }
    }
}
