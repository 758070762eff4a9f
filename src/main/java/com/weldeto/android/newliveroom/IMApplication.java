/*
 * An Application subclass that stores itself in the static instance field during onCreate, so the
 * field is null before then.
 */
package com.weldeto.android.newliveroom;

import android.app.Application;

/**
 * Feature: 全局Application
 */

public class IMApplication extends Application {

    public static IMApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
