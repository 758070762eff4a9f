/*
 * Shows a paged list of contracts for the customer id taken from the host activity's intent, and
 * lets each row be edited or deleted. init wires up the adapter, scroll tracking and load-more,
 * then asks ContractDetailsPresenter for page 1. ContractDetailsSuccess fills or extends the
 * shared list and moves page on, so each later load-more asks for the next page. A confirmed
 * delete goes through ContractDetailsDeletePresenter; on success the row is removed and the list
 * reloads from page 1. A RecordDetailsEvent on EventBus swaps in a new customer id and restarts
 * paging.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.EditNewContractActivity;
import com.weldeto.app.android.adapter.ContractDetailsAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.RecordDetailsEvent;
import com.weldeto.app.android.rxjava.presenter.ContractDetailsDeletePresenter;
import com.weldeto.app.android.rxjava.presenter.ContractDetailsPresenter;
import com.weldeto.app.android.rxjava.request.ContractDetailsDeleteRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsRequst;
import com.weldeto.app.android.rxjava.response.ContractDetailsDeleteRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;
import com.weldeto.app.android.rxjava.view.ContractDetailsDeleteView;
import com.weldeto.app.android.rxjava.view.ContractDetailsView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractDetailsFragment extends BaseFragment implements ContractDetailsView, ContractDetailsDeleteView, OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter and this fragment see the same items.
     */
    private List<ContractDetailsRespone.DataDTO.ItemsDTO> list = new ArrayList<>();
    ContractDetailsAdapter contractDetailsAdapter;
    /**
     * page is the next page to request; it starts at 1 and only ContractDetailsSuccess moves it
     * forward, not the sending of a request.
     */
    private int page = 1, pageSize = 10;
    private String id;
    /**
     * Last visible row, set when the scroll state changes; it is still 0 when the adapter is
     * built, and later values reach the adapter through setposition.
     */
    private int position;
    ContractDetailsRespone respone;  //分页
    ContractDetailsDeleteRespone reSpone; //删除

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_contract;
    }

    @Override
    protected void init() {
        smart_refresh.setOnLoadMoreListener(this);
        EventBus.getDefault().register(this);
        contractDetailsAdapter = new ContractDetailsAdapter(getActivity(), list, new ContractDetailsAdapter.OnItemClick() {
            @Override
            public void edit(int position) {
                Intent intent = new Intent(getActivity(), EditNewContractActivity.class);
                // The item's id goes to the edit screen under the key "data"; position is the
                // adapter row, so it must still index list.
                intent.putExtra("data", list.get(position).getId());
                startActivity(intent);
            }
            @Override
            public void delete(int position) {

                // The positive callback only closes the dialog; the delete request is sent from
                // the negative callback.
                DialogUI.getInstance().DeleteSharonDialog(getActivity(), new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        //删除
                        ContractDetailsDeletePresenter contractDetailsDeletePresenter = new ContractDetailsDeletePresenter();
                        contractDetailsDeletePresenter.setContractDetailsDeleteView(ContractDetailsFragment.this);
                        ContractDetailsDeleteRequst contractDetailsDeleteRequst = new ContractDetailsDeleteRequst();
                        // The id is read when the user confirms, so position must still point at
                        // the same row at that moment.
                        contractDetailsDeleteRequst.setId(list.get(position).getId());

                        // position travels with the request so that success can remove the
                        // matching row.
                        contractDetailsDeletePresenter.setDelete(contractDetailsDeleteRequst, position);
                        dialog.dismiss();
                    }
                }, "你确定要删除该合约么?").show();

            }

        }, position);
        View layoutInflater = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) recyclerview.getParent(), false);
        contractDetailsAdapter.setEmptyView(layoutInflater);
        recyclerview.setAdapter(contractDetailsAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Whenever scrolling changes state, for example when a fling settles, the first and last
        // visible rows are passed to the adapter.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    position = linearManager.findLastVisibleItemPosition(); //获取可视的最后一个view
                    contractDetailsAdapter.setposition(position);
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition(); //获取可视的第一个view
                    contractDetailsAdapter.setFirstPosition(firstItemPosition);

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        smart_refresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; new data comes only from load-more, a delete or a RecordDetailsEvent.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        // The customer id comes from the host activity's intent extra "id"; page is reset to 1 so
        // the first response replaces the list.
        id = getActivity().getIntent().getStringExtra("id");
        page=1;
        initData(id);
    }

    /**
     * Runs on the main thread because it touches list and the adapter; clearing list first removes
     * the old customer's rows before the new page 1 arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordDetailsEvent event) {
        list.clear();
        page = 1;
        id = event.id;
        initData(event.id);
    }

    /**
     * A new presenter and request are built on each call; page and pageSize are sent as strings,
     * so page 3 with pageSize 10 becomes "3" and "10" for the given customer id.
     */
    public void initData(String id) {
        ContractDetailsPresenter contractDetailsPresenter = new ContractDetailsPresenter();
        contractDetailsPresenter.setContractDetailsView(this);
        ContractDetailsRequst contractDetailsRequst = new ContractDetailsRequst();
        contractDetailsRequst.setCustomerId(id);
        contractDetailsRequst.setPage(page + "");
        contractDetailsRequst.setPageSize(pageSize + "");
        contractDetailsPresenter.setcontract(contractDetailsRequst);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void ContractDetailsSuccess(ContractDetailsRespone respone) {
        // current holds the page this response answers, and page moves on: the first response
        // gives current 1 and leaves page at 2. page advances even when code is non-zero.
        int current = page++;
        if (respone.getCode() == 0) {
            // Page 1 replaces the list; later pages append, and an empty later page leaves both
            // the list and the adapter untouched.
            if (current == 1) {
                list.clear();
                list.addAll(respone.getData().getItems());
                contractDetailsAdapter.notifyDataSetChanged();
            } else {
                if (respone.getData().getItems().size() > 0) {
                    for (int i = 0; i <respone.getData().getItems().size() ; i++) {
                        list.add(respone.getData().getItems().get(i));
                    }
                    // setNewData receives the same list object that already holds the appended
                    // rows.
                    contractDetailsAdapter.setNewData(list);
                    contractDetailsAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    public void ContractDetailsFailed(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void success(ContractDetailsDeleteRespone requst, int position) {
        if (requst.getCode() == 0) {
            reSpone = requst;
            // Removes the item object currently at that position, then reloads from page 1, as the
            // server's later pages have moved up by one.
            list.remove(list.get(position));
            contractDetailsAdapter.notifyDataSetChanged();
            page = 1;
            initData(id);
        }
    }

    @Override
    public void Failed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Requests the current page, which the last success already moved forward; finishLoadMore runs
     * at once, before any response arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(id);
        refreshLayout.finishLoadMore();
    }
}
