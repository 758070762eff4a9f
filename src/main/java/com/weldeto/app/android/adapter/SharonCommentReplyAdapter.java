/*
 * Binds the replies under a salon comment as rows of avatar, name and text, each with a delete
 * button. Whether that button shows depends on the flag passed to the constructor and on who wrote
 * the reply. The delete itself is left to the delete_onclick callback, which receives the reply id
 * and its position.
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
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;

import java.util.List;

public class SharonCommentReplyAdapter  extends BaseQuickAdapter<GetSharonDetailsResponse.DataBean.CommentsBean.ListBean.RepliesBean,BaseViewHolder> {
    delete_onclick delete_onclick;
    /**
     * When true, every reply shows a delete button whoever wrote it.
     */
    Boolean flag;
    Context context;

    public SharonCommentReplyAdapter(List<GetSharonDetailsResponse.DataBean.CommentsBean.ListBean.RepliesBean> data
            , Context context,
                             SharonCommentReplyAdapter.delete_onclick delete_onclick,Boolean flag) {
        super(R.layout.recyclerview_item_sharon_comment_reply, data);
        this.context = context;
        this.delete_onclick = delete_onclick;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharonDetailsResponse.DataBean.CommentsBean.ListBean.RepliesBean item) {
        TextView content = helper.getView(R.id.content);
        TextView name = helper.getView(R.id.name);
        TextView delete_btn = helper.getView(R.id.delete_btn);
        ImageView head_img = helper.getView(R.id.head_img);
        Glide.with(context).load(item.getUserImageUrl()).into(head_img);
        content.setText(item.getContent());
        name.setText(item.getUserName());
        // Without the flag, a reply can be deleted only when its author id equals the logged-in
        // user's id from SpManager. The else branch hides the button again on recycled rows.
        if (flag||item.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            delete_btn.setVisibility(View.VISIBLE);
        }else{
            delete_btn.setVisibility(View.GONE);
        }

        delete_btn.setOnClickListener(v -> {
            // Position is read at tap time, so it matches the row's current place. It can be
            // RecyclerView.NO_POSITION if the row is being removed.
            delete_onclick.delete_onclick(item.getId(),helper.getAdapterPosition());
        });
    }


    public interface delete_onclick {
        void delete_onclick(String id,int pos);
    }
}
