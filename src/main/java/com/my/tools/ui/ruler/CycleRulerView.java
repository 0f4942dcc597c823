/*
 * Draws a semicircular dial with ticks from 1 to 179 degrees across the upper half circle, and
 * lets a touch aim a needle at it and set the angle shown as text. onTouchEvent turns each down or
 * move position into a needle point on the arc and an integer angle, then calls invalidate so that
 * onDraw repaints. onDraw stores the view size, radius and centerOffset in fields, and
 * onTouchEvent reads them back to find the dial centre, so touches are measured against the
 * geometry of the last draw. initDimensions runs from both constructors and converts the fixed dp
 * sizes to pixels before any drawing.
 */
package com.my.tools.ui.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 圆形表盘view
 */
public class CycleRulerView extends View {

    //半径
    public float radius;
    //类似表针的线
    public RulerPoint needle;
    //圆心相对View底部的偏移
    public float centerOffset;
    //刻度尺总宽度
    public int viewWidth;
    //刻度尺总高度
    public int viewHeight;
    //当前角度
    public int angle;
    //小刻度的单位长度
    public float tickLength;
    //刻度上文本的大小
    public float tickTextSize;
    //大圆半径
    public float outerCircleRadius;
    //小圆半径
    public float innerCircleRadius;
    //刻度弧线偏移距离
    public float ringOffset;
    //圆环线宽
    public float strokeWidth;
    /**
     * Text size in pixels for the angle number drawn inside the inner circle, set from 40 dp in
     * initDimensions.
     */
    public float largeTextSize;
    /**
     * Set from 20 dp in initDimensions; onDraw uses it only to measure the units digit.
     */
    public float smallTextSize;

