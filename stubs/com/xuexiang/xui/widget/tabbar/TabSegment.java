// Stand-in for xui's TabSegment (com.xuexiang.xui, not served): the members this app calls.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs bound to a ViewPager: one tab per page titled from the adapter, a tap selects its
 * page, a page change selects its tab; a tab can show a red count sign.
 */
public class TabSegment extends HorizontalScrollView {
    private final LinearLayout container;
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> signs = new ArrayList<>();
    private ViewPager viewPager;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        buildTabs(adapter, useAdapterTitle);
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    buildTabs(viewPager.getAdapter(), useAdapterTitle);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(viewPager.getCurrentItem());
    }

    private void buildTabs(PagerAdapter adapter, boolean useAdapterTitle) {
        container.removeAllViews();
        titles.clear();
        signs.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.HORIZONTAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * density);
            tab.setPadding(pad, 0, pad, 0);
            TextView title = new TextView(getContext());
            // With useAdapterTitle false this stub still makes one blank tab per page, unlike xui,
            // which then leaves the tabs as the app added them.
            CharSequence text = useAdapterTitle ? adapter.getPageTitle(i) : null;
            title.setText(text == null ? "" : text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            TextView sign = new TextView(getContext());
            sign.setTextColor(Color.WHITE);
            sign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            sign.setBackgroundColor(Color.RED);
            sign.setVisibility(View.GONE);
            tab.addView(title);
            tab.addView(sign);
            tab.setOnClickListener(v -> selectTab(index));
            container.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            titles.add(title);
            signs.add(sign);
        }
        if (viewPager != null) markSelected(viewPager.getCurrentItem());
    }

    public void selectTab(int index) {
        if (index < 0 || index >= titles.size()) return;
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        markSelected(index);
    }

    private void markSelected(int index) {
        if (index < 0 || index >= titles.size()) return;
        for (int i = 0; i < titles.size(); i++) {
            TextView title = titles.get(i);
            title.setSelected(i == index);
            title.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            title.setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
    }

    /** Shows the count sign of the tab at index; a count of 0 or less shows a plain dot. */
    public void showSignCountView(Context context, int index, int count) {
        if (index < 0 || index >= signs.size()) return;
        TextView sign = signs.get(index);
        sign.setText(count > 0 ? String.valueOf(count) : "");
        sign.setVisibility(View.VISIBLE);
    }

    public void hideSignCountView(int index) {
        if (index < 0 || index >= signs.size()) return;
        signs.get(index).setVisibility(View.GONE);
    }
}
