/*
 * Loads each image URL into a ground_image_view cell with Glide, and opens PhotoViewAppActivity
 * for that single URL on tap. It is used where a post has exactly one image.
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

public class GroundImageViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    /**
     * The context must outlive the bound rows, since both the Glide load and the click handler use
     * it.
     */
    public GroundImageViewAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.ground_image_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);

        Glide.with(context).load(item).into(img);
        img.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhotoViewAppActivity.class);
            // NEW_TASK lets the start succeed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", item);
            // Only the tapped URL and a fixed "1" as image_type are passed, so the viewer cannot
            // page to other images.
            intent.putExtra("image_type", "1");
            context.startActivity(intent);
        });
    }

}
