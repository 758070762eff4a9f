/*
 * Checks that the scan screen stays usable after the server refuses a scanned code. The stubbed
 * parse_url endpoint first answers one album pick with an error and then answers a second pick
 * with a type 2 target. The test expects the screen to survive the refusal, then finish and open
 * the coach details screen. setUp resets process state, the stub backend and the stored login
 * before each test. pick hands a picture to the screen as the album picker's result, and qrPicture
 * renders text as a QR PNG.
 */
package com.weldeto.app.android.activity.scanlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldeto.app.android.R;
import com.weldeto.app.android.Stand;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.manager.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.Backend;

/** The scan screen takes a second code after the server refused the first one. */
@RunWith(RobolectricTestRunner.class)
public class ScanRetryTest {
    /**
     * The stub server every screen talks to; answer sets the reply for a path, and last returns
     * the latest request recorded for it.
     */
    private final Backend backend = Stand.backend();

    @Before
    public void setUp() {
        Stand.freshProcess();
        backend.clear();
        // Screens reached from the main activity send this stored login's user and token.
        SpManager.getInstence().setLoginInfo("{\"userId\":\"7\",\"token\":\"t7\"}");
    }

    @Test
    public void aGoodCodeScannedAfterARefusedOneOpensItsTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", 0)).setup().get();
        Stand.click(main, R.id.classify_btn);
        Intent intent = Stand.awaitStarted(main, ScanItActivity.class);
        ScanItActivity scan = Robolectric.buildActivity(ScanItActivity.class, intent).setup().get();
        // getNextStartedActivity removes one queued intent per call, so the empty loop empties the
        // queue and pick then finds the picker's intent first.
        while (shadowOf(scan).getNextStartedActivity() != null) {
            // the camera-permission request
        }

        backend.answer("common/v2/parse_url", "{\"code\":1,\"message\":\"二维码已过期\",\"data\":null}");
        pick(scan, qrPicture("https://app.example/old"));
        Stand.awaitToast("二维码已过期");
        // A finished screen could not take the second pick, so the refusal must leave it open.
        assertFalse(scan.isFinishing());

        backend.answer("common/v2/parse_url", "{\"code\":0,\"message\":\"成功\",\"data\":{\"type\":2,\"id\":\"k3\"}}");
        pick(scan, qrPicture("https://app.example/c?k=3"));
        Stand.await(scan::isFinishing);
        // Matching the second URL in the latest request proves the retry sent its own code rather
        // than the refused one.
        assertTrue(backend.last("common/v2/parse_url").body.contains("\"url\":\"https://app.example/c?k=3\""));
        assertEquals("k3", Stand.awaitStarted(scan, CoachDetailsActivity.class).getStringExtra("id"));
    }

    /** Taps the album button and picks this picture in the picker it opens. */
    private static void pick(Activity scan, File picture) {
        // The picker ignores an open within 600 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stand.click(scan, R.id.photo_btn);
        Intent picker = shadowOf(scan).getNextStartedActivity();
        assertNotNull("no picker", picker);
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked list comes back as the picker's OK result, and settle lets the screen decode
        // it and call the server.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Stand.settle();
    }

    private static File qrPicture(String text) {
        try {
            // The QR code is drawn 300 by 300 so that each matrix cell maps to one pixel, black
            // where set and white elsewhere.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            // The file name comes from the text's hash, so the two texts here get two files and
            // the same text rewrites one.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + Integer.toHexString(text.hashCode()) + ".png");
            ImageIO.write(image, "png", file);
            return file;
        } catch (WriterException | IOException e) {
            // Checked failures become an AssertionError so the helper needs no throws clause and a
            // failure fails the test.
            throw new AssertionError(e);
        }
    }
}
