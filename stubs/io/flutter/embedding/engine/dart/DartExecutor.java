// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** The engine's messenger (no Dart code runs here). */
public class DartExecutor extends BinaryMessenger {
    /**
     * Returns itself here; Flutter returns a separate wrapper.
     */
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
