/*
 * Shows the reward list and the total income for the id passed in the fragment arguments, loaded
 * in one unpaged request through MyRewardListPresenter. initParams stores the id, and init and
 * onRefresh both send it, so sharonId is null until initParams has run. On success the total is
 * written out and three income views are shown or hidden depending on whether it is zero. The list
 * is then replaced and the refresh header finished. On failure a toast carries the message.
 */
package com.weldeto.app.android.activity.live.fragment.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ReviewMyRewardAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.MyRewardListPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterPresenter;
import com.weldeto.app.android.rxjava.request.MyRewardListRequest;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;
import com.weldeto.app.android.rxjava.view.MyRewardListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//我的赞赏
public class ReviewMyRewardFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, MyRewardListView {

    public ReviewMyRewardFragment() {
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    MyRewardListPresenter myRewardListPresenter;
    ReviewMyRewardAdapter reviewMyRewardAdapter;
    /**
     * Id read from the arguments under "id"; null until initParams runs, or when the key is
     * absent.
     */
    String sharonId;
    List<MyRewardListResponse.DataBean.ItemsBean> date;
    SquareRankMasterPresenter squareRankMasterPresenter;
    SquareRankMasterInfoPresenter squareRankMasterInfoPresenter;
    /**
     * These income views are shown or hidden together by MyRewardListSuccess.
     */
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.income_layout)
    LinearLayout income_layout;
    @BindView(R.id.income_tv)
    TextView income_tv;
    @BindView(R.id.point_layout)
    LinearLayout point_layout;

    private int page = 1;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_my_reward;
    }

    @Override
    protected void initParams(Bundle args) {
        super.initParams(args);
        // args must be non-null here, since getString is called on it directly.
        sharonId = args.getString("id");
    }
    @Override
    protected void init(){
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is off, as the whole list comes in one request; onLoadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        date = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        date = new ArrayList<>();
        list.setLayoutManager(layoutManager);
        reviewMyRewardAdapter  = new ReviewMyRewardAdapter(date, getContext());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_reward_empty, (ViewGroup) list.getParent(), false);
        reviewMyRewardAdapter.setEmptyView(emptyView);
        list.setAdapter(reviewMyRewardAdapter);
        // Nested scrolling is turned off, so the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        list.setNestedScrollingEnabled(false);
        MyRewardListRequest myRewardListRequest = new MyRewardListRequest();
        myRewardListRequest.setId(sharonId);
        myRewardListPresenter.my_reward_list(myRewardListRequest);
    }

    public void initPresenter() {
        myRewardListPresenter  = new MyRewardListPresenter();
        myRewardListPresenter.setMyRewardListView(this);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MyRewardListRequest myRewardListRequest = new MyRewardListRequest();
        myRewardListRequest.setId(sharonId);
        myRewardListPresenter.my_reward_list(myRewardListRequest);
    }

    @Override
    public void MyRewardListSuccess(MyRewardListResponse myRewardListResponse) {
        // Prefixing "" turns the total into its string form for setText.
        income.setText(""+myRewardListResponse.getData().getTotalIncome());
        // The total must be a numeric string, since parseDouble throws otherwise; "0" or "0.00"
        // parse to 0.0 and hide all three views, while "12.5" shows them.
        if (Double.parseDouble(myRewardListResponse.getData().getTotalIncome()) == 0){
            income_layout.setVisibility(View.GONE);
            income_tv.setVisibility(View.GONE);
            point_layout.setVisibility(View.GONE);

        }else {
            income_layout.setVisibility(View.VISIBLE);
            income_tv.setVisibility(View.VISIBLE);
            point_layout.setVisibility(View.VISIBLE);

        }
        // Each success replaces the list with the response's items; nothing is appended.
        date = myRewardListResponse.getData().getItems();
        reviewMyRewardAdapter.setNewData(date);
        reviewMyRewardAdapter.notifyDataSetChanged();
        // On failure a toast is shown and the refresh header is finished as well.
        mRefreshLayout.finishRefresh();
    }
    @Override
    public void MyRewardListFailed(String msg) {
        // The income views keep their last state.
        mRefreshLayout.finishRefresh();
        ToastUtils.showToast(msg);
    }
}
