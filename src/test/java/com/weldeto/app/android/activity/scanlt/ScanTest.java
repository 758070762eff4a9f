/*
 * Drives the app's scan and photo screens under Robolectric against a scripted backend. Each test
 * registers canned JSON answers for API paths with backend.answer and starts activities from the
 * intents the app itself started. It then checks both the requests the screens sent and the
 * screens or toasts that followed. An album scan goes through pick, which hands a generated PNG to
 * the scan screen as a picker result; the type in the parse_url answer then decides which screen
 * the scan starts, and scanned wraps that whole round trip. Photo-viewer tests long-press the
 * photo and tap items of the popup menu it shows.
 */
package com.weldeto.app.android.activity.scanlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.PhotoViewAppActivity;
import com.weldeto.app.android.activity.connection.InvitedCustomers;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.live.PhotoViewRoomActivity;
import com.weldeto.app.android.activity.mine.CustomerAgreesActivity;
import com.weldeto.app.android.activity.mine.CustomerClientSeeActivity;
import com.weldeto.app.android.activity.utils.PhotoReviewActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Backend;

/**
 * Scanning a QR code from an album photo and opening its target, the invitation and agreement
 * screens a scan leads to, and a photo shown full screen (saved, its QR code followed).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Cleared in setUp before each test, so last and awaitRequest only see requests made by the
     * running test.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        // Every test runs as user 7 with token t7, and the login is stored before any activity is
        // built.
        Stand.freshProcess();
        backend.clear();
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
    }

    // ---- scan a QR code from an album photo and open its target ----

    @Test
    public void aQrCodeInAnAlbumPhotoOpensTheSquareItNames() {
        // The type in the parse_url answer picks the target screen. Across these tests, 10 opens
        // square details, 2 opens coach details, -1 opens the banner page, 106 opens the
        // invitation and 108 opens the agreement. Here type 10 with id q5 must arrive as the
        // sharon_id extra.
        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":10,\"id\":\"q5\"}}");
        ScanItActivity scan = scanFromCoachCircle();
        pick(scan, qrPicture("https://app.example/s?q=5"));
        // The scan screen decodes the picture itself and sends only the decoded text, as the url
        // field of the parse_url body.
        assertTrue(Stand.awaitRequest("common/v2/parse_url").body.contains("\"url\":\"https://app.example/s?q=5\""));
        Stand.await(scan::isFinishing);
        // The scan screen finishes itself after starting the target, so both conditions are
        // checked.
        assertEquals("q5", Stand.awaitStarted(scan, SquareDetailsActivity.class).getStringExtra("sharon_id"));
    }

    @Test
    public void scanInputChecksAndTheOtherTargets() {
        // Camera refused: the scan screen says how to allow it (the album still works).
        ScanItActivity scan = scanFromCoachCircle();
        // Nothing grants CAMERA in this test, so building the scan screen leaves this permission
        // toast as the latest one. It is read straight from ShadowToast because no picture has
        // been picked yet.
        assertEquals("需要打开相机权限，请到【设置】【应用】打开", ShadowToast.getTextOfLatestToast());
        // A photo without a code.
        pick(scan, plainPicture());
        assertEquals("无法识别当前二维码", Stand.toast());
        // A picture with no decodable code never reaches the server. The null here relies on setUp
        // having cleared the backend.
        assertNull(backend.last("common/v2/parse_url"));

        // The server cannot read it: its message shows and the screen stays.
        backend.answer("common/v2/parse_url", "{\"code\":1,\"message\":\"二维码已失效\",\"data\":null}");
        // The code 1 answer counts as a failure, so its message is toasted and no target screen is
        // started.
        pick(scan, qrPicture("https://app.example/old"));
        Stand.awaitToast("二维码已失效");
        assertTrue(!scan.isFinishing());

        // Each scanned call builds a new scan screen, so the failed scan above leaves nothing
        // behind for this one. Type 2 delivers its id under the id extra.
        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":2,\"id\":\"k3\"}}");
        assertEquals("k3", scanned("https://app.example/c", CoachDetailsActivity.class).getStringExtra("id"));
        // Type -1 with an empty id falls back to a web page: the banner screen gets the scanned
        // text itself as its url extra, not anything from the answer.
        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":-1,\"id\":\"\"}}");
        Intent page = scanned("https://other.example/page", BannerActivity.class);
        assertEquals("https://other.example/page", page.getStringExtra("url"));
    }

    // ---- the invitation and agreement screens a scan leads to ----

    @Test
    public void aScannedInvitationIsAccepted() {
        // Id inv9 from the scan becomes the key, both in the info request's query and in the
        // accept request's body.
        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":106,\"id\":\"inv9\"}}");
        backend.answer("my_customer/invite/info", "{\"code\":0,\"message\":\"成功\",\"data\":{\"accept\":-1,"
                + "\"user\":{\"name\":\"王教练\",\"imageUrl\":\"http://127.0.0.1:9/a.png\"}}}");
        backend.answer("my_customer/invite/accept", "{\"code\":0,\"message\":\"成功\"}");
        // The cast holds because scanned only returns once an intent for InvitedCustomers has been
        // started.
        InvitedCustomers invite = (InvitedCustomers) open(scanned("https://app.example/i", InvitedCustomers.class));
        // The name appears only after the info answer has landed, so the query check below finds
        // the request.
        Stand.await(() -> "王教练".equals(Stand.text(invite, R.id.text_name_view)));
        assertTrue(backend.last("my_customer/invite/info").query.contains("key=inv9"));
        // With accept -1 in the info answer, the accept card shows.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.card_accept).getVisibility());

        // After a successful accept, the success layout appears and the accept card is hidden.
        Stand.click(invite, R.id.text_accept_view);
        Stand.await(() -> invite.findViewById(R.id.Linear_success).getVisibility() == View.VISIBLE);
        assertTrue(backend.last("my_customer/invite/accept").body.contains("\"key\":\"inv9\""));
        assertEquals(View.GONE, invite.findViewById(R.id.card_accept).getVisibility());
    }

    @Test
    public void aScannedAgreementIsSignedAndItsFileShown() {
        // Id ct4 from the scan becomes the key of the info_qr query and of the agree body.
        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":108,\"id\":\"ct4\"}}");
        // The file lives on the backend's own address, so a later download of it is recorded as a
        // request.
        String file = backend.baseUrl() + "files/contract.docx";
        String unsigned = "{\"code\":0,\"message\":\"成功\",\"data\":{\"id\":\"ct4\",\"fileUrl\":\"" + file + "\","
                + "\"hasConfirm\":false,\"coach\":{\"name\":\"王教练\"}}}";
        backend.answer("my_customer/contract/info_qr", unsigned);
        backend.answer("my_customer/contract/agree", "{\"code\":0,\"message\":\"成功\"}");
        CustomerAgreesActivity agree = (CustomerAgreesActivity) open(scanned("https://app.example/a", CustomerAgreesActivity.class));
        // awaitRequest returns the recorded request, whose query carries the scanned id as key.
        assertTrue(Stand.awaitRequest("my_customer/contract/info_qr").query.contains("key=ct4"));
        // The unsigned answer is in once it hides the copy row; with it the sign row shows.
        Stand.await(() -> agree.findViewById(R.id.linear_copy_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, agree.findViewById(R.id.linear_sure).getVisibility());

        // Tapping sign before ticking the box sends nothing.
        Stand.click(agree, R.id.text_btn_sure);
        // After a 100 ms pause, no agree request has been recorded.
        Stand.awaitQuietly(100);
        assertNull(backend.last("my_customer/contract/agree"));
        // The info answer is swapped before signing, so any info request made after the agree call
        // gets the signed answer. That answer shows the copy row and hides the sign row.
        backend.answer("my_customer/contract/info_qr", unsigned.replace("\"hasConfirm\":false", "\"hasConfirm\":true"));
        // The box is ticked first; only then does the sign tap send the agree request.
        Stand.click(agree, R.id.radio_button);
        Stand.click(agree, R.id.text_btn_sure);
        Stand.await(() -> agree.findViewById(R.id.linear_copy_view).getVisibility() == View.VISIBLE);
        assertTrue(backend.last("my_customer/contract/agree").body.contains("\"key\":\"ct4\""));
        assertEquals(View.GONE, agree.findViewById(R.id.linear_sure).getVisibility());

        // The copy row puts the agreement's fileUrl, not a local path, on the clipboard and
        // toasts.
        Stand.click(agree, R.id.linear_copy_view);
        assertEquals("已复制至剪贴板里", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) agree.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(file, clip.getPrimaryClip().getItemAt(0).getText().toString());

        Stand.click(agree, R.id.linear_see);
        // The viewer is started with the same file URL under the fileurl extra.
        Intent see = Stand.awaitStarted(agree, CustomerClientSeeActivity.class);
        assertEquals(file, see.getStringExtra("fileurl"));
        // The viewer fetches the file. Storage is there only from now on: the agreement screen fetches the
        // file too when it can, and the HTTP library may then answer the viewer's fetch from that one.
        assertNull(backend.last("files/contract.docx"));
        // Mounting storage only after the agreement screen ran keeps any fetch by that screen from
        // serving the viewer's request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The viewer is built from the intent the agreement screen started, so it reads the same
        // fileurl extra.
        Robolectric.buildActivity(CustomerClientSeeActivity.class, see).setup();
        Stand.awaitRequest("files/contract.docx");
    }

    // ---- a photo shown full screen: save it, follow its QR ----

    @Test
    public void aPhotoShownFullScreenIsSavedAndItsQrCodeFollowed() {
        // The viewer receives the picture as a file URI, the way a ground post opens it.
        File picture = qrPicture("https://app.example/c?k=8");
        PhotoViewAppActivity photo = photo(picture);
        PopupWindow menu = longPress(photo);
        // Saving needs the storage permission.
        Stand.tap(menuItem(menu, R.id.save_layout));
        // The first save attempt has no storage permission, so it only toasts.
        assertEquals("需要SD卡读写权限，请到【设置】【应用】打开", Stand.toast());
        // The save attempt also started a permission request, and drain discards it so
        // awaitStarted below finds only the coach screen.
        drain(photo);
        // Both storage permissions are granted on the application's shadow, so the second tap on
        // the same menu saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Stand.tap(menuItem(menu, R.id.save_layout));
        assertEquals("保存成功", Stand.toast());
        // A successful save dismisses the menu.
        assertTrue(!menu.isShowing());

        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":2,\"id\":\"k8\"}}");
        // A new long-press is needed because the save dismissed the earlier menu.
        menu = longPress(photo);
        // The menu item to follow the code is shown only because the picture holds a QR code.
        assertEquals(View.VISIBLE, menuItem(menu, R.id.two_code_layout).getVisibility());
        Stand.tap(menuItem(menu, R.id.two_code_layout));
        // Following the code sends the text decoded from the picture to parse_url, as an album
        // scan does.
        assertTrue(Stand.awaitRequest("common/v2/parse_url").body.contains("\"url\":\"https://app.example/c?k=8\""));
        assertEquals("k8", Stand.awaitStarted(photo, CoachDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void aPhotoWithoutACodeOffersNoJumpAndAChatPhotoNone() {
        // A picture with no code hides the menu item to follow a code.
        PopupWindow menu = longPress(photo(plainPicture()));
        assertEquals(View.GONE, menuItem(menu, R.id.two_code_layout).getVisibility());
        // The same QR picture as above, but the chat type alone hides the menu item.
        Intent chat = photoIntent(qrPicture("https://app.example/c?k=8")).putExtra("type", "chat");
        menu = longPress(Robolectric.buildActivity(PhotoViewAppActivity.class, chat).setup().get());
        assertEquals(View.GONE, menuItem(menu, R.id.two_code_layout).getVisibility());
    }

    @Test
    public void aReviewedPictureThatCannotBeReadOffersNoJump() {
        // As on a device, data that is no picture decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A bare host activity is enough to launch the review screen and capture the intent it
        // starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-item list at index 0, pointing at a backend path for which this test registers no
        // answer.
        PhotoReviewActivity.launch(host, Collections.singletonList(backend.baseUrl() + "files/photo.jpg"), 0);
        // The review screen is built from the started intent, so it reads the extras launch put
        // there.
        PopupWindow menu = longPress(Robolectric.buildActivity(PhotoReviewActivity.class,
                Stand.awaitStarted(host, PhotoReviewActivity.class)).setup().get());
        assertEquals(View.GONE, menuItem(menu, R.id.two_code_layout).getVisibility());
    }

    @Test
    public void aLiveRoomPhotoCodeTakesTheTokenOnlyToTheAppsOwnAddress() {
        // UserInfoUtil is initialised with the application before the token is set on it.
        UserInfoUtil.init(RuntimeEnvironment.getApplication());
        UserInfoUtil.setToken("t7");
        // A QR code that points at the backend's own address gets the token appended. Because the
        // URL already has ?id=3, the token goes on as &token=t7.
        PhotoViewRoomActivity own = roomPhoto(qrPicture(backend.baseUrl() + "live?id=3"));
        Stand.tap(menuItem(longPress(own), R.id.two_code_layout));
        // The tap starts an intent whose data is the link itself, read here as a string.
        assertEquals(backend.baseUrl() + "live?id=3&token=t7", shadowOf(own).getNextStartedActivity().getDataString());
        // A code on any other host is opened unchanged, without the token.
        PhotoViewRoomActivity other = roomPhoto(qrPicture("https://other.example/live?id=3"));
        Stand.tap(menuItem(longPress(other), R.id.two_code_layout));
        assertEquals("https://other.example/live?id=3", shadowOf(other).getNextStartedActivity().getDataString());
    }

    // ---- helpers ----

    /** The scan screen as the coach-circle tab's scan button starts it. */
    private static ScanItActivity scanFromCoachCircle() {
        // Tab position 0 is the coach circle, where classify_btn starts the scan screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", 0)).setup().get();
        Stand.click(main, R.id.classify_btn);
        // The scan screen is built from the intent the main screen started, so it sees the same
        // extras.
        Intent intent = Stand.awaitStarted(main, ScanItActivity.class);
        ScanItActivity scan = Robolectric.buildActivity(ScanItActivity.class, intent).setup().get();
        drain(scan); // the camera-permission request
        return scan;
    }

    /**
     * Each getNextStartedActivity call removes one intent from the shadow's queue, so the loop
     * ends once none are left.
     */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** A new scan of a picture holding this text, and the screen it opened. */
    private Intent scanned(String text, Class<? extends Activity> target) {
        // Each call builds a new main screen and a new scan screen, so earlier scans in the same
        // test don't carry over.
        ScanItActivity scan = scanFromCoachCircle();
        // Counting requests first makes the wait below need a new request, not one from before.
        // With 3 recorded, it waits for a fourth and for the scan screen to finish.
        int before = backend.requests().size();
        pick(scan, qrPicture(text));
        Stand.await(() -> backend.requests().size() > before && scan.isFinishing());
        return Stand.awaitStarted(scan, target);
    }

    /** Taps the album button and picks this picture in the picker it opens. */
    private static void pick(Activity scan, File picture) {
        // The picker ignores an open within 600 ms of the last one, or of boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stand.click(scan, R.id.photo_btn);
        // The first started intent is the picker, because scanFromCoachCircle already drained the
        // permission request.
        Intent picker = shadowOf(scan).getNextStartedActivity();
        assertNotNull("no picker", picker);
        // Path and real path are both set to the file's path, so the picture can be read through
        // either field.
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result is built by PictureSelector's own helper, so it is shaped as a real pick
        // would return it.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Stand.settle();
    }

    private static Intent photoIntent(File picture) {
        // As a ground post's picture opens it.
        return new Intent(RuntimeEnvironment.getApplication(), PhotoViewAppActivity.class)
                .putExtra("url", picture.toURI().toString()).putExtra("image_type", "1");
    }

    private static PhotoViewAppActivity photo(File picture) {
        return Robolectric.buildActivity(PhotoViewAppActivity.class, photoIntent(picture)).setup().get();
    }

    /** A live-room chat picture shown full screen. */
    private static PhotoViewRoomActivity roomPhoto(File picture) {
        // Type "1" here is a non-chat picture, so its menu can offer to follow a code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewRoomActivity.class)
                .putExtra("url", picture.toURI().toString()).putExtra("type", "1");
        return Robolectric.buildActivity(PhotoViewRoomActivity.class, intent).setup().get();
    }

    /** Long-presses the photo, once its picture has been read, and returns the menu it shows. */
    private static PopupWindow longPress(Activity photo) {
        Stand.longPress(photo.findViewById(R.id.photo_view));
        // The menu is the latest popup window recorded on the application shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu", menu);
        // The picture is read on a thread, which sets the menu's animation last.
        Stand.await(() -> menu.getAnimationStyle() == R.style.popwin_anim_style_down);
        // The wait guarantees that the read has finished, so the visibility of the code item is
        // final.
        return menu;
    }

    private static View menuItem(PopupWindow menu, int id) {
        return menu.getContentView().findViewById(id);
    }

    /**
     * Builds whatever screen the intent names, so callers can start the result of scanned. An
     * unknown class name fails the test as an AssertionError.
     */
    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture file holding a QR code of this text, as a phone's album would have it. */
    private static File qrPicture(String text) {
        try {
            // Encodes the text into a 300 by 300 module matrix, the same size as the image below.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            // Each set module is drawn black and every other pixel white, giving a plain
            // black-on-white code a decoder can read.
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            // The name comes from the text's hash, so the same text always writes the same file.
            // The two uses of the text ending in c?k=8 share one file.
            return write(image, "qr" + Integer.toHexString(text.hashCode()) + ".png");
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    private static File plainPicture() {
        // A 120 by 120 picture of one flat colour has no pattern at all, so no code can be decoded
        // from it.
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, 0xC8783C);
            }
        }
        // The fixed name means each call overwrites the same file.
        return write(image, "plain.png");
    }

    private static File write(BufferedImage image, String name) {
        // Files go into the application's cache directory, which is where the picker result and
        // the photo viewers read them from.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            // A write failure is rethrown unchecked, so it fails the test at the helper instead of
            // going unnoticed.
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
