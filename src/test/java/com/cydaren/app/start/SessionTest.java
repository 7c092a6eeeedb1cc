/*
 * Runs the app under Robolectric against the back end held by AppTestBase, whose JSON state the
 * tests edit and read directly, always while holding a lock on backend. One test signs in,
 * backdates the server-side session that holds the stored access token, restarts through a fresh
 * splash, and checks that home still opens and the stored token now matches the session's renewed
 * one. The other sets every back-end call to answer one fixed HTTP code while a splash runs,
 * gathers each activity the splash starts until the expected one appears, then builds that screen
 * from its intent and checks what it shows and how it behaves.
 */
package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityAppUpdate;
import com.cydaren.app.ui.activities.ActivityMaintenance;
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

/** An expired access token is renewed and the call goes through; maintenance (499) and forced update (465). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestBase {

    /** Signs in and waits until home has shown its tabs, so no late home work spills into the next test. */
    private static ActivityHome2 signedInHome() {
        synchronized (backend) {
            // The status is set before signing in, so any read the app makes of it during sign-in
            // already sees ACTIVE.
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
        }
        ActivityHome2 home = signInToHome();
        // The container holds a fragment only once home has added its first tab.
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
            // Every session is scanned, and if more than one holds the token the last match wins;
            // the Gson object is kept by reference, so the assertion after the restart reads
            // whatever the back end wrote into this same session.
            for (Map.Entry<String, JsonElement> e : backend.state().getAsJsonObject("sessions").entrySet()) {
                if (oldToken.equals(e.getValue().getAsJsonObject().get("accessToken").getAsString())) {
                    session = e.getValue().getAsJsonObject();
                }
            }
            // expiresAt is in epoch milliseconds; one second in the past makes the token count as
            // expired on the app's next call.
            session.addProperty("expiresAt", System.currentTimeMillis() - 1000);
        }
        // A new splash stands in for an app restart, while the preferences read above stay shared
        // with it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStart(splash, ActivityHome2.class);
        String newToken = prefs.getValue("ACCESS_TOKEN", "");
        assertNotEquals(oldToken, newToken);
        synchronized (backend) {
            // Read under the lock because the renewal was written by the back end into the session
            // captured above.
            assertEquals(session.get("accessToken").getAsString(), newToken);
        }
    }

    /** Every back-end call answers the given HTTP code while the app restarts; returns what the splash started. */
    private static Intent restartWhileServerAnswers(int code, Class<? extends android.app.Activity> expected) {
        synchronized (backend) {
            // The setting stays until the finally block removes it, so a failed wait cannot leave
            // later calls or tests answered with the error code.
            backend.state().getAsJsonObject("settings").addProperty("answerAllWith", code);
        }
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            java.util.List<Intent> seen = new java.util.ArrayList<>();
            waitFor(() -> {
                Views.frame();
                // getNextStartedActivity removes each intent it returns, so all of them are
                // drained into seen on every poll and kept for the check and for the failure
                // message.
                for (Intent i; (i = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()) != null; ) {
                    seen.add(i);
                }
                return seen.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName()));
            }, () -> "expected " + expected.getName() + ", started: " + seen);
            // Returns the first intent aimed at the expected class, as the polling loop has
            // already proved one exists.
            return seen.stream().filter(i -> i.getComponent().getClassName().equals(expected.getName())).findFirst().get();
        } finally {
            synchronized (backend) {
                backend.state().getAsJsonObject("settings").remove("answerAllWith");
            }
        }
    }

    @Test
    public void serverUnderMaintenanceOrRequiringAnUpdateShowsItsScreen() {
        signedInHome();
        Intent maintenance = restartWhileServerAnswers(499, ActivityMaintenance.class);
        // Masking keeps only the two task flags, so other flags may be set:
        // NEW_TASK|CLEAR_TASK|SINGLE_TOP masked gives NEW_TASK|CLEAR_TASK and passes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                maintenance.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ActivityMaintenance screen = Robolectric.buildActivity(ActivityMaintenance.class, maintenance).setup().get();
        assertTrue(Views.shows(screen, "Ramesh Roadlines") && Views.shows(screen, "We are under maintenance"));
        assertTrue("the company name is not above the message", Screens.above(screen.findViewById(R.id.message_title), screen.findViewById(R.id.message_left_title)));

        // The answerAllWith setting was already cleared after the first restart, so this second
        // call starts from normal answers before applying 465.
        Intent update = restartWhileServerAnswers(465, ActivityAppUpdate.class);
        assertTrue(update.getBooleanExtra("compulsoryVersion", false));
        ActivityAppUpdate updateScreen = Robolectric.buildActivity(ActivityAppUpdate.class, update).setup().get();
        // The cancel button is hidden, so this update cannot be skipped.
        assertEquals(android.view.View.GONE, updateScreen.findViewById(R.id.button_cancel).getVisibility());
        assertTrue("the update screen says why it shows", Views.shows(updateScreen, "A new version of the app is available"));
        updateScreen.onBackPressed();
        // Back does not finish the screen, so the compulsory update cannot be dismissed that way
        // either.
        assertFalse(updateScreen.isFinishing());
    }
}
