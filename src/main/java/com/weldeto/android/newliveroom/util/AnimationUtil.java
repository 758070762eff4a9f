/*
 * Builds view animations: two half-second slides along the view's own height, and fade helpers
 * that pair an alpha animation with a visibility and enabled-state change so that repeated calls
 * are ignored.
 */
package com.weldeto.android.newliveroom.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    private static final String TAG = AnimationUtil.class.getSimpleName();

    // 从控件所在位置移动到控件的底部
    public static TranslateAnimation moveToViewBottom() {
        // Y moves from 0 to 1.0 of the view's own height, so the view slides down by exactly its
        // height.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    // 从控件的底部移动到控件所在位置
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    // fade view from fromAlpha to toAlpha
    public static void fadeIn(View view, float fromAlpha, float toAlpha, long duration) {
        // A view that is already visible is left alone, so calling fadeIn twice does not restart
        // the fade.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);

        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    // fade in view to 100%
    public static void fadeIn(View view) {
        fadeIn(view, 0, 1, 400);
        // This line runs even when the inner fadeIn returned early, so the view is enabled either
        // way.
        view.setEnabled(true);
    }

    // fade out the view to 0%
    public static void fadeOut(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);

        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(400);
        view.startAnimation(animation);
        // Visibility becomes GONE right after the animation starts, so a second fadeOut call
        // returns at the visibility check.
        view.setVisibility(View.GONE);
    }
}
