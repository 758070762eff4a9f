// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.storage;

/** Hears upload progress, percent from 0 to 1. */
public interface UpProgressHandler {
    void progress(String key, double percent);
}
