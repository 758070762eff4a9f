/*
 * Lets the user pick a recharge amount from a server-supplied list and pay it by WeChat or Alipay.
 * initView sets things up in order: EventBus registration, the WeChat API, the presenters, a
 * default WeChat selection, and a three-column grid whose adapter reports the chosen amount
 * through get_price. pay_btn builds a PayOrderRequest, and PayOrderSuccess either hands the
 * returned order to the WeChat SDK or runs Alipay on a worker thread. On success both routes set
 * result code 3 and call finished(): WeChat's result arrives as an EventBus WeiXin event, and
 * Alipay's arrives through mHandler.
 */
package com.weldeto.app.android.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CoachCoinSelectedAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.PayResultBean;
import com.weldeto.app.android.rxjava.presenter.GetPayRechargeListPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.response.GetPayRechargeListResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.view.GetPayRechargeView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.wxapi.WeiXin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity implements GetPayRechargeView, PayOrderView {
    @BindView(R.id.pay_list)
    RecyclerView pay_list;
    @BindView(R.id.pay_select_wechat)
    ImageView pay_select_wechat;
    @BindView(R.id.pay_select_ali)
    ImageView pay_select_ali;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.coin_layout)
    LinearLayout coin_layout;
    @BindView(R.id.pay_btn)
    TextView pay_btn;

    /**
     * Starts empty so that the adapter can be built before the request returns;
     * GetPayRechargeSuccess then replaces it with the server's amounts.
     */
    List<Integer> list;
    CoachCoinSelectedAdapter coachCoinSelectedAdapter;
    GetPayRechargeListPresenter getPayRechargeListPresenter;
    PayOrderPresenter payOrderPresenter;
    //微信支付
    private IWXAPI wxAPI;
    /**
     * The amount last reported by the adapter's get_price callback; it stays 0 until a choice is
     * made.
     */
    private int money = 0;
    /**
     * The Handler is created along with the activity on the main thread, so Alipay results posted
     * from the worker thread in PayOrderSuccess are handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj holds the Map that PayTask.payV2 returned in PayOrderSuccess.
            PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // With a non-empty "sharon_id", the id is passed back to the caller in the result
                // Intent; otherwise an empty result Intent is returned and a success toast is
                // shown.
                if (!"".equals(getIntent().getStringExtra("sharon_id")) &&
                        getIntent().getStringExtra("sharon_id") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("sharon_id", getIntent().getStringExtra("sharon_id"));
                    setResult(3, intent);
                    finished();
                } else {
                    setResult(3, new Intent());
                    finished();
                    ToastUtils.showToast("充值成功");
                }
            } else {
                ToastUtils.showToast("充值失败");
            }
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        //EventBus
        EventBus.getDefault().register(this);
        //WeiXin Pay
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        initPresenter();
        // Makes WeChat the default payment method, so pay_btn sends pay type "2" unless Alipay is
        // tapped.
        wechat_pay_btn();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        list = new ArrayList<>();
        pay_list.setLayoutManager(manager);
        coachCoinSelectedAdapter = new CoachCoinSelectedAdapter(list, this, new CoachCoinSelectedAdapter.get_price() {
            @Override
            public void get_price(int price) {
                // The button's selected state acts as the enable flag that pay_btn checks. Without
                // a "price" extra any amount is enough; with one, the amount must reach it, so
                // price "45.5" rejects 40 and accepts 50.
                money = price;
                if ("".equals(getIntent().getStringExtra("price")) || getIntent().getStringExtra("price") == null) {
                    pay_btn.setSelected(true);
                    pay_btn.setText("确认支付");
                } else {
                    if (money < Double.parseDouble(getIntent().getStringExtra("price"))) {
                        pay_btn.setSelected(false);
                        pay_btn.setText("选择充值金额不足");
                    } else {
                        pay_btn.setSelected(true);
                        pay_btn.setText("确认支付");
                    }
                }
            }
        });
        pay_list.setAdapter(coachCoinSelectedAdapter);
        // Requested after the adapter is attached, so GetPayRechargeSuccess has an adapter to
        // fill.
        getPayRechargeListPresenter.get_pay_recharge();
        // When no price is required, the row that would show it is hidden.
        if ("".equals(getIntent().getStringExtra("price")) || getIntent().getStringExtra("price") == null) {
            coin_layout.setVisibility(View.GONE);
        } else {
            count.setText(getIntent().getStringExtra("price"));
        }
    }

    public void initPresenter() {
        getPayRechargeListPresenter = new GetPayRechargeListPresenter();
        getPayRechargeListPresenter.setGetPayRechargeView(this);
        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        Log.i("ansen", "收到eventbus请求 type:" + weiXin.getType());
        // Only type 3 events are acted on; other WeiXin event types are ignored here.
        if (weiXin.getType() == 3) {//微信支付
            if (weiXin.getErrCode() == 0) {
                Log.i("ansen", "微信支付成功.....");
                ToastUtils.showToast("充值成功");
                Intent intent = new Intent();
                // Unlike the Alipay path, the "sharon_id" extra is copied even when it is null or
                // empty.
                intent.putExtra("sharon_id", getIntent().getStringExtra("sharon_id"));
                setResult(3, intent);
                finished();
            } else {
                ToastUtils.showToast("充值失败" + weiXin.getCode());
            }
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.wechat_pay_btn)
    public void wechat_pay_btn() {
        pay_select_ali.setSelected(false);
        pay_select_wechat.setSelected(true);
    }

    @OnClick(R.id.ali_pay_btn)
    public void ali_pay_btn() {
        pay_select_ali.setSelected(true);
        pay_select_wechat.setSelected(false);
    }

    @OnClick(R.id.pay_btn)
    public void pay_btn() {
        // Does nothing until an adapter choice has set the button selected in get_price.
        if (pay_btn.isSelected()) {
            // With "sharon_id", the order is for that object with object type "3"; otherwise the
            // object id and type come from the "object_id" and "object_type" extras. referrerId
            // and vip_id are passed through in both cases and may be null.
            if (!"".equals(getIntent().getStringExtra("sharon_id")) &&
                    getIntent().getStringExtra("sharon_id") != null) {
                PayOrderRequest orderRequest = new PayOrderRequest();
                // The amount is sent multiplied by 100 as a string, so a choice of 30 becomes
                // "3000".
                orderRequest.setMoney(String.valueOf(money * 100));
                orderRequest.setObjectId(getIntent().getStringExtra("sharon_id"));
                orderRequest.setObjectType("3");
                orderRequest.setReferrerId(getIntent().getStringExtra("referrerId"));
                orderRequest.setCouponId(getIntent().getStringExtra("vip_id"));
                if (pay_select_wechat.isSelected()) {
                    // Pay type "2" is WeChat and "3" is Alipay, matching the switch in
                    // PayOrderSuccess.
                    orderRequest.setPayType("2");
                } else {
                    orderRequest.setPayType("3");
                }
                payOrderPresenter.pay_order(orderRequest);
            } else {
                PayOrderRequest orderRequest = new PayOrderRequest();
                orderRequest.setMoney(String.valueOf(money * 100));
                orderRequest.setObjectId(getIntent().getStringExtra("object_id"));
                orderRequest.setObjectType(getIntent().getStringExtra("object_type"));
                orderRequest.setReferrerId(getIntent().getStringExtra("referrerId"));
                orderRequest.setCouponId(getIntent().getStringExtra("vip_id"));
                if (pay_select_wechat.isSelected()) {
                    orderRequest.setPayType("2");
                } else {
                    orderRequest.setPayType("3");
                }
                payOrderPresenter.pay_order(orderRequest);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the WeChat and EventBus registrations made in initView.
        wxAPI.unregisterApp();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void GetPayRechargeSuccess(GetPayRechargeListResponse getPayRechargeListResponse) {
        list = getPayRechargeListResponse.getData();
        coachCoinSelectedAdapter.setNewData(list);
        // With no price, setCount gets index 0. With a price, it gets the index of the first
        // amount strictly above that price, so amounts 10, 30, 50 with price "30" give index 2. A
        // match returns at once, so notifyDataSetChanged below runs only when there is no price or
        // no amount exceeds it.
        if ("".equals(getIntent().getStringExtra("price")) || getIntent().getStringExtra("price") == null) {
            coachCoinSelectedAdapter.setCount(0);
        } else {
            for (int i = 0; i < getPayRechargeListResponse.getData().size(); i++) {
                if ((getPayRechargeListResponse.getData().get(i) > Double.parseDouble(getIntent().getStringExtra("price")))) {
                    coachCoinSelectedAdapter.setCount(i);
                    return;
                }
            }
        }
        coachCoinSelectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetPayRechargeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void PayOrderSuccess(PayOrderResponse baseResponse) {
        if (baseResponse.getData().isPaySuccess()) {
            switch (baseResponse.getData().getPayType()) {
                case 2://微信支付
                    // For WeChat, getInfo is a map whose entries are copied field by field into a
                    // PayReq; the outcome comes back later as a WeiXin event.
                    Map<String, Object> map = (Map<String, Object>) baseResponse.getData().getInfo();
                    PayReq payReq = new PayReq();
                    payReq.appId = (String) map.get("appid");
                    payReq.nonceStr = (String) map.get("noncestr");
                    payReq.packageValue = (String) map.get("package");
                    payReq.sign = (String) map.get("sign");
                    payReq.partnerId = (String) map.get("partnerid");
                    payReq.prepayId = (String) map.get("prepayid");
                    payReq.timeStamp = (String) map.get("timestamp");
                    wxAPI.sendReq(payReq);
                    break;
                case 3://支付宝支付
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // For Alipay, the string form of getInfo is the order string given to
                            // payV2, which blocks while the Alipay flow runs, hence the separate
                            // thread.
                            String orderInfo = baseResponse.getData().getInfo().toString();
                            Log.e("http", "orderInfo: " + orderInfo);
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            // The result is handed to mHandler so that the status check and
                            // finished() run on the main thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
            }
        } else {
            // When isPaySuccess is false, no payment SDK is called.
            ToastUtils.showToast("下单失败");
        }
    }

    @Override
    public void PayOrderFailed(String message) {
        ToastUtils.showToast(message);
    }
}
