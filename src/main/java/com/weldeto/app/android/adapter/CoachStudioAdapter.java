/*
 * Binds one row per session item. It loads the cover image, shows name and audience count, and
 * switches groups of views on and off by report status, live status, access level and price. Taps
 * on the row's action buttons are registered as child-click ids, so they reach whatever
 * OnItemChildClickListener the host sets on this adapter. A tap on the whole row goes to
 * onclick_listener with the item id as text. Each switch writes only the views for the values it
 * knows, so a recycled row keeps its previous state for any other value.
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
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.utils.Utils;

import java.util.List;

public class CoachStudioAdapter extends BaseQuickAdapter<GetSharonCoachResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;
    onclick_listener onclick_listener;

    public CoachStudioAdapter(List<GetSharonCoachResponse.DataBean.ItemsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_coach_studio, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharonCoachResponse.DataBean.ItemsBean item) {
        ImageView img = helper.getConvertView().findViewById(R.id.img);
        ImageView status_icon = helper.getConvertView().findViewById(R.id.status_icon);
        LinearLayout parent=helper.getConvertView().findViewById(R.id.parents);
        // If the image fails to load, Glide shows the default session drawable instead.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.item_sharon_default).into(img);

        TextView view = ((TextView) helper.getConvertView().findViewById(R.id.introduction));
        TextView price_tv = ((TextView) helper.getConvertView().findViewById(R.id.price_tv));
        TextView online_count = ((TextView) helper.getConvertView().findViewById(R.id.online_count));
        // Appending "" turns the number into text. Passing an int to TextView.setText would look
        // it up as a string resource id.
        online_count.setText(item.getAudienceNum()+"");
        helper.setText(R.id.introduction, item.getName());
        // Each id registered here reports taps, together with the row position, to the adapter's
        // item-child click listener rather than to a listener in this class.
        helper.addOnClickListener(R.id.edit_btn);
        helper.addOnClickListener(R.id.delete_btn);
        helper.addOnClickListener(R.id.notice_view_btn);
        helper.addOnClickListener(R.id.report_view_btn);
        helper.addOnClickListener(R.id.word_btn);
        helper.addOnClickListener(R.id.mp3_btn);

        helper.addOnClickListener(R.id.generate_report);

        LinearLayout live_layout = helper.getConvertView().findViewById(R.id.live_layout);
        LinearLayout timer_layout = helper.getConvertView().findViewById(R.id.timer_layout);
        LinearLayout price_layout = helper.getConvertView().findViewById(R.id.price_layout);
        LinearLayout layout = helper.getConvertView().findViewById(R.id.generate_report);
        TextView price_free = helper.getConvertView().findViewById(R.id.price_free);
        TextView view1 = helper.getConvertView().findViewById(R.id.time_type);
        // Report status 0 hides the divider and all three report views. Status 1 shows the divider
        // and have_no_report, 2 shows have_report, and 10 shows generate_report. Any other value
        // leaves these views as the last binding set them.
        switch (item.getReportStatus()) {
            case 0:
                helper.getView(R.id.line).setVisibility(View.GONE);
                helper.getView(R.id.have_no_report).setVisibility(View.GONE);
                helper.getView(R.id.have_report).setVisibility(View.GONE);
                helper.getView(R.id.generate_report).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.getView(R.id.have_no_report).setVisibility(View.VISIBLE);
                helper.getView(R.id.have_report).setVisibility(View.GONE);
                helper.getView(R.id.generate_report).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.getView(R.id.have_no_report).setVisibility(View.GONE);
                helper.getView(R.id.have_report).setVisibility(View.VISIBLE);
                helper.getView(R.id.generate_report).setVisibility(View.GONE);
                break;
            case 10:
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.getView(R.id.have_no_report).setVisibility(View.GONE);
                helper.getView(R.id.have_report).setVisibility(View.GONE);
                helper.getView(R.id.generate_report).setVisibility(View.VISIBLE);
                break;
        }


        // Statuses 1, 3 and 4 show the timer layout, with liveTime and a prefix that differs per
        // status. Status 2 shows the live layout instead.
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
            case 3:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.time, item.getLiveTime());
                helper.setText(R.id.time_type, "已结束: ");
                break;
            case 4:
                //关闭
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.time, item.getLiveTime());
                helper.setText(R.id.time_type, "已关闭: ");
                break;
        }


        // Access values 1 to 3 each pick a tag icon. Any other value leaves the recycled icon
        // unchanged.
        switch (item.getAccess()) {
            case 1:
                status_icon.setImageResource(R.mipmap.form_open_tag);
                break;
            case 2:
                status_icon.setImageResource(R.mipmap.form_half_open_tag);
                break;
            case 3:
                status_icon.setImageResource(R.mipmap.form_secret_tag);
                break;
        }

        if (item.getPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);
        } else {
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            helper.setText(R.id.price, "" + Utils.dou_format(item.getPrice()));
            helper.setText(R.id.vipPirce, "" + Utils.dou_format(item.getVipPrice()));
            if (item.getPrice() == item.getVipPrice()) {
                helper.getView(R.id.vipPirce).setVisibility(View.GONE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
                helper.getView(R.id.vipPirce_icon).setVisibility(View.VISIBLE);
            }
            if (item.getVipPrice() == 0) {
                helper.setText(R.id.vipPirce, "免费");
            }
        }
        // coinType 1 selects one currency name, and any other value selects the other.
        price_tv.setText(item.getCoinType() == 1 ? "教练币" : "云豆");


        // Only the item id reaches this callback, converted to text.
        parent.setOnClickListener(v -> {
            onclick_listener.onclick_listener(item.getId()+"");
        });
    }

    public interface onclick_listener {
        //功能点击接口
        void onclick_listener(String id);

    }
}
