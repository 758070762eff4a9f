/*
 * Binds the replies under one comment, showing each reply's avatar, author name and content. The
 * delete button shows either for every reply, when flag is set by the parent list, or only on the
 * signed-in user's own replies. Delete taps are passed to the delete_onclick callback with the
 * reply id and the position at click time. Avatar taps open MineCenterActivtity for the reply's
 * author.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;

import java.util.List;

public class GroundCommentReplyAdapter extends BaseQuickAdapter<GroundCommentResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;
    delete_onclick delete_onclick;
    /**
     * When true, every reply shows a delete button whoever wrote it. It is a boxed Boolean and is
     * unboxed in convert, so it must not be null.
     */
    Boolean flag;
    public GroundCommentReplyAdapter(List<GroundCommentResponse.DataBean.ItemsBean> data, Context context, delete_onclick delete_onclick ,Boolean flag) {
        super(R.layout.recyclerview_item_ground_comment_reply, data);
        this.context = context;
        this.delete_onclick = delete_onclick;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundCommentResponse.DataBean.ItemsBean item) {
        TextView content = helper.getView(R.id.content);
        TextView name = helper.getView(R.id.name);
        TextView delete_btn = helper.getView(R.id.delete_btn);
        ImageView head_img = helper.getView(R.id.head_img);

        Glide.with(context).load(item.getUser().getImageUrl()).into(head_img);
        content.setText(item.getContent());
        name.setText(item.getUser().getName());

        // Otherwise the signed-in user sees delete only on replies they wrote, matched by user id
        // from SpManager.
        if (flag||item.getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            delete_btn.setVisibility(View.VISIBLE);
        }else {
            delete_btn.setVisibility(View.GONE);
        }

        // Reports the reply id and its position inside this nested list, read when the tap
        // happens.
        delete_btn.setOnClickListener(v->{
            delete_onclick.delete_onclick(item.getId(),helper.getAdapterPosition());
        });

        // The author's user id is passed under the extra key "id".
        head_img.setOnClickListener(v -> {
            Intent intent = new Intent(context , MineCenterActivtity.class);
            intent.putExtra("id",item.getUser().getId());
            context.startActivity(intent);
        });

    }

    /**
     * Receives the id of the reply to delete and its position within the reply list.
     */
    public interface delete_onclick{
        void delete_onclick(String item,int pos);
    }
}
