/*
 * Builds a two-page pager of ranking fragments, links it to the tab strip, and opens the page
 * named by the launch intent. initView creates the fragments and installs an adapter that serves
 * them by position. It then attaches the tabs and only afterwards selects one, because the tabs
 * come from the adapter.
 */
package com.weldeto.app.android.activity.details;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.fragment.square_total.RankGenreFragment;
import com.weldeto.app.android.fragment.square_total.SquareRankFragment;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud square's full rankings, two tabs: 0 the top users (SquareRankFragment), 1 the genres
 * (RankGenreFragment). The "type" extra picks the tab to open; without it the first tab shows.
 */
public class SquareTotalListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Tab titles, parallel to the fragments added in initView.
     */
    private String[] title = {"云场达人", "流派排行"};
    /**
     * Filled in initView in the same order as title, so position i pairs fragments.get(i) with
     * title[i].
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_square_total_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Clearing first means a repeat call rebuilds the list at two entries instead of growing
        // it to four.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragments.add(new SquareRankFragment());
        fragments.add(new RankGenreFragment());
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
        tabLayout.setxTabDisplayNum(2);
        // Creates the tabs from the adapter's page titles, so it must follow setAdapter and come
        // before getTabAt.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 1 keeps the neighbouring page created, so with two pages both fragments stay
        // alive.
        viewPager.setOffscreenPageLimit(1);
        // For example, type 1 selects the genre tab, while 2 or -1 falls back to tab 0.
        int index = getIntent().getIntExtra("type", 0);
        // An unknown type opens the first tab.
        tabLayout.getTabAt(index >= 0 && index < fragments.size() ? index : 0).select();
    }

    /**
     * The layout must contain back, tabLayout and viewPager, because the generated binding
     * requires all three ids.
     */
    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
