/*
 * Shows the image at the URL passed as the "data" extra in the poster view, with a back view that
 * finishes the activity. The views are looked up directly in initView rather than through field
 * binding.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;

/**
 * The contract poster a coach's customer has agreed to, opened after the agreement: the extra
 * "data" is the poster image's URL.
 */
public class CoachContractDataActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_contract_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        // findViewById only works here because the content layout has already been set.
        findViewById(R.id.back).setOnClickListener(v -> finished());
        // The cast requires the view with id poster to be an ImageView.
        Glide.with(this).load(getIntent().getStringExtra("data")).into((ImageView) findViewById(R.id.poster));
    }
}
