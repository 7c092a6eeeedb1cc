package com.cydaren.app.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonParser;
import com.ixtelin.androidsdk.plugins.realtimeui.inapp.activities.HtmlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cydaren.app.ui.activities.ActivityPro;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.plugins.push.PushMessagingService;
import com.ixtelin.androidsdk.plugins.push.PushPlugin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.ArrayList;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityProfile;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.ixtelin.androidsdk.plugins.wysiwyg.FloatingPreviewIcon;


import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertEquals;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;


/**
 * Messaging SDK: the in-app message configured for the home screen opens over it; push
 * display, layout capture and in-line messages. */
// The SDK keeps its state for the life of the process, bound to the first application it saw: a
// configuration of its own gives this class a fresh class loader, as a new process would, and so
// does each further test's.
// The SDK reads its configuration (push_enabled, ...) once, as the app starts: the app starts
// lazily, in startBackend (ahead of any @Before) once the back end holds that configuration.
@Config(instrumentedPackages = {"pl.droidsonroids.gif", "com.ixtelin.androidsdk.core.IxtelinDataCallback"})
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class IxtelinMessageTest extends AppTestBase {

    @Rule
    public TestName test = new TestName();

    /**
     * The app's messaging configuration on the server has push on, and a test's messages are there
     * before the app starts, which fetches them once.
     */
    @Override
    protected void beforeAppStarts() {
        backend.ixtelinConfig("ixtelin-app-id").addProperty("push_enabled", true);
        if (test.getMethodName().equals("homeShowsTheInAppMessageConfiguredForIt")) {
            backend.putIxtelinMessage("ixtelin-app-id", JsonParser.parseString("""
                    {"_id": "m1", "activity": "com.cydaren.app.ui.homeV2.ActivityHome2",
                     "meta": {"type": "IN_APP", "name": "Welcome offer"},
                     "ui": {"position": "CENTER", "html": "<p>Track your trips here</p>"}}""").getAsJsonObject());
        }
        if (test.getMethodName().equals("topBannerTakesItsHeightOverHomeAndClosesByItsLink")) {
            backend.putIxtelinMessage("ixtelin-app-id", JsonParser.parseString("""
                    {"_id": "t1", "activity": "com.cydaren.app.ui.homeV2.ActivityHome2", "meta": {"type": "IN_APP", "name": "Diesel offer"},
                     "ui": {"position": "TOP", "height": 80, "html": "<p>Diesel at 2 rupees off</p><a href='ixtelin://close'>Close</a>"}}""").getAsJsonObject());
        }
        if (test.getMethodName().equals("oneStepOnboardingDrawsItsHighlightAndANudgeOnAHiddenViewStaysOff")) {
            // a user who has used the app: home opens straight on its tabs
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
            backend.user(MOBILE).remove("primaryHomepage");
            backend.putIxtelinMessage("ixtelin-app-id", JsonParser.parseString("""
                    {"_id": "o1", "activity": "com.cydaren.app.ui.homeV2.ActivityHome2", "meta": {"type": "ONBOARDING", "name": "Bell tour"},
                     "ui": {"steps": [{"view_id": "notifications_ball_icon", "content": "Your notifications are here"}]}}""").getAsJsonObject());
            // this home hides its toolbar until its tabs load
            backend.putIxtelinMessage("ixtelin-app-id", JsonParser.parseString("""
                    {"_id": "n1", "activity": "com.cydaren.app.ui.homeV2.ActivityHome2", "meta": {"type": "NUDGE", "name": "Bell"},
                     "ui": {"type": "passive_nudge", "view_id": "home_grid_toll_bar", "badge": true}}""").getAsJsonObject());
            backend.putIxtelinMessage("ixtelin-app-id", JsonParser.parseString("""
                    {"_id": "b1", "activity": "com.cydaren.app.ui.homeV2.ActivityHome2", "meta": {"type": "BANNER", "name": "Header tip"},
                     "ui": {"type": "inline", "view_id": "toolbar", "content": "Help and uploads are up here"}}""").getAsJsonObject());
        }
    }

    @Test
    public void homeShowsTheInAppMessageConfiguredForIt() {
        ActivityHome2 home = signInToHome();

        HtmlActivity message = next(home, HtmlActivity.class);
        assertTrue(shadowOf(content(message)).getLastLoadDataWithBaseURL().data.contains("Track your trips here"));
        // the message stands in the middle of the window, over home (which shows around it)
        android.content.res.TypedArray window = message.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        assertTrue(window.getBoolean(0, false));
        WebView page = content(message);
        assertEquals(android.view.Gravity.CENTER, ((android.widget.FrameLayout.LayoutParams) page.getLayoutParams()).gravity);
    }

    /** A banner at the TOP of home takes its config's height, where it took the whole window and hid home; its close link closes it. */
    @Test
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "com.ixtelin.androidsdk.core.IxtelinDataCallback", "com.ixtelin.androidsdk.plugins.realtimeui.popup.InAppPopupController"})
    public void topBannerTakesItsHeightOverHomeAndClosesByItsLink() {
        ActivityHome2 home = signInToHome();
        android.widget.PopupWindow[] banner = new android.widget.PopupWindow[1];
        waitFor(() -> (banner[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && banner[0].isShowing(), () -> "no banner");
        WebView page = (WebView) banner[0].getContentView();
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Diesel at 2 rupees off"));
        assertEquals(Math.round(80 * home.getResources().getDisplayMetrics().densityDpi / 160f), banner[0].getHeight());
        // the page's close link, as the user taps it
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("ixtelin://close"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
        idle();
        assertTrue(!banner[0].isShowing());
    }

    /**
     * Push display: with push on in the SDK's configuration, each message that Firebase hands to
     * the SDK's messaging service shows as a notification whose tap opens its link or its screen;
     * a message past its time to live is dropped, one that gives none shows; a new token is kept.
     */
    @Test
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "com.ixtelin.androidsdk.core.IxtelinDataCallback", "com.ixtelin.androidsdk.plugins.push.PushPlugin"})
    public void pushMessagesShowAsNotificationsThatOpenTheirLinkOrScreen() throws Exception {
        signInToHome();
        // Firebase starts the service the manifest registers for its messaging events
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo registered = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(PushMessagingService.class.getName(), registered.serviceInfo.name);
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        // push_enabled loaded the SDK's push plugin, which set up Firebase with its sender
        waitFor(() -> FirebaseApp.getApps(app).stream().anyMatch(a -> PushPlugin.SENDER_ID.equals(a.getOptions().getGcmSenderId())),
                () -> "push plugin not loaded: " + FirebaseApp.getApps(app));

        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", SDKController.getInstance().getDeviceInfoJson().getString("device_registration_token"));

        long later = System.currentTimeMillis() + 3_600_000;
        service.onMessageReceived(message("nid", "n-1", "nt", "Trip delivered", "nb", "MH12AB1234 reached Pune", "nty", "simple",
                "cid", "trips", "ttl", String.valueOf(later), "uri", "https://app.freightledger.example/profile/edit"));
        service.onMessageReceived(message("nid", "n-2", "nt", "Go Pro", "lnt", "Reports, reminders and more for your fleet", "nty", "big_text",
                "cid", "offers", "ttl", String.valueOf(later), "act", ActivityPro.class.getName(),
                "bcfg", "[{\"nm\": \"See plans\", \"act\": \"" + ActivityPro.class.getName() + "\"}]"));
        service.onMessageReceived(message("nid", "n-3", "nt", "Old offer", "nb", "Expired", "nty", "simple",
                "cid", "offers", "ttl", String.valueOf(System.currentTimeMillis() - 1000), "act", ActivityPro.class.getName()));
        // a later message naming another screen, with a button of its own
        service.onMessageReceived(message("nid", "n-4", "nt", "Your profile", "nb", "Add your GST number", "nty", "simple",
                "cid", "offers", "ttl", String.valueOf(later), "act", ActivityProfile.class.getName(),
                "bcfg", "[{\"nm\": \"Edit\", \"act\": \"" + ActivityProfile.class.getName() + "\"}]"));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(3, shown.size());
        assertTrue("Android 13 shows no notification of an app that does not declare POST_NOTIFICATIONS", java.util.Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains("android.permission.POST_NOTIFICATIONS"));
        Notification trip = shown.stream().filter(n -> "Trip delivered".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        Notification pro = shown.stream().filter(n -> "Go Pro".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        assertEquals("MH12AB1234 reached Pune", shadowOf(trip).getContentText().toString());
        assertEquals("Reports, reminders and more for your fleet", shadowOf(pro).getBigText().toString());

        trip.contentIntent.send();
        idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.freightledger.example/profile/edit", view.getDataString());
        // each message opens its own screen, its button too, not the later message's
        pro.contentIntent.send();
        idle();
        assertEquals(ActivityPro.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        pro.actions[0].actionIntent.send();
        idle();
        assertEquals(ActivityPro.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a message that gives no time to live shows
        service.onMessageReceived(message("nid", "n-5", "nt", "Diesel price", "nb", "Down by 2 rupees in Pune", "nty", "simple",
                "cid", "offers", "act", ActivityPro.class.getName()));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> "Diesel price".equals(shadowOf(n).getContentTitle().toString())));
    }

    /**
     * Layout capture (started as the README's example does): the preview icon sends each screen
     * chosen from its menu to the layout editor's server, and the preview page shows the messages
     * the editor sends back; a message without its "ui" part is refused.
     */
    @Test
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "com.ixtelin.androidsdk.core.IxtelinDataCallback", "com.ixtelin.androidsdk.plugins.wysiwyg.FloatingPreviewIcon"})
    public void previewIconSendsTheChosenScreensAndShowsTheEditorsMessages() throws Exception {
        ActivityHome2 home = signInToHome();
        waitFor(() -> !home.findViewById(in.cydaren.app.R.id.layout_progress).isShown(), () -> "home's user and config did not load"); // (its popup opens then)
        FloatingPreviewIcon icon = new FloatingPreviewIcon(home);
        icon.addOverlay(home);
        idle();
        selectThisScreen(icon);
        home.findViewById(in.cydaren.app.R.id.header_title_layout).performClick();
        ActivityProfile profile = next(home, ActivityProfile.class);
        waitFor(() -> Screens.text(profile).contains("Ramesh Roadlines"));
        selectThisScreen(icon);
        waitFor(() -> layouts().size() == 2, () -> "layouts: " + layouts());
        assertEquals(ActivityHome2.class.getName(), layouts().get(0).get("navigation").getAsString());
        assertEquals(ActivityProfile.class.getName(), layouts().get(1).get("navigation").getAsString());
        assertTrue(layouts().get(1).get("texts").toString().contains("Ramesh Roadlines"));
        assertEquals("portrait", layouts().get(1).get("orientation").getAsString());

        // the page (Robolectric runs no script) reads the editor's event stream and hands each message over
        Object page = shadowOf((WebView) icon.getChildAt(0)).getJavascriptInterface("AWV");
        synchronized (backend) {
            backend.putIxtelinPreview("ixtelin-app-id", JsonParser.parseString("{\"type\": \"IN_APP\"}").getAsJsonObject());
        }
        assertEquals(1, forwardEvents(page));
        idle();
        assertNull(shadowOf(profile).getNextStartedActivity());
        Thread.sleep(1100); // (the SDK takes one preview a second)
        synchronized (backend) {
            backend.putIxtelinPreview("ixtelin-app-id", JsonParser.parseString("""
                    {"type": "IN_APP", "ui": {"position": "CENTER", "html": "<p>Draft: 10% off FASTag recharge</p>"}}""").getAsJsonObject());
        }
        assertEquals(1, forwardEvents(page));
        HtmlActivity message = next(profile, HtmlActivity.class);
        assertTrue(shadowOf(content(message)).getLastLoadDataWithBaseURL().data.contains("10% off FASTag recharge"));
    }

    /** Taps the preview icon and chooses "Select this screen" in its menu; the capture follows half a second later. */
    private static void selectThisScreen(FloatingPreviewIcon icon) {
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        // (a loading dialog of the screen may have opened after the menu)
        AlertDialog menu = question();
        ListView items = menu.getListView();
        assertEquals("Select this screen", items.getAdapter().getItem(0));
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static int seenEvent = -1;

    /** What the preview page does: reads the event stream it is given and passes each new message to showPreview. */
    private static int forwardEvents(Object page) throws Exception {
        java.lang.reflect.Method previewUrl = page.getClass().getMethod("previewUrl");
        java.lang.reflect.Method showPreview = page.getClass().getMethod("showPreview", String.class);
        previewUrl.setAccessible(true); // (the page's interface class is the SDK's own)
        showPreview.setAccessible(true);
        HttpURLConnection stream = (HttpURLConnection) new URL((String) previewUrl.invoke(page)).openConnection();
        if (seenEvent >= 0) stream.setRequestProperty("Last-Event-ID", String.valueOf(seenEvent));
        int forwarded = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(stream.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("id: ")) seenEvent = Integer.parseInt(line.substring(4));
                if (line.startsWith("data: ")) {
                    showPreview.invoke(page, line.substring(6));
                    forwarded++;
                }
            }
        }
        return forwarded;
    }

    private static List<JsonObject> layouts() {
        synchronized (backend) {
            List<JsonObject> out = new ArrayList<>();
            JsonObject all = backend.state().getAsJsonObject("ixtelin_layouts");
            if (all != null) all.entrySet().forEach(e -> out.add(e.getValue().getAsJsonObject().deepCopy()));
            return out;
        }
    }

    /**
     * In-line messages on the home screen: a one-step onboarding draws its highlight over its
     * target (not the dim layer alone), a target laid out after the flow starts; a banner sits below
     * its target, the header's top row, laid out after the banner shows; and a nudge on a view the
     * screen hides (no bounds) stays off the screen instead of crashing its layout.
     */
    @Test
    @Config(instrumentedPackages = {"pl.droidsonroids.gif", "com.ixtelin.androidsdk.core.IxtelinDataCallback", "com.ixtelin.androidsdk.plugins.realtimeui.inline.InlineNudge"})
    public void oneStepOnboardingDrawsItsHighlightAndANudgeOnAHiddenViewStaysOff() {
        ActivityHome2 home = signInToHome();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        waitFor(() -> layer(decor, "OnboardingView") != null && layer(decor, "InlineNudgeView") != null);
        idle();
        assertEquals(View.GONE, layer(decor, "InlineNudgeView").getVisibility());

        View onboarding = layer(decor, "OnboardingView");
        // the bell, laid out after the flow starts (the home shows its toolbar once its tabs load)
        View target = home.findViewById(in.cydaren.app.R.id.notifications_ball_icon);
        waitFor(() -> target.getHeight() > 0);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        List<RectF> holes = new ArrayList<>();
        onboarding.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                holes.add(new RectF(rect));
                super.drawRoundRect(rect, rx, ry, paint);
            }
        });
        // the highlight cut over the target, then the step's bubble
        assertEquals(2, holes.size());
        assertEquals(new RectF(at[0], at[1], at[0] + target.getWidth(), at[1] + target.getHeight()), holes.get(0));

        View header = home.findViewById(in.cydaren.app.R.id.toolbar);
        waitFor(() -> banner(decor) != null && banner(decor).isShown());
        Screens.frame();
        int[] headerAt = new int[2];
        header.getLocationInWindow(headerAt);
        int[] bannerAt = new int[2];
        banner(decor).getLocationInWindow(bannerAt);
        assertTrue("header bottom " + (headerAt[1] + header.getHeight()) + ", banner top " + bannerAt[1], header.getHeight() > 0 && bannerAt[1] == headerAt[1] + header.getHeight());
    }

    /** The SDK's banner on the screen, or null. */
    private static View banner(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            View v = decor.getChildAt(i);
            if (v instanceof android.widget.TextView && "Help and uploads are up here".contentEquals(((android.widget.TextView) v).getText())) return v;
        }
        return null;
    }

    /** The SDK's layer of that kind on the screen, or null. */
    private static View layer(ViewGroup decor, String kind) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getClass().getSimpleName().equals(kind)) return decor.getChildAt(i);
        }
        return null;
    }

    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        return builder.build();
    }

    private static WebView content(HtmlActivity message) {
        android.view.ViewGroup root = message.findViewById(android.R.id.content);
        return (WebView) root.getChildAt(0);
    }
}
