/*
 * Fills grid cells with course rows using the same item layout as a course list. Each cell gets
 * its cover image, name, coach and first tag, and its price area switches between a free marker
 * and a regular price with a VIP price. Tapping the cover sends the course id to the listener
 * given at construction. There is no state beyond the context and that listener.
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
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class OfflineGirdCourseListAdapter extends BaseQuickAdapter<OfflineCourseListResponse.DataBean.RowsBean, BaseViewHolder> {
    Context context;
    onclick_listener onclick_listener;

    /**
     * Each cell is inflated from recyclerview_item_excellent_course_list, and cover clicks are
     * routed to the supplied listener.
     */
    public OfflineGirdCourseListAdapter(List<OfflineCourseListResponse.DataBean.RowsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_excellent_course_list, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseListResponse.DataBean.RowsBean item) {
        final ImageView img = helper.getConvertView().findViewById(R.id.img);
        LinearLayout layout = helper.getConvertView().findViewById(R.id.parent);
        // A failed cover load falls back to item_sharon_default.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.item_sharon_default).into(img);
        helper.setText(R.id.introduction, item.getName());
        helper.setText(R.id.coach_name, item.getCoachName());
        TextView free = helper.getConvertView().findViewById(R.id.free);
        LinearLayout coach_layout = helper.getConvertView().findViewById(R.id.coach_layout);
        TextView price = helper.getConvertView().findViewById(R.id.price);
        TextView vipPirce = helper.getConvertView().findViewById(R.id.vipPirce);
        TextView tag_name = helper.getConvertView().findViewById(R.id.tag_name);
        // The tag label shows only tags.get(0) plus a trailing space. A null or empty list sets it
        // to GONE.
        if (item.getTags() != null && item.getTags().size() > 0) {
            tag_name.setText(item.getTags().get(0).getName() + " ");
            tag_name.setVisibility(View.VISIBLE);
        } else tag_name.setVisibility(View.GONE);
        // A zero price shows only the free marker. Any nonzero price shows the coach_layout price
        // block.
        if (item.getPrice() == 0) {
            free.setVisibility(View.VISIBLE);
            coach_layout.setVisibility(View.GONE);
        } else {
            free.setVisibility(View.GONE);
            coach_layout.setVisibility(View.VISIBLE);
            // The regular price goes through dou_format and changTVsize, while the VIP price is
            // only formatted.
            price.setText(Utils.changTVsize("" + Utils.dou_format(item.getPrice())));
            vipPirce.setText("" + Utils.dou_format(item.getVipPrice()));
            // Equal prices hide the VIP price and its icon; differing prices show them.
            if (item.getPrice() == item.getVipPrice()) {
                helper.getView(R.id.vipPirce).setVisibility(View.GONE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.VISIBLE);
            }
            // A zero VIP price replaces the formatted text with a fixed label. Example: price 30
            // and VIP 0 differ, so the VIP view is visible and shows that label.
            if (item.getVipPrice() == 0) {
                helper.setText(R.id.vipPirce, "免费");
            }
        }


        // The click reports item.getId() and carries no position.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick_listener.onclick_listener(item.getId());
            }
        });


    }

    /**
     * Called with the course id of the tapped cover.
     */
    public interface onclick_listener {
        void onclick_listener(String id);
    }
}
