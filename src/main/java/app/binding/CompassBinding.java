/*
 * Binds the views of the fragment_compass layout to typed fields: the compass image, a frame
 * container, and the text views for angle, direction, latitude and longitude. inflate builds the
 * layout and delegates to bind, and bind can also be used on a tree that is already inflated. bind
 * requires ten child ids to be present, in a fixed order, before it creates an instance. The first
 * id it cannot find aborts the whole bind with an exception that names that id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class CompassBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts the root view to this type, so the layout's top-level
     * element must be a ConstraintLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Held as a plain View, so only View-level operations are available on it without a cast.
     */
    public final android.view.View carbg;
    public final android.widget.ImageView compass;
    /**
     * Holds the view found under cv_card2. It is typed as FrameLayout both here and in bind, so
     * the layout element behind that id must be a FrameLayout or a subclass of it.
     */
    public final android.widget.FrameLayout cardContainer;
    public final android.widget.TextView angleText;
    public final android.widget.TextView angleSmallText;
    public final android.widget.TextView tvDirection;
    public final android.widget.TextView tvLatitude;
    public final android.widget.TextView tvLongitude;

    /**
     * Parameters follow bind's lookup order. compass_bg and cv_card1 arrive here like the others,
     * but only the listed fields are assigned, so only those views can be reached through an
     * instance.
     */
    public CompassBinding(final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                          final android.view.View carbg, final android.widget.ImageView compass,
                          final android.widget.ImageView compass_bg,
                          final androidx.cardview.widget.CardView cv_card1,
                          final android.widget.FrameLayout cv_card2,
                          final android.widget.TextView tv_Angle, final android.widget.TextView tv_angle_small,
                          final android.widget.TextView tv_direction, final android.widget.TextView tv_latitude,
                          final android.widget.TextView tv_longitude) {
        this.rootLayout = rootLayout;
        this.carbg = carbg;
        this.compass = compass;
        this.cardContainer = cv_card2;
        this.angleText = tv_Angle;
        this.angleSmallText = tv_angle_small;
        this.tvDirection = tv_direction;
        this.tvLatitude = tv_latitude;
        this.tvLongitude = tv_longitude;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public android.view.View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static CompassBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Detached inflation with no parent. The caller is responsible for adding getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CompassBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout root
        // itself rather than the parent. The attachment is done by the addView call below.
        final android.view.View root = inflater.inflate(R.layout.fragment_compass, parent, false);
        // This branch calls addView on parent, so a null parent together with attachToParent set
        // to true is not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CompassBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is updated before every lookup and is still holding the failing id when control
        // leaves the labelled block.
        int id;
        missingId:
        {
            // Every lookup that returns null skips all later ones. Only the first missing id is
            // ever reported, even if several are absent.
            id = R.id.carbg;
            final android.view.View carbg = ViewBindings.findChildViewById(rootView, id);
            if (carbg != null) {
                id = R.id.compass;
                final android.widget.ImageView compass = ViewBindings.findChildViewById(rootView, id);
                if (compass != null) {
                    id = R.id.compass_bg;
                    final android.widget.ImageView compass_bg = ViewBindings.findChildViewById(rootView, id);
                    if (compass_bg != null) {
                        id = R.id.cv_card1;
                        // The result is typed as CardView, so the element behind cv_card1 must be
                        // a CardView or a subclass of it.
                        final androidx.cardview.widget.CardView cv_card1 = ViewBindings.findChildViewById(rootView, id);
                        if (cv_card1 != null) {
                            id = R.id.cv_card2;
                            final android.widget.FrameLayout cv_card2 = ViewBindings.findChildViewById(rootView, id);
                            if (cv_card2 != null) {
                                id = R.id.tv_Angle;
                                final android.widget.TextView tv_Angle = ViewBindings.findChildViewById(rootView, id);
                                if (tv_Angle != null) {
                                    id = R.id.tv_angle_small;
                                    final android.widget.TextView tv_angle_small = ViewBindings.findChildViewById(rootView, id);
                                    if (tv_angle_small != null) {
                                        id = R.id.tv_direction;
                                        final android.widget.TextView tv_direction = ViewBindings.findChildViewById(rootView, id);
                                        if (tv_direction != null) {
                                            id = R.id.tv_latitude;
                                            final android.widget.TextView tv_latitude = ViewBindings.findChildViewById(rootView, id);
                                            if (tv_latitude != null) {
                                                id = R.id.tv_longitude;
                                                final android.widget.TextView tv_longitude = ViewBindings.findChildViewById(rootView, id);
                                                if (tv_longitude != null) {
                                                    // The root cast to ConstraintLayout happens only
                                                    // after all ten lookups have succeeded.
                                                    return new CompassBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, carbg, compass, compass_bg, cv_card1, cv_card2, tv_Angle, tv_angle_small, tv_direction, tv_latitude, tv_longitude);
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
        // For example, if tv_latitude is missing, the earlier eight lookups pass and id still
        // holds R.id.tv_latitude, so the message ends with that id's package:id/tv_latitude name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
