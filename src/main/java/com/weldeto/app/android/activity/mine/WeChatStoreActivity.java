/*
 * Shows a fixed store page in an X5WebView and turns on hardware acceleration for the window. Both
 * the system back key and the on-screen back button step back through the page history first and
 * leave the screen only when no history remains, while the close button leaves at once. The web
 * view is destroyed before the activity's own onDestroy runs.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.widget.X5WebView;

/**
 * 微店
 */
public class WeChatStoreActivity extends BaseActivity {

    //webView
    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;

    @BindView(R.id.back)
    ImageView back;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wechat_store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initHardwareAccelerate();
        mX5WebView.loadUrl("https://h5.weidian.com/decoration/shop-category/category.html?userid=USER_ID&c=CATEGORY_ID&spider_token=SPIDER_TOKEN&wfr=c");
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed here; any exception is swallowed and
            // the window keeps its default flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the activity stays open while the page goes
            // back.
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        if (mX5WebView != null) {
            // Destroyed before super.onDestroy; the null check skips this when the view was never
            // bound.
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        if (mX5WebView != null && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
        } else {
            finished();
        }
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        // Leaves at once without stepping back through the web history.
        finished();
    }

}
