/*
 * Shows session search results as a vertical list of rows. Each row gets a cover image, name,
 * coach, audience count, a status line, a price block and a currency label. The status line
 * follows the item's status code unless showTime has turned it off. The price block shows either a
 * free label or a regular price with a member price. A row tap reports the item id to the host
 * through onclick_listener.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class SharonListAdapter extends BaseQuickAdapter<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean, BaseViewHolder> {


    Context context;
    /**
     * Set through showTime. When false, the status areas are cleared whatever the item's status.
     */
    Boolean isshow = true;

    onclick_listener onclick_listener;

    public SharonListAdapter(List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_sharon_list, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharonSearchResponse.DataBean.SharonBean.ItemsBean item) {
        ImageView img = helper.getConvertView().findViewById(R.id.img);

        LinearLayout parent = helper.getConvertView().findViewById(R.id.parent);
        Glide.with(this.context).load(item.getImageUrl()).error(R.drawable.item_sharon_default).into(img);
        //图标加载替代图
        TextView tv = helper.getConvertView().findViewById(R.id.introduction);
        TextView online_count = helper.getConvertView().findViewById(R.id.online_count);
        TextView price_tv = helper.getConvertView().findViewById(R.id.price_tv);
        online_count.setText(item.getAudienceNum() + "");
        helper.setText(R.id.introduction, item.getName());
        helper.setText(R.id.name, item.getCoachName());
        LinearLayout live_layout = helper.getConvertView().findViewById(R.id.live_layout);
        LinearLayout timer_layout = helper.getConvertView().findViewById(R.id.timer_layout);
        LinearLayout price_layout = helper.getConvertView().findViewById(R.id.price_layout);
        TextView price_free = helper.getConvertView().findViewById(R.id.price_free);

        TextView time_type = helper.getConvertView().findViewById(R.id.time_type);
        // Codes 1, 2, 3, 4 and 9 each set both status areas. Any other code touches neither area,
        // so a recycled row keeps whatever an earlier bind left there.
        if (isshow) {
            switch (item.getStatus()) {

                case 1:
                    live_layout.setVisibility(View.GONE);
                    timer_layout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, item.getLiveTime());
                    helper.setText(R.id.time_type, "直播时间: ");
                    break;
                case 2:
                    live_layout.setVisibility(View.VISIBLE);
                    timer_layout.setVisibility(View.GONE);
                    helper.setText(R.id.status, "正在直播");
                    break;
                // Status 9 shares the ended label with status 3.
                case 9:
                case 3:
                    live_layout.setVisibility(View.GONE);
                    timer_layout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, item.getLiveTime());
                    helper.setText(R.id.time_type, "已结束: ");
                    break;
                case 4:
                    live_layout.setVisibility(View.GONE);
                    timer_layout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, item.getLiveTime());
                    helper.setText(R.id.time_type, "已关闭: ");
                    break;

            }
        } else {
            // The time area becomes INVISIBLE rather than GONE, so it still takes up its space in
            // the row; the grid adapter removes it.
            timer_layout.setVisibility(View.INVISIBLE);
            live_layout.setVisibility(View.GONE);
        }

        // A zero price hides the price block and shows only the free label.
        if (item.getPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);

        } else {
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);

            helper.setText(R.id.price, Utils.changTVsize(Utils.dou_format(item.getPrice()) + ""));
            helper.setText(R.id.vipPirce, Utils.dou_format(item.getVipPrice()) + "");

            // Equal regular and member prices hide the member price and its icon; for example 19.9
            // and 19.9 show a single figure.
            if (item.getPrice() == item.getVipPrice()) {
                helper.getView(R.id.vipPirce).setVisibility(View.GONE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.VISIBLE);

            }
            // A zero member price shows the free label in place of the formatted number; it stays
            // visible because price is non-zero here.
            if (item.getVipPrice() == 0.00) {

                helper.setText(R.id.vipPirce, "免费");
            }
        }


        // Coin type 1 picks the first label, and any other value, including 0, picks the second.
        price_tv.setText(item.getCoinType()==1?"教练币":"云豆");

        parent.setOnClickListener(v -> {

            onclick_listener.onclick_listener(item.getId() + "");
        });

    }

    /**
     * Affects only rows bound after the call.
     */
    public void showTime(Boolean isshow) {
        this.isshow = isshow;
    }

    public interface onclick_listener {

        void onclick_listener(String id);
    }
}
