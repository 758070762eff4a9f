/*
 * Shows record entries with a title, a time, the change in hours and the resulting balance in
 * hours, both suffixed with h. The change is colored according to its sign.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;

import java.util.List;

public class LookRecordAdapter extends BaseQuickAdapter<LookRecordResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public LookRecordAdapter(List<LookRecordResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_look_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookRecordResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getRecordAt())
                .setText(R.id.amountHour, item.getAmount().getAmountHourStr() + "h")
                .setText(R.id.balance_hour, item.getBalance().getAmountHourStr() + "h");
        TextView amountHour = helper.getView(R.id.amountHour);
        // Only a positive numeric amount gets the highlight color. For example, an amount of 2 is
        // highlighted, while 0 or -2 gets the other color, whatever getAmountHourStr displays.
        if (item.getAmount().getAmountHour() > 0) {
            amountHour.setTextColor(Color.parseColor("#ffff6622"));
        } else {
            amountHour.setTextColor(Color.parseColor("#686868"));
        }

    }
}
