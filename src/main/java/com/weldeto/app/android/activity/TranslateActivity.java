/*
 * Opens MainActivity at tab position 2 as soon as its view is set up, in a new task that clears
 * this one.
 */
package com.weldeto.app.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

public class TranslateActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_translate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {

    }

    @Override
    public void initView() {

        // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes this activity and the rest of the task,
        // so MainActivity becomes the root.
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("pos",2);
        startActivity(MainActivity.class,i);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
