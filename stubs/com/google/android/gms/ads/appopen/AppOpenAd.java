// Stand-in for Google Mobile Ads' AppOpenAd and its AppOpenAdLoadCallback. Loading goes through the
// ads.component stand-ins (tl).
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import ads.PaidEventListener;

public final class AppOpenAd {
    private FullScreenContentCallback callback;
    private PaidEventListener paidListener;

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

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
