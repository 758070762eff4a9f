/*
 * Shows each label as a name plus an icon that Glide loads from the label's icon URL.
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

public class AreaClassifyAdapter extends BaseQuickAdapter<MainClassifyResponse.DataBean.LabelsBean,BaseViewHolder> {

    Context context ;

    public AreaClassifyAdapter(List<MainClassifyResponse.DataBean.LabelsBean> data, Context context){
        super(R.layout.recyclerview_item_area_classify,data);

        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainClassifyResponse.DataBean.LabelsBean item) {
        // A click on the parent view goes to the base adapter's child-click listener, which the
        // owner has to set for the click to do anything.
        helper.setText(R.id.name,item.getName()).addOnClickListener(R.id.parent);
        Glide.with(context).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.icon));
    }
}
