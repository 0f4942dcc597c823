/*
 * Binds the views of the fragment_bmi layout to typed fields, so callers reach its input fields,
 * icons and labels without repeated lookups. There are two ways to get an instance: inflate builds
 * the layout and then hands it to bind, or bind can be called directly on a view tree that was
 * inflated elsewhere. bind checks eleven child ids in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class BmiBinding implements ViewBinding {

    /**
     * Root of the inflated layout. getRoot returns this view, so it is what a host attaches to its
     * own hierarchy or sets as its content.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.EditText ageInput;
    public final android.widget.EditText etHeight;
    public final android.widget.EditText etWeight;
    public final android.widget.ImageView femaleIcon;
    public final android.widget.ImageView maleIcon;
    public final android.widget.TextView tvCalculate;
    public final android.widget.TextView femaleText;
    public final android.widget.TextView maleText;

    /**
     * The argument order mirrors the lookup order in bind, so a new view must be added at the same
     * position in both places. The constructor only assigns references and performs no checks of
     * its own, which means callers other than bind must supply non-null views themselves.
     */
    public BmiBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                      android.widget.TextView height, android.widget.TextView weight,
                      android.widget.TextView age, android.widget.EditText etAge,
                      android.widget.EditText etHeight, android.widget.EditText etWeight,
                      android.widget.ImageView ivFemale, android.widget.ImageView ivMale,
                      android.widget.TextView tvCalculate, android.widget.TextView tvFemale,
                      android.widget.TextView tvMale) {
        this.rootLayout = rootLayout;
        this.ageInput = etAge;
        this.etHeight = etHeight;
        this.etWeight = etWeight;
        this.femaleIcon = ivFemale;
        this.maleIcon = ivMale;
        this.tvCalculate = tvCalculate;
        this.femaleText = tvFemale;
        this.maleText = tvMale;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    /**
     * This overload inflates without a parent, so the root's XML layout params are not resolved
     * against any container and the view is left detached.
     */
    @androidx.annotation.NonNull
    public static BmiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BmiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false uses the parent only to build layout params.
        // The returned view is then the layout's own root rather than the parent, which is what
        // bind needs to search.
        final android.view.View root = inflater.inflate(R.layout.fragment_bmi, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BmiBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Before each lookup, id is set to the id being tried, so after any failed check it names
        // the view that is missing.
        int id;
        // The labelled block lets every failed null check fall through to one shared throw instead
        // of repeating the throw for each view.
        missingId:
        {
            id = R.id.Height;
            final android.widget.TextView height = ViewBindings.findChildViewById(rootView, id);
            if (height != null) {
                id = R.id.Weight;
                final android.widget.TextView weight = ViewBindings.findChildViewById(rootView, id);
                if (weight != null) {
                    id = R.id.age;
                    final android.widget.TextView age = ViewBindings.findChildViewById(rootView, id);
                    if (age != null) {
                        id = R.id.et_age;
                        final android.widget.EditText etAge = ViewBindings.findChildViewById(rootView, id);
                        if (etAge != null) {
                            id = R.id.et_height;
                            final android.widget.EditText etHeight = ViewBindings.findChildViewById(rootView, id);
                            if (etHeight != null) {
                                id = R.id.et_weight;
                                final android.widget.EditText etWeight = ViewBindings.findChildViewById(rootView, id);
                                if (etWeight != null) {
                                    id = R.id.iv_female;
                                    final android.widget.ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
                                    if (ivFemale != null) {
                                        id = R.id.iv_male;
                                        final android.widget.ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
                                        if (ivMale != null) {
                                            id = R.id.tv_calculate;
                                            final android.widget.TextView tvCalculate = ViewBindings.findChildViewById(rootView, id);
                                            if (tvCalculate != null) {
                                                id = R.id.tv_female;
                                                final android.widget.TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
                                                if (tvFemale != null) {
                                                    id = R.id.tv_male;
                                                    final android.widget.TextView tvMale = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvMale != null) {
                                                        // The root is cast to ConstraintLayout only here. A
                                                        // root of another type therefore fails with
                                                        // ClassCastException, but only after all eleven ids
                                                        // have been found.
                                                        return new BmiBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, height, weight, age, etAge, etHeight, etWeight, ivFemale, ivMale, tvCalculate, tvFemale, tvMale);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if et_age is absent, id was last set to R.id.et_age, and getResourceName
        // turns it into its package:id/et_age form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
