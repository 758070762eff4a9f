/*
 * Binds coach search results into cards. Each card shows avatar, name, signature, price and VIP
 * price, service count, a public-benefit tag, a horizontal label list and a chat icon. Tapping the
 * chat icon opens the chat screen with a one-to-one conversation and a prefilled greeting. Tapping
 * the card opens the coach detail screen for the item's id. Most optional parts get their
 * visibility set in both branches on each bind, so recycled cards do not keep them from the
 * previous coach.
 */
package com.weldeto.app.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoreCoachHotListAdapter extends BaseQuickAdapter<CoachForkeywordResponse.DataBean.CoachBean.ItemsBean, BaseViewHolder> {

    /**
     * Used for image loading, for the nested label list and for starting both activities.
     */
    Context context;

    public MoreCoachHotListAdapter(@Nullable List<CoachForkeywordResponse.DataBean.CoachBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_coach_hot_list, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CoachForkeywordResponse.DataBean.CoachBean.ItemsBean item) {
        // These views are looked up from the row's root view; they are reused below for the
        // avatar, tag visibility and the chat listener.
        CircleImageView head_pic = helper.getConvertView().findViewById(R.id.head_pic);
        ImageView chat_icon = helper.getConvertView().findViewById(R.id.chat_icon);
        TextView benefit_tag = helper.getConvertView().findViewById(R.id.benefit_tag);
        // A failed load shows the default drawable in the avatar.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.item_sharon_default).into(head_pic);
        helper.setText(R.id.name, item.getName());

//        简介展示
        String content = item.getSignature();
        // Only the exact empty string hides the signature; a null signature takes the visible
        // branch.
        TextView content1 = helper.getConvertView().findViewById(R.id.content);
        if (!"".equals(content)) {
            helper.setText(R.id.content, content);
            content1.setVisibility(View.VISIBLE);
        } else {
            content1.setVisibility(View.GONE);
        }

        // Hidden only when prices match; the check below shows it again when they differ.
        if (item.getPrice() == item.getVipPrice()){
            helper.getView(R.id.vipPirce).setVisibility(View.GONE);
        }

        // The tag is set both ways so a recycled card does not keep a previous coach's tag.
        if (item.isIsPublicBenefit()){
            benefit_tag.setVisibility(View.VISIBLE);
        }else {
            benefit_tag.setVisibility(View.GONE);
        }

        // Both prices pass through the same formatter and sizing helper before display. The
        // service count becomes text by concatenation with an empty string.
        helper.setText(R.id.vipPirce, Utils.changTVsize(Utils.dou_format(item.getVipPrice())));
        helper.setText(R.id.salonNum, item.getSalonNum() + "");
        helper.setText(R.id.money, Utils.changTVsize(Utils.dou_format(item.getPrice())));

        // Repeats the earlier check and also hides the VIP icon; differing prices show both.
        if (item.getPrice() == item.getVipPrice()){
            helper.getView(R.id.vipPirce).setVisibility(View.GONE);
            helper.getView(R.id.vipPirce_icon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
            helper.getView(R.id.vipPirce_icon).setVisibility(View.VISIBLE);
        }

        // Status 0 shows the offline chat icon and status 1 the online one, and both attach the
        // same chat launcher. Any other status leaves the icon image and click listener as the
        // recycled view last had them.
        switch (item.getOnlineStatus()) {
            case 0:
                chat_icon.setImageResource(R.mipmap.look_coach_chat_offline_icon);
                chat_icon.setOnClickListener(v -> {
                    // The chat screen gets a one-to-one conversation keyed by the coach's user id
                    // and named after the coach. It also gets a prefilled greeting that starts
                    // with the coach's name.
                    Intent intent = new Intent(context, ChatContentActivity.class);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);//单聊
                    chatInfo.setId(item.getUserId());
                    chatInfo.setChatName(item.getName());
                    intent.putExtra("kit_userInfo", chatInfo);
                    intent.putExtra("msg", item.getName() + "教练，您好，我想预约商业教练！");
                    context.startActivity(intent);
                });
                break;
            case 1:
                chat_icon.setImageResource(R.mipmap.look_coach_chat_icon);
                chat_icon.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ChatContentActivity.class);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);//单聊
                    chatInfo.setId(item.getUserId());
                    chatInfo.setChatName(item.getName());
                    intent.putExtra("kit_userInfo", chatInfo);
                    intent.putExtra("msg", item.getName() + "教练，您好，我想预约商业教练！");
                    context.startActivity(intent);
                });
                break;
            default:
                break;
        }
        // A zero in either price marks the coach as free. For example, price 50 with VIP price 0
        // hides the gold price block and shows the free label.
        if (item.getVipPrice() == 0 || item.getPrice() == 0) {
            helper.getView(R.id.coach_gold_layout).setVisibility(View.GONE);
            helper.getView(R.id.free_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.coach_gold_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.free_tv).setVisibility(View.GONE);
        }
        //判断自己
        if (SpManager.getInstence().getUserInfo().getUserId().equals(item.getUserId())){
            // Hides chat on the user's own coach card so they cannot message themselves; other
            // coaches' cards show it. getUserInfo() and its user id must be non-null.
            chat_icon.setVisibility(View.GONE);
        } else chat_icon.setVisibility(View.VISIBLE);
        // Each bind sets a fresh horizontal layout manager and a new label adapter for this
        // coach's labels.
        RecyclerView labels = helper.getConvertView().findViewById(R.id.labels);
        labels.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        labels.setAdapter(new CoachHotListLabelsAdapter(item.getLabels(), context));
        ConstraintLayout parent = helper.getConvertView().findViewById(R.id.parent);
        // The card opens the detail screen with the item's id, not the user id used for chat.
        parent.setOnClickListener(v -> {
            Intent intent = new Intent(context, CoachDetailsActivity.class);
            intent.putExtra("id", item.getId());
            context.startActivity(intent);
        });
    }
}
