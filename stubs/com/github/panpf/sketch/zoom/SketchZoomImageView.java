// Stand-in for sketch-zoom's SketchZoomImageView: its parent class is in sketch-viewability, which is not
// served. The app only shows an image in it (sketch's displayImage works on any ImageView), so this is a
// plain image view without pinch zoom.
package com.github.panpf.sketch.zoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SketchZoomImageView extends AppCompatImageView {
    public SketchZoomImageView(Context context) {
        super(context);
    }

    public SketchZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
