// Stand-in for the banner library com.ms.banner (not served): the members this app calls.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages one view per item (made by the BannerViewHolder) with dots at the bottom (banner style 0
 * shows none). start() shows the pages from the current page; with auto play on it turns them
 * every few seconds, wrapping to the first only when loop is on.
 */
public class Banner<T> extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<T> items = new ArrayList<>();
    private BannerViewHolder<T> holder;
    private boolean autoPlay = true;
    private boolean loop = true;
    private int currentPage;
    private int selectedRes;
    private int unselectedRes;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next >= items.size()) {
                if (!loop) return;
                next = 0;
            }
            pager.setCurrentItem(next);
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner<T> setPages(List<T> data, BannerViewHolder<T> holder) {
        items.clear();
        if (data != null) items.addAll(data);
        this.holder = holder;
        return this;
    }

    /** Style 0 shows no dots; other styles show them. */
    public Banner<T> setBannerStyle(int style) {
        indicator.setVisibility(style == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public Banner<T> setIndicatorRes(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        return this;
    }

    public Banner<T> setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public Banner<T> setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner<T> setCurrentPage(int page) {
        currentPage = page;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public Banner<T> start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holder.createView(getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        for (int i = 0; i < items.size(); i++) indicator.addView(new ImageView(getContext()));
        pager.setCurrentItem(Math.max(0, Math.min(currentPage, items.size() - 1)), false);
        updateIndicator();
        removeCallbacks(turn);
        if (autoPlay) postDelayed(turn, DELAY);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }

    private void updateIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == pager.getCurrentItem() ? selectedRes : unselectedRes;
            if (res != 0) ((ImageView) indicator.getChildAt(i)).setImageResource(res);
        }
    }
}
