/*
 * Shows the service details page for the coach whose id arrives in the "id" intent extra. It has a
 * collapsing header with cover, name, levels, price, labels and welfare counts, three tab pages,
 * and status cards that open the settle screen. initView creates the presenters and fragments,
 * then sends the details, comment-count and coach-status requests. The matching *Success callbacks
 * fill the views and store the responses that the click handlers later read. Pull-to-refresh,
 * onResume and one event-bus code send some of these requests again. Sharing goes from a poster
 * request, through a storage-permission prompt, to a poster dialog that saves or shares the image.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.weldeto.app.android.activity.shalon.CoachSettleActivity;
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
import com.weldeto.app.android.rxjava.presenter.GetCoachDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.CoachDetailsCommentCountRequest;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsRequest;
import com.weldeto.app.android.rxjava.request.GetCoachDetailsRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.CoachDetailsCommentCountView;
import com.weldeto.app.android.rxjava.view.CoachPosterView;
import com.weldeto.app.android.rxjava.view.CoachV2DetailsView;
import com.weldeto.app.android.rxjava.view.GetCoachDetailsView;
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
 * 服务详情activity
 * */
public class CoachDetailsEditActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, CoachV2DetailsView, UserFollowView, CoachDetailsCommentCountView, CoachPosterView,GetCoachDetailsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.coach_level)
    TextView coach_level;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.reserve_btn)
    TextView reserve_btn;
    /**
     * Shown or hidden by GetCoachDetailsSuccess together with the two status cards below; its
     * click handler ignores taps until the status response has arrived.
     */
    @BindView(R.id.start_room_btn)
    TextView start_room_btn;
    @BindView(R.id.label_rv)
    RecyclerView label_rv;
    @BindView(R.id.tabLayout)
    com.androidkun.xtablayout.XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.toolbaretail)
    androidx.appcompat.widget.Toolbar toolbaretail;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbarLayout)
    com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.welfare_layout)
    RelativeLayout welfare_layout;
    @BindView(R.id.welfare_count)
    TextView welfare_count;
    @BindView(R.id.welfare_last_count)
    TextView welfare_last_count;
    /**
     * These two cards and start_room_btn form one group; GetCoachDetailsSuccess always sets all
     * three visibilities at once from level, applyLevel and status.
     */
    @BindView(R.id.status_finish)
    CardView status_finish;
    @BindView(R.id.status_ing)
    CardView status_ing;

    /**
     * Tab titles indexed by page position, so their order must match the order in which initView
     * adds the three fragments; index 1 is the reviews tab whose text
     * CoachDetailsCommentCountSuccess rewrites with the count.
     */
    private String[] titleList = {"简介", "评价","相关内容"};
    /**
     * Backing list for the pager adapter; getCount and getItem read it directly, so it must hold
     * exactly as many entries as titleList.
     */
    private List<Fragment> fragments = new ArrayList<>();
    CoachIntroductFragment coachIntroductFragment;
    CoachCommentFragment coachCommentFragment;
    CoachConentFragment coachConentFragment;
    CoachDetailsV2LabelAdapter coachDetailsV2LabelAdapter;
    /**
     * Starts empty so the label adapter can be built before data exists; CoachV2DetailsSuccess
     * replaces it with the coach's labels.
     */
    List<String> labels;

    UserFollowPresenter userFollowPresenter;
    CoachV2DetailsPresenter coachV2DetailsPresenter;
    CoachDetailsCommentCountPresenter coachDetailsCommentCountPresenter;
    CoachPosterPresenter coachPosterPresenter;
    /**
     * Created once in initView and reused for every poster and share, so values set on an earlier
     * share stay until overwritten.
     */
    PosterShareBean posterShareBean;
    ShareBean shareBean;
    private BottomDialog chatDialog;
    /**
     * Last coach details response; reserve_btn reads the chat partner's id and name from it, so
     * that handler depends on CoachV2DetailsSuccess having run first.
     */
    CoachV2DetailsResponse coachV2DetailsResponse;

    GetCoachDetailsPresenter getCoachDetailsPresenter;
    /**
     * Last coach status response, null until GetCoachDetailsSuccess runs; start_room_btn and
     * status_ing do nothing while it is null.
     */
    GetCoachDetailsResponse baseResponse;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_edit_details;
    }

    @Override
    public boolean showTitleBar() {
        // No base title bar, because setToolBar installs toolbaretail as the action bar inside the
        // collapsing header.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it onEventBusCome never receives the
        // comment-count refresh event.
        EventBusUtils.register(this);
        // Only pull-to-refresh is active; the listener is still set because the activity
        // implements both interfaces.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Must come before the requests at the end of this method, since they call methods on
        // these presenter fields.
        initPresenter();
        posterShareBean = new PosterShareBean();
        shareBean = new ShareBean();
        // Guards against adding a second set of three fragments if initView runs again on the same
        // instance, which would break the match with titleList.
        if(!fragments.isEmpty()){
            fragments.clear();
        }
        coachIntroductFragment = new CoachIntroductFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle carrying the same coach id, so each page can load its
        // own data for that coach.
        bundle.putString("id",getIntent().getStringExtra("id"));
        coachIntroductFragment.setArguments(bundle);
        fragments.add(coachIntroductFragment);

        coachCommentFragment = new CoachCommentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id",getIntent().getStringExtra("id"));
        coachCommentFragment.setArguments(bundle2);
        fragments.add(coachCommentFragment);

        coachConentFragment = new CoachConentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("id",getIntent().getStringExtra("id"));
        coachConentFragment.setArguments(bundle3);
        fragments.add(coachConentFragment);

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
        // Turns swiping back on for the NoScrollViewPager, so pages change by swipe as well as by
        // tab tap.
        viewPager.setScroll(true);
        tabLayout.setxTabDisplayNum(3);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not
        // recreate a fragment and lose its loaded data.
        viewPager.setOffscreenPageLimit(2);




        labels = new ArrayList<>();

        // Flexbox in row direction wraps labels onto new lines as chips, left-aligned and
        // vertically centred.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        manager1.setAlignItems(AlignItems.CENTER);
        coachDetailsV2LabelAdapter = new CoachDetailsV2LabelAdapter(labels,this);
        label_rv.setLayoutManager(manager1);
        label_rv.setAdapter(coachDetailsV2LabelAdapter);
        // Disabled so the label list scrolls with the refresh layout and app bar instead of taking
        // scroll events itself.
        label_rv.setNestedScrollingEnabled(false);



        CoachV2DetailsRequest getCoachDetailsRequest = new CoachV2DetailsRequest();
        getCoachDetailsRequest.setId(getIntent().getStringExtra("id"));
        coachV2DetailsPresenter.coach_v2_details(getCoachDetailsRequest);

        CoachDetailsCommentCountRequest coachDetailsCommentCountRequest = new CoachDetailsCommentCountRequest();
        coachDetailsCommentCountRequest.setId(getIntent().getStringExtra("id"));
        coachDetailsCommentCountPresenter.coach_details_comment_count(coachDetailsCommentCountRequest);

        // Status request for the first page of 10 with type 0; its answer drives the status cards
        // and start_room_btn.
        GetCoachDetailsRequest baseRequest = new GetCoachDetailsRequest();
        baseRequest.setCoachId(getIntent().getStringExtra("id"));
        baseRequest.setPage("1");
        baseRequest.setPageSize("10");
        getCoachDetailsPresenter.get_coach_details(baseRequest,0);
    }


    @OnClick({R.id.share_img})
    public void share_img(){
        // The poster request carries the coach id twice, as a field and inside the share page URL
        // that the poster is built around; the result arrives in CoachPosterSuccess.
        CoachPosterRequest coachPosterRequest = new CoachPosterRequest();
        coachPosterRequest.setId(getIntent().getStringExtra("id"));
        coachPosterRequest.setUrl("https://share.example/web/#/pages/liveShare/coachShare?id=" + getIntent().getStringExtra("id"));
        coachPosterPresenter.coach_course_poster(coachPosterRequest);
    }

    @OnClick({R.id.reserve_btn})
    public void reserve_btn(){
        // When the page's coach id equals the logged-in user's id the user is viewing their own
        // page and goes to the welfare release screen; anyone else opens a one-to-one chat with
        // the coach.
        if(getIntent().getStringExtra("id").equals(SpManager.getInstence().getUserInfoDetails().getId())){
            startActivity(ReleaseWelfareActivity.class,new Intent());
        }else{
            Intent intent = new Intent(this, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);//会话类型：单聊
            // The chat partner's id and display name come from the stored details response, and
            // the prefilled message also embeds that name.
            chatInfo.setId(coachV2DetailsResponse.getData().getUser().getInfo().getId());//会话 Id （群 Id）
            chatInfo.setChatName(coachV2DetailsResponse.getData().getUser().getInfo().getName());//会话名称
            intent.putExtra("kit_userInfo", chatInfo);
            intent.putExtra("msg",coachV2DetailsResponse.getData().getUser().getInfo().getName() + "教练，您好，我想预约公益教练！");
            startActivity(intent);
        }
    }

    /**
     * One-shot guard: CoachV2DetailsSuccess runs on every resume and refresh, and without this
     * each call would add another offset listener to appBar; the title shown is therefore the name
     * from the first response.
     */
    Boolean flag = false;
    private void setToolBar(String title){
        if(flag){
            return;
        }else{
            flag = true;
        }
        setSupportActionBar(toolbaretail);
        toolbaretail.setTitleTextColor(Color.BLACK);
        toolbarLayout.setTitleEnabled(false);
        // Child 1 of the toolbar is cast to TextView; it is stretched to full width and centred,
        // and the right padding of 60 offsets the navigation icon on the left so the text looks
        // centred on screen.
        if (toolbaretail.getChildAt(1) != null){
            TextView titleTextView = (TextView) toolbaretail.getChildAt(1);
            titleTextView.setTextSize(16);
            //这里实现居中，也可以通过修改titleTextView的它的Gravity实现
            titleTextView.getLayoutParams().width =ViewGroup.LayoutParams.MATCH_PARENT;
            titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleTextView.setPadding(0,0,60,0);
        }

        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);  //展开状态时标题居中显示
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.BLACK);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        //toolbar 上边距设为状态栏高度，防止遮挡
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbaretail.getLayoutParams();
        layoutParams.setMargins(0, (int) getStatusBarHeight(), 0, 0);
        toolbaretail.setLayoutParams(layoutParams);
        toolbaretail.setNavigationIcon(R.mipmap.nav_back);
        toolbaretail.setNavigationOnClickListener(v -> {
            finished();
        });
        // Fades the toolbar in two halves of the scroll range: in the first half the toolbar fades
        // out with no title, in the second half it fades back in with the coach name as title.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int Offset=Math.abs(verticalOffset);
                //根据偏移量计算toolbar背景透明度
                toolbaretail.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white),Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange()));
                // With a range of 400 the midpoint is 200; an offset of exactly 200 matches
                // neither branch, so only the background colour updates on that frame.
                if (Offset< appBarLayout.getTotalScrollRange()/2){
                    toolbaretail.setTitle("");
                    // Example: offset 100 with midpoint 200 gives (200 - 100) / 200 = 0.5 alpha;
                    // offset 0 gives 1, fully visible.
                    toolbaretail.setAlpha((appBarLayout.getTotalScrollRange()/2-Offset*1.0f)/(appBarLayout.getTotalScrollRange()/2));
                    share_img.setImageDrawable(getResources().getDrawable(R.mipmap.poster_btn_wechat_icon));
                }else if (Offset> appBarLayout.getTotalScrollRange()/2){
                    // Example: offset 300 with midpoint 200 gives (300 - 200) / 200 = 0.5; at full
                    // collapse, offset 400, it reaches 1.
                    float floate=((Offset- appBarLayout.getTotalScrollRange()/2)*1.0f)/(appBarLayout.getTotalScrollRange()/2);
                    toolbaretail.setAlpha(floate);
                    share_img.setImageDrawable(getResources().getDrawable(R.mipmap.poster_btn_wechat_icon));
                    toolbaretail.setTitle(title);
                    toolbaretail.setAlpha(floate);

                }
            }
        });
    }

    /**
     * Scales the given colour's alpha by fraction and always returns white at that alpha; for an
     * opaque colour and fraction 0.5 the result is (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    /**
     * 获取状态栏高度
     */
    public float getStatusBarHeight() {
        // Looks up the platform dimension by name and returns 0 when the resource is not found, so
        // the toolbar then gets no top margin.
        float result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimension(resourceId);
        }
        return result;
    }

    /**
     * Each presenter gets this activity as its view, so the results of every request come back to
     * the matching *Success or *Failed method here.
     */
    public void initPresenter() {
        coachV2DetailsPresenter = new CoachV2DetailsPresenter();
        coachV2DetailsPresenter.setCoachV2DetailsView(this);

        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);

        coachDetailsCommentCountPresenter = new CoachDetailsCommentCountPresenter();
        coachDetailsCommentCountPresenter.setCoachDetailsCommentCountView(this);

        coachPosterPresenter =  new CoachPosterPresenter();
        coachPosterPresenter.setCoachPosterView(this);

        getCoachDetailsPresenter = new GetCoachDetailsPresenter();
        getCoachDetailsPresenter.setGetCoachDetailsView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            switch (event.getCode()) {
                // This code re-requests only the review count, so the reviews tab label updates
                // without reloading the other data.
                case 65296:
                    CoachDetailsCommentCountRequest coachDetailsCommentCountRequest = new CoachDetailsCommentCountRequest();
                    coachDetailsCommentCountRequest.setId(getIntent().getStringExtra("id"));
                    coachDetailsCommentCountPresenter.coach_details_comment_count(coachDetailsCommentCountRequest);
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @OnClick({R.id.start_room_btn})
    public void start_room_btn(){
        // The status response must have arrived; this handler itself reads none of its fields, but
        // uses it to tell that loading has finished.
        if(baseResponse == null){
            return;
        }
        Intent intent = new Intent();
        // Opens the settle screen with status "1"; the status cards below pass "type" instead.
        intent.putExtra("status","1");
        startActivity(CoachSettleActivity.class,intent);
    }

    @OnClick({R.id.status_ing})
    public void status_ing(){
        if(baseResponse == null){
            return;
        }
        Intent intent = new Intent();
        // applyLevel 2 maps to type "2", and any other value, including 1, maps to "1".
        if (baseResponse.getData().getApplyLevel() == 2) {
            intent.putExtra("type","2");
        } else {
            intent.putExtra("type","1");
        }
        startActivity(CoachSettleActivity.class,intent);
    }
    @OnClick({R.id.status_finish})
    public void status_finish(){
        // No null check here because this handler reads nothing from baseResponse and always sends
        // type "3".
        Intent intent = new Intent();
        intent.putExtra("type","3");
        startActivity(CoachSettleActivity.class,intent);
    }


    @Override
    public void onResume() {
        // Each return to this screen reloads details and status, so changes made in the settle or
        // welfare screens show up; the comment count is not requested here.
        super.onResume();
        CoachV2DetailsRequest getCoachDetailsRequest = new CoachV2DetailsRequest();
        getCoachDetailsRequest.setId(getIntent().getStringExtra("id"));
        coachV2DetailsPresenter.coach_v2_details(getCoachDetailsRequest);

        GetCoachDetailsRequest baseRequest = new GetCoachDetailsRequest();
        baseRequest.setCoachId(getIntent().getStringExtra("id"));
        baseRequest.setPage("1");
        baseRequest.setPageSize("10");
        getCoachDetailsPresenter.get_coach_details(baseRequest,0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        CoachV2DetailsRequest getCoachDetailsRequest = new CoachV2DetailsRequest();
        getCoachDetailsRequest.setId(getIntent().getStringExtra("id"));
        coachV2DetailsPresenter.coach_v2_details(getCoachDetailsRequest);
        CoachDetailsCommentCountRequest coachDetailsCommentCountRequest = new CoachDetailsCommentCountRequest();
        coachDetailsCommentCountRequest.setId(getIntent().getStringExtra("id"));
        coachDetailsCommentCountPresenter.coach_details_comment_count(coachDetailsCommentCountRequest);

        coachCommentFragment.notifyDate();
        // Ends the spinner at once rather than when the responses arrive, since those come back
        // through separate callbacks.
        refreshLayout.finishRefresh();
    }

    @Override
    public void CoachV2DetailsSuccess(CoachV2DetailsResponse baseResponse) {
        // Stored first so reserve_btn can use it even if a later line in this method throws.
        coachV2DetailsResponse = baseResponse;
        Glide.with(MainApplication.context).load(baseResponse.getData().getCoach().getCoverUrl()).into(cover_img);
        name.setText(baseResponse.getData().getUser().getInfo().getName());
        String lel = "";
        // Joins level names with "/" and then drops the trailing slash: levels A and B build
        // "A/B/" and show "A/B"; with an empty list the previous text stays.
        if(baseResponse.getData().getUser().getAttach().getLevelList().size() > 0){
            for(CoachV2DetailsResponse.DataBean.UserBean.AttachBean.LevelListBean attachBean:baseResponse.getData().getUser().getAttach().getLevelList()){
                lel = lel+attachBean.getName()+"/";
            }
            coach_level.setText(lel.substring(0,lel.length() - 1));
        }


        // Only the first call takes effect because of the flag in setToolBar.
        setToolBar(baseResponse.getData().getUser().getInfo().getName());

        // A zero price shows the free label; any other value is formatted by Utils.dou_format and
        // resized by Utils.changTVsize.
        if(baseResponse.getData().getCoach().getPrice() == 0.00){
            price.setText("免费");
        }else{
            price.setText(Utils.changTVsize( Utils.dou_format(baseResponse.getData().getCoach().getPrice())));
        }
        // The button appears, relabelled, only when no welfare slots remain; while any remain it
        // is hidden.
        if(baseResponse.getData().getPublicBenefit().getRemainNum() == 0){
            //已领完
            reserve_btn.setText("继续申请");
            reserve_btn.setVisibility(View.VISIBLE);
        }else{
            reserve_btn.setVisibility(View.GONE);
        }
        // The adapter gets the new list through setNewData, and notifyDataSetChanged then redraws
        // it.
        labels = baseResponse.getData().getCoach().getLabels();
        coachDetailsV2LabelAdapter.setNewData(labels);
        coachDetailsV2LabelAdapter.notifyDataSetChanged();

        // The welfare block shows only for audit status 3, but both counts are written every time,
        // so they are current if the block becomes visible later.
        if(baseResponse.getData().getPublicBenefit().getAuditStatus() == 3){
            welfare_layout.setVisibility(View.VISIBLE);
        }else{
            welfare_layout.setVisibility(View.GONE);
        }
        welfare_count.setText(""+baseResponse.getData().getPublicBenefit().getTotalNum());
        welfare_last_count.setText(""+baseResponse.getData().getPublicBenefit().getRemainNum());
        // Passes the whole response to the intro page, which renders its own part of the same
        // data.
        coachIntroductFragment.notifyDate(baseResponse);
    }

    @Override
    public void CoachV2DetailsFailed(String extras) {
          ToastUtils.showToast(extras);
    }

    @Override
    public void UserFollowSuccess(UserFollowResponse baseResponse, int type) {

    }

    @Override
    public void UserFollowFailed(String extras) {
        ToastUtils.showToast(extras);
    }

    @Override
    public void CoachDetailsCommentCountSuccess(CoachDetailsCommentCountResponse baseResponse) {
        if(tabLayout.getSelectedTabPosition() == 1){
            SpannableStringBuilder span = SpanUtils.getBuilder("").append(this,"评价").setTextSize(DisplayUtils.dp2px(this,15)).append(this,"  " + baseResponse.getData()).setBold().setTextSize(DisplayUtils.dp2px(this,12)).setForegroundColor(Color.parseColor("#FFAAAAAA")).setBold().create(this);
            tabLayout.getTabAt(1).setText(span);
        }else{
            SpannableStringBuilder span = SpanUtils.getBuilder("").append(this,"评价").setTextSize(DisplayUtils.dp2px(this,15)).append(this,"  " + baseResponse.getData()).setTextSize(DisplayUtils.dp2px(this,12)).setForegroundColor(Color.parseColor("#FFAAAAAA")).create(this);
            tabLayout.getTabAt(1).setText(span);
        }

    }

    @Override
    public void CoachDetailsCommentCountFailed(String extras) {
        ToastUtils.showToast(extras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void CoachPosterSuccess(CoachPosterResponse coachPosterResponse) {
        // Asks for storage permissions before showing the poster, because saving it needs them;
        // the library emits one Boolean that is true only if every requested permission was
        // granted.
        RxPermissions rxPermissions = new RxPermissions(CoachDetailsEditActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The poster response data is passed to the dialog through
                            // posterShareBean, which the dialog uses to build the image it hands
                            // back as resource.
                            posterShareBean.setTwo_code_url(coachPosterResponse.getData());
                            DialogUI.getInstance().posterDialog(CoachDetailsEditActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap resource, Dialog dialog) {
                                    // Restores full window brightness before handling the chosen
                                    // action, so the background is not left dimmed.
                                    CalculatePopWindowPos.bgAlpha(1f, CoachDetailsEditActivity.this);
                                    switch (type) {
                                        case 1:
                                            //保存海报到相册
                                            try {
                                                // Saving comes before cancel, so if saving throws,
                                                // the dialog stays open and the exception is only
                                                // printed.
                                                BitmapUtils.saveToLocal(resource, CoachDetailsEditActivity.this);
                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            break;
                                        case 2:
                                            //分享给好友
                                            shareBean.setBitmap(resource);
                                            dialog.cancel();
                                            new WeChatShareLink(CoachDetailsEditActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            //分享到朋友圈
                                            shareBean.setBitmap(resource);
                                            dialog.cancel();
                                            new WeChatShareLink(CoachDetailsEditActivity.this, shareBean).shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void CoachPosterFailed(String extras) {
        ToastUtils.showToast(extras);
    }

    @Override
    public void GetCoachDetailsSuccess(GetCoachDetailsResponse baseResponse, int type) {
        this.baseResponse = baseResponse;
        // When level is 1: applyLevel 1 with status 1 or 9, or applyLevel 2, shows only the
        // in-progress card; applyLevel 1 with any other status, or any other applyLevel, shows the
        // finished card and the start button.
        if(baseResponse.getData().getLevel() == 1){
            if(baseResponse.getData().getApplyLevel() == 1){
                if (baseResponse.getData().getStatus() == 1) {
                    status_finish.setVisibility(View.GONE);
                    status_ing.setVisibility(View.VISIBLE);
                    start_room_btn.setVisibility(View.GONE);
                } else if (baseResponse.getData().getStatus() == 9) {
                    status_finish.setVisibility(View.GONE);
                    status_ing.setVisibility(View.VISIBLE);
                    start_room_btn.setVisibility(View.GONE);
                } else {
                    status_finish.setVisibility(View.VISIBLE);
                    status_ing.setVisibility(View.GONE);
                    start_room_btn.setVisibility(View.VISIBLE);
                }
            }else if(baseResponse.getData().getApplyLevel() == 2){
                status_finish.setVisibility(View.GONE);
                status_ing.setVisibility(View.VISIBLE);
                start_room_btn.setVisibility(View.GONE);
            }else{
                status_finish.setVisibility(View.VISIBLE);
                status_ing.setVisibility(View.GONE);
                start_room_btn.setVisibility(View.VISIBLE);
            }
        }else{
            // When level is not 1, status 1 or 9 shows only the in-progress card; any other status
            // shows only the start button, with both cards hidden.
            if (baseResponse.getData().getStatus() != 1 && baseResponse.getData().getStatus() != 9) {
                status_finish.setVisibility(View.GONE);
                status_ing.setVisibility(View.GONE);
                start_room_btn.setVisibility(View.VISIBLE);
            } else {
                status_finish.setVisibility(View.GONE);
                status_ing.setVisibility(View.VISIBLE);
                start_room_btn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void GetCoachDetailsFailed(String extras) {
        ToastUtils.showToast(extras);
    }
}
