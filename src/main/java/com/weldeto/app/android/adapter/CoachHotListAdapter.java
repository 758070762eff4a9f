/*
 * Binds one hot-list coach item per row, filling the avatar (loaded with Glide), name, signature,
 * prices, salon count, public-benefit tag and a wrapped row of label chips from a nested adapter.
 * Row clicks open the coach details screen, and chat-icon clicks open a one-to-one chat. The
 * context passed to the constructor is used for image loading, for starting activities and for the
 * nested label adapter. The chat icon is hidden on the row whose user id matches the stored user's
 * own id.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CoachHotListAdapter extends BaseQuickAdapter<GetCoachHotListResponse.DataBean.ItemsBean,BaseViewHolder> {
    Context context;
    public CoachHotListAdapter(List<GetCoachHotListResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_coach_hot_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoachHotListResponse.DataBean.ItemsBean item) {
        CircleImageView head_pic = helper.getConvertView().findViewById(R.id.head_pic);
        ImageView chat_icon = helper.getConvertView().findViewById(R.id.chat_icon);
        TextView benefit_tag = helper.getConvertView().findViewById(R.id.benefit_tag);
        //是否是公益
        if (item.isIsPublicBenefit()) {
            benefit_tag.setVisibility(View.VISIBLE);
        } else {
            benefit_tag.setVisibility(View.GONE);
        }

        View line = helper.getConvertView().findViewById(R.id.line);
        // The divider is hidden only on the last row. With 5 items, position 4 equals 5 - 1, so
        // its line is GONE while positions 0 to 3 show it.
        if (helper.getPosition() == getData().size() -1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(item.getImageUrl())
                .error(R.drawable.item_sharon_default)
                .into(head_pic);

        TextView free_tv = helper.getView(R.id.free_tv);
        LinearLayout coach_gold_layout = helper.getView(R.id.coach_gold_layout);

        helper.setText(R.id.name,item.getName());
        String content = item.getSignature();
        TextView content1 = helper.getConvertView().findViewById(R.id.content);
        // Only an exactly empty signature hides the text. "".equals(null) is false, so a null
        // signature takes the visible branch.
        if(!"".equals(content)){
            helper.setText(R.id.content, content);
            content1.setVisibility(View.VISIBLE);
        }else{
            content1.setVisibility(View.GONE);
        }
        // The VIP price is hidden when it equals the normal price, and shown otherwise.
        if(item.getPrice() ==item.getVipPrice()){
            helper.getView(R.id.vipPirce).setVisibility(View.GONE);
        }else helper.getView(R.id.vipPirce).setVisibility(View.VISIBLE);
        // The VIP text is set even when the view was hidden above, so a recycled row never keeps
        // another coach's price.
        helper.setText(R.id.vipPirce, Utils.changTVsize(Utils.dou_format(item.getVipPrice())));//VIP价格
        helper.setText(R.id.salonNum, ""+item.getSalonNum());//沙龙总x场
        helper.setText(R.id.money, Utils.changTVsize(Utils.dou_format(item.getPrice())));//普通价格
        // A price of 0 swaps the price layout for the free label. Both branches set both views
        // because rows are recycled.
        if(item.getPrice() == 0){
            free_tv.setVisibility(View.VISIBLE);
            coach_gold_layout.setVisibility(View.GONE);
        }else{
            free_tv.setVisibility(View.GONE);
            coach_gold_layout.setVisibility(View.VISIBLE);
        }

        // Status 0 and 1 differ only in the icon image and get the same click behaviour. Any other
        // value sets neither the image nor a listener here.
        switch (item.getOnlineStatus()) {
            case 0://离线
                chat_icon.setImageResource(R.mipmap.look_coach_chat_offline_icon);
                // Builds a one-to-one ChatInfo keyed by the coach's user id and name, passed as
                // "kit_userInfo". "msg" carries a prefilled greeting that begins with the coach's
                // name.
                chat_icon.setOnClickListener(v->{
                    Intent intent = new Intent(context, ChatContentActivity.class);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(item.getUserId());
                    chatInfo.setChatName(item.getName());
                    intent.putExtra("kit_userInfo", chatInfo);
                    intent.putExtra("msg",item.getName()+"教练，您好，我想预约商业教练！");
                    context.startActivity(intent);
                });
                break;
            case 1://在线
                chat_icon.setImageResource(R.mipmap.look_coach_chat_icon);
                chat_icon.setOnClickListener(v->{
                    Intent intent = new Intent(context, ChatContentActivity.class);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(item.getUserId());
                    chatInfo.setChatName(item.getName());
                    intent.putExtra("kit_userInfo", chatInfo);
                    intent.putExtra("msg",item.getName()+"教练，您好，我想预约商业教练！");
                    context.startActivity(intent);
                });
                break;
        }

        // Compares the stored logged-in user's id with this coach's user id. A coach never sees a
        // chat button on their own entry.
        if (SpManager.getInstence().getUserInfo().getUserId().equals(item.getUserId())) {
            chat_icon.setVisibility(View.GONE);
        } else {
            chat_icon.setVisibility(View.VISIBLE);
        }

        //标签
        RecyclerView labels = helper.getConvertView().findViewById(R.id.labels);
        // A new layout manager and label adapter are created on every bind. The flexbox manager
        // lays chips left to right, wraps them into new lines and centers them vertically.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(context, FlexDirection.ROW);
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        manager1.setAlignItems(AlignItems.CENTER);
        labels.setLayoutManager(manager1);
        labels.setAdapter(new CoachHotListLabelsAdapter(item.getLabels(), context));

        ConstraintLayout parent = helper.getConvertView().findViewById(R.id.parent);
        // A tap anywhere on the row opens the details screen, passing the item id under "id".
        parent.setOnClickListener(v->{
            Intent intent = new Intent(context, CoachDetailsActivity.class);
            intent.putExtra("id", item.getId());
            context.startActivity(intent);
        });
    }
}
