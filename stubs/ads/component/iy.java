// Stand-in for Google Mobile Ads' internal wrapper of a NativeAd.OnNativeAdLoadedListener (obfuscated name
// ads.component.iy the app calls).
package ads.component;

import n5.c_2;

public final class iy {
    final c_2.OnNativeAdLoadedListener listener;

    public iy(c_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
