/*
 * Feeds a fixed fragment list to a ViewPager2, and the nested strategy labels each tab with the
 * title at the same index.
 */
package com.weldeto.app.android.ui.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<Fragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the list's own instance, so a position always maps to that same object.
        return list[position]
    }

    class Strategy(private val titles: List<String>) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // titles needs an entry for every adapter position, or this index is out of range.
            tab.text = titles[position]
        }
    }
}
