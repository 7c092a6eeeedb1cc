package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.fragments.FragmentEditNote;
import com.cydaren.app.ui.fragments.FragmentPODImages;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.more.LoadPodBottomSheet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import in.cydaren.app.R;

/**
 * A note added to a load on the trip page is kept and shown on the load; a POD photo picked
 * from the gallery on the More tab is uploaded, kept and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TripNotesTest extends TripsTestBase {

    @Test
    public void noteAddedToALoadIsShownAndKept() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Patil Agro", "contactNumber", "9811100051"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12LM5001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 25000);
        // the old trip page of a trip without a note offers Add note alone (Edit note stood beside it)
        assertEquals("Add note", oldPageNote(trip[0]));
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = showJourney(trip[1]);
        PartyMoneyTest.loadRow(shown.get()).findViewById(R.id.btn_add_note).performClick();
        PartyMoneyTest.sheet(shown.get(), FragmentEditNote.class);
        // turned with the note sheet open, the page opens without it (put back without the page's listener, its save closed the app); Add note opens it anew
        JourneyDetailsActivity page = turned(shown, FragmentEditNote.class);
        waitFor(() -> page.findViewById(R.id.party_balance_tv) != null);

        PartyMoneyTest.loadRow(page).findViewById(R.id.btn_add_note).performClick();
        FragmentEditNote sheet = PartyMoneyTest.sheet(page, FragmentEditNote.class);
        assertTrue("the note sheet's title comes after the note", com.cydaren.app.tools.Screens.above(sheet.requireView().findViewById(R.id.title_tv), sheet.requireView().findViewById(R.id.note_et)));
        ((EditText) sheet.requireView().findViewById(R.id.note_et)).setText("Unload at gate 3");
        sheet.requireView().findViewById(R.id.btn_get_started).performClick();

        waitFor(() -> PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.tv_notes).equals("\"Unload at gate 3\""),
                () -> PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.tv_notes));
        List<JsonObject> notes = where("notes", "tripId", trip[0]);
        assertEquals(1, notes.size());
        assertEquals("Unload at gate 3", notes.get(0).get("note").getAsString());
        assertEquals("Note\n\"Unload at gate 3 \"\nEdit note", oldPageNote(trip[0]));
    }

    /** The trip page of a journey, opened as the user does, with the controller that can turn it. */
    static org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> showJourney(long journeyId) {
        Intent opens = new Intent().putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, String.valueOf(journeyId));
        opens.setClassName("in.cydaren.app", JourneyDetailsActivity.class.getName());
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = org.robolectric.Robolectric.buildActivity(JourneyDetailsActivity.class, opens).setup();
        waitFor(() -> shown.get().findViewById(R.id.party_balance_tv) != null);
        return shown;
    }

    /** Turns (recreates) the trip page, which opens again on its journey's tabs without the sheet that was open. */
    static JourneyDetailsActivity turned(org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown, Class<?> sheet) {
        JourneyDetailsActivity page = shown.recreate().get();
        waitFor(() -> ((TabLayout) page.findViewById(R.id.tab_layout)).getTabCount() == 4, () -> Screens.text(page));
        idle();
        assertTrue(sheet.getSimpleName() + " was put back", page.getSupportFragmentManager().getFragments().stream().noneMatch(sheet::isInstance));
        return page;
    }

    /** What the old trip page of a trip shows from its note (or its Edit or Add note) to Add advance. */
    static String oldPageNote(long tripId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cydaren.app.ui.activities.trip.ActivityTripDetails2.class)
                .putExtra("tripId", String.valueOf(tripId));
        Activity old = org.robolectric.Robolectric.buildActivity(com.cydaren.app.ui.activities.trip.ActivityTripDetails2.class, intent).setup().get();
        waitFor(() -> Screens.text(old).contains("Add advance") && old.findViewById(R.id.top_bar_layout).getVisibility() == View.VISIBLE, () -> Screens.text(old));
        String text = Screens.text(old);
        int from = java.util.stream.Stream.of("\nNote\n", "\nEdit note\n", "\nAdd note\n").mapToInt(text::indexOf).filter(i -> i >= 0).min().getAsInt() + 1;
        return text.substring(from, text.indexOf("\nAdd advance"));
    }

    /** In the camera/gallery chooser that the page shows, picks gallery and returns a photo (cropped as picked). */
    static void pickGalleryPhoto(JourneyDetailsActivity page) throws Exception {
        question().getListView().performItemClick(null, 1, 1);
        Intent gallery = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(page.getCacheDir(), "pod.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Shadows.shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("selectedImage", Uri.fromFile(photo).toString()));
    }

    static void openPodSheet(JourneyDetailsActivity page) {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(3));
        waitFor(() -> page.findViewById(R.id.layout_challan) != null, () -> "no More tab");
        assertTrue(page.findViewById(R.id.layout_challan).getHeight() > 0);
        assertTrue("a placeholder box stands above Challan", !page.findViewById(R.id.imageView5).isShown());
        tap(page.findViewById(R.id.layout_challan));
    }

    @Test
    public void podPhotoPickedOnTheMoreTabIsUploadedAndShown() throws Exception {
        signInToHome();
        long customerId = seed("customers", obj("name", "Kulkarni Mills", "contactNumber", "9811100052"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12LM5002", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 25000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("status", "COMPLETED");
        }
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = showJourney(trip[1]);
        openPodSheet(shown.get());
        PartyMoneyTest.sheet(shown.get(), FragmentPODImages.class);
        // turned with the POD sheet open, the page opens without it (put back without its trip, it closed the app); Challan opens it anew
        JourneyDetailsActivity page = turned(shown, FragmentPODImages.class);
        openPodSheet(page);
        FragmentPODImages pods = PartyMoneyTest.sheet(page, FragmentPODImages.class);
        View sheet = pods.requireView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.empty_lyt).getVisibility());

        tap(sheet.findViewById(R.id.empty_add_pod_button));
        pickGalleryPhoto(page);

        waitFor(() -> sheet.findViewById(R.id.empty_lyt).getVisibility() == View.GONE, () -> "POD not shown");
        assertEquals(1, ((ViewPager) sheet.findViewById(R.id.viewpager)).getAdapter().getCount());
        // its thumbnail stands beside Upload image (each tile took the row's width, so the photos stood off the window)
        androidx.recyclerview.widget.RecyclerView thumbs = sheet.findViewById(R.id.recyclerView);
        Screens.frame();
        assertTrue("the POD's thumbnail stands off the window", thumbs.findViewHolderForAdapterPosition(1) != null
                && thumbs.findViewHolderForAdapterPosition(1).itemView.getRight() <= thumbs.getWidth());
        List<JsonObject> kept = where("pods", "tripId", trip[0]);
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).get("podLink").getAsString().endsWith(".jpg"));
        // a second POD, swiped to and deleted, goes; the first stays (Delete took the first, whichever page was shown)
        tap(thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_select_button));
        pickGalleryPhoto(page);
        ViewPager pager = sheet.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 2, () -> "the second POD is not shown");
        pager.setCurrentItem(1); // as a swipe leaves it
        tap(sheet.findViewById(R.id.delete_button));
        question().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> pager.getAdapter().getCount() == 1, () -> "the POD is not deleted");
        assertEquals("the POD shown was not the one deleted", kept.get(0).get("id").getAsLong(), where("pods", "tripId", trip[0]).get(0).get("id").getAsLong());
    }

    @Test
    public void podAddedToOneLoadOfATwoLoadTripIsKeptForThatLoad() throws Exception {
        signInToHome();
        long first = seed("customers", obj("name", "Rao Cements", "contactNumber", "9811100053"));
        long second = seed("customers", obj("name", "Iyer Tiles", "contactNumber", "9811100054"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12LM5003", "ownershipType", "OWN"));
        long[] trip = seedTrip(first, truckId, 25000);
        long otherLoad = seed("trips", obj("customerId", second, "vehicleId", truckId, "totalAmount", 15000, "sourceLocation", "Pune",
                "destinationLocation", "Nashik", "status", "COMPLETED", "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", trip[1]));
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("status", "COMPLETED");
        }
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        openPodSheet(page);
        View sheet = PartyMoneyTest.sheet(page, LoadPodBottomSheet.class).requireView();
        waitFor(() -> TripListTest.rowWithText(sheet, "Iyer Tiles") != null, () -> "load not offered");
        View load = TripListTest.rowWithText(sheet, "Iyer Tiles");
        assertTrue("the load's party reads below its route", Screens.above(load.findViewById(R.id.tv_party_name), load.findViewById(R.id.start_location_tv)));
        assertEquals("POD of each load", PartyMoneyTest.text(sheet, R.id.tv_title));
        assertTrue("Add POD reads above the load it is for", Screens.above(load.findViewById(R.id.end_location_tv), load.findViewById(R.id.btn_add_pod)));

        tap(TripListTest.rowWithText(sheet, "Iyer Tiles").findViewById(R.id.btn_add_pod));
        Dialog chooser = question();
        pickGalleryPhoto(page);

        waitFor(() -> TripListTest.rowWithText(sheet, "Iyer Tiles").findViewById(R.id.btn_view_pod).getVisibility() == View.VISIBLE,
                () -> "POD not shown on the load");
        assertEquals(View.VISIBLE, TripListTest.rowWithText(sheet, "Rao Cements").findViewById(R.id.btn_add_pod).getVisibility());
        assertEquals(1, where("pods", "tripId", otherLoad).size());
        assertEquals(0, where("pods", "tripId", trip[0]).size());
        // The picker is not offered again once the photo is in.
        assertSame(chooser, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get());
    }
}
