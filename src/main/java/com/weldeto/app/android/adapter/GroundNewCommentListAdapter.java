/*
 * Binds each comment in a list to a row showing the author's avatar, name, creation time and an
 * expandable body, and turns touches on that row into navigation or host callbacks. Taps on the
 * avatar, on the name, or on the name inside the body open MineCenterActivtity with the author's
 * id. A long press or tap on the body goes to the OnlineCoachingNeedsCallback given at
 * construction. The body's more action opens ContentDetailsActivity with the text. Listeners are
 * set again on every bind, so a recycled row always acts on the comment it currently shows.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.ContentDetailsActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.rxjava.response.CommentsBean;
import com.weldeto.app.android.widget.expend_tv.GroundCommentExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroundNewCommentListAdapter extends BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder> {

    /**
     * Used to start activities; onMore casts it to Activity, so it must be an Activity context
     * whenever that path can run.
     */
    Context context;
    /**
     * Receives long presses and reply taps from the body and is called without a null check, so
     * the host must supply one.
     */
    OnlineCoachingNeedsCallback onlineCoachingNeedsCallback;

    public GroundNewCommentListAdapter(List<CommentsBean.CommentBean> data, Context context, OnlineCoachingNeedsCallback onlineCoachingNeedsCallback) {
        super(R.layout.recyclerview_item_ground_new_comment, data);
        this.context = context;
        this.onlineCoachingNeedsCallback = onlineCoachingNeedsCallback;
    }

    /**
     * BaseQuickAdapter calls this for each row it binds, and views are reused, so every value and
     * listener is set anew here.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentsBean.CommentBean item) {
        CircleImageView img = helper.getView(R.id.img);
        TextView name = helper.getView(R.id.name);
        View pop = helper.getView(R.id.pop);
        helper.getView(R.id.view);
        GroundCommentExpandTextView content = helper.getView(R.id.content);
        // The avatar is loaded through the application-wide context held by MainApplication, not
        // through the adapter's context field.
        Glide.with(MainApplication.context).load(item.getUser().getImageUrl()).into(img);
        // The creation value is joined with an empty string, so whatever type getCreateAt returns
        // is shown in its string form.
        helper.setText(R.id.time, item.getCreateAt() + "")
                .setText(R.id.name, item.getUser().getName());
        // The body takes the reply target's name as a second argument; getReplyTo() is
        // dereferenced with no null check, so every comment needs a reply-to object even when it
        // replies to nobody.
        content.setText(item.getContent(), item.getReplyTo().getName());

        img.setOnClickListener(v -> {
            Intent intent = new Intent(context, MineCenterActivtity.class);
            intent.putExtra("id", item.getUser().getId());
            context.startActivity(intent);
        });

        name.setOnClickListener(v -> {
            Intent intent = new Intent(context, MineCenterActivtity.class);
            intent.putExtra("id", item.getUser().getId());
            context.startActivity(intent);
        });

        content.setExpandStatusListener(new GroundCommentExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {

            }

            @Override
            public void longClick(String copyText, int downX, int downY) {
                // A reply-to object with a null id marks a top-level comment, and the callback
                // then gets the author's name; otherwise it gets the name of the user being
                // replied to. pop is passed as the view for the host to anchor on.
                if (item.getReplyTo().getId() == null) {
                    onlineCoachingNeedsCallback.longClick(pop, copyText, downX, downY, item.getId(), item.getUser().getId(), item.getUser().getName());
                } else {
                    onlineCoachingNeedsCallback.longClick(pop, copyText, downX, downY, item.getId(), item.getUser().getId(), item.getReplyTo().getName());
                }
            }

            @Override
            public void onClick(String content) {
                if (item.getReplyTo().getId() == null) {
                    onlineCoachingNeedsCallback.reply_onclick(item.getId(), item.getUser().getName());
                } else {
                    onlineCoachingNeedsCallback.reply_onclick(item.getId(), item.getUser().getName());
                }
            }

            @Override
            public void onMore(String content) {// 跳转评论详情
                // The expand view hands its text back here, and the text travels to the details
                // screen under the "text" extra.
                Intent intent = new Intent(context, ContentDetailsActivity.class);
                intent.putExtra("text", content);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }

            @Override
            public void onNameClick() {
                Intent intent = new Intent(context, MineCenterActivtity.class);
                intent.putExtra("id", item.getUser().getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Implemented by the host screen. longClick receives the anchor view, the pressed text, the
     * touch coordinates, the comment id, the author id and the display name chosen above.
     * reply_onclick receives the comment id and the author's name.
     */
    public interface OnlineCoachingNeedsCallback {
        void longClick(View view, String content, int x, int y, String id, String userid, String name);

        void reply_onclick(String id, String name);
    }
}
