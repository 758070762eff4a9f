// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * An activity with its own engine. It is an AppCompatActivity here, so a subclass can hold
 * fragments; no Flutter UI is drawn. onCreate makes the engine and hands it to
 * configureFlutterEngine.
 */
public class FlutterActivity extends AppCompatActivity {
    /** Intent extra holding the route Dart would open first. */
    static final String EXTRA_INITIAL_ROUTE = "route";

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Empty in this stub, while Flutter's default registers the app's generated plugins on the
     * engine.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Builds the intent that starts a FlutterActivity (subclass) with a new engine. */
    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private String initialRoute = "/";

        public NewEngineIntentBuilder(Class<? extends FlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            // Only the route extra is set in this stub; Flutter's builder also adds the background
            // mode and asks that the engine be destroyed with the activity.
            return new Intent(context, activityClass).putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        }
    }
}
