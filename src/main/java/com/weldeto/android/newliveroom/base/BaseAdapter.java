/*
 * Generic list adapter that leaves only row creation to subclasses; binding passes each item and
 * its position to the row's initView(). Every change to the list redraws all rows through
 * notifyDataSetChanged(), with no per-item change events.
 */
package com.weldeto.android.newliveroom.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.android.newliveroom.base.viewbox.BaseRecyclerViewBox;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items; each row is a BaseRecyclerViewBox made by
 * initRecyclerViewHolder(). replace() and add() copy the given items into the adapter's own list
 * (getSourceList()) and redraw.
 */
public abstract class BaseAdapter<T, VH extends BaseRecyclerViewBox<T>> extends RecyclerView.Adapter<VH> {

    /**
     * The adapter's own list; items from callers are copied in, and the caller's list object is
     * never kept.
     */
    private final List<T> sourceList = new ArrayList<>();

    protected abstract VH initRecyclerViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return initRecyclerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.initView(sourceList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sourceList.size();
    }

    /** The adapter's own list; changes to it show after notifyDataSetChanged(). */
    public List<T> getSourceList() {
        return sourceList;
    }

    /** Shows exactly the given items (none for null). */
    public void replace(List<T> list) {
        // Passing the adapter's own list, as after editing getSourceList(), skips the clear, which
        // would otherwise empty the very list being copied; it just redraws.
        if (list != sourceList) {
            sourceList.clear();
            if (list != null) {
                sourceList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void add(List<T> list) {
        add(sourceList.size(), list);
    }

    /** Inserts the items at position. */
    public void add(int position, List<T> list) {
        // Null or empty input returns early without a redraw.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Position must be from 0 to the current size; ArrayList throws IndexOutOfBoundsException
        // otherwise.
        sourceList.addAll(position, list);
        notifyDataSetChanged();
    }
}
