/*
 * Shows one day's live sessions in the square view. Each row shows the start time, the title, the
 * creator's name and avatar, and a status badge. The badge text, background, colour and animated
 * indicator all follow the status value. Taps on the parent view reach the host as item-child
 * clicks.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SquareDailyAdapter extends BaseQuickAdapter<GetDailyListResponse.DataBean, BaseViewHolder> {
    Context context;

    public SquareDailyAdapter(List<GetDailyListResponse.DataBean> data, Context context) {
        super(R.layout.recyclerview_item_square_daily, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDailyListResponse.DataBean item) {


        TextView time = (TextView) helper.getView(R.id.time);
        // Keeps everything from character index 11 on. For a value laid out as yyyy-MM-dd HH:mm,
        // the first eleven characters are the date and the space, leaving HH:mm. A value shorter
        // than 11 characters throws StringIndexOutOfBoundsException.
        String time_str = item.getLiveTime().substring(11);

        time.setText(time_str);
        // The parent id is registered as a child click, so a row tap reaches the host's
        // OnItemChildClickListener rather than an item click listener.
        helper.setText(R.id.title, item.getInfo().getName()).setText(R.id.coach_name, item.getCreator().getInfo().getName()).addOnClickListener(R.id.parent);
        GifImageView gif = (GifImageView) helper.getView(R.id.gif);
        CircleImageView head_img = (CircleImageView) helper.getView(R.id.head_img);
        TextView status_tv = (TextView) helper.getView(R.id.status_tv);
        LinearLayout layout_status = (LinearLayout) helper.getView(R.id.layout_status);
        Glide.with(context).load(item.getCreator().getInfo().getImageUrl()).into(head_img);
        // Value 1 shows the not-started badge and value 2 the live badge. Any other value shows
        // the ended badge.
        switch (item.getStatus().getValue()) {
            case 1:
                status_tv.setText("未开始");
                layout_status.setBackground(context.getResources().getDrawable(R.drawable.gray_strok_3radius));
                status_tv.setTextColor(Color.parseColor("#19181D"));
                gif.setVisibility(View.GONE);
                break;
            case 2:
                status_tv.setText("直播中");
                layout_status.setBackground(context.getResources().getDrawable(R.drawable.orange_3radius));
                status_tv.setTextColor(Color.parseColor("#FF6622"));
                // Only live rows show the animated indicator; every branch sets its visibility, so
                // recycled rows do not keep it.
                gif.setVisibility(View.VISIBLE);
                break;
            default:
                status_tv.setText("已结束");
                layout_status.setBackground(context.getResources().getDrawable(R.drawable.gray_3radius));
                status_tv.setTextColor(Color.parseColor("#989898"));
                gif.setVisibility(View.GONE);
                break;

        }

    }
}
