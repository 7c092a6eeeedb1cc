package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cydaren.app.ui.fragments.FragmentCompleteTrip;
import com.cydaren.app.ui.fragments.FragmentMarkPaymentDue;
import com.cydaren.app.ui.fragments.FragmentPODReceived;
import com.cydaren.app.ui.fragments.FragmentSettled;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import in.cydaren.app.R;

/** A load's status steps forward from its row on the trip page, up to settled with the balance received. */
@RunWith(RobolectricTestRunner.class)
public class TripStatusTest extends TripsTestBase {

    private static String dateCaption(android.view.View sheet) {
        return ((com.cydaren.app.ui.custom_views.CustomDropDownNew) sheet.findViewById(R.id.receive_date_et)).getHint();
    }

    @Test
    public void startedTripIsCompletedThenMarkedPodReceived() throws Exception {
        signInToHome();
        long customerId = seed("customers", obj("name", "Gupta Steel", "contactNumber", "9811100021"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12EF2001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        assertEquals(day(System.currentTimeMillis() / 1000), PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.start_time_tv));
        TextView next = PartyMoneyTest.loadRow(page).findViewById(R.id.btn_update_status);
        assertEquals(page.getString(R.string.complete_trip), next.getText().toString());

        next.performClick();
        FragmentCompleteTrip complete = PartyMoneyTest.sheet(page, FragmentCompleteTrip.class);
        assertTrue("the complete sheet's title comes after its fields", com.cydaren.app.tools.Screens.above(complete.requireView().findViewById(R.id.title_tv), complete.requireView().findViewById(R.id.end_km_et)));
        String dates = dateCaption(complete.requireView());
        // its date opens the date sheet under a title (it read Close over a blank line), which keeps today
        tap(complete.requireView().findViewById(R.id.receive_date_et));
        android.view.View picker = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.FragmentDateSelection.class).requireView();
        assertTrue(com.cydaren.app.tools.Screens.text(picker), com.cydaren.app.tools.Screens.text(picker).startsWith("Close\nSelect date\n"));
        tap(picker.findViewById(R.id.btn_add));
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) complete.requireView().findViewById(R.id.end_km_et)).setText("45678");
        complete.requireView().findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> "COMPLETED".equals(record("trips", trip[0]).get("status").getAsString()));
        // the end km reading typed in the sheet is kept on the trip
        assertEquals("45678", String.valueOf(record("trips", trip[0]).get("endOdometerReading")).replace("\"", ""));
        waitFor(() -> page.getString(R.string.mark_pod_received).equals(statusButton(page).getText().toString()));
        // the completed day that the sheet sent (today), as the load row shows it
        assertEquals(day(System.currentTimeMillis() / 1000), PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.end_time_tv));

        statusButton(page).performClick();
        FragmentPODReceived pod = PartyMoneyTest.sheet(page, FragmentPODReceived.class);
        assertTrue("the POD sheet's title comes after its date", com.cydaren.app.tools.Screens.above(pod.requireView().findViewById(R.id.title_tv), pod.requireView().findViewById(R.id.receive_date_et)));
        dates += "; " + dateCaption(pod.requireView());
        // with a POD photo added, Save stays on the window (it stood last, under the photo, and went below the window)
        tap(pod.requireView().findViewById(R.id.button_add_image));
        TripNotesTest.pickGalleryPhoto(page);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) pod.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2, () -> "the POD photo is not shown");
        com.cydaren.app.tools.Screens.frame();
        assertTrue("Save is off the window", com.cydaren.app.tools.Screens.onWindow(pod.requireView().findViewById(R.id.btn_get_started)));
        pod.requireView().findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> "POD_RECEIVED".equals(record("trips", trip[0]).get("status").getAsString()));
        waitFor(() -> page.getString(R.string.mark_pod_submitted).equals(statusButton(page).getText().toString()));

        statusButton(page).performClick();
        android.view.View due = PartyMoneyTest.sheet(page, FragmentMarkPaymentDue.class).requireView();
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the due date sheet's title comes after its date", com.cydaren.app.tools.Screens.above(due.findViewById(R.id.title_tv), due.findViewById(R.id.receive_date_et)));
        // each sheet names the date it sets (each read "Receive date", the last under "Payment due date")
        assertEquals("Trip completed date; POD received date; Mark POD submitted: POD submitted date",
                dates + "; " + PartyMoneyTest.text(due, R.id.title_tv) + ": " + dateCaption(due));
        // with its payment reminder on, Remind after 15 days: the load reads the day the payment falls due, and the reminders list it
        ((android.widget.CompoundButton) due.findViewById(R.id.pass_to_party_sw)).setChecked(true);
        waitFor(() -> !PartyMoneyTest.text(due, R.id.days_value_tv).isEmpty(), () -> "the party's reminder choices did not load");
        tap(due.findViewById(R.id.days_value_button));
        android.widget.PopupMenu after = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("15 days", after.getMenu().getItem(1).getTitle().toString());
        org.robolectric.Shadows.shadowOf(after).getOnMenuItemClickListener().onMenuItemClick(after.getMenu().getItem(1));
        due.findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> page.getString(R.string.settle_party).equals(statusButton(page).getText().toString()));
        Calendar dueOn = Calendar.getInstance();
        dueOn.add(Calendar.DAY_OF_MONTH, 15);
        waitFor(() -> com.cydaren.app.tools.Screens.text(PartyMoneyTest.loadRow(page)).contains("Payment due\n" + day(dueOn.getTimeInMillis() / 1000) + "\n"),
                () -> com.cydaren.app.tools.Screens.text(PartyMoneyTest.loadRow(page)));
        com.cydaren.app.ui.reminders.RemindersActivity reminders = org.robolectric.Robolectric.buildActivity(com.cydaren.app.ui.reminders.RemindersActivity.class).setup().get();
        waitFor(() -> {
            com.cydaren.app.tools.Screens.frame();
            return com.cydaren.app.tools.Screens.text(reminders).contains("Collect payment for Pune - Nagpur\nGupta Steel \u2022 \u20B930,000 \u2022 ");
        }, () -> com.cydaren.app.tools.Screens.text(reminders));

        // settling takes the balance (filled in) as the party's payment, which leaves nothing due
        statusButton(page).performClick();
        android.view.View settle = PartyMoneyTest.sheet(page, FragmentSettled.class).requireView();
        // no payment-mode error before a save is tried
        assertEquals(android.view.View.GONE, settle.findViewById(R.id.payment_error_tv).getVisibility());
        assertTrue("the payment modes have no caption", com.cydaren.app.tools.Screens.text(settle).contains("\nPayment mode\nCash\n"));
        settle.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "PAYMENT_RECEIVED".equals(record("trips", trip[0]).get("status").getAsString()));
        waitFor(() -> "₹0".equals(PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.party_balance_tv)),
                () -> PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.party_balance_tv));
        JsonObject paid = where("trip_transactions", "tripId", trip[0]).get(0);
        assertEquals("PAYMENT", paid.get("transactionParentType").getAsString());
        assertEquals(30000, paid.get("amount").getAsDouble(), 0.001);
        // the complete, POD and settle sheets each send the start of their day (seconds), which the steps keep
        String today = String.valueOf(Utils.setCalenderToStart(Calendar.getInstance()) / 1000);
        JsonObject settled = record("trips", trip[0]);
        assertEquals(today, settled.get("completedDate").getAsString());
        for (JsonElement e : settled.getAsJsonArray("tripEvents")) {
            if (!"POD_SUBMITTED".equals(e.getAsJsonObject().get("event").getAsString())) assertEquals(e.toString(), today, e.getAsJsonObject().get("eventDate").getAsString());
        }
    }

    /** A load paid in full before it is settled is settled without a payment: its sheet says that nothing is pending. */
    @Test
    public void loadPaidInFullIsSettledWithoutAPayment() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Bose Fabrics", "contactNumber", "9811100022"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12EF2002", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 25000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("status", "POD_SUBMITTED");
        }
        seed("trip_transactions", obj("tripId", trip[0], "side", "party", "transactionParentType", "ADVANCE", "amount", 25000, "paymentMode", "Cash"));
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        statusButton(shown.get()).performClick();
        PartyMoneyTest.sheet(shown.get(), FragmentSettled.class);
        // turned with the sheet open, the page opens without it (put back without the page's listener, its save settled nothing); the status button opens it anew
        JourneyDetailsActivity page = TripNotesTest.turned(shown, FragmentSettled.class);
        waitFor(() -> page.findViewById(R.id.party_balance_tv) != null);
        statusButton(page).performClick();
        android.view.View settle = PartyMoneyTest.sheet(page, FragmentSettled.class).requireView();
        // the amount and the payment modes give way to a line that says so (nothing stood in their place)
        String sheet = com.cydaren.app.tools.Screens.text(settle);
        assertTrue(sheet, sheet.contains("Mark as settled\nNo balance pending: the trip is paid in full\n"));
        settle.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "PAYMENT_RECEIVED".equals(record("trips", trip[0]).get("status").getAsString()));
        assertEquals(1, where("trip_transactions", "tripId", trip[0]).size());
    }

    @Test
    public void pageTurnedOnThePodSubmittedSheetMarksThePodAfter() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Desai Textiles", "contactNumber", "9811100024"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12EF2004", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 26000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("status", "POD_RECEIVED");
        }
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        statusButton(shown.get()).performClick();
        PartyMoneyTest.sheet(shown.get(), FragmentMarkPaymentDue.class);
        // turned with the sheet open, the page opens without it (put back without the page's listener, its Submit closed it and marked nothing); the status button opens it anew
        JourneyDetailsActivity page = TripNotesTest.turned(shown, FragmentMarkPaymentDue.class);
        waitFor(() -> page.findViewById(R.id.party_balance_tv) != null);
        assertEquals(page.getString(R.string.mark_pod_submitted), statusButton(page).getText().toString());
        statusButton(page).performClick();
        PartyMoneyTest.sheet(page, FragmentMarkPaymentDue.class).requireView().findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> "POD_SUBMITTED".equals(record("trips", trip[0]).get("status").getAsString()));
    }

    private static TextView statusButton(JourneyDetailsActivity page) {
        return PartyMoneyTest.loadRow(page).findViewById(R.id.btn_update_status);
    }
}
