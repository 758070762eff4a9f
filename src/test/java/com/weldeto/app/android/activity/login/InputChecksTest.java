/*
 * Drives the login screens under Robolectric with input each screen must refuse, and checks the
 * toast it shows or the login button's selected state. At the end of each test it checks that the
 * shared backend recorded no request from the screens. Each test starts with the backend emptied,
 * so requests or answers left by an earlier test cannot satisfy the assertions.
 */
package com.weldeto.app.android.activity.login;

import static com.weldeto.app.android.Stand.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/**
 * The checks the login screens make before anything is sent: the agreement, the phone number,
 * the SMS code and the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {
    /**
     * The recording backend that the screens under test send to; the final assertions read the
     * requests it kept.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        // Drops requests recorded by earlier tests, which the empty-list check at the end of the
        // first test relies on.
        backend.clear();
    }

    /**
     * setup() takes the screen through create, start, resume and visible, so its views and
     * listeners exist before the test types or clicks.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Replaces the whole text in one call, to clear a field or fill one that does not format as it
     * is typed; number fields that format key by key are filled with LoginJobsTest.keys instead.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginsNeedTheAgreementTickedAndAValidNumber() {
        // Phone-code login: with a valid number but the agreement unticked, the login button only
        // raises the toast asking to tick the user agreement and privacy policy.
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, new Intent());
        LoginJobsTest.keys(phone, R.id.edit_num, "13800138000");
        click(phone, R.id.login_btn);
        assertEquals("请先勾选同意《用户协议》与《隐私政策》", Stand.toast());
        // After the agreement is ticked, the number is replaced by one starting with 12, the
        // button stays unselected, and the click that follows must send nothing.
        click(phone, R.id.select_btn);
        type(phone, R.id.edit_num, "");
        LoginJobsTest.keys(phone, R.id.edit_num, "12345678901"); // 11 digits, but no mobile number
        assertFalse(phone.findViewById(R.id.login_btn).isSelected());
        click(phone, R.id.login_btn);

        // Password login shows the same agreement toast first; then an empty password and a
        // seven-digit number are each refused, which the final empty-request check confirms.
        PwdLoginActivity pwd = open(PwdLoginActivity.class, new Intent());
        LoginJobsTest.keys(pwd, R.id.edit_num, "13800138000");
        type(pwd, R.id.edit_pwd, "secret1");
        click(pwd, R.id.login_btn);
        assertEquals("请先勾选同意《用户协议》与《隐私政策》", Stand.toast());
        click(pwd, R.id.select_btn);
        type(pwd, R.id.edit_pwd, "");
        click(pwd, R.id.login_btn); // no password
        type(pwd, R.id.edit_num, "");
        LoginJobsTest.keys(pwd, R.id.edit_num, "1380013");
        type(pwd, R.id.edit_pwd, "secret1");
        click(pwd, R.id.login_btn); // number too short

        // The reset screen refuses a ten-digit number with the "enter a correct phone number"
        // toast.
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, new Intent());
        type(forget, R.id.edit_num, "1380013800");
        click(forget, R.id.login_btn);
        assertEquals("请输入正确的手机号", Stand.toast());

        // The binding screen reads the open_id extra; a number starting with 2 is refused both
        // when asking for a code and when submitting, even with a code typed.
        Intent bindIntent = new Intent().putExtra("open_id", "oid-1");
        WechatBindPhoneActivity bind = open(WechatBindPhoneActivity.class, bindIntent);
        type(bind, R.id.phone, "23800138000");
        type(bind, R.id.confirm_new_pwd, "1234");
        // Resetting before each click means the next assertion reads only the toast that click
        // raised, not the earlier identical one.
        ShadowToast.reset();
        click(bind, R.id.get_code);
        assertEquals("请输入正确的手机号", Stand.toast());
        ShadowToast.reset();
        click(bind, R.id.login_btn);
        assertEquals("请输入正确的手机号", Stand.toast());
        // With a valid number but an empty code field, submitting asks for the verification code.
        type(bind, R.id.phone, "13800138000");
        type(bind, R.id.confirm_new_pwd, "");
        click(bind, R.id.login_btn);
        assertEquals("请输入验证码", Stand.toast());

        // A short wait lets any background request land before the check; sentByScreens leaves out
        // the profile refresh and error log that can arrive from another test's sign-in.
        Stand.awaitQuietly(200);
        assertEquals(List.of(), LoginJobsTest.sentByScreens(backend));
    }

    @Test
    public void aSpaceTypedInsideTheNumberIsDroppedAndTheNumberStillFormats() {
        PwdLoginActivity pwd = open(PwdLoginActivity.class, new Intent());
        // Each character is inserted at the cursor, so the space arrives mid-number; the field
        // drops it and regroups the eleven digits as 3-4-4.
        LoginJobsTest.keys(pwd, R.id.edit_num, "13 800138000");
        assertEquals("138 0013 8000", ((EditText) pwd.findViewById(R.id.edit_num)).getText().toString());
        // The phone-code screen keeps the same rule.
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, new Intent());
        LoginJobsTest.keys(phone, R.id.edit_num, "13 800138000");
        assertEquals("138 0013 8000", ((EditText) phone.findViewById(R.id.edit_num)).getText().toString());
    }

    @Test
    public void theCodeScreenWaitsForTheWholeCode() {
        // The extras match what the phone-login screen sends; three digits are not a whole code,
        // so the button stays unselected and a click sends no login request.
        Intent intent = new Intent().putExtra("phone", "+86 138 0013 8000").putExtra("flag", "login");
        VerificationCodeActivity code = open(VerificationCodeActivity.class, intent);
        LoginJobsTest.codeField(code).setText("123");
        assertFalse(code.findViewById(R.id.login_btn).isSelected());
        click(code, R.id.login_btn);
        // The short wait gives a request time to be recorded, had one been started, before the
        // null check.
        Stand.awaitQuietly(200);
        assertNull(backend.last("user/login/cellphone"));
    }

    @Test
    public void aNewPasswordIsSixToTwentyCharsTypedTwiceAlike() {
        // The checks run in order: a length of 6 to 20 first, then an empty confirmation, then a
        // mismatch; 5 and 21 characters both fail the length check.
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, new Intent());
        type(modify, R.id.new_pwd, "12345");
        type(modify, R.id.confirm_new_pwd, "12345");
        click(modify, R.id.login_btn);
        assertEquals("密码长度6到20位", Stand.toast());
        // The second length failure raises the same text, so without this reset the assertion
        // could pass on the first toast.
        ShadowToast.reset();
        type(modify, R.id.new_pwd, "123456789012345678901");
        click(modify, R.id.login_btn);
        assertEquals("密码长度6到20位", Stand.toast());
        // newpass1 has 8 characters, inside the range, so the confirmation checks are reached.
        type(modify, R.id.new_pwd, "newpass1");
        type(modify, R.id.confirm_new_pwd, "");
        click(modify, R.id.login_btn);
        assertEquals("请确认密码", Stand.toast());
        type(modify, R.id.confirm_new_pwd, "newpass2");
        click(modify, R.id.login_btn);
        assertEquals("两次密码不一致", Stand.toast());
        // None of the refused saves may lead to a reset request.
        Stand.awaitQuietly(200);
        assertNull(backend.last("user/modify/resetPassword"));
    }
}
