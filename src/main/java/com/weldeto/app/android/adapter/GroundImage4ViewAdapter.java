/*
 * Shows image URLs as grid cells with Glide. A tap opens PhotoReviewActivity with the adapter's
 * whole list and the tapped index, so the review screen has every image and not just the one cell.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.utils.PhotoReviewActivity;

import java.util.List;

public class GroundImage4ViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    public GroundImage4ViewAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.ground_image4_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);

        Glide.with(context).load(item).into(img);
        img.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row is bound, so it stays
            // right after items move. It can be -1 (NO_POSITION) if the row was just removed.
            PhotoReviewActivity.launch(context, getData(), helper.getAdapterPosition());
        });
    }

}
