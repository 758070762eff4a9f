/*
 * Binds the replies under one comment: the avatar through Glide, the content and author name, and
 * a delete button. A click on delete reports the reply id and its position within this nested list
 * to delete_onclick.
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
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;

import java.util.List;

public class CoachCommentReplyAdapter extends BaseQuickAdapter<GetCoachDetailsResponse.DataBean.CommentsBean.RepliesBean, BaseViewHolder> {
    Context context;
    /**
     * Unboxed in convert, so it must not be null. When it is true, the delete button shows on
     * every reply regardless of author.
     */
    Boolean flag;
    delete_onclick delete_onclick;

    public CoachCommentReplyAdapter(List<GetCoachDetailsResponse.DataBean.CommentsBean.RepliesBean> data, Context context, delete_onclick delete_onclick, Boolean flag) {
        super(R.layout.recyclerview_item_coach_comment_reply, data);
        this.context = context;
        this.delete_onclick = delete_onclick;
        this.flag=flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoachDetailsResponse.DataBean.CommentsBean.RepliesBean item) {
        TextView content = helper.getView(R.id.content);
        TextView name = helper.getView(R.id.name);
        TextView delete_btn = helper.getView(R.id.delete_btn);
        ImageView head_img = helper.getView(R.id.head_img);

        Glide.with(context).load(item.getImageUrl()).into(head_img);
        content.setText(item.getContent());
        name.setText(item.getUserName());
        // Without the flag, delete shows only when the reply's userId equals the stored user's id.
        // equals is called on the reply's userId, so a null userId throws here.
        if (flag || item.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            delete_btn.setVisibility(View.GONE);
        }
        delete_btn.setOnClickListener(v -> {
            // The position comes from this nested adapter, so it is the reply's index, not the
            // outer comment row's.
            delete_onclick.delete_onclick(item.getId(),helper.getAdapterPosition());
        });
    }
    public interface delete_onclick{
        void delete_onclick(String id,int pos);
    }
}
