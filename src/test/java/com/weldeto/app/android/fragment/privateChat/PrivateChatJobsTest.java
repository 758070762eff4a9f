/*
 * Runs Robolectric tests of the private chat screen, driving it the way the Flutter side and a
 * user would. Before each test, setUp resets the process, empties the canned backend and stores
 * u7's login. Each test opens MainActivity and, through its method channel, calls "login" and then
 * "chat". It then builds PrivateChatActivity from the intent that call started and acts on its
 * views. Results are checked three ways: what the list shows, the IM history read through the SDK,
 * and the requests the backend stub recorded. Messages from u9 go out through fromU9 before
 * openChat, because that helper logs in as u9 and then logs out.
 */
package com.weldeto.app.android.fragment.privateChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.animators.AlphaInAnimationAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.PrivateChatActivity;
import com.weldeto.app.android.fragment.privateChat.component.ImC2CAdapter;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.util.BitmapUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;

/**
 * The private chat Flutter's "chat" call opens, as coach u7 with u9: text, an image,
 * follow, report, a contract card made on Flutter's contract page and cancelled, one from the
 * other side paid only when the payment says so; and the input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatJobsTest {
    /**
     * Canned HTTP stub shared with the app under test; tests register answers by path and read the
     * last request sent to each path.
     */
    private final Backend backend = Stand.backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private MethodChannel dart;

    /**
     * Runs before every test; clear() must come before the answers below so that no answer from an
     * earlier test is left behind.
     */
    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // The stored login the app starts from: user u7 with token t7, the same token later
        // checked in the upload request's auth-token header.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"u7\",\"token\":\"t7\"}");
        // Profile answer for u7, including the IM signature and an isCoach flag; login and the
        // chat screen depend on it.
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"u7\",\"name\":\"王教练\"},"
                + "\"tlsSign\":\"sig7\",\"hasGenre\":true,\"isCoach\":true,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        // Lookup answer for u9; openChat waits until this name shows in iv_name before it returns.
        backend.answer("common/search/user_accurate", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":\"u9\",\"name\":\"小李\",\"avatarUrl\":\"\"}}");
        // No relation with u9 yet.
        backend.answer("user/relation", "{\"code\":0,\"data\":null}");
    }

    /**
     * Builds an argument map from alternating key, value pairs, so args("id", "u9") gives {id=u9}.
     * An odd count throws on pairs[i + 1], a non-String key fails the cast, and a repeated key
     * keeps its last value.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Calls the Flutter channel of this Flutter screen as its Dart side would; the answer, if any. */
    private static Object[] call(MethodChannel channel, String method, Map<String, Object> arguments) {
        // One-element holder that the callback fills; it stays null until success runs, so callers
        // poll it with Stand.await, as the login in openChat does.
        Object[] answer = new Object[1];
        // Sending through a channel on the screen's engine reaches the handler the app registered
        // for that channel name.
        channel.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void notImplemented() {
            }
        });
        return answer;
    }

    /**
     * A new channel object on the screen's Dart executor under the name the app listens on; each
     * MainActivity has its own engine, so the contract and pay pages need their own channel.
     */
    private static MethodChannel dartOf(MainActivity screen) {
        return new MethodChannel(screen.getFlutterEngine().getDartExecutor(), "CoachMethodChannelPlugin");
    }

    /** Flutter logs u7 in, then its "chat" call opens the chat with u9. */
    private PrivateChatActivity openChat() {
        // An empty defaultText gives the plain chat.
        return openChat("").get();
    }

    /** As openChat(), Flutter's call handing the chat this text to send first. */
    private ActivityController<PrivateChatActivity> openChat(String defaultText) {
        // setup() takes MainActivity through create, start and resume, so its Flutter engine
        // exists before the channel is made.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = dartOf(main);
        Object[] login = call(dart, "login", args("token", "t7"));
        // The "chat" call must wait for login to answer, since the chat needs u7's session.
        Stand.await(() -> login[0] != null);
        call(dart, "chat", args("id", "u9", "defaultText", defaultText));
        // The intent MainActivity started is used to build the chat activity, so the test runs it
        // with the exact extras the app passed.
        ActivityController<PrivateChatActivity> chat = Robolectric.buildActivity(PrivateChatActivity.class,
                Stand.awaitStarted(main, PrivateChatActivity.class)).setup();
        // The name appears only after the u9 lookup answer has been applied, which marks the
        // screen as ready.
        Stand.await(() -> "小李".equals(Stand.text(chat.get(), R.id.iv_name)));
        return chat;
    }

    private static void send(PrivateChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat)).setText(text);
        // The send button, not the keyboard action; the empty-input test uses the keyboard's send
        // key instead.
        Stand.tap(chat.findViewById(R.id.imageSend));
    }

    /** The view showing this text, the chat scrolled from the newest message back as a reader would. */
    private static View shown(PrivateChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.rv_list);
        View[] found = new View[1];
        Stand.await(() -> {
            // Walks from the last adapter position down to 0 and scrolls each one into view so the
            // RecyclerView binds its row. The loop stops at the first row whose views contain the
            // text.
            for (int i = list.getAdapter().getItemCount() - 1; i >= 0 && found[0] == null; i--) {
                list.scrollToPosition(i);
                // Lets the scroll and the layout finish before searching, so the newly bound row
                // is in the view tree.
                Stand.settle();
                found[0] = Stand.withText(list, text);
            }
            // If no row matches, Stand.await runs the whole scan again, which covers messages that
            // arrive later.
            return found[0] != null;
        });
        return found[0];
    }

    /** The card (or other part of a row) that holds this shown text. */
    private static View holding(View shown, int id) {
        View view = shown;
        // Climbs from the view itself through its parents to the nearest one with this id. The
        // view must lie inside such an ancestor; otherwise the climb runs past the root and the
        // cast or getParent fails.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The middle of the view across the screen. */
    private static int centreX(View view) {
        // x from getLocationOnScreen plus half the width; for example, a view at x 100 that is 200
        // wide gives 200.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] + view.getWidth() / 2;
    }

    /** The messages u7 and u9 exchanged, as IM keeps them for u7, newest first. */
    private static List<V2TIMMessage> history() {
        List<V2TIMMessage> found = new ArrayList<>();
        // Asks for up to 20 messages with u9; a null last message starts the page at the latest
        // message.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("u9", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // The list fills only when the SDK calls back, so a caller that checks at once may
                // see it empty; tests wrap checks in Stand.await where timing matters.
                found.addAll(messages);
            }

            // An error leaves the list empty, so a failed read looks the same as a chat with no
            // messages.
            @Override
            public void onError(int code, String desc) {
            }
        });
        return found;
    }

    private static String custom(V2TIMMessage message) {
        // The custom element's payload decoded as UTF-8, which is how the tests encode the JSON
        // they send with getBytes.
        return new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    /** u9 sends u7 this message while u7 is away. */
    private static void fromU9(V2TIMMessage message) {
        // Switches the IM session to u9 so the message goes out from u9 to u7; logging out
        // afterwards lets the later login as u7 find it waiting.
        V2TIMManager.getInstance().login("u9", "sig9", null);
        // Sends to user u7 with no group, normal priority, not online-only, no offline push info
        // and no callback.
        V2TIMManager.getMessageManager().sendMessage(message, "u7", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        V2TIMManager.getInstance().logout(null);
    }

    // ---- the private chat ----

    @Test
    public void aChatFromFlutterSendsTextFollowsAndReports() {
        // Both answers are plain successes; the follow and report flows only need code 0.
        backend.answer("user/follow", "{\"code\":0,\"message\":\"\"}");
        backend.answer("common/tip_off", "{\"code\":0,\"message\":\"\"}");
        PrivateChatActivity chat = openChat();

        send(chat, "你好，想约课");
        // Waiting for the text in the list shows that the send completed before the input and IM
        // history are checked.
        shown(chat, "你好，想约课");
        // A successful send empties the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat)).getText().toString());
        // index 0 is the message just sent, since the list holds nothing else.
        assertEquals("你好，想约课", history().get(0).getTextElem().getText());

        // No relation yet: the banner offers to follow.
        Stand.await(() -> chat.findViewById(R.id.cl_focus).getVisibility() == View.VISIBLE);
        Stand.tap(chat.findViewById(R.id.lbv_focus));
        Stand.await(() -> chat.findViewById(R.id.cl_focus).getVisibility() == View.GONE);
        // The follow request names the other user, u9, by id.
        assertTrue(backend.last("user/follow").body.contains("\"id\":\"u9\""));

        Stand.tap(chat.findViewById(R.id.iv_report));
        // The report dialog is found by its first option, riv_1, which is the one then picked.
        Dialog report = Stand.awaitDialog(R.id.riv_1);
        Stand.tap(report.findViewById(R.id.riv_1));
        Stand.tap(report.findViewById(R.id.cl_confirm));
        Stand.awaitToast("举报成功");
        String body = backend.last("common/tip_off").body;
        // Checks the report names u9 and carries the text of the first option as its content.
        assertTrue(body, body.contains("\"reportId\":\"u9\"") && body.contains("\"content\":\"色情低俗\""));
    }

    @Test
    public void theTextFlutterOpensTheChatWithIsSentOnceThoughTheScreenTurns() {
        // The text passed to "chat" as defaultText should be sent by itself once the screen opens.
        ActivityController<PrivateChatActivity> chat = openChat("想约周末的课");
        Stand.await(() -> history().size() == 1);
        assertEquals("想约周末的课", history().get(0).getTextElem().getText());

        // Recreating the activity mimics a screen rotation; the default text must not be sent a
        // second time.
        chat.recreate();
        Stand.await(() -> "小李".equals(Stand.text(chat.get(), R.id.iv_name)));
        // Gives a repeated send time to happen before the count is checked, so the count of 1
        // means there was none.
        Stand.awaitQuietly(100);
        assertEquals(1, history().size());
    }

    @Test
    public void aPickedImageIsUploadedThenSentAsAnImageMessage() throws IOException {
        // Upload token answer whose url is the base for the uploaded file's address.
        backend.answer("common/upload_token", "{\"code\":0,\"message\":\"\",\"data\":{\"token\":\"qt\",\"url\":\"https://file.example\",\"expireAt\":0}}");
        PrivateChatActivity chat = openChat();
        pickPicture(chat);

        Stand.await(() -> !history().isEmpty());
        String sent = custom(history().get(0));
        // Accepts either JSON spacing, because the payload may be pretty-printed or compact.
        assertTrue(sent, sent.contains("\"messageType\" : \"CustomImageMsg\"") || sent.contains("\"messageType\":\"CustomImageMsg\""));
        // The image address is the upload base followed by a path under u9, the chat partner.
        assertTrue(sent, sent.contains("https://file.example/live/file/u9/"));
        // The token request carries u7's login token t7 in its auth-token header.
        assertEquals("t7", backend.last("common/upload_token").headers.get("auth-token"));

        // The picture shows in the chat; tapped, it opens full screen, with no video area.
        // Sent, the message takes its IM seq, and its row is laid out anew once the list's diff has come.
        RecyclerView list = chat.findViewById(R.id.rv_list);
        long seq = history().get(0).getSeq();
        // Unwraps the animation adapter to reach the chat's own adapter; the cast goes through a
        // raw Adapter to match getWrappedAdapter's return type.
        ImC2CAdapter rows = (ImC2CAdapter) (RecyclerView.Adapter<?>) ((AlphaInAnimationAdapter) list.getAdapter()).getWrappedAdapter();
        View[] inChat = new View[1];
        Stand.await(() -> {
            // Waits until the adapter holds a row with the sent message's seq and the list has no
            // pending updates or animation, so the media box found below belongs to the row after
            // its rebind.
            if (rows.getCurrentList().stream().noneMatch(row -> row.getSeq() == seq) || list.hasPendingAdapterUpdates() || list.isAnimating()) {
                return false;
            }
            for (int i = 0; i < list.getChildCount() && inChat[0] == null; i++) {
                View box = list.getChildAt(i).findViewById(R.id.ifv_media);
                // Keeps the first child whose media box is visible; rows without media have a
                // hidden box.
                inChat[0] = box.isShown() ? box : null;
            }
            return inChat[0] != null;
        });
        // Once the image is sent, its loading mask must be hidden.
        assertFalse(inChat[0].findViewById(R.id.layout_loading).isShown());
        Stand.tap(holding(inChat[0], R.id.cl_content_root));
        Dialog full = Stand.awaitDialog(R.id.iv_image);
        View screen = full.getWindow().getDecorView();
        View image = full.findViewById(R.id.iv_image);
        assertTrue(image.isShown());
        // The full-screen image matches the dialog window's decor view in both width and height.
        assertEquals(screen.getWidth(), image.getWidth());
        assertEquals(screen.getHeight(), image.getHeight());
        assertFalse(full.findViewById(R.id.tvv_video).isShown());
    }

    @Test
    public void aPictureWhoseUploadFailsDropsItsLoadingMaskAndSaysSo() throws IOException {
        // A non-zero code makes the upload token request fail before any upload.
        backend.answer("common/upload_token", "{\"code\":1,\"message\":\"token expired\",\"data\":null}");
        PrivateChatActivity chat = openChat();
        pickPicture(chat);

        Stand.awaitToast("消息发送失败");
        RecyclerView list = chat.findViewById(R.id.rv_list);
        View media = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View box = list.getChildAt(i).findViewById(R.id.ifv_media);
            // Keeps the last visible media box among the laid-out rows, which here is the failed
            // picture's row.
            media = box.isShown() ? box : media;
        }
        assertNotNull(media);
        assertFalse(media.findViewById(R.id.layout_loading).isShown());
        // A failed upload sends nothing through IM.
        assertTrue(history().isEmpty());
    }

    /** u7 picks a 300x200 photo for the chat in the picture picker. */
    private void pickPicture(PrivateChatActivity chat) throws IOException {
        // The picker ignores a call within 600 ms of its last one, by uptime, which starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // Opens the attachment panel, then taps the image entry that starts the picker.
        Stand.tap(chat.findViewById(R.id.image_file));
        Stand.tap(chat.findViewById(R.id.iconImg));
        Stand.awaitStarted(chat, PictureSelectorSupporterActivity.class);
        // A seven-byte file that begins like a PNG header; it is only a file path for the picker
        // result and is not a full image.
        File picture = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        // The 300x200 size is set on the LocalMedia entry itself, not read from the file.
        media.setWidth(300);
        media.setHeight(200);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the picker's result listener directly with the one entry, as confirming the
        // selection would, without driving the picker's own screens.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void aPhotoManyTimesTheFrameIsFittedToItNotShrunkToNothing() {
        // A phone camera's 4000x3000 photo into the chat's 250x250 frame keeps its 4:3 sides.
        BitmapUtil.Companion.RectWH fitted = BitmapUtil.Companion.calcNewWH(4000, 3000, 250, 250);
        // 240 by 180 keeps the 4:3 ratio, since 240 × 3 and 180 × 4 are both 720, and both sides
        // stay within 250.
        assertEquals(240, fitted.getW());
        assertEquals(180, fitted.getH());
    }

    @Test
    public void aLongPressedTextIsRevokedAndItsNoticeRowReEditsIt() {
        PrivateChatActivity chat = openChat();
        send(chat, "明天几点？");
        RecyclerView list = chat.findViewById(R.id.rv_list);
        View bubble = holding(shown(chat, "明天几点？"), R.id.cl_content_root);
        // A text row spans the whole list width.
        assertEquals(list.getWidth(), list.findContainingItemView(bubble).getWidth());

        Stand.longPress(bubble);
        // A long press opens a menu dialog; its tv_revoke entry withdraws the message.
        Stand.tap(Stand.awaitDialog(R.id.tv_revoke).findViewById(R.id.tv_revoke));
        View notice = list.findContainingItemView(shown(chat, "您撤回了一条消息"));
        assertNull(Stand.withText(list, "明天几点？"));
        // The revoke notice row shows neither an avatar nor the bubble pointer, only the notice
        // and its re-edit link.
        assertFalse(notice.findViewById(R.id.ifv_avatar).isShown());
        assertFalse(notice.findViewById(R.id.iv_t_right).isShown());
        assertTrue(notice.findViewById(R.id.tv_re_edit).isShown());
        Stand.tap(notice.findViewById(R.id.cl_notice));
        // Tapping the notice puts the withdrawn text back into the input box.
        Stand.await(() -> "明天几点？".equals(((EditText) chat.findViewById(R.id.et_chat)).getText().toString()));
    }

    @Test
    public void aContractMadeOnFlutterShowsAsACardAndIsCancelled() throws Exception {
        // Contract details the card is drawn from, including a name and a price with a pay amount
        // of 100.
        backend.answer("user_contract/intro", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"type\":3,\"id\":\"k9\",\"name\":\"周末私教\","
                + "\"imageUrl\":\"\"},\"customer\":{\"id\":\"u9\",\"name\":\"小李\",\"cellphone\":\"13800138000\"},\"date\":1767225600000,"
                + "\"hasPaid\":false,\"status\":1,\"access\":1,\"price\":{\"origin\":100,\"coinType\":0,\"pay\":100}}}");
        backend.answer("user_contract/cancel", "{\"code\":0,\"message\":\"\"}");
        PrivateChatActivity chat = openChat();

        // The contract button appears only once the screen has loaded what it needs, so the test
        // waits for it.
        Stand.await(() -> chat.findViewById(R.id.iv_sharon_single).getVisibility() == View.VISIBLE);
        Stand.tap(chat.findViewById(R.id.iv_sharon_single));
        Intent page = Stand.awaitStarted(chat, MainActivity.class);
        JSONObject route = new JSONObject(page.getStringExtra("route"));
        // The route handed to Flutter's page carries bizType 101 and the chat partner u9 as
        // benefitId.
        assertEquals(101, route.getInt("bizType"));
        assertEquals("u9", route.getString("benefitId"));
        // Flutter's contract page answers with the contract it made.
        MainActivity contractPage = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        // The contract page reports the new contract id k9 over its own channel, and the app then
        // closes that page.
        call(dartOf(contractPage), "addContract", args("contractId", "k9"));
        assertTrue(contractPage.isFinishing());

        View card = holding(shown(chat, "等待对方确认合约"), R.id.c2c_ccv);
        // The card's details are fetched with the contract id as the query.
        assertEquals("id=k9", backend.last("user_contract/intro").query);
        assertEquals("周末私教", Stand.text(card, R.id.tv_name));
        // The card goes out through IM as a custom message naming k9.
        assertTrue(custom(history().get(0)).contains("k9"));

        Stand.tap(card.findViewById(R.id.tv_cancel));
        // Cancelling replaces the pending card with a closed card that keeps the contract name.
        View closed = holding(shown(chat, "合约已关闭"), R.id.c2c_cfv);
        assertEquals("周末私教", Stand.text(closed, R.id.tv_name));
        assertTrue(backend.last("user_contract/cancel").body.contains("\"id\":\"k9\""));
    }

    @Test
    public void aContractFromTheOtherSideIsPaidOnlyWhenThePaymentSaysSo() throws Exception {
        // The coach u9 sent u7 a contract card while u7 was away.
        fromU9(V2TIMManager.getMessageManager().createCustomMessage(
                "{\"messageType\":\"CustomSalonOrderMsg\",\"contract\":{\"contractId\":\"k8\"}}".getBytes(StandardCharsets.UTF_8)));
        // The contract is paid (pay 100), so confirming leads to the pay page rather than straight
        // to a confirmation.
        backend.answer("user_contract/intro", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"type\":3,\"id\":\"k8\",\"name\":\"体态调整\","
                + "\"imageUrl\":\"\"},\"customer\":{\"id\":\"u7\",\"name\":\"王教练\",\"cellphone\":\"13800138001\"},\"date\":1767225600000,"
                + "\"hasPaid\":false,\"status\":1,\"access\":1,\"price\":{\"origin\":100,\"coinType\":0,\"pay\":100}}}");
        PrivateChatActivity chat = openChat();

        View card = holding(shown(chat, "合约确认"), R.id.c2c_ccv);
        assertEquals("立即购买", Stand.text(card, R.id.tv_confirm));
        Stand.tap(card.findViewById(R.id.tv_confirm));
        Intent pay = Stand.awaitStarted(chat, MainActivity.class);
        JSONObject route = new JSONObject(pay.getStringExtra("route"));
        // The pay route carries bizType 104 and the contract id as objId.
        assertEquals(104, route.getInt("bizType"));
        assertEquals("k8", route.getString("objId"));
        // The pay page opened; nothing is paid until it says so.
        MainActivity payPage = Robolectric.buildActivity(MainActivity.class, pay).setup().get();
        Stand.awaitQuietly(100);
        // The short quiet wait gives the chat time to change on its own; no confirmed card may
        // appear before payment succeeds.
        assertNull(Stand.withText(chat.findViewById(R.id.rv_list), "已确认"));

        // Only a "pay" call with isSuccess true from the pay page turns the card into a confirmed
        // one.
        call(dartOf(payPage), "pay", args("isSuccess", true));
        View paid = holding(shown(chat, "已确认"), R.id.c2c_cfv);
        assertEquals("体态调整", Stand.text(paid, R.id.tv_name));
        String sent = custom(history().get(0));
        // The payment is announced to u9 as a custom pay message naming k8.
        assertTrue(sent, sent.contains("CustomSalonPayMsg") && sent.contains("k8"));
    }

    @Test
    public void theOtherSidesMessageLiesOppositeMine() {
        fromU9(V2TIMManager.getMessageManager().createTextMessage("在的"));
        PrivateChatActivity chat = openChat();
        send(chat, "你好");

        // Mine lie on the right, theirs on the left.
        int middle = centreX(chat.findViewById(R.id.rv_list));
        assertTrue(centreX(holding(shown(chat, "你好"), R.id.cl_content_root)) > middle);
        assertTrue(centreX(holding(shown(chat, "在的"), R.id.cl_content_root)) < middle);
    }

    @Test
    public void theOtherSidesDigitsReadLeftToRight() {
        fromU9(V2TIMManager.getMessageManager().createTextMessage("14:30 - 16:00"));
        PrivateChatActivity chat = openChat();

        // Their row is mirrored, but "14:30" still stands left of "16:00".
        Layout times = ((TextView) shown(chat, "14:30 - 16:00")).getLayout();
        assertEquals(Layout.DIR_LEFT_TO_RIGHT, times.getParagraphDirection(0));
        // Index 8 is the first digit of "16:00" in "14:30 - 16:00", so its x must lie right of
        // index 0, the first digit of "14:30".
        assertTrue(times.getPrimaryHorizontal(0) < times.getPrimaryHorizontal(8));
    }

    @Test
    public void aFreeContractCardFillsItsRowAndIsConfirmedWithATap() {
        fromU9(V2TIMManager.getMessageManager().createCustomMessage(
                "{\"messageType\":\"CustomSalonOrderMsg\",\"contract\":{\"contractId\":\"k7\"}}".getBytes(StandardCharsets.UTF_8)));
        // A zero pay amount makes the contract free, so confirming creates the order directly.
        backend.answer("user_contract/intro", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"type\":3,\"id\":\"k7\",\"name\":\"体验课\","
                + "\"imageUrl\":\"\"},\"customer\":{\"id\":\"u7\",\"name\":\"王教练\",\"cellphone\":\"13800138001\"},\"date\":1767225600000,"
                + "\"hasPaid\":false,\"status\":1,\"access\":1,\"price\":{\"origin\":0,\"coinType\":0,\"pay\":0}}}");
        backend.answer("order/create/contract_android", "{\"code\":0,\"message\":\"\"}");
        PrivateChatActivity chat = openChat();

        // Each card fills its row beside the avatar and its pointer.
        View confirm = shown(chat, "立即确认");
        View row = holding(confirm, R.id.cl_item);
        // The room a card has: the row width minus the avatar and pointer widths.
        int wide = row.getWidth() - row.findViewById(R.id.ifv_avatar).getWidth() - row.findViewById(R.id.iv_t_right).getWidth();
        assertEquals(chat.findViewById(R.id.rv_list).getWidth(), row.getWidth());
        assertEquals(wide, holding(confirm, R.id.c2c_ccv).getWidth());
        assertEquals(wide, confirm.getWidth());
        Stand.tap(confirm);
        // The confirmed card keeps the same width as the card it replaces.
        assertEquals(wide, holding(shown(chat, "已确认"), R.id.c2c_cfv).getWidth());
        // The free confirmation posts an order request naming k7.
        assertTrue(backend.last("order/create/contract_android").body.contains("k7"));
    }

    @Test
    public void anEmptyMessageOrALostImSessionSendsNothing() {
        PrivateChatActivity chat = openChat();

        // With nothing typed the input offers no send button; the keyboard's send key is left.
        ((EditText) chat.findViewById(R.id.et_chat)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        Stand.awaitToast("请输入内容");
        // The empty send shows a prompt toast and writes nothing to IM.
        assertTrue(history().isEmpty());

        // The IM session drops: the send fails and the text stays in the box.
        V2TIMManager.getInstance().logout(null);
        send(chat, "还在吗");
        Stand.awaitToast("私信发送失败");
        // On a failed send the typed text is kept for another try.
        assertEquals("还在吗", ((EditText) chat.findViewById(R.id.et_chat)).getText().toString());
        // Logs u7 back in so history() can read u7's messages; an empty result then shows the
        // failed send stored nothing.
        V2TIMManager.getInstance().login("u7", "sig7", null);
        assertTrue(history().isEmpty());
    }
}
