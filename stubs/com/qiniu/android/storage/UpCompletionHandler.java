// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Hears the end of an upload: the key, the outcome and the service's JSON answer. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
