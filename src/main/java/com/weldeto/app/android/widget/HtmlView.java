/*
 * Turns an HTML string into spanned text whose links respond to taps. An MImageGetter bound to
 * this same view fills in each img tag later, and it sets the text again when a picture arrives.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows an HTML document (e.g. a replay's manuscript): styled text, links that
 * open, and pictures loaded from their addresses.
 */
public class HtmlView extends AppCompatTextView {

    public HtmlView(Context context) {
        this(context, null);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the link movement method, link spans would still be drawn but would ignore taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHtml(String html) {
        // A null string shows as empty text and is never passed to fromHtml.
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new MImageGetter(this, getContext()), null));
    }
}
