// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row holding sub rows that the adapter's expand(position) inserts below it and
 * collapse(position) takes out again (the course chapter rows use it).
 */
public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    private final List<T> subItems = new ArrayList<>();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        // This list is never null here. In the library the list stays null until a sub item is
        // added.
        return subItems;
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }
}
