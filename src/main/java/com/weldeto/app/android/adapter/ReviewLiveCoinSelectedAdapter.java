/*
 * Shows a list of integers as coin amount choices, one per row. Each row's parent view is
 * registered with addOnClickListener, so a pick arrives through the child-click listener that the
 * host sets on the adapter.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class ReviewLiveCoinSelectedAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    Context context;
    int count;

    public ReviewLiveCoinSelectedAdapter(List<Integer> data, Context context) {
        super(R.layout.recyclerview_item_review_sharon_coin_selected, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.coach_coin_count, "" + item)
                .addOnClickListener(R.id.parent);
    }
}
