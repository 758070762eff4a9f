/*
 * Shows a course's table of contents as a two-level expandable list: view type 0 rows are chapters
 * backed by CourseContentsBean and type 1 rows are their lessons backed by CourseContentsItemBean,
 * each with its own layout. Tapping a chapter expands or collapses it through the library, which
 * inserts or removes its lesson rows, and the arrow icon reflects the expanded state at bind time.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.CourseContentsBean;
import com.weldeto.app.android.bean.CourseContentsItemBean;

import java.util.List;

/**
 * 课程目录 adapter
 */
public class ContentsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

    Context context;
    public ContentsListAdapter(List<MultiItemEntity> data,Context context) {
        super(data);
        // Types 0 and 1 are the values convert switches on before casting, so each bean must
        // report the matching item type or the cast fails.
        addItemType(0, R.layout.recyclerview_item_contents);
        addItemType(1, R.layout.recyclerview_item_child_contents);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CourseContentsBean lv0 = (CourseContentsBean) item;

                helper.setText(R.id.title, lv0.itemsBean.getName());
                // A chapter with no lessons shows its own duration text in place of a lesson count
                // and arrow.
                if(lv0.itemsBean.getItems().size()==0){
                    helper.getView(R.id.hours).setVisibility(View.GONE);
                    helper.getView(R.id.icon).setVisibility(View.GONE);

                    helper.getView(R.id.time).setVisibility(View.VISIBLE);
                }else{
                    helper.setText(R.id.hours, lv0.itemsBean.getPeriod() + "个学时");
                    helper.getView(R.id.hours).setVisibility(View.VISIBLE);
                    helper.getView(R.id.icon).setVisibility(View.VISIBLE);
                    helper.getView(R.id.time).setVisibility(View.GONE);
                }

                // Numbers of 9 or less get a leading zero, so 7 shows as "07" while 12 stays "12".
                helper.setText(R.id.no, lv0.itemsBean.getNo()>9? lv0.itemsBean.getNo()+"" : "0"+lv0.itemsBean.getNo())
                        .setText(R.id.time,lv0.itemsBean.getHourStr())
                        .setImageResource(R.id.icon, lv0.isExpanded() ? R.mipmap.course_arrow_down : R.mipmap.course_arrow_up)
                        .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseContentsBean courseContentsBean = (CourseContentsBean) item;
                        // Position is read at tap time because expanding or collapsing other
                        // chapters shifts rows after this one was bound.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (courseContentsBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                CourseContentsItemBean lv1 = (CourseContentsItemBean) item;

                // Lesson rows show only name and duration and get no click handler here.
                helper.setText(R.id.name, lv1.itemsBean.getName())
                        .setText(R.id.time,lv1.itemsBean.getHourStr())
                        ;
                break;
        }
    }
}
