/*
 * Binds the views of the activity_main layout for typed access. inflate creates the view tree,
 * bind resolves five child IDs in order and returns a MainBinding, and getRoot exposes the root. A
 * missing ID stops the lookup at once and throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout flContent;

    public final ImageView ivSettings;

    public final RecyclerView recTab;

    public final ImageView tabBtn;

    /**
     * Receives only non-null views from bind; the final fields are set once here.
     */
    public MainBinding(ConstraintLayout rootView, FrameLayout flContent, ImageView ivSettings,
                       RecyclerView recTab, ImageView tabBtn, TextView tvHomeTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivSettings = ivSettings;
        this.recTab = recTab;
        this.tabBtn = tabBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, and bind runs after
        // that step.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // Keeps the last ID tried, so the code after the labelled block can name the view that was
        // absent.
        int id;
        missingId:
        {
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.rec_tab;
            RecyclerView recTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recTab == null) {
                break missingId;
            }

            id = R.id.tab_btn;
            ImageView tabBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabBtn == null) {
                break missingId;
            }

            // This is the last check; if tv_home_title alone is missing, the four earlier lookups
            // succeed and the error names tv_home_title.
            id = R.id.tv_home_title;
            TextView tvHomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTitle == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // view.
            return new MainBinding((ConstraintLayout) rootView, flContent, ivSettings, recTab, tabBtn,
                    tvHomeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
