/*
 * Gives typed access to the views of the activity_con_state layout. The inflate overloads inflate
 * that layout and pass the root to bind. bind checks ten child IDs one after another and
 * constructs the binding only if all of them exist. Otherwise it throws a NullPointerException
 * with the resource name of the first missing ID. Callers then read the public final fields and
 * obtain the root through getRoot.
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

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class ConStateBinding implements ViewBinding {

    /**
     * Root passed to bind, typed as ConstraintLayout by a cast there; getRoot returns it as a
     * View.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout flEndAd;

    public final ImageView ivBack;

    public final ImageView ivItemImg;

    public final ImageView ivStateImg;

    public final TextView tvItemName;

    public final TextView tvItemTime;

    public final TextView tvState;

    public final TextView tvTitle;

    /**
     * bind is the only caller shown, and every argument it passes has already been checked to be
     * non-null.
     */
    public ConStateBinding(ConstraintLayout rootView, FrameLayout flEndAd, ImageView ivBack,
                           ImageView ivItemImg, ImageView ivStateImg, ConstraintLayout layoutItem,
                           ConstraintLayout layoutTitle, TextView tvItemName, TextView tvItemTime,
                           TextView tvState, TextView tvTitle) {
        this.rootView = rootView;
        this.flEndAd = flEndAd;
        this.ivBack = ivBack;
        this.ivItemImg = ivItemImg;
        this.ivStateImg = ivStateImg;
        this.tvItemName = tvItemName;
        this.tvItemTime = tvItemTime;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attach, which leaves the root detached until the
     * caller places it.
     */
    public static ConStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true it is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_con_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConStateBinding bind(View rootView) {
        // Declared outside the labelled block so its last value survives a break and identifies
        // the missing view.
        int id;
        missingId:
        {
            // Each lookup is a check followed by a break; the first null wins, so with iv_back and
            // tv_state both absent the message names iv_back.
            id = R.id.fl_end_ad;
            FrameLayout flEndAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flEndAd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_item_img;
            ImageView ivItemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemImg == null) {
                break missingId;
            }

            id = R.id.iv_state_img;
            ImageView ivStateImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStateImg == null) {
                break missingId;
            }

            id = R.id.layout_item;
            ConstraintLayout layoutItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_time;
            TextView tvItemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemTime == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with all ten views present; a root that is not a ConstraintLayout fails
            // here with ClassCastException rather than through the NullPointerException path.
            return new ConStateBinding((ConstraintLayout) rootView, flEndAd, ivBack, ivItemImg, ivStateImg,
                    layoutItem, layoutTitle, tvItemName, tvItemTime, tvState, tvTitle);
        }
        // getResourceName gives the full name, made up of package, type and entry, so the message
        // says which layout ID is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
