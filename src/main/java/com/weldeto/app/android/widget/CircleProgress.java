/*
 * Custom View that draws a percentage ring. setValue clamps and stores the value, and
 * setGradientColors stores colours and drops the cached shader. onDraw does the rest on every
 * frame: it fits a square oval inside the view with room for the stroke and builds the gradient
 * shader once when one is needed. It then draws the full track, the progress arc and the centred
 * label.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress from 0 to 100 (a course's watched share, a report score): a grey track, an arc
 * from the top covering value percent, drawn in one colour or a gradient, and the value as
 * "NN%" in the middle.
 */
public class CircleProgress extends View {
    /**
     * value is kept on this scale, and 360 * value / MAX turns it into degrees.
     */
    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Null or a single colour means the arc uses its plain colour.
     */
    private int[] gradientColors;
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and multiplied by density, e.g. a 4dp stroke is 12px at density 3.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.parseColor("#FFEEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        // Round caps extend both ends of the arc by half the stroke width.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FFFF6622"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#FF333333"));
    }

    /**
     * Values outside 0 to 100 are held at the nearest end.
     */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /**
     * Colours of the arc from its start to its end.
     */
    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        // Clearing the shader makes onDraw build the gradient again for the new colours; null or a
        // single colour goes back to the plain colour.
        arcPaint.setShader(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // Subtracting the stroke keeps the half of the stroke outside the oval within the view: a
        // 100px view with a 12px stroke gets an 88px oval from 6 to 94.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        // The shader is built here because the centre is known only once the view has a size.
        if (gradientColors != null && gradientColors.length > 1 && arcPaint.getShader() == null) {
            SweepGradient gradient = new SweepGradient(oval.centerX(), oval.centerY(), gradientColors, null);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // SweepGradient starts at 3 o'clock; rotating it by -90 around the centre moves its
            // start to 12 o'clock, matching the arc's start angle.
            matrix.setRotate(-90, oval.centerX(), oval.centerY());
            gradient.setLocalMatrix(matrix);
            arcPaint.setShader(gradient);
        }
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Example: value 25 sweeps 90 degrees clockwise from the top.
        canvas.drawArc(oval, -90, 360 * value / MAX, false, arcPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centred vertically.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The cast truncates, so 99.9 shows as "99%".
        canvas.drawText((int) value + "%", oval.centerX(), baseline, textPaint);
    }
}
