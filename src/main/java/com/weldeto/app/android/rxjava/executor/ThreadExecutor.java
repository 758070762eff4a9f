package com.weldeto.app.android.rxjava.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementation can be based on different frameworks or techniques of asynchronous
 * operation.
 */
public interface ThreadExecutor extends Executor {
}
