package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.SplashActivity;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import in.cydaren.app.R;

/** Job 8: an expired access token is renewed with the refresh token and the call goes through. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestBase {

    /** Signs in and waits until home has shown its tabs, so no late home work spills into the next test. */
    private static ActivityHome2 signedInHome() {
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
        }
        ActivityHome2 home = signInToHome();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return home;
    }

    @Test
    public void expiredAccessTokenIsRenewedAndTheAppCarriesOn() {
        ActivityHome2 home = signedInHome();
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(home);
        String oldToken = prefs.getValue("ACCESS_TOKEN", "");
        JsonObject session = null;
        synchronized (backend) {
            for (Map.Entry<String, JsonElement> e : backend.state().getAsJsonObject("sessions").entrySet()) {
                if (oldToken.equals(e.getValue().getAsJsonObject().get("accessToken").getAsString())) {
                    session = e.getValue().getAsJsonObject();
                }
            }
            session.addProperty("expiresAt", System.currentTimeMillis() - 1000);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStart(splash, ActivityHome2.class);
        String newToken = prefs.getValue("ACCESS_TOKEN", "");
        assertNotEquals(oldToken, newToken);
        synchronized (backend) {
            assertEquals(session.get("accessToken").getAsString(), newToken);
        }
    }
}
