/*
 * Runs a client through password login, into a coach's profile and, from its chat button, into the
 * chat screen. It then checks what the chat shows and does with messages the coach sent earlier.
 * Messages are planted through the IM SDK before the client logs in: the test logs in as the
 * coach, sends to the client and logs out, so they are already in the conversation.
 * chatFromTheCoachPage is the shared path. It scripts the login answers, waits for the IM login
 * and stores the profile data the chat reads. It then opens the coach page and builds the chat
 * from the intent the chat button started. tearDown drops the database singleton after each test.
 */
package com.weldeto.app.android.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.login.PwdLoginActivity;
import com.weldeto.app.android.database.LocalDatabase;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * After a password login, the chat a coach page's chat button opens: the greeting it
 * sends, a free salon card from the coach confirmed and opened, and a report.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContentTest {
    /**
     * Minimal coach profile answer with no labels, levels or certifications. The tests read only
     * the name, and the id c1 is the chat partner.
     */
    private static final String COACH = "{\"code\":0,\"message\":\"\",\"data\":{"
            + "\"user\":{\"info\":{\"id\":\"c1\",\"name\":\"李教练\"},\"attach\":{\"levelList\":[]},\"follow\":{\"isFollow\":false}},"
            + "\"coach\":{\"coverUrl\":\"\",\"price\":0,\"labels\":[],\"introduction\":\"\",\"workHistory\":\"\",\"certifications\":[]},"
            + "\"publicBenefit\":{\"remainNum\":0,\"auditStatus\":1,\"totalNum\":\"0\"}}}";
    /**
     * Salon card sent as a custom message: a price of "0" with ispay 0 makes it a free, unpaid
     * card. Another test rewrites it by plain string replace, so the exact substring
     * "price":"0","ispay":0 must stay in this JSON.
     */
    private static final String CARD = "{\"salonId\":\"s5\",\"salonName\":\"周末沙龙\",\"price\":\"0\",\"ispay\":0,\"access\":1,"
            + "\"liveTime\":\"2026.12.01 周二 19:00\",\"imageUrl\":\"\",\"customerId\":\"u8\",\"customerName\":\"小王\","
            + "\"customerPhone\":\"13800138000\",\"coinType\":\"星币\"}";

    /**
     * Scripted backend shared by the helpers below.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
    }

    /**
     * The app's database is one instance per JVM: left as it is, the next test's app would start
     * with this test's stored user (and token, so its password login would not join IM again).
     * The next test starts with a database of its own, as a new install does.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        // Reflection reaches the static singleton field by name; a null value makes the next
        // access build a fresh database. Renaming that field makes this throw
        // NoSuchFieldException.
        Field instance = LocalDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The view holding this shown text whose id is the given one. */
    private static View holding(View list, String text, int id) {
        // Messages render asynchronously, so the wait comes first and the lookup is repeated to
        // get the view.
        Stand.await(() -> Stand.withText(list, text) != null);
        View view = Stand.withText(list, text);
        // The text view or one of its ancestors must carry the id. The walk returns the nearest
        // such view; for R.id.parent that is the whole message row.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A password login, as the login screen takes it. */
    private void passwordLogin() {
        // Both answers must exist before the login screen is built. info_login is expected to
        // carry the token returned by user/login, which is checked later.
        backend.answer("user/login", "{\"code\":0,\"data\":{\"userId\":\"u8\",\"token\":\"t8\",\"hasSetInfo\":1}}");
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"u8\",\"name\":\"小王\"},"
                + "\"tlsSign\":\"sig8\",\"hasGenre\":true,\"isCoach\":false,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        EditText number = login.findViewById(R.id.edit_num);
        // The number is inserted key by key at the cursor instead of set at once, so anything
        // watching the field sees each key as typed.
        for (char key : "13800138000".toCharArray()) {
            number.getText().insert(number.getSelectionEnd(), String.valueOf(key));
        }
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("secret1");
        Stand.click(login, R.id.select_btn);
        Stand.click(login, R.id.login_btn);
    }

    /** The coach c1 sent the client u8 this custom message while the client was away. */
    private static void coachSent(String custom) {
        // Logging in as c1 and sending to u8 puts the message in u8's conversation. Logging out
        // afterwards frees the SDK for the client's login.
        V2TIMManager.getInstance().login("c1", "sig1", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(custom.getBytes(StandardCharsets.UTF_8)),
                "u8", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        V2TIMManager.getInstance().logout(null);
    }

    /** After a password login, the chat the coach page's chat button opens. */
    private ChatContentActivity chatFromTheCoachPage() {
        // The client's login must come after any coachSent call, since coachSent logs the SDK out.
        passwordLogin();
        // The login joins IM with the stored token.
        Stand.await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        // The IM user is u8 from the user/login answer. The info_login request carried t8, the
        // token that user/login returned.
        assertEquals("u8", MainApplication.im.getCurrentUserVo().getId());
        assertEquals("t8", backend.last("user/profile/info_login").headers.get("auth-token"));

        // The mine tab keeps the basic info the chat reads.
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"id\":\"u8\",\"name\":\"小王\",\"imageUrl\":\"\",\"isCoach\":false}",
                MineInfoResponse.DataBean.class));
        SpManager.getInstence().setGetPersonalBasicInfoResponse("{\"code\":0,\"data\":{\"isVip\":false}}");
        // The page requests the coach as it starts, so the answer must already be scripted.
        backend.answer("coach/v2/info", COACH);
        // The coach's user id goes under the "id" extra.
        CoachDetailsActivity coach = Robolectric.buildActivity(CoachDetailsActivity.class, new Intent().putExtra("id", "c1")).setup().get();
        Stand.await(() -> "李教练".equals(Stand.text(coach, R.id.name)));
        Stand.click(coach, R.id.chat_btn);
        // The chat is built from the exact intent the chat button started, so it gets the extras
        // the coach page set.
        return Robolectric.buildActivity(ChatContentActivity.class,
                Stand.awaitStarted(coach, ChatContentActivity.class)).setup().get();
    }

    @Test
    public void theChatFromACoachPageSendsConfirmsASalonCardAndReports() {
        // The coach sent a free salon card while the client was away.
        coachSent(CARD);
        // The card was sent before login, so it is already in the conversation when the chat
        // opens.
        ChatContentActivity chat = chatFromTheCoachPage();

        View messages = chat.chatLayout.getMessageLayout();
        // The greeting the button asked for is sent and shown after the coach's card.
        Stand.await(() -> Stand.withText(messages, "李教练教练，您好，我想预约商业教练！") != null);
        // holding returns the whole card row, so the lookups below stay inside this card.
        View card = holding(messages, "周末沙龙", R.id.parent);
        // A free card shows 免费, and no coin type beside it.
        assertTrue(card.findViewById(R.id.free_text).isShown());
        assertFalse(card.findViewById(R.id.coin_type).isShown());

        // A free card is confirmed at no cost; the salon's answer is sent on as a confirmed card.
        backend.answer("pay/order", "{\"code\":0,\"message\":\"\",\"data\":{\"paySuccess\":true,\"payType\":1}}");
        backend.answer("sharon/v2/info_chat", "{\"code\":0,\"message\":\"\",\"data\":{\"isPaid\":true,\"sharon\":{"
                + "\"liveTime\":\"2026/12/01 19:00\",\"weekday\":\"周二\",\"info\":{\"id\":\"s5\",\"imageUrl\":\"\",\"name\":\"周末沙龙\","
                + "\"price\":{\"originalPrice\":\"0\",\"coinType\":{\"label\":\"星币\"}}}}}}");
        // Both answers are scripted before the tap. pay/order confirms the order, and
        // sharon/v2/info_chat supplies the salon details shown on the confirmed card.
        Stand.tap(card.findViewById(R.id.pay_btn));
        View confirmed = holding(messages, "确认成功", R.id.parent);
        String order = backend.last("pay/order").body;
        // A free salon order names s5, with money "0" and objectType "3", all as strings. The body
        // is passed as the failure message so a mismatch shows it.
        assertTrue(order, order.contains("\"objectId\":\"s5\"") && order.contains("\"money\":\"0\"") && order.contains("\"objectType\":\"3\""));
        // The salon details are asked for by query, not body.
        assertEquals("id=s5", backend.last("sharon/v2/info_chat").query);

        Stand.tap(confirmed);
        // Tapping the confirmed card opens the salon's details, with the salon id under sharon_id.
        assertEquals("s5", Stand.awaitStarted(chat, SharonDetailsActivity.class).getStringExtra("sharon_id"));

        backend.answer("user/report", "{\"code\":0,\"message\":\"\"}");
        // The title bar's right group opens the report reasons list.
        Stand.tap(chat.chatLayout.getTitleBar().getRightGroup());
        View reasons = Stand.awaitDialog(R.id.list).findViewById(R.id.list);
        Stand.await(() -> Stand.withText(reasons, "垃圾营销") != null);
        // The clickable item_layout is found through the reason text's parent; tapping the text
        // itself is not relied on.
        Stand.tap(((View) Stand.withText(reasons, "垃圾营销").getParent()).findViewById(R.id.item_layout));
        // A confirm dialog follows the chosen reason, and the report is sent only after it.
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        Stand.awaitToast("举报成功");
        String report = backend.last("user/report").body;
        // The report names the coach c1 as reportId, with the chosen reason as its content.
        assertTrue(report, report.contains("\"reportId\":\"c1\"") && report.contains("\"content\":\"垃圾营销\""));
    }

    @Test
    public void aConfirmedFreeOrderCardWithoutAPriceShowsAsConfirmed() {
        // The coach's order-result card for a free salon carries no price.
        coachSent(CARD.replace("\"price\":\"0\",\"ispay\":0", "\"price\":\"\",\"ispay\":1"));
        ChatContentActivity chat = chatFromTheCoachPage();
        View card = holding(chat.chatLayout.getMessageLayout(), "周末沙龙", R.id.parent);
        // A settled card shows its confirmed label in pay_icon instead of a price.
        assertEquals("确认成功", Stand.text(card, R.id.pay_icon));
    }

    @Test
    public void aVoiceMessageShowsInTheChatWithItsPlayIcon() {
        // The coach sent a voice message whose file has not come down yet.
        coachSent("{\"cmd\":\"CustomSoundMsg\",\"content\":{\"url\":\"\"}}");
        ChatContentActivity chat = chatFromTheCoachPage();

        View messages = chat.chatLayout.getMessageLayout();
        // The play icon exists only once the voice row renders; waiting for it keeps the lookups
        // below from getting null.
        Stand.await(() -> messages.findViewById(R.id.audio_play_iv) != null);
        View play = messages.findViewById(R.id.audio_play_iv);
        ViewGroup content = messages.findViewById(R.id.audio_content_ll);
        // The icon must sit directly inside audio_content_ll, as its first child.
        assertEquals(content, play.getParent());
        assertEquals(0, content.indexOfChild(play));
        assertTrue(play.isShown());

        // Climbs to the message row, which is what takes the tap.
        View row = play;
        while (row.getId() != R.id.parent) {
            row = (View) row.getParent();
        }
        // The voice url is empty, so tapping the row gives the not-yet-downloaded toast instead of
        // playing.
        Stand.tap(row);
        Stand.awaitToast("语音文件还未下载完成");
    }
}
