/*
 * Shows a filterable two-column grid of square items with a horizontal label bar above it.
 * Start-up calls square_main. Its callback fills the labels and time statuses, builds five fixed
 * group statuses, picks the first of each and sends the first page request. Any later label or
 * popup pick goes through nodifyChangeList, which resets to page 1 and refreshes. onLoadMore
 * appends the next page using the same filters held in select_group, select_time and
 * select_label_id. Tapping an item opens its details, and an item can ask for a single reload that
 * swaps it in place or drops it.
 */
package com.weldeto.app.android.fragment.square_child;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.adapter.GroundContextAdapter;
import com.weldeto.app.android.adapter.GroundLabelAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.SquareLabelListPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareMainPresenter;
import com.weldeto.app.android.rxjava.presenter.SquarePagePresenter;
import com.weldeto.app.android.rxjava.request.SquarePageRequest;
import com.weldeto.app.android.rxjava.request.SquarePageSingleRequest;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.view.SquareLabelListView;
import com.weldeto.app.android.rxjava.view.SquareMainView;
import com.weldeto.app.android.rxjava.view.SquarePageView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.SquarePopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场列表fragment
 */
public class SquareListFragment extends BaseFragment implements SquarePageView, SquareLabelListView, SquareMainView, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;   //刷新控件
    //弹窗
    @BindView(R.id.dialog_layout)
    RelativeLayout dialog_layout;
    @BindView(R.id.dialog_view)
    View dialog_view;
    //组团状态
    @BindView(R.id.group_icon)
    ImageView group_icon;
    //时间状态
    @BindView(R.id.time_icon)
    ImageView time_icon;
    //云粒子rv
    @BindView(R.id.cloud_rv)
    RecyclerView cloud_rv;
    @BindView(R.id.group_tv)
    TextView group_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    //标签rv
    @BindView(R.id.tab_rv)
    RecyclerView tab_rv;
    //分页参数
    private int page = 1;
    /**
     * Sent as a string in every page request; the end-of-list check in SquarePageSuccess uses the
     * same count, 10, as a literal.
     */
    private String pageSize = "10";
    /**
     * Passed to square_page and handed back as loadType in SquarePageSuccess, which appends on
     * LOAD_TYPE_MORE and replaces the list otherwise.
     */
    private final int LOAD_TYPE_MORE = 0, LOAD_TYPE_REFRESH = 1;

    //组团状态名称数组
    String[] group_arr = new String[]{"全部状态", "邀约中", "未开始", "进行中", "已结束"};
    //组团状态集合
    List<SquareMainResponse.DataBean.TimeStatusBean> group_list;
    //选中状态
    SquareMainResponse.DataBean.TimeStatusBean select_group, select_time;
    //选中标签id
    String select_label_id = "";

    //云粒子标签adapter
    GroundLabelAdapter groundLabelAdapter;
    //云粒子标签list
    List<SquareMainResponse.DataBean.LabelsBean> labelList;
    /**
     * Time filter options from the main response; the time button does nothing while this is null
     * or empty.
     */
    List<SquareMainResponse.DataBean.TimeStatusBean> timeStatusBean;

    //云粒子内容adapter
    GroundContextAdapter groundContextAdapter;
    //广场数据list
    List<SquarePageResponse.DataBean.ItemsBean> squarePageResponses;

    //广场p层
    SquarePagePresenter squarePagePresenter;
    SquareLabelListPresenter squareLabelListPresenter;

    /**
     * Each presenter gets this fragment as its view in initPresenter, so their results arrive on
     * the Square* callback methods below.
     */
    SquareMainPresenter squareMainPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_child;
    }

    /**
     * Order matters: the presenters must exist before the adapter callbacks or square_main can use
     * them, and the main request is sent last so its callback finds both adapters built.
     */
    @Override
    protected void init() {
        //禁用刷新和加载更多
        refreshLayout.setEnableRefresh(false);
        // Load more stays off until SquarePageSuccess receives a full page of 10.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        //初始化P层
        initPresenter();
        //初始化云粒子标签rv
        labelList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tab_rv.setLayoutManager(linearLayoutManager);
        //标签adapter
        groundLabelAdapter = new GroundLabelAdapter(labelList, getContext(), new GroundLabelAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String id) {
                // Storing the id before nodifyChangeList makes the refresh request use the tapped
                // label.
                select_label_id = id;
                nodifyChangeList();
            }
        });
        tab_rv.setAdapter(groundLabelAdapter);
        //初始化云粒子内容rv
        squarePageResponses = new ArrayList<>();
        //广场adapter
        groundContextAdapter = new GroundContextAdapter(squarePageResponses, getContext(), new GroundContextAdapter.Listener() {
            @Override
            public void notifySingle(SquarePageResponse.DataBean.ItemsBean itemsBean, int position) {
                // Asks the server for just this item; the position travels along to
                // SquarePageSingleSuccess.
                SquarePageSingleRequest squarePageSingleRequest = new SquarePageSingleRequest();
                squarePageSingleRequest.setId(itemsBean.getId());
                squarePagePresenter.square_page_single(squarePageSingleRequest, position);
            }
        });
        //广场rv
        cloud_rv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is switched off here, and nested scrolling further down, so
                // the grid does not scroll on its own.
                return false;//禁止滑动
            }
        });
        // The parent is passed only for layout params. attachToRoot false leaves the attaching to
        // the adapter, which shows this view when the list is empty.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_empty, (ViewGroup) cloud_rv.getParent(), false);
        groundContextAdapter.setEmptyView(inflate);
        cloud_rv.setAdapter(groundContextAdapter);
        cloud_rv.setNestedScrollingEnabled(false);
        //广场点击事件
        groundContextAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child with id layout open details; other child clicks are
                // ignored.
                if (view.getId() == R.id.layout) {
                    // 跳转详情页面
                    Intent intent = new Intent();
                    // The item's id goes to the details screen under the key sharon_id.
                    intent.putExtra("sharon_id", squarePageResponses.get(position).getId());
                    startActivity(SquareDetailsActivity.class, intent);
                }
            }
        });
        //请求广场主页数据
        squareMainPresenter.square_main();
    }

    private void initPresenter() {
        squareLabelListPresenter = new SquareLabelListPresenter();
        squareLabelListPresenter.setSquareLabelListView(this);
        squareMainPresenter = new SquareMainPresenter();
        squareMainPresenter.setSquareMainView(this);
        squarePagePresenter = new SquarePagePresenter();
        squarePagePresenter.setSquarePageView(this);
    }

    /**
     * 页面刷新
     */
    public void nodifyChangeList() {
        // Returns quietly when called before init has built the presenters.
        if (squarePagePresenter == null) return;
        // A filter change always restarts at page 1. SquarePageSuccess then moves page to 2, ready
        // for onLoadMore.
        page = 1;
        SquarePageRequest squarePageRequest = new SquarePageRequest();
        squarePageRequest.setKey("");
        squarePageRequest.setPage(page + "");
        squarePageRequest.setPageSize(pageSize);
        // With no group picked yet, 0 is sent, the same value the first entry, 全部状态, gets in
        // SquareMainSuccess.
        squarePageRequest.setAppointStatus(select_group == null ? "0" : select_group.getValue() + "");
        // Time status is left off the request when none is chosen.
        if (select_time != null) {
            squarePageRequest.setTimeStatus(select_time.getValue() + "");
        }
        squarePageRequest.setLabelId(select_label_id);
        squarePagePresenter.square_page(squarePageRequest, LOAD_TYPE_REFRESH);
    }

    //群聊状态按钮
    @OnClick(R.id.group_btn)
    public void group_btn() {
        // group_list is only built in SquareMainSuccess, so the button does nothing before the
        // main data arrives.
        if (group_list != null && group_list.size() > 0)
            showDialog(group_list, select_group, 1);
    }

    //时间状态按钮
    @OnClick(R.id.time_btn)
    public void time_btn() {
        if (timeStatusBean != null && timeStatusBean.size() > 0)
            showDialog(timeStatusBean, select_time, 2);
    }


    /**
     * 展示筛选弹窗
     *
     * @param list   展示内容list
     * @param select 当前选中项
     * @param type   选择类型，1：群聊状态 2：时间状态
     */
    public void showDialog(List<SquareMainResponse.DataBean.TimeStatusBean> list,
                           final SquareMainResponse.DataBean.TimeStatusBean select,
                           final int type) {
        // The popup reports the chosen option. type decides whether it becomes the group or the
        // time filter and which label text changes, then the list refreshes with the new filter.
        // The current selection is passed as the last argument.
        SquarePopwindow mWindow = new SquarePopwindow(getContext(), list, new SquarePopwindow.onClickListener() {
            @Override
            public void onclick_listener(SquareMainResponse.DataBean.TimeStatusBean name) {
                switch (type) {
                    case 1:
                        select_group = name;
                        group_tv.setText(name.getLabel());
                        break;
                    case 2:
                        select_time = name;
                        time_tv.setText(name.getLabel());
                        break;
                }
                nodifyChangeList();
            }
        }, select);
        // measure(0, 0) uses unspecified specs, so each view takes its own wanted size before the
        // popup is shown.
        dialog_view.measure(0, 0);
        mWindow.contentView.measure(0, 0);
        int dialog_layout_x = -(mWindow.getContentView().getMeasuredWidth() * 5 / 7);
        int dialog_layout_y = dialog_layout.getHeight();
        // The popup drops down below dialog_view, aligned to its start edge.
        mWindow.showAsDropDown(dialog_view, 0, 0, Gravity.START);
        // On close, the matching arrow icon goes back to the downward image.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                switch (type) {
                    case 1:
                        group_icon.setImageDrawable(getResources().getDrawable(R.mipmap.sort_downward));
                        break;
                    case 2:
                        time_icon.setImageDrawable(getResources().getDrawable(R.mipmap.sort_downward));
                        break;
                }
            }
        });
        // While the popup is open, the icon for its type shows the upward arrow; type 1 is group
        // and 2 is time.
        if (mWindow.isShowing()) {
            switch (type) {
                case 1:
                    group_icon.setImageDrawable(getResources().getDrawable(R.mipmap.sort_upward));
                    break;
                case 2:
                    time_icon.setImageDrawable(getResources().getDrawable(R.mipmap.sort_upward));
                    break;
            }
        }
    }

    @Override
    public void SquarePageSingleSuccess(SquarePageSingleResponse squarePageSingleResponse, int position) {
        // pos counts the index by hand during the for-each walk, so the matched item can be
        // removed or replaced by index.
        int pos = 0;
        for (SquarePageResponse.DataBean.ItemsBean item : squarePageResponses) {
            if (squarePageSingleResponse.getData().getId().equals(item.getId())) {
                // A returned appointStatus of 10 takes the item out of the grid; any other value
                // swaps the fresh copy in.
                if (squarePageSingleResponse.getData().getAppointStatus() == 10) {
                    squarePageResponses.remove(pos);
                    groundContextAdapter.notifyItemRemoved(pos);
                } else {
                    // Inserting at pos pushes the old item to pos + 1, which is then removed, so
                    // the list size stays the same. Example: old item at 3, insert at 3, the old
                    // item moves to 4, remove 4.
                    squarePageResponses.add(pos, squarePageSingleResponse.getData());
                    squarePageResponses.remove(pos + 1);
                    groundContextAdapter.setNewData(squarePageResponses);
                    groundContextAdapter.notifyItemRangeInserted(position, 1);
                }
                // Returning right after changing the list ends the for-each at once; a further
                // step would throw ConcurrentModificationException. If no id matches, nothing
                // changes.
                return;
            }
            pos++;
        }

    }

    @Override
    public void SquarePageSingleFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void SquarePageSuccess(SquarePageResponse squarePageResponse, int loadType) {
        // page holds the next page to ask for. After the refresh of page 1 it becomes 2, and each
        // later success moves it on by one.
        page++;
        if (loadType == LOAD_TYPE_MORE) {
            squarePageResponses.addAll(squarePageResponse.getData().getItems());
            // New rows start at the old size. Example: 10 shown and 10 arrive, so the size becomes
            // 20 and 10 rows are inserted from index 10.
            groundContextAdapter.notifyItemRangeInserted(squarePageResponses.size() - squarePageResponse.getData().getItems().size(), squarePageResponse.getData().getItems().size());
        } else {
            // A refresh replaces the field with the response's own list, hands it to the adapter
            // and scrolls back to the top.
            squarePageResponses = squarePageResponse.getData().getItems();
            groundContextAdapter.setNewData(squarePageResponses);
            cloud_rv.scrollToPosition(0);
            groundContextAdapter.notifyDataSetChanged();
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A page shorter than 10 is treated as the last and turns load more off; a full page turns
        // it on. Example: 7 items disables it, 10 enables it.
        if (squarePageResponse.getData().getItems().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void SquarePageFailed(String msg) {
        ToastUtils.showToast(msg);
        // Ends the load-more spinner. page is unchanged, so a retry asks for the same page.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void SquareLabelListSuccess(SquareLabelListResponse squareLabelListResponse) {
    }

    @Override
    public void SquareLabelListFailed(String msg) {
        ToastUtils.showToast(msg);
    }


    @Override
    public void SquareMainSuccess(SquareMainResponse squareMainResponse) {
        // Missing or empty labels or time statuses leave the earlier values in place.
        if (squareMainResponse.getData() != null &&
                squareMainResponse.getData().getLabels() != null &&
                squareMainResponse.getData().getLabels().size() > 0) {
            labelList = squareMainResponse.getData().getLabels();
            groundLabelAdapter.setNewData(labelList);
            // The first label is marked selected in the bar and becomes the label filter for the
            // first page request.
            groundLabelAdapter.addSelectSingle(squareMainResponse.getData().getLabels().get(0));
            select_label_id = squareMainResponse.getData().getLabels().get(0).getId();
        }
        if (squareMainResponse.getData() != null &&
                squareMainResponse.getData().getTimeStatus() != null &&
                squareMainResponse.getData().getTimeStatus().size() > 0) {
            timeStatusBean = squareMainResponse.getData().getTimeStatus();
            // The first time status becomes the default time filter, and its label shows on the
            // button.
            select_time = timeStatusBean.get(0);
            time_tv.setText(select_time.getLabel());
        }
        //初始化状态数组
        group_list = new ArrayList<>();
        // Builds the group options locally. Each entry's value is its index in group_arr, 0 to 4,
        // and that value is what appointStatus sends.
        for (int i = 0; i < group_arr.length; i++) {
            SquareMainResponse.DataBean.TimeStatusBean timeStatusBean = new SquareMainResponse.DataBean.TimeStatusBean();
            timeStatusBean.setLabel(group_arr[i]);
            timeStatusBean.setValue(i);
            group_list.add(timeStatusBean);
        }
        if (group_list != null && group_list.size() > 0) {
            select_group = group_list.get(0);
            group_tv.setText(select_group.getLabel());
        }
        // Builds the same first-page request as nodifyChangeList with the defaults just chosen,
        // and sends it as a refresh.
        page = 1;
        SquarePageRequest squarePageRequest = new SquarePageRequest();
        squarePageRequest.setKey("");
        squarePageRequest.setPage(page + "");
        squarePageRequest.setPageSize(pageSize);
        squarePageRequest.setAppointStatus(select_group.getValue() + "");
        if (select_time != null) {
            squarePageRequest.setTimeStatus(select_time.getValue() + "");
        }
        squarePageRequest.setLabelId(select_label_id);
        squarePagePresenter.square_page(squarePageRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void SquareMainFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page held in page, which the last success already moved forward, keeping
        // the current filters and asking for an append.
        SquarePageRequest squarePageRequest = new SquarePageRequest();
        squarePageRequest.setKey("");
        squarePageRequest.setPage(page + "");
        squarePageRequest.setPageSize(pageSize);
        squarePageRequest.setAppointStatus(select_group.getValue() + "");
        if (select_time != null) {
            squarePageRequest.setTimeStatus(select_time.getValue() + "");
        }
        squarePageRequest.setLabelId(select_label_id);
        squarePagePresenter.square_page(squarePageRequest, LOAD_TYPE_MORE);
    }
}
