/*
 * Screen where the user types a code sent to a phone number, either to log in by code (including
 * the "forget" path) or to confirm account logout, chosen by the intent's "flag" extra. initView
 * wires four presenters to this activity as their view, shows the number from the "phone" extra
 * and starts a countdown. Its counter, currentMillers, is also reset by the resend callbacks. A
 * completed code selects login_btn and submits at once; login() routes "logout" to the unregister
 * presenter and every other flag to the code-login presenter. The presenter callbacks then save
 * session data, navigate or toast the server message.
 */
package com.weldeto.app.android.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.set.LogoutActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.executor.AndroidScheduler;
import com.weldeto.app.android.rxjava.presenter.CodeLoginPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPhoneCodePresenter;
import com.weldeto.app.android.rxjava.presenter.UnRegisterVerifyCodePresenter;
import com.weldeto.app.android.rxjava.presenter.UnregisterVerifyPresenter;
import com.weldeto.app.android.rxjava.request.CodeLoginRequest;
import com.weldeto.app.android.rxjava.request.LogoutRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.view.CodeLoginView;
import com.weldeto.app.android.rxjava.view.GetPhoneNumView;
import com.weldeto.app.android.rxjava.view.UnregisterVerifyCodeView;
import com.weldeto.app.android.rxjava.view.UnregisterVerifyView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.PackageUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.PhoneCode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Implements the four presenter view interfaces so each presenter reports its result straight back
 * to this screen.
 */
public class VerificationCodeActivity extends BaseActivity implements CodeLoginView, GetPhoneNumView, UnregisterVerifyCodeView, UnregisterVerifyView {

