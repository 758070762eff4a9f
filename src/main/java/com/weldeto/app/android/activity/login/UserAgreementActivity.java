/*
 * Shows the user agreement as a web page in a WebView, with a back button that closes the screen
 * and no title bar.
 */
package com.weldeto.app.android.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.user_agreement)
    WebView user_agreement;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        user_agreement.loadUrl("https://app.example/static/user_protocol.html");
        // Sets the fallback text encoding for pages that do not declare one; it is applied after
        // loadUrl is issued.
        user_agreement.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @OnClick(R.id.back_btn)
    public void back_btn() {//返回
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
