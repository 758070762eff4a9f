/*
 * Shows a coach's profile for the id passed in the Intent extra "id": a collapsing header with
 * cover, name, levels, price, labels and welfare counts, above three tabbed fragments. initView
 * wires the presenters, builds the tabs and fires the details and comment-count requests. Results
 * arrive through the Success/Failed view callbacks, which fill the header and pass data to the
 * fragments. The details request runs again on onResume and on pull-to-refresh, and the comment
 * count on refresh and on an EventBus event. Follow, chat and reserve clicks read the last stored
 * details response, and sharing goes from poster request to storage permission, poster dialog,
 * then saving or WeChatShareLink.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.android.newliveroom.util.DisplayUtils;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.shalon.ReleaseWelfareActivity;
import com.weldeto.app.android.adapter.CoachDetailsV2LabelAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.fragment.coach_details.CoachCommentFragment;
import com.weldeto.app.android.fragment.coach_details.CoachConentFragment;
import com.weldeto.app.android.fragment.coach_details.CoachIntroductFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachDetailsCommentCountPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachPosterPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachV2DetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.CoachDetailsCommentCountRequest;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.CoachDetailsCommentCountView;
import com.weldeto.app.android.rxjava.view.CoachPosterView;
import com.weldeto.app.android.rxjava.view.CoachV2DetailsView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.CalculatePopWindowPos;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.BottomDialog;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.NoScrollViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters (details, follow, comment count, poster) and as the refresh
 * listener, so every network result lands in one of the callback methods below on this instance.
 */
