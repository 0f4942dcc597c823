/*
 * Shows either a straight or a circular ruler, chosen by the "ruler_type" intent extra. Only the
 * straight RulerView is kept in rulerView, so only its line position and kedu value survive
 * recreation through the saved state; the circular view saves nothing.
 */
package com.my.tools.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.my.tools.ui.ruler.CycleRulerView;
import com.my.tools.ui.ruler.RulerView;

import kotlin.jvm.internal.Intrinsics;

public final class RulerActivity extends AppCompatActivity {

    public RulerView rulerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view;
        super.onCreate(savedInstanceState);
        // ruler_type 0 shows the straight ruler, any other value the circular one
        if (getIntent().getIntExtra("ruler_type", 0) == 0) {
            RulerView rulerView2 = new RulerView(this);
            view = rulerView2;
            this.rulerView = rulerView2;
        } else {
            // rulerView stays null here, which turns the save and restore steps into no-ops.
            view = new CycleRulerView(this);
        }
        setContentView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        if (rulerView != null) {
            Intrinsics.checkNotNull(rulerView);
            outState.putFloat("mytool_lineX", rulerView.getLineX());
            RulerView rulerView2 = rulerView;
            Intrinsics.checkNotNull(rulerView2);
            outState.putInt("mytool_kedu", rulerView2.getKedu());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        // Runs after onCreate has built a fresh view from the same intent, so the saved values are
        // applied to the new RulerView.
        super.onRestoreInstanceState(savedInstanceState);
        if (this.rulerView != null) {
            RulerView rulerView2 = this.rulerView;
            if (rulerView2 != null) {
                rulerView2.setLineX(savedInstanceState.getFloat("mytool_lineX"));
            }
            RulerView rulerView3 = this.rulerView;
            if (rulerView3 != null) {
                rulerView3.setKedu(savedInstanceState.getInt("mytool_kedu"));
            }
        }
    }
}
