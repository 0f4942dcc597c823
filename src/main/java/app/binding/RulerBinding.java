/*
 * Binds the fragment_ruler layout to a ConstraintLayout root and a single RulerView found under
 * the rulerView id. inflate builds the layout and hands it to bind. bind returns an instance when
 * the view is found and throws an exception naming the id when it is not.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class RulerBinding implements ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The sole child view kept by this binding, required by bind.
     */
    public final com.my.tools.ui.ruler.RulerView rulerView;

    public RulerBinding(
            final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            final com.my.tools.ui.ruler.RulerView rulerView) {
        this.rootLayout = rootLayout;
        this.rulerView = rulerView;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static RulerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static RulerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_ruler with attachToRoot set to false, so the returned view is the
        // ruler layout's root. When attachToParent is true, parent must be non-null for the
        // addView call below.
        final android.view.View root = inflater.inflate(R.layout.fragment_ruler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RulerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.rulerView;
            final com.my.tools.ui.ruler.RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
            if (rulerView != null) {

                // The cast to ConstraintLayout runs after the lookup has succeeded. A root of any
                // other type throws ClassCastException.
                return new RulerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rulerView);
            }
            break missingId;
        }
        // With only one lookup, a failure here always names R.id.rulerView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
