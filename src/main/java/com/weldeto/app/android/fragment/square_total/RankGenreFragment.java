/*
 * Shows a paged ranking of genres in a pull-to-refresh list, with a header for the user's own
 * genre, a panel with the user's income share and a card of that genre's top three masters. Genre
 * pages come from RankGenrePresenter and arrive in RankGenreSuccess, which either appends to or
 * replaces the list and then asks RankGenreMinePresenter for the user's own data. That request is
 * also sent on every resume. RankGenreMineSuccess keeps the last response in a field, which the
 * header's avatar clicks later read, and it uses the current list size to decide whether the genre
 * header shows. The page counter is shared by the load callbacks and moves forward only on
 * success.
 */
package com.weldeto.app.android.fragment.square_total;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.set.ModifyPersonalDataActvity;
import com.weldeto.app.android.adapter.SquareRankGenreAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.manager.UserDialogManager;
import com.weldeto.app.android.rxjava.presenter.RankGenreMinePresenter;
import com.weldeto.app.android.rxjava.presenter.RankGenrePresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.request.RankGenreRequest;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.view.RankGenreMineView;
import com.weldeto.app.android.rxjava.view.RankGenreView;
import com.weldeto.app.android.rxjava.view.SquareRankMasterInfoView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankGenreFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, SquareRankMasterInfoView, RankGenreView, RankGenreMineView {
    SquareRankMasterInfoPresenter squareRankMasterInfoPresenter;
    SquareRankGenreAdapter squareRankAdapter;
    /**
     * Next page number to request. It starts at 1, goes back to 1 on refresh and is incremented
     * only in RankGenreSuccess, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.dedication)
    TextView dedication;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.img1)
    CircleImageView img1;
    @BindView(R.id.img2)
    CircleImageView img2;
    @BindView(R.id.img3)
    CircleImageView img3;

    @BindView(R.id.incomeTotal)
    TextView incomeTotal;
    @BindView(R.id.incomeTotal1)
    TextView incomeTotal1;
    @BindView(R.id.incomeTotal2)
    TextView incomeTotal2;
    @BindView(R.id.incomeTotal3)
    TextView incomeTotal3;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.rank1_layout)
    LinearLayout rank1_layout;
    @BindView(R.id.rank_layout)
    LinearLayout rank_layout;
    @BindView(R.id.ranking)
    TextView ranking;

    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.title1)
    ConstraintLayout title1;
    @BindView(R.id.view1)
    View view1;

    /**
     * Backing list for the adapter. Every refresh repoints this field to the response's own list,
     * and that list is handed to the adapter.
     */
    List<RankGenreResponse.DataBean.ItemsBean> rankGenrelist;
    RankGenrePresenter rankGenrePresenter;
    RankGenreMinePresenter rankGenreMinePresenter;
    /**
     * Last successful response for the user's own genre. It stays null until the first
     * RankGenreMineSuccess, and the img1 to img3 click handlers read it.
     */
    RankGenreMineResponse rankGenreMineResponse;

    /**
     * Sent to the presenter with each request and handed back in RankGenreSuccess, where it
     * chooses between appending and replacing. init passes the literal 1, which equals
     * LOAD_TYPE_REFRESH.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_genre;
    }

    @Override
    protected void init() {
        // The presenters must exist before the first page is requested at the end of this method.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankGenrelist = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        squareRankAdapter = new SquareRankGenreAdapter(rankGenrelist, getContext());
        // The empty view is inflated against the list's parent without being attached, and the
        // adapter shows it while the list holds no rows.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_rank_empty, (ViewGroup) list.getParent(), false);
        squareRankAdapter.setEmptyView(empty);
        list.setAdapter(squareRankAdapter);
        // Child clicks on a row's avatars open the profile dialog of the master at index 0, 1 or 2
        // of that row's masters list. The ids match the header avatars, but here the views sit
        // inside a list row, and the position selects which row's data is used.
        squareRankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img1:
                        UserDialogManager.getInstance();
                        UserDialogManager.showUserDialog(getContext(), ((RankGenreResponse.DataBean.ItemsBean) adapter.getData().get(position)).getMasters().get(0).getUser().getId());
                        break;
                    case R.id.img2:
                        UserDialogManager.getInstance();
                        UserDialogManager.showUserDialog(getContext(), ((RankGenreResponse.DataBean.ItemsBean) adapter.getData().get(position)).getMasters().get(1).getUser().getId());
                        break;
                    case R.id.img3:
                        UserDialogManager.getInstance();
                        UserDialogManager.showUserDialog(getContext(), ((RankGenreResponse.DataBean.ItemsBean) adapter.getData().get(position)).getMasters().get(2).getUser().getId());
                        break;
                }
            }
        });

        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parent.
        list.setNestedScrollingEnabled(false);
        // The first page is requested with type 1, so it takes the replace branch of
        // RankGenreSuccess, which also sets the header's visibility.
        page = 1;
        RankGenreRequest squareRankMasterRequest = new RankGenreRequest();
        squareRankMasterRequest.setPage("1");
        squareRankMasterRequest.setPageSize("10");
        rankGenrePresenter.rank_genre(squareRankMasterRequest, 1);


    }

    public void initPresenter() {
        rankGenrePresenter = new RankGenrePresenter();
        rankGenrePresenter.setRankGenreView(this);
        squareRankMasterInfoPresenter = new SquareRankMasterInfoPresenter();
        squareRankMasterInfoPresenter.setSquareRankMasterInfoView(this);

        rankGenreMinePresenter = new RankGenreMinePresenter();
        rankGenreMinePresenter.setRankGenreMineView(this);
    }

    /**
     * Requests the page held in page, which RankGenreSuccess has already advanced. After the first
     * page succeeds, page is 2, so this sends "2". The page size of 10 matches the threshold that
     * RankGenreSuccess uses to decide whether more pages exist.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RankGenreRequest squareRankMasterRequest = new RankGenreRequest();
        squareRankMasterRequest.setPage(page + "");
        squareRankMasterRequest.setPageSize("10");
        rankGenrePresenter.rank_genre(squareRankMasterRequest, LOAD_TYPE_MORE);
    }

    /**
     * The counter is reset before sending, so the success handler moves it to 2 for the next
     * load-more.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        RankGenreRequest squareRankMasterRequest = new RankGenreRequest();
        squareRankMasterRequest.setPage("1");
        squareRankMasterRequest.setPageSize("10");
        rankGenrePresenter.rank_genre(squareRankMasterRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void SquareRankMasterInfoSuccess(SquareRankMasterInfoResponse squareRankMasterInfoResponse) {

    }

    @Override
    public void SquareRankMasterInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void RankGenreSuccess(RankGenreResponse rankGenreResponse, int type) {
        // The counter moves forward before the branch, so it advances for both an append and a
        // replace.
        page++;
        if (type == LOAD_TYPE_MORE) {
            rankGenrelist.addAll(rankGenreResponse.getData().getItems());
            // The inserted range starts at the old size. With 10 rows shown and 10 new items, the
            // size becomes 20 and the range starts at 20 - 10 = 10 with a count of 10.
            squareRankAdapter.notifyItemRangeInserted(rankGenrelist.size() - rankGenreResponse.getData().getItems().size(), rankGenreResponse.getData().getItems().size());
        } else {
            // The header and its divider follow whether the page has any items.
            // RankGenreMineSuccess sets the header's visibility again once the user's own data
            // arrives.
            if (rankGenreResponse.getData().getItems().size() > 0) {
                title.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }else{
                title.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            // The field is repointed to the response's list before that list goes to the adapter,
            // so later appends in the load-more branch go to the list the adapter was given.
            rankGenrelist = rankGenreResponse.getData().getItems();
            squareRankAdapter.setNewData(rankGenrelist);
            list.scrollToPosition(0);
            squareRankAdapter.notifyDataSetChanged();
        }
        // Both finish calls run on every success, so this handler does not need to know which
        // gesture started the load.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // A page shorter than 10 is taken as the last one. A page of 7 items turns load-more off,
        // while exactly 10 keeps it on; if the next page then comes back empty, load-more is
        // turned off.
        if (rankGenreResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // The user's own data is fetched after each list load because RankGenreMineSuccess checks
        // rankGenrelist.size() to decide whether the header shows.
        rankGenreMinePresenter.rank_genre_mine();
    }

    @Override
    public void onResume() {
        super.onResume();
        rankGenreMinePresenter.rank_genre_mine();
    }

    /**
     * The page counter is left unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void RankGenreFailed(String message) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @OnClick(R.id.modify_personal_data)
    public void modify_personal_data() {
        startActivity(ModifyPersonalDataActvity.class, new Intent());
    }

    /**
     * The header avatars open the profile dialog of the master at the same index in the stored
     * mine response, so they depend on that response having already arrived.
     */
    @OnClick(R.id.img1)
    public void img1() {
        UserDialogManager.getInstance();
        UserDialogManager.showUserDialog(getContext(), rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getUser().getId());
    }
    @OnClick(R.id.img2)
    public void img2() {
        UserDialogManager.getInstance();
        UserDialogManager.showUserDialog(getContext(), rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getUser().getId());
    }
    @OnClick(R.id.img3)
    public void img3() {
        UserDialogManager.getInstance();
        UserDialogManager.showUserDialog(getContext(), rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getUser().getId());
    }

    /**
     * A rank of 0 shows the alternate header title1 in place of the genre header. Otherwise the
     * genre header, with its logo, name and rank, shows only when the ranking list has rows, and
     * both headers hide when it is empty.
     */
    @Override
    public void RankGenreMineSuccess(RankGenreMineResponse rankGenreMineResponse) {
        this.rankGenreMineResponse = rankGenreMineResponse;
        if (rankGenreMineResponse.getData().getMyGenre().getRank() == 0) {
            title.setVisibility(View.GONE);
            title1.setVisibility(View.VISIBLE);
        } else {
            if (rankGenrelist.size() > 0) {
                title.setVisibility(View.VISIBLE);
                title1.setVisibility(View.GONE);
                Glide.with(getActivity()).load(rankGenreMineResponse.getData().getMyGenre().getLabel().getLogoUrl()).into(img);
                name.setText(rankGenreMineResponse.getData().getMyGenre().getLabel().getName());
                ranking.setText(rankGenreMineResponse.getData().getMyGenre().getRank() + "");
            }else {
                title.setVisibility(View.GONE);
                title1.setVisibility(View.GONE);
            }

        }

        // The user's own income picks between the two panels. Above 0 it shows rank_layout with
        // the genre percent formatted by Utils.dou_format plus "%", or "0%" when there is no genre
        // rank. At 0 or below it shows rank1_layout with a fixed "0.0%". Both branches display the
        // genre's income total, not the user's.
        if (rankGenreMineResponse.getData().getMyInfo().getIncomeTotal() > 0) {
            rank_layout.setVisibility(View.VISIBLE);
            rank1_layout.setVisibility(View.GONE);
            if (rankGenreMineResponse.getData().getMyInfo().getGenreRank() != null) {
                dedication.setText(Utils.dou_format(rankGenreMineResponse.getData().getMyInfo().getGenreRank().getGenrePercent())+"%");
            }else{
                dedication.setText("0%");
            }
            incomeTotal.setText(rankGenreMineResponse.getData().getMyGenre().getIncomeTotal()+"");
        } else {
            rank_layout.setVisibility(View.GONE);
            rank1_layout.setVisibility(View.VISIBLE);

            dedication.setText("0.0%");
            incomeTotal.setText(rankGenreMineResponse.getData().getMyGenre().getIncomeTotal()+"");
        }
        // A null or empty masters list hides the whole card. Slots 2 and 3 become INVISIBLE rather
        // than GONE when missing, so the remaining slots keep their places. A later response with
        // masters shows the card again.
        if (rankGenreMineResponse.getData().getMyGenre().getMasters()==null||rankGenreMineResponse.getData().getMyGenre().getMasters().size() <= 0) {
            card.setVisibility(View.GONE);
        } else {
            card.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getUser().getImageUrl()).into(img1);
            // The first level name, when present, becomes the tag; a null or empty level list
            // hides the tag. Slots 2 and 3 below repeat this for the masters at index 1 and 2.
            if(rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getUser().getAttach().getLevelList() != null &&rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getUser().getAttach().getLevelList().size()>0){
                tag1.setText(rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getUser().getAttach().getLevelList().get(0).getName());
                tag1.setVisibility(View.VISIBLE);
            }else{
                tag1.setVisibility(View.GONE);
            }
            name1.setText(rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getUser().getName());
            incomeTotal1.setText(Utils.dou_format(rankGenreMineResponse.getData().getMyGenre().getMasters().get(0).getIncomeTotal()));
            layout1.setVisibility(View.VISIBLE);
            // The second slot fills only when there are at least two masters, and the third slot
            // needs three.
            if (rankGenreMineResponse.getData().getMyGenre().getMasters().size() > 1) {
                Glide.with(getActivity()).load(rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getUser().getImageUrl()).into(img2);
                if(rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getUser().getAttach().getLevelList() != null &&rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getUser().getAttach().getLevelList().size()>0){
                    tag2.setText(rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getUser().getAttach().getLevelList().get(0).getName());
                    tag2.setVisibility(View.VISIBLE);
                }else{
                    tag2.setVisibility(View.GONE);
                }
                name2.setText(rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getUser().getName());
                incomeTotal2.setText(Utils.dou_format(rankGenreMineResponse.getData().getMyGenre().getMasters().get(1).getIncomeTotal()));
                layout2.setVisibility(View.VISIBLE);
            } else {
                layout2.setVisibility(View.INVISIBLE);
            }
            if (rankGenreMineResponse.getData().getMyGenre().getMasters().size() > 2) {
                Glide.with(getActivity()).load(rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getUser().getImageUrl()).into(img3);
                if(rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getUser().getAttach().getLevelList() != null &&rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getUser().getAttach().getLevelList().size()>0){
                    tag3.setText(rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getUser().getAttach().getLevelList().get(0).getName());
                    tag3.setVisibility(View.VISIBLE);
                }else{
                    tag3.setVisibility(View.GONE);
                }
                name3.setText(rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getUser().getName());
                incomeTotal3.setText(Utils.dou_format(rankGenreMineResponse.getData().getMyGenre().getMasters().get(2).getIncomeTotal()));
                layout3.setVisibility(View.VISIBLE);
            } else {
                layout3.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void RankGenreMineFailed(String message) {
        ToastUtils.showToast(message);
    }
}
