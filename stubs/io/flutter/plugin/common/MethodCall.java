// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.plugin.common;

import java.util.Map;

/** A method name and its arguments (a Map or null). */
public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when there are no arguments or no such key. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) return null;
        // Flutter also reads JSONObject arguments; here only a Map works.
        return (T) ((Map<?, ?>) arguments).get(key);
    }
}
