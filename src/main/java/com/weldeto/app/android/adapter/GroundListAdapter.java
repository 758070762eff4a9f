/*
 * Binds each feed post into a row: the author header with badge icons, expandable text, an image
 * grid whose columns and width depend on how many images there are, a wrapped row of liker
 * avatars, and a nested comment list with an optional more/collapse footer. Each bind builds fresh
 * nested adapters and layout managers and sets visibility in both branches, so a recycled row
 * keeps nothing from an earlier item. Taps that change data, such as like, reply, more comments
 * and long presses, go to groundListener with the affected views and the row's current position,
 * so the host can update the row in place. Other taps go through BaseQuickAdapter's item-child
 * click callback.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tencent.liteav.demo.beauty.utils.ResourceUtils;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.ContentDetailsActivity;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.response.GroundListResponse.DataBean.ItemsBean;
import com.weldeto.app.android.widget.expend_tv.ExpandTextView;

import java.util.List;

public class GroundListAdapter extends BaseQuickAdapter<GroundListResponse.DataBean.ItemsBean, BaseViewHolder> {

    Context context;
    /**
     * This listener must be non-null. Every forwarded tap and long press calls it with no check.
     */
    public groundListener groundListener;

    public GroundListAdapter(@Nullable List<ItemsBean> data, Context context, groundListener groundListener) {
        super(R.layout.recyclerview_item_ground_list, data);
        this.context = context;
        this.groundListener = groundListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemsBean item) {
        ImageView head_img = helper.getView(R.id.head_img);
        TextView name = helper.getView(R.id.name);
        View pop = helper.getView(R.id.pop);
        ImageView coach_icon = helper.getView(R.id.coach_icon);
        ExpandTextView content = helper.getView(R.id.content);
        ImageView probation_icon = helper.getView(R.id.probation_icon);
        LinearLayout like_btn = helper.getView(R.id.like_btn);
        View line = helper.getView(R.id.line);
        TextView like_tv = helper.getView(R.id.like_tv);
        TextView delete_btn = helper.getView(R.id.delete_btn);
        ImageView like_icon = helper.getView(R.id.like_icon);
        RecyclerView like_rv = helper.getView(R.id.like_rv);
        ImageView more_btn = helper.getView(R.id.more_btn);
        RelativeLayout like_icon_layout = helper.getView(R.id.like_icon_layout);

        RecyclerView comment_rv = helper.getView(R.id.comment_rv);
        RelativeLayout comment_layout = helper.getView(R.id.comment_icon_layout);

        // Expansion changes are ignored. Only long presses and taps on the text are acted on.
        content.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {

            }

            @Override
            public void longClick(TextView view, int downX, int downY) {
                // The row's pop view goes along with the touch coordinates, so the host can place
                // a popup next to the pressed text.
                groundListener.onLongClick(pop, view, downX, downY);
            }

            @Override
            public void onClick(String text) {
                // The tap opens a detail screen showing the full text. The next line casts the
                // context to Activity for the slide transition, so this adapter needs an Activity
                // context.
                Intent intent = new Intent(context, ContentDetailsActivity.class);
                intent.putExtra("text", text);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // A new FlexboxLayoutManager and GroundLikeAdapter are made on every bind, so a recycled
        // row shows this post's likers. Avatars flow left to right and wrap. getLikeUsers() must
        // be non-null.
        if (item.getLikeUsers().size() > 0) {
            like_icon_layout.setVisibility(View.VISIBLE);
            like_rv.setVisibility(View.VISIBLE);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);

            manager.setAlignItems(AlignItems.CENTER);

            GroundLikeAdapter groundLikeAdapter = new GroundLikeAdapter(item.getLikeUsers(), context);
            like_rv.setLayoutManager(manager);
            like_rv.setAdapter(groundLikeAdapter);

        } else {
            // Hidden here and shown again by the branch above when the post has likes.
            like_icon_layout.setVisibility(View.GONE);
            like_rv.setVisibility(View.GONE);
        }

        // The nested comment list is rebuilt on every bind from this post's comment page.
        // getComments() and its list must be non-null.
        if (item.getComments().getComments().size() > 0) {
            comment_rv.setVisibility(View.VISIBLE);
            comment_layout.setVisibility(View.VISIBLE);


            //创建并设置Adapter
            GroundNewCommentListAdapter groundCommentListAdapter = new GroundNewCommentListAdapter(item.getComments().getComments(), context,
                    new GroundNewCommentListAdapter.OnlineCoachingNeedsCallback() {
                        @Override
                        public void reply_onclick(String comment_id, String name) {
                            // The post id, the tapped comment id and name, and the comment views
                            // are forwarded. The row position is read at tap time, so it stays
                            // right after inserts above this row.
                            groundListener.onReplyClick(item.getId(), comment_id, name, comment_rv, comment_layout, helper.getAdapterPosition());
                        }

                        @Override
                        public void longClick(View pop, String text1, int x, int y, String comment_id, String name_id, String name) {
                            // The forwarded ids are, in order: post id, comment id, the commenter
                            // id from the nested adapter, and the post author's id. The nested
                            // adapter's name argument is not passed on.
                            groundListener.onReplyLongClick(pop, text1, x, y, item.getId(), comment_id, name_id, item.getUser().getId(), comment_rv, comment_layout, helper.getAdapterPosition());
                        }
                    });

            //创建空View
            View emptyview = LayoutInflater.from(context).inflate(R.layout.recyclerview_empty, (ViewGroup) comment_rv.getParent(), false);
            // The empty view shows only if the nested list is later emptied in place, because this
            // branch runs only when comments exist.
            groundCommentListAdapter.setEmptyView(emptyview);

            comment_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The footer is always inflated and styled, but it is only attached when more comments
            // exist.
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_comment_foot_view,
                    (ViewGroup) comment_rv.getParent(), false);

            // isHasMore decides whether a footer exists at all. A post whose full comment list is
            // already loaded gets none.
            if (item.getComments().isHasMore()) {
                groundCommentListAdapter.setFooterView(view);
            }

            TextView textView = view.findViewById(R.id.more_btn);
            ImageView more_btn_icon = view.findViewById(R.id.more_btn_icon);

            // The footer label comes from the item's isShowMore flag on every bind: "收起评论"
            // (collapse comments) when it is set, "更多评论" (more comments) otherwise.
            if (item.getComments().isIsShowMore()) {
                textView.setText("收起评论");
                more_btn_icon.setBackground(ResourceUtils.getResources().getDrawable(R.mipmap.ground_footer_more_icon_pre));
            } else {
                textView.setText("更多评论");
                more_btn_icon.setBackground(ResourceUtils.getResources().getDrawable(R.mipmap.ground_footer_more_icon));
            }

            view.setOnClickListener(v -> {
                // The click flips only the footer's label and icon, and asks the host to collapse
                // (false) or load more (true). The item's own flag is not changed here, so the
                // next bind shows whatever the host stored.
                if (item.getComments().isIsShowMore()) {
                    groundListener.onMoreComment(comment_rv, comment_layout, item.getId(), helper.getAdapterPosition(), false);

                    textView.setText("更多评论");
                    more_btn_icon.setBackground(ResourceUtils.getResources().getDrawable(R.mipmap.ground_footer_more_icon));
                } else {
                    groundListener.onMoreComment(comment_rv, comment_layout, item.getId(), helper.getAdapterPosition(), true);

                    textView.setText("收起评论");
                    more_btn_icon.setBackground(ResourceUtils.getResources().getDrawable(R.mipmap.ground_footer_more_icon_pre));
                }

            });

            comment_rv.setAdapter(groundCommentListAdapter);

            // Nested scrolling is turned off so the comment list does not scroll on its own and
            // the outer feed keeps handling scroll gestures.
            comment_rv.setNestedScrollingEnabled(false);
        } else {
            comment_rv.setVisibility(View.GONE);
            // Hidden here and shown again when the post has comments, like the like icon row.
            comment_layout.setVisibility(View.GONE);
        }

        // The like and comment views are handed over so the host can refresh the like row and
        // comment area without rebinding the whole list.
        more_btn.setOnClickListener(v -> {
            groundListener.onLikeClick(comment_rv, comment_layout, like_rv, like_icon_layout, more_btn, helper.getAdapterPosition());
        });

        // Coach level 1 shows the probation icon. Any other level shows the coach icon, and
        // non-coaches show neither. Every branch sets both icons, so a recycled row stays correct.
        if (item.getUser().isIsCoach()) {
            int level = item.getUser().getCoachLevel();
            if (level == 1) {
                coach_icon.setVisibility(View.GONE);
                probation_icon.setVisibility(View.VISIBLE);
            } else {
                coach_icon.setVisibility(View.VISIBLE);
                probation_icon.setVisibility(View.GONE);
            }
        } else {
            coach_icon.setVisibility(View.GONE);
            probation_icon.setVisibility(View.GONE);
        }


        // A liked post gets the orange text and filled icon. Both branches set the colour and icon
        // together.
        if (item.isIsLike()) {
            like_tv.setTextColor(Color.parseColor("#FF6622"));
            like_icon.setBackground(ResourceUtils.getResources().getDrawable(R.mipmap.ground_like_pre_icon));
        } else {
            like_tv.setTextColor(Color.parseColor("#828282"));
            like_icon.setBackground(ResourceUtils.getResources().getDrawable(R.mipmap.ground_like_icon));
        }

        // Empty post text hides the text view completely, so the row leaves no blank gap.
        // getContent() must be non-null.
        if (item.getContentObject().getContent().isEmpty()) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getContentObject().getContent());
        }

        // The delete button shows only on posts whose author id matches the stored current user.
        // The author id must be non-null for equals to be called.
        if (item.getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            delete_btn.setVisibility(View.GONE);
        }

        Glide.with(context).load(item.getUser().getImageUrl()).into(head_img);

        // A count of zero shows the action word instead of "0". For example, 0 shares shows "分享"
        // (share), while 12 shows "12". The taps added here are reported through
        // BaseQuickAdapter's item-child click callback, not handled in this class.
        helper
                .setText(R.id.tag, DateManager.getInstance().getAcc(item.getUser().getAttach()))
                .setText(R.id.time, item.getCreateAt())
                .setText(R.id.name, item.getUser().getName())
                .setText(R.id.share_btn, item.getShareNum() == 0 ? "分享" : "" + item.getShareNum())
                .setText(R.id.comment_btn, item.getCommentNum() == 0 ? "评论" : "" + item.getCommentNum())
                .setText(R.id.like_tv, item.getLikeNum() == 0 ? "赞" : "" + item.getLikeNum())
                .addOnClickListener(R.id.head_img)
                .addOnClickListener(R.id.name)
                .addOnClickListener(R.id.comment_btn)
                .addOnClickListener(R.id.delete_btn)
                .addOnClickListener(R.id.share_btn);

        RecyclerView img_rv = helper.getView(R.id.img_rv);

        // With no images the grid is hidden. The image count then picks the layout: 1 is a single
        // cell using the single-image viewer, 4 is a 2-column grid, and any other count is a
        // 3-column grid.
        if (item.getResources().size() == 0) {
            img_rv.setVisibility(View.GONE);
        } else {
            if (item.getResources().size() == 1) {

                img_rv.setVisibility(View.VISIBLE);
                //设置 RecyclerView 布局管理器
                img_rv.setLayoutManager(new GridLayoutManager(context, 1));
                //设置 RecyclerView 适配器
                GroundImageViewAdapter groundImageViewAdapter = new GroundImageViewAdapter(item.getResources(), context);
                img_rv.setAdapter(groundImageViewAdapter);

                // The resize waits until after layout, because getWidth() is 0 before the view has
                // been measured.
                img_rv.post(new Runnable() {
                    @Override
                    public void run() {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_rv.getLayoutParams();
                        // In ConstraintLayout, rightToRight == -1 means the right constraint is
                        // unset. The check makes the shrink happen once, so rebinding the same
                        // recycled view does not shrink it again. For example, a width of 900
                        // becomes 600 by 600, and the constraint is then cleared.
                        if (layoutParams.rightToRight != -1) {
                            layoutParams.width = img_rv.getWidth() * 2 / 3;
                            layoutParams.height = layoutParams.width;
                            layoutParams.rightToRight = -1;
                            img_rv.setLayoutParams(layoutParams);
                        }
                    }
                });

            } else if (item.getResources().size() == 4) {

                // Four images use a 2×2 grid in the same two-thirds square as a single image. Its
                // cells open the review screen with all four URLs.
                img_rv.setVisibility(View.VISIBLE);
                //设置 RecyclerView 布局管理器
                img_rv.setLayoutManager(new GridLayoutManager(context, 2));
                //设置 RecyclerView 适配器
                GroundImage4ViewAdapter groundImageViewAdapter = new GroundImage4ViewAdapter(item.getResources(), context);
                img_rv.setAdapter(groundImageViewAdapter);

                img_rv.post(new Runnable() {
                    @Override
                    public void run() {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_rv.getLayoutParams();
                        // The same one-time shrink as the single-image case: an attached width of
                        // 900 becomes 600 by 600 with the right constraint removed.
                        if (layoutParams.rightToRight != -1) {
                            layoutParams.width = img_rv.getWidth() * 2 / 3;
                            layoutParams.height = layoutParams.width;
                            layoutParams.rightToRight = -1;
                            img_rv.setLayoutParams(layoutParams);
                        }
                    }
                });

            } else {

                // Two, three, five or more images use three columns across the full width.
                img_rv.setVisibility(View.VISIBLE);
                //设置 RecyclerView 布局管理器
                img_rv.setLayoutManager(new GridLayoutManager(context, 3));
                //设置 RecyclerView 适配器
                GroundImage4ViewAdapter groundImageViewAdapter = new GroundImage4ViewAdapter(item.getResources(), context);
                img_rv.setAdapter(groundImageViewAdapter);

                img_rv.post(new Runnable() {
                    @Override
                    public void run() {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_rv.getLayoutParams();
                        // This undoes an earlier shrink left on a recycled view. A view shrunk to
                        // 600 wide grows back to 600 × 3 / 2 = 900, wraps its height, and is
                        // attached again to the parent's right edge (0 is the parent id). Integer
                        // division can lose a pixel, so 901 shrinks to 600 and comes back as 900.
                        if (layoutParams.rightToRight == -1) {
                            layoutParams.width = img_rv.getWidth() * 3 / 2;
                            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.rightToRight = 0;
                            img_rv.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callbacks from one row to the host. Each gets the views to update and the row position read
     * when the tap happens.
     */
    public interface groundListener {

        void onLongClick(View pop, TextView text, int x, int y);

        /**
         * Receives the comment area, like row and more button together, so the host can redraw
         * likes and comments for the row at this position.
         */
        void onLikeClick(RecyclerView recyclerView, RelativeLayout comment_layout, RecyclerView like_rv, RelativeLayout like_icon_layout, ImageView more_btn, int position);

        /**
         * isShow is true to expand the comments and false to collapse them, the opposite of the
         * footer's state at the moment it was tapped.
         */
        void onMoreComment(RecyclerView view, RelativeLayout comment_layout, String id, int position, Boolean isShow);

        void onReplyClick(String id, String name, String title, RecyclerView recyclerView, RelativeLayout comment_layout, int position);

        /**
         * Besides the popup anchor and coordinates, it gets the post id, comment id, commenter id
         * and post author id, so the host can decide which actions apply to the pressed comment.
         */
        void onReplyLongClick(View pop, String text, int x, int y, String id, String name, String title, String user_id, RecyclerView recyclerView, RelativeLayout comment_layout, int position);
    }

}
