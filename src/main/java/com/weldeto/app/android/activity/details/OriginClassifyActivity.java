/*
 * Shows a vertical list of origins fetched through MainClassifyPresenter and lets the user pick
 * one. The pick is saved to SpManager before the screen closes. initView() builds the presenter,
 * adapter and list, then sends one request whose origin id comes from the currently saved origin.
 * The presenter reports back through MainClassifySuccess or MainClassifyFailed, and only the first
 * changes the list.
 */
package com.weldeto.app.android.activity.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.OriginClassifyAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.MainClassifyPresenter;
import com.weldeto.app.android.rxjava.request.MainClassifyRequest;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.view.MainClassifyView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OriginClassifyActivity extends BaseActivity implements MainClassifyView {
    /**
     * Created in initPresenter(). initView() calls that first so the request sent at its end has a
     * presenter to go through.
     */
    MainClassifyPresenter mainClassifyPresenter;
    @BindView(R.id.origin_list)
    RecyclerView origin_list;

    /**
     * Backing list, replaced wholesale on success. The click listener reads it through this field,
     * so positions always index the latest list.
     */
    List<MainClassifyResponse.DataBean.OriginsBean> data;
    OriginClassifyAdapter originClassifyAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_origin_classify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();

        data = new ArrayList<>();
        originClassifyAdapter = new OriginClassifyAdapter(data, this);
        originClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // Only taps on an item's img child make a selection. The chosen origin
                        // replaces whatever SpManager held, and the next opening of this screen
                        // sends its id with the request.
                        SpManager.getInstence().setOrigins(data.get(position));
                        finished();
                        break;
                }
            }
        });
        origin_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Both views are inflated against the list's parent for layout parameters but not
        // attached. The adapter shows the empty view while data has no items.
        View empty_view = LayoutInflater.from(this).inflate(R.layout.recyclerview_origin_empty, (ViewGroup) origin_list.getParent(), false);
        View foot_view = LayoutInflater.from(this).inflate(R.layout.recyclerview_origin_classify_footer, (ViewGroup) origin_list.getParent(), false);
        originClassifyAdapter.setFooterView(foot_view);
        originClassifyAdapter.setEmptyView(empty_view);
        originClassifyAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        origin_list.setAdapter(originClassifyAdapter);
        MainClassifyRequest mainClassifyRequest = new MainClassifyRequest();
        // With no saved origin an empty id is sent; otherwise the saved origin's id is sent.
        if (SpManager.getInstence().getOrigins() == null) {
            mainClassifyRequest.setOriginId("");
        } else {
            mainClassifyRequest.setOriginId(SpManager.getInstence().getOrigins().getId());
        }
        mainClassifyPresenter.main_classify(mainClassifyRequest);
    }

    private void initPresenter() {
        mainClassifyPresenter = new MainClassifyPresenter();
        mainClassifyPresenter.setMainClassifyView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void MainClassifySuccess(MainClassifyResponse mainClassifyResponse) {
        // A null or empty origins list leaves the current list untouched. On first load this keeps
        // the empty view visible.
        if (mainClassifyResponse.getData().getOrigins() != null && mainClassifyResponse.getData().getOrigins().size() > 0) {
            data = mainClassifyResponse.getData().getOrigins();
            originClassifyAdapter.setNewData(data);
            originClassifyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void MainClassifyFailed(String msg) {
        // Failure only shows the message; the list keeps its previous content.
        ToastUtils.showToast(msg);
    }
}
