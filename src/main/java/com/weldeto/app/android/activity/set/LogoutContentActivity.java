/*
 * First step of account deregistration. The screen loads the user's profile in the background, and
 * the logout button requests a deregistration verification code. When the code request succeeds,
 * VerificationCodeActivity opens with the flow flag and the formatted phone number. The profile
 * callback and the code callback share one field: the first stores the response and the second
 * reads the cellphone from it. Failures of either request only show a toast.
 */
package com.weldeto.app.android.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.VerificationCodeActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.UnRegisterVerifyCodePresenter;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.UnregisterVerifyCodeView;
import com.weldeto.app.android.utils.ToastUtils;

public class LogoutContentActivity extends BaseActivity implements  GetPersonalBasicInfoView, UnregisterVerifyCodeView {
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;

    UnRegisterVerifyCodePresenter unRegisterVerifyCodePresenter;

    /**
     * Null until GetPersonalBasicInfoSuccess runs, and it stays null if the profile request fails.
     */
    GetPersonalBasicInfoResponse getPersonalBasicInfoResponse;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_logout_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {

    }

    @Override
    public void initView() {
        // Both presenters must exist before the fetch here or a later button click, since their
        // fields start null.
        initPresenter();
        getPersonalBasicInfoPresenter.get_personal_basic_info();
    }

    public void initPresenter() {
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        unRegisterVerifyCodePresenter = new UnRegisterVerifyCodePresenter();
        unRegisterVerifyCodePresenter.setUnregisterVerifyCodeView(this);
    }


    @OnClick(R.id.logout_btn)
    public void logout_btn() {
        // Only asks for the code; navigation waits for UnregisterVerifyCellphoneSuccess.
        unRegisterVerifyCodePresenter.get_unRegister_verify_code();
    }

    @OnClick(R.id.back)
    public void back(){
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // Nothing is displayed; the stored response is read only when the code request succeeds.
        this.getPersonalBasicInfoResponse=getPersonalBasicInfoResponse;
    }

    @Override
    public void GetPersonalBasicInfoFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * If the code request succeeds before the profile request, getPersonalBasicInfoResponse is
     * still null; the code screen then opens without the number (the logout flow only shows it).
     */
    @Override
    public void UnregisterVerifyCellphoneSuccess(BaseResponse baseResponse) {
        Intent intent=new Intent();
        // The extras carry the key flag with value logout and the key phone with the number shown
        // on the next screen.
        intent.putExtra("flag","logout");
        // With a cached cellphone of 12345 this yields "+86 12345"; with no cached profile it
        // yields an empty string.
        intent.putExtra("phone",getPersonalBasicInfoResponse == null ? "" : "+86 "+getPersonalBasicInfoResponse.getData().getCellphone());
        startActivity(VerificationCodeActivity.class,intent);
    }

    @Override
    public void UnregisterVerifyCellphoneFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
