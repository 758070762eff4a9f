/*
 * Drives the app from the launcher intent to each main tab in one Robolectric test, starting every
 * screen from the intent the previous one started rather than from a fixed class. First it resets
 * static state, clears the test backend and fills it with canned answers, and installs a handler
 * that catches main-thread crashes. Every later step runs the main looper through idle or settle,
 * which rethrow any crash caught so far. record numbers each screen, writes its visible texts and
 * a PNG of the window and its dialogs, and prints a one-line summary naming the screen that comes
 * next.
 */
package com.weldeto.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldeto.app.android.activity.IndexActivity;
import com.weldeto.app.android.activity.LaunchActivity;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.login.PhoneLoginActivity;
import com.weldeto.app.android.activity.login.VerificationCodeActivity;
import com.weldeto.app.android.manager.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The app's start, walked as a user would from the launcher: splash, privacy consent, the guide,
 * phone login, the SMS code (logging in through the backend stand-in), then each main tab. Every
 * screen is built from the intent the one before started; its visible texts go to
 * target/start/NN-Screen.txt and a picture of it to target/start/NN-Screen.png.
 * Not a *Test, so `mvn test` leaves it out: run it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Expected tab labels, indexed like the extra "pos" and like the ids in shownTab; each LOADED
     * entry is a text that only appears once that tab has shown the matching answer from
     * answerTheBackend.
     */
    private static final String[] TABS = {"学教练", "找教练", "云广场", "我的"};
    /** A text each tab shows once its first answers landed. */
    private static final String[] LOADED = {"职业发展", "想找一位职业规划教练", "如何做职业转型", "陪你成长"};

    /**
     * One backend per test JVM, shared with other tests through Stand; walkTheStart clears it
     * before answering.
     */
    private final Backend backend = Stand.backend();
    private final File out = new File("target/start");
    /**
     * Count of recorded screens, which gives each output file its two-digit prefix.
     */
    private int screen;
    /**
     * Toast count already reported, so record only lists a toast that appeared since the previous
     * screen.
     */
    private int toasts;
    /** A crash on the main thread fails the walk (the app's own handler would only report it). */
    private volatile Throwable mainCrash;
    /**
     * The default handler found at the start, put back after the test so later tests see the app's
     * own handler again.
     */
    private Thread.UncaughtExceptionHandler appHandler;

    @After
    public void giveBackTheCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
    }

    @Test
    public void walkTheStart() throws IOException {
        // Must come first: it resets the Rx scheduling hook and the statics that the screens below
        // read.
        Stand.freshProcess();
        backend.clear();
        Thread main = Thread.currentThread();
        // Main-thread crashes are kept for idle() to rethrow; crashes on other threads still go to
        // whatever handler was installed before, and are dropped if there was none.
        Thread.UncaughtExceptionHandler app = appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (t == main) {
                mainCrash = e;
            } else if (app != null) {
                app.uncaughtException(t, e);
            }
        });
        // Files from an earlier run are deleted so the numbered outputs all belong to this walk;
        // listFiles returns null when the directory cannot be listed, which is treated as empty.
        out.mkdirs();
        File[] old = out.listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        // Answers must be in place before the first screen, which may send requests while it
        // starts.
        answerTheBackend();

        // The launcher intent comes from the manifest, so the walk begins wherever the app
        // declares its entry point.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", launcher);

        // Splash: logged out, it goes straight on to the privacy consent.
        Activity splash = start(launcher);
        record(splash, "AdvertisingActivity");
        // nextStarted waits for a start of exactly this class, so a wrong route fails here with a
        // timeout.
        Intent next = nextStarted(splash, LaunchActivity.class);

        // Privacy consent dialog: agree.
        Activity launch = start(next);
        // The dialog is found by its confirm button and recorded while it shows, so its texts are
        // part of the LaunchActivity capture.
        Dialog consent = Stand.awaitDialog(R.id.tvSure);
        record(launch, "LaunchActivity");
        tap(consent.findViewById(R.id.tvSure));
        next = nextStarted(launch, IndexActivity.class);

        // The four-page guide: page to the last one and tap its button.
        Activity index = start(next);
        ViewPager pager = find(index.getWindow().getDecorView(), ViewPager.class);
        assertNotNull("no guide pager", pager);
        // The guide moves page by page from 1 to 3, with a settle after each step so the pager's
        // scroll finishes before the next page is set.
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page);
            settle();
        }
        record(index, "IndexActivity");
        // shown() is used rather than findViewById because the button must be visible on the
        // current page, not merely present in the hierarchy.
        View guideButton = shown(index.getWindow().getDecorView(), R.id.guide_btn);
        assertNotNull("no guide button on the last page", guideButton);
        tap(guideButton);
        next = nextStarted(index, PhoneLoginActivity.class);

        // Phone login: type the number, tick the agreement, ask for the code.
        Activity phoneLogin = start(next);
        record(phoneLogin, "PhoneLoginActivity-blank");
        EditText phone = phoneLogin.findViewById(R.id.edit_num);
        // Characters are appended one at a time, as a keyboard would enter them; the assertions
        // below expect the number in the extra in its spaced +86 form.
        for (char c : "13812345678".toCharArray()) {
            phone.append(String.valueOf(c));
        }
        tap(phoneLogin.findViewById(R.id.select_btn));
        record(phoneLogin, "PhoneLoginActivity");
        tap(phoneLogin.findViewById(R.id.login_btn));
        // Waiting for the verify-code request proves the tap reached the backend before the next
        // screen is expected.
        Stand.awaitRequest("user/login/verifyCode");
        next = nextStarted(phoneLogin, VerificationCodeActivity.class);
        assertEquals("+86 138 1234 5678", next.getStringExtra("phone"));
        assertEquals("login", next.getStringExtra("flag"));

        // SMS code: the full code logs in.
        Activity code = start(next);
        EditText codeField = find(code.findViewById(R.id.pc_1), EditText.class);
        // Setting the complete code in the field inside pc_1 is what submits the login; the wait
        // below ends when the screen starts its successor.
        codeField.setText("1234");
        Stand.await(() -> shadowOf(code).peekNextStartedActivity() != null);
        record(code, "VerificationCodeActivity");
        // The login request body must carry the typed number in its cellphone field, and the
        // stored session must count as logged in.
        assertEquals("13812345678", json(backend.last("user/login/cellphone").body, "cellphone"));
        assertTrue(SpManager.getInstence().isLogined());
        Intent mainIntent = nextStarted(code, MainActivity.class);

        // The main screen, once per tab that the extra "pos" selects, once the tab shows what the backend answered.
        for (int pos = 0; pos < TABS.length; pos++) {
            // Each tab gets its own MainActivity, built from a copy of the login's intent with pos
            // set, so one tab's state does not carry into the next.
            Intent tab = new Intent(mainIntent).putExtra("pos", pos);
            MainActivity activity = (MainActivity) start(tab);
            String loaded = LOADED[pos];
            // Waiting for the loaded text and then idling lets the remaining answers land before
            // the selected tab is checked and captured.
            Stand.await(() -> Stand.withText(activity.getWindow().getDecorView(), loaded) != null);
            idle();
            TextView selected = shownTab(activity);
            // shownTab may find no selected tab; null is then compared, so the assertion reports
            // the mismatch instead of throwing.
            assertEquals(TABS[pos], selected == null ? null : selected.getText().toString());
            record(activity, "MainActivity-" + pos);
        }
    }

    /** The backend stand-in's answers: the code login, then what the four main tabs load. */
    private void answerTheBackend() {
        // Each path gets one fixed JSON answer, and all of them share the envelope of code 0 plus
        // data.
        backend.answer("user/login/cellphone", "{\"code\":0,\"data\":{\"userId\":\"1001\",\"userName\":\"张教练\","
                + "\"userImageUrl\":\"\",\"token\":\"t1001\",\"userSig\":\"sig1001\",\"isCoach\":true,\"hasSetInfo\":1}}");
        // The IM session the login opens reads the user's profile with the token.
        backend.answer("user/profile/info_login", "{\"code\":0,\"message\":\"\",\"data\":{\"info\":{\"id\":\"1001\",\"name\":\"张教练\"},"
                + "\"tlsSign\":\"sig1001\",\"hasGenre\":true,\"isCoach\":true,\"isPublicBenefitCoach\":false,\"bindApple\":false,\"bindWechat\":false}}");

        backend.answer("user/detail", """
                {"code":0,"data":{"isCoach":true,"id":"1001","name":"张教练","imageUrl":"","signature":"陪你成长",
                 "followNum":"12","fansNum":"34","dynamicNum":"5","remainCoins":88.0,"couponNum":"2","certNum":"1",
                 "sharonNum":3,"coachHour":"12","attach":{"genreList":[],"levelList":[]},"translate":{"amountHour":"0"}}}""");
        backend.answer("user/info", """
                {"code":0,"data":{"id":"1001","name":"张教练","cellphone":"13812345678","isVip":false,"role":1,
                 "sex":"1","isCoach":true}}""");
        backend.answer("origin/main_page", """
                {"code":0,"data":{"origins":[{"id":"o1","name":"上海"}],"labels":[{"id":"l1","name":"职业发展"}],
                 "banners":[],"sharons":[],"courses":[],"offlineCourses":[]}}""");
        // 找教练
        backend.answer("coach/banners", "{\"code\":0,\"data\":[]}");
        backend.answer("coach/allLabels", """
                {"code":0,"data":[{"id":"c1","name":"职业教练"},{"id":"c2","name":"生活教练"}]}""");
        backend.answer("common/labels/coach", "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"职业教练\"}]}");
        backend.answer("coach/coachHotList", """
                {"code":0,"data":{"items":[{"id":"k1","userId":"2001","name":"李教练","imageUrl":"","signature":"十年教练经验",
                 "price":199.0,"vipPrice":99.0,"salonNum":"8","onlineStatus":1,"labels":["职业发展"],"isPublicBenefit":false}]}}""");
        backend.answer("coach/requestHotList", """
                {"code":0,"data":{"items":[{"id":"r1","userId":"3001","userName":"小王","imageUrl":"","content":"想找一位职业规划教练",
                 "labels":["职业发展"],"date":"2026-12-01","replyNum":2,"likeNum":5,"isLike":false,"isPublicBenefit":false}]}}""");
        backend.answer("public_benefit/banner", "{\"code\":0,\"data\":{\"name\":\"公益教练\",\"url\":\"\",\"imageUrl\":\"\"}}");
        backend.answer("public_benefit/info", """
                {"code":0,"data":{"info":{"auditStatus":0,"remainNum":0,"hasWatch":false},
                 "jumpTo":{"type":6,"contentText":"","buttonText":""}}}""");
        backend.answer("public_benefit/labels", "{\"code\":0,\"data\":[{\"id\":\"b1\",\"name\":\"全部\"}]}");
        backend.answer("public_benefit/search/page", "{\"code\":0,\"data\":{\"items\":[]}}");
        // 云广场
        backend.answer("square/main", """
                {"code":0,"data":{"banners":[],"labels":[{"id":"s1","name":"推荐"}],"timeStatus":[{"value":1,"label":"本周"}]}}""");
        backend.answer("square/rank_genre/mine", """
                {"code":0,"data":{"myInfo":{"rank":"12","incomeTotal":0,"genreRank":{"genrePercent":0}},
                 "myGenre":{"rank":0,"incomeTotal":0,"label":{"logoUrl":"","name":"未加入流派"},"masters":[]}}}""");
        backend.answer("square/rank_master/page", "{\"code\":0,\"data\":{\"items\":[]}}");
        // One square item is reused for the page list and for the single-item path, so both show
        // the same entry.
        String square = """
                {"id":"q1","name":"如何做职业转型","appointTime":1765000000,"appointStatus":1,"leftTime":0,"buyNum":"6",
                 "coach":{"id":"2001","name":"李教练","imageUrl":"","attach":{"levelList":[]}},
                 "feedback":{"id":"2002","name":"陈观察","imageUrl":"","attach":{"levelList":[]}},
                 "customer":{"id":"3001","name":"小王","imageUrl":"","attach":{"levelList":[]}}}""";
        backend.answer("square/page", "{\"code\":0,\"data\":{\"items\":[" + square + "]}}");
        backend.answer("square/page/single", "{\"code\":0,\"data\":" + square + "}");
        backend.answer("square/rank_genre/page", "{\"code\":0,\"data\":{\"items\":[]}}");
        // 我的
        backend.answer("common/version/android", "{\"code\":0,\"data\":{\"androidVersion\":0}}");
        backend.answer("coach/getLicence", "{\"code\":0,\"data\":{\"status\":1,\"level\":1,\"name\":\"张教练\"}}");
        backend.answer("common/customer_service", "{\"code\":0,\"data\":\"\"}");
        backend.answer("user/v2/daily/main_list", "{\"code\":0,\"data\":{\"sharonList\":[],\"hasMore\":false}}");
        backend.answer("user/v2/daily/plan", "{\"code\":0,\"data\":[]}");
    }

    /** Builds the activity the intent names, from that intent. */
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() runs create, start and resume and makes the activity visible, so its layout
            // exists before the first idle; a class name in the intent that cannot be loaded fails
            // the walk as an assertion.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen this one started, once started. */
    private Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        Intent intent = Stand.awaitStarted(from, screen);
        // Idling after the start is seen lets the current screen finish whatever it posted along
        // with the start.
        idle();
        return intent;
    }

    /** Writes the screen's texts and picture and prints its summary. */
    private void record(Activity activity, String name) throws IOException {
        // Settling first makes the capture show the screen after pending frames and answers have
        // been applied.
        settle();
        screen++;
        // For example, the third recording, IndexActivity, gives the base name 03-IndexActivity.
        String base = String.format("%02d-%s", screen, name);
        List<String> texts = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        texts(decor, texts);
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs owned by this activity are captured; a dialog still open over an
            // earlier screen is left out.
            if (dialog.isShowing() && owner(dialog) == activity) {
                dialogs.add(dialog);
                texts.add("[dialog]");
                texts(dialog.getWindow().getDecorView(), texts);
            }
        }
        // ShadowToast keeps only a count and the latest toast, so a screen gets at most one toast
        // line, the newest one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        try (PrintWriter w = new PrintWriter(new File(out, base + ".txt"), StandardCharsets.UTF_8.name())) {
            for (String t : texts) {
                w.println(t);
            }
        }
        String picture = picture(decor, dialogs, new File(out, base + ".png"));
        // Peeks at the next started activity without consuming it, so later nextStarted calls
        // still see it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        String to = next == null ? "" : " -> " + next.getComponent().getShortClassName();
        // The summary shows at most the first six texts, joined by slashes.
        System.out.println("[start] " + base + ": " + texts.size() + " texts, " + picture + to
                + (texts.isEmpty() ? "" : " | " + String.join(" / ", texts.subList(0, Math.min(6, texts.size())))));
    }

    private static Activity owner(Dialog dialog) {
        android.content.Context c = dialog.getContext();
        // Unwraps ContextWrappers until it reaches an Activity, and returns null when the chain
        // ends in some other context.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Visible TextViews (Buttons, EditTexts too) in drawing order; an empty field gives its hint in
     * (), an image its description in [].
     */
    private static void texts(View view, List<String> texts) {
        // isShown() is false if this view or any of its holders is hidden, so a hidden subtree
        // contributes nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Text is trimmed and newlines become spaces, so each view gives exactly one line in
            // the file.
            String text = tv.getText() == null ? "" : tv.getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                texts.add("(" + tv.getHint().toString().replace('\n', ' ') + ")");
            }
        } else if (view instanceof android.widget.ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window and its open dialogs (centred, over a dim) into a PNG. */
    private static String picture(View decor, List<Dialog> dialogs, File file) throws IOException {
        // A window with no layout yet gets no file; the returned text says why instead.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return "no picture (window not laid out)";
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill gives transparent areas a background in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            View d = dialog.getWindow().getDecorView();
            // Each dialog first darkens everything drawn so far, so a second dialog also dims the
            // first one.
            canvas.drawColor(0x99000000);
            if (d.getWidth() == 0) {
                // A dialog window that is not laid out yet is measured within the activity
                // window's size and laid out at its measured size, so that it has a size to
                // centre.
                d.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
                d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            }
            canvas.save();
            // Offsets are half the size difference; for example, a 600-pixel-wide dialog on a
            // 720-pixel window moves 60 pixels right.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Returned for the summary line; a 360dp-wide window at xhdpi comes out 720 pixels wide.
        return bitmap.getWidth() + "x" + bitmap.getHeight() + " png";
    }

    /**
     * Depth-first search that returns the first view of the class, the given view included,
     * whether or not it is shown.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches by id, but only a view that is shown; a hidden match is skipped and the search goes
     * on beneath it.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView shownTab(Activity activity) {
        // Ids in the same order as TABS, so the first selected one is compared with TABS[pos];
        // null means none is selected.
        int[] ids = {R.id.tab_coach_circle, R.id.tab_looking_for_coach, R.id.tab_cloud_ground, R.id.tab_mine};
        for (int id : ids) {
            TextView tab = activity.findViewById(id);
            if (tab != null && tab.isSelected()) {
                return tab;
            }
        }
        return null;
    }

    private static String json(String body, String key) {
        // Reads one top-level field of the JSON request body as a string.
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get(key).getAsString();
    }

    /** A user's tap, as a finger could (Stand.tap): only on a view that is shown and, with its holders, has a size. */
    private void tap(View view) {
        // Settling before the null check gives a just-started screen time to lay out; Stand.tap
        // then waits until the view can be reached.
        settle();
        assertNotNull(view);
        Stand.tap(view);
        idle();
    }

    /** Lets the clock run on a little, so pending layouts, frames and page scrolls are done. */
    private void settle() {
        // The clock moves 800 ms, longer than Stand.settle's 50 ms, and whatever falls due in that
        // time is run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        idle();
    }

    /**
     * Runs everything that is due on the main looper, then fails with any main-thread crash the
     * handler from walkTheStart caught, so a crash surfaces at the step that caused it.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (mainCrash != null) {
            throw new AssertionError("the app crashed", mainCrash);
        }
    }
}
