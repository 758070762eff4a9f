/*
 * Walks the sign-in flows end to end: each screen is opened with Robolectric, driven by typing and
 * clicks, its request checked in the recording backend, and the next screen opened from the intent
 * it started. The backend's canned answers decide the route, for example hasSetInfo 0 leading to
 * personal information and 1 to the main screen. Controllers of the screens opened here are kept
 * so closeAndWait can destroy one in the middle of a test. The static helpers keys, codeField and
 * sentByScreens are also used by InputChecksTest.
 */
package com.weldeto.app.android.activity.login;

import static com.weldeto.app.android.Stand.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.app.android.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Code login, password login, WeChat login with phone binding, password reset and
 * the personal information asked for after the first login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * last(path) gives the newest request to a path, or null when none was made, as the null
     * checks here rely on.
     */
    private final Backend backend = Stand.backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens opened through open(), kept so closeAndWait can run the matching
     * one down; screens built directly with Robolectric are not in it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The screen is brought to resumed and visible before the test touches it, and its
        // controller is recorded for later teardown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * The system destroys a screen that finished or whose task was cleared; a second on, nothing
     * it left running may reach its released views.
     */
    void closeAndWait(Activity screen) {
        // Matches by identity; a screen not opened through open() is not found, and then only the
        // wait runs.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
                // Removing while iterating only works because the loop breaks straight after.
                opened.remove(controller);
                break;
            }
        }
        // Waiting just over a second lets work the destroyed screen left running come due within
        // this test.
        Stand.awaitQuietly(1200);
    }

    /** Opens the screen the given one started, once it has, with the extras it put. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The screen opened here is added to opened, so it can later be passed to closeAndWait.
        return open(screen, Stand.awaitStarted(from, screen));
    }

    static String next(Activity activity) {
        // Takes the next intent off the shadow's queue, so two calls read two different starts;
        // null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types key by key, as the number fields' formatting expects. */
    static void keys(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Each character goes in at the current cursor end, as from a keyboard, so a formatter
        // that adds spaces and moves the cursor is followed; one setText would hand it the whole
        // string at once.
        for (char key : text.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(key));
        }
    }

    /**
     * The paths the screens asked for: all but the IM profile refresh that a sign-in starts in the
     * background (user/profile/info_login) and the crash report its data-less stand-in answer leads to
     * (common/error_log), which an earlier test's sign-in can leave landing in a later test.
     */
    static List<String> sentByScreens(Backend backend) {
        List<String> paths = new ArrayList<>();
        for (Backend.Request request : backend.requests()) {
            // Filters by exact path, so every other request, repeats included, stays in the order
            // it was sent.
            if (!request.path.equals("user/profile/info_login") && !request.path.equals("common/error_log")) {
                paths.add(request.path);
            }
        }
        return paths;
    }

    /** The hidden field under the code boxes, which takes the typing. */
    static EditText codeField(Activity activity) {
        // pc_1 is the container of the code boxes; its first EditText child is returned, and a
        // layout without one fails the test instead of returning null.
        ViewGroup code = activity.findViewById(R.id.pc_1);
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                return (EditText) code.getChildAt(i);
            }
        }
        throw new AssertionError("no code field");
    }

    /**
     * hasSetInfo 0 sends a new user on to personal information and 1 sends a known user to the
     * main screen; the token is what gets stored and later sent as x-auth-token.
     */
    static final String NEW_USER = "{\"code\":0,\"data\":{\"userId\":\"7\",\"token\":\"t7\",\"hasSetInfo\":0}}";
    static final String KNOWN_USER = "{\"code\":0,\"data\":{\"userId\":\"8\",\"token\":\"t8\",\"hasSetInfo\":1}}";

    @Test
    public void codeLoginSendsTheCodeAndRoutesByHasSetInfo() {
        backend.answer("user/login/cellphone", NEW_USER);
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent());
        keys(login, R.id.edit_num, "13800138000");
        // Typed key by key, the eleven digits show as 3-4-4 groups, yet the code request carries
        // them ungrouped.
        assertEquals("138 0013 8000", ((EditText) login.findViewById(R.id.edit_num)).getText().toString());
        click(login, R.id.select_btn);
        click(login, R.id.login_btn);
        // The code request's query is read only after the screen finishes, so by then it has been
        // recorded.
        Stand.await(login::isFinishing);
        assertEquals("cellphone=13800138000", backend.last("user/login/verifyCode").query);

        // The code screen gets the number with a +86 prefix and groups plus the login flag, and
        // must send it back as bare digits.
        Intent toCode = shadowOf(login).getNextStartedActivity();
        assertEquals("+86 138 0013 8000", toCode.getStringExtra("phone"));
        assertEquals("login", toCode.getStringExtra("flag"));
        VerificationCodeActivity code = open(VerificationCodeActivity.class, toCode);
        // Filling all four digits into the hidden field submits on its own, with no button click.
        codeField(code).setText("1234");
        Stand.await(code::isFinishing);
        Backend.Request sent = backend.last("user/login/cellphone");
        assertTrue(sent.body, sent.body.contains("\"cellphone\":\"13800138000\"") && sent.body.contains("\"code\":\"1234\""));
        assertEquals(PersonalInformationActivity.class.getName(), next(code));
        // The token from the answer is kept in SpManager as the signed-in user's.
        assertEquals("t7", SpManager.getInstence().getUserInfo().getToken());
        // The first code screen is torn down before the second run, so what it left running comes
        // due now and not on released views later.
        closeAndWait(code);

        // The same intent is reopened with a known-user answer: the route now goes to MainActivity
        // with the task cleared, so the login screens are not left behind it.
        backend.answer("user/login/cellphone", KNOWN_USER);
        VerificationCodeActivity again = open(VerificationCodeActivity.class, toCode);
        codeField(again).setText("5678");
        Stand.await(again::isFinishing);
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void passwordLoginSendsNumberAndPasswordAndOpensMain() {
        // Password login posts to user/login with the number as passport; sign-in state is awaited
        // instead of the screen finishing.
        backend.answer("user/login", KNOWN_USER);
        PhoneLoginActivity phoneLogin = open(PhoneLoginActivity.class, new Intent());
        // The password screen is reached through the phone-login link, so it opens with the intent
        // the app built.
        click(phoneLogin, R.id.pwd_login);
        PwdLoginActivity login = follow(phoneLogin, PwdLoginActivity.class);
        keys(login, R.id.edit_num, "13800138000");
        type(login, R.id.edit_pwd, "secret1");
        click(login, R.id.select_btn);
        click(login, R.id.login_btn);
        Stand.await(() -> SpManager.getInstence().isLogined());
        Backend.Request sent = backend.last("user/login");
        assertTrue(sent.body, sent.body.contains("\"passport\":\"13800138000\"") && sent.body.contains("\"password\":\"secret1\""));
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("t8", SpManager.getInstence().getUserInfo().getToken());
    }

    @Test
    public void wechatLoginWithoutTheWechatAppOpensNothing() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent());
        click(login, R.id.wechat_btn);
        Stand.awaitQuietly(200);
        // The served SDK finds no WeChat app to hand the request to: nothing opens, nothing is sent.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The login screen stays open for another try.
        assertFalse(login.isFinishing());
        assertEquals(List.of(), sentByScreens(backend));
    }

    @Test
    public void wechatAnswerForANewAccountLeadsToBindingAPhone() {
        // An empty userId with an openId routes to binding a phone; the bind answer is a known
        // user, so binding ends on the main screen.
        backend.answer("third-party/we-chat/login", "{\"code\":0,\"data\":{\"userId\":\"\",\"openId\":\"oid-1\"}}");
        backend.answer("third-party/we-chat/login/bind", KNOWN_USER);
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent());

        // WeChat answers the auth request through the SDK's channel, into WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The response is written into a bundle and aimed at this app's package, so
        // MMessageActV2.send starts this app's WXEntryActivity as WeChat would.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWechat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWechat.getComponent().getClassName());
        // WXEntryActivity finishes as soon as it is set up; the login request that follows carries
        // the auth code.
        assertTrue(open(WXEntryActivity.class, fromWechat).isFinishing());

        assertTrue(Stand.awaitRequest("third-party/we-chat/login").body.contains("\"code\":\"wx-code-1\""));
        // The phone-login screen, not the entry screen, starts the binding screen and passes the
        // openId to it.
        WechatBindPhoneActivity bind = follow(login, WechatBindPhoneActivity.class);
        assertEquals("oid-1", bind.getIntent().getStringExtra("open_id"));

        type(bind, R.id.phone, "13800138000");
        click(bind, R.id.get_code);
        // The visible countdown layout is awaited as the sign that the code was requested.
        Stand.await(() -> bind.findViewById(R.id.timer_layout).getVisibility() == View.VISIBLE);
        assertEquals("cellphone=13800138000", backend.last("user/login/verifyCode").query);
        // This screen takes the code in confirm_new_pwd and sends it as verifyCode.
        type(bind, R.id.confirm_new_pwd, "1234");
        click(bind, R.id.login_btn);
        Stand.await(() -> SpManager.getInstence().isLogined());
        String body = backend.last("third-party/we-chat/login/bind").body;
        assertTrue(body, body.contains("\"openId\":\"oid-1\"") && body.contains("\"cellphone\":\"13800138000\"")
                && body.contains("\"verifyCode\":\"1234\""));
        assertEquals(MainActivity.class.getName(), next(bind));
        // Destroyed and waited on, so what the binding screen left running comes due within this
        // test.
        closeAndWait(bind);
    }

    @Test
    public void forgottenPasswordIsResetThroughAnSmsCode() {
        // A code screen with the forget flag checks the code through the same cellphone login; the
        // known-user token it gets authorises the reset.
        backend.answer("user/login/cellphone", KNOWN_USER);
        PwdLoginActivity pwdLogin = open(PwdLoginActivity.class, new Intent());
        click(pwdLogin, R.id.forget_pwd_btn);
        ForgetPwdActivity forget = follow(pwdLogin, ForgetPwdActivity.class);
        type(forget, R.id.edit_num, "13800138000");
        click(forget, R.id.login_btn);
        VerificationCodeActivity code = follow(forget, VerificationCodeActivity.class);
        assertEquals("cellphone=13800138000", backend.last("user/login/verifyCode").query);
        // The forget flag makes the code screen go on to ModifyPwdActivity instead of the main or
        // information screen.
        assertEquals("forget", code.getIntent().getStringExtra("flag"));
        codeField(code).setText("1234");
        Stand.await(code::isFinishing);
        assertTrue(backend.last("user/login/cellphone").body.contains("\"cellphone\":\"13800138000\""));

        ModifyPwdActivity modify = follow(code, ModifyPwdActivity.class);
        type(modify, R.id.new_pwd, "newpass1");
        type(modify, R.id.confirm_new_pwd, "newpass1");
        click(modify, R.id.login_btn);
        Stand.await(modify::isFinishing);
        Backend.Request reset = backend.last("user/modify/resetPassword");
        assertTrue(reset.body, reset.body.contains("\"newPassword\":\"newpass1\""));
        // The reset carries the token from the code login as x-auth-token, yet after success
        // nobody is signed in and the password login opens again.
        assertEquals("t8", reset.headers.get("x-auth-token"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PwdLoginActivity.class.getName(), next(modify));
        assertFalse(SpManager.getInstence().isLogined());
    }

    @Test
    public void personalInfoIsSavedWithTheUploadedAvatarThenMainOpens() throws Exception {
        // Starts signed in as a new user, as a code login with hasSetInfo 0 leaves it, so the
        // upload-token request carries t7.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"hasSetInfo\":0}");
        backend.answer("file/qiNiuUploadToken", "{\"code\":0,\"data\":\"qiniu-token\"}");
        backend.answer("common/attach_labels", "{\"code\":0,\"data\":{\"levelList\":[],\"genreList\":["
                + "{\"id\":\"g1\",\"name\":\"瑜伽\"},{\"id\":\"g2\",\"name\":\"其他\"}]}}");
        // Granted up front so the avatar click reaches the picker without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInformationActivity info = open(PersonalInformationActivity.class, new Intent());
        assertEquals("t7", Stand.awaitRequest("file/qiNiuUploadToken").headers.get("x-auth-token"));
        // Awaited so the upload token is in place before the avatar is picked.
        Stand.await(() -> "qiniu-token".equals(info.qiniu_token));

        // The avatar: the gallery answers with one picture (the picker ignores a call within 600 ms
        // of its last one, by uptime, which starts again near 0 in each test; a phone is long up).
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // The click sets up the picker; its result listener is then called directly with one
        // picked file, as the gallery would return it.
        click(info, R.id.head_pic);
        File picture = picture();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        type(info, R.id.name, "小明");
        click(info, R.id.sex_tv);
        // The sex picker is a popup window outside the activity's view tree, so its option is
        // found through popupView.
        Stand.tap(popupView(R.id.man_layout));
        assertEquals("男", Stand.text(info, R.id.sex_tv));
        // Picking the first genre label puts its id g1 into the saved body.
        Stand.clickItem(info.findViewById(R.id.genre_label), "瑜伽");

        click(info, R.id.save_btn);
        Stand.await(info::isFinishing);
        Backend.Request saved = backend.last("user/modify/info");
        assertTrue(saved.body, saved.body.contains("\"name\":\"小明\"") && saved.body.contains("\"sex\":\"男\"")
                && saved.body.contains("\"imageUrl\":\"" + QiNiuYunUtils.DOMAIN) && saved.body.contains("\"id\":\"g1\""));
        // Takes the part of imageUrl after the storage domain as the upload key; a file with that
        // key in the cache's storage folder shows the upload got there.
        String key = saved.body.replaceAll(".*\"imageUrl\":\"" + QiNiuYunUtils.DOMAIN + "([^\"]+)\".*", "$1");
        assertTrue("kept by the storage: " + key, new File(new File(app.getCacheDir(), "qiniu"), key).isFile());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(info));
        // Saving the profile sets hasSetInfo to 1 for the signed-in user.
        assertEquals(1, SpManager.getInstence().getUserInfo().getHasSetInfo());
    }

    private File picture() throws IOException {
        // A small file in the cache directory gives the picker result a real path to upload.
        File file = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    /** A view in a shown popup window, found among the window manager's root views. */
    static View popupView(int id) throws Exception {
        // WindowManagerGlobal is hidden API, so it is reached through reflection; every root view
        // it knows, popups included, is searched.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        String[] names = (String[]) global.getMethod("getViewRootNames").invoke(instance);
        // Searched newest first, so a freshly shown popup wins over older windows with the same
        // id; a null root is skipped.
        for (int i = names.length - 1; i >= 0; i--) {
            View root = (View) global.getMethod("getRootView", String.class).invoke(instance, names[i]);
            View found = root == null ? null : root.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup with that view");
    }
}
