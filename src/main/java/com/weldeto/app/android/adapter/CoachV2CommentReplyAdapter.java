/*
 * Lists the replies under one comment, each with an avatar, a name and its text. A delete button
 * appears on every row when flag is true, and otherwise only on replies written by the signed-in
 * user. A delete tap passes the reply id and its current position to the delete_onclick callback.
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
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;

import java.util.List;

public class CoachV2CommentReplyAdapter extends BaseQuickAdapter<CoachV2DetailsCommentResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;
    /**
     * Boxed Boolean that convert unboxes, so a null passed to the constructor throws as soon as a
     * row binds.
     */
    Boolean flag;
    delete_onclick delete_onclick;

    public CoachV2CommentReplyAdapter(List<CoachV2DetailsCommentResponse.DataBean.ItemsBean> data, Context context, CoachV2CommentReplyAdapter.delete_onclick delete_onclick, Boolean flag) {
        super(R.layout.recyclerview_item_coach_comment_reply, data);
        this.context = context;
        this.delete_onclick = delete_onclick;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachV2DetailsCommentResponse.DataBean.ItemsBean item) {
        TextView content = (TextView) helper.getView(R.id.content);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView delete_btn = (TextView) helper.getView(R.id.delete_btn);
        ImageView head_img = helper.getView(R.id.head_img);
        Glide.with(context).load(item.getUser().getImageUrl()).into(head_img);
        content.setText(item.getContent());
        name.setText(item.getUser().getName());
        // Example: with flag false, a reply whose author id equals the stored user's id shows the
        // button and other replies hide it; with flag true, every reply shows it whoever wrote it.
        if (flag||item.getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            delete_btn.setVisibility(View.GONE);
        }
        delete_btn.setOnClickListener(v -> {
            // The position is read when delete is tapped, so it is the reply's current index in
            // this nested list.
            delete_onclick.delete_onclick(item.getId(),helper.getAdapterPosition());
        });
    }

    public interface delete_onclick {
        void delete_onclick(String id,int pos);
    }
}
