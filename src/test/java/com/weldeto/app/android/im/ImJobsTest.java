/*
 * Exercises the messages screen and IM's notifications. Each test logs u7 in through Flutter's
 * channel on a MainActivity controller and places IM messages beforehand with writes. The messages
 * screen is then opened through the "message" call, and the test reads its pager pages, tabs and
 * rows. setUp clears what a fresh process would not carry: process state, the backend, the
 * Applications of earlier tests on EventBus and utilcode's foreground counters. main is kept as a
 * controller, so the notification test can pause and stop it to put the app in the background.
 */
package com.weldeto.app.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.MessageActivity;
import com.weldeto.app.android.activity.PrivateChatActivity;
import com.weldeto.app.android.activity.StarterActivity;
import com.weldeto.app.android.fragment.message.MessageCommentFragment;
import com.weldeto.app.android.fragment.message.MessageFocusFragment;
import com.weldeto.app.android.fragment.message.MessagePrivateFragment;
import com.weldeto.app.android.manager.SpManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;

/**
 * The messages screen as Flutter's "message" call opens it (conversations
 * with their unread counts, comments on my content, new fans), and an IM system message that,
 * with the app in the background, raises a notification opening its target.
 */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    private final Backend backend = Stand.backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller, not as an activity, so a test can drive it through pause and stop.
     */
    private ActivityController<MainActivity> main;
    private MethodChannel dart;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Stand.freshProcess();
        backend.clear();
        // This reset must come before any screen starts, or screens would be counted against the
        // old totals.
        asInANewProcess();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"u7\",\"token\":\"t7\"}");
    }

    /**
     * The test JVM keeps what a process would start without: the Applications of earlier tests on
     * the one EventBus, and utilcode's count of started screens.
     */
    private void asInANewProcess() throws ReflectiveOperationException {
        // EventBus's private subscriber map is read by reflection to find the subscribers left
        // over from earlier tests.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregistering changes the map while the loop walks it.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            // Only stale MainApplication instances are unregistered; this test's own app stays
            // subscribed.
            if (subscriber instanceof MainApplication && subscriber != app) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Both counters of the lifecycle singleton go back to zero, so foreground detection starts
        // as in a fresh process.
        for (String name : new String[] {"mForegroundCount", "mConfigCount"}) {
            Field count = lifecycle.getDeclaredField(name);
            count.setAccessible(true);
            // The singleton is read from a static field, hence get(null).
            count.setInt(instance.get(null), 0);
        }
    }

    /** Flutter's side logs the user in with the token, on the main screen's channel. */
    private void login() {
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"u7\",\"name\":\"小王\"},"
                + "\"tlsSign\":\"sig7\",\"hasGenre\":true,\"isCoach\":false,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        dart = new MethodChannel(main.get().getFlutterEngine().getDartExecutor(), "CoachMethodChannelPlugin");
        Object[] answer = new Object[1];
        dart.invokeMethod("login", args("token", "t7"), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void notImplemented() {
            }
        });
        Stand.await(() -> answer[0] != null);
        // Login counts as done only once IM reports the logged-in status, not merely once the
        // channel has answered.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Another user writes to u7 from their own app, while u7's is closed. */
    private static void writes(String sender, byte[] custom, String... texts) {
        // The sender's texts are sent in order, with the custom message last, so the last text is
        // the newest message, as the conversation row expects.
        V2TIMManager.getInstance().login(sender, "sig", null);
        List<V2TIMMessage> messages = new ArrayList<>();
        for (String text : texts) {
            messages.add(V2TIMManager.getMessageManager().createTextMessage(text));
        }
        if (custom != null) {
            messages.add(V2TIMManager.getMessageManager().createCustomMessage(custom));
        }
        for (V2TIMMessage message : messages) {
            V2TIMManager.getMessageManager().sendMessage(message, "u7", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        }
        // Logging out afterwards leaves IM free for u7's own login.
        V2TIMManager.getInstance().logout(null);
    }

    private MessageActivity openMessages() {
        // No reply is needed, so no callback is given; the screen is then built from the intent
        // main started.
        dart.invokeMethod("message", null);
        return Robolectric.buildActivity(MessageActivity.class, Stand.awaitStarted(main.get(), MessageActivity.class)).setup().get();
    }

    /** The page of the messages screen's pager, once its view is made. */
    private static View page(MessageActivity screen, Class<? extends Fragment> type) {
        Fragment messages = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        Fragment[] found = new Fragment[1];
        // The pager makes its pages lazily, so the wait is for a child fragment of this type whose
        // view exists; if several match, the last one is used.
        Stand.await(() -> {
            for (Fragment fragment : messages.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    private static void tab(MessageActivity screen, String title) {
        // The tab is found by its title text, and the tap goes to that text's parent, the tab
        // itself.
        Stand.tap((View) Stand.withText(screen.findViewById(R.id.tabSegment), title).getParent());
    }

    private static View privateTabDot(MessageActivity screen) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabSegment)).getChildAt(0);
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
    }

    // ---- conversations with their unread counts ----

    @Test
    public void conversationsShowTheirUnreadCountsUntilOneIsRead() {
        // Two texts from u9 before login, so the conversation should show a count of 2 and the
        // later text.
        writes("u9", null, "你好", "在吗");
        login();
        MessageActivity screen = openMessages();

        RecyclerView list = page(screen, MessagePrivateFragment.class).findViewById(R.id.rv_list);
        View row = Stand.row(list, 0);
        assertEquals("u9", Stand.text(row, R.id.tv_name));
        assertEquals("在吗", Stand.text(row, R.id.tv_message));
        assertEquals("2", Stand.text(row, R.id.tv_count));
        assertEquals(View.VISIBLE, row.findViewById(R.id.cl_count).getVisibility());
        View dot = privateTabDot(screen);
        Stand.await(() -> dot.getVisibility() == View.VISIBLE);

        Stand.tap(row);
        // Tapping the conversation reads it: its count badge and then the tab's dot both
        // disappear.
        Stand.await(() -> Stand.row(list, 0).findViewById(R.id.cl_count).getVisibility() == View.GONE);
        Stand.await(() -> dot.getVisibility() == View.GONE);
    }

    // ---- comments on my content ----

    @Test
    public void commentsOnMyContentAreListedAndOpenWhatWasCommented() throws Exception {
        login();
        backend.answer("user/comment", "{\"code\":0,\"message\":\"\",\"data\":{\"total\":1,\"totalPage\":1,\"items\":[{\"id\":\"m1\","
                + "\"bizType\":6,\"objectId\":\"k1\",\"typeStr\":\"课程\",\"title\":\"中局精讲\",\"userId\":\"u9\",\"userName\":\"小李\","
                + "\"userImageUrl\":\"\",\"createAt\":1764547200000,\"contentType\":1,\"commentStr\":\"讲得好\","
                + "\"parentMessage\":\"\",\"parentUserName\":\"\"}]}}");
        MessageActivity screen = openMessages();
        tab(screen, "评论");

        RecyclerView list = page(screen, MessageCommentFragment.class).findViewById(R.id.rv_list);
        View row = Stand.row(list, 0);
        // The row title joins the item's typeStr and title with a colon.
        assertEquals("课程：中局精讲", Stand.text(row, R.id.tv_title));
        assertEquals("小李", Stand.text(row, R.id.tv_user_name));
        assertEquals("讲得好", Stand.text(row, R.id.tv_comment));
        // The first page of 20 is requested with u7's token.
        assertEquals("page=1&pageSize=20", backend.last("user/comment").query);
        assertEquals("t7", backend.last("user/comment").headers.get("auth-token"));

        Stand.tap(row.findViewById(R.id.cl_root));
        JSONObject route = new JSONObject(Stand.awaitStarted(screen, MainActivity.class).getStringExtra("route"));
        // Tapping the comment routes to Flutter with the item's bizType and objectId.
        assertEquals(6, route.getInt("bizType"));
        assertEquals("k1", route.getString("objId"));
    }

    // ---- new fans, followed back ----

    @Test
    public void newFansAreListedAndFollowedBackThenUnfollowed() {
        login();
        // isFan is false, so the row offers a follow button.
        backend.answer("user/fans", "{\"code\":0,\"message\":\"\",\"data\":{\"total\":1,\"totalPage\":1,\"items\":["
                + "{\"userId\":\"u9\",\"userName\":\"小李\",\"userImageUrl\":\"\",\"date\":\"12/01\",\"isFan\":false}]}}");
        backend.answer("user/follow", "{\"code\":0,\"message\":\"\"}");
        backend.answer("user/follow_cancel", "{\"code\":0,\"message\":\"\"}");
        MessageActivity screen = openMessages();
        tab(screen, "粉丝");

        RecyclerView list = page(screen, MessageFocusFragment.class).findViewById(R.id.srv_list);
        View row = Stand.row(list, 0);
        assertEquals("小李", Stand.text(row, R.id.tv_name));
        assertEquals("userId=u7&page=1&pageSize=20", backend.last("user/fans").query);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lbv_follow).getVisibility());

        Stand.tap(row.findViewById(R.id.lbv_follow));
        Stand.await(() -> Stand.row(list, 0).findViewById(R.id.lbv_done).getVisibility() == View.VISIBLE);
        assertTrue(backend.last("user/follow").body.contains("\"id\":\"u9\""));
        // After following, the follow button turns INVISIBLE rather than GONE, so the row keeps
        // its layout, and the done button shows.
        assertEquals(View.INVISIBLE, Stand.row(list, 0).findViewById(R.id.lbv_follow).getVisibility());

        // Unfollowing asks first.
        Stand.tap(Stand.row(list, 0).findViewById(R.id.lbv_done));
        Stand.tap(Stand.awaitDialog(R.id.cl_confirm).findViewById(R.id.cl_confirm));
        Stand.await(() -> Stand.row(list, 0).findViewById(R.id.lbv_follow).getVisibility() == View.VISIBLE);
        assertTrue(backend.last("user/follow_cancel").body.contains("\"id\":\"u9\""));
    }

    // ---- an IM system message in the background raises a notification opening its target ----

    private static byte[] push(int bizType, String objId, String text) {
        // The JSON is built by joining strings; push(7, "u9", text) gives a CustomCommentMsg whose
        // content has bizType 7, objId u9 and that text.
        return ("{\"cmd\":\"CustomCommentMsg\",\"content\":{\"text\":\"" + text + "\",\"objId\":\"" + objId
                + "\",\"bizType\":" + bizType + ",\"url\":\"\"},\"time\":0}").getBytes(StandardCharsets.UTF_8);
    }

    /** The platform's push account writes to u7, whose app is running. */
    private static void pushed(byte[] content) {
        // writes logs out afterwards, so u7 is logged back in to receive the message as a running
        // app would.
        writes("PUSH_USER", content);
        V2TIMManager.getInstance().login("u7", "sig7", null);
    }

    /** The user taps the notification: it starts the screen its intent names, here the starter. */
    private StarterActivity tap(Notification notification) throws Exception {
        // Firing the pending intent starts the starter, which is then built from the intent main
        // recorded, so the push extras reach it.
        notification.contentIntent.send();
        return Robolectric.buildActivity(StarterActivity.class, Stand.awaitStarted(main.get(), StarterActivity.class)).setup().get();
    }

    /**
     * The notifications IM's messages raised, which open the starter with the push's ext (the
     * coach circle tab raises its own, with the whole screen stack).
     */
    private static List<Notification> fromIm(NotificationManager manager) {
        List<Notification> found = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Only notifications whose saved intent targets the starter count as IM's, which
            // leaves out the coach circle tab's own.
            Intent target = shadowOf(notification.contentIntent).getSavedIntent();
            if (StarterActivity.class.getName().equals(target.getComponent().getClassName())) {
                found.add(notification);
            }
        }
        return found;
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void systemMessagesInTheBackgroundNotifyAndEachOpensItsOwnTarget() throws Exception {
        login();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        pushed(push(7, "u9", "小李给你发了私信"));
        // In the foreground the message only shows in the app.
        Stand.awaitQuietly(200);
        assertEquals(0, fromIm(manager).size());

        main.pause().stop();
        // The second push is only sent once IM reports the app in the background.
        Stand.await(() -> !MainApplication.im.isForeground());
        pushed(push(7, "u9", "小李给你发了私信"));
        pushed(push(22, "k1", "有人评论了你的课程"));
        Stand.await(() -> fromIm(manager).size() == 2);
        List<Notification> shown = fromIm(manager);
        // No order between the two notifications is assumed; each is picked out by its text.
        Notification chat = text(shown.get(0)).equals("小李给你发了私信") ? shown.get(0) : shown.get(1);
        Notification comment = chat == shown.get(0) ? shown.get(1) : shown.get(0);
        assertEquals("有人评论了你的课程", text(comment));

        // The earlier notification still opens its own target, after the later one came.
        assertEquals("u9", Stand.awaitStarted(tap(chat), PrivateChatActivity.class).getStringExtra("userId"));
        assertEquals(1, Stand.awaitStarted(tap(comment), MessageActivity.class).getIntExtra("messageType", -1));
    }
}
