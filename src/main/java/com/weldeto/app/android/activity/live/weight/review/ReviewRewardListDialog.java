/*
 * Builds the two-page reward dialog for a replay: initView stores the salon id, then initData
 * creates both list fragments. Each fragment gets that id in its own arguments, and both go into a
 * pager whose tabs take their labels from title. The fragments list is the pager's only data
 * source, and title must have an entry for each of its positions.
 */
package com.weldeto.app.android.activity.live.weight.review;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.fragment.review.ReviewMyRewardFragment;
import com.weldeto.app.android.activity.live.fragment.review.ReviewRewardRecordFragment;
import com.weldeto.app.android.base.BaseDialogFragment;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward lists of a salon replay (argument "id": the salon): the host's income and the reward
 * record, one tab each. Rewards can no longer be given after the live.
 */
public class ReviewRewardListDialog extends BaseDialogFragment {
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    private final String[] title = {"我的赏金", "打赏记录"};
    private final List<Fragment> fragments = new ArrayList<>();
    private String sharonId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_list;
    }

    @Override
    public void initView(Bundle arguments) {
        sharonId = arguments.getString("id");
    }

    @Override
    public void initData() {
        // Cleared first so that another initData call rebuilds two pages instead of appending two
        // more to the old ones.
        fragments.clear();
        fragments.add(withId(new ReviewMyRewardFragment()));
        fragments.add(withId(new ReviewRewardRecordFragment()));
        // The child fragment manager keeps the pages scoped to this dialog; getItem only hands out
        // the instances created above.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        viewPager.setScroll(true);
        tabLayout.setxTabDisplayNum(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads sharonId, so it must run after initView has stored it; every page gets a new Bundle,
     * and a missing "id" argument passes null along.
     */
    private Fragment withId(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("id", sharonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.ivClose)
    public void ivClose() {
        dismiss();
    }
}
