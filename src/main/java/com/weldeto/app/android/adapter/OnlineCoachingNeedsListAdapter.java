/*
 * Renders coaching-demand posts, each with the poster's avatar and name, an optional benefit tag,
 * the content, a horizontal row of labels, the date, the reply count and the like state. Taps are
 * split three ways. A like tap goes to the callback with the post id and position. A tap on the
 * row opens the demand details screen. A tap on the header opens the poster's profile screen. The
 * adapter only displays isLike and the counts; it never changes them itself.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OnlineCoachingNeedsListAdapter extends BaseQuickAdapter<GetCoachTabelsHotListResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;
    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;

    public OnlineCoachingNeedsListAdapter(List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> data, Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_online_coaching_needs, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoachTabelsHotListResponse.DataBean.ItemsBean item) {
        CircleImageView head_img = helper.getConvertView().findViewById(R.id.head_pic);
        TextView benefit_tag = helper.getView(R.id.benefit_tag);
        // If the avatar fails to load, the default head picture is shown instead.
        Glide.with(context).load(item.getImageUrl()).error(R.mipmap.default_headpic).into(head_img);
        String name = item.getUserName();
        // Names longer than 9 characters are cut. A 12-character name becomes its first 9
        // characters plus "...", while a name of exactly 9 stays whole.
        if (item.getUserName().length() > 9)
            name = item.getUserName().substring(0, 9) + "...";
        // The benefit tag follows isIsPublicBenefit and is set both ways, so recycled rows reset
        // correctly.
        if (item.isIsPublicBenefit()) {
            benefit_tag.setVisibility(View.VISIBLE);
        } else {
            benefit_tag.setVisibility(View.GONE);
        }

        helper.setText(R.id.name, name);
        helper.setText(R.id.content, item.getContent());
        // Each bind gives the nested list a new horizontal LinearLayoutManager and a new
        // CoachHotListLabelsAdapter over this post's labels.
        RecyclerView tabs = helper.getConvertView().findViewById(R.id.tabs);
        tabs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(new CoachHotListLabelsAdapter(item.getLabels(), context));
        helper.setText(R.id.time, item.getDate());
        // A reply count of 0 shows a fixed label; any other count is shown as a number.
        helper.setText(R.id.leave_message, (item.getReplyNum() == 0 ? "留言" : "" + item.getReplyNum()));
        TextView like_count = helper.getConvertView().findViewById(R.id.like_count);
        LinearLayout head_layout = helper.getConvertView().findViewById(R.id.head_layout);

        // Likes follow the same rule: 0 shows a fixed label, otherwise the count.
        like_count.setText((item.getLikeNum() == 0 ? "赞" : "" + item.getLikeNum()));

        Log.e("test", "convert: " + (item.getLikeNum() != 0 ? "" + item.getLikeNum() : "赞"));


        ImageView like_icon = helper.getConvertView().findViewById(R.id.like_icon);
        // A liked post gets the highlighted icon and the #FF6622 count colour. Otherwise it gets
        // the plain icon and #828282.
        if (item.isIsLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));
        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }
        LinearLayout like_layout = helper.getConvertView().findViewById(R.id.like_layout);
        // The position is read when the tap happens, not when the row is bound, so the callback
        // gets the row's current adapter position.
        like_layout.setOnClickListener(view -> onlineCoachingNeedsCallback.chat_layout_listener(item.getId(), helper.getAdapterPosition()));


        LinearLayout chat_layout = helper.getConvertView().findViewById(R.id.parent);
        // The reply count is passed as a String extra named "count", next to the post id.
        chat_layout.setOnClickListener(view -> {
            Intent intent = new Intent(context, DemandDetailsActivity.class);
            intent.putExtra("id", item.getId());

            intent.putExtra("count",""+item.getReplyNum());
            context.startActivity(intent);

        });

        // The header opens MineCenterActivtity with the poster's user id, not the post id.
        head_layout.setOnClickListener(view -> {
            Intent intent = new Intent(context, MineCenterActivtity.class);
            intent.putExtra("id",item.getUserId());
            context.startActivity(intent);
        });

    }

    /**
     * Receives the post id and adapter position of a like tap.
     */
    public interface OnlineCoachingNeedsCallback {
        void chat_layout_listener(String id, int position);
    }
}
