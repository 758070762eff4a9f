// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.common;

/** An upload region, named by its upload host. */
public class FixedZone {
    public static final FixedZone zone0 = new FixedZone("upload.qiniup.com");

    private final String uploadHost;

    /**
     * The host is kept but never connected to.
     */
    public FixedZone(String uploadHost) {
        this.uploadHost = uploadHost;
    }
}
