/*
 * On creation it makes sure the notification channel exists and promotes itself to foreground
 * straight away with an ongoing notification, so the notification stays up for the service's whole
 * life. onDestroy takes it down. A start request does nothing more, and the service cannot be
 * bound.
 */
package com.weldeto.app.android.im

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.weldeto.app.android.R
import com.weldeto.app.android.constant.blankj.BlankjBusConstant

/**
 * 屏幕共享时的前台服务
 * The live room starts it before TRTC screen capture and stops it when sharing ends: screen
 * capture may only run while a foreground service with a notification is up.
 */
class MediaService : Service() {

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8 on. Creating one that already exists is
        // allowed, so each new service instance can call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    BlankjBusConstant.CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        val notification = NotificationCompat.Builder(this, BlankjBusConstant.CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.live_room_icon_share))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        // Because this is in onCreate, it runs once per service instance, however many start
        // requests arrive.
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * If the system kills the process, the service is not recreated, and it has to be started
     * again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        // Passing true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val NOTIFICATION_ID = 1001
    }
}
