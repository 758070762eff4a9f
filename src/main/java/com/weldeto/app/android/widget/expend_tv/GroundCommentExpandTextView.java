/*
 * setText builds the displayed text as one spannable and records three offsets into it: the start
 * and end of the reply name, and the start of the "全文" marker. Each is -1 when that part is
 * absent. A tap is mapped to a character offset with getOffsetForPosition and compared with those
 * offsets to choose the listener call. Every call to setText(String, String) also reports at once,
 * through statusChange, whether the comment is shown uncut.
 */
package com.weldeto.app.android.widget.expend_tv;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One comment under a square post: "回复 name：content" for a reply, or the content alone. A
 * comment longer than MAX_CHARS is cut and ends in "…全文". Taps go to the listener by where they
 * land: on the name onNameClick, on "全文" onMore with the whole comment, elsewhere onClick (the
 * feed opens the reply input). A long press hands the comment and the press position on screen.
 */
public class GroundCommentExpandTextView extends AppCompatTextView {
    private static final int MAX_CHARS = 100;
    private static final String MORE = "全文";
    /**
     * The whole comment, without the reply prefix and uncut; this is what the listener receives.
     */
    private String content = "";
    /**
     * Offsets into the displayed text, reset to -1 on every setText. When nameStart and nameEnd
     * are both -1, no offset falls in the name range.
     */
    private int nameStart = -1;
    private int nameEnd = -1;
    private int moreStart = -1;
    private ExpandStatusListener listener;
    private final GestureDetector gestureDetector;

    public GroundCommentExpandTextView(Context context) {
        this(context, null);
    }

    public GroundCommentExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener == null) {
                    return true;
                }
                int offset = getOffsetForPosition(e.getX(), e.getY());
                // The name range is half-open, so the "：" at nameEnd counts as a plain tap.
                if (offset >= nameStart && offset < nameEnd) {
                    listener.onNameClick();
                } else if (moreStart >= 0 && offset >= moreStart) {
                    listener.onMore(content);
                } else {
                    listener.onClick(content);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    // The long press passes content rather than the shown text, so the text handed
                    // over has no prefix and is not cut.
                    listener.longClick(content, (int) e.getRawX(), (int) e.getRawY());
                }
            }
        });
    }

    /**
     * Shows the comment; replyName is the user replied to, or null / empty for a comment on the
     * post itself.
     */
    public void setText(String content, String replyName) {
        this.content = content == null ? "" : content;
        SpannableStringBuilder text = new SpannableStringBuilder();
        nameStart = -1;
        nameEnd = -1;
        moreStart = -1;
        if (replyName != null && !replyName.isEmpty()) {
            text.append("回复 ");
            // Example: replyName "ab" after the 3-character "回复 " gives nameStart 3 and nameEnd 5,
            // and the content starts at 6.
            nameStart = text.length();
            text.append(replyName);
            nameEnd = text.length();
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6622")), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append("：");
        }
        // The cut counts UTF-16 chars: a 150-char comment shows its first 100, then "…" and the
        // marker.
        boolean cut = this.content.length() > MAX_CHARS;
        text.append(cut ? this.content.substring(0, MAX_CHARS) + "…" : this.content);
        if (cut) {
            moreStart = text.length();
            text.append(MORE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6622")), moreStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The argument is a SpannableStringBuilder, so this calls TextView.setText(CharSequence),
        // not this two-argument method.
        setText(text);
        // statusChange fires only if the listener was set before this call.
        if (listener != null) {
            listener.statusChange(!cut);
        }
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);

        void longClick(String copyText, int downX, int downY);

        void onClick(String content);

        void onMore(String content);

        void onNameClick();
    }
}
