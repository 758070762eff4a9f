/*
 * Clips the canvas to a rounded rectangle the size of the view before ImageView draws. Whatever
 * the scale type produces is therefore cut off at the corners.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners (cover and ID-card
 * pictures of the settle-in and release screens).
 */
public class XCRoundRectImageView extends AppCompatImageView {

    /** Corner radius in dp. */
    private static final float RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once from dp to pixels: at density 3 the radius is 24 px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so it follows resizes. The
        // rectangle and path objects are reused rather than allocated during drawing.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring the saved count removes the clip, so drawing after this view's picture is not
        // clipped.
        canvas.restoreToCount(save);
    }
}
