/*
 * Shows a paged list of coach demands for a customer and lets each row be linked to an online
 * space, unlinked, edited or deleted. init itself requests nothing. Loading starts when a
 * RecordDetailsEvent supplies the customer id, and later comes from load-more, a matching activity
 * result or a successful unlink or delete. Each request uses a new DemandDetailsPersonter, and
 * DemandDetailsSuccess replaces list when page is 1 and appends otherwise. Linking and editing
 * happen in activities started for a result; unlink and delete run through their own presenters
 * and reload page 1 on success.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mumu.dialog.MMAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.DemandResearchActivity;
import com.weldeto.app.android.activity.mine.SelectOnlineSpaceActivity;
import com.weldeto.app.android.adapter.DemandDetailsAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.RecordDetailsEvent;
import com.weldeto.app.android.rxjava.presenter.DemandCancelClinkDeletePresenter;
import com.weldeto.app.android.rxjava.presenter.DemandCancelClinkPresenter;
import com.weldeto.app.android.rxjava.presenter.DemandDetailsPersonter;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkDeleteRequst;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkRequst;
import com.weldeto.app.android.rxjava.request.DemandDetailsPageRequst;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkDeleteRespne;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkRespone;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;
import com.weldeto.app.android.rxjava.view.DemandCancelClinkDeleteView;
import com.weldeto.app.android.rxjava.view.DemandCancelClinkView;
import com.weldeto.app.android.rxjava.view.DemandDetailsPageView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandDetailsFragment extends BaseFragment implements DemandDetailsPageView, DemandCancelClinkView, DemandCancelClinkDeleteView, OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * Shared with the adapter and changed in place; the positions passed to the adapter callbacks
     * index into it.
     */
    private List<DemandDetailsPageRespone.DataDTO.ItemsDTO> list = new ArrayList<>();
    DemandDetailsAdapter demandDetailsAdapter;
    /**
     * page is the page being requested: onLoadMore raises it before sending, and
     * DemandDetailsSuccess reads it to decide between replacing and appending.
     */
    private int page = 1, pageSize = 10;
    private String id;
    /**
     * Last visible row; still 0 when passed to the adapter constructor, with later values reaching
     * the adapter through setposition.
     */
    private int lastItemPosition;
    /**
     * Replaced by a new instance on each initData call.
     */
    DemandDetailsPersonter demandDetailsPersonter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_demand;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The later setEnableRefresh(false) in init overrides this, so pull-to-refresh ends up
        // off.
        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setOnLoadMoreListener(this);
        demandDetailsAdapter = new DemandDetailsAdapter(getActivity(), list, new DemandDetailsAdapter.OnItemClieckpopu() {
            @Override
            public void clickSpace(int position) {
                Intent intent = new Intent(getActivity(), SelectOnlineSpaceActivity.class);
                // Sends the customer id along with the tapped item's id as "sharonId"; request
                // code 1 pairs with result code 2 in onActivityResult.
                intent.putExtra("id", id);
                intent.putExtra("sharonId", list.get(position).getId());
                startActivityForResult(intent, 1);
            }

            @Override
            public void cancelSpace(int position) {
                // The first listener only closes the dialog; the second sends the unlink request
                // for the tapped item.
                MMAlertDialog.showDialog(getActivity(), "提示", "您确定要取消关联该空间吗？", "取消", "确定", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DemandCancelClinkPresenter demandCancelClinkPresenter = new DemandCancelClinkPresenter();
                        demandCancelClinkPresenter.setDemandCancelClinkView(DemandDetailsFragment.this);
                        DemandCancelClinkRequst demandCancelClinkRequst = new DemandCancelClinkRequst();
                        // The item id is read at confirmation time, so position must still match
                        // the same row.
                        demandCancelClinkRequst.setId(list.get(position).getId());
                        demandCancelClinkPresenter.setDemandCancel(demandCancelClinkRequst);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void clickEdit(int position) {
                Intent intent = new Intent(getActivity(), DemandResearchActivity.class);
                intent.putExtra("id", list.get(position).getId());
                // Request code 3 pairs with result code 4 in onActivityResult, which reloads page
                // 1.
                startActivityForResult(intent, 3);
            }

            @Override
            public void clickDelete(int position) {
                // The positive callback only closes the dialog; the delete is sent from the
                // negative callback.
                DialogUI.getInstance().DeleteSharonDialog(getActivity(), new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        //删除
                        DemandCancelClinkDeletePresenter demandCancelClinkDeletePresenter = new DemandCancelClinkDeletePresenter();
                        demandCancelClinkDeletePresenter.setDemandCancelClinkDeleteView(DemandDetailsFragment.this);
                        DemandCancelClinkDeleteRequst demandCancelClinkDeleteRequst = new DemandCancelClinkDeleteRequst();
                        demandCancelClinkDeleteRequst.setId(list.get(position).getId());
                        // No position is passed, so nothing is removed locally; success reloads
                        // page 1 instead.
                        demandCancelClinkDeletePresenter.setdelete(demandCancelClinkDeleteRequst);
                        dialog.dismiss();
                    }
                }, "你确定要删除该教练需求吗?").show();
            }
        }, lastItemPosition);
        // The empty view is inflated against the RecyclerView's parent without attaching it, so
        // the adapter can show it while list is empty.
        View layoutInflater = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) recyclerview.getParent(), false);
        demandDetailsAdapter.setEmptyView(layoutInflater);
        recyclerview.setAdapter(demandDetailsAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes the last visible row to the adapter whenever the scroll state changes.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    lastItemPosition = linearManager.findLastVisibleItemPosition(); //获取可视的最后一个view
                    demandDetailsAdapter.setposition(lastItemPosition);
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition(); //获取可视的第一个view
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(this);
        smart_refresh_layout.setEnableRefresh(false);
        smart_refresh_layout.setEnableLoadMore(true);

    }

    /**
     * The response arrives in DemandDetailsSuccess or DemandDetailsFailed; customerId, page and
     * pageSize are sent, the last two as strings.
     */
    public void initData(String id) {
        demandDetailsPersonter = new DemandDetailsPersonter();
        demandDetailsPersonter.setDemandDetailsPageView(this);
        DemandDetailsPageRequst demandDetailsPageRequst = new DemandDetailsPageRequst();
        demandDetailsPageRequst.setCustomerId(id);
        demandDetailsPageRequst.setPage(page + "");
        demandDetailsPageRequst.setPageSize(pageSize + "");
        demandDetailsPersonter.setDemandDetails(demandDetailsPageRequst);
    }

    /**
     * Runs on the main thread because it leads to list and adapter changes. list is not cleared
     * here, so the old rows stay visible until the page 1 response replaces them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordDetailsEvent event) {
        page = 1;
        id = event.id;
        initData(event.id);
    }

    @Override
    public void DemandDetailsSuccess(DemandDetailsPageRespone respone) {
        if (respone.getCode() == 0) {
            // page 1 replaces the list and any later page appends. For example, after two
            // load-mores page is 3 and that response's items are added at the end; an empty later
            // batch changes nothing.
            if (page == 1) {
                list.clear();
                list.addAll(respone.getData().getItems());
                demandDetailsAdapter.notifyDataSetChanged();
            } else {
                if (respone.getData().getItems().size() > 0) {
                    list.addAll(respone.getData().getItems());
                    demandDetailsAdapter.setNewData(list);
                    demandDetailsAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    public void DemandDetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Only the pairs (1, 2) after linking a space and (3, 4) after editing reload from page 1; any
     * other result, including a cancelled activity, leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {  //教练关联空间
            page = 1;
            initData(id);
        } else if (requestCode == 3 && resultCode == 4) {
            page = 1;
            initData(id);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void DemandCancelClinkSuccess(DemandCancelClinkRespone respone) {
        // A non-zero code leaves page and list unchanged; on success the list reloads from page 1
        // to match the server.
        if (respone.getCode() == 0) {
            page = 1;
            initData(id);

        }
    }

    @Override
    public void DemandCancelClinkFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void DemandCancelClinkDeleteSuccess(DemandCancelClinkDeleteRespne respne) {
        // As with unlinking, only code 0 resets paging and reloads, and the deleted row disappears
        // with that reload.
        if (respne.getCode() == 0) {
            page = 1;
            initData(id);
        }
    }

    @Override
    public void DemandCancelClinkDeleteFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request so DemandDetailsSuccess sees a value above 1 and
        // appends; finishLoadMore runs at once rather than when the response arrives.
        page++;
        initData(id);
        refreshLayout.finishLoadMore();
    }


}
