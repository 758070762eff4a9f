/*
 * Lists integer amounts, one per row, and leaves the handling of taps on R.id.parent to the host
 * through the item child click.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class LiveCoinSelectedAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    Context context;
    int count;

    public LiveCoinSelectedAdapter(List<Integer> data, Context context) {
        super(R.layout.recyclerview_item_sharon_coin_selected, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The number is joined with an empty string so that setText treats it as text rather than
        // as a string resource id.
        helper.setText(R.id.coach_coin_count, item + "")
                .addOnClickListener(R.id.parent);
    }

}
