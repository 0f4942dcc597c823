package app.fragments;

import android.app.Activity;
import android.content.Intent;

import com.my.tools.ui.CoutrysActivity;

import ads.component.ai;

/**
 * Deferred action that opens CoutrysActivity from the VPN fragment's host activity.
 */
public final class OpenCountriesAction extends ya.k_2 implements xa.a_2 {
    public final VpnFragment activityRef;

    @Override
    public Object b() {
        // requireActivity throws IllegalStateException if the fragment is detached when the action
        // runs.
        Activity requireActivity = this.activityRef.requireActivity();
        ai.h(requireActivity, "<this>");
        requireActivity.startActivity(new Intent(requireActivity, CoutrysActivity.class));
        return la.n_2.a;
    }

    public OpenCountriesAction(VpnFragment vpnFragment) {
        super(0);

        this.activityRef = vpnFragment;

    }
}
