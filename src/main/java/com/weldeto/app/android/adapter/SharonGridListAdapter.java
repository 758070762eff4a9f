/*
 * Shows session search results in a grid, one card per item. Each card gets a cover image, name,
 * coach, audience count, a status line and a price block. The status line depends on the item's
 * status code and on the isshow flag set through showTime. The price block shows either a free
 * label or a regular price with a member price. A card tap reports the item id to the host through
 * onclick_listener.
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

public class SharonGridListAdapter extends BaseQuickAdapter<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean, BaseViewHolder> {


    Context context;
    /**
     * Set through showTime. When false, both status areas are hidden whatever the item's status.
     */
    Boolean isshow = true;

    onclick_listener onclick_listener;

    public SharonGridListAdapter(List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_sharon_grid_list, data);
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
        // The count is concatenated with an empty string because setText with an int would be read
        // as a string resource id.
        online_count.setText(item.getAudienceNum() + "");
        helper.setText(R.id.introduction, item.getName());
        helper.setText(R.id.name, item.getCoachName());
        LinearLayout live_layout = helper.getConvertView().findViewById(R.id.live_layout);
        LinearLayout timer_layout = helper.getConvertView().findViewById(R.id.timer_layout);
        LinearLayout price_layout = helper.getConvertView().findViewById(R.id.price_layout);
        TextView price_free = helper.getConvertView().findViewById(R.id.price_free);
        TextView time_type = helper.getConvertView().findViewById(R.id.time_type);
        // Each case sets both live_layout and timer_layout, so a recycled card never shows both
        // areas or keeps an earlier item's area.
        if (isshow) {
            // Status 9 shows as ended, like status 3 (as the list adapter does); any other status
            // outside 1 to 4 hides both status areas.
            switch (item.getStatus()) {
                case 1:
                    live_layout.setVisibility(View.GONE);
                    timer_layout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.time, item.getLiveTime());
                    helper.setText(R.id.time_type, "直播时间: ");
                    break;
                // Live items show the live badge in place of the time line.
                case 2:
                    live_layout.setVisibility(View.VISIBLE);
                    timer_layout.setVisibility(View.GONE);
                    helper.setText(R.id.status, "正在直播");
                    break;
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
                default:
                    live_layout.setVisibility(View.GONE);
                    timer_layout.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Both areas are GONE here, so the card shrinks rather than keeping empty space.
            timer_layout.setVisibility(View.GONE);
            live_layout.setVisibility(View.GONE);
        }

        // A price of zero hides the whole price block and shows only the free label.
        if (item.getPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);

        } else {
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);

            // The price is formatted by Utils.dou_format and then styled by Utils.changTVsize. The
            // member price is only formatted.
            helper.setText(R.id.price, Utils.changTVsize(Utils.dou_format(item.getPrice()) + ""));
            helper.setText(R.id.vipPirce, Utils.dou_format(item.getVipPrice()) + "");

            // When the member price equals the regular price, the member price and its icon are
            // hidden, so only one figure shows.
            if (item.getPrice() == item.getVipPrice()) {
                helper.getView(R.id.vipPirce).setVisibility(View.GONE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.VISIBLE);

            }
            // A member price of zero replaces the formatted text with the free label. Price is
            // non-zero in this branch, so the two differ and the label stays visible; for example
            // price 9.9 with member price 0 shows 9.9 and the free label.
            if (item.getVipPrice() == 0.00) {

                helper.setText(R.id.vipPirce, "免费");
            }
        }


        parent.setOnClickListener(v -> {

            // The id is passed as a string.
            onclick_listener.onclick_listener(item.getId() + "");
        });

    }

    /**
     * Only rows bound after this call use the new value; rows already on screen need a refresh.
     */
    public void showTime(Boolean isshow) {
        this.isshow = isshow;
    }

    public interface onclick_listener {

        void onclick_listener(String id);
    }
}
