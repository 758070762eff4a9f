package com.weldeto.app.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;

import java.util.List;

/**
 * The public-benefit sections listed one per row under the section tabs of the welfare
 * application screen.
 */
public class ReleaseWelfareTabContentAdapter extends BaseQuickAdapter<ReleaseWelfareLabelResponse.DataBean, BaseViewHolder> {

    public ReleaseWelfareTabContentAdapter(List<ReleaseWelfareLabelResponse.DataBean> data) {
        super(R.layout.recyclerview_item_release_welfare_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseWelfareLabelResponse.DataBean item) {
        helper.setText(R.id.title, item.getName());
    }
}
