/*
 * Wraps the Qiniu SDK. A single, lazily built UploadManager is shared by all instances, and each
 * upload gets a random key ending in the file's extension. The SDK's completion handler is mapped
 * onto the qiniu_callback's success or failed. The URL handed back is DOMAIN plus the stored key,
 * and isImgUrl later reads the extension from that URL to tell a picture from a video.
 */
package com.weldeto.app.android.utils;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.Locale;
import java.util.UUID;

/**
 * Uploads a local picture or video to Qiniu cloud storage with the upload token the screen
 * fetched (file/qiNiuUploadToken) and hands back the file's public URL.
 */
public class QiNiuYunUtils {

    /** Public address of the storage bucket; a file's URL is this followed by its key. */
    public static final String DOMAIN = "https://file.service.example/";

    /**
     * The extensions are lower case because isImgUrl lower-cases the URL before comparing; the
     * leading dot keeps a name like "xjpg" from matching.
     */
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp", ".heic"};

    /**
     * Created once by getUploadManager and then kept for the life of the process.
     */
    private static UploadManager uploadManager;

    /** Hears the end of one upload. */
    public interface qiniu_callback {
        /** The file is stored; url is DOMAIN + key. */
        void success(String url);

        /** The upload failed (no token, no file, storage error); result says why. */
        void failed(String result);
    }

    /**
     * The context is not used; this overload only forwards.
     */
    public void upload(Context context, String filePath, String token, qiniu_callback callback) {
        upload(filePath, token, callback);
    }

    /**
     * Stores the file under a new key: 32 hex characters followed by the file's extension (lower
     * case), e.g. "3f2a...9c.jpg", so isImgUrl can tell pictures from videos by the URL.
     */
    public void upload(String filePath, String token, qiniu_callback callback) {
        // A UUID without its dashes is 32 hex characters; random keys keep two uploads of the same
        // file name from colliding in the bucket.
        String key = UUID.randomUUID().toString().replace("-", "") + extension(filePath);
        // The final null passes no upload options, so SDK defaults apply; the handler gets the key
        // actually stored, and that key builds the URL.
        getUploadManager().put(filePath, key, token, (storedKey, info, response) -> {
            if (info.isOK()) {
                callback.success(DOMAIN + storedKey);
            } else {
                // failed receives the SDK's error text from info.error.
                callback.failed(info.error);
            }
        }, null);
    }

    /**
     * True when the URL or key ends in a picture extension (jpg, jpeg, png, gif, bmp, webp, heic;
     * any case); anything else, e.g. ".mp4", counts as a video.
     */
    public static Boolean isImgUrl(String url) {
        // Null counts as not a picture, that is, as a video.
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * synchronized keeps two first uploads on different threads from building two managers.
     */
    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // The timeouts are in seconds; zone0 fixes the storage region instead of looking it
            // up, so uploads always go to that one region's endpoints.
            Configuration config = new Configuration.Builder()
                    .connectTimeout(90)
                    .useHttps(true)
                    .responseTimeout(90)
                    .zone(FixedZone.zone0)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /** The extension of a path including the dot, in lower case; "" when there is none. */
    private static String extension(String filePath) {
        if (filePath == null) {
            return "";
        }
        // Taking the name after the last '/' first keeps a dot in a folder name, as in
        // "/a.b/photo", from being read as an extension.
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot <= 0 also rejects a leading dot, so ".nomedia" gets no extension, while "/x/IMG.JPG"
        // gives ".jpg".
        return dot <= 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT);
    }
}
