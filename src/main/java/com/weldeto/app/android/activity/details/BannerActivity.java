package com.weldeto.app.android.activity.details;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.widget.X5WebView;

/**
 * Full-screen web page that loads the "url" intent extra and sets the title from the "name" extra.
 */
public class BannerActivity extends BaseActivity {
    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, View rootView) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initView() {
        // Hardware acceleration is requested before the first load.
        initHardwareAccelerate();
        mX5WebView.loadUrl(getIntent().getStringExtra("url"));
         mTitleBar.setTitle(getIntent().getStringExtra("name"));
         // The left title bar button closes the page; the title and right buttons do nothing.
         mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
        @Override
        public void onLeftClick(View v) {
            finish();
        }

             @Override
             public void onTitleClick(View v) {

             }

             @Override
             public void onRightClick(View v) {

             }
         });
        Log.e("mX5WebView", "mX5WebView: "+getIntent().getStringExtra("url"));
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed here, and any failure is swallowed by
            // the empty catch.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                this.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }
}
