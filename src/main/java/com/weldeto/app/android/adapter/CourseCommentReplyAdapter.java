/*
 * Lists the replies under one course comment, each with avatar, name and text, plus a delete
 * button shown on the current user's own replies, or on every reply when flag is true. It reuses
 * the space comment reply layout and takes SharonCommentReplyAdapter's delete callback, which the
 * delete button calls.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;

import java.util.List;

public class CourseCommentReplyAdapter extends BaseQuickAdapter<GetCourseDetailsResponse.DataBean.CommentsBean.ListBean.RepliesBean, BaseViewHolder> {
    Context context;
    /**
     * When true, every reply shows the delete button; it is unboxed in convert, so it must not be
     * null.
     */
    Boolean flag;
    SharonCommentReplyAdapter.delete_onclick delete_onclick;

    public CourseCommentReplyAdapter(List<GetCourseDetailsResponse.DataBean.CommentsBean.ListBean.RepliesBean> data, Context context, SharonCommentReplyAdapter.delete_onclick delete_onclick, Boolean flag) {
        super(R.layout.recyclerview_item_sharon_comment_reply, data);
        this.context = context;
        this.delete_onclick = delete_onclick;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseDetailsResponse.DataBean.CommentsBean.ListBean.RepliesBean item) {
        TextView content = helper.getView(R.id.content);
        TextView name = helper.getView(R.id.name);
        TextView delete_btn = helper.getView(R.id.delete_btn);
        ImageView head_img = helper.getView(R.id.head_img);

        Glide.with(context).load(item.getUserImageUrl()).into(head_img);
        content.setText(item.getContent());
        name.setText(item.getUserName());
        // Otherwise the button shows only when the reply's user id equals the stored user's id;
        // getUserId must not return null for equals.
        if(flag||item.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            delete_btn.setVisibility(View.VISIBLE);
        }else{
            delete_btn.setVisibility(View.GONE);
        }
        delete_btn.setOnClickListener(v -> {
            // Sends the reply id and the position read at tap time, which accounts for rows
            // removed since binding.
            delete_onclick.delete_onclick(item.getId(), helper.getAdapterPosition());
        });
    }

    public interface delete_onclick {
        void delete_onclick(String id, int position);
    }
}
