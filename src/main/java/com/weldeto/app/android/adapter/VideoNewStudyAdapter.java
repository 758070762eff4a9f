/*
 * Binds a two-level course contents list in which each group is either a single lesson, when it
 * has no children and carries its own item, or a chapter whose sub-list holds the lessons. The
 * current lesson is kept in itemsBean and matched by id during binding to colour its row and show
 * the playing animation. swtich_course advances it to the next lesson in list order and reports
 * the end through isEnd. mGroupBeanBac decides which group shows the down arrow. Group binding
 * expands a chapter containing a last-watched lesson, after which child binding adopts that lesson
 * as current.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.VideoChildBean;
import com.weldeto.app.android.bean.VideoGroupBean;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.utils.TimerUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class VideoNewStudyAdapter extends BaseExpandableRecyclerViewAdapter<VideoGroupBean, VideoChildBean, VideoNewStudyAdapter.GroupVH, VideoNewStudyAdapter.ChildVH> {

    Context context;

    private VideoGroupBean mGroupBean;
    private VideoChildBean mChildBean;

    /**
     * Group whose row shows the down arrow when bound; it is set or cleared by
     * setSelectedChildBeanBac.
     */
    private VideoGroupBean mGroupBeanBac;
    /**
     * Set to true by swtich_course when the current lesson is the last one in the list, and back
     * to false when it advances; a search with no match leaves it unchanged.
     */
    public boolean isEnd = false;

    public VideoNewStudyAdapter(Context context, List<VideoGroupBean> groupBeans) {
        this.groupBeans = groupBeans;
        this.context = context;
    }

    private List<VideoGroupBean> groupBeans;

    /**
     * For a single-lesson group, makes its item the current lesson. Then mGroupBean takes the
     * tapped group when it is collapsed and is cleared when it is expanded, and the whole list is
     * rebound so the highlight moves.
     */
    public void setSelectedChildBean(VideoGroupBean groupBean) {
        if(groupBean.getChildCount()==0){
            this.itemsBean = groupBean.getItemsBean();
        }
        boolean isExpand = isExpand(groupBean);
        if(mGroupBean != null){
            GroupVH oldgroup = getGroupViewHolder(mGroupBean);
            if(!isExpand){
                mGroupBean = groupBean;
            }
            else mGroupBean = null;
        }else{
            if(!isExpand){
                mGroupBean = groupBean;
            }
            else mGroupBean = null;
        }
        if(mGroupBean != null){
            GroupVH currentgroup = getGroupViewHolder(mGroupBean);
            notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }



    /**
     * Applies the same toggle as setSelectedChildBean, but to mGroupBeanBac: a collapsed group
     * becomes the arrow-down group, and an expanded one clears it. The previous and new group rows
     * are refreshed by position before the full rebind.
     */
    public void setSelectedChildBeanBac(VideoGroupBean GroupBeanBac) {
        boolean isExpand = isExpand(GroupBeanBac);
        if(mGroupBeanBac != null){
            GroupVH lastVH = getGroupViewHolder(mGroupBeanBac);
            if(!isExpand){
                mGroupBeanBac = GroupBeanBac;
            }
            else mGroupBeanBac = null;
            notifyItemChanged(lastVH.getAdapterPosition());
        }else{
            if(!isExpand){
                mGroupBeanBac = GroupBeanBac;
            }
            else mGroupBeanBac = null;
        }
        if(mGroupBeanBac != null){
            GroupVH currentVH = getGroupViewHolder(mGroupBeanBac);
            notifyItemChanged(currentVH.getAdapterPosition());
        }

        notifyDataSetChanged();
    }


    /**
     * Current lesson. Rows are matched against it by getId with equals, and swtich_course calls
     * getId on it, so it must be set before that call.
     */
    public CourseContentsResponse.DataBean.ItemsBean itemsBean ;

    /**
     * Finds the current lesson by id, scanning groups in order and, inside chapters, their
     * sub-lists. It moves itemsBean to the lesson that follows: the next child in the same
     * chapter, else the next group's own item, else the first child of the next chapter. Returns
     * the group holding the new lesson, or null when the list is finished or nothing matches.
     * Example: with groups [A single, B chapter b1,b2], current A gives b1 and returns B; current
     * b1 gives b2; current b2 sets isEnd and returns null.
     */
    public VideoGroupBean swtich_course() {
        for (int i = 0; i < groupBeans.size(); i++) {
            if (groupBeans.get(i).getChildCount() == 0) {
                if (groupBeans.get(i).getItemsBean().getId().equals(itemsBean.getId())) {
                    if(i == groupBeans.size() - 1){//是否已经是最后一节
                        if (groupBeans.get(0).getChildCount() == 0)//是否父子
                        {
                            isEnd = true;
                            return null;
                        } else {
                            isEnd = true;
                            return null;
                        }
                    }
                    else if (groupBeans.get(i + 1).getChildCount() == 0) {
                        itemsBean = groupBeans.get(i + 1).getItemsBean();
                        mGroupBean = groupBeans.get(i +1 );
                        notifyDataSetChanged();
                        isEnd = false;
                        return groupBeans.get(i + 1);
                    } else {
                        // The next group is a chapter, so playback continues with its first child;
                        // that chapter must have at least one child for get(0) to succeed.
                        itemsBean = groupBeans.get(i + 1).getSub_list().get(0).getItemsBean();
                        mGroupBean = groupBeans.get(i +1 );
                        notifyDataSetChanged();
                        isEnd = false;
                        return groupBeans.get(i + 1);
                    }
                }

            } else {
                for (int j = 0; j < groupBeans.get(i).getSub_list().size(); j++) {
                    if (groupBeans.get(i).getSub_list().get(j).getItemsBean().getId().equals(itemsBean.getId())) {
                        if (j == groupBeans.get(i).getSub_list().size() - 1) {//是置有子列表，是否是最后一个
                            if(i == groupBeans.size() - 1){

                                if (groupBeans.get(0).getChildCount() == 0)
                                {
                                    isEnd = true;
                                    return null;
                                } else {
                                    isEnd = true;
                                    return null;
                                }
                            }
                            else
                                if (groupBeans.get(i + 1).getChildCount() == 0) {//看下一个默认i+1是父还是子
                            itemsBean = groupBeans.get(i + 1).getItemsBean();
                            notifyDataSetChanged();
                            isEnd = false;
                            return groupBeans.get(i + 1);
                        } else {
                            itemsBean = groupBeans.get(i + 1).getSub_list().get(0).getItemsBean();
                            notifyDataSetChanged();
                            isEnd = false;
                            return groupBeans.get(i + 1);
                        }
                        } else {
                            // Not the chapter's last child, so the next sibling becomes current
                            // and the same chapter is returned.
                            itemsBean = groupBeans.get(i).getSub_list().get(j + 1).getItemsBean();
                            notifyDataSetChanged();
                            isEnd = false;
                            return groupBeans.get(i);
                        }
                    }
                }

            }
        }

        // Reached only when no lesson id matches itemsBean; isEnd keeps its previous value.
        return null;
    }

    /**
     * Makes the tapped child the current lesson. The highlight and any needed expansion are
     * applied in onBindChildViewHolder once the list is rebound.
     */
    public void setSelectedChildBean(VideoGroupBean groupBean, VideoChildBean childBean) {
        mChildBean = childBean;
        this.itemsBean = childBean.getItemsBean();
        GroupVH oldgroup = getGroupViewHolder(groupBean);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupBeans.size();
    }

    @Override
    public VideoGroupBean getGroupItem(int groupPos) {
        return groupBeans.get(groupPos);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View group_root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contents_live, null);

        return new GroupVH(group_root);
    }

    @Override
    public void onBindGroupViewHolder(final GroupVH holder, final VideoGroupBean groupBean, boolean expand) {
        // The arrow points down only for the group whose item id equals mGroupBeanBac's. When that
        // group is a single lesson, its item is also flagged as last watched.
        if(mGroupBeanBac !=null){
            if(mGroupBeanBac.getItemsBean().getId().equals(groupBean.getItemsBean().getId())){
                holder.icon.setImageResource(R.mipmap.course_arrow_down);
                if(mGroupBeanBac.getChildCount()==0){
                    mGroupBeanBac.getItemsBean().setIsLastWatched(true);
                }
            }
            else{
                holder.icon.setImageResource(R.mipmap.course_arrow_up);
            }
        }
        else{
            holder.icon.setImageResource(R.mipmap.course_arrow_up);
        }
        holder.title.setText(groupBean.getItemsBean().getName());
        // f1 sums watched seconds and f2 sums total seconds over the group's items. A finished
        // item counts its full duration from getHourStr via TimerUtils.Date2s, an unfinished one
        // counts its getWatchAt value, and empty strings are skipped. With no items both stay 0,
        // so the row reads as completed.
        double f1 = 0;
        double f2 = 0;
        for(CourseContentsResponse.DataBean.ItemsBean item : groupBean.getItemsBean().getItems()){
            if(item.getIsFinished()==1){
                f1+=TimerUtils.Date2s(item.getHourStr());
            }
            else{
                if(!("").equals(item.getWatchAt())){
                    f1+=Double.parseDouble(item.getWatchAt());
                }
            }
            if(!("").equals(item.getHourStr())){
                f2+=TimerUtils.Date2s(item.getHourStr());
            }
        }
        if(expand){
            if(f1 == f2){
                holder.hours.setText("已完成");
            }
            else{
                // Remaining share, truncated toward zero: f2 600 and f1 150 give (450*100/600) =
                // 75.
                int p = (int)((f2-f1)*100/f2);
                holder.hours.setText("剩余"+p+"%");
            }
        }
        else{
            if(f1 == f2){
                holder.hours.setText("已完成");
            }
            else{
                // A collapsed, unfinished row shows the group's period count instead of a
                // percentage.
                holder.hours.setText(groupBean.getItemsBean().getPeriod() + "个学时");
            }
        }
        // A single-lesson group shows its duration or the completed label in time and hides the
        // arrow and progress; a chapter shows the arrow and hides time.
        if (groupBean.getChildCount() == 0) {
            if(groupBean.getItemsBean().getIsFinished()==1){
                holder.time.setText("已完成");
                holder.time.setTextColor(context.getResources().getColor(R.color.title_color_complete));
                holder.title.setTextColor(context.getResources().getColor(R.color.title_color_complete));
                holder.no.setTextColor(context.getResources().getColor(R.color.title_color_complete));
            }
            else{
                holder.time.setText(groupBean.getItemsBean().getHourStr());
                holder.time.setTextColor(context.getResources().getColor(R.color.title_color));
                holder.title.setTextColor(context.getResources().getColor(R.color.title_color));
                holder.no.setTextColor(context.getResources().getColor(R.color.title_color));
            }

            holder.course_live_gif.setVisibility(View.GONE);
            holder.no.setVisibility(View.VISIBLE);
            holder.hours.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.GONE);
            holder.no.setVisibility(View.VISIBLE);
            holder.course_live_gif.setVisibility(View.GONE);
            // Expands a collapsed chapter that contains a last-watched lesson. The work is posted
            // to the UI thread rather than run inside binding, and context must be an Activity for
            // the cast to succeed. holder.flag turns false only once the posted runnable runs.
            for(int gf = 0;gf<groupBean.getItemsBean().getItems().size();gf++){
                if(groupBean.getItemsBean().getItems().get(gf).isIsLastWatched()&&holder.flag&&expand==false){
                    new Thread(){
                        @Override
                        public void run() {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setSelectedChildBeanBac(groupBean);
                                    expandGroup(groupBean);
                                    holder.flag = false;
                                }
                            });
                        }
                    }.start();
                }
            }
        }

        // Runs after the finished/unfinished colouring, so the current lesson's highlight colour
        // overrides it.
        if (groupBean.getChildCount() == 0) {
            if(itemsBean != null && itemsBean.getId().equals(groupBean.getItemsBean().getId())){
                holder.title.setTextColor(context.getResources().getColor(R.color.title_color_pre));
                holder.no.setTextColor(context.getResources().getColor(R.color.title_color_pre));
                holder.time.setTextColor(context.getResources().getColor(R.color.title_color_pre));
                holder.course_live_gif.setVisibility(View.VISIBLE);
            }
        }

        // Numbers up to 9 are padded to two digits: 7 shows as 07, and 12 stays 12.
        if (groupBean.getItemsBean().getNo() > 9) {
            holder.no.setText(groupBean.getItemsBean().getNo() + "");
        } else holder.no.setText("0" + groupBean.getItemsBean().getNo());
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View child_root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_child_contents_live, parent, false);

        return new ChildVH(child_root);
    }

    /**
     * Colours the row by finished state, then applies the last-watched highlight and then the
     * current-lesson highlight, each overriding the earlier colours.
     */
    @Override
    public void onBindChildViewHolder(final ChildVH holder, final VideoGroupBean groupBean, final VideoChildBean childBean) {
        if (childBean.getItemsBean().getIsFinished()==1) {
            holder.time.setText("已完成");
            holder.time.setTextColor(context.getResources().getColor(R.color.title_color_complete));
            holder.name.setTextColor(context.getResources().getColor(R.color.title_color_complete));
            holder.count.setTextColor(context.getResources().getColor(R.color.title_color_complete));
            holder.course_complete.setVisibility(View.VISIBLE);
            holder.course_live_gif.setVisibility(View.GONE);
        }
        else {
            holder.time.setText(childBean.getItemsBean().getHourStr());
            holder.time.setTextColor(context.getResources().getColor(R.color.title_color));
            holder.name.setTextColor(context.getResources().getColor(R.color.title_color));
            holder.count.setTextColor(context.getResources().getColor(R.color.title_color));
            holder.course_complete.setVisibility(View.INVISIBLE);
            holder.course_live_gif.setVisibility(View.GONE);
        }
        holder.name.setText(childBean.getItemsBean().getName());
        // The label is one-based: index 0 shows as lesson 1.
        holder.count.setText("第" + (childBean.getIndex() + 1) + "节"+"  ");

        // A last-watched child becomes the current lesson, and its flag is cleared so this
        // adoption happens on the first bind only.
        if(childBean.getItemsBean().isIsLastWatched()){
            holder.name.setTextColor(context.getResources().getColor(R.color.title_color_pre));
            holder.count.setTextColor(context.getResources().getColor(R.color.title_color_pre));
            holder.time.setTextColor(context.getResources().getColor(R.color.title_color_pre));
            holder.course_live_gif.setVisibility(View.VISIBLE);
            holder.course_complete.setVisibility(View.GONE);
            mChildBean  =  childBean;
            itemsBean = childBean.getItemsBean();
            childBean.getItemsBean().setIsLastWatched(false);
        }

        if(itemsBean != null){
            if(itemsBean.getId().equals(childBean.getItemsBean().getId())){
                holder.name.setTextColor(context.getResources().getColor(R.color.title_color_pre));
                holder.count.setTextColor(context.getResources().getColor(R.color.title_color_pre));
                holder.time.setTextColor(context.getResources().getColor(R.color.title_color_pre));
                holder.course_live_gif.setVisibility(View.VISIBLE);
                holder.course_complete.setVisibility(View.GONE);
                // Keeps the chapter holding the current lesson open, for example after
                // swtich_course moves into a new chapter.
                if(!isExpand(groupBean)){
                    expandGroup(groupBean);
                }
            }
        }
    }

    /**
     * Holder for a group row; onBindGroupViewHolder switches its views between the single-lesson
     * and chapter layouts.
     */
    public class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        // Auto-expands the group of the last watched item only once
        boolean flag = true;
        TextView no;
        TextView title;
        TextView hours;
        TextView time;
        ImageView icon;
        GifImageView course_live_gif;

        GroupVH(View itemView) {
            super(itemView);

            no = itemView.findViewById(R.id.no);
            title = itemView.findViewById(R.id.title);
            hours = itemView.findViewById(R.id.hours);
            time = itemView.findViewById(R.id.time);
            icon = itemView.findViewById(R.id.icon);
            course_live_gif = itemView.findViewById(R.id.course_live_gif);
        }

        /**
         * Left empty; the arrow icon is set in onBindGroupViewHolder from mGroupBeanBac instead.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter,
                                             boolean isExpanding) {

        }
    }

    /**
     * Holder for a lesson row inside an expanded chapter.
     */
    public class ChildVH extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;
        TextView time;
        ImageView course_complete;
        GifImageView course_live_gif;

        ChildVH(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.count);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            course_complete = itemView.findViewById(R.id.course_complete);
            course_live_gif = itemView.findViewById(R.id.course_live_gif);
        }
    }

}
