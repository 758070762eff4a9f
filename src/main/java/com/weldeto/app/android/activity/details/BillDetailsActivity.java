/*
 * Shows an account's details in an embedded X5WebView. initView first turns on hardware
 * acceleration for the window and then loads a web page. The page's query string carries the "id"
 * and "type" intent extras and the signed-in user's token.
 */
package com.weldeto.app.android.activity.details;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.widget.X5WebView;

/**
 * 账单详情
 */
public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {

        //开启硬件加速
        initHardwareAccelerate();

        // The values are concatenated without encoding, so a missing "id" extra becomes the
        // literal text "null" in the query.
        mX5WebView.loadUrl("https://app.example/wxtapp-vip/#/accountinfo?accountId=" + getIntent().getStringExtra("id")
                + "&accountType=" + getIntent().getStringExtra("type")+"&token="+ SpManager.getInstence().getUserInfo().getToken());

        // Logs the same address without the token part.
        Log.e("mX5WebView","mX5WebView: https://app.example/wxtapp-vip/#/accountinfo?accountId=" + getIntent().getStringExtra("id")
                + "&accountType=" + getIntent().getStringExtra("type"));
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so parseInt is needed. Any exception is swallowed
            // below, which leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
