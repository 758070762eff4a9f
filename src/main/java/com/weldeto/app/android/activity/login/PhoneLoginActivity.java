/*
 * Handles phone-number login. It formats the typed number into groups and enables the login button
 * only for a complete, valid number. Once the agreement box is ticked, it asks
 * GetPhoneCodePresenter for a code and then opens VerificationCodeActivity. It also offers WeChat
 * login: the button sends an auth request through the WeChat open SDK, a WeiXin event on EventBus
 * brings back the code, and WechatLoginPresenter exchanges it. WechatLoginSuccess then routes to
 * phone binding, profile setup or the main screen. initView must run first, since it creates the
 * presenters, registers with EventBus and the SDK, and installs the text watcher; onDestroy
 * unregisters.
 */
package com.weldeto.app.android.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetPhoneCodePresenter;
import com.weldeto.app.android.rxjava.presenter.WechatLoginPresenter;
import com.weldeto.app.android.rxjava.request.WechatLoginRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.view.GetPhoneNumView;
import com.weldeto.app.android.rxjava.view.GetVersonView;
import com.weldeto.app.android.rxjava.view.WechatLoginView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.PackageUtils;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WeiXin;
import com.weldeto.app.android.wxapi.WeiXinInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhoneLoginActivity extends BaseActivity implements GetPhoneNumView, WechatLoginView, GetVersonView {
    @BindView(R.id.edit_num)
    EditText edit_num;
    @BindView(R.id.login_btn)
    RelativeLayout login_btn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.clear_btn)
    ImageView clear_btn;
    @BindView(R.id.select_btn)
    RadioButton select_btn;

    /**
     * Both presenters report back through the GetPhoneNumView and WechatLoginView callbacks
     * implemented further down.
     */
    GetPhoneCodePresenter getPhoneCodePresenter;
    WechatLoginPresenter wechatLoginPresenter;

    /**
     * wxAPI is created in initView and stays null until then, so wechat_btn depends on initView
     * having run.
     */
    private IWXAPI wxAPI;
    WeiXinInfo weiXinInfo;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Presenters are built before any listener can call them. WeiXin events only arrive while
        // this activity is registered, and the registration is paired with unregister in
        // onDestroy.
        initPresenter();
        EventBus.getDefault().register(this);
        //首先需要获得WXApi对象，这里叫wxAPI，当然也可以是api

        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);

        //然后是将APPId注册到微信中，需要填写自己的Appid
        wxAPI.registerApp(Constant.WECHAT_APPID);
        // 13 characters fit 11 digits plus the two separating spaces that the watcher inserts.
        edit_num.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13)});

        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text, for example after clear_btn, needs no formatting.
                if (charSequence == null || charSequence.length() == 0) {
                    return;
                }
                // Rebuilds the text as digit groups of 3, 4 and 4. Characters at indices 3 and 8
                // (the separator slots) are kept as typed, and stray spaces elsewhere are dropped.
                // When the builder reaches length 4 or 9 with a non-space last character, a space
                // is inserted before that character. Example: typing 1381 yields 138 1.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i == 3 || i == 8 || charSequence.charAt(i) != ' ') {
                        stringBuilder.append(charSequence.charAt(i));
                        if ((stringBuilder.length() == 4 ||
                                stringBuilder.length() == 9) &&
                                stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                            stringBuilder.insert(stringBuilder.length() - 1, ' ');

                        }
                    }
                }
                // setText below fires this watcher again. The second pass produces the same
                // string, so this equality check is what ends the recursion.
                if (!stringBuilder.toString().equals(charSequence.toString())) {
                    // The cursor normally goes just after the changed character. If that spot
                    // holds an inserted space, it moves one further when adding and one back when
                    // deleting; otherwise a one-character deletion steps back one. Example: typing
                    // 1 at start 3 in 138 gives 138 1, and index goes 4 then 5, the end of the
                    // text.
                    int index = start + 1;
                    if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
                        if (before == 0) {
                            //添加
                            index++;
                        } else {//删除
                            index--;
                        }

                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    edit_num.setText(stringBuilder.toString());
                    // Clamped so the cursor never lands past the rebuilt text.
                    edit_num.setSelection(Math.min(index, stringBuilder.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clear_btn.setVisibility(View.VISIBLE);
                } else {
                    clear_btn.setVisibility(View.GONE);
                }
                // login_btn's selected state is the enabled flag that login_btn() checks. It is
                // set only for a full 13-character entry whose digits, with spaces removed, pass
                // PhoneUtil.checkTelephone.
                if (s.length() == 13 && PhoneUtil.checkTelephone(edit_num.getText().toString().trim().replace(" ", ""))) {
                    login_btn.setSelected(true);
                } else {
                    login_btn.setSelected(false);
                }
            }
        });
        edit_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The underline colour follows focus on the number field.
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    line.setBackgroundColor(getResources().getColor(R.color.line_none));
                }
            }
        });

        // A stored login whose profile info is already set skips this screen. NEW_TASK with
        // CLEAR_TASK leaves MainActivity as the only activity, so back does not return here.
        if (SpManager.getInstence().isLogined() && SpManager.getInstence().getUserInfo().getHasSetInfo() != 0) {
            LoginResponse.DataBean _userInfo = SpManager.getInstence().getUserInfo();
            SessionManager.getInstance().setUserInfo(_userInfo);
            Intent intent = new Intent(this, MainActivity.class);
            //设置Intent的情景
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        Log.i("wx_event", "收到eventbus请求 type:" + weiXin.getType());
        // Only a type 1 event with ERR_OK leads to a server request; every other branch just logs.
        if (weiXin.getType() == 1) {
            //登陆
            int errCode = weiXin.getErrCode();
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                WechatLoginRequest wechatLoginRequest = new WechatLoginRequest();
                wechatLoginRequest.setCode(weiXin.getCode());
                // The auth code is sent together with the app version name, SDK level and device
                // model.
                wechatLoginRequest.setAppVersion("" + PackageUtils.getAppVersionName(this));
                wechatLoginRequest.setOsVersion(Build.VERSION.SDK);
                wechatLoginRequest.setPhoneModel(Build.MODEL);
                Log.e("verson", "onEventMainThread: " + PackageUtils.getAppVersionCode(this) + ":" + Build.VERSION.SDK + ":" + Build.MODEL);

                wechatLoginPresenter.wechat_login(wechatLoginRequest);
            }
        } else if (weiXin.getType() == 2) {
            //分享
            switch (weiXin.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    //分享成功
                    Log.i("wx_event", "微信分享成功.....");

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //分享取消
                    Log.i("wx_event", "微信分享取消.....");

                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //分享被拒绝
                    Log.i("wx_event", "微信分享被拒绝.....");

                    break;
            }
        } else if (weiXin.getType() == 3) {
            //支付回调
            switch (weiXin.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    Log.i("wx_event", "微信支付成功.....");

                    break;
            }
        }
    }

    @OnClick(R.id.wechat_btn)
    public void wechat_btn() {
        // state carries the current time in milliseconds as a per-request value. A successful
        // result is expected back as a type 1 WeiXin event handled by onEventMainThread.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }

    public void initPresenter() {
        getPhoneCodePresenter = new GetPhoneCodePresenter();
        getPhoneCodePresenter.setGetPhoneNumView(this);

        wechatLoginPresenter = new WechatLoginPresenter();
        wechatLoginPresenter.setWechatLoginView(this);
    }

    @OnClick(R.id.select_btn)
    public void select_btn() {
        // The agreement flag lives in the selected state rather than the checked state, because
        // clicking a RadioButton always checks it. A second click therefore unchecks it by hand
        // and clears the flag.
        if (select_btn.isSelected()) {
            select_btn.setChecked(false);
            select_btn.setSelected(false);
        } else {
            select_btn.setSelected(true);
        }
    }

    @OnClick(R.id.login_btn)
    public void login_btn() {
        // Agreement is enforced first. The number is then validated again, even though login_btn
        // is only selected for a valid number.
        if (!select_btn.isSelected()) {
            ToastUtils.showToast("请先勾选同意《用户协议》与《隐私政策》");
            return;
        }
        if (login_btn.isSelected()) {
            if (PhoneUtil.checkTelephone(edit_num.getText().toString().trim().replace(" ", ""))) {
                // The code is requested for the bare digits, without the formatting spaces.
                getPhoneCodePresenter.get_phone_code(edit_num.getText().toString().trim().replace(" ", ""));
            } else {
                ToastUtils.showToast("手机号输入格式不正确");
            }
        }
    }

    @OnClick(R.id.pwd_login)
    public void pwd_login() {
        startActivity(PwdLoginActivity.class, new Intent());
        finish();
    }

    @OnClick(R.id.clear_btn)
    public void clear_btn() {
        edit_num.setText("");
    }

    @OnClick(R.id.user_agreement)
    public void user_agreement() {
        startActivity(UserAgreementActivity.class, new Intent());
    }

    @OnClick(R.id.privacy_policy)
    public void privacy_policy() {
        startActivity(PrivacyPolicyActivity.class, new Intent());
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetPhoneNumSuccess(BaseResponse baseResponse) {
        Intent intent = new Intent();
        // The passed number keeps its formatting spaces and gains a +86 prefix. flag marks this as
        // a login for VerificationCodeActivity.
        intent.putExtra("phone", "+86 " + edit_num.getText().toString());
        intent.putExtra("flag", "login");
        startActivity(VerificationCodeActivity.class, intent);
        finish();
    }

    @Override
    public void GetPhoneNumFailed(String message) {
        com.weldeto.app.android.utils.ToastUtils.showToast(message);
    }

    @Override
    public void GetVersonSuccess(GetVersonResponse baseResponse) {

    }

    @Override
    public void GetVersonFailed(String s) {

    }

    @Override
    public void WechatLoginSuccess(LoginResponse baseResponse) {
        Log.e("http", "WechatLoginSuccess: " + baseResponse.getData().getToken());

        // An empty userId from the server sends only the open_id on to WechatBindPhoneActivity,
        // and nothing is saved.
        if ("".equals(baseResponse.getData().getUserId())) {
            Intent _intent = new Intent();
            _intent.putExtra("open_id", baseResponse.getData().getOpenId());
            startActivity(WechatBindPhoneActivity.class, _intent);
        } else {
            // Login info is stored before navigating, so the skip check in initView finds it on a
            // later launch.
            SpManager.getInstence().setLoginInfo(baseResponse);

            // hasSetInfo 0 opens profile setup and keeps this screen on the stack; any other value
            // opens MainActivity and finishes this one.
            if (baseResponse.getData().getHasSetInfo() == 0) {
                startActivity(PersonalInformationActivity.class, new Intent());
            } else {
                startActivity(MainActivity.class, new Intent());
                finish();
            }
        }
    }

    @Override
    public void WechatLoginFailed(String message) {
        com.weldeto.app.android.utils.ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity no longer receives
        // WeiXin events.
        EventBus.getDefault().unregister(this);
    }
}
