/*
 * Password login screen: a phone-number field that is regrouped into 3-4-4 digits as the user
 * types, a password field with a show/hide toggle, an agreement toggle, and a login button whose
 * selected state doubles as its enabled flag. The text watchers on both fields recompute that
 * flag. login_btn() refuses to send unless both the agreement toggle and the flag are selected,
 * then hands a PwdLoginRequest to the presenter created in onCreate. The presenter answers through
 * PwdLoginSuccess or PwdLoginFailed, which store the session and route onward or show the message.
 */
package com.weldeto.app.android.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.PwdLoginPresenter;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.view.PwdLoginView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.PackageUtils;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.ToastUtils;

public class PwdLoginActivity extends BaseActivity implements PwdLoginView {
    @BindView(R.id.pwd_key)
    CheckBox pwd_key;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.edit_num)
    EditText edit_num;
    @BindView(R.id.login_btn)
    RelativeLayout login_btn;
    @BindView(R.id.num_line)
    View num_line;
    @BindView(R.id.pwd_line)
    View pwd_line;//输入密码横线
    @BindView(R.id.select_btn)
    RadioButton select_btn;//选择协议按钮
    /**
     * Created in onCreate through initPresenter; login_btn() calls it when a request is sent.
     */
    PwdLoginPresenter pwdLoginPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        initPresenter();
    }

    @Override
    public void initView() {
        // Checked shows the password as plain text; unchecked masks it again.
        pwd_key.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    edit_pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //隐藏密码
                    edit_pwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
        // Thirteen characters fits an 11-digit number plus the two spaces the watcher inserts,
        // e.g. 138 1234 5678.
        edit_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //字串为null或长度为0直接返回
                if (charSequence == null || charSequence.length() == 0)
                    return;
                // Rebuilds the text: spaces are dropped except at input positions 3 and 8, and
                // whenever the rebuilt text reaches length 4 or 9 a space is put before its last
                // character unless that character is already a space. Typing 1384 gives 138 4.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        stringBuilder.append(charSequence.charAt(i));
                        if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
                            if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                                stringBuilder.insert(stringBuilder.length() - 1, ' ');

                            }
                        }
                    }
                }
                // setText below re-enters this watcher; the rebuilt text then matches itself, so
                // this comparison is what stops the recursion.
                if (!stringBuilder.toString().equals(charSequence.toString())) {
                    // The cursor starts just after the edited position. Typing 4 after 138 gives
                    // start 3 and before 0; the rebuilt 138 4 has a space at 3, so index goes 4 to
                    // 5, after the 4. Deleting the space from 138 4 gives start 3 and before 1;
                    // the space is put back and index goes 4 to 3, before it.
                    int index = start + 1;
                    //若遇到两个位置重合的空格，空格删除的时需要使光标往前移一位，光标添加的时候需要使光标移动到下一个空格之后

                    if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {

                            index--;
                        }
                    } else {
                        // No space at the edit point: a one-character deletion puts the cursor
                        // back at the edit position itself.
                        if (before == 1) {
                            index--;
                        }
                    }
                    edit_num.setText(stringBuilder.toString());
                    // If index ends up outside 0..length, setSelection throws, so it is capped at
                    // the rebuilt text's length.
                    edit_num.setSelection(Math.min(index, stringBuilder.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is available only at the full 13 characters, when the spaceless number
                // passes PhoneUtil.checkTelephone and the password is non-empty; any other length
                // clears the flag.
                if (s.length() == 13) {
                    if (PhoneUtil.checkTelephone(edit_num.getText().toString().trim().replace(" ", "")) & !"".equals(edit_pwd.getText().toString())) {
                        login_btn.setSelected(true);
                    } else {
                        login_btn.setSelected(false);
                    }
                } else {
                    login_btn.setSelected(false);
                }
            }
        });
        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty password with a valid number sets the flag; with an invalid number
                // the flag stays as the number watcher left it. An empty password clears it.
                if (s.length() > 0) {
                    if (PhoneUtil.checkTelephone(edit_num.getText().toString().replace(" ", ""))) {
                        login_btn.setSelected(true);
                    }
                } else {
                    login_btn.setSelected(false);
                }
            }
        });
        edit_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus colours the field's underline; losing focus switches it to the no-line
                // colour.
                if (hasFocus) {
                    num_line.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    num_line.setBackgroundColor(getResources().getColor(R.color.line_none));
                }
            }
        });
        edit_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pwd_line.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    pwd_line.setBackgroundColor(getResources().getColor(R.color.line_none));
                }
            }
        });
    }

    @OnClick(R.id.select_btn)
    public void select_btn() {
        // A RadioButton cannot be unchecked by clicking, so its selected state serves as the
        // agreement flag: a click while selected clears both checked and selected, otherwise it
        // only marks it selected.
        if (select_btn.isSelected()) {
            select_btn.setChecked(false);
            select_btn.setSelected(false);
        } else {
            select_btn.setSelected(true);
        }
    }

    @OnClick(R.id.login_btn)
    public void login_btn() {
        // The agreement check comes first, so its toast appears even when the fields are
        // incomplete.
        if (!select_btn.isSelected()) {
            ToastUtils.showToast("请先勾选同意《用户协议》与《隐私政策》");
            return;
        }
        if (login_btn.isSelected()) {
            // Spaces are stripped so the passport is digits only, e.g. 138 1234 5678 becomes
            // 13812345678; the version name is concatenated with an empty string to make it a
            // String, and the OS and model come from Build.
            PwdLoginRequest pwdLoginRequest = new PwdLoginRequest();
            pwdLoginRequest.setPassport(edit_num.getText().toString().trim().replace(" ", ""));
            pwdLoginRequest.setPassword(edit_pwd.getText().toString().trim());
            pwdLoginRequest.setAppVersion(PackageUtils.getAppVersionName(this) + "");
            pwdLoginRequest.setOsVersion(Build.VERSION.SDK);
            pwdLoginRequest.setPhoneModel(Build.MODEL);
            pwdLoginPresenter.pwd_login(pwdLoginRequest);
        }
    }

    @OnClick(R.id.user_agreement)
    public void user_agreement() {//用户协议
        startActivity(UserAgreementActivity.class, new Intent());
    }

    @OnClick(R.id.privacy_policy)
    public void privacy_policy() {//隐私政策
        startActivity(PrivacyPolicyActivity.class, new Intent());
    }

    /**
     * Registers this activity as the presenter's view so login results come back to
     * PwdLoginSuccess and PwdLoginFailed.
     */
    public void initPresenter() {
        pwdLoginPresenter = new PwdLoginPresenter();
        pwdLoginPresenter.setPwdLoginView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        // Both back and the pwd_login link open the phone login screen and close this one.
        startActivity(PhoneLoginActivity.class, new Intent());
        finished();
    }

    @OnClick(R.id.pwd_login)
    public void pwd_login() {
        startActivity(PhoneLoginActivity.class, new Intent());
        finished();
    }

    @OnClick(R.id.forget_pwd_btn)
    public void forget_pwd_btn() {//忘记密码
        startActivity(ForgetPwdActivity.class, new Intent());
    }

    @Override
    public void PwdLoginSuccess(final LoginResponse loginResponse) {
        // Login info is saved and the token handed to the session before navigating; hasSetInfo of
        // 0 sends the user to fill in personal details first, and any other value goes to the main
        // screen. This activity is not finished here.
        SpManager.getInstence().setLoginInfo(loginResponse);
        SessionManager.getInstance().setToken(loginResponse.getData().getToken());
        if (loginResponse.getData().getHasSetInfo() == 0) {
            startActivity(PersonalInformationActivity.class, new Intent());
        } else {
            startActivity(MainActivity.class, new Intent());
        }
    }

    @Override
    public void PwdLoginFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
