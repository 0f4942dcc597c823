/*
 * Checks the two measuring views, RulerView and CycleRulerView, as RulerActivity shows them for
 * ruler_type 0 and 1 and as the main screen's Ruler and Protractor tabs show them. Touches are
 * built as raw MotionEvents and passed straight to onTouchEvent, so no dispatch or layout of the
 * parent is involved. The ruler test sets the end tick by hand, while the protractor test lays out
 * and draws the view at 1080 by 1920 first. The readings are then compared with what those touch
 * positions should give.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.fragments.PlaceholderFragment;
import app.fragments.ToolFragment;

import com.my.tools.ui.ruler.CycleRulerView;
import com.my.tools.ui.ruler.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ruler and Protractor: the main screen's tabs and RulerActivity show the view its type names;
 * each answers a drag.
 */
@RunWith(RobolectricTestRunner.class)
public class RulerTest {

    /**
     * Builds RulerActivity with the given ruler_type and returns the first child of the content
     * frame, which is the view it passed to setContentView.
     */
    private static View content(int type) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RulerActivity.class)
                .putExtra("ruler_type", type);
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class, intent).setup().get();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The event goes to onTouchEvent directly and skips
        // the parent's touch dispatch.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void rulerDragReadsMillimetresAndStopsAtTheEnds() {
        RulerView ruler = (RulerView) content(0);
        // Robolectric's surface hands out no canvas, so the last tick drawRuler would record is set here.
        ruler.maxLineX = ruler.leftMargin + 60 * ruler.tickSpacing;
        float start = ruler.getLineX();
        // The press lands 10 px from the line, close enough to grab it.
        touch(ruler, MotionEvent.ACTION_DOWN, start + 10, 10);
        touch(ruler, MotionEvent.ACTION_MOVE, start + 10 + 12 * ruler.tickSpacing, 10);
        // Moving by 12 tick spacings reads 12, one per tick.
        assertEquals(12, ruler.getKedu());
        touch(ruler, MotionEvent.ACTION_MOVE, start + 5000, 10);
        // A 5000 px move overshoots, and the line stops at maxLineX, which reads 60.
        assertEquals(60, ruler.getKedu());
        touch(ruler, MotionEvent.ACTION_UP, start, 10);
        // a touch far from the line starts no drag
        touch(ruler, MotionEvent.ACTION_DOWN, ruler.getLineX() - 500, 10);
        touch(ruler, MotionEvent.ACTION_MOVE, ruler.getLineX() - 600, 10);
        assertEquals(60, ruler.getKedu());
    }

    @Test
    public void protractorDrawsAndTouchSetsTheAngle() {
        CycleRulerView protractor = (CycleRulerView) content(1);
        // The centre sits at half the width, x = 540, and centerOffset above the bottom edge.
        protractor.layout(0, 0, 1080, 1920);
        // Draws once on a bitmap-backed canvas at the laid-out size before any touch, as the view
        // would be drawn on screen.
        protractor.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        float centerY = 1920 - protractor.centerOffset;
        touch(protractor, MotionEvent.ACTION_DOWN, 540 - 100, centerY - 100);
        // The angle counts from the left side of the centre. A point 100 px left of it and 100 px
        // above gives 45.
        assertEquals(45, protractor.angle);
        touch(protractor, MotionEvent.ACTION_MOVE, 540 + 100, centerY - 100);
        // 100 px right and 100 px above gives 135, a quarter turn further than 45.
        assertEquals(135, protractor.angle);
        // below the centre the needle stays on the upper half
        touch(protractor, MotionEvent.ACTION_MOVE, 540 + 100, centerY + 300);
        // A point 300 px below the centre and to its right stops the needle at 180, the right end
        // of the upper half.
        assertEquals(180, protractor.angle);
    }

    @Test
    public void rulerAndProtractorTabsShowTheirViews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab("Ruler");
        shadowOf(Looper.getMainLooper()).idle();
        // The Ruler tab's fragment holds the RulerView in its binding.
        RulerView ruler = ((ToolFragment) main.currentFragment).binding.rulerView;
        assertTrue(ruler.isShown());
        main.selectTab("Protractor");
        shadowOf(Looper.getMainLooper()).idle();
        CycleRulerView protractor = ((PlaceholderFragment) main.currentFragment).binding.protractor;
        assertTrue(protractor.isShown());
        // Switching tabs hides the Ruler fragment, so its view is no longer shown.
        assertFalse(ruler.isShown());
    }
}
