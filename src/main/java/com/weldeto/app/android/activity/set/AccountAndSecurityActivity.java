/*
 * Runs the account and security screen: a masked phone number, a set-or-change password entry, a
 * switch that binds or unbinds WeChat login, and sign-out. Profile data comes from
 * GetPersonalBasicInfoPresenter in initView and again on each onResume, and it gates the phone and
 * first-password actions until it arrives. Binding sends a WeChat authorization request; the reply
 * arrives as a WeiXin event on EventBus, and its code is passed to WechatBindPresenter. Bind and
 * unbind results rewrite the openId stored through SpManager. An empty openId means unbound, and
 * it decides both the switch's starting state and what a toggle does.
 */
package com.weldeto.app.android.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.WechatBindPresenter;
import com.weldeto.app.android.rxjava.request.WechatBindRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.WechatBindView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WeiXin;
import com.weldeto.app.android.wxapi.WeiXinInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountAndSecurityActivity extends BaseActivity implements GetPersonalBasicInfoView, WechatBindView {


    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.set_pwd_tv)
    TextView set_pwd_tv;

    /**
     * Last profile response; it stays null until a fetch succeeds, and replace_phone and the
     * set-password branch return early while it is null.
     */
    GetPersonalBasicInfoResponse getPersonalBasicInfoResponse;
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    WechatBindPresenter wechatBindPresenter;

    /**
     * WeChat SDK handle, created and registered with the app id in initView before the switch
     * listener is attached.
     */
    private IWXAPI wxAPI;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.tv)
    TextView tv;
    WeiXinInfo weiXinInfo;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_account_and_security;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        // Creates both presenters and attaches this activity as their view, since initView and
        // onResume call them.
        initPresenter();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy: the WeChat result arrives while WeChat
        // still covers this screen.
        EventBus.getDefault().register(this);
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);

        wxAPI.registerApp(Constant.WECHAT_APPID);

        // The switch is set before its listener is attached below, so this initial setChecked
        // starts no bind or unbind; the label reads 微信 (WeChat) when bound and 手机号 (phone number)
        // otherwise.
        if (!"".equals(SpManager.getInstence().getUserInfo().getOpenId())) {
            switch1.setChecked(true);
            tv.setText("微信");
        } else {
            switch1.setChecked(false);
            tv.setText("手机号");
        }

        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Turning the switch on sends an auth request only when no openId is stored; the
                // request state is the current time in milliseconds. Turning it off prompts only
                // when an openId exists.
                if (isCheck) {
                    if ("".equals(SpManager.getInstence().getUserInfo().getOpenId())) {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = String.valueOf(System.currentTimeMillis());
                        wxAPI.sendReq(req);
                    }
                } else {
                    if (!"".equals(SpManager.getInstence().getUserInfo().getOpenId())) {

                        // In this dialog the positive callback keeps the binding by setting the
                        // switch back on, and the negative callback performs the unbind; the
                        // stored openId is cleared only once WechatunBindSuccess arrives.
                        DialogUI.getInstance().unBindDialog(AccountAndSecurityActivity.this, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {

                                // Re-checking fires the listener again with isCheck true, but
                                // because openId is still non-empty no new auth request is sent.
                                switch1.setChecked(true);

                                dialog.cancel();

                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {

                                wechatBindPresenter.chat_unbind();

                                dialog.cancel();

                            }
                        }).show();
                    }
                }
            }
        });

        getPersonalBasicInfoPresenter.get_personal_basic_info();

    }

    public void initPresenter() {


        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);


        wechatBindPresenter = new WechatBindPresenter();
        wechatBindPresenter.setWechatBindView(this);

    }


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {

        finished();

    }


    @OnClick(R.id.abort)
    public void abort() {

        // Sign-out runs in the negative callback: it clears local storage, starts the IM logout
        // without waiting for its result, uninitializes TUIKit, then opens phone login.
        DialogUI.getInstance().AbortDialog(this, new DialogUI.DialogListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {



            }

            @Override
            public void onNagtiveListener(Dialog dialog) {

                dialog.dismiss();

                SpManager.getInstence().clear();

                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {


                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                TUIKit.unInit();
                Intent intent = new Intent();
                // NEW_TASK together with CLEAR_TASK removes the existing activities of the task,
                // so Back cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(PhoneLoginActivity.class, intent);

                finished();

            }
        }).show();
    }



    /**
     * With no threadMode given, EventBus delivers on the posting thread. Only type 1 changes
     * state; types 2 and 3 only log or do nothing, and codes not listed for a type are ignored.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        Log.i("ansen", "收到eventbus请求 type:" + weiXin.getType());

        if (weiXin.getType() == 1) {

            switch (weiXin.getErrCode()) {

                case -2:

                    // After -2 or -4 the switch goes off; openId is still empty, so the listener
                    // neither prompts nor sends anything.
                    switch1.setChecked(false);

                    break;
                case -4:

                    switch1.setChecked(false);

                    break;
                case 0:
                    // The authorization code goes to the server through chat_bind; the switch
                    // stays on unless WechatBindFailed turns it off.
                    WechatBindRequest wechatBindRequest = new WechatBindRequest();
                    wechatBindRequest.setCode(weiXin.getCode());
                    wechatBindPresenter.chat_bind(wechatBindRequest);

                    break;
            }
            return;
        }


        if (weiXin.getType() == 2) {

            switch (weiXin.getErrCode()) {

                case -2:
                    Log.i("ansen", "微信分享取消.....");
                    break;
                case -4:
                    Log.i("ansen", "微信分享被拒绝.....");
                    break;
                case 0:
                    Log.i("ansen", "微信分享成功.....");
                    break;
            }
            return;
        }


        if (weiXin.getType() == 3) {

            switch (weiXin.getErrCode()) {

                case -1:
                    break;
                case -2:

                    break;
                case -4:

                    break;
                case -3:

                    break;
                case 0:

                    Log.i("ansen", "微信支付成功.....");

                    break;
            }
            return;
        }


    }


    @OnClick(R.id.modify_pwd_btn)
    public void modify_pwd_btn() {

        // The selected state comes from isIsSetPassword in GetPersonalBasicInfoSuccess. When it is
        // set, the existing password is changed; otherwise the SMS screen opens with flag set and
        // the current phone.
        if (set_pwd_tv.isSelected()) {
            startActivity(ModifyPwdActivity.class, new Intent());
        } else {
            Intent intent = new Intent();
            intent.putExtra("flag", "set");
            if (getPersonalBasicInfoResponse == null) {
                return;
            }
            intent.putExtra("phone", getPersonalBasicInfoResponse.getData().getCellphone() + "");
            startActivity(BindNewPhoneActivity.class, intent);
        }

    }


    @OnClick(R.id.replace_phone)
    public void replace_phone() {

        if (getPersonalBasicInfoResponse == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("phone", getPersonalBasicInfoResponse.getData().getCellphone());

        startActivity(ReplacePhoneActivity.class, intent);

    }



    @OnClick(R.id.logout_tv)
    public void logout_tv() {

        startActivity(LogoutContentActivity.class, new Intent());

    }


    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume, so a number or password changed on another screen shows on
        // return.
        getPersonalBasicInfoPresenter.get_personal_basic_info();

    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {

        this.getPersonalBasicInfoResponse = getPersonalBasicInfoResponse;

        // Keeps the first three digits and everything from index 7 on, so 13812345678 becomes
        // 138****5678; the number needs at least seven characters or substring throws.
        String phone =
                getPersonalBasicInfoResponse.getData().getCellphone().substring(0, 3) + "****" +
                        getPersonalBasicInfoResponse.getData().getCellphone().substring(7);

        phone_num.setText(phone);

        // The selected flag stored here is what modify_pwd_btn reads to choose its path.
        if (getPersonalBasicInfoResponse.getData().isIsSetPassword()) {

            set_pwd_tv.setText("修改密码");
            set_pwd_tv.setSelected(true);

        } else {

            set_pwd_tv.setText("设置密码");
            set_pwd_tv.setSelected(false);


        }

    }

    @Override
    public void GetPersonalBasicInfoFailed(String message) {

        ToastUtils.showToast(message);

    }

    @Override
    public void WechatBindSuccess(WechatBindResponse wechatBindResponse) {

        // Saves the stored user data back with the openId returned by the server, so later
        // getOpenId reads and toggles treat the account as bound.
        LoginResponse loginResponse=new LoginResponse();

        LoginResponse.DataBean dataBean=SpManager.getInstence().getUserInfo();

        dataBean.setOpenId(wechatBindResponse.getData());


        loginResponse.setData(dataBean);

        SpManager.getInstence().setLoginInfo(loginResponse);

        Log.e("test", "WechatBindSuccess: "+SpManager.getInstence().getUserInfo().getOpenId());



        ToastUtils.showToast("绑定成功");


    }

    @Override
    public void WechatBindFailed(String message) {

        ToastUtils.showToast(message);

        // Resets the switch; with openId still empty the listener does nothing further.
        switch1.setChecked(false);

    }

    @Override
    public void WechatunBindSuccess(BaseResponse baseResponse) {

        LoginResponse loginResponse=new LoginResponse();

        LoginResponse.DataBean dataBean=SpManager.getInstence().getUserInfo();

        // An empty openId is what the rest of this screen treats as unbound.
        dataBean.setOpenId("");


        loginResponse.setData(dataBean);

        SpManager.getInstence().setLoginInfo(loginResponse);


        ToastUtils.showToast("已解除绑定");


        Log.e("test", "WechatBindSuccess: "+SpManager.getInstence().getUserInfo().getOpenId());

    }

    @Override
    public void WechatunBindFailed(String message) {

        ToastUtils.showToast(message);

        // Restores the switch to on; the listener then sees a non-empty openId and does nothing.
        switch1.setChecked(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);

    }
}
