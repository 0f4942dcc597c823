// Stand-in for Google Mobile Ads' internal native ad (obfuscated name ads.component.hy the app calls); a is the
// engine the app destroys the ad through (o()), here the ad itself.
package ads.component;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class hy extends NativeAd {
    public final hy a = this;

    /** destroy: the stand-in holds nothing to free. */
    public void o() throws RemoteException {
    }
}
