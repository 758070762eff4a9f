// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served): the members this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of text tabs. Tapping or select() makes a tab the selected one and tells the listener
 * (selected, unselected, or reselected); setupWithViewPager ties the tabs to a pager's pages.
 */
public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private int mode = MODE_FIXED;
    private int gravity = GRAVITY_FILL;
    private int displayNum;
    private ViewPager pager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        layoutTabs();
        if (setSelected) tab.select();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        layoutTabs();
    }

    public void setTabGravity(int gravity) {
        this.gravity = gravity;
        layoutTabs();
    }

    /** Makes each tab 1/num of the strip's width. */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        layoutTabs();
    }

    /** One tab per page, titled by the adapter; tab and pager follow each other. */
    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selected) tab.select();
            }
        });
        pager = viewPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (displayNum > 0) post(this::layoutTabs);
    }

    private void layoutTabs() {
        int width = getWidth();
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams lp;
            if (displayNum > 0 && width > 0) {
                lp = new LinearLayout.LayoutParams(width / displayNum, LinearLayout.LayoutParams.MATCH_PARENT);
            } else if (mode == MODE_FIXED && gravity == GRAVITY_FILL) {
                lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            tab.view.setLayoutParams(lp);
        }
        strip.setGravity(gravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }

    void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            if (listener != null) listener.onTabUnselected(previous);
        }
        tab.view.setSelected(true);
        // The library also scrolls a scrollable strip so the newly selected tab comes into view.
        // This stub never scrolls: it only marks the tab and moves the pager.
        if (pager != null && pager.getCurrentItem() != tab.position) pager.setCurrentItem(tab.position);
        if (listener != null) listener.onTabSelected(tab);
    }

    public static class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            // The library marks the chosen tab; here it is light orange with an orange edge.
            GradientDrawable chosen = new GradientDrawable();
            chosen.setColor(0xFFFFF0E9);
            chosen.setStroke(padding / 6, 0xFFD84315);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, chosen);
            view.setBackground(background);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (position >= 0) parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
