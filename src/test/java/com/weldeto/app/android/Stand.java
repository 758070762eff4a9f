package com.weldeto.app.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.utils.DoubleUtils;
import com.weldeto.app.android.manager.SpManager;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in (started once per test JVM, on the port the build
 * reserved) and a wait that lets the app's background requests land on the main thread.
 */
public final class Stand {
    private static Backend backend;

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

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
