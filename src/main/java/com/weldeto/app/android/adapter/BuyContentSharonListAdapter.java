/*
 * Binds list entries into cards with a cover image, a name, a status area and a price area. The
 * item id is passed to a callback as text when the card is tapped.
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
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;

import java.util.List;

public class BuyContentSharonListAdapter extends BaseQuickAdapter<GetSharonListResponse.DataBean.RowsBean, BaseViewHolder> {

    Context context;

    public interface onclick_listener {
        void onclick_listener(String id);
    }

    /**
     * Receives the tapped item's id as a string. It must be non-null, because the click lambda
     * calls it directly.
     */
    BuyContentSharonListAdapter.onclick_listener onclick_listener;

    public BuyContentSharonListAdapter(List<GetSharonListResponse.DataBean.RowsBean> data, Context context, onclick_listener onclick_listener) {
        super(R.layout.recyclerview_item_sharon_list, data);
        this.context = context;
        this.onclick_listener = onclick_listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharonListResponse.DataBean.RowsBean item) {
        ImageView img = helper.getConvertView().findViewById(R.id.img);
        LinearLayout parent = helper.getConvertView().findViewById(R.id.parent);

        // If the cover fails to load, the default drawable is shown.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.item_sharon_default).into(img);

        helper.setText(R.id.introduction, item.getName());

        LinearLayout live_layout = helper.getConvertView().findViewById(R.id.live_layout);

        LinearLayout timer_layout = helper.getConvertView().findViewById(R.id.timer_layout);

        LinearLayout price_layout = helper.getConvertView().findViewById(R.id.price_layout);

        TextView price_free = helper.getConvertView().findViewById(R.id.price_free);

        // Status 1 shows the timer with the live time, and 2 shows the live marker. Status 3,
        // status 4 and any other value hide both.
        switch (item.getStatus()) {
            case 1:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.time, item.getLiveTime());
                break;
            case 2:
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            default:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.GONE);
                break;
        }

        // Only an exact 0.0 counts as free and shows price_free. Any other value shows the price
        // and the VIP price.
        if(item.getPrice()==0.0){
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);
        }else {
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            // Concatenating with an empty string formats the double as text, so 12.0 is shown as
            // "12.0".
            helper.setText(R.id.price,""+item.getPrice());
            helper.setText(R.id.vipPirce,""+item.getVipPrice());
        }
        parent.setOnClickListener(v -> {
            // The id is converted to a string, so id 42 reaches the callback as "42".
            onclick_listener.onclick_listener(""+item.getId());
        });
    }
}
