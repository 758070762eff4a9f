/*
 * Binds each ranked user item to a row showing the user's name, a text built by DateManager.getAcc
 * from the whole item, and the avatar that Glide loads from the user's image URL.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.rxjava.response.SquareRankMasterResponse;

import java.util.List;

public class GroundTalentAdapter extends BaseQuickAdapter<SquareRankMasterResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;

    public GroundTalentAdapter(List<SquareRankMasterResponse.DataBean.ItemsBean> data, Context context) {
        super(R.layout.recyclerview_item_ground_talent, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareRankMasterResponse.DataBean.ItemsBean item) {
        // The tap on R.id.parent is registered as a child click, so the host's item child click
        // listener handles it instead of this adapter.
        helper.setText(R.id.name, item.getUser().getName()).addOnClickListener(R.id.parent);
        TextView acc_tv = helper.getView(R.id.acc_tv);
        acc_tv.setText(DateManager.getInstance().getAcc(item));
        Glide.with(context).load(item.getUser().getImageUrl()).into((ImageView) helper.getView(R.id.head_img));
    }
}
