// Stand-in for Google Mobile Ads' InterstitialAd. No network: a load fails for an empty unit id and
// otherwise succeeds, posted to the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import ads.PaidEventListener;

public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private PaidEventListener paidListener;

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) loadCallback.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id"));
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(PaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity host) {
        AdActivity.present(this, host, callback, paidListener);
    }
}
