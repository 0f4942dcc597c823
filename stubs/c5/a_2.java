// Stand-in for Google Mobile Ads' AppOpenAd and its AppOpenAdLoadCallback (obfuscated names c5.a_2, c5.a_2.a_3
// the app calls). Loading goes through the ads.component stand-ins (tl).
package c5;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.ResponseInfo;

import a5.j_2;
import a5.k_2;
import ads.PaidEventListener;

public final class a_2 {
    private j_2 callback;
    private PaidEventListener paidListener;

    /** getResponseInfo */
    public ResponseInfo a() {
        return new ResponseInfo();
    }

    /** setFullScreenContentCallback */
    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** setOnPaidEventListener */
    public void c(PaidEventListener listener) {
        this.paidListener = listener;
    }

    /** show */
    public void d(Activity host) {
        AdActivity.present(this, host, callback, paidListener);
    }

    /** AppOpenAdLoadCallback: b loaded, a failed. */
    public abstract static class a_3 {
        public abstract void b(Object ad);

        public abstract void a(k_2 error);
    }
}
