/*
 * Single-choice list of account entry types. count holds the adapter position of the highlighted
 * row. A tap moves count, reports the tapped TypesBean through get_price and rebinds every row, so
 * only one stays highlighted. count starts at 0, so the first row is highlighted until a tap or
 * setCount changes it.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;

import java.util.List;

public class MineAccountTypeSelectedAdapter extends BaseQuickAdapter<AccountBalanceListResponse.DataBean.TypesBean, BaseViewHolder> {

    Context context;
    int count;
    public get_price get_price;

    public MineAccountTypeSelectedAdapter(List<AccountBalanceListResponse.DataBean.TypesBean> data, Context context, get_price get_price) {
        super(R.layout.recyclerview_item_mine_account_type_selected, data);
        this.context = context;
        this.get_price = get_price;

    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBalanceListResponse.DataBean.TypesBean item) {

        helper.setText(R.id.coach_coin_count, "" + item.getName());
        RelativeLayout parent=helper.getConvertView().findViewById(R.id.parent);
        parent.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so it stays correct after
            // items shift.
            count=helper.getAdapterPosition();
            get_price.get_price(item);
            notifyDataSetChanged();
        });
        // Each bind sets the text colour and the parent's selected flag one way or the other, so a
        // recycled row loses an old highlight.
        if (helper.getAdapterPosition() == count) {
          helper.setTextColor(R.id.coach_coin_count, context.getResources().getColor(R.color.mine_account_item_pre_color));
            parent.setSelected(true);
        }else {
            helper.setTextColor(R.id.coach_coin_count, context.getResources().getColor(R.color.mine_account_item_text_color));
            parent.setSelected(false);
        }
    }

    /**
     * Sets the highlighted position without redrawing; rows change on their next bind.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public interface get_price {
        public void get_price(AccountBalanceListResponse.DataBean.TypesBean item);
    }
}
