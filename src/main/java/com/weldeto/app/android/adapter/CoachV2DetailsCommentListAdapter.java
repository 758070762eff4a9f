/*
 * Binds comments on coach content: author avatar, name, coach badge, date, like state, a card for
 * the linked object and a nested reply list built for each row. The host sets sharon_id and
 * course_id through setters before rows bind. sharon_id decides delete rights both here and in the
 * reply list, and course_id is sent to CommentActivity. Like taps, avatar taps and reply deletions
 * go through OnlineCoachingNeedsCallback. The delete and right views are registered as child
 * clicks for the host, and tapping the reply area opens CommentActivity.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CoachV2DetailsCommentListAdapter extends BaseQuickAdapter<CoachV2DetailsCommentResponse.DataBean.ItemsBean, BaseViewHolder> {
    Context context;
    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;
    /**
     * Compared with the signed-in user's id; it stays empty until setSharon_id runs, so before
     * that only the user's own comments are deletable.
     */
    String sharon_id="";
    String course_id="";
    public CoachV2DetailsCommentListAdapter(List<CoachV2DetailsCommentResponse.DataBean.ItemsBean> data, Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_coachv2_details_comment, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachV2DetailsCommentResponse.DataBean.ItemsBean item) {
        TextView content = (TextView) helper.getConvertView().findViewById(R.id.content);
        ImageView coach_tag =   helper.getConvertView().findViewById(R.id.coach_tag);
        CardView sharon_layout = helper.getConvertView().findViewById(R.id.sharon_layout);
        TextView sharon_name =  helper.getConvertView().findViewById(R.id.sharon_name);
        ImageView sharon_img =  helper.getConvertView().findViewById(R.id.sharon_img);
        TextView name = (TextView) helper.getConvertView().findViewById(R.id.name);
        TextView date = (TextView) helper.getConvertView().findViewById(R.id.date);
        TextView delete_btn = (TextView) helper.getConvertView().findViewById(R.id.delete_btn);
        Log.e("sharon_id", "convert: "+ sharon_id);
 // Delete is shown when the signed-in user wrote the comment, or when that user's id equals
 // sharon_id; both checks call equals on the stored user id, so it must be non-null.
 if(SpManager.getInstence().getUserInfoDetails().getId().equals(item.getUser().getId())||SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id)){
     delete_btn.setVisibility(View.VISIBLE);
 }else {
     delete_btn.setVisibility(View.GONE);
 }
        // User type 0 hides the badge, while 1 and 2 show different badge images; any other value
        // leaves the recycled view as it was.
        switch (item.getUser().getUserType().getValue()){
            case 0:
                //未知
                coach_tag.setVisibility(View.GONE);
                break;
            case 1:
                coach_tag.setVisibility(View.VISIBLE);
                coach_tag.setBackground(context.getResources().getDrawable(R.mipmap.probation));
                break;
            case 2:
                coach_tag.setVisibility(View.VISIBLE);
                coach_tag.setBackground(context.getResources().getDrawable(R.mipmap.major));
                break;
        }
        // The screen opened depends on the object type. Type 3 opens SharonDetailsActivity, 4
        // opens CourseDetailsActivity, 9 opens CourseDetailsActivity with type "offline", and 401
        // opens SquareDetailsActivity. Taps on other types do nothing.
        sharon_layout.setOnClickListener(v->{
            switch (item.getObject().getType().getValue()) {
                case 3:
                    //查看沙龙
                    sharon_layout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(context, SharonDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getObject().getId());
                    context.startActivity(intent);

                    break;
                case 4:
                    //查看，视频
                    sharon_layout.setVisibility(View.VISIBLE);
                    Intent  intent1 = new Intent(context, CourseDetailsActivity.class);
                    intent1.putExtra("courseId", item.getObject().getId());
                    context.startActivity(intent1);
                    break;
                case 9:
                    //查看线下活动
                    Intent intent2 = new Intent(context, CourseDetailsActivity.class);
                    intent2.putExtra("courseId", item.getObject().getId());
                    intent2.putExtra("type", "offline");
                    context.startActivity(intent2);
                    break;
                case 401:
                    //专辑
                    Intent  intent3 = new Intent(context, SquareDetailsActivity.class);
                    intent3.putExtra("sharon_id", item.getObject().getId());
                    context.startActivity(intent3);
                    break;
                default:
                    break;
            }
        });
        // Type 2 hides the card, and types 3, 4, 9 and 401 show it with the object's name and
        // image. Other types keep whatever visibility the recycled view had.
        switch (item.getObject().getType().getValue()) {
            case 2:
                sharon_layout.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 9:
            case 401:
                sharon_layout.setVisibility(View.VISIBLE);
                sharon_name.setText(item.getObject().getName());
                // Loading with the application context ties this request to the application's
                // lifecycle rather than the activity's.
                Glide.with(MainApplication.context).load(item.getObject().getImageUrl()).into(sharon_img);
                break;
            default:
                break;
        }

        date.setText("" + item.getCreateAt());
        CircleImageView img = (CircleImageView) helper.getConvertView().findViewById(R.id.img);
        LinearLayout like_layout = (LinearLayout) helper.getConvertView().findViewById(R.id.like_layout);
        RecyclerView sharon_reply_list = (RecyclerView) helper.getConvertView().findViewById(R.id.sharon_reply_list);
        // A new reply adapter is created on every bind, so the nested list is always rebuilt from
        // item.getReplies(); null or empty replies hide the list. The reply adapter's flag is true
        // when the signed-in user's id equals sharon_id, which shows delete on every reply.
        if (item.getReplies() != null) {
            if (item.getReplies().size() == 0) {
                sharon_reply_list.setVisibility(View.GONE);
            } else {
                sharon_reply_list.setVisibility(View.VISIBLE);
                CoachV2CommentReplyAdapter sharonCommentReplyAdapter = new CoachV2CommentReplyAdapter(item.getReplies(), context, new CoachV2CommentReplyAdapter.delete_onclick() {
                    @Override
                    public void delete_onclick(String id,int replyPosition) {
                        // Passes both the outer comment's current position and the reply's own
                        // position. For example, deleting the second reply of the fourth comment
                        // gives mainPossition 3 and replyPosition 1, so the host can find the
                        // reply.
                        onlineCoachingNeedsCallback.delete_child_click(id, "" + item.getObject().getType().getValue(), helper.getAdapterPosition(),replyPosition);
                    }
                }, SpManager.getInstence().getUserInfoDetails().getId().equals(sharon_id));
                sharon_reply_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                sharon_reply_list.setAdapter(sharonCommentReplyAdapter);
            }
        } else {
            sharon_reply_list.setVisibility(View.GONE);
        }


        ImageView like_icon = (ImageView) helper.getConvertView().findViewById(R.id.like_icon);
        TextView like_count = (TextView) helper.getConvertView().findViewById(R.id.like_count);

        Glide.with(context).load(item.getUser().getImageUrl()).into(img);
        name.setText(item.getUser().getName());
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.delete_btn);

        // A like count of 0 shows the word "赞" in place of a number, while 5 shows "5".
        like_count.setText(item.getLikeNum() == 0 ? "赞" : (item.getLikeNum() + ""));
        content.setText(item.getContent());
        Log.e("test", "convert: " + (item.getLikeNum() == 0 ? "赞" : (item.getLikeNum() + "")));
        // isIsLike sets both the icon and the count color, so a liked comment stays marked after
        // rebinding.
        if (item.isIsLike()) {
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

        // Opens CommentActivity to write a reply. It passes course_id, the row's current position
        // as a string, the comment id, type 6, and the linked object's id and type as a string.
        helper.getView(R.id.reply_layout).setOnClickListener(v -> {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("id", course_id);
            intent.putExtra("pos", "" + helper.getAdapterPosition());
            intent.putExtra("commentId", item.getId());
            intent.putExtra("type", 6);
            intent.putExtra("ObjectId", item.getObject().getId());
            intent.putExtra("ObjectType", item.getObject().getType().getValue() + "");
            context.startActivity(intent);
        });
        like_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the comment id, the object type as a string and the current row position;
                // the like request itself is left to the callback.
                onlineCoachingNeedsCallback.chat_layout_listener(item.getId(), "" + item.getObject().getType().getValue(), helper.getAdapterPosition());
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineCoachingNeedsCallback.img_onclick(item.getUser().getId());
            }
        });
    }

    //设置id,控制删除权
    public void setSharon_id(String sharon_id){
  // Does not refresh rows, so rows already bound keep their delete visibility until they are
  // rebound.
  this.sharon_id=sharon_id;
    }
    public void delete_child_item_success(int pos) {

    }
    public  void setCourse_id(String course_id){
        // course_id is only read when the reply area is tapped, so a new value applies to the next
        // tap without rebinding.
        this.course_id=course_id;
    }
    /**
     * Host callback: chat_layout_listener handles a like tap, img_onclick receives the author's
     * user id, and delete_child_click receives the reply id, the object type, and the comment and
     * reply positions.
     */
    public interface OnlineCoachingNeedsCallback {
        void chat_layout_listener(String id, String type, int mainPossition);

        void img_onclick(String id);

        void delete_child_click(String id, String type, int mainPossition,int replyPosition);
    }
}
