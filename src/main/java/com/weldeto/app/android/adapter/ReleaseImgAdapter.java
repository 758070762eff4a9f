/*
 * Shows picked image paths in a grid with a delete button on each cell. A tap on the delete button
 * reports the cell position to the callback, and a tap on the image opens a full-screen review of
 * all images starting at that one. not_edit turns off the delete buttons for later binds, and
 * setUrl replaces the image list.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.utils.PhotoReviewActivity;

import java.util.List;

public class ReleaseImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    /**
     * Once false, binds hide the delete button. Only not_edit changes it.
     */
    Boolean flag = true;
    deleteImgClick deleteImgClick;
    public interface deleteImgClick{
        void deleteImgClick(int position);
    }
    public ReleaseImgAdapter(List<String> data, Context context, deleteImgClick deleteImgClick) {
        super(R.layout.recyclerview_item_release_ground_img, data);
        this.context =context;
        this.deleteImgClick =deleteImgClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final ImageView qualification_certificate_two = helper.getConvertView().findViewById(R.id.qualification_certificate_two);
        Glide.with(context).load(item).error(R.drawable.item_sharon_default).into(qualification_certificate_two);
        final ImageView delete_qualification_certificate_two_btn = helper.getConvertView().findViewById(R.id.delete_qualification_certificate_two_btn);
        // The position is taken at tap time and passed to the owner, which decides how to remove
        // the image.
        delete_qualification_certificate_two_btn.setOnClickListener(v->deleteImgClick.deleteImgClick(helper.getPosition()));
        if(!flag){
            delete_qualification_certificate_two_btn.setVisibility(View.GONE);
        }
        // The review screen gets the adapter's whole current list plus the tapped index, so it can
        // page through all images.
        qualification_certificate_two.setOnClickListener(v->
                PhotoReviewActivity.launch(context, getData(),helper.getAdapterPosition())
        );
    }

    public void not_edit(){
        flag = false;
        notifyDataSetChanged();
    }

    /**
     * setNewData replaces the list the adapter binds from.
     */
    public void setUrl(List<String> urls){
        setNewData(urls);
        notifyDataSetChanged();
    }
}
