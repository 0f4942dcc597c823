/*
 * Provides typed view access for the activity_servers layout. inflate builds the tree and calls
 * bind, which requires iv_back, layout_title, recy and tv_title in that order. bind throws a
 * NullPointerException naming the first absent ID, and a successful binding keeps the root for
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class ServersBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final RecyclerView recy;

    public ServersBinding(ConstraintLayout rootView, ImageView ivBack,
                          ConstraintLayout layoutTitle, RecyclerView recy, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recy = recy;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and the caller must add getRoot() to a view
     * hierarchy.
     */
    public static ServersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServersBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // Calling with attachToParent true and a null parent throws from addView before bind runs.
        View root = inflater.inflate(R.layout.activity_servers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServersBinding bind(View rootView) {
        // After a break, id still holds the ID whose lookup returned null.
        int id;
        missingId:
        {
            // If both iv_back and recy are missing, this first check breaks and only iv_back is
            // reported.
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.recy;
            RecyclerView recy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four lookups have succeeded by this point; rootView must be a ConstraintLayout
            // for the cast to pass.
            return new ServersBinding((ConstraintLayout) rootView, ivBack, layoutTitle, recy, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
