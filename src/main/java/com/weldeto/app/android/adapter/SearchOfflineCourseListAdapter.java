/*
 * Binds offline course search rows with a cover image that falls back to a default on failure, a
 * name, a coach name and a price block. A price of 0 shows only the free label. Otherwise both
 * prices are formatted with Utils.dou_format, and the VIP price and its icon appear only when they
 * differ from the regular price. Unlike the online search list, this list has no tag label.
 * Tapping the cover passes the course id to onclick_listener.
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

public class SearchOfflineCourseListAdapter extends BaseQuickAdapter<OfflineCourseListResponse.DataBean.RowsBean, BaseViewHolder> {


    Context context;
    onclick_listener onclick_listener;

    public SearchOfflineCourseListAdapter(List<OfflineCourseListResponse.DataBean.RowsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_offline_search_course_list, data);

        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseListResponse.DataBean.RowsBean item) {
        ImageView img = helper.getConvertView().findViewById(R.id.img);
        LinearLayout layout = helper.getConvertView().findViewById(R.id.parent);

        Glide.with(context).load(item.getImageUrl()).error(R.drawable.item_sharon_default).into(img);

        helper.setText(R.id.introduction, item.getName());
        helper.setText(R.id.coach_name, item.getCoachName());
        TextView free = helper.getConvertView().findViewById(R.id.free);
        LinearLayout coach_layout = helper.getConvertView().findViewById(R.id.coach_layout);
        TextView price = helper.getConvertView().findViewById(R.id.price);
        TextView vipPirce = helper.getConvertView().findViewById(R.id.vipPirce);

        // Both free and coach_layout are set in each branch so a recycled row never keeps the
        // other state: price 0 shows only free, and price 30 shows only the price block.
        if (item.getPrice() == 0) {
            free.setVisibility(View.VISIBLE);
            coach_layout.setVisibility(View.GONE);
        } else {
            free.setVisibility(View.GONE);
            coach_layout.setVisibility(View.VISIBLE);

            price.setText("" + Utils.dou_format(item.getPrice()));
            vipPirce.setText("" + Utils.dou_format(item.getVipPrice()));


            // Equal prices hide the VIP price and its icon; differing prices show them.
            if (item.getPrice() == item.getVipPrice()) {
                helper.getView(R.id.vipPirce).setVisibility(View.GONE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.VISIBLE);
            }

            // This runs after the equality check, so a nonzero price with a VIP price of 0, e.g.
            // 30 and 0, shows the fixed text instead of the formatted 0.
            if (item.getVipPrice() == 0) {
                helper.setText(R.id.vipPirce, "免费");
            }

        }

        // The lambda captures the item from this bind, so the reported id matches what the row
        // shows now.
        img.setOnClickListener(v -> {
            onclick_listener.onclick_listener(item.getId());
        });

    }


    public interface onclick_listener {
        void onclick_listener(String courseId);
    }
}
