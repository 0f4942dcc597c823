package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import keydispatch.KeyDispatcher;

/**
 * Activity that owns lifecycleRegistry and sends key events through KeyDispatcher before the
 * normal Activity handling.
 */
public class LifecycleActivity extends Activity implements t_2, KeyDispatcher.Component {
    public u_2 lifecycleRegistry = new u_2(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        u_2 lifecycleRegistry = this.lifecycleRegistry;
        androidx.lifecycle.n_2.c_2 createdState = androidx.lifecycle.n_2.c_2.CREATED;
        lifecycleRegistry.d("markState");
        lifecycleRegistry.d("setCurrentState");
        // lifecycleRegistry is set to CREATED before the superclass saves state. Keep this order
        // when adding work here.
        lifecycleRegistry.g(createdState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // A key event consumed here never reaches the view hierarchy or this activity.
        if (decor != null && KeyDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // Passing this as the component lets KeyDispatcher fall back to superDispatchKeyEvent for
        // the default handling.
        return KeyDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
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
        h0_2.c(this);
    }

}
