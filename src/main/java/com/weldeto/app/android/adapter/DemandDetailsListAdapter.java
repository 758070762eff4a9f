/*
 * Binds top-level replies on a demand into rows. Each row shows an avatar, a shortened name,
 * content, time, reply count and like state, and nests a DemandDetailsReplyListAdapter for
 * sub-replies. Chat and like taps reach the host through the library's item-child-click listener.
 * Tapping the header area opens MineCenterActivtity for the author.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DemandDetailsListAdapter extends BaseQuickAdapter<DemandDetailsResponse.DataBean.RepliesBean, BaseViewHolder> {
    Context context;

    public DemandDetailsListAdapter(List<DemandDetailsResponse.DataBean.RepliesBean> data, Context context) {
        super(R.layout.recyclerview_item_demand_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandDetailsResponse.DataBean.RepliesBean item) {
        helper.addOnClickListener(R.id.chat_layout);
        helper.addOnClickListener(R.id.like_layout);

        // Only the row at position 0 shows the all_leave header; every other row hides it so
        // recycled views stay correct.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.all_leave).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.all_leave).setVisibility(View.GONE);
        }

        CircleImageView head_img = helper.getConvertView().findViewById(R.id.head_pic);
        // A failed or empty avatar load falls back to the default head picture.
        Glide.with(context).load(item.getImageUrl()).error(R.mipmap.default_headpic).into(head_img);
        String name = item.getUserName();
        // Names longer than 9 characters are cut to their first 9 followed by "..."; a
        // 12-character name shows 9 characters plus the ellipsis. getUserName must be non-null.
        if (item.getUserName().length() > 9) {
            name = item.getUserName().substring(0, 9) + "...";
        }
        helper.setText(R.id.name, name);
        helper.setText(R.id.content, item.getContent());

        RecyclerView reply_list = helper.getConvertView().findViewById(R.id.reply_list);
        reply_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new nested adapter is built on every bind. getReplies must be non-null because its
        // size is read just below.
        DemandDetailsReplyListAdapter demandDetailsReplyListAdapter = new DemandDetailsReplyListAdapter(item.getReplies(), context);
        reply_list.setAdapter(demandDetailsReplyListAdapter);

        if (item.getReplies().size() == 0) {
            reply_list.setVisibility(View.GONE);
        } else {
            reply_list.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.time, item.getDate());
        // With no replies a fixed text label shows; otherwise the count does, so 4 replies shows
        // "4".
        helper.setText(R.id.leave_message, item.getReplies().size() == 0 ? "留言" : "" + item.getReplies().size());


        TextView like_count = helper.getConvertView().findViewById(R.id.like_count);
        ConstraintLayout head_layout = helper.getConvertView().findViewById(R.id.head_layout);
        like_count.setText(item.getLikeNum() == 0 ? "赞" : item.getLikeNum() + "");
        Log.e("test", "convert: " + (item.getLikeNum() == 0 ? "赞" : item.getLikeNum() + ""));
        ImageView like_icon = helper.getConvertView().findViewById(R.id.like_icon);
        // The liked flag sets both the icon and the count colour on every bind.
        if (item.isIsLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));
        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }

        head_layout.setOnClickListener(v -> {
            Intent intent = new Intent(context, MineCenterActivtity.class);
            intent.putExtra("id", item.getUserId());
            context.startActivity(intent);
        });

    }
}
