/*
 * Binds order records into rows that use one of two layouts, chosen by item type. Type 1 fills the
 * recharge layout with a date and an amount. Every other type fills the charge layout with title,
 * date, coach, name, amount and a Glide-loaded image. Amounts print with two decimals plus a coin
 * label picked by coin type. A tap anywhere on the row hands the item to the callback given to the
 * constructor.
 */
package com.weldeto.app.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;

import java.util.List;

public class MineOrderAdapter extends BaseQuickAdapter<MineOrderResponse.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * The context is used for Glide loads. The listener receives row taps and must be non-null,
     * since every tap calls it.
     */
    Context context;
    onclick_listener onclick_listener;

    public MineOrderAdapter(List<MineOrderResponse.DataBean.ItemsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_mine_order, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MineOrderResponse.DataBean.ItemsBean item) {
        // Both layouts sit in one row view, so each bind sets visibility on both; otherwise a
        // recycled row would keep the previous item's layout.
        if (item.getItemType() == 1) {
            helper.getView(R.id.recharge_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.charge_layout).setVisibility(View.GONE);
            helper.setText(R.id.recharge_time, item.getDate());
            // Only a non-zero recharge gets a plus sign: 12.5 with coin type 1 shows "+12.50 教练币",
            // while zero shows "0.00 教练币". Any coin type other than 1 uses "云豆".
            if (item.getMoney() == 0) {
                helper.setText(R.id.recharge_money, String.format("%.2f", item.getMoney()) + (item.getCoinType() == 1 ? " 教练币" : "云豆"));
            } else {
                helper.setText(R.id.recharge_money, "+" + String.format("%.2f", item.getMoney()) + (item.getCoinType() == 1 ? " 教练币" : "云豆"));
            }
        }else {
            helper.getView(R.id.recharge_layout).setVisibility(View.GONE);
            helper.getView(R.id.charge_layout).setVisibility(View.VISIBLE);
            // Charge items must carry non-null content, since coach, name and image URL are all
            // read from it.
            helper.setText(R.id.charge_name, item.getTitle())
                    .setText(R.id.charge_time, item.getDate())
                    .setText(R.id.charge_coach, item.getContent().getCoach())
                    .setText(R.id.charge_title, item.getContent().getName());
            if (item.getMoney() == 0) {
                helper.setText(R.id.charge_money, String.format("%.2f", item.getMoney()) + (item.getCoinType() == 1 ? " 教练币" : "云豆"));
            } else {
                helper.setText(R.id.charge_money, String.format("%.2f", item.getMoney()) + (item.getCoinType() == 1 ? " 教练币" : "云豆"));
            }
            Glide.with(context).load(item.getContent().getImageUrl()).into((ImageView) helper.getView(R.id.charge_img));
        }
        // The lambda captures this bind's item, so a recycled row reports the item it currently
        // shows.
        helper.getView(R.id.parent).setOnClickListener(v -> {
            onclick_listener.onclick_listener(item);
        });
    }

    /**
     * Implemented by the owner to receive the tapped order item.
     */
    public interface onclick_listener {
        void onclick_listener(MineOrderResponse.DataBean.ItemsBean item);
    }

}
