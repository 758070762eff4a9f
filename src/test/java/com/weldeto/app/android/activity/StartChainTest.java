/*
 * Drives the app's start-up screens under Robolectric against a scripted backend. The advert
 * screen hands off to the launch screen, which shows a privacy dialog; accepting it is stored and
 * leads to the guide, whose shown button leads to phone login. Each test starts from a fresh
 * process state and an emptied backend, so stored consent, login info and answers never carry
 * across tests. Each screen is built directly; a test checks the intent a screen started and then
 * builds the next screen itself. Advert tests store login info first, because a logged-out start
 * never asks for the advert.
 */
package com.weldeto.app.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

/**
 * The splash advert, the privacy consent and the guide, up to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * The backend the app's requests reach: tests script answers per path on it and read back the
     * last request for a path.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // The process is reset before the backend is cleared, so no stored flag such as consent or
        // guide-seen survives from an earlier test. The second launch in the first test relies on
        // flags set earlier in that same test.
        Stand.freshProcess();
        backend.clear();
    }

    @Test
    public void acceptingThePrivacyTermsLeadsThroughTheGuideToLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Tapping the dialog's confirm button records consent; the assert below reads the stored
        // flag back.
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        assertTrue(SpManager.getInstence().isDialogShow());
        // Only the started intent is checked here; the index screen is then built afresh below.
        Stand.awaitStarted(launch, IndexActivity.class);

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        com.ms.banner.Banner banner = index.findViewById(R.id.banner);
        // Moving the pager stands in for swiping. Before this, the search below finds no shown
        // guide button.
        pager(banner).setCurrentItem(3); // the user pages through the guide
        // The banner can keep several pages alive, so the search must find the button that is
        // actually shown, not just any view with that id.
        Stand.await(() -> shownGuideButton(banner) != null);
        Stand.tap(shownGuideButton(banner));
        assertTrue(SpManager.getInstence().isGuideShow());
        Stand.awaitStarted(index, PhoneLoginActivity.class);

        // Consent and guide are remembered: the next start goes straight on.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With consent and guide both stored, this launch shows no dialog, goes on to the index
        // screen and finishes itself.
        Stand.awaitStarted(again, IndexActivity.class);
        assertTrue(again.isFinishing());
    }

    /**
     * Looks only at direct children of the banner and returns the first ViewPager. It fails the
     * test if there is none.
     */
    private static androidx.viewpager.widget.ViewPager pager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof androidx.viewpager.widget.ViewPager) {
                return (androidx.viewpager.widget.ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }

    /**
     * Depth-first search for a shown view with the guide button id. A hidden match does not end
     * the search, so its children and later siblings are still visited. Returns null when nothing
     * is shown, so the await above keeps checking.
     */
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
        TextView decline = Stand.awaitDialog(R.id.tvCancel).findViewById(R.id.tvCancel);
        Stand.tap(decline);
        // The first decline only warns with a toast and keeps the screen open.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(launch.isFinishing());
        Stand.tap(decline);
        assertTrue(launch.isFinishing());
        // Declining twice leaves consent unset and starts no other screen.
        assertFalse(SpManager.getInstence().isDialogShow());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void loggedOutSkipsTheAdvert() {
        // No login info is stored, so the advert screen moves straight on to launch.
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        Stand.awaitStarted(splash, LaunchActivity.class);
        assertTrue(splash.isFinishing());
        // A short quiet wait gives any stray advert request time to arrive before the assert that
        // none was made.
        Stand.awaitQuietly(100);
        assertNull(backend.last("advertisement/main"));
    }

    @Test
    public void theAdvertCountsDownAndCanBeSkipped() throws IOException {
        // Stored login info makes the advert screen ask for the advert, sending this token in its
        // auth header.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        // The advert, and its skip button, show once the poster has loaded.
        File poster = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        // A real PNG in the cache directory lets the poster load from a local path; the skip
        // button shows only once it has loaded.
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        backend.answer("advertisement/main", "{\"code\":0,\"data\":{\"objectType\":1,\"posterUrl\":\"" + poster.getPath() + "\"}}");
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        assertEquals("t7", Stand.awaitRequest("advertisement/main").headers.get("x-auth-token"));
        TextView skip = splash.findViewById(R.id.back);
        // The text is awaited at 4, so the skip is tapped mid-countdown rather than after the
        // count ran out.
        Stand.await(() -> skip.getText().toString().equals("跳过 4"));
        Stand.tap(skip);
        Stand.awaitStarted(splash, LaunchActivity.class);
    }

    @Test
    public void noAdvertGoesStraightOn() {
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        // An objectType of -1 stands for no advert, so no poster is loaded.
        backend.answer("advertisement/main", "{\"code\":0,\"data\":{\"objectType\":-1}}");
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        Stand.awaitStarted(splash, LaunchActivity.class);
        // Finishing is awaited rather than asserted, since it may follow the start.
        Stand.await(splash::isFinishing);
    }
}
