/*
 * Shows a list of image URL strings as thumbnails loaded with Glide. Tapping one opens
 * PhotoReviewActivity with the whole URL list and the tapped position, so the viewer can start at
 * that image.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.utils.PhotoReviewActivity;

import java.util.List;

public class CoachDetailsQualifcationImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Used by Glide to load each image and passed to PhotoReviewActivity.launch as the starting
     * context.
     */
    Context context;

    public CoachDetailsQualifcationImgListAdapter(List<String> data, Context context) {
        super(R.layout.recyclerview_item_coach_details_qualifcation, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // Looks the image view up through the row's root view rather than the holder's view cache;
        // either way it is the R.id.img view of this row.
        ImageView img = helper.getConvertView().findViewById(R.id.img);

        Glide.with(context)
                .load(item)
                .into(img);


        img.setOnClickListener(v -> {

            // The position is read when the image is tapped, so it matches the item's place in
            // getData() at that moment, even if rows moved after binding.
            PhotoReviewActivity.launch(context, getData(), helper.getAdapterPosition());

        });


    }

}
