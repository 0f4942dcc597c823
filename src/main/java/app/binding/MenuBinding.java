/*
 * Binds the views of the layout_menu layout, whose root is a LinearLayout holding two text views
 * under tv_contact and tv_privocy. inflate builds the layout and calls bind. bind casts the root
 * first and then checks the two ids in order. If either text view is absent, bind throws with that
 * view's id name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class MenuBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind passes the same object here as it passes for menuLayout.
     */
    public final android.widget.LinearLayout rootLayout;

    // Same view as rootLayout, exposed as the menu container.
    public final android.widget.LinearLayout menuLayout;
    public final android.widget.TextView tvContact;
    public final android.widget.TextView tvPrivocy;

    /**
     * bind supplies the same LinearLayout for both the first and second arguments. Other callers
     * may pass different views, and the constructor does not check them.
     */
    public MenuBinding(
            final android.widget.LinearLayout rootLayout,
            final android.widget.LinearLayout menuLayout,
            final android.widget.TextView tv_contact, final android.widget.TextView tv_privocy) {
        this.rootLayout = rootLayout;
        this.menuLayout = menuLayout;
        this.tvContact = tv_contact;
        this.tvPrivocy = tv_privocy;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static MenuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MenuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates layout_menu without attaching it. The branch below adds the root to parent only
        // on request, and in that case parent must be non-null.
        final android.view.View root = inflater.inflate(R.layout.layout_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MenuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // Unlike the bindings that cast at the end, this cast runs before any lookup. A root
            // that is not a LinearLayout fails with ClassCastException before any id is checked.
            final android.widget.LinearLayout myRoot = (android.widget.LinearLayout) rootView;
            // id tracks the current lookup so the throw at the end can name the missing view.
            id = R.id.tv_contact;
            final android.widget.TextView contact = ViewBindings.findChildViewById(rootView, id);

            if (contact != null) {
                id = R.id.tv_privocy;
                final android.widget.TextView privocy = ViewBindings.findChildViewById(rootView, id);
                if (privocy != null) {
                    // myRoot is passed twice, so rootLayout and menuLayout refer to one view.
                    return new MenuBinding(myRoot, myRoot, contact, privocy);

                }
            }
            break missingId;
        }
        // For example, if tv_contact is present but tv_privocy is absent, id holds R.id.tv_privocy
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
