/*
 * Draws a horizontal millimetre ruler on a SurfaceView, with a draggable vertical line and a
 * centred readout in centimetres. surfaceCreated starts a thread for the first frame; after that,
 * each touch move, each touch release and each setter call repaints the whole ruler through
 * drawRuler. drawRuler lays out ticks one millimetre apart from leftMargin to near the screen
 * width and records the last tick in maxLineX, then drawValueLabel adds the line and the value.
 * onTouchEvent moves lineX, clamps it to the tick range and converts it to the tick count kedu
 * that the label shows.
 */
package com.my.tools.ui.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

public class RulerView extends SurfaceView implements SurfaceHolder.Callback {

    //刻度的缩放比
    public float tickScale;
    //刻度的偏移距离
    public float leftMargin;
    //默认的刻度线的坐标
    public static final int DEFAULT_INDEX = 0;
    //刻度的间距
    public float tickSpacing;
    //屏幕的宽度
    public int screenWidth;
    //屏幕的高度
    public int screenHeight;
    //刻度的长度
    public float topMargin;
    //刻度文本的大小
    public float textSize;
    //移动的刻度线
    public float lineX;
    //可移动的最大刻度线距离
    public float maxLineX;
    //当前拖动的刻度
    public int kedu;
    //上个次滑动的位置
    public float lastTouchX;
    //刻度paint
    public Paint tickPaint;
    //刻度线的paint
    public Paint linePaint;
    //刻度文本paint
    public Paint textPaint;
    //表示是否在拖拽
    public boolean dragging = false;
    public SurfaceHolder surfaceHolder;
    /**
     * strokeWidth, largeTextSize and smallTextSize hold pixel sizes converted from 4, 40 and 20
     * dp.
     */
    public float strokeWidth;
    public float largeTextSize;
    public float smallTextSize;

