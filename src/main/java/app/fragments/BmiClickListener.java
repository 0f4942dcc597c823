/*
 * Handles two kinds of click on the BMI screen, and the type passed in chooses which. Type 0
 * selects the male option. Any other type checks the age, height and weight inputs and, if they
 * pass, hands an OpenBmiAction to AdManager.show. The listener reads and writes the fragment's
 * public age and gender fields directly, so the fragment's defaults apply until the user changes
 * them. The fragment's binding must be non-null, so the listener only works while the fragment's
 * view exists.
 */
package app.fragments;

import android.graphics.Color;
import android.view.View;

import com.my.tools.ui.MainActivity;
import com.mytool.easytime.R;

import ad.cache.AdManager;
import app.binding.BmiBinding;
import app.ui.handlers.LaunchMainCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BmiClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the male option, any other value for the calculate
     * button.
     */
    public final int type;
    public final BmiFragment fragment;

    public BmiClickListener(BmiFragment bmiFragment, int i) {
        this.type = i;
        this.fragment = bmiFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            BmiFragment bmiFragment = this.fragment;
            Intrinsics.checkNotNullParameter(bmiFragment, "this$0");
            try {
                BmiBinding binding = bmiFragment.binding;
                Intrinsics.checkNotNull(binding);
                String ageText = binding.ageInput.getText().toString();
                // An empty age box keeps the current age, which starts at the fragment's default
                // of 25. A non-numeric entry throws and ends in the generic toast below.
                if (!(ageText == null || ageText.length() == 0)) {
                    BmiBinding binding2 = bmiFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    bmiFragment.age = Integer.parseInt(binding2.ageInput.getText().toString());
                }
                int age = bmiFragment.age;
                // Accepted ages are 1 to 100 inclusive. For example 0 or 101 shows the age toast
                // and returns before height and weight are read.
                if (!(age >= 1 && age <= 100)) {
                    bmiFragment.showToast("Please enter the correct age information. ");
                    return;
                }
                BmiBinding binding3 = bmiFragment.binding;
                Intrinsics.checkNotNull(binding3);
                String heightText = binding3.etHeight.getText().toString();
                BmiBinding binding4 = bmiFragment.binding;
                Intrinsics.checkNotNull(binding4);
                String weightText = binding4.etWeight.getText().toString();
                float height;
                float weight = 0.0f;
                // An empty height or weight box becomes 0, which then fails the check below.
                if (heightText == null || heightText.length() == 0) {
                    height = 0.0f;
                } else {
                    height = Float.parseFloat(heightText);
                }
                if (!(weightText == null || weightText.length() == 0)) {
                    weight = Float.parseFloat(weightText);
                }
                // Both values must be greater than 1. For example height 170 and weight 65 pass,
                // while weight 1 or an empty box shows the height and weight toast. The numbers
                // are passed on without unit conversion.
                if (height > 1.0f && weight > 1.0f) {
                    int i4 = bmiFragment.age;
                    // The cast requires the host activity to be MainActivity. Any other host
                    // throws ClassCastException, which the catch below turns into the generic
                    // toast.
                    MainActivity mainActivity = (MainActivity) bmiFragment.requireActivity();
                    OpenBmiAction openBmiAction = new OpenBmiAction(bmiFragment, i4, height, weight);
                    AdManager adManager = AdManager.INSTANCE;
                    // The activity is not opened here: OpenBmiAction goes to AdManager wrapped in
                    // a LaunchMainCallback, under the same key the fragment preloads in onLeave.
                    adManager.show("mytoolb", mainActivity, new LaunchMainCallback(mainActivity, openBmiAction));
                    return;
                }
                bmiFragment.showToast("Please enter the correct height and weight information. ");
            } catch (Exception unused) {
                bmiFragment.showToast("Please enter the correct information. ");
            }
        } else {
            BmiFragment bmiFragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(bmiFragment2, "this$0");
            BmiBinding binding = bmiFragment2.binding;
            Intrinsics.checkNotNull(binding);
            // Highlights the male icon and label and sets gender to 1, which OpenBmiAction later
            // sends as the gender extra.
            binding.maleIcon.setImageResource(R.mipmap.ic_male_sel);
            BmiBinding binding2 = bmiFragment2.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.femaleIcon.setImageResource(R.mipmap.ic_male_nor);
            BmiBinding binding3 = bmiFragment2.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.maleText.setTextColor(Color.parseColor("#70ff5a"));
            BmiBinding binding4 = bmiFragment2.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.femaleText.setTextColor(Color.parseColor("#52555d"));
            bmiFragment2.gender = 1;
        }
    }
}
