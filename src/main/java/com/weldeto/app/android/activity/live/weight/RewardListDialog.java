/*
 * Shows a dialog with three tabbed reward pages and closes itself when a payment succeeds.
 * initData builds the three pages from fragments that are matched by index to the title array. The
 * tab layout and pager are bound to the dialog_reward_list layout, so initData and setTab need
 * those views bound first. receiveEvent reacts only to event code 4086, and that event's data must
 * be a PayResultEvent.
 */
package com.weldeto.app.android.activity.live.weight;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.fragment.MyRewardFragment;
import com.weldeto.app.android.activity.live.fragment.RewardRecordFragment;
import com.weldeto.app.android.activity.live.fragment.SelectRewardFragment;
import com.weldeto.app.android.base.BaseDialogFragment;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.PayResultEvent;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RewardListDialog extends BaseDialogFragment {
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    String type = "";
    /**
     * Tab titles, matched to pages by position. getPageTitle indexes this array, so it needs at
     * least as many entries as the fragments list holds (three).
     */
    private String[] title = {"我要打赏","我的赏金","打赏记录"};

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Clearing first keeps the list at exactly three pages if initData runs again, so getCount
        // and the title indexes stay in step.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragments.add(new SelectRewardFragment());
        fragments.add(new MyRewardFragment());
        fragments.add(new RewardRecordFragment());
        // The adapter uses the child fragment manager, so the pages are managed inside this dialog
        // rather than by the host activity.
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

        // The tab layout is tied to the pager, so selecting a tab switches the page and swiping
        // the pager moves the tab.
        tabLayout.setxTabDisplayNum(3);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, an offscreen limit of 2 keeps every page alive once created, so
        // switching tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        super.receiveEvent(baseEvent);
        // pay result event
        if (baseEvent.getCode() == 4086) {
            PayResultEvent data = (PayResultEvent) baseEvent.getData();
            // Result 1 closes the dialog. Result 3 shows one toast and any other value shows a
            // different toast, and both leave the dialog open.
            if (data.getResult() == 1) {
                //支付成功
                dismiss();
            }else if (data.getResult() == 3) {
                ToastUtils.showToast("支付失败");

            }else {
                ToastUtils.showToast("支付已取消");
            }

        }
    }

    /**
     * Selects a tab by index 0 to 2, which also switches the pager. It needs the views to be bound
     * already.
     */
    public void  setTab(int tab){
        tabLayout.getTabAt(tab).select();
    }


    @OnClick(R.id.ivClose)
    public void ivClose() {
        dismiss();
    }
}
