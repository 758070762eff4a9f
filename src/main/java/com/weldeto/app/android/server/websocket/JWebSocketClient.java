/*
 * Opens one AndroidAsync websocket: connectBlocking waits on a latch for the connect callback,
 * which stores the socket and routes its text frames to onMessage; isOpen and close act on that
 * stored socket.
 */
package com.weldeto.app.android.server.websocket;

import android.util.Log;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A websocket to one address (ws:// or wss://). Each text message received is handed to
 * onMessage() on the socket's own thread; callers override it.
 */
public class JWebSocketClient {
    private static final String TAG = "JWebSocketClient";
    /** connectBlocking() gives up after this long. */
    private static final long CONNECT_TIMEOUT_SECONDS = 10;

    private final URI serverUri;
    /**
     * Set on the library's callback thread and read on the caller's; null means not connected or
     * closed.
     */
    private volatile WebSocket webSocket;

    public JWebSocketClient(URI serverUri) {
        this.serverUri = serverUri;
    }

    /** Receives each text message. */
    public void onMessage(String message) {
    }

    /**
     * Connects and waits until the socket is open or the connection failed.
     *
     * @return true when the socket is open
     */
    public boolean connectBlocking() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // The client speaks http(s) for the opening handshake.
        String address = serverUri.toString().replaceFirst("^ws", "http");
        AsyncHttpClient.getDefaultInstance().websocket(address, (String) null, (ex, socket) -> {
            if (ex != null) {
                Log.e(TAG, "connect failed: " + serverUri, ex);
            } else {
                socket.setStringCallback(this::onMessage);
                webSocket = socket;
            }
            done.countDown();
        });
        // The await result is ignored; success is judged by whether a socket was stored, so an
        // error or a ten-second timeout returns false.
        done.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return webSocket != null;
    }

    public boolean isOpen() {
        return webSocket != null && webSocket.isOpen();
    }

    public void close() {
        // Clearing the field first makes isOpen false at once and a second close a no-op.
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null) {
            socket.close();
        }
    }
}
