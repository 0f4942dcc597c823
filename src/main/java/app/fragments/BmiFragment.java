/*
 * BMI input screen that attaches click handlers to its gender icons and calculate button and holds
 * the age and gender those handlers update. It keeps one reusable Toast for messages. When the
 * screen is left, it asks AdManager to load under the same key the calculate handler shows.
 */
package app.fragments;

import android.widget.Toast;

import com.my.tools.ui.MainActivity;

import ad.cache.AdManager;
import base.BaseFragment;
import app.binding.BmiBinding;
import app.ui.handlers.MultiClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class BmiFragment extends BaseFragment<BmiBinding> {
    public static final int placeholderCode = 0;
    /**
     * Age used when the age box is left empty. BmiClickListener overwrites it with each entry it
     * parses.
     */
    public int age = 25;
    /**
     * Gender value sent with the calculate intent. The male handler sets it to 1.
     */
    public int gender = 1;
    public Toast toast;

    @Override
    public void bindListeners() {
        BmiBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.maleIcon.setOnClickListener(new BmiClickListener(this, 0));
        BmiBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.femaleIcon.setOnClickListener(new MultiClickListener(this));
        BmiBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.tvCalculate.setOnClickListener(new BmiClickListener(this, 1));
    }

    /**
     * Creates the Toast once, with the activity as context, and then reuses it, changing only its
     * text. Repeated messages therefore share one Toast object.
     */
    public final void showToast(String msg) {
        if (this.toast == null) {
            this.toast = Toast.makeText((MainActivity) requireActivity(), msg, Toast.LENGTH_SHORT);
        }
        Toast toast2 = this.toast;
        if (toast2 != null) {
            toast2.setText(msg);
        }
        Toast toast3 = this.toast;
        if (toast3 != null) {
            toast3.show();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }

    @Override
    public void onLeave() {
        super.onLeave();
        AdManager adManager = AdManager.INSTANCE;
        // Preloads under the key that the calculate click later passes to AdManager.show.
        AdManager.loadDefault(adManager, "mytoolb", null, null, null, 14);
    }
}
