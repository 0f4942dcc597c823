// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name j5.a_2 the app calls). No network: a load
// fails for an empty unit id and otherwise succeeds, posted to the main looper.
package j5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.ResponseInfo;

import a5.e_2;
import a5.j_2;
import a5.k_2;
import ads.PaidEventListener;

public final class a_2 {
    private j_2 callback;
    private PaidEventListener paidListener;

    /** load */
    public static void b(Context context, String unitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) loadCallback.a(new k_2(1, "empty ad unit id"));
            else loadCallback.b(new a_2());
        });
    }

    /** getResponseInfo */
    public ResponseInfo a() {
        return new ResponseInfo();
    }

    /** setFullScreenContentCallback */
    public void c(j_2 callback) {
        this.callback = callback;
    }

    /** setOnPaidEventListener */
    public void e(PaidEventListener listener) {
        this.paidListener = listener;
    }

    /** show */
    public void f(Activity host) {
        AdActivity.present(this, host, callback, paidListener);
    }
}
