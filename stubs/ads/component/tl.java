// Stand-in for Google Mobile Ads' internal app open ad manager (obfuscated name ads.component.tl the app calls):
// R1 orientation, F1 load listener, o2 load. No network: a load fails for an empty unit id and otherwise
// succeeds with an app open ad, posted to the main looper.
package ads.component;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class tl {
    private kf listener;

    public void R1(ok orientation) throws RemoteException {
    }

    public void F1(kf listener) throws RemoteException {
        this.listener = listener;
    }

    public void o2(in request) throws RemoteException {
        kf l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l.unitId.isEmpty()) l.callback.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
            else l.callback.onAdLoaded(new AppOpenAd());
        });
    }
}
