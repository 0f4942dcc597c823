package app.ui.handlers;

import ad.cache.AdManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import dispatch.DispatcherSet;
import dispatch.TaskDispatcher;
import kotlin.jvm.internal.Lambda;
import launching.Launcher;
import maindispatch.MainDispatcherHolder;
import kotlin.Unit;
import scopes.LifecycleScopes;

import com.my.tools.ui.MainActivity;

// MainActivity 的回调：预加载 mytoolb 后在主线程启动协程
public final class LaunchMainCallback extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Function0<Unit> onDone;

    public LaunchMainCallback(MainActivity activity, Function0<Unit> onDone) {
        super(1);
        this.activity = activity;
        this.onDone = onDone;
    }

    /**
     * The Boolean is ignored, and null throws. The mytoolb preload is requested before
     * AdDelayCoroutine is launched on the main dispatcher in the activity's scope.
     */
    @Override public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14);
        androidx.lifecycle.o_2 owner = LifecycleScopes.of(this.activity);
        TaskDispatcher dispatcher = DispatcherSet.standard;
        Launcher.launchDefault(owner, MainDispatcherHolder.main, 0, new AdDelayCoroutine(this.activity, this.onDone, null), 2, null);
        return Unit.INSTANCE;
    }
}
