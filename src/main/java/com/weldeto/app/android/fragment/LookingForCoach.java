/*
 * Builds a coach-finding screen from several independent server calls: a banner carousel, two rows
 * of popular coaches filtered by label tabs, a list of coaching needs with like toggles, and a
 * two-column benefit grid filtered by a welfare label tab, a sort tab and a coach-label popup. The
 * fragment is the view for every presenter it creates, so each request ends in one Success or
 * Failed callback on this class. Label responses rebuild tab rows, and selecting a tab fires that
 * row's list request. Selected tab positions are kept as strings so rebuilt rows reselect the same
 * tab. The sort, welfare label and coach-label fields combine into every benefit list request.
 */
package com.weldeto.app.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.BenefitMoreActivity;
import com.weldeto.app.android.activity.details.BenefitResultActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.activity.search.FindCoachSearchActivity;
import com.weldeto.app.android.activity.shalon.CoachMoreActivity;
import com.weldeto.app.android.activity.shalon.CoachSettleActivity;
import com.weldeto.app.android.activity.shalon.DemandMoreActivity;
import com.weldeto.app.android.activity.shalon.IdentityChoiceActivtity;
import com.weldeto.app.android.activity.shalon.ReleaseDemandActivity;
import com.weldeto.app.android.activity.shalon.ReleaseWelfareActivity;
import com.weldeto.app.android.adapter.BenefitAdapter;
import com.weldeto.app.android.adapter.BenefitTabAdapter;
import com.weldeto.app.android.adapter.CoachHotListAdapter;
import com.weldeto.app.android.adapter.OnlineCoachingNeedsListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.BenefitListPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachLikePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachAllLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachHotListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachTabelsHotListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetLookCoachBannerListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetRobotIdPresenter;
import com.weldeto.app.android.rxjava.presenter.PublicBenefitAdvertisingPresenter;
import com.weldeto.app.android.rxjava.presenter.PublicBenefitInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseWelfareLabelPresenter;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.GetCoachHotListRequest;
import com.weldeto.app.android.rxjava.request.GetCoachTabelsHotListRequest;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetRobotIdResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitAdvertisingResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.rxjava.view.BenefitListView;
import com.weldeto.app.android.rxjava.view.CoachLikeView;
import com.weldeto.app.android.rxjava.view.GetCoachAllLabelsView;
import com.weldeto.app.android.rxjava.view.GetCoachDetailsView;
import com.weldeto.app.android.rxjava.view.GetCoachHotListView;
import com.weldeto.app.android.rxjava.view.GetCoachLabelsView;
import com.weldeto.app.android.rxjava.view.GetCoachTabelsHotListView;
import com.weldeto.app.android.rxjava.view.GetLookCoachBannerListView;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetRobotIdView;
import com.weldeto.app.android.rxjava.view.PublicBenefitAdvertisingView;
import com.weldeto.app.android.rxjava.view.PublicBenefitInfoView;
import com.weldeto.app.android.rxjava.view.ReleaseWelfareLabelView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.BenefitCoachLabelPopwindow;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.PopWindowUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements one view interface per presenter plus the refresh and load-more listeners. Presenters
 * call back into the matching Success or Failed method, and those methods refill lists, rebuild
 * tabs or cache responses for the click handlers.
 */
