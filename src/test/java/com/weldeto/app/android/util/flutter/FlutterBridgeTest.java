/*
 * Checks MainActivity in two ways: which main tab is visible for each value of the pos extra, and
 * how the activity answers method calls on the CoachMethodChannelPlugin channel. setUp resets
 * process state, clears the loopback Backend, stores a login in SpManager and starts a
 * MainActivity. It then opens a MethodChannel on that activity's Flutter engine executor, so
 * call() can invoke methods as Dart would. Each call returns an Answer that records the native
 * reply; because a reply may come later, tests wait with Stand.await before reading it. The login
 * and logout tests also check the session in MainApplication.im, BaseNetwork's token and the
 * V2TIMManager login status.
 */
package com.weldeto.app.android.util.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.LiveRoomActivity;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.MessageActivity;
import com.weldeto.app.android.activity.PrivateChatActivity;
import com.weldeto.app.android.fragment.CloudGroundFragment;
import com.weldeto.app.android.fragment.CoachCircleFragment;
import com.weldeto.app.android.fragment.LookingForCoach;
import com.weldeto.app.android.fragment.MineFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.network.BaseNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;

/**
 * MainActivity's two sides: the native tab chosen by the extra pos, and the Flutter bridge, the
 * "CoachMethodChannelPlugin" channel its engine joins, called as the Dart side would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    /**
     * Answers are set per test; last reads what the activity sent, such as the auth-token header.
     */
    private final Backend backend = Stand.backend();
    private MainActivity main;
    private MethodChannel dart;

    /** What the Dart side gets back from one call. */
    private static class Answer implements MethodChannel.Result {
        /**
         * Stays null until success runs, and the tests poll it with Stand.await because the reply
         * may come after invokeMethod has returned.
         */
        Object value;
        /**
         * Set when the native side answers with notImplemented, as it is expected to for a method
         * name it does not handle.
         */
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Stored before the activity is built, so anything MainActivity reads from SpManager at
        // start already holds userId 7 and token t7.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name must match the channel MainActivity listens on in the same engine; otherwise
        // calls would reach no handler.
        dart = new MethodChannel(main.getFlutterEngine().getDartExecutor(), "CoachMethodChannelPlugin");
    }

    private Answer call(String method, Map<String, Object> arguments) {
        Answer answer = new Answer();
        // The call goes through the engine's messenger, and answer is filled only when the native
        // side replies.
        dart.invokeMethod(method, arguments, answer);
        return answer;
    }

    /**
     * Arguments alternate between key and value, e.g. args("id", "u9", "defaultText", "x") gives
     * {id=u9, defaultText=x}. args() gives an empty map, and an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The reply map the native side is expected to send: status(0, "") on success, status(-1,
     * message) on a failed login.
     */
    private static Map<String, Object> status(int code, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    @Test
    public void posPicksTheMainTab() {
        Class<?>[] tabs = {CoachCircleFragment.class, LookingForCoach.class, CloudGroundFragment.class, MineFragment.class};
        // pos runs one past the last tab so that 4 tests the fallback: tabs[pos < 4 ? pos : 0]
        // maps 0 to 3 to their own tab and 4 to CoachCircleFragment.
        for (int pos = 0; pos <= 4; pos++) {
            MainActivity shown = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("pos", pos)).setup().get();
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment fragment : shown.getSupportFragmentManager().getFragments()) {
                // Only visible fragments of the four tab classes count, so other fragments the
                // activity holds don't affect the list; exactly one is expected.
                if (fragment.isVisible() && Arrays.asList(tabs).contains(fragment.getClass())) {
                    visible.add(fragment.getClass());
                }
            }
            // An unknown pos shows the first tab.
            assertEquals(Collections.singletonList(tabs[pos < 4 ? pos : 0]), visible);
        }
    }

    @Test
    public void flutterOpensTheNativeScreensAndClosesItsOwn() {
        call("message", null);
        Stand.awaitStarted(main, MessageActivity.class);

        // The Dart keys id and defaultText arrive in the intent as userId and userMsg.
        call("chat", args("id", "u9", "defaultText", "你好，想约课"));
        Intent chat = Stand.awaitStarted(main, PrivateChatActivity.class);
        assertEquals("u9", chat.getStringExtra("userId"));
        assertEquals("你好，想约课", chat.getStringExtra("userMsg"));

        // living both opens the room, turning salonId into liveId, and replies; the test checks
        // the start first and then waits for the reply.
        Answer living = call("living", args("salonId", "s5", "isOwner", true));
        Intent room = Stand.awaitStarted(main, LiveRoomActivity.class);
        assertEquals("s5", room.getStringExtra("liveId"));
        assertTrue(room.getBooleanExtra("isOwner", false));
        Stand.await(() -> living.value != null);
        assertEquals(status(0, ""), living.value);

        // An unknown method must be answered with notImplemented and must not close the activity,
        // so that back is shown to be the call that finishes it.
        assertTrue(call("nothing", null).notImplemented);
        assertFalse(main.isFinishing());
        call("back", null);
        Stand.await(main::isFinishing);
    }

    @Test
    public void flutterLogsTheImSessionInAndOut() {
        // The profile answer carries id u7, which the checks below expect as the IM session's
        // current user.
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"u7\",\"name\":\"小王\"},"
                + "\"tlsSign\":\"sig7\",\"hasGenre\":true,\"isCoach\":false,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        Answer login = call("login", args("token", "tok7"));
        Stand.await(() -> login.value != null);
        assertEquals(status(0, ""), login.value);
        // The token passed from Dart, not the stored t7, is the one sent as the auth-token header.
        assertEquals("tok7", backend.last("user/profile/info_login").headers.get("auth-token"));
        assertEquals("u7", MainApplication.im.getCurrentUserVo().getId());
        assertEquals("tok7", BaseNetwork.Companion.getTOKEN());
        // The SDK's own status is checked as well, so a user object set without an actual IM login
        // would fail the test.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());

        Answer logout = call("logout", null);
        Stand.await(() -> logout.value != null);
        assertEquals(status(0, ""), logout.value);
        // Logout is checked on the same three layers as login: the app's IM user, the network
        // token and the SDK status.
        assertNull(MainApplication.im.getUser());
        assertEquals("", BaseNetwork.Companion.getTOKEN());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void aLoginWithoutTokenFails() {
        Object before = MainApplication.im.getUser(); // the session the app restored at start, if any
        // With no token, the call fails before any request is made. The backend records nothing
        // for the profile path, and the session is compared by identity to show it was left
        // untouched.
        Answer login = call("login", args());
        Stand.await(() -> login.value != null);
        assertEquals(status(-1, "登录失败"), login.value);
        assertNull(backend.last("user/profile/info_login"));
        assertSame(before, MainApplication.im.getUser());
    }

    @Test
    public void aLoginWithATokenTheServerRejectsFails() {
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"u7\",\"name\":\"小王\"},"
                + "\"tlsSign\":\"sig7\",\"hasGenre\":true,\"isCoach\":false,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        // A first good login signs u7 in, so the second call's failure is judged against an
        // existing session.
        Answer first = call("login", args("token", "tok7"));
        Stand.await(() -> first.value != null);
        // A later login with a token the server no longer accepts does not sign u7 in again.
        backend.answer("user/profile/info_login", "{\"code\":401,\"message\":\"登录已失效\"}");
        Answer login = call("login", args("token", "expired"));
        Stand.await(() -> login.value != null);
        // The rejected token is still sent, so the failure comes from the 401 code in the body;
        // Backend always answers HTTP 200.
        assertEquals("expired", backend.last("user/profile/info_login").headers.get("auth-token"));
        // Code 401 with its own message still yields the generic status(-1, "登录失败"), the same
        // reply as the tokenless case.
        assertEquals(status(-1, "登录失败"), login.value);
    }
}
