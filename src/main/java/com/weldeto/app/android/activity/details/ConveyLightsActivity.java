/*
 * Shows a purchasable item whose data comes from conveyLightDatePresenter: its price, its HTML
 * content, and a buy button that is hidden once the item is active. Buying chains presenter
 * callbacks. The coupon types come first; if any exist, the coupon count is checked and a dialog
 * offers the coupon. Pay info follows; a positive amount opens CoachCoinActivity, while a zero
 * amount places the order directly, and success reloads the item. Sharing requests a poster, asks
 * for storage permission, then shows a dialog that saves the poster or shares it through
 * WeChatShareLink. conveyLightDateResponse is the shared state: buy and share do nothing until the
 * first load, and later callbacks read it unchecked.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.ConveyLightDatePresenter;
import com.weldeto.app.android.rxjava.presenter.ConveyLightsPosterPresenter;
import com.weldeto.app.android.rxjava.presenter.CouponTypePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCouponNumPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.request.ConveyLightsPosterRequest;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.response.ConveyLightDateResponse;
import com.weldeto.app.android.rxjava.response.ConveyLightsPosterResponse;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.view.ConveyLightDateView;
import com.weldeto.app.android.rxjava.view.ConveyLightsPosterView;
import com.weldeto.app.android.rxjava.view.CouponTypeView;
import com.weldeto.app.android.rxjava.view.GetCouponNumView;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.CalculatePopWindowPos;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.MImageMaxGetter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConveyLightsActivity extends BaseActivity implements GetCouponNumView, PayOrderView, CouponTypeView, GetPayInfoView, ConveyLightDateView, ConveyLightsPosterView {

    String referrerId = "";
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.title)
    CircleImageView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.contents)
    TextView contents;
    @BindView(R.id.buy_btn)
    TextView buy_btn;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.convey_light_icon)
    ImageView convey_light_icon;
    /**
     * Created in initPresenter. Each presenter reports back to this activity through the matching
     * view interface it implements.
     */
    ConveyLightDatePresenter conveyLightDatePresenter;
    CouponTypePresenter couponTypePresenter;
    GetCouponNumPresenter getCouponNumPresenter;
    GetPayInfoPresenter getPayInfoPresenter;
    PayOrderPresenter payOrderPresenter;
    ConveyLightsPosterPresenter conveyLightsPosterPresenter;
    /**
     * Reused for both WeChat share options. Its bitmap is replaced each time the user picks one.
     */
    ShareBean shareBean;
    /**
     * The latest item response, null until ConveyLightDateSuccess first runs.
     */
    ConveyLightDateResponse conveyLightDateResponse;
    PosterShareBean posterShareBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_convey_light;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initView() {
        // Presenters must exist before the load request at the end of this method.
        initPresenter();
        shareBean = new ShareBean();
        shareBean.setType("1");
        posterShareBean = new PosterShareBean();
        // Clears the session singleton's referrer id, id and type before this screen loads
        // anything.
        SessionManager.getInstance().setReferrerId("");
        SessionManager.getInstance().setId("");
        SessionManager.getInstance().setType("");
        // The avatar, name and initial icon state come from the profile cached in SpManager, not
        // from this screen's own request.
        Glide.with(ConveyLightsActivity.this).load(SpManager.getInstence().getPersonalBasicInfoResponse().getData().getImageUrl()).into(title);
        name.setText(SpManager.getInstence().getUserInfoDetails().getName());
        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsConveyLights()) {
            convey_light_icon.setVisibility(View.VISIBLE);
        } else {
            convey_light_icon.setVisibility(View.GONE);
        }
        // onResume sends the same request, so returning from the payment screen refreshes the item
        // and the buy button.
        conveyLightDatePresenter.convey_light_date();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    private void initPresenter() {
        conveyLightDatePresenter = new ConveyLightDatePresenter();
        conveyLightDatePresenter.setConveyLightDateView(this);

        conveyLightsPosterPresenter = new ConveyLightsPosterPresenter();
        conveyLightsPosterPresenter.setConveyLightsPosterView(this);

        getCouponNumPresenter = new GetCouponNumPresenter();
        getCouponNumPresenter.setGetCouponNumView(this);

        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);

        couponTypePresenter = new CouponTypePresenter();
        couponTypePresenter.setCouponTypeView(this);

        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfoView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        conveyLightDatePresenter.convey_light_date();
    }

    @OnClick(R.id.share_btn)
    public void share_btn() {
        // A tap before the item has loaded is ignored.
        if (conveyLightDateResponse != null) {
            ConveyLightsPosterRequest conveyLightsPosterRequest = new ConveyLightsPosterRequest();
            conveyLightsPosterRequest.setId(conveyLightDateResponse.getData().getId());
            // The poster URL carries the current user's id as a referrerId query parameter.
            conveyLightsPosterRequest.setUrl("https://app.vendor.example/app-vip/#/lightSender?referrerId=" + SpManager.getInstence().getUserInfoDetails().getId());
            conveyLightsPosterPresenter.convey_light_poster(conveyLightsPosterRequest);
        }

    }

    @OnClick(R.id.buy_btn)
    public void buy_btn() {
        if (conveyLightDateResponse != null) {
            // Purchase is blocked only when expireAt is non-empty and isIsExpire is false, meaning
            // the item is active. With an empty expireAt, or with an expired one, both branches
            // send the same coupon-type request for the item id.
            if (!conveyLightDateResponse.getData().getExpireAt().equals("")){
                if (!conveyLightDateResponse.getData().isIsExpire()){
                    return;
                }
                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                couponTypeRequest.setId(conveyLightDateResponse.getData().getId());
                couponTypeRequest.setType("5");
                couponTypePresenter.coupon_type(couponTypeRequest);
            }else {
                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                couponTypeRequest.setId(conveyLightDateResponse.getData().getId());
                couponTypeRequest.setType("5");
                couponTypePresenter.coupon_type(couponTypeRequest);
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }


    @Override
    public void ConveyLightDateSuccess(ConveyLightDateResponse baseResponse) {
        conveyLightDateResponse = baseResponse;
        // Concatenating with an empty string turns the price into text for the label.
        price.setText(""+baseResponse.getData().getOriginalPrice());
        // When the item is active, the buy button is hidden and the cached flag and icon are set.
        // The date label is hidden in every case.
        if (!baseResponse.getData().getExpireAt().equals("")) {
            date.setVisibility(View.GONE);
            if (!baseResponse.getData().isIsExpire()){
                buy_btn.setVisibility(View.GONE);
                SpManager.getInstence().getPersonalBasicInfoResponse().getData().setIsConveyLights(true);
                convey_light_icon.setVisibility(View.VISIBLE);
            }
        } else {
            date.setVisibility(View.GONE);
        }
        // MImageMaxGetter is passed as the image getter for img tags in the HTML content. No tag
        // handler is supplied.
        contents.setText(Html.fromHtml(baseResponse.getData().getContent(), new MImageMaxGetter(contents, ConveyLightsActivity.this), null));
    }

    @Override
    public void ConveyLightDateFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void ConveyLightsPosterSuccess(ConveyLightsPosterResponse conveyLightsPosterResponse) {
        // Permission is requested each time a poster arrives. onNext receives true only when both
        // storage permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The poster response data is placed in the share bean that the poster dialog
                    // renders.
                    posterShareBean.setTwo_code_url(conveyLightsPosterResponse.getData());
                    DialogUI.getInstance().posterDialog(ConveyLightsActivity.this, new DialogUI.PosterListener() {
                        @Override
                        public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                            // Restores the window's alpha to fully opaque as soon as any option is
                            // chosen.
                            CalculatePopWindowPos.bgAlpha(1.0f, ConveyLightsActivity.this);
                            // type 1 saves the poster locally, 2 and 3 share it through WeChat
                            if (type == 1) {
                                try {
                                    // The dialog closes only if saving succeeds. If saveToLocal
                                    // throws, the stack trace is printed and the dialog stays
                                    // open.
                                    BitmapUtils.saveToLocal(bitmap, ConveyLightsActivity.this);
                                    dialog.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (type == 2) {
                                // Types 2 and 3 differ only in the boolean passed to shared().
                                shareBean.setBitmap(bitmap);
                                dialog.cancel();
                                WeChatShareLink ws = new WeChatShareLink(ConveyLightsActivity.this, shareBean);
                                ws.shared(true);
                            } else if (type == 3) {
                                shareBean.setBitmap(bitmap);
                                dialog.cancel();
                                WeChatShareLink ws = new WeChatShareLink(ConveyLightsActivity.this, shareBean);
                                ws.shared(false);
                            }
                        }
                    }, posterShareBean).show();
                } else {
                    ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void ConveyLightsPosterFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void CouponTypeSuccess(CouponTypeResponse baseResponse) {
        // If coupon types exist, the coupon count for the first type is requested. Otherwise the
        // flow goes straight to pay info with no coupon.
        if (baseResponse.getData().size() > 0) {
            GetCouponNumRequest getCouponNumRequest = new GetCouponNumRequest();
            getCouponNumRequest.setTypeId(baseResponse.getData().get(0).getId());
            // The item id and "201" are passed along so they come back as object_id and
            // object_type in GetCouponNumSuccess.
            getCouponNumPresenter.get_coupon_num(getCouponNumRequest, conveyLightDateResponse.getData().getId(), "201");
        } else {
            GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
            getPayInfoRequest.setObjectId(conveyLightDateResponse.getData().getId());
            getPayInfoRequest.setObjectType("201");
            getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
        }
    }

    @Override
    public void CouponTypeFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void GetCouponNumSuccess(GetCouponNumResponse baseResponse, String object_id, String object_type) {
        // With at least one coupon, a dialog decides the request. The positive callback asks for
        // pay info without a coupon, and the negative callback attaches the coupon's id.
        if (baseResponse.getData().getNum() > 0) {
            DialogUI.getInstance().isUseCard(ConveyLightsActivity.this, baseResponse, new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(object_id);
                    getPayInfoRequest.setObjectType(object_type);
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(object_id);
                    getPayInfoRequest.setObjectType(object_type);
                    getPayInfoRequest.setCouponId(baseResponse.getData().getId());
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }
            }).show();
        } else {
            // With zero coupons, CoachCoinActivity opens directly with the item id and type, and
            // pay info is never queried.
            Intent intent = new Intent();
            intent.putExtra("object_id", object_id);
            intent.putExtra("object_type", object_type);
            startActivity(CoachCoinActivity.class, intent);
        }
    }

    @Override
    public void GetCouponNumFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse getPayInfoResponse, String sharon_id, boolean isCoachCard, boolean isPay, String card_id) {
        // A positive amount opens CoachCoinActivity and forwards card_id as couponId. For example,
        // a coupon that covers the full price yields money 0, and the order is then placed here
        // directly with pay type "1".
        if (getPayInfoResponse.getData().getMoney() > 0) {
            Intent intent = new Intent();
            intent.putExtra("object_id", conveyLightDateResponse.getData().getId());
            intent.putExtra("object_type", "201");
            intent.putExtra("couponId", card_id);
            startActivity(CoachCoinActivity.class, intent);
        } else {
            PayOrderRequest payOrderRequest = new PayOrderRequest();
            // Produces the string "0" for the zero-amount order.
            payOrderRequest.setMoney(0 + "");
            payOrderRequest.setObjectId(conveyLightDateResponse.getData().getId());
            payOrderRequest.setObjectType("201");
            payOrderRequest.setPayType("1");
            payOrderRequest.setCouponId(card_id);
            payOrderPresenter.pay_order(payOrderRequest);
        }
    }

    @Override
    public void GetPayInfoFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void PayOrderSuccess(PayOrderResponse baseResponse) {
        // Marks the cached flag first, then reloads the item so ConveyLightDateSuccess hides the
        // buy button and shows the icon.
        SpManager.getInstence().getPersonalBasicInfoResponse().getData().setIsConveyLights(true);
        conveyLightDatePresenter.convey_light_date();

    }

    @Override
    public void PayOrderFailed(String error) {
        ToastUtils.showToast(error);
    }

}
