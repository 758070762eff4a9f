/*
 * Shows qualification certificate images in a grid, each with a delete button. An edit flag
 * controls whether the delete buttons are visible, and not_edit and can_edit flip it and rebind
 * every cell. A delete tap reports the cell's position to the supplied callback, which is left to
 * change the list. setUrl swaps in a new list.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.CoachSettleQualicfication;

import java.util.List;

public class QualificationCertificateGridRecyclerAdapter extends BaseQuickAdapter<CoachSettleQualicfication, BaseViewHolder> {
    Context context;
    /**
     * true shows delete buttons and false hides them. Read on every bind.
     */
    Boolean flag = true;
    deleteImgClick deleteImgClick;
    public interface deleteImgClick{
        void deleteImgClick(int position);
    }
    /**
     * Holds the same list reference the base adapter was given, either from the constructor or
     * from the last setUrl call.
     */
    List<CoachSettleQualicfication> data;
    public QualificationCertificateGridRecyclerAdapter(List<CoachSettleQualicfication> data, Context context, deleteImgClick deleteImgClick) {
        super(R.layout.recyclerview_item_qualification_certificate, data);
        this.context =context;
        this.data =data;
        this.deleteImgClick =deleteImgClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachSettleQualicfication item) {

        final ImageView qualification_certificate_two = helper.getConvertView().findViewById(R.id.qualification_certificate_two);
        Glide.with(context).load(item.getUrl()).error(R.drawable.item_sharon_default).into(qualification_certificate_two);
        final ImageView delete_qualification_certificate_two_btn = helper.getConvertView().findViewById(R.id.delete_qualification_certificate_two_btn);
        // The position is read at tap time, so a cell moved by earlier removals reports where it
        // is now.
        delete_qualification_certificate_two_btn.setOnClickListener(v->deleteImgClick.deleteImgClick(helper.getPosition()));
        if(!flag){
            delete_qualification_certificate_two_btn.setVisibility(View.GONE);
        }else {
            delete_qualification_certificate_two_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changing the flag affects only cells bound afterwards, so notifyDataSetChanged forces every
     * visible cell to rebind.
     */
    public void not_edit(){
        flag = false;
        notifyDataSetChanged();
    }
    public void can_edit(){
        flag = true;
        notifyDataSetChanged();
    }

    /**
     * setNewData makes urls the adapter's data, and the local field is pointed at the same list.
     */
    public void setUrl(List<CoachSettleQualicfication> urls){
        data =urls;
        setNewData(data);
        notifyDataSetChanged();
    }
}
