/*
 * Shows the users who liked a post as round avatars. Tapping an avatar opens MineCenterActivtity
 * for that user's id.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.rxjava.response.GroundListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroundLikeAdapter extends BaseQuickAdapter<GroundListResponse.DataBean.ItemsBean.LikeUsersBean, BaseViewHolder> {

    Context context;

    /**
     * The context starts the profile screen, and no NEW_TASK flag is set, so it needs to be an
     * Activity context.
     */
    public GroundLikeAdapter(@Nullable List<GroundListResponse.DataBean.ItemsBean.LikeUsersBean> data, Context context) {
        super(R.layout.recyclerview_item_ground_like, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundListResponse.DataBean.ItemsBean.LikeUsersBean item) {

        CircleImageView img = helper.getView(R.id.img);

        // The image load is tied to MainApplication.context, the application-wide context, rather
        // than to the adapter's context. Its lifetime therefore follows the app, not the hosting
        // screen.
        Glide.with(MainApplication.context).load(item.getImageUrl()).into(img);

        img.setOnClickListener(v -> {
            Intent intent = new Intent(context, MineCenterActivtity.class);
            // Only the liker's id is passed; the profile screen works from that id alone.
            intent.putExtra("id", item.getId());
            context.startActivity(intent);
        });

    }

}
