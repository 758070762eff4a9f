package com.weldeto.app.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.manager.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/**
 * Jobs 1 and 2: the splash advert, the privacy consent and the guide, up to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void acceptingThePrivacyTermsLeadsThroughTheGuideToLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(SpManager.getInstence().isDialogShow());
        assertEquals(IndexActivity.class.getName(), next(launch));

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        com.ms.banner.Banner banner = index.findViewById(R.id.banner);
        pager(banner).setCurrentItem(3); // the user pages through the guide
        shadowOf(Looper.getMainLooper()).idle();
        shownGuideButton(banner).performClick();
        assertTrue(SpManager.getInstence().isGuideShow());
        assertEquals(PhoneLoginActivity.class.getName(), next(index));

        // Consent and guide are remembered: the next start goes straight on.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(IndexActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    private static androidx.viewpager.widget.ViewPager pager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof androidx.viewpager.widget.ViewPager) {
                return (androidx.viewpager.widget.ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }

    private static View shownGuideButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.guide_btn && child.isShown()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = shownGuideButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void decliningOnceWarnsAndTwiceCloses() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView decline = ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel);
        decline.performClick();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(launch.isFinishing());
        decline.performClick();
        assertTrue(launch.isFinishing());
        assertFalse(SpManager.getInstence().isDialogShow());
        assertNull(next(launch));
    }

    @Test
    public void loggedOutSkipsTheAdvert() {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        assertEquals(LaunchActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertNull(backend.last("advertisement/main"));
    }

    @Test
    public void theAdvertCountsDownAndCanBeSkipped() {
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        backend.answer("advertisement/main", "{\"code\":0,\"data\":{\"objectType\":1,\"posterUrl\":\"\"}}");
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        Stand.await(() -> backend.last("advertisement/main") != null);
        assertEquals("t7", backend.last("advertisement/main").headers.get("x-auth-token"));
        TextView skip = splash.findViewById(R.id.back);
        Stand.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return skip.getText().toString().equals("跳过 4");
        });
        skip.performClick();
        assertEquals(LaunchActivity.class.getName(), next(splash));
    }

    @Test
    public void noAdvertGoesStraightOn() {
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        backend.answer("advertisement/main", "{\"code\":0,\"data\":{\"objectType\":-1}}");
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        Stand.await(splash::isFinishing);
        assertEquals(LaunchActivity.class.getName(), next(splash));
    }
}
