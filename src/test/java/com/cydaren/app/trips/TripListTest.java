package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet;
import com.cydaren.app.ui.fragments.trip.filter.view.TripFilterBottomSheet;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import in.cydaren.app.R;

/**
 * The unpaid-trips list shows the unsettled trips only, and a row opens its trip page; the
 * filter sheet of the trip list narrows it to the chosen party.
 */
@RunWith(RobolectricTestRunner.class)
public class TripListTest extends TripsTestBase {

    /** The list row (RecyclerView child) that shows the given text, or null. */
    static View rowWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View row = v;
            while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() == null ? null : row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unpaidTripsListLeavesOutSettledTripsAndOpensARow() {
        signInToHome();
        long truckId = seed("trucks", obj("vehicleNumber", "MH12GH3001", "ownershipType", "OWN"));
        long unpaid = seed("customers", obj("name", "Unpaid Row Party", "contactNumber", "9811100031"));
        long settled = seed("customers", obj("name", "Settled Row Party", "contactNumber", "9811100032"));
        long[] open = seedTrip(unpaid, truckId, 20000);
        long[] done = seedTrip(settled, truckId, 15000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(done[0])).addProperty("status", "PAYMENT_RECEIVED");
        }
        com.google.gson.JsonObject paid = obj("customerId", unpaid, "amount", 5000, "paymentMode", "Cash");
        paid.add("tripsAttributed", com.google.gson.JsonParser.parseString("[{\"tripId\":\"" + open[0] + "\",\"attributedAmount\":5000}]"));
        seed("customer_payments", paid);

        Intent intent = new Intent().putExtra("gridPageMode", "trips").putExtra("filterMode", "unpaid_trips");
        intent.setClassName("in.cydaren.app", ActivityParties.class.getName());
        ActivityParties list = Robolectric.buildActivity(ActivityParties.class, intent).setup().get();
        View screen = list.getWindow().getDecorView();
        waitFor(() -> rowWithText(screen, "Unpaid Row Party") != null, () -> "unpaid trip not listed");
        assertNull(rowWithText(screen, "Settled Row Party"));
        // the row is dated the trip's start (today)
        String dates = com.cydaren.app.tools.Screens.text(rowWithText(screen, "Unpaid Row Party"));
        assertTrue(dates, dates.contains(day(System.currentTimeMillis() / 1000)));
        // its figure, the ₹20,000 trip's balance after a ₹5,000 payment, reads as the balance (it stood alone beside the party)
        assertTrue(dates, dates.contains("Unpaid Row Party\nBalance\n₹15,000\n"));

        View opener = rowWithText(screen, "Unpaid Row Party").findViewById(in.cydaren.app.R.id.top_layout);
        assertTrue(opener.getHeight() > 0);
        opener.performClick();
        Intent details = waitForStart(list, JourneyDetailsActivity.class);
        assertEquals(String.valueOf(open[1]), details.getStringExtra(JourneyDetailsActivity.JOURNEY_ID_ARG));

        // a trip with no party, found by its truck's number, reads no party (its row kept the party of the trip shown there before)
        long ownTruck = seed("trucks", obj("vehicleNumber", "MH12GH3002", "ownershipType", "OWN"));
        seed("trips", obj("vehicleId", ownTruck, "totalAmount", 9000, "sourceLocation", "Pune", "destinationLocation", "Nagpur",
                "status", "STARTED", "tripStartDate", System.currentTimeMillis() / 1000, "journeyId", seed("journeys", obj("vehicleId", ownTruck))));
        // typed while the search before it is still answered, it runs once that answer comes (it was dropped)
        synchronized (backend) {
            ((EditText) screen.findViewById(R.id.input_search)).setText("MH 12 GH 3001");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ((EditText) screen.findViewById(R.id.input_search)).setText("MH 12 GH 3002");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        waitFor(() -> rowWithText(screen, "Unpaid Row Party") == null && Screens.text(screen).contains("Balance\n₹9,000"), () -> Screens.text(screen));
    }

