/*
 * Abstracts how an AsyncTask is started, passing its typed parameters through unchanged.
 */
package com.weldeto.app.android.activity.scanlt.qrcode.zxing.executor;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {

  <T> void execute(AsyncTask<T, ?, ?> poolExecutor, T... runParams);

}
