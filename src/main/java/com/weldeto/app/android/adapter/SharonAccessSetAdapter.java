/*
 * Binds salon whitelist members as avatar rows, where an entry with an empty id stands for an
 * add-member row. Two flags set from outside decide what shows: showFooter reveals that add row,
 * and canEdit reveals delete buttons on real members. Taps on a row or on its delete button go to
 * the base adapter's child click listener, not to a listener of its own.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SharonAccessSetAdapter  extends BaseQuickAdapter<GetSharonDetailsResponse.DataBean.WhiteList,BaseViewHolder> {

    Boolean showFooter=false;
    Boolean canEdit=false;
    Context context;
    public SharonAccessSetAdapter(List<GetSharonDetailsResponse.DataBean.WhiteList> data,Context context) {
        super(R.layout.recyclerview_item_sharon_access_set, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharonDetailsResponse.DataBean.WhiteList item) {
        CircleImageView img=helper.getView(R.id.img);
        RelativeLayout parent=helper.getView(R.id.parent);
        ImageView delete_btn=helper.getView(R.id.delete_btn);
        // The placeholder row shows only with showFooter; real rows always show, so a recycled
        // view that was hidden as the placeholder shows again.
        if(item.getId().isEmpty()){
            if(showFooter){
                parent.setVisibility(View.VISIBLE);
            }else{
                parent.setVisibility(View.GONE);
            }
        }else parent.setVisibility(View.VISIBLE);
        // The add-member row never gets a delete button, even while editing is on.
        if(canEdit&&!item.getId().isEmpty()){
            delete_btn.setVisibility(View.VISIBLE);
        }else{
            delete_btn.setVisibility(View.GONE);
        }


        Glide.with(MainApplication.context).load(item.getImageUrl()).into(img);
        // An empty name shows the add-member label, so the placeholder entry needs no name of its
        // own.
        helper
        .addOnClickListener(R.id.delete_btn)
        .addOnClickListener(R.id.parent)
        .setText(R.id.name,item.getName().isEmpty()?"添加成员":item.getName());
    }
    /**
     * Both setters only store their flag. Rows reflect a change after the caller refreshes the
     * adapter.
     */
    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void showFooter(Boolean showFooter) {
        this.showFooter = showFooter;
    }
}
