/*
 * Posts one system notification per pushed message. send makes sure the channel exists and takes a
 * fresh id from a shared counter. It then wraps the caller's intents in a PendingIntent that
 * rebuilds the task as a back stack and posts under that id. Because each notification has its own
 * id, they pile up rather than replace one another.
 */
package com.weldeto.app.android.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.weldeto.app.android.R;

/**
 * Posts the system notifications of pushed messages (new salon, course, square, ...).
 */
public class NotificationUniversalUtils {

    public static final String CHANNEL_ID = "system_notice";
    private static final String CHANNEL_NAME = "系统通知";

    /** Each notification gets its own id, so a new one does not replace the last. */
    private static int nextId = 1000;

    /**
     * Shows a notification with title and content; tapping it opens the intents as one back
     * stack, the last on top (e.g. {main screen, detail screen}: back from the detail lands on the
     * main screen). Returns the notification id.
     */
    public static int send(Context context, Intent[] intents, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist since Android O and must be created before posting to them; creating
            // an existing channel again only updates its name, so calling this every time is fine.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id;
        // The lock makes the increment atomic when pushes arrive on several threads, so two
        // notifications in one process never get the same id.
        synchronized (NotificationUniversalUtils.class) {
            id = nextId++;
        }
        // The array is cloned and its first intent copied, so adding flags leaves the caller's
        // intents unchanged; intents must hold at least one element.
        Intent[] stack = intents.clone();
        // NEW_TASK | CLEAR_TASK on the root intent clears any existing task and starts it anew
        // from this stack; starting activities from outside an Activity needs NEW_TASK anyway.
        stack[0] = new Intent(stack[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Using the notification id as the request code keeps each PendingIntent distinct; with
        // one shared code, FLAG_UPDATE_CURRENT would make older notifications open with the newest
        // intents.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, id, stack,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
        return id;
    }
}
