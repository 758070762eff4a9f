/*
 * Drives the coach settle-in flow under Robolectric against a scripted backend. Before any screen
 * opens, each test resets the process and the backend, logs user 7 in, and scripts the user,
 * label, upload-token and licence answers. One test walks from the identity choice through a
 * complete form to the applyForLicense request. One commits an incomplete form again and again and
 * reads each toast in the order the form validates its fields. One opens a licence already under
 * review to check it is read-only and can be cancelled. Photo slots are filled by answering the
 * album pick and then the crop request, using helpers shared from PublishJobsTest.
 */
package com.weldeto.app.android.activity.shalon;

import static com.weldeto.app.android.Stand.awaitStarted;
import static com.weldeto.app.android.Stand.click;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.app;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.awaitForResult;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.inPopup;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.nextStarted;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.open;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.photo;
import static com.weldeto.app.android.activity.shalon.PublishJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import backend.Backend;

/**
 * A user who is not yet a coach chooses the coach identity and fills in the settle-in
 * form: profile, labels, cover, both sides of the ID card and certificates, uploaded as picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachSettleTest {
    /**
     * Four labels, one more than the form accepts, so the three-label cap can be reached. Picking
     * the first and third gives the ids L1 and L3 that the submitted body must carry.
     */
    private static final String LABELS = "{\"code\":0,\"data\":[{\"id\":\"L1\",\"name\":\"职场\"},{\"id\":\"L2\",\"name\":\"情感\"},"
            + "{\"id\":\"L3\",\"name\":\"家庭\"},{\"id\":\"L4\",\"name\":\"健康\"}]}";
    /** An uploaded photo; the crop screen writes a JPEG. */
    private static final String UPLOADED = "https://file\\.service\\.example/\\w+\\.(jpg|png)";

    /**
     * One backend for the whole test class; setUp clears its answers and recorded requests, so
     * nothing recorded by another test is read back here.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // A fresh process comes first, so SpManager starts empty before this test's login and user
        // details are stored.
        Stand.freshProcess();
        backend.clear();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\",\"openId\":\"\"}");
        // what the home tabs stored from user/detail before their settle-in button was tapped
        SpManager.getInstence().setUserInfoDetails(new Gson().fromJson("{\"isCoach\":false,\"id\":\"7\"}", MineInfoResponse.DataBean.class));
        // The screens ask for these as soon as they open, so they are scripted before any screen
        // opens. The phone from user/info is what awaitLoaded waits for, and a licence with status
        // 0 and level 0 is what the first test reads as a new application with nothing to cancel
        // or redo.
        backend.answer("user/info", "{\"code\":0,\"data\":{\"cellphone\":\"13812345678\",\"name\":\"老王\"}}")
                .answer("common/labels/coach", LABELS).answer("file/qiNiuUploadToken", PublishJobsTest.TOKEN)
                .answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":0,\"level\":0,\"refuseContent\":\"\"}}");
    }

    @Test
    public void aUserSettlesInAsACoach() {
        // the settle-in popup of the home tabs opens the identity choice
        IdentityChoiceActivtity choice = open(IdentityChoiceActivtity.class, new Intent());
        // The start button must both start the form and finish the choice screen; the next three
        // lines check both.
        click(choice, R.id.start);
        Intent intent = awaitStarted(choice, CoachSettleActivity.class);
        // The type extra "2" is what the applyForLicense body later carries as "level":2; the
        // field-check test opens the form with "1" instead and sees the price cap.
        assertEquals("2", intent.getStringExtra("type"));
        assertTrue(choice.isFinishing());

        // The form is opened from the captured intent, so it gets exactly the extras the choice
        // screen passed.
        CoachSettleActivity form = open(CoachSettleActivity.class, intent);
        fill(form);
        assertEquals("填写入驻资料", Stand.text(form, R.id.title)); // a new application has nothing to cancel or redo
        assertEquals(View.GONE, form.findViewById(R.id.apply_cancel).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.apply_again).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.prompt_tv).getVisibility()); // no price cap for a coach
        // Commit opens a confirmation dialog first; no request is sent until its tvSure button is
        // tapped.
        click(form, R.id.commit);
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        // Each field is checked with contains or matches rather than against a whole expected
        // body, so field order does not matter. The three photo fields and the certificate are
        // matched against the UPLOADED pattern because the uploaded file names are generated.
        String body = Stand.awaitRequest("coach/applyForLicense").body;
        // The body is the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("\"name\":\"王小明\"") && body.contains("\"cellphone\":\"13812345678\"")
                && body.contains("\"email\":\"wang@service.example\"") && body.contains("\"price\":\"300\"")
                && body.contains("\"labels\":[\"L1\",\"L3\"]") && body.contains("\"level\":2")
                && body.contains("\"introduction\":\"十年经验\"") && body.contains("\"workHistory\":\"某公司\"")
                && body.matches(".*\"coverUrl\":\"" + UPLOADED + "\".*")
                && body.matches(".*\"identityFrontPhoto\":\"" + UPLOADED + "\".*")
                && body.matches(".*\"identityBackPhoto\":\"" + UPLOADED + "\".*")
                && body.matches(".*\"certifications\":\\[\"" + UPLOADED + "\"].*"));
        Stand.awaitToast("提交成功");
        assertTrue(form.isFinishing());
        // After the success toast the form only finishes; nextStarted passes over permission
        // prompts, so null means no other screen was opened.
        assertNull(nextStarted(form));
    }

    @Test
    public void theSettleInFormIsCheckedFieldByField() {
        // Type "1" is the trainee case, so this form shows prompt_tv with the price cap.
        CoachSettleActivity form = open(CoachSettleActivity.class, new Intent().putExtra("type", "1"));
        // The phone field is filled from user/info while the form loads, so the test clears it
        // only after awaitLoaded to reach the phone check.
        TextView phone = form.findViewById(R.id.phone);
        awaitLoaded(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.prompt_tv).getVisibility()); // a trainee's price is capped

        // Each commit returns the toast for the first field still missing. This sequence therefore
        // fixes the validation order: name, phone, email, email format, price, labels, cover,
        // introduction, work history, ID front, ID back, certificates.
        assertEquals("请输入真实姓名", commit(form));
        text(form, R.id.name, "王小明");
        phone.setText("");
        assertEquals("请输入电话号码", commit(form));
        phone.setText("13812345678");
        assertEquals("请输入你的邮箱", commit(form));
        // An address cut short after its at sign passes the emptiness check but fails the format
        // check.
        text(form, R.id.email, "wang@");
        assertEquals("邮箱格式不正确", commit(form));
        text(form, R.id.email, "wang@service.example");
        assertEquals("请输入教练定价", commit(form));
        text(form, R.id.coach_toll, "300");
        assertEquals("请选择教练标签", commit(form));
        tapText(form.findViewById(R.id.coach_label), "职场");
        tapText(form.findViewById(R.id.coach_label), "情感");
        tapText(form.findViewById(R.id.coach_label), "家庭");
        // The fourth tap is refused with a toast and the selection stays at three, so the next
        // commit moves past the label check.
        tapText(form.findViewById(R.id.coach_label), "健康");
        assertEquals("最多选择三个标签", Stand.toast());
        assertEquals("请上传海报封面", commit(form));
        cropped(form, R.id.cover_img, "cover.png");
        // Deleting the cover empties the slot again, so the next commit must report the missing
        // cover once more.
        click(form, R.id.delete_pic_btn); // a deleted photo leaves its picker's art, and a tap picks again
        assertEquals("请上传海报封面", commit(form));
        // The slot has to draw its placeholder again before a second pick, which shows the delete
        // handler left the picker usable.
        Stand.await(() -> showsArt(form, R.id.cover_img));
        cropped(form, R.id.cover_img, "cover.png");
        assertEquals("请输入个人介绍", commit(form));
        text(form, R.id.content, "十年经验");
        assertEquals("请输入工作经历", commit(form));
        text(form, R.id.experience, "某公司");
        assertEquals("请选择身份证正面照片", commit(form));
        cropped(form, R.id.id_card_pos, "front.png");
        click(form, R.id.delete_id_card_pos_btn);
        assertEquals("请选择身份证正面照片", commit(form));
        Stand.await(() -> showsArt(form, R.id.id_card_pos));
        cropped(form, R.id.id_card_pos, "front.png");
        assertEquals("请选择身份证反面照片", commit(form));
        cropped(form, R.id.id_card_rev, "back.png");
        assertEquals("请上传资质证明", commit(form));
        // A short quiet wait gives any stray request time to arrive before the test asserts that
        // nothing was submitted.
        Stand.awaitQuietly(100);
        assertNull(backend.last("coach/applyForLicense"));
    }

    @Test
    public void anApplicationUnderReviewIsShownAndCanBeCancelled() {
        // Status 1 with every field filled is a licence under review, so the form opens populated
        // and read-only.
        backend.answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":1,\"level\":2,\"refuseContent\":\"\","
                + "\"name\":\"王小明\",\"email\":\"wang@service.example\",\"price\":\"300\",\"introduction\":\"十年经验\","
                + "\"workHistory\":\"某公司\",\"coverUrl\":\"https://file.service.example/c.png\","
                + "\"identityFrontPhoto\":\"https://file.service.example/f.png\",\"identityBackPhoto\":\"https://file.service.example/b.png\","
                + "\"labels\":[\"L1\"],\"certifications\":[\"https://file.service.example/z.png\"]}}");
        // CoachCircle's release button while the licence status is 1
        CoachSettleActivity form = open(CoachSettleActivity.class, new Intent());
        TextView commit = form.findViewById(R.id.commit);
        // The title changes only after the licence answer arrives, so the test waits for it before
        // reading any field.
        Stand.await(() -> "职业教练资料审核中".equals(((TextView) form.findViewById(R.id.title_tv)).getText().toString()));
        assertEquals("王小明", ((TextView) form.findViewById(R.id.name)).getText().toString());
        // Under review the commit button is gone and apply_again shows instead.
        assertEquals(View.GONE, commit.getVisibility());
        assertTrue(form.findViewById(R.id.apply_again).isShown());
        // The single certificate URL in the answer becomes one entry in qualification_list.
        assertEquals(1, form.qualification_list.size());
        tapText(form.findViewById(R.id.coach_label), "情感"); // read only while under review
        // The adapter still holds only L1, so the tap on another label was ignored.
        assertEquals("[L1]", form.coachLabelAdapter.levelListBeans.toString());

        // Cancelling also passes through the confirmation dialog. It must send a POST to
        // coach/apply_cancel, after which the form finishes.
        click(form, R.id.apply_cancel);
        Stand.tap(Stand.awaitDialog(R.id.tvSure).findViewById(R.id.tvSure));
        assertEquals("POST", Stand.awaitRequest("coach/apply_cancel").method);
        Stand.await(form::isFinishing);
    }

    // ---- helpers ----

    /** The form once the user's phone, the labels, the licence state that follows them, and the upload token have come. */
    private static void awaitLoaded(CoachSettleActivity form) {
        // The four answers arrive independently, so all four must be in before the form is filled.
        // The phone comes from user/info, the four labels from common/labels/coach, baseResponse
        // from the licence request that follows the labels, and the token equals the data of
        // TOKEN.
        Stand.await(() -> "13812345678".equals(Stand.text(form, R.id.phone)) && form.labels.size() == 4
                && form.baseResponse != null && "upload-token".equals(form.qiniu_token));
    }

    private void fill(CoachSettleActivity form) {
        // Typing before loading finishes could be overwritten by the answers as they arrive, so
        // the helper waits first.
        awaitLoaded(form);
        text(form, R.id.name, "王小明");
        text(form, R.id.email, "wang@service.example");
        text(form, R.id.coach_toll, "300");
        tapText(form.findViewById(R.id.coach_label), "职场");
        tapText(form.findViewById(R.id.coach_label), "家庭");
        text(form, R.id.content, "十年经验");
        text(form, R.id.experience, "某公司");
        cropped(form, R.id.cover_img, "cover.png");
        cropped(form, R.id.id_card_pos, "front.png");
        cropped(form, R.id.id_card_rev, "back.png");
        // Certificates go through the footer slot with the album only; unlike the cover and the ID
        // card, no crop follows.
        fromAlbum(form, form.footer, "licence.png");
        // The certificate is listed only once its pick has been handled, so the helper waits for
        // exactly one entry before going on.
        Stand.await(() -> form.qualification_list.size() == 1);
        // Every intent started so far is drained, so the test's final nextStarted sees only what
        // commit starts.
        while (nextStarted(form) != null) {
            // the album and crop screens are behind
        }
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The picker draws a photo or its placeholder. */
    private static boolean showsArt(Activity form, int picker) {
        ImageView view = form.findViewById(picker);
        // Either an image or a background counts as art, so the check holds whichever way the slot
        // draws itself.
        return view.getDrawable() != null || view.getBackground() != null;
    }

    private static String commit(Activity form) {
        // Toasts are reset first, so an earlier toast cannot be mistaken for this commit's.
        ShadowToast.reset();
        click(form, R.id.commit);
        return Stand.toast();
    }

    /** Taps the slot, picks a photo from the album and answers the picker's result. */
    private static Uri fromAlbum(Activity form, View slot, String name) {
        // The camera and storage permissions are granted before the tap, so the slot goes on to
        // its source popup.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Stand.tap(slot);
        // The popup is looked up by its female_layout view; of its choices, the album one is
        // tapped.
        tapText(inPopup(form, R.id.female_layout), "从相册选择");
        // awaitForResult passes over permission prompts, so this is the album pick itself; the
        // next line checks that its action is ACTION_PICK.
        ShadowActivity.IntentForResult album = awaitForResult(form);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picked = Uri.fromFile(photo(name));
        // The picked file's URI comes back as the result data, as the album would return it.
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return picked;
    }

    /** Picks a photo from the album for this slot and lets the crop screen write its cut. */
    private static void cropped(Activity form, int slot, String name) {
        // After the album answer the form starts a crop for result; that second request is awaited
        // here.
        fromAlbum(form, form.findViewById(slot), name);
        ShadowActivity.IntentForResult crop = awaitForResult(form);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request names its output file in EXTRA_OUTPUT; the test writes a few bytes
        // there, standing in for the cut the crop screen would write.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Files.write(new File(out.getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked one, so callers need no throws clause and
            // a failed write still fails the test.
            throw new UncheckedIOException(e);
        }
        // The result carries no data; the form can only find the cut at the output path it chose.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }
}
