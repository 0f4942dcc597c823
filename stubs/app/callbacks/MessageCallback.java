// Stand-in for a bundled Firebase library's handler that DeferredLogger.logMessage registers: the message and its kind.
package app.callbacks;

public final class MessageCallback {
    public MessageCallback(String message, int kind) {}
}
