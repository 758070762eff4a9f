/*
 * Drives the table of contents beside a course player: chapters and their lessons in a two-level
 * expandable list, with the selected lesson highlighted. The selection is the pair partent_count
 * and child_count, a chapter position and a lesson index, with -10 meaning none; taps set the pair
 * and call notifyDataSetChanged so every row rebinds against it, and binding records the matching
 * row in courseContentsBean or courseContentsItemBean. On first display the chapter holding the
 * last-watched lesson is expanded and that lesson selected. The host hears of choices through
 * select_item, and switch_course moves the selection when playback finishes.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.CourseContentsBean;
import com.weldeto.app.android.bean.CourseContentsItemBean;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;

import java.util.List;

public class ContentsLiveListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    Context context;
    /**
     * The row convert last bound as selected, either a lesson-less chapter here or a lesson in the
     * next field; each assignment nulls the other, so at most one is non-null.
     */
    CourseContentsBean courseContentsBean;
    CourseContentsItemBean courseContentsItemBean;
    select_item select_item;
    boolean gif_flag = false;
    /**
     * -10 lies outside any real position, so it marks no selection; both start unset so the first
     * bind can pick the last-watched lesson.
     */
    int partent_count = -10;
    int child_count = -10;

    public ContentsLiveListAdapter(List<MultiItemEntity> data, Context context, select_item select_item) {
        super(data);
        addItemType(0, R.layout.recyclerview_item_contents_live);
        addItemType(1, R.layout.recyclerview_item_child_contents_live);
        this.context = context;
        this.select_item = select_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CourseContentsBean lv0 = (CourseContentsBean) item;
                helper.setText(R.id.title, lv0.itemsBean.getName());

                if (lv0.itemsBean.getItems().size() == 0) {
                    // A finished lesson-less chapter shows "已完成" in the completed colour;
                    // otherwise its duration in the normal colour, which also resets colours left
                    // on a recycled row.
                    if (lv0.itemsBean.getIsFinished() == 1) {
                        helper.setText(R.id.time, "已完成");
                        helper.setTextColor(R.id.time,context.getResources().getColor(R.color.title_color_complete));
                        helper.setTextColor(R.id.title,context.getResources().getColor(R.color.title_color_complete));
                        helper.setTextColor(R.id.no,context.getResources().getColor(R.color.title_color_complete));
                    } else {
                        helper.setText(R.id.time, lv0.itemsBean.getHourStr());
                        helper.setTextColor(R.id.time,context.getResources().getColor(R.color.title_color));
                        helper.setTextColor(R.id.title,context.getResources().getColor(R.color.title_color));
                        helper.setTextColor(R.id.no,context.getResources().getColor(R.color.title_color));
                    }

                    //当前选中的课程
                    if (lv0.ItemPos == partent_count && lv0.getChildCount() == 0) {
                        // The highlight overrides the colours set just above, and this chapter
                        // becomes the row switch_course acts on.
                        helper.setTextColor(R.id.title,context.getResources().getColor(R.color.title_color_pre));
                        helper.setTextColor(R.id.no,context.getResources().getColor(R.color.title_color_pre));
                        courseContentsBean = lv0;
                        courseContentsItemBean = null;
                    }

                    // Chapter rows never show course_live_gif, even when selected; only lesson
                    // rows do.
                    helper.getView(R.id.course_live_gif).setVisibility(View.GONE);
                    helper.getView(R.id.no).setVisibility(View.VISIBLE);
                    helper.getView(R.id.hours).setVisibility(View.GONE);
                    helper.getView(R.id.icon).setVisibility(View.GONE);
                    helper.getView(R.id.time).setVisibility(View.VISIBLE);
                } else {

                    // A finished chapter shows "已完成" in place of its lesson count.
                    if (lv0.itemsBean.getIsFinished() == 1) {
                        // Both texts go into the hours view, since chapters with lessons hide the
                        // time view below.
                        helper.setText(R.id.hours, "已完成");
                    } else {
                        helper.setText(R.id.hours, lv0.itemsBean.getPeriod() + "个学时");
                    }

                    helper.getView(R.id.icon).setVisibility(View.VISIBLE);
                    helper.getView(R.id.time).setVisibility(View.GONE);
                    helper.getView(R.id.no).setVisibility(View.VISIBLE);
                    helper.getView(R.id.course_live_gif).setVisibility(View.GONE);

                    for (int i = 0;i <lv0.itemsBean.getItems().size();i++){
                        CourseContentsResponse.DataBean.ItemsBean itemsBean = lv0.itemsBean.getItems().get(i);
                        // Fires only while no selection exists and the chapter is still collapsed;
                        // once the posted task sets the pair, later binds skip this.
                        if (itemsBean.isIsLastWatched() && partent_count == -10 && child_count == -10 && !lv0.isExpanded()){

                            int finalI = i;
                            // The expand is started from a new thread that posts back to the UI
                            // thread, so it runs after this bind returns instead of changing the
                            // list while it is being bound; context must be an Activity or the
                            // cast fails.
                            new Thread(){
                                @Override
                                public void run() {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Position is read when the task runs, since rows may
                                            // have moved after binding.
                                            int pos = helper.getAdapterPosition();
                                            expand(pos);
                                            // Selects the last-watched lesson: chapter ItemPos 2
                                            // with lesson index 3 gives the pair (2, 3), which
                                            // lesson rows compare against when they bind.
                                            partent_count = lv0.ItemPos;
                                            child_count = finalI;
                                        }
                                    });

                                }
                            }.start();

                        }
                    }

                }

                // Same zero padding as the plain contents list, with the arrow pointing down while
                // expanded.
                helper.setText(R.id.no, lv0.itemsBean.getNo() > 9 ? lv0.itemsBean.getNo() + "" : "0" + lv0.itemsBean.getNo())
                        .setImageResource(R.id.icon, lv0.isExpanded() ? R.mipmap.course_arrow_down : R.mipmap.course_arrow_up)
                        .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseContentsBean courseContentsBean = (CourseContentsBean) item;
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (courseContentsBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        // Only a chapter without lessons is itself selectable: it is reported to
                        // the host as type 0, and child_count -10 keeps every lesson row from
                        // matching.
                        if (courseContentsBean.itemsBean.getItems().size() == 0) {
                            select_item.select_item(item, 0);
                            partent_count = courseContentsBean.ItemPos;
                            child_count = -10;
                            // A full rebind clears the highlight from the old row and applies it
                            // to the new one.
                            notifyDataSetChanged();
                        }
                        Log.e("adapter"," count = helper.getAdapterPosition(): " + helper.getAdapterPosition()+"pos:"+lv0.ItemPos);

                    }
                });
                break;
            case 1:
                CourseContentsItemBean lv1 = (CourseContentsItemBean) item;

                // A finished lesson shows "已完成", the completed colour and the completed badge;
                // otherwise its duration in the normal colour.
                if (lv1.itemsBean.getIsFinished() == 1) {
                    helper.setText(R.id.time, "已完成");
                    helper.setTextColor(R.id.time,context.getResources().getColor(R.color.title_color_complete));
                    helper.setTextColor(R.id.name,context.getResources().getColor(R.color.title_color_complete));
                    helper.setTextColor(R.id.count,context.getResources().getColor(R.color.title_color_complete));

                    helper.getView(R.id.course_complete).setVisibility(View.VISIBLE);
                    helper.getView(R.id.course_live_gif).setVisibility(View.GONE);

                } else {
                    helper.setText(R.id.time, lv1.itemsBean.getHourStr());
                    helper.setTextColor(R.id.time,context.getResources().getColor(R.color.title_color));
                    helper.setTextColor(R.id.name,context.getResources().getColor(R.color.title_color));
                    helper.setTextColor(R.id.count,context.getResources().getColor(R.color.title_color));

                    // INVISIBLE keeps the badge's space in the layout, unlike GONE.
                    helper.getView(R.id.course_complete).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.course_live_gif).setVisibility(View.GONE);
                }

                helper
                        .setText(R.id.name, lv1.itemsBean.getName())
                        .setText(R.id.count, "第" + (lv1.ItemPos + 1) + "节  ")
                        .itemView.setOnClickListener(v -> {
                            // Reports the lesson as type 1, then stores its parent chapter
                            // position and its index as the new selection.
                            select_item.select_item(item, 1);
                            partent_count = lv1.getParentPos();
                            child_count = lv1.ItemPos;
                            notifyDataSetChanged();
                });

                //当前选中的课程
                if (lv1.getParentPos() == partent_count && lv1.ItemPos == child_count) {
                    // The selected lesson takes the highlight colour, shows course_live_gif and
                    // hides the completed badge even if finished, and becomes the row
                    // switch_course acts on.
                    helper.setTextColor(R.id.name,context.getResources().getColor(R.color.title_color_pre));
                    helper.setTextColor(R.id.count,context.getResources().getColor(R.color.title_color_pre));
                    helper.setTextColor(R.id.time,context.getResources().getColor(R.color.title_color_pre));
                    helper.getView(R.id.course_live_gif).setVisibility(View.VISIBLE);
                    helper.getView(R.id.course_complete).setVisibility(View.GONE);
                    courseContentsBean = null;
                    courseContentsItemBean = lv1;
                }

                break;
        }
    }

    //播放完成切换课程
    public void switch_course(boolean isFinish) {
        // For a selected lesson-less chapter, the selection moves only when getPreItemPos() is
        // above 0 and getPreChildCount() is 0, taking that chapter position with child 0.
        if (courseContentsBean != null) {
            courseContentsBean.getChildCount();
            if (courseContentsBean.getPreItemPos() > 0 && courseContentsBean.getPreChildCount() == 0) {
                courseContentsBean.setIs_finished(isFinish);
                partent_count = courseContentsBean.getPreItemPos();
                child_count = 0;
                // The host receives the itemsBean of the row that was selected when this call
                // began.
                select_item.player_item(courseContentsBean.itemsBean);
            }
        }

        // For a selected lesson, its finished flag is stored and the selection moves to the parent
        // position and index its getPre getters return.
        if (courseContentsItemBean != null) {
            courseContentsItemBean.setIs_finished(isFinish);
            partent_count = courseContentsItemBean.getPreParentPos();
            child_count = courseContentsItemBean.getPreItemPos();
            select_item.player_item(courseContentsItemBean.itemsBean);
        }
        // Rebinding redraws the highlight and, for any bound row that matches, refreshes
        // courseContentsBean or courseContentsItemBean from the new pair.
        notifyDataSetChanged();
    }


    /***
     * 点击目录
     */
    public interface select_item {
        void select_item(MultiItemEntity item, int type);

        void player_item(CourseContentsResponse.DataBean.ItemsBean itemsBean);
    }

}