    public RulerView(Context context) {
        super(context);
        initView(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化各组件
     */
    public final void initView(Context context) {
        DisplayMetrics defaultDisplay = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(defaultDisplay);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, defaultDisplay);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, defaultDisplay);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, defaultDisplay);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, defaultDisplay);
        largeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, defaultDisplay);
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, defaultDisplay);
        // One tick per millimetre: COMPLEX_UNIT_MM converts through the display's horizontal
        // density, so the spacing follows physical size.
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, defaultDisplay);
        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, defaultDisplay);
        // The assignment sets textSize to 20 dp; the leftMargin derived from it is replaced by a
        // fixed 50 px on the next line.
        leftMargin = (textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, defaultDisplay)) / 2f;
        leftMargin = 50f;

        // The screen size, not the view size, bounds the ruler and places the label.
        screenWidth = defaultDisplay.widthPixels;
        screenHeight = defaultDisplay.heightPixels;

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

        tickPaint = new Paint();
        tickPaint.setColor(0xff76ff7a);

        linePaint = new Paint();
        linePaint.setColor(0xff76ff7a);
        linePaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setColor(0xff76ff7a);

        // The line starts on the first tick, which matches kedu 0.
        lineX = DEFAULT_INDEX + leftMargin;
        kedu = 0;
    }

    /**
     * 绘制刻度尺，并记录可移动的最大位置
     */
    public final void drawRuler() {
        Canvas canvas = null;
        try {
            //锁定canvas
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(0xff1c1e22);
            //记录刻度线的x坐标
            float scaleX = 0f + leftMargin;

            // Ticks continue while scaleX stays below screenWidth - leftMargin, which leaves a
            // right margin of the same size.
            for (int i = 0; (screenWidth - leftMargin - scaleX) > 0f; i++) {
                tickScale = 0.5f;
                // 每10个刻度加一个数字，每5个刻度加长
                if (i % 5 == 0) {
                    //偶数
                    if ((i & 1) == 0) {
                        tickScale = 1.0f;
                        // Every tenth tick is a whole centimetre and is labelled i / 10; e.g. i =
                        // 30 shows 3.
                        String mText = String.valueOf(i / 10);
                        /**文字宽度*/
                        Rect bounds = new Rect();
                        float measureTextLength = textPaint.measureText(mText);
                        textPaint.getTextBounds(mText, 0, mText.length(), bounds);
                        // The label is centred on its tick and placed below the full-length tick's
                        // bottom at topMargin.
                        canvas.drawText(mText, scaleX - measureTextLength / 2, topMargin + textSize / 2 + bounds.height(), textPaint);
                    } else {
                        tickScale = 0.75f;
                    }
                }
                // Each tick is a 2 px wide rectangle hanging from the top edge, topMargin times
                // tickScale long.
                RectF scaleRect = new RectF();
                scaleRect.left = scaleX - 1;
                scaleRect.top = 0f;
                scaleRect.right = scaleX + 1;
                scaleRect.bottom = 0f + topMargin * tickScale;
                canvas.drawRect(scaleRect, tickPaint);
                scaleX += tickSpacing;
            }
            // The loop steps one spacing past the last tick, so that step is taken back to get the
            // last tick's x, which bounds dragging.
            maxLineX = scaleX - tickSpacing;
            // 画当前值
            drawValueLabel(canvas);
        } catch (Exception e) {
        } finally {
            if (canvas != null) {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public final void drawValueLabel(Canvas canvas) {
        // kedu counts millimetres, so 37 reads as 3.7 CM.
        String mText = String.valueOf(kedu / 10);
        String sAngle1Unit = String.valueOf(kedu % 10);
        String sValue = mText + "." + sAngle1Unit + " CM";
        Paint paintOfBigNum = new Paint();
        paintOfBigNum.setAntiAlias(true);
        paintOfBigNum.setColor(0xFF76FF7A);
        paintOfBigNum.setTextSize(largeTextSize);
        float bigNumWidth = paintOfBigNum.measureText(sValue);
        Rect bigNumRect = new Rect();
        // Only the bounds of the integer part set the vertical centring height.
        paintOfBigNum.getTextBounds(mText, 0, mText.length(), bigNumRect);

        Paint paintOfSmallNum = new Paint();
        paintOfSmallNum.setAntiAlias(true);
        paintOfSmallNum.setColor(0xFF76FF7A);
        paintOfSmallNum.setTextSize(smallTextSize);
        paintOfSmallNum.measureText(sAngle1Unit);
        Rect smallNumRect = new Rect();
        paintOfSmallNum.getTextBounds(sAngle1Unit, 0, sAngle1Unit.length(), smallNumRect);

        Paint WhitePaint = new Paint();
        WhitePaint.setColor(Color.WHITE);
        WhitePaint.setAntiAlias(true);
        WhitePaint.setStyle(Paint.Style.FILL);

        Paint GrayPaint = new Paint();
        GrayPaint.setAntiAlias(true);
        GrayPaint.setColor(0xff999999);
        GrayPaint.setStyle(Paint.Style.STROKE);
        GrayPaint.setStrokeWidth(strokeWidth);
        // The movable line spans the full screen height at lineX.
        canvas.drawLine(lineX, 0, lineX, screenHeight, linePaint);
        GrayPaint.setColor(0xff76ff7a);

        // The value text is centred on the middle of the screen.
        canvas.drawText(sValue, screenWidth / 2 - bigNumWidth / 2, screenHeight / 2 + bigNumRect.height() / 2, paintOfBigNum);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The first frame is drawn off the UI thread once the surface exists.
        new Thread() {
            @Override
            public void run() {
                drawRuler();
            }
        }.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                event.getY();
                // A drag starts only when the touch lands within 2 * leftMargin (100 px) of the
                // line.
                if (Math.abs(downX - lineX) <= 2 * leftMargin) {
                    lastTouchX = downX;
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                event.getY();
                if (dragging) {
                    // The line moves by the finger's change since the last event, not to the
                    // finger's position.
                    lineX = lineX + (moveX - lastTouchX);
                    if (lineX < leftMargin) {
                        lineX = leftMargin;
                    } else if (lineX > maxLineX) {
                        lineX = maxLineX;
                    }
                    // Turns the clamped position into a tick count; e.g. with 10 px spacing, lineX
                    // 173 gives round(12.3) = 12.
                    kedu = Math.round((lineX - leftMargin) / tickSpacing);
                    lastTouchX = moveX;
                    drawRuler();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                event.getX();
                event.getY();
                // Releasing ends the drag and repaints; lineX and kedu keep their values.
                dragging = false;
                lastTouchX = -1;
                drawRuler();
                break;
        }
        return true;
    }

    /**
     * 返回刻度
     */
    public int getKedu() {
        return kedu;
    }

    /**
     * 返回刻度线的x坐标
     */
    public float getLineX() {
        return lineX;
    }

    /**
     * 设置刻度
     */
    public void setKedu(int kedu) {
        // Only the label value changes; lineX is not moved to match.
        this.kedu = kedu;
        drawRuler();
    }

    /**
     * 设置刻度线的坐标并重绘制
     */
    public void setLineX(float lineX) {
        // kedu is not recomputed, so the label keeps its old value.
        this.lineX = lineX;
        drawRuler();
    }
}
