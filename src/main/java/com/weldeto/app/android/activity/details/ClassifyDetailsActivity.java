package com.weldeto.app.android.activity.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.MainNewAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.ClassifyContentPresenter;
import com.weldeto.app.android.rxjava.request.ClassifyContentRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.view.ClassifyContentView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents (salons, online and offline courses) of one home category, the label whose id comes
 * in the "id" extra, in pages of 10 with pull-to-refresh and load-more. A tap on an item opens its
 * details (MainNewAdapter routes it by objectType).
 */
public class ClassifyDetailsActivity extends BaseActivity implements ClassifyContentView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    ClassifyContentPresenter classifyContentPresenter;
    MainNewAdapter mainNewAdapter;
    List<ClassifyContentResponse.DataBean.ItemsBean> data;
    String labelId;

    /**
     * The next page to request; a refresh starts again at 1 and each loaded page moves it on.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_classify_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        labelId = getIntent().getStringExtra("id");
        classifyContentPresenter = new ClassifyContentPresenter();
        classifyContentPresenter.setClassifyContentView(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        data = new ArrayList<>();
        mainNewAdapter = new MainNewAdapter(data, this);
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        mainNewAdapter.setEmptyView(empty);
        mainNewAdapter.openLoadAnimation(1);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(mainNewAdapter);
        page = 1;
        load(LOAD_TYPE_REFRESH);
    }

    private void load(int loadType) {
        ClassifyContentRequest classifyContentRequest = new ClassifyContentRequest();
        classifyContentRequest.setLabelId(labelId);
        classifyContentRequest.setPage(page);
        classifyContentRequest.setPageSize(PAGE_SIZE);
        classifyContentPresenter.classify_content(classifyContentRequest, loadType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        load(LOAD_TYPE_REFRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        load(LOAD_TYPE_MORE);
    }

    @Override
    public void ClassifyContentSuccess(ClassifyContentResponse classifyContentResponse, int loadType) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        List<ClassifyContentResponse.DataBean.ItemsBean> items = classifyContentResponse.getData() == null
                || classifyContentResponse.getData().getItems() == null
                ? new ArrayList<>() : classifyContentResponse.getData().getItems();
        if (loadType == LOAD_TYPE_REFRESH) {
            data.clear();
        }
        data.addAll(items);
        mainNewAdapter.notifyDataSetChanged();
        // A short page is the last one, so pulling up asks for nothing more.
        mRefreshLayout.setEnableLoadMore(items.size() >= PAGE_SIZE);
        page++;
    }

    @Override
    public void ClassifyContentFailed(String message) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
