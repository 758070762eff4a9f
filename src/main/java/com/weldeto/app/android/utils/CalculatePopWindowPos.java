/*
 * Dims the activity window behind a popup by setting its window alpha, after first finding the
 * activity beneath the given context.
 */
package com.weldeto.app.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers for the popups and poster dialogs shown over a screen.
 */
public class CalculatePopWindowPos {

    /**
     * Sets the alpha of the screen's window behind a popup: 0.8f dims it while a popup shows,
     * 1f restores it. A context that is no activity (or wraps none) is left alone.
     */
    public static void bgAlpha(float alpha, Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // Any alpha below 1 also sets FLAG_DIM_BEHIND; at 1 the flag is cleared so the screen
        // looks normal again.
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changed attributes take effect only once they are passed back through setAttributes.
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers such as a ContextThemeWrapper until it reaches the activity. An
        // application or service context runs out of wrappers and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
