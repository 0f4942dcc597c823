/*
 * When the awaited Boolean result arrives, its value is ignored. The "mytoolb" ad is preloaded
 * through AdManager.loadDefault, then AdDelayCoroutineKt.launchAdDelay receives the activity
 * together with onDone.
 */
package app.ui.handlers;

import ad.cache.AdManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.my.tools.ui.MainActivity;

// MainActivity 的回调：预加载 mytoolb 后在主线程启动协程
public final class LaunchMainCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;
    public final Function0<Unit> onDone;

    public LaunchMainCallback(MainActivity activity, Function0<Unit> onDone) {
        super(1);
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override public Unit invoke(Boolean obj) {
        // Unboxing throws on a null argument, so a null result stops here before the preload runs.
        obj.booleanValue();
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14);
        AdDelayCoroutineKt.launchAdDelay(this.activity, this.onDone);
        return Unit.INSTANCE;
    }
}
