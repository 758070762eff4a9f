/*
 * Verifies the user's current password before sending them on to bind a new phone number. Personal
 * basic info is requested when initView runs and again on each resume, and its cellphone value
 * fills the phone text. A watcher on the password field toggles login_btn's selected state, which
 * serves as its enabled flag. A tap while selected sends the phone, the password and device
 * details through the verify presenter. Success opens BindNewPhoneActivity with the extra "flag"
 * set to "pwd".
 */
package com.weldeto.app.android.activity.set;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.PwdVerifyCellphonePresenter;
import com.weldeto.app.android.rxjava.request.PwdVerifyCellponeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.PwdVerifyCellphoneView;
import com.weldeto.app.android.utils.PackageUtils;
import com.weldeto.app.android.utils.ToastUtils;

public class PwdVerifyCellphoneActivity extends BaseActivity implements GetPersonalBasicInfoView, PwdVerifyCellphoneView {


    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    /**
     * Both presenters are created in initPresenter, and each reports back through this activity as
     * its view.
     */
    PwdVerifyCellphonePresenter pwdVerifyCellphonePresenter;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.login_btn)
    RelativeLayout login_btn;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pwd_verify_cellphone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        // The first fetch of the shown phone number; onResume repeats it.
        getPersonalBasicInfoPresenter.get_personal_basic_info();
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text marks the button selected, even a single character; no length
                // rule applies here.
                if (s.length() > 0) {
                    login_btn.setSelected(true);
                } else {
                    login_btn.setSelected(false);
                }
            }
        });
    }


    public void initPresenter() {
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        pwdVerifyCellphonePresenter = new PwdVerifyCellphonePresenter();
        pwdVerifyCellphonePresenter.setPwdVerifyCellphoneView(this);
    }


    @OnClick(R.id.login_btn)
    public void login_btn() {
        // Taps while the button is unselected, that is while the password is empty, do nothing.
        if (login_btn.isSelected()) {
            PwdVerifyCellponeRequest pwdVerifyCellponeRequest = new PwdVerifyCellponeRequest();
            // The cellphone is read back from the displayed text, so it is whatever the last info
            // response put there.
            pwdVerifyCellponeRequest.setCellphone(phone.getText().toString());
            pwdVerifyCellponeRequest.setPassword(pwd.getText().toString());
            // Appending "" turns the version name into a String; a null result would become
            // "null".
            pwdVerifyCellponeRequest.setAppVersion(PackageUtils.getAppVersionName(this) + "");
            // Build.VERSION.SDK is the API level as a string.
            pwdVerifyCellponeRequest.setOsVersion(Build.VERSION.SDK);
            pwdVerifyCellponeRequest.setPhoneModel(Build.MODEL);
            pwdVerifyCellphonePresenter.pwd_verify_cellphone(pwdVerifyCellponeRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the displayed number every time the screen comes back to the front.
        getPersonalBasicInfoPresenter.get_personal_basic_info();
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // The cellphone value is stringified the same way, so a null value would display as
        // "null".
        phone.setText(getPersonalBasicInfoResponse.getData().getCellphone() + "");
    }

    @Override
    public void GetPersonalBasicInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void PwdVerifyCellphoneSuccess(BaseResponse baseResponse) {
        Intent intent=new Intent();
        // Tells the next screen which route led to it, using the key "flag" and the value "pwd".
        intent.putExtra("flag","pwd");
        startActivity(BindNewPhoneActivity.class,intent);
    }

    @Override
    public void PwdVerifyCellphoneFailed(String message) {
        // The server message is shown as is, and the user stays on this screen.
        ToastUtils.showToast(message);
    }
}
