/*
 * Checks where the splash and the deep-link activity send the user, using the AppTestBase back end
 * and helpers. Most tests first sign in through signedInHome, then either restart with a new
 * SplashActivity or hand a view intent to DeepLinkActivity through open, and follow the activity
 * that gets started with next or waitForStart. Back-end state is seeded and read only while
 * holding its lock: referrers, logged events, the user's chosen language, and party, truck,
 * journey and trip records used by help links. The remaining tests cover the language screen's
 * layout, colours and saved choice, links opened without a session, unknown links, sessions from
 * an older app version, and the device-credential app lock.
 */
package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityAppUpdate;
import com.cydaren.app.ui.activities.ActivityLanguageSelect;
import com.cydaren.app.ui.activities.ActivityProfile;
import com.cydaren.app.ui.activities.SplashActivity;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import in.cydaren.app.R;

/** Splash routing, deep links and choosing the app language, reached by its link. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndDeepLinkTest extends AppTestBase {

    private static DeepLinkActivity open(String link) {
        // setup runs the activity through create, start and resume, so it handles the link before
        // this returns.
        return Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /** Signs in and waits until home has shown its tabs, so no late home work spills into the next test. */
    private static ActivityHome2 signedInHome() {
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
        }
        ActivityHome2 home = signInToHome();
        // Returning only after home has a tab fragment means later navigation starts from a
        // settled home screen.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return home;
    }

    @Test
    public void signedInUserRestartsStraightIntoHomeAndInstallIsAttributed() {
        ActivityHome2 home = signedInHome();
        int before;
        synchronized (backend) {
            // An absent referrers collection counts as zero, so the wait below passes once the
            // restart adds at least one record.
            before = backend.state().has("referrers") ? backend.state().getAsJsonObject("referrers").size() : 0;
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStart(splash, ActivityHome2.class);
        waitFor(() -> {
            synchronized (backend) {
                // Growth of the count, not its exact value, is checked, so records left by earlier
                // work do not matter.
                return backend.state().has("referrers") && backend.state().getAsJsonObject("referrers").size() > before;
            }
        });
    }

    @Test
    public void sessionFromAnOlderAppVersionIsSignedOut() {
        ActivityHome2 home = signedInHome();
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(home);
        // With this flag false the splash treats the stored session as too old, sends the user to
        // login and clears SIGININ_VALUE.
        prefs.saveValue("NEW_TOKEN_BASE_AUTH", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForStart(splash, LoginActivity.class);
        // The default here is true, so a missing value would fail just as a stored true would.
        assertFalse(prefs.getValue("SIGININ_VALUE", true));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the letters drawn as on a device
    public void linkOpensLanguageScreenWhereTheUserPicksHindi() {
        signedInHome();
        DeepLinkActivity link = open("https://app.freightledger.example/languages?campaign=winter");
        // next returns the activity of the given class that the link activity started.
        ActivityLanguageSelect languages = next(link, ActivityLanguageSelect.class);
        // the screen's title, not the app's name
        assertEquals("Select your language", Screens.text(languages.findViewById(R.id.toolbar)).trim());
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        Views.tall(languages.getWindow().getDecorView());
        // Position 1 is the second language in the list, the one whose tap later stores hi.
        android.view.View language = list.findViewHolderForAdapterPosition(1).itemView;
        int[] icon = new int[2];
        int[] name = new int[2];
        language.findViewById(R.id.icon_tv).getLocationInWindow(icon);
        language.findViewById(R.id.name_tv).getLocationInWindow(name);
        // The name's top must lie above the icon's bottom, i.e. level with the icon: with the icon
        // at y 100 and 40 high, a name at 110 passes (110 < 140) while one at 150, below the icon,
        // fails.
        assertTrue("a language reads its name beside its icon", name[1] < icon[1] + language.findViewById(R.id.icon_tv).getHeight());
        // English's letter reads on the blue circle that the back end's colour gives it, 4.5:1 or more (the grey letter read at 3:1)
        android.widget.TextView letter = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_tv);
        // The pixel is taken at the horizontal centre, one eighth of the way down, where the
        // circle shows rather than the letter's strokes.
        int circle = Screens.drawnAt(letter, letter.getWidth() / 2, letter.getHeight() / 8);
        // compositeColors blends a possibly translucent text colour over the circle first, so the
        // ratio is for the colour actually seen; 4.5:1 is the WCAG AA minimum for normal text.
        double reads = androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(letter.getCurrentTextColor(), circle), circle);
        assertTrue("the letter reads at " + reads + ":1 on " + Integer.toHexString(circle), reads >= 4.5);
        // the language in use (English) is outlined in its colour, the other not (the outline had no width)
        android.view.View chosen = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_layout);
        android.view.View other = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_layout);
        // Two pixels in from the left edge at mid-height falls on the card's outline, which must
        // match the chosen language's circle colour, while the other card shows plain white there.
        assertEquals(circle, Screens.drawnAt(chosen, 2, chosen.getHeight() / 2));
        assertEquals(android.graphics.Color.WHITE, Screens.drawnAt(other, 2, other.getHeight() / 2));
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.details_view));
        waitFor(() -> {
            synchronized (backend) {
                // A user without userLanguage gives null here, which never equals hi, so the wait
                // continues.
                return "hi".equals(backend.user(MOBILE).has("userLanguage") ? backend.user(MOBILE).get("userLanguage").getAsString() : null);
            }
        });
        // The link carried a query, so it was logged for the push campaign.
        waitFor(() -> {
            synchronized (backend) {
                // Any logged event whose JSON text contains the link's path and query counts.
                return backend.state().has("events") && backend.state().getAsJsonObject("events").entrySet().stream().anyMatch(e -> // none logged yet: no collection
                        e.getValue().toString().contains("languages?campaign=winter"));
            }
        });
        // back to English from the profile's Language row: the choice is stored, and Back from the language screen (remade in English) closes the profile for its caller to reload
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        waitFor(() -> Screens.text(profile).contains("Ramesh Roadlines"));
        tap(profile.findViewById(R.id.button_language_grid));
        // The intent the profile started is reused so the language screen is built just as the
        // profile asked for it, with that request's result.
        Intent opened = waitForStart(profile, ActivityLanguageSelect.class);
        ActivityController<ActivityLanguageSelect> english = Robolectric.buildActivity(ActivityLanguageSelect.class, opened).setup();
        ActivityLanguageSelect hindi = english.get();
        Views.tall(hindi.getWindow().getDecorView());
        // Position 0 is English; tapping it is expected to change the locale and remake the
        // screen.
        tap(((RecyclerView) hindi.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_view));
        // After a recreate the controller hands out the new instance, so a different object from
        // hindi shows the screen was remade.
        waitFor(() -> english.get() != hindi, () -> "the language screen was not remade");
        synchronized (backend) {
            assertEquals("en", backend.user(MOBILE).get("userLanguage").getAsString());
        }
        assertEquals("en", english.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        english.get().onBackPressed();
        // The language screen's result code is fed back to the profile by hand, and on that result
        // the profile is expected to finish.
        Shadows.shadowOf(profile).receiveResult(opened, Shadows.shadowOf(english.get()).getResultCode(), null);
        assertTrue("the profile stays in the language it was made in", profile.isFinishing());
    }

    @Test
    public void linkWithoutASignedInUserGoesToTheSplash() {
        DeepLinkActivity link = open("https://app.freightledger.example/languages");
        waitForStart(link, SplashActivity.class);
        // The link activity finishes itself after passing the user on to the splash.
        assertTrue(link.isFinishing());
        // the registry's sign-in link (host login-otp) reaches the app too
        assertEquals(DeepLinkActivity.class.getName(), link.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://login-otp")), 0).activityInfo.name);
    }

    /** The help video sheet that the screen shows, or null. */
    private static com.cydaren.app.ui.fragments.FragmentYoutube video(androidx.fragment.app.FragmentActivity screen) {
        // Only a sheet whose view exists counts, so one that has been added but not yet created,
        // or already destroyed, gives null.
        return (com.cydaren.app.ui.fragments.FragmentYoutube) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentYoutube && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void helpLinksPlayTheirPagesVideo() {
        com.google.gson.JsonObject party = new com.google.gson.JsonObject();
        // The record is stored under the key 970101, the same number the party help link carries.
        party.addProperty("id", 970_101L);
        party.addProperty("name", "Bansal Help Carriers");
        synchronized (backend) {
            if (!backend.state().has("customers")) {
                backend.state().add("customers", new com.google.gson.JsonObject());
            }
            backend.state().getAsJsonObject("customers").add("970101", party);
        }
        signedInHome();
        // a party's help link opens the party and plays its page's video (the page opened with none)
        com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage page = next(open("https://app.freightledger.example/parties/970101/help"),
                com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage.class);
        waitFor(() -> video(page) != null, () -> "the party's help link plays no video");
        assertTrue(Screens.text(video(page).requireView()).contains("YouTube video partydetails01"));
        // a trip's help link opens the trip and plays the trip page's video (it read the page's name before setting it)
        long[] ids = {970_102L, 970_103L, 970_104L};
        String[] kinds = {"trucks", "journeys", "trips"};
        synchronized (backend) {
            for (int i = 0; i < 3; i++) {
                com.google.gson.JsonObject r = new com.google.gson.JsonObject();
                r.addProperty("id", ids[i]);
                if (i == 0) {
                    r.addProperty("vehicleNumber", "MH12HL4410");
                    r.addProperty("ownershipType", "OWN");
                } else {
                    r.addProperty("vehicleId", String.valueOf(ids[0]));
                }
                if (i == 2) {
                    r.addProperty("journeyId", String.valueOf(ids[1]));
                    r.addProperty("customerId", "970101");
                    r.addProperty("totalAmount", 15000);
                }
                // A collection is created only when absent, so records already present in it are
                // kept.
                if (!backend.state().has(kinds[i])) {
                    backend.state().add(kinds[i], new com.google.gson.JsonObject());
                }
                backend.state().getAsJsonObject(kinds[i]).add(String.valueOf(ids[i]), r);
            }
        }
        // The trip help link carries 970103, the id stored under journeys, and is expected to open
        // JourneyDetailsActivity.
        com.cydaren.app.ui.journey.JourneyDetailsActivity trip = next(open("https://app.freightledger.example/trips/970103/help"),
                com.cydaren.app.ui.journey.JourneyDetailsActivity.class);
        waitFor(() -> video(trip) != null, () -> "the trip's help link plays no video");
        assertTrue(Screens.text(video(trip).requireView()).contains("YouTube video singletrip01"));
    }

    @Test
    public void unknownLinkOffersAnAppUpdate() {
        signedInHome();
        DeepLinkActivity link = open("https://app.freightledger.example/no-such-screen");
        // Advances the main looper's clock by 100 ms so that work the link activity posted with a
        // delay inside that window runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent update = waitForStart(link, ActivityAppUpdate.class);
        // An unknown link gets the same compulsory update screen that a 465 answer leads to.
        assertTrue(update.getBooleanExtra("compulsoryVersion", false));
    }

    @Test
    public void appLockAsksForTheDeviceCredentialBeforeHome() {
        ActivityHome2 home = signedInHome();
        SharedPrefUtils.getInstance(home).saveValue("APP_LOCK_ENABLED", true);
        android.app.KeyguardManager keyguard = home.getSystemService(android.app.KeyguardManager.class);
        // The lock is enabled in preferences and the device reports a secure keyguard before the
        // splash starts.
        org.robolectric.Shadows.shadowOf(keyguard).setIsDeviceSecure(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult lock =
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivityForResult();
        // The splash starts the device-credential check for a result instead of going to home at
        // once.
        assertEquals(android.app.KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, lock.intent.getAction());
        // The confirmation result is delivered by hand, and only after it does the splash go on to
        // home.
        org.robolectric.Shadows.shadowOf(splash).receiveResult(lock.intent, android.app.Activity.RESULT_OK, null);
        waitForStart(splash, ActivityHome2.class);

        // Backing out of the lock screen closes the app instead of opening it.
        SplashActivity locked = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        lock = org.robolectric.Shadows.shadowOf(locked).getNextStartedActivityForResult();
        // A cancelled check leaves the splash finishing, with no home screen opened.
        org.robolectric.Shadows.shadowOf(locked).receiveResult(lock.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(locked.isFinishing());
    }
}