    /** The fragment of the given type anywhere in the screen's fragments and their children, or null. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void partyFilterShowsOnlyThatPartysTrips() {
        ActivityHome2 home = signInToHome();
        long truckId = seed("trucks", obj("vehicleNumber", "MH12FL9001", "ownershipType", "OWN"));
        long picked = seed("customers", obj("name", "Filter Pick Party Shree Ganesh Transport Company Pvt Ltd", "contactNumber", "9811100091"));
        long other = seed("customers", obj("name", "Filter Other Party", "contactNumber", "9811100092"));
        long[] pickedTrip = seedTrip(picked, truckId, 11000);
        synchronized (backend) {
            com.google.gson.JsonObject t = backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(pickedTrip[0]));
            t.addProperty("sourceLocation", "Thiruvananthapuram");
            t.addProperty("destinationLocation", "Visakhapatnam");
        }
        seedTrip(other, truckId, 12000);
        long settledTrip = seedTrip(other, truckId, 13000)[0];
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(settledTrip)).addProperty("status", "PAYMENT_RECEIVED");
        }
        home.navigateToDeepLink("https://app.freightledger.example/trips");
        ActivityParties list;
        synchronized (backend) { // as the list opens, before the trips' answer
            list = next(home, ActivityParties.class);
            assertFalse("the first-trip intro shows while the trips load", Screens.text(list).contains("Create first trip"));
        }
        View screen = list.getWindow().getDecorView();
        waitFor(() -> rowWithText(screen, "Filter Other Party") != null, () -> "trip not listed");
        // the list's first row is its header, two trips show whole under it
        assertTrue("the trip list shows fewer than two whole trips", Screens.wholeRows(list.findViewById(R.id.recyclerView)) >= 3);

        assertEquals("the filter button names one filter of many", "Filter", text(screen, R.id.btn_trip_filter));
        tap(screen.findViewById(R.id.btn_trip_filter));
        waitFor(() -> fragment(list.getSupportFragmentManager(), TripFilterBottomSheet.class) != null, () -> "no filter sheet");
        idle();
        View sheet = fragment(list.getSupportFragmentManager(), TripFilterBottomSheet.class).requireView();
        waitFor(() -> rowWithText(sheet, "Party") != null, () -> "no party tab");
        // the sheet opens on its first tab (Status), whose options come before a user picks another tab
        waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rv_selection)).getAdapter().getItemCount() > 0, () -> "no statuses offered");
        // a settled trip's status reads as its row and the trip page name it (it read "Payment received")
        waitFor(() -> rowWithText(sheet, "Settled") != null, () -> Screens.text(sheet));
        // the Date tab's range picker reads Close, its title and Save above the calendar
        rowWithText(sheet, "Date").performClick();
        waitFor(() -> sheet.findViewById(R.id.btn_select_range) != null, () -> "no range button");
        sheet.findViewById(R.id.btn_select_range).performClick();
        waitFor(() -> fragment(list.getSupportFragmentManager(), StartEndDateSelectionBottomSheet.class) != null, () -> "no date picker");
        StartEndDateSelectionBottomSheet picker = fragment(list.getSupportFragmentManager(), StartEndDateSelectionBottomSheet.class);
        assertTrue(Screens.text(picker.requireView()), Screens.text(picker.requireView()).startsWith("Close\nSelect start date\nSave\n"));
        // a range picked (today to today) reads on the Date tab, where the picked range crashed the app
        View done = null;
        for (int step = 0; step < 2; step++) {
            // each picker (start date, then end date) shows today's day before it is tapped, and Save once it is
            View before = done;
            View[] day = new View[1];
            waitFor(() -> {
                Screens.frame();
                return (day[0] = todayIn(list, before)) != null;
            }, () -> "no day to pick");
            done = day[0].getRootView();
            tap(day[0]);
            View save = done.findViewById(R.id.btn_save);
            waitFor(save::isEnabled, () -> "Save stays off");
            tap(save);
        }
        String today = day(System.currentTimeMillis() / 1000);
        waitFor(() -> rowWithText(sheet, today + " - " + today) != null, () -> Screens.text(sheet));
        rowWithText(sheet, "Party").performClick();
        waitFor(() -> sheet.findViewById(R.id.search_rt) != null, () -> "no party search");
        waitFor(() -> rowWithText(sheet, "Filter Other Party") != null, () -> "parties not offered");
        // the tabs stay on the window beside the parties, Apply under them
        Screens.frame();
        assertTrue("the last tab is off the window", Screens.onWindow(rowWithText(sheet, "Date")));
        assertTrue("Apply is off the window", Screens.onWindow(sheet.findViewById(R.id.btn_apply)));
        // The sheet matches the typed text whatever its case.
        ((EditText) sheet.findViewById(R.id.search_rt)).setText("Filter Pick");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> rowWithText(sheet, "Filter Pick Party Shree Ganesh Transport Company Pvt Ltd") != null && rowWithText(sheet, "Filter Other Party") == null, () -> "the search offers other parties");
        rowWithText(sheet, "Filter Pick Party Shree Ganesh Transport Company Pvt Ltd").findViewById(R.id.cb_selection).performClick();
        String oneTrip = list.getResources().getQuantityString(R.plurals.trip_count, 1, 1);
        waitFor(() -> sheet.findViewById(R.id.btn_apply).isEnabled() && oneTrip.equals(text(sheet.findViewById(R.id.bottom_card), R.id.tv_trip_count)),
                () -> "apply stays off, or the count reads " + text(sheet.findViewById(R.id.bottom_card), R.id.tv_trip_count));
        sheet.findViewById(R.id.btn_apply).performClick();

        waitFor(() -> rowWithText(screen, "Filter Other Party") == null && rowWithText(screen, "Filter Pick Party Shree Ganesh Transport Company Pvt Ltd") != null, () -> "the list is not the picked party's");
        // its row reads the long party name and both places whole, each wrapping within its room (they were cut: "Filter Pick Party Shree Ganesh…", "Thiruvanan…", "Visakhapat…")
        View pickedRow = rowWithText(screen, "Filter Pick Party Shree Ganesh Transport Company Pvt Ltd");
        for (int id : new int[]{R.id.customer_name_tv, R.id.start_location_tv, R.id.end_location_tv}) {
            waitFor(() -> ((TextView) pickedRow.findViewById(id)).getLayout() != null);
            android.text.Layout l = ((TextView) pickedRow.findViewById(id)).getLayout();
            assertEquals(list.getResources().getResourceEntryName(id) + " is cut", 0, l.getEllipsisCount(l.getLineCount() - 1));
        }
        // the sheet opened again, another party ticked and the sheet closed without Apply: the list keeps the applied filter
        Fragment applied = fragment(list.getSupportFragmentManager(), TripFilterBottomSheet.class);
        tap(screen.findViewById(R.id.btn_trip_filter));
        waitFor(() -> fragment(list.getSupportFragmentManager(), TripFilterBottomSheet.class) != applied, () -> "no filter sheet");
        View again = fragment(list.getSupportFragmentManager(), TripFilterBottomSheet.class).requireView();
        waitFor(() -> rowWithText(again, "Party") != null, () -> "no party tab");
        rowWithText(again, "Party").performClick();
        waitFor(() -> rowWithText(again, "Filter Other Party") != null, () -> "parties not offered");
        rowWithText(again, "Filter Other Party").findViewById(R.id.cb_selection).performClick();
        idle();
        tap(again.findViewById(R.id.close_button));
        // a search that matches none of them says so
        ((EditText) screen.findViewById(R.id.input_search)).setText("Nobody");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> Screens.text(screen).contains("No trips found"), () -> "no line for a search without trips");
        // the truck's number searched for as the rows show it, with spaces, finds its trip
        ((EditText) screen.findViewById(R.id.input_search)).setText("MH 12 FL 9001");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> rowWithText(screen, "Filter Pick Party Shree Ganesh Transport Company Pvt Ltd") != null, () -> "the number as the rows show it finds no trip");
        assertNull("the party ticked in the closed sheet joined the list's filter", rowWithText(screen, "Filter Other Party"));
        // the party's trip deleted meanwhile, the list (searched no more) says no trip matches the filter and keeps it, which Clear filters drops
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").remove(String.valueOf(pickedTrip[0]));
        }
        ((EditText) screen.findViewById(R.id.input_search)).setText("");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue("a filter without trips reads as a user with none, with no way back: " + Screens.text(screen),
                Screens.text(screen).contains("No trips found") && screen.findViewById(R.id.btn_clear_filters).isShown());
        tap(screen.findViewById(R.id.btn_clear_filters));
        waitFor(() -> rowWithText(screen, "Filter Other Party") != null, () -> "Clear filters lists no trips");
    }

    /** Today's day on the shown date picker whose window is not the given one, or null. */
    private static View todayIn(ActivityParties list, View notIn) {
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof StartEndDateSelectionBottomSheet && f.getView() != null && f.getView().getRootView() != notIn) {
                View day = rowOrCell(f.getView().findViewById(R.id.calendarView), today);
                if (day != null) {
                    return day;
                }
            }
        }
        return null;
    }

    /** The first shown view under root that reads the text (a day of the calendar). */
    private static View rowOrCell(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowOrCell(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
