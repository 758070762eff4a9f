/*
 * Posts utilcode bus tags straight from the test to a live MessageActivity and watches the unread
 * dot on its private-messages tab.
 */
package com.weldeto.app.android.fragment.message;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BusUtils;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * utilcode's bus delivers through the tag table the app enters at its start: a post of a tag
 * reaches the @BusUtils.Bus method of the screen registered for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {
    @Before
    public void setUp() {
        Stand.freshProcess();
    }

    @Test
    public void theUnreadPostShowsAndHidesThePrivateTabsDot() {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The dot is found by position: the first tab inside the tabSegment's first child, then
        // that tab's second child. The test depends on this child order.
        View privateTab = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabSegment)).getChildAt(0)).getChildAt(0);
        View dot = ((ViewGroup) privateTab).getChildAt(1);

        // A count of 1 must show the dot and a count of 0 must remove it (GONE). Stand.await polls
        // for each state rather than expecting it at once.
        BusUtils.post("MessagePrivateUnread", new MessageFragment.UnreadData(1, "u1"));
        Stand.await(() -> dot.getVisibility() == View.VISIBLE);
        BusUtils.post("MessagePrivateUnread", new MessageFragment.UnreadData(0, "u1"));
        Stand.await(() -> dot.getVisibility() == View.GONE);
    }
}
