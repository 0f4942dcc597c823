// Stand-in for Google Mobile Ads' AdActivity, the screen a full-screen (interstitial or app open) ad is shown in.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

import a5.j_2;
import ads.AdValue;
import ads.PaidEventListener;

public class AdActivity extends Activity {
    /**
     * Shows a full-screen ad: starts this activity over the host, then reports shown, the paid
     * value, the impression and the dismissal to the callbacks the app set, in that order.
     */
    public static void present(Activity host, j_2 callback, PaidEventListener paidListener) {
        host.startActivity(new Intent(host, AdActivity.class));
        callback.e();
        paidListener.onPaidEvent(new AdValue(MobileAds.paidValueMicros));
        callback.d();
        callback.b();
    }

    /** The ad has already been dismissed when this screen comes up, so it closes at once. */
    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
