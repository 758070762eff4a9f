package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

/**
 * Role tags of a customer row in the my-customers list: one read-only chip per role name.
 */
public class MyCustomerChildListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public MyCustomerChildListAdapter(List<String> data, Context context) {
        super(R.layout.recyclerview_item_coach_label, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label, item);
        helper.setBackgroundRes(R.id.label, R.drawable.coach_label_pre_bg);
        helper.setTextColor(R.id.label, Color.parseColor("#FF666666"));
    }
}
