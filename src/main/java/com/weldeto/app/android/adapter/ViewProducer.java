/*
 * Contract for creating and binding one special row, such as a header or empty view, with single
 * high-bit constants as their view types.
 */
package com.weldeto.app.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewProducer {
    int VIEW_TYPE_HEADER = 0x20000000;
    int VIEW_TYPE_EMPTY = 0X40000000;

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);
    void onBindViewHolder(RecyclerView.ViewHolder holder);

    class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {

        public DefaultEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
