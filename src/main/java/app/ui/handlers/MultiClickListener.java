/*
 * Serves seven click targets with one class. Each constructor stores its target and a fixed kind:
 * BMICalculatorActivity 0, CoutrysActivity 1, Dialog 2, TimeZoneActivity 3, BmiFragment 4,
 * VpnFragment 5, WorldTimeFragment 6. onClick casts target back to the type that kind implies.
 * Because kind is set only together with a matching target, each cast holds. The actions are back
 * navigation, dialog dismissal, clearing the search box, selecting a gender, handing ReloadAction
 * to the fragment, and launching TimeZoneActivity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.binding.BmiBinding;
import app.binding.TimeZoneBinding;
import app.fragments.BmiFragment;
import app.fragments.ReloadAction;
import app.fragments.VpnFragment;
import app.fragments.WorldTimeFragment;

import com.my.tools.ui.BMICalculatorActivity;
import com.my.tools.ui.CoutrysActivity;
import com.my.tools.ui.MainActivity;
import com.my.tools.ui.TimeZoneActivity;
import com.mytool.easytime.R;

import kotlin.jvm.internal.Intrinsics;

// BMI/Coutrys/Main 对话框/TimeZone/BMI 性别/VPN/WorldTime 共用的点击监听，按 kind 分派
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BMICalculatorActivity it = (BMICalculatorActivity) this.target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 1: {
                CoutrysActivity activity = (CoutrysActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Calls the activity's onBackPressed directly, instead of going through the
                // dispatcher as kind 0 does.
                activity.onBackPressed();
                return;
            }

            case 2: {
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            }

            case 3: {
                TimeZoneActivity activity = (TimeZoneActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TimeZoneBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // Empties searchInput; a null binding throws at the check above before this point.
                binding.searchInput.setText("");
                return;
            }

            case 4: {
                BmiFragment fragment = (BmiFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BmiBinding bmiBinding = fragment.binding;
                Intrinsics.checkNotNull(bmiBinding);
                // Sets gender to 0 and updates four views to match. The male icon gets
                // ic_male_nor, the female icon ic_male_sel, and both text colours are set. Each
                // binding read is checked again, so a binding cleared partway through throws.
                bmiBinding.maleIcon.setImageResource(R.mipmap.ic_male_nor);
                BmiBinding bmiBinding2 = fragment.binding;
                Intrinsics.checkNotNull(bmiBinding2);
                bmiBinding2.femaleIcon.setImageResource(R.mipmap.ic_male_sel);
                BmiBinding bmiBinding3 = fragment.binding;
                Intrinsics.checkNotNull(bmiBinding3);
                bmiBinding3.maleText.setTextColor(Color.parseColor("#52555d"));
                BmiBinding bmiBinding4 = fragment.binding;
                Intrinsics.checkNotNull(bmiBinding4);
                bmiBinding4.femaleText.setTextColor(Color.parseColor("#70ff5a"));
                fragment.gender = 0;
                return;
            }

            case 5: {
                VpnFragment fragment = (VpnFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is the same deferral as ConnectClickListener's fragment branch, but with
                // ReloadAction in place of OpenCountriesAction.
                fragment.runWhenReady(new ReloadAction(fragment));
                return;
            }

            default: {
                WorldTimeFragment fragment = (WorldTimeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts the TimeZone screen through the fragment's launcher.
                Intent intent = new Intent(fragment.requireContext(), TimeZoneActivity.class);
                fragment.launcher.launch(intent);
                return;
            }
        }
    }

    /**
     * The constructors differ only by parameter type. Overload resolution picks the kind at
     * compile time, so any Dialog subclass still gets kind 2.
     */
    public MultiClickListener(Dialog target) {
        this.kind = 2;
        this.target = target;
    }

    public MultiClickListener(BMICalculatorActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiClickListener(CoutrysActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiClickListener(TimeZoneActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiClickListener(BmiFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public MultiClickListener(VpnFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public MultiClickListener(WorldTimeFragment target) {
        this.kind = 6;
        this.target = target;
    }
}
