package com.cydaren.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import backend.StubBackend;

/**
 * Starts the stub back end once per test JVM and points the app's base URL setting at it; helpers
 * to let the app's network callbacks and main-thread work run, and to follow started screens.
 */
public abstract class AppTestBase {
    protected static StubBackend backend;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = StubBackend.start(0);
        }
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("leap.base.url", backend.baseUrl());
        System.setProperty("ixtelin.config.url", backend.baseUrl());
    }

    /**
     * Each test starts the app anew, as a new process would: the singletons that the app keeps for
     * the life of its process (its EventBus, the preferences object) are dropped after a test.
     */
    @After
    public void forgetProcessSingletons() throws Exception {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) ((FullTruckload) RuntimeEnvironment.getApplication()).getAppExecutor();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(SharedPrefUtils.class, "mSharedPrefObj");
    }

    private static void clearStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the app until the given screen starts an activity of the named class, and returns its intent. */
    protected static Intent waitForStart(Activity from, Class<? extends Activity> expected) {
        List<Intent> seen = new ArrayList<>();
        waitFor(() -> {
            for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                seen.add(i);
            }
            return seen.stream().anyMatch(i -> i.getComponent() != null
                    && i.getComponent().getClassName().equals(expected.getName()));
        }, () -> "expected " + expected.getName() + ", started: " + seen);
        return seen.stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(expected.getName())).findFirst().get();
    }

    /** Runs the main looper (and so the Retrofit callbacks) until the condition holds, 20 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> "timed out waiting");
    }

    protected static void waitFor(BooleanSupplier condition, Supplier<String> message) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(message.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits for the given screen to start the expected one, and builds and shows it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, waitForStart(from, expected)).setup().get();
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
