// Stand-in for the logging interface of a bundled Firebase library that app.logging.DeferredLogger implements.
package app.logging;

import model.EventData;

public interface LogDelegate {
    void logMessage(String message);

    Logger getLogger(String name);

    void recordEvent(String evtName, String condition, long val, EventData ctx);

    boolean isEnabled();

    boolean isLoggable(String tag);
}
