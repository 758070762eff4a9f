/*
 * Runs an SMS-code phone screen in two modes, chosen by the intent's flag extra. With flag "set"
 * the passed number is shown and locked; a code that VerifyCellphonePresenter accepts leads to
 * NewPwdSetActivity. In the other mode the user enters a new number, and the code goes to
 * ModifyNewCellphonePresenter to change the bound phone. Codes are requested through
 * GetModifyPhoneCodePresenter, and on success a 60-second countdown replaces the get-code button
 * until it ends. Each presenter reports back through the view interface methods implemented here.
 */
package com.weldeto.app.android.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.executor.AndroidScheduler;
import com.weldeto.app.android.rxjava.presenter.GetModifyPhoneCodePresenter;
import com.weldeto.app.android.rxjava.presenter.ModifyNewCellphonePresenter;
import com.weldeto.app.android.rxjava.presenter.VerifyCellphonePresenter;
import com.weldeto.app.android.rxjava.request.ModifyNewCellphoneRequest;
import com.weldeto.app.android.rxjava.request.VerifyCellphoneRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.view.GetModifyPhoneNumView;
import com.weldeto.app.android.rxjava.view.ModifyNewCellphoneView;
import com.weldeto.app.android.rxjava.view.VerifyCellphoneView;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindNewPhoneActivity extends BaseActivity implements GetModifyPhoneNumView, ModifyNewCellphoneView, VerifyCellphoneView {


    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.confirm_new_pwd)
    EditText confirm_new_pwd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_tv)
    TextView phone_tv;

    GetModifyPhoneCodePresenter getModifyPhoneCodePresenter;
    ModifyNewCellphonePresenter modifyNewCellphonePresenter;
    VerifyCellphonePresenter verifyCellphonePresenter;

    @BindView(R.id.timer_tv)
    TextView timer_tv;
    @BindView(R.id.timer_layout)
    LinearLayout timer_layout;
    @BindView(R.id.login_btn)
    RelativeLayout login_btn;

    /**
     * Seconds left in the countdown; timer sets it and each tick decrements it.
     */
    int currentMillers;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void initView() {


          initPresenter(

          );


    }

    public void initPresenter(

    ){

        // In set mode the passed phone fills the field, and turning off focusableInTouchMode stops
        // touch from focusing it for editing.
        if ("set".equals(getIntent().getStringExtra("flag"))){

            title.setText("短信验证");
            phone_tv.setText("手机号");
            phone.setText(getIntent().getStringExtra("phone"));
            phone.setFocusableInTouchMode(false);
        }


        getModifyPhoneCodePresenter = new GetModifyPhoneCodePresenter();
        getModifyPhoneCodePresenter.setGetModifyPhoneNumView(this);


        modifyNewCellphonePresenter = new ModifyNewCellphonePresenter();
        modifyNewCellphonePresenter.setModifyNewCellphoneView(this);

        verifyCellphonePresenter = new VerifyCellphonePresenter();
        verifyCellphonePresenter.setVerifyCellphoneView(this);


    }


    @Override
    public boolean showTitleBar() {
        return false;
    }


    @OnClick(R.id.get_code)
    public void get_code() {



        // The number is checked before any request is sent; the "sending" text stays until a
        // success hides the button or a failure restores its label.
        if (PhoneUtil.checkTelephone(phone.getText().toString())) {
            get_code.setText("发送中...");

            getModifyPhoneCodePresenter.get_modify_phone_code(phone.getText().toString());

        } else {

            ToastUtils.showToast("请输入正确的手机号");

        }




    }

    @OnClick(R.id.login_btn)
    public void login_btn() {




        // The phone is checked before the code, so an invalid number is reported even when the
        // code is also empty.
        if (!PhoneUtil.checkTelephone(phone.getText().toString())) {

            ToastUtils.showToast("请输入正确的手机号");

        } else {

            if ("".equals(confirm_new_pwd.getText().toString())) {

                ToastUtils.showToast("请输入验证码");

            } else {

                // In "set" mode the server checks the code, and the next screen opens once it is
                // accepted.
                if ("set".equals(getIntent().getStringExtra("flag"))){

                    VerifyCellphoneRequest verifyCellphoneRequest = new VerifyCellphoneRequest();

                    verifyCellphoneRequest.setCode(confirm_new_pwd.getText().toString());

                    verifyCellphoneRequest.setCellphone(phone.getText().toString());

                    verifyCellphonePresenter.verify_cellphone(verifyCellphoneRequest);

                }else {

                    ModifyNewCellphoneRequest modifyNewCellphoneRequest = new ModifyNewCellphoneRequest();

                    modifyNewCellphoneRequest.setCode(confirm_new_pwd.getText().toString());

                    modifyNewCellphoneRequest.setCellphone(phone.getText().toString());

                    modifyNewCellphonePresenter.modify_new_cellphone(modifyNewCellphoneRequest);


                }

            }

        }



    }

    /**
     * 设置倒计时
     */
    private void timer(int times) {
        currentMillers = times;
        // interval(0, 1, SECONDS) emits at once and then every second on the io scheduler, with
        // updates delivered on the main thread. With times 60 the first tick shows 59, and the
        // sixtieth tick, about 59 seconds later, reaches 0, restores the button and disposes the
        // subscription.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentMillers--;
                        // Copies the count, which is the value written to timer_tv even on the
                        // tick that hides the timer.
                        int miller = currentMillers;

                        if (currentMillers == 0) {
                            timer_layout.setVisibility(View.GONE);
                            get_code.setVisibility(View.VISIBLE);
                            get_code.setText("获取验证码");
                            // stop the countdown once it reaches zero
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                        timer_tv.setText(String.valueOf(miller));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick(R.id.back)
    public void back() {

        finished();

    }


    @Override
    public void GetModifyPhoneSuccess(BaseResponse baseResponse) {

        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the button usable.
        timer(60);

        get_code.setVisibility(View.GONE);
        timer_layout.setVisibility(View.VISIBLE);

    }

    @Override
    public void GetModifyPhoneFailed(String message) {


        ToastUtils.showToast(message);

        // Replaces the "sending" text set in get_code so the user can try again.
        get_code.setText("获取验证码");


    }

    @Override
    public void ModifyNewCellphoneSuccess(BaseResponse baseResponse) {

        ToastUtils.showToast("提交成功");

        // Opens the account screen, which fetches the profile again when it resumes and shows the
        // new number.
        startActivity(AccountAndSecurityActivity.class, new Intent());



    }

    @Override
    public void VerifyCellphoneSuccess(BaseResponse response) {

        // This is the only path to the new-password screen, reached after the server accepts the
        // code in set mode.
        startActivity(NewPwdSetActivity.class, new Intent());

    }

    @Override
    public void VerifyCellphoneFailed(String errorMsg) {

        ToastUtils.showToast(errorMsg);

    }

    @Override
    public void ModifyNewCellphoneFailed(String message) {


        // Only a toast is shown; the entered number and code stay so the user can correct and
        // resubmit.
        ToastUtils.showToast(message);




    }
}
