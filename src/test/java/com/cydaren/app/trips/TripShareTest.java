/*
 * Tests that run under Robolectric against the backend of TripsTestBase. Each test signs in, seeds
 * customers, trucks and trips, then opens a trip screen through a deep link, an intent or a
 * helper. It then drives the screen by taps and checks the activity the screen starts, what the
 * screen shows, and the rows kept in the backend through where. Within a test, trip[0] is used as
 * the trip id and trip[1] as the journey id of the same seeded trip. Direct edits to backend state
 * are made inside synchronized(backend). Several tests recreate a page with a sheet open and check
 * that the sheet is not put back.
 */
package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityTripProgress;
import com.cydaren.app.ui.activities.ActivityTripShare;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.more.LoadShareBottomSheet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import in.cydaren.app.R;

/**
 * A trip's share page opens from its link and shares the trip's summary; on a two-load trip
 * page the party share asks which load; a load's steps open its progress page.
 */
@RunWith(RobolectricTestRunner.class)
public class TripShareTest extends TripsTestBase {

    /**
     * The party name holds &, < and >, so one name shows both the HTML-escaped form in the web
     * page and the raw form in the shared text.
     */
    @Test
    public void partyShareLinkShowsTheTripPageAndSharesItsSummary() throws Exception {
        signInToHome();
        long customerId = seed("customers", obj("name", "Seth & Sons <Logistics>", "contactNumber", "9811100073"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12SH7001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        // The link carries trip[0] in its path; the deep-link activity is then expected to go on
        // to ActivityTripShare for that trip.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/trips/" + trip[0] + "/party-trip-share"))).setup().get();
        ActivityTripShare share = next(link, ActivityTripShare.class);
        waitFor(() -> share.findViewById(R.id.progress_bar).getVisibility() == View.GONE, () -> "share page not loaded");
        String page = Shadows.shadowOf((WebView) share.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The web view must have loaded a page from the test backend's base URL whose file name is
        // built from the same trip id, e.g. trip-7-party.html for trip 7.
        assertTrue(page, page.startsWith(backend.baseUrl()) && page.endsWith("trip-" + trip[0] + "-party.html"));
        // The test fetches the same URL itself to read the served HTML, since the shadow WebView
        // only records the URL it was given.
        try (java.io.InputStream in = new java.net.URL(page).openStream()) { // the name is escaped in the page
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("for Seth &amp; Sons &lt;Logistics&gt;:"));
        }

        // Share hands off through a started activity, so the SEND intent is read from the shadow
        // rather than from any chooser UI.
        share.findViewById(R.id.btn_get_started).performClick();
        Intent sent = Shadows.shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Freight 30000 is the amount given to seedTrip; with no transactions seeded, received is
        // 0 and the balance is 30000 - 0 = 30000. Unlike the HTML page, the name appears unescaped
        // here.
        assertEquals("Trip Pune to Nagpur (MH12SH7001) for Seth & Sons <Logistics>: freight Rs. 30000, received Rs. 0, balance Rs. 30000",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        // The page's text, in reading order, must begin with its title line.
        assertTrue("the share page has no title", Screens.text(share).startsWith("Share trip\n"));
        assertTrue("the share page has no working Close", Screens.closes(share));
    }

    /**
     * NATIVE graphics makes real pixels available, which Screens.drawnAt reads below to compare
     * the colours of the step marks.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its step marks drawn as on a device
    public void completedLoadShowsItsStepsOnTheProgressPage() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Bhatia Paper", "contactNumber", "9811100074"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12SH7002", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        long driverId = seed("drivers", obj("name", "Kiran Jadhav", "contactNumber", "9811100077"));
        // The trip is edited in place under the backend's lock, before any page loads it, so the
        // page's first fetch already sees it completed.
        synchronized (backend) {
            JsonObject t = backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0]));
            t.addProperty("status", "COMPLETED");
            // Setting driverId on the trip is what lets the progress page show a driver name,
            // which the check at 295 compares.
            t.addProperty("driverId", driverId); // the trip's driver, not one of its truck's
            JsonArray events = new JsonArray();
            // eventDate is given in seconds as a string; the check at 301 formats 1796000000 ×
            // 1000 = 1796000000000 ms, so the page must convert seconds to milliseconds.
            events.add(obj("event", "COMPLETED", "eventDate", "1796000000"));
            t.add("tripEvents", events);
        }
        JourneyDetailsActivity journey = PartyMoneyTest.openJourney(trip[1]);
        RecyclerView steps = PartyMoneyTest.loadRow(journey).findViewById(R.id.rv_status);
        // Row 1 is the second step. Its left line must not sit above its status mark.
        assertTrue("a step's line reads above its mark", !Screens.above(steps.getChildAt(1).findViewById(R.id.left_line), steps.getChildAt(1).findViewById(R.id.status_image)));
        steps.getChildAt(1).performClick();
        // Tapping a step starts ActivityTripProgress from the journey page; next fetches that
        // started activity.
        ActivityTripProgress progress = next(journey, ActivityTripProgress.class);
        RecyclerView rows = progress.findViewById(R.id.recyclerView);
        // Five step rows are expected for a load once its steps have loaded.
        waitFor(() -> rows.getChildCount() == 5, () -> "no steps shown");
        assertTrue("Done has no height", progress.findViewById(R.id.btn_get_started).getHeight() > 0);
        assertEquals("Trip status", PartyMoneyTest.text(progress.findViewById(R.id.custom_tool_bar), R.id.message_title));
        View details = progress.findViewById(R.id.trip_details);
        assertTrue("destination reads above origin", Screens.above(details.findViewById(R.id.start_location_tv), details.findViewById(R.id.end_location_tv)));
        // the trip's driver (it read the truck's, none: --)
        assertEquals("Kiran Jadhav", PartyMoneyTest.text(details, R.id.driver_name_tv));

        // Row 1 holds the COMPLETED event, which was reached, so it shows the filled mark and the
        // formatted date. Row 2, POD received, was not reached and shows the grey mark.
        View completed = rows.getChildAt(1);
        assertEquals(progress.getString(R.string.completed), PartyMoneyTest.text(completed, R.id.status_tv));
        assertTrue("a step reads its date before its status", Screens.above(completed.findViewById(R.id.status_tv), completed.findViewById(R.id.date_tv)));
        assertEquals(View.VISIBLE, completed.findViewById(R.id.done_image).getVisibility());
        assertEquals(com.cydaren.app.utility.Utils.getDateList(1796000000000L), PartyMoneyTest.text(completed, R.id.date_tv));
        View podReceived = rows.getChildAt(2);
        assertEquals(View.VISIBLE, podReceived.findViewById(R.id.done_image_gray).getVisibility());
        // the step reached and the step to come read in marks of their own colour, each on the page (both were one pale square)
        View reached = completed.findViewById(R.id.done_image), toCome = podReceived.findViewById(R.id.done_image_gray);
        // Each mark is sampled at its centre pixel.
        int reachedMark = Screens.drawnAt(reached, reached.getWidth() / 2, reached.getHeight() / 2), toComeMark = Screens.drawnAt(toCome, toCome.getWidth() / 2, toCome.getHeight() / 2);
        // The background sample lies a quarter of the grey mark's width to the left of it, outside
        // the mark, so it reads the page behind.
        int page = Screens.drawnAt(toCome, -toCome.getWidth() / 4, toCome.getHeight() / 2);
        // Contrast ratios from ColorUtils run from 1 (same colour) to 21. The marks must differ
        // from each other by at least 1.5, and each must differ from the page by at least 2.
        assertTrue(Integer.toHexString(reachedMark) + " / " + Integer.toHexString(toComeMark) + " on " + Integer.toHexString(page),
                androidx.core.graphics.ColorUtils.calculateContrast(reachedMark, toComeMark) >= 1.5
                && androidx.core.graphics.ColorUtils.calculateContrast(toComeMark, page) >= 2 && androidx.core.graphics.ColorUtils.calculateContrast(reachedMark, page) >= 2);
        // INVISIBLE rather than GONE: a step not yet reached has no date but keeps the date's
        // space in the row.
        assertEquals(View.INVISIBLE, podReceived.findViewById(R.id.date_tv).getVisibility());
        assertTrue("the steps page has no working Close", Screens.closes(progress));
    }

    /** A trip-start photo taken with the camera on a load's steps page, the phone turned while the camera was open (the page made anew), is saved and shown all the same. */
    @Test
    public void startPhotoTakenWithThePhoneTurnedIsSaved() throws Exception {
        signInToHome();
        long customerId = seed("customers", obj("name", "Sethi Steel", "contactNumber", "9811100079"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12SH7005", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        // The steps page is opened directly with the trip id, and the controller is kept so the
        // configuration change below can remake the page.
        org.robolectric.android.controller.ActivityController<ActivityTripProgress> shown = Robolectric.buildActivity(ActivityTripProgress.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityTripProgress.class).putExtra("tripId", String.valueOf(trip[0]))).setup();
        RecyclerView rows = shown.get().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 5 && loaded(shown.get()), () -> "no steps shown");
        // Row 0's nested list holds the photo tiles of the first step; its first tile carries the
        // upload button that opens the chooser.
        tap(((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.image_select_button));
        question().getListView().performItemClick(null, 0, 0); // Camera
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = Shadows.shadowOf(shown.get()).getNextStartedActivityForResult();
        // The camera intent names, in EXTRA_OUTPUT, the file it should write. The test writes that
        // file itself in place of a camera.
        Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The file is placed under the cache dir using the Uri path with its "/cache/" prefix cut
        // off, so the path is expected to start with that prefix.
        java.nio.file.Files.write(new java.io.File(shown.get().getCacheDir(), out.getPath().substring("/cache/".length())).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Switching to landscape and applying the new configuration remakes the activity while the
        // camera is notionally still open.
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        shown.configurationChange(org.robolectric.RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The remade activity is made visible before the result arrives, so the result is
        // delivered to a new instance that never started the camera.
        ActivityTripProgress progress = shown.visible().get(); // drawn again, as the turned phone shows it
        // Data is null, as for a camera that wrote to EXTRA_OUTPUT; the page must find the photo
        // from the output path alone.
        Shadows.shadowOf(progress).callOnActivityResult(camera.requestCode, android.app.Activity.RESULT_OK, null);
        // the new page saves it as the trip-start photo and shows it beside the upload tile (it dropped the photo: its upload was the old page's)
        RecyclerView turned = progress.findViewById(R.id.recyclerView);
        // A frame is run on each poll so the nested list lays out its new tile. A count of 2 means
        // the saved photo plus the upload tile.
        waitFor(() -> {
            Screens.frame();
            return turned.getChildCount() == 5 && ((RecyclerView) turned.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2 && loaded(progress);
        }, () -> "the start photo is not shown: " + Screens.text(progress));
        // The start photo is kept as a note row whose text is START_IMAGE.
        assertEquals("START_IMAGE", where("notes", "tripId", trip[0]).get(0).get("note").getAsString());
    }

    @Test
    public void partyShareOfATwoLoadTripSharesTheChosenLoad() {
        signInToHome();
        long first = seed("customers", obj("name", "Menon Agro", "contactNumber", "9811100075"));
        long second = seed("customers", obj("name", "Gill Traders", "contactNumber", "9811100076"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12SH7003", "ownershipType", "OWN"));
        long[] trip = seedTrip(first, truckId, 20000);
        // The second load has a source but no destination, so its route in the shared text reads
        // only Nagpur.
        long load = seed("trips", obj("customerId", second, "vehicleId", truckId, "totalAmount", 9000, "sourceLocation", "Nagpur", // no destination yet
                "status", "STARTED", "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", trip[1]));
        // A 1500 party charge on the second load makes its balance differ from its freight, which
        // the expected text below depends on.
        seed("trip_transactions", obj("tripId", load, "side", "party", "transactionParentType", "CHARGES", "type", "Detention", "amount", 1500));
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        // The parent of a load row is the list of loads; at least two rows must be fully visible.
        assertTrue("folded loads show their details", Screens.wholeRows((RecyclerView) PartyMoneyTest.loadRow(page).getParent()) >= 2);

        // The More action opens a PopupMenu, so the latest shown popup is fetched from
        // ShadowPopupMenu.
        Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Supplier share", menu.getMenu().findItem(R.id.action_vendor_share).getTitle().toString());
        // The item is chosen by calling the popup's listener directly with the party share item.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_party_share));
        View loads = PartyMoneyTest.sheet(page, LoadShareBottomSheet.class).requireView();
        waitFor(() -> TripListTest.rowWithText(loads, "Gill Traders") != null, () -> "load not offered");
        // Window positions compare the two views across their own layouts. E.g. with Close at
        // y=100 and 48 high, the title's top must be above 148.
        int[] close = new int[2], title = new int[2];
        loads.findViewById(R.id.close_button).getLocationInWindow(close);
        loads.findViewById(R.id.tv_title).getLocationInWindow(title);
        assertTrue("the sheet's title stands under Close, not beside it", title[1] < close[1] + loads.findViewById(R.id.close_button).getHeight());
        TripListTest.rowWithText(loads, "Gill Traders").performClick();

        // Choosing a load sends at once. Freight is that load's 9000 alone, received is 0, and
        // balance is 9000 + 1500 charge = 10500.
        Intent sent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // its freight as the load reads it (Freight ₹9,000), where it read the freight with the load's charge (Rs. 10500)
        assertEquals("Trip Nagpur (MH12SH7003) for Gill Traders: freight Rs. 9000, received Rs. 0, balance Rs. 10500",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A two-load trip's page turned with its e-LR load picker open opens again without it, and the online bilty opens it anew, whose load goes on to its e-LR (the app closed: the picker put back had no loads). */
    @Test
    public void elrLoadPickerTurnedOpensAgainWithTheLoads() {
        signInToHome();
        synchronized (backend) {
            // The signed-in user is given an active paid subscription in backend state before the
            // page opens.
            backend.user(MOBILE).add("subscription", com.google.gson.JsonParser.parseString("{\"status\":\"active\",\"subscriptionType\":\"PAID\"}"));
        }
        long first = seed("customers", obj("name", "Menon Agro", "contactNumber", "9811100081"));
        long second = seed("customers", obj("name", "Gill Traders", "contactNumber", "9811100082"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12SH7008", "ownershipType", "OWN"));
        long[] trip = seedTrip(first, truckId, 20000);
        long load = seed("trips", obj("customerId", second, "vehicleId", truckId, "totalAmount", 9000, "sourceLocation", "Nagpur",
                "status", "STARTED", "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", trip[1]));
        Intent intent = new Intent().putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, String.valueOf(trip[1]));
        intent.setClassName("in.cydaren.app", JourneyDetailsActivity.class.getName());
        // The controller is kept so the page can be recreated with the e-LR picker open.
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> turned = Robolectric.buildActivity(JourneyDetailsActivity.class, intent).setup();
        tap(onlineBilty(turned.get()));
        PartyMoneyTest.sheet(turned.get(), com.cydaren.app.ui.journey.more.LoadElrBottomSheet.class);
        // recreate destroys and rebuilds the activity; idle lets any restored fragments attach
        // before the check.
        JourneyDetailsActivity page = turned.recreate().get();
        idle();
        // No LoadElrBottomSheet may be attached after the rebuild.
        assertTrue("the load picker put back without its loads stays open",
                page.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.journey.more.LoadElrBottomSheet.class::isInstance));
        tap(onlineBilty(page));
        View loads = PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.more.LoadElrBottomSheet.class).requireView();
        waitFor(() -> TripListTest.rowWithText(loads, "Gill Traders") != null, () -> "load not offered");
        // Create e-LR on the second load must start an activity whose tripId extra is that load's
        // id as a string, not the first trip's.
        tap(TripListTest.rowWithText(loads, "Gill Traders").findViewById(R.id.btn_create_elr));
        Intent elr = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(String.valueOf(load), elr.getStringExtra("tripId"));
    }

    /** A two-load trip's page turned with its POD load picker open opens again without it, and Challan opens it anew, whose load's View POD shows that load's POD (the app closed: the picker put back had no loads). */
    @Test
    public void podLoadPickerTurnedOpensAgainWithTheLoads() {
        signInToHome();
        long first = seed("customers", obj("name", "Menon Agro", "contactNumber", "9811100083"));
        long second = seed("customers", obj("name", "Gill Traders", "contactNumber", "9811100084"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12SH7009", "ownershipType", "OWN"));
        long[] trip = seedTrip(first, truckId, 20000);
        long load = seed("trips", obj("customerId", second, "vehicleId", truckId, "totalAmount", 9000, "sourceLocation", "Nagpur",
                "status", "COMPLETED", "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", trip[1]));
        // The POD belongs only to the second load, so the pager showing exactly one page proves
        // View POD opened that load's PODs.
        seed("pods", obj("tripId", load, "podLink", backend.baseUrl() + "pod-gill.jpg"));
        Intent intent = new Intent().putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, String.valueOf(trip[1]));
        intent.setClassName("in.cydaren.app", JourneyDetailsActivity.class.getName());
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = Robolectric.buildActivity(JourneyDetailsActivity.class, intent).setup();
        // These TripNotesTest helpers select the More tab, tap Challan, recreate the page, wait
        // for four tabs, and check the sheet was not put back.
        TripNotesTest.openPodSheet(shown.get());
        PartyMoneyTest.sheet(shown.get(), com.cydaren.app.ui.journey.more.LoadPodBottomSheet.class);
        JourneyDetailsActivity page = TripNotesTest.turned(shown, com.cydaren.app.ui.journey.more.LoadPodBottomSheet.class);
        TripNotesTest.openPodSheet(page);
        View loads = PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.more.LoadPodBottomSheet.class).requireView();
        waitFor(() -> TripListTest.rowWithText(loads, "Gill Traders") != null, () -> "load not offered");
        tap(TripListTest.rowWithText(loads, "Gill Traders").findViewById(R.id.btn_view_pod));
        View pods = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.FragmentPODImages.class).requireView();
        // The pager's count matches the single POD seeded for the chosen load.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pods.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The online bilty of the trip page's More tab, once the journey has loaded. */
    private static View onlineBilty(JourneyDetailsActivity page) {
        // Each poll selects tab index 3 (More) without animation once the pager has an adapter,
        // then runs a frame. It ends when the online bilty view exists and is shown.
        waitFor(() -> {
            androidx.viewpager2.widget.ViewPager2 tabs = page.findViewById(R.id.pager);
            if (tabs.getAdapter() != null) tabs.setCurrentItem(3, false);
            Screens.frame();
            return page.findViewById(R.id.layout_online_bilty) != null && page.findViewById(R.id.layout_online_bilty).isShown();
        }, () -> Screens.text(page));
        // The view is looked up again after the wait, since the lambda cannot hand back what it
        // found.
        return page.findViewById(R.id.layout_online_bilty);
    }
}
