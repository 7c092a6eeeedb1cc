/*
 * Drives the app under Robolectric through its premium, rating, image-sharing and
 * push-notification paths. Each test first puts records into the back end's state, then signs in
 * through AppTestBase and opens screens by deep link, by intent or by broadcast. Each started
 * screen is followed with next or waitForStart, so the test builds the activity that the previous
 * one asked for. Sheets are found through shown, which also uses grounded to check that a
 * see-through sheet paints its own background. Back-end state is read and written only under the
 * back end's lock, as AppTestBase does.
 */
package com.cydaren.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityImageShare;
import com.cydaren.app.ui.activities.ActivityInappReview;
import com.cydaren.app.ui.activities.ActivityPro;
import com.cydaren.app.ui.activities.ActivityProfile;
import com.cydaren.app.ui.activities.ActivityProfileUpdate;
import com.cydaren.app.ui.activities.trip.ActivityTripDetails2;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.fragments.FragmentManageStaff;
import com.cydaren.app.ui.fragments.trip.FragmentELRPro;
import com.ixtelin.androidsdk.plugins.push.PushNotificationReceiver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import in.cydaren.app.R;

/** Premium, rating the app and sharing app images, and opening a push notification. */
@RunWith(RobolectricTestRunner.class)
public class ProShareAndPushTest extends AppTestBase {

    /**
     * Base of the app's deep links; each test appends the path of the screen it wants, and
     * DeepLinkActivity picks the screen from it.
     */
    private static final String LINK = "https://app.freightledger.example/";

