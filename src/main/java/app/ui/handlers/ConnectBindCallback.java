package app.ui.handlers;

import ad.cache.AdManager;
import ad.cache.CachedAd;

import callbacks.Callback1;
import lambdas.BaseLambda;
import results.NoResult;

import com.my.tools.ui.ConnectSateActivity;

import ads.component.Checks;

// 拿到 CachedAd 后调用 AdManager.show("mytool_result")
public final class ConnectBindCallback extends BaseLambda implements Callback1 {
    public final ConnectSateActivity activity;

    public ConnectBindCallback(ConnectSateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object obj) {
        CachedAd item = (CachedAd) obj;
        Checks.checkParameter(item, "it");
        ConnectSateActivity activity = this.activity;
        // ConnectCallback keeps this item, so a successful show can record exactly which ad was
        // displayed.
        AdManager.INSTANCE.show("mytool_result", activity, new ConnectCallback(activity, item));
        return NoResult.INSTANCE;
    }
}
