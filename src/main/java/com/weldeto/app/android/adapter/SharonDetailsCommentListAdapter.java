/*
 * Binds each comment on a live session's detail page and hands every tap to the host through the
 * callback interface at the bottom of the file. Each bind reads the current user's id from
 * SpManager and compares it with the comment author and with the session id set through
 * setSharon_id. That comparison decides whether the delete button shows, and it also sets the
 * permission flag given to the nested reply list. Replies go into a fresh
 * SharonCommentReplyAdapter per bind, and deleting a reply reports both the comment's position and
 * the reply's position. setSharon_id and setCourse_id must be called before the rows are bound,
 * since convert reads both fields on every bind.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SharonDetailsCommentListAdapter extends BaseQuickAdapter<GetSharonDetailsResponse.DataBean.CommentsBean.ListBean, BaseViewHolder> {


    Context context;

    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;
    /**
     * Compared with the current user's id in convert; a change after rows are bound needs a
     * refresh (for example notifyDataSetChanged) to reach the visible rows.
     */
    String sharon_id = "";
    /**
     * Sent as the "id" extra when the reply area opens CommentActivity.
     */
    String course_id = "";

    public SharonDetailsCommentListAdapter(List<GetSharonDetailsResponse.DataBean.CommentsBean.ListBean> data, Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_sharon_details_comment, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;


    }

    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;


    }

    public void delete_child_item_success(int pos) {

    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharonDetailsResponse.DataBean.CommentsBean.ListBean item) {
        TextView content = helper.getConvertView().findViewById(R.id.content);
        TextView name = helper.getConvertView().findViewById(R.id.name);
        TextView date = helper.getConvertView().findViewById(R.id.date);
        TextView delete_btn = helper.getConvertView().findViewById(R.id.delete_btn);
        EasySwipeMenuLayout easy_swipe = helper.getConvertView().findViewById(R.id.easy_swipe);
        Log.e("sharon_id", "convert: " + this.sharon_id);
        // The delete button shows when the current user wrote this comment or when the current
        // user's id equals sharon_id; in every other case it is hidden.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(item.getUserId()) || SpManager.getInstence().getUserInfoDetails().getId().equals(this.sharon_id)) {
            easy_swipe.setCanLeftSwipe(false);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            easy_swipe.setCanLeftSwipe(false);
            delete_btn.setVisibility(View.GONE);
        }
        date.setText(item.getCreateAt() + "");
        CircleImageView img = helper.getConvertView().findViewById(R.id.img);
        LinearLayout like_layout = helper.getConvertView().findViewById(R.id.like_layout);
        RecyclerView sharon_reply_list = helper.getConvertView().findViewById(R.id.sharon_reply_list);
        // A null or empty reply list hides the nested list. Rows are recycled, so without this the
        // reply list from an earlier bound comment would stay on screen.
        if (item.getReplies() != null) {
            if (item.getReplies().size() == 0) {
                sharon_reply_list.setVisibility(View.GONE);
            } else {

                sharon_reply_list.setVisibility(View.VISIBLE);
                // A new reply adapter is built on every bind. Its last argument is true only when
                // the current user's id equals sharon_id.
                SharonCommentReplyAdapter sharonCommentReplyAdapter = new SharonCommentReplyAdapter(item.getReplies(), context, new SharonCommentReplyAdapter.delete_onclick() {
                    @Override
                    public void delete_onclick(String id, int pos) {
                        // getAdapterPosition is read when the tap happens, not at bind time, so
                        // the parent index is still right after rows above it are inserted or
                        // removed.
                        onlineCoachingNeedsCallback.delete_child_click(id, helper.getAdapterPosition(), pos);
                    }
                }, SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id));

                sharon_reply_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                sharon_reply_list.setAdapter(sharonCommentReplyAdapter);
            }
        } else {
            sharon_reply_list.setVisibility(View.GONE);
        }


        ImageView like_icon = helper.getConvertView().findViewById(R.id.like_icon);
        TextView like_count = helper.getConvertView().findViewById(R.id.like_count);


        Glide.with(this.context).load(item.getUserImageUrl()).into(img);
        name.setText(item.getUserName());
        // These ids become item-child clicks that BaseQuickAdapter passes to the host's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.delete_btn);
        // A count of zero shows the fixed label instead of a number; for example 0 shows the label
        // and 5 shows "5".
        like_count.setText(item.getLikeNum() == 0 ? "赞" : item.getLikeNum() + "");
        content.setText(item.getContent());
        Log.e("test", "convert: " + (item.getLikeNum() != 0 ? item.getLikeNum() + "" : "赞"));

        // Both branches set the icon and the text colour, so a recycled row never keeps the liked
        // look from an earlier item.
        if (item.isLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));
        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }

        if (SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {

            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);

        } else {

            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
        }
        // Opens CommentActivity with the course id, this comment's id and type 3.
        helper.getView(R.id.reply_layout).setOnClickListener(v -> {


            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("id", course_id);
            intent.putExtra("commentId", item.getId());
            intent.putExtra("type", 3);
            context.startActivity(intent);

        });

        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the comment id and the row's current position, read at tap time.
                onlineCoachingNeedsCallback.chat_layout_listener(item.getId(), helper.getAdapterPosition());
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the commenter's user id, not the comment id.
                onlineCoachingNeedsCallback.img_onclick(item.getUserId());
            }
        });
    }


    /**
     * Implemented by the host. Every row tap that changes data or leaves the page goes through
     * these three methods.
     */
    public interface OnlineCoachingNeedsCallback {


        void chat_layout_listener(String id, int pos);


        void img_onclick(String id);

        void delete_child_click(String id, int pos, int child_pos);
    }
}
