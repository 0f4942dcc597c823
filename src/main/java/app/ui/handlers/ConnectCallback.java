package app.ui.handlers;

import ad.cache.AdManager;
import ad.cache.CachedAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.my.tools.ui.ConnectSateActivity;

// ConnectSate 的 mytool_result 回调：成功时记下结果，然后重新加载
public final class ConnectCallback extends Lambda implements Function1 {
    public final ConnectSateActivity activity;
    public final CachedAd item;

    public ConnectCallback(ConnectSateActivity activity, CachedAd item) {
        super(1);
        this.activity = activity;
        this.item = item;
    }

    @Override public Object invoke(Object obj) {
        boolean mode = ((Boolean) obj).booleanValue();
        // Only a true result stores the ad and marks it shown. False leaves the previous pendingTask
        // and adShown unchanged.
        if (mode) {
            ConnectSateActivity activity = this.activity;
            activity.pendingTask = this.item;
            activity.adShown = true;
        }
        // Runs after both outcomes, so the next mytool_result ad is requested either way.
        AdManager.loadDefault(AdManager.INSTANCE, "mytool_result", null, null, null, 14);
        return Unit.INSTANCE;
    }
}
