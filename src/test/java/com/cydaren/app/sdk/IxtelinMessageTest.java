package com.cydaren.app.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonParser;
import com.ixtelin.androidsdk.plugins.realtimeui.inapp.activities.HtmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1 (messaging SDK): the in-app message configured for the home screen opens over it once the user reaches home. */
// The SDK keeps its state for the life of the process, bound to the first application it saw: a
// configuration of its own gives this class a fresh class loader, as a new process would.
@Config(instrumentedPackages = {"pl.droidsonroids.gif", "com.ixtelin.androidsdk.core.IxtelinDataCallback"})
@RunWith(RobolectricTestRunner.class)
public class IxtelinMessageTest extends AppTestBase {

    @Test
    public void homeShowsTheInAppMessageConfiguredForIt() {
        synchronized (backend) {
            backend.putIxtelinMessage("ixtelin-app-id", JsonParser.parseString("""
                    {"_id": "m1", "activity": "com.cydaren.app.ui.homeV2.ActivityHome2",
                     "meta": {"type": "IN_APP", "name": "Welcome offer"},
                     "ui": {"position": "CENTER", "html": "<p>Track your trips here</p>"}}""").getAsJsonObject());
        }
        ActivityHome2 home = signInToHome();

        HtmlActivity message = next(home, HtmlActivity.class);
        assertTrue(shadowOf(content(message)).getLastLoadDataWithBaseURL().data.contains("Track your trips here"));
    }

    private static WebView content(HtmlActivity message) {
        android.view.ViewGroup root = message.findViewById(android.R.id.content);
        return (WebView) root.getChildAt(0);
    }
}
