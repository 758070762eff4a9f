// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel hub of one engine. With no Dart side here, it keeps the handlers that the app
 * registers by channel name, and a call or listen made on a channel of the same name and
 * messenger (by a test, or by the app) reaches them.
 */
public class BinaryMessenger {
    /**
     * Flutter keeps one handler per name for both channel kinds.
     */
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
}
