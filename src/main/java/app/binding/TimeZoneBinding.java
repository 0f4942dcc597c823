/*
 * Binds the activity_time_zone layout. It exposes a search input and a clear control, a
 * QuickIndexBar, two RecyclerViews and an item tag label. inflate builds the layout and calls
 * bind. bind requires ten child ids, checked in a fixed order, before it creates an instance. The
 * first one missing stops binding with an exception naming that id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class TimeZoneBinding implements ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Found under clearText, the first id bind checks. If it is missing, no later lookup runs.
     */
    public final android.widget.TextView clearText;
    /**
     * The EditText found under etSearchItem.
     */
    public final android.widget.EditText searchInput;
    public final com.my.tools.utils.QuickIndexBar quickBar;
    /**
     * RecyclerView found under rec_az. It is distinct from recyclerView, which comes from the
     * recyclerview id.
     */
    public final androidx.recyclerview.widget.RecyclerView recAz;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvItemTag;

    /**
     * Parameters arrive in bind's lookup order. searchIcon, searchLayout, title and tvSelTitle are
     * passed like the rest, but only the listed fields are assigned from the arguments.
     */
    public TimeZoneBinding(
            final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            final android.widget.TextView clearText,
            final android.widget.EditText etSearchItem,
            final com.my.tools.utils.QuickIndexBar quickBar,
            final androidx.recyclerview.widget.RecyclerView recAz,
            final androidx.recyclerview.widget.RecyclerView recylerview,
            final android.widget.ImageView searchIcon,
            final androidx.constraintlayout.widget.ConstraintLayout searchLayout,
            final android.widget.TextView title,
            final android.widget.TextView tvItemTag,
            final android.widget.TextView tvSelTitle
    ) {
        this.rootLayout = rootLayout;
        this.clearText = clearText;
        this.searchInput = etSearchItem;
        this.quickBar = quickBar;
        this.recAz = recAz;
        this.recyclerView = recylerview;
        this.tvItemTag = tvItemTag;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static TimeZoneBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TimeZoneBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_time_zone. The root returned by inflate is the layout's
        // own root, and the branch below attaches it when requested, which requires a non-null
        // parent.
        final android.view.View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TimeZoneBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each lookup. After a failed check, it identifies the missing
            // view for the throw at the end.
            id = R.id.clearText;
            final android.widget.TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText != null) {
                id = R.id.etSearchItem;
                final android.widget.EditText etSearchItem = ViewBindings.findChildViewById(rootView, id);
                if (etSearchItem != null) {
                    id = R.id.quickBar;
                    // The result is typed as QuickIndexBar, so the element behind quickBar must be
                    // of that type.
                    final com.my.tools.utils.QuickIndexBar quickBar = ViewBindings.findChildViewById(rootView, id);
                    if (quickBar != null) {
                        id = R.id.rec_az;
                        final androidx.recyclerview.widget.RecyclerView recAz = ViewBindings.findChildViewById(rootView, id);
                        if (recAz != null) {
                            id = R.id.recyclerview;
                            final androidx.recyclerview.widget.RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
                            if (recylerview != null) {
                                id = R.id.searchIcon;
                                final android.widget.ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                if (searchIcon != null) {
                                    id = R.id.searchLayout;
                                    // This nested searchLayout is also a ConstraintLayout, but it
                                    // is a child found by id, not the root.
                                    final androidx.constraintlayout.widget.ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (searchLayout != null) {
                                        id = R.id.title;
                                        final android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            id = R.id.tv_item_tag;
                                            final android.widget.TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
                                            if (tvItemTag != null) {
                                                id = R.id.tv_sel_title;
                                                final android.widget.TextView tvSelTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (tvSelTitle != null) {
                                                    // The cast of the root happens only after all ten
                                                    // ids have resolved. A root that is not a
                                                    // ConstraintLayout throws ClassCastException at this
                                                    // point.
                                                    return new TimeZoneBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clearText, etSearchItem, quickBar, recAz, recylerview, searchIcon, searchLayout, title, tvItemTag, tvSelTitle);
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
        // For example, a layout lacking tv_sel_title passes nine lookups, then fails with id still
        // set to R.id.tv_sel_title, which is the id the message names.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
