/*
 * Creates three presenters in initView, each reporting back to this activity, then asks for the
 * hour packages. Packages fill prices and are shown three per row. The adapter's callback stores
 * the picked package in selectedPrice, which buy_btn reads. The custom dialog asks the price for a
 * typed number and can also order it. Both buy paths meet in order(). Every presenter answer comes
 * back through a matching Success or Failed method.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.KitToolSelectedAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.TranslateInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.TranslateOrderPresenter;
import com.weldeto.app.android.rxjava.presenter.TranslatePricePresenter;
import com.weldeto.app.android.rxjava.request.TranslateOrderRequest;
import com.weldeto.app.android.rxjava.request.TranslatePriceRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;
import com.weldeto.app.android.rxjava.response.TranslatePriceResponse;
import com.weldeto.app.android.rxjava.view.TranslateInfoView;
import com.weldeto.app.android.rxjava.view.TranslateOrderView;
import com.weldeto.app.android.rxjava.view.TranslatePriceView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The tool kit: buys transcription hours (the recording-to-text tool of the coach studio) with
 * coach coins. The hour packages come from translate/info; a package is picked in the list, or any
 * number of hours is typed in the custom dialog, which shows its price (translate/calc_price)
 * while typing. Buying posts translate/order. The record button opens the use records. The studio
 * opens this screen with the extra object_type "1" when its hours run short.
 */
public class KitToolActivity extends BaseActivity implements TranslateInfoView, TranslatePriceView, TranslateOrderView {
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created once in initView; each sends its result to the matching callback below.
     */
    TranslateInfoPresenter translateInfoPresenter;
    TranslatePricePresenter translatePricePresenter;
    TranslateOrderPresenter translateOrderPresenter;
    KitToolSelectedAdapter kitToolSelectedAdapter;
    /**
     * Handed to the adapter in initView and refilled in place by TranslateInfoSuccess, never
     * replaced.
     */
    List<TranslateInfoResponse.DataBean.PricesBean> prices = new ArrayList<>();
    /**
     * The package picked in the list, or null before any pick.
     */
    TranslateInfoResponse.DataBean.PricesBean selectedPrice;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_kit_tool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        translateInfoPresenter = new TranslateInfoPresenter();
        translateInfoPresenter.setTranslateInfoView(this);
        translatePricePresenter = new TranslatePricePresenter();
        translatePricePresenter.setTranslatePriceView(this);
        translateOrderPresenter = new TranslateOrderPresenter();
        translateOrderPresenter.setTranslateOrderView(this);

        // The pick callback is the only place selectedPrice is set to a package;
        // TranslateInfoSuccess resets it to null.
        kitToolSelectedAdapter = new KitToolSelectedAdapter(prices, this, price -> selectedPrice = price);
        // Three columns: seven packages, for example, fill rows of 3, 3 and 1.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(kitToolSelectedAdapter);
        // Sent after the adapter is attached, so the answer has a list to fill and redraw.
        translateInfoPresenter.translateInfo();
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.buy_btn)
    public void buy_btn() {
        // With no package picked, only a toast is shown and no request is sent.
        if (selectedPrice == null) {
            ToastUtils.showToast("请选择购买时长");
            return;
        }
        // The package's own amount string is sent unchanged.
        order(selectedPrice.getAmount());
    }

    @OnClick(R.id.custom_btn)
    public void custom_btn() {
        // Each tap builds and shows a new dialog.
        DialogUI.getInstance().KitToolDialog(this, new DialogUI.KitToolListener() {
            @Override
            public void onTextListener(Dialog dialog, int num) {
                TranslatePriceRequest translatePriceRequest = new TranslatePriceRequest();
                translatePriceRequest.setAmount(String.valueOf(num));
                // The dialog is passed along so TranslatePriceSuccess can write the price into it.
                translatePricePresenter.translate_price(translatePriceRequest, dialog);
            }

            @Override
            public void onNagtiveListener(Dialog dialog, int num) {
                // The typed number goes out as text: 5 becomes "5". No range check is made here,
                // so 0 is sent as "0".
                order(String.valueOf(num));
            }

            @Override
            public void onPositiveListener(Dialog dialog) {

            }
        }).show();
    }

    @OnClick(R.id.record_btn)
    public void record_btn() {
        // An empty Intent, so the record screen gets no extras.
        startActivity(LookRecordActivity.class, new Intent());
    }

    /**
     * Shared by the package button and the custom dialog; only the amount differs.
     */
    private void order(String amount) {
        TranslateOrderRequest translateOrderRequest = new TranslateOrderRequest();
        translateOrderRequest.setAmount(amount);
        translateOrderPresenter.translate_order(translateOrderRequest);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void TranslateInfoSuccess(TranslateInfoResponse translateInfoResponse) {
        // Cleared first, so a reload never doubles the list. Missing data or prices leaves it
        // empty.
        prices.clear();
        if (translateInfoResponse.getData() != null && translateInfoResponse.getData().getPrices() != null) {
            prices.addAll(translateInfoResponse.getData().getPrices());
        }
        // The old pick is dropped because its package object is no longer in prices. The adapter's
        // count is reset to -1 in the same step.
        selectedPrice = null;
        kitToolSelectedAdapter.setCount(-1);
        kitToolSelectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void TranslateInfoFailed(String tip) {
        ToastUtils.showToast(tip);
    }

    /**
     * Shows the price in the custom dialog, if it is still open.
     */
    @Override
    public void TranslatePriceSuccess(TranslatePriceResponse translatePriceResponse, Dialog dialog) {
        // If the dialog was closed before the answer arrived, the price is dropped.
        if (dialog != null && dialog.isShowing()) {
            TextView coin = dialog.findViewById(R.id.user_coach_coin);
            // The price text is shown exactly as the server sent it.
            coin.setText(translatePriceResponse.getData());
        }
    }

    @Override
    public void TranslatePriceFailed(String errorInfo) {
        ToastUtils.showToast(errorInfo);
    }

    @Override
    public void TranslateOrderSuccess(BaseResponse baseResponse) {
        // Only a toast is shown; the list and selectedPrice are unchanged, so another buy tap
        // orders the same package again.
        ToastUtils.showToast("购买成功");
    }

    @Override
    public void TranslateOrderFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }
}
