/*
 * Shows the profile page of the user whose id arrives in the launching Intent's "id" extra.
 * initView builds two tab pages that get that same id, sets up a collapsing header whose colors
 * fade as it scrolls, and sends the profile request through MinePagePresenter. MinePageSuccess
 * fills the header, keeps the response and decides whether the chat and follow controls show.
 * Clicks and the follow result then read that kept response and the fan count on screen. A
 * BaseEvent with code 65294 sends the profile request again, pull-to-refresh tells both pages to
 * reload, and a nested class exposes navigation methods to JavaScript.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.fragment.mine_center.MineGroundFragment;
import com.weldeto.app.android.fragment.mine_center.MineOldCenterFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.MinePagePresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.MinePageRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;
import com.weldeto.app.android.rxjava.response.MinePageResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.MainPageLabelView;
import com.weldeto.app.android.rxjava.view.MinePageView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人主页
 */

public class MineCenterActivtity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, MinePageView, MainPageLabelView, UserFollowView {

    @BindView(R.id.back)
    ImageView back;                     //返回
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;               //tab
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;        //viewpager
    @BindView(R.id.head_img)
    CircleImageView headImg;            //头像
    @BindView(R.id.name)
    TextView name;                      //姓名
    @BindView(R.id.content)
    TextView content;                   //内容
    @BindView(R.id.attention_layout)
    RelativeLayout attentionLayout;     //关注
    @BindView(R.id.chat_btn)
    RelativeLayout chatBtn;             //聊天
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    /**
     * Tab titles read by getPageTitle by position, so the order here must match the order
     * fragments are added in initView: the ground fragment first, the old-center fragment second.
     */
    private String[] title1 = {"动态", "感兴趣的"};
    /**
     * Pages served by the pager adapter; initView clears it before adding, so the adapter always
     * sees exactly the two pages built there.
     */
    private List<Fragment> fragments = new ArrayList<>();
    MineOldCenterFragment mineOldCenterFragment;
    MineGroundFragment mineGroundFragment;
    @BindView(R.id.title)
    TextView title;
    Boolean showKeyBoard = false;
    MinePagePresenter minePagePresenter;
    /**
     * Profile from the last MinePageSuccess; it stays null until the first success, which
     * onViewClicked checks before using it.
     */
    MinePageResponse minePageResponse;
    UserFollowPresenter userFollowPresenter;
    @BindView(R.id.attention_tv)
    TextView attentionTv;               //关注文字
    @BindView(R.id.attention_count)
    TextView attentionCount;            //关注数
    @BindView(R.id.fans_count)
    TextView fansCount;                 //粉丝数
    @BindView(R.id.ground_count)
    TextView ground_count;              //圈地数

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    /**
     * Order matters here: the presenters are created first because the profile request at the end
     * and any later click or callback use them.
     */
    @Override
    public void initView() {
        // Pairs with unregister in onDestroy; without this registration the reload event in
        // onEventMainThread is never delivered.
        EventBus.getDefault().register(this);
        initPresenter();

        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is active, which is why onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        if (!fragments.isEmpty()) {
            fragments.clear();
        }

        mineGroundFragment = new MineGroundFragment();
        Bundle bundle1 = new Bundle();
        // Each page gets its own Bundle with the profile owner's id under "id", so both tabs load
        // content for the same user as the header.
        bundle1.putString("id", getIntent().getStringExtra("id"));
        mineGroundFragment.setArguments(bundle1);
        fragments.add(mineGroundFragment);

        mineOldCenterFragment = new MineOldCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        mineOldCenterFragment.setArguments(bundle);
        fragments.add(mineOldCenterFragment);


        // The adapter reads pages from fragments and titles from title1 by the same index, so both
        // must keep the same length (two here).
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
                return title1[position];
            }
        });
        viewPager.setScroll(true);
        // setupWithViewPager builds the tabs from the adapter's count and getPageTitle values, so
        // it must come after setAdapter.
        tabLayout.setxTabDisplayNum(3);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs, so each
        // keeps its loaded list.
        viewPager.setOffscreenPageLimit(2);


        // Fades the header as the app bar collapses: the orange parent background fades out while
        // the white title bar and black title text fade in, giving a smooth change from the
        // expanded to the collapsed look.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Total scroll range is how far the bar can collapse; verticalOffset runs from 0
                // (expanded) down to minus this value, so dy is the distance collapsed so far.
                int toolbarHeight = appBarLayout.getTotalScrollRange();
                int dy = Math.abs(verticalOffset);
                if (dy <= 0) {
                    parent.setBackgroundColor(Color.argb(255, 255, 127, 70));
                    title_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    title.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (dy > 0 && dy <= toolbarHeight) {
                    // d is the fraction collapsed. Example: range 300, offset -150 gives d 0.5, so
                    // the orange alpha is (1-0.5)*255 = 127 and the title bar and text alpha is
                    // 0.5*255 = 127 after the int cast.
                    double d = (double) dy / (double) toolbarHeight;
                    double alpha = (1 - d) * 255;
                    double alpha1 = d * 255;
                    parent.setBackgroundColor(Color.argb((int) alpha, 255, 127, 70));
                    title_layout.setBackgroundColor(Color.argb((int) alpha1, 255, 255, 255));
                    title.setTextColor(Color.argb((int) alpha1, 0, 0, 0));
                } else {
                    parent.setBackgroundColor(Color.argb(0, 255, 127, 70));
                    title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }
        });

        // The same request is built in onEventMainThread; needInfo, pageType "1" and the user id
        // from the Intent must stay the same in both places so a reload returns the same data.
        MinePageRequest minePageRequest = new MinePageRequest();
        minePageRequest.setNeedInfo(true);
        minePageRequest.setPageType("1");
        minePageRequest.setUserId(getIntent().getStringExtra("id"));

        minePagePresenter.mine_page(minePageRequest);

    }

    /**
     * Runs for every BaseEvent posted on the default bus, but only code 65294 re-requests the
     * profile; any other code or a null event is ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        if (event != null && event.getCode() == 65294) {
            MinePageRequest minePageRequest = new MinePageRequest();
            minePageRequest.setNeedInfo(true);
            minePageRequest.setPageType("1");
            minePageRequest.setUserId(getIntent().getStringExtra("id"));

            minePagePresenter.mine_page(minePageRequest);
        }

    }

    private void initPresenter() {
        minePagePresenter = new MinePagePresenter();
        minePagePresenter.setMinePageView(this);

        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Both pages are told to reload and the spinner is closed at once, without waiting for their
     * data; the header profile is not requested again here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mineGroundFragment.nodifyChangeList();
        mineOldCenterFragment.onNotify();
        refreshLayout.finishRefresh();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void MinePageSuccess(MinePageResponse minePageResponse) {
        // Kept so later clicks can read the name and coach flag without a new request.
        this.minePageResponse = minePageResponse;

        // Glide is given the application context rather than the Activity, so the image request is
        // not tied to this screen's lifecycle.
        Glide.with(MainApplication.context).load(minePageResponse.getData().getImageUrl()).into(headImg);
        name.setText(minePageResponse.getData().getName());
        content.setText(minePageResponse.getData().getSignature());

        // The int counts are turned into Strings with + "" because TextView.setText(int) would
        // treat a number as a string resource id.
        attentionCount.setText(minePageResponse.getData().getFollowersNum() + "");
        fansCount.setText(minePageResponse.getData().getFansNum() + "");

        ground_count.setText(minePageResponse.getData().getDynamicNum()+"");

        // Selected state, label and color always change together, so the follow button's look
        // matches isIsFollow: grey "取消关注" when followed, orange "关注" when not.
        attentionLayout.setSelected(minePageResponse.getData().isIsFollow());
        if (minePageResponse.getData().isIsFollow()) {
            attentionTv.setText("取消关注");
            attentionTv.setTextColor(Color.parseColor("#828282"));
            attentionLayout.setSelected(true);
        } else {
            attentionTv.setText("关注");
            attentionTv.setTextColor(Color.parseColor("#ffff6622"));
            attentionLayout.setSelected(false);
        }

        // When the shown profile is the signed-in user's own (the Intent id equals the stored user
        // id), chat and follow are hidden, since you can't message or follow yourself.
        if (getIntent().getStringExtra("id").equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            chatBtn.setVisibility(View.GONE);
            attentionLayout.setVisibility(View.GONE);
        } else {
            chatBtn.setVisibility(View.VISIBLE);
            attentionLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void MinePageFailed(String message) {
        ToastUtils.showToast(message);
    }

    @OnClick({R.id.attention_layout, R.id.back, R.id.chat_btn, R.id.atte_layout, R.id.fans_layout})
    public void onViewClicked(View view) {
        // Chat needs the kept profile's name and coach flag, so a chat tap before the first
        // MinePageSuccess does nothing; the other buttons do not need the kept profile.
        if (minePageResponse == null && view.getId() == R.id.chat_btn) {
            return;
        }
        switch (view.getId()) {
            case R.id.atte_layout:  //关注
                Intent intent2 = new Intent();
                intent2.putExtra("id", getIntent().getStringExtra("id"));
                // minePageResponse stays null until MinePageSuccess runs: before that the lists
                // open without a name, and the chat case returns early above.
                intent2.putExtra("name", minePageResponse == null ? null : minePageResponse.getData().getName());
                startActivity(MineAttentionActivity.class, intent2);
                break;
            case R.id.fans_layout: //粉丝
                Intent intent1 = new Intent();
                intent1.putExtra("id", getIntent().getStringExtra("id"));
                intent1.putExtra("name", minePageResponse == null ? null : minePageResponse.getData().getName());
                startActivity(MineFansActivity.class, intent1);
                break;
            case R.id.attention_layout: //关注事件
                // Follow sends only the profile owner's id; the result arrives in
                // UserFollowSuccess, which sets the new state from the server's answer rather than
                // flipping it here.
                UserFollowRequest userFollowRequest = new UserFollowRequest();
                userFollowRequest.setUserId(getIntent().getStringExtra("id"));
                userFollowPresenter.user_follow(userFollowRequest, 0);
                break;
            case R.id.back:
                finished();
                break;
            case R.id.chat_btn:   //聊天
                Intent intent = new Intent(this, ChatContentActivity.class);
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId(getIntent().getStringExtra("id"));
                // Chat opens a one-to-one (C2C) conversation keyed by the profile id, titled with
                // the loaded name.
                info.setChatName(minePageResponse.getData().getName());
                intent.putExtra("kit_userInfo", info);
                // For a coach profile a preset greeting naming the coach is passed as "msg" to the
                // chat screen.
                if (minePageResponse.getData().isIsCoach()) {
                    intent.putExtra("msg", minePageResponse.getData().getName() + "教练，您好，我想预约商业教练！");
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void MainPageLabelSuccess(MainPageLabelResponse mainPageLabelResponse, int type) {

    }

    @Override
    public void MainPageLabelFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Server data 1 means the user is now followed and 0 means not; the fan count is changed from
     * the number on screen instead of reloading.
     */
    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        attentionLayout.setSelected(userFollowResponse.getData() == 1);
        if (userFollowResponse.getData() == 0) {
            attentionTv.setText("关注");
            attentionTv.setTextColor(Color.parseColor("#ffff6622"));
            // Works on the text shown now, which MinePageSuccess set as a plain integer. Example:
            // "12" becomes "11" on unfollow, or "13" on follow.
            fansCount.setText((Integer.parseInt(fansCount.getText().toString()) - 1) + "");
        } else {
            attentionTv.setText("取消关注");
            attentionTv.setTextColor(Color.parseColor("#828282"));
            fansCount.setText((Integer.parseInt(fansCount.getText().toString()) + 1) + "");
        }
    }

    @Override
    public void UserFollowFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Methods a page's JavaScript can call once an instance is attached to a WebView; each packs
     * its arguments into Intent extras and starts the matching screen, and back closes this one.
     */
    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void myFollow(String id, String name) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            startActivity(MineAttentionActivity.class, intent);
        }

        @JavascriptInterface
        public void myFans(String id, String name) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            startActivity(MineFansActivity.class, intent);
        }

        @JavascriptInterface
        public void salonDetail(String salonId) {
            Intent intent = new Intent();
            intent.putExtra("sharon_id", salonId);
            startActivity(SharonDetailsActivity.class, intent);
        }

        @JavascriptInterface
        public void course(String courseID) {
            Intent intent = new Intent();
            intent.putExtra("courseId", courseID);
            startActivity(CourseDetailsActivity.class, intent);

        }

        @JavascriptInterface
        public void needInfo(String Id, String Count) {
            Intent intent = new Intent();
            intent.putExtra("id", Id);
            intent.putExtra("count", Count);
            startActivity(DemandDetailsActivity.class, intent);
        }

        @JavascriptInterface
        public void chat(String id, String name) {
            Intent intent = new Intent(MineCenterActivtity.this, ChatContentActivity.class);
            ChatInfo info = new ChatInfo();
            info.setType(TIMConversationType.C2C);
            info.setId(id);
            info.setChatName(name);
            intent.putExtra("kit_userInfo", info);
            startActivity(intent);
        }

        @JavascriptInterface
        public void back() {
            finished();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops the bus from keeping this destroyed Activity
        // and sending it events.
        EventBus.getDefault().unregister(this);
    }

}
