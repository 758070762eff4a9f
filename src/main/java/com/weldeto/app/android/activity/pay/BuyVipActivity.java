/*
 * Shows the VIP membership price, its description and the current expiry, and runs the purchase
 * flow when the buy or renew button is pressed. Each presenter reports back through one of the
 * implemented view callbacks, and each callback starts the next request. The chain runs from
 * coupon types to coupon count to payment info, and ends either in a hand-off to CoachCoinActivity
 * or in a zero-amount order placed here. A successful order marks the cached profile as VIP and
 * reloads the membership data. Price and description are fetched on every resume, while
 * pull-to-refresh reloads only the price block.
 */
package com.weldeto.app.android.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.BuyVipPresenter;
import com.weldeto.app.android.rxjava.presenter.CouponTypePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCouponNumPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetVipDescPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.response.BuyVipResponse;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetVipDescResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.view.BuyVipView;
import com.weldeto.app.android.rxjava.view.CouponTypeView;
import com.weldeto.app.android.rxjava.view.GetCouponNumView;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.MImageMaxGetter;

public class BuyVipActivity extends BaseActivity implements GetCouponNumView, PayOrderView, CouponTypeView, GetPayInfoView, OnRefreshListener, BuyVipView {

    @BindView(R.id.contents)
    TextView contents;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.money_text_tv)
    TextView money_text_tv;
    @BindView(R.id.buy_btn)
    RelativeLayout buyBtn;
    @BindView(R.id.buy_text)
    TextView buyText;
    GetCouponNumPresenter getCouponNumPresenter;
    PayOrderPresenter payOrderPresenter;
    CouponTypePresenter couponTypePresenter;
    GetPayInfoPresenter getPayInfoPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BuyVipPresenter buyVipPresenter;
    GetVipDescPresenter getVipDescPresenter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.back1)
    ImageView back1;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.keep_buy_btn)
    ImageButton keepBuyBtn;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Every presenter is created and bound to this activity here; onResume and the click
        // handlers call into them, so this must run before either.
        getCouponNumPresenter = new GetCouponNumPresenter();
        getCouponNumPresenter.setGetCouponNumView(this);
        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);
        couponTypePresenter = new CouponTypePresenter();
        couponTypePresenter.setCouponTypeView(this);
        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfoView(this);
        buyVipPresenter = new BuyVipPresenter();
        buyVipPresenter.setBuyVipView(this);
        getVipDescPresenter = new GetVipDescPresenter();
        getVipDescPresenter.setBuyVipView(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen re-reads the membership status and
        // price.
        buyVipPresenter.buy_vip();
        getVipDescPresenter.vip_desc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
        back.getBackground().setAlpha(255);
        back1.getBackground().setAlpha(255);
    }

    @OnClick(R.id.back1)
    public void back1() {
        finished();
    }


    @Override
    public void GetCouponNumSuccess(GetCouponNumResponse baseResponse, String objectId, String objectType) {
        // With at least one coupon the user chooses in a dialog: the positive choice asks for pay
        // info without a coupon, and the negative one attaches the coupon id from this response.
        // With none, the user goes straight to CoachCoinActivity with the purchase tagged as
        // "vip".
        if (baseResponse.getData().getNum() > 0) {
            DialogUI.getInstance().isUseCard(this, baseResponse, new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(objectId);
                    getPayInfoRequest.setObjectType(objectType);
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(objectId);
                    getPayInfoRequest.setObjectType(objectType);
                    getPayInfoRequest.setCouponId(baseResponse.getData().getId());
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }
            }).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", "vip");
            intent.putExtra("object_id", objectId);
            intent.putExtra("object_type", objectType);
            startActivity(CoachCoinActivity.class, intent);
        }
    }

    /**
     * Every failure callback in the chain only shows the message, so the purchase stops at that
     * step until a button is pressed again.
     */
    @Override
    public void GetCouponNumFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void PayOrderSuccess(PayOrderResponse baseResponse) {
        // Sets the cached profile flag directly and then reloads the membership block, which
        // switches to the expiry and renew layout once the response carries an end date.
        SpManager.getInstence().getPersonalBasicInfoResponse().getData().setIsVip(true);
        buyVipPresenter.buy_vip();
    }

    @Override
    public void PayOrderFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void CouponTypeSuccess(CouponTypeResponse baseResponse) {
        // Only the first coupon type is used to count coupons; the object id is empty and the
        // object type is "5", the same values the payment requests below send for membership.
        if (baseResponse.getData().size() > 0) {
            //有优惠券
            GetCouponNumRequest getCouponNumRequest = new GetCouponNumRequest();
            getCouponNumRequest.setTypeId(baseResponse.getData().get(0).getId());
            getCouponNumPresenter.get_coupon_num(getCouponNumRequest, "", "5");
        } else {
            GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
            getPayInfoRequest.setObjectId("");
            getPayInfoRequest.setObjectType("5");
            getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
        }
    }

    @Override
    public void CouponTypeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse getPayInfoResponse, String sharon_id, boolean flag, boolean isPay, String couponId) {
        // A positive amount hands off to CoachCoinActivity carrying the coupon id. An amount of 0
        // or less is settled here by placing an order with money "0" and pay type "1", and a
        // successful order lands in PayOrderSuccess.
        if (getPayInfoResponse.getData().getMoney() > 0.00) {
            Intent intent = new Intent();
            intent.putExtra("object_id", "");
            intent.putExtra("object_type", "5");
            intent.putExtra("couponId", couponId);
            startActivity(CoachCoinActivity.class, intent);
        } else {
            PayOrderRequest payOrderRequest = new PayOrderRequest();
            payOrderRequest.setMoney("0");
            payOrderRequest.setObjectId("");
            payOrderRequest.setObjectType("5");
            payOrderRequest.setPayType("1");
            payOrderRequest.setCouponId(couponId);
            payOrderPresenter.pay_order(payOrderRequest);
        }
    }

    @Override
    public void GetPayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads only the price and membership block and leaves the description as it is; both
        // the success and the failure callback stop the refresh indicator.
        buyVipPresenter.buy_vip();
    }


    @Override
    public void BuyVipSuccess(BuyVipResponse buyVipResponse) {

        // The price is formatted with two decimals and split before its last three characters, for
        // example 198.5 becomes "198.50", so moneyTv shows "198" and money_text_tv shows ".50元/年".
        String price = String.format("%.2f", buyVipResponse.getData().getPrice());
        money_text_tv.setText(price.substring(price.length() - 3) + "元/年");
        moneyTv.setText(price.substring(0, (price.length() - 3)));
        // An empty end date is treated as no active membership: the generic title is shown, the
        // date and renew button are hidden, and the buy button is shown. Otherwise the user's
        // name, the expiry date and the renew button are shown.
        if (buyVipResponse.getData().getEndDate().isEmpty()) {
            name.setText("精英会员" );
            date.setVisibility(View.INVISIBLE);
            keepBuyBtn.setVisibility(View.GONE);
            buyBtn.setVisibility(View.VISIBLE);
        } else {
            name.setText("" + SpManager.getInstence().getUserInfoDetails().getName());
            date.setVisibility(View.VISIBLE);
            date.setText(buyVipResponse.getData().getEndDate()+" 到期");
            keepBuyBtn.setVisibility(View.VISIBLE);
            buyText.setText("立即支付  享"+ Utils.changTVsize(price) +" 元/年");
            buyBtn.setVisibility(View.GONE);
        }
        // Called on both branches because onResume, onRefresh and PayOrderSuccess all lead to this
        // callback, and only a pull-to-refresh leaves the indicator running.
        refreshLayout.finishRefresh();
    }

    @Override
    public void BuyVipFailed(String message) {
        ToastUtils.showToast(message);
        refreshLayout.finishRefresh();
    }

    @Override
    public void GetDescSuccess(GetVipDescResponse getVipDescResponse) {
        // Renders the description HTML, with MImageMaxGetter supplying its images and no tag
        // handler.
        contents.setText(Html.fromHtml(getVipDescResponse.getData().getContent(), new MImageMaxGetter(contents, this), null));
    }


    /**
     * Exposes vipPay to page JavaScript; it starts the same coupon-type lookup as the buy buttons,
     * with id "" and type "1".
     */
    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void vipPay(String ObjectId, String objectType) {//vip
            //获取优惠券
            CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
            couponTypeRequest.setId("");
            couponTypeRequest.setType("1");
            couponTypePresenter.coupon_type(couponTypeRequest);
        }
    }


    @OnClick({R.id.buy_btn, R.id.keep_buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons fall through to the same coupon-type request, which starts the purchase
            // chain in CouponTypeSuccess.
            case R.id.buy_btn://立即购买
            case R.id.keep_buy_btn:
                //获取优惠券
                CouponTypeRequest couponTypeRequest1 = new CouponTypeRequest();
                couponTypeRequest1.setId("");
                couponTypeRequest1.setType("1");
                couponTypePresenter.coupon_type(couponTypeRequest1);
                break;
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

}
