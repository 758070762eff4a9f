// Stand-in for the Qiniu cloud storage SDK (com.qiniu; the upload service cannot be reached, and the served 7.5.2 lacks two Builder calls): the members this app calls.
package com.qiniu.android.storage;

import com.blankj.utilcode.util.Utils;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Uploads by keeping the file: it is copied to the app's cache under qiniu/KEY, with progress
 * reported per chunk, and completion answers the key and {"key", "hash"} (hash: SHA-1 of the
 * content, hex). A missing token or file fails. The work and the callbacks run on the calling
 * thread, before put returns.
 */
public class UploadManager {
    private static final int STATUS_FAILED = -1;
    private static final int STATUS_INVALID_FILE = -3;
    private static final int STATUS_INVALID_TOKEN = -5;
    private static final int CHUNK = 64 * 1024;

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /** The directory uploaded files are kept in. */
    static File storeDir() {
        return new File(Utils.getApp().getCacheDir(), "qiniu");
    }

    /**
     * Returns only after the completion handler has run, unlike the Qiniu SDK, whose put hands the
     * upload to the network and calls back later.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        File source = filePath == null ? null : new File(filePath);
        if (token == null || token.isEmpty()) {
            complete.complete(key, new ResponseInfo(STATUS_INVALID_TOKEN, "invalid token"), null);
            return;
        }
        if (source == null || !source.isFile()) {
            complete.complete(key, new ResponseInfo(STATUS_INVALID_FILE, "file not found: " + filePath), null);
            return;
        }
        UpProgressHandler progress = options == null ? null : options.progressHandler;
        UpCancellationSignal cancel = options == null ? null : options.cancellationSignal;
        File temp = new File(storeDir(), ".upload-" + System.nanoTime());
        try {
            temp.getParentFile().mkdirs();
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            long total = source.length();
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[CHUNK];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancel != null && cancel.isCancelled()) {
                        // A cancelled upload ends as an ordinary failure carrying this message,
                        // whereas the SDK reports cancellation with a status of its own.
                        throw new IOException("cancelled by user");
                    }
                    out.write(buffer, 0, n);
                    sha1.update(buffer, 0, n);
                    done += n;
                    if (progress != null) progress.progress(key, (double) done / total);
                }
            }
            String hash = hex(sha1.digest());
            String storedKey = key != null ? key : hash;
            File target = new File(storeDir(), storedKey);
            target.getParentFile().mkdirs();
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) throw new IOException("cannot keep " + target);
            // An empty file is kept and reported at 1.0 here, while the SDK refuses a zero-size
            // file.
            if (progress != null && total == 0) progress.progress(storedKey, 1.0);
            JSONObject response = new JSONObject();
            response.put("key", storedKey);
            response.put("hash", hash);
            complete.complete(storedKey, new ResponseInfo(200, null), response);
        } catch (IOException | JSONException | NoSuchAlgorithmException e) {
            temp.delete();
            complete.complete(key, new ResponseInfo(STATUS_FAILED, e.toString()), null);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
