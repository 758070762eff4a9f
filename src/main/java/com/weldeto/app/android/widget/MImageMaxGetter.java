/*
 * Overrides only the sizing step of MImageGetter, so downloading and re-laying out work as they do
 * in the parent.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Like MImageGetter, but every picture of the HTML text is shown across the full width of the
 * text view (scaled up or down, keeping its shape), as on the VIP and lights pages.
 */
public class MImageMaxGetter extends MImageGetter {

    public MImageMaxGetter(TextView textView, Context context) {
        super(textView, context);
    }

    @Override
    protected int[] displaySize(int width, int height) {
        int max = availableWidth();
        // Example: max 600 and a 300x200 picture gives 600x400. The width check avoids dividing by
        // zero.
        if (max > 0 && width > 0) {
            return new int[]{max, Math.round(height * (float) max / width)};
        }
        return new int[]{width, height};
    }
}
