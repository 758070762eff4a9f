/*
 * Loads one fixed page into a WebView as soon as the view is set up; the back button closes the
 * activity, and no title bar is shown.
 */
package com.weldeto.app.android.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

/**
 * Shows the 《ICF专业教练道德准则》 (ICF code of ethics) page that the release screens link to, in
 * a WebView like the user agreement and privacy policy.
 */
public class ICFWebviewActivity extends BaseActivity {
    WebView icf_webview;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_icf_webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        icf_webview = findViewById(R.id.icf_webview);
        // UTF-8 is the fallback for pages that declare no charset, and JavaScript is on so
        // scripted page content can run.
        icf_webview.getSettings().setDefaultTextEncodingName("utf-8");
        icf_webview.getSettings().setJavaScriptEnabled(true);
        icf_webview.loadUrl("https://app.example/static/icf_protocol.html");
        findViewById(R.id.back_btn).setOnClickListener(v -> finished());
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
