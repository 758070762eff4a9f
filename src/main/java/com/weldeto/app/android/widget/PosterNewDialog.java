/*
 * Shows a dialog with a swipeable carousel of poster images whose URLs arrive as a JSON string
 * array under the "list" argument, plus a page counter. initView parses the list and builds the
 * banner, and the page-change listener stores the selected index in lastPosition. The save, wechat
 * and pyq buttons each use lastPosition to pick a URL and load it as a Bitmap with Glide. Saving
 * first requests storage permissions and then writes the bitmap; sharing puts the bitmap in
 * shareBean and hands it to WeChatShareLink.
 */
package com.weldeto.app.android.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.holder.BannerViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.WeChatShareLink;
import com.weldeto.app.android.base.BaseDialog1Fragment;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PosterNewDialog extends BaseDialog1Fragment {


    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Index of the selected page. It starts at 0 because the banner opens on the first page, and
     * every button handler reads it.
     */
    private int lastPosition = 0;
    private int mIndicatorSelectedResId = R.drawable.shape_point_select;
    private int mIndicatorUnselectedResId = R.drawable.shape_point_unselect;
    List<String> list;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Reused by both share handlers, each of which overwrites its bitmap before building a
     * WeChatShareLink.
     */
    ShareBean shareBean;
    @BindView(R.id.page_tv)
    TextView page_tv;

    @Override
    protected boolean isRegisterEventBus() {
        return false;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_poster_new;
    }

    @Override
    public void initView(Bundle bundle) {
        shareBean = new ShareBean();
        list = JsonUtil.jsonToEntityList(bundle.getString("list"), String.class);

        // The counter appears only when there is more than one poster; three posters start it at
        // "1/3".
        if (list.size() > 1) {
            page_tv.setText("1/" + list.size());
            page_tv.setVisibility(View.VISIBLE);
        } else {
            page_tv.setVisibility(View.GONE);
        }

        // Looping is off, and onPageSelected uses the page index directly as an index into list.
        banner.setAutoPlay(false)

                .setPages(list, new CustomViewHolder())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
                //设置是否循环播放
                .setLoop(false)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                lastPosition = i;
                // Turns the zero-based index into a one-based counter, so page index 2 of 3 shows
                // "3/3".
                page_tv.setText((i + 1) + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    @OnClick(R.id.save_btn)
    public void save_btn() {


        // Loading is asynchronous, so the permission request below starts only after the bitmap is
        // ready.
        Glide.with(getContext()).asBitmap().load(list.get(lastPosition)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    // RxPermissions is given the context cast to Activity, so the dialog must be
                    // attached to an Activity.
                    RxPermissions rxPermission = new RxPermissions((Activity) getContext());
                    // RxPermissions emits true here only when both storage permissions are
                    // granted.
                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                try {
                                    BitmapUtils.saveToLocal(resource, getContext());

                                } catch (IOException e) {
                                    e.printStackTrace();

                                }
                                // The dialog closes even when saveToLocal throws, because the
                                // catch only prints the stack trace.
                                dismiss();
                            } else {
                                // If permission is denied, the dialog stays open and a toast asks
                                // the user to grant storage access in the system settings.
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

            }
        });
    }

    @OnClick(R.id.wechat_btn)
    public void wechat_btn() {

        Glide.with(getContext()).asBitmap().load(list.get(lastPosition)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    shareBean.setBitmap(resource);
                    // The wechat button passes true to shared, and the pyq button passes false;
                    // otherwise the two paths are the same.
                    new WeChatShareLink(getBaseActivity(), shareBean).shared(true);
                    dismiss();
                }
            }
        });
    }

    @OnClick(R.id.pyq_btn)
    public void pyq_btn() {

        Glide.with(getContext()).asBitmap().load(list.get(lastPosition)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    shareBean.setBitmap(resource);
                    new WeChatShareLink(getBaseActivity(), shareBean).shared(false);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
    }

    /**
     * Builds each banner page by inflating banner_poster and loading its URL into the page's
     * image. img is overwritten for every page created.
     */
    class CustomViewHolder implements BannerViewHolder<String> {
        private ImageView img;

        @Override
        public View createView(Context context, int i, String s) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_poster, null);
            img = view.findViewById(R.id.img);
            Glide.with(context).load(s).into(img);
            return view;
        }
    }
    @OnClick(R.id.back)
    public void back(){
        dismiss();
    }


}
