/*
 * Callback that re-runs the VPN fragment's onToggleClick each time it is invoked and returns Unit.
 */
package app.fragments;

public final class ReloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final VpnFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.onToggleClick();
        return kotlin.Unit.INSTANCE;
    }

    public ReloadAction(VpnFragment vpnFragment) {
        super(0);
        this.fragment = vpnFragment;
    }
}
