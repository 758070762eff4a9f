/*
 * Runs a checkout screen that prices an item, deducts the user's coin credits and balance, and
 * collects any remainder through WeChat Pay or Alipay. initView picks one of two flows from the
 * "type" extra. The square flow parses a ReleaseSquareRequest and asks SquarePayInfoPresenter for
 * prices; the other flow asks GetPayInfoPresenter, using the object, type and coupon extras. Both
 * price callbacks fill the same views and the shared money field, which pay_btn turns into an
 * order in cents, with a pay type taken from the two selector icons. The order callbacks then
 * finish at once when nothing is owed, hand a signed request to the WeChat SDK, or run Alipay's
 * PayTask on a worker thread whose result comes back through mHandler; WeChat results arrive later
 * as WeiXin events on EventBus.
 */
package com.weldeto.app.android.activity.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.bean.PayResultBean;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.DailySettingPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseSquarePresenter;
import com.weldeto.app.android.rxjava.presenter.SquarePayInfoPresenter;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.response.ReleaseSquareResponse;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;
import com.weldeto.app.android.rxjava.view.GetDailySettingView;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.rxjava.view.ReleaseSquareView;
import com.weldeto.app.android.rxjava.view.SquarePayInfoView;
import com.weldeto.app.android.utils.DailyUtils;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.wxapi.WeiXin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for five presenters, and each Success/Failed pair below is one presenter's
 * callback. Failure callbacks show the server message as a toast, except SetDailySettingFailed,
 * which does nothing.
 */
