/*
 * Binds origin categories into grid cells, each with a name and an image. Taps on the image go to
 * the base adapter's child-click mechanism instead of a listener of its own.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;

import java.util.List;

public class OriginClassifyAdapter  extends BaseQuickAdapter<MainClassifyResponse.DataBean.OriginsBean, BaseViewHolder> {
    Context context;
    public OriginClassifyAdapter(List<MainClassifyResponse.DataBean.OriginsBean> data, Context context) {
        super(R.layout.recyclerview_item_origin_classify, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainClassifyResponse.DataBean.OriginsBean item) {
        // addOnClickListener registers R.id.img as a child view, so clicks reach whatever
        // item-child-click listener the owner sets on this adapter.
        helper.setText(R.id.name, item.getName())
                .addOnClickListener(R.id.img);
        Glide.with(context).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.img));
    }
}
