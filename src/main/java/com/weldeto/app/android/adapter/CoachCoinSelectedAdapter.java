/*
 * Lists coach-coin amounts as selectable cells, with the single selection held in count, an
 * adapter position that defaults to 0. Each bind colours a cell and marks its parent selected when
 * its position equals count, and also reports that cell's amount through get_price. The callback
 * therefore fires on every bind of the selected row, not only on taps. A tap stores the new
 * position, reports its amount and rebinds all rows.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class CoachCoinSelectedAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public get_price get_price;
    Context context;
    /**
     * Holds the selected adapter position. setCount changes it without rebinding, so the highlight
     * and callback follow at the next bind.
     */
    int count;

    public CoachCoinSelectedAdapter(List<Integer> data, Context context, get_price get_price) {
        super(R.layout.recyclerview_item_coach_coin_selected, data);
        this.context = context;
        this.get_price = get_price;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.coach_coin_count, item + "");
        RelativeLayout parent = helper.getConvertView().findViewById(R.id.parent);
        parent.setOnClickListener(v -> {
            count = helper.getAdapterPosition();
            get_price.get_price(item);
            notifyDataSetChanged();
        });
        if (helper.getAdapterPosition() == count) {
            helper.setTextColor(R.id.coach_coin_count, context.getResources().getColor(R.color.coach_coin_item_pre_color));
            helper.setTextColor(R.id.coach_coin_tv, context.getResources().getColor(R.color.coach_coin_item_pre_color));
            parent.setSelected(true);
            // Repeats the tap's callback whenever the selected row binds, including the rebind
            // that notifyDataSetChanged causes after a tap.
            get_price.get_price(item);
        } else {
            helper.setTextColor(R.id.coach_coin_count, context.getResources().getColor(R.color.coach_coin_item_text_color));
            helper.setTextColor(R.id.coach_coin_tv, context.getResources().getColor(R.color.coach_coin_item_text_color));
            parent.setSelected(false);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public interface get_price {
        void get_price(int price);
    }
}
