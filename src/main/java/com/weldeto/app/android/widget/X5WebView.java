/*
 * Both constructors lead into one that applies the settings and installs a WebViewClient. For each
 * navigation, that client decides whether the page loads in this view or goes to another app as an
 * ACTION_VIEW intent.
 */
package com.weldeto.app.android.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the app's H5 pages (banners, bills, reports, dialogues, the store). It runs
 * their scripts and keeps every http(s) link inside the view, so back can return through the
 * pages; other schemes are left to the system. Built on the platform WebView.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
        // If another client is set on this view later, the scheme routing below no longer applies.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // Returning false lets this view load the URL itself, so the page joins this
                // view's back history.
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                try {
                    // Any other scheme goes to whatever activity claims the URL, and the view does
                    // not try to load it.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException e) {
                    // no app on the device handles this scheme
                }
                // true is returned even when no activity was found, so this view never loads a URL
                // whose scheme is not http or https.
                return true;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport with overview mode lays pages out at their declared viewport width and
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
