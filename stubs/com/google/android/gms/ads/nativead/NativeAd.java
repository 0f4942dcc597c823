// Stand-in for Google Mobile Ads' NativeAd and NativeAd.OnNativeAdLoadedListener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

import ads.PaidEventListener;

public abstract class NativeAd {
    private PaidEventListener paidListener;

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /**
     * Only stores the listener and never calls it, unlike Google Mobile Ads, which reports each
     * paid event to it.
     */
    public void setOnPaidEventListener(PaidEventListener listener) {
        this.paidListener = listener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
