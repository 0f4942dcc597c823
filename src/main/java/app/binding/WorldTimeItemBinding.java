/*
 * Binds the item_world_time layout, whose ConstraintLayout root holds two TextClocks and two text
 * views under tcDate, tcTime, tvCityName and tv_offset. inflate builds the layout and hands it to
 * bind. bind casts the root first and then checks the four ids in order. It returns an instance in
 * which the root is exposed under two fields, or it throws with the first missing id's name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class WorldTimeItemBinding implements ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Same view as rootLayout, exposed as the item container.
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    /**
     * TextClock found under tcDate. tcTime is a second TextClock under its own id.
     */
    public final android.widget.TextClock tcDate;
    public final android.widget.TextClock tcTime;
    public final android.widget.TextView tvCityName;
    public final android.widget.TextView tvOffset;

    /**
     * bind passes the same ConstraintLayout for both rootLayout and itemLayout. The constructor
     * itself accepts any two views without checking them.
     */
    public WorldTimeItemBinding(
            final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            final androidx.constraintlayout.widget.ConstraintLayout itemLayout,
            final android.widget.TextClock tcDate, final android.widget.TextClock tcTime,
            final android.widget.TextView tv_City_name,
            final android.widget.TextView tv_offset

    ) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.tcDate = tcDate;
        this.tcTime = tcTime;
        this.tvCityName = tv_City_name;
        this.tvOffset = tv_offset;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static WorldTimeItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WorldTimeItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates item_world_time with the parent used only for layout params. Attaching happens
        // in the branch below, which needs a non-null parent.
        final android.view.View root = inflater.inflate(R.layout.item_world_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WorldTimeItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any id is checked.
            final androidx.constraintlayout.widget.ConstraintLayout myRoot = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            // id holds the current lookup's id. After a failure, it is what the exception message
            // names.
            id = R.id.tcDate;
            final android.widget.TextClock tcDate = ViewBindings.findChildViewById(rootView, id);

            if (tcDate != null) {
                id = R.id.tcTime;
                final android.widget.TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
                if (tcTime != null) {
                    id = R.id.tvCityName;
                    final android.widget.TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
                    if (tvCityName != null) {
                        id = R.id.tv_offset;
                        final android.widget.TextView tvOffset = ViewBindings.findChildViewById(rootView, id);
                        if (tvOffset != null) {
                            // myRoot is passed twice, so rootLayout and itemLayout are one object.
                            return new WorldTimeItemBinding(myRoot, myRoot, tcDate, tcTime, tvCityName, tvOffset);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if tvCityName is missing, tcDate and tcTime pass and id holds
        // R.id.tvCityName, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