public class LookingForCoach extends BaseFragment implements
        GetLookCoachBannerListView, GetCoachAllLabelsView, GetCoachHotListView, GetCoachTabelsHotListView, CoachLikeView, OnLoadMoreListener, OnRefreshListener, GetRobotIdView, GetPersonalBasicInfoView, GetCoachDetailsView, PublicBenefitInfoView, PublicBenefitAdvertisingView, ReleaseWelfareLabelView, BenefitListView, GetCoachLabelsView {

    @BindView(R.id.float_vip)
    ImageView float_vip;
    @BindView(R.id.robot)
    ImageView robot;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Presenter references are empty until initPresenter runs, so init must call it before it
     * issues any request.
     */
    GetLookCoachBannerListPresenter getLookCoachBannerListPresenter;
    GetCoachAllLabelsPresenter getCoachAllLabelsPresenter;
    GetCoachHotListPresenter getCoachHotListPresenter;
    GetCoachTabelsHotListPresenter getCoachTabelsHotListPresenter;
    CoachLikePresenter coachLikePresenter;
    GetRobotIdPresenter getRobotIdPresenter;
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    GetCoachDetailsPresenter getCoachDetailsPresenter;
    PublicBenefitInfoPresenter publicBenefitInfoPresenter;
    PublicBenefitAdvertisingPresenter publicBenefitAdvertisingPresenter;
    ReleaseWelfareLabelPresenter releaseWelfareLabelPresenter;
    BenefitListPresenter benefitListPresenter;
    GetCoachLabelsPresenter getCoachLabelsPresenter;

    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.popular_dialogues_list)
    RecyclerView popular_dialogues_list;
    @BindView(R.id.practice_popular_dialogues_list)
    RecyclerView practice_popular_dialogues_list;
    @BindView(R.id.online_coaching_needs_list)
    RecyclerView online_coaching_needs_list;

    /**
     * Backing lists handed to the adapters in init. The success callbacks clear and refill them in
     * place because each adapter keeps this exact list reference.
     */
    List<GetCoachHotListResponse.DataBean.ItemsBean> coach_hot_List_list;
    List<GetCoachHotListResponse.DataBean.ItemsBean> practice_coach_hot_List_list;
    List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> coach_tabels_hot_List_list;

    CoachHotListAdapter coachHotListAdapter;
    CoachHotListAdapter practice_coachHotListAdapter;
    OnlineCoachingNeedsListAdapter onlineCoachingNeedsListAdapter;

    @BindView(R.id.popular_dialogues_tabLayout)
    XTabLayout popular_dialogues_tabLayout;
    @BindView(R.id.practice_popular_dialogues_tabLayout)
    XTabLayout practice_popular_dialogues_tabLayout;
    @BindView(R.id.online_coaching_needs_tabLayout)
    XTabLayout online_coaching_needs_tabLayout;
    @BindView(R.id.benefitTab)
    XTabLayout benefitTab;

    @BindView(R.id.online_coaching_needs_list_layout)
    RelativeLayout online_coaching_needs_list_layout;

    @BindView(R.id.benefit_rv)
    RecyclerView benefit_rv;
    /**
     * Welfare tab titles are passed straight into init_benefit_Tab as a parameter instead of being
     * read from this field.
     */
    private List<String> title;

    /**
     * Cached responses read later by click handlers. Each stays null until its first answer
     * arrives, which is why the handlers check for null before use.
     */
    PublicBenefitInfoResponse publicBenefitInfoResponse;
    PublicBenefitAdvertisingResponse publicBenefitAdvertisingResponse;
    GetCoachAllLabelsResponse getCoachAllLabelsResponse;
    /**
     * Level lists that include the inserted entry at index 0, so their indexes match the tab
     * positions of the rows built from them.
     */
    List<GetCoachAllLabelsResponse.DataBean> coach_labels_level2;
    List<GetCoachAllLabelsResponse.DataBean> coach_labels_level1;

    @BindView(R.id.release_benefit_btn)
    ImageView release_benefit_btn;
    @BindView(R.id.release_benefit_layout)
    RelativeLayout release_benefit_layout;
    @BindView(R.id.advertising)
    ImageView advertising;

    @BindView(R.id.dialog_layout)
    LinearLayout dialog_layout;
    @BindView(R.id.dialog_view)
    View dialog_view;
    @BindView(R.id.parent)
    RelativeLayout parent;

    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab1_tv)
    TextView tab1_tv;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab2_tv)
    TextView tab2_tv;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(R.id.tab3_tv)
    TextView tab3_tv;
    @BindView(R.id.tab4)
    LinearLayout tab4;
    @BindView(R.id.tab4_icon)
    ImageView tab4_icon;
    @BindView(R.id.tab4_tv)
    TextView tab4_tv;

    BenefitTabAdapter benefitTabAdapter;
    /**
     * The popup actually shown is a local created in showDialog.
     */
    BenefitCoachLabelPopwindow mWindow;
    /**
     * Coach labels last chosen in the popup; selectTab resets it to an empty list whenever a sort
     * tab from 1 to 3 is picked.
     */
    List<GetCoachLabelsResponse.DataBean> select_list;
    /**
     * Same list the benefit adapter holds after BenefitListSuccess, so click positions index into
     * it directly.
     */
    List<BenefitListResponse.DataBean.ItemsBean> benefitListResponseList;
    BenefitAdapter benefitAdapter;
    /**
     * Coach label ids sent with every benefit list request; empty after a sort tab is picked,
     * filled from the popup selection otherwise.
     */
    List<String> labelId;
    /**
     * Id of the chosen welfare label tab, sent unchanged as the label filter until a welfare tab
     * is selected.
     */
    String benefit_labelId = "";
    GetCoachLabelsResponse getCoachLabelsResponse;
    /**
     * Sort type sent with benefit requests: 1, 2 or 3 from the sort tabs, and set back to 1 when
     * the popup selection is applied.
     */
    int benefit_count = 1;

    int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_looking_for_coach;
    }

    @Override
    protected void init() {
        // Paging is off; the refresh gesture is the only pull action the layout offers at first.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // Presenters must exist and be bound to this fragment before the requests below are
        // issued.
        initPresenter();
        getPersonalBasicInfoPresenter.get_personal_basic_info();
        getLookCoachBannerListPresenter.get_look_coach_banner_list();
        releaseWelfareLabelPresenter.releaseWelfareLabel();
        // Both label levels are requested separately, and their answers may come back in either
        // order. GetCoachAllLabelsSuccess routes each one by its level argument.
        getCoachAllLabelsPresenter.get_coach_all_labels("2");
        getCoachAllLabelsPresenter.get_coach_all_labels("1");


        // Each list gets its own backing list and adapter. Nested scrolling is turned off so the
        // lists do not scroll on their own inside the outer refreshing container.
        coach_hot_List_list = new ArrayList<>();
        coachHotListAdapter = new CoachHotListAdapter(coach_hot_List_list, getContext());
        popular_dialogues_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        popular_dialogues_list.setAdapter(coachHotListAdapter);
        popular_dialogues_list.setNestedScrollingEnabled(false);

        practice_coach_hot_List_list = new ArrayList<>();
        practice_coachHotListAdapter = new CoachHotListAdapter(practice_coach_hot_List_list, getContext());
        practice_popular_dialogues_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The empty view is inflated against the list's parent only to get layout params; passing
        // false keeps it unattached so the adapter can place it.
        View empty2 = LayoutInflater.from(getContext())
                .inflate(R.layout.recyclerview_empty, (ViewGroup) practice_popular_dialogues_list.getParent(), false);
        practice_coachHotListAdapter.setEmptyView(empty2);
        practice_popular_dialogues_list.setAdapter(practice_coachHotListAdapter);
        practice_popular_dialogues_list.setNestedScrollingEnabled(false);

        coach_tabels_hot_List_list = new ArrayList<>();
        // The row callback passes the need's id and its row position. The presenter returns both
        // to CoachLikeSuccess, which updates that same row.
        onlineCoachingNeedsListAdapter = new OnlineCoachingNeedsListAdapter(coach_tabels_hot_List_list, getContext(),
                new OnlineCoachingNeedsListAdapter.OnlineCoachingNeedsCallback() {
                    @Override
                    public void chat_layout_listener(String id, int position) {
                        CoachLikeRequest coachLikeRequest = new CoachLikeRequest();
                        coachLikeRequest.setRequestId(id);
                        coachLikePresenter.coach_like(coachLikeRequest, id, position);
                    }
                });
        online_coaching_needs_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View empty1 = LayoutInflater.from(getContext())
                .inflate(R.layout.recyclerview_empty, (ViewGroup) online_coaching_needs_list.getParent(), false);
        onlineCoachingNeedsListAdapter.setEmptyView(empty1);

        online_coaching_needs_list.setAdapter(onlineCoachingNeedsListAdapter);
        online_coaching_needs_list.setItemAnimator(new MyDefaultItemAnimator());
        online_coaching_needs_list.setNestedScrollingEnabled(false);


        // The banner ad is requested once here; its image is loaded and the response cached for
        // the advertising click.
        publicBenefitAdvertisingPresenter.public_benefit_advertising();
        benefitListResponseList = new ArrayList<>();
        labelId = new ArrayList<>();
        benefitAdapter = new BenefitAdapter(benefitListResponseList);
        // Two-column grid whose vertical scrolling is disabled, so it lays out all six requested
        // items and moves with the page.
        benefit_rv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        View empty = LayoutInflater.from(getContext())
                .inflate(R.layout.recyclerview_empty, (ViewGroup) benefit_rv.getParent(), false);
        benefitAdapter.setEmptyView(empty);
        benefit_rv.setAdapter(benefitAdapter);
        benefit_rv.setNestedScrollingEnabled(false);

        // Only taps on the child with id layout react, opening coach details with the tapped
        // item's id.
        benefitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    Intent intent = new Intent();
                    intent.putExtra("id", benefitListResponseList.get(position).getId());
                    startActivity(CoachDetailsActivity.class, intent);
                }
            }
        });
        // Styles sort tab 1 as active and fires the first benefit request: sort type 1, no coach
        // labels, and the current welfare label id.
        tab1();

        // Coach labels are loaded once for the filter popup; showDialog does nothing until this
        // answer has been cached.
        getCoachLabelsPresenter.get_coach_labels();

    }

    /**
     * Creates each presenter and registers this fragment as its view. Refresh reruns init, so this
     * replaces every presenter with a new one.
     */
    public void initPresenter() {
        getLookCoachBannerListPresenter = new GetLookCoachBannerListPresenter();
        getLookCoachBannerListPresenter.setGetLookCoachBannerListView(this);
        releaseWelfareLabelPresenter = new ReleaseWelfareLabelPresenter();
        releaseWelfareLabelPresenter.setReleaseWelfareLabelView(this);
        getCoachAllLabelsPresenter = new GetCoachAllLabelsPresenter();
        getCoachAllLabelsPresenter.setGetCoachAllLabelsView(this);
        getCoachHotListPresenter = new GetCoachHotListPresenter();
        getCoachHotListPresenter.setGetCoachHotListView(this);
        getCoachTabelsHotListPresenter = new GetCoachTabelsHotListPresenter();
        getCoachTabelsHotListPresenter.setGetCoachTabelsHotListView(this);
        coachLikePresenter = new CoachLikePresenter();
        coachLikePresenter.setCoachLikeView(this);
        getRobotIdPresenter = new GetRobotIdPresenter();
        getRobotIdPresenter.setGetRobotIdView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        publicBenefitInfoPresenter = new PublicBenefitInfoPresenter();
        publicBenefitInfoPresenter.setPublicBenefitInfoView(this);
        getCoachDetailsPresenter = new GetCoachDetailsPresenter();
        getCoachDetailsPresenter.setGetCoachDetailsView(this);
        publicBenefitAdvertisingPresenter = new PublicBenefitAdvertisingPresenter();
        publicBenefitAdvertisingPresenter.setPublicBenefitAdvertisingView(this);
        benefitListPresenter = new BenefitListPresenter();
        benefitListPresenter.setBenefitListView(this);
        getCoachLabelsPresenter = new GetCoachLabelsPresenter();
        getCoachLabelsPresenter.setGetCoachLabelsView(this);
    }


    /**
     * The banner builds one full-bleed ImageView per page and fills it with the entry's image
     * through Glide. Dots are spaced 20 apart, and pages advance every 8000 ms.
     */
    private void init_banner(List<GetBannerListResponse.DataBean> dataBeans) {
        banner.setPages(new CustomBanner.ViewCreator<GetBannerListResponse.DataBean>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position,GetBannerListResponse.DataBean entity) {
                Glide.with(context).load(entity.getImageUrl()).into((ImageView) view);

            }
        }, dataBeans)
                .setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
                .setIndicatorInterval(20)
                .startTurning(8000);
        // Taps are routed by item type: 1 opens coach details, 2 opens salon details with
        // sharon_id, 3 opens course details, 4 opens course details marked offline, and -2 opens a
        // web banner page with name and url. Other types do nothing.
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
                                          @Override
                                          public void onPageClick(int i, Object o) {
                                              // A failed cast or getter is printed and otherwise
                                              // ignored, so a bad page tap leaves the screen as it
                                              // was.
                                              try {
                                                  GetBannerListResponse.DataBean dataBean = (GetBannerListResponse.DataBean) o;
                                                  if (dataBean != null) {
                                                      if (dataBean.getItemType() == 1) {
                                                          Intent intent = new Intent();
                                                          intent.putExtra("id", dataBean.getItemId());
                                                          startActivity(CoachDetailsActivity.class, intent);
                                                      }
                                                      if (dataBean.getItemType() == 2) {
                                                          Intent intent = new Intent();
                                                          intent.putExtra("sharon_id", dataBean.getItemId());
                                                          startActivity(SharonDetailsActivity.class, intent);
                                                      }
                                                      if (dataBean.getItemType() == 3) {
                                                          Intent intent = new Intent();
                                                          intent.putExtra("courseId", dataBean.getItemId());
                                                          startActivity(CourseDetailsActivity.class, intent);
                                                      }
                                                      if (dataBean.getItemType() == 4) {
                                                          Intent intent = new Intent();
                                                          intent.putExtra("courseId", dataBean.getItemId());
                                                          intent.putExtra("type", "offline");
                                                          startActivity(CourseDetailsActivity.class, intent);
                                                      }
                                                      if (dataBean.getItemType() == -2) {
                                                          Intent intent = new Intent();
                                                          intent.putExtra("name", dataBean.getName());
                                                          intent.putExtra("url",  dataBean.getUrl());
                                                          startActivity(BannerActivity.class, intent);
                                                      }
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                          }
                                      }
        );
    }

    @OnClick(R.id.float_vip)
    public void float_vip() {
        startActivity(BuyVipActivity.class, new Intent());
    }

    @OnClick(R.id.benefit_more_btn)
    public void benefit_more_btn() {
        startActivity(BenefitMoreActivity.class, new Intent());

    }

    /**
     * Rebuilds the welfare label tabs from scratch. Tabs are added unselected so adding them does
     * not fire the listener; the explicit select at the end triggers exactly one list request.
     */
    public void init_benefit_Tab(List<ReleaseWelfareLabelResponse.DataBean> title) {
        this.benefitTab.removeAllTabs();
        this.benefitTab.setTabGravity(XTabLayout.GRAVITY_FILL);
        for (ReleaseWelfareLabelResponse.DataBean tit : title) {

            this.benefitTab.addTab(this.benefitTab.newTab().setText(tit.getName()), false);
        }
        // More than three labels switch the row to scrolling. For example, 5 labels scroll with 3
        // visible at a time, while 3 labels share the width evenly.
        if (title.size() > 3) {
            this.benefitTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            this.benefitTab.setTabMode(XTabLayout.MODE_FIXED);
        }
        this.benefitTab.setxTabDisplayNum(3);
        this.benefitTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position is stored so the next rebuild reselects this tab. The label id is
                // stored so sort and popup requests keep this filter.
                benefit_tab_pos = tab.getPosition() + "";
                benefitTab.getTabAt(tab.getPosition()).select();
                benefit_labelId = title.get(tab.getPosition()).getId();
                // Always page 1 with six items, combining the current sort type and coach label
                // ids with this tab's label.
                BenefitListRequest benefitListRequest = new BenefitListRequest();
                benefitListRequest.setSortType(benefit_count + "");
                benefitListRequest.setLabelId(benefit_labelId);
                benefitListRequest.setCoachLabelIds(labelId);
                benefitListRequest.setPage("1");
                benefitListRequest.setPageSize("6");
                benefitListPresenter.benefit_list(benefitListRequest, 0);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Reselecting the stored position fires onTabSelected, which requests the grid. For
        // example, with benefit_tab_pos "2", the third label's id is sent.
        this.benefitTab.getTabAt(Integer.parseInt(benefit_tab_pos)).select();
    }

    /**
     * Tab positions kept as decimal strings. They are parsed back when rows are rebuilt and passed
     * as intent extras to the "more" screens.
     */
    String benefit_tab_pos = "0";
    String course1_tab_pos = "0";
    String course2_tab_pos = "0";
    String demand_tab_pos = "0";


    /**
     * Builds the level 2 coach tabs. Each selection asks for five hot coaches in that label, with
     * an empty keyword, and passes "2" so GetCoachHotListSuccess fills the popular row.
     */
    public void init_online_conversation_Tab(List<GetCoachAllLabelsResponse.DataBean> title) {
        this.popular_dialogues_tabLayout.removeAllTabs();
        this.popular_dialogues_tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        for (GetCoachAllLabelsResponse.DataBean tit : title) {

            this.popular_dialogues_tabLayout.addTab(this.popular_dialogues_tabLayout.newTab().setText(tit.getName()), false);
        }
        this.popular_dialogues_tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                course1_tab_pos = tab.getPosition() + "";
                GetCoachHotListRequest getSharonListRequest = new GetCoachHotListRequest();
                getSharonListRequest.setKeyword("");
                getSharonListRequest.setLabelId(title.get(tab.getPosition()).getId());
                // Position 0 is the inserted entry whose id is empty, so the first tab sends an
                // empty label id.
                getSharonListRequest.setPage(1);
                getSharonListRequest.setPageSize(5);
                getSharonListRequest.setLevel("2");
                getCoachHotListPresenter.get_coach_hot_list(getSharonListRequest, "2", 0);
                popular_dialogues_tabLayout.getTabAt(tab.getPosition()).select();
                // index records the last tab picked in either coach row.
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Restores the last chosen tab after a rebuild; the selection fires the request above.
        this.popular_dialogues_tabLayout.getTabAt(Integer.parseInt(course1_tab_pos)).select();

    }

    /**
     * Same as the level 2 row, but with level "1". Its answer fills the practice row, and its
     * position is kept in course2_tab_pos.
     */
    public void init_practice_online_conversation_Tab(List<GetCoachAllLabelsResponse.DataBean> title) {
        this.practice_popular_dialogues_tabLayout.removeAllTabs();
        this.practice_popular_dialogues_tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        for (GetCoachAllLabelsResponse.DataBean tit : title) {

            this.practice_popular_dialogues_tabLayout.addTab(this.practice_popular_dialogues_tabLayout.newTab().setText(tit.getName()), false);
        }
        this.practice_popular_dialogues_tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                course2_tab_pos = tab.getPosition() + "";
                GetCoachHotListRequest getSharonListRequest = new GetCoachHotListRequest();
                getSharonListRequest.setKeyword("");
                getSharonListRequest.setLabelId(title.get(tab.getPosition()).getId());
                getSharonListRequest.setPage(1);
                getSharonListRequest.setPageSize(5);
                getSharonListRequest.setLevel("1");
                getCoachHotListPresenter.get_coach_hot_list(getSharonListRequest, "1", 0);
                practice_popular_dialogues_tabLayout.getTabAt(tab.getPosition()).select();
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        this.practice_popular_dialogues_tabLayout.getTabAt(Integer.parseInt(course2_tab_pos)).select();
    }

    /**
     * Fed with the level 2 label list. Each tab asks the tagged hot list for five needs in that
     * label, and the position is kept for the demand "more" screen.
     */
    public void init_excellent_course_Tab(List<GetCoachAllLabelsResponse.DataBean> title) {
        this.online_coaching_needs_tabLayout.removeAllTabs();
        this.online_coaching_needs_tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        for (GetCoachAllLabelsResponse.DataBean tit : title) {

            this.online_coaching_needs_tabLayout.addTab(this.online_coaching_needs_tabLayout.newTab().setText(tit.getName()), false);
        }

        this.online_coaching_needs_tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                demand_tab_pos = tab.getPosition() + "";
                GetCoachTabelsHotListRequest getCoachTabelsHotListRequest = new GetCoachTabelsHotListRequest();
                getCoachTabelsHotListRequest.setLabelId(title.get(tab.getPosition()).getId());
                getCoachTabelsHotListRequest.setPage(1);
                getCoachTabelsHotListRequest.setPageSize(5);
                // The trailing 0 is passed through to GetCoachTabelsHotListSuccess as its type
                // argument, which that method does not read.
                getCoachTabelsHotListPresenter.get_coach_hot_list(getCoachTabelsHotListRequest, 0);
                online_coaching_needs_tabLayout.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        this.online_coaching_needs_tabLayout.getTabAt(Integer.parseInt(demand_tab_pos)).select();

    }

    /**
     * Marks sort tab 1 active with the highlight color and a selected background, resets the
     * others, and restores the popup tab's down arrow before requesting the list.
     */
    @OnClick(R.id.tab1)
    public void tab1() {
        tab1_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab2_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));


        selectTab(1);
    }

    /**
     * Same pattern as tab1, for sort type 2.
     */
    @OnClick(R.id.tab2)
    public void tab2() {
        tab2_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab1_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));

        selectTab(2);
    }

    /**
     * Same pattern as tab1, for sort type 3.
     */
    @OnClick(R.id.tab3)
    public void tab3() {
        tab3_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab1_tv.setTextColor(Color.parseColor("#FF666666"));
        tab2_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));

        selectTab(3);


    }

    /**
     * Styles nothing itself; the popup callback and dismiss listener style tab 4 once the user
     * acts.
     */
    @OnClick(R.id.tab4)
    public void tab4() {
        selectTab(4);
    }

    /**
     * Sort tabs 1 to 3 clear the popup selection and coach label ids, store the sort type and
     * request page 1. For example, tab 2 sends sortType "2" with no coach labels and the current
     * welfare label. Count 4 opens the popup instead.
     */
    public void selectTab(int count) {
        if (count != 4) {
            select_list = new ArrayList<>();
            tab4.setSelected(false);
            benefit_count = count;
            labelId = new ArrayList<>();
            BenefitListRequest benefitListRequest = new BenefitListRequest();
            benefitListRequest.setSortType(count + "");
            benefitListRequest.setLabelId(benefit_labelId);
            benefitListRequest.setCoachLabelIds(labelId);
            benefitListRequest.setPage("1");
            benefitListRequest.setPageSize("6");
            benefitListPresenter.benefit_list(benefitListRequest, 0);
        } else {
            showDialog();
        }


    }

    /**
     * Does nothing until GetCoachLabelsSuccess has cached the coach labels.
     */
    public void showDialog() {

        if (getCoachLabelsResponse == null) {
            return;
        }

        // The popup is given all coach labels and the previous selection. Its callback returns the
        // chosen labels.
        BenefitCoachLabelPopwindow mWindow = new BenefitCoachLabelPopwindow(getContext(), getCoachLabelsResponse.getData(),
                new BenefitCoachLabelPopwindow.onClickListener() {
                    @Override
                    public void onclick_listener(List<GetCoachLabelsResponse.DataBean> name) {
                        // Applying a selection marks tab 4 selected and highlighted, collects the
                        // chosen ids, resets sort to 1 and requests page 1. For example, two
                        // chosen labels with ids a and b send coachLabelIds [a, b] and sortType
                        // "1".
                        select_list = name;
                        tab4.setSelected(true);
                        tab4_tv.setTextColor(Color.parseColor("#FFFF6622"));
                        tab1_tv.setTextColor(Color.parseColor("#FF666666"));
                        tab2_tv.setTextColor(Color.parseColor("#FF666666"));
                        tab3_tv.setTextColor(Color.parseColor("#FF666666"));
                        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
                        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
                        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
                        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
                        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_up));
                        labelId = new ArrayList<>();
                        for (GetCoachLabelsResponse.DataBean dataBean : name) {
                            labelId.add(dataBean.getId());
                        }
                        benefit_count = 1;
                        BenefitListRequest benefitListRequest = new BenefitListRequest();
                        benefitListRequest.setCoachLabelIds(labelId);
                        benefitListRequest.setSortType(benefit_count + "");
                        benefitListRequest.setLabelId(benefit_labelId);
                        benefitListRequest.setPage("1");
                        benefitListRequest.setPageSize("6");
                        benefitListPresenter.benefit_list(benefitListRequest, 0);

                    }
                }, select_list);

        // Measuring with 0 specs lets the views report their natural sizes before the popup is
        // placed.
        dialog_view.measure(0, 0);
        mWindow.contentView.measure(0, 0);
        int x = -mWindow.getContentView().getMeasuredWidth() * 5 / 7;


        // Drops the popup below dialog_view, aligned to its start edge.
        mWindow.showAsDropDown(dialog_view, 0, 0, Gravity.START);
        // On dismiss, the arrow icon reflects whether a coach-label filter is active: the up1 icon
        // if tab 4 is selected, otherwise the down icon.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tab4.isSelected()) {
                    tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_up1));
                } else {
                    tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));
                }
            }
        });
        // While open, the arrow uses the up icon if a filter is active and down1 otherwise.
        if (mWindow.isShowing()) {
            if (tab4.isSelected()) {
                tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_up));
            } else {
                tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down1));
            }

        }


    }

    /**
     * Called with the banner list response.
     */
    @Override
    public void GetBannerListSuccess(GetBannerListResponse getBannerListResponse) {
        List<String> uri_list = new ArrayList<>();

        if (getBannerListResponse.getData().size() > 0) {
            for (GetBannerListResponse.DataBean dataBean : getBannerListResponse.getData()) {
                uri_list.add(dataBean.getImageUrl());
            }
        } else {
            uri_list.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3778456200,3076998411&fm=23&gp=0.jpg");
        }
        // Pages are built from the response entries themselves, so each click handler receives the
        // full entry with its type and id.
        init_banner(getBannerListResponse.getData());
    }

    @OnClick(R.id.search_btn)
    public void search_btn() {
        startActivity(FindCoachSearchActivity.class, new Intent());
    }

    /**
     * Does nothing until PublicBenefitInfoSuccess has cached an answer, which onResume and
     * onRefresh request.
     */
    @OnClick(R.id.release_benefit_btn)
    public void release_benefit_btn() {

        if (publicBenefitInfoResponse == null) {
            return;
        }
        // Routed by the jump type. Types 1 and 2 show the settle-in dialog, differing only in the
        // flag that picks the follow-up screen. Type 4 shows the benefit result, and type 6 opens
        // the release form. Other values do nothing.
        switch (publicBenefitInfoResponse.getData().getJumpTo().getType()) {
            case 1:
                showDialog(publicBenefitInfoResponse.getData().getJumpTo().getContentText(), publicBenefitInfoResponse.getData().getJumpTo().getButtonText(), true);
                break;
            case 2:
                showDialog(publicBenefitInfoResponse.getData().getJumpTo().getContentText(), publicBenefitInfoResponse.getData().getJumpTo().getButtonText(), false);

                break;
            case 4:
                startActivity(BenefitResultActivity.class, new Intent());
                break;
            case 6:
                startActivity(ReleaseWelfareActivity.class, new Intent());
                break;

        }

    }

    /**
     * Passes the needs row's selected tab position so the next screen can open on the same label.
     */
    @OnClick(R.id.demand_btn)
    public void demand_btn() {
        Intent intent = new Intent();
        intent.putExtra("pos", demand_tab_pos);
        startActivity(DemandMoreActivity.class, intent);

    }

    /**
     * Example: with course1_tab_pos "3", the screen receives id
     * coach_labels_level2.get(3).getId(), index "3", type "2" and pos "3".
     */
    @OnClick(R.id.coach_more_btn)
    public void coach_more_btn() {

        if (getCoachAllLabelsResponse != null) {
            Intent intent = new Intent();
            // The id is looked up in the level 2 label list at this row's tab position, which
            // includes the inserted entry at position 0.
            if (coach_labels_level2 == null) {
                return;
            }
            int pos = Integer.parseInt(course1_tab_pos);
            intent.putExtra("id", coach_labels_level2.get(pos).getId());
            intent.putExtra("index", pos + "");
            intent.putExtra("type", "2");
            intent.putExtra("pos", course1_tab_pos);
            startActivity(CoachMoreActivity.class, intent);
        }


    }

    /**
     * Mirrors coach_more_btn for the practice row, reading the level 1 list at course2_tab_pos and
     * sending type "1".
     */
    @OnClick(R.id.practice_coach_more_btn)
    public void practice_coach_more_btn() {

        if (getCoachAllLabelsResponse != null) {
            Intent intent = new Intent();
            if (coach_labels_level1 == null) {
                return;
            }
            int pos = Integer.parseInt(course2_tab_pos);
            intent.putExtra("id", coach_labels_level1.get(pos).getId());
            intent.putExtra("index", pos + "");
            intent.putExtra("type", "1");
            intent.putExtra("pos", course2_tab_pos);
            startActivity(CoachMoreActivity.class, intent);
        }
    }

    /**
     * Opens the release form for a coaching need.
     */
    @OnClick(R.id.release_demand_btn)
    public void release_demand_btn() {
        startActivity(ReleaseDemandActivity.class, new Intent());
    }

    /**
     * Opens the same release screen as release_demand_btn.
     */
    @OnClick(R.id.coaching_studio_btn)
    public void coaching_studio_btn() {
        startActivity(ReleaseDemandActivity.class, new Intent());
    }

    /**
     * Opens the cached ad's url in the banner web page under the ad's name; does nothing before
     * the ad has loaded.
     */
    @OnClick(R.id.advertising)
    public void advertising() {
        if (publicBenefitAdvertisingResponse == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", publicBenefitAdvertisingResponse.getData().getName());
        intent.putExtra("url", publicBenefitAdvertisingResponse.getData().getUrl());
        startActivity(BannerActivity.class, intent);

    }

    /**
     * Banner failures only show the message; the carousel keeps whatever pages it had.
     */
    @Override
    public void GetBannerListFailed(String msg) {

        ToastUtils.showToast(msg);
    }

    /**
     * Each response gets a new entry at index 0 with an empty id and a fixed escaped name, so
     * every tab row built from it starts with that entry. Since each request returns a new
     * response, the entry is added once per list.
     */
    @Override
    public void GetCoachAllLabelsSuccess(GetCoachAllLabelsResponse getCoachAllLabelsResponse, String level) {

        if (level.equals("2")) {
            GetCoachAllLabelsResponse.DataBean dataBean = new GetCoachAllLabelsResponse.DataBean();
            dataBean.setName("\u63a8\u8350");
            dataBean.setId("");
            getCoachAllLabelsResponse.getData().add(0,dataBean);
            // This field holds whichever level answered last. Each "more" button reads its own
            // level's list.
            this.getCoachAllLabelsResponse = getCoachAllLabelsResponse;
            // Level 2 feeds both the popular coach row and the coaching needs row; level 1 feeds
            // only the practice row.
            coach_labels_level2 = getCoachAllLabelsResponse.getData();
            init_online_conversation_Tab(getCoachAllLabelsResponse.getData());
            init_excellent_course_Tab(getCoachAllLabelsResponse.getData());
        } else {
            GetCoachAllLabelsResponse.DataBean dataBean = new GetCoachAllLabelsResponse.DataBean();
            dataBean.setName("\u63a8\u8350");
            dataBean.setId("");
            getCoachAllLabelsResponse.getData().add(0,dataBean);
            this.getCoachAllLabelsResponse = getCoachAllLabelsResponse;
            coach_labels_level1 = getCoachAllLabelsResponse.getData();
            init_practice_online_conversation_Tab(getCoachAllLabelsResponse.getData());
        }

    }

    /**
     * Each time the fragment resumes, both label levels are fetched again. The rows are rebuilt
     * and reselect their stored positions, which refetches their lists. Benefit info is refreshed
     * for the release button.
     */
    @Override
    public void onResume() {
        super.onResume();

        getCoachAllLabelsPresenter.get_coach_all_labels("2");
        getCoachAllLabelsPresenter.get_coach_all_labels("1");
        publicBenefitInfoPresenter.public_benefit_info();
    }


    /**
     * Only asks for the robot id; the chat screen opens in GetRobotIdSuccess.
     */
    @OnClick(R.id.robot)
    public void robot() {
        getRobotIdPresenter.get_robot_id();
    }


    /**
     * Label failures only show the message; existing tabs stay as they are.
     */
    @Override
    public void GetCoachAllLabelsFailed(String msg) {

        ToastUtils.showToast(msg);
    }

    @Override
    public void GetCoachHotListSuccess(GetCoachHotListResponse getCoachHotListResponse, String Level, int type) {

        // The level string passed with the request picks the row. The list is cleared and refilled
        // in place so the adapter's reference stays valid.
        if (Level.equals("2")) {
            coach_hot_List_list.clear();
            coach_hot_List_list.addAll(getCoachHotListResponse.getData().getItems());
            coachHotListAdapter.notifyDataSetChanged();
        } else {
            practice_coach_hot_List_list.clear();
            practice_coach_hot_List_list.addAll(getCoachHotListResponse.getData().getItems());
            practice_coachHotListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void GetCoachHotListFailed(String msg, String Level) {

        // On failure the backing list is cleared and its adapter told.
        if (Level.equals("2")) {
            ToastUtils.showToast(msg);
            coach_hot_List_list.clear();
            coachHotListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(msg);
            practice_coach_hot_List_list.clear();
            practice_coachHotListAdapter.notifyDataSetChanged();
        }

    }


    /**
     * The needs list is refilled in place. online_coaching_needs_list_layout is hidden when items
     * arrived and shown when the answer is empty.
     */
    @Override
    public void GetCoachTabelsHotListSuccess(GetCoachTabelsHotListResponse getCoachHotListResponse, int type) {
        coach_tabels_hot_List_list.clear();
        coach_tabels_hot_List_list.addAll(getCoachHotListResponse.getData().getItems());
        if (getCoachHotListResponse.getData().getItems().size() > 0) {
            online_coaching_needs_list_layout.setVisibility(View.GONE);
        } else {
            online_coaching_needs_list_layout.setVisibility(View.VISIBLE);
        }
        onlineCoachingNeedsListAdapter.notifyDataSetChanged();
    }

    /**
     * Failure empties the needs list and shows the same layout as an empty answer.
     */
    @Override
    public void GetCoachTabelsHotListFailed(String msg) {
        ToastUtils.showToast(msg);
        coach_tabels_hot_List_list.clear();
        onlineCoachingNeedsListAdapter.notifyDataSetChanged();
        online_coaching_needs_list_layout.setVisibility(View.VISIBLE);

    }

    /**
     * The response data is the new like state: 0 means unliked and the count drops by one, while
     * any other value means liked and the count rises by one. For example, likeNum 7 with data 1
     * becomes 8 and liked. Only that row is redrawn.
     */
    @Override
    public void CoachLikeSuccess(CoachLikeResponse coachLikeResponse, String id, int position) {

        coach_tabels_hot_List_list.get(position).setIsLike(coachLikeResponse.getData() == 0 ? false : true);
        coach_tabels_hot_List_list.get(position).setLikeNum(coachLikeResponse.getData() == 0 ? coach_tabels_hot_List_list.get(position).getLikeNum() - 1 : coach_tabels_hot_List_list.get(position).getLikeNum() + 1);
        onlineCoachingNeedsListAdapter.notifyItemChanged(position);
    }

    @Override
    public void CoachLikeFailed(String msg) {

        ToastUtils.showToast(msg);
    }

    /**
     * Load more is switched off in init; this handler reruns the whole init sequence.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        init();
    }

    /**
     * Reruns init, which recreates presenters, lists and adapters and refires the requests, then
     * asks for benefit info. The spinner stops at once instead of waiting for the answers.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        init();
        publicBenefitInfoPresenter.public_benefit_info();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Opens a one-to-one chat with the robot account, passing its id and name in a ChatInfo plus a
     * robot marker extra.
     */
    @Override
    public void GetRobotIdSuccess(GetRobotIdResponse baseResponse) {
        Intent intent = new Intent();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(baseResponse.getData().getId());
        chatInfo.setChatName(baseResponse.getData().getName());
        intent.putExtra("kit_userInfo", chatInfo);
        intent.putExtra("robot", "robot");
        startActivity(ChatContentActivity.class, intent);

    }

    @Override
    public void GetRobotIdFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * VIP users have float_vip and line hidden; non-VIP users see both. The robot button is
     * visible in either case.
     */
    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {

        if (getPersonalBasicInfoResponse.getData().isIsVip()) {
            float_vip.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            robot.setVisibility(View.VISIBLE);
        } else {
            float_vip.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            robot.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void GetPersonalBasicInfoFailed(String msg) {
        ToastUtils.showToast(msg);

    }

    @Override
    public void GetCoachDetailsSuccess(GetCoachDetailsResponse baseResponse, int type) {

    }


    /**
     * An empty title skips the dialog and opens the coach settle screen with type "1". Otherwise
     * the dialog shows the given text and button label.
     */
    public void showDialog(String text_title, String text_button, boolean flag) {
        if (text_title.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("type", "1");
            startActivity(CoachSettleActivity.class, intent);
        } else {
            DialogUI.getInstance().release_welfare_is_coach(getContext(), text_title, text_button, new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    // With the flag set, the settle-in popup is anchored on the parent view, and
                    // its action opens identity choice. Without the flag, the settle screen opens
                    // directly. The dialog is cancelled on both paths.
                    if (flag) {
                        PopWindowUI.getInstance().pop_settle_in(getActivity(), new PopWindowUI.SettleListener() {
                            @Override
                            public void settle_in() {
                                startActivity(IdentityChoiceActivtity.class, new Intent());

                            }
                        }, parent);

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("type", "1");
                        startActivity(CoachSettleActivity.class, intent);

                    }

                    dialog.cancel();
                }
            }).show();
        }
    }

    @Override
    public void GetCoachDetailsFailed(String msg) {
    }

    /**
     * The response is cached before the view check, so the release button can still route on it
     * when the layout field is null.
     */
    @Override
    public void PublicBenefitInfoSuccess(PublicBenefitInfoResponse publicBenefitInfoResponse) {
        this.publicBenefitInfoResponse = publicBenefitInfoResponse;
        if (release_benefit_layout == null) {
            return;
        }

        // Audit status picks the button image: 0 shows apply, 1 shows applying, and 2 shows the
        // result image until it has been watched, then apply. Other values leave the button as it
        // was.
        switch (publicBenefitInfoResponse.getData().getInfo().getAuditStatus()) {
            case 0:
                release_benefit_layout.setVisibility(View.VISIBLE);
                release_benefit_btn.setBackground(getResources().getDrawable(R.mipmap.apply_benefit_btn));
                break;
            case 1:
                release_benefit_layout.setVisibility(View.VISIBLE);
                release_benefit_btn.setBackground(getResources().getDrawable(R.mipmap.applying_benefit_btn));
                break;
            case 2:
                if(publicBenefitInfoResponse.getData().getInfo().isHasWatch()){
                    release_benefit_layout.setVisibility(View.VISIBLE);
                    release_benefit_btn.setBackground(getResources().getDrawable(R.mipmap.apply_benefit_btn));
                }else {
                    release_benefit_layout.setVisibility(View.VISIBLE);
                    release_benefit_btn.setBackground(getResources().getDrawable(R.mipmap.apply_benefit_result_btn));
                }
                break;
            // Status 3, unwatched, shows the result image. Once watched, the layout is hidden;
            // with remainNum 0 or less its image is also reset to apply, for example remainNum 0
            // hides it with the apply image set.
            case 3:
                if(publicBenefitInfoResponse.getData().getInfo().isHasWatch()){
                    if(publicBenefitInfoResponse.getData().getInfo().getRemainNum()>0){
                        release_benefit_layout.setVisibility(View.GONE);
                    }else {
                        release_benefit_layout.setVisibility(View.GONE);
                        release_benefit_btn.setBackground(getResources().getDrawable(R.mipmap.apply_benefit_btn));
                    }

                }else {
                    release_benefit_layout.setVisibility(View.VISIBLE);
                    release_benefit_btn.setBackground(getResources().getDrawable(R.mipmap.apply_benefit_result_btn));
                }

                break;

        }

    }

    @Override
    public void PublicBenefitInfoFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void PublicBenefitAdvertisingSuccess(PublicBenefitAdvertisingResponse publicBenefitAdvertisingResponse) {
        this.publicBenefitAdvertisingResponse = publicBenefitAdvertisingResponse;
        // The ad image loads through Glide with the application context into the advertising view.
        Glide.with(MainApplication.context).load(publicBenefitAdvertisingResponse.getData().getImageUrl()).into(advertising);

    }

    @Override
    public void PublicBenefitAdvertisingFailed(String msg) {
        ToastUtils.showToast(msg);

    }

    /**
     * Rebuilding the welfare tabs reselects the stored tab, which fires the first benefit list
     * request for that label.
     */
    @Override
    public void ReleaseWelfareLabelSuccess(ReleaseWelfareLabelResponse releaseWelfareLabelResponse) {

        init_benefit_Tab(releaseWelfareLabelResponse.getData());
    }

    @Override
    public void ReleaseWelfareLabelFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Replaces the field with the response items and gives the same list to the adapter, so item
     * clicks read the entry shown at that position. The type argument is not used.
     */
    @Override
    public void BenefitListSuccess(BenefitListResponse benefitListResponse, int type) {
        benefitListResponseList = benefitListResponse.getData().getItems();
        benefitAdapter.setNewData(benefitListResponseList);
        benefitAdapter.notifyDataSetChanged();
    }

    @Override
    public void BenefitListFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Cached for showDialog, which needs these labels to build the filter popup.
     */
    @Override
    public void GetCoachLabelsSuccess(GetCoachLabelsResponse getCoachLabelsResponse) {
        this.getCoachLabelsResponse = getCoachLabelsResponse;
    }

    @Override
    public void GetCoachLabelsFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
