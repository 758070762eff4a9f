/*
 * Robolectric tests walk the settings screen and the screens it opens: profile editing, WeChat
 * binding, password change or first setup, phone replacement, log out, unregistering, and the
 * about page. Each test registers canned JSON answers on the shared fake backend, then drives the
 * screens with clicks and typed text. It checks the request bodies or queries the screens sent,
 * the toasts they showed, and the screen each one started next. setUp runs before every test and
 * resets the process and the backend, then stores a logged-in user, so no test depends on another.
 * The helpers at the end build screens the way the app opens them and answer system pickers and
 * popups.
 */
package com.weldeto.app.android.activity.set;

import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.Stand.clickItem;
import static com.weldeto.app.android.Stand.follow;
import static com.weldeto.app.android.Stand.settle;
import static com.weldeto.app.android.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;


import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.activity.login.PrivacyPolicyActivity;
import com.weldeto.app.android.activity.login.UserAgreementActivity;
import com.weldeto.app.android.activity.login.VerificationCodeActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The settings screen and what it leads to (profile, account and security, password,
 * phone, log out, unregister, about).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Answer to user/info that most tests reuse. Tests derive variants with String.replace:
     * isSetPassword false sends the password button down the SMS path, and an empty sex with an
     * empty imageUrl lets the profile checks reach the sex and avatar prompts.
     */
    private static final String INFO = "{\"code\":0,\"data\":{\"cellphone\":\"13812345678\",\"isSetPassword\":true,"
            + "\"name\":\"老王\",\"sex\":\"男\",\"imageUrl\":\"http://127.0.0.1:9/a.png\",\"email\":\"\",\"cityCode\":\"\","
            + "\"regionName\":\"\",\"signature\":\"\"}}";
    /**
     * Label catalogue for the profile screen: one level group holding two child levels, and two
     * genres.
     */
    private static final String LABELS = "{\"code\":0,\"data\":{"
            + "\"levelList\":[{\"id\":\"L1\",\"name\":\"级别\",\"children\":[{\"id\":\"L11\",\"name\":\"一级\"},{\"id\":\"L12\",\"name\":\"二级\"}]}],"
            + "\"genreList\":[{\"id\":\"G1\",\"name\":\"流派一\"},{\"id\":\"G2\",\"name\":\"其他\"}]}}";
    /**
     * Marks level L11 and genre G1 as already chosen. The save test therefore finds their ids in
     * the body without any tap, and the validation test taps them once to unpick them.
     */
    private static final String DETAIL = "{\"code\":0,\"data\":{\"attach\":{\"levelList\":[{\"id\":\"L11\",\"name\":\"一级\"}],"
            + "\"genreList\":[{\"id\":\"G1\",\"name\":\"流派一\",\"main\":true}]}}}";

    /**
     * Fake server shared by all tests. last returns the newest recorded request to a path, or null
     * when there was none, which is how the tests prove that nothing was sent.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // The process is reset before the backend is cleared and the user is stored, so no login
        // or toast state from an earlier test remains.
        Stand.freshProcess();
        backend.clear();
        // Screens that read the stored user find user 7 with an empty openId, which is why the
        // WeChat switch starts unchecked.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"openId\":\"\"}");
    }

    // ---- edit the profile ----

    @Test
    public void editingTheProfileFromSettingsSavesIt() {
        // Without the upload-token answer the avatar upload at save fails, as the validation test
        // shows.
        backend.answer("user/info", INFO).answer("common/attach_labels", LABELS).answer("user/detail", DETAIL)
                .answer("file/qiNiuUploadToken", "{\"code\":0,\"data\":\"upload-token\"}");
        ModifyPersonalDataActvity edit = (ModifyPersonalDataActvity) follow(settings(), R.id.personal_data_btn);
        EditText name = edit.findViewById(R.id.name);
        // The name and the label lists arrive asynchronously. The test waits for both so that its
        // own edits come after the loaded data.
        Stand.await(() -> name.getText().toString().equals("老王") && edit.genre_label_adapter.genreListBeanList != null);
        // The upload token is fetched separately, and save needs it to upload the picked avatar.
        Stand.await(() -> "upload-token".equals(edit.qiniu_token));

        name.setText("新名字");
        pickAvatar(edit);
        click(edit, R.id.save_btn);
        // The body must carry the new name, the sex kept from INFO, and the uploaded avatar URL,
        // whose file name is word characters ending in .png. It must also carry the preselected
        // level and genre ids from DETAIL.
        String body = Stand.awaitRequest("user/modify/info").body;
        assertTrue(body, body.contains("\"name\":\"新名字\"") && body.contains("\"sex\":\"男\"")
                && body.matches(".*\"imageUrl\":\"https://file\\.service\\.example/\\w+\\.png\".*")
                && body.contains("\"id\":\"L11\"") && body.contains("\"id\":\"G1\""));
        Stand.awaitToast("保存成功");
        // A successful save closes the screen.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theProfileIsCheckedBeforeItIsSaved() {
        // Sex and imageUrl are emptied so the checks for sex and avatar are reached in turn.
        backend.answer("user/info", INFO.replace("\"sex\":\"男\"", "\"sex\":\"\"").replace("http://127.0.0.1:9/a.png", ""))
                .answer("common/attach_labels", LABELS).answer("user/detail", DETAIL);
        // The mine tab's mine_center_btn opens it with an empty intent.
        ModifyPersonalDataActvity edit = Robolectric.buildActivity(ModifyPersonalDataActvity.class, new Intent()).setup().get();
        EditText name = edit.findViewById(R.id.name);
        EditText email = edit.findViewById(R.id.email);
        Stand.await(() -> name.getText().toString().equals("老王") && edit.genre_label_adapter.genreListBeanList != null);

        // A name of a single space is treated as missing, so whitespace alone does not pass the
        // nickname check.
        name.setText(" ");
        // Save checks its fields in a fixed order: name, sex, email format, genre, level, avatar.
        // Each step fixes one field, and the next save reports the next failing one.
        assertEquals("请输入昵称", save(edit));
        name.setText("老王");
        assertEquals("请选择您的性别", save(edit));
        click(edit, R.id.select_sex_layout);
        // The sex choices sit in a popup window outside the activity's view tree, so inPopup
        // searches the window manager's views.
        Stand.tap(inPopup(edit, R.id.man_layout));
        assertEquals("男", text(edit, R.id.gender));
        // An address with nothing after the at sign fails the format check. The empty email set
        // afterwards passes, so email is optional.
        email.setText("abc@");
        assertEquals("邮箱格式不正确", save(edit));
        email.setText("");

        clickItem(edit.findViewById(R.id.genre_label), "流派一"); // unpicks the saved genre
        assertEquals("请选择所属流派", save(edit));
        clickItem(edit.findViewById(R.id.genre_label), "流派一");
        clickItem(edit.findViewById(R.id.coach_level), "一级"); // unpicks the saved level
        assertEquals("请选择教练等级", save(edit));
        clickItem(edit.findViewById(R.id.coach_level), "一级");
        assertEquals("请选择您的头像", save(edit));
        pickAvatar(edit); // no upload token came
        // No upload-token answer was registered, so the upload fails with a toast.
        save(edit);
        assertTrue(ShadowToast.showedToast("上传图片失败"));
        // After a quiet wait, no user/modify/info request exists, so a failed upload stops the
        // save.
        Stand.awaitQuietly(200);
        assertNull(backend.last("user/modify/info"));
    }

    // ---- bind / unbind WeChat ----

    @Test
    public void weChatIsBoundWithTheAuthCodeAndUnboundAfterConfirming() {
        // The data of the bind answer is the openId the app then stores for the user.
        backend.answer("user/info", INFO).answer("third-party/we-chat/bind", "{\"code\":0,\"data\":\"wx-open-1\"}");
        SettingActivity settings = settings();
        click(settings, R.id.account_security_btn);
        ActivityController<AccountAndSecurityActivity> account =
                Robolectric.buildActivity(AccountAndSecurityActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        Switch bind = account.get().findViewById(R.id.switch1);
        assertFalse(bind.isChecked());
        assertEquals("手机号", text(account.get(), R.id.tv));

        Stand.tap(bind); // asks WeChat for an auth code; no WeChat app here, so nothing opens
        assertNull(shadowOf(account.get()).getNextStartedActivity());
        // Were WeChat there, its page would cover this screen and answer through WXEntryActivity.
        account.pause().stop();
        weChatAnswers("auth-code-1");
        account.restart().resume();
        // The bind request is awaited only after resume, and its body must carry the auth code
        // WeChat returned.
        assertTrue(Stand.awaitRequest("third-party/we-chat/bind").body.contains("\"code\":\"auth-code-1\""));
        Stand.awaitToast("绑定成功");
        // The stored user's openId is updated from the bind answer.
        assertEquals("wx-open-1", SpManager.getInstence().getUserInfo().getOpenId());
        assertTrue(bind.isChecked());

        Stand.tap(bind);
        // Unbinding first asks for confirmation, and tvSure confirms it.
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        Stand.awaitToast("已解除绑定");
        assertNotNull(backend.last("third-party/we-chat/cancel-bind"));
        // After cancel-bind the stored openId becomes empty and the switch turns off.
        assertEquals("", SpManager.getInstence().getUserInfo().getOpenId());
        assertFalse(bind.isChecked());
    }

    /** What the WeChat app sends back after the user agrees: a SendAuth response to WXEntryActivity. */
    private void weChatAnswers(String code) {
        // errCode 0 marks the response as a success, and code is the auth code the bind request
        // must forward.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // MMessageActV2.send packs this bundle and the content URI, which carries the configured
        // app id, into an intent for the target package.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=" + Constant.WECHAT_APPID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app(), args));
        // Robolectric records the intent instead of launching it. The assertion makes sure it
        // targets WXEntryActivity, and building that activity with the intent lets it handle the
        // response.
        Intent toApp = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toApp.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, toApp).setup();
    }

    // ---- change the password ----

    @Test
    public void thePasswordIsChangedFromAccountAndSecurity() {
        backend.answer("user/info", INFO);
        AccountAndSecurityActivity account = account();
        // The label switches to "修改密码" only once user/info reports a password, and from then on
        // modify_pwd_btn opens ModifyPwdActivity.
        Stand.await(() -> text(account, R.id.set_pwd_tv).equals("修改密码"));
        ModifyPwdActivity modify = (ModifyPwdActivity) follow(account, R.id.modify_pwd_btn);
        ((EditText) modify.findViewById(R.id.old_pwd)).setText("oldpass1");
        ((EditText) modify.findViewById(R.id.new_pwd)).setText("new pass2"); // spaces are dropped as typed
        ((EditText) modify.findViewById(R.id.confirm_pwd)).setText("newpass2");
        click(modify, R.id.complete);
        Stand.awaitToast("修改成功");
        String body = backend.last("user/modify/password").body;
        // "new pass2" was typed, but the body carries "newpass2", which matches the confirmation.
        // Without space stripping, the two fields would not match.
        assertTrue(body, body.contains("\"oldPassword\":\"oldpass1\"") && body.contains("\"newPassword\":\"newpass2\""));
        // A successful change closes the screen.
        assertTrue(modify.isFinishing());
    }

    @Test
    public void aFirstPasswordIsSetAfterAnSmsCode() {
        // With no password set, the same button leads to SMS verification instead.
        backend.answer("user/info", INFO.replace("\"isSetPassword\":true", "\"isSetPassword\":false"));
        AccountAndSecurityActivity account = account();
        Stand.await(() -> account.getPersonalBasicInfoResponse != null); // "设置密码" is also the placeholder
        assertEquals("设置密码", text(account, R.id.set_pwd_tv));
        // The verification screen shows the bound phone from user/info, so the user does not type
        // it.
        BindNewPhoneActivity sms = (BindNewPhoneActivity) follow(account, R.id.modify_pwd_btn);
        assertEquals("短信验证", text(sms, R.id.title));
        assertEquals("13812345678", text(sms, R.id.phone));
        click(sms, R.id.get_code);
        // The timer layout becomes visible once the code request is answered and the countdown
        // starts.
        Stand.await(() -> sms.findViewById(R.id.timer_layout).getVisibility() == View.VISIBLE);
        // The code request sends the phone as a query parameter, not in a body.
        assertEquals("cellphone=13812345678", backend.last("user/modify/verifyCode").query);
        ((EditText) sms.findViewById(R.id.confirm_new_pwd)).setText("1234");

        // follow expects the password screen once the code is submitted. The next test shows that
        // this step depends on user/verify/cellphone accepting the code.
        NewPwdSetActivity set = (NewPwdSetActivity) follow(sms, R.id.login_btn);
        ((EditText) set.findViewById(R.id.new_pwd)).setText("newpass2");
        ((EditText) set.findViewById(R.id.confirm_new_pwd)).setText("newpass2");
        click(set, R.id.login_btn);
        Stand.awaitToast("设置成功");
        assertTrue(backend.last("user/modify/resetPassword").body.contains("\"newPassword\":\"newpass2\""));
        // After the password is set, the app returns to the account screen.
        assertEquals(AccountAndSecurityActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstPasswordWaitsUntilTheServerAcceptsTheSmsCode() {
        // A refused code (code 1) is shown as its message, and the flow stops.
        backend.answer("user/info", INFO.replace("\"isSetPassword\":true", "\"isSetPassword\":false"))
                .answer("user/verify/cellphone", "{\"code\":1,\"message\":\"验证码错误\"}");
        AccountAndSecurityActivity account = account();
        Stand.await(() -> account.getPersonalBasicInfoResponse != null);
        BindNewPhoneActivity sms = (BindNewPhoneActivity) follow(account, R.id.modify_pwd_btn);
        ((EditText) sms.findViewById(R.id.confirm_new_pwd)).setText("0000");
        click(sms, R.id.login_btn);
        Stand.awaitToast("验证码错误");
        String sent = backend.last("user/verify/cellphone").body;
        assertTrue(sent, sent.contains("\"cellphone\":\"13812345678\"") && sent.contains("\"code\":\"0000\""));
        // No next screen is started after a refusal.
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void thePasswordScreensCheckTheirInput() {
        // The server refuses the change, to check that the screen stays open.
        backend.answer("user/modify/password", "{\"code\":1,\"message\":\"原密码错误\"}");
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, new Intent()).setup().get();
        EditText old = modify.findViewById(R.id.old_pwd);
        EditText fresh = modify.findViewById(R.id.new_pwd);
        EditText confirm = modify.findViewById(R.id.confirm_pwd);
        // Checks run in order: old missing, old length, new missing, new length, confirmation
        // missing, mismatch.
        assertEquals("请输入原密码", submit(modify, R.id.complete));
        old.setText("12345");
        // Five characters is below the minimum of 6.
        assertEquals("密码长度6到20位", submit(modify, R.id.complete));
        old.setText("oldpass1");
        assertEquals("请输入新密码", submit(modify, R.id.complete));
        // Twenty-one characters is above the maximum of 20.
        fresh.setText("123456789012345678901");
        assertEquals("密码长度6到20位", submit(modify, R.id.complete));
        fresh.setText("newpass2");
        assertEquals("请确认密码", submit(modify, R.id.complete));
        confirm.setText("newpass3");
        assertEquals("两次密码不一致", submit(modify, R.id.complete));
        // None of the local failures reached the server.
        assertNull(backend.last("user/modify/password"));
        confirm.setText("newpass2");
        click(modify, R.id.complete);
        Stand.awaitToast("原密码错误");
        // A server refusal shows its message and keeps the screen open.
        assertFalse(modify.isFinishing());

        NewPwdSetActivity set = Robolectric.buildActivity(NewPwdSetActivity.class, new Intent()).setup().get();
        // On the first-password screen an empty new password reports the length rule, not a
        // separate "enter" prompt.
        assertEquals("密码长度6到20位", submit(set, R.id.login_btn));
        ((EditText) set.findViewById(R.id.new_pwd)).setText("newpass2");
        assertEquals("请确认密码", submit(set, R.id.login_btn));
        ((EditText) set.findViewById(R.id.confirm_new_pwd)).setText("newpass3");
        assertEquals("两次密码不一致", submit(set, R.id.login_btn));
        // The wait leaves time for any late request before the test asserts that none was made.
        Stand.awaitQuietly(200);
        assertNull(backend.last("user/modify/resetPassword"));
    }

    // ---- change the bound phone ----

    @Test
    public void thePhoneIsReplacedAfterThePasswordCheck() {
        backend.answer("user/info", INFO);
        AccountAndSecurityActivity account = account();
        // The masked number keeps the first three and last four digits and hides the middle four.
        Stand.await(() -> text(account, R.id.phone_num).equals("138****5678"));
        ReplacePhoneActivity replace = (ReplacePhoneActivity) follow(account, R.id.replace_phone);
        assertEquals("138****5678", text(replace, R.id.phone_num));

        // On the replace screen, replace_phone opens password verification.
        PwdVerifyCellphoneActivity verify = (PwdVerifyCellphoneActivity) follow(replace, R.id.replace_phone);
        // The verification screen shows the full number loaded from user/info.
        Stand.await(() -> text(verify, R.id.phone).equals("13812345678"));
        ((EditText) verify.findViewById(R.id.pwd)).setText("secret1");
        click(verify, R.id.login_btn);
        // The recorded intent is reused to build the bind screen, so any extras it carries reach
        // that screen.
        Intent toBind = Stand.awaitStarted(verify, BindNewPhoneActivity.class);
        String passport = backend.last("user/verify/passport").body;
        // The check only requires both values to appear somewhere in the body.
        assertTrue(passport, passport.contains("13812345678") && passport.contains("secret1"));

        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.phone)).setText("13987654321");
        click(bind, R.id.get_code);
        Stand.await(() -> bind.findViewById(R.id.timer_layout).getVisibility() == View.VISIBLE);
        // The code is requested for the newly typed number, not the bound one.
        assertEquals("cellphone=13987654321", backend.last("user/modify/verifyCode").query);
        ((EditText) bind.findViewById(R.id.confirm_new_pwd)).setText("5678");
        click(bind, R.id.login_btn);
        Stand.awaitToast("提交成功");
        String sent = backend.last("user/modify/newCellphone").body;
        assertTrue(sent, sent.contains("\"cellphone\":\"13987654321\"") && sent.contains("\"code\":\"5678\""));
        // A successful change returns to the account screen.
        assertEquals(AccountAndSecurityActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePhoneScreensCheckTheirInput() {
        // The code request is refused so the test can check that the button recovers.
        backend.answer("user/info", INFO).answer("user/modify/verifyCode", "{\"code\":1,\"message\":\"发送过于频繁\"}");
        PwdVerifyCellphoneActivity verify = Robolectric.buildActivity(PwdVerifyCellphoneActivity.class, new Intent()).setup().get();
        click(verify, R.id.login_btn); // no password typed: the button does nothing
        // The bind screen is built directly with a flag of "pwd" instead of going through
        // verification.
        Intent pwdIntent = new Intent().putExtra("flag", "pwd");
        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class, pwdIntent).setup().get();
        EditText phone = bind.findViewById(R.id.phone);
        // Ten digits is rejected by both the code button and the submit button.
        phone.setText("1381234567");
        assertEquals("请输入正确的手机号", submit(bind, R.id.get_code));
        assertEquals("请输入正确的手机号", submit(bind, R.id.login_btn));
        phone.setText("13987654321");
        // A valid phone with no code is stopped before any request.
        assertEquals("请输入验证码", submit(bind, R.id.login_btn));
        click(bind, R.id.get_code);
        Stand.awaitToast("发送过于频繁");
        // After a refused code request the button keeps its initial text and stays visible, so the
        // user can try again.
        assertEquals("获取验证码", text(bind, R.id.get_code));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.get_code).getVisibility());
        Stand.awaitQuietly(200);
        // Neither submit step reached the server.
        assertNull(backend.last("user/verify/passport"));
        assertNull(backend.last("user/modify/newCellphone"));
    }

    // ---- log out ----

    @Test
    public void loggingOutClearsTheUserAndReturnsToLogin() {
        // The IM login gives the logout something to undo. Its outcome is ignored, and only the
        // status after logout is asserted.
        V2TIMManager.getInstance().login("7", "sig", quietly());
        backend.answer("user/info", INFO);
        AccountAndSecurityActivity account = account();
        click(account, R.id.abort);
        // Cancelling the dialog keeps the stored user.
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertNotNull(SpManager.getInstence().getUserInfo());
        click(account, R.id.abort);
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        // Confirming clears the stored user, logs out of IM, opens login in a new task, and closes
        // the screen.
        assertNull(SpManager.getInstence().getUserInfo());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        assertLoginInNewTask(shadowOf(account).getNextStartedActivity());
        assertTrue(account.isFinishing());

        // The settings screen's own sign-out does the same.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"openId\":\"\"}");
        // The first half logged IM out, so it is logged in again before the settings screen's own
        // sign-out is checked.
        V2TIMManager.getInstance().login("7", "sig", quietly());
        SettingActivity settings = settings();
        click(settings, R.id.abort);
        Stand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        assertNull(SpManager.getInstence().getUserInfo());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        assertLoginInNewTask(shadowOf(settings).getNextStartedActivity());
    }

    private static void assertLoginInNewTask(Intent intent) {
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masking keeps any other flags allowed, but both NEW_TASK and CLEAR_TASK must be set.
        // With only NEW_TASK, the masked value would differ from flags.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    /**
     * Callback that ignores both outcomes. Tests read getLoginStatus instead.
     */
    private static V2TIMCallback quietly() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
    }

    // ---- unregister ----

    @Test
    public void theAccountIsUnregisteredAfterTheSmsCode() {
        backend.answer("user/info", INFO);
        LogoutContentActivity terms = (LogoutContentActivity) follow(account(), R.id.logout_tv);
        // The terms screen loads the user first, and the button is tapped only after that.
        Stand.await(() -> terms.getPersonalBasicInfoResponse != null);
        click(terms, R.id.logout_btn);
        // Tapping requests an unregister code and opens the code screen with the flag "logout".
        Intent toCode = Stand.awaitStarted(terms, VerificationCodeActivity.class);
        assertNotNull(backend.last("user/unregister/verifyCode"));
        assertEquals("logout", toCode.getStringExtra("flag"));

        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, toCode).setup().get();
        // The code screen shows the bound phone with the "+86 " prefix.
        assertEquals("+86 13812345678", text(code, R.id.phone_num));
        // The code is typed into the first EditText found inside pc_1.
        EditText digits = Stand.first(code.findViewById(R.id.pc_1), EditText.class);
        digits.setText("123");
        click(code, R.id.login_btn); // an incomplete code does nothing
        Stand.awaitQuietly(200);
        assertNull(backend.last("user/unregister/verify"));
        // No click follows: typing the fourth digit alone submits the code and opens
        // LogoutActivity.
        digits.setText("1234");
        Intent toLogout = Stand.awaitStarted(code, LogoutActivity.class);
        assertTrue(backend.last("user/unregister/verify").body.contains("\"code\":\"1234\""));

        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, toLogout).setup().get();
        // The unregister screen shows the bound phone in its name field.
        Stand.await(() -> text(logout, R.id.name).equals("13812345678"));
        click(logout, R.id.logout_btn);
        Stand.awaitToast("注销成功");
        assertNotNull(backend.last("user/unregister"));
        // Unregistering clears the stored user and returns to login in a new task.
        assertNull(SpManager.getInstence().getUserInfo());
        assertLoginInNewTask(shadowOf(logout).getNextStartedActivity());
    }

    // ---- about us, agreements, dialer ----

    @Test
    public void aboutUsShowsTheVersionTheAgreementsAndTheDialer() {
        AboutUsActivity about = (AboutUsActivity) follow(settings(), R.id.about_us_btn);
        assertEquals("V1.0", text(about, R.id.verson_tv));

        UserAgreementActivity agreement = (UserAgreementActivity) follow(about, R.id.user_agreement_layout);
        WebView page = agreement.findViewById(R.id.user_agreement);
        assertEquals("https://app.example/static/user_protocol.html", shadowOf(page).getLastLoadedUrl());
        PrivacyPolicyActivity policy = (PrivacyPolicyActivity) follow(about, R.id.privacy_agreement_layout);
        WebView policyPage = policy.findViewById(R.id.user_agreement);
        assertEquals("https://app.policyhost.example/static/privacy_protocol.html", shadowOf(policyPage).getLastLoadedUrl());

        click(about, R.id.contact_us_layout); // no call permission yet: it is asked for
        assertEquals("需要拨打电话权限，请到【设置】【应用】打开", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action.
        // Consuming it here lets the next read return the dial intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(about).getNextStartedActivity().getAction());
        // The grant is app-wide, so the second click dials instead of asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.contact_us_layout);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the contact number as a tel: URI.
        assertEquals("tel:12300000000", dial.getDataString());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The settings screen, as the mine tab's setting_btn opens it. */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
    }

    private static AccountAndSecurityActivity account() {
        // The account screen is reached through settings, as a user would reach it.
        return (AccountAndSecurityActivity) follow(settings(), R.id.account_security_btn);
    }

    /** Clicks and returns the toast it showed (null if none). */
    private static String submit(Activity activity, int id) {
        // The reset means a toast from an earlier click is never returned. The result is null when
        // this click showed none.
        ShadowToast.reset();
        click(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    private String save(ModifyPersonalDataActvity edit) {
        return submit(edit, R.id.save_btn);
    }

    /** Taps the avatar and picks a photo in the picker it opens. */
    private static void pickAvatar(Activity activity) {
        // The permissions are granted first, so the tap opens the picker instead of asking for
        // them.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picker ignores an open within 600 ms of the last one, or of boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.head_img);
        // The picker request is read from the recorded intents and must exist.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no picker", picker);
        // A small file is written into the cache so the picked path points at a real, non-empty
        // file.
        File photo = new File(app().getCacheDir(), "me.png");
        try {
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the picked list into the result intent, which is delivered as
        // RESULT_OK to the picker request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Posted work runs before returning, so the screen has taken the avatar.
        settle();
    }

    /** A view of the popup window the screen shows. */
    private static View inPopup(Activity activity, int id) {
        // The shadow window manager lists the root view of each window added, and the popup window
        // is among them.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // The search runs from the newest window back, so the most recent popup wins when ids
        // repeat.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Reaching here means no window holds the id, so the popup never opened.
        throw new AssertionError("no popup");
    }
}
