/*
 * Robolectric tests that open MainActivity's BMI tab, type an age, height and weight into its
 * inputs and press Calculate. A valid input is expected to start BMICalculatorActivity, which the
 * test then builds to read the result value, the class name and the colour of each class row; an
 * empty weight must instead show a toast and start nothing.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import ad.cache.AdManager;
import app.fragments.BmiFragment;

import com.mytool.easytime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** BMI tab: the input is checked, Calculate goes through the ad step to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {
    private MainActivity main;

    @Before
    public void noAdConfig() {
        // AdManager keeps the config in a static that other tests set, so it is cleared before
        // each test.
        AdManager.baseBean = null;
    }

    private BmiFragment bmiTab(String age, String height, String weight) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab("BMI");
        // Idling lets the tab switch finish before currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        BmiFragment bmi = (BmiFragment) main.currentFragment;
        bmi.binding.ageInput.setText(age);
        bmi.binding.etHeight.setText(height);
        bmi.binding.etWeight.setText(weight);
        return bmi;
    }

    @Test
    public void calculateOpensTheResultWithTheValueAndItsClassHighlighted() {
        BmiFragment bmi = bmiTab("30", "170", "65");
        bmi.binding.tvCalculate.performClick();
        // 100 ms of idling is expected to be enough for Calculate to get through the ad step and
        // start the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BMICalculatorActivity.class.getName(), next.getComponent().getClassName());

        BMICalculatorActivity result = Robolectric.buildActivity(BMICalculatorActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 65 / 1.70² = 22.49
        assertEquals("22.5", result.binding.tvResultValue.getText().toString());
        // The 22.49 is shown rounded to one decimal, and its class name is Normal.
        assertEquals("Normal", result.binding.tvResultName.getText().toString());
        boolean normalShown = false;
        for (int i = 0; i < result.binding.recy.getChildCount(); i++) {
            TextView key = result.binding.recy.getChildAt(i).findViewById(R.id.tv_item_key);
            TextView value = result.binding.recy.getChildAt(i).findViewById(R.id.tv_item_value);
            boolean normal = key.getText().toString().equals("Normal");
            normalShown |= normal;
            // Only the Normal row's value is white; every other row's value uses #6e7071, and the
            // row's key text names a failing row.
            assertEquals(key.getText().toString(), normal ? Color.WHITE : Color.parseColor("#6e7071"), value.getCurrentTextColor());
        }
        // Makes sure a Normal row was among the rows checked at all.
        assertTrue(normalShown);
    }

    @Test
    public void anEmptyWeightShowsTheMessageAndOpensNothing() {
        BmiFragment bmi = bmiTab("30", "170", "");
        bmi.binding.tvCalculate.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The toast text must match exactly, trailing space included.
        assertEquals("Please enter the correct height and weight information. ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
