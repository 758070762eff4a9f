/*
 * First-run gate that shows the privacy policy dialog until the user accepts it, then forwards to
 * IndexActivity. Acceptance is stored through SpManager, so later launches skip the dialog and go
 * straight on. In the dialog, the positive callback acts as refusal: the first tap shows a
 * press-again toast and the second finishes the activity. The negative callback records acceptance
 * and continues.
 */
package com.weldeto.app.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

public class LaunchActivity extends BaseActivity {
    /**
     * Set by the first positive tap, so that only a second tap closes the app.
     */
    Boolean flag = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_launch;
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
        // The return keeps the privacy dialog from being built once acceptance is already stored.
        if (SpManager.getInstence().isDialogShow()) {
            startActivity(IndexActivity .class, new Intent());
            finished();
            return;
        }
        DialogUI.getInstance().privacyPolicyDialog(LaunchActivity.this, new DialogUI.DialogListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {
                if (flag) {
                    finish();
                } else {
                    ToastUtils.showToast("再按一次退出应用");
                    flag = true;
                }
            }

            @Override
            public void onNagtiveListener(Dialog dialog) {
                // Acceptance is saved before moving on, so the dialog is not shown again on the
                // next launch.
                SpManager.getInstence().setUserDialog();
                startActivity(IndexActivity.class, new Intent());
                finish();
            }
        }).show();
    }
}
