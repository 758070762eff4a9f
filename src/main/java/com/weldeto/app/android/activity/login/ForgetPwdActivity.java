/*
 * Collects a phone number and asks the server for an SMS code through GetPhoneCodePresenter, which
 * reports back through the GetPhoneNumView callbacks. A valid number triggers the request. Success
 * opens VerificationCodeActivity with the number and the "forget" flag, and failure shows the
 * server message. Back simply closes the screen.
 */
package com.weldeto.app.android.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetPhoneCodePresenter;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.view.GetPhoneNumView;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.ToastUtils;

/**
 * Forgotten password, first step: sends an SMS code to the phone number typed here and opens the
 * code screen with flag "forget", which logs in with the code and then asks for a new password.
 */
public class ForgetPwdActivity extends BaseActivity implements GetPhoneNumView {
    EditText edit_num;

    GetPhoneCodePresenter getPhoneCodePresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The presenter gets this activity as its view before any click can reach login_btn, so
        // its result callbacks have a target.
        getPhoneCodePresenter = new GetPhoneCodePresenter();
        getPhoneCodePresenter.setGetPhoneNumView(this);
        edit_num = findViewById(R.id.edit_num);
        findViewById(R.id.login_btn).setOnClickListener(v -> login_btn());
        findViewById(R.id.back).setOnClickListener(v -> finished());
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public void login_btn() {
        // Spaces anywhere are removed, so "138 0000 0000" is checked and sent as "13800000000"; an
        // invalid number only shows a toast and sends nothing.
        String phone = edit_num.getText().toString().trim().replace(" ", "");
        if (!PhoneUtil.checkTelephone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        getPhoneCodePresenter.get_phone_code(phone);
    }

    /**
     * The code screen reads the number after a 3-character prefix, so it gets "+86 " in front.
     */
    @Override
    public void GetPhoneNumSuccess(BaseResponse baseResponse) {
        Intent intent = new Intent();
        intent.putExtra("phone", "+86 " + edit_num.getText().toString().trim());
        intent.putExtra("flag", "forget");
        startActivity(VerificationCodeActivity.class, intent);
    }

    @Override
    public void GetPhoneNumFailed(String message) {
        // The message is shown as the presenter passes it; the user stays on this screen and can
        // tap again to request another code.
        ToastUtils.showToast(message);
    }
}
