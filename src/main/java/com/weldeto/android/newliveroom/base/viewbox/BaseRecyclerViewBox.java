/*
 * Supplies the row holder for RecyclerView adapters: the constructor builds a full-width frame and
 * inflates the subclass layout into it, and subclasses bind each item through initView(data,
 * position).
 */
package com.weldeto.android.newliveroom.base.viewbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseAdapter: inflates getViewId() into the row and binds one item in initView().
 */
public abstract class BaseRecyclerViewBox<T> extends RecyclerView.ViewHolder {

    private final View rootView;

    public BaseRecyclerViewBox(ViewGroup parent) {
        // The row is a frame holding the layout, since the layout id is only known once the
        // subclass exists.
        super(new FrameLayout(parent.getContext()));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // getViewId() is called from this base constructor, before the subclass's own field
        // initialisers run, so it must not rely on those fields. Inflating against itemView yields
        // frame layout params; attachToRoot is false, so addView adds the layout exactly once.
        rootView = LayoutInflater.from(parent.getContext()).inflate(getViewId(), (ViewGroup) itemView, false);
        ((ViewGroup) itemView).addView(rootView);
    }

    public abstract int getViewId();

    public abstract void initView(T data, int position);

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
