/*
 * Binds top-level comments with avatar, name, date, content, like state and a nested reply list.
 * User actions go back through OnlineCoachingNeedsCallback: likes, avatar taps and reply
 * deletions. sharon_id and course_id are read inside convert, so their setters must run before
 * rows bind for the delete and reply logic to use them. Each bind builds a fresh
 * CoachCommentReplyAdapter and forwards its deletions together with the outer row position. Reply
 * taps open CommentActivity directly rather than going through the callback.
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
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CoachDetailsCommentListAdapter extends BaseQuickAdapter<GetCoachDetailsResponse.DataBean.CommentsBean, BaseViewHolder> {
    Context context;
    /**
     * Compared with the stored user's id to grant delete rights on this row and on every nested
     * reply.
     */
    String sharon_id = "";
    String course_id = "";
    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;

    public CoachDetailsCommentListAdapter(List<GetCoachDetailsResponse.DataBean.CommentsBean> data, Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_coach_details_comment, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoachDetailsResponse.DataBean.CommentsBean item) {


        TextView content = helper.getConvertView().findViewById(R.id.content);
        TextView name = helper.getConvertView().findViewById(R.id.name);
        TextView date = helper.getConvertView().findViewById(R.id.date);
        TextView delete_btn = helper.getConvertView().findViewById(R.id.delete_btn);
        EasySwipeMenuLayout easy_swipe = helper.getConvertView().findViewById(R.id.easy_swipe);
        //用于侧滑删除按钮显示隐藏


        Log.e("sharon_id", "convert: " + sharon_id);
        // Delete shows when the stored user wrote the comment or the stored user's id equals
        // sharon_id. Left swipe is switched off in both branches, so only delete_btn's visibility
        // depends on this check.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(item.getUserId()) || SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {
            easy_swipe.setCanLeftSwipe(false);
            //让删除按钮显示出来
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            //不能够侧滑删除
            easy_swipe.setCanLeftSwipe(false);
            //让删除按钮不显示出来
            delete_btn.setVisibility(View.GONE);
        }


        date.setText(item.getDate() + "");
        CircleImageView img = helper.getConvertView().findViewById(R.id.img);
        /**
         * 点赞布局点击 事件
         */

        LinearLayout like_layout = helper.getConvertView().findViewById(R.id.like_layout);

        /**
         * 需要添加子布局
         */

        RecyclerView sharon_reply_list = helper.getConvertView().findViewById(R.id.sharon_reply_list);
        // A null or empty reply list hides the nested list. Otherwise the list gets a new adapter
        // on every bind, so a recycled row never keeps the previous item's replies.
        if (item.getReplies() != null) {
            //判断是否有回复
            if (item.getReplies().size() == 0) {
                sharon_reply_list.setVisibility(View.GONE);
                //没有回复的时候
            } else {
                /**
                 * 教练讲师讨论区回复 item 适配器
                 */

                sharon_reply_list.setVisibility(View.VISIBLE);
                // The nested callback supplies the reply's position, and this call puts the outer
                // row's current adapter position before it. The interface's second argument is
                // therefore the comment row and its third argument the reply.
                CoachCommentReplyAdapter sharonCommentReplyAdapter = new CoachCommentReplyAdapter(item.getReplies(), context, new CoachCommentReplyAdapter.delete_onclick() {
                    @Override
                    public void delete_onclick(String id, int pos) {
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
        Glide.with(context).load(item.getImageUrl()).into(img);
        name.setText(item.getUserName());
        // Both ids are routed to BaseQuickAdapter's item-child click listener set by the host.
        helper.addOnClickListener(R.id.right);//侧滑删除
        helper.addOnClickListener(R.id.delete_btn);//侧滑删除
        // A zero like count shows the placeholder word instead of 0. For example, 0 gives the
        // word, while 12 gives "12".
        like_count.setText(item.getLikeNum() == 0 ? "赞" : item.getLikeNum() + "");
        content.setText(item.getContent());
        Log.e("test", "convert: " + (item.getLikeNum() != 0 ? item.getLikeNum() + "" : "赞"));
        // Icon and count colour follow isIsLike: a liked comment shows the _pre icon with orange
        // text.
        if (item.isIsLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));
        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }
        //如果是当前 的创建者
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
        }
        //回复评论布局 点击事件

        helper.getView(R.id.reply_layout).setOnClickListener(v -> {
            //跳转评论页面

            Intent intent = new Intent(context, CommentActivity.class);
            // CommentActivity receives course_id as "id", this comment's id as "commentId" and
            // type 6, so course_id must be set before the user taps.
            intent.putExtra("id", course_id);
            intent.putExtra("commentId", item.getId());
            intent.putExtra("type", 6);
            context.startActivity(intent);

        });
        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the comment id and row position are reported. The like icon and count
                // change only after the host updates the data and the row rebinds.
                onlineCoachingNeedsCallback.chat_layout_listener(item.getId(), helper.getAdapterPosition());
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the comment author's user id, not the row position.
                onlineCoachingNeedsCallback.img_onclick(item.getUserId());
            }
        });
    }

    public interface OnlineCoachingNeedsCallback {
        void delete_child_click(String childId, int pos, int position);

        void chat_layout_listener(String id, int position);

        void img_onclick(String id);
    }

    public void delete_child_item_success(int pos) {
    }

    /**
     * Rows already bound keep the delete and reply permissions they were given until they rebind.
     */
    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
