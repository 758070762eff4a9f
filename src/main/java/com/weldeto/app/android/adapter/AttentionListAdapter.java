/*
 * Lists users with name, date and avatar, plus one of four follow buttons chosen from the item's
 * follow and fan flags. A click on any of the buttons reports the row position through get_price.
 * A click on the row reports the user id through get_item_click. The owner decides what each
 * action does.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<GetUserAttentionResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    int count = 0 ;

    Boolean isMine = true ;

    public interface get_price {
        void get_price(int position);

        void get_item_click(String id);
    }

    /**
     * This callback is invoked for every button and row click. It must be non-null, because the
     * lambdas call it directly.
     */
    public get_price get_price;

    public AttentionListAdapter(List<GetUserAttentionResponse.DataBean.ItemsBean> data, Context context, get_price get_price) {
        super(R.layout.recyclerview_item_attention, data);
        this.context = context;
        this.get_price = get_price;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserAttentionResponse.DataBean.ItemsBean item) {
        // Concatenating with an empty string turns a null name or date into the text "null"
        // instead of passing null to setText.
        helper.setText(R.id.name, "" + item.getUserName());
        helper.setText(R.id.time, "" + item.getDate());

        CircleImageView circleImageViewhead_ = helper.getConvertView().findViewById(R.id.head_img);

        // If the avatar fails to load, the default drawable is shown.
        Glide.with(context).load(item.getUserImageUrl()).error(R.drawable.item_sharon_default).into(circleImageViewhead_);

        TextView fan_btn = helper.getConvertView().findViewById(R.id.fan_btn);
        TextView fan_btn_pre = helper.getConvertView().findViewById(R.id.fan_btn_pre);
        TextView fan_btn_pre1 = helper.getConvertView().findViewById(R.id.fan_btn_pre1);
        TextView fan_btn_pre2 = helper.getConvertView().findViewById(R.id.fan_btn_pre2);


        // All four buttons report the same row position, so the owner tells the cases apart from
        // the item's flags rather than from the button that was clicked.
        fan_btn.setOnClickListener(v -> get_price.get_price(helper.getPosition()));

        fan_btn_pre.setOnClickListener(v -> get_price.get_price(helper.getPosition()));

        fan_btn_pre1.setOnClickListener(v -> get_price.get_price(helper.getPosition()));

        fan_btn_pre2.setOnClickListener(v -> get_price.get_price(helper.getPosition()));

        // Exactly one button stays visible. Followed and fan gives fan_btn_pre, followed only
        // gives fan_btn, fan only gives fan_btn_pre2, and neither gives fan_btn_pre1.
        if(item.isIsFollow()){
            if(item.isIsFan()){
                fan_btn_pre.setVisibility(View.VISIBLE);
                fan_btn.setVisibility(View.GONE);
                fan_btn_pre1.setVisibility(View.GONE);
                fan_btn_pre2.setVisibility(View.GONE);
            }else {
                fan_btn_pre.setVisibility(View.GONE);
                fan_btn.setVisibility(View.VISIBLE);
                fan_btn_pre1.setVisibility(View.GONE);
                fan_btn_pre2.setVisibility(View.GONE);
            }
        }else {
            if(item.isIsFan()){
                fan_btn_pre.setVisibility(View.GONE);
                fan_btn.setVisibility(View.GONE);
                fan_btn_pre1.setVisibility(View.GONE);
                fan_btn_pre2.setVisibility(View.VISIBLE);
            }else {
                fan_btn_pre.setVisibility(View.GONE);
                fan_btn.setVisibility(View.GONE);
                fan_btn_pre1.setVisibility(View.VISIBLE);
                fan_btn_pre2.setVisibility(View.GONE);
            }
        }

        // For the row whose user id equals the id stored in SpManager's user info details,
        // fan_btn_pre1 is hidden. In the neither case this leaves no button. getUserId() must be
        // non-null, since equals is called on it.
        if(item.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            fan_btn_pre1.setVisibility(View.GONE);
            fan_btn_pre1.setVisibility(View.GONE);
        }

        // The row click passes the user id, not the position, so the owner does not have to look
        // the item up.
        helper.getView(R.id.parent).setOnClickListener(v -> get_price.get_item_click(item.getUserId()));

    }

    public void setisMine(Boolean mine){
        isMine = mine ;
    }

}
