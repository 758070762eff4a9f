/*
 * Binds reward rows with a name, an income amount prefixed by a plus sign, and an avatar loaded
 * through Glide.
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

public class MyRewardAdapter extends BaseQuickAdapter<MyRewardListResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public MyRewardAdapter(List<MyRewardListResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_my_reward, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRewardListResponse.DataBean.ItemsBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.incomeTotal, "+" + item.getMoney())
                .addOnClickListener(R.id.parent);
        Glide.with(context).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.head_img));
    }
}
