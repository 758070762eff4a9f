/*
 * Sets a new password without asking for the old one, using two fields that must match. initView
 * creates the presenter and attaches watchers that strip spaces from both fields as the user
 * types. Tapping login_btn validates both fields, then sends only the new password through the
 * presenter. On success the screen shows a toast and opens AccountAndSecurityActivity; on failure
 * it shows the returned message.
 */
package com.weldeto.app.android.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.ModifyPwdPresenter;
import com.weldeto.app.android.rxjava.request.ModifyPwdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.view.ModifyPwdView;
import com.weldeto.app.android.utils.ToastUtils;

public class NewPwdSetActivity extends BaseActivity implements ModifyPwdView {


    @BindView(R.id.new_pwd)
    EditText new_pwd;
    @BindView(R.id.confirm_new_pwd)
    EditText confirm_new_pwd;

    /**
     * Assigned in initPresenter, which initView runs before the button can be used.
     */
    ModifyPwdPresenter modifyPwdPresenter;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_new_pwd_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops all spaces by splitting on them and rejoining, e.g. "12 34" becomes
                // "1234". The setText call re-enters this method once, finds no space and stops.
                // setSelection(start) puts the cursor where the edit began.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    new_pwd.setText(sb.toString());
                    new_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirm_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same space removal, applied to the confirmation field.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    confirm_new_pwd.setText(sb.toString());
                    confirm_new_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.login_btn)
    public void login_btn() {
        // The new password has no separate empty check, because empty text has length 0 and fails
        // the 6 to 20 range with the length message.
        if (new_pwd.getText().toString().length() < 6 || new_pwd.getText().toString().length() > 20) {
            ToastUtils.showToast("密码长度6到20位");
            return;
        }
        // The confirmation field does get its own empty message before the same 6 to 20 inclusive
        // length check.
        if ("".equals(confirm_new_pwd.getText().toString())) {
            ToastUtils.showToast("请确认密码");
            return;
        }else if (confirm_new_pwd.getText().toString().length() < 6 || confirm_new_pwd.getText().toString().length() > 20) {
            ToastUtils.showToast("密码长度6到20位");
            return;
        }


        // An exact match is required; the confirmation text is not sent.
        if (!new_pwd.getText().toString().equals(confirm_new_pwd.getText().toString())) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        // Only the trimmed new password is put in the request.
        ModifyPwdRequest mineModifyPwdRequest = new ModifyPwdRequest();
        mineModifyPwdRequest.setNewPassword(new_pwd.getText().toString().trim());
        modifyPwdPresenter.modify_pwd(mineModifyPwdRequest);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    public void initPresenter() {
        modifyPwdPresenter = new ModifyPwdPresenter();
        modifyPwdPresenter.setModifyPwdView(this);
    }


    @Override
    public void ModifyPwdSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast("设置成功");
        // Opens the account and security screen with an empty Intent; this activity is not closed
        // here.
        startActivity(AccountAndSecurityActivity.class,new Intent());
    }

    @Override
    public void ModifyPwdFailed(String message) {
        ToastUtils.showToast(message);
    }
}
