/*
 * Drives the native live room end to end under Robolectric, starting from a login and a "living"
 * call made on the Flutter method channel, then tapping through the room and checking both what
 * shows and the request bodies the backend records. Backend answers are set per path before the
 * room opens, because the room fetches room info, pages and templates while it starts. Another
 * member's actions are replayed by as(), which switches the IM login to that user, runs their
 * sends and logs back in as me; heardBy() uses the same switch to capture the custom messages that
 * reach that user. View lookups search open dialogs first and then the room's window, and they
 * poll with await until lists, pagers and pop-ups settle. Every activity built is kept in opened,
 * so tearDown can destroy them all in reverse order.
 */
package com.weldeto.app.android.fragment.liveRoom;

import static com.weldeto.app.android.Stand.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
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
import com.weldeto.app.android.activity.PrivateChatActivity;
import com.weldeto.app.android.bean.im.ImCustomMsgBean;
import com.weldeto.app.android.bean.im.ImMsgShowBean;
import com.weldeto.app.android.fragment.im.ImFragment;
import com.weldeto.app.android.fragment.liveRoom.question.LiveRoomQuestionFragment;
import com.weldeto.app.android.fragment.liveRoom.translate.LiveTranslateFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.vo.UserVo;
import com.weldeto.app.android.vo.live.LiveQuestionVo;
import com.weldeto.app.android.vo.live.LiveRoomVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;
import translate.TranslateServer;

