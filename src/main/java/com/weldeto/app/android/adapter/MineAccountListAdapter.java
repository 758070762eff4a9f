/*
 * Binds one account ledger entry: a label, icon, colour, signed amount with unit and date, then
 * forwards taps to a callback. waterType picks the entry kind: recharge (1), consumption (2),
 * withdrawal (3), income (4) or reward (5). Within each kind a nonzero coinBean shows the amount
 * in 云豆, formatted with Utils.changTVsize7; otherwise money is shown in 教练币 through
 * Utils.changTVsize. Recharge, income and reward use mine_account_item_money_text_color, while
 * consumption and withdrawal use mine_account_item_money_pre_color. Positive amounts get a "+"
 * prefix in every kind except withdrawal.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class MineAccountListAdapter extends BaseQuickAdapter<AccountBalanceListResponse.DataBean.ResultBean.ItemsBean, BaseViewHolder> {

    Context context;
    /**
     * Receives the entry's id and type on a row tap; the click calls it directly, so it must not
     * be null.
     */
    bill_onclick bill_onclick;

    public MineAccountListAdapter(List<AccountBalanceListResponse.DataBean.ResultBean.ItemsBean> data, Context context, bill_onclick bill_onclick) {
        super(R.layout.recyclerview_item_mine_account, data);
        this.context = context;
        this.bill_onclick = bill_onclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBalanceListResponse.DataBean.ResultBean.ItemsBean item) {
        // Direct references are used for colour, icon and some text. helper.setText(R.id.money,
        // ...) later reaches the same money TextView.
        ImageView icon = helper.getConvertView().findViewById(R.id.icon);
        TextView money = helper.getConvertView().findViewById(R.id.money);
        TextView money_tv = helper.getConvertView().findViewById(R.id.money_tv);

        // A waterType outside 1 to 5 matches no case, so only the date and the click handler below
        // are updated.
        switch (item.getWaterType()) {
            case 1:
                helper.setText(R.id.name, "充值");
                money.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_text_color));
                money_tv.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_text_color));
                icon.setImageResource(R.mipmap.invest_icon);
                // This is an exact comparison with 0.00, so any nonzero bean amount, positive or
                // negative, takes the bean path. Example: coinBean 5 shows "+" followed by the
                // changTVsize7 form, with unit 云豆.
                if (item.getCoinBean() != 0.00) {
                    if (item.getCoinBean() > 0) {
                        money.setText("+" + Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    } else {
                        money.setText(Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    }

                    money_tv.setText("云豆");
                } else {

                    // No beans, so the money field is shown instead; zero or negative money gets
                    // no "+" prefix.
                    money_tv.setText("教练币");
                    if (item.getMoney() > 0) {
                        helper.setText(R.id.money, "+" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    } else {
                        helper.setText(R.id.money, "" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    }

                }

                break;
            case 2:
                helper.setText(R.id.name, "消费");
                money.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_pre_color));
                money_tv.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_pre_color));
                icon.setImageResource(R.mipmap.cosume_icon);
                if (item.getCoinBean() != 0.00) {
                    // The setText just after replaces this text on the same money view.
                    // Consumption beans therefore end up in the changTVsize form, with "+" for
                    // positive values.
                    money.setText(Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    money_tv.setText("云豆");
                    if (item.getCoinBean() > 0) {
                        helper.setText(R.id.money, "+" + Utils.changTVsize(Utils.dou_format(item.getCoinBean())));
                    } else {
                        helper.setText(R.id.money, "" + Utils.changTVsize(Utils.dou_format(item.getCoinBean())));
                    }
                } else {

                    money_tv.setText("教练币");
                    if (item.getMoney() > 0) {
                        helper.setText(R.id.money, "+" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    } else {
                        helper.setText(R.id.money, "" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    }

                }

                break;
            case 3:
                helper.setText(R.id.name, "提现");
                icon.setImageResource(R.mipmap.cashout_icon);
                // Withdrawal amounts get no "+" in either unit, and the colour is applied after
                // the amount on both paths.
                if (item.getCoinBean() != 0.00) {
                    money.setText(Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    money_tv.setText("云豆");
                } else {

                    money_tv.setText("教练币");
                    helper.setText(R.id.money, ""+Utils.changTVsize(Utils.dou_format(item.getMoney())));
                }
                money.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_pre_color));

                money_tv.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_pre_color));
                break;
            case 4:
                helper.setText(R.id.name, "收益");
                money.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_text_color));
                money_tv.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_text_color));
                icon.setImageResource(R.mipmap.incom_icon);
                if (item.getCoinBean() != 0.00) {
                    if (item.getCoinBean() > 0) {
                        money.setText("+" + Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    } else {
                        money.setText(Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    }

                    money_tv.setText("云豆");
                } else {

                    money_tv.setText("教练币");
                    if (item.getMoney() > 0) {
                        helper.setText(R.id.money, "+" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    } else {
                        helper.setText(R.id.money, "" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    }

                }
                break;
            case 5: //奖励
                helper.setText(R.id.name, "奖励");
                money.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_text_color));
                money_tv.setTextColor(context.getResources().getColor(R.color.mine_account_item_money_text_color));
                icon.setImageResource(R.mipmap.my_account_reward);
                if (item.getCoinBean() != 0.00) {
                    if (item.getCoinBean() > 0) {
                        money.setText("+" + Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    } else {
                        money.setText(Utils.changTVsize7(Utils.dou_format(item.getCoinBean())));
                    }
                    money_tv.setText("云豆");
                } else {
                    money_tv.setText("教练币");

                    if (item.getMoney() > 0) {
                        helper.setText(R.id.money, "+" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    } else {
                        helper.setText(R.id.money, "" + Utils.changTVsize(Utils.dou_format(item.getMoney())));
                    }

                }

                break;

        }
        // The date string is shown as received.
        helper.setText(R.id.time, item.getDate());
        RelativeLayout parent = helper.getConvertView().findViewById(R.id.parent);
        // Passes the entry's id and type rather than the position, so the callback does not depend
        // on the list's order.
        parent.setOnClickListener(v -> {
            bill_onclick.bill_onclick(item.getId(), item.getType());
        });

    }

    /**
     * Callback for row taps; the first argument is the entry's id.
     */
    public interface bill_onclick {
        void bill_onclick(String bill_num, String type);
    }
}
