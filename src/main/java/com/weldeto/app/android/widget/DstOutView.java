/*
 * View that draws a dark veil with a growing pie-shaped hole. onDraw paints the veil into an
 * offscreen layer, then draws a sector clockwise from the top with a DST_OUT paint, which erases
 * the veil where the sector falls. Finally the layer is merged back onto the canvas.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress over a file icon: a dark veil whose pie sector for the downloaded percent is
 * cut out (DST_OUT), so the icon shows through more as the download goes on.
 */
public class DstOutView extends View {
    private final Paint veilPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public DstOutView(Context context) {
        this(context, null);
    }

    public DstOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veilPaint.setColor(Color.parseColor("#99000000"));
        // DST_OUT keeps the destination only where the source is transparent, so only the cut
        // paint's alpha matters, and it is opaque by default.
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * progress runs from 0 to 100; values outside are held at the nearest end.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer is needed because without it DST_OUT would also erase whatever lies beneath
        // this view, such as the icon.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), veilPaint);
        // The radius is the whole diagonal, more than enough for the circle to cover every corner,
        // so the sector sweeps across the whole rectangle.
        float radius = (float) Math.hypot(getWidth(), getHeight());
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // useCenter true draws a pie slice; progress 50 sweeps 180 degrees from 12 o'clock and
        // clears the right half.
        canvas.drawArc(oval, -90, 360 * progress / 100f, true, cutPaint);
        canvas.restoreToCount(layer);
    }
}
