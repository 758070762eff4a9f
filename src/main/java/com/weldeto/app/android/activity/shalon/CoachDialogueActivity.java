/*
 * Shows the dialogue page in an X5WebView, building the query from SpManager's base parameters
 * plus the "id" and "historyId" intent extras; the back button closes the screen.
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

public class CoachDialogueActivity extends BaseActivity {
    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_dialogue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Hardware acceleration is requested for the window before the page starts loading.
        initHardwareAccelerate();
        // String concatenation turns a missing extra into the text null in the query.
        mX5WebView.loadUrl("https://app.dialogue-host.example/wxtapp-h5/#/pages/dialogue?" + SpManager.getInstence().getBaseParamet() + "&id=" + getIntent().getStringExtra("id") + "&historyId=" + getIntent().getStringExtra("historyId"));
        Log.i("mX5WebView", "mX5WebView: " + "https://app.dialogue-host.example/wxtapp-h5/#/pages/dialogue?" + SpManager.getInstence().getBaseParamet() + "&id=" + getIntent().getStringExtra("id") + "&historyId=" + getIntent().getStringExtra("historyId"));



    }


    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK holds the API level as a string; any parse failure is swallowed,
            // so the screen still opens without the flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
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
