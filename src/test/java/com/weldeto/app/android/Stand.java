/*
 * Helpers shared by the Robolectric tests: a single test backend per JVM, a reset of static app
 * state between tests, and waits that drive the main looper until a condition holds. freshProcess
 * installs an RxJava schedule hook that counts each test's scheduled work and runs only the
 * current test's, and awaitAnswers waits on that count. await underlies every other wait. tap,
 * longPress and reach check that a finger could touch a view by hit-testing the window the way
 * Android hands on touches. The rest find views, dialogs, toasts and started screens, or shrink
 * the display to act like a soft keyboard.
 */
package com.weldeto.app.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.weldeto.app.android.manager.SpManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in (started once per test JVM, on the port the build
 * reserved) and a wait that lets the app's background requests land on the main thread.
 */
public final class Stand {
    /**
     * Created lazily by backend() under the class lock, then kept for every later test in the JVM.
     */
    private static Backend backend;
    /** The app's Rx work scheduled and not yet run: requests in flight, answers not yet handed to the screen. */
    private static volatile AtomicInteger unfinished = new AtomicInteger();
    /** The test whose Rx work this thread is running. */
    private static final ThreadLocal<AtomicInteger> OWNER = new ThreadLocal<>();

    private Stand() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start();
        }
        return backend;
    }

    /**
     * Robolectric gives each test a new Application but keeps static state: the singletons that
     * hold the previous one's preferences start again, as in a new process, and so do the tap
     * guards that a post, dropped with the previous test's looper, would have re-armed.
     */
    public static void freshProcess() {
        // Utils is pointed at this test's Application.
        Utils.init(RuntimeEnvironment.getApplication());
        // Nulling the singleton field keeps the instance built over the previous test's
        // Application from being reused.
        setStatic(SpManager.class, "mInstance", null);
        // The ButterKnife guard and the picture library's last-click time are reset as if no tap
        // has happened yet, so the first tap in this test is not taken as a repeat.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        clearBuses();
        leaveEventBus();
        // A new counter for each test; the hook captures it so that work scheduled from outside
        // any Rx task counts against this test.
        AtomicInteger count = unfinished = new AtomicInteger();
        RxJavaPlugins.setScheduleHandler(work -> {
            // Work scheduled from within a test's work belongs to that test; an earlier test's work
            // ends with its process and does not reach this test's screens.
            AtomicInteger owner = OWNER.get() == null ? count : OWNER.get();
            owner.incrementAndGet();
            return () -> {
                AtomicInteger outer = OWNER.get();
                OWNER.set(owner);
                try {
                    // Work whose counter is no longer the current one belongs to an earlier test
                    // and is skipped, but it is still decremented, so every counter settles at
                    // zero.
                    if (owner == unfinished) {
                        work.run();
                    }
                } finally {
                    // OWNER is restored rather than cleared, so nested runs on one thread keep
                    // their outer owner.
                    OWNER.set(outer);
                    owner.decrementAndGet();
                }
            };
        });
    }

    /** Screens and applications of earlier tests stop hearing the event bus; this test's application stays on it. */
    private static void leaveEventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            // Subscribers are copied first because unregister changes the map being iterated.
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                if (subscriber != RuntimeEnvironment.getApplication()) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app's Rx work has all run: each request answered and its answer handed to the screen. */
    public static void awaitAnswers() {
        // Only the current test's counter is checked, so skipped work from earlier tests never
        // holds this wait up.
        await(() -> unfinished.get() == 0);
    }

    /** Drops the bus registrations and sticky posts of the previous test's screens; the tag table stays. */
    private static void clearBuses() {
        try {
            Method instance = BusUtils.class.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            // Both maps are emptied on the instance obtained through the private getInstance; any
            // other table BusUtils keeps is left as it is.
            for (String name : new String[] {"mClassName_BusesMap", "mClassName_Tag_Arg4StickyMap"}) {
                Field field = BusUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(instance.invoke(null))).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // The receiver is null because these are static fields.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about this long. */
    public static void awaitQuietly(long millis) {
        // For example, 100 ms gives five rounds of idle plus 20 ms of real sleep, which lets
        // background threads answer; idle runs due work without moving the looper's clock.
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper, its clock going on with the wait, until the condition holds, giving up
     * after at least twenty seconds, as a loaded machine may take that long to answer.
     */
    public static void await(BooleanSupplier condition) {
        // Turns are counted: Robolectric's clock stands in for System.nanoTime, and the app may move it on.
        for (int turn = 0; turn < 2000 && !condition.getAsBoolean(); turn++) {
            // Each turn moves the looper clock 20 ms and sleeps 10 ms of real time for background
            // threads, so 2000 turns take at least 20 seconds of real time and 40 seconds of
            // looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle and check, so a condition met during the final turn still passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The latest request the backend stand-in received on this path, once there is one. */
    public static Backend.Request awaitRequest(String path) {
        await(() -> backend().last(path) != null);
        // Looked up again, so the result is the latest request, which may be newer than the one
        // that ended the wait.
        return backend().last(path);
    }

    /** The screen this one started, once it has started it; the system's permission prompts passed over. */
    public static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        await(() -> {
            // Started intents are consumed in order, and those for other classes, permission
            // prompts among them, are discarded; a match stops the loop, so later starts stay
            // queued.
            for (Intent intent = shadowOf(activity).getNextStartedActivity(); next[0] == null && intent != null;
                    intent = shadowOf(activity).getNextStartedActivity()) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    next[0] = intent;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Taps this view and opens the screen the tap started, once started, with the intent it was given;
     * the system's permission prompts passed over.
     */
    public static Activity follow(Activity from, int id) {
        click(from, id);
        Intent[] next = new Intent[1];
        try {
            await(() -> {
                // Loops past permission-request intents and returns false while nothing is queued,
                // so await keeps driving the looper.
                while (next[0] == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
                    next[0] = shadowOf(from).getNextStartedActivity();
                    if (next[0] == null) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // A timeout here can only mean that no screen other than a permission prompt was
            // started.
            throw new AssertionError("nothing started");
        }
        try {
            Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // The started screen is built from the intent it was started with, extras included.
            return Robolectric.buildActivity(screen, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown dialog that holds this view, once it shows. */
    public static Dialog awaitDialog(int viewId) {
        await(() -> shownDialog(viewId) != null);
        // Looked up again after the wait; the first shown dialog that holds the view wins.
        return shownDialog(viewId);
    }

    private static Dialog shownDialog(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Lets posted work and layout passes run (ButterKnife re-arms its clicks by a post); waits for nothing. */
    public static void settle() {
        // Only 50 ms of looper time passes and nothing waits in real time, so background answers
        // may still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view as a finger could: once it is shown and enabled, it and each view holding it have a
     * width and a height (a pending layout pass may give them one), scrolled to by each scrolling view
     * holding it (a smooth scroll run to its end), part of it lies inside the window, and a touch at the
     * centre of that part reaches it and no view inside it that takes touches; fails if that never comes.
     */
    public static void tap(View view) {
        reach(view);
        // performClick calls the listeners directly once reach has passed; no touch event is sent.
        view.performClick();
        settle();
    }

    /** Presses and holds the view as a finger could, once one can reach it as {@link #tap} says. */
    public static void longPress(View view) {
        reach(view);
        view.performLongClick();
        settle();
    }

    /** Waits until a finger can reach the view, as {@link #tap} says; fails if that never comes. */
    public static void reach(View view) {
        try {
            await(() -> reachable(view) == null);
        } catch (AssertionError e) {
            throw new AssertionError("no finger can reach " + name(view) + ": " + reachable(view));
        }
    }

    private static String name(View view) {
        // The resource entry name when the view has an id, used in failure messages.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Why no finger can reach this view, or null where one can. */
    private static String reachable(View view) {
        // A phone moves a smooth scroll on with each frame it draws; Robolectric draws none, so each call stands for one.
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            ((View) at).computeScroll();
        }
        if (!view.isShown()) {
            return "it is not shown";
        }
        if (!view.isEnabled()) {
            return "it is not enabled";
        }
        // Starting with the view itself, each holder up to the root must have a non-zero width and
        // height.
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (((View) at).getWidth() == 0 || ((View) at).getHeight() == 0) {
                return "it or a view holding it has no size";
            }
        }
        // Asks every scrolling holder to bring the whole view on screen at once.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View window = view.getRootView();
        Rect seen = new Rect();
        // The visible part is clipped to the window; an empty intersection means no finger can
        // touch the view.
        if (!view.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, window.getWidth(), window.getHeight())) {
            return "it lies outside the window";
        }
        // Hit-tests from the root at the centre of the visible part; for example, a visible rect
        // from (100,200) to (300,260) is touched at (200,230).
        View top = touched(window, seen.centerX(), seen.centerY(), view);
        if (top == view) {
            return null;
        }
        return (top == null ? "nothing" : name(top)) + " takes the touch at its centre";
    }

    /**
     * The view that a touch at this point of the window reaches: as the window hands a touch on, the
     * topmost shown child under the point first, the highest drawn above the rest, then the view itself
     * if it takes touches (clickable, long-clickable or with a touch listener) or is the control, which
     * is offered the touch before the views holding it; null if none does.
     */
    private static View touched(View view, int x, int y, View control) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Points outside the bounds and views that are not VISIBLE reach nothing, and their
        // children are not tried.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            // A stable sort by Z walked from the end: the highest Z is tried first, and among
            // equal Z the later child, which is drawn on top.
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = touched(children.get(i), x, y, control);
                if (found != null) {
                    return found;
                }
            }
        }
        // The control counts even when it is not clickable, since it is offered the touch before
        // its holders.
        return view == control || view.isClickable() || view.isLongClickable() || hasTouchListener(view) ? view : null;
    }

    private static boolean hasTouchListener(View view) {
        try {
            // Reads View's listener holder by reflection; no holder means no listener was ever
            // set.
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return false;
            }
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest toast's text, shown as plain text or in a view of its own, once a toast has shown. */
    public static String toast() {
        await(() -> ShadowToast.shownToastCount() > 0);
        return latestToast();
    }

    /** Waits until the latest toast shows this text, as plain text or in a view of its own. */
    public static void awaitToast(String text) {
        try {
            await(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the latest: " + latestToast());
        }
    }

    private static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view has no plain text, so the first TextView in that view
        // supplies it.
        if ((text == null || text.isEmpty()) && toast != null && toast.getView() != null) {
            TextView view = first(toast.getView(), TextView.class);
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    /** An IM send callback that fails the test when the send fails. */
    public static V2TIMSendCallback<V2TIMMessage> sent() {
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                // Throwing from the IM callback fails the test when the send reports an error.
                throw new AssertionError(desc);
            }

            @Override
            public void onProgress(int progress) {
            }
        };
    }

    /** The first view of this type at or under this one, depth first, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The soft keyboard comes up over the lower half of the window, which the system lays out again.
     * Robolectric has no keyboard and gives a window's visible frame as the display's size, so the
     * display is what shrinks (the window keeps its size), as the visible frame does under a keyboard.
     */
    public static void keyboardUp(Activity activity) {
        // For example, a configuration 640dp high gives a display 320dp high.
        displayHeight(activity, activity.getResources().getConfiguration().screenHeightDp / 2);
    }

    /** The keyboard goes down again: the display is given back the window's full height. */
    public static void keyboardDown(Activity activity) {
        displayHeight(activity, activity.getResources().getConfiguration().screenHeightDp);
    }

    private static void displayHeight(Activity activity, int dp) {
        // The display is changed through a Robolectric qualifier string, then the window is laid
        // out again for the new visible frame.
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "h" + dp + "dp");
        activity.getWindow().getDecorView().requestLayout();
    }

    public static String text(Activity activity, int id) {
        // The id must name a TextView under the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown row at this adapter position, once it is there. */
    public static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder is fetched again after the wait; the row must be laid out, not merely present
        // in the adapter.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the list item showing this text (its "parent" row), once it is shown. */
    public static void clickItem(View list, String text) {
        await(() -> withText(list, text) != null);
        View view = withText(list, text);
        // Climbs from the matching text to the view with id parent that holds it, and that view is
        // what gets tapped; the text must sit inside such a row.
        while (view.getId() != R.id.parent) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view under this one that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        // Matches the whole text exactly, shown or not; the first match in depth-first order is
        // returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
