/*
 * Lets the user withdraw their available balance to a linked WeChat or Zhifubao account. initView
 * builds one presenter per server call, each with this activity as its view, then requests the
 * withdrawal limits and the personal info. The success callbacks cache each response in a field,
 * and show_wechat or show_zhifubao switch the visible account row, which also sets btn_flag. The
 * amount box and btn_flag together drive the selected state of withdraw_btn, which serves as its
 * enabled flag. A tap checks the amount against the limits and opens a code dialog that submits
 * the request in hundredths; on success the limits are fetched again.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetUserInfoWechatPresenter;
import com.weldeto.app.android.rxjava.presenter.GetUserInfoZhifubaoPresenter;
import com.weldeto.app.android.rxjava.presenter.WechatBindPresenter;
import com.weldeto.app.android.rxjava.presenter.WithdrawCodePresenter;
import com.weldeto.app.android.rxjava.presenter.WithdrawInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.WithdrawWechatPresenter;
import com.weldeto.app.android.rxjava.presenter.WithdrawZhifubaoPresenter;
import com.weldeto.app.android.rxjava.request.WechatBindRequest;
import com.weldeto.app.android.rxjava.request.WithdrawWechatRequest;
import com.weldeto.app.android.rxjava.request.WithdrawZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoWechatResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;
import com.weldeto.app.android.rxjava.response.WithdrawInfoResponse;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetUserInfoWechatView;
import com.weldeto.app.android.rxjava.view.GetUserInfoZhifubaoView;
import com.weldeto.app.android.rxjava.view.WechatBindView;
import com.weldeto.app.android.rxjava.view.WithdrawCodeView;
import com.weldeto.app.android.rxjava.view.WithdrawInfoView;
import com.weldeto.app.android.rxjava.view.WithdrawWechatView;
import com.weldeto.app.android.rxjava.view.WithdrawZhifubaoView;
import com.weldeto.app.android.utils.CashierInputFilter;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.PopWindowUI;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WeiXin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawActivity extends BaseActivity implements GetUserInfoZhifubaoView, GetUserInfoWechatView, WithdrawInfoView, WithdrawZhifubaoView, WithdrawWechatView, GetPersonalBasicInfoView, WithdrawCodeView, WechatBindView {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.withdraw_btn)
    TextView withdraw_btn;
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    @BindView(R.id.ali_icon)
    ImageView ali_icon;
    @BindView(R.id.wechat_icon)
    ImageView wechat_icon;
    @BindView(R.id.pay_name)
    TextView pay_name;
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;
    @BindView(R.id.money)
    EditText money;//输入提现金额
    @BindView(R.id.can_money)
    TextView can_money;
    @BindView(R.id.max_money)
    TextView max_money;
    @BindView(R.id.pay_tv)
    TextView pay_tv;
    //获取支付宝账号
    GetUserInfoZhifubaoPresenter getUserInfoZhifubaoPresenter;
    //获取微信账号
    GetUserInfoWechatPresenter getUserInfoWechatPresenter;

    //获取提现信息
    WithdrawInfoPresenter withdrawInfoPresenter;
    //支付宝提现
    WithdrawZhifubaoPresenter withdrawZhifubaoPresenter;
    //微信提现
    WithdrawWechatPresenter withdrawWechatPresenter;
    //个人信息
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    //获取验证码
    WithdrawCodePresenter withdrawCodePresenter;

    //微信绑定
    WechatBindPresenter wechatBindPresenter;
    //微信接口
    private IWXAPI wxAPI;
    //微信账号信息
    GetUserInfoWechatResponse getUserInfoWechatResponse;
    //支付宝账号信息
    GetUserInfoZhifubaoResponse getUserInfoZhifubaoResponse;
    //提现信息
    WithdrawInfoResponse withdrawInfoResponse;
    //个人信息
    GetPersonalBasicInfoResponse getPersonalBasicInfoResponse;
    /**
     * True once an account row is shown by show_wechat or show_zhifubao, and false after
     * clear_icon; the amount watcher selects withdraw_btn only while it is true.
     */
    Boolean btn_flag = false;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so WeiXin events reach onEventMainThread
        // only between those two points.
        EventBus.getDefault().register(this);
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        wxAPI.registerApp(Constant.WECHAT_APPID);
        // The presenters must exist before the two requests below, because those requests are
        // called on fields that initPresenter assigns.
        initPresenter();
        // Both requests complete asynchronously in WithdrawInfoSuccess and
        // GetPersonalBasicInfoSuccess; until then withdrawInfoResponse and
        // getPersonalBasicInfoResponse stay null.
        withdrawInfoPresenter.withdraw_info();
        getPersonalBasicInfoPresenter.get_personal_basic_info();

        //监听输入框
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selects the button only for a non-empty, positive amount while an account is
                // shown: "0" or "0.00" leaves it unselected, and "0.5" selects it when btn_flag is
                // true. Because of short-circuiting, the parse runs only when there is text and
                // btn_flag holds.
                if (s.length() > 0 && btn_flag && Double.parseDouble(money.getText().toString()) > 0) {
                    withdraw_btn.setSelected(true);
                } else {
                    withdraw_btn.setSelected(false);
                }
            }
        });
        //设置输入提现金额的格式
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces any filters the EditText already had, so CashierInputFilter is the
        // only filter applied to typed text.
        money.setFilters(filters);
    }

    //微信回调事件监听
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        Log.i("wxcallback", "收到eventbus请求 type:" + event.getType());
        // Type 1 carries the result of the SendAuth request sent from withdraw_layout. errCode 0
        // means the user approved, and the returned code is sent to the server to bind WeChat; -2
        // and every other code do nothing.
        if (event.getType() == 1) {//授权
            switch (event.getErrCode()) {
                case 0:
                    WechatBindRequest wechatBindRequest = new WechatBindRequest();
                    wechatBindRequest.setCode(event.getCode());
                    wechatBindPresenter.chat_bind(wechatBindRequest);
                    break;
                case -2:
                    //微信授权取消

                    break;
            }
        } else if (event.getType() == 2) {//分享
            switch (event.getErrCode()) {
                case 0:
                    Log.i("wxcallback", "微信分享成功.....");
                    break;
                case -2:
                    Log.i("wxcallback", "微信分享取消.....");
                    break;
                case -4:
                    Log.i("wxcallback", "微信分享被拒绝.....");
                    break;
            }


        } else if (event.getType() == 3) {//支付
            switch (event.getErrCode()) {
                case 0:
                    Log.i("wxcallback", "微信支付成功.....");
                    break;
            }
        }
    }

    /**
     * Each presenter is given this activity as its view, so every success and failure callback
     * below comes back to this object.
     */
    public void initPresenter() {
        getUserInfoZhifubaoPresenter = new GetUserInfoZhifubaoPresenter();
        getUserInfoZhifubaoPresenter.setGetUserInfoZhifubaoView(this);
        getUserInfoWechatPresenter = new GetUserInfoWechatPresenter();
        getUserInfoWechatPresenter.setGetUserInfoWechatView(this);
        withdrawInfoPresenter = new WithdrawInfoPresenter();
        withdrawInfoPresenter.setWithdrawInfoView(this);
        withdrawZhifubaoPresenter = new WithdrawZhifubaoPresenter();
        withdrawZhifubaoPresenter.setWithdrawZhifubaoView(this);
        withdrawWechatPresenter = new WithdrawWechatPresenter();
        withdrawWechatPresenter.setWithdrawWechatView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        withdrawCodePresenter = new WithdrawCodePresenter();
        withdrawCodePresenter.setWithdrawCodeView(this);
        wechatBindPresenter = new WechatBindPresenter();
        wechatBindPresenter.setWechatBindView(this);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.withdraw_history_btn)
    public void withdraw_history_btn() {
        startActivity(WithdrawHistoryActivity.class, new Intent());
    }

    @OnClick(R.id.withdraw_btn)
    public void withdraw_btn() {
        //判断是否可以点击提现
        if (withdraw_btn.isSelected()) {
            //判断输入的提现金额是否超过最大提现金额
            if (withdrawInfoResponse.getData().getQuota() > withdrawInfoResponse.getData().getCash()) {//额度大于可提现金额时以可提现金额为上限
                if (Double.parseDouble(money.getText().toString()) > withdrawInfoResponse.getData().getCash()) {
                    // Clearing the text also fires the watcher, which deselects the button; the
                    // explicit setSelected below leaves the same state.
                    money.setText("");
                    withdraw_btn.setSelected(false);
                    ToastUtils.showToast("你的提现额度超过全部可提现额度，请重新输入");
                    return;
                }
            } else {//否则以今日额度为上限
                if (Double.parseDouble(money.getText().toString()) > withdrawInfoResponse.getData().getQuota()) {
                    money.setText("");
                    withdraw_btn.setSelected(false);
                    ToastUtils.showToast("你的提现额度超过今日可提现额度，请重新输入");
                    return;
                }
            }

            //开始提现
            if (wechat_icon.getVisibility() == View.VISIBLE) {//微信
                // Without the cached account info or the phone number the dialog cannot be filled,
                // so the tap is ignored silently until those responses arrive.
                if (getUserInfoWechatResponse == null || getPersonalBasicInfoResponse == null) return;
                // The dialog receives the entered amount text, the WeChat nickname, the user's
                // cellphone and type 2; the Zhifubao branch passes the account name and type 1
                // instead.
                DialogUI.getInstance().WithdrawDialog(this, new DialogUI.WithdrawListener() {//提现对话框信息
                    @Override
                    public void onGetCodeListener(Dialog dialog) {
                        // The dialog travels through the presenter and is handed back in
                        // WithdrawCodeSuccess or WithdrawCodeFailed.
                        withdrawCodePresenter.withdraw_code(dialog);
                    }

                    @Override
                    public void onWithdrawListener(int type, String code, String money) {
                        // Inside this listener, money is the String parameter from the dialog, not
                        // the EditText field it shadows.
                        WithdrawWechatRequest withdrawWechatRequest = new WithdrawWechatRequest();
                        withdrawWechatRequest.setCode(code);
                        // The amount is sent in hundredths of the entered value, rounded, so
                        // "12.34" becomes 1234 and "0.29" (28.999999999999996 as a double) 29.
                        withdrawWechatRequest.setMoney(String.valueOf(Math.round(Double.parseDouble(money) * 100)));
                        withdrawWechatPresenter.withdraw_wechat(withdrawWechatRequest);
                    }
                }, money.getText().toString(), getUserInfoWechatResponse.getData().getNickName(), getPersonalBasicInfoResponse.getData().getCellphone(), 2).show();
            } else {//支付宝
                // The same guard as the WeChat branch, applied to the cached Zhifubao account
                // info.
                if (getUserInfoZhifubaoResponse == null || getPersonalBasicInfoResponse == null) return;
                DialogUI.getInstance().WithdrawDialog(this, new DialogUI.WithdrawListener() {//提现对话框信息
                    @Override
                    public void onGetCodeListener(Dialog dialog) {
                        withdrawCodePresenter.withdraw_code(dialog);
                    }

                    @Override
                    public void onWithdrawListener(int type, String code, String money) {
                        WithdrawZhifubaoRequest withdrawZhifubaoRequest = new WithdrawZhifubaoRequest();
                        withdrawZhifubaoRequest.setCode(code);
                        // Same conversion as the WeChat branch: the entered value times 100,
                        // rounded, so "0.29" is sent as 29.
                        withdrawZhifubaoRequest.setMoney(String.valueOf(Math.round(Double.parseDouble(money) * 100)));
                        // Sent through the Zhifubao presenter, so the outcome returns in
                        // WithdrawZhifubaoSuccess or WithdrawZhifubaoFailed.
                        withdrawZhifubaoPresenter.withdraw_wechat(withdrawZhifubaoRequest);
                    }
                }, money.getText().toString(), getUserInfoZhifubaoResponse.getData().getName(), getPersonalBasicInfoResponse.getData().getCellphone(), 1).show();
            }
        }
    }

    @OnClick(R.id.all_btn)
    public void all_btn() {
        //填入最大可提现金额
        if (withdrawInfoResponse == null) return;
        // Fills in the smaller of the two limits: quota 500 and cash 120.5 give cash, and quota
        // 100 and cash 300 give quota. Setting the text fires the watcher, so the button state
        // follows the new amount.
        if (withdrawInfoResponse.getData().getQuota() > withdrawInfoResponse.getData().getCash()) {
            money.setText("" + withdrawInfoResponse.getData().getCash());

        } else {
            money.setText("" + withdrawInfoResponse.getData().getQuota());

        }
    }

    @OnClick(R.id.withdraw_layout)
    public void withdraw_layout() {
        // The popup's two callbacks are reused under camera and album names: the first starts
        // WeChat authorization and the second opens the Zhifubao binding screen.
        PopWindowUI.getInstance().pop_select_withdraw(this, new PopWindowUI.PopCameraListener() {
            @Override
            public void onCameraListener() {//微信
                // Asks WeChat for authorization with scope snsapi_userinfo, using the current time
                // in milliseconds as the state. The answer does not come back here; it arrives as
                // a WeiXin event of type 1 in onEventMainThread.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = String.valueOf(System.currentTimeMillis());
                wxAPI.sendReq(req);
            }

            @Override
            public void onAlbumListener() {//支付宝
                Intent intent = new Intent(WithdrawActivity.this, BindZhifubaoActivity.class);
                // Request code 3 is matched in onActivityResult, which refetches the Zhifubao
                // account only when the result code is also 3.
                startActivityForResult(intent, 3);
            }
        }, parent);
    }

    @Override
    public void GetUserInfoZhifubaoSuccess(GetUserInfoZhifubaoResponse getUserInfoZhifubaoResponse) {
        // The cached response supplies the account name for the withdrawal dialog, and
        // show_zhifubao makes Zhifubao the active channel.
        this.getUserInfoZhifubaoResponse = getUserInfoZhifubaoResponse;
        show_zhifubao(getUserInfoZhifubaoResponse.getData().getName());
    }

    @Override
    public void GetUserInfoZhifubaoFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void GetUserInfoWechatSuccess(GetUserInfoWechatResponse getUserInfoWechatResponse) {
        // Cached for the dialog's nickname; show_wechat then makes WeChat the active channel.
        this.getUserInfoWechatResponse = getUserInfoWechatResponse;
        show_wechat(getUserInfoWechatResponse.getData().getNickName());
    }

    @Override
    public void GetUserInfoWechatFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void WithdrawInfoSuccess(WithdrawInfoResponse withdrawInfoResponse) {
        this.withdrawInfoResponse = withdrawInfoResponse;
        //显示可提现金额
        can_money.setText("" + withdrawInfoResponse.getData().getCash());
        max_money.setText("" + withdrawInfoResponse.getData().getQuota());

        // A non-empty nickname in lastInfo shows the WeChat row at once under that name, then
        // fetches the full WeChat info, whose success callback overwrites the display.
        if (withdrawInfoResponse.getData().getLastInfo().getNickName() != null && !"".equals(withdrawInfoResponse.getData().getLastInfo().getNickName())) {
            show_wechat(withdrawInfoResponse.getData().getLastInfo().getNickName());
            getUserInfoWechatPresenter.get_wechat();
        }
        // Checked after WeChat, so when both are set Zhifubao is shown first, labelled with the
        // cellphone. The two fetches then finish in any order, and whichever success callback runs
        // last decides the active channel.
        if (!"".equals(withdrawInfoResponse.getData().getLastInfo().getCellphone()) && withdrawInfoResponse.getData().getLastInfo().getCellphone() != null) {
            show_zhifubao(withdrawInfoResponse.getData().getLastInfo().getCellphone());
            getUserInfoZhifubaoPresenter.get_zhifubao();
        }
    }

    @Override
    public void WithdrawInfoFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void WithdrawZhifubaoSuccess(BaseResponse baseResponse) {//提现成功
        ToastUtils.showToast("提现成功");
        // Clearing the amount deselects the button through the watcher, and refetching the limits
        // updates the shown cash and quota after the withdrawal.
        money.setText("");
        withdrawInfoPresenter.withdraw_info();
    }

    @Override
    public void WithdrawZhifubaoFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void WithdrawWechatSuccess(BaseResponse baseResponse) {//提现成功
        ToastUtils.showToast("提现成功");
        money.setText("");
        withdrawInfoPresenter.withdraw_info();
    }

    @Override
    public void WithdrawWechatFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // Cached only for its cellphone, which both withdraw branches require before they open the
        // dialog.
        this.getPersonalBasicInfoResponse = getPersonalBasicInfoResponse;
    }

    @Override
    public void GetPersonalBasicInfoFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void WithdrawCodeSuccess(BaseResponse baseResponse, Dialog dialog) {

    }

    @Override
    public void WithdrawCodeFailed(String error_msg, Dialog dialog) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void WechatBindSuccess(WechatBindResponse wechatBindResponse) {
        // Refetching the WeChat info ends in GetUserInfoWechatSuccess, which shows the newly bound
        // account.
        getUserInfoWechatPresenter.get_wechat();
        LoginResponse loginResponse = new LoginResponse();
        // The stored user record receives the openId from the response, then is wrapped in a new
        // LoginResponse and saved back, so the saved login data carries the binding.
        LoginResponse.DataBean dataBean = SpManager.getInstence().getUserInfo();
        dataBean.setOpenId(wechatBindResponse.getData());
        loginResponse.setData(dataBean);
        SpManager.getInstence().setLoginInfo(loginResponse);
    }

    @Override
    public void WechatBindFailed(String error_msg) {
        ToastUtils.showToast(error_msg);
    }

    @Override
    public void WechatunBindSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void WechatunBindFailed(String error_msg) {

    }

    public void show_zhifubao(String nickname) {
        linear_layout.setVisibility(View.VISIBLE);
        ali_icon.setVisibility(View.VISIBLE);
        wechat_icon.setVisibility(View.GONE);
        pay_name.setText(nickname);
        withdraw_tv.setVisibility(View.GONE);
        btn_flag = true;
        // Unlike the amount watcher, this checks only that text exists, not that it parses to a
        // positive value.
        if (money.getText().length() > 0) {
            withdraw_btn.setSelected(true);
        } else {
            withdraw_btn.setSelected(false);
        }
        pay_tv.setText("支付宝");
    }

    /**
     * Reverses show_*: hides the account row, shows withdraw_tv again and deselects the button, so
     * typing alone cannot select it until an account is shown.
     */
    public void clear_icon() {
        linear_layout.setVisibility(View.GONE);
        withdraw_tv.setVisibility(View.VISIBLE);
        btn_flag = false;
        withdraw_btn.setSelected(false);
    }

    public void show_wechat(String nickname) {
        linear_layout.setVisibility(View.VISIBLE);
        ali_icon.setVisibility(View.GONE);
        wechat_icon.setVisibility(View.VISIBLE);
        pay_name.setText(nickname);
        withdraw_tv.setVisibility(View.GONE);
        btn_flag = true;
        if (money.getText().length() > 0) {
            withdraw_btn.setSelected(true);
        } else {
            withdraw_btn.setSelected(false);
        }
        pay_tv.setText("微信");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 3; any other result from BindZhifubaoActivity leaves the current
        // account display unchanged.
        if (requestCode == 3 && resultCode == 3) {
            getUserInfoZhifubaoPresenter.get_zhifubao();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView and runs after super.onDestroy.
        EventBus.getDefault().unregister(this);
    }
}
