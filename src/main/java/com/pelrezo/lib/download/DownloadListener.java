/*
 * Callbacks for a file download: start, progress, the finished file, and failure.
 */
package com.pelrezo.lib.download;

import java.io.File;

public interface DownloadListener {

    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(Throwable throwable);

    void onStartDownload();
}
