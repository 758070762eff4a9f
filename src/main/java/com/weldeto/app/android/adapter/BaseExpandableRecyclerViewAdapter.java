/*
 * Flattens a list of groups into RecyclerView rows: each group is one row, followed by its
 * children while it is in the expanded set. Row counts, positions and view types are all
 * recomputed by walking the groups in order through getGroupCount, getGroupItem and getChildCount,
 * so each lookup takes time in proportion to the number of groups. Expanding or folding updates
 * the set and sends narrow insert or remove notifications at the group's computed position. The
 * RecyclerView recorded on attach is then used to find the group's holder and tell it the new
 * state.
 */
package com.weldeto.app.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView adapter over groups that expand to show their children (the study screen's course
 * outline: chapters and their lessons). The rows are the groups in order, each followed by its
 * children while it is expanded. A tap on a group is reported to the listener and then expands or
 * folds the group, unless onInterceptGroupExpandEvent returns true or the group has no children;
 * a tap on a child is reported with its group.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>,
        ChildBean,
        GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder,
        ChildVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Also passed on to the subclass create methods, so group holders are created with type 1 and
     * child holders with type 2.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Expansion state is kept by group object rather than by position, so it survives rows moving.
     * Membership uses the group's equals and hashCode.
     */
    private final Set<GroupBean> expandedGroups = new HashSet<>();
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener;
    /**
     * Set while the adapter is attached and null otherwise; getGroupViewHolder returns null
     * without it.
     */
    private RecyclerView recyclerView;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GroupVH holder, GroupBean groupBean, boolean isExpand);

    public abstract ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(ChildVH holder, GroupBean groupBean, ChildBean childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        this.listener = listener;
    }

    public boolean isExpand(GroupBean groupBean) {
        return expandedGroups.contains(groupBean);
    }

    /**
     * Shows the group's children below it; a group without children or already expanded stays as
     * it is.
     */
    public void expandGroup(GroupBean groupBean) {
        // add both records the expansion and returns false on a repeat, so one test covers the
        // empty group and the already expanded one.
        if (groupBean.getChildCount() == 0 || !expandedGroups.add(groupBean)) {
            return;
        }
        // The set is updated first; that is harmless because a group's position depends only on
        // the groups before it.
        int position = getGroupAdapterPosition(groupBean);
        // A group not found by identity among getGroupItem results gets a full refresh instead of
        // a ranged notification.
        if (position < 0) {
            notifyDataSetChanged();
            return;
        }
        // Example: with A expanded (3 children) and B folded (2 children), expanding B gives
        // position 4. Row 4 is rebound with isExpand true, and rows 5 and 6 are inserted.
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, groupBean.getChildCount());
        GroupVH holder = getGroupViewHolder(groupBean);
        if (holder != null) {
            holder.onExpandStatusChanged(this, true);
        }
    }

    /**
     * Takes the group's children out of the list again.
     */
    public void foldGroup(GroupBean groupBean) {
        // Returns early when the group was not expanded, so folding twice sends no notifications.
        if (!expandedGroups.remove(groupBean)) {
            return;
        }
        int position = getGroupAdapterPosition(groupBean);
        if (position < 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemChanged(position);
        // The removed count is the child count now. It matches the rows inserted at expand time
        // only if the child count has not changed while the group was expanded.
        notifyItemRangeRemoved(position + 1, groupBean.getChildCount());
        GroupVH holder = getGroupViewHolder(groupBean);
        if (holder != null) {
            holder.onExpandStatusChanged(this, false);
        }
    }

    /**
     * The holder currently showing the group's row, or null when the row is not laid out (the
     * adapter is not attached, the group is not in the list, or its row is off screen).
     */
    @SuppressWarnings("unchecked")
    public GroupVH getGroupViewHolder(GroupBean groupBean) {
        if (recyclerView == null) {
            return null;
        }
        int position = getGroupAdapterPosition(groupBean);
        if (position < 0) {
            return null;
        }
        // findViewHolderForAdapterPosition returns null when no holder is laid out at that
        // position.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof BaseGroupViewHolder ? (GroupVH) holder : null;
    }

    /**
     * Counts one row per preceding group, plus its children if that group is expanded, and
     * compares by identity, so the caller must pass the object getGroupItem returns. With A
     * expanded (3 children) and B folded, C sits at 1+3+1 = 5. Returns -1 when the group is not
     * found.
     */
    private int getGroupAdapterPosition(GroupBean groupBean) {
        int position = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupBean group = getGroupItem(i);
            if (group == groupBean) {
                return position;
            }
            position += 1 + (isExpand(group) ? group.getChildCount() : 0);
        }
        return -1;
    }

    /**
     * The group index and child index (-1 for the group's own row) of an adapter position.
     */
    private int[] locate(int position) {
        // Example, same list: for position 5, A uses its row and 3 children (5 down to 1), B uses
        // its row (1 down to 0), and C matches with {2, -1}. Position 2 gives {0, 1}, the second
        // child of A.
        for (int i = 0; i < getGroupCount(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            GroupBean group = getGroupItem(i);
            int children = isExpand(group) ? group.getChildCount() : 0;
            if (position < children) {
                return new int[]{i, position};
            }
            position -= children;
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("no row at this position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupBean group = getGroupItem(i);
            // Must count rows exactly as locate and getGroupAdapterPosition walk them, or
            // RecyclerView is asked for rows that locate cannot find.
            count += 1 + (isExpand(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_GROUP goes to the child factory.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Listeners are set on every bind, replacing those from the holder's previous row. They
        // capture the group and child objects rather than the position, which may shift.
        int[] at = locate(position);
        final GroupBean group = getGroupItem(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GroupVH) holder, group, isExpand(group));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expansion is read at tap time rather than bind time, because it may have
                    // changed since the row was bound.
                    boolean expand = isExpand(group);
                    // The intercept check runs before onGroupClicked, and onGroupClicked runs
                    // whether or not the tap was intercepted.
                    boolean intercepted = listener != null && listener.onInterceptGroupExpandEvent(group, expand);
                    if (listener != null) {
                        listener.onGroupClicked(group);
                    }
                    if (!intercepted) {
                        if (expand) {
                            foldGroup(group);
                        } else {
                            expandGroup(group);
                        }
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener, the long press is not consumed.
                    return listener != null && listener.onGroupLongClicked(group);
                }
            });
        } else {
            // at[1] is the child's index within its group, as found by locate.
            final ChildBean child = group.getChildAt(at[1]);
            onBindChildViewHolder((ChildVH) holder, group, child);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChildClicked(group, child);
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Recorded so getGroupViewHolder can find the holders of group rows; it is cleared on
        // detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * A group row's data: its children, by index.
     */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int index);
    }

    /**
     * Holder of a group row; told when its group expands or folds.
     */
    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> {
        /**
         * True when the long press was handled.
         */
        boolean onGroupLongClicked(GroupBean groupItem);

        /**
         * True keeps the tapped group from expanding or folding; isExpand is its state before the
         * tap.
         */
        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand);

        void onGroupClicked(GroupBean groupItem);

        void onChildClicked(GroupBean groupItem, ChildBean childItem);
    }
}
