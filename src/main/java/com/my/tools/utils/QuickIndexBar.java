/*
 * A vertical A–Z index bar. onSizeChanged splits the view's height into 26 equal rows. onDraw
 * centres each letter in its row and shows the touched letter in green. onTouchEvent turns the
 * touch's y position into a row. When the row changes, it tells the listener, which must be a
 * TimeZoneSearchHelper because of the cast, or a ClassCastException is thrown.
 */
package com.my.tools.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.handlers.TimeZoneSearchHelper;

/**
 * 特定用途的快速索引条
 */
public class QuickIndexBar extends View {

    /**
     * 要显示的26个字母
     */
    public static final String[] letters = {"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y",
            "Z"};
    /**
     * The height of one letter row, 0 until the first onSizeChanged.
     */
    public float itemHeight;
    public int barWidth;
    /**
     * The highlighted row, or -1 when none is highlighted. It is set on a row change and reset on
     * ACTION_UP.
     */
    public int touchedIndex = -1;
    public Paint paint;

    public LetterChangeListener listener;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        int textSize = 15;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Converts 15sp to pixels and rounds. For example, a scaledDensity of 2.0 gives 30.5,
        // truncated to 30.
        paint.setTextSize((int) (scaledDensity * textSize + 0.5f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int index = -1;
        switch (actionMasked) {
            case MotionEvent.ACTION_UP:
                touchedIndex = -1;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: height 520 gives itemHeight 20, and y 45 gives index 2, which is "C".
                // The cast truncates toward zero, so y from -19 to 19 all map to row 0.
                index = (int) (event.getY() / itemHeight);
                if (index >= 0 && index < letters.length) {
                    // The listener is called only when the row changes, so moving inside one row
                    // does not repeat the callback.
                    if (index != touchedIndex) {
                        if (listener != null) {
                            ((TimeZoneSearchHelper) listener).onIndexChanged(letters[index]);
                        }
                        touchedIndex = index;
                    }
                }
                break;
        }
        // Redraws on every event so the highlight follows the touch or clears on release.
        invalidate();
        return true;
    }

    public LetterChangeListener getListener() {
        return listener;
    }

    public void setListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.length; i++) {
            String letter = letters[i];
            // Centres the letter horizontally: half the bar width minus half the text width.
            int x = (int) (barWidth / 2f - paint.measureText(letter) / 2f);
            Rect rect = new Rect();
            paint.getTextBounds(letter, 0, letter.length(), rect);
            int textHeight = rect.height();
            // The baseline sits at row top plus half a row plus half the text height. Example:
            // itemHeight 20, text height 10 and i=1 give 20+10+5=35.
            int y = (int) (i * itemHeight + (textHeight / 2f + itemHeight / 2f));
            paint.setColor(touchedIndex == i ? Color.parseColor("#70ff5a") : Color.WHITE);
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barWidth = getMeasuredWidth();
        // Float division lets the 26 rows fill the whole height without a rounding gap.
        itemHeight = getMeasuredHeight() * 1.0f / letters.length;

    }

    public interface LetterChangeListener {
        void onIndexChanged(String letter);
    }
}
