/*
 * Displays the user's own poster image and lets the user save it to storage or share it through
 * WeChatShareLink. initView creates the presenter and asks for the personal poster.
 * GetPosterMySuccess loads that result into the parent image view with Glide. The save action and
 * both share actions capture whatever that view currently shows as a bitmap through BitmapUtils.
 */
package com.weldeto.app.android.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.WeChatShareLink;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.rxjava.presenter.GetPosterTwoCodePresenter;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.view.GetPosterTwoCodeView;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineTwoCodeActivity extends BaseActivity implements GetPosterTwoCodeView {

    @BindView(R.id.parent)
    ImageView parent;
    GetPosterTwoCodePresenter getPosterTwoCodePresenter;

    /**
     * Reused across shares; each share sets a new bitmap on it before sending.
     */
    ShareBean shareBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_two_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        shareBean = new ShareBean();
        getPosterTwoCodePresenter.get_poster_person();
    }
    public void initPresenter() {
        getPosterTwoCodePresenter = new GetPosterTwoCodePresenter();
        getPosterTwoCodePresenter.setGetPosterTwoCodeView(this);
    }

    @OnClick(R.id.save_btn)
    public void save_btn() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined result here, true only if both storage permissions are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        // A null capture is reported to the user, while an exception thrown during
                        // saving is only printed.
                        Bitmap bitmap = BitmapUtils.getViewBit(parent);
                        if (bitmap != null) {
                            BitmapUtils.saveToLocal(bitmap, MineTwoCodeActivity.this);
                        } else {
                            ToastUtils.showToast("图片生成失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Shown when either permission is refused, asking the user to grant storage
                    // access in the system settings.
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

    @OnClick(R.id.friend_share)
    public void friend_share() {
        Bitmap bitmap = BitmapUtils.getViewBit(parent);
        if (bitmap != null) {
            shareBean.setBitmap(bitmap);
            // Passes true to shared, where pyq_share passes false.
            new WeChatShareLink(MineTwoCodeActivity.this, shareBean).shared(true);
        } else {
            ToastUtils.showToast("图片生成失败");
        }
    }

    @OnClick(R.id.pyq_share)
    public void pyq_share() {
        Bitmap bitmap = BitmapUtils.getViewBit(parent);
        if (bitmap != null) {
            shareBean.setBitmap(bitmap);

            Bitmap bitmap1 = BitmapUtils.getViewBit(parent);
            shareBean.setBitmap(bitmap1);
            new WeChatShareLink(MineTwoCodeActivity.this, shareBean).shared(false);
        } else {
            ToastUtils.showToast("图片生成失败");
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetPosterTwoCodeSuccess(GetPosterTwoCodeResponse baseResponse) {
    }

    @Override
    public void GetPosterTwoCodeFailed(String message) {
        ToastUtils.showToast(message);

    }

    @Override
    public void GetPosterMySuccess(GetPosterTwoCodeResponse baseResponse) {
        // The response data is handed straight to Glide as the image source for the view the other
        // actions capture.
        Glide.with(getApplicationContext()).load(baseResponse.getData()).into(parent);
    }

    @Override
    public void GetPosterMyFailed(String message) {
        ToastUtils.showToast(message);

    }
}