    public CycleRulerView(Context context) {
        super(context);
        initDimensions(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();

        // A view wider than it is tall takes 90% of its height as the radius, otherwise half its
        // width; e.g. 1080x600 gives 540 and 600x1080 gives 300.
        radius = viewWidth < viewHeight ? viewWidth / 2f : viewHeight * 0.9f;
        // centerOffset is how far the dial centre sits above the bottom edge: half of the height
        // left over after half the width; for 600x1080, (1080 - 300) / 2 = 390.
        centerOffset = (viewHeight - viewWidth / 2f) / 2;

        canvas.drawColor(0xff1c1e22);

        //画刻度
        canvas.save();
        // From here on the origin is the dial centre, so tick and needle coordinates are relative
        // to it.
        canvas.translate(viewWidth / 2, viewHeight - centerOffset);

        Paint smallLinePaint = new Paint();
        smallLinePaint.setAntiAlias(true);
        smallLinePaint.setColor(0xFF57F891);
        smallLinePaint.setStrokeWidth(1.0f);

        Paint tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setTextSize(tickTextSize);
        tickTextPaint.setColor(0x6F70FF5A);
        int measureNumber = 180;
        // Ticks run from 1 to 179 degrees, so the ends at 0 and 180 get no tick of their own.
        for (int i = 1; i < measureNumber; i++) {
            RulerPoint p0, p1;
            // p0 lies on the arc and p1 lies inside it; this default inner end gives a half-length
            // tick.
            p0 = polarToPoint(radius, i);
            p1 = polarToPoint(radius - tickLength / 2f, i);
            // Multiples of 10 get full-length ticks with a number, other multiples of 5 get
            // three-quarter ticks, and the rest stay half length; e.g. 20 is full, 25 is
            // three-quarter and 23 is half.
            if (i % 5 == 0) {
                if ((i & 1) == 0) {//偶数
                    p1 = polarToPoint(radius - tickLength, i);
                    String number = String.valueOf(i);
                    float x1, y1, x2, y2;
                    // Numbers sit inside the ticks, a further 1.25 text sizes toward the centre.
                    float dis = radius - tickLength - tickTextSize * 5f / 4;
                    // Tilt of the label from horizontal: 0 at 90 degrees and growing toward both
                    // ends, so the label follows the tangent of the arc.
                    double angle = Math.abs(90.0 - i) / 180.0 * Math.PI;
                    float width = tickTextPaint.measureText(number);
                    // height and bottom are the vertical and horizontal spans of a text-width
                    // segment laid along that tangent; at i = 90 height is 0 and bottom is the
                    // full text width.
                    float height = Math.abs((float) (Math.sin(angle) * width));
                    float bottom = Math.abs((float) (Math.cos(angle) * width));

                    RulerPoint textPoint = polarToPoint(dis, i);
                    // Left of the top (i < 90) the path rises from left to right, and right of it
                    // the path falls, so each label lies along the arc and reads left to right; i
                    // = 90 takes the flat else branch.
                    if (i < 90) {
                        x1 = -textPoint.x + bottom / 2f;
                        y1 = -textPoint.y - height / 2f;
                        x2 = -textPoint.x - bottom / 2f;
                        y2 = -textPoint.y + height / 2f;
                    } else {
                        x1 = -textPoint.x + bottom / 2f;
                        y1 = -textPoint.y + height / 2f;
                        x2 = -textPoint.x - bottom / 2f;
                        y2 = -textPoint.y - height / 2f;
                    }
                    // The path is centred on the label point and lifted by ringOffset like the
                    // rest of the dial; the text is laid from x2,y2 toward x1,y1.
                    Path path = new Path();
                    path.moveTo(x2, y2 - ringOffset);
                    path.lineTo(x1, y1 - ringOffset);
                    canvas.drawTextOnPath(number, path, 0, 0, tickTextPaint);
                } else {
                    p1 = polarToPoint(radius - tickLength * 3f / 4, i);
                }
            }
            //坐标取反，画在上半圆
            canvas.drawLine(-p1.x, -p1.y - ringOffset, -p0.x, -p0.y - ringOffset, smallLinePaint);
        }

        //画刻度弧线
        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor("#57f891"));
        ringPaint.setStrokeWidth(1.0f);
        ringPaint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        rectF.left = -radius;
        rectF.top = -radius - ringOffset;
        rectF.right = radius;
        rectF.bottom = radius - ringOffset;
        // With useCenter true, two radii through the centre close the stroked semicircle, which
        // draws the flat base line of the dial.
        canvas.drawArc(rectF, 180, 180, true, ringPaint);//上半圆

        //画中线
        canvas.drawLine(0, -ringOffset, 0, -tickLength - ringOffset, smallLinePaint);

        //如果有表盘触点(向量)--画指针
        if (needle != null) {
            // needle already holds a point on the arc relative to the centre, so only ringOffset
            // is applied.
            canvas.drawLine(0, -ringOffset, needle.x, needle.y - ringOffset, smallLinePaint);
        }
        // Undoing the translation puts the circles and the angle text back in view coordinates.
        canvas.restore();


        //画圆心处文本
        String sAngle = String.valueOf(angle);
        String sAngleUnit = String.valueOf(angle % 10);
        Paint paintOfBigNum = new Paint();
        paintOfBigNum.setAntiAlias(true);
        paintOfBigNum.setColor(0xFF57F891);
        paintOfBigNum.setTextSize(largeTextSize);
        float bigNumWidth = paintOfBigNum.measureText(sAngle);
        Rect bigNumRect = new Rect();
        paintOfBigNum.getTextBounds(sAngle, 0, sAngle.length(), bigNumRect);

        Paint paintOfSmallNum = new Paint();
        paintOfSmallNum.setAntiAlias(true);
        paintOfSmallNum.setColor(0xFF666666);
        paintOfSmallNum.setTextSize(smallTextSize);
        paintOfSmallNum.measureText(sAngleUnit);
        Rect smallNumRect = new Rect();
        paintOfSmallNum.getTextBounds(sAngleUnit, 0, sAngleUnit.length(), smallNumRect);

        Paint WhitePaint = new Paint();
        WhitePaint.setColor(Color.WHITE);
        WhitePaint.setAntiAlias(true);
        WhitePaint.setStyle(Paint.Style.FILL);

        Paint GrayPaint = new Paint();
        GrayPaint.setAntiAlias(true);
        GrayPaint.setColor(0xff999999);
        GrayPaint.setStyle(Paint.Style.STROKE);
        GrayPaint.setStrokeWidth(strokeWidth);

        float outerx, outery, innerx, innery;
        // The circle centre goes at 3/5 of the height when the width is smaller, else at 4/5,
        // using integer division; e.g. a height of 1080 gives 648.
        if (viewWidth < viewHeight) {//以宽度优先
            outerx = innerx = viewWidth / 2;
            outery = innery = viewHeight * 3 / 5;
        } else {
            outerx = innerx = viewWidth / 2;
            outery = innery = viewHeight * 4 / 5;
        }

        // The white outer disc is drawn first, then the inner disc and its green outline on top of
        // it.
        canvas.drawCircle(outerx, outery, outerCircleRadius, WhitePaint);
        canvas.drawCircle(innerx, innery, innerCircleRadius, WhitePaint);
        // GrayPaint is recoloured green before its only use, so the outline is green.
        GrayPaint.setColor(0xff70ff5a);
        canvas.drawCircle(innerx, innery, innerCircleRadius, GrayPaint);

        // The text is centred horizontally by its measured width, and vertically by half its glyph
        // bounds height around the circle centre.
        canvas.drawText(sAngle, innerx - bigNumWidth / 2, innery + bigNumRect.height() / 2, paintOfBigNum);
    }

