// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.plugin.common;

/**
 * A named method channel. setMethodCallHandler registers the handler under the channel's name in
 * its messenger; invokeMethod delivers a call to the handler registered under the same name in
 * the same messenger (the Dart side is absent) and passes on its answer.
 */
public class MethodChannel {
    private static final Result NO_REPLY = new Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void notImplemented() {
        }
    };

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.methodHandlers.remove(name);
        } else {
            messenger.methodHandlers.put(name, handler);
        }
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Calls the registered handler; with none, the answer is notImplemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        Result result = callback != null ? callback : NO_REPLY;
        MethodCallHandler handler = messenger.methodHandlers.get(name);
        if (handler == null) {
            result.notImplemented();
        } else {
            // The handler runs at once on the caller's thread in this stub, unlike Flutter, which
            // sends the call to Dart and answers later.
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to a call. */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
