/*
 * Shows a paged list of training records for one customer id. The id is first read from the "id"
 * extra of the host activity's intent and can later be replaced by a RecordDetailsEvent. All
 * requests go through the one ClientTrainPresenter created in init, so init must run before
 * getRecord, initData or onLoadMore. The page field decides in GetClientTrainSuccess whether a
 * reply replaces the list (page 1) or is appended to it. Nothing is requested in init or onResume;
 * loading starts from an event, nodifyChangeList, initData or a pull-up.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CoachRecordAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.RecordDetailsEvent;
import com.weldeto.app.android.rxjava.presenter.ClientTrainPresenter;
import com.weldeto.app.android.rxjava.request.ClientTrainRequse;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;
import com.weldeto.app.android.rxjava.view.ClientTrainView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordDetailsFragment extends BaseFragment implements ClientTrainView, OnLoadMoreListener {

    @BindView(R.id.smartrefresh_view)
    SmartRefreshLayout smartrefresh_view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Created once in init and shared by every request; null until init runs.
     */
    ClientTrainPresenter clientTrainPresenter;

    /**
     * Holds the customer id string, sent as customerId. The adapter keeps the value it was given
     * in init, so an id set later by an event reaches requests but not the adapter.
     */
    private String context;
    private ClientTrainReSponse reSponse;
    private CoachRecordAdapter coachRecordAdapter;
    private List<ClientTrainReSponse.DataBean.ItemsBean> list = new ArrayList<>();
    /**
     * 1 means the next reply replaces the list; a higher value means it is appended.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_record;
    }

    @Override
    protected void init() {

        //获取ID
        context = getActivity().getIntent().getStringExtra("id");
        // The adapter shows this same list, so later changes to list need only a notify call to
        // appear.
        coachRecordAdapter = new CoachRecordAdapter(getActivity(),list,context);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) recycler_view.getParent(), false);
        coachRecordAdapter.setEmptyView(inflate);

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //设置适配器、布局管理器
        recycler_view.setAdapter(coachRecordAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        //刷新加载回调
        smartrefresh_view.setOnLoadMoreListener(this);
        smartrefresh_view.setEnableRefresh(false);
        smartrefresh_view.setEnableLoadMore(true);
        clientTrainPresenter = new ClientTrainPresenter();
        clientTrainPresenter.setClientTrainView(this);
    }

    //获取记录
    public void getRecord() {
        // Asks for the current page; the page size is sent as the literal "10".
        ClientTrainRequse requse = new ClientTrainRequse();
        requse.setCustomerId(context);
        requse.setPage("" + page);
        requse.setPageSize("10");
        clientTrainPresenter.train(requse);
    }

    @Override
    public void GetClientTrainSuccess(ClientTrainReSponse reSponse) {
        //刷新
        if (page == 1) {
            if (reSponse.getCode() == 0) {
                this.reSponse = reSponse;
                // Clearing first drops rows from earlier pages or from a previous customer id
                // before page one is added.
                list.clear();
                list.addAll(reSponse.getData().getItems());
                coachRecordAdapter.notifyDataSetChanged();
            }
        } else {  //加载更多
            if (reSponse.getCode() == 0) {
                list.addAll(reSponse.getData().getItems());
                coachRecordAdapter.setNewData(list);
                coachRecordAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Sends the same request as getRecord for the current page and customer id.
     */
    public void initData() {
        ClientTrainRequse requse = new ClientTrainRequse();
        requse.setCustomerId(context);
        requse.setPage("" + page);
        requse.setPageSize("10");
        clientTrainPresenter.train(requse);
    }

    public void nodifyChangeList() {
        getRecord();
    }


    @Override
    public void GetClientTrainFailed(String msg) {
        ToastUtils.showToast(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordDetailsEvent event) {
        // page is reset before the request so that the reply replaces the records of the previous
        // id instead of being appended to them.
        page = 1;
        context = event.getId();
        getRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events are handled only while
        // the fragment is resumed.
        EventBusUtils.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request is sent, and GetClientTrainFailed leaves it unchanged:
        // going from page 2, a failed page 3 is followed by a request for page 4.
        page++;
        initData();
        // The footer is finished as soon as the request is sent, not when the reply arrives.
        refreshLayout.finishLoadMore();
    }
}
