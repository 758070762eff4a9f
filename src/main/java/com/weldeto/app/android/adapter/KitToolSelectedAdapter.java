/*
 * Shows price options, each an amount of hours and a price in coach coins, and tracks one selected
 * row by its adapter position in count. Tapping a row stores its position, reports the item
 * through get_price and redraws the whole list. After the redraw, only that row uses the highlight
 * color and selected state.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;

import java.util.List;

public class KitToolSelectedAdapter extends BaseQuickAdapter<TranslateInfoResponse.DataBean.PricesBean, BaseViewHolder> {

    Context context;
    /**
     * A value of -1 means no row is selected; setCount can preset a position, which takes effect
     * on the next bind.
     */
    int count = -1;
    public get_price get_price;

    public KitToolSelectedAdapter(List<TranslateInfoResponse.DataBean.PricesBean> data, Context context, get_price get_price) {
        super(R.layout.recyclerview_item_coach_coin_selected, data);
        this.context = context;
        this.get_price = get_price;
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslateInfoResponse.DataBean.PricesBean item) {
        helper.setText(R.id.coach_coin_count, item.getAmount() + "小时");
        helper.setText(R.id.coach_coin_tv, item.getPrice() + "教练币");
        RelativeLayout parent = helper.getConvertView().findViewById(R.id.parent);
        parent.setOnClickListener(v -> {
            count = helper.getAdapterPosition();
            get_price.get_price(item);
            // Redrawing every row is what clears the previous highlight, since the old row is only
            // restyled inside convert.
            notifyDataSetChanged();
        });
        // The selected row reports its item to get_price on every bind. A position preset by
        // setCount is therefore reported once the row binds, and a tap reaches the host twice:
        // once from the listener and again from the rebind it triggers.
        if (helper.getAdapterPosition() == count) {
            helper.setTextColor(R.id.coach_coin_count, context.getResources().getColor(R.color.coach_coin_item_pre_color));
            helper.setTextColor(R.id.coach_coin_tv, context.getResources().getColor(R.color.coach_coin_item_pre_color));
            parent.setSelected(true);
            get_price.get_price(item);
        } else {
            helper.setTextColor(R.id.coach_coin_count, context.getResources().getColor(R.color.coach_coin_item_text_color));
            helper.setTextColor(R.id.coach_coin_tv, context.getResources().getColor(R.color.coach_coin_item_text_color));
            parent.setSelected(false);
        }
    }

    public interface get_price {
        void get_price(TranslateInfoResponse.DataBean.PricesBean price);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
