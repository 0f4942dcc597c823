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

import androidx.appcompat.app.b_2;

import attrs.AttrResolver;

import checks.ThemeChecks;

import com.mytool.easytime.R;

import elevation.ElevationOverlay;

import overlay.ThemeOverlay;

import shape.ShapeModel;
import shape.ShapedDrawable;

import styleable.Styleables;

import support.ViewSupport;

import wrapper.ThemeWrapper;

/**
 * Builds the alert dialog with a surface-coloured shaped background, inset from the window edges.
 * The same inset rectangle is handed to the touch listener.
 */
public class MaterialAlertDialogBuilder extends b_2.a_2 {

    public Drawable background;
    public final Rect insets;

    public MaterialAlertDialogBuilder(Context context) {
        // The overlay is applied before super runs, so the builder's context already carries it.
        // An id of 0 means the theme defines no materialAlertDialogTheme.
        super(createThemedContext(context), getThemeOverlayId(context));
        // Continue with the themed context held by the builder.
        context = a.a;
        Resources.Theme theme = context.getTheme();
        int defStyleRes = R.style.MaterialAlertDialog_MaterialComponents;
        int defStyleAttr = R.attr.alertDialogStyle;
        int[] attributeSet = Styleables.DIALOG_INSETS;
        ThemeChecks.check(context, null, defStyleAttr, defStyleRes);
        ThemeChecks.checkAttributes(context, null, attributeSet, defStyleAttr, defStyleRes, new int[0]);
        TypedArray typedArray = context.obtainStyledAttributes(null, attributeSet, defStyleAttr, defStyleRes);
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = context.getResources().getConfiguration().getLayoutDirection() == 1;
        // Each inset falls back to its matching mtrl dimension when the dialog style leaves it
        // unset.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = typedArray.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = typedArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = typedArray.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycle only after all four reads, because a recycled TypedArray must not be read again.
        typedArray.recycle();
        // Start and end become left and right. With start 24 and end 16, LTR gives left 24 and
        // right 16, while RTL gives left 16 and right 24.
        int i = isRtl ? dimensionPixelSize3 : dimensionPixelSize;
        if (isRtl) {
            dimensionPixelSize3 = dimensionPixelSize;
        }
        insets = new Rect(i, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        int color = AttrResolver.resolveColor(context, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        ShapedDrawable drawable = new ShapedDrawable(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        drawable.state.overlay = new ElevationOverlay(context);
        drawable.updateOverlay();
        drawable.setFillColor(ColorStateList.valueOf(color));
        // android.R.attr.dialogCornerRadius exists only from API 28 on.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(context.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. A missing, non-dimension or negative radius
            // leaves the drawable's own shape model unchanged.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeModel shapeModel = drawable.state.shapeModel.withCornerSize(dimension);
                drawable.state.shapeModel = shapeModel;
                drawable.invalidateSelf();
            }
        }
        background = drawable;
    }

    private static Context createThemedContext(Context context) {
        int materialAlertDialogThemeOverlay = getThemeOverlayId(context);
        Context themedContext = ThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // A second wrapper is added only when an overlay style id was resolved.
        return materialAlertDialogThemeOverlay != 0 ? new ThemeWrapper(themedContext, materialAlertDialogThemeOverlay) : themedContext;
    }

    /**
     * Returns 0 when the attribute does not resolve, which callers treat as "no overlay".
     */
    private static int getThemeOverlayId(Context context) {
        TypedValue themeAttribute = AttrResolver.resolve(context, R.attr.materialAlertDialogTheme);
        return themeAttribute == null ? 0 : themeAttribute.data;
    }


    @Override
    public b_2 a() {
        b_2 dialog = super.a();
        Window window = dialog.getWindow();

        // Background.
        View dialogView = window.getDecorView();
        Drawable localBackground = background;
        // background is public and may have been replaced, so elevation is set only when it is
        // still a ShapedDrawable.
        if (localBackground instanceof ShapedDrawable) {
            ((ShapedDrawable) localBackground).setElevation(ViewSupport.Elevation.of(dialogView));
        }
        // A fresh InsetDrawable wraps the current background on every call, so changes made to
        // background or insets before building take effect.
        InsetDrawable insetDrawable = new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(insetDrawable);

        // Touch listener that knows the insets.
        dialogView.setOnTouchListener(new InsetsTouchListener(dialog, insets));

        return dialog;
    }

    @Override
    public b_2.a_2 b(int textId, final DialogInterface.OnClickListener listener) {
        // The text is resolved from a.a at call time, and this is returned for chaining.
        a.i = a.a.getText(textId);
        a.j = listener;
        return this;
    }

    @Override
    public b_2.a_2 c(int textId, final DialogInterface.OnClickListener listener) {
        a.g = a.a.getText(textId);
        a.h = listener;
        return this;
    }

    @Override
    public b_2.a_2 d(int messageId) {
        a.d = a.a.getText(messageId);
        return this;
    }
}
