/*
 * Binds one row per user in a fans list, showing a shortened name, a date, an avatar and one of
 * four follow-state buttons. Every button tap is passed to the get_price callback given to the
 * constructor, together with the user id and the row position. Tapping anywhere else on the row
 * opens MineCenterActivtity for that user. BaseQuickAdapter calls convert for each visible row.
 * The signed-in user's id is read from SpManager during binding.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<GetUserFansListResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;
    public get_price get_price;
    Boolean isMine = true;
    int count = 0;

    /**
     * The context is used both for Glide loads and to start activities. It therefore needs to be
     * one that can start an activity.
     */
    public FansListAdapter(List<GetUserFansListResponse.DataBean.ItemsBean> data, final Context context,get_price get_price) {
        super(R.layout.recyclerview_item_fans, data);
        this.context = context;
        this.get_price = get_price;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserFansListResponse.DataBean.ItemsBean item) {


        // Prefixing with "" turns a null name into the text "null" instead of failing. Names
        // longer than nine characters are cut: a ten-character "abcdefghij" becomes
        // "abcdefghi...".
        String name = "" + item.getUserName();
        if (name.length() > 9) {
            helper.setText(R.id.name, name.substring(0, 9) + "...");
        } else {
            helper.setText(R.id.name, name);
        }
        helper.setText(R.id.time, "" + item.getDate());

        CircleImageView circleImageViewhead_ = helper.convertView.findViewById(R.id.head_img);
        // If the avatar cannot be loaded, Glide shows item_sharon_default instead.
        Glide.with(context)
                .load(item.getUserImageUrl())
                .error(R.drawable.item_sharon_default)
                .into(circleImageViewhead_);
        TextView fan_btn = helper.convertView.findViewById(R.id.fan_btn);
        TextView fan_btn_pre = helper.convertView.findViewById(R.id.fan_btn_pre);
        TextView fan_btn_pre1 = helper.convertView.findViewById(R.id.fan_btn_pre1);
        TextView fan_btn_pre2 = helper.convertView.findViewById(R.id.fan_btn_pre2);
        RelativeLayout parent = helper.convertView.findViewById(R.id.parent);

        // All four buttons report the same thing. The lambda reads helper.getPosition() when the
        // tap happens, so it reports the row's position at click time rather than at bind time.
        fan_btn.setOnClickListener(v->get_price.get_price(item.getUserId(),helper.getPosition()));
        fan_btn_pre.setOnClickListener(v->get_price.get_price(item.getUserId(),helper.getPosition()));
        fan_btn_pre1.setOnClickListener(v->get_price.get_price(item.getUserId(),helper.getPosition()));
        fan_btn_pre2.setOnClickListener(v->get_price.get_price(item.getUserId(),helper.getPosition()));


        // These branches make exactly one button visible: followed and fan shows fan_btn_pre,
        // followed only shows fan_btn, fan only shows fan_btn_pre2, and neither shows
        // fan_btn_pre1.
        if (item.isIsFollow()) {
            if (item.isIsFan()) {
                fan_btn_pre.setVisibility(View.VISIBLE);
                fan_btn.setVisibility(View.GONE);

                fan_btn_pre1.setVisibility(View.GONE);
                fan_btn_pre2.setVisibility(View.GONE);
            } else {
                fan_btn_pre.setVisibility(View.GONE);
                fan_btn.setVisibility(View.VISIBLE);


                fan_btn_pre1.setVisibility(View.GONE);
                fan_btn_pre2.setVisibility(View.GONE);
            }


        } else {

            if (item.isIsFan()) {
                fan_btn_pre.setVisibility(View.GONE);
                fan_btn.setVisibility(View.GONE);

                fan_btn_pre1.setVisibility(View.GONE);
                fan_btn_pre2.setVisibility(View.VISIBLE);
            } else {
                fan_btn_pre.setVisibility(View.GONE);
                fan_btn.setVisibility(View.GONE);

                fan_btn_pre1.setVisibility(View.VISIBLE);
                fan_btn_pre2.setVisibility(View.GONE);
            }
        }

        // This runs after the state table above. On the signed-in user's own row it hides
        // fan_btn_pre1 and fan_btn_pre2, while fan_btn or fan_btn_pre stay as chosen above.
        if (item.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            fan_btn_pre1.setVisibility(View.GONE);
            fan_btn_pre2.setVisibility(View.GONE);
        }

        // The user id is passed under the extra key "id".
        parent.setOnClickListener(v -> {
            Intent intent = new Intent(context, MineCenterActivtity.class);
            intent.putExtra("id", item.getUserId());
            context.startActivity(intent);
        });
    }


    /**
     * Implemented by the screen that owns the list. It receives the tapped user's id and the row
     * position.
     */
    public interface get_price {
        void get_price(String userId,int position);
    }


    public void setIsMine(Boolean isMine) {

        this.isMine = isMine;
    }
}
