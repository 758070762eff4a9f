/*
 * Singleton PostExecutionThread whose scheduler is RxAndroid's main-thread scheduler, so use cases
 * can deliver results where views may be touched.
 */
package com.weldeto.app.android.rxjava.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the Android main thread.
 */
public class UIThread implements PostExecutionThread {
    private static UIThread instance;

    /**
     * synchronized keeps concurrent first calls down to one instance.
     */
    public static synchronized UIThread getInstance() {
        if (instance == null) {
            instance = new UIThread();
        }
        return instance;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
