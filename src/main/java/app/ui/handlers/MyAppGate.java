package app.ui.handlers;

import callbacks.Callback0;
import callbacks.Callback1;
import lambdas.BaseLambda;
import results.NoResult;

import com.my.tools.MyApp;

public final class MyAppGate extends BaseLambda implements Callback1 {
    public final Callback0<NoResult> onReady;

    /**
     * The Boolean is unboxed but ignored, and null throws. onReady runs only while at least one
     * activity is started.
     */
    @Override public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MyApp app = MyApp.instance;
        if (MyApp.startedActivityCount > 0) {
            this.onReady.invoke();
        }
        return NoResult.INSTANCE;
    }

    public MyAppGate(Callback0<NoResult> onReady) {
        super(1);
        this.onReady = onReady;
    }
}
