// Stand-in for Google Mobile Ads' InterstitialAd. No network: a load fails for an empty unit id and
// otherwise succeeds, posted to the main looper.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) loadCallback.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }
}
