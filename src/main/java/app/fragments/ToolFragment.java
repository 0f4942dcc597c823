package app.fragments;

import app.base.BindingFragment;
import app.binding.RulerBinding;
import ads.component.ai;

import java.util.Objects;

/**
 * Shows the ruler layout. It attaches no listeners and only requires rulerView to be non-null.
 */
public final class ToolFragment extends BindingFragment<RulerBinding> {

    @Override
    public void bindListeners() {
        RulerBinding binding = this.binding;
        ai.e(binding);
        Objects.requireNonNull(binding.rulerView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }
}