/**
 * The live room as its host and speakers use it, from Flutter's "living" call: link mic, record,
 * the user lists, the announcement and rewards. The other side of the room (a viewer, a speaker)
 * is another IM user, played here by logging the IM stand-in in as that user for one send.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomHostJobsTest {
    /**
     * HOST is the creator id in roomInfo and also the receiver that messages sent to the host
     * carry, so heard() checks look for "receiver" : "h1".
     */
    private static final String HOST = "h1";
    /**
     * LIVE is sent as the id in every room request, which is why the body assertions expect
     * {"id":"L1"...}.
     */
    private static final String LIVE = "L1";
    /** The room's IM group is its TRTC room number. */
    private static final String GROUP = "501";
    /**
     * OK is a success envelope (code 0, empty data) for posts whose answer the room only checks
     * for success; EMPTY_PAGE is a page with total 0 and no items.
     */
    private static final String OK = "{\"code\":0,\"message\":\"\",\"data\":\"\"}";
    private static final String EMPTY_PAGE = "{\"code\":0,\"message\":\"\",\"data\":{\"total\":0,\"items\":[]}}";

    /**
     * This backend is shared with the app through Stand; setUp clears it so answers and recorded
     * requests never carry over from one test to the next.
     */
    private final Backend backend = Stand.backend();
    private LiveRoomActivity room;
    /**
     * Controllers are added in the order they are built, so index 0 is always the MainActivity
     * from the first open(); eachPopUpsButtonTakesATap relies on this to start the private chat.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The IM user this test plays at the moment; as() logs back in as this user after another
     * member's sends.
     */
    private String me;
    /** Flutter's side of its channel to the native app. */
    private MethodChannel dart;

    @Before
    public void setUp() {
        // Process state is reset before the answers are registered, so the first request the room
        // makes already finds them.
        Stand.freshProcess();
        backend.clear();
        // Every post the room makes in these tests gets a plain success here. A test that needs a
        // refusal overrides its path afterwards, as the announcement test does with announce/set.
        for (String path : new String[] {"live/participation/enter", "live/participation/leave", "live/operation/end",
                "live/operation/announce/set", "live/operation/announce/cancel", "live/participation/call_creator",
                "live/operation/communication/link_start", "live/operation/communication/link_end",
                "live/operation/record/end"}) {
            backend.answer(path, OK);
        }
        backend.answer("live/info/question_page", EMPTY_PAGE);
        backend.answer("live/info/demo_page", EMPTY_PAGE);
        backend.answer("live/info/demo_page_reverse", EMPTY_PAGE);
        // The start answer carries the current time as its data, and the room reads it as the
        // live's start time; the transcript test times its segment from that value.
        backend.answer("live/operation/start", "{\"code\":0,\"message\":\"\",\"data\":" + System.currentTimeMillis() + "}");
        backend.answer("common/live_announce/template", "{\"code\":0,\"message\":\"\",\"data\":[]}");
        backend.answer("common/live_announce/mine", EMPTY_PAGE);
    }

    /** The user leaves the room and Flutter's screen: they let go of the buses they joined. */
    @After
    public void tearDown() {
        // Walks backwards so the room and chat activities are torn down before the Flutter
        // activity that started them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    // ---- opening the room as Flutter does

    private static String user(String id, String name) {
        // The id and name are placed into the JSON without escaping, so they must not contain
        // quotes or backslashes.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"avatarUrl\":\"\"}";
    }

    /** The room's info as live/info/room answers it: created by HOST, these users speaking. */
    private static String roomInfo(String... speakers) {
        // With no speakers the "communication" array is empty, as in roomInfo(). roomId is written
        // unquoted, so GROUP must stay numeric. liveStatus is 1 here; openAsViewer rewrites it to
        // 2 to open a room that is already live.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"" + LIVE + "\",\"name\":\"周末复盘\",\"picUrl\":\"\",\"roomId\":"
                + GROUP + ",\"hasSubtitle\":false,\"subTitleUrl\":\"\",\"announcement\":\"\",\"communication\":["
                + String.join(",", speakers) + "],\"recordAt\":0,\"startAt\":0,\"pullUrl\":\"rtmp://pull/501\",\"onlineNum\":3,\"liveStatus\":1,\"creator\":"
                + user(HOST, "主播") + ",\"coachId\":\"\",\"customerId\":\"\",\"feedbackId\":\"\"}}";
    }

    /** The user logs in through Flutter, which then opens the room with "living". */
    private void open(String userId, String name, boolean owner, String info) {
        // me is set first so that any as() call made later in the test returns to this user.
        me = userId;
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":" + user(userId, name)
                + ",\"tlsSign\":\"sig\",\"hasGenre\":true,\"isCoach\":false,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        backend.answer("live/info/room", info);
        // Flutter's host activity shows the native tabs of a user logged in there.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"" + userId + "\",\"token\":\"t-" + userId + "\"}");
        ActivityController<MainActivity> flutter = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(flutter);
        MainActivity main = flutter.get();
        // Invoking methods on this channel through the engine's Dart executor plays Flutter
        // calling into the native side; the channel name must match the one the app registers.
        dart = new MethodChannel(main.getFlutterEngine().getDartExecutor(), "CoachMethodChannelPlugin");
        List<Object> answers = new ArrayList<>();
        // Waits for exactly one answer so "living" is sent only after login has finished; the same
        // list then goes on to collect the answer to "living".
        dart.invokeMethod("login", map("token", "t-" + userId), result(answers));
        await(() -> answers.size() == 1);
        dart.invokeMethod("living", map("salonId", LIVE, "isOwner", owner), result(answers));
        // Robolectric does not launch the started activity by itself, so the test takes the intent
        // the app started and builds LiveRoomActivity from it.
        Intent intent = Stand.awaitStarted(main, LiveRoomActivity.class);
        ActivityController<LiveRoomActivity> controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        opened.add(controller);
        room = controller.get();
        // The room's info is in: its name shows.
        await(() -> Stand.text(room, R.id.tv_lr_name).equals("周末复盘"));
    }

    /** The host opens the room and starts the live, then taps the screen to show the buttons. */
    private void openAsHost(String info) {
        open(HOST, "主播", true, info);
        // Tapping the ready view starts the live. The wait needs both the start request and the
        // mask, since the mask is what showButtons taps next.
        Stand.click(room, R.id.cl_live_ready);
        await(() -> backend.last("live/operation/start") != null && room.findViewById(R.id.cl_mask).isShown());
        // Only the host has iconAnnounce, so seeing it proves the host's set of buttons is
        // showing.
        showButtons(R.id.iconAnnounce);
    }

    /** A viewer opens a room that is live, is in once the chat tells it, and taps the screen to show the buttons. */
    private void openAsViewer(String userId, String name, String info) {
        // The replace depends on roomInfo's exact "\"liveStatus\":1" text; if the format changes,
        // the viewer would open a room that has not started.
        open(userId, name, false, info.replace("\"liveStatus\":1", "\"liveStatus\":2"));
        // The viewer counts as in the room once the chat holds its own entered-the-room line for
        // this name.
        await(() -> position(chat(), name + " 进入了直播间") >= 0);
        showButtons(R.id.iconOnline);
    }

    /**
     * Tapping the mask brings up the buttons. The caller names a button only its role has
     * (iconAnnounce for the host, iconOnline for a viewer), so the wait also confirms which role
     * the room took.
     */
    private void showButtons(int button) {
        Stand.click(room, R.id.cl_mask);
        await(() -> icon(button).isShown());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key then value: map("salonId", "L1", "isOwner", true) gives two
        // entries. An odd count fails at pairs[i + 1], and a key that is not a String fails the
        // cast.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static MethodChannel.Result result(List<Object> answers) {
        // Both success and notImplemented add one entry, so a wait on the list's size ends in
        // either case.
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };
    }

    // ---- the other side of the room: another IM user

    /** Runs the sends of another room user, as that user's own app would, then returns to ours. */
    private void as(String userId, String name, Runnable sends) {
        // The login calls pass no callback. The sends run between the two logins, so they go out
        // with userId as their sender.
        V2TIMManager im = V2TIMManager.getInstance();
        im.login(userId, "sig", null);
        // Sets the nickname and face URL through setSelfInfo, so receivers show the given name in
        // their chat and lists; a lookup error is ignored.
        im.getUsersInfo(java.util.Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // As that user's app sets its profile after logging in.
                infos.get(0).setNickname(name);
                infos.get(0).setFaceUrl("");
                im.setSelfInfo(infos.get(0), null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        sends.run();
        // If sends throws, this line is skipped and the IM stays logged in as the other user.
        im.login(me, "sig", null);
    }

    // ---- what shows

    /** A room button (its binding's tappable mask is the button itself). */
    private View icon(int id) {
        return room.findViewById(id);
    }

    /** The shown view with this id: in the latest open dialog that has it, else in the room's window (view-mode popups). */
    private View shown(int id) {
        // Walks from the newest dialog to the oldest, so a pop-up opened over another wins.
        // Dialogs that are hidden or have no window are skipped.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View view = dialog.getWindow().getDecorView().findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        // Popups shown inside the room's own view tree are found here, after the search of dialogs
        // finds nothing.
        return lastShown(room.getWindow().getDecorView(), id);
    }

    /** The last (top-most) shown view with this id under the root. */
    private static View lastShown(View root, int id) {
        // Each later match overwrites the earlier one, so the last shown view in depth-first child
        // order is returned. For example, if two sibling layouts each show a tv_confirm, the
        // second one is returned, because it is drawn on top.
        View found = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = lastShown(((ViewGroup) root).getChildAt(i), id);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }

    /** The shown view with this text, in an open dialog or the room's window, or null. */
    private View shownText(String text) {
        // Dialogs are searched before the window. A view found in the window must also be shown,
        // or the result is null.
        View view = inDialogs(text);
        if (view == null) {
            view = Stand.withText(room.getWindow().getDecorView(), text);
        }
        return view != null && view.isShown() ? view : null;
    }

    /** The shown view with this text in an open dialog, or null. */
    private static View inDialogs(String text) {
        // Unlike shown(), this walks from the oldest dialog to the newest and returns the first
        // match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View view = Stand.withText(dialog.getWindow().getDecorView(), text);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * The user list row (list_item_im_user) of the user with this name, once it shows and every
     * list page beside it has set its list (each does so a moment after it is made).
     */
    private View userRow(String name) {
        // Waits for the name and also for every user_list in that dialog to have an adapter.
        // Otherwise a tap could land on a pager page that is still being set up.
        await(() -> inDialogs(name) != null && allListsSet(inDialogs(name).getRootView()));
        View view = inDialogs(name);
        // Climbs to the row's layoutContent root. The name must sit inside such a row, or the
        // climb passes the root and the cast of its non-View parent fails.
        while (view.getId() != R.id.layoutContent) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks the tab with this title, in the tab bar over its pager; the page it shows, once the pager rests on it. */
    private View tab(String title) {
        // Matches on the tab's title text, then climbs to the TabLayout tab view by its class's
        // simple name.
        await(() -> shownText(title) != null);
        View view = shownText(title);
        while (!view.getClass().getSimpleName().equals("TabView")) {
            view = (View) view.getParent();
        }
        Stand.tap(view);
        // The pager scrolls to the page, and each page made on the way sets its list a moment later.
        View tabs = (View) view.getParent().getParent();
        ViewGroup bar = (ViewGroup) tabs.getParent();
        ViewPager2 pager = (ViewPager2) bar.getChildAt(bar.indexOfChild(tabs) + 1);
        await(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && allListsSet(pager));
        // A ViewPager2's first child is its internal RecyclerView, and the page's row is taken at
        // the pager's current item.
        return Stand.row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
    }

    /**
     * Returns false as soon as any user_list RecyclerView under root has no adapter yet. Other
     * RecyclerViews are not checked.
     */
    private static boolean allListsSet(View root) {
        if (root instanceof RecyclerView && root.getId() == R.id.user_list && ((RecyclerView) root).getAdapter() == null) {
            return false;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (!allListsSet(((ViewGroup) root).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Taps the view showing this text under the root, once it shows. */
    private static void tap(View root, String text) {
        // Waits for the text to appear, then taps the first view Stand finds with it.
        await(() -> Stand.withText(root, text) != null);
        Stand.tap(Stand.withText(root, text));
    }

    // ---- 55 announcement

    @Test
    public void hostSetsAnAnnouncementFromATemplateAndCancelsIt() {
        // The template answer is replaced before the room opens, so the announcement pop-up lists
        // this one template.
        backend.answer("common/live_announce/template", "{\"code\":0,\"message\":\"\",\"data\":[\"今晚八点开讲，请准时\"]}");
        openAsHost(roomInfo());

        Stand.tap(icon(R.id.iconAnnounce));
        await(() -> shown(R.id.tv_confirm) != null);
        // Picking the template in the pop-up's pager copies it into the content field, which the
        // next wait checks.
        tap(shown(R.id.viewPager), "今晚八点开讲，请准时");
        await(() -> "今晚八点开讲，请准时".equals(((EditText) shown(R.id.et_content)).getText().toString()));
        Stand.tap(shown(R.id.tv_confirm));

        await(() -> shown(R.id.tv_confirm) == null);
        // The body is compared as an exact string, so the order of its fields matters.
        assertEquals("{\"id\":\"L1\",\"content\":\"今晚八点开讲，请准时\"}", Stand.awaitRequest("live/operation/announce/set").body);
        // The room's IM group carries it to everyone, and the banner shows it.
        await(() -> room.findViewById(R.id.cl_announce).getVisibility() == View.VISIBLE
                && "今晚八点开讲，请准时".equals(Stand.text(room, R.id.mv_announce)));

        // The delete control is reached through the more button, which is tapped first.
        Stand.click(room, R.id.iv_announce_more);
        Stand.click(room, R.id.iv_announce_delete);
        await(() -> backend.last("live/operation/announce/cancel") != null
                && room.findViewById(R.id.cl_announce).getVisibility() == View.GONE);
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/operation/announce/cancel").body);
    }

    /**
     * Counts every recorded request to this path, repeats included; backend.last only tells
     * whether one was made.
     */
    private int requests(String path) {
        int count = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void anEmptyAnnouncementIsRefusedAndAFailedOneCanBeSentAgain() {
        openAsHost(roomInfo());
        Stand.tap(icon(R.id.iconAnnounce));
        await(() -> shown(R.id.tv_confirm) != null);
        // The same confirm view is kept and tapped again later, which also shows the pop-up was
        // never rebuilt.
        View confirm = shown(R.id.tv_confirm);
        ((EditText) shown(R.id.et_content)).setText("   ");
        Stand.tap(confirm);
        Stand.awaitToast("请输入内容");
        assertNull(backend.last("live/operation/announce/set"));

        // A non-zero code makes the server refuse the announcement with a message.
        backend.answer("live/operation/announce/set", "{\"code\":1,\"message\":\"公告含敏感词\",\"data\":\"\"}");
        ((EditText) shown(R.id.et_content)).setText("明晚停播一次");
        Stand.tap(confirm);
        // The refused post leaves the pop-up open, and the user's next tap on confirm goes out again.
        await(() -> {
            // The tap is repeated inside the poll until a second request is recorded: the blank
            // try made none, and the refused first try makes one, so the count reaches 2 only
            // after another tap on the open pop-up.
            if (requests("live/operation/announce/set") < 2) {
                Stand.tap(confirm);
            }
            return requests("live/operation/announce/set") == 2;
        });
        // After the refusals, the pop-up is still open and the announcement banner never appeared.
        assertTrue(confirm.isShown());
        assertEquals(View.GONE, room.findViewById(R.id.cl_announce).getVisibility());
    }

    // ---- the host's chat panel and transcript

    @Test
    public void theHostHidesTheChatAndShowsItAgain() {
        // With a speaker the record strip shows too; the chat bar stays clear of it and of the buttons.
        openAsHost(roomInfo(user("s1", "阿明")));
        await(room.findViewById(R.id.icon_record_big)::isShown);
        // The chat bar is the room fragment's child ImFragment, found through chat().
        View im = chat().requireView();
        View list = im.findViewById(R.id.swipe_chat_list);
        await(list::isShown);
        // The bar's advert reads its own caption, and so does the hang-up a linked speaker gets.
        assertEquals("广告 挂断", Stand.text(im.findViewById(R.id.imageAdv), R.id.tv_front) + " "
                + Stand.text(im.findViewById(R.id.imageHangUp), R.id.tv_front));
        // imageShow toggles the chat list: the first tap hides it and the second shows it again.
        Stand.tap(im.findViewById(R.id.imageShow));
        await(() -> !list.isShown());
        Stand.tap(im.findViewById(R.id.imageShow));
        await(list::isShown);
        // The reward button opens the reward pop-up, and its tv_add button marks that it is open.
        Stand.tap(im.findViewById(R.id.imageReward));
        await(() -> shown(R.id.tv_add) != null);
    }

    @Test
    public void theHostWhoOpensTheRoomAndThenStartsSeesTheTranscriptTimedFromTheStart() {
        // The transcript server is started before the room opens, so the room can connect to its
        // URL; it is stopped in finally even when an assertion fails.
        TranslateServer translate = TranslateServer.start();
        try {
            // The replace switches subtitles on and points the subtitle URL at this server, while
            // the room is still not started (liveStatus 1).
            open(HOST, "主播", true, roomInfo().replace("\"hasSubtitle\":false,\"subTitleUrl\":\"\"",
                    "\"hasSubtitle\":true,\"subTitleUrl\":\"" + translate.url() + "\""));
            await(translate::connected);
            Stand.click(room, R.id.cl_live_ready);
            // liveStatus 2 is the started state, the same value openAsViewer uses for a room that
            // is live.
            LiveRoomVo info = page(LiveRoomFragment.class).viewModel.getInfo().getValue();
            await(() -> info.getLiveStatus() == 2);
            // Tab index 3 is the transcript page.
            Stand.tap(((TabLayout) room.findViewById(R.id.tabLayout)).getTabAt(3).view);
            View transcript = page(LiveTranslateFragment.class).requireView();
            // A segment received 30 s after the start (it says when, so the test needn't wait that long).
            translate.send("{\"voiceId\":\"h1\",\"segmentId\":\"g1\",\"segmentText\":\"先热身\",\"receiveTime\":"
                    + (info.getStartAt() + 30_000) + ",\"speakAt\":0,\"timeStr\":\"\"}");
            // The segment's receiveTime is the start time plus 30 000 ms, so its row should read
            // 00:30.
            await(() -> Stand.withText(transcript, "先热身") != null);
            View row = Stand.withText(transcript, "先热身");
            // Climbs from the text to the row view that sits directly in the transcript's
            // RecyclerView.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            assertEquals("00:30", Stand.text(row, R.id.tv_time));
        } finally {
            translate.stop();
        }
    }

    // ---- 52 link mic

    @Test
    public void aViewerAsksToSpeakTheHostInvitesTheSpeakerJoinsAndIsHungUp() {
        openAsHost(roomInfo());
        // A viewer in the room's group raises a hand; the host's manage button gets its dot.
        as("v1", "小李", () -> {
            // v1 joins the room's group first, so its speak message goes to the host as a group
            // member.
            V2TIMManager.getInstance().joinGroup(GROUP, "", null);
            MainApplication.im.sendGroupSpeakMsg(GROUP, Stand.sent());
        });
        // The dot on the manage button is how the host learns that a viewer asked to speak.
        await(() -> icon(R.id.iconManage).findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE);

        Stand.tap(icon(R.id.iconManage));
        // The speak requests are listed on their own tab of the manage pop-up.
        tab("发言列表");
        Stand.tap(userRow("小李").findViewById(R.id.iconLink));
        // The host waits for the answer of the invited viewer.
        await(() -> shown(R.id.layoutFooter) != null);
        // Inviting only waits for the viewer; link_start is posted only after the viewer answers.
        assertNull(backend.last("live/operation/communication/link_start"));

        // v1's answer is a RESPONSE with agree true, addressed to HOST.
        as("v1", "小李", () -> MainApplication.im.sendLinkMsg(GROUP, ImCustomMsgBean.LinkmicDTO.ACTION.RESPONSE,
                true, null, HOST, Stand.sent()));
        // Once link_start is posted, the speaker's video and name fill the second slot, and the
        // waiting footer closes.
        assertEquals("{\"id\":\"L1\",\"userId\":\"v1\"}", Stand.awaitRequest("live/operation/communication/link_start").body);
        // The speaker's video takes the second place of the mixed view, under the speaker's name.
        await(() -> room.findViewById(R.id.cl_txcvv_1).getVisibility() == View.VISIBLE
                && Stand.withText(room.findViewById(R.id.mask_1), "小李") != null && shown(R.id.layoutFooter) == null);

        // The host hangs the speaker up from the list of speakers.
        Stand.tap(icon(R.id.iconManage));
        // The tab title now counts one linked speaker.
        tab("连麦(1)");
        Stand.tap(userRow("小李").findViewById(R.id.iconLinkCancel));
        // Hanging up posts link_end with the speaker's id, and the second video slot then hides.
        assertEquals("{\"id\":\"L1\",\"userId\":\"v1\"}", Stand.awaitRequest("live/operation/communication/link_end").body);
        await(() -> room.findViewById(R.id.cl_txcvv_1).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aFourthSpeakerIsNotInvited() {
        // Three speakers are already linked, so the invite to a fourth is refused with a message,
        // and no waiting footer shows.
        openAsHost(roomInfo(user("s1", "甲"), user("s2", "乙"), user("s3", "丙")));
        as("v4", "小丁", () -> {
            V2TIMManager.getInstance().joinGroup(GROUP, "", null);
            MainApplication.im.sendGroupSpeakMsg(GROUP, Stand.sent());
        });
        await(() -> icon(R.id.iconManage).findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE);
        Stand.tap(icon(R.id.iconManage));
        tab("发言列表");
        Stand.tap(userRow("小丁").findViewById(R.id.iconLink));

        await(() -> shownText("邀请次数已达上限") != null);
        assertNull(shown(R.id.layoutFooter));
    }

    /**
     * The custom messages (their JSON) that reach another user of the room: that user's device,
     * its listener added while that user is signed in, hears all but that user's own sends.
     */
    private List<String> heardBy(String userId, String name) {
        // The listener is added while logged in as userId, and the list fills later as messages
        // arrive, so callers poll it with await.
        List<String> heard = new ArrayList<>();
        as(userId, name, () -> V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                // Only custom elements are kept, decoded from UTF-8 bytes.
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    heard.add(new String(message.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }));
        return heard;
    }

    /**
     * True if any single message contains every part as a substring. The parts include the spaced
     * JSON the app sends, such as "\"action\" : \"response\"", so the spacing must match exactly.
     */
    private static boolean heard(List<String> heard, String... parts) {
        for (String json : heard) {
            boolean all = true;
            for (String part : parts) {
                all &= json.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aViewerAsksToSpeakAcceptsTheHostsInviteAndHangsUp() {
        openAsViewer("v1", "小李", roomInfo());
        List<String> heard = heardBy(HOST, "主播");
        // The viewer's chat button is the ask-to-speak control; the host hears a CustomSpeakMsg.
        Stand.tap(icon(R.id.iconChat));
        await(() -> heard(heard, "\"messageType\" : \"CustomSpeakMsg\""));

        // The host sends v1 a link REQUEST, and the viewer's room shows the invite.
        as(HOST, "主播", () -> MainApplication.im.sendLinkMsg(GROUP, ImCustomMsgBean.LinkmicDTO.ACTION.REQUEST,
                null, 0L, "v1", Stand.sent()));
        await(() -> shownText("主播 邀请你连麦") != null);
        Stand.tap(shown(R.id.footerConfirm));
        // The viewer answers yes and speaks: the speaker's buttons, with a hang-up in the chat bar.
        await(() -> heard(heard, "\"action\" : \"response\"", "\"agree\" : true", "\"receiver\" : \"h1\""));
        // Once linked, the viewer loses the chat button and its chat bar gains the hang-up button.
        await(() -> !icon(R.id.iconChat).isShown() && room.findViewById(R.id.imageHangUp).isShown());

        Stand.click(room, R.id.imageHangUp);
        await(() -> shownText("确定挂断连麦吗？") != null);
        Stand.tap(shown(R.id.cl_confirm));
        // The speaker's own hang-up sends a kickout addressed to v1.
        await(() -> heard(heard, "\"action\" : \"kickout\"", "\"receiver\" : \"v1\""));
        await(() -> !room.findViewById(R.id.imageHangUp).isShown());
        // The viewer never posts link_start; in the host test, only the host's room posts it.
        assertNull(backend.last("live/operation/communication/link_start"));
    }

    // ---- 53 record

    @Test
    public void theHostRecordsWithTheSpeakersConsentAndStops() {
        // record/start is not answered in setUp, so it is given the current time here as the
        // recording's start.
        backend.answer("live/operation/record/start", "{\"code\":0,\"message\":\"\",\"data\":" + System.currentTimeMillis() + "}");
        openAsHost(roomInfo(user("s1", "阿明")));
        View recordIcon = room.findViewById(R.id.icon_record_big);
        await(recordIcon::isShown);

        // The host asks the speakers, and waits for them.
        Stand.tap(recordIcon.findViewById(R.id.layout_background));
        // Tapping the record icon invites the speakers and waits; nothing is posted until one of
        // them answers.
        await(() -> shownText("等待对方响应录制邀请…") != null);
        assertNull(backend.last("live/operation/record/start"));

        // s1 agrees. The record response lists its receivers as an array, unlike the link
        // message's single receiver.
        as("s1", "阿明", () -> MainApplication.im.sendRecordMsg(GROUP,
                new ImCustomMsgBean.RecordDTO("response", true, null, java.util.Collections.singletonList(HOST)), Stand.sent()));
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/operation/record/start").body);
        // The waiting ends, and the record icon runs the record time; the bar that shows it in the
        // icon's place stops the recording.
        await(() -> shownText("等待对方响应录制邀请…") == null);
        // The running record time reads as hh:mm:ss, for example 00:00:03.
        await(() -> Stand.text(recordIcon, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        Stand.click(room, R.id.layout_record_time);
        await(() -> shownText("确定结束录制吗？") != null);
        Stand.tap(shown(R.id.cl_confirm));
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/operation/record/end").body);
        // Stopping posts record/end, and the icon's text returns to its label.
        await(() -> Stand.text(recordIcon, R.id.tv_time).equals("录制"));
    }

    @Test
    public void aSpeakerConsentsToTheHostsRecording() {
        // s1 opens as a viewer but is already listed as a speaker, so the host's record request is
        // addressed to it.
        openAsViewer("s1", "阿明", roomInfo(user("s1", "阿明")));
        List<String> heard = heardBy(HOST, "主播");
        as(HOST, "主播", () -> MainApplication.im.sendRecordMsg(GROUP,
                new ImCustomMsgBean.RecordDTO("request", null, null, java.util.Collections.singletonList("s1")), Stand.sent()));
        await(() -> shownText("主播 邀请你参与录制，是否同意？") != null);
        Stand.tap(shown(R.id.layout_confirm));
        // The agreeing response goes back to the host as the array ["h1"].
        await(() -> heard(heard, "\"action\" : \"response\"", "\"agree\" : true", "\"receiver\" : [\"h1\"]"));
        await(() -> shownText("主播 邀请你参与录制，是否同意？") == null);
    }

    // ---- 54 user lists

    /** Whether the IM group holds this member muted. */
    private static boolean muted(String userId) {
        // The array carries the flag out of the callback. The value is read as soon as
        // getGroupMemberList returns, so it is true only if onSuccess has already run by then;
        // onError fails the test.
        boolean[] muted = new boolean[1];
        V2TIMManager.getGroupManager().getGroupMemberList(GROUP, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    if (member.getUserID().equals(userId)) {
                        // muteUntil is in seconds and is compared with the current time in
                        // seconds; a 600-second mute set now ends 600 seconds after now, so it
                        // counts as muted.
                        muted[0] = member.getMuteUntil() > System.currentTimeMillis() / 1000;
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        return muted[0];
    }

    @Test
    public void theHostListsTheAudienceAndMutesAndUnmutesAViewer() {
        openAsHost(roomInfo());
        // Both viewers become IM group members, which is what the host's manage list shows.
        as("v1", "小李", () -> V2TIMManager.getInstance().joinGroup(GROUP, "", null));
        as("v2", "小王", () -> V2TIMManager.getInstance().joinGroup(GROUP, "", null));

        Stand.tap(icon(R.id.iconManage));
        // Waiting for 小王's row as well ensures the list is complete before the mute tap.
        assertNotNull(userRow("小王"));
        // Muting acts on the IM group member; v2 must stay unmuted.
        Stand.tap(userRow("小李").findViewById(R.id.iconMute));
        await(() -> muted("v1"));
        assertFalse(muted("v2"));
        // The row now offers to lift the mute.
        await(() -> userRow("小李").findViewById(R.id.iconMuteCancel).isShown());
        Stand.tap(userRow("小李").findViewById(R.id.iconMuteCancel));
        await(() -> !muted("v1"));
    }

    @Test
    public void aViewerCallsTheHostMentionsAnOnlineUserAndCannotChatWhenMuted() {
        // Before the live starts, a viewer in the room can call the host to start it.
        open("v1", "小李", false, roomInfo());
        // The room info keeps liveStatus 1, so the viewer sees the not-started screen with its
        // call-the-host button.
        await(() -> position(chat(), "小李 进入了直播间") >= 0);
        Stand.click(room, R.id.cl_call);
        assertEquals("{\"id\":\"L1\"}", Stand.awaitRequest("live/participation/call_creator").body);
        Stand.awaitToast("已通知主播");

        // The host starts the live.
        as(HOST, "主播", () -> {
            // The host joins and sends the start message, which switches the viewer's room to
            // live; after that the buttons can be shown.
            V2TIMManager.getInstance().joinGroup(GROUP, "", null);
            MainApplication.im.sendGroupStartLiveMsg(GROUP, Stand.sent());
        });
        showButtons(R.id.iconOnline);
        as("v2", "小王", () -> V2TIMManager.getInstance().joinGroup(GROUP, "", null));

        // The online list holds the host and the other viewer; @ puts the name in the chat input.
        Stand.tap(icon(R.id.iconOnline));
        // The online list includes the host, who joined the group above.
        assertNotNull(userRow("主播"));
        // The @ button fills the chat input with the name followed by one space.
        Stand.tap(userRow("小王").findViewById(R.id.iconAt));
        await(() -> shown(R.id.et_chat) != null && "小王 ".equals(((TextView) shown(R.id.et_chat)).getText().toString()));

        // The host mutes this viewer; the viewer's message doesn't go out.
        as(HOST, "主播", () -> V2TIMManager.getGroupManager().muteGroupMember(GROUP, "v1", 600, null));
        ((TextView) shown(R.id.et_chat)).setText("大家好");
        // The send goes out while v1 is muted for 600 seconds, and the failure shows as a toast.
        Stand.tap(shown(R.id.imageSend));
        Stand.awaitToast("消息发送失败");
    }

    // ---- 56 rewards

    private static String wallet(int coins) {
        // The coin balance is set by the caller; the six prices fill the amount tiles vm_1 to vm_6
        // in order, which amount() scans.
        return "{\"code\":0,\"message\":\"\",\"data\":{\"name\":\"打赏\",\"payment\":{\"coinType\":0},\"balance\":{\"coin\":"
                + coins + ",\"bean\":0},\"prices\":[1,2,5,10,20,50]}}";
    }

    /** A viewer in a live room with the host online opens the reward pop-up from the chat. */
    private void openRewards() {
        // The host joins the group so it appears in the reward list; the reward pop-up is opened
        // from the chat's reward button.
        openAsViewer("v1", "小李", roomInfo());
        as(HOST, "主播", () -> V2TIMManager.getInstance().joinGroup(GROUP, "", null));
        Stand.click(room, R.id.imageReward);
        await(() -> shown(R.id.tv_add) != null);
    }

    /** Picks the users with these names in the reward list. */
    private void pick(String... names) {
        // Climbs from the reward button to the nearest ancestor that holds the user list.
        View page = shown(R.id.tv_add);
        while (page.findViewById(R.id.rv_list) == null) {
            page = (View) page.getParent();
        }
        View list = page.findViewById(R.id.rv_list);
        for (String name : names) {
            await(() -> Stand.withText(list, name) != null);
            View row = Stand.withText(list, name);
            while (row.getId() != R.id.layoutContent) {
                row = (View) row.getParent();
            }
            Stand.tap(row);
        }
        // The button's label counts the picked users: one name gives "打赏(1)".
        await(() -> Stand.text(shown(R.id.tv_add), R.id.tv_add).equals("打赏(" + names.length + ")"));
    }

    /** Taps the amount tile showing this amount, once the wallet has filled them. */
    private void amount(String money) {
        // Waits until the first tile shows 1, the first price, so all tiles are filled; if no tile
        // matches, the test fails with the amount.
        await(() -> shown(R.id.vm_1) != null && Stand.text(shown(R.id.vm_1), R.id.tv_money).equals("1"));
        for (int id : new int[] {R.id.vm_1, R.id.vm_2, R.id.vm_3, R.id.vm_4, R.id.vm_5, R.id.vm_6}) {
            if (Stand.text(shown(id), R.id.tv_money).equals(money)) {
                Stand.tap(shown(id));
                return;
            }
        }
        throw new AssertionError("no amount " + money);
    }

    /** The room chat's row showing this text, scrolled to. */
    private View chatRow(String text) {
        ImFragment chat = chat();
        // position() is polled because the message arrives through IM after the action that causes
        // it.
        await(() -> position(chat, text) >= 0);
        RecyclerView list = chat.requireView().findViewById(R.id.chat_list);
        // Scrolled to while the chat may still grow; the list lays the row out on its next frame.
        await(() -> {
            // The scroll is redone on every poll, because new messages can shift the position; the
            // holder exists only after the list lays out its next frame.
            list.scrollToPosition(position(chat, text));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position(chat, text));
            return row != null && Stand.withText(row.itemView, text) != null;
        });
        return list.findViewHolderForAdapterPosition(position(chat, text)).itemView;
    }

    private ImFragment chat() {
        // The chat is a child fragment of LiveRoomFragment, not of the activity.
        for (Fragment fragment : page(LiveRoomFragment.class).getChildFragmentManager().getFragments()) {
            if (fragment instanceof ImFragment) {
                return (ImFragment) fragment;
            }
        }
        throw new AssertionError("no chat");
    }

    /** Where the chat holds a message with this text, or -1. */
    private static int position(ImFragment im, String text) {
        // Searches from the newest message back, so the latest match wins; a null list gives -1.
        List<ImMsgShowBean> shown = im.viewModel.getMsgShowList().getValue();
        for (int i = shown == null ? -1 : shown.size() - 1; i >= 0; i--) {
            if (text.equals(shown.get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aViewerRewardsTheHostFromTheWallet() {
        backend.answer("live/participation/reward/wallet", wallet(100));
        backend.answer("live/participation/reward/add_android", "{\"code\":0,\"message\":\"\",\"data\":{\"isSucceed\":true}}");
        openRewards();
        pick("主播");
        Stand.tap(shown(R.id.tv_add));
        // The wallet's 100 coins show as "100云豆" on the amount page.
        await(() -> shown(R.id.tv_balance) != null && Stand.text(shown(R.id.tv_balance), R.id.tv_balance).equals("100云豆"));
        amount("5");

        // The settlement shows the total for the picked users before it is paid from the wallet.
        await(() -> shown(R.id.cl_confirm) != null && "5.00 云豆".equals(Stand.text(shown(R.id.tv_money), R.id.tv_money))
                && "主播".equals(Stand.text(shown(R.id.tv_name), R.id.tv_name)));
        // The 5 tile for one picked user settles at "5.00 云豆", and paying sends perMoney 5.0 with
        // that user's id.
        Stand.tap(shown(R.id.cl_confirm));
        assertEquals("{\"id\":\"L1\",\"userIds\":[\"h1\"],\"perMoney\":5.0}", Stand.awaitRequest("live/participation/reward/add_android").body);
        // The pop-ups close, and the room's chat tells everyone.
        await(() -> shown(R.id.tv_add) == null && shown(R.id.cl_confirm) == null);
        assertNotNull(chatRow("你 打赏了 主播"));
    }

    @Test
    public void aRewardNeedsAUserAnAmountAndTheBalance() {
        backend.answer("live/participation/reward/wallet", wallet(6));
        // isSucceed false is the server's refusal, which the room shows as a low-balance toast
        // even though the wallet holds 6.
        backend.answer("live/participation/reward/add_android", "{\"code\":0,\"message\":\"\",\"data\":{\"isSucceed\":false}}");
        openRewards();
        // Rewarding with nobody picked is refused locally.
        Stand.tap(shown(R.id.tv_add));
        Stand.awaitToast("请选择打赏对象");

        pick("主播");
        Stand.tap(shown(R.id.tv_add));
        await(() -> shown(R.id.tv_balance) != null && Stand.text(shown(R.id.tv_balance), R.id.tv_balance).equals("6云豆"));
        // tv_other opens the custom amount entry; confirming it empty is refused, then cancelled.
        Stand.tap(shown(R.id.tv_other));
        await(() -> shown(R.id.et_money) != null);
        Stand.tap(shown(R.id.cl_confirm));
        Stand.awaitToast("请输入金额");
        Stand.tap(shown(R.id.cl_cancel));

        // The wallet holds enough, but the server finds the balance too little.
        amount("5");
        // 5 is within the wallet's 6, so a settlement shows and is posted once; the refusal leaves
        // it open.
        await(() -> shown(R.id.tv_money) != null && shown(R.id.cl_confirm) != null);
        Stand.tap(shown(R.id.cl_confirm));
        Stand.awaitToast("余额不足");
        assertTrue(shown(R.id.cl_confirm).isShown());
        Stand.tap(shown(R.id.cl_cancel));

        // More than the wallet holds goes to Flutter's reward page, and so does recharging; neither pays here.
        amount("10");
        // 10 is more than the wallet's 6, so the room starts MainActivity with a route holding
        // bizType 104 and the amount. Recharging gives bizType 103. Only the one earlier
        // add_android request is ever made.
        Intent reward = Stand.awaitStarted(room, MainActivity.class);
        assertTrue(reward.getStringExtra("route"), reward.getStringExtra("route").contains("\"bizType\" : 104"));
        assertTrue(reward.getStringExtra("route"), reward.getStringExtra("route").contains("\"perMoney\" : 10.0"));
        Stand.tap(shown(R.id.tv_recharge));
        Intent recharge = Stand.awaitStarted(room, MainActivity.class);
        assertTrue(recharge.getStringExtra("route"), recharge.getStringExtra("route").contains("\"bizType\" : 103"));
        assertEquals(1, requests("live/participation/reward/add_android"));
    }

    @Test
    public void theRewardPopUpListsIncomeAndPaidRewards() {
        // The income total of 15 is expected to show as "15 云豆".
        backend.answer("live/participation/reward/income_list", "{\"code\":0,\"message\":\"\",\"data\":{\"total\":15,"
                + "\"records\":[{\"money\":10,\"name\":\"小王\",\"avatarUrl\":\"\"},{\"money\":5,\"name\":\"阿明\",\"avatarUrl\":\"\"}]}}");
        backend.answer("live/participation/reward/paid_list", "{\"code\":0,\"message\":\"\",\"data\":{\"total\":2,"
                + "\"records\":[{\"money\":2,\"name\":\"主播\",\"avatarUrl\":\"\"}]}}");
        openRewards();
        View income = tab("我的打赏");
        await(() -> Stand.withText(income, "小王") != null && Stand.withText(income, "阿明") != null
                && Stand.withText(income, "15 云豆") != null);
        // Both lists are fetched with the room's id as the query.
        assertEquals("id=L1", Stand.awaitRequest("live/participation/reward/income_list").query);
        View paid = tab("打赏记录");
        await(() -> Stand.withText(paid, "2") != null);
        assertEquals("id=L1", Stand.awaitRequest("live/participation/reward/paid_list").query);
    }

    // ---- the pop-ups' buttons take a finger's tap

    private <T extends Fragment> T page(Class<T> type) {
        // Searches the activity's fragments and one level of their child fragments; deeper pages
        // are not found.
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // The room's tab pages sit in the room fragment's own manager.
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void eachPopUpsButtonTakesATap() {
        // These answers back the custom-amount reward further down in the test.
        backend.answer("live/participation/reward/wallet", wallet(100));
        backend.answer("live/participation/reward/add_android", "{\"code\":0,\"message\":\"\",\"data\":{\"isSucceed\":true}}");
        openAsViewer("v1", "小李", roomInfo());
        as(HOST, "主播", () -> V2TIMManager.getInstance().joinGroup(GROUP, "", null));
        List<String> heard = heardBy(HOST, "主播");

        // The host's link invitation, declined.
        as(HOST, "主播", () -> MainApplication.im.sendLinkMsg(GROUP, ImCustomMsgBean.LinkmicDTO.ACTION.REQUEST,
                null, 0L, "v1", Stand.sent()));
        // Declining the invite sends a RESPONSE with agree false to the host.
        await(() -> shownText("主播 邀请你连麦") != null);
        Stand.tap(shown(R.id.footerCancel));
        await(() -> heard(heard, "\"action\" : \"response\"", "\"agree\" : false", "\"receiver\" : \"h1\""));

        // The host's recording prompt, refused.
        as(HOST, "主播", () -> MainApplication.im.sendRecordMsg(GROUP,
                new ImCustomMsgBean.RecordDTO("request", null, null, java.util.Collections.singletonList("v1")), Stand.sent()));
        // Refusing the record prompt answers with agree false and the array receiver.
        await(() -> shownText("主播 邀请你参与录制，是否同意？") != null);
        Stand.tap(shown(R.id.layout_cancel));
        await(() -> heard(heard, "\"action\" : \"response\"", "\"agree\" : false", "\"receiver\" : [\"h1\"]"));

        // A reward of a custom amount, confirmed, then settled.
        Stand.click(room, R.id.imageReward);
        pick("主播");
        Stand.tap(shown(R.id.tv_add));
        await(() -> shown(R.id.tv_balance) != null && Stand.text(shown(R.id.tv_balance), R.id.tv_balance).equals("100云豆"));
        Stand.tap(shown(R.id.tv_other));
        await(() -> shown(R.id.et_money) != null);
        ((EditText) shown(R.id.et_money)).setText("3");
        // The first confirm accepts the typed amount and shows "3.00 云豆"; the second pays.
        Stand.tap(shown(R.id.cl_confirm));
        await(() -> "3.00 云豆".equals(Stand.text(shown(R.id.tv_money), R.id.tv_money)));
        Stand.tap(shown(R.id.cl_confirm));
        assertEquals("{\"id\":\"L1\",\"userIds\":[\"h1\"],\"perMoney\":3.0}",
                Stand.awaitRequest("live/participation/reward/add_android").body);

        // The exit pop-up's leave; the system then ends the room's screen.
        await(() -> shown(R.id.tv_add) == null);
        // Leaving through the exit pop-up finishes the room. Its controller, the last one opened,
        // is removed and destroyed here so tearDown does not destroy it a second time.
        Stand.click(room, R.id.iv_close);
        Stand.tap(shown(R.id.cl_exit));
        await(room::isFinishing);
        opened.remove(opened.size() - 1).pause().stop().destroy();

        // A report on the host, sent from the private chat with the host that Flutter opens.
        backend.answer("common/search/user_accurate", "{\"code\":0,\"message\":\"\",\"data\":" + user(HOST, "主播") + "}");
        backend.answer("user/relation", "{\"code\":0,\"data\":null}");
        backend.answer("common/tip_off", OK);
        // Flutter's "chat" call makes the first MainActivity start PrivateChatActivity with the
        // host.
        dart.invokeMethod("chat", map("id", HOST, "defaultText", ""), result(new ArrayList<>()));
        ActivityController<PrivateChatActivity> controller = Robolectric.buildActivity(PrivateChatActivity.class,
                Stand.awaitStarted((MainActivity) opened.get(0).get(), PrivateChatActivity.class)).setup();
        opened.add(controller);
        PrivateChatActivity chat = controller.get();
        await(() -> "主播".equals(Stand.text(chat, R.id.iv_name)));
        Stand.click(chat, R.id.iv_report);
        // riv_1 is the first report reason; the body must name the host and carry that reason's
        // text.
        Dialog report = Stand.awaitDialog(R.id.riv_1);
        Stand.tap(report.findViewById(R.id.riv_1));
        Stand.tap(report.findViewById(R.id.cl_confirm));
        String body = Stand.awaitRequest("common/tip_off").body;
        assertTrue(body, body.contains("\"reportId\":\"h1\"") && body.contains("\"content\":\"色情低俗\""));

        // The generic confirm: the host deletes a viewer's question only once the deletion is confirmed.
        backend.answer("live/participation/question/delete", OK);
        // A second openAsHost logs in as HOST through a new MainActivity, so me becomes HOST.
        openAsHost(roomInfo());
        as("v2", "小王", () -> {
            V2TIMManager.getInstance().joinGroup(GROUP, "", null);
            // v2 adds question q1 through the group, and it lands in the host's questions tab.
            MainApplication.im.sendGroupQuestionMsg(GROUP, ImCustomMsgBean.Companion.getTYPE_QUESTION_ADD(),
                    new LiveQuestionVo(new UserVo("v2", "", "小王", "", "", true, true), "q1", "要带垫子吗", 0, 1));
        });
        // Tab index 1 is the questions page; its first row's delete asks for confirmation, and the
        // delete request goes out only after the confirm.
        Stand.tap(((TabLayout) room.findViewById(R.id.tabLayout)).getTabAt(1).view);
        Stand.tap(Stand.row(page(LiveRoomQuestionFragment.class).requireView().findViewById(R.id.question_list), 0)
                .findViewById(R.id.image_delete));
        await(() -> shownText("确定删除该问题吗？") != null);
        assertNull(backend.last("live/participation/question/delete"));
        Stand.tap(shown(R.id.cl_confirm));
        assertEquals("{\"id\":\"q1\"}", Stand.awaitRequest("live/participation/question/delete").body);
    }
}
