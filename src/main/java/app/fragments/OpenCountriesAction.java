/*
 * Deferred action that opens the country list activity from the VPN fragment's host activity.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;

import com.my.tools.ui.CoutrysActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCountriesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VpnFragment activityRef;

    @Override
    public Object invoke() {
        // The activity is looked up when the action runs, not when it is built. requireActivity
        // throws if the fragment is detached by then.
        Activity requireActivity = this.activityRef.requireActivity();
        Intrinsics.checkNotNullParameter(requireActivity, "<this>");
        requireActivity.startActivity(new Intent(requireActivity, CoutrysActivity.class));
        return kotlin.Unit.INSTANCE;
    }

    public OpenCountriesAction(VpnFragment vpnFragment) {
        super(0);

        this.activityRef = vpnFragment;

    }
}
