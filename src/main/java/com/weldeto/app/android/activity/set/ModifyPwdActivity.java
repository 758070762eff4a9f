/*
 * Lets a user change their password by giving the old one plus a new one typed twice. initView
 * first creates the presenter and then attaches a watcher to each of the three fields that strips
 * spaces as they are typed. Tapping complete runs the field checks in order. Only when every check
 * passes is a request holding the old and new passwords handed to the presenter. The presenter
 * answers through MineModifyPwdSuccess, which shows a toast and closes the screen, or
 * MineModifyPwdFailed, which shows the server message.
 */
package com.weldeto.app.android.activity.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.MineModifyPwdPresenter;
import com.weldeto.app.android.rxjava.request.MineModifyPwdRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.view.MineModifyPwdView;
import com.weldeto.app.android.utils.ToastUtils;

public class ModifyPwdActivity extends BaseActivity implements MineModifyPwdView {

    @BindView(R.id.old_pwd)
    EditText old_pwd;
    @BindView(R.id.new_pwd)
    EditText new_pwd;
    @BindView(R.id.confirm_pwd)
    EditText confirm_pwd;

    /**
     * Created in initPresenter, which initView calls before anything else; commit relies on it
     * already being set.
     */
    MineModifyPwdPresenter mineModifyPwdPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_modify_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        old_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space by splitting on spaces and joining the pieces, e.g. "ab c"
                // becomes "abc". setText fires this callback again, but the new text has no space,
                // so the cycle ends after one pass.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    old_pwd.setText(sb.toString());
                    // start is where the edit began; typing a space after "abc" gives start 3, and
                    // the cursor stays at 3 in the three-character result.
                    old_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space-stripping as the old-password watcher, applied to the new password.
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

        confirm_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space-stripping again, here for the confirmation field.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    confirm_pwd.setText(sb.toString());
                    confirm_pwd.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.complete)
    public void commit() {
        // Checks stop at the first failure with a toast and no request. Each field must be
        // non-empty and 6 to 20 characters long inclusive, so 5 characters is rejected and 20 is
        // accepted.
        if ("".equals(old_pwd.getText().toString())) {
            ToastUtils.showToast("请输入原密码");
            return;
        } else if (old_pwd.getText().toString().length() < 6 || old_pwd.getText().toString().length() > 20) {
            ToastUtils.showToast("密码长度6到20位");
            return;
        }
        if ("".equals(new_pwd.getText().toString())) {
            ToastUtils.showToast("请输入新密码");
            return;
        } else if (new_pwd.getText().toString().length() < 6 || new_pwd.getText().toString().length() > 20) {
            ToastUtils.showToast("密码长度6到20位");
            return;
        }
        if ("".equals(confirm_pwd.getText().toString())) {
            ToastUtils.showToast("请确认密码");
            return;
        } else if (confirm_pwd.getText().toString().length() < 6 || confirm_pwd.getText().toString().length() > 20) {
            ToastUtils.showToast("密码长度6到20位");
            return;
        }
        // The new and confirmation texts must match exactly; the confirmation value is used only
        // here and is never sent.
        if (!new_pwd.getText().toString().equals(confirm_pwd.getText().toString())) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        // The request carries only the old and new passwords, each trimmed.
        MineModifyPwdRequest mineModifyPwdRequest = new MineModifyPwdRequest();
        mineModifyPwdRequest.setNewPassword(new_pwd.getText().toString().trim());
        mineModifyPwdRequest.setOldPassword(old_pwd.getText().toString().trim());
        mineModifyPwdPresenter.mine_modify_pwd(mineModifyPwdRequest);
    }


    public void initPresenter() {
        mineModifyPwdPresenter = new MineModifyPwdPresenter();
        mineModifyPwdPresenter.setMineModifyPwdView(this);
    }

    @OnClick(R.id.back)
    public void back() {
        // Leaves the screen without sending anything.
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public void MineModifyPwdSuccess(BaseResponse baseResponse) {
        // A successful change shows a toast and closes the screen.
        ToastUtils.showToast("修改成功");
        finished();
    }

    @Override
    public void MineModifyPwdFailed(String message) {
        // The failure message from the presenter is shown unchanged.
        ToastUtils.showToast(message);
    }
}
