/*
 * A component in the same process binds, casts the plain Binder to reach this service object
 * directly, then stores or reads a JWebSocketClient in the public client field; onDestroy is where
 * it gets closed.
 */
package com.weldeto.app.android.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.weldeto.app.android.server.websocket.JWebSocketClient;

/**
 * Bound service that holds the live room's websocket client (the manuscript tab binds it and
 * keeps its own client for the room's address). The client is closed when the service ends.
 */
public class JWebSocketClientService extends Service {

    /** The client in use, or null while none was opened. */
    public JWebSocketClient client;

    /**
     * One binder serves all bindings, so every caller gets the same service instance.
     */
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Nulled after closing so no later reader of client finds a closed socket.
        if (client != null) {
            client.close();
            client = null;
        }
        super.onDestroy();
    }
}
