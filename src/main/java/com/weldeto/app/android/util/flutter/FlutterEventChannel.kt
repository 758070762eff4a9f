/*
 * Pushes native events to Dart over the "CoachEventChannel" event channel, each as a map whose
 * "method" key names the event. Dart subscribing sets the sink in onListen, and cancelling clears
 * it. While no sink exists, logout and receiveMsg reschedule themselves, whereas liveOver's event
 * is dropped.
 */
package com.weldeto.app.android.util.flutter

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import java.util.Timer
import java.util.TimerTask

internal class FlutterEventChannel(
    private val activity: Activity,
    messenger: BinaryMessenger
) : EventChannel.StreamHandler {
    private var channel = EventChannel(messenger, "CoachEventChannel")
    private var events: EventChannel.EventSink? = null
    /**
     * Daemon timer, so pending retries do not keep the process alive; every retry runs on its
     * single background thread.
     */
    private val retryTimer = Timer(true)

    init {
        channel.setStreamHandler(this)
    }

    /**
     * Until Dart subscribes, retries every 200 ms on a shared Timer thread, with no limit, so a
     * listener that never attaches keeps it retrying.
     */
    fun logout() {
        if (events != null) {
            sendMsg(mapOf("method" to "logout"))
        } else {
            retryTimer.schedule(object :TimerTask(){
                override fun run() {
                    logout()
                }
            }, 200L)
        }
    }
    fun liveOver(productId:String, isOwner:Boolean){
        sendMsg(mapOf("method" to "livingOver","salonId" to productId,"isOwner" to isOwner))
    }

    fun receiveMsg(isEmpty: Boolean) {
        if (events != null) {
            sendMsg(mapOf("method" to "ReceiveMsg", "isEmpty" to isEmpty))
        } else {
            retryTimer.schedule(object :TimerTask(){
                override fun run() {
                    receiveMsg(isEmpty)
                }
            }, 200L)
        }
    }

    private fun sendMsg(map: Map<Any, Any>) {
        // The send is posted to the UI thread because retries call it from the timer thread; if
        // the sink was cleared before the post runs, nothing is sent.
        activity.runOnUiThread { events?.success(map) }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        this.events = events
    }

    override fun onCancel(arguments: Any?) {
        events = null
    }
}
