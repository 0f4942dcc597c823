// Stand-in for Google Mobile Ads' internal wrapper of a NativeAd.OnNativeAdLoadedListener (obfuscated name
// ads.component.iy the app calls).
package ads.component;

import com.google.android.gms.ads.nativead.NativeAd;

public final class iy {
    final NativeAd.OnNativeAdLoadedListener listener;

    public iy(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
