/*
 * An Activity that is its own LifecycleOwner and sends key events through KeyEventDispatcher.
 * onCreate injects ReportFragment, which reports the activity's lifecycle events into the
 * registry. Before state is saved, the registry is moved down to CREATED. Key and shortcut events
 * go first to the decor view's pre-hierarchy listeners, then to the normal handling.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.core.view.KeyEventDispatcher;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    /**
     * The Lifecycle that getLifecycle returns and that onSaveInstanceState lowers to CREATED.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        androidx.lifecycle.Lifecycle.State createdState = androidx.lifecycle.Lifecycle.State.CREATED;
        // Lowering a started or resumed registry to CREATED dispatches the pause and stop events
        // to observers before super saves state.
        lifecycleRegistry.setCurrentState(createdState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // Listeners on the decor view see the event first, and a true result consumes it.
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // With this activity as the Component, the dispatcher falls back to superDispatchKeyEvent,
        // which is the default Activity handling.
        return KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // After the pre-hierarchy check, shortcuts use the platform default without the compat
        // dispatcher.
        return super.dispatchKeyShortcutEvent(event);
    }

    // Hands the event to the default Activity key handling.
    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment that drives lifecycleRegistry from the activity's own callbacks.
        ReportFragment.injectIfNeededIn(this);
    }

}
