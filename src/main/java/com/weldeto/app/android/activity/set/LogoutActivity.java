/*
 * Shows the account's cellphone number and a logout button on one screen. initView creates two
 * presenters and starts the profile fetch, and each presenter answers through the view callbacks
 * this activity implements. A successful logout clears everything held by SpManager and opens
 * PhoneLoginActivity with task-clearing flags. Any failure only shows the server message as a
 * toast.
 */
package com.weldeto.app.android.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.LogoutPresenter;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.LogoutView;
import com.weldeto.app.android.utils.ToastUtils;

public class LogoutActivity extends BaseActivity implements LogoutView, GetPersonalBasicInfoView {
    LogoutPresenter logoutPresenter;

    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;

    @BindView(R.id.name)
    TextView name;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {

    }

    @Override
    public void initView() {
        // initPresenter must come first: both presenter fields stay null until it runs, and the
        // fetch below and the logout click both use them.
        initPresenter();
        getPersonalBasicInfoPresenter.get_personal_basic_info();
    }

    public void initPresenter() {
        logoutPresenter = new LogoutPresenter();
        logoutPresenter.setLogoutView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.logout_btn)
    public void logout_btn() {
        logoutPresenter.logout();
    }

    @Override
    public boolean showTitleBar() {
        // Returning false hides the base title bar; this screen's own back view calls finished
        // instead.
        return false;
    }

    @Override
    public void LogoutSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast("注销成功");
        // Clearing SpManager before navigating means the login screen starts with none of the
        // previously stored values.
        SpManager.getInstence().clear();
        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK starts the target in a fresh task with the old
        // activities removed, so Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(PhoneLoginActivity.class,intent);
    }

    @Override
    public void LogoutFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // The view named name receives the cellphone field of the response, not a name.
        name.setText(getPersonalBasicInfoResponse.getData().getCellphone());
    }

    @Override
    public void GetPersonalBasicInfoFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