public class CoachDetailsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, CoachV2DetailsView, UserFollowView, CoachDetailsCommentCountView, CoachPosterView {
    @BindView(R.id.toolbaretail)
    Toolbar toolbaretail;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.coach_level)
    TextView coach_level;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.label_rv)
    RecyclerView label_rv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.welfare_count)
    TextView welfare_count;
    @BindView(R.id.welfare_last_count)
    TextView welfare_last_count;
    @BindView(R.id.reserve_btn)
    TextView reserve_btn;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.attention_btn)
    LinearLayout attention_btn;
    @BindView(R.id.attention_icon)
    ImageView attention_icon;
    @BindView(R.id.attention_tv)
    TextView attention_tv;
    @BindView(R.id.chat_btn)
    TextView chat_btn;
    @BindView(R.id.welfare_layout)
    RelativeLayout welfare_layout;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.chat_layout)
    CardView chat_layout;
    /**
     * Feeds label_rv; it is created once in initView and later handed each new label list from the
     * details response.
     */
    CoachDetailsV2LabelAdapter coachDetailsV2LabelAdapter;
    /**
     * Starts as an empty list for the adapter, then is replaced by the response's label list on
     * every successful details load.
     */
    List<String> labels;
    CoachV2DetailsPresenter coachV2DetailsPresenter;
    UserFollowPresenter userFollowPresenter;
    CoachPosterPresenter coachPosterPresenter;
    CoachDetailsCommentCountPresenter coachDetailsCommentCountPresenter;
    CoachCommentFragment coachCommentFragment;
    CoachIntroductFragment coachIntroductFragment;
    CoachConentFragment coachConentFragment;
    /**
     * Holds the bottom chat-choice dialog so the option and close listeners created in chat_btn
     * can dismiss it; it is reassigned on every such click.
     */
    private BottomDialog chatDialog;
    /**
     * Tab titles by page index; the order must match the order fragments are added in initView,
     * and index 1 is the tab whose text CoachDetailsCommentCountSuccess rewrites with the count.
     */
    private String[] titleList = {"简介", "评价", "相关内容"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first details request succeeds; attention_btn and chat_btn return early while
     * it is null, and reserve_btn reads it without that check.
     */
    CoachV2DetailsResponse coachV2DetailsResponse;
    /**
     * Created once in initView and reused for every poster dialog; only its two-code URL is set
     * from each poster response.
     */
    PosterShareBean posterShareBean;
    /**
     * Created once in initView; each share only swaps in the poster bitmap, so other fields keep
     * whatever the constructor set.
     */
    ShareBean shareBean;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coachv2_details;
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy; without it onEventBusCome
        // would never receive the comment event.
        EventBusUtils.register(this);
        // Only pull-to-refresh is used; onLoadMore is empty, so load-more stays switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);//加载更多
        refreshLayout.setOnRefreshListener(this);//刷新
        // Must run before the requests at the end of this method, which call into presenters that
        // would otherwise still be null.
        initPresenter();
        posterShareBean = new PosterShareBean();
        shareBean = new ShareBean();
        // Guards against a second initView on the same instance adding three more fragments to the
        // list.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        // Each of the three fragments gets its own Bundle carrying the same coach id from the
        // Intent.
        coachIntroductFragment = new CoachIntroductFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", getIntent().getStringExtra("id"));
        coachIntroductFragment.setArguments(bundle1);
        fragments.add(coachIntroductFragment);

        coachCommentFragment = new CoachCommentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", getIntent().getStringExtra("id"));
        coachCommentFragment.setArguments(bundle2);
        fragments.add(coachCommentFragment);

        coachConentFragment = new CoachConentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", getIntent().getStringExtra("id"));
        coachConentFragment.setArguments(bundle3);
        fragments.add(coachConentFragment);
        // The adapter reads straight from fragments and titleList, so a page added to one must be
        // added to the other at the same index.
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
                return titleList[position];
            }
        });
        // setScroll(true) turns swiping between pages on for this NoScrollViewPager.
        viewPager.setScroll(true);
        tabLayout.setxTabDisplayNum(3);
        tabLayout.setupWithViewPager(viewPager);//将XTabLayout与ViewPager绑定
        // With three pages, a limit of 2 keeps every page alive from any position, so the
        // fragments stay attached when notifyDate is called on them from this activity.
        viewPager.setOffscreenPageLimit(2);
        labels = new ArrayList<>();
        // Flexbox in a row direction wraps the labels onto new lines as needed, starting at the
        // left and centred vertically within each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);//子项目对齐的方式
        coachDetailsV2LabelAdapter = new CoachDetailsV2LabelAdapter(labels, this);
        label_rv.setLayoutManager(layoutManager);
        label_rv.setAdapter(coachDetailsV2LabelAdapter);
        // Nested scrolling is off so the label list does not compete with the collapsing app bar
        // for scroll gestures.
        label_rv.setNestedScrollingEnabled(false);
        CoachV2DetailsRequest getCoachDetailsRequest = new CoachV2DetailsRequest();
        getCoachDetailsRequest.setId(getIntent().getStringExtra("id"));
        coachV2DetailsPresenter.coach_v2_details(getCoachDetailsRequest);
        CoachDetailsCommentCountRequest coachDetailsCommentCountRequest = new CoachDetailsCommentCountRequest();
        coachDetailsCommentCountRequest.setId(getIntent().getStringExtra("id"));
        coachDetailsCommentCountPresenter.coach_details_comment_count(coachDetailsCommentCountRequest);
        // Compares the profile id with the logged-in user's stored id; a coach viewing their own
        // page gets no chat bar.
        if (getIntent().getStringExtra("id").equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            chat_layout.setVisibility(View.GONE);
        } else {
            chat_layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.share_img)
    public void share_img() {
        // Asks the server for a poster for this coach, passing the share page address with the
        // same id appended; the result comes back in CoachPosterSuccess or CoachPosterFailed.
        CoachPosterRequest coachPosterRequest = new CoachPosterRequest();
        coachPosterRequest.setId(getIntent().getStringExtra("id"));
        coachPosterRequest.setUrl("https://app.example/wxtapp-web/#/pages/liveShare/coachShare?id=" +
                getIntent().getStringExtra("id"));
        coachPosterPresenter.coach_course_poster(coachPosterRequest);
    }

    /**
     * Set by setToolBar on its first run so later calls return at once; the toolbar setup and the
     * offset listener are therefore added only once, although CoachV2DetailsSuccess calls
     * setToolBar on every load.
     */
    Boolean flag = false;

    /**
     * Because of the flag guard, the title captured by the offset listener is the name from the
     * first successful load; later loads do not change it.
     */
    private void setToolBar(String title) {
        if (flag == true) {
            return;
        }
        flag = true;
        setSupportActionBar(toolbaretail);
        //标题颜色设置成黑色
        toolbaretail.setTitleTextColor(Color.BLACK);
        toolbarLayout.setTitleEnabled(false);//设置不显示标题
        // Treats the toolbar child at index 1 as a TextView, then widens it to full width and
        // centres it with a 60px right padding.
        if (toolbaretail.getChildAt(1) != null) {
            TextView textView= (TextView) toolbaretail.getChildAt(1);
            textView.setTextSize(16);
            textView.getLayoutParams().width =ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0,0,60,0);
        }
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);//设置标题的位置
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);//设置标题位置
        toolbarLayout.setExpandedTitleColor(Color.BLACK);//展开后的title颜色
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);//收缩后的title颜色
        FrameLayout.LayoutParams toolLayoutParams1 = (FrameLayout.LayoutParams) toolbaretail.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it sits under the status bar instead
        // of behind it.
        toolLayoutParams1.setMargins(0, (int) getStatusBarHeight(), 0, 0);
        toolbaretail.setLayoutParams(toolLayoutParams1);
        // Enable the Up button
        toolbaretail.setNavigationIcon(R.mipmap.nav_back);
        toolbaretail.setNavigationOnClickListener(v -> finished());

        //滑动渐变
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example with a total scroll range of 400 (half 200) and offset 100: background
                // alpha is 255 * 100/400 = 63, the title is cleared and toolbar alpha is
                // (200-100)/200 = 0.5. At offset 300 the background alpha is 191, the title is
                // shown and toolbar alpha is (300-200)/200 = 0.5. At exactly 200 neither branch
                // runs, so the toolbar keeps its previous title and alpha.
                int Offset = Math.abs(verticalOffset);
                toolbaretail.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // 以AppBarLayout可滚动范围的一半为界，切换标题并调整透明度
                if (Offset < appBarLayout.getTotalScrollRange() / 2) {
                    toolbaretail.setTitle("");
                    toolbaretail.setAlpha((appBarLayout.getTotalScrollRange() / 2 - Offset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2));//最终透明度逐渐变淡
                    share_img.setImageDrawable(CoachDetailsActivity.this.getResources().getDrawable(R.mipmap.poster_btn_wechat_icon));
                } else if (Offset > appBarLayout.getTotalScrollRange() / 2) {
                    float alpha = ((Offset - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2));
                    toolbaretail.setAlpha(alpha); //最终透明度逐渐变深
                    share_img.setImageDrawable(CoachDetailsActivity.this.getResources().getDrawable(R.mipmap.poster_btn_wechat_icon));
                    toolbaretail.setTitle(title);//设置标题
                    toolbaretail.setAlpha(alpha); //最终透明度逐渐变深
                }
            }
        });
    }

    /**
     * Uses only the alpha of color, scaled by fraction, and always returns white RGB; for example
     * opaque white with fraction 0.25 gives alpha (int)(255 * 0.25) = 63.
     */
    public int changeAlpha(int color, float fraction) {
        return Color.argb((int) (Color.alpha(color) * fraction), 255, 255, 255);
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name; it returns 0 when the resource
     * is not found, which leaves the toolbar with no top margin.
     */
    public float getStatusBarHeight() {
        float result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimension(resourceId);
        }
        return result;
    }

    /**
     * Each presenter gets this activity as its view before any request is sent, so replies can
     * always reach the callbacks.
     */
    public void initPresenter() {
        coachV2DetailsPresenter = new CoachV2DetailsPresenter();
        coachV2DetailsPresenter.setCoachV2DetailsView(this);
        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);
        coachDetailsCommentCountPresenter = new CoachDetailsCommentCountPresenter();
        coachDetailsCommentCountPresenter.setCoachDetailsCommentCountView(this);
        coachPosterPresenter = new CoachPosterPresenter();
        coachPosterPresenter.setCoachPosterView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        // A null event is ignored; only events carrying the code checked below trigger a reload.
        if (event == null) {
            return;
        }
        // On this event code (a comment or reply sent from CommentActivity) the comment count and
        // the comment list are reloaded, so the 评价 tab shows the new number and the new reply.
        if (event.getCode() == 65296) {
            CoachDetailsCommentCountRequest coachDetailsCommentCountRequest = new CoachDetailsCommentCountRequest();
            coachDetailsCommentCountRequest.setId(getIntent().getStringExtra("id"));
            coachDetailsCommentCountPresenter.coach_details_comment_count(coachDetailsCommentCountRequest);
            // Unlike the count request, the comment list reload is delegated to the comment
            // fragment itself.
            coachCommentFragment.notifyDate();
        }
    }

    @OnClick(R.id.attention_btn)
    public void attention_btn() {
        if (coachV2DetailsResponse == null) {
            return;
        }
        // The button's selected state mirrors the follow state set by the success callbacks; when
        // selected, a confirm dialog is shown first.
        if (attention_btn.isSelected()) {
            DialogUI.getInstance().DeletePromptDialog(this, "您确定要取消关注" + coachV2DetailsResponse.getData().getUser().getInfo().getName() + "吗？", new DialogUI.DialogListener() {
                // In this dialog the positive button only closes it, and the negative callback is
                // the one that sends the request.
                @Override
                public void onPositiveListener(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    // Both branches send the same follow request; which state the screen then
                    // shows is decided by the data value in UserFollowSuccess, not by which branch
                    // sent it.
                    UserFollowRequest userFollowRequest = new UserFollowRequest();
                    userFollowRequest.setUserId(coachV2DetailsResponse.getData().getUser().getInfo().getId());
                    userFollowPresenter.user_follow(userFollowRequest, 0);
                    dialog.dismiss();
                }
            }).show();
        } else {
            UserFollowRequest userFollowRequest = new UserFollowRequest();
            userFollowRequest.setUserId(coachV2DetailsResponse.getData().getUser().getInfo().getId());
            userFollowPresenter.user_follow(userFollowRequest, 0);
        }
    }

    @OnClick(R.id.chat_btn)
    public void chat_btn() {
        if (coachV2DetailsResponse == null) {
            return;
        }
        // When auditStatus is 3 the user picks between two chat options in a bottom dialog;
        // otherwise the chat opens at once with the first option's greeting.
        if (coachV2DetailsResponse.getData().getPublicBenefit().getAuditStatus() == 3) {
            View pop_view = LayoutInflater.from(this).inflate(R.layout.pop_coach_chat, null, false);
            LinearLayout business_layout = pop_view.findViewById(R.id.business_layout);
            LinearLayout free_layout = pop_view.findViewById(R.id.free_layout);
            ImageView close_btn = pop_view.findViewById(R.id.close_btn);
            // Both options open a one-to-one chat with the coach's user id and name, and differ
            // only in the prefilled "msg" text; each also closes the dialog.
            business_layout.setOnClickListener(v -> {
                Intent intent = new Intent(this, ChatContentActivity.class);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(coachV2DetailsResponse.getData().getUser().getInfo().getId());
                chatInfo.setChatName(coachV2DetailsResponse.getData().getUser().getInfo().getName());
                intent.putExtra("kit_userInfo", chatInfo);
                intent.putExtra("msg", coachV2DetailsResponse.getData().getUser().getInfo().getName() + "教练，您好，我想预约商业教练！");
                startActivity(intent);
                chatDialog.dismiss();
            });
            free_layout.setOnClickListener(v -> {
                Intent intent = new Intent(this, ChatContentActivity.class);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(coachV2DetailsResponse.getData().getUser().getInfo().getId());
                chatInfo.setChatName(coachV2DetailsResponse.getData().getUser().getInfo().getName());
                intent.putExtra("kit_userInfo", chatInfo);
                intent.putExtra("msg", coachV2DetailsResponse.getData().getUser().getInfo().getName() + "教练，您好，我想预约公益教练！");
                startActivity(intent);
                chatDialog.dismiss();
            });
            close_btn.setOnClickListener(v -> chatDialog.dismiss());
            chatDialog = new BottomDialog(this, pop_view);
            chatDialog.show();
        } else {
            Intent intent = new Intent(this, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(coachV2DetailsResponse.getData().getUser().getInfo().getId());
            chatInfo.setChatName(coachV2DetailsResponse.getData().getUser().getInfo().getName());
            intent.putExtra("kit_userInfo", chatInfo);
            intent.putExtra("msg", coachV2DetailsResponse.getData().getUser().getInfo().getName() + "教练，您好，我想预约商业教练！");
            startActivity(intent);
        }
    }

    @OnClick(R.id.reserve_btn)
    public void reserve_btn() {
        // On their own page the coach goes to ReleaseWelfareActivity; anyone else opens a chat
        // with the second greeting, which needs a details response already loaded.
        if (getIntent().getStringExtra("id").equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            startActivity(ReleaseWelfareActivity.class, new Intent());
        } else {
            Intent intent = new Intent(this, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(coachV2DetailsResponse.getData().getUser().getInfo().getId());
            chatInfo.setChatName(coachV2DetailsResponse.getData().getUser().getInfo().getName());
            intent.putExtra("kit_userInfo", chatInfo);
            intent.putExtra("msg", coachV2DetailsResponse.getData().getUser().getInfo().getName() + "教练，您好，我想预约公益教练！");
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads details every time the activity returns to the front, so follow state and counts
        // changed on other screens are shown again.
        CoachV2DetailsRequest getCoachDetailsRequest = new CoachV2DetailsRequest();
        getCoachDetailsRequest.setId(getIntent().getStringExtra("id"));
        coachV2DetailsPresenter.coach_v2_details(getCoachDetailsRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Reloads details, the comment count and the comment list, then ends the refresh animation at
     * once without waiting for the replies.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CoachV2DetailsRequest getCoachDetailsRequest = new CoachV2DetailsRequest();
        getCoachDetailsRequest.setId(getIntent().getStringExtra("id"));
        coachV2DetailsPresenter.coach_v2_details(getCoachDetailsRequest);
        CoachDetailsCommentCountRequest coachDetailsCommentCountRequest = new CoachDetailsCommentCountRequest();
        coachDetailsCommentCountRequest.setId(getIntent().getStringExtra("id"));
        coachDetailsCommentCountPresenter.coach_details_comment_count(coachDetailsCommentCountRequest);
        coachCommentFragment.notifyDate();
        refreshLayout.finishRefresh();
    }

    @Override
    public void CoachV2DetailsSuccess(CoachV2DetailsResponse coachV2DetailsResponse) {
        this.coachV2DetailsResponse = coachV2DetailsResponse;
        // Visibility of reserve_btn depends on whose page it is and on remainNum: the owner sees
        // "继续申请" only when remainNum is 0, and a visitor sees the button only when remainNum is
        // not 0.
        if (getIntent().getStringExtra("id").equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            if (coachV2DetailsResponse.getData().getPublicBenefit().getRemainNum() == 0) {
                reserve_btn.setText("继续申请");
                reserve_btn.setVisibility(View.VISIBLE);
            } else {
                reserve_btn.setVisibility(View.GONE);
            }
        } else {
            if (coachV2DetailsResponse.getData().getPublicBenefit().getRemainNum() == 0) {
                reserve_btn.setVisibility(View.GONE);
            } else {
                reserve_btn.setVisibility(View.VISIBLE);
            }
        }
        // Loading through the application context avoids tying the image request to this
        // activity's lifecycle.
        Glide.with(MainApplication.context)
                .load(coachV2DetailsResponse.getData().getCoach().getCoverUrl())
                .into(cover_img);
        name.setText(coachV2DetailsResponse.getData().getUser().getInfo().getName());
        String levels = "";
        // Joins level names with "/" and then cuts the trailing one, so ["A","B"] becomes "A/B/"
        // and then "A/B"; with an empty list coach_level keeps its previous text.
        if (coachV2DetailsResponse.getData().getUser().getAttach().getLevelList().size() > 0) {
            for (CoachV2DetailsResponse.DataBean.UserBean.AttachBean.LevelListBean attachBean : coachV2DetailsResponse.getData().getUser().getAttach().getLevelList()) {
                levels = levels + attachBean.getName() + "/";
            }
            coach_level.setText(levels.substring(0, levels.length() - 1));
        }
        // Runs on every load, but only the first call has any effect because of flag.
        setToolBar(coachV2DetailsResponse.getData().getUser().getInfo().getName());
        // A price of exactly 0.0 shows "免费" and hides price_tv; any other value is formatted by
        // Utils and price_tv is shown.
        if (coachV2DetailsResponse.getData().getCoach().getPrice() == 0.0d) {
            price.setText("免费");
            price_tv.setVisibility(View.GONE);
        } else {
            price.setText(Utils.changTVsize(Utils.dou_format(coachV2DetailsResponse.getData().getCoach().getPrice())));
            price_tv.setVisibility(View.VISIBLE);
        }
        // The field now points at the response's list, and the adapter is handed that same list
        // before being told to redraw.
        labels = coachV2DetailsResponse.getData().getCoach().getLabels();
        coachDetailsV2LabelAdapter.setNewData(labels);
        coachDetailsV2LabelAdapter.notifyDataSetChanged();
        // The welfare block is visible only when auditStatus is 3, the same value that switches
        // chat_btn to the two-option dialog; the counts are set either way.
        if (coachV2DetailsResponse.getData().getPublicBenefit().getAuditStatus() == 3) {
            welfare_layout.setVisibility(View.VISIBLE);
        } else {
            welfare_layout.setVisibility(View.GONE);
        }
        welfare_count.setText(coachV2DetailsResponse.getData().getPublicBenefit().getTotalNum() + "");
        welfare_last_count.setText(coachV2DetailsResponse.getData().getPublicBenefit().getRemainNum() + "");
        if (coachV2DetailsResponse.getData().getUser().getFollow().isIsFollow()) {
            attention_tv.setText("已关注");
            attention_icon.setBackground(getResources().getDrawable(R.mipmap.coach_details_attention_pre_icon));
            attention_btn.setSelected(true);
        } else {
            attention_tv.setText("关注");
            attention_icon.setBackground(getResources().getDrawable(R.mipmap.coach_details_attention_icon));
            attention_btn.setSelected(false);
        }
        // Passes the whole response to the intro fragment so that tab fills from the same data as
        // the header.
        coachIntroductFragment.notifyDate(coachV2DetailsResponse);
    }

    @Override
    public void CoachV2DetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        // A data value of 1 means followed; any other value shows the not-followed state, so the
        // button's selected flag always matches the last reply.
        if (userFollowResponse.data == 1) {
            attention_tv.setText("已关注");
            attention_icon.setBackground(getResources().getDrawable(R.mipmap.coach_details_attention_pre_icon));
            attention_btn.setSelected(true);
        } else {
            attention_tv.setText("关注");
            attention_icon.setBackground(getResources().getDrawable(R.mipmap.coach_details_attention_icon));
            attention_btn.setSelected(false);
        }
    }

    @Override
    public void UserFollowFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void CoachDetailsCommentCountSuccess(CoachDetailsCommentCountResponse baseResponse) {
        // The count is appended after "评价" with two spaces, so a count of 12 reads "评价  12"; the
        // only difference between the branches is that the bold spans are applied when tab 1 is
        // the selected tab.
        if (tabLayout.getSelectedTabPosition() == 1) {
            SpannableStringBuilder span = SpanUtils.getBuilder("")
                    .append(this, "评价")
                    .setTextSize(DisplayUtils.dp2px(this, 15))
                    .append(this, "  " + baseResponse.getData())
                    .setBold()
                    .setTextSize(DisplayUtils.dp2px(this, 12))
                    .setForegroundColor(Color.parseColor("#FFAAAAAA"))
                    .setBold()
                    .create(this);
            tabLayout.getTabAt(1).setText(span);
        } else {
            SpannableStringBuilder span = SpanUtils.getBuilder("")
                    .append(this, "评价")
                    .setTextSize(DisplayUtils.dp2px(this, 15))
                    .append(this, "  " + baseResponse.getData())
                    .setTextSize(DisplayUtils.dp2px(this, 12))
                    .setForegroundColor(Color.parseColor("#FFAAAAAA"))
                    .create(this);
            tabLayout.getTabAt(1).setText(span);
        }
    }

    @Override
    public void CoachDetailsCommentCountFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only after the base class has torn down.
        EventBusUtils.unregister(this);
    }

    @Override
    public void CoachPosterSuccess(CoachPosterResponse coachPosterResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both storage permissions are granted, and that is
        // needed before the poster can be saved or shared.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The poster response data is stored as the two-code URL on the shared
                            // bean that the poster dialog receives.
                            posterShareBean.setTwo_code_url(coachPosterResponse.getData());
                            DialogUI.getInstance().posterDialog(CoachDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean bean, Bitmap bitmap, Dialog dialog) {
                                    // Calls bgAlpha with 1f before handling the chosen action,
                                    // whichever type it is.
                                    CalculatePopWindowPos.bgAlpha(1f, CoachDetailsActivity.this);
                                    switch (type) {
                                        //保存本地
                                        case 1:
                                            // If saving throws, the stack trace is printed and
                                            // dialog.cancel is skipped, so the dialog stays open.
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, CoachDetailsActivity.this);
                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        //朋友圈
                                        case 2:
                                            // Types 2 and 3 share the same bitmap through
                                            // WeChatShareLink and differ only in the boolean
                                            // passed to shared: true for 朋友圈, false for 微信好友.
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CoachDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        //微信好友
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CoachDetailsActivity.this, shareBean).shared(false);
                                            break;

                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            // A denied permission only shows this toast; the poster dialog is
                            // never opened.
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
                        }
                    }

                    // Errors from the permission request are ignored, so the user gets no message
                    // in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void CoachPosterFailed(String message) {
        ToastUtils.showToast(message);
    }
}
