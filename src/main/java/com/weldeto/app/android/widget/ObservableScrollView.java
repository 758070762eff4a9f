/*
 * Forwards each scroll change to one optional listener, after ScrollView has applied it. Only the
 * vertical offsets are passed on.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll to a listener, e.g. to fade a title bar in as the page
 * scrolls down.
 */
public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // The horizontal offsets l and oldl are dropped. isUp compares the vertical offsets:
            // going from 300 to 240 gives true, and equal offsets give false.
            scrollViewListener.onScroll(oldt, t, t < oldt);
        }
    }

    public interface ScrollViewListener {
        /**
         * oldy and dy are the previous and the new vertical scroll offsets in pixels; isUp is true
         * when the page moved back towards its top.
         */
        void onScroll(int oldy, int dy, boolean isUp);
    }
}
