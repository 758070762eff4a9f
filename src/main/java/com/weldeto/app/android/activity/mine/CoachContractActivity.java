/*
 * Loads the poster for one contract and lets the coach save it or send it. initView reads the
 * extras, hides both buttons, shows a wait dialog and sends the contract id through
 * CoachContractPresenter. The answer comes back through CoachContractSuccess or
 * CoachContractFailed. On success, posterUrl is set and the buttons appear, so both click handlers
 * only run once a poster URL exists. hasConfirm is read before the request goes out, so the
 * success callback can choose which buttons to show.
 */
package com.weldeto.app.android.activity.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.WeChatShareLink;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.rxjava.presenter.CoachContractPresenter;
import com.weldeto.app.android.rxjava.request.CoachContractRequst;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;
import com.weldeto.app.android.rxjava.view.CoachContractView;
import com.weldeto.app.android.utils.DonwloadSaveImg;
import com.weldeto.app.android.utils.ToastUtils;

/**
 * The poster of a coaching contract (my_customer/contract/poster) for the contract whose id comes
 * in the "data" extra: the customer scans its code to read and agree to the contract. The coach
 * saves it or sends it to a WeChat friend; once the customer has confirmed ("isgetHasConfirm")
 * there is nothing left to send, so only saving is offered.
 */
public class CoachContractActivity extends BaseActivity implements CoachContractView {
    @BindView(R.id.image_bill)
    ImageView image_bill;
    @BindView(R.id.relative_save)
    RelativeLayout relative_save;
    @BindView(R.id.relative_weixin)
    RelativeLayout relative_weixin;
    /**
     * The poster's image URL, set once the poster has loaded.
     */
    private String posterUrl;
    /**
     * Read from the "isgetHasConfirm" extra in initView, false when absent. It decides whether the
     * WeChat button is ever shown.
     */
    private boolean hasConfirm;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_poster;
    }

    /**
     * All setup lives in initView, so this does nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Read here, before the request is sent, because CoachContractSuccess needs it when the
        // answer arrives.
        hasConfirm = getIntent().getBooleanExtra("isgetHasConfirm", false);
        // Both buttons stay hidden until a non-empty poster URL arrives, so neither handler can
        // run while posterUrl is null.
        relative_save.setVisibility(View.GONE);
        relative_weixin.setVisibility(View.GONE);
        // Hidden again by CoachContractSuccess or, on an error, by the presenter.
        setDialog("请稍后..");
        CoachContractPresenter coachContractPresenter = new CoachContractPresenter();
        coachContractPresenter.setCoachContractView(this);
        CoachContractRequst coachContractRequst = new CoachContractRequst();
        // The "data" extra carries the contract id. A missing extra goes into the request as null.
        coachContractRequst.setId(getIntent().getStringExtra("data"));
        coachContractPresenter.setcoach(coachContractRequst);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.relative_save)
    public void relative_save() {
        // posterUrl is non-empty here because this button is only made visible after a non-empty
        // URL was stored.
        DonwloadSaveImg.donwloadImg(this, posterUrl);
    }

    /**
     * Loads the poster as a bitmap and shares it as a picture to a WeChat chat.
     */
    @OnClick(R.id.relative_weixin)
    public void relative_weixin() {
        // asBitmap is needed because the share takes a Bitmap, not a Drawable. The no-size
        // CustomTarget loads the image at its original size, and each tap starts a fresh load.
        Glide.with(this).asBitmap().load(posterUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ShareBean shareBean = new ShareBean();
                shareBean.setBitmap(resource);
                new WeChatShareLink(CoachContractActivity.this, shareBean).shared(true);
            }

            // The target holds no view, so there is nothing to clear here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void CoachContractSuccess(CoachContractResponse response) {
        // Dismissed first, so the wait dialog also closes when the answer has no URL.
        dismiss();
        posterUrl = response.getData();
        // A null or empty URL leaves the image blank and both buttons hidden, with no message.
        if (posterUrl == null || posterUrl.isEmpty()) {
            return;
        }
        Glide.with(this).load(posterUrl).into(image_bill);
        relative_save.setVisibility(View.VISIBLE);
        // For example, with hasConfirm true only the save button appears; with false, both appear.
        relative_weixin.setVisibility(hasConfirm ? View.GONE : View.VISIBLE);
    }

    @Override
    public void CoachContractFailed(String message) {
        // The buttons stay hidden, so nothing can be saved or sent after a failure.
        dismiss();
        ToastUtils.showToast(message);
    }
}
