/*
 * Robolectric tests for the party-side money sheets on the journey page, checking both the page's
 * text and the records the test backend stores. Each test seeds a customer, an owned truck and a
 * trip, then opens the page and waits for the load's balance to appear. The helpers open sheets,
 * send custom types back from the type picker and save amounts. The main test runs its steps in
 * order, so each balance it waits for depends on every save before it. The book totals are checked
 * only after the last save.
 */
package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Shadows;
import com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge;

import in.cydaren.app.R;

/** Party-side money recorded on a trip page changes the trip's balance. */
@RunWith(RobolectricTestRunner.class)
public class PartyMoneyTest extends TripsTestBase {

    static JourneyDetailsActivity openJourney(long journeyId) {
        // The journey id travels as a String extra, which is the form this page is given it in
        // these tests.
        Intent intent = new Intent().putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, String.valueOf(journeyId));
        // The explicit component uses the package that R is imported from, so the intent resolves
        // to the app's own activity.
        intent.setClassName("in.cydaren.app", JourneyDetailsActivity.class.getName());
        JourneyDetailsActivity page = Robolectric.buildActivity(JourneyDetailsActivity.class, intent).setup().get();
        // The message supplier adds a dump of the whole view tree, so a timeout shows what was
        // laid out instead of the balance.
        waitFor(() -> page.findViewById(R.id.party_balance_tv) != null, () -> "no load shown" + dump(page.getWindow().getDecorView(), ""));
        return page;
    }

    /**
     * Waits until a fragment of the given type is attached, then returns the first such fragment
     * in the manager's list. If several are attached, later ones are ignored.
     */
    static <T extends Fragment> T sheet(FragmentActivity page, Class<T> type) {
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance), () -> "no " + type.getSimpleName());
        T f = type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
        // Lets queued main-looper work run before the fragment is handed back.
        idle();
        grounded(f);
        return f;
    }

    static String dump(View v, String indent) {
        // Each line holds the view's class, its size in pixels and its raw visibility constant,
        // for example "FrameLayout 480x800 vis=0". Children are indented two more spaces per
        // level.
        StringBuilder b = new StringBuilder("\n" + indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  "));
            }
        }
        return b.toString();
    }

    /** The row of the (first) load on the loads tab. */
    static View loadRow(JourneyDetailsActivity page) {
        // The view is found by id from the activity, so with several loads this is whichever
        // balance view the tree search meets first.
        View v = page.findViewById(R.id.party_balance_tv);
        // Climbs until the parent is the RecyclerView, so the result is the item view itself. The
        // balance view must sit inside a RecyclerView for this loop to stop.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String text(View root, int id) {
        // Throws if the id is absent or is not a TextView, which fails the calling test at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the type picker from a sheet's type field, adds a custom type there, and returns it to the sheet. */
    static void pickCustomType(FragmentActivity page, View typeField, String name) {
        typeField.performClick();
        // Robolectric records the started intent but does not launch the activity, so the picker
        // is built by hand from that intent.
        Intent started = waitForStart(page, ActivityTripExpenseSelect.class);
        ActivityTripExpenseSelect picker = Robolectric.buildActivity(ActivityTripExpenseSelect.class, started).setup().get();
        assertEquals("Select type", String.valueOf(((androidx.appcompat.widget.Toolbar) picker.findViewById(R.id.toolbar)).getTitle()));
        ((EditText) picker.findViewById(R.id.input_search)).setText(name);
        Screens.frame(); // the add button shows once the typed name is drawn
        assertTrue("the add button comes before the search field", Screens.above(picker.findViewById(R.id.input_search), picker.findViewById(R.id.add_button)));
        tap(picker.findViewById(R.id.add_button));
        // A finishing picker shows that the add button both created the type and ended the picker
        // with a result.
        waitFor(picker::isFinishing, () -> "custom type not added");
        // The result goes back under the same intent that was started, so the page sees a reply to
        // its own request.
        Shadows.shadowOf(page).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Types the amount and taps save, then waits for the sheet to detach. A sheet that rejects the
     * input stays added, and the wait fails with "sheet stays open".
     */
    static void saveAmount(Fragment sheet, int field, String amount) {
        ((CustomEditTextNew) sheet.requireView().findViewById(field)).setText(amount);
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> !sheet.isAdded(), () -> "sheet stays open");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text of its real height, as a phone lays it out
    public void advanceChargeAndDeductionGiveThePartyBalanceOnScreenAndInTheBooks() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Verma Cargo", "contactNumber", "9811100011"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12CD1001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 45000);
        JourneyDetailsActivity page = openJourney(trip[1]);
        View screen = page.getWindow().getDecorView();
        // The seeded freight of 45000 is shown with a rupee sign and thousands grouping.
        assertEquals("₹45,000", text(screen, R.id.party_balance_tv));
        assertTrue("the route reads above the load's party", Screens.above(loadRow(page).findViewById(R.id.tv_party_name), loadRow(page).findViewById(R.id.start_location_tv)));
        // the load's five status steps each read their word on one line (Completed broke as Complet/ed)
        RecyclerView steps = loadRow(page).findViewById(R.id.rv_status);
        for (int i = 0; i < steps.getChildCount(); i++) {
            TextView step = steps.getChildAt(i).findViewById(R.id.status_tv);
            // A step's line count may not exceed its word count. A one-word step such as
            // "Completed" must therefore fit on a single line.
            assertTrue(step.getText() + " breaks inside a word", step.getLayout().getLineCount() <= step.getText().toString().split(" ").length);
        }
        assertEquals(5, steps.getChildCount());
        // the load's freight opens its sheet with the trip's freight, for a trip saved without a billing type
        tap(loadRow(page).findViewById(R.id.layout_freight));
        View freight = sheet(page, com.cydaren.app.ui.fragments.trip.FragmentUpdateFrightAmount.class).requireView();
        assertEquals("45000", ((CustomEditTextNew) freight.findViewById(R.id.total_et)).getText());
        tap(freight.findViewById(R.id.close_button));

        page.findViewById(R.id.btn_add_advance).performClick();
        FragmentAddTripAdvance advance = sheet(page, FragmentAddTripAdvance.class);
        // the sheet lists its payment modes, each with room to be tapped
        RecyclerView modes = advance.requireView().findViewById(R.id.recyclerView);
        Screens.frame();
        // At least two payment modes must be drawn, and the second row's tappable area must be on
        // the window.
        assertTrue(modes.getChildCount() >= 2 && Screens.onWindow(modes.getChildAt(1).findViewById(R.id.details_view)));
        assertEquals("the chosen mode (Cash) reads greyed out, as if not offered", page.getColor(R.color.colorSecondary),
                ((TextView) modes.getChildAt(0).findViewById(R.id.name_tv)).getCurrentTextColor());
        saveAmount(advance, R.id.amount_et, "10000");
        // A party advance lowers the balance: 45,000 − 10,000 = 35,000.
        waitFor(() -> text(screen, R.id.party_balance_tv).equals("₹35,000"), () -> text(screen, R.id.party_balance_tv));
        // a second advance of the same day, made later, heads the load's advances (they read in the order they were made)
        RecyclerView advances = loadRow(page).findViewById(R.id.rv_advances);
        // The last row of the advances list is the one that opens a new advance sheet.
        advances.getChildAt(advances.getChildCount() - 1).performClick();
        saveAmount(sheet(page, FragmentAddTripAdvance.class), R.id.amount_et, "2500");
        // 35,000 − 2,500 = 32,500.
        waitFor(() -> text(screen, R.id.party_balance_tv).equals("₹32,500"), () -> text(screen, R.id.party_balance_tv));
        RecyclerView twoAdvances = loadRow(page).findViewById(R.id.rv_advances);
        // Three rows means the two advances plus the trailing row used to add one.
        waitFor(() -> twoAdvances.getChildCount() == 3, () -> Screens.text(twoAdvances));
        // The later advance sits at index 0, so advances read newest first.
        assertEquals("₹2,500", text(twoAdvances.getChildAt(0), R.id.tv_amount));

        page.findViewById(R.id.btn_add_charge).performClick();
        FragmentAddTripCharge charge = sheet(page, FragmentAddTripCharge.class);
        assertTrue("the charge sheet's title and type read after its amount", Screens.above(charge.requireView().findViewById(R.id.title_tv), charge.requireView().findViewById(R.id.type_et))
                && Screens.above(charge.requireView().findViewById(R.id.type_et), charge.requireView().findViewById(R.id.deduction_amount_et)));
        pickCustomType(page, charge.requireView().findViewById(R.id.type_et), "Loading Labour");
        saveAmount(charge, R.id.deduction_amount_et, "2000");
        // A charge raises what the party owes: 32,500 + 2,000 = 34,500.
        waitFor(() -> text(screen, R.id.party_balance_tv).equals("₹34,500"), () -> text(screen, R.id.party_balance_tv));

        RecyclerView charges = loadRow(page).findViewById(R.id.rv_charges);
        View loading = charges.getChildAt(0);
        // The amount must not sit above the label; assertFalse turns the message's claim into the
        // failure case.
        assertFalse("the charge's amount reads above its name", Screens.above(loading.findViewById(R.id.tv_amount), loading.findViewById(R.id.tv_transaction_label)));
        charges.getChildAt(charges.getChildCount() - 1).performClick();
        FragmentAddTripCharge deduction = sheet(page, FragmentAddTripCharge.class);
        // The reduce-from-bill choice makes this sheet save a deduction rather than a charge.
        deduction.requireView().findViewById(R.id.reduce_from_bill_rb).performClick();
        pickCustomType(page, deduction.requireView().findViewById(R.id.type_et), "Shortage");
        saveAmount(deduction, R.id.deduction_amount_et, "500");
        // A deduction lowers the balance: 34,500 − 500 = 34,000.
        waitFor(() -> text(screen, R.id.party_balance_tv).equals("₹34,000"), () -> text(screen, R.id.party_balance_tv));
        // the deduction is listed with the charges, where the page showed it nowhere to open, edit or delete
        waitFor(() -> Screens.text(loadRow(page).findViewById(R.id.rv_charges)).contains("Shortage\n"), () -> Screens.text(loadRow(page)));

        Map<String, Double> books = new HashMap<>();
        for (JsonObject e : where("trip_transactions", "tripId", trip[0])) {
            // Amounts are summed per parent type, so the two advances merge into one entry.
            books.merge(e.get("transactionParentType").getAsString(), e.get("amount").getAsDouble(), Double::sum);
        }
        // Exact map equality also proves that no other transaction type was stored for the trip.
        // The advance entry is 10,000 + 2,500 = 12,500.
        assertEquals(Map.of("ADVANCE", 12500.0, "CHARGES", 2000.0, "DEDUCTION", 500.0), books);
    }

    @Test
    public void emptyAdvanceAmountIsRefusedWithoutAnEntry() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Verma Cargo", "contactNumber", "9811100012"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12CD1002", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 45000);
        JourneyDetailsActivity page = openJourney(trip[1]);

        page.findViewById(R.id.btn_add_advance).performClick();
        FragmentAddTripAdvance advance = sheet(page, FragmentAddTripAdvance.class);
        // Save is tapped directly instead of through saveAmount, because that helper would wait
        // for a sheet that should stay open.
        advance.requireView().findViewById(R.id.btn_save).performClick();
        idle();

        // The error text lives inside the custom amount field, so it is looked up under that field
        // rather than the sheet.
        assertEquals(View.VISIBLE, advance.requireView().findViewById(R.id.amount_et).findViewById(R.id.error_tv).getVisibility());
        assertEquals("Please enter an amount", ((TextView) advance.requireView().findViewById(R.id.amount_et).findViewById(R.id.error_tv)).getText().toString());
        // Zero rows means the rejected save wrote nothing to the backend.
        assertEquals(0, where("trip_transactions", "tripId", trip[0]).size());
    }

    @Test
    public void pageTurnedOnAnAdvancesDetailsOpensThemAgain() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Verma Cargo", "contactNumber", "9811100013"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12CD1003", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 45000);
        // A stored cash advance of 5000 gives the load one advance row before the page opens.
        seed("trip_transactions", obj("tripId", trip[0], "side", "party", "transactionParentType", "ADVANCE", "amount", 5000, "paymentMode", "Cash"));
        // The controller is kept so that the page can be recreated later with the details sheet
        // open.
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        tap(((RecyclerView) loadRow(shown.get()).findViewById(R.id.rv_advances)).getChildAt(0).findViewById(R.id.btn_more));
        sheet(shown.get(), com.cydaren.app.ui.journey.TransactionDetailsBottomSheet.class);
        // turned with the advance's details open, the page opens without them (put back without the advance, the app closed); the advance opens them anew
        JourneyDetailsActivity page = TripNotesTest.turned(shown, com.cydaren.app.ui.journey.TransactionDetailsBottomSheet.class);
        waitFor(() -> page.findViewById(R.id.party_balance_tv) != null);
        tap(((RecyclerView) loadRow(page).findViewById(R.id.rv_advances)).getChildAt(0).findViewById(R.id.btn_more));
        tap(sheet(page, com.cydaren.app.ui.journey.TransactionDetailsBottomSheet.class).requireView().findViewById(R.id.btn_edit));
        // The edit sheet is filled from the seeded advance, so its 5000 reads back without
        // decimals.
        assertEquals("5000", ((CustomEditTextNew) sheet(page, FragmentAddTripAdvance.class).requireView().findViewById(R.id.amount_et)).getText());
    }
}
