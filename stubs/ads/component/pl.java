// Stand-in for Google Mobile Ads' internal native ad loader builder (obfuscated name ads.component.pl the app
// calls): F4 loaded listener, e1 ad listener, H3 options, b build. No network: a load fails for an empty unit id
// and otherwise succeeds with a native ad, posted to the main looper.
package ads.component;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class pl {
    private final String unitId;
    private iy loaded;
    private bk listener;

    pl(String unitId) {
        this.unitId = unitId;
    }

    public void F4(iy loaded) throws RemoteException {
        this.loaded = loaded;
    }

    public void e1(bk listener) throws RemoteException {
        this.listener = listener;
    }

    public void H3(gq options) throws RemoteException {
    }

    public on b() throws RemoteException {
        return new on(this);
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) listener.listener.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
            else loaded.listener.onNativeAdLoaded(new hy());
        });
    }
}
