package app.fragments;

import app.base.BindingFragment;
import app.binding.ProtractorBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Shows the protractor layout. It attaches no listeners and only requires protractorView to be
 * non-null.
 */
public final class PlaceholderFragment extends BindingFragment<ProtractorBinding> {

    @Override
    public void bindListeners() {
        ProtractorBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Objects.requireNonNull(binding.protractorView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }
}
