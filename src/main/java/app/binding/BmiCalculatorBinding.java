/*
 * Binds the views of the activity_bmi_calculator layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up eight child IDs in a fixed order and builds the binding only when every one
 * is found; otherwise it throws a NullPointerException naming the first missing ID. getRoot
 * returns the layout's root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.mytool.easytime.R;

import androidx.viewbinding.ViewBinding;

public final class BmiCalculatorBinding implements ViewBinding {

    /**
     * Root view passed to bind and cast there to ConstraintLayout; getRoot hands it back as a
     * plain View.
     */
    public final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final FrameLayout layoutCalculate;

    public final RecyclerView recy;

    public final TextView tvResultName;

    public final TextView tvResultValue;

    /**
     * Called by bind with views it has already checked for null; the fields are final, so a
     * binding never changes which views it points to.
     */
    public BmiCalculatorBinding(ConstraintLayout rootView, TextView BMI, ImageView ivBack,
                                FrameLayout layoutCalculate, ConstraintLayout layoutTitle, RecyclerView recy,
                                TextView tvResultName, TextView tvResultValue, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutCalculate = layoutCalculate;
        this.recy = recy;
        this.tvResultName = tvResultName;
        this.tvResultValue = tvResultValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached until the caller adds getRoot() to a
     * view hierarchy.
     */
    public static BmiCalculatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BmiCalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater is told not to attach, so parent only serves for layout params; attaching
        // is done by the explicit addView below, and with attachToParent true a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.activity_bmi_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing ID throws after the root has already been added
        // to parent.
        return bind(root);
    }

    public static BmiCalculatorBinding bind(View rootView) {
        // id holds the resource currently being looked up; when a break leaves the labelled block
        // it still names the view that was not found, and the error message below reports it.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first missing view, so for a layout
            // lacking both recy and tv_title the error names recy.
            id = R.id.BMI;
            TextView BMI = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (BMI == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_calculate;
            FrameLayout layoutCalculate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCalculate == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.recy;
            RecyclerView recy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.tv_result_name;
            TextView tvResultName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResultName == null) {
                break missingId;
            }

            id = R.id.tv_result_value;
            TextView tvResultValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResultValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new BmiCalculatorBinding((ConstraintLayout) rootView, BMI, ivBack, layoutCalculate,
                    layoutTitle, recy, tvResultName, tvResultValue, tvTitle);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
