/*
 * A bare FrameLayout subclass whose two constructors only pass through, so it can be built from
 * code or inflated from layout XML.
 */
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel for the camera's beauty settings; the live room keeps a field of this type.
 */
public class BeautyPanel extends FrameLayout {

    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
