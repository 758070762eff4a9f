// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.embedding.engine.loader;

import android.content.Context;

/** Loads the Flutter runtime; nothing to load here, it records that start-up was asked for. */
public class FlutterLoader {
    private Context applicationContext;
    private boolean initialized;

    /**
     * Any thread works here; Flutter's throws off the main thread.
     */
    public void startInitialization(Context applicationContext) {
        this.applicationContext = applicationContext.getApplicationContext();
        initialized = true;
    }
}
