/*
 * A four-page guide shown in a Banner that neither auto-plays nor loops. Only the last page shows
 * a button, which opens PhoneLoginActivity, records through SpManager that the guide was seen, and
 * closes this screen. When SpManager reports the guide as already shown, initView opens
 * PhoneLoginActivity at once.
 */
package com.weldeto.app.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.adapter.NormalPagerAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity{
    List<Integer> list;
    @BindView(R.id.banner)
    Banner banner;
    private NormalPagerAdapter adapter;
    @Override
    public int getContentLayoutId() {
        return R.layout.index_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {

        // A recorded guide flag sends the user straight to phone login. The flag is written by the
        // last page's button below.
        if (SpManager.getInstence().isGuideShow()){
            startActivity(PhoneLoginActivity.class, new Intent());
            finished();
        }
        // Drawable resource ids, one per page in display order. Their count fixes the index of the
        // last page checked in CustomViewHolder.
        list=new ArrayList<>();
        list.add(R.mipmap.guide_01);
        list.add(R.mipmap.guide_02);
        list.add(R.mipmap.guide_03);
        list.add(R.mipmap.guide_04);
        // Looping is off so the fourth page is a real end where the guide button appears, and
        // paging is left to the user.
        banner.setAutoPlay(false)
                .setPages(list,new CustomViewHolder())
                .setIndicatorRes(R.drawable.shape_point_select,R.drawable.shape_point_unselect)
                .setLoop(false)
                .start();
    }


    class CustomViewHolder implements BannerViewHolder<Integer>{

        @Override
        public View createView(Context context, int i, Integer entity) {
            // Inflated with a null parent, so the Banner attaches the returned page view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_index, null);
            ImageView imageView = view.findViewById(R.id.guide_btn);
            ImageView imageView1 = view.findViewById(R.id.img);
            imageView1.setImageResource(entity);
            // Index 3 is the fourth and last entry of list. Adding or removing guide images means
            // changing this index, or the button lands on the wrong page.
            if (i==3){
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener((v)->{
                    // Login is opened, then the guide flag is saved so the next launch skips this
                    // screen, then this screen finishes.
                    startActivity(PhoneLoginActivity.class, new Intent());
                    SpManager.getInstence().setUserGuide();
                    finish();
                });
            }else {
                imageView.setVisibility(View.GONE);
            }
            return view;
        }
    }

}
