/*
 * Shows the signed-in coach's studio page: a collapsing header with three studio counters above a
 * pager that holds one CoachStudioFragment, with pull-to-refresh. initView registers for EventBus,
 * builds the presenter and requests the counters, sets up the toolbar once, and attaches the
 * pager. MyStudioPresenter reports back through MyStudioSuccess or MyStudioFailed, and an EventBus
 * event with code 65299 repeats the request. Refresh, load-more and resume are passed on to the
 * fragment, while scrolling the app bar fades the toolbar, its title and the header background.
 * The EventBus registration made in initView is released in onDestroy.
 */
package com.weldeto.app.android.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.fragment.studio.CoachStudioFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.MyStudioPresenter;
import com.weldeto.app.android.rxjava.response.MyStudioResponse;
import com.weldeto.app.android.rxjava.view.MyStudioView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoachStudioActivity extends BaseActivity implements  OnLoadMoreListener, OnRefreshListener, MyStudioView {

    @BindView(R.id.toolbaretail)
    Toolbar toolbaretail;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cover_img)
    View cover_img;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.public_tv)
    TextView public_tv;
    @BindView(R.id.access_tv)
    TextView access_tv;
    @BindView(R.id.private_tv)
    TextView private_tv;

    CoachStudioFragment coachStudioFragment;
    MyStudioPresenter myStudioPresenter;

    /**
     * Backing list for the pager adapter; initView adds exactly one fragment, so getCount returns
     * 1 and getItem only ever serves position 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_studio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);

        // Load-more is switched off and no load-more listener is set here, so only pull-down
        // refresh reaches this activity from the layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        // The presenter must exist before my_studio is called; its view is this activity, so
        // results land in MyStudioSuccess or MyStudioFailed.
        initPresenter();
        myStudioPresenter.my_studio();
        // Pushes the name label down by the status bar height; the cast requires the label's
        // parent to be a ConstraintLayout. getStatusBarHeight returns 0, so the margin stays as
        // laid out.
        ConstraintLayout.LayoutParams name_params = (ConstraintLayout.LayoutParams) name.getLayoutParams();
        name_params.topMargin = name_params.topMargin + (int) getStatusBarHeight();
        name.setLayoutParams(name_params);

        // The title is the stored user's name plus a fixed suffix; the offset listener only
        // displays it once the app bar has scrolled past half its range.
        setToolBar(SpManager.getInstence().getUserInfoDetails().getName() + "的教练工作室");
        mRefreshLayout.setOnRefreshListener(this);
        // After recreation the FragmentManager can already hold a CoachStudioFragment, and
        // FragmentPagerAdapter reattaches that one; reusing it keeps coachStudioFragment pointing
        // at the instance the pager actually shows.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof CoachStudioFragment) {
                coachStudioFragment = (CoachStudioFragment) restored;
                break;
            }
        }
        if (coachStudioFragment == null) {
            coachStudioFragment = new CoachStudioFragment();
        }
        fragments.add(coachStudioFragment);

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
                return "";
            }
        });

        viewPager.setScroll(true);
        // With a single page the limit of 2 keeps nothing extra; it only matters if more fragments
        // are added to the list.
        viewPager.setOffscreenPageLimit(2);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent eventCenter) {
        // 65299: reload the studio counters
        if (eventCenter != null && eventCenter.getCode()==65299) {
            myStudioPresenter.my_studio();
        }
    }
    /**
     * Guard that lets setToolBar run once per activity instance, so the offset listener is not
     * added twice.
     */
    Boolean flag = false;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Sets the toolbar as the action bar inside the collapsing layout and attaches an offset
     * listener that derives title visibility, toolbar alpha and header background from the scroll
     * position.
     */
    private void setToolBar(final String title) {
        if (flag){
            return;
        }else {
            flag = true;
        }
        setSupportActionBar(toolbaretail);
        toolbaretail.setTitleTextColor(Color.BLACK);
        toolbarLayout.setTitleEnabled(false);
        // Child index 1 is taken to be the toolbar's title TextView; it is made full-width and
        // centred, with 60px of right padding.
        if (toolbaretail.getChildAt(1) != null) {
            TextView textView = (TextView) toolbaretail.getChildAt(1);
            textView.setTextSize(16);
            textView.getLayoutParams().width = -1;
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0, 0, 60, 0);

        }
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);//设置展开后标题居中显示
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);//设置折叠后标题居中显示
        toolbarLayout.setExpandedTitleColor(Color.BLACK);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbaretail.getLayoutParams();
        layoutParams.setMargins(0, (int) getStatusBarHeight(), 0, 0);
        toolbaretail.setLayoutParams(layoutParams);
        toolbaretail.setNavigationIcon(R.mipmap.nav_back);
        // The back arrow posts the plain String "1" to EventBus before closing through finished().
        toolbaretail.setNavigationOnClickListener(view -> {
            EventBus.getDefault().post("1");
            finished();
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // appBarLayout appbar对象，verticalOffset 垂直于屏幕的偏移量
                int Offset = Math.abs(verticalOffset);
                // The toolbar background goes from clear to opaque white in step with the
                // collapsed fraction: with a scroll range of 400 and an offset of -100,
                // changeAlpha gets 0.25 and the alpha becomes 63.
                toolbaretail.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                toolbaretail.setTitle(title);
                //当折叠距离小于一半时，隐藏标题，toolbar 逐渐变透明
                if (Offset < appBarLayout.getTotalScrollRange() / 2) {
                    toolbaretail.setTitle("");
                    // With a range of 400, an offset of 100 gives alpha (200 - 100) / 200 = 0.5,
                    // and an offset of 0 gives 1.
                    toolbaretail.setAlpha((appBarLayout.getTotalScrollRange() / 2 - Offset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2));
                }
                //当折叠的距离大于一半时，渐显 toolbar 并显示标题
                else if (Offset > appBarLayout.getTotalScrollRange() / 2) {
                    // An offset of 300 gives (300 - 200) / 200 = 0.5. At exactly 200 neither
                    // branch runs, so the title set above stays and the alpha keeps its last
                    // value.
                    float floate = ((Offset - appBarLayout.getTotalScrollRange() / 2) * 1.0f) / ((appBarLayout.getTotalScrollRange() / 2));
                    toolbaretail.setAlpha(floate);
                    toolbaretail.setTitle(title);
                }

                int toolbarHeight = appBarLayout.getTotalScrollRange();
                int dy = Math.abs(verticalOffset);

                // The header is opaque up to half the range and then fades linearly to clear at
                // the full range: with a range of 400 and dy of 300, toolbarAlpha is 0.5 and the
                // alpha channel is 127.
                if (dy <= toolbarHeight / 2) {

                    //此时是大图区域，背景色不透明
                    parent.setBackgroundColor(Color.argb(255, 255, 245, 241));

                } else if (dy > 0 && dy * 2 >= toolbarHeight && dy <= toolbarHeight) {
                    //此时是收缩区域，需要根据滑动的比例设置透明色

                    double toolbarAlpha = ((dy - toolbarHeight / 2) / (double) (toolbarHeight / 2));
                    double percent = (dy / (double) toolbarHeight);
                    parent.setBackgroundColor(Color.argb((int) (255 * (1 - toolbarAlpha)), 255, 245, 241));
                }else {

                    // Reached only when dy exceeds the scroll range, since every dy from above
                    // half up to the full range is caught by the branch before it.
                    parent.setBackgroundColor(Color.argb(0, 255, 245, 241));
                }
                Log.e("title_layout", "onOffsetChanged: "+(Offset < appBarLayout.getTotalScrollRange() / 2));
            }

        });
    }

    /**
     * Always returns 0, so both status-bar margin adjustments add nothing.
     */
    public float getStatusBarHeight() {
        return 0;
    }
    /**
     * Only the alpha of color is used and RGB is always white: opaque white with a fraction of 0.5
     * gives an alpha of 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }
    public void initPresenter() {
        myStudioPresenter = new MyStudioPresenter();
        myStudioPresenter.setMyStudioView(this);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Hands the same RefreshLayout to the fragment's own load-more handling.
        coachStudioFragment.onLoadMore(refreshLayout);

    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator is closed straight after asking the fragment to reload, without
        // waiting for its data.
        coachStudioFragment.notifyDate();
        refreshlayout.finishRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skips the call when initView has not yet assigned the fragment.
        if (coachStudioFragment == null){
            return;
        }else {
            coachStudioFragment.onResumeStudio();
        }
    }

    @Override
    public void MyStudioSuccess(MyStudioResponse myStudioResponse) {
        // The header name repeats the stored user's name with a suffix; the three counts are
        // turned into strings for the public, semi-public and private labels.
        name.setText(SpManager.getInstence().getUserInfoDetails().getName() + "的");
        public_tv.setText(myStudioResponse.getData().getPublicNum() + "");
        access_tv.setText(myStudioResponse.getData().getSemiPublicNum() + "");
        private_tv.setText(myStudioResponse.getData().getPrivateNum() + "");


    }

    @Override
    public void MyStudioFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
