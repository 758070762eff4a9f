/*
 * Loads a report web page into an X5WebView. The page's query is built from the shared base
 * parameters plus the id and historyId extras of the launching intent. Window hardware
 * acceleration is requested before loading, and the standard title bar is hidden.
 */
package com.weldeto.app.android.activity.shalon;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.widget.X5WebView;

public class CoachReportNewActivity extends BaseActivity {
    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_report_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initHardwareAccelerate();

        // A missing extra is concatenated as the text null, so the launching intent should supply
        // both id and historyId.
        mX5WebView.loadUrl("https://report.example/app-h5/#/pages/report?" + SpManager.getInstence().getBaseParamet() + "&id=" +getIntent().getStringExtra("id") + "&historyId=" + getIntent().getStringExtra("historyId"));
        Log.e("mX5WebView", "mX5WebView: https://report.example/app-h5/#/pages/report?" + SpManager.getInstence().getBaseParamet() + "&id=" + getIntent().getStringExtra("id") + "&historyId=" + getIntent().getStringExtra("historyId"));
    }

    private void initHardwareAccelerate(){
        // Any exception from parsing the SDK string or setting the flag is caught and ignored, so
        // the page still loads without the flag.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                // WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                getWindow().setFlags(16777216, 16777216);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }
}
