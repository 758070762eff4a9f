package com.weldeto.app.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.utils.DoubleUtils;
import com.weldeto.app.android.manager.SpManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in (started once per test JVM, on the port the build
 * reserved) and a wait that lets the app's background requests land on the main thread.
 */
public final class Stand {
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
        Utils.init(RuntimeEnvironment.getApplication());
        setStatic(SpManager.class, "mInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        clearBuses();
        leaveEventBus();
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
                    if (owner == unfinished) {
                        work.run();
                    }
                } finally {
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
        await(() -> unfinished.get() == 0);
    }

    /** Drops the bus registrations and sticky posts of the previous test's screens; the tag table stays. */
    private static void clearBuses() {
        try {
            Method instance = BusUtils.class.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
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
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about this long. */
    public static void awaitQuietly(long millis) {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The latest request the backend stand-in received on this path, once there is one. */
    public static Backend.Request awaitRequest(String path) {
        await(() -> backend().last(path) != null);
        return backend().last(path);
    }

    /** The screen this one started, once it has started it; the system's permission prompts passed over. */
    public static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        await(() -> {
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

    /** The shown dialog that holds this view, once it shows. */
    public static Dialog awaitDialog(int viewId) {
        await(() -> shownDialog(viewId) != null);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view as a finger could: once it is shown and it and each view holding it have a width
     * and a height (a pending layout pass may give them one); fails if that never comes.
     */
    public static void tap(View view) {
        try {
            await(() -> reachable(view));
        } catch (AssertionError e) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("no finger can reach " + name + (view.isShown() ? ": it or a view holding it has no size" : ": it is not shown"));
        }
        view.performClick();
        settle();
    }

    private static boolean reachable(View view) {
        if (!view.isShown()) {
            return false;
        }
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (((View) at).getWidth() == 0 || ((View) at).getHeight() == 0) {
                return false;
            }
        }
        return true;
    }

    public static String text(Activity activity, int id) {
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
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the list item showing this text (its "parent" row), once it is shown. */
    public static void clickItem(View list, String text) {
        await(() -> withText(list, text) != null);
        View view = withText(list, text);
        while (view.getId() != R.id.parent) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view under this one that shows exactly this text, or null. */
    public static View withText(View view, String text) {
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
