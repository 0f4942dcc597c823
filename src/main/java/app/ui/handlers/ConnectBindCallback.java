/*
 * Receives a CachedAd, rejects null, and shows the "mytool_result" ad on the connect screen. It
 * passes a ConnectCallback holding the same activity and item, so a successful show can later
 * store that item as the activity's pending task.
 */
package app.ui.handlers;

import ad.cache.AdManager;
import ad.cache.CachedAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.my.tools.ui.ConnectSateActivity;

import kotlin.jvm.internal.Intrinsics;

// 拿到 CachedAd 后调用 AdManager.show("mytool_result")
public final class ConnectBindCallback extends Lambda implements Function1 {
    public final ConnectSateActivity activity;

    public ConnectBindCallback(ConnectSateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object obj) {
        CachedAd item = (CachedAd) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        ConnectSateActivity activity = this.activity;
        AdManager.INSTANCE.show("mytool_result", activity, new ConnectCallback(activity, item));
        return Unit.INSTANCE;
    }
}
