package com.cydaren.app.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydaren.app.ui.activities.ActivityProfile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import is.leap.android.creator.LeapCreator;
import is.leap.android.creator.LeapCreatorProvider;
import is.leap.android.creator.R;
import is.leap.android.creator.model.QRMetaData;
import is.leap.android.creator.service.LeapCreatorService;
import is.leap.android.creator.ui.activity.LeapOtpActivity;
import is.leap.android.creator.ui.activity.LeapScannerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.ui.assist.view.TranslucentDialog;
import is.leap.android.aui.widget.component.ContentView;

/**
 * Guidance SDK: the assist that the SDK's configuration asks for shows on the home screen, and its
 * events reach the back end; guidance authoring and preview against the stand-in studio.
 */
// The SDK keeps its state for the life of the process, bound to the first application it saw: a
// configuration of its own gives this class a fresh class loader, as a new process would, and so
// does each further test's.
@Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks"})
@RunWith(RobolectricTestRunner.class)
public class LeapGuidanceTest extends AppTestBase {

    /** The project: its pages are named relative to the content base URL (auiContent) that the back end serves them at. */
    static final String PROJECT = """
            {"projectParameters": {"projectName": "Home tour", "projectId": "p1", "deploymentId": "d1",
               "deploymentVersion": "1", "deploymentType": "PROD", "projectType": "ASSIST", "configId": "c1"},
             "auiContent": {"baseUrl": "BASE", "content": ["welcome.html"]},
             "nativeIdentifiers": {"p1": {"activityName": "ActivityHome2", "idParams": {"R_ID": "navigation_payments"}}},
             "assists": [{"id": 11, "name": "Welcome", "type": "NORMAL", "localeCode": "ang",
               "nativeIdentifiers": ["p1"], "trigger": {"type": "instant"},
               "instruction": {"assistInfo": {"type": "POPUP", "identifier": "p1",
                 "htmlUrl": "welcome.html",
                 "layoutInfo": {"alignment": "center", "style": {"bgColor": "#ffffff"}}}}}]}""";

    /** A discovery of the project, on the profile (its identifier first); the project has no icon settings. */
    static final String[] DISCOVERY = {"""
            "p9": {"activityName": "ActivityProfile", "idParams": {"R_ID": "toolbar"}},""", """
            "discoveryList": [{"id": 21, "name": "Profile help", "triggerMode": "SINGLE_FLOW", "nativeIdentifiers": ["p9"]}],"""};

    @Rule
    public TestName test = new TestName();

