/*
 * Shows a paged list of clients with their total count, reloading from page one each time the
 * fragment resumes and adding later pages when the user pulls up. Every request builds a new
 * ClientPresenter. The second argument of client, 0 or 1, tells GetClientSuccess whether the reply
 * is the first page or a page to append. The list field is the same object the adapter displays,
 * so row clicks index it directly to build the details intent.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.ClientDetailsActivity;
import com.weldeto.app.android.activity.mine.SelectNameActivity;
import com.weldeto.app.android.adapter.MineClientAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.ClientPresenter;
import com.weldeto.app.android.rxjava.request.ClientRequest;
import com.weldeto.app.android.rxjava.response.ClientResponse;
import com.weldeto.app.android.rxjava.view.GetClientView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineClientFragment extends BaseFragment implements GetClientView, OnLoadMoreListener {

    /**
     * These three views are set by MineClientFragment_ViewBinding when the layout is bound and set
     * back to null by its unbind.
     */
    @BindView(R.id.recyclerview_client)
    RecyclerView recyclerview_client;
    @BindView(R.id.text_number)
    TextView text_number;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private MineClientAdapter mineClientAdapter;
    /**
     * Replaced by every successful reply on either branch of GetClientSuccess.
     */
    private ClientResponse response;
    /**
     * The adapter shows this same instance, so a change here appears after notifyDataSetChanged;
     * initData clears it and GetClientSuccess appends to it.
     */
    private List<ClientResponse.DataBean.ItemsBean> list = new ArrayList<>();
    /**
     * One-based page counter, reset to 1 by initData and advanced when a load-more reply succeeds.
     */
    private int page = 1;
    /**
     * Sent as the string "10" with every request.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_client;
    }

    /**
     * Reached through a debouncing click listener on R.id.select_btn; opens SelectNameActivity
     * with an empty intent through the startActivity(Class, Intent) helper.
     */
    @OnClick({R.id.select_btn})
    public void select_btn() {
        Intent intent = new Intent();
        startActivity(SelectNameActivity.class,intent);
    }


    @Override
    protected void init() {

        // Refresh is turned off, so pulling up to load more, which calls onLoadMore here, is the
        // only gesture.
        smart_refresh.setOnLoadMoreListener(this);
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);

        mineClientAdapter = new MineClientAdapter(list, getActivity(), new MineClientAdapter.OnClickMineLinstenr() {
            @Override
            public void onItemClick(int position) {
                // position comes from the adapter over this same list, so it indexes list
                // directly; accept is sent as a string extra and the user's id as "id".
                int accept = list.get(position).getAccept();
                Intent intent = new Intent(getActivity(), ClientDetailsActivity.class);
                intent.putExtra("accept",accept+"");
                intent.putExtra("id",list.get(position).getUser().getId());
                startActivity(intent);
            }
        });
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params from that parent without being added to it.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) recyclerview_client.getParent(), false);
        mineClientAdapter.setEmptyView(inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview_client.setLayoutManager(layoutManager);
        recyclerview_client.setAdapter(mineClientAdapter);
    }

    /**
     * The list is cleared and redrawn before the request, so old rows are gone while page 1 loads
     * with location 0.
     */
    public  void  initData(){
        page = 1;
        list.clear();
        mineClientAdapter.notifyDataSetChanged();
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.setGetClientView(this);
        ClientRequest request = new ClientRequest();
        request.setKey("");
        request.setPage(page+"");
        request.setPageSize(pageSize + "");
        clientPresenter.client(request,0);
    }

    @Override
    public void GetClientSuccess(ClientResponse response,int location) {
        // A non-zero code seldom reaches here: the network layer reports it to GetClientFailed,
        // which also finishes the load-more footer.
        if (response.getCode() == 0) {
            // Location 0 is the initData reply, so its items go into the list that initData just
            // cleared and the list then holds only page one.
            if (location == 0 ){
                this.response = response;
                list.addAll(response.getData().getItems());

                mineClientAdapter.setNewData(list);
                mineClientAdapter.notifyDataSetChanged();
                // The header shows totalElement from the reply, not list.size().
                text_number.setText(response.getData().getTotalElement()+"");
            }else{
                // Any location other than 0 is a load-more reply, and page advances even when the
                // page is empty: after page 2 comes back empty, page is 2 and the next pull asks
                // for page 3.
                page++;
                this.response = response;
                if (response.getData().getItems().size() > 0) {
                    for (int i = 0; i < response.getData().getItems().size(); i++) {
                        list.add(response.getData().getItems().get(i));
                    }
                    mineClientAdapter.setNewData(list);
                    mineClientAdapter.notifyDataSetChanged();
                }
                text_number.setText(response.getData().getTotalElement()+"");
                // Ends the load-more footer whether or not any rows were added.
                smart_refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void GetClientFailed(String msg) {
        // page is not advanced on failure, so the next pull asks for the same page again.
        smart_refresh.finishLoadMore();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page one and drops the pages that were appended.
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; the counter only advances once that page arrives.
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.setGetClientView(this);
        ClientRequest request = new ClientRequest();
        request.setKey("");
        request.setPage((page + 1)+"");
        request.setPageSize(pageSize + "");
        // Location 1 sends the reply to the append branch of GetClientSuccess.
        clientPresenter.client(request,1);
    }
}