public class CoachCoinActivity extends BaseActivity implements GetPayInfoView,
        PayOrderView, SquarePayInfoView, ReleaseSquareView, GetDailySettingView{
    @BindView(R.id.title)
    TextView title;
    GetPayInfoPresenter getPayInfoPresenter;
    /**
     * Latest price data for the non-square flow, stored by GetPayInfoSuccess.
     */
    GetPayInfoResponse getPayInfoResponse;
    /**
     * Square-flow price data; in the square flow pay_btn ignores taps until SquarePayInfoSuccess
     * has set this.
     */
    SquarePayInfoResponse squarePayInfoResponse;

    /**
     * Parsed from the "context" extra in the square flow and kept as one object: pay_btn sets its
     * money and pay type before sending it, and GetDailySettingSuccess reads its name and live
     * time for the calendar entry.
     */
    ReleaseSquareRequest releaseSquareRequest;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.coach_icon)
    TextView coach_icon;
    @BindView(R.id.coach_icon_tv)
    TextView coach_icon_tv;
    @BindView(R.id.coach_coin_tv)
    TextView coach_coin_tv;
    @BindView(R.id.pay_select_wechat)
    ImageView pay_select_wechat;
    @BindView(R.id.pay_layout)
    LinearLayout pay_layout;

    @BindView(R.id.my_coach_icon)
    TextView my_coach_icon;

    @BindView(R.id.my_coach_icon1)
    TextView my_coach_icon1;

    @BindView(R.id.my_coach_icon_tv1)
    TextView my_coach_icon_tv1;

    @BindView(R.id.my_yundou)
    TextView my_yundou;
    @BindView(R.id.coach_coin_layout)
    RelativeLayout coach_coin_layout;

    @BindView(R.id.yundou_layout)
    RelativeLayout yundou_layout;
    @BindView(R.id.coach_coin_line)
    View coach_coin_line;
    @BindView(R.id.yundou_line)
    View yundou_line;
    @BindView(R.id.pay_select_ali)
    ImageView pay_select_ali;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.pay_money)
    TextView pay_money;

    PayOrderPresenter payOrderPresenter;
    private IWXAPI wxAPI;
    /**
     * Amount still owed through an external payment method, in yuan, after coin and balance
     * deductions. The price callbacks set it, and it is 0 when the user's credits cover the whole
     * price. pay_btn converts it to cents, and the success callbacks treat 0 as meaning that no
     * external payment follows.
     */
    private double money = 0;
    SquarePayInfoPresenter squarePayInfoPresenter;
    /**
     * True only in the square flow; it decides the "new_type" extra, whether a BaseEvent with 1 is
     * broadcast on success, and whether the daily setting is fetched.
     */
    Boolean isSquare = false;
    ReleaseSquarePresenter releaseSquarePresenter;
    DailySettingPresenter dailySettingPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_coin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The presenters must exist before either flow below sends a request, so they are created
        // first.
        initPresenter();
        requestMyPermissions();
        // Subscribes this activity to WeiXin events, which are delivered to onEventMainThread;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);

        // The WeChat API handle is kept for sendReq in the order callbacks and unregistered in
        // onDestroy.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        // A null "type" extra leads to the non-square flow, and only the exact value "square"
        // selects the square flow. The square flow returns early, so no pay-info request is sent.
        if(getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("square")){
            isSquare = true;
            releaseSquareRequest = JsonUtil.jsonToEntity(getIntent().getStringExtra("context"), ReleaseSquareRequest.class);
            squarePayInfoPresenter.square_pay_info();
            return;
        }
        // In the non-square flow the object id, object type and coupon id come straight from the
        // intent extras, and each is null if the caller did not pass it.
        GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
        getPayInfoRequest.setObjectId(getIntent().getStringExtra("object_id"));
        getPayInfoRequest.setObjectType(getIntent().getStringExtra("object_type"));
        getPayInfoRequest.setCouponId(getIntent().getStringExtra("couponId"));
        Log.e("couponId", "couponId: " + getIntent().getStringExtra("couponId"));
        getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
    }

    /**
     * Each presenter gets this activity as its view, so its results come back through the matching
     * callback methods below.
     */
    public void initPresenter(){
        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfoView(this);
        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);
        squarePayInfoPresenter = new SquarePayInfoPresenter();
        squarePayInfoPresenter.setSquarePayInfoView(this);
        releaseSquarePresenter = new ReleaseSquarePresenter();
        releaseSquarePresenter.setReleaseSquareView(this);
        dailySettingPresenter = new DailySettingPresenter();
        dailySettingPresenter.setGetDailySettingView(this);
    }
    /**
     * Handles the WeChat payment result that arrives over EventBus after wxAPI.sendReq. Only
     * events of type 3 are acted on. Error code 0 opens the success screen and finishes this
     * activity; any other code opens the failure screen with type "2" and leaves this activity
     * open.
     */
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        Log.i("ansen", "收到eventbus请求 type:" + event.getType());
        if (event.getType() == 3) {
            switch (event.getErrCode()) {
                case 0:
                    Log.i("ansen", "微信支付成功.....");
                    if(isSquare){
                        EventBusUtils.sendEvent(new BaseEvent<>(1));
                    }
                    Intent intent = new Intent();

                    intent.putExtra("type", "1");
                    intent.putExtra("new_type", isSquare?"square":"sharon");
                    startActivity(PayResultActivity.class, intent);
                    finished();
                    break;
                default:
                    Intent intent2 = new Intent();
                    intent2.putExtra("type", "2");
                    startActivity(PayResultActivity.class, intent2);
                    break;
            }
        }
    }
    /**
     * Asks for external-storage write and read permission separately, both with request code 100;
     * a permission that is already granted is only logged.
     */
    private void requestMyPermissions(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            //权限还没有授予，在这里申请权限
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
        }else{
            Log.d("TAG", "requestMyPermissions: 有写SD权限");
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            //权限还没有授予，在这里申请权限
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},100);
        }else{
            Log.d("TAG", "requestMyPermissions: 有读SD权限");
        }


    }
    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Splits the price between coin credits, balance and an external payment, then fills the
     * deduction labels and money. Coin type 1 uses only the balance: a price of 30.00 with a
     * balance of 12.50 leaves money at 17.50, shows "-12.50" and preselects WeChat. Other coin
     * types spend coins first and then balance: a price of 12.00 with 10.00 coins and a 5.00
     * balance is fully covered, showing "-10.00" for coins, "-2.00" for balance and money 0. A
     * price of 30.00 with the same credits leaves money at 15.00.
     */
    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse getPayInfoResponse, String sharon_id, boolean flag, boolean isPay, String couponId) {
        this.getPayInfoResponse = getPayInfoResponse;
        title.setText(getPayInfoResponse.getData().getTitle());
        String price = String.format("%.2f", getPayInfoResponse.getData().getMoney());
        // The coin and balance rows start hidden when the user holds none. The branches below may
        // hide them further but never make them visible again.
        yundou_layout.setVisibility(getPayInfoResponse.getData().getUserCoin()>0?View.VISIBLE:View.GONE);
        yundou_line.setVisibility(getPayInfoResponse.getData().getUserCoin()>0?View.VISIBLE:View.GONE);
        coach_coin_layout.setVisibility(getPayInfoResponse.getData().getUserBalance()>0?View.VISIBLE:View.GONE);
        coach_coin_line.setVisibility(getPayInfoResponse.getData().getUserBalance()>0?View.VISIBLE:View.GONE);
        String coin_tv = "";
            if(getPayInfoResponse.getData().getCoinType() == 1){
                coin_tv = "教练币";
                coach_coin_tv.setText("教练币");
                my_coach_icon_tv1.setText("我的教练币");
                my_coach_icon1.setText(String.format("%.2f", getPayInfoResponse.getData().getUserBalance()));
                yundou_layout.setVisibility(View.GONE);
                yundou_line.setVisibility(View.GONE);
                // The balance covers the whole price, so the payment chooser is hidden and the
                // selectors are left as they are. pay_btn sends pay type "1" with money "0" when
                // neither selector is selected.
                if(getPayInfoResponse.getData().getMoney() <= getPayInfoResponse.getData().getUserBalance()){
                    pay_btn.setSelected(true);
                    pay_layout.setVisibility(View.GONE);
                    pay_money.setText("¥ 00.00");
                    money = 0;
                    my_coach_icon.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getMoney()));
                }else{
                    // WeChat is preselected whenever an external payment is needed, so pay_btn has
                    // a method even if the user taps neither icon.
                    wechat_pay_btn();
                    pay_layout.setVisibility(View.VISIBLE);
                    pay_btn.setSelected(true);
                    money = getPayInfoResponse.getData().getMoney() - getPayInfoResponse.getData().getUserBalance();
                    pay_money.setText("¥" + String.format("%.2f", money));
                    my_coach_icon.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getUserBalance()));
                }
            }else{
                coin_tv = "云豆";
                coach_coin_tv.setText("教练币抵扣");
                my_coach_icon_tv1.setText("我的云豆");
                my_coach_icon1.setText(String.format("%.2f", getPayInfoResponse.getData().getUserCoin()));
                // The price is covered when coins plus balance reach it. Coins are used before the
                // balance, so the balance row is hidden when coins alone are enough.
                if(getPayInfoResponse.getData().getMoney() <= getPayInfoResponse.getData().getUserBalance() + getPayInfoResponse.getData().getUserCoin()){
                    if(getPayInfoResponse.getData().getMoney() <= getPayInfoResponse.getData().getUserCoin()){
                        coach_coin_layout.setVisibility(View.GONE);
                        coach_coin_line.setVisibility(View.GONE);
                        my_yundou.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getMoney()));
                    }else{
                        my_yundou.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getUserCoin()));
                        my_coach_icon.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getMoney() - getPayInfoResponse.getData().getUserCoin()));
                    }
                    pay_btn.setSelected(true);
                    pay_layout.setVisibility(View.GONE);
                    pay_money.setText("¥ 00.00");
                    money = 0;
                }else{
                    wechat_pay_btn();
                    pay_layout.setVisibility(View.VISIBLE);
                    pay_btn.setSelected(true);
                    money = getPayInfoResponse.getData().getMoney() - getPayInfoResponse.getData().getUserBalance()- getPayInfoResponse.getData().getUserCoin();
                    pay_money.setText("¥" + String.format("%.2f", money));
                    my_yundou.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getUserCoin()));
                    my_coach_icon.setText("-" + String.format("%.2f", getPayInfoResponse.getData().getUserBalance()));
                }
            }
        // Splits the two-decimal price across two text views: "128.50" shows "128" in coach_icon
        // and ".50" followed by the coin label in coach_icon_tv. The "%.2f" format always ends in
        // a separator and two digits, so the last three characters are the fractional part.
        coach_icon_tv.setText(price.substring(price.length() - 3) + coin_tv);
        coach_icon.setText("" + price.substring(0, price.length() - 3));

    }
    /**
     * The two selector icons act as a radio pair: selecting one clears the other, and pay_btn
     * reads their selected state to choose the pay type.
     */
    @OnClick(R.id.pay_select_wechat)
    public void wechat_pay_btn(){
        pay_select_ali.setSelected(false);
        pay_select_wechat.setSelected(true);
    }

    @OnClick(R.id.pay_select_ali)
    public void ali_pay_btn(){
        pay_select_ali.setSelected(true);
        pay_select_wechat.setSelected(false);
    }

    /**
     * Builds the order from money and the selected method. The square flow reuses
     * releaseSquareRequest and sends it through releaseSquarePresenter; the other flow builds a
     * new PayOrderRequest from the intent extras.
     */
    @OnClick(R.id.pay_btn)
    public void pay_btn(){
        if(getIntent().getStringExtra("type") != null&& getIntent().getStringExtra("type").equals("square")){
            if(squarePayInfoResponse == null) return;
            // Money goes to the server in cents as a whole number, so 17.50 becomes "1750".
            releaseSquareRequest.setMoney(String.valueOf(Math.round(money * 100)));
            if (pay_select_wechat.isSelected()) {
                releaseSquareRequest.setPayType("2");
            } else if(pay_select_ali.isSelected()){
                releaseSquareRequest.setPayType("3");
            } else{
                releaseSquareRequest.setPayType("1");
                releaseSquareRequest.setMoney("0");
            }

            releaseSquarePresenter.release_square(releaseSquareRequest);
            return;
        }
        PayOrderRequest payOrderRequest = new PayOrderRequest();
        // Cents are rounded half-up at scale 0, which absorbs the binary error in money. For
        // example, 0.29 is stored as 0.28999999999999998, becomes 28.999999999999998 after
        // multiplying by 100, and rounds to "29".
        payOrderRequest.setMoney(new BigDecimal(money).multiply(new BigDecimal(100)).divide(new BigDecimal(1), 0, RoundingMode.HALF_UP).toString());
        payOrderRequest.setObjectId(getIntent().getStringExtra("object_id"));
        payOrderRequest.setObjectType(getIntent().getStringExtra("object_type"));
        payOrderRequest.setReferrerId(getIntent().getStringExtra("referrerId"));
        payOrderRequest.setCouponId(getIntent().getStringExtra("couponId"));
        if(pay_select_wechat.isSelected()){
            payOrderRequest.setPayType("2");
        }else if(pay_select_ali.isSelected()){
            payOrderRequest.setPayType("3");
        }else{
            payOrderRequest.setPayType("1");
            payOrderRequest.setMoney("0");
        }
        payOrderPresenter.pay_order(payOrderRequest);
    }

    @OnClick(R.id.back)
    public void back(){
        finished();
    }

    @Override
    public void GetPayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Called after the server accepts the order. When isPaySuccess is true and money is 0, the
     * activity returns result code 3 and opens the success screen, passing the "object_id" extra
     * as "sharon_id". The returned pay type then decides whether WeChat or Alipay is launched for
     * the remainder. When isPaySuccess is false, the failure screen opens and this activity stays
     * open.
     */
    @Override
    public void PayOrderSuccess(PayOrderResponse baseResponse) {
        if(baseResponse.getData().isPaySuccess()){
            if(money == 0) {
                if(isSquare){
                    EventBusUtils.sendEvent(new BaseEvent<>(1));
                    // In the square flow the daily setting is fetched so that
                    // GetDailySettingSuccess can add the live time to the calendar.
                    dailySettingPresenter.get_daily_setting();
                }
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.putExtra("new_type", isSquare?"square":"sharon");
                intent.putExtra("sharon_id", getIntent().getStringExtra("object_id"));
                setResult(3, intent);
                startActivity(PayResultActivity.class, intent);
                finished();
            }
            switch (baseResponse.getData().getPayType()){
                case 2: //微信
                    // For pay type 2, the server's info object is read as a map, and its string
                    // fields are copied into the WeChat PayReq. The outcome arrives later as a
                    // WeiXin event handled by onEventMainThread.
                    Map<String, Object> map = (Map) baseResponse.getData().getInfo();
                    PayReq req = new PayReq();
                    req.appId = (String) map.get(
                            "appid");
                    req.nonceStr = (String) map.get(
                            "noncestr");
                    req.packageValue = (String) map.get(
                            "package");
                    req.sign =(String) map.get(
                            "sign");
                    req.partnerId = (String) map.get(
                            "partnerid");
                    req.prepayId = (String) map.get(
                            "prepayid");
                    req.timeStamp = (String) map.get(
                            "timestamp");
                    wxAPI.sendReq(req);
                    break;
                case 3:
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // For pay type 3, the string form of the info object is passed to
                            // Alipay as the order string.
                            String orderInfo = baseResponse.getData().getInfo().toString();
                            Log.e("http", "orderInfo: " + orderInfo);
                            PayTask alipay = new PayTask(CoachCoinActivity.this);
                            // payV2 blocks until the Alipay flow returns. Its result map is posted
                            // to mHandler as message 1, so the result is handled on the handler's
                            // thread instead of this worker thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
            }
        }else{
            Intent intent = new Intent();
            intent.putExtra("type", "2");
            startActivity(PayResultActivity.class, intent);
        }
    }

    /**
     * Performs the same price split as GetPayInfoSuccess, with the same worked numbers, on the
     * square price data. It also stores squarePayInfoResponse, which lets pay_btn proceed in the
     * square flow.
     */
    @Override
    public void SquarePayInfoSuccess(SquarePayInfoResponse squarePayInfoResponse) {
        this.squarePayInfoResponse = squarePayInfoResponse;
        title.setText(squarePayInfoResponse.getData().getTitle());
        String price = String.format("%.2f", squarePayInfoResponse.getData().getMoney());
        yundou_layout.setVisibility(squarePayInfoResponse.getData().getUserCoin()>0?View.VISIBLE:View.GONE);
        yundou_line.setVisibility(squarePayInfoResponse.getData().getUserCoin()>0?View.VISIBLE:View.GONE);
        coach_coin_layout.setVisibility(squarePayInfoResponse.getData().getUserBalance()>0?View.VISIBLE:View.GONE);
        coach_coin_line.setVisibility(squarePayInfoResponse.getData().getUserBalance()>0?View.VISIBLE:View.GONE);
        String coin_tv = "";
        if(squarePayInfoResponse.getData().getCoinType() == 1){
            coin_tv = "教练币";
            coach_coin_tv.setText("教练币");
            my_coach_icon_tv1.setText("我的教练币");
            my_coach_icon1.setText(String.format("%.2f", squarePayInfoResponse.getData().getUserBalance()));
            yundou_layout.setVisibility(View.GONE);
            yundou_line.setVisibility(View.GONE);
            if(squarePayInfoResponse.getData().getMoney() <= squarePayInfoResponse.getData().getUserBalance()){
                pay_btn.setSelected(true);
                pay_layout.setVisibility(View.GONE);
                pay_money.setText("¥ 00.00");
                money = 0;
                my_coach_icon.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getMoney()));
            }else{
                wechat_pay_btn();
                pay_layout.setVisibility(View.VISIBLE);
                pay_btn.setSelected(true);
                money = squarePayInfoResponse.getData().getMoney() - squarePayInfoResponse.getData().getUserBalance();
                pay_money.setText("¥" + String.format("%.2f", money));
                my_coach_icon.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getUserBalance()));
            }
        }else{
            coin_tv = "云豆";
            coach_coin_tv.setText("教练币抵扣");
            my_coach_icon_tv1.setText("我的云豆");
            my_coach_icon1.setText(String.format("%.2f", squarePayInfoResponse.getData().getUserCoin()));
            if(squarePayInfoResponse.getData().getMoney() <= squarePayInfoResponse.getData().getUserBalance() + squarePayInfoResponse.getData().getUserCoin()){
                if(squarePayInfoResponse.getData().getMoney() <= squarePayInfoResponse.getData().getUserCoin()){
                    coach_coin_layout.setVisibility(View.GONE);
                    coach_coin_line.setVisibility(View.GONE);
                    my_yundou.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getMoney()));
                }else{
                    my_yundou.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getUserCoin()));
                    my_coach_icon.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getMoney() - squarePayInfoResponse.getData().getUserCoin()));
                }
                pay_btn.setSelected(true);
                pay_layout.setVisibility(View.GONE);
                pay_money.setText("¥ 00.00");
                money = 0;
            }else{
                wechat_pay_btn();
                pay_layout.setVisibility(View.VISIBLE);
                pay_btn.setSelected(true);
                money = squarePayInfoResponse.getData().getMoney() - squarePayInfoResponse.getData().getUserBalance()
                        - squarePayInfoResponse.getData().getUserCoin();
                pay_money.setText("¥" + String.format("%.2f", money));
                my_yundou.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getUserCoin()));
                my_coach_icon.setText("-" + String.format("%.2f", squarePayInfoResponse.getData().getUserBalance()));
            }
        }
        coach_icon_tv.setText(price.substring(price.length() - 3) + coin_tv);
        coach_icon.setText("" + price.substring(0, price.length() - 3));
    }

    @Override
    public void SquarePayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Square counterpart of PayOrderSuccess. On success it first records the returned object id
     * through SpManager, then follows the same zero-money, WeChat and Alipay paths. On failure the
     * result screen also receives "new_type".
     */
    @Override
    public void ReleaseSquareSuccess(ReleaseSquareResponse releaseSquareResponse) {
        if(releaseSquareResponse.getData().isPaySuccess()){
            SpManager.getInstence().setUserReleaseSquare(releaseSquareResponse.getData().getObjectId());
            if(money == 0) {
                if(isSquare){
                    EventBusUtils.sendEvent(new BaseEvent<>(1));
                    dailySettingPresenter.get_daily_setting();
                }
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.putExtra("new_type", isSquare?"square":"sharon");
                intent.putExtra("sharon_id", getIntent().getStringExtra("object_id"));
                setResult(3, intent);
                startActivity(PayResultActivity.class, intent);
                finished();
            }
            switch (releaseSquareResponse.getData().getPayType()){
                case 2: //微信
                    Map<String, Object> map = (Map) releaseSquareResponse.getData().getInfo();
                    PayReq req = new PayReq();
                    req.appId = (String) map.get(
                            "appid");
                    req.nonceStr = (String) map.get(
                            "noncestr");
                    req.packageValue = (String) map.get(
                            "package");
                    req.sign =(String) map.get(
                            "sign");
                    req.partnerId = (String) map.get(
                            "partnerid");
                    req.prepayId = (String) map.get(
                            "prepayid");
                    req.timeStamp = (String) map.get(
                            "timestamp");
                    wxAPI.sendReq(req);
                    break;
                case 3:
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            String orderInfo = releaseSquareResponse.getData().getInfo().toString();
                            Log.e("http", "orderInfo: " + orderInfo);
                            PayTask alipay = new PayTask(CoachCoinActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
            }
        }else{
            Intent intent = new Intent();
            intent.putExtra("type", "2");
            intent.putExtra("new_type", isSquare?"square":"sharon");
            startActivity(PayResultActivity.class, intent);
        }
    }

    @Override
    public void ReleaseSquareFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy(){
        // Releases the WeChat registration and the EventBus subscription made in initView.
        super.onDestroy();
        wxAPI.unregisterApp();
        EventBus.getDefault().unregister(this);
    }

    // 处理支付宝支付结果
    private Handler mHandler = new Handler() {
        // Receives the Alipay result map posted by the worker thread. The Handler was built with
        // no arguments while this activity was constructed, so it runs on that thread's looper.
        // The message's what value is not checked.
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {

                PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only result status "9000" leads to the success path; any other status opens the
                // failure screen with type "2".
                if (TextUtils.equals(resultStatus, "9000")){
                    if(isSquare){
                        EventBusUtils.sendEvent(new BaseEvent<>(1));
                    }
                    // When the caller passed a non-empty "sharon_id", that id is returned with
                    // result code 3 and the activity finishes without opening the result screen.
                    // Otherwise an empty intent is returned with code 3 and the success screen
                    // opens.
                    if(!"".equals(getIntent().getStringExtra("sharon_id")) && getIntent().getStringExtra("sharon_id") != null) {
                        Intent intent = new Intent();
                        intent.putExtra("sharon_id", getIntent().getStringExtra("sharon_id"));
                        setResult(3, intent);
                        finished();
                    } else{
                        setResult(3, new Intent());
                        finished();
                        Intent intent = new Intent();
                        intent.putExtra("type", "1");
                        intent.putExtra("new_type", isSquare?"square":"sharon");
                        startActivity(PayResultActivity.class, intent);
                        finished();
                    }
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("type", "2");
                    startActivity(PayResultActivity.class, intent);
                }

        }
    };

    @Override
    public void PayOrderFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Called only after a square success with money 0 requested the daily setting. When the
     * setting allows it, a calendar event named after the square item is inserted, with start and
     * end both at the live time parsed with the pattern "yyyy-MM-dd HH:mm". Any exception from
     * parsing or inserting is logged and ignored.
     */
    @Override
    public void GetDailySettingSuccess(GetDailySettingResponse getDailySettingResponse) {
        if(getDailySettingResponse.getData().isIsCanSaveCalendar()){
            try{
                DailyUtils.insertCalendarEvent(this, releaseSquareRequest.getInfo().getName(),
                        "云广场", DateUtil.getDateByMyDateStr(releaseSquareRequest.getInfo().getLiveTime(), "yyyy-MM-dd HH:mm").getTime(), DateUtil.getDateByMyDateStr(releaseSquareRequest.getInfo().getLiveTime(), "yyyy-MM-dd HH:mm").getTime());
            } catch (Exception e){
                Log.e("tag", e.toString());
            }

        }

    }

    @Override
    public void GetDailySettingFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Left empty because this screen never requests a change to the daily setting; these two
     * callbacks exist only to satisfy GetDailySettingView.
     */
    @Override
    public void SetDailySettingSuccess(BaseResponse baseResponse, Boolean is_open) {

    }

    @Override
    public void SetDailySettingFailed(String message) {

    }
}
