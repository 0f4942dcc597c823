// Stand-in for a bundled Firebase library's handler that DeferredLogger.recordEvent registers: the event to record.
package handlers;

import model.EventData;

public final class EventCallback {
    public EventCallback(String evtName, String condition, long val, EventData ctx) {}
}
