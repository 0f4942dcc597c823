/*
 * Binds the fragment_protractor layout to a ConstraintLayout root and a single CycleRulerView
 * found under the protractor id. inflate builds the layout and passes it to bind. bind returns an
 * instance only if that view exists, and otherwise throws naming the id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class ProtractorBinding implements ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The only child view kept by this binding. bind fails if no view with the protractor id
     * exists beneath the root.
     */
    public final com.my.tools.ui.ruler.CycleRulerView protractor;

    public ProtractorBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.my.tools.ui.ruler.CycleRulerView protractor) {
        this.rootLayout = rootLayout;
        this.protractor = protractor;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static ProtractorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProtractorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used for layout params only. Attaching is done by the addView
        // branch, which needs a non-null parent.
        final android.view.View root = inflater.inflate(R.layout.fragment_protractor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProtractorBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.protractor;
            final com.my.tools.ui.ruler.CycleRulerView protractor = ViewBindings.findChildViewById(rootView, id);
            if (protractor != null) {

                // The root is cast here, after the single lookup has succeeded. A root that is not
                // a ConstraintLayout throws ClassCastException.
                return new ProtractorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, protractor);
            }
            break missingId;
        }
        // Only one lookup exists, so a failure always reports R.id.protractor.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
