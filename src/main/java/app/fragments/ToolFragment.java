/*
 * Ruler screen whose setup only checks that the binding and its ruler view are non-null. It
 * attaches no listeners and loads no data.
 */
package app.fragments;

import base.BaseFragment;
import app.binding.RulerBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ToolFragment extends BaseFragment<RulerBinding> {

    @Override
    public void bindListeners() {
        RulerBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Objects.requireNonNull(binding.rulerView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }
}
