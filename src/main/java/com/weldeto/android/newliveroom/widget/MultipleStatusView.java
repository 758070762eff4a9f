package com.weldeto.android.newliveroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Frame around a content view (its children from the layout) that switches between showing that
 * content and an empty notice. Tapping the notice calls the retry listener.
 */
public class MultipleStatusView extends FrameLayout {

    private TextView emptyView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /** Hides the content and shows the empty notice. */
    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setTextColor(Color.parseColor("#999999"));
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick(v);
                }
            });
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showOnly(emptyView);
    }

    /** Shows the content views again. */
    public void showContent() {
        showOnly(null);
    }

    private void showOnly(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == emptyView;
            child.setVisibility(stateView == null ? (isState ? GONE : VISIBLE) : (child == stateView ? VISIBLE : GONE));
        }
    }
}
