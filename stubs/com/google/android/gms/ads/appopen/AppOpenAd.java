// Stand-in for Google Mobile Ads' AppOpenAd and its AppOpenAdLoadCallback. Loading goes through the
// ads.component stand-ins (tl).
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

import ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
