// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.storage;

import java.util.Map;

/** Per-upload options: extra params, MIME type, CRC check, progress and cancellation. */
public class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    /**
     * Only the handlers are used; params, mimeType and checkCrc are ignored, unlike in the SDK.
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
