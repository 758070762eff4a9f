/*
 * Shows a paged ranking list with pull-to-refresh and load-more, plus a header with the stored
 * user's own rank and income split. init sets up the adapter and asks the list presenter for page
 * 1. The presenter answers through SquareRankMasterSuccess or SquareRankMasterFailed, which append
 * to or replace the list, advance page, stop the spinners and decide whether more pages exist.
 * Each successful list load, and each onResume, also requests the user's own stats, which
 * SquareRankMasterInfoSuccess writes into the header views.
 */
package com.weldeto.app.android.fragment.square_total;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.SquareRankAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.manager.UserDialogManager;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterPresenter;
import com.weldeto.app.android.rxjava.request.SquareRankMasterInfoRequest;
import com.weldeto.app.android.rxjava.request.SquareRankMasterRequest;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;
import com.weldeto.app.android.rxjava.view.SquareRankMasterInfoView;
import com.weldeto.app.android.rxjava.view.SquareRankMasterView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SquareRankFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, SquareRankMasterView, SquareRankMasterInfoView {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Load types sent with each list request. SquareRankMasterSuccess appends for LOAD_TYPE_MORE
     * and replaces the list for any other value.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    /**
     * Next page number to request. Refresh resets it to 1, every successful load of either type
     * raises it, and failure leaves it as is, so load-more retries the same page. Example: init
     * fetches page 1 and leaves 2; two load-mores fetch 2 and 3 and leave 4; a refresh fetches 1
     * and leaves 2.
     */
    private int page = 1;
    SquareRankMasterPresenter squareRankMasterPresenter;
    SquareRankMasterInfoPresenter squareRankMasterInfoPresenter;
    SquareRankAdapter squareRankAdapter;
    /**
     * This is the same instance the adapter displays, set up in init and again on refresh, so a
     * clicked position maps to the row shown.
     */
    List<SquareRankMasterResponse.DataBean.ItemsBean> square_rank_master;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.incomeTotal)
    TextView incomeTotal;
    @BindView(R.id.coach_income)
    TextView coachIncome;
    @BindView(R.id.feed_income)
    TextView feedIncome;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.feed_incomes)
    TextView feed_incomes;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rank1_layout)
    LinearLayout rank1_layout;
    @BindView(R.id.rank_layout)
    LinearLayout rank_layout;

    public SquareRankFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_rank;
    }

    @Override
    protected void init() {
        // The presenters must exist before the list request at the end of this method.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        square_rank_master = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        squareRankAdapter = new SquareRankAdapter(square_rank_master, getContext());
        // The empty view is inflated against the list's parent to get layout params but is not
        // attached; the adapter places it when its data is empty.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_rank_empty, (ViewGroup) list.getParent(), false);
        squareRankAdapter.setEmptyView(empty);
        squareRankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on a row's head_img are handled; they open the user dialog for
                    // that row's user id.
                    case R.id.head_img: {
                        UserDialogManager.getInstance().showUserDialog(getContext(), square_rank_master.get(position).getUser().getId());
                    }
                }
            }
        });
        list.setAdapter(squareRankAdapter);
        list.setNestedScrollingEnabled(false);
        page = 1;
        SquareRankMasterRequest squareRankMasterRequest = new SquareRankMasterRequest();
        squareRankMasterRequest.setPage("1");
        squareRankMasterRequest.setPageSize("10");
        // The first load uses the refresh type, so its result replaces the empty list and sets the
        // title's visibility.
        squareRankMasterPresenter.square_rank_master(squareRankMasterRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
        SquareRankMasterInfoRequest squareRankMasterInfoRequest = new SquareRankMasterInfoRequest();
        squareRankMasterInfoRequest.setId(SpManager.getInstence().getUserInfo().getUserId());
        squareRankMasterInfoPresenter.square_rank_master_info(squareRankMasterInfoRequest);
    }

    public void initPresenter() {
        squareRankMasterPresenter = new SquareRankMasterPresenter();
        squareRankMasterPresenter.setSquareRankMasterView(this);

        squareRankMasterInfoPresenter = new SquareRankMasterInfoPresenter();
        squareRankMasterInfoPresenter.setSquareRankMasterInfoView(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SquareRankMasterRequest squareRankMasterRequest = new SquareRankMasterRequest();
        // Reads page without changing it; page advances only when the response succeeds.
        squareRankMasterRequest.setPage("" + page);
        squareRankMasterRequest.setPageSize("10");
        squareRankMasterPresenter.square_rank_master(squareRankMasterRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        SquareRankMasterRequest squareRankMasterRequest = new SquareRankMasterRequest();
        squareRankMasterRequest.setPage("1");
        squareRankMasterRequest.setPageSize("10");
        squareRankMasterPresenter.square_rank_master(squareRankMasterRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void SquareRankMasterSuccess(SquareRankMasterResponse advertisingResponse, int type) {
        // page is incremented before the type check, so a refresh also leaves page at 2 for the
        // next load-more.
        page++;
        if (type == LOAD_TYPE_MORE) {
            square_rank_master.addAll(advertisingResponse.getData().getItems());
            // The inserted range starts at the old size. With 10 rows shown and 10 new ones, size
            // becomes 20 and rows 10 to 19 are announced.
            squareRankAdapter.notifyItemRangeInserted(square_rank_master.size() - advertisingResponse.getData().getItems().size(), advertisingResponse.getData().getItems().size());
        } else {
            // On a refresh or the initial load, the title header shows only when the first page
            // has rows.
            if (advertisingResponse.getData().getItems().size() > 0) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            // The field now points at the response's list, which is handed to the adapter, so
            // later addAll calls grow the list the adapter shows.
            square_rank_master = advertisingResponse.getData().getItems();
            squareRankAdapter.setNewData(square_rank_master);
            list.scrollToPosition(0);
            squareRankAdapter.notifyDataSetChanged();
        }
        // Both spinners are stopped whatever the type, since only one of them can be running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than 10 rows is treated as the last one. For example, 7 rows turn
        // load-more off; exactly 10 keep it on, and an empty next page then turns it off.
        if (advertisingResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // The user's own stats are fetched again after each list load so the header matches the
        // reloaded ranking.
        SquareRankMasterInfoRequest squareRankMasterInfoRequest = new SquareRankMasterInfoRequest();
        squareRankMasterInfoRequest.setId(SpManager.getInstence().getUserInfo().getUserId());
        squareRankMasterInfoPresenter.square_rank_master_info(squareRankMasterInfoRequest);
    }

    @Override
    public void SquareRankMasterFailed(String message) {
        ToastUtils.showToast(message);
        // The spinners stop on failure too, while page and the list stay unchanged.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void SquareRankMasterInfoSuccess(SquareRankMasterInfoResponse squareRankMasterInfoResponse) {
        // 设置数据
        Glide.with(getActivity()).load(squareRankMasterInfoResponse.getData().getUser().getImageUrl()).into(img);
        tag.setText(DateManager.getInstance().getAccback(squareRankMasterInfoResponse.getData().getUser().getAttach()));
        // A positive incomeTotal shows rank_layout; zero or less shows rank1_layout instead.
        if(squareRankMasterInfoResponse.getData().getIncomeTotal()>0){
            rank_layout.setVisibility(View.VISIBLE);
            rank1_layout.setVisibility(View.GONE);
        }else {
            rank_layout.setVisibility(View.GONE);
            rank1_layout.setVisibility(View.VISIBLE);
        }
        // Appending an empty string makes each value a String, so setText shows it as text; a bare
        // int would select the resource-id overload.
        ranking.setText(squareRankMasterInfoResponse.getData().getRank()+"");
        name.setText(squareRankMasterInfoResponse.getData().getUser().getName() + "");
        incomeTotal.setText(squareRankMasterInfoResponse.getData().getIncomeTotal() + "");
        coachIncome.setText(squareRankMasterInfoResponse.getData().getIncomeCoach() + "");
        feedIncome.setText(squareRankMasterInfoResponse.getData().getIncomeFeedback() + "");
        // The remainder is total minus feedback minus coach income. For example, 100, 30 and 20
        // give 50, which is passed through Utils.dou_format before display.
        feed_incomes.setText(Utils.dou_format(squareRankMasterInfoResponse.getData().getIncomeTotal() - squareRankMasterInfoResponse.getData().getIncomeFeedback() - squareRankMasterInfoResponse.getData().getIncomeCoach()) + "");
    }

    @Override
    public void SquareRankMasterInfoFailed(String message) {
        // Failure only shows a toast; the header keeps whatever it displayed before.
        ToastUtils.showToast(message);
    }
}
