/*
 * Drives the live room end to end under Robolectric. Each test signs in through the Dart method
 * channel on MainActivity's Flutter engine and has backend answer the app's request paths with
 * fixed JSON. It opens LiveRoomActivity from the intent that the "living" call starts, then taps
 * views and waits through Stand until the screen, the IM group or the recorded requests show the
 * expected result. Other members act on the same IM SDK instance through as(), which signs in as
 * them and then back in as `me`, so login() must have set `me` first. Every activity controller
 * goes into `opened`, which tearDown closes newest first.
 */
package com.weldeto.app.android.fragment.liveRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.LiveRoomActivity;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.bean.im.ImCustomMsgBean;
import com.weldeto.app.android.bean.im.ImMsgFileBean;
import com.weldeto.app.android.bean.im.ImMsgShowBean;
import com.weldeto.app.android.fragment.im.ImFragment;
import com.weldeto.app.android.fragment.liveRoom.demo.LiveRoomDemoFragment;
import com.weldeto.app.android.fragment.liveRoom.question.LiveRoomQuestionFragment;
import com.weldeto.app.android.fragment.liveRoom.translate.LiveTranslateFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.vo.UserVo;
import com.weldeto.app.android.vo.live.LiveQuestionVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;
import translate.TranslateServer;

/**
 * The Kotlin live room, opened as Flutter opens it: FlutterUtil's "login", then
 * "living" with the room id and the owner flag, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    /**
     * The IM group id of room L1; room() reports the same number as roomId, and the tests send and
     * read group messages with it.
     */
    private static final String GROUP = "1024";
    /**
     * Shared across tests; setUp clears it, so every answer a test relies on is set inside that
     * test or the helpers it calls.
     */
    private final Backend backend = Stand.backend();
    /**
     * Every activity controller started here, in start order; tearDown walks it backwards, so
     * rooms are destroyed before the Flutter screen that was added first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Built in setUp on MainActivity's engine under the app's plugin channel name; call() sends
     * through it as Dart would.
     */
    private MethodChannel dart;
    /** The app's user, as Flutter's "login" signed them in. */
    private String me;

    /**
     * Collects the reply to one channel call: value stays null until success, and notImplemented
     * leaves it null, so a wait on value would not end for an unhandled method.
     */
    private static class Answer implements MethodChannel.Result {
        Object value;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void notImplemented() {
        }
    }

    @Before
    public void setUp() {
        // Order matters here: the process and backend are reset first, login info is written
        // before MainActivity is set up, and the channel is built only once that activity's engine
        // exists.
        Stand.freshProcess();
        backend.clear();
        // Login info for userId 7 with token t7 is stored before the Flutter screen starts; tests
        // then sign in through "login" as their own users.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
        ActivityController<MainActivity> flutter = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(flutter);
        dart = new MethodChannel(flutter.get().getFlutterEngine().getDartExecutor(), "CoachMethodChannelPlugin");
    }

    /** The rooms and Flutter's screen close: a room left open would go on hearing EventBus in the next test. */
    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Each controller goes through pause, stop and destroy in that lifecycle order.
            opened.get(i).pause().stop().destroy();
        }
    }

    /**
     * Turns alternating key and value arguments into the channel's argument map, e.g.
     * call("living", "salonId", "L1", "isOwner", true) sends {salonId=L1, isOwner=true}; an odd
     * count fails on the missing value, and a repeated key keeps its last value.
     */
    private Answer call(String method, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        Answer answer = new Answer();
        dart.invokeMethod(method, map, answer);
        return answer;
    }

    private void login(String id, String name, String token) {
        // `me` is set before anything else so as() can sign the IM back in as this user
        // afterwards.
        me = id;
        // The profile answer carries this id and name, so the app's user after "login" is the one
        // the test named.
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"" + id
                + "\",\"name\":\"" + name + "\"},\"tlsSign\":\"sig\",\"hasGenre\":true,\"isCoach\":false,"
                + "\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        Answer login = call("login", "token", token);
        // Blocks the test until the "login" call has replied with a value.
        Stand.await(() -> login.value != null);
    }

    /** Room L1 (IM group 1024) of coach c1; status 1 not started, 2 live. */
    private static String room(int liveStatus, String extra) {
        // extra is spliced in after feedbackId inside data, so it must begin with a comma; the
        // tests pass "" and edit the JSON with replace instead.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"L1\",\"name\":\"晨练直播\",\"picUrl\":\"\",\"roomId\":1024,"
                + "\"hasSubtitle\":false,\"subTitleUrl\":\"\",\"announcement\":\"\",\"communication\":[],\"recordAt\":0,"
                + "\"startAt\":0,\"pullUrl\":\"rtmp://pull.example/L1\",\"onlineNum\":3,\"liveStatus\":" + liveStatus + ","
                + "\"creator\":{\"id\":\"c1\",\"name\":\"王教练\"},\"coachId\":\"\",\"customerId\":\"\",\"feedbackId\":\"\""
                + extra + "}}";
    }

    /**
     * A success reply whose data is an empty object, for calls whose answer the room only has to
     * accept.
     */
    private static final String OK = "{\"code\":0,\"message\":\"\",\"data\":{}}";

    private static String page(String items) {
        // total is 0 for no items and 1 otherwise, so items holds at most one entry: page("")
        // gives total 0 and an empty list.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"total\":" + (items.isEmpty() ? 0 : 1) + ",\"items\":[" + items + "]}}";
    }

    /** Flutter's "living" call, and the room it starts. */
    private LiveRoomActivity living(boolean isOwner) {
        // Entering, leaving and ending get success answers, and the question and demo lists start
        // empty, so a test only has to set the room info.
        for (String path : new String[] {"live/participation/enter", "live/participation/leave", "live/operation/end"}) {
            backend.answer(path, OK);
        }
        backend.answer("live/info/question_page", page(""));
        backend.answer("live/info/demo_page_reverse", page(""));
        Answer living = call("living", "salonId", "L1", "isOwner", isOwner);
        // A null value means the "living" call has not succeeded; the room opens only from the
        // intent that call started.
        assertNotNull(living.value);
        // Robolectric records a started activity without running it, so the intent is taken from
        // the application's queue and the room is built from it by hand, then kept in opened for
        // tearDown.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        opened.add(room);
        return room.get();
    }

    /** The room, once its info is shown (its tabs). */
    private static LiveRoomActivity shown(LiveRoomActivity activity) {
        // The pager's adapter appears once the room info is shown; selectTab later pages through
        // it by index.
        Stand.await(() -> ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        return activity;
    }

    private LiveRoomActivity viewer(int liveStatus) {
        login("u7", "小王", "tok7");
        backend.answer("live/info/room", room(liveStatus, ""));
        LiveRoomActivity activity = shown(living(false));
        // Waits until the enter request has gone out before the caller goes on.
        Stand.awaitRequest("live/participation/enter");
        // In the room's IM group: the chat shows the room's messages, this entry first.
        rowAt(activity.findViewById(R.id.chat_list), 0);
        return activity;
    }

    private static LiveRoomFragment room(LiveRoomActivity activity) {
        // The LiveRoomFragment sits directly in the activity's content container; the cast fails
        // if another fragment is there.
        return (LiveRoomFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Reads a private field by name through reflection; getDeclaredField looks only at the
     * object's own runtime class, not its superclasses, and a missing field surfaces as
     * IllegalStateException.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void viewerEntersWatchesSharesPipsAndLeaves() {
        // viewer(2) opens a room that is already live, as u7, with the first chat row bound.
        LiveRoomActivity activity = viewer(2);
        // The room info is fetched with the login token in the auth-token header and the room id
        // in the query, and enter posts the id as JSON.
        assertEquals("tok7", Stand.awaitRequest("live/info/room").headers.get("auth-token"));
        assertEquals("id=L1", Stand.awaitRequest("live/info/room").query);
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/participation/enter").body);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_body).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_live_ready).getVisibility());
        Stand.await(() -> "晨练直播".equals(Stand.text(activity, R.id.tv_lr_name)));
        // Watching: the pull player plays the room's stream.
        Object player = field(room(activity), "mLivePlayer");
        // The player is checked through its private playing and playUrl fields, polled until
        // playback has begun.
        Stand.await(() -> Boolean.TRUE.equals(field(player, "playing")));
        assertEquals("rtmp://pull.example/L1", field(player, "playUrl"));

        // Share: Flutter's share page (bizType 102) for this room.
        Stand.click(activity, R.id.iv_share);
        // The share tap starts MainActivity again; its intent URI must contain both 102 and the
        // room id, and it is printed when it does not.
        Intent share = Stand.awaitStarted(activity, MainActivity.class);
        assertTrue(share.toUri(0), share.toUri(0).contains("102") && share.toUri(0).contains("L1"));

        // Picture-in-picture from the exit pop-up.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // The system feature is granted before the close tap, so the pop-up's cl_pip choice can
        // put the room into picture-in-picture.
        Stand.click(activity, R.id.iv_close);
        Stand.tap(Stand.awaitDialog(R.id.cl_pip).findViewById(R.id.cl_pip));
        Stand.await(activity::isInPictureInPictureMode);

        // Leave: the pop-up's "退出直播间".
        Stand.click(activity, R.id.iv_close);
        Dialog exit = Stand.awaitDialog(R.id.cl_exit);
        Stand.await(() -> "退出直播间".equals(Stand.text(exit, R.id.tv_exit)));
        Stand.tap(exit.findViewById(R.id.cl_exit));
        // A viewer's leave body carries the room id and an empty userId, and the room finishes
        // after it.
        assertEquals("{\"id\":\"L1\",\"userId\":\"\"}", Stand.awaitRequest("live/participation/leave").body);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostStartsAndEndsTheLive() {
        login("c1", "王教练", "tok1");
        backend.answer("live/info/room", room(1, ""));
        // The start answer's data is this timestamp, so the clock shown after the tap begins near
        // zero, which the "00:0" check relies on.
        long startAt = System.currentTimeMillis();
        backend.answer("live/operation/start", "{\"code\":0,\"message\":\"\",\"data\":" + startAt + "}");
        LiveRoomActivity activity = shown(living(true));
        // The owner's ready overlay, until the tap that starts the live.
        Stand.await(() -> activity.findViewById(R.id.cl_live_ready).getVisibility() == View.VISIBLE);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.tv_time).getVisibility());
        // The owner's room sends no enter request: backend.last holds nothing for that path.
        assertNull(backend.last("live/participation/enter"));
        Stand.click(activity, R.id.cl_live_ready);
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/operation/start").body);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_live_ready).getVisibility());
        // The live's clock runs from the start.
        Stand.await(() -> activity.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE
                && Stand.text(activity, R.id.tv_time).startsWith("00:0"));

        // End for everyone: the exit pop-up's "结束直播".
        Stand.click(activity, R.id.iv_close);
        Dialog exit = Stand.awaitDialog(R.id.cl_exit);
        Stand.await(() -> "结束直播".equals(Stand.text(exit, R.id.tv_exit)));
        Stand.tap(exit.findViewById(R.id.cl_exit));
        // Ending for everyone posts only the room id, and then the room finishes.
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/operation/end").body);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aViewerSeesTheLiveStartAndEnd() {
        LiveRoomActivity activity = viewer(1);
        Object player = field(room(activity), "mLivePlayer");
        // Status 1 means the live has not begun, so the viewer's player is idle and a viewer gets
        // no ready overlay.
        assertFalse(Boolean.TRUE.equals(field(player, "playing")));
        assertEquals(View.GONE, activity.findViewById(R.id.cl_live_ready).getVisibility());
        // The host's start message reaches the group: the stream plays.
        as("c1", "王教练", () -> MainApplication.im.sendGroupStartLiveMsg(GROUP, Stand.sent()));
        // The start message goes out while the shared IM is signed in as c1; after as() signs the
        // viewer back in, the player is polled until it plays the room's pull URL.
        Stand.await(() -> Boolean.TRUE.equals(field(player, "playing")));
        assertEquals("rtmp://pull.example/L1", field(player, "playUrl"));
        // The host ends the live (the group is dismissed): "直播已结束", and "知道了" leaves.
        as("c1", "王教练", () -> MainApplication.im.dismissLiveGroup(GROUP));
        // Dismissing the group brings up the room's confirm pop-up; tapping it posts leave before
        // the activity finishes.
        Dialog ended = Stand.awaitDialog(R.id.cl_confirm);
        Stand.await(() -> "直播已结束".equals(Stand.text(ended, R.id.tv_content)));
        Stand.tap(ended.findViewById(R.id.cl_confirm));
        Stand.awaitRequest("live/participation/leave");
        assertTrue(activity.isFinishing());
    }

    /** The host's room, live, with 阿明 speaking (so the record strip shows) and the buttons shown (a tap on the video). */
    private LiveRoomActivity host() {
        login("c1", "王教练", "tok1");
        // The speaker s1 goes into communication by a text replace on room()'s JSON, since room()
        // takes no list.
        backend.answer("live/info/room", room(1, "").replace("\"communication\":[]",
                "\"communication\":[{\"id\":\"s1\",\"name\":\"阿明\",\"avatarUrl\":\"\"}]"));
        backend.answer("live/operation/start", "{\"code\":0,\"message\":\"\",\"data\":" + System.currentTimeMillis() + "}");
        LiveRoomActivity activity = shown(living(true));
        Stand.await(() -> activity.findViewById(R.id.cl_live_ready).getVisibility() == View.VISIBLE);
        // The ready overlay is tapped to start the live, and start is awaited before the chat and
        // buttons are checked.
        Stand.click(activity, R.id.cl_live_ready);
        Stand.awaitRequest("live/operation/start");
        rowAt(activity.findViewById(R.id.chat_list), 0);
        Stand.click(activity, R.id.cl_mask);
        // Both the announce icon and the record strip must be shown, which needs the mask tap and
        // the speaker in communication.
        Stand.await(() -> activity.findViewById(R.id.iconAnnounce).isShown() && activity.findViewById(R.id.cl_record).isShown());
        return activity;
    }

    /** The list's row at this position, scrolled to, once the list holds it. */
    private static View rowAt(RecyclerView list, int position) {
        // The scroll sits inside the polled check so it is retried after each layout pass until
        // the holder at that position is bound; the holder is looked up once more after the wait.
        Stand.await(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user who is in the room's IM group before this one comes in. */
    private static void inTheGroup(String id, String name) {
        signInAs(id, name);
        // Joins the group as whichever user signInAs has just signed in; the null callback ignores
        // the outcome.
        V2TIMManager.getInstance().joinGroup(GROUP, "", null);
    }

    /** Signs the IM in as this user, who names themselves as their app would. */
    private static void signInAs(String id, String name) {
        V2TIMManager im = V2TIMManager.getInstance();
        // Signs the shared manager in with a fixed sig; the later calls in this method act as this
        // user.
        im.login(id, "sig", null);
        // The user's own info is fetched, and its nickname and face URL are set, then written back
        // with setSelfInfo; asking for one id makes infos.get(0) this user, and an error leaves
        // the name unset.
        im.getUsersInfo(Collections.singletonList(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                infos.get(0).setNickname(name);
                infos.get(0).setFaceUrl("");
                im.setSelfInfo(infos.get(0), null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Another member's device, on the same IM: signed in as that member it does this, then the app's user is signed in again. */
    private void as(String id, String name, Runnable does) {
        // The runnable runs between the two sign-ins, so whatever it sends comes from id; `me`
        // must already be set by login(), since the app's user signs in again with it.
        signInAs(id, name);
        does.run();
        V2TIMManager.getInstance().login(me, "sig", null);
    }

    /**
     * The custom messages (their JSON) that reach another member's device: its listener, added
     * while that member is signed in, hears all but that member's own sends.
     */
    private List<String> heardBy(String id, String name) {
        List<String> heard = new ArrayList<>();
        // The listener is added while id is signed in, and the returned list keeps filling
        // afterwards, so a test reads it only after waiting for the sends it expects; messages
        // without a custom element give "" and are skipped.
        as(id, name, () -> V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                if (!custom(message).isEmpty()) heard.add(custom(message));
            }
        }));
        return heard;
    }

    /** A message that c2 (小李) sent to the room's group before this user came in. */
    private static void earlierMessageFromC2(String text) {
        // Sent before the app's user enters the room, so it reaches the room as earlier group
        // history.
        inTheGroup("c2", "小李");
        V2TIMManager.getInstance().sendGroupTextMessage(text, GROUP, 0, null);
    }

    private static Fragment page(LiveRoomActivity activity, Class<?> type) {
        // Searches the LiveRoomFragment's child fragments in order and returns the first of that
        // type; a missing page fails the test with the type's name.
        for (Fragment fragment : room(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View chat(LiveRoomActivity activity) {
        return page(activity, ImFragment.class).requireView();
    }

    /** Types into the chat's input pop-up and sends. */
    private static void sendChat(LiveRoomActivity activity, String text) {
        // Opens the chat's input pop-up from the chat page's cl_input, then waits for the dialog
        // that holds et_chat.
        Stand.tap(chat(activity).findViewById(R.id.cl_input));
        Dialog input = Stand.awaitDialog(R.id.et_chat);
        ((EditText) input.findViewById(R.id.et_chat)).append(text);
        Stand.tap(input.findViewById(R.id.imageSend));
        // Settles after the send, so the main-thread work it queued has run before the caller
        // looks.
        Stand.settle();
    }

    /** The chat row (its whole item) showing this text, scrolled to. */
    private static View chatRow(LiveRoomActivity activity, String text) {
        // The position comes from the chat view model's list, searched from the newest message
        // backwards, so with repeated texts the latest message's row is returned.
        RecyclerView list = chat(activity).findViewById(R.id.chat_list);
        ImFragment im = (ImFragment) page(activity, ImFragment.class);
        // A one-element array carries the row out of the lambda, which cannot assign a local.
        View[] row = new View[1];
        Stand.await(() -> {
            int position = position(im, text);
            if (position < 0) return false;
            // Scrolling takes a layout pass, which the wait runs.
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            // The bound row must itself show the text before the wait ends; a null holder retries
            // on the next pass.
            return row[0] != null && Stand.withText(row[0], text) != null;
        });
        return row[0];
    }

    /** How many of the chat's messages show this text. */
    private static int times(LiveRoomActivity activity, String text) {
        // Counts over the view model's message list, not the views, so rows scrolled off screen
        // count too; a null list gives 0.
        List<ImMsgShowBean> shown = ((ImFragment) page(activity, ImFragment.class)).viewModel.getMsgShowList().getValue();
        int times = 0;
        for (int i = 0; shown != null && i < shown.size(); i++) {
            if (text.equals(shown.get(i).getContent())) times++;
        }
        return times;
    }

    private static int position(ImFragment im, String text) {
        List<ImMsgShowBean> shown = im.viewModel.getMsgShowList().getValue();
        // Scans from the end and returns the index of the latest message with exactly this
        // content, or -1 when there is none or the list is null.
        for (int i = shown == null ? -1 : shown.size() - 1; i >= 0; i--) {
            if (text.equals(shown.get(i).getContent())) return i;
        }
        return -1;
    }

    private static File photo(String name) {
        // Writes six fixed bytes to a file of this name in the app's cache dir, overwriting any
        // earlier one; only the path reaches the picker callback.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Taps what opens the picture picker, then hands back this photo as the picker would. */
    private static void pick(View opener, File file) {
        // The picker ignores an open within 600 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stand.tap(opener);
        Stand.settle();
        // The media handed back uses the file's path as both path and real path and has a size of
        // 400 by 300, as one picked picture.
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setWidth(400);
        media.setHeight(300);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result goes straight to the listener that the tap registered on the selector config,
        // so the tap has to come first; the last settle lets the upload or send it starts run.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Stand.settle();
    }

    private static List<V2TIMMessage> groupHistory() {
        List<V2TIMMessage> found = new ArrayList<>();
        // Asks for up to 100 of the group's history messages and returns whatever the callback has
        // filled by then, which is empty if it has not run or has failed; the tests read get(0) as
        // the message just sent.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(GROUP, 100, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        return found;
    }

    private static String custom(V2TIMMessage message) {
        // Returns the custom element's bytes as a String in the platform default charset, or ""
        // for a message that has none.
        return message.getCustomElem() == null ? "" : new String(message.getCustomElem().getData());
    }

    @Test
    public void groupChatTextAtImageRevokeAndAdvert() {
        // The token answer names a cdn URL, so uploads are expected under that host, on a path
        // that includes the group id.
        backend.answer("common/upload_token", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"qt\",\"url\":\"https://cdn.example\",\"expireAt\":0}}");
        // Must come before host(): the host's chat then opens with c2's message, whose avatar the
        // @ step long-presses.
        earlierMessageFromC2("老师好");
        LiveRoomActivity activity = host();
        // Set up once the host's room is live, so c2's device hears the host's later sends, the
        // advert among them.
        List<String> toC2 = heardBy("c2", "小李");
        // Text.
        sendChat(activity, "大家早上好");
        chatRow(activity, "大家早上好");
        // @someone: a long press on c2's avatar puts "@小李 " in the input.
        Stand.longPress(chatRow(activity, "老师好").findViewById(R.id.circleImageViewOther));
        Dialog mention = Stand.awaitDialog(R.id.et_chat);
        Stand.await(() -> "@小李 ".equals(((EditText) mention.findViewById(R.id.et_chat)).getText().toString()));
        ((EditText) mention.findViewById(R.id.et_chat)).append("先热身");
        Stand.tap(mention.findViewById(R.id.imageSend));
        chatRow(activity, "@小李 先热身");
        V2TIMMessage at = groupHistory().get(0);
        assertEquals("@小李 先热身", at.getTextElem().getText());
        // The @ message names c2 in its at-user list, not only in its text.
        assertEquals(Collections.singletonList("c2"), at.getGroupAtUserList());

        // An image: uploaded to Qiniu, then sent to the group.
        Stand.tap(chat(activity).findViewById(R.id.cl_input));
        Dialog input = Stand.awaitDialog(R.id.image_file);
        Stand.tap(input.findViewById(R.id.image_file));
        pick(input.findViewById(R.id.iconImg), photo("warmup.jpg"));
        // The picture goes out as a custom message whose URL path holds the group id 1024; the
        // upload-token request is checked afterwards.
        Stand.await(() -> custom(groupHistory().get(0)).contains("https://cdn.example/live/file/1024/"));
        Stand.awaitRequest("common/upload_token");

        // Revoke: the own text's long-press menu, then its re-edit puts the text back in the input.
        Stand.longPress(chatRow(activity, "大家早上好").findViewById(R.id.layoutSelfContent));
        Stand.tap(Stand.awaitDialog(R.id.tv_revoke).findViewById(R.id.tv_revoke));
        // The revoked row's re-edit opens a new input holding the revoked text, which is dismissed
        // so the advert step starts with no dialog open.
        Stand.tap(chatRow(activity, "您撤回了一条消息").findViewById(R.id.cl_re_edit));
        Dialog reEdit = Stand.awaitDialog(R.id.et_chat);
        Stand.await(() -> "大家早上好".equals(((EditText) reEdit.findViewById(R.id.et_chat)).getText().toString()));
        reEdit.dismiss();

        // An advert: the host's picture goes up and goes out to everyone in the room (a viewer's
        // room shows it: aViewerIsShownTheHostsAdvert).
        pick(chat(activity).findViewById(R.id.imageAdv), photo("advert.jpg"));
        // Passes only once c2's device has heard a CustomAdMsg whose URL is under the adv path of
        // group 1024 and the group's latest history message holds the same URL.
        Stand.await(() -> toC2.stream().anyMatch(m -> m.contains("CustomAdMsg") && m.contains("https://cdn.example/live/adv/1024/")));
        assertTrue(custom(groupHistory().get(0)).contains("https://cdn.example/live/adv/1024/"));
    }

    @Test
    public void aViewerIsShownTheHostsAdvert() {
        viewer(2);
        // The host's advert, a picture already up on Qiniu, reaches the room's group.
        as("c1", "王教练", () -> MainApplication.im.sendGroupAdvMsg(new ImMsgFileBean("live/adv/1024/a", GROUP, "qt", "",
                "https://cdn.example/live/adv/1024/a", 400, 300, 0L), Stand.sent()));
        // A viewer's room answers the host's advert message with the download pop-up, which is
        // found by its cl_download view.
        Dialog advert = Stand.awaitDialog(R.id.cl_download);
        assertTrue(advert.isShowing());
    }

    @Test
    public void questionsAskedEditedDeletedAndListed() {
        LiveRoomActivity activity = viewer(2);
        // The question list is fetched with the login token and a query that names the room.
        assertEquals("tok7", Stand.awaitRequest("live/info/question_page").headers.get("auth-token"));
        assertTrue(Stand.awaitRequest("live/info/question_page").query.contains("id=L1"));
        // Another viewer's question reaches the room's group and is listed.
        as("c2", "小李", () -> {
            // c2 joins the group as itself before it sends a question-add message carrying
            // question q1.
            V2TIMManager.getInstance().joinGroup(GROUP, "", null);
            MainApplication.im.sendGroupQuestionMsg(GROUP, ImCustomMsgBean.Companion.getTYPE_QUESTION_ADD(),
                    new LiveQuestionVo(new UserVo("c2", "", "小李", "", "", true, true), "q1", "怎么热身？", 0, 1));
        });
        RecyclerView list = page(activity, LiveRoomQuestionFragment.class).requireView().findViewById(R.id.question_list);
        Stand.await(() -> Stand.withText(list, "怎么热身？") != null);

        // Ask: a chat message of one's own, set as a question from its long-press menu.
        backend.answer("live/participation/question/add", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"user\":{\"id\":\"u7\",\"name\":\"小王\"},\"id\":\"q2\",\"content\":\"要带垫子吗\",\"seq\":2}}");
        // The add answer gives the new question seq 2, which its row shows as its index below.
        sendChat(activity, "要带垫子吗");
        Stand.longPress(chatRow(activity, "要带垫子吗").findViewById(R.id.layoutSelfContent));
        Stand.tap(Stand.awaitDialog(R.id.tv_question).findViewById(R.id.tv_question));
        Dialog ask = Stand.awaitDialog(R.id.edit_content);
        Stand.await(() -> "要带垫子吗".equals(((EditText) ask.findViewById(R.id.edit_content)).getText().toString()));
        Stand.tap(ask.findViewById(R.id.text_send));
        // Asking posts the room id as productId, with the chat text as content.
        assertEquals("{\"productId\":\"L1\",\"content\":\"要带垫子吗\"}", Stand.awaitRequest("live/participation/question/add").body);
        Stand.await(() -> Stand.withText(list, "要带垫子吗") != null && !ask.isShowing());
        // Setting a question shows the question tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // Row 1 is the user's own q2, after c2's q1 at row 0, which has no edit button.
        View mine = rowAt(list, 1);
        assertEquals("问题2", Stand.text(mine, R.id.tv_index));
        assertEquals(View.GONE, rowAt(list, 0).findViewById(R.id.image_edit).getVisibility());

        // Edit.
        backend.answer("live/participation/question/modify", OK);
        // The edit's modify request posts q2's id with the new text, and the list then shows that
        // text.
        Stand.tap(rowAt(list, 1).findViewById(R.id.image_edit));
        Dialog edit = Stand.awaitDialog(R.id.edit_content);
        EditText content = edit.findViewById(R.id.edit_content);
        content.setText("要带瑜伽垫吗");
        Stand.tap(edit.findViewById(R.id.text_send));
        Stand.await(() -> Stand.withText(list, "要带瑜伽垫吗") != null);
        assertEquals("{\"id\":\"q2\",\"content\":\"要带瑜伽垫吗\"}", Stand.awaitRequest("live/participation/question/modify").body);

        // Delete, once confirmed.
        backend.answer("live/participation/question/delete", OK);
        // Delete goes out only after the confirm pop-up's tap; the row's text then leaves the
        // list.
        Stand.tap(rowAt(list, 1).findViewById(R.id.image_delete));
        Stand.tap(Stand.awaitDialog(R.id.cl_confirm).findViewById(R.id.cl_confirm));
        Stand.await(() -> Stand.withText(list, "要带瑜伽垫吗") == null);
        assertEquals("{\"id\":\"q2\"}", Stand.awaitRequest("live/participation/question/delete").body);
    }

    private static String demo(String id, String data) {
        // Wraps the given JSON, unquoted, as the demo's data, with seq 1 and creation time 0.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"" + id + "\",\"seq\":1,\"createAt\":0,\"data\":" + data + "}}";
    }

    private static void selectTab(LiveRoomActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        Stand.settle();
    }

    @Test
    public void demosTextFileAndSalonDialogue() {
        backend.answer("common/upload_token", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"qt\",\"url\":\"https://cdn.example\",\"expireAt\":0}}");
        LiveRoomActivity activity = host();
        selectTab(activity, 2);
        View demos = page(activity, LiveRoomDemoFragment.class).requireView();
        // The demo list is fetched for room L1 once the demo tab is shown.
        assertTrue(Stand.awaitRequest("live/info/demo_page_reverse").query.contains("id=L1"));

        // Text.
        backend.answer("live/participation/demo/add", demo("d1", "{\"messageType\":\"CustomTextMsg\",\"text\":{\"content\":\"第一组：深蹲\"}}"));
        Stand.tap(demos.findViewById(R.id.cl_input_content));
        Dialog input = Stand.awaitDialog(R.id.text_send);
        ((EditText) input.findViewById(R.id.et_chat)).append("第一组：深蹲");
        Stand.tap(input.findViewById(R.id.text_send));
        Stand.await(() -> Stand.withText(demos, "第一组：深蹲") != null);
        // The text demo posts the room id as productId, with the text wrapped as a CustomTextMsg;
        // the input dialog closes afterwards.
        assertEquals("{\"productId\":\"L1\",\"data\":{\"messageType\":\"CustomTextMsg\",\"text\":{\"content\":\"第一组：深蹲\"}}}",
                Stand.awaitRequest("live/participation/demo/add").body);
        Stand.await(() -> !input.isShowing());

        // A file (a picture), uploaded to Qiniu first.
        backend.answer("live/participation/demo/add", demo("d2", "{\"messageType\":\"CustomImageMsg\",\"image\":"
                + "{\"imageId\":\"live/demo/L1/p\",\"imageUrl\":\"https://cdn.example/live/demo/L1/p\",\"width\":400,\"height\":300}}"));
        // The next add answer is an image demo: the file dialog's picture choice uploads first,
        // then adds a CustomImageMsg whose URL is under the demo path.
        Stand.tap(demos.findViewById(R.id.cl_file));
        Dialog files = Stand.awaitDialog(R.id.iconSharon);
        pick(files.findViewById(R.id.iconImg), photo("squat.jpg"));
        // backend.last is the latest request on the path, so this waits for the image add rather
        // than the earlier text add.
        Stand.await(() -> backend.last("live/participation/demo/add").body.contains("CustomImageMsg"));
        assertTrue(backend.last("live/participation/demo/add").body.contains("\"imageUrl\":\"https://cdn.example/live/demo/L1/"));
        Stand.await(() -> !files.isShowing() && demos.findViewById(R.id.iv_loading).getVisibility() != View.VISIBLE);

        // A salon dialogue chosen from the host's own.
        backend.answer("common/search/page/my_live_dialog", page("{\"info\":{\"type\":1,\"id\":\"s9\",\"name\":\"周末沙龙\",\"imageUrl\":\"\"},"
                + "\"liveTime\":0,\"hasReport\":true,\"reportUrl\":\"https://cdn.example/report.docx\"}"));
        backend.answer("live/participation/demo/add", demo("d3", "{\"messageType\":\"CustomFileMsg\",\"file\":"
                + "{\"fileName\":\"周末沙龙\",\"fileUrl\":\"https://cdn.example/report.docx\",\"type\":\"word\"}}"));
        // The salon choice loads the host's dialogues (one item, with a report), and sending the
        // chosen one adds a CustomFileMsg that points at its reportUrl.
        Stand.tap(demos.findViewById(R.id.cl_file));
        Stand.tap(Stand.awaitDialog(R.id.iconSharon).findViewById(R.id.iconSharon));
        Dialog salons = Stand.awaitDialog(R.id.tv_send);
        Stand.await(() -> Stand.withText(salons.findViewById(R.id.crv_list), "周末沙龙") != null);
        // The text view found is walked up to its row root, cl_root, which is the view that takes
        // the selection tap.
        View salon = Stand.withText(salons.findViewById(R.id.crv_list), "周末沙龙");
        while (salon.getId() != R.id.cl_root) salon = (View) salon.getParent();
        Stand.tap(salon);
        Stand.tap(salons.findViewById(R.id.tv_send));
        Stand.await(() -> backend.last("live/participation/demo/add").body.contains("CustomFileMsg"));
        assertTrue(backend.last("live/participation/demo/add").body.contains("\"fileUrl\":\"https://cdn.example/report.docx\""));
        Stand.await(() -> Stand.withText(demos, "周末沙龙") != null);
        // Its row opens the report's pop-up (预览, 下载).
        View report = Stand.withText(demos, "周末沙龙");
        while (report.getId() != R.id.cl_sharon) report = (View) report.getParent();
        // Walked up to cl_sharon, the demo row opens the report's pop-up, found by cl_preview.
        Stand.tap(report);
        Stand.awaitDialog(R.id.cl_preview);
    }

    @Test
    public void aFailedLastUploadEndsTheDemoLoading() {
        // A code-1 token answer makes the upload fail before any demo is added.
        backend.answer("common/upload_token", "{\"code\":1,\"message\":\"denied\",\"data\":{\"token\":\"\",\"url\":\"\",\"expireAt\":0}}");
        LiveRoomActivity activity = host();
        selectTab(activity, 2);
        View demos = page(activity, LiveRoomDemoFragment.class).requireView();
        Stand.tap(demos.findViewById(R.id.cl_file));
        Dialog files = Stand.awaitDialog(R.id.iconSharon);
        pick(files.findViewById(R.id.iconImg), photo("squat.jpg"));
        Stand.awaitToast("获取token失败");
        Stand.await(() -> demos.findViewById(R.id.iv_loading).getVisibility() != View.VISIBLE);
        // After the failure the file dialog stays open, loading has stopped, and no add request
        // has gone out.
        assertTrue(files.isShowing());
        assertNull(backend.last("live/participation/demo/add"));
    }

    @Test
    public void theTranscriptStreamsInWithTheTimeIntoTheLiveAndTheSpeaker() {
        // The transcript page connects to this server; it is started first so its url can go into
        // subTitleUrl, and the finally block stops it even if an assertion fails.
        TranslateServer translate = TranslateServer.start();
        try {
            login("u7", "小王", "tok7");
            // The live began 55 s before the room opens, and 阿明 is linked already. The app times
            // segments by the wall clock, so the test waits for the live's 65th second; the room
            // opens well within the 10 s left, even on a slow machine.
            long start = System.currentTimeMillis() - 55_000;
            // hasSubtitle, subTitleUrl, the speaker s1 and startAt are all set by replacing parts
            // of room()'s JSON.
            backend.answer("live/info/room", room(2, "").replace("\"hasSubtitle\":false,\"subTitleUrl\":\"\"",
                    "\"hasSubtitle\":true,\"subTitleUrl\":\"" + translate.url() + "\"")
                    .replace("\"communication\":[]", "\"communication\":[{\"id\":\"s1\",\"name\":\"阿明\",\"avatarUrl\":\"\"}]")
                    .replace("\"startAt\":0", "\"startAt\":" + start));
            LiveRoomActivity activity = shown(living(false));
            // The connection is awaited before the transcript tab is selected, so it does not wait
            // for that tab.
            Stand.await(translate::connected);
            selectTab(activity, 3);
            View transcript = page(activity, LiveTranslateFragment.class).requireView();
            // 65 s into the live, 阿明 speaks.
            Stand.await(() -> System.currentTimeMillis() >= start + 65_000);
            // speakAt is 0 and timeStr empty, so the time shown comes from the app's clock: 65 000
            // ms after startAt shows as "01:05".
            translate.send("{\"voiceId\":\"s1\",\"segmentId\":\"g1\",\"segmentText\":\"大家\",\"speakAt\":0,\"timeStr\":\"\"}");
            Stand.await(() -> Stand.withText(transcript, "大家") != null);
            View segment = segmentRow(transcript, "大家");
            assertEquals("01:05", Stand.text(segment, R.id.tv_time));
            // voiceId s1 matches the speaker in communication, so the row shows that speaker's
            // name.
            assertEquals("阿明", Stand.text(segment, R.id.tv_name));
            // The same segment, recognised further, replaces its text; a new one follows it.
            translate.send("{\"voiceId\":\"s1\",\"segmentId\":\"g1\",\"segmentText\":\"大家好\",\"speakAt\":0,\"timeStr\":\"\"}");
            translate.send("{\"voiceId\":\"s1\",\"segmentId\":\"g2\",\"segmentText\":\"先热身\",\"speakAt\":0,\"timeStr\":\"\"}");
            Stand.await(() -> Stand.withText(transcript, "先热身") != null);
            assertNotNull(Stand.withText(transcript, "大家好"));
            // The old text is gone rather than kept as a second row, and g1's time stays the one
            // it was first given.
            assertNull(Stand.withText(transcript, "大家"));
            assertEquals("01:05", Stand.text(segmentRow(transcript, "大家好"), R.id.tv_time));
        } finally {
            translate.stop();
        }
    }

    @Test
    public void aRecreatedRoomStreamsTheTranscriptAgain() {
        TranslateServer translate = TranslateServer.start();
        try {
            login("u7", "小王", "tok7");
            backend.answer("live/info/room", room(2, "").replace("\"hasSubtitle\":false,\"subTitleUrl\":\"\"",
                    "\"hasSubtitle\":true,\"subTitleUrl\":\"" + translate.url() + "\""));
            // The transcript tab is selected before the room is recreated.
            selectTab(shown(living(false)), 3);
            // Rotated: the system rebuilds the room and its pages from the saved state.
            ActivityController<?> room = opened.get(opened.size() - 1);
            // The last controller in opened is this room; recreate replaces its activity, so
            // room.get() afterwards returns the new instance.
            room.recreate();
            LiveRoomActivity activity = shown((LiveRoomActivity) room.get());
            selectTab(activity, 3);
            View transcript = page(activity, LiveTranslateFragment.class).requireView();
            // The restored page connects again: a segment sent once it has reaches it (sent again
            // until then; the same segmentId only replaces the text).
            Stand.await(() -> {
                translate.send("{\"voiceId\":\"s1\",\"segmentId\":\"g1\",\"segmentText\":\"大家\",\"speakAt\":0,\"timeStr\":\"\"}");
                return Stand.withText(transcript, "大家") != null;
            });
        } finally {
            translate.stop();
        }
    }

    /** The transcript's row (its whole item) that shows this text. */
    private static View segmentRow(View transcript, String text) {
        View row = Stand.withText(transcript, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void aSecondRoomIsRefused() {
        LiveRoomActivity activity = viewer(2);
        // Drains every intent started so far, so the later null check sees only what the second
        // "living" call starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the room started itself (its permission request)
        }
        // A second room while one is open gets a toast, starts nothing and leaves the first room
        // open.
        call("living", "salonId", "L2", "isOwner", false);
        Stand.awaitToast("已有一个直播间在进行中");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notLoggedInTheRoomCloses() {
        // Logs out through Flutter before the room opens; the room then finishes with a toast and
        // never asks for its info.
        Answer logout = call("logout");
        Stand.await(() -> logout.value != null);
        backend.answer("live/info/room", room(2, ""));
        LiveRoomActivity activity = living(false);
        Stand.await(() -> activity.isFinishing() && "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.last("live/info/room"));
    }

    @Test
    public void theReturnAndTheBackKeyLeave() {
        LiveRoomActivity activity = host();
        // As host, back opens the exit pop-up with the end choice; its close icon dismisses the
        // pop-up without leaving.
        activity.onBackPressed();
        Dialog exit = Stand.awaitDialog(R.id.cl_exit);
        Stand.await(() -> "结束直播".equals(Stand.text(exit, R.id.tv_exit)));
        Stand.tap(exit.findViewById(R.id.iv_close));
        assertFalse(activity.isFinishing());
        // The return arrow goes back to the page before without ending the live: the room's group stays.
        Stand.click(activity, R.id.cl_return);
        assertTrue(activity.isFinishing());
        // True here means the group's member list could still be read after the room finished.
        assertTrue(groupStands());
    }

    @Test
    public void theBackKeyLeavesARoomWhoseInfoIsStillComing() {
        login("u7", "小王", "tok7");
        // The room-info answer is held back 3 s, so the back press lands after the request goes
        // out but before its answer.
        backend.answer("live/info/room", room(2, "")).delay("live/info/room", 3_000);
        LiveRoomActivity activity = living(false);
        Stand.awaitRequest("live/info/room");
        activity.onBackPressed();
        // Back finishes the room at once while its info is still pending.
        assertTrue(activity.isFinishing());
    }

    /** Whether the room's IM group is there (the host has not dismissed it). */
    private static boolean groupStands() {
        // An array slot lets the callback set the flag; it stays false if the call fails or has
        // not called back when the method returns.
        boolean[] stands = new boolean[1];
        V2TIMManager.getGroupManager().getGroupMemberList(GROUP, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                stands[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return stands[0];
    }

    @Test
    public void emptyInputsAreRefused() {
        LiveRoomActivity activity = host();
        // An empty chat send is refused with a toast.
        sendChat(activity, "");
        Stand.awaitToast("请输入内容");
        selectTab(activity, 2);
        View demos = page(activity, LiveRoomDemoFragment.class).requireView();
        Stand.tap(demos.findViewById(R.id.cl_input_content));
        // The demo input's refusal shows the same text as the chat's, so the toast count, not the
        // text alone, tells the second toast apart.
        int toasts = ShadowToast.shownToastCount();
        Stand.tap(Stand.awaitDialog(R.id.text_send).findViewById(R.id.text_send));
        Stand.await(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // With no dialogues to choose from, sending from the salon dialog is refused, and no demo
        // add goes out from any of the three empty inputs.
        backend.answer("common/search/page/my_live_dialog", page(""));
        Stand.tap(demos.findViewById(R.id.cl_file));
        Stand.tap(Stand.awaitDialog(R.id.iconSharon).findViewById(R.id.iconSharon));
        Stand.tap(Stand.awaitDialog(R.id.tv_send).findViewById(R.id.tv_send));
        Stand.awaitToast("请先选择");
        assertNull(backend.last("live/participation/demo/add"));
    }

    /** The ids of the shown text views under this view that show exactly this text. */
    private static List<Integer> shownWith(View view, String text) {
        List<Integer> found = new ArrayList<>();
        // Depth-first over the view tree: only TextViews that are shown and whose text equals the
        // given text exactly are collected, in visiting order.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            found.add(view.getId());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shownWith(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    /** The members of the room's group that are muted now. */
    private static List<String> mutedMembers() {
        List<String> muted = new ArrayList<>();
        // Collects members whose muteUntil is positive; an error from the member list fails the
        // test at once, and the list is empty if the callback has not run by return.
        V2TIMManager.getGroupManager().getGroupMemberList(GROUP, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    if (member.getMuteUntil() > 0) muted.add(member.getUserID());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        return muted;
    }

    @Test
    public void aViewersRoomDoesNotOfferTheHostsActions() {
        // c2 and c3 sign in and join before the viewer does, so both are listed online alongside
        // the host c1.
        inTheGroup("c2", "小李");
        inTheGroup("c3", "小张");
        login("u7", "小王", "tok7");
        // The announcement text and c3 as speaker are set by a replace on room()'s JSON.
        backend.answer("live/info/room", room(2, "").replace("\"announcement\":\"\",\"communication\":[]",
                "\"announcement\":\"今晚八点开讲\",\"communication\":[{\"id\":\"c3\",\"name\":\"小张\",\"avatarUrl\":\"\"}]"));
        LiveRoomActivity activity = shown(living(false));
        Stand.awaitRequest("live/participation/enter");

        // The announcement, opened: the host's delete isn't there.
        Stand.click(activity, R.id.iv_announce_more);
        assertTrue(activity.findViewById(R.id.tv_announce).isShown());
        assertFalse(activity.findViewById(R.id.iv_announce_delete).isShown());

        // The online list (a tap on the video shows the buttons): no mute or end-link on anyone, the
        // speaker 小张 included; a finger tries those that show, and no mute or kick-out goes out
        // (小张's device would hear it).
        List<String> toC3 = heardBy("c3", "小张");
        Stand.click(activity, R.id.cl_mask);
        // The host's 公告 and 共享屏幕 aren't among the buttons.
        for (int id : new int[] {R.id.iconAnnounce, R.id.iconShare}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        // The online list is opened, and each of the three members' rows is waited for by name,
        // since the list fills after it opens.
        Stand.click(activity, R.id.iconOnline);
        Dialog online = Stand.awaitDialog(R.id.fragmentList);
        List<String> offered = new ArrayList<>();
        for (String name : new String[] {"王教练", "小李", "小张"}) {
            Stand.await(() -> Stand.withText(online.findViewById(R.id.fragmentList), name) != null);
            View row = Stand.withText(online.findViewById(R.id.fragmentList), name);
            while (row.getId() != R.id.layoutContent) row = (View) row.getParent();
            // Any mute or link control shown on a row is recorded by its resource entry name, and
            // shown mute and end-link controls are tapped too, so the later checks cover a tap
            // that went through.
            for (int id : new int[] {R.id.iconMute, R.id.iconMuteCancel, R.id.iconLink, R.id.iconLinkCancel}) {
                if (row.findViewById(id).isShown()) offered.add(name + " " + activity.getResources().getResourceEntryName(id));
            }
            for (int id : new int[] {R.id.iconMute, R.id.iconLinkCancel}) {
                if (row.findViewById(id).isShown()) Stand.tap(row.findViewById(id));
            }
        }
        // No member is muted, and c3's device heard no kickout message.
        assertEquals(Collections.emptyList(), mutedMembers());
        assertTrue(toC3.toString(), toC3.stream().noneMatch(m -> m.contains("kickout")));
        assertEquals(Collections.emptyList(), offered);
        Stand.tap(online.findViewById(R.id.imageViewClose2));

        // The demo page: the host's input bars aren't there.
        selectTab(activity, 2);
        View demos = page(activity, LiveRoomDemoFragment.class).requireView();
        // A viewer's demo tab shows the list but none of the three input bars.
        assertTrue(demos.findViewById(R.id.crv_list).isShown());
        for (int id : new int[] {R.id.cl_input, R.id.cl_file, R.id.cl_input_content}) {
            assertFalse(demos.findViewById(id).isShown());
        }
    }

    @Test
    public void eachMessageShowsOnceAndARevokedOneCanBeReEdited() {
        // c2's message is sent before the viewer enters, so it reaches the room as earlier group
        // history.
        earlierMessageFromC2("老师好");
        LiveRoomActivity activity = viewer(2);
        sendChat(activity, "我到了");
        // 小李 says something now: once it shows, whatever came to the chat before it has too.
        as("c2", "小李", () -> V2TIMManager.getInstance().sendGroupTextMessage("欢迎", GROUP, 0, null));
        chatRow(activity, "欢迎");
        // Mine shows once, as mine; each of 小李's (the earlier one and the new one) once, as 小李's;
        // none also as a notice.
        for (String text : new String[] {"我到了", "老师好", "欢迎"}) {
            // Each text shows exactly once, counted over the view model's list.
            assertEquals(text, 1, times(activity, text));
        }
        // Own text shows in textSelf and others' in textOther, and no row has a second shown view
        // with the same text.
        assertEquals(Collections.singletonList(R.id.textSelf), shownWith(chatRow(activity, "我到了"), "我到了"));
        assertEquals(Collections.singletonList(R.id.textOther), shownWith(chatRow(activity, "老师好"), "老师好"));
        assertEquals(Collections.singletonList(R.id.textOther), shownWith(chatRow(activity, "欢迎"), "欢迎"));

        Stand.longPress(chatRow(activity, "我到了").findViewById(R.id.layoutSelfContent));
        Stand.tap(Stand.awaitDialog(R.id.tv_revoke).findViewById(R.id.tv_revoke));
        View revoked = chatRow(activity, "您撤回了一条消息");
        // The revoked row offers re-edit in tv_re_edit; tapping cl_re_edit puts the revoked text
        // back into the input.
        assertEquals(Collections.singletonList(R.id.tv_re_edit), shownWith(revoked, "重新编辑"));
        Stand.tap(revoked.findViewById(R.id.cl_re_edit));
        Dialog reEdit = Stand.awaitDialog(R.id.et_chat);
        Stand.await(() -> "我到了".equals(((EditText) reEdit.findViewById(R.id.et_chat)).getText().toString()));
    }
}
