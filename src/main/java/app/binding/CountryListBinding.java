/*
 * Binds the views of the fragment_1 layout: a LinearLayout under ll_add_country and a RecyclerView
 * under recyclerview. inflate builds the layout and passes it to bind. bind checks the two ids in
 * order, then wraps the ConstraintLayout root together with both views. If either view is absent,
 * an exception naming its id is thrown.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class CountryListBinding implements ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Found under the ll_add_country id. bind refuses to create an instance without it.
     */
    public final android.widget.LinearLayout llAddCountry;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public CountryListBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                              final android.widget.LinearLayout llAddCountry,
                              final androidx.recyclerview.widget.RecyclerView recyclerview) {
        this.rootLayout = rootLayout;
        this.llAddCountry = llAddCountry;
        this.recyclerView = recyclerview;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static CountryListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CountryListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout resource is fragment_1. The parent is used only for layout params, and
        // attaching is left to the branch below.
        final android.view.View root = inflater.inflate(R.layout.fragment_1, parent, false);
        // addView runs only when attachToParent is true, and in that case parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CountryListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_add_country;
            final android.widget.LinearLayout llAddCountry = ViewBindings.findChildViewById(rootView, id);
            if (llAddCountry != null) {
                // This is reached only if ll_add_country was found. A layout missing both ids
                // therefore reports ll_add_country.
                id = R.id.recyclerview;
                final androidx.recyclerview.widget.RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
                if (recyclerview != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return new CountryListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, llAddCountry, recyclerview);
                }
            }
            break missingId;
        }
        // id names whichever of the two lookups failed, for example R.id.recyclerview when only
        // the list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
