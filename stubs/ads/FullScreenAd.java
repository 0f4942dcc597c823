// The members Google Mobile Ads' InterstitialAd and AppOpenAd both offer, shared by their stand-ins:
// response info, the content callback, the paid listener and show, which brings up AdActivity.
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

public abstract class FullScreenAd {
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
}
