// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.storage;

/** Asked during an upload whether to stop. */
public interface UpCancellationSignal {
    boolean isCancelled();
}
