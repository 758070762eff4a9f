/*
 * Shows a list of transcript segments. Each row gives the segment's receive time, formatted by
 * TimerUtils, and its text. BaseQuickAdapter calls convert once per item.
 */
package com.weldeto.app.android.activity.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.android.newliveroom.bean.ManuscriptBean;
import com.weldeto.app.android.utils.TimerUtils;
import com.weldeto.app.android.R;

import java.util.List;

/**
 * 文稿列表适配器
 */
public class ManuscriptAdapter extends BaseQuickAdapter<ManuscriptBean, BaseViewHolder> {

    Context context;

    public ManuscriptAdapter(List<ManuscriptBean> data, Context context) {
        // Each item row is inflated from activity_manuscript, the layout id passed to
        // BaseQuickAdapter.
        super(R.layout.activity_manuscript, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, ManuscriptBean item) {
        helper.setText(R.id.time, "" + TimerUtils.getDateToString(item.getReceiveTime()));
        helper.setText(R.id.tvContent, item.getSegmentText());

    }
}
