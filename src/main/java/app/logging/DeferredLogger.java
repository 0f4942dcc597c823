/*
 * Forwards logging to a LogDelegate that becomes available later through a deferred provider. The
 * constructor registers a SwitchCallback with the provider. logMessage and recordEvent each
 * register their own callback, so their work waits for the provider. getLogger, isEnabled and
 * isLoggable instead read the delegate reference and answer with a no-op logger or false while it
 * is null. The provider must be a DeferredProvider, or the casts throw ClassCastException.
 */
package app.logging;

import app.callbacks.MessageCallback;
import app.callbacks.SwitchCallback;

import component.DeferredProvider;

import handlers.EventCallback;

import java.util.concurrent.atomic.AtomicReference;

import model.EventData;

import com.google.firebase.inject.Deferred;

/**
 * {@link LogDelegate} backed by a deferred provider.
 */
public final class DeferredLogger implements LogDelegate {

    public static final Logger NO_OP_LOGGER = new NoOpLogger();

    /**
     * Starts as null; the query methods treat null as "no delegate yet".
     */
    public final AtomicReference<LogDelegate> delegate = new AtomicReference<>(null);

    public final Deferred<LogDelegate> deferredProvider;

    /**
     * @param deferredProvider provider of the {@link LogDelegate}.
     */
    public DeferredLogger(Deferred<LogDelegate> deferredProvider) {
        this.deferredProvider = deferredProvider;

        // Registered once, at construction and before any log call, and given this instance.
        SwitchCallback callback = new SwitchCallback(this);
        ((DeferredProvider) deferredProvider).whenAvailable(callback);
    }

    @Override
    public void logMessage(String message) {
        ((DeferredProvider) deferredProvider).whenAvailable(new MessageCallback(message, 1));
    }

    @Override
    public Logger getLogger(String name) {
        LogDelegate current = delegate.get();
        // Returns the shared NoOpLogger while no delegate is set, so callers always get a non-null
        // Logger.
        if (current == null) return NO_OP_LOGGER;
        return current.getLogger(name);
    }

    @Override
    public void recordEvent(String evtName, String condition, long val, EventData ctx) {
        ((DeferredProvider) deferredProvider).whenAvailable(new EventCallback(evtName, condition, val, ctx));
    }

    @Override
    public boolean isEnabled() {
        LogDelegate current = delegate.get();
        return current != null && current.isEnabled();
    }

    @Override
    public boolean isLoggable(String tag) {
        LogDelegate current = delegate.get();
        return current != null && current.isLoggable(tag);
    }

    public static final class NoOpLogger implements Logger {
    }
}
