/*
 * Drives MainActivity's settings menu. Kind 0 builds a PopupHelper on the first click, stores it
 * in clockHelper, and on every click drops its window below the settings icon. The menu's contact
 * and privocy entries are wired to MainMenuClickListener kind 1 and to this class's kind 1. Kind 1
 * closes that popup and opens PriActivity. Nothing is shown while the activity reports isBlocked.
 */
package app.ui.handlers;

import android.graphics.Color;
import android.view.ViewGroup;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.binding.MainBinding;
import app.binding.MenuBinding;

import popup.PopupHelper;
import util.DisplayUnits;

import com.my.tools.ui.MainActivity;
import com.my.tools.ui.PriActivity;

import kotlin.jvm.internal.Intrinsics;

// MainActivity 的弹出菜单：0 显示菜单，1 打开隐私页
public final class MainPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainPopupClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity it = this.activity;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // When isBlocked returns true, the click ends with no popup built or shown.
                if (!it.isBlocked()) {
                    // The helper is built once and cached, so later clicks reuse the same window
                    // and listeners and do not inflate the menu again.
                    if (it.clockHelper == null) {
                        MenuBinding menuBinding = MenuBinding.inflate(it.getLayoutInflater());
                        Intrinsics.checkNotNullExpressionValue(menuBinding, "inflate(layoutInflater)");
                        menuBinding.tvContact.setOnClickListener(new MainMenuClickListener(it, 1));
                        menuBinding.tvPrivocy.setOnClickListener(new MainPopupClickListener(it, 1));
                        PopupHelper popupHelper = new PopupHelper(it, null);
                        // Fixed width of 134 dp. WRAP_CONTENT is not 0, so the fixed-size branch
                        // below is taken.
                        popupHelper.width = (int) DisplayUnits.toPx(134);
                        popupHelper.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        LinearLayout linearLayout = menuBinding.menuLayout;
                        // layoutId is read only by the inflate fallback below, which runs when the
                        // binding has no menuLayout.
                        popupHelper.layoutId = -1;
                        popupHelper.outsideTouchable = true;
                        if (linearLayout != null) {
                            popupHelper.contentView = linearLayout;
                        } else {
                            popupHelper.contentView = LayoutInflater.from(popupHelper.context).inflate(popupHelper.layoutId, null);
                        }
                        if (popupHelper.width == 0 || popupHelper.height == 0) {
                            popupHelper.window = new PopupWindow(popupHelper.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            popupHelper.window = new PopupWindow(popupHelper.contentView, popupHelper.width, popupHelper.height);
                        }
                        PopupWindow popupWindow = popupHelper.window;
                        // Focusable plus outside-touchable lets a tap outside the menu close it.
                        // The transparent drawable gives the window a background without drawing
                        // anything behind the menu layout.
                        popupWindow.setClippingEnabled(true);
                        popupWindow.setTouchable(true);
                        popupHelper.window.setFocusable(true);
                        popupHelper.window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popupHelper.window.setOutsideTouchable(popupHelper.outsideTouchable);
                        // Measuring with unspecified specs records the content's natural size when
                        // width or height was left at zero; the sizes set above skip this step.
                        if (popupHelper.width == 0 || popupHelper.height == 0) {
                            popupHelper.window.getContentView().measure(0, 0);
                            popupHelper.width = popupHelper.window.getContentView().getMeasuredWidth();
                            popupHelper.height = popupHelper.window.getContentView().getMeasuredHeight();
                        }
                        popupHelper.window.update();
                        it.clockHelper = popupHelper;
                    }
                    PopupHelper popupHelper2 = it.clockHelper;
                    if (popupHelper2 != null) {
                        MainBinding binding = it.binding;
                        // binding must already be set; a null binding throws here rather than
                        // leaving the popup without an anchor.
                        Intrinsics.checkNotNull(binding);
                        ImageView imageView = binding.ivSettings;
                        PopupWindow popupWindow2 = popupHelper2.window;
                        if (popupWindow2 != null) {
                            // The window is anchored to the ivSettings image at 0 horizontally and
                            // 10 down. showAsDropDown takes pixel offsets, so this gap is not
                            // scaled by density.
                            popupWindow2.showAsDropDown(imageView, 0, 10);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }

            default: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the window of a helper that was already built is dismissed. If the menu was
                // never opened, the new screen starts directly.
                PopupHelper popupHelper3 = activity.clockHelper;
                if (popupHelper3 != null) {
                    PopupWindow window = popupHelper3.window;
                    if (window != null) {
                        window.dismiss();
                    }
                }
                activity.startActivity(new Intent(activity, PriActivity.class));
                return;
            }
        }
    }
}
