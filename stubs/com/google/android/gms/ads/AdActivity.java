// Stand-in for Google Mobile Ads' AdActivity, the screen a full-screen (interstitial or app open) ad is shown in.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import ads.AdValue;
import ads.PaidEventListener;

public class AdActivity extends Activity {
    /** How long the ad stays up before it closes by itself. */
    public static final long SHOW_MILLIS = 5000;
    private static FullScreenContentCallback pendingCallback;
    private static PaidEventListener pendingPaidListener;
    private static final Set<Object> shownAds = Collections.newSetFromMap(new WeakHashMap<>());
    private FullScreenContentCallback callback;
    private boolean dismissed;

    /**
     * Shows a full-screen ad: starts this screen over the host with the callbacks the app set. An ad
     * object shows once; a later show reports a failed show (error code 1) and brings up nothing.
     */
    public static void present(Object ad, Activity host, FullScreenContentCallback callback, PaidEventListener paidListener) {
        if (!shownAds.add(ad)) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            return;
        }
        pendingCallback = callback;
        pendingPaidListener = paidListener;
        host.startActivity(new Intent(host, AdActivity.class));
    }

    /**
     * A plain screen with a word on it. Coming up reports shown, the paid value and the impression;
     * a tap reports the click; a tap, Back or SHOW_MILLIS dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        PaidEventListener paidListener = pendingPaidListener;
        pendingCallback = null;
        pendingPaidListener = null;
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setOnClickListener(view -> {
            callback.onAdClicked();
            dismiss();
        });
        setContentView(ad);
        callback.onAdShowedFullScreenContent();
        paidListener.onPaidEvent(new AdValue(MobileAds.paidValueMicros));
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, SHOW_MILLIS);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        finish();
        callback.onAdDismissedFullScreenContent();
    }
}
