/*
 * Builds AlertDialogs styled as Material dialogs. The constructor wraps the given context in the
 * Material dialog theme overlay and reads the background insets from the MaterialAlertDialog
 * style, swapping start and end for right-to-left layouts. It also prepares a surface-coloured
 * shape drawable, with the platform corner radius where available. create builds the dialog, sets
 * that drawable, inset, as the window background and installs a touch listener that knows the
 * insets. The button and message setters pass through to AlertDialog.Builder and return this
 * builder.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.internal.ThemeEnforcement;

import com.mytool.easytime.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.dialog.InsetDialogOnTouchListener;

import androidx.core.view.ViewCompat;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    /**
     * Set by the constructor to a MaterialShapeDrawable and wrapped in an InsetDrawable by create;
     * it is public and not final, so another drawable may be assigned before create is called.
     */
    public Drawable background;
    /**
     * Left, top, right and bottom in pixels, already resolved for the layout direction.
     */
    public final Rect insets;

    public MaterialAlertDialogBuilder(Context context) {
        // The themed context and the overlay ID both come from the materialAlertDialogTheme
        // attribute, resolved against the caller's context.
        super(createThemedContext(context), getThemeOverlayId(context));
        // Continue with the themed context held by the builder.
        context = getContext();
        Resources.Theme theme = context.getTheme();
        int defStyleRes = R.style.MaterialAlertDialog_MaterialComponents;
        int defStyleAttr = R.attr.alertDialogStyle;
        int[] attributeSet = R.styleable.MaterialAlertDialog;
        // Each of the four inset reads below falls back to the matching
        // mtrl_alert_dialog_background_inset dimension when the style leaves it unset.
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, null, attributeSet, defStyleAttr, defStyleRes);
        // 1 is the right-to-left layout direction.
        boolean isRtl = context.getResources().getConfiguration().getLayoutDirection() == 1;
        int dimensionPixelSize = typedArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = typedArray.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = typedArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = typedArray.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled once all four values are read; the array must not be used after this call.
        typedArray.recycle();
        // Start and end map to left and right, swapped for RTL; with start 24 and end 16, LTR
        // gives left 24 and right 16, while RTL gives left 16 and right 24.
        int i = isRtl ? dimensionPixelSize3 : dimensionPixelSize;
        if (isRtl) {
            dimensionPixelSize3 = dimensionPixelSize;
        }
        insets = new Rect(i, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        // colorSurface fills the background; MaterialColors uses the class name in its error
        // message if the attribute cannot be resolved.
        int color = MaterialColors.getColor(context, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Prepares the drawable to apply an elevation overlay; the elevation itself is set later
        // in create from the window's decor view.
        drawable.initializeElevationOverlay(context);
        drawable.setFillColor(ColorStateList.valueOf(color));
        // On API 28 and above, the theme's dialogCornerRadius is used only when it is a dimension
        // (TypedValue type 5) and not negative; otherwise the shape keeps the corners from its
        // style.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(context.getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeAppearanceModel shapeModel = drawable.getShapeAppearanceModel().withCornerSize(dimension);
                drawable.setShapeAppearanceModel(shapeModel);
                drawable.invalidateSelf();
            }
        }
        background = drawable;
    }

    private static Context createThemedContext(Context context) {
        int materialAlertDialogThemeOverlay = getThemeOverlayId(context);
        // Applies the Material dialog style overlay first, then adds the materialAlertDialogTheme
        // overlay on top if the theme defines one.
        Context themedContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        return materialAlertDialogThemeOverlay != 0 ? new ContextThemeWrapper(themedContext, materialAlertDialogThemeOverlay) : themedContext;
    }

    private static int getThemeOverlayId(Context context) {
        TypedValue themeAttribute = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        // Returns 0 when the attribute is unset; createThemedContext then skips the extra wrapper.
        return themeAttribute == null ? 0 : themeAttribute.data;
    }


    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        // The window is read right after super.create, before the dialog is shown.
        Window window = dialog.getWindow();

        // Background.
        View dialogView = window.getDecorView();
        Drawable localBackground = background;
        // Copies the decor view's elevation so the shape drawable's elevation overlay matches the
        // window.
        if (localBackground instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) localBackground).setElevation(ViewCompat.getElevation(dialogView));
        }
        // The insets shrink the visible background inside the window; the touch listener gets the
        // same insets so it can tell touches on the inset margin from touches on the dialog.
        InsetDrawable insetDrawable = new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(insetDrawable);

        // Touch listener that knows the insets.
        dialogView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, insets));

        return dialog;
    }

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
        // The text is resolved from the builder's context at call time, and this is returned for chaining.
        super.setNegativeButton(textId, listener);
        // Returning this keeps chained calls on this builder, so the overridden create above is
        // still the one used.
        return this;
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialog.Builder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }
}
