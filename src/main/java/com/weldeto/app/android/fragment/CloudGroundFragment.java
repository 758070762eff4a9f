/*
 * Fills one screen from presenter callbacks. init registers this fragment as the view of each
 * presenter, sets up a one-page pager holding a SquareListFragment, and fires four requests.
 * SquareMainSuccess builds the banner carousel, SquareRankMasterSuccess fills a horizontal user
 * list, RankGenreSuccess fills a three-column grid, and RankGenreMineSuccess fills the personal
 * rank panel. Most failure callbacks show the message as a toast. Pull-to-refresh repeats the
 * requests and asks the child list to reload, and click handlers open other activities through the
 * base class's startActivity helper.
 */
package com.weldeto.app.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.banner.CustomBanner;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DailyPlannedActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareTotalListActivity;
import com.weldeto.app.android.activity.search.SquareSearchActivity;
import com.weldeto.app.android.activity.shalon.ReleaseGroundActivity;
import com.weldeto.app.android.activity.shalon.ReleaseSquareActivity;
import com.weldeto.app.android.adapter.GroundTalentAdapter;
import com.weldeto.app.android.adapter.RankGenreAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.fragment.square_child.SquareListFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.manager.UserDialogManager;
import com.weldeto.app.android.rxjava.presenter.RankGenreMinePresenter;
import com.weldeto.app.android.rxjava.presenter.RankGenrePresenter;
import com.weldeto.app.android.rxjava.presenter.SquareLabelListPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareMainPresenter;
import com.weldeto.app.android.rxjava.presenter.SquarePagePresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterPresenter;
import com.weldeto.app.android.rxjava.request.RankGenreRequest;
import com.weldeto.app.android.rxjava.request.SquareRankMasterRequest;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.rxjava.view.RankGenreMineView;
import com.weldeto.app.android.rxjava.view.RankGenreView;
import com.weldeto.app.android.rxjava.view.SquareLabelListView;
import com.weldeto.app.android.rxjava.view.SquareMainView;
import com.weldeto.app.android.rxjava.view.SquarePageView;
import com.weldeto.app.android.rxjava.view.SquareRankMasterView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements six presenter view interfaces plus the refresh and load-more listeners, so every
 * presenter created in initPresenter reports back to this same instance.
 */
