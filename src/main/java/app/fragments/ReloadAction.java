package app.fragments;

/**
 * Deferred action that repeats the VPN fragment's toggle click.
 */
public final class ReloadAction extends ya.k_2 implements xa.a_2 {

    public final VpnFragment fragment;

    @Override
    public Object b() {
        this.fragment.onToggleClick();
        return la.n_2.a;
    }

    public ReloadAction(VpnFragment vpnFragment) {
        super(0);
        this.fragment = vpnFragment;
    }
}
