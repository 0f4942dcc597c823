// Stand-in for Google Mobile Ads' NativeAd and NativeAd.OnNativeAdLoadedListener (obfuscated name n5.c_2 the app
// calls; the members the app's own NativeAdLoadedListener uses keep their public names).
package n5;

import com.google.android.gms.ads.ResponseInfo;

import ads.PaidEventListener;

public abstract class c_2 {
    private PaidEventListener paidListener;

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setOnPaidEventListener(PaidEventListener listener) {
        this.paidListener = listener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(c_2 ad);
    }
}
