/*
 * Builds a SpannableStringBuilder piece by piece. The style setters do not touch the text at once;
 * they queue spans in pending. That queue is applied to the range from start to the current end
 * when the next append begins or create is called. So a setter always styles the piece appended
 * just before it, and the text given to getBuilder counts as the first piece.
 */
package com.weldeto.app.android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last, e.g.
 * getBuilder("").append(ctx, "还差 ").setForegroundColor(grey).append(ctx, "2").setBold().create(ctx).
 */
public class SpanUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * A single mutable buffer, which create returns itself, so calls on the builder after
         * create also change the text already returned.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /** Start of the piece appended last; setters style from here to the end. */
        private int start;
        /**
         * Spans waiting for their range; the list is emptied each time they are applied.
         */
        private final List<Object> pending = new ArrayList<>();

        Builder(String text) {
            if (text != null) {
                builder.append(text);
            }
        }

        /** Appends a new piece; the styles set so far stay on the earlier pieces. */
        public Builder append(Context context, CharSequence text) {
            // Pending spans must be applied before start moves, or they would land on the new
            // piece; the context argument is not used.
            applyPending();
            // Example: after "还差 " (3 characters) start becomes 3, so styles set after appending
            // "2" cover 3 to 4.
            start = builder.length();
            if (text != null) {
                builder.append(text);
            }
            return this;
        }

        /** The last piece in bold. */
        public Builder setBold() {
            pending.add(new StyleSpan(Typeface.BOLD));
            return this;
        }

        /** The last piece at this text size in pixels. */
        public Builder setTextSize(int px) {
            pending.add(new AbsoluteSizeSpan(px));
            return this;
        }

        /** The last piece in this colour (an ARGB value such as Color.parseColor("#FF6622")). */
        public Builder setForegroundColor(int color) {
            pending.add(new ForegroundColorSpan(color));
            return this;
        }

        /**
         * The last piece reacts to taps; the TextView needs LinkMovementMethod for the tap to
         * arrive.
         */
        public Builder setClickSpan(ClickableSpan clickableSpan) {
            pending.add(clickableSpan);
            return this;
        }

        /** The styled text. */
        public SpannableStringBuilder create(Context context) {
            // Applies the styles of the last piece, which would otherwise never be set.
            applyPending();
            return builder;
        }

        private void applyPending() {
            for (Object span : pending) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
                // SpannableStringBuilder rejects such a span with zero length by throwing, so
                // style only pieces that hold text.
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            pending.clear();
        }
    }
}
