/*
 * Shows a list of strings as rows with one selectable marker, remembering the chosen row by
 * adapter position in count. Tapping a row first passes its string to the caller's onClick
 * callback. It then calls setSingle with the row's position, which rebinds every row so convert
 * marks only that one. count starts at -1, so no row is marked until the first tap or setSingle
 * call.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public List<SharonLabelsResponse.DataBean> data;
    public int count = -1;
    Context context;
    private Boolean isSingle = true;
    onClick onClick;

    public ReportAdapter(List<String> data, Context context, onClick onClick) {
        super(R.layout.recyclerview_item_report, data);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView radioButton = (ImageView) helper.getView(R.id.select_btn);
        RelativeLayout view = (RelativeLayout) helper.getView(R.id.item_layout);

        // Views are recycled, so the selected state is set in both branches; without the else, a
        // reused row could keep a stale mark.
        if (count == helper.getAdapterPosition()) {
            radioButton.setSelected(true);
        } else {
            radioButton.setSelected(false);
        }

        helper.getView(R.id.item_layout).setOnClickListener(v -> {

            onClick.onclick(item);

            setSingle(helper.getAdapterPosition());

        });

        helper.setText(R.id.content, item);

    }

    /**
     * 单选：选中指定位置并刷新列表
     */
    public void setSingle(int count) {
        // Every row is rebound, not just the old and new ones, because the previous position is
        // not kept.
        this.count = count;

        notifyDataSetChanged();

    }


    public interface onClick {
        void onclick(String item);
    }
}
