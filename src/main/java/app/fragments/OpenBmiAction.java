/*
 * Deferred action that opens the BMI result activity with gender, age, height and weight as intent
 * extras. Age, height and weight are captured when the action is built. Gender is read from the
 * fragment only when invoke runs, so a later gender change is included.
 */
package app.fragments;

import android.content.Intent;

import com.my.tools.ui.BMICalculatorActivity;

public final class OpenBmiAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int age;
    public final float height;
    public final BmiFragment fragment;
    public final float weight;

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.fragment.requireContext(), BMICalculatorActivity.class);
        intent.putExtra("gender", this.fragment.gender);
        intent.putExtra("age", this.age);
        intent.putExtra("height", this.height);
        intent.putExtra("weight", this.weight);
        // The fragment starts the activity, so the fragment must still be attached when invoke
        // runs.
        this.fragment.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public OpenBmiAction(BmiFragment bmiFragment, int age, float height, float weight) {
        super(0);
        this.fragment = bmiFragment;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }
}
