package com.weldeto.app.android.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.widget.DialogUI;

/**
 * Settings, opened from the mine tab: personal data, account and security (phone, password,
 * WeChat, account removal), about us, and sign-out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finished());
        findViewById(R.id.personal_data_btn).setOnClickListener(v -> startActivity(ModifyPersonalDataActvity.class, new Intent()));
        findViewById(R.id.account_security_btn).setOnClickListener(v -> startActivity(AccountAndSecurityActivity.class, new Intent()));
        findViewById(R.id.about_us_btn).setOnClickListener(v -> startActivity(AboutUsActivity.class, new Intent()));
        findViewById(R.id.abort).setOnClickListener(v -> abort());
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Sign-out, as on the account screen: after confirming, local user data is cleared, IM is
     * logged out and the login screen opens in a new task.
     */
    public void abort() {
        DialogUI.getInstance().AbortDialog(this, new DialogUI.DialogListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(Dialog dialog) {
                dialog.dismiss();
                SpManager.getInstence().clear();
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                TUIKit.unInit();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(PhoneLoginActivity.class, intent);
                finished();
            }
        }).show();
    }
}
