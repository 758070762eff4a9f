/*
 * Shows a dialog with a swipeable carousel of poster images whose URLs come from a JSON string
 * array under the "list" argument, with a one-based page counter. initView parses the URLs and
 * starts the banner. Its page listener keeps lastPosition in step with the visible page, and the
 * save, wechat and pyq handlers read it. Each handler loads the chosen URL as a Bitmap with Glide,
 * then either saves it with BitmapUtils or passes it through shareBean to WeChatShareLink, closing
 * the dialog when that step completes.
 */
package com.weldeto.app.android.widget;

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
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.WeChatShareLink;
import com.weldeto.app.android.base.BaseDialogFragment;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.bean.ShareBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PosterNewDialog1 extends BaseDialogFragment {


    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Selected page index, starting at 0 for the first page. The button handlers use it to choose
     * which URL to load.
     */
    private int lastPosition = 0;
    private int mIndicatorSelectedResId = R.drawable.shape_point_select;
    private int mIndicatorUnselectedResId = R.drawable.shape_point_unselect;
    List<String> list;
    @BindView(R.id.banner)
    Banner banner;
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
        // The parsed list backs both the banner pages and the counter text.
        list = JsonUtil.jsonToEntityList(bundle.getString("list"), String.class);

        // A single poster hides the counter; two posters start it at "1/2".
        if (list.size() > 1) {
            page_tv.setText("1/" + list.size());
            page_tv.setVisibility(View.VISIBLE);
        } else {
            page_tv.setVisibility(View.GONE);
        }

        // Autoplay and looping are off, so the user swipes manually and the page index is used
        // directly with list.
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
                // Adds one to the zero-based index, so selecting index 1 of 4 shows "2/4".
                page_tv.setText((i + 1) + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    @OnClick(R.id.save_btn)
    public void save_btn() {


        // The save runs in Glide's callback once the bitmap has loaded. No storage permission is
        // requested here.
        Glide.with(getContext()).asBitmap().load(list.get(lastPosition)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    try {
                        BitmapUtils.saveToLocal(resource, getContext());
                        // Dismiss comes after saveToLocal inside the try, so an IOException leaves
                        // the dialog open.
                        dismiss();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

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
                    // The wechat handler passes true to shared and the pyq handler passes false,
                    // both with the same bitmap-filled shareBean.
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
     * Creates each banner page from banner_poster and loads the page's URL string into its image.
     * img holds only the most recently created page.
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
