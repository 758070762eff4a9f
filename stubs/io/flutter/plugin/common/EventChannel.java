// Stand-in for the Flutter embedding (io.flutter, an engine; not run here): the members this app calls.
package io.flutter.plugin.common;

/**
 * A named event stream. setStreamHandler registers the handler under the channel's name in its
 * messenger; listen, made on a channel of the same name and messenger, hands the listener to that
 * handler as its sink, so every event the app sends reaches the listener; cancel ends it.
 */
public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.streamHandlers.remove(name);
        } else {
            messenger.streamHandlers.put(name, handler);
        }
    }

    public void listen(Object arguments, EventSink listener) {
        StreamHandler handler = messenger.streamHandlers.get(name);
        // A repeat listen goes straight to onListen in this stub; Flutter first calls onCancel for
        // the earlier listener.
        if (handler != null) handler.onListen(arguments, listener);
    }

    public void cancel(Object arguments) {
        StreamHandler handler = messenger.streamHandlers.get(name);
        if (handler != null) handler.onCancel(arguments);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
