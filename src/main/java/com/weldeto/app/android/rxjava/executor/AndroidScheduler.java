/*
 * Static access to RxAndroid's main-thread scheduler, for observeOn calls that update views.
 */
package com.weldeto.app.android.rxjava.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Scheduler for work that touches views, such as the countdowns of the code buttons.
 */
public class AndroidScheduler {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
