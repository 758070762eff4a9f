/*
 * Lays out up to four video tiles keyed by user id, measuring and placing them itself rather than
 * through a stock layout. Every change (allocating or recycling a tile, or setting the coach, the
 * full user or mix mode) calls arrange(). arrange() sets visibility from the showing order and
 * asks for a new layout. Tile order comes from the insertion-ordered map, with the full user's
 * tile, or else the coach's, moved to the front.
 */
package com.weldeto.android.newliveroom.manager.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room's video area: one TRTCVideoLayout per user id, at most MAX_USER. The first tile
 * (the coach's, or the one made full) fills the area while it is alone or while the room plays
 * the mixed stream (the other tiles hide then); otherwise the tiles share it as a 2x2 grid: the
 * first two on the top row, a third bottom right, or with four the third bottom left and the
 * fourth bottom right.
 */
public class TRTCVideoLayoutManager extends ViewGroup {
    public static final int MAX_USER = 4;

    /** Grid cell (column, row) of the n-th tile when 2, 3 or 4 tiles show. */
    private static final int[][][] GRID = {
            {{0, 0}, {1, 0}},
            {{0, 0}, {1, 0}, {1, 1}},
            {{0, 0}, {1, 0}, {0, 1}, {1, 1}},
    };

    /** Tiles by user id, in the order they were allocated. */
    private final Map<String, TRTCVideoLayout> mLayouts = new LinkedHashMap<>();
    private String mCoachId;
    /**
     * May name a user with no tile yet; it then takes effect once that user's tile is allocated.
     */
    private String mFullUserId;
    private boolean mMix;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoachId(String coachId) {
        mCoachId = coachId;
        arrange();
    }

    /** The user's tile, made if there is none yet; null when all MAX_USER tiles are taken. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) return null;
        TRTCVideoLayout layout = mLayouts.get(userId);
        // A repeated id returns the existing tile, so allocating twice never adds a second view.
        if (layout != null) return layout;
        // Checked after the lookup, so a user who already has a tile still gets it when all four
        // are taken.
        if (mLayouts.size() >= MAX_USER) return null;
        layout = new TRTCVideoLayout(getContext());
        mLayouts.put(userId, layout);
        addView(layout);
        arrange();
        return layout;
    }

    /** Null when the user has no tile. */
    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : mLayouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = mLayouts.remove(userId);
        if (layout != null) {
            removeView(layout);
        }
        // Clears the full user only when that user's tile goes; the coach's tile then leads again
        // if present.
        if (userId != null && userId.equals(mFullUserId)) {
            mFullUserId = null;
        }
        arrange();
    }

    /** Puts the user's tile first, the one that fills the area. */
    public void makeFullVideoView(String userId) {
        mFullUserId = userId;
        arrange();
    }

    /** True while the room plays the mixed stream in the first tile: the other tiles hide. */
    public void switchMix(boolean mix) {
        mMix = mix;
        arrange();
    }

    /** Tiles in showing order: the full (or else the coach's) tile first, then by allocation. */
    private List<TRTCVideoLayout> orderedLayouts() {
        List<TRTCVideoLayout> ordered = new ArrayList<>();
        // Falls back to the coach when the full user has no tile; if neither has one, the order is
        // plain allocation order.
        String firstId = mFullUserId != null && mLayouts.containsKey(mFullUserId) ? mFullUserId : mCoachId;
        TRTCVideoLayout first = firstId == null ? null : mLayouts.get(firstId);
        if (first != null) ordered.add(first);
        for (TRTCVideoLayout layout : mLayouts.values()) {
            if (layout != first) ordered.add(layout);
        }
        return ordered;
    }

    private boolean isSingle() {
        return mMix || mLayouts.size() <= 1;
    }

    /** Shows only the first tile when single, else all; then lays them out again. */
    private void arrange() {
        List<TRTCVideoLayout> ordered = orderedLayouts();
        for (int i = 0; i < ordered.size(); i++) {
            // In single mode every tile after the first is GONE, so only the leading one draws.
            ordered.get(i).setVisibility(isSingle() && i > 0 ? View.GONE : View.VISIBLE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // All tiles, hidden ones too, get the same exact size: the whole area when single, else
        // half each way, so 1080 by 720 gives 540 by 360.
        int w = isSingle() ? width : width / 2;
        int h = isSingle() ? height : height / 2;
        for (TRTCVideoLayout layout : mLayouts.values()) {
            layout.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        List<TRTCVideoLayout> ordered = orderedLayouts();
        if (isSingle()) {
            // Only the first tile is placed; the others are GONE and keep their old bounds.
            if (!ordered.isEmpty()) ordered.get(0).layout(0, 0, width, height);
            return;
        }
        int[][] cells = GRID[ordered.size() - 2];
        for (int i = 0; i < ordered.size(); i++) {
            int left = cells[i][0] * width / 2;
            int top = cells[i][1] * height / 2;
            // Three tiles in a 1080 by 720 area: the first goes at (0,0) and the second at
            // (540,0). The third takes cell (1,1), so left 540, top 360, bottom right (1080,720),
            // and the bottom left stays empty.
            ordered.get(i).layout(left, top, left + width / 2, top + height / 2);
        }
    }
}
