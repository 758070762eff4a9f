/*
 * Drives the launcher fragment inside StarterActivity against canned backend replies: each test
 * types a token and a room id, taps the button, then checks the requests the backend recorded and
 * the activity the starter launched. setUp registers every reply before the activity is built. It
 * then waits for the fragment's view model to go idle, so the tests only type after the saved
 * values have loaded. Stand supplies the waits, taps and request lookups that all four tests
 * share.
 */
package com.weldeto.app.android.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.LiveRoomActivity;
import com.weldeto.app.android.activity.StarterActivity;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The developer's test launcher, MainFragment in StarterActivity: a token and a room id open the live room. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * The backend's bare success envelope: code 0, an empty message and an empty data object, for
     * endpoints whose reply content no test reads.
     */
    private static final String OK = "{\"code\":0,\"message\":\"\",\"data\":{}}";
    private final Backend backend = Stand.backend();
    private StarterActivity starter;
    private MainFragment fragment;

    @Before
    public void setUp() {
        // Resets process-wide state and the backend, so a login or room left by an earlier test
        // cannot leak into this one.
        Stand.freshProcess();
        backend.clear();
        // A coach login reply; the tests read the token back from the auth-token header of this
        // request, not from the reply.
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"c1\","
                + "\"name\":\"王教练\"},\"tlsSign\":\"sig\",\"hasGenre\":true,\"isCoach\":true,"
                + "\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        backend.answer("live/info/room", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"L1\",\"name\":\"晨练直播\",\"picUrl\":\"\","
                + "\"roomId\":1024,\"hasSubtitle\":false,\"subTitleUrl\":\"\",\"announcement\":\"\",\"communication\":[],"
                + "\"recordAt\":0,\"startAt\":0,\"pullUrl\":\"rtmp://pull.example/L1\",\"onlineNum\":3,\"liveStatus\":2,"
                + "\"creator\":{\"id\":\"c9\",\"name\":\"李教练\"},\"coachId\":\"\",\"customerId\":\"\",\"feedbackId\":\"\"}}");
        // The path prefix picks the reply: the two live/info list endpoints get an empty page
        // (total 0, no items), and the enter endpoint gets the bare envelope.
        for (String path : new String[] {"live/participation/enter", "live/info/question_page", "live/info/demo_page_reverse"}) {
            backend.answer(path, path.startsWith("live/info") ? "{\"code\":0,\"message\":\"\",\"data\":{\"total\":0,\"items\":[]}}" : OK);
        }
        starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
        // The fragment is looked up by its container id in the starter's own fragment manager, so
        // its binding and view model are the ones on screen.
        fragment = (MainFragment) starter.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // The fields first show the token and room saved by an earlier login; then they are typed in.
        Job loading = ViewModelKt.getViewModelScope(fragment.binding.getViewModel()).getCoroutineContext().get(Job.Key);
        // The scope's Job counts as idle once it has no child jobs, meaning no coroutine launched
        // in the view model is still running.
        Stand.await(() -> !loading.getChildren().iterator().hasNext());
    }

    @Test
    public void aTokenAndARoomOpenTheLiveRoom() {
        fragment.binding.editToken.setText("tok1");
        fragment.binding.editLiveId.setText("L1");
        Stand.tap(fragment.binding.button);
        Intent room = Stand.awaitStarted(starter, LiveRoomActivity.class);
        // The login request must carry the freshly typed token, not the one the fields showed from
        // an earlier login.
        assertEquals("tok1", backend.last("user/profile/info_login").headers.get("auth-token"));
        assertEquals("L1", room.getStringExtra("liveId"));
        // The default of true makes this assertion fail if the extra is missing, so it proves that
        // isOwner was sent as false.
        assertFalse(room.getBooleanExtra("isOwner", true));
        // Building the room from the captured intent runs its start-up requests against the
        // replies registered in setUp.
        LiveRoomActivity activity = Robolectric.buildActivity(LiveRoomActivity.class, room).setup().get();
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/participation/enter").body);
        assertEquals("tok1", Stand.awaitRequest("live/info/room").headers.get("auth-token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theTestTokenOpensTheRoomAsItsOwner() {
        // This token, unlike tok1, must make the room open as its owner; the default of false
        // means the extra has to be present and true.
        fragment.binding.editToken.setText("TEST-1");
        fragment.binding.editLiveId.setText("L1");
        Stand.tap(fragment.binding.button);
        assertTrue(Stand.awaitStarted(starter, LiveRoomActivity.class).getBooleanExtra("isOwner", false));
    }

    @Test
    public void anEmptyTokenOrRoomIsRefused() {
        // With an empty token the tap is refused before any network call: no login request is
        // recorded and nothing is started.
        fragment.binding.editToken.setText("");
        fragment.binding.editLiveId.setText("L1");
        Stand.tap(fragment.binding.button);
        Stand.awaitToast("请输入token和房间号");
        assertNull(backend.last("user/profile/info_login"));
        assertNull(shadowOf(starter).getNextStartedActivity());
    }

    @Test
    public void aSecondRoomIsRefused() {
        fragment.binding.editToken.setText("tok1");
        fragment.binding.editLiveId.setText("L1");
        Stand.tap(fragment.binding.button);
        // The first room is built and set up, so it is running when the second tap comes.
        Robolectric.buildActivity(LiveRoomActivity.class, Stand.awaitStarted(starter, LiveRoomActivity.class)).setup();
        // Only the login reply is registered again, so the second attempt can log in but has no
        // room replies to go further with.
        backend.clear();
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"c1\",\"name\":\"王教练\"},"
                + "\"tlsSign\":\"sig\",\"hasGenre\":true,\"isCoach\":true,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        fragment.binding.editLiveId.setText("L2");
        Stand.tap(fragment.binding.button);
        // Waiting for the login request shows the refusal comes after login, not at the
        // empty-field check.
        Stand.awaitRequest("user/profile/info_login");
        Stand.awaitToast("已有一个直播间在进行中");
        // Only what the first room started itself (its permission request), no second room.
        for (Intent started = shadowOf(starter).getNextStartedActivity(); started != null; started = shadowOf(starter).getNextStartedActivity()) {
            assertFalse(new ComponentName(starter, LiveRoomActivity.class).equals(started.getComponent()));
        }
    }
}
