// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): the members this app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The app uses it only as an image view (loads, clicks, long clicks). */
public class PhotoView extends AppCompatImageView {
    /**
     * Unlike PhotoView, this stub adds no pinch zoom.
     */
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
