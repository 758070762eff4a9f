/*
 * Shows a paged list of certificate items, 10 per page, fetched through GetCertListPresenter. The
 * first load and pull-to-refresh request page 1 and replace the list, while load-more requests the
 * current page and appends to it. page holds the next page to request and rises only on a
 * successful load. A response with fewer than 10 items switches load-more off. Tapping an item's
 * more_btn sends the item as JSON to CertificateDetailsActivity, and the header shows how many
 * items are loaded.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CertificateAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetCertListPresenter;
import com.weldeto.app.android.rxjava.request.GetCertListRequest;
import com.weldeto.app.android.rxjava.response.GetCertListResponse;
import com.weldeto.app.android.rxjava.view.GetCertListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, GetCertListView
{

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.title)
    TextView title;

    /**
     * Next page number to request: it starts at 1 and becomes 2 after the first load succeeds.
     */
    private int page = 1;

    CertificateAdapter certificateAdapter;

    List<GetCertListResponse.DataBean.ItemsBean> itemsBeans;

    GetCertListPresenter getCertListPresenter;

    /**
     * These type tags go through the presenter and come back in GetCertListSuccess, which uses
     * them to choose between appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;

    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_certificate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView)
    {

    }

    private void initPresenter()
    {
        getCertListPresenter = new GetCertListPresenter();
        getCertListPresenter.setGetCertListView(this);
    }

    @OnClick(R.id.back_layout)
    public void back_layout()
    {
        finished();
    }

    @Override
    public void initView()
    {
        initPresenter();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        itemsBeans = new ArrayList<>();
        certificateAdapter = new CertificateAdapter(itemsBeans, this);
        certificateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (view.getId() == R.id.more_btn)
                {
                    Intent intent = new Intent();
                    Gson gson = new Gson();
                    // The extra named "id" carries the whole item as a Gson JSON string, not only
                    // an identifier.
                    String jsonStr = gson.toJson(itemsBeans.get(position));
                    intent.putExtra("id", jsonStr);
                    startActivity(CertificateDetailsActivity.class, intent);
                }
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list's parent is passed so the empty view gets layout params, but it is not
        // attached; the adapter shows it while there are no items.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_cery_empty, (ViewGroup) list.getParent(), false);
        certificateAdapter.setEmptyView(empty);
        //设置动画加载
        certificateAdapter.openLoadAnimation(2);
        list.setAdapter(certificateAdapter);
        GetCertListRequest getCertListRequest = new GetCertListRequest();
        getCertListRequest.setPage("" + page);
        getCertListRequest.setPageSize("10");
        // The first load uses the refresh type, so its result replaces the empty list and scrolls
        // to the top.
        getCertListPresenter.get_cert_list(getCertListRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public boolean showTitleBar()
    {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        GetCertListRequest getCertListRequest = new GetCertListRequest();
        getCertListRequest.setPage("" + page);
        getCertListRequest.setPageSize("10");
        // page is not changed here; it rises only in GetCertListSuccess, so a failed load-more
        // asks for the same page again.
        getCertListPresenter.get_cert_list(getCertListRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Refresh starts again from page 1, and the success that follows sets page to 2.
        page = 1;
        GetCertListRequest getCertListRequest = new GetCertListRequest();
        getCertListRequest.setPage("" + page);
        getCertListRequest.setPageSize("10");
        getCertListPresenter.get_cert_list(getCertListRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void GetCertListSuccess(GetCertListResponse getCertListResponse, int type)
    {
        // Runs for both load types. For example: first load page 1 becomes 2, load-more of page 2
        // makes it 3, and a refresh resets it to 1 and then makes it 2.
        page++;
        if (type == LOAD_TYPE_MORE)
        {
            itemsBeans.addAll(getCertListResponse.getData().getItems());
            // The insert start is the new size minus the added count. With 10 items already shown
            // and 10 added, size is 20, so 10 items are inserted starting at position 10.
            certificateAdapter.notifyItemRangeInserted(itemsBeans.size() - getCertListResponse.getData().getItems().size(), getCertListResponse.getData().getItems().size());
        }
        else
        {
            // The field is reassigned to the response's list, so later appends and the count below
            // work on it.
            itemsBeans = getCertListResponse.getData().getItems();
            certificateAdapter.setNewData(itemsBeans);
            list.scrollToPosition(0);
            certificateAdapter.notifyDataSetChanged();
        }
        // Both are called whatever the load type, so the loading indicator stops in either case.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The count comes from the items loaded so far, not from a server total.
        if (itemsBeans.size() == 0)
        {
            titleTv.setText("尚未获得");
            time.setVisibility(View.GONE);
        }
        else
        {
            titleTv.setText("已获得" + itemsBeans.size() + "张");
            time.setVisibility(View.VISIBLE);
        }
        // A short page marks the end. With 7 items load-more turns off; with exactly 10 it stays
        // on, and a next page of 0 items then turns it off.
        if (getCertListResponse.getData().getItems().size() < 10)
        {
            refreshLayout.setEnableLoadMore(false);
        }
        else
        {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetCertListFailed(String msg)
    {
        // On failure page and the list stay unchanged; only the loading indicators are stopped and
        // the message is shown.
        ToastUtils.showToast(msg);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