    /**
     * Builds DeepLinkActivity and runs it through create, start and resume with a VIEW intent for
     * the link. Callers hand it to next to build whatever screen it starts, since Robolectric
     * records a started activity but does not launch it.
     */
    private static DeepLinkActivity open(String link) {
        return Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /**
     * Waits, up to the 20 s of waitFor, for a fragment of the type to be added to the activity,
     * and fails with a message naming the type otherwise.
     */
    private static <T extends DialogFragment> T shown(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance), () -> "no " + type.getSimpleName());
        // The first match is taken; grounded then fails if the sheet's frame is see-through and
        // its own view draws no background.
        T f = type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
        grounded(f);
        return f;
    }

    /**
     * Adds or replaces a record in the back end's state. Fields come as alternating name and
     * value; each Number is stored as a JSON number and any other value is cast to String. For
     * example, seed("trucks", "991002", "vehicleNumber", "MH12CD1001") stores
     * {"id":991002,"vehicleNumber":"MH12CD1001"} under state.trucks["991002"]. The id must parse
     * as a long, and the pairs must come in an even count.
     */
    private static void seed(String collection, String id, Object... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(id));
        for (int i = 0; i < fields.length; i += 2) {
            // Autoboxing makes ints, and the long of a time in seconds, into Numbers, so ids
            // passed as 991002 and dates land as JSON numbers, while values passed as strings land
            // as strings.
            if (fields[i + 1] instanceof Number) {
                o.addProperty((String) fields[i], (Number) fields[i + 1]);
            } else {
                o.addProperty((String) fields[i], (String) fields[i + 1]);
            }
        }
        synchronized (backend) {
            // A collection is made on first use, so a test can seed one that the back end did not
            // yet hold.
            if (!backend.state().has(collection)) {
                backend.state().add(collection, new JsonObject());
            }
            // Records are keyed by the id's string, so seeding the same id again replaces the
            // earlier record.
            backend.state().getAsJsonObject(collection).add(id, o);
        }
    }

    /**
     * On a business without a paid plan, a trip shows only the locked e-LR button. Its sheet leads
     * to the Pro page, whose Get started records a demo request and opens the plans page. A second
     * business with an active paid subscription then sees the same trip's paid features unlocked.
     */
    @Test
    public void lockedTripFeatureOpensTheProPageWhichStaysUnpaid() {
        // Truck, customer and trip are linked by their ids and seeded before sign-in, so the app's
        // first loads see them; the trip starts now, in epoch seconds.
        seed("trucks", "991002", "vehicleNumber", "MH12CD1001", "ownershipType", "OWN");
        seed("customers", "991003", "name", "Verma Cargo", "contactNumber", "9811100011");
        seed("trips", "991001", "vehicleId", 991002, "customerId", 991003, "totalAmount", 20000, "sourceLocation", "Pune",
                "destinationLocation", "Nagpur", "status", "STARTED", "tripStartDate", System.currentTimeMillis() / 1000);
        Activity home = signInToHome();
        // Nothing in the app opens the old trip page; it is started with the extras it reads.
        Intent page = new Intent(home, ActivityTripDetails2.class).putExtra("tripId", "991001");
        // The same intent is used again later for the second user, so both pages read the same
        // trip.
        ActivityTripDetails2 details = Robolectric.buildActivity(ActivityTripDetails2.class, page).setup().get();
        View locked = details.findViewById(R.id.trip_erl_button_disable);
        // The locked button shows only once the trip and the plan have loaded; on timeout, the
        // screen's text becomes the failure message.
        waitFor(() -> locked.getVisibility() == View.VISIBLE, () -> Screens.text(details));
        assertEquals(View.GONE, details.findViewById(R.id.trip_erl_button).getVisibility());
        tap(locked);
        FragmentELRPro sheet = shown(details, FragmentELRPro.class);
        // Runs the main looper once more, so that work the sheet posted while opening has run
        // before its text is read.
        idle();
        // Close and the locked feature first, then why, and the button names where it leads
        assertEquals("Close\ne-LR\nMake the e-LR of this trip with a Pro plan.\nGet Pro", Screens.text(sheet.requireView()).trim());
        // btn_save is the sheet's Get Pro button; it starts ActivityPro, which next then builds.
        sheet.requireView().findViewById(R.id.btn_save).performClick();

        ActivityPro pro = next(details, ActivityPro.class);
        // the Pro features that the config lists
        waitFor(() -> {
            // The feature list fills in after the page opens, so each round calls Screens.frame
            // and reads the text anew until the SIM tracking entry appears.
            Screens.frame();
            return Screens.text(pro).contains("SIM tracking");
        }, () -> Screens.text(pro));
        // each feature reads its name, then what it does
        assertTrue(Screens.text(pro), Screens.text(pro).contains("E-LR\nMake lorry receipts for your trips\n"));
        // The stand-in billing answers: not paid.
        waitFor(() -> "inactive".equals(SharedPrefUtils.getInstance(pro).getValue("SUB_SCRIPTION_STATUS", "")));
        // Once the subscription status saved in preferences reads inactive, the page must still
        // show its plan heading and stay open rather than finish.
        assertTrue(Screens.text(pro), Screens.text(pro).startsWith("Pro plan\nChoose the Pro features you need and get started\n"));
        assertFalse(pro.isFinishing());
        // Counts demo requests before the tap; a missing collection counts as zero, so the later
        // check holds on a fresh back end too.
        int before;
        synchronized (backend) {
            before = backend.state().has("demo_requests") ? backend.state().getAsJsonObject("demo_requests").size() : 0;
        }
        // Get started both sends a demo request to the back end and starts the web view; the count
        // is checked only after the start has been seen.
        pro.findViewById(R.id.btn_get_started).performClick();
        Intent plans = waitForStart(pro, ActivityWebView.class);
        // The plans page is served from the back end's base URL and is an HTML file, not the URL's
        // root.
        assertTrue(plans.getStringExtra("loadUrl").startsWith(backend.baseUrl()));
        assertTrue("the web view opens no web page", plans.getStringExtra("loadUrl").endsWith(".html"));
        synchronized (backend) {
            // Exactly one demo request is added by the tap.
            assertEquals(before + 1, backend.state().getAsJsonObject("demo_requests").size());
            // another business, whose plan is active: the same trip's e-LR, Share and SIM tracking are locked no more
            backend.user("9861230002").addProperty("name", "Anil Kumar");
            // The second user gets a name, filling in the profile that signInAs expects, plus an
            // active PAID subscription; both are set under the lock before that user signs in.
            backend.user("9861230002").add("subscription", com.google.gson.JsonParser.parseString("{\"status\":\"active\",\"subscriptionType\":\"PAID\"}"));
        }
        // After this sign-in, the pages built below show the second business's plan.
        signInAs("9861230002");
        ActivityTripDetails2 paid = Robolectric.buildActivity(ActivityTripDetails2.class, page).setup().get();
        // The Share button showing marks the paid state as loaded; the SIM tracking and e-LR
        // buttons are then checked at once.
        waitFor(() -> paid.findViewById(R.id.trip_share_button).getVisibility() == View.VISIBLE, () -> Screens.text(paid));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.sim_tracking_button).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.trip_erl_button).getVisibility());
        // and the journey page's More tab offers its online bilty
        seed("journeys", "991004", "vehicleId", 991002);
        Intent journey = new Intent().putExtra(com.cydaren.app.ui.journey.JourneyDetailsActivity.JOURNEY_ID_ARG, "991004");
        // The intent names the page by package and class name rather than by a Context.
        journey.setClassName("in.cydaren.app", com.cydaren.app.ui.journey.JourneyDetailsActivity.class.getName());
        android.app.Activity more = Robolectric.buildActivity(com.cydaren.app.ui.journey.JourneyDetailsActivity.class, journey).setup().get();
        // Item 3 of the pager is the More tab. On each round it is selected without smooth
        // scrolling, once an adapter exists, and the frame is laid out before the online bilty row
        // is looked for.
        waitFor(() -> { // the tabs stand once the journey has loaded
            androidx.viewpager2.widget.ViewPager2 tabs = more.findViewById(R.id.pager);
            if (tabs.getAdapter() != null) tabs.setCurrentItem(3, false);
            Screens.frame();
            return more.findViewById(R.id.layout_online_bilty) != null && more.findViewById(R.id.layout_online_bilty).isShown();
        }, () -> Screens.text(more));
        // Back on the paid user's trip page, the locked Share button stays hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.trip_share_button_disable).getVisibility());
    }

    /**
     * Without a paid plan, the profile hides its premium button and Manage staff opens only an
     * upsell sheet. After the page is recreated with the sheet open, the sheet is gone, and the
     * button of a freshly opened sheet starts the web QR page.
     */
    @Test
    public void staffManagementStaysLockedWithoutAPaidPlan() {
        Activity home = signInToHome();
        // The controller is kept so the page can be recreated later, as on a configuration change.
        org.robolectric.android.controller.ActivityController<ActivityProfile> page = Robolectric.buildActivity(ActivityProfile.class, new Intent(home, ActivityProfile.class)).setup();
        ActivityProfile profile = page.get();
        // The company name showing means the profile has loaded.
        waitFor(() -> Screens.text(profile).contains("Ramesh Roadlines"));
        assertEquals(View.GONE, profile.findViewById(R.id.button_premium).getVisibility());
        tap(profile.findViewById(R.id.button_manage_staff));
        FragmentManageStaff upsell = shown(profile, FragmentManageStaff.class);
        idle();
        // the sheet says what it offers, and its button where it leads (not "Save")
        assertEquals("Close\nManage staff\nAdding staff comes with a premium plan. Sign in to the web app to get one.\nTransport book web",
                Screens.text(upsell.requireView()).trim());
        // Opening the sheet starts no activity by itself.
        assertNull(Shadows.shadowOf(profile).getNextStartedActivity());
        // turned with the sheet open, the page opens without it (put back without the page's listener, its button did nothing); Manage staff opens it anew, whose button leads on
        ActivityProfile turned = page.recreate().get();
        idle();
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().noneMatch(FragmentManageStaff.class::isInstance));
        tap(turned.findViewById(R.id.button_manage_staff));
        // The button of the newly opened sheet starts the web QR page, read from the recreated
        // page's shadow.
        tap(shown(turned, FragmentManageStaff.class).requireView().findViewById(R.id.btn_save));
        assertEquals(com.cydaren.app.ui.activities.party.ActivityWebQRCode.class.getName(), Shadows.shadowOf(turned).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The rating deep link opens ActivityInappReview, which sends a VIEW intent for the app's own
     * store listing and finishes; the test reads that intent straight off the rating page without
     * building anything further.
     */
    @Test
    public void rateTheAppLinkOpensTheStorePage() {
        signInToHome();
        // next follows DeepLinkActivity's start to the rating page.
        ActivityInappReview rate = next(open(LINK + "export/in-app-rating"), ActivityInappReview.class);
        Intent store = Shadows.shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=in.cydaren.app", store.getDataString());
        // The page finishes right after sending the user on.
        assertTrue(rate.isFinishing());
    }

    /**
     * An image-share deep link loads its page in a web view, then shares or saves the image along
     * with the text from the link.
     */
    @Test
    public void sharedAppImageGoesOutWithItsText() {
        Activity home = signInToHome();
        // acceptPictures collects each picture the app saves into a byte stream, as the next test
        // reads back; it is set up before the share page opens.
        Screens.acceptPictures(home);
        // The page is served by the back end, so the web view gets a reachable URL; Uri.encode
        // keeps its slashes and colon from splitting the link's query.
        String page = backend.baseUrl() + "files/offer.html";
        ActivityImageShare share = next(open(LINK + "image-share?loadUrl=" + Uri.encode(page) + "&shareText=" + Uri.encode("Keep your trip books here")), ActivityImageShare.class);
        // The web view's last loaded URL is the decoded loadUrl, unchanged.
        assertEquals(page, Shadows.shadowOf((android.webkit.WebView) share.findViewById(R.id.web_view)).getLastLoadedUrl());
        View shareButton = share.findViewById(R.id.share_button), download = share.findViewById(R.id.download_button);
        // Share lies on the window, and neither button sits above the other, so they share one
        // row.
        assertTrue(Screens.onWindow(shareButton) && !Screens.above(download, shareButton) && !Screens.above(shareButton, download)); // one row of buttons
        tap(share.findViewById(R.id.share_button));
        // Share goes out through a chooser, and the SEND intent is the chooser's EXTRA_INTENT.
        Intent send = Screens.started(share, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Keep your trip books here", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/jpeg", send.getType());
        // The image travels as a stream extra alongside the link's text.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        tap(share.findViewById(R.id.download_button));
        // Download reports by toast; on failure, the message shows whatever toast appeared
        // instead.
        waitFor(() -> "Image saved".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        assertTrue("the share page has no title", Screens.text(share).startsWith("Share image\n"));
        assertTrue("the share page has no working Close", Screens.closes(share));
    }

    /**
     * An image whose server sends it in chunks, with no content length, is still saved byte for
     * byte.
     */
    @Test
    public void sharedImageSentInChunksIsSaved() throws Exception {
        // The list fills with each picture the app saves; index 0 is the first save.
        java.util.List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(signInToHome());
        // A local HTTP server that answers with these bytes, sent chunked.
        com.sun.net.httpserver.HttpServer images = Screens.chunkedServer("the offer's image".getBytes(java.nio.charset.StandardCharsets.UTF_8)); // the image's server sends it in chunks
        try {
            // The server's port is chosen when it starts, so the URL is built from its bound
            // address.
            String image = "http://127.0.0.1:" + images.getAddress().getPort() + "/offer.jpg";
            ActivityImageShare share = next(open(LINK + "image-share?imageUrl=" + Uri.encode(image)), ActivityImageShare.class);
            tap(share.findViewById(R.id.download_button));
            // the image is saved (the download threw on its unknown length, and nothing was saved)
            waitFor(() -> "Image saved".equals(Screens.toast()), () -> "toast: " + Screens.toast());
            // The saved bytes decode to the same text the server sent.
            assertEquals("the offer's image", pictures.get(0).toString("UTF-8"));
        } finally {
            // Stops the server even when an assertion fails, with no delay, so its port and thread
            // do not outlive the test.
            images.stop(0);
        }
    }

    /**
     * A tapped push notification's broadcast makes the receiver start a VIEW intent for its link.
     * The app resolves that intent to DeepLinkActivity, which in turn opens the profile edit page.
     */
    @Test
    public void tappedPushNotificationOpensTheScreenOfItsLink() {
        signInToHome();
        Application app = RuntimeEnvironment.getApplication();
        String link = LINK + "profile/edit";
        // The intent that the SDK's notification hands to its receiver when the user taps it.
        Intent tap = new Intent(app, PushNotificationReceiver.class).setData(Uri.parse(link))
                .putExtra("uri", link).putExtra("notification_id", "n-77").putExtra("apx_notification_id", 77);
        // Sent to the receiver by explicit component; idle runs its onReceive on the main looper.
        app.sendBroadcast(tap);
        idle();

        // The start is recorded on the application's shadow, as the receiver starts it without a
        // screen.
        Intent view = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Resolving the intent through the package manager checks that the manifest routes it to
        // DeepLinkActivity.
        assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        DeepLinkActivity dispatch = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        ActivityProfileUpdate edit = next(dispatch, ActivityProfileUpdate.class);
        // The company name appearing in the form shows that the profile has loaded into it.
        waitFor(() -> Screens.text(edit).contains("Ramesh Roadlines"));
    }

    /**
     * A push naming an activity class starts that activity if the app has it, carrying the
     * notification id across; it does nothing for a class name the app lacks.
     */
    @Test
    public void pushNamingAScreenOpensItAndAnUnknownScreenIsIgnored() {
        signInToHome();
        Application app = RuntimeEnvironment.getApplication();
        // No such class exists in the app, so nothing must start.
        app.sendBroadcast(new Intent(app, PushNotificationReceiver.class).putExtra("activity", "com.cydaren.app.NoSuchScreen")
                .putExtra("notification_id", "n-78"));
        idle();
        // Nothing is started at all, not even an error screen.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(app, PushNotificationReceiver.class).putExtra("activity", ActivityPro.class.getName())
                .putExtra("notification_id", "n-79").putExtra("apx_notification_id", 79));
        idle();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPro.class.getName(), opened.getComponent().getClassName());
        // The notification id is passed on to the started screen as an extra.
        assertEquals("n-79", opened.getStringExtra("notification_id"));
        // Built from the exact intent the receiver started, the page shows its heading and can be
        // closed.
        ActivityPro pro = Robolectric.buildActivity(ActivityPro.class, opened).setup().get();
        assertTrue(Screens.text(pro).contains("Choose the Pro features you need and get started"));
        assertTrue("the Pro page has no working Close", Screens.closes(pro));
    }
}
