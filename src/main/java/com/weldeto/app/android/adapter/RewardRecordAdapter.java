/*
 * Binds the same reward record items as the review variant into the
 * recyclerview_item_reward_record layout, showing the name, the money as plain text and a
 * Glide-loaded avatar. The parent view is registered for child clicks, so row taps are left to the
 * host.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;

import java.util.List;

public class RewardRecordAdapter extends BaseQuickAdapter<RewardRecordResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public RewardRecordAdapter(List<RewardRecordResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_reward_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardRecordResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.incomeTotal, "" + item.getMoney())
                .addOnClickListener(R.id.parent);

        // Loads into head_img with the constructor context; no placeholder or error image is set.
        Glide.with(context).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.head_img));

    }
}
