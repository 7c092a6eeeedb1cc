package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.trip.ActivityTripDetails2;
import com.cydaren.app.ui.fragments.trip.TripAdvanceDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TripChargeDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TripPaymentDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TruckHireCostDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.FragmentUpdateFrightAmount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.cydaren.app.R;

/** The old trip page shows the party log with its balance and the supplier's hire cost. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsTest extends TripsTestBase {

    /** A party log row: its shown name and amount. */
    static String row(RecyclerView log, int i) {
        View r = log.getChildAt(i);
        int name = r.findViewById(R.id.text1).getVisibility() == View.VISIBLE ? R.id.text1 : R.id.text2;
        return PartyMoneyTest.text(r, name) + " " + PartyMoneyTest.text(r, R.id.amount_tv);
    }

    @Test
    public void partyLogBalanceAndHireCostAreShown() {
        Activity home = signInToHome();
        long[] trip = SupplierMoneyTest.hiredTrip("9811100171", "MH12KL1701");
        seed("trip_transactions", obj("tripId", trip[0], "side", "party", "transactionParentType", "ADVANCE", "type", "ADVANCE", "amount", 12000));
        // the supplier is paid his whole hire in advance (settled)
        seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "ADVANCE", "type", "ADVANCE", "amount", 40000));
        long yesterday = System.currentTimeMillis() / 1000 - 86400;
        seed("expenses", obj("tripId", trip[0], "amount", 2000, "expenseType", "Toll Tax", "expenseDate", yesterday));
        // Nothing in the app opens the old trip page; it is started with the extras it reads.
        Intent intent = new Intent(home, ActivityTripDetails2.class).putExtra("tripId", String.valueOf(trip[0]));
        ActivityTripDetails2 page = Robolectric.buildActivity(ActivityTripDetails2.class, intent).setup().get();
        View screen = page.getWindow().getDecorView();
        waitFor(() -> PartyMoneyTest.text(screen, R.id.party_log_pending_balance).equals("₹38,000"),
                () -> Screens.tree(screen, ""));

        RecyclerView log = page.findViewById(R.id.party_log_recycle_view);
        waitFor(() -> log.getChildCount() == 3, () -> Screens.tree(screen, ""));
        assertEquals("Freight ₹50,000", row(log, 0));
        assertEquals("Advance ₹12,000", row(log, 1));
        View advance = log.getChildAt(1);
        assertFalse("the amount reads above its name", Screens.above(advance.findViewById(R.id.amount_tv), advance.findViewById(R.id.text2)));
        assertEquals("₹40,000", PartyMoneyTest.text(screen, R.id.hire_cost_amount_tv));
        assertTrue("the origin reads above the destination", Screens.above(page.findViewById(R.id.start_location_tv), page.findViewById(R.id.end_location_tv)));
        assertEquals("Add advance reads once: " + Screens.text(page), 2, Screens.text(page).split(page.getString(R.string.add_advance) + "\n", -1).length);
        // the trip's expenses (its Toll Tax and the truck's hire) and its profit are shown (the card stood hidden, its lists empty)
        assertTrue(page.findViewById(R.id.profit_log_lyt).isShown());
        assertEquals("₹42,000", PartyMoneyTest.text(screen, R.id.expense_amount_tv));
        assertEquals("₹8,000", PartyMoneyTest.text(screen, R.id.profit_profit));
        tap(page.findViewById(R.id.expenses_extend_button));
        View toll = TripListTest.rowWithText(page.findViewById(R.id.expense_details_recycle_view), "Toll Tax");
        Screens.frame();
        assertTrue("the expense's name reads below its amount", Screens.above(toll.findViewById(R.id.name_tv), toll.findViewById(R.id.amount_tv)));
        assertFalse("a strike line crosses the expense", toll.findViewById(R.id.cancel_line).isShown());
        assertEquals("the day it was spent", day(yesterday).substring(0, 6), PartyMoneyTest.text(toll, R.id.payment_date_tv));
        // its Delete takes it off, and the profit follows
        tap(toll.findViewById(R.id.delete_button));
        question().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> PartyMoneyTest.text(screen, R.id.profit_profit).equals("₹10,000"), () -> PartyMoneyTest.text(screen, R.id.profit_profit));
        assertEquals("₹40,000", PartyMoneyTest.text(screen, R.id.expense_amount_tv));
        // the supplier's hire cost row opens the hire cost's details (it opened the party's freight sheet, which closed the app)
        tap(page.findViewById(R.id.vendor_log_extend_button));
        tap(TripListTest.rowWithText(page.findViewById(R.id.vendors_log_details_recycle_view), "Vehicle Hire Cost").findViewById(R.id.info_button));
        View hire = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.trip.TruckHireCostDetailsBottomSheet.class).requireView();
        assertEquals("Truck hire cost details 40000", PartyMoneyTest.text(hire, R.id.title_tv) + " " + ((com.cydaren.app.ui.custom_views.CustomEditTextNew) hire.findViewById(R.id.total_et)).getText());
    }

    /** The old trip page turned (or recreated by Android) with a supplier entry's details, or the freight's sheet, open opens again without them, and the entry's info opens them anew on its amount (the app closed: the details sheets had no empty constructor for Android to put them back, and the sheets put back had no trip). */
    @Test
    public void pageTurnedOnAnEntrysDetailsOpensThemAgain() {
        Activity home = signInToHome();
        long[] trip = SupplierMoneyTest.hiredTrip("9811100172", "MH12KL1702");
        // the supplier is paid his hire and his charge (settled), so each of his entries offers its details
        seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "ADVANCE", "type", "ADVANCE", "amount", 30000));
        seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "CHARGES", "type", "Detention", "amount", 500));
        seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "PAYMENT", "type", "PAYMENT", "amount", 10500));
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("billingType", "Fixed");
        }
        Intent intent = new Intent(home, ActivityTripDetails2.class).putExtra("tripId", String.valueOf(trip[0]));
        org.robolectric.android.controller.ActivityController<ActivityTripDetails2> shown = Robolectric.buildActivity(ActivityTripDetails2.class, intent).setup();
        String[] entries = {"Advance", "Detention", "Payment", "Vehicle Hire Cost"};
        java.util.List<Class<? extends androidx.fragment.app.Fragment>> sheets = java.util.Arrays.asList(TripAdvanceDetailsBottomSheet.class,
                TripChargeDetailsBottomSheet.class, TripPaymentDetailsBottomSheet.class, TruckHireCostDetailsBottomSheet.class);
        for (int i = 0; i < entries.length; i++) {
            PartyMoneyTest.sheet(supplierEntryDetails(shown.get(), entries[i]), sheets.get(i));
            turned(shown, sheets.get(i));
        }
        // and with the freight's sheet open
        tap(supplierEntryDetails(shown.get(), null).findViewById(R.id.fright_amount_edit_button));
        PartyMoneyTest.sheet(shown.get(), FragmentUpdateFrightAmount.class);
        turned(shown, FragmentUpdateFrightAmount.class);
        View advance = PartyMoneyTest.sheet(supplierEntryDetails(shown.get(), "Advance"), TripAdvanceDetailsBottomSheet.class).requireView();
        assertEquals("30000", ((com.cydaren.app.ui.custom_views.CustomEditTextNew) advance.findViewById(R.id.amount_et)).getText());
    }

    /** Turns (recreates) the old trip page, which opens again without the sheet that was open. */
    private static void turned(org.robolectric.android.controller.ActivityController<ActivityTripDetails2> shown, Class<?> sheet) {
        ActivityTripDetails2 page = shown.recreate().get();
        idle();
        assertFalse(page.isFinishing());
        assertTrue(sheet.getSimpleName() + " was put back", page.getSupportFragmentManager().getFragments().stream().noneMatch(sheet::isInstance));
    }

    /** Taps the info of the supplier's entry of that name (none: no entry) on the old trip page, once the page has loaded; returns the page. */
    private static ActivityTripDetails2 supplierEntryDetails(ActivityTripDetails2 page, String name) {
        waitFor(() -> page.findViewById(R.id.vendor_log_extend_button).isShown(), () -> Screens.tree(page.getWindow().getDecorView(), ""));
        if (!page.findViewById(R.id.vendors_log_details_recycle_view).isShown()) {
            tap(page.findViewById(R.id.vendor_log_extend_button));
        }
        waitFor(() -> TripListTest.rowWithText(page.findViewById(R.id.vendors_log_details_recycle_view), "Vehicle Hire Cost") != null, () -> Screens.tree(page.findViewById(R.id.vendors_log_details_recycle_view), ""));
        if (name != null) {
            tap(TripListTest.rowWithText(page.findViewById(R.id.vendors_log_details_recycle_view), name).findViewById(R.id.info_button));
        }
        return page;
    }

    /** The old trip page's payment details, turned (or recreated by Android), show the payment's sheet again. */
    @Test
    public void paymentDetailsTurnedShowThePaymentAgain() {
        Activity home = signInToHome();
        Intent intent = new Intent(home, com.cydaren.app.ui.activities.party.PaymentDetailsActivity.class)
                .putExtra("PartyPayment", "{\"id\":\"1\",\"amount\":\"7000\",\"transactionName\":\"Gupta advance\",\"paymentDate\":\"14 Dec 2026\",\"paymentMode\":\"Cash\"}").putExtra("customerId", 1L);
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.party.PaymentDetailsActivity> page = Robolectric.buildActivity(com.cydaren.app.ui.activities.party.PaymentDetailsActivity.class, intent).setup();
        waitFor(() -> shownTitle(page.get()).equals("Gupta advance"));
        // (the app closed: the sheet put back had no payment)
        com.cydaren.app.ui.activities.party.PaymentDetailsActivity turned = page.recreate().get();
        waitFor(() -> shownTitle(turned).equals("Gupta advance"));
        assertFalse(turned.isFinishing());
    }

    /** The title of the payment's sheet that the page shows, or "". */
    private static String shownTitle(androidx.fragment.app.FragmentActivity page) {
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.party.FragmnetPaymentTransactionDetails && f.getView() != null)
                .map(f -> ((android.widget.TextView) f.requireView().findViewById(R.id.title_tv)).getText().toString()).findFirst().orElse("");
    }
}
