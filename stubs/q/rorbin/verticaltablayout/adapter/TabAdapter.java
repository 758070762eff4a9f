// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served): the members this app calls.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    ITabView.TabBackground getBackground(int position);
}
