/*
 * Hosts three fragment tabs in a pager and opens on the tab the caller asks for. initView rebuilds
 * the fragment list and attaches a pager adapter that serves those fragments, taking each title by
 * position from the title array. It then links the tab bar to the pager and selects the tab given
 * by the "type" intent extra.
 */
package com.weldeto.app.android.activity.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.fragment.news.CommentFragment;
import com.weldeto.app.android.fragment.news.FansFragment;
import com.weldeto.app.android.fragment.news.PrivateLetterFragment;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainNewsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Titles are matched to fragments by index, so this array and the order of the fragments.add
     * calls must stay in step.
     */
    private String[] title = {"私信", "留言", "粉丝"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Clearing first keeps the list at exactly three fragments if initView runs again.
        if (!fragments.isEmpty()){
            fragments.clear();
        }
        fragments.add(new PrivateLetterFragment());
        fragments.add(new CommentFragment());
        fragments.add(new FansFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        viewPager.setScroll(false);
        tabLayout.setxTabDisplayNum(3);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 with three pages keeps every fragment alive whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        // Defaults to the first tab. Callers must pass 0, 1 or 2, since getTabAt returns null for
        // any other index and setTab dereferences the result.
        int index = getIntent().getIntExtra("type",0);
        setTab(index);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    public void setTab(int index){
        tabLayout.getTabAt(index).select();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


}
