package com.cydaren.app.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.ui.assist.view.TranslucentDialog;
import is.leap.android.aui.widget.component.ContentView;

/** Job 1 (guidance SDK): the assist that the SDK's configuration asks for shows on the home screen, and its events reach the back end. */
// The SDK keeps its state for the life of the process, bound to the first application it saw: a
// configuration of its own gives this class a fresh class loader, as a new process would.
@Config(instrumentedPackages = {"pl.droidsonroids.gif", "is.leap.android.LeapEventCallbacks"})
@RunWith(RobolectricTestRunner.class)
public class LeapGuidanceTest extends AppTestBase {

    /** The project: its pages are named relative to the content base URL (auiContent) that the back end serves them at. */
    static final String PROJECT = """
            {"projectParameters": {"projectName": "Home tour", "projectId": "p1", "deploymentId": "d1",
               "deploymentVersion": "1", "deploymentType": "PROD", "projectType": "ASSIST", "configId": "c1"},
             "auiContent": {"baseUrl": "BASE", "content": ["welcome.html"]},
             "nativeIdentifiers": {"target": {"activityName": "ActivityHome2", "idParams": {"R_ID": "navigation_payments"}}},
             "assists": [{"id": 11, "name": "Welcome", "type": "NORMAL", "localeCode": "ang",
               "nativeIdentifiers": ["target"], "trigger": {"type": "instant"},
               "instruction": {"assistInfo": {"type": "POPUP", "identifier": "target",
                 "htmlUrl": "welcome.html",
                 "layoutInfo": {"alignment": "center", "style": {"bgColor": "#ffffff"}}}}}]}""";

    @Test
    public void homeShowsTheConfiguredAssistAndItsEventsReachTheBackEnd() {
        synchronized (backend) {
            String base = backend.putFile("leap/welcome.html", "<html><body>Welcome</body></html>".getBytes()).replace("welcome.html", "");
            backend.putLeapProject("leap-app-id", JsonParser.parseString(PROJECT.replace("BASE", base)).getAsJsonObject());
            // a user who has used the app: home opens straight on its tabs
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
            backend.user(MOBILE).remove("primaryHomepage");
        }
        ActivityHome2 home = signInToHome();
        // detection runs every second: the assist for the screen is made, and its page loads
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            return assistContent() != null;
        }, () -> "no assist made for the home screen");
        // Robolectric's WebView loads no page, so the test tells the assist's content that its
        // page has finished, as the browser would (again for a content made anew when the home
        // screen changes while it loads); the assist then shows
        ContentView[] finished = new ContentView[1];
        waitFor(() -> {
            ContentView content = assistContent();
            if (content != null && content != finished[0]) {
                finished[0] = content;
                shadowOf(content).getWebViewClient().onPageFinished(content, shadowOf(content).getLastLoadedUrl());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // (the home screen's own loading dialogs may come later)
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TranslucentDialog && d.isShowing());
        }, () -> "the assist did not show on the home screen");
        // the page of the project, from the content base URL
        String page = shadowOf(finished[0]).getLastLoadedUrl();
        assertTrue(page, page.equals(backend.baseUrl() + "files/leap/welcome.html") || page.startsWith("file://") && page.endsWith("/welcome.html"));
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
