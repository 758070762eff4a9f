/*
 * Finds the positions of items whose top or bottom edge lies fully inside the padded vertical
 * bounds of the RecyclerView. Both public finders delegate to one scan over the attached children.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

public class StudioLinearLayoutManager extends LinearLayoutManager {
    public StudioLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public int findFirstTopCompletelyEmergedItemPosition() {
        // Scans backward from the last child and returns the first one whose bottom is within the
        // padded end. Returns -1 when there are no children or no match.
        View child = findOneBorderCompleteVisibleChild(getChildCount() - 1, -1, false);
        return child == null ? -1 : getPosition(child);
    }

    public int findLastBottomCompletelyEmergedItemPosition() {
        // Scans forward from child 0 for the first one whose top is at or below the padded start.
        View child = findOneBorderCompleteVisibleChild(0, getChildCount(), true);
        return child == null ? -1 : getPosition(child);
    }

    public View findOneBorderCompleteVisibleChild(int start, int end, boolean isFirst) {
        OrientationHelper helper;
        int horizontalStart;
        int horizontalEnd;

        // Always measures vertically, whatever orientation the manager was built with.
        helper = OrientationHelper.createOrientationHelper(this, OrientationHelper.VERTICAL);
        horizontalStart = helper.getStartAfterPadding();
        horizontalEnd = helper.getEndAfterPadding();

        int next = end > start ? 1 : -1;
        View child;
        int childStart;
        int childEnd;
        for (int i = start; i != end; i += next) {
            child = getChildAt(i);
            childStart = helper.getDecoratedStart(child);
            childEnd = helper.getDecoratedEnd(child);
            // For example, with bounds 0..1000 and isFirst true, a child at -50..200 overlaps but
            // is skipped, and the next one at 200..450 is returned.
            if ((childStart < horizontalEnd && childEnd > horizontalStart)) {
                if (isFirst) {
                    if (childStart >= horizontalStart) {
                        return child;
                    }
                } else {
                    if (childEnd <= horizontalEnd) {
                        return child;
                    }
                }
            }
        }
        return null;
    }
}
