/*
 * Binds top-level comments, each with its author, date, content, like state and an inline list of
 * replies. For each comment that has replies, convert builds a new GroundCommentReplyAdapter.
 * Reply deletions, like taps, reply taps and avatar taps are passed to OnlineCoachingNeedsCallback
 * along with the adapter position read when the tap happens. Delete rights come from comparing the
 * signed-in user's id, read from SpManager, with the comment author and with sharon_id. Because
 * setSharon_id does not refresh rows, it needs to be called before binding, or followed by a
 * notify, to take effect.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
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
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroundCommentListAdapter extends BaseQuickAdapter<GroundCommentResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;
    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;
    public GroundCommentListAdapter(List<GroundCommentResponse.DataBean.ItemsBean> data, Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_ground_comment, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;
    }
    /**
     * Compared with the signed-in user's id. A match grants delete rights on every comment and
     * every reply in this list.
     */
    String sharon_id = "";

    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;
    }
    public void delete_child_item_success(int pos){
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundCommentResponse.DataBean.ItemsBean item) {
        TextView content = helper.getConvertView().findViewById(R.id.content);
        TextView name = helper.getConvertView().findViewById(R.id.name);
        TextView date = helper.getConvertView().findViewById(R.id.date);
        TextView delete_btn = helper.getConvertView().findViewById(R.id.delete_btn);
        EasySwipeMenuLayout easy_swipe = helper.getConvertView().findViewById(R.id.easy_swipe);

        Log.e("sharon_id", "convert: "+sharon_id );
        // Left swipe is turned off in both branches. The delete button shows for the comment's
        // author or for the user matching sharon_id.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(item.getUser().getId()) || SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {
            easy_swipe.setCanLeftSwipe(false);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            easy_swipe.setCanLeftSwipe(false);
            delete_btn.setVisibility(View.GONE);
        }

        date.setText("" + item.getCreateAt());


        CircleImageView img = helper.getConvertView().findViewById(R.id.img);
        LinearLayout like_layout = helper.getConvertView().findViewById(R.id.like_layout);
        RecyclerView sharon_reply_list = helper.getConvertView().findViewById(R.id.sharon_reply_list);

        // A null or empty reply list hides the nested RecyclerView. Otherwise a new reply adapter
        // and layout manager are attached on every bind. Its flag is true only for the sharon_id
        // user, so that user can delete any reply.
        if (item.getReplies()!=null){
            if (item.getReplies().size()==0){
                sharon_reply_list.setVisibility(View.GONE);
            }else {
                sharon_reply_list.setVisibility(View.VISIBLE);
                GroundCommentReplyAdapter sharonCommentReplyAdapter = new GroundCommentReplyAdapter(item.getReplies(), context, new GroundCommentReplyAdapter.delete_onclick() {
                    @Override
                    public void delete_onclick(String item, int pos) {
                        // Passes the reply id, the parent comment's current adapter position and
                        // the reply's position within the nested list.
                        onlineCoachingNeedsCallback.delete_child_click(item,helper.getAdapterPosition(),pos);
                    }
                },SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id));
                sharon_reply_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                sharon_reply_list.setAdapter(sharonCommentReplyAdapter);
            }
        }else {
            sharon_reply_list.setVisibility(View.GONE);
        }


        ImageView like_icon = helper.getConvertView().findViewById(R.id.like_icon);
        TextView like_count = helper.getConvertView().findViewById(R.id.like_count);

        Glide.with(context).load(item.getUser().getImageUrl()).into(img);

        name.setText(item.getUser().getName());
        // Taps on right and delete_btn go through BaseQuickAdapter's item-child click listener
        // rather than the callback interface.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.delete_btn);

        // A count of 0 shows "赞" in place of a number; any other count is shown as digits, so 3
        // shows "3".
        like_count.setText(item.getLikeNum() == 0 ? "赞" : "" + item.getLikeNum());
        content.setText(item.getContent());
        Log.e("test", "convert: " + (item.getLikeNum() == 0 ? "赞" : "" + item.getLikeNum()));
        // Liked comments get the highlighted icon and orange count text; others get the plain icon
        // and grey text.
        if (item.isIsLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));


        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }

        if (SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)) {
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);

        }else {
            helper.getView(R.id.reply_layout).setVisibility(View.VISIBLE);
        }


        // Reports the comment id and the row's position at click time.
        helper.getView(R.id.reply_layout).setOnClickListener(v->{
            onlineCoachingNeedsCallback.reply_listener(item.getId(),helper.getAdapterPosition());
        });


        // The like area reports through chat_layout_listener, passing the comment id and the
        // current position.
        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineCoachingNeedsCallback.chat_layout_listener(item.getId(), helper.getAdapterPosition());
            }
        });

        // Only the author's user id is passed, with no position.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineCoachingNeedsCallback.img_onclick(item.getUser().getId());
            }
        });

    }


    /**
     * Positions come from getAdapterPosition. By RecyclerView's contract this is NO_POSITION (-1)
     * if the row has been removed but its click still arrives.
     */
    public interface OnlineCoachingNeedsCallback {
        void chat_layout_listener(String id, int position);

        void reply_listener(String id, int position);

        void img_onclick(String id);

        void delete_child_click(String id,int position,int child_position);
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    String course_id = "";
}
