/*
 * Binds each withdrawal record to a row of the withdraw-history layout, filling in the payout
 * channel, date, signed amount and a coloured status label. BaseQuickAdapter calls convert for
 * each item it binds.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<GetWithdrawHistoryResponse.DataBean.ItemsBean, BaseViewHolder> {

    int count = 0;
    Context context;
    /**
     * The same list passed to the superclass, also kept as a public reference.
     */
    public List<GetWithdrawHistoryResponse.DataBean.ItemsBean> data;

    public WithdrawHistoryAdapter(List<GetWithdrawHistoryResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_withdraw_history, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetWithdrawHistoryResponse.DataBean.ItemsBean item) {
        if(item.getType()==1){
            helper.setText(R.id.name, "支付宝");
        }
        if(item.getType()==2){
            helper.setText(R.id.name, "微信");
        }
        helper.setText(R.id.time, item.getDate());
        // Amounts are shown as outgoing, with a leading minus sign.
        helper.setText(R.id.money, "-"+item.getMoney());
        // Status 1 is waiting, 10 succeeded and 9 failed, each with its own colour; other codes
        // leave the status text and colour as they were.
        switch (item.getStatus()){
            case 1:
                helper.setText(R.id.status, "等待到账");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.withdraw_history_wait));
                break;
            case 10:
                helper.setText(R.id.status, "提现成功");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.withdraw_history_success));
                break;
            case 9:
                helper.setText(R.id.status, "提现失败");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.withdraw_history_fail));
                break;
        }
    }
}