public class CloudGroundFragment extends BaseFragment implements SquarePageView, SquareLabelListView, SquareMainView,
        SquareRankMasterView, OnLoadMoreListener, OnRefreshListener, RankGenreView, RankGenreMineView {
    /**
     * Segment tabs kept in step with viewPager by the two listeners set up in init, one in each
     * direction.
     */
    @BindView(R.id.tl_1)
    SegmentTabLayout tl_1;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.key_et)
    TextView key_et;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The only pager page, kept in a field so onRefresh can ask it to reload; it is null until
     * init runs.
     */
    SquareListFragment squareListFragment;
    SquarePagePresenter squarePagePresenter;
    SquareLabelListPresenter squareLabelListPresenter;
    SquareMainPresenter squareMainPresenter;
    SquareRankMasterPresenter squareRankMasterPresenter;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    Boolean isScrolling = false;
    int oldScrollY = 0;
    int newScrollY = 0;


    /**
     * Tab titles; the pager adapter indexes this array with the same positions it uses for
     * fragments, so the two must keep the same length.
     */
    private String[] title = {"教练吧"};
    private List<Fragment> fragments = new ArrayList<>();
    private View mDecorView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_ground;
    }

    /**
     * The success callbacks use groundTalentAdapter and rankGenreAdapter, which are assigned
     * further down in this method, so those callbacks must not run before init has finished.
     */
    @Override
    protected void init() {
        // Load-more is turned off and onLoadMore is empty; only pull-to-refresh does any work.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Must come before the requests below, because they are sent through the presenter fields
        // it assigns.
        initPresenter();

        // Guards against a second copy of the page if init runs again on the same instance, which
        // would make getCount return 2 while title has only 1 entry.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }


        squareListFragment = new SquareListFragment();
        fragments.add(squareListFragment);


        // getCount is fragments.size(), which is 1 here, so position is only ever 0 in getItem and
        // getPageTitle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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

        viewPager.setScroll(true);

        tl_1.setTabData(title);

        // Tapping a tab moves the pager; the page listener below does the reverse, so tabs and
        // pages stay matched whichever one the user touches.
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //设置viewpager缓存数,避免销毁
        viewPager.setOffscreenPageLimit(2);
        //设置viewpager页面滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by a swipe rather than by
                // a tab tap.
                tl_1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sends the four initial requests; their results arrive in SquareMainSuccess,
        // RankGenreMineSuccess, SquareRankMasterSuccess and RankGenreSuccess, each filling one
        // section.
        squareMainPresenter.square_main();
        rankGenreMinePresenter.rank_genre_mine();

        // Asks for page 1 with 10 entries, sent as strings; the trailing 0 comes back as the type
        // argument of SquareRankMasterSuccess, which ignores it.
        SquareRankMasterRequest squareRankMasterRequest = new SquareRankMasterRequest();
        squareRankMasterRequest.setPage("1");
        squareRankMasterRequest.setPageSize("10");
        squareRankMasterPresenter.square_rank_master(squareRankMasterRequest, 0);

        RankGenreRequest rankGenreRequest = new RankGenreRequest();
        rankGenreRequest.setPage("1");
        // Only three entries are requested, matching the three columns of the grid built below.
        rankGenreRequest.setPageSize("3");
        rankGenrePresenter.rank_genre(rankGenreRequest, 0);


        // Starts empty so the adapter has a list before any response; SquareRankMasterSuccess
        // later replaces this reference with the response's list.
        square_rank_master = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        talent_rv.setLayoutManager(linearLayoutManager);
        groundTalentAdapter = new GroundTalentAdapter(square_rank_master, getContext());
        groundTalentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes square_rank_master, the same list handed to the adapter through
                // setNewData, so it matches the tapped row; the dialog is opened with that item's
                // user id.
                UserDialogManager.getInstance().showUserDialog(getContext(), square_rank_master.get(position).getUser().getId());
            }
        });
        talent_rv.setAdapter(groundTalentAdapter);


        rankGenrelist = new ArrayList<>();
        // Three columns with vertical scrolling disabled, so the grid itself never scrolls.
        rank_genre_rv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rankGenreAdapter = new RankGenreAdapter(rankGenrelist, getContext());
        rank_genre_rv.setAdapter(rankGenreAdapter);


        // The keyboard's search action only hides the soft keyboard and returns true to consume
        // the event; any other action returns false so default handling still runs.
        key_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    Boolean showKeyBoard = false;


    /**
     * Tapping the search field opens SquareSearchActivity with an empty intent.
     */
    @OnClick(R.id.key_et)
    public void key_et() {
        Intent intent = new Intent();
        startActivity(SquareSearchActivity.class, intent);
    }

    /**
     * Creates one presenter per request type and sets this fragment as its view; any request sent
     * before this runs would hit a null field.
     */
    private void initPresenter() {
        squarePagePresenter = new SquarePagePresenter();
        squarePagePresenter.setSquarePageView(this);

        squareLabelListPresenter = new SquareLabelListPresenter();
        squareLabelListPresenter.setSquareLabelListView(this);

        squareMainPresenter = new SquareMainPresenter();
        squareMainPresenter.setSquareMainView(this);

        squareRankMasterPresenter = new SquareRankMasterPresenter();
        squareRankMasterPresenter.setSquareRankMasterView(this);

        rankGenrePresenter = new RankGenrePresenter();
        rankGenrePresenter.setRankGenreView(this);

        rankGenreMinePresenter = new RankGenreMinePresenter();
        rankGenreMinePresenter.setRankGenreMineView(this);

    }

    @OnClick(R.id.list_layout)
    public void list_layout() {
        Intent intent = new Intent();
        startActivity(SquareTotalListActivity.class, intent);
    }


    @OnClick(R.id.release_demand_btn)
    public void release_demand_btn() {
        Intent intent = new Intent();
        startActivity(ReleaseSquareActivity.class, intent);
    }

    @OnClick(R.id.program_layout)
    public void program_layout() {
        Intent intent = new Intent();
        startActivity(DailyPlannedActivity.class, intent);
    }

    @BindView(R.id.my_bounty)
    TextView my_bounty;

    /**
     * Passes type 1 to SquareTotalListActivity, whereas ground_talent_more_btn passes 0 and
     * list_layout passes no type at all.
     */
    @OnClick(R.id.rank_genre_more_btn)
    public void rank_genre_more_btn() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        startActivity(SquareTotalListActivity.class, intent);
    }

    @OnClick(R.id.ground_talent_more_btn)
    public void ground_talent_more_btn() {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        startActivity(SquareTotalListActivity.class, intent);
    }

    @BindView(R.id.release_btn)
    ImageView release_btn;

    @OnClick(R.id.release_btn)
    public void release_btn() {
        Intent intent = new Intent();
        startActivity(ReleaseGroundActivity.class, intent);
    }


    @Override
    public void SquarePageSuccess(SquarePageResponse squarePageResponse, int type) {

    }

    @Override
    public void SquarePageFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void SquarePageSingleSuccess(SquarePageSingleResponse squarePageSingleResponse, int type) {

    }


    @Override
    public void SquarePageSingleFailed(String msg) {

    }

    @Override
    public void SquareLabelListSuccess(SquareLabelListResponse squareLabelListResponse) {
    }

    @Override
    public void SquareLabelListFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Builds the carousel from a non-empty banner list: each page inflates its own layout and
     * loads the item's imageUrl with Glide, indicators are spaced 20 apart, and pages turn at an
     * interval of 8000. It runs again on every successful main response, including those from a
     * refresh.
     */
    private void init_banner(List<SquareMainResponse.DataBean.BannersBean> list) {
        banner.setPages(new CustomBanner.ViewCreator<SquareMainResponse.DataBean.BannersBean>() {
            @Override
            public View createView(Context context, int position) {
                // Inflates against the banner's parent without attaching, so the view gets that
                // parent's layout params but is returned with no parent.
                View view = LayoutInflater.from(context).inflate(R.layout.banner_cloud_ground_view, (ViewGroup) banner.getParent(), false);
                return view;
            }

            @Override
            public void updateUI(Context context, View view, int position, SquareMainResponse.DataBean.BannersBean entity) {
                ImageView img = view.findViewById(R.id.img);
                Glide.with(context)
                        .load(entity.getImageUrl())
                        .into(img);
            }
        }, list).setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
                .setIndicatorInterval(20)
                .startTurning(8000);
        // Routes by objectType: 0 opens CoachDetailsActivity with id, 3 opens
        // SharonDetailsActivity with sharon_id, 4 opens CourseDetailsActivity with courseId, 9
        // does the same plus type offline, and -2 opens BannerActivity with name and url; any
        // other value opens nothing.
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object item) {
                // Any exception, such as a failed cast of item, is caught and ignored, so a bad
                // click leaves the screen as it was.
                try {
                    SquareMainResponse.DataBean.BannersBean url = (SquareMainResponse.DataBean.BannersBean) item;

                    // These are separate ifs rather than else-ifs, but objectType holds one value,
                    // so at most one screen opens per click.
                    if (url.getObjectType() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("id", url.getObjectId());
                        startActivity(CoachDetailsActivity.class, intent);
                    }


                    if (url.getObjectType() == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("sharon_id", url.getObjectId());
                        startActivity(SharonDetailsActivity.class, intent);
                    }

                    if (url.getObjectType() == 4) {
                        Intent intent = new Intent();
                        intent.putExtra("courseId", url.getObjectId());
                        startActivity(CourseDetailsActivity.class, intent);
                    }

                    if (url.getObjectType() == 9) {
                        Intent intent = new Intent();
                        intent.putExtra("courseId", url.getObjectId());
                        intent.putExtra("type", "offline");
                        startActivity(CourseDetailsActivity.class, intent);
                    }

                    if (url.getObjectType() == -2) {
                        Intent intent = new Intent();
                        intent.putExtra("name", url.getName());
                        intent.putExtra("url", url.getUrl());
                        startActivity(BannerActivity.class, intent);
                    }

                } catch (Exception e) {


                }

            }
        });

    }

    @Override
    public void SquareMainSuccess(SquareMainResponse squareMainResponse) {
        // The banner is rebuilt only for a non-null, non-empty list; a null or empty list leaves
        // any earlier banner pages in place.
        if (squareMainResponse.getData() != null
                && squareMainResponse.getData().getBanners() != null
                && squareMainResponse.getData().getBanners().size() > 0) {
            init_banner(squareMainResponse.getData().getBanners());
        }

    }

    @Override
    public void SquareMainFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void SquareRankMasterSuccess(SquareRankMasterResponse advertisingResponse, int type) {

        // With items, the adapter gets the new list and the section is shown; a null data, null
        // list or empty list hides the whole section.
        if (advertisingResponse.getData() != null
                && advertisingResponse.getData().getItems() != null
                && advertisingResponse.getData().getItems().size() > 0) {
            // The field is repointed at the response list rather than copied, so the click
            // listener in init reads the same list the adapter displays.
            square_rank_master = advertisingResponse.getData().getItems();
            groundTalentAdapter.setNewData(square_rank_master);
            groundTalentAdapter.notifyDataSetChanged();
            talent_layout.setVisibility(View.VISIBLE);
        } else {
            talent_layout.setVisibility(View.GONE);
        }


    }

    @Override
    public void SquareRankMasterFailed(String msg) {
        ToastUtils.showToast(msg);
    }


    List<SquareRankMasterResponse.DataBean.ItemsBean> square_rank_master;
    GroundTalentAdapter groundTalentAdapter;
    @BindView(R.id.talent_layout)
    ConstraintLayout talent_layout;
    @BindView(R.id.talent_rv)
    RecyclerView talent_rv;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Repeats the init requests and calls nodifyChangeList on the child list; finishRefresh runs
     * at the end without waiting for any of the callbacks.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        squareMainPresenter.square_main();

        SquareRankMasterRequest squareRankMasterRequest = new SquareRankMasterRequest();
        squareRankMasterRequest.setPage("1");
        squareRankMasterRequest.setPageSize("10");
        squareRankMasterPresenter.square_rank_master(squareRankMasterRequest, 0);

        squareMainPresenter.square_main();
        rankGenreMinePresenter.rank_genre_mine();

        RankGenreRequest rankGenreRequest = new RankGenreRequest();
        rankGenreRequest.setPage("1");
        rankGenreRequest.setPageSize("3");
        rankGenrePresenter.rank_genre(rankGenreRequest, 0);
        // Relies on init having already created squareListFragment.
        squareListFragment.nodifyChangeList();

        refreshLayout.finishRefresh();
    }

    @BindView(R.id.rank_genre_layout)
    ConstraintLayout rank_genre_layout;
    @BindView(R.id.rank_genre_rv)
    RecyclerView rank_genre_rv;

    /**
     * Replaced by the response's list in RankGenreSuccess and reordered in place there before the
     * adapter gets it.
     */
    List<RankGenreResponse.DataBean.ItemsBean> rankGenrelist;
    RankGenreAdapter rankGenreAdapter;
    RankGenrePresenter rankGenrePresenter;

    RankGenreMinePresenter rankGenreMinePresenter;

    @Override
    public void RankGenreSuccess(RankGenreResponse rankGenreResponse, int type) {

        // A null data, null list or empty list hides the grid section instead of filling it.
        if (rankGenreResponse.getData() != null
                && rankGenreResponse.getData().getItems() != null
                && rankGenreResponse.getData().getItems().size() > 0) {
            rankGenrelist = rankGenreResponse.getData().getItems();
            // Moves the second entry to the front: for [A, B, C], add(0, B) gives [B, A, B, C] and
            // remove(2) drops the old B, leaving [B, A, C], so the first entry lands in the middle
            // column; for [A, B] the result is [B, A].
            if (rankGenrelist.size() >= 2) {
                rankGenrelist.add(0, rankGenrelist.get(1));
                rankGenrelist.remove(2);
            }
            // Reached only when the response held a single item, since the reorder above keeps
            // larger lists at their size; a blank bean with show set to true is put first, giving
            // [blank, A], so that one item also sits in the middle column.
            if (rankGenrelist.size() == 1) {
                RankGenreResponse.DataBean.ItemsBean genrebean = new RankGenreResponse.DataBean.ItemsBean();
                genrebean.setShow(true);
                rankGenrelist.add(0, genrebean);
            }
            rankGenreAdapter.setNewData(rankGenrelist);
            rankGenreAdapter.notifyDataSetChanged();

            rank_genre_layout.setVisibility(View.VISIBLE);
        } else {
            rank_genre_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void RankGenreFailed(String msg) {
        ToastUtils.showToast(msg);
    }


    @BindView(R.id.sect_layout)
    LinearLayout sect_layout;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.rank_value)
    TextView rank_value;
    @BindView(R.id.sect_img)
    CircleImageView sect_img;
    @BindView(R.id.sect_name)
    TextView sect_name;
    @BindView(R.id.sect_value)
    TextView sect_value;

    @BindView(R.id.my_contribution)
    TextView my_contribution;

    @BindView(R.id.rank_tv_null)
    TextView rank_tv_null;

    @BindView(R.id.rank_layout)
    LinearLayout rank_layout;

    @BindView(R.id.no_rank)
    TextView no_rank;

    @BindView(R.id.di_tv)
    TextView di_tv;
    @BindView(R.id.ming_tv)
    TextView ming_tv;

    /**
     * Name and avatar come from the locally stored user info in SpManager, not from the response;
     * rank, income and group figures come from the response. It requires data, myInfo and myGenre
     * to be non-null, because none of them is checked.
     */
    @Override
    public void RankGenreMineSuccess(RankGenreMineResponse rankGenreMineResponse) {

        user_name.setText(SpManager.getInstence().getUserInfoDetails().getName());
        Glide.with(this).load(SpManager.getInstence().getUserInfoDetails().getImageUrl()).into(user_img);
        rank_value.setText(rankGenreMineResponse.getData().getMyInfo().getRank() + "");
        // An incomeTotal of 0 shows rank_tv_null and hides the rank row, and any other value does
        // the reverse; the total is written to my_bounty below in both cases.
        if (rankGenreMineResponse.getData().getMyInfo().getIncomeTotal() == 0) {
            rank_tv_null.setVisibility(View.VISIBLE);
            rank_layout.setVisibility(View.GONE);
        } else {
            rank_tv_null.setVisibility(View.GONE);
            rank_layout.setVisibility(View.VISIBLE);
        }

        my_bounty.setText(rankGenreMineResponse.getData().getMyInfo().getIncomeTotal() + "");

        // A myGenre rank of 0 hides the group rank row, shows the fixed texts 暂无排名 and 尚未设置流派 and
        // a 0% contribution, yet still loads the label's logo, so getLabel must be non-null even
        // here.
        if (rankGenreMineResponse.getData().getMyGenre().getRank() == 0) {
            sect_layout.setVisibility(View.GONE);
            no_rank.setVisibility(View.VISIBLE);
            no_rank.setText("暂无排名");
            sect_img.setVisibility(View.VISIBLE);
            Glide.with(this).load(rankGenreMineResponse.getData().getMyGenre().getLabel().getLogoUrl()).into(sect_img);
            sect_name.setVisibility(View.VISIBLE);
            sect_name.setText("尚未设置流派" );
            my_contribution.setText("0%");
        } else {
            sect_img.setVisibility(View.VISIBLE);
            sect_name.setVisibility(View.VISIBLE);
            Glide.with(this).load(rankGenreMineResponse.getData().getMyGenre().getLabel().getLogoUrl()).into(sect_img);
            sect_name.setText(rankGenreMineResponse.getData().getMyGenre().getLabel().getName());

            // With a nonzero rank, the group rank and percentage show only when the group income
            // is also nonzero; otherwise the no-rank text replaces the rank row.
            if (rankGenreMineResponse.getData().getMyGenre().getIncomeTotal() == 0) {
                sect_layout.setVisibility(View.GONE);
                no_rank.setVisibility(View.VISIBLE);
                no_rank.setText("暂无排名");
                my_contribution.setText("0 %");
            } else {
                sect_layout.setVisibility(View.VISIBLE);
                no_rank.setVisibility(View.GONE);
                sect_value.setText(rankGenreMineResponse.getData().getMyGenre().getRank() + "");
                // The percentage is taken from myInfo.genreRank.genrePercent rather than from
                // myGenre, formatted by Utils.dou_format, and suffixed with %.
                my_contribution.setText(Utils.dou_format(rankGenreMineResponse.getData().getMyInfo().getGenreRank().getGenrePercent()) + "%");
            }
        }


    }

    @Override
    public void RankGenreMineFailed(String msg) {
        ToastUtils.showToast(msg);
    }


}
