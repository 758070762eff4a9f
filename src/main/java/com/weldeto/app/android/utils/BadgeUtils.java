/*
 * Sets the launcher icon's badge by broadcasting BADGE_COUNT_UPDATE with the count, the package
 * and, when known, the launcher activity's class.
 */
package com.weldeto.app.android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the app's launcher icon.
 */
public class BadgeUtils {

    /** Broadcast the launchers that draw icon badges listen to. */
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Shows count on the launcher icon (0 clears it) by telling the launcher which package and
     * launcher activity the count belongs to. Launchers without badges ignore it.
     */
    public static void setCount(int count, Context context) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher activity gives no intent here; the broadcast then goes out
        // without a class name.
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are sent as 0, which clears the badge.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
    }
}
