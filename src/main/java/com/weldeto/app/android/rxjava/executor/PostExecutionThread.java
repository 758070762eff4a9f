package com.weldeto.app.android.rxjava.executor;

import io.reactivex.Scheduler;

/**
 * MainThread (UI Thread) abstraction class. This interface represents a post execution
 * thread implementation.
 */
public interface PostExecutionThread {
    /**
     * Scheduler on which use case results are delivered to observers.
     */
    Scheduler getScheduler();
}
