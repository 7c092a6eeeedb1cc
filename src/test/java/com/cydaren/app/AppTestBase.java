package com.cydaren.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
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

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.login.MobileNumberFragment;
import com.cydaren.app.ui.login.VerifyOTPFragment;
import com.google.gson.JsonObject;

import in.cydaren.app.R;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import backend.StubBackend;

/**
 * Starts the stub back end once per test JVM and points the app's base URL setting at it; helpers
 * to let the app's network callbacks and main-thread work run, and to follow started screens.
 */
public abstract class AppTestBase {
    protected static StubBackend backend;

    /**
     * Runs {@link #startBackend()} ahead of every @Before method (inside the test classes' TestName
     * rules), so that none of them starts a lazily started app before the back end is set up.
     */
    @Rule(order = 1)
    public final TestRule backendFirst = (test, description) -> new Statement() {
        @Override
        public void evaluate() throws Throwable {
            startBackend();
            test.evaluate();
        }
    };

    public void startBackend() {
        if (backend == null) {
            backend = StubBackend.start(0);
        }
        synchronized (backend) {
            beforeAppStarts();
        }
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("leap.base.url", backend.baseUrl());
        System.setProperty("ixtelin.config.url", backend.baseUrl().replaceAll("/$", "")); // the SDK adds "/v2/sync/..."
        System.setProperty("ixtelin.sse.url", backend.baseUrl().replaceAll("/$", "")); // the SDK adds "/v1/api/..."
        for (String creator : new String[]{"leap.creator.api.url", "leap.creator.permission.url", "leap.creator.room.url"}) {
            System.setProperty(creator, backend.baseUrl());
        }
        System.setProperty("leap.creator.stream.url", backend.studioSocketUrl());
        // Robolectric starts no content providers of the manifest; Picasso.get() needs its provider.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The device is online (Utils.checkInternet asks for a network with internet access).
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Puts in the back end's state what it must hold before the app starts: a test class with
     * {@code @LazyApplication} starts its app in {@link #startBackend()}, after this (the SDKs
     * fetch their configuration once, at start). Runs under the back end's lock.
     */
    protected void beforeAppStarts() {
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
        // the answers to the app's last calls reach the main looper now, whose reset after the test drops them, and not in the next test
        for (long end = System.currentTimeMillis() + 3000; !backend.quietFor(150) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(SharedPrefUtils.class, "mSharedPrefObj");
        // the FileProvider keeps its roots (this test's data folders) for the life of the process
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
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

    /** The mobile number of the signed-in user of {@link #signInToHome()}. */
    protected static final String MOBILE = "9800000001";

    /**
     * Signs in through the app's own sign-in screens (number, then the OTP that the back end issued)
     * as a user whose business profile is complete, and returns the home screen that opens.
     */
    protected static ActivityHome2 signInToHome() {
        synchronized (backend) {
            JsonObject user = backend.user(MOBILE);
            user.addProperty("name", "Ramesh Kumar");
            user.addProperty("companyName", "Ramesh Roadlines");
        }
        return signInAs(MOBILE);
    }

    /** Signs in through the sign-in screens with this number (a user whose profile the test filled in) and returns the home screen. */
    protected static ActivityHome2 signInAs(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.proceedToPhoneNumberScreen();
        idle();
        View numberScreen = screen(login, MobileNumberFragment.class);
        ((EditText) numberScreen.findViewById(R.id.input_mobile_number)).setText(mobile);
        numberScreen.findViewById(R.id.btn_cta).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VerifyOTPFragment);
        String otp = backend.lastOtp(mobile);
        View otpScreen = screen(login, VerifyOTPFragment.class);
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        for (int i = 0; i < 4; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        otpScreen.findViewById(R.id.btn_cta).performClick();
        return next(login, ActivityHome2.class);
    }

    /** The view of the fragment that the sign-in screen shows now, which must be of the given type. */
    protected static View screen(LoginActivity login, Class<? extends Fragment> type) {
        Fragment f = login.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!type.isInstance(f)) {
            throw new AssertionError("expected " + type.getName() + " but the screen shows " + f);
        }
        return f.requireView();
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

    /**
     * Whether the screen has what it loads as it opens: the app's loading dialog (Dialog3Dot, which a
     * call shows until its answer) no longer shows over it, as a user waits for before typing or tapping.
     */
    protected static boolean loaded(Activity screen) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d.getClass() == android.app.Dialog.class && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == screen);
    }

    /** The question (an AlertDialog) that shows now; a loading dialog, behind, may have opened after it. */
    protected static androidx.appcompat.app.AlertDialog question() {
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()).reduce((a, b) -> b).orElse(null);
    }

    /** Waits for the given screen to start the expected one, and builds and shows it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, waitForStart(from, expected)).setup().get();
    }

    /** A day as the app shows dates ("05 Mar 2024"), of a time in epoch seconds. */
    protected static String day(long secs) {
        return new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date(secs * 1000));
    }

    /**
     * A shown sheet whose frame the code made see-through, or whose own code makes it so (its own copy
     * of scrollAllView, which most sheets run only later: after a Save with errors, after typing), must
     * draw its own ground.
     */
    protected static void grounded(Fragment sheet) {
        android.app.Dialog d = sheet instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) sheet).getDialog() : null;
        View frame = d == null ? null : d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        android.graphics.drawable.Drawable b = frame == null ? null : frame.getBackground();
        boolean clears = b == null || b instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) b).getAlpha() == 0;
        for (Class<?> c = sheet.getClass(); c != com.cydaren.app.ui.base.BaseBottomSheetDialogFragment.class && c != null; c = c.getSuperclass()) {
            clears |= java.util.Arrays.stream(c.getDeclaredMethods()).anyMatch(m -> m.getName().equals("scrollAllView"));
        }
        if (frame != null && clears && sheet.getView() != null && sheet.getView().getBackground() == null) {
            throw new AssertionError(sheet.getClass().getSimpleName() + " has no ground: the screen beneath shows through its fields");
        }
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a finger would (a ripple layout hands the tap to the view it wraps), then runs the main looper. */
    protected static void tap(View v) {
        if (v instanceof com.balysv.materialripple.MaterialRippleLayout) {
            v = ((android.view.ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        idle();
    }

    /** Posts a call to the back end as a phone of its own would (with that phone's session token, if any). */
    protected static String post(String call, String body, String token) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + call).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

}
