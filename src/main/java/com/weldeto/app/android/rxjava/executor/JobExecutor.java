/*
 * Lazily created singleton that hands every runnable to one cached thread pool. The pool reuses
 * idle threads and starts new ones when all are busy, so jobs do not wait in a queue.
 */
package com.weldeto.app.android.rxjava.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases off the main thread, on one shared pool.
 */
public class JobExecutor implements ThreadExecutor {
    private static JobExecutor instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * synchronized stops two first callers from each creating a pool.
     */
    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
