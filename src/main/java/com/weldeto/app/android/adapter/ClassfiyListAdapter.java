/*
 * Drives a two-level classification list: each group row shows a label name, and an expanded group
 * shows a child row holding a vertical tab strip of its sub-labels. Selection lives in two shared
 * fields, the selected group (groupBean) and the selected sub-label id (selectCountId); the
 * setSelectedChildBean overloads change them, and binding reads them to color titles white or
 * grey, auto-expand the selected group and preselect the matching tab. A tab pick, or a child bind
 * whose tab matches selectCountId, reports the id through OnItemClickListener.select. The Context
 * must be an Activity, because group binding posts expansion through runOnUiThread.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.bean.ClassifyChildBean;
import com.weldeto.app.android.bean.ClassifyGroupBean;
import com.weldeto.app.android.rxjava.response.OriginLabelsTreeResponse;

import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class ClassfiyListAdapter
        extends BaseExpandableRecyclerViewAdapter<ClassifyGroupBean, ClassifyChildBean,
        ClassfiyListAdapter.GroupVH, ClassfiyListAdapter.ChildVH> {


    private List<ClassifyGroupBean> groupBeans;
    OnItemClickListener onItemClickListener;
    Context context;

    public boolean isEnd = false;

    public ClassfiyListAdapter(Context context, List<ClassifyGroupBean> groupBeans, OnItemClickListener onItemClickListener) {
        this.groupBeans = groupBeans;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }


    private ClassifyGroupBean mGroupBeanBac;
    private ClassifyChildBean mChildBean;

    /**
     * 选中子条目
     *
     * @param groupBean
     * @param videoChildBean
     */
    public void setSelectedChildBean(ClassifyGroupBean groupBean, ClassifyChildBean videoChildBean) {
        this.mChildBean = videoChildBean;
        this.groupBean = groupBean;
        // A full refresh rebinds every row, so group binding can auto-expand the new groupBean and
        // child rows re-match selectCountId.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupBeans.size();
    }

    @Override
    public ClassifyGroupBean getGroupItem(int groupIndex) {
        return groupBeans.get(groupIndex);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        View group_root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_classify, null);
        return new GroupVH(group_root);
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, final ClassifyGroupBean group, boolean expanded) {
        holder.title.setText(group.getItemsBean().getName());
        // White #FFFFFF marks an expanded group and grey #F7F7F7 a collapsed one; selectParent and
        // child binding may recolor the title afterwards.
        if (expanded) {
            holder.title.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.title.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }

        // groupBean is read here without a null check, so a selected group must be set before any
        // group row binds.
        if (group.getItemsBean().getId().equals(groupBean.getItemsBean().getId())) {
            if (!expanded) {
                // The helper thread hands expansion to runOnUiThread, which from a non-UI thread
                // queues it on the main thread, so expandGroup runs after this bind returns
                // instead of changing the adapter mid-bind.
                new Thread() {
                    @Override
                    public void run() {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                expandGroup(group);
                            }
                        });
                    }
                }.start();
            }
        }
    }

    public String selectCountId = "";
    private ClassifyGroupBean groupBean;
    public int selectPos = 0;

    /**
     * With a previous group, its visible row is refreshed and the new group becomes selected. With
     * none, the new group is selected only if it is collapsed; if it is already expanded,
     * groupBean stays null and selectParent greys every visible title.
     */
    public void setSelectedChildBean(ClassifyGroupBean groupBean, String countId) {
        selectCountId = countId;
        boolean expanded = isExpand(groupBean);
        if (this.groupBean != null) {
            // Looks up the holder of the previous group; it is refreshed only when on screen.
            GroupVH lastVH = this.getGroupViewHolder(this.groupBean);
            if (lastVH != null) this.notifyItemChanged(lastVH.getAdapterPosition());
            this.groupBean = groupBean;
        } else {
            if (!expanded) {
                this.groupBean = groupBean;
            } else {
                this.groupBean = null;
            }
        }

        selectParent();
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_classify_child, parent, false));
    }

    /**
     * Recolors visible group titles without a rebind: white for the group whose id matches
     * groupBean, grey for the rest or for all when none is selected. The loop returns at the first
     * group with no holder, so groups after it keep their current color.
     */
    public void selectParent() {
        for (ClassifyGroupBean classifyGroupBean : groupBeans) {
            GroupVH currentVH = this.getGroupViewHolder(classifyGroupBean);
            if (currentVH == null) return;
            if (groupBean != null) {
                if (groupBean.getItemsBean().getId().equals(classifyGroupBean.getItemsBean().getId())) {
                    currentVH.title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    currentVH.title.setBackgroundColor(Color.parseColor("#F7F7F7"));
                }
            } else {
                currentVH.title.setBackgroundColor(Color.parseColor("#F7F7F7"));
            }
        }
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, final ClassifyGroupBean group, final ClassifyChildBean myChildBean) {

        final MyTabAdapter tabAdapter = new MyTabAdapter(myChildBean.getItemsBean());
        int pos = 0;
        int count = 0;
        // The last item whose id equals selectCountId sets pos; with no match pos stays 0 and the
        // first tab is selected. Each match also reports the id, so every rebind of this row
        // reports the selection again.
        for (OriginLabelsTreeResponse.DataBean.ChildrenBean dataBean : myChildBean.getItemsBean()) {
            if (selectCountId != null) {
                if (selectCountId.equals(dataBean.getId())) {
                    pos = count;
                    onItemClickListener.select(myChildBean.getItemsBean().get(pos).getId());
                    // The group holder is recolored only when it is visible.
                    GroupVH  groupVH = getGroupViewHolder(group);
                    if (groupVH != null) groupVH.title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
            count++;
        }
        holder.tablayout.setTabAdapter(tabAdapter);
        // The preselection happens before the new listener is added, so it never reaches that
        // listener.
        holder.tablayout.setTabSelected(pos);
        holder.tablayout.clearOnclick();
        holder.tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Positions past the list are ignored and logged as a negative difference, e.g.
                // three items and position 4 log size:-2.
                if (myChildBean.getItemsBean().size() - 1 < position) {
                    Log.e("index", "size:" + String.valueOf(myChildBean.getItemsBean().size() - 1 - position));
                    return;
                }

                // Picking the id that is already selected does nothing; otherwise the listener
                // hears the new id and selectCountId follows it, so later binds preselect that
                // tab.
                if (selectCountId.equals(myChildBean.getItemsBean().get(position).getId())) return;
                onItemClickListener.select(myChildBean.getItemsBean().get(position).getId());
                selectCountId = myChildBean.getItemsBean().get(position).getId();
            }

            @Override
            public void onTabReselected(TabView tab, int position) {


            }
        });

    }

    public interface OnItemClickListener {
        void select(String itemId);
    }

    public class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        TextView title;

        GroupVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        /**
         * Left empty: title colors come from group binding and selectParent, not from expand state
         * changes.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanded) {
        }
    }

    public class ChildVH extends RecyclerView.ViewHolder   {
        VerticalTabLayout tablayout;


        ChildVH(View itemView) {
            super(itemView);
            tablayout = itemView.findViewById(R.id.tablayout);
        }
    }

    /**
     * One tab per sub-label, titled with its name at size 13 in the two given colors; badges carry
     * only a background color and icons are empty.
     */
    private class MyTabAdapter implements TabAdapter {

        List<OriginLabelsTreeResponse.DataBean.ChildrenBean> menus;

        public MyTabAdapter(List<OriginLabelsTreeResponse.DataBean.ChildrenBean> menus) {
            this.menus = menus;
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return new ITabView.TabBadge.Builder()
                    .setBackgroundColor(0xFF2FAAE5)
                    .build();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return new ITabView.TabIcon.Builder()
                    .build();

        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            return new ITabView.TabTitle.Builder()
                    .setContent(menus.get(position).getName())
                    .setTextSize(13)
                    .setTextColor(0xFFFF6622, 0xFF666666)
                    .build();

        }


        @Override
        public ITabView.TabBackground getBackground(int position) {
            return new ITabView.TabBackground.Builder()
                    .setContent(menus.get(position).getName())
                    .setTextColor(0xFFFFFFFF, 0xFFFFFFFF)
                    .build();


        }

    }


}
