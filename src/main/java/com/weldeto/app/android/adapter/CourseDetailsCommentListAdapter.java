/*
 * Binds course comments into list rows. Each row shows the author's avatar, name, date, text and
 * like state, and holds its own nested list of replies. The signed-in user's id from SpManager is
 * compared with the comment author and with sharon_id to decide whether the delete button shows
 * and what the reply adapter is told. Taps on like, avatar and reply delete go to
 * OnlineCoachingNeedsCallback with the row's current adapter position. Taps on the reply area open
 * CommentActivity using course_id, so both setters should run before rows bind.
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
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseDetailsCommentListAdapter extends BaseQuickAdapter<GetCourseDetailsResponse.DataBean.CommentsBean.ListBean, BaseViewHolder> {

    Context context;
    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;
    /**
     * Both ids start empty and are only replaced through their setters; rows bound before a setter
     * runs compare against the empty value until they are bound again.
     */
    String sharon_id = "";
    String course_id = "";

    public CourseDetailsCommentListAdapter(List<GetCourseDetailsResponse.DataBean.CommentsBean.ListBean> data,
                                           Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_course_details_comment, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseDetailsResponse.DataBean.CommentsBean.ListBean item) {
        TextView content = helper.getConvertView().findViewById(R.id.content);
        TextView name = helper.getConvertView().findViewById(R.id.name);
        TextView date = helper.getConvertView().findViewById(R.id.date);
        TextView delete_btn = helper.getConvertView().findViewById(R.id.delete_btn);
        EasySwipeMenuLayout easy_swipe = helper.getConvertView().findViewById(R.id.easy_swipe);

        Log.e("sharon_id", "convert: " + sharon_id);
        // The delete button shows when the signed-in user wrote the comment or matches sharon_id.
        // equals is called on the stored user's id, so that user info and its id must be non-null
        // here.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(item.getUserId()) || SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {
            easy_swipe.setCanLeftSwipe(false);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            easy_swipe.setCanLeftSwipe(false);
            delete_btn.setVisibility(View.GONE);
        }

        date.setText("" + item.getCreateAt());
        CircleImageView img = helper.getConvertView().findViewById(R.id.img);
        LinearLayout like_layout = helper.getConvertView().findViewById(R.id.like_layout);
        ImageView like_icon = helper.getConvertView().findViewById(R.id.like_icon);
        TextView like_count = helper.getConvertView().findViewById(R.id.like_count);
        Glide.with(context).load(item.getUserImageUrl()).into(img);
        name.setText(item.getUserName());
        // These child clicks are delivered through the library's item-child-click listener set on
        // this adapter, not through OnlineCoachingNeedsCallback.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.delete_btn);

        // A count of zero shows a fixed text label instead of a number; for example, likeNum 3
        // shows "3" and likeNum 0 shows the label.
        like_count.setText(item.getLikeNum() == 0 ? "赞" : item.getLikeNum() + "");
        content.setText(item.getContent());
        Log.e("test", "convert: " + (item.getLikeNum() == 0 ? "赞" : item.getLikeNum() + ""));
        // The liked flag picks both the icon and the count colour, so each bind resets them for
        // recycled rows.
        if (item.isLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));
        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }

        RecyclerView sharon_reply_list = helper.getConvertView().findViewById(R.id.sharon_reply_list);

        // A null or empty reply list hides the nested RecyclerView. Otherwise a fresh
        // CourseCommentReplyAdapter and layout manager are created on every bind.
        if (item.getReplies() != null) {
            if (item.getReplies().size() == 0) {
                sharon_reply_list.setVisibility(View.GONE);
            } else {
                sharon_reply_list.setVisibility(View.VISIBLE);
                CourseCommentReplyAdapter sharonCommentReplyAdapter = new CourseCommentReplyAdapter(item.getReplies(), context,
                        new SharonCommentReplyAdapter.delete_onclick() {
                            @Override
                            public void delete_onclick(String id, int pos) {
                                // The parent position is read at tap time rather than captured at
                                // bind time, so it reflects any inserts or removals since binding.
                                // pos is the reply's index inside the nested list.
                                onlineCoachingNeedsCallback.delete_child_click(id, helper.getAdapterPosition(), pos);
                            }
                        },
                        SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id));
                sharon_reply_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                sharon_reply_list.setAdapter(sharonCommentReplyAdapter);
            }
        } else {
            sharon_reply_list.setVisibility(View.GONE);
        }

        if (SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
        }

        // Opens the comment screen for this comment under the current course_id, with type 4
        // passed as an extra.
        helper.getView(R.id.reply_layout).setOnClickListener(v -> {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("id", course_id);
            intent.putExtra("commentId", item.getId());
            intent.putExtra("type", 4);
            context.startActivity(intent);
        });

        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; changing the like state and refreshing the row is left to
                // the callback's implementer.
                onlineCoachingNeedsCallback.chat_layout_listener(item.getId(), helper.getAdapterPosition());
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineCoachingNeedsCallback.img_onclick(item.getUserId());
            }
        });

    }

    /**
     * Receives the row taps that this adapter does not handle itself. The positions are adapter
     * positions taken at tap time.
     */
    public interface OnlineCoachingNeedsCallback {
        void img_onclick(String member_id);

        void chat_layout_listener(String id, int position);

        void delete_child_click(String id, int parentPos, int childPos);
    }

    /**
     * Setting this does not rebind rows. The caller must notify the adapter for rows already on
     * screen to pick up the new value.
     */
    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
