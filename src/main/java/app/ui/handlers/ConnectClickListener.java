/*
 * One click listener serves two screens. The constructor chosen sets kind to 0 for a
 * ConnectSateActivity or 1 for a VpnFragment, and onClick casts target back to that type. Kind 0
 * sends a back press through the activity's dispatcher; any other kind asks the fragment to run
 * OpenCountriesAction through runWhenReady.
 */
package app.ui.handlers;

import android.view.View;

import app.fragments.OpenCountriesAction;
import app.fragments.VpnFragment;

import com.my.tools.ui.ConnectSateActivity;

import kotlin.jvm.internal.Intrinsics;

// ConnectSate/VPN 的 click listener
public final class ConnectClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ConnectSateActivity it = (ConnectSateActivity) this.target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            // Only the VpnFragment constructor sets a kind other than 0, so this cast matches the
            // stored target.
            default: {
                VpnFragment fragment = (VpnFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.runWhenReady(new OpenCountriesAction(fragment));
                return;
            }
        }
    }

    public ConnectClickListener(ConnectSateActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ConnectClickListener(VpnFragment target) {
        this.kind = 1;
        this.target = target;
    }
}
