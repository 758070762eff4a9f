// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.http;

/** Outcome of an upload: status 200 is OK, otherwise error says why. */
public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
