/*
 * Adjusts the status bar of an activity or window: full or half transparency with light or dark
 * icons, fullscreen on or off, and height lookup. Arguments arrive as soft references, and each
 * method catches exceptions, so a cleared reference or a null Boolean ends in a log line or a
 * default result rather than a crash.
 */
package com.weldeto.android.newliveroom.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.newliveroom.R;
import com.githang.statusbar.StatusBarCompat;

import java.lang.ref.SoftReference;

public class StatusBarutils {
    /**
     * 设置状态栏颜色透明(全透明)
     */
    public static void transparencyBar(SoftReference<Activity> ctx, SoftReference<Boolean> isLightStatusBar) {
        try {
            // On Lollipop and later the content is laid out under the status bar, and the
            // system-bar-background flag is added so that the transparent colour set next takes
            // effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ctx.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ctx.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                ctx.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ctx.get().getWindow().setStatusBarColor(Color.TRANSPARENT);
                StatusBarCompat.setLightStatusBar(ctx.get().getWindow(), isLightStatusBar.get());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // KitKat has no status bar colour call, so only the translucent flag is set here
                // and the light-icon setting is not applied.
                ctx.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                StatusBarCompat.setLightStatusBar(ctx.get().getWindow(), isLightStatusBar.get());
                StatusBarCompat.setStatusBarColor(ctx.get(), ctx.get().getResources().getColor(android.R.color.transparent), isLightStatusBar.get());//透明色
            }
        } catch (Exception e) {
            Log.d("CommonUtil", "方法（transparencyBar）：" + e.toString());
        }
    }

    /**
     * 设置状态栏颜色透明(半透明)
     */
    public static void translucentBar(SoftReference<Activity> ctx, SoftReference<Boolean> isLightStatusBar) {
        try {
            //先设为全透明
            transparencyBar(ctx, isLightStatusBar);
            // This runs after transparencyBar, so the translucent colour replaces the transparent
            // one set there.
            StatusBarCompat.setStatusBarColor(ctx.get(), ctx.get().getResources().getColor(R.color.app_translucent), isLightStatusBar.get());//半透明色
        } catch (Exception e) {
            Log.d("CommonUtil", "方法（translucentBar）：" + e.toString());
        }
    }

    /**
     * 隐藏状态栏
     *
     * @return 设置成功返回true
     */
    public static boolean hideStatusBar(SoftReference<Window> window, SoftReference<Boolean> ishide) {
        try {
            // A null Boolean fails on unboxing here, and the catch turns that failure into a false
            // return.
            if (ishide.get()) {
                window.get().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.get().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            return true;
        } catch (Exception e) {
            Log.d("CommonUtil", "方法（hideStatusBar）：" + e.toString());
        }
        return false;
    }

    /**
     * 获取设备状态栏高度
     *
     * @return int
     */
    public static int getStatusBarH(SoftReference<Context> context) {
        // 50 pixels is the fallback when the platform dimension is missing or the lookup throws.
        int result = 50;
        try {
            int resourceId = context.get().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, and in that case the fallback
            // stays.
            if (resourceId > 0) {
                result = context.get().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            // 取不到时使用默认高度
        }
        return result;
    }
}
