/*
 * Skips TextView's own text drawing and walks the Layout that the superclass built instead. Each
 * line's baseline comes from that layout. Lines that end a paragraph are drawn in one piece. Every
 * other line is drawn one code point at a time, with equal extra space added after each.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose lines fill the full width: the spare width of each wrapped line is spread evenly
 * between its characters (which suits Chinese text, which has no spaces). The last line of each
 * paragraph stays left-aligned.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout there are no lines to place, so the default drawing is used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        // The paint's colour and drawable state are set by hand because super.onDraw, which would
        // normally apply them, is skipped.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            float y = getPaddingTop() + layout.getLineBaseline(i);
            // The final line, or a line ending in a newline, closes a paragraph and is never
            // stretched.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            // A line of one code point has no gap to share the space into, and count - 1 would be
            // zero.
            if (paragraphEnd || line.codePointCount(0, line.length()) < 2) {
                canvas.drawText(line, left, y, paint);
                continue;
            }
            int count = line.codePointCount(0, line.length());
            float gap = (width - paint.measureText(line)) / (count - 1);
            float x = left;
            for (int c = 0; c < line.length(); ) {
                // The loop steps by code point, so a surrogate pair is drawn as one character; c
                // advances by 1 or 2.
                String ch = new String(Character.toChars(line.codePointAt(c)));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
                c += ch.length();
            }
        }
    }
}
