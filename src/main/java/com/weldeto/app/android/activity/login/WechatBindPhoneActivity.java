/*
 * Screen that links a phone number to the WeChat account whose id comes in the intent's "open_id"
 * extra. A code is requested only for a number that PhoneUtil accepts; a successful send hides
 * get_code and starts a countdown that brings it back at 0. Submitting checks the number again,
 * needs a non-empty code and sends number, code and open id to WechatBindPhonePresenter. On
 * success the returned login info is stored and the user goes to the personal-information screen
 * or to Main, depending on getHasSetInfo().
 */
package com.weldeto.app.android.activity.login;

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
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.executor.AndroidScheduler;
import com.weldeto.app.android.rxjava.presenter.GetPhoneCodePresenter;
import com.weldeto.app.android.rxjava.presenter.WechatBindPhonePresenter;
import com.weldeto.app.android.rxjava.request.WechatBindPhoneRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.view.GetPhoneNumView;
import com.weldeto.app.android.rxjava.view.WechatBindPhoneView;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WechatBindPhoneActivity extends BaseActivity implements GetPhoneNumView, WechatBindPhoneView {

    @BindView(R.id.phone)
    TextView phone;
    /**
     * Input whose text is sent as the verification code.
     */
    @BindView(R.id.confirm_new_pwd)
    EditText confirm_new_pwd;
    @BindView(R.id.get_code)
    TextView get_code;
    GetPhoneCodePresenter getModifyPhoneCodePresenter;
    @BindView(R.id.timer_layout)
    LinearLayout timer_layout;
    @BindView(R.id.timer_tv)
    TextView timer_tv;
    /**
     * Seconds left; only timer() sets and decrements it.
     */
    int currentMillers;
    /**
     * Null until the first successful send calls timer(); both timer() and onDestroy check for
     * that.
     */
    Disposable timerDisposable;
    @BindView(R.id.login_btn)
    RelativeLayout login_btn;
    WechatBindPhonePresenter wechatBindPhonePresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wechat_bind_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    /**
     * No countdown starts here; it waits for a successful send.
     */
    @Override
    public void initView() {
        initPresenter();
    }

    public void initPresenter() {
        getModifyPhoneCodePresenter = new GetPhoneCodePresenter();
        getModifyPhoneCodePresenter.setGetPhoneNumView(this);
        wechatBindPhonePresenter = new WechatBindPhonePresenter();
        wechatBindPhonePresenter.setWechatBindPhoneView(this);
    }

    @OnClick(R.id.get_code)
    public void get_code() {
        // Checked on the raw text, without trimming; an invalid number stops the request after a
        // toast.
        if (!PhoneUtil.checkTelephone(phone.getText().toString())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // The changed text marks the request as in flight; GetPhoneNumFailed restores it and a
        // success hides the button.
        get_code.setText("发送中...");
        getModifyPhoneCodePresenter.get_phone_code(phone.getText().toString());
    }

    @OnClick(R.id.login_btn)
    public void login_btn() {
        // The number is checked before the code, so only the first problem is toasted.
        if (!PhoneUtil.checkTelephone(phone.getText().toString())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if ("".equals(confirm_new_pwd.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        WechatBindPhoneRequest wechatBindPhoneRequest = new WechatBindPhoneRequest();
        wechatBindPhoneRequest.setVerifyCode(confirm_new_pwd.getText().toString());
        wechatBindPhoneRequest.setCellphone(phone.getText().toString());
        // The open id is read from the caller's intent and passed on unchanged.
        wechatBindPhoneRequest.setOpenId(getIntent().getStringExtra("open_id"));
        wechatBindPhonePresenter.wechat_bind_phone(wechatBindPhoneRequest);
    }

    /**
     * Counts down from time seconds, the first tick immediately (60 shows 59 at once). At 0 the
     * send button comes back with its default text; the interval is never disposed there, so it
     * keeps going negative until the next send or until the screen is destroyed.
     */
    private void timer(int time) {
        currentMillers = time;
        // stop the previous countdown so only one ticks at a time
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//执行线程
                .observeOn(AndroidScheduler.mainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                currentMillers--;
                int millers = currentMillers;
                // At exactly 0 the button comes back with its default text, replacing the
                // in-flight text.
                if (currentMillers == 0) {
                    timer_layout.setVisibility(View.GONE);
                    get_code.setVisibility(View.VISIBLE);
                    get_code.setText("获取验证码");
                }
                timer_tv.setText(String.valueOf(millers));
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
    protected void onDestroy() {
        // The null check covers leaving before any code was sent, when no interval exists.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetPhoneNumSuccess(BaseResponse baseResponse) {
        // Every successful send restarts the count at 60, and its first tick shows 59.
        timer(60);
        get_code.setVisibility(View.GONE);
        timer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetPhoneNumFailed(String message) {
        ToastUtils.showToast(message);
        // Only the text is reset; get_code was not hidden for this request, so it is still there
        // for a retry.
        get_code.setText("获取验证码");
    }

    @Override
    public void WechatBindPhoneSuccess(LoginResponse baseResponse) {
        // Login info is stored before navigating.
        SpManager.getInstence().setLoginInfo(baseResponse);
        // A getHasSetInfo() of 0 opens the personal-information screen; otherwise Main starts with
        // new-task and clear-task flags. finish() is never called here.
        if(baseResponse.getData().getHasSetInfo() == 0){
            startActivity(PersonalInformationActivity.class, new Intent());
        }else{
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(MainActivity.class, intent);
        }
    }

    @Override
    public void WechatBindPhoneFailed(String message) {
        ToastUtils.showToast(message);
    }
}
