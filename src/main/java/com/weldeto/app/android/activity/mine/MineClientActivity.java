/*
 * Shows the client list as a single page in a ViewPager: initView puts one MineClientFragment in
 * the pager. Pull-to-refresh asks that fragment to load its data again. The back button closes the
 * screen, and the bill entry opens BillActivity.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.fragment.mine_center.MineClientFragment;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

//我的客户
public class MineClientActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a field so onRefresh can reach the single page directly instead of looking it up
     * through the adapter.
     */
    MineClientFragment fragment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.layout)
    RelativeLayout layout;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_client;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Load-more is turned off even though the listener is set, so the empty onLoadMore is
        // never reached through the refresh layout.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnLoadMoreListener(this);
        smart_refresh.setOnRefreshListener(this);

        // Cleared before adding so that a repeated initView still leaves exactly one page in the
        // adapter.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragment = new MineClientFragment();
        fragments.add(fragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setScroll(true);
        // With only one page, this limit simply keeps that page alive.
        viewPager.setOffscreenPageLimit(2);
    }

    @OnClick(R.id.back)
    public void back() {
        this.finished();
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes right after initData is called, without waiting for the fragment's
        // data to arrive.
        fragment.initData();
        smart_refresh.finishRefresh();

    }

    @OnClick(R.id.linear_bill)
    public void linear_bill() {
        Intent intent = new Intent();
        // The Intent carries no extras, so BillActivity opens with no arguments from this screen.
        startActivity(BillActivity.class, intent);
    }
}