    @BindView(R.id.pc_1)
    PhoneCode pc_1;
    @BindView(R.id.login_btn)
    RelativeLayout login_btn;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.timer_layout)
    LinearLayout timer_layout;
    @BindView(R.id.start_timer_layout)
    TextView start_timer_layout;
    CodeLoginPresenter codeLoginPresenter;
    GetPhoneCodePresenter getPhoneCodePresenter;
    /**
     * Seconds left in the countdown. timer() decrements it, and both send-success callbacks set it
     * back to 60, which restarts the visible count without a new subscription.
     */
    int currentMillers;
    /**
     * Handle of the one interval started in initView; onDestroy disposes it.
     */
    Disposable timerDisposable;
    UnRegisterVerifyCodePresenter unRegisterVerifyCodePresenter;
    UnregisterVerifyPresenter unregisterVerifyPresenter;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        String phone = getIntent().getStringExtra("phone");
        phone_num.setText(phone);
        pc_1.showSoftInput();
        pc_1.showSoftInput();
        // onSucess fires when the widget reports a full code, selecting login_btn and submitting
        // without a tap; onInput deselects it, so a manual tap after further typing does nothing.
        pc_1.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                login_btn.setSelected(true);
                login();
            }

            @Override
            public void onInput() {
                login_btn.setSelected(false);
            }
        });
        // Starts the first 60-second countdown as soon as the screen opens; the swap to the resend
        // link waits for it to reach 0.
        timer(60);
    }

    /**
     * Ticks once a second, the first tick immediately, so the label shows time-1 at once (60
     * becomes 59). It runs until the screen is destroyed (its views are unbound then); the
     * layouts swap only when the counter hits exactly 0 and it keeps decrementing to negative
     * values afterwards.
     */
    private void timer(int time) {
        currentMillers = time;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//执行线程
                .observeOn(AndroidScheduler.mainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can stop the interval; RxJava delivers it before any tick.
                timerDisposable = d;

            }

            @Override
            public void onNext(Long aLong) {
                currentMillers--;
                int millers = currentMillers;
                // Tested for exactly 0 so the swap happens once per countdown; after a resend
                // resets the counter to 60, it happens again 60 ticks later.
                if (currentMillers == 0) {
                    timer_layout.setVisibility(View.GONE);
                    start_timer_layout.setVisibility(View.VISIBLE);
                }
                second.setText(String.valueOf(millers));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void initPresenter() {
        codeLoginPresenter = new CodeLoginPresenter();
        codeLoginPresenter.setCodeLoginView(this);
        getPhoneCodePresenter = new GetPhoneCodePresenter();
        getPhoneCodePresenter.setGetPhoneNumView(this);
        unRegisterVerifyCodePresenter = new UnRegisterVerifyCodePresenter();
        unRegisterVerifyCodePresenter.setUnregisterVerifyCodeView(this);
        unregisterVerifyPresenter = new UnregisterVerifyPresenter();
        unregisterVerifyPresenter.setUnregisterVerifyView(this);
    }

    /**
     * A manual tap submits only while the button is selected, that is, when a full code has been
     * entered since the last input or onResume.
     */
    @OnClick(R.id.login_btn)
    public void login_btn() {
        if (login_btn.isSelected()) {
            login();
        }
    }


    /**
     * For "logout" only the code is sent, to the unregister presenter; any other flag, or none,
     * builds a code-login request with the number, code, app version, SDK string and device model.
     */
    public void login() {
        if ("logout".equals(getIntent().getStringExtra("flag"))) {
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setCode(pc_1.getPhoneCode());
            unregisterVerifyPresenter.unregister_verify(logoutRequest);
        } else {
            CodeLoginRequest codeLoginRequest = new CodeLoginRequest();
            // Removes spaces from the displayed number and drops its first three characters, so
            // "abc 12 34" becomes "1234"; fewer than three remaining characters make substring
            // throw.
            codeLoginRequest.setCellphone(phone_num.getText().toString().trim().replace(" ", "").substring(3));
            codeLoginRequest.setCode(pc_1.getPhoneCode());
            codeLoginRequest.setAppVersion(PackageUtils.getAppVersionName(this) + "");
            codeLoginRequest.setOsVersion(Build.VERSION.SDK);
            codeLoginRequest.setPhoneModel(Build.MODEL);
            codeLoginPresenter.get_phone_code(codeLoginRequest);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no tick reaches the views once they are unbound.
        timerDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the code and deselects the button, so returning from another screen
        // means entering the code again.
        pc_1.clear();
        login_btn.setSelected(false);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.user_agreement)
    public void user_agreement() {
        startActivity(UserAgreementActivity.class, new Intent());
    }

    @OnClick(R.id.privacy_policy)
    public void privacy_policy() {
        startActivity(PrivacyPolicyActivity.class, new Intent());
    }

    @OnClick(R.id.back)
    public void back() {
        // "logout" just leaves, "forget" clears stored preferences first, and any other flag opens
        // the phone-login screen before leaving.
        if ("logout".equals(getIntent().getStringExtra("flag"))) {
            finished();
        } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
            SpManager.getInstence().clear();
            finished();
        } else {
            startActivity(PhoneLoginActivity.class, new Intent());
            finished();
        }
    }

    @OnClick(R.id.pwd_login)
    public void pwd_login() {
        startActivity(PwdLoginActivity.class, new Intent());
    }

    @OnClick(R.id.start_timer_layout)
    public void start_timer_layout() {
        if ("logout".equals(getIntent().getStringExtra("flag"))) {
            unRegisterVerifyCodePresenter.get_unRegister_verify_code();
        } else {
            // Requests a new code for the same trimmed number that login() sends; "logout" asks
            // the unregister presenter instead.
            getPhoneCodePresenter.get_phone_code(phone_num.getText().toString().trim().replace(" ", "").substring(3));
        }
    }


    @Override
    public void CodeLoginSuccess(LoginResponse loginResponse) {
        // Session and stored login info are saved before any navigation, whatever the flag.
        SessionManager.getInstance().setUserInfo(loginResponse.getData());
        SpManager.getInstence().setLoginInfo(loginResponse);
        if ("login".equals(getIntent().getStringExtra("flag"))) {
            // A getHasSetInfo() of 0 opens the personal-information screen; otherwise Main starts
            // with flags that, in Android, put it in a new, cleared task.
            if (loginResponse.getData().getHasSetInfo() == 0) {
                startActivity(PersonalInformationActivity.class, new Intent());
            } else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(MainActivity.class, intent);
            }
        } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
            startActivity(ModifyPwdActivity.class, new Intent());
        }
        // Runs for every flag, so a flag other than "login" or "forget" only saves the login and
        // closes the screen.
        finish();
    }

    @Override
    public void CodeLoginFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetPhoneNumSuccess(BaseResponse baseResponse) {
        // Resets the running interval's counter rather than subscribing again, so the next tick
        // shows 59.
        currentMillers = 60;
        timer_layout.setVisibility(View.VISIBLE);
        start_timer_layout.setVisibility(View.GONE);
    }

    @Override
    public void GetPhoneNumFailed(String message) {
        ToastUtils.showToast(message);
        // A failed send shows the resend link again so the user can retry.
        timer_layout.setVisibility(View.GONE);
        start_timer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void UnregisterVerifyCellphoneSuccess(BaseResponse baseResponse) {
        // The same reset as GetPhoneNumSuccess, for the logout code.
        currentMillers = 60;
        timer_layout.setVisibility(View.VISIBLE);
        start_timer_layout.setVisibility(View.GONE);
    }

    @Override
    public void UnregisterVerifyCellphoneFailed(String message) {
        ToastUtils.showToast(message);
        timer_layout.setVisibility(View.GONE);
        start_timer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void UnregisterVerifySuccess(BaseResponse baseResponse) {
        // Opens the logout screen; this screen is not finished here.
        startActivity(LogoutActivity.class, new Intent());
    }

    @Override
    public void UnregisterVerifyFailed(String message) {
        ToastUtils.showToast(message);
    }
}
