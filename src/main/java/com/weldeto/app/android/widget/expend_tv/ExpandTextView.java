/*
 * A GestureDetector takes every touch first and turns taps and long presses into listener calls.
 * setText keeps an uncut copy of the text, and onLayout checks whether the six-line cap with its
 * end ellipsis hid any of it. lastExpand remembers the last status reported, so the listener hears
 * only changes. It is cleared on every setText, so a new text always reports once.
 */
package com.weldeto.app.android.widget.expend_tv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a square post, folded to MAX_LINES lines with an ellipsis. A tap hands the whole
 * text to the listener (the feed opens it in full), a long press hands this view and the press
 * position on screen (the feed shows the copy popup there). After each layout statusChange says
 * whether the whole text is shown.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int MAX_LINES = 6;
    /**
     * The shown text may be cut, so taps hand on this copy of the whole text.
     */
    private CharSequence fullText = "";
    private ExpandStatusListener listener;
    /**
     * null means no status has been reported for the current text.
     */
    private Boolean lastExpand;
    private final GestureDetector gestureDetector;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming onDown lets the detector see the rest of the gesture, so it can report
                // taps and long presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onClick(fullText.toString());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.longClick(ExpandTextView.this, (int) e.getRawX(), (int) e.getRawY());
                }
            }
        });
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text == null ? "" : text;
        lastExpand = null;
        super.setText(text, type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector consumes never reach TextView's own handling; the down event is
        // always consumed, because onDown returns true.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getLayout() == null) {
            return;
        }
        // The whole text counts as shown when there are at most six lines and the last has no
        // ellipsis. Example: a text that would wrap to 8 lines lays out as 6 with the sixth
        // ellipsized, which gives false.
        boolean expand = getLayout().getLineCount() <= MAX_LINES
                && getLayout().getEllipsisCount(getLayout().getLineCount() - 1) == 0;
        // Reports only on the first layout after setText, or when the status differs from the last
        // report. Layouts while no listener is set report nothing.
        if (listener != null && (lastExpand == null || lastExpand != expand)) {
            lastExpand = expand;
            listener.statusChange(expand);
        }
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);

        void longClick(TextView view, int downX, int downY);

        void onClick(String text);
    }
}
