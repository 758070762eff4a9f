/*
 * Downloads a picture on a new thread, decodes it, and hands it to the main thread to be saved.
 */
package com.weldeto.app.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture (poster, bill) from its URL and saves it like BitmapUtils.saveToLocal.
 */
public class DonwloadSaveImg {

    /**
     * Fetches the URL on a background thread, then saves the picture on the main thread, which
     * toasts "保存成功"; a failed download or save toasts "保存失败".
     */
    public static void donwloadImg(Context context, String url) {
        // The application context outlives the screen, so the thread holds no reference to an
        // activity.
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data that is not a picture. That null, like a
                // failed download, reaches saveToLocal, whose IOException brings up the failure
                // toast.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            final Bitmap picture = bitmap;
            // Saving and its toasts run on the main looper, which toasts require.
            main.post(() -> {
                try {
                    BitmapUtils.saveToLocal(picture, appContext);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(appContext, "保存失败");
                }
            });
        }).start();
    }
}