    /**
     * The SDK fetches its projects once, as the app starts: for the home assist (the app's own
     * guidance, also under a preview), the guidance server holds the project before the app
     * (started lazily) does.
     */
    @Override
    protected void beforeAppStarts() {
        if (test.getMethodName().startsWith("home") || test.getMethodName().startsWith("creatorPreviews")) {
            String base = backend.putFile("leap/welcome.html", "<html><body>Welcome</body></html>".getBytes()).replace("welcome.html", "");
            String project = test.getMethodName().startsWith("homeDelayed")
                    ? PROJECT.replace("{\"type\": \"instant\"}", "{\"type\": \"delay\", \"delay\": \"5000\"}") : PROJECT;
            project = !test.getMethodName().contains("Dismiss") ? project : project
                    .replace("\"trigger\"", "\"terminationFrequency\": {\"nDismissedByUser\": 1}, \"trigger\"")
                    .replace("\"layoutInfo\": {", "\"layoutInfo\": {\"dismissAction\": {\"outsideDismiss\": true}, ");
            project = !test.getMethodName().endsWith("Discovery") ? project : project.replace("\"nativeIdentifiers\": {", "\"nativeIdentifiers\": {" + DISCOVERY[0])
                    .replace("\"assists\": [", DISCOVERY[1] + "\"assists\": [");
            backend.putLeapProject("leap-app-id", JsonParser.parseString(project.replace("BASE", base)).getAsJsonObject());
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void homeShowsTheConfiguredAssistAndItsEventsReachTheBackEnd() {
        ActivityHome2 home = signInToHomeWithGuidance();
        // the page of the project, from the content base URL
        String page = showsAssist("/welcome.html");
        assertTrue(page, page.equals(backend.baseUrl() + "files/leap/welcome.html") || page.startsWith("file://"));
        waitFor(() -> {
            synchronized (backend) {
                JsonObject events = backend.state().getAsJsonObject("events");
                if (events == null) return false;
                for (var e : events.entrySet()) {
                    String event = e.getValue().toString();
                    if (event.contains("element_seen") && event.contains("Home tour")) return true;
                }
                return false;
            }
        }, () -> "the assist's seen event did not reach the back end: " + backend.state().get("events"));
    }

    /** A project that also lists a discovery and has no icon settings is applied: its assist shows on home. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.core.data.model.ProjectConfig"})
    public void homeShowsTheConfiguredAssistOfAProjectThatAlsoListsADiscovery() {
        signInToHomeWithGuidance();
        showsAssist("/welcome.html");
    }

    /**
     * The home assist shows 5 s after home is detected: a user who opens the profile before then
     * does not get it over the profile, where it does not apply.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.aui.AssistSdk"})
    public void homeDelayedAssistDoesNotShowOnTheScreenOpenedBeforeItsDelay() {
        ActivityHome2 home = signInToHomeWithGuidance();
        Object detector = field(is.leap.android.core.LeapCoreInternal.getContextDetector(), "detector");
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            return field(detector, "lastAssistInstruction") != null;
        }, () -> "home's assist was not detected");
        // the user opens the profile (home pauses) within the delay
        home.findViewById(in.cydaren.app.R.id.header_title_layout).performClick();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        next(home, ActivityProfile.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue("home's assist opened over the profile", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TranslucentDialog));
    }

    /**
     * An assist that ends after one dismissal by the user (its termination frequency): the user
     * taps outside it, and its termination reaches the back end (sent as the app goes to the
     * background).
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.core.contextdetection.TerminationCallback"})
    public void homeShowsAnAssistThatEndsOnItsFirstDismissalAndReportsItsTermination() {
        ActivityHome2 home = signInToHomeWithGuidance();
        showsAssist("/welcome.html");
        TranslucentDialog dialog = (TranslucentDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof TranslucentDialog && d.isShowing()).findFirst().get();
        tap(dialog.findViewById(is.leap.android.aui.R.id.leap_dialog_root));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        waitFor(() -> {
            synchronized (backend) {
                return String.valueOf(backend.state().get("events")).contains("project_termination");
            }
        }, () -> "the assist's termination did not reach the back end: " + backend.state().get("events"));
    }

    /**
     * The user properties that the app hands the guidance SDK are kept: a nested one (the user's
     * fleet) stays when the app adds another property later.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.core.util.JsonUtils"})
    public void userPropertiesKeepANestedOneWhenAnotherIsAdded() throws Exception {
        signInToHome();
        waitFor(() -> is.leap.android.core.LeapCore.getAPIKey() != null, () -> "the guidance SDK did not start");
        java.util.Map<String, Object> fleet = new java.util.HashMap<>();
        fleet.put("fleet", new org.json.JSONObject("{\"trucks\": 12, \"routes\": [\"Pune-Mumbai\", \"Delhi-Jaipur\"]}"));
        is.leap.android.core.LeapCore.flushData(fleet);
        java.util.Map<String, Object> city = new java.util.HashMap<>();
        city.put("city", "Pune");
        is.leap.android.core.LeapCore.flushData(city);
        is.leap.android.LeapSharedPref pref = is.leap.android.LeapSharedPref.getInstance();
        waitFor(() -> String.valueOf(pref.getLeapCustomProperties()).contains("\"city\""), () -> "the city was not saved: " + pref.getLeapCustomProperties());
        org.json.JSONObject saved = new org.json.JSONObject(pref.getLeapCustomProperties());
        assertEquals("Pune", saved.getString("city"));
        assertEquals(12, saved.getJSONObject("fleet").getInt("trucks"));
        assertEquals("Delhi-Jaipur", saved.getJSONObject("fleet").getJSONArray("routes").getString(1));
    }

    /**
     * Guidance authoring (creator mode, started as the README's example does): it beacons to the
     * studio, refuses a scanned pairing code that names no room, pairs with the room whose code the
     * user types (after one wrong code), streams the screens the user opens and answers the studio's
     * screenshot and device-info commands. (The app starts lazily, once the back end is up: the
     * guidance SDK meets its server as it starts.)
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.creator.LeapCreator"})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void creatorPairsWithTheStudioRoomOfItsCodeAndStreamsTheScreensOpened() {
        ActivityHome2 home = startCreatorMode();
        assertEquals("AVAILABLE", studioDevice().get("status").getAsString());
        assertEquals(android.os.Build.MODEL, studioDevice().get("model").getAsString());
        // the studio's answer to a beacon reaches the creator (onBeaconSuccess ends its round of
        // beacons), which beacons anew when the app comes back
        Object beacons = field(field(is.leap.android.creator.Sdk.getInstance(), "masterManager"), "beaconSender");
        waitFor(() -> studioDevice().get("beacons").getAsInt() >= 2 && !(Boolean) field(beacons, "firstBeaconSent"), () -> "beacon answer not taken: " + studioDevice());
        int beaconed = studioDevice().get("beacons").getAsInt();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitFor(() -> studioDevice().get("beacons").getAsInt() > beaconed, () -> "no beacon on return: " + studioDevice());
        JsonObject room;
        synchronized (backend) {
            room = backend.openStudioRoom(KEY, "Home tour");
        }
        String roomId = room.get("roomId").getAsString();

        LeapScannerActivity scanner = scanQrFromTheNotification();
        assertEquals("Learn more reads once: " + com.cydaren.app.tools.Screens.text(scanner), 2, com.cydaren.app.tools.Screens.text(scanner).split("Learn more", -1).length);
        // a scanned pairing code that names no room is refused, and the scanner offers to scan again
        online();
        scanner.onValidCode(new QRMetaData("ANDROID", "PAIRING", "", "LEAP", "Home tour", "", "", "", ""));
        waitFor(() -> "Invalid QR Code!".equals(text(scanner, R.id.qr_code_error))
                && scanner.findViewById(R.id.rescan_layout).getVisibility() == View.VISIBLE, () -> "stuck: " + text(scanner, R.id.qr_code_error));
        // the camera can't scan here: the user enters the code instead
        tap(scanner.findViewById(R.id.frame_open_otp));
        LeapOtpActivity otp = next(scanner, LeapOtpActivity.class);
        String shown = com.cydaren.app.tools.Screens.text(otp);
        assertTrue(shown, shown.startsWith("Close\nEnter the code that the studio shows with its QR code\n"));
        online();
        submit(otp, "1");
        waitFor(() -> otp.findViewById(R.id.error_view).getVisibility() == View.VISIBLE
                && "Incorrect code or app version".equals(text(otp, R.id.error_text)), () -> "error: " + text(otp, R.id.error_text));
        // the error stands apart from the screen's other lines
        assertNotEquals(((TextView) otp.findViewById(R.id.btn_scan_qr)).getCurrentTextColor(), ((TextView) otp.findViewById(R.id.error_text)).getCurrentTextColor());
        submit(otp, room.get("qrSecret").getAsString());
        waitFor(() -> otp.isFinishing() && studioRoom(roomId).get("joined").getAsBoolean(), () -> "not joined: " + studioRoom(roomId));
        assertEquals(roomId, studioDevice().get("roomId").getAsString()); // what the device's beacons are answered with
        assertEquals("🟢 Connected", creatorNotificationTitle());

        // the user opens the inbox, the studio takes its screenshot (in chunks over the socket)
        View bell = home.findViewById(in.cydaren.app.R.id.notifications_ball_icon);
        waitFor(bell::isShown);
        tap(bell);
        Activity inbox = next(home, com.moengage.inbox.ui.view.InboxActivity.class);
        waitFor(() -> studioRoom(roomId).getAsJsonArray("frames").size() >= 1, () -> "no frame: " + studioRoom(roomId));
        backend.studioCommand(roomId, "SCREENSHOT");
        waitFor(() -> studioRoom(roomId).getAsJsonArray("captures").size() == 1, () -> "no screenshot: " + studioRoom(roomId));
        // then the profile, streamed again (a picture not streamed before, taken as it opens or
        // after) and uploaded as a screenshot of the second kind
        backend.studioCommand(roomId, "SCREENSTREAM");
        int streamed = studioRoom(roomId).getAsJsonArray("frames").size();
        home.findViewById(in.cydaren.app.R.id.header_title_layout).performClick();
        Activity profile = next(home, ActivityProfile.class);
        waitFor(() -> newPicture(roomId, streamed) != null, () -> "profile not streamed: " + studioRoom(roomId));
        backend.studioCommand(roomId, "SCREENSHOT_V2");
        backend.studioCommand(roomId, "DEVICE_INFO");
        waitFor(() -> studioRoom(roomId).getAsJsonArray("captures").size() == 2 && studioRoom(roomId).has("deviceInfo"),
                () -> "no second screenshot: " + studioRoom(roomId));

        JsonObject room2 = studioRoom(roomId);
        JsonObject first = room2.getAsJsonArray("captures").get(0).getAsJsonObject();
        JsonObject second = room2.getAsJsonArray("captures").get(1).getAsJsonObject();
        assertEquals(inbox.getClass().getCanonicalName(), first.get("activity").getAsString());
        assertEquals(profile.getClass().getCanonicalName(), second.get("activity").getAsString());
        assertTrue(second.get("texts").toString(), second.get("texts").toString().contains("Ramesh Roadlines"));
        assertEquals(profile.getWindow().getDecorView().getWidth(), second.get("width").getAsInt());
        JsonObject frame = newPicture(roomId, streamed);
        assertEquals(profile.getWindow().getDecorView().getWidth() / 2, frame.get("width").getAsInt());
        assertEquals(android.os.Build.MODEL, room2.getAsJsonObject("deviceInfo").get("model").getAsString());
        assertTrue(room2.get("pings").getAsInt() >= 1);
    }

    /**
     * Guidance preview: a studio preview opened by its code (typed, or scanned: the camera's path)
     * reaches the guidance SDK, which shows its assist on the screen it targets in place of the
     * app's own, until the preview ends (a preview of the app's own assist, moved, leaves it seen and
     * off its old screen, and ending previews leaves one detection loop); a scanned preview that
     * the studio no longer has is refused on the scanner.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.aui.AUIControlReceiver"})
    public void creatorPreviewsTheStudiosAssistsOnTheScreenTheyTarget() throws Exception {
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
            backend.user(MOBILE).remove("primaryHomepage");
        }
        guidanceConfigured();
        startCreatorMode();
        JsonObject payments = studioPreview("Payments tip", PAYMENTS_TIP);

        LeapScannerActivity scanner = scanQrFromTheNotification();
        online();
        scanner.onValidCode(new QRMetaData("ANDROID", "PREVIEW", "preview-0", "LEAP", "Old tour", "", "", "", ""));
        waitFor(() -> "Invalid app or version".equals(text(scanner, R.id.qr_code_error))
                && scanner.findViewById(R.id.rescan_layout).getVisibility() == View.VISIBLE, () -> text(scanner, R.id.qr_code_error));

        tap(scanner.findViewById(R.id.frame_open_otp));
        LeapOtpActivity otp = next(scanner, LeapOtpActivity.class);
        online();
        submit(otp, payments.get("qrSecret").getAsString());
        waitFor(otp::isFinishing, () -> "the preview did not start: " + text(otp, R.id.error_text));
        assertEquals("✅ Previewing...", creatorNotificationTitle());
        showsAssist("/payments.html");
        assertTrue("startForeground of the preview's service needs FOREGROUND_SERVICE (Android 9 on)", java.util.Arrays.asList(otp.getPackageManager()
                .getPackageInfo(otp.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains("android.permission.FOREGROUND_SERVICE"));

        // the user ends the preview from its notification (the app's own assist is back), and scans the next one
        endPreview();
        showsAssist("/welcome.html");
        // a preview of an edit of the app's own tour (its ids) that moves it to the profile: home shows
        // no tour under it; once it ends, the app's tour, seen, does not show again, and one detection
        // loop runs, as before the two End Previews
        previewScanned(studioPreview("Home tour", TOUR_ON_PROFILE));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TranslucentDialog && d.isShowing());
        }, () -> "a tour still shows on home, where the preview no longer puts it");
        endPreview();
        assertNull("the app's own tour, seen, showed again after the preview", assistShown("/welcome.html", 5));
        waitFor(() -> detectionLoops() == 1, () -> detectionLoops() + " detection loops after two End Previews");
        previewScanned(payments);
        showsAssist("/payments.html");
    }

    /**
     * Guidance preview where the app has no guidance of its own (its guidance server has no project
     * for it): the previewed tip shows; once the preview ends none of its tips is the app's own (the
     * profile's tip does not show there, nor reaches the app's analytics as seen); the home tip,
     * previewed again from the profile (where it has none), shows again back home, and once edited
     * to target the profile, no longer at home.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks", "is.leap.android.core.contextdetection.AssistManager"})
    public void previewInAnAppWithNoGuidanceOfItsOwnLeavesNoneOfItBehind() {
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
            backend.user(MOBILE).remove("primaryHomepage");
        }
        ActivityHome2 home = startCreatorMode();
        JsonObject tips = studioPreview("Tips", PAYMENTS_TIP, PROFILE_TIP);
        previewScanned(tips);
        showsAssist("/payments.html");

        endPreview();
        home.findViewById(in.cydaren.app.R.id.header_title_layout).performClick();
        Activity profile = next(home, ActivityProfile.class);
        assertNull("the preview's profile tip showed after the preview", assistShown("/profile.html", 8));
        synchronized (backend) {
            assertFalse(String.valueOf(backend.state().get("events")), String.valueOf(backend.state().get("events")).contains("element_seen"));
        }

        previewScanned(studioPreview("Payments tip", PAYMENTS_TIP));
        assertNull("the home tip showed on the profile", assistShown("/payments.html", 3));
        // back home, as Android does on Back
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        profile.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        showsAssist("/payments.html");
        // the tip, edited to target the profile, previewed next: not on home, where the last preview had it
        endPreview();
        previewScanned(studioPreview("Payments tip", TIP_ON_PROFILE));
        assertNull("the tip showed on home, where the preview no longer puts it", assistShown("/tip.html", 5));
    }

    /** The studio's tips (each: project id, which also names its target, assist id, page, screen and view id of its target), of the PROJECT's shape. */
    static final String[] PAYMENTS_TIP = {"p2", "12", "payments.html", "ActivityHome2", "navigation_payments"};
    static final String[] PROFILE_TIP = {"p3", "13", "profile.html", "ActivityProfile", "toolbar"};
    static final String[] TOUR_ON_PROFILE = {"p1", "11", "tour.html", "ActivityProfile", "toolbar"};
    static final String[] TIP_ON_PROFILE = {"p2", "12", "tip.html", "ActivityProfile", "toolbar"};

    /** The studio holds a preview of these tips, one project each, their pages served by the back end. */
    private static JsonObject studioPreview(String name, String[]... tips) {
        synchronized (backend) {
            JsonArray configs = new JsonArray();
            for (String[] t : tips) {
                String base = backend.putFile("leap/" + t[2], ("<html><body>" + t[2] + "</body></html>").getBytes()).replace(t[2], "");
                configs.add(JsonParser.parseString(PROJECT.replace("BASE", base).replace("\"p1\"", "\"" + t[0] + "\"").replace("\"d1\"", "\"d" + t[0] + "\"")
                        .replace("\"id\": 11", "\"id\": " + t[1]).replace("welcome.html", t[2]).replace("ActivityHome2", t[3])
                        .replace("navigation_payments", t[4])));
            }
            return backend.putStudioPreview(KEY, name, configs);
        }
    }

    /** The user scans the preview's code from the creator's notification. */
    private static void previewScanned(JsonObject preview) {
        LeapScannerActivity scanner = scanQrFromTheNotification();
        online();
        scanner.onValidCode(new QRMetaData("ANDROID", "PREVIEW", preview.get("id").getAsString(), "LEAP", preview.get("projectName").getAsString(), "", "", "", ""));
        waitFor(scanner::isFinishing, () -> "the scanned preview did not start: " + text(scanner, R.id.qr_code_error));
        waitFor(() -> "✅ Previewing...".equals(creatorNotificationTitle()));
    }

    /** The user ends the preview from the creator's notification. */
    private static void endPreview() {
        Notification previewing = shadowOf(Robolectric.buildService(LeapCreatorService.class, creatorService).create().startCommand(0, 1).get()).getLastForegroundNotification();
        assertEquals("End Preview", previewing.actions[0].title.toString());
        try {
            previewing.actions[0].actionIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> "Acme creator mode: ON".equals(creatorNotificationTitle()));
    }

    static final String KEY = "leap-app-id";

    /**
     * Signs in (the creator's provider starting first, as Android starts it at launch), then turns
     * creator mode on as the README's example does, once the guidance SDK has met its server.
     */
    private static ActivityHome2 startCreatorMode() {
        // (Robolectric would attach it to the base context; Android attaches the app's own providers to the app)
        Application app = RuntimeEnvironment.getApplication();
        try {
            new LeapCreatorProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                    new ComponentName(app, LeapCreatorProvider.class), 0));
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("the creator's provider is not in the manifest", e);
        }
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE"); // home opens on its tabs and their header
        }
        ActivityHome2 home = signInToHome();
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().getAsJsonObject("leap").has(KEY);
            }
        });
        LeapCreator.start(home.getString(in.cydaren.app.R.string.leap_app_id));
        waitFor(() -> "Acme creator mode: ON".equals(creatorNotificationTitle())
                && backend.state().has("studio_devices"), () -> "creator mode did not start");
        return home;
    }

    /**
     * Waits, before the first screen opens, for the guidance SDK to apply the project that it
     * fetches as the app starts (a configuration with none is not applied): applying it starts detection on the SDK's current screen, one just
     * created (from its super.onCreate), and detection's first pass, on the SDK's own thread, builds
     * that screen's window while the screen may still be setting its content view (which then
     * finds no content frame).
     */
    /** A user who has used the app (home opens straight on its tabs) signs in once guidance is configured. */
    private ActivityHome2 signInToHomeWithGuidance() {
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
            backend.user(MOBILE).remove("primaryHomepage");
        }
        guidanceConfigured();
        return signInToHome();
    }

    private static void guidanceConfigured() {
        waitFor(() -> is.leap.android.core.data.LeapCoreCache.isInitialized, () -> "the guidance SDK applied no configuration");
        // (applied on the thread of the SDK's requests: a task queued there after it runs once it is done)
        java.util.concurrent.CountDownLatch applied = new java.util.concurrent.CountDownLatch(1);
        Object requests = field(field(is.leap.android.core.LeapCoreInternal.getContextDetector(), "configRepository"), "executor");
        ((is.leap.android.core.networking.ThreadExecutor) requests).execute(applied::countDown);
        try {
            assertTrue("the guidance SDK's request thread is stuck", applied.await(10, java.util.concurrent.TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent creatorService;

    /** The title of the creator's notification that its service was last started with. */
    private static String creatorNotificationTitle() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && LeapCreatorService.class.getName().equals(i.getComponent().getClassName())) creatorService = i;
        }
        return creatorService == null ? null : creatorService.getStringExtra("NOTIFICATION_TITLE");
    }

    /** Taps the action of the creator's notification (as its service shows it): the QR scanner opens. */
    private static LeapScannerActivity scanQrFromTheNotification() {
        LeapCreatorService service = Robolectric.buildService(LeapCreatorService.class, creatorService).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Scan QR", notification.actions[0].title.toString());
        Intent scan = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        return Robolectric.buildActivity(LeapScannerActivity.class, scan).setup().get();
    }

    /** Android tells a default-network callback at once of the network there is; Robolectric does not. */
    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        idle();
    }

    private static void submit(LeapOtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.edit_text_otp)).setText(code);
        tap(otp.findViewById(R.id.btn_submit_otp));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject studioDevice() {
        synchronized (backend) {
            return backend.state().getAsJsonObject("studio_devices").entrySet().iterator().next().getValue().getAsJsonObject().deepCopy();
        }
    }

    /** The first frame streamed to the room from this index on whose picture was not streamed before it, or null. */
    private static JsonObject newPicture(String roomId, int from) {
        JsonArray frames = studioRoom(roomId).getAsJsonArray("frames");
        java.util.Set<com.google.gson.JsonElement> seen = new java.util.HashSet<>();
        for (int i = 0; i < frames.size(); i++) {
            if (i >= from && !seen.contains(frames.get(i).getAsJsonObject().get("hash"))) return frames.get(i).getAsJsonObject();
            seen.add(frames.get(i).getAsJsonObject().get("hash"));
        }
        return null;
    }

    private static JsonObject studioRoom(String roomId) {
        synchronized (backend) {
            return backend.state().getAsJsonObject("studio_rooms").getAsJsonObject(roomId).deepCopy();
        }
    }

    /**
     * Detection runs every second: the assist for the screen is made and its page loads.
     * Robolectric's WebView loads no page, so the test tells the assist's content that its page
     * has finished, as the browser would (again for a content made anew when the home screen
     * changes while it loads); the assist then shows.
     */
    private static String showsAssist(String htmlUrl) {
        String page = assistShown(htmlUrl, 20);
        if (page == null) {
            throw new AssertionError("the assist of " + htmlUrl + " did not show: " + (assistContent() == null ? null : shadowOf(assistContent()).getLastLoadedUrl()));
        }
        return page;
    }

    /** The page of the assist of this page that shows within these seconds (see showsAssist), or null. */
    private static String assistShown(String htmlUrl, int seconds) {
        ContentView[] finished = new ContentView[1];
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            ContentView content = assistContent();
            if (content != null && content != finished[0] && String.valueOf(shadowOf(content).getLastLoadedUrl()).endsWith(htmlUrl)) {
                finished[0] = content;
                shadowOf(content).getWebViewClient().onPageFinished(content, htmlUrl);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // (the home screen's own loading dialogs may come later)
            if (finished[0] != null && ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TranslucentDialog && d.isShowing())) {
                return shadowOf(finished[0]).getLastLoadedUrl();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** The detection loops that run: the passes queued on the guidance SDK's thread, one for each. */
    /**
     * The SDK's detection walks the screen from its own thread, reading view positions through a
     * buffer that the main thread's reads share; its loop ends with the test (as when the screen
     * pauses), on that thread, so no pass runs when the screens are looked at after it.
     */
    @org.junit.After
    public void endDetection() throws InterruptedException {
        if (is.leap.android.core.LeapCoreInternal.getContextDetector() == null) return;
        Object detector = field(is.leap.android.core.LeapCoreInternal.getContextDetector(), "detector");
        java.util.concurrent.CountDownLatch ended = new java.util.concurrent.CountDownLatch(1);
        ((android.os.Handler) field(detector, "bgThreadHandler")).post(() -> {
            ((is.leap.android.core.contextdetection.detector.ContextDetector) detector).pause();
            ended.countDown();
        });
        ended.await(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static int detectionLoops() {
        Object detector = field(is.leap.android.core.LeapCoreInternal.getContextDetector(), "detector");
        android.os.MessageQueue queue = ((android.os.Handler) field(detector, "bgThreadHandler")).getLooper().getQueue();
        int loops = 0;
        synchronized (queue) {
            for (Object m = field(queue, "mMessages"); m != null; m = field(m, "next")) {
                if (((android.os.Message) m).getCallback() == field(detector, "detectionRunnable")) loops++;
            }
        }
        return loops;
    }

    /** The content view of the assist that the SDK's assist UI holds now, or null. */
    private static ContentView assistContent() {
        Object tip = field(field(field(AssistSdk.getInstance(), "instructionController"), "assistController"), "activeHandler");
        return (ContentView) field(tip, "contentView");
    }

    private static Object field(Object o, String name) {
        for (Class<?> c = o == null ? null : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