    /**
     * 根据触点更新指针和角度
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                float centerX = viewWidth / 2f;
                // This is the same centre onDraw translates to, built from the width and
                // centerOffset stored by the last draw.
                float centerY = viewHeight - centerOffset;
                float webX = downX - centerX;
                // Touches below the centre are clamped to its height, so webY is never positive
                // and the needle stays on the upper half.
                float webY = (downY > centerY ? centerY : downY) - centerY;
                // temp is the distance from the centre; dividing by it and scaling by radius
                // projects the touch onto the arc.
                double temp = Math.sqrt(webX * webX + webY * webY);
                //计算出触点的坐标，圆周上的某一点
                needle = new RulerPoint((float) (webX / temp * radius), (float) (webY / temp * radius));
                //角度转换
                int a = (int) Math.round(Math.atan(webY / webX) / Math.PI * 180.0);
                // On the left (webX negative, webY not positive) atan gives 0..90, which matches
                // the tick degrees there; on the right it gives -90..0 and 180 is added. E.g.
                // (-100, -100) gives 45 and (100, -100) gives -45 + 180 = 135.
                angle = a;
                if (webX >= 0) {
                    angle += 180;
                }
                invalidate();
                break;
            // Uses the same projection and angle rules as ACTION_DOWN.
            case MotionEvent.ACTION_MOVE:
                float x1 = event.getX();
                float y1 = event.getY();
                float centerX1 = viewWidth / 2f;
                float centerY1 = viewHeight - centerOffset;
                float webX1 = x1 - centerX1;
                float webY1 = (y1 > centerY1 ? centerY1 : y1) - centerY1;
                double temp1 = Math.sqrt(webX1 * webX1 + webY1 * webY1);
                //计算出触点的坐标，圆周上的某一点
                needle = new RulerPoint((float) (webX1 / temp1 * radius), (float) (webY1 / temp1 * radius));
                //角度转换
                int a1 = (int) Math.round(Math.atan(webY1 / webX1) / Math.PI * 180.0);
                angle = a1;
                if (webX1 >= 0) {
                    angle += 180;
                }
                invalidate();
                break;
            // Lifting the finger leaves needle and angle as they were.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                event.getX();
                event.getY();
                break;

        }
        // Returning true for every event keeps the move events of a gesture coming to this view.
        return true;
    }

    /**
     * 极坐标转换为直角坐标
     *
     * @param radius 半径
     * @param degree 角度
     * @return 直角坐标
     */
    public final RulerPoint polarToPoint(float radius, double degree) {
        // Degrees are converted to radians, and x and y follow the math convention, so callers
        // negate them to draw above the centre on the y-down canvas.
        double radian = (degree / 180f) * Math.PI;
        float x = (float) (radius * Math.cos(radian));
        float y = (float) (radius * Math.sin(radian));
        return new RulerPoint(x, y);
    }

    /**
     * 计算各尺寸大小
     */
    public final void initDimensions(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics defaultDisplay = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(defaultDisplay);
        // Each dp size is converted to pixels for the default display; tickLength and ringOffset
        // both use 15 dp.
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, defaultDisplay);
        tickTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, defaultDisplay);
        outerCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, defaultDisplay);
        innerCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, defaultDisplay);
        ringOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, defaultDisplay);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, defaultDisplay);
        largeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, defaultDisplay);
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, defaultDisplay);
    }

    /**
     * 触点坐标
     */
    public class RulerPoint {
        /**
         * Pixel coordinates relative to the dial centre.
         */
        public float x;
        public float y;

        public RulerPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            // Formats the point as, e.g., [x:1.0, y:2.0].
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append("x:").append(x).append(", y:").append(y);
            sb.append("]");
            return sb.toString();
        }
    }
}
