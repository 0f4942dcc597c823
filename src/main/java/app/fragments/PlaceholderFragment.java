/*
 * Protractor screen whose setup only checks that the binding and its protractor view are non-null.
 * It attaches no listeners and loads no data.
 */
package app.fragments;

import base.BaseFragment;
import app.binding.ProtractorBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PlaceholderFragment extends BaseFragment<ProtractorBinding> {

    @Override
    public void bindListeners() {
        ProtractorBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Objects.requireNonNull(binding.protractor);
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }
}
