/*
 * Binds each coupon card item into one row of the card list, choosing the background, which views
 * show, label text and colors from the item's state. convert first writes the shared fields, then
 * takes one of two branches: items with a history object get the given-card look with avatar, name
 * and given time, styled by hasGiven and status; other items are styled by a switch on status 1, 2
 * or 9. A final switch on the use rule then rewrites the amount label and may replace the amount
 * text set at the start, so it must stay after that early write. The Context passed in serves both
 * Glide and the color resources.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<GetCouponListResponse.DataBean.ResultBean.ItemsBean, BaseViewHolder> {
    Context context;
    public CardListAdapter(List<GetCouponListResponse.DataBean.ResultBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_card_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponListResponse.DataBean.ResultBean.ItemsBean item) {
        helper.setText(R.id.title, item.getTypeName());
        helper.setText(R.id.content, item.getDescription());
        String dis_unit ="¥";
        // Default amount text is the currency sign before the formatted discount; use rules 1 and
        // 3 below overwrite it, and rule 2 keeps it.
        helper.setText(R.id.money,dis_unit + Utils.changTVsize(Utils.dou_format(item.getDiscount())));
        // Taps on the give and use buttons are passed to the adapter's child-click listener, not
        // handled in this class.
        helper.addOnClickListener(R.id.card_give_btn);
        helper.addOnClickListener(R.id.card_use_btn);
        // A non-null history selects the given-card layout: the title is hidden and the avatar,
        // name and given time are shown, and the background comes from hasGiven and status instead
        // of the status switch below.
        if (item.getHistory() != null) {
            helper.getView(R.id.title).setVisibility(View.GONE);
            helper.getView(R.id.head_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
            helper.setText(R.id.time, "赠送时间：" + item.getGivenTime());
            helper.getView(R.id.layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout).setVisibility(View.GONE);
            helper.setTextColor(R.id.title, context.getResources().getColor(R.color.card_title_use_title_color));
            helper.setTextColor(R.id.money_tv, context.getResources().getColor(R.color.card_title_use_text_color));
            helper.setTextColor(R.id.money, context.getResources().getColor(R.color.card_title_use_text_color));



           Glide.with(context).load(item.getHead_img()).into((CircleImageView) helper.getView(R.id.head_img));
            helper.setText(R.id.name, item.getName());

           // hasGiven takes precedence over status: a card that is still being given gets the
           // transfer background whatever its status.
           if (item.getHasGiven()) {
                //赠送中
                helper.setBackgroundRes(R.id.parent, R.mipmap.card_activity_transfer);

                helper.setTextColor(R.id.name, Color.parseColor("#131211"));
            }else {
                // In this branch only status 1 counts as usable; every other status, including 9,
                // gets the used background and the grey name and amount colors.
                if (item.getStatus() == 1) {
                    //可使用
                    helper.setBackgroundRes(R.id.parent, R.mipmap.card_activity_use);
                    helper.setTextColor(R.id.name, Color.parseColor("#131211"));
                    helper.setTextColor(R.id.money_tv, context.getResources().getColor(R.color.card_title_use_text_color));
                    helper.setTextColor(R.id.money, context.getResources().getColor(R.color.card_title_use_text_color));
                } else {
                    //已使用
                    helper.setBackgroundRes(R.id.parent, R.mipmap.card_activity_used);
                    helper.setTextColor(R.id.name, Color.parseColor("#bebebe"));
                    helper.setTextColor(R.id.money_tv, context.getResources().getColor(R.color.card_title_no_use_text_color));
                    helper.setTextColor(R.id.money, context.getResources().getColor(R.color.card_title_no_use_text_color));
                }
            }
        } else {
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
            helper.getView(R.id.head_img).setVisibility(View.GONE);
            helper.getView(R.id.name).setVisibility(View.GONE);
            // Status values other than 1, 2 and 9 match no case, so no background, time text or
            // layout visibility is set for them here.
            switch (item.getStatus()) {
                case 1: {
                    //可使用
                    helper.setBackgroundRes(R.id.parent, R.mipmap.card_default_bg);
                    helper.getView(R.id.time).setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, "过期时间：" + item.getExpireAt());
                    helper.getView(R.id.layout).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.title, context.getResources().getColor(R.color.card_title_use_title_color));
                    helper.setTextColor(R.id.money_tv, context.getResources().getColor(R.color.card_title_use_text_color));
                    helper.setTextColor(R.id.money, context.getResources().getColor(R.color.card_title_use_text_color));
                }

                break;
                // Used cards show the use time in place of the expiry and hide the layout, as
                // expired cards also do.
                case 2: {
                    //已使用
                    helper.setBackgroundRes(R.id.parent, R.mipmap.card_use_bg);
                    helper.getView(R.id.time).setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, "使用时间：" + item.getUseAt());
                    helper.getView(R.id.layout).setVisibility(View.GONE);
                    helper.setTextColor(R.id.title, context.getResources().getColor(R.color.card_title_no_use_text_color));
                    helper.setTextColor(R.id.money_tv, context.getResources().getColor(R.color.card_title_no_use_text_color));
                    helper.setTextColor(R.id.money, context.getResources().getColor(R.color.card_title_no_use_text_color));
                }

                break;
                case 9: {
                    //已过期
                    helper.setBackgroundRes(R.id.parent, R.mipmap.card_overdue_bg);
                    helper.getView(R.id.time).setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, "过期时间：" + item.getExpireAt());
                    helper.getView(R.id.layout).setVisibility(View.GONE);
                    helper.setTextColor(R.id.title, context.getResources().getColor(R.color.card_title_no_use_text_color));
                    helper.setTextColor(R.id.money_tv, context.getResources().getColor(R.color.card_title_no_use_text_color));
                    helper.setTextColor(R.id.money, context.getResources().getColor(R.color.card_title_no_use_text_color));
                }

                break;
            }
        }
        // The use rule decides how the amount reads; values outside 1 to 3 leave the currency text
        // and money_tv exactly as set above.
        switch (item.getUseRule()) {
            case 1: {
                helper.setText(R.id.money_tv, "抵扣");
                // Percent rule drops a trailing .0: discount 8.0 turns into "8.0" under
                // String.valueOf and is shown as 8%, while 8.5 is shown as 8.5%.
                helper.setText(R.id.money, String.valueOf(item.getDiscount()).endsWith(".0")?(int)item.getDiscount()+"%" :item.getDiscount()+"%");

                helper.getView(R.id.money_tv).setVisibility(View.VISIBLE);
            }

            break;
            case 2: {
                helper.setText(R.id.money_tv, "面值");
                helper.getView(R.id.money_tv).setVisibility(View.VISIBLE);
            }

            break;
            case 3:
                // Rule 3 replaces the amount with spanned text, the discount truncated to an int
                // at size 70 followed by the type tail at size 24, so 7.9 shows as 7 plus the
                // tail; money_tv is hidden.
                SpannableStringBuilder spannableStringBuilder = SpanUtils.getBuilder("")
                        .append(context,""+(int)item.getDiscount()).setTextSize(70)
                        .append(context,item.getTypeTail()).setTextSize(24)
                        .create(context);

            TextView textView_money=helper.getView(R.id.money);
        textView_money.setText(spannableStringBuilder);
        helper.getView(R.id.money_tv).setVisibility(View.GONE);
            break;
        }
    }
}
