// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served): the members this app calls.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/** A column of tabs from a TabAdapter; a tap selects a tab and tells the listeners. */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout column;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        column.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Only the title is read in this stub; the library also gives each tab its icon, badge
            // and background from the adapter.
            TabView tab = new TabView(getContext(), adapter.getTitle(i));
            tab.setOnClickListener(v -> setTabSelected(position));
            column.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTabSelected(int position) {
        if (position < 0 || position >= column.getChildCount()) return;
        TabView tab = (TabView) column.getChildAt(position);
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab, position);
            return;
        }
        // No indicator moves and nothing scrolls in this stub, unlike the library, which moves its
        // indicator to the chosen tab.
        for (int i = 0; i < column.getChildCount(); i++) column.getChildAt(i).setSelected(i == position);
        selected = position;
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab, position);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Drops the tab listeners (the app does this before adding a new one to a recycled row). */
    public void clearOnclick() {
        listeners.clear();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
