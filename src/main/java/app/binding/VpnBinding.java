/*
 * Binds the fragment_vpn layout: images, two nested ConstraintLayouts, a LottieAnimationView, a
 * toggle frame and image, and several text views. inflate builds the layout and delegates to bind.
 * bind requires thirteen child ids, checked in a fixed order, before it creates an instance. The
 * first id that cannot be found aborts binding with an exception naming it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class VpnBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts the inflated root to this type.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * ImageView found under iv_animal_bg, which is the first id bind checks.
     */
    public final android.widget.ImageView animalBackground;
    public final android.widget.ImageView ivConImg;
    public final android.widget.ImageView ivItemImg;
    /**
     * A nested ConstraintLayout found under layout_item. It is separate from the root, even though
     * both share the same type.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
    /**
     * Holds the view found under layout_tggle.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout toggleLayout;
    /**
     * Animation view from the Lottie library, found under lottieView. The layout element behind
     * that id must be a LottieAnimationView.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    /**
     * The FrameLayout found under the toggle id. toggleImage comes from a separate id, toggle_img.
     */
    public final android.widget.FrameLayout toggleFrame;
    public final android.widget.ImageView toggleImage;
    public final android.widget.TextView tvConName;
    /**
     * Holds the text view found under tv_con_state. conTime likewise comes from tv_con_time.
     */
    public final android.widget.TextView conState;
    public final android.widget.TextView conTime;
    public final android.widget.TextView tvItemName;

    /**
     * Arguments follow bind's lookup order, thirteen views after the root. The last argument is an
     * ImageView found under tv_item_time, and only the fields listed above are assigned.
     */
    public VpnBinding(final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                      final android.widget.ImageView iv_animal_bg, final android.widget.ImageView iv_con_img, final android.widget.ImageView iv_item_img,
                      final androidx.constraintlayout.widget.ConstraintLayout layout_item, final androidx.constraintlayout.widget.ConstraintLayout layout_tggle,
                      final com.airbnb.lottie.LottieAnimationView lottieView, final android.widget.FrameLayout toggle, final android.widget.ImageView toggle_img,
                      final android.widget.TextView tv_con_name, final android.widget.TextView tv_con_state, final android.widget.TextView tv_con_time,
                      final android.widget.TextView tv_item_name, final android.widget.ImageView tv_item_time) {
        this.rootLayout = rootLayout;
        this.animalBackground = iv_animal_bg;
        this.ivConImg = iv_con_img;
        this.ivItemImg = iv_item_img;
        this.layoutItem = layout_item;
        this.toggleLayout = layout_tggle;
        this.lottieView = lottieView;
        this.toggleFrame = toggle;
        this.toggleImage = toggle_img;
        this.tvConName = tv_con_name;
        this.conState = tv_con_state;
        this.conTime = tv_con_time;
        this.tvItemName = tv_item_name;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static VpnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and leaves the result detached. The caller must add getRoot to
        // a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VpnBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the return value as the layout root, so bind
        // searches the right tree. Attaching is then done explicitly below.
        final android.view.View root = inflater.inflate(R.layout.fragment_vpn, parent, false);
        // addView is called on parent here, so attachToParent set to true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VpnBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, control breaks out of the
        // block with id still set to that value.
        int id;
        missingId:
        {
            // Lookups run strictly in this order. If several views are missing, only the earliest
            // one in this chain is reported.
            id = R.id.iv_animal_bg;
            final android.widget.ImageView iv_animal_bg = ViewBindings.findChildViewById(rootView, id);
            if (iv_animal_bg != null) {
                id = R.id.iv_con_img;
                final android.widget.ImageView iv_con_img = ViewBindings.findChildViewById(rootView, id);
                if (iv_con_img != null) {
                    id = R.id.iv_item_img;
                    final android.widget.ImageView iv_item_img = ViewBindings.findChildViewById(rootView, id);
                    if (iv_item_img != null) {
                        id = R.id.layout_item;
                        final androidx.constraintlayout.widget.ConstraintLayout layout_item = ViewBindings.findChildViewById(rootView, id);
                        if (layout_item != null) {
                            id = R.id.layout_tggle;
                            final androidx.constraintlayout.widget.ConstraintLayout layout_tggle = ViewBindings.findChildViewById(rootView, id);
                            if (layout_tggle != null) {
                                id = R.id.lottieView;
                                // The lookup is typed as LottieAnimationView. A different view
                                // class under lottieView would fail the assignment rather than
                                // return null.
                                final com.airbnb.lottie.LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                                if (lottieView != null) {
                                    id = R.id.toggle;
                                    final android.widget.FrameLayout toggle = ViewBindings.findChildViewById(rootView, id);
                                    if (toggle != null) {
                                        id = R.id.toggle_img;
                                        final android.widget.ImageView toggle_img = ViewBindings.findChildViewById(rootView, id);
                                        if (toggle_img != null) {
                                            id = R.id.tv_con_name;
                                            final android.widget.TextView tv_con_name = ViewBindings.findChildViewById(rootView, id);
                                            if (tv_con_name != null) {
                                                id = R.id.tv_con_state;
                                                final android.widget.TextView tv_con_state = ViewBindings.findChildViewById(rootView, id);
                                                if (tv_con_state != null) {
                                                    id = R.id.tv_con_time;
                                                    final android.widget.TextView tv_con_time = ViewBindings.findChildViewById(rootView, id);
                                                    if (tv_con_time != null) {
                                                        id = R.id.tv_item_name;
                                                        final android.widget.TextView tv_item_name = ViewBindings.findChildViewById(rootView, id);
                                                        if (tv_item_name != null) {
                                                            // The last of the thirteen lookups. Its result is
                                                            // typed as an ImageView even though the id is
                                                            // tv_item_time, so the layout element must be an
                                                            // ImageView.
                                                            id = R.id.tv_item_time;
                                                            final android.widget.ImageView tv_item_state = ViewBindings.findChildViewById(rootView, id);
                                                            if (tv_item_state != null) {
                                                                // The root is cast only after all thirteen views
                                                                // have been found. A root that is not a
                                                                // ConstraintLayout throws ClassCastException here.
                                                                return new VpnBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iv_animal_bg, iv_con_img, iv_item_img, layout_item, layout_tggle, lottieView, toggle, toggle_img, tv_con_name, tv_con_state, tv_con_time, tv_item_name, tv_item_state);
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
                }
            }
            break missingId;
        }
        // For example, if lottieView is absent, the five earlier lookups pass and id holds
        // R.id.lottieView, so the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
