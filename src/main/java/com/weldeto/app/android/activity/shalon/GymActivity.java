/*
 * Declares a screen that hides the title bar, returns 0 as its layout id and leaves its create and
 * view-setup hooks empty.
 */
package com.weldeto.app.android.activity.shalon;

import android.os.Bundle;
import android.view.View;

import com.weldeto.app.android.base.BaseActivity;

public class GymActivity extends BaseActivity {
    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState,View contentView) {

    }

    @Override
    public void initView() {

    }
}
