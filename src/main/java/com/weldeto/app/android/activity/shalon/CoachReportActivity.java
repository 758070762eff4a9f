/*
 * Shows a coach report screen whose two title bars cross-fade as the content scrolls. initView
 * enables pull-to-refresh only and sizes two spacer views to the system status-bar height. It then
 * registers the scroll listener that sets the title alphas, and gives both circular progress
 * widgets a fixed value of 60 with two-colour gradients. The base title bar is hidden, and the
 * top-left control closes the screen.
 */
package com.weldeto.app.android.activity.shalon;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.widget.CircleProgress;
import com.weldeto.app.android.widget.ObservableScrollView;

public class CoachReportActivity extends BaseActivity
{
    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.top_view1)
    View top_view1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.orange_title_layout)
    RelativeLayout orange_title_layout;

    @BindView(R.id.white_title_layout)
    RelativeLayout white_title_layout;

    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.coach_progress_bar)
    CircleProgress coach_progress_bar;

    @BindView(R.id.user_progress_bar)
    CircleProgress user_progress_bar;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_coach_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView)
    {

    }

    @OnClick(R.id.rl_top_left)
    public void setBlack_back()
    {
        finished();
    }

    @Override
    public void initView()
    {
        // Only refresh is enabled; load-more stays off, so the layout never asks for another page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        // The spacers' params are cast to RelativeLayout.LayoutParams, so both spacers must sit
        // directly inside a RelativeLayout in the layout.
        RelativeLayout.LayoutParams top_view1_params = (RelativeLayout.LayoutParams)top_view1.getLayoutParams();
        top_view1_params.height = (int) getStatusBarHeight();
        top_view1.setLayoutParams(top_view1_params);

        RelativeLayout.LayoutParams top_view_params = (RelativeLayout.LayoutParams)top_view.getLayoutParams();
        top_view_params.height = (int) getStatusBarHeight();
        top_view.setLayoutParams(top_view_params);

        // Cross-fade the orange and white title bars over the first 950px of scrolling
        scroll_view.setOnScrollListener(new ObservableScrollView.ScrollViewListener()
        {
            @Override
            public void onScroll(int oldy, int dy, boolean isUp)
            {
                Log.e("scroll", "onScroll:oldy: " + oldy + ",dy:" + dy);
                // Alpha is linear in dy. At dy 475 the orange bar is 0.5 and the white bar 0.5,
                // and at dy 950 orange is 0 and white is 1.
                if(!isUp && dy <= 950)
                {
                    orange_title_layout.setAlpha(1-(dy/950f));
                    white_title_layout.setAlpha(dy/950f);
                }else if(!isUp && dy > 950)
                {
                    // Past 950 while scrolling down, the alphas are pinned so the white bar is
                    // fully shown and the orange bar hidden.
                    orange_title_layout.setAlpha(0);
                    white_title_layout.setAlpha(1);
                }else if(isUp && dy <= 950)
                {
                    // Scrolling up within 950 uses the same formula, so the bars fade back.
                    // Scrolling up with dy beyond 950 matches no branch and leaves both alphas as
                    // they were.
                    orange_title_layout.setAlpha(1-(dy/950f));
                    white_title_layout.setAlpha(dy/950f);
                }
            }
        });

        // Both progress widgets show the constant 60 with their own gradient pair. Nothing here
        // reads report data.
        coach_progress_bar.setValue(60);

        int[] colors=new int[]{
                Color.parseColor("#FFF3C8"),
                Color.parseColor("#FF6463")
        };
        coach_progress_bar.setGradientColors(colors);

        user_progress_bar.setValue(60);

        int[] colors1=new int[]{
                Color.parseColor("#78A6FF"),
                Color.parseColor("#516AE9")
        };
        user_progress_bar.setGradientColors(colors1);
    }

    public float getStatusBarHeight()
    {
        float result = 0;

        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the result stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0)
        {
            // getDimension returns pixels as a float. Callers cast it to int, so a height of 72.5
            // becomes 72.
            result = getResources().getDimension(resourceId);
        }
        return result;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

}
