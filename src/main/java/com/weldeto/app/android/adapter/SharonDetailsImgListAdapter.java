/*
 * Shows each image URL of a session's detail page in one row, loading it with Glide.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;

import java.util.List;

public class SharonDetailsImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    Context context;

    public SharonDetailsImgListAdapter(List<String> data, Context context) {
        super(R.layout.recyclerview_item_sharon_details_img, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img = helper.getConvertView().findViewById(R.id.img);

        LinearLayout parent = helper.getConvertView().findViewById(R.id.parent);
        // Glide binds the request to the ImageView, so a recycled row replaces the earlier item's
        // image.
        Glide.with(context).load(item).into(img);


    }

}
