/*
 * Wraps onReady in a one-argument callback that ignores its Boolean and runs onReady only while
 * MyApp.startedActivityCount is above zero. With no started activity, nothing happens.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.my.tools.MyApp;

public final class MyAppGate extends Lambda implements Function1 {
    public final Function0<Unit> onReady;

    @Override public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        if (MyApp.startedActivityCount > 0) {
            this.onReady.invoke();
        }
        return Unit.INSTANCE;
    }

    public MyAppGate(Function0<Unit> onReady) {
        super(1);
        this.onReady = onReady;
    }
}
