/*
 * Binds reward items to rows with a name, a money amount prefixed with a plus sign, and an avatar.
 * The parent view is registered for child clicks, so the host screen handles row taps through the
 * adapter's listener.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;

import java.util.List;

public class ReviewMyRewardAdapter extends BaseQuickAdapter<MyRewardListResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public ReviewMyRewardAdapter(List<MyRewardListResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_review_my_reward, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRewardListResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.incomeTotal, "+" + item.getMoney())
                .addOnClickListener(R.id.parent);

        // Glide loads with the context passed to the constructor rather than the adapter's own
        // mContext, with no placeholder or error image.
        Glide.with(context).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.head_img));

    }
}
