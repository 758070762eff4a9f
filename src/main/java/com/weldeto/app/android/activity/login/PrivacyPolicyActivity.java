/*
 * Shows the privacy policy as a web page inside a WebView bound from the layout, with a back
 * button and no title bar.
 */
package com.weldeto.app.android.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.user_agreement)
    WebView user_agreement;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The WebView field is named user_agreement, but it shows the privacy policy page.
        user_agreement.loadUrl("https://app.policyhost.example/static/privacy_protocol.html");
        user_agreement.getSettings().setDefaultTextEncodingName("utf-8");
        user_agreement.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Closes through the base class's finished() rather than calling finish() directly.
     */
    @OnClick(R.id.back_btn)
    public void back_btn() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
