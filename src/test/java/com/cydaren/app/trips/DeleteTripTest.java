package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.JourneyEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import in.cydaren.app.R;

/** A load of a two-load trip is deleted on its edit screen, then the trip left from its trip page's menu after confirming. */
@RunWith(RobolectricTestRunner.class)
public class DeleteTripTest extends TripsTestBase {

    @Test
    public void confirmedDeleteRemovesTheTripAndClosesItsPage() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Rao Minerals", "contactNumber", "9811100071"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12QR7001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 18000);
        long second = seedSecondLoad(customerId, truckId, trip[1], 9000);
        Intent intent = new Intent().putExtra(JourneyEditActivity.JOURNEY_ID, String.valueOf(trip[1]));
        intent.setClassName("in.cydaren.app", JourneyEditActivity.class.getName());
        JourneyEditActivity edit = Robolectric.buildActivity(JourneyEditActivity.class, intent).setup().get();
        waitFor(() -> TripListTest.rowWithText(edit.getWindow().getDecorView(), "Raipur") != null);
        tap(TripListTest.rowWithText(edit.getWindow().getDecorView(), "Raipur").findViewById(R.id.btn_delete_load));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        // the list, one load shorter, shows the load left (it crashed)
        waitFor(() -> record("trips", second) == null && TripListTest.rowWithText(edit.getWindow().getDecorView(), "Raipur") == null);
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.rv_loads)).getChildCount());
        // a payment over this trip and another of the party stays with the party, no part of it on the deleted trip
        long other = seedTrip(customerId, truckId, 5000)[0];
        com.google.gson.JsonObject payment = obj("customerId", customerId, "amount", 20000, "paymentMode", "Cash");
        payment.add("tripsAttributed", com.google.gson.JsonParser.parseString("[{\"tripId\":\"" + trip[0] + "\",\"attributedAmount\":18000},"
                + "{\"tripId\":\"" + other + "\",\"attributedAmount\":2000}]"));
        long paymentId = seed("customer_payments", payment);
        // and an invoice that bills this trip alone
        com.google.gson.JsonObject invoice = obj("customerId", customerId);
        invoice.add("tripIds", com.google.gson.JsonParser.parseString("[\"" + trip[0] + "\"]"));
        long invoiceId = seed("invoices", invoice);
        // and a toll that its driver paid
        long driver = seed("drivers", obj("name", "Bhola Tripwala", "contactNumber", "9811100072"));
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("driverId", driver);
        }
        seed("expenses", obj("vehicleId", truckId, "tripId", trip[0], "expenseParentType", "trip", "expenseType", "Toll_Expense", "amount", 870, "paidByDriver", true));
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        // the truck's hire cost, picked among the trip's expenses, asks for the truck's supplier (its vehicle type);
        // saved, the trip reads hired from him (it stayed an own truck's trip)
        long vendorId = seed("vendors", obj("name", "Khan Freight", "contactNumber", "9811100073"));
        hireCostSheet(shown.get());
        // turned with that sheet open, the page opens without it (put back without its truck, it closed the app); the hire cost asks anew
        JourneyDetailsActivity own = TripNotesTest.turned(shown, com.cydaren.app.ui.fragments.FragmentChangeVehicleType.class);
        android.view.View type = hireCostSheet(own);
        type.findViewById(R.id.name_et).performClick();
        Shadows.shadowOf(own).receiveResult(Shadows.shadowOf(own).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("vendor", "{\"id\":" + vendorId + ",\"name\":\"Khan Freight\"}"));
        tap(type.findViewById(R.id.btn_save));
        JourneyDetailsActivity page = own; // the page itself reads it (it read the own truck's trip until opened again)
        waitFor(() -> "Khan Freight".equals(PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_driver)),
                () -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_driver));
        assertTrue(page.findViewById(R.id.hired_tv).isShown());

        Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // each item shown does its work (WhatsApp did nothing on this page)
        assertNull(menu.getMenu().findItem(R.id.action_whats_app));
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> record("trips", trip[0]) == null, () -> "trip not deleted");
        waitFor(page::isFinishing, () -> "trip page stays open");
        assertEquals(1, record("customer_payments", paymentId).getAsJsonArray("tripsAttributed").size());
        // its journey goes with its last load, so the trip opened again reads Trip not found
        assertNull(record("journeys", trip[1]));
        Intent again = new Intent().putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, String.valueOf(trip[1]));
        again.setClassName("in.cydaren.app", JourneyDetailsActivity.class.getName());
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> opened = Robolectric.buildActivity(JourneyDetailsActivity.class, again).setup();
        JourneyDetailsActivity gone = opened.get();
        waitFor(() -> "Trip not found".equals(com.cydaren.app.tools.Screens.toast()));
        assertFalse("a stray Hired shows on the page of no trip", gone.findViewById(R.id.hired_tv).isShown());
        opened.pause().stop().destroy(); // the user leaves the page of no trip
        // its edit screen, opened for the trip gone, stays without a crash (the 404 emptied a journey never loaded)
        Intent editGone = new Intent().putExtra(JourneyEditActivity.JOURNEY_ID, String.valueOf(trip[1]));
        editGone.setClassName("in.cydaren.app", JourneyEditActivity.class.getName());
        JourneyEditActivity stale = Robolectric.buildActivity(JourneyEditActivity.class, editGone).setup().get();
        waitFor(() -> stale.findViewById(R.id.layout_progress).getVisibility() == android.view.View.GONE);
        // the invoice goes with its only trip (it stayed, reading Paid for ₹0)
        assertNull(record("invoices", invoiceId));
        // and its e-LR link reads Trip not found, where it began a new e-LR (its number and today's date) for the trip gone
        android.app.Activity lrLink = Robolectric.buildActivity(com.cydaren.app.ui.activities.elr.ActivityLROnBoarding.class,
                new Intent(Intent.ACTION_MAIN).putExtra("tripId", String.valueOf(trip[0]))).setup().get();
        waitFor(() -> "Trip not found".equals(com.cydaren.app.tools.Screens.toast()), () -> com.cydaren.app.tools.Screens.toast());
        assertNull(Shadows.shadowOf(lrLink).getNextStartedActivity());
        // the toll stays the driver's, in his khata (it left it, for the truck's driver of the day or no one)
        android.app.Activity khata = Robolectric.buildActivity(com.cydaren.app.ui.activities.driver.ActivityDriverDetails.class,
                new Intent(Intent.ACTION_MAIN).putExtra("driverId", String.valueOf(driver)).putExtra("mode", "driver_ledger")).setup().get();
        waitFor(() -> com.cydaren.app.tools.Screens.text(khata).contains("Toll Expense paid by driver"), () -> com.cydaren.app.tools.Screens.text(khata));
    }

    /** Picks Vehicle Hire Cost among the trip page's expenses, which opens the sheet asking for the truck's supplier. */
    private static android.view.View hireCostSheet(JourneyDetailsActivity page) {
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        waitFor(() -> TripListTest.rowWithText(page.getWindow().getDecorView(), page.getString(R.string.add_expense)) != null);
        TripListTest.rowWithText(page.getWindow().getDecorView(), page.getString(R.string.add_expense)).performClick();
        PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.trip.FragmentAddTripExpense.class).requireView().findViewById(R.id.type_et).performClick();
        Intent started = waitForStart(page, com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect.class);
        android.app.Activity picker = Robolectric.buildActivity(com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect.class, started).setup().get();
        waitFor(() -> TripListTest.rowWithText(picker.getWindow().getDecorView(), "Vehicle Hire Cost") != null);
        TripListTest.rowWithText(picker.getWindow().getDecorView(), "Vehicle Hire Cost").getTouchables().get(0).performClick();
        Shadows.shadowOf(page).receiveResult(started, android.app.Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        return PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.FragmentChangeVehicleType.class).requireView();
    }
}
