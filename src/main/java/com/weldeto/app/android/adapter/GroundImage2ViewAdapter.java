/*
 * Shows each image URL as one cell in a list, loading it with Glide into the ground_image2_view
 * layout. Tapping a cell opens PhotoViewAppActivity for that one URL only.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.PhotoViewAppActivity;

import java.util.List;

public class GroundImage2ViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    /**
     * The context is used to load images and to start the viewer, so it must stay valid while rows
     * are bound.
     */
    public GroundImage2ViewAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.ground_image2_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);

        Glide.with(context).load(item).into(img);
        img.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhotoViewAppActivity.class);
            // NEW_TASK lets startActivity succeed even when the stored context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", item);
            // The viewer gets the tapped URL and a fixed "1" as image_type.
            intent.putExtra("image_type", "1");
            context.startActivity(intent);
        });
    }

}
