/*
 * Drives a driver's books under Robolectric: assigning a driver from the fuel form, a trip payment
 * or an advance; editing and deleting entries on the driver's khata page; and deleting a driver
 * from the ledger. Each test seeds back-end records through LedgerTestBase, signs in, builds the
 * page with the extras it reads, and checks both the screen and the stored records. Sheets are
 * reached with SuppliersTest.sheet. Pickers are answered by handing the picker's result back to
 * the page that started it. The pop-up More menu is worked through tapPopupItem, which reaches
 * into the window manager's list of windows.
 */
package com.cydaren.app.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.activities.vehicle.ActivityFuelExpenses;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriverExpenses;
import com.cydaren.app.ui.fragments.driver.FragmentDriverTransaction;
import com.cydaren.app.ui.fragments.driver.FragmnetAddignDriverToVehicle;
import com.cydaren.app.ui.fragments.driver.FragmnetAssignDriverToVehicle;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.fragments.trip.FragmnetAddTripPayment;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import in.cydaren.app.R;

/** Assigning a driver to a truck or a trip, editing and deleting a driver entry, deleting a driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverBooksTest extends LedgerTestBase {

    /**
     * Builds the driver's khata page straight from the extras it reads, a driver id and the
     * driver_ledger mode, without going through the ledger list.
     */
    private static ActivityDriverDetails khata(String driverId) {
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("driverId", driverId).putExtra("mode", "driver_ledger");
        return Robolectric.buildActivity(ActivityDriverDetails.class, i).setup().get();
    }

    /** Taps the item with the given text in the pop-up menu shown last (a list in its own window). */
    @SuppressWarnings("unchecked")
    static void tapPopupItem(String text) throws Exception {
        // WindowManagerGlobal is a hidden platform class. Its singleton's mViews list holds the
        // root view of each window added, and a pop-up menu shows its items in a ListView in a
        // window of its own, outside the activity's view tree.
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = wmg.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        ListView list = null;
        // Searches the newest window first and stops at the first one holding a ListView, so the
        // menu shown last wins over older windows.
        for (int i = roots.size() - 1; i >= 0 && list == null; i--) {
            list = listIn(roots.get(i));
        }
        // Fails if no window holds a list, as when the menu did not open.
        assertNotNull("no pop-up list", list);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            // Each row is built anew from the adapter rather than taken from the list's children,
            // so items that were never laid out can still be matched.
            View row = list.getAdapter().getView(p, null, list);
            if (shownOrNot(row, text)) {
                // performItemClick hands the row, its position and its id to the list's item
                // listener, as a tap on that row would.
                list.performItemClick(row, p, list.getAdapter().getItemId(p));
                return;
            }
        }
        // Reached when no row carries exactly the given text.
        throw new AssertionError("no pop-up item " + text);
    }

    /**
     * Searches depth-first over the view and its children in order. Returns the view itself if it
     * is a ListView, otherwise the first list found, or null if there is none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * True when the view, or any view below it, is a TextView whose text equals the given text
     * exactly; visibility is not checked.
     */
    private static boolean shownOrNot(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shownOrNot(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Presses the positive button of the AlertDialog shown last; a question must be showing,
     * because question() returns null otherwise.
     */
    private static void confirm() {
        question().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * An advance entry edited on the khata keeps its type and shows its new amount, and deleting
     * it empties the khata. An advance that the driver received on a trip opens from the same list
     * and is deleted from the trip's transactions.
     */
    @Test
    public void driverEntryIsEditedAndThenDeletedFromTheKhata() {
        // Seeds a driver with a 3000 advance and reads back the id of its entry, so the stored
        // record can be checked after each step.
        String id = DriversTest.driverWithAdvance("Ramesh Editwala", 3000);
        String entry = find("driver_transactions", "driverId", id).get("id").getAsString();
        // Sign-in comes after seeding, so the page's first load sees the entry.
        signInToHome();
        ActivityDriverDetails khata = khata(id);
        View list = khata.findViewById(R.id.recyclerView);
        // Amounts show with thousands grouping, so 3000 reads as 3,000.
        waitFor(() -> shown(list, "3,000") != null);

        // The entry's details sheet opens from its row, and its Edit button opens the add form for
        // the entry.
        tap(inRow(shown(list, "3,000"), R.id.details_view));
        View details = SuppliersTest.sheet(khata, FragmentDriverTransaction.class);
        tap(details.findViewById(R.id.edit_button));
        View form = SuppliersTest.sheet(khata, FragmentAddDriverExpenses.class);
        ((CustomEditTextNew) form.findViewById(R.id.amount_et)).setText("2500");
        form.findViewById(R.id.btn_save).performClick();
        // The back end holds the new amount; the type is also checked, so the edit must not turn
        // the advance into another kind of entry.
        waitFor(() -> record("driver_transactions", entry).get("amount").getAsDouble() == 2500);
        assertEquals("Advance", record("driver_transactions", entry).get("type").getAsString());
        waitFor(() -> shown(list, "2,500") != null);
        // The old amount must be gone, not left beside the new one.
        assertNull(shown(list, "3,000"));

        tap(inRow(shown(list, "2,500"), R.id.details_view));
        // Waits until a details sheet's dialog is actually showing, not only until the fragment
        // has been added.
        waitFor(() -> khata.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDriverTransaction && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()));
        tap(SuppliersTest.sheet(khata, FragmentDriverTransaction.class).findViewById(R.id.delete_button));
        // The delete asks for confirmation first; confirm presses its positive button.
        confirm();
        waitFor(() -> record("driver_transactions", entry) == null);
        waitFor(() -> shown(list, "2,500") == null);
        // With its only entry gone, the khata shows its empty layout.
        waitFor(() -> khata.findViewById(R.id.empty_layout).isShown());
        assertTrue("No entries yet reads above the driver's balance", com.cydaren.app.tools.Screens.above(list, khata.findViewById(R.id.empty_layout)));

        // a party's advance that the driver took on his trip opens like his own entries, and is deleted from its trip
        String taken = seed("trip_transactions", "tripId", seedTrip("driverId", id), "amount", 1500, "receivedByDriver", true,
                "transactionParentType", "ADVANCE", "paymentDate", 1_700_000_000L);
        // The trip entry was seeded after the page loaded, so firstCall runs again to fetch a list
        // that now holds it.
        khata.firstCall();
        // Such an entry reads as received by driver in the list.
        waitFor(() -> shown(list, "received by driver") != null);
        tap(inRow(shown(list, "received by driver"), R.id.details_view));
        waitFor(() -> khata.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDriverTransaction && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing()), () -> "the entry does not open: " + com.cydaren.app.tools.Screens.toast());
        tap(SuppliersTest.sheet(khata, FragmentDriverTransaction.class).findViewById(R.id.delete_button));
        confirm();
        // Deleting it removes the record from trip_transactions, not from driver_transactions.
        waitFor(() -> record("trip_transactions", taken) == null);
    }

    /**
     * A payment recorded on a party's page as received by this driver shows in the driver's khata
     * and counts in his balance. Its Edit button leads back to the party's payment form.
     */
    @Test
    public void paymentOnThePartysPageReceivedByTheDriverIsInHisKhata() {
        String id = DriversTest.driverWithAdvance("Mahesh Lekha", 800);
        // the party page's payment form (ActivityAddPayment) with Received by driver on and this driver picked
        seed("customer_payments", "customerId", seed("customers", "name", "Joshi Agro"), "amount", 2500, "paymentMode", "cash",
                "paymentDate", 1_700_100_000L, "receivedByDriver", true, "driverId", id, "isAdvance", false);
        signInToHome();
        ActivityDriverDetails khata = khata(id);
        View list = khata.findViewById(R.id.recyclerView);
        // The 800 advance showing means the khata has loaded.
        waitFor(() -> shown(list, "800") != null);
        assertNotNull("the payment the driver received is not in his khata", shown(list, "Payment received by driver"));
        // The balance is the 800 advance plus the 2500 payment the driver holds, which gives
        // 3,300.
        assertNotNull("his balance leaves out the payment he holds", shown(list, "3,300"));
        // its Edit opens the party's payment form that took it
        tap(inRow(shown(list, "Payment received by driver"), R.id.details_view));
        tap(SuppliersTest.sheet(khata, FragmentDriverTransaction.class).findViewById(R.id.edit_button));
        // Only the start of the form is checked, by its class; the form is not built.
        waitForStart(khata, com.cydaren.app.ui.activities.party.ActivityAddPayment.class);
    }

    /**
     * A driver found by search on the ledger is opened, loses an entry, and is then deleted from
     * his khata. The ledger, paused in the meantime, first shows the new balance, then drops the
     * driver and says the search matches no one.
     */
    @Test
    public void driverDeletedFromTheKhataLeavesTheLedger() throws Exception {
        String id = DriversTest.driverWithAdvance("Suresh Hatao", 800);
        // A 300 diesel entry with driverToPay false takes the 800 advance down to 500, so deleting
        // it brings the ledger back to ₹800.
        seed("driver_transactions", "driverId", id, "amount", 300, "driverToPay", false, "type", "Diesel", "transactionDate", 1_700_100_000L);
        ActivityHome2 home = signInToHome();
        // The home page's deep-link handling starts the ledger, and that start is followed to
        // ActivityParties.
        home.navigateToDeepLink("https://portal.example/driver-ledger");
        // The controller is kept so the ledger can be paused, stopped, restarted and resumed, like
        // a page that another page covers and later uncovers.
        ActivityController<ActivityParties> ledgerCtl = Robolectric.buildActivity(ActivityParties.class, waitForStart(home, ActivityParties.class)).setup();
        ActivityParties ledger = ledgerCtl.get();
        View rows = ledger.findViewById(R.id.fragment_container);
        waitFor(() -> shown(rows, "Suresh Hatao") != null);
        // found by a search, which the ledger keeps while he is changed and deleted
        ((android.widget.EditText) rows.findViewById(R.id.input_search)).setText("Suresh");
        // Moves the main looper's clock a second ahead, so work the search posted with a delay
        // runs before the list is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(inRow(shown(rows, "Suresh Hatao"), R.id.details_view));
        Intent open = waitForStart(ledger, ActivityDriverDetails.class);
        // The ledger is stopped while the khata is in front, so what the later checks see is its
        // refresh on return.
        ledgerCtl.pause().stop();
        ActivityDriverDetails khata = Robolectric.buildActivity(ActivityDriverDetails.class, open).setup().get();
        // The driver's name in the khata's title marks the page as loaded.
        waitFor(() -> shown(khata.findViewById(R.id.message_title), "Suresh Hatao") != null);
        // an entry deleted on the khata changes the driver's balance on the ledger (it read the ₹500 before)
        tap(inRow(shown(khata.findViewById(R.id.recyclerView), "300"), R.id.details_view));
        tap(SuppliersTest.sheet(khata, FragmentDriverTransaction.class).findViewById(R.id.delete_button));
        confirm();
        waitFor(() -> shown(khata.findViewById(R.id.recyclerView), "300") == null);
        ledgerCtl.restart().resume();
        // The balance is read from the driver's ledger row after the ledger resumes.
        waitFor(() -> "₹800".equals(((TextView) inRow(shown(rows, "Suresh Hatao"), R.id.profit_tv)).getText().toString()));
        // Stopped again, as the khata stays in front for the rest of the test.
        ledgerCtl.pause().stop();
        // the driver is called from More; no Call beside it that calls no one
        android.view.MenuItem call = ((androidx.appcompat.widget.Toolbar) khata.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_call);
        // Passes when the toolbar has no Call item, or has one but hides it.
        assertFalse("a Call on the toolbar does nothing", call != null && call.isVisible());

        // More opens a pop-up menu in its own window, so Delete is tapped through tapPopupItem.
        Shadows.shadowOf(khata).clickMenuItem(R.id.action_more);
        tapPopupItem("Delete");
        String asked = com.cydaren.app.tools.Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The question must name the driver and show no raw font markup.
        assertTrue("the delete question reads " + asked, asked.contains("Do you want to delete Driver") && asked.contains("Suresh Hatao") && !asked.contains("<font"));
        confirm();
        // The khata closes once the driver is deleted, and the driver's record leaves the back
        // end.
        waitFor(khata::isFinishing);
        assertNull(record("drivers", id));
        ledgerCtl.restart().resume();
        // After the ledger returns, its list drops the driver while the search text stays.
        waitFor(() -> shown(rows, "Suresh Hatao") == null);
        // the search that now matches no one says so above its box (it read "No drivers yet" with no box to clear the search)
        assertNotNull(com.cydaren.app.tools.Screens.text(ledger), shown(rows, "No driver matches your search"));
        // The search box stays on screen, so the search can be cleared.
        assertTrue(rows.findViewById(R.id.input_search).isShown());
    }

    /** The fuel form of a truck without a driver: "paid by driver" asks for a driver, who is then set on the truck. */
    private static FragmnetAddignDriverToVehicle assignSheet(String truckId) {
        // The truck id travels as a long extra; ActivityFuelExpenses opens the fuel book of that
        // truck.
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("truckId", Long.parseLong(truckId));
        ActivityFuelExpenses book = Robolectric.buildActivity(ActivityFuelExpenses.class, i).setup().get();
        // The add button shows only once the book has loaded.
        waitFor(() -> book.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.fab).performClick();
        // SuppliersTest.sheet waits for the fuel sheet; the fragment is then looked up to reach
        // its view.
        SuppliersTest.sheet(book, FragmentAddFuelExpenses.class);
        FragmentAddFuelExpenses fuel = (FragmentAddFuelExpenses) book.getSupportFragmentManager().getFragments().stream()
                .filter(FragmentAddFuelExpenses.class::isInstance).findFirst().get();
        // Choosing the driver chip as payer and then tapping the payment field asks for a driver,
        // since the truck has none, which opens the assign sheet.
        fuel.requireView().findViewById(R.id.chip_driver).performClick();
        fuel.requireView().findViewById(R.id.payment_et).performClick();
        SuppliersTest.sheet(book, FragmnetAddignDriverToVehicle.class);
        return (FragmnetAddignDriverToVehicle) book.getSupportFragmentManager().getFragments().stream()
                .filter(FragmnetAddignDriverToVehicle.class::isInstance).findFirst().get();
    }

    /**
     * A driver picked in the assign sheet, opened from the fuel form, is stored on the truck, and
     * the fuel form then shows him as the payer.
     */
    @Test
    public void driverPickedInTheFuelFormIsAssignedToTheTruck() {
        String driver = DriversTest.driverWithAdvance("Vikram Assign", 100);
        String truck = seed("trucks", "vehicleNumber", "MH14DR4455", "ownershipType", "SELF");
        signInToHome();
        FragmnetAddignDriverToVehicle sheet = assignSheet(truck);
        // Lays out the frame so the positions compared next are real.
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the sheet reads its driver before its title", com.cydaren.app.tools.Screens.above(sheet.getDialog().findViewById(R.id.title_tv), sheet.getDialog().findViewById(R.id.driver_et)));
        Activity book = sheet.requireActivity();
        sheet.getDialog().findViewById(R.id.driver_et).performClick();

        // The driver field starts the picker, which is then built from that intent.
        Intent pick = waitForStart(book, ActivitySelectDriverFromContacts.class);
        ActivitySelectDriverFromContacts picker = Robolectric.buildActivity(ActivitySelectDriverFromContacts.class, pick).setup().get();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> shown(root, "Vikram Assign") != null);
        tap(inRow(shown(root, "Vikram Assign"), R.id.details_view));
        // Tapping a driver's row sets RESULT_OK, with the driver in the picker's result intent.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // Robolectric does not deliver results between activities on its own, so the picker's
        // result is handed to the fuel book against the request intent the book started.
        Shadows.shadowOf(book).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        idle();
        assertNotNull(shown(sheet.getDialog().findViewById(R.id.driver_et), "Vikram Assign"));
        com.cydaren.app.tools.Screens.frame();
        // Save must stay within the window after the field grows to show the picked driver.
        assertTrue("Save is off the window once the driver is picked", com.cydaren.app.tools.Screens.onWindow(sheet.getDialog().findViewById(R.id.btn_save)));

        sheet.getDialog().findViewById(R.id.btn_save).performClick();
        // The truck's driverId is compared as a string; the lambda yields null while the field is
        // missing, so the wait goes on.
        waitFor(() -> driver.equals(record("trucks", truck).has("driverId") ? record("trucks", truck).get("driverId").getAsString() : null));
        // The sheet removes itself after the save.
        waitFor(() -> !sheet.isAdded());
        FragmentAddFuelExpenses fuel = (FragmentAddFuelExpenses) ((androidx.fragment.app.FragmentActivity) book).getSupportFragmentManager()
                .getFragments().stream().filter(FragmentAddFuelExpenses.class::isInstance).findFirst().get();
        assertNotNull(shown(fuel.requireView().findViewById(R.id.payment_et), "Vikram Assign"));
    }

    /**
     * Turning on received-by-driver in a trip payment asks for a driver. The driver picked is
     * stored on both the journey and the trip, the switch stays on, and the saved payment leaves
     * the trip page showing the driver's full name.
     */
    @Test
    public void driverPickedForAPaymentReceivedByTheDriverIsSetOnTheTrip() {
        String driver = DriversTest.driverWithAdvance("Ajay Tripwala", 100);
        String party = seed("customers", "name", "Patil Fruits");
        String truck = seed("trucks", "vehicleNumber", "MH14DR8899", "ownershipType", "SELF");
        String journey = seed("journeys", "vehicleId", truck);
        // Customer, truck, journey and trip are linked by the ids that the earlier seeds returned.
        String trip = seed("trips", "customerId", party, "vehicleId", truck, "journeyId", journey, "totalAmount", 20000,
                "status", "STARTED", "sourceLocation", "Nashik", "destinationLocation", "Surat", "tripStartDate", System.currentTimeMillis() / 1000);
        signInToHome();
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, journey);
        JourneyDetailsActivity page = Robolectric.buildActivity(JourneyDetailsActivity.class, i).setup().get();
        // The Add payment button exists only once the journey has loaded.
        waitFor(() -> page.findViewById(R.id.btn_add_payment) != null && page.findViewById(R.id.btn_add_payment).isShown());
        page.findViewById(R.id.btn_add_payment).performClick();
        View payment = SuppliersTest.sheet(page, FragmnetAddTripPayment.class);
        // The title and the amount are compared by their positions on screen.
        assertTrue("the payment sheet's title reads after its amount", com.cydaren.app.tools.Screens.above(payment.findViewById(R.id.title_tv), payment.findViewById(R.id.amount_et)));
        // With no driver on the truck, turning the switch on opens the assign sheet.
        payment.findViewById(R.id.received_by_driver_sw).performClick();

        SuppliersTest.sheet(page, FragmnetAssignDriverToVehicle.class);
        FragmnetAssignDriverToVehicle assign = (FragmnetAssignDriverToVehicle)
                page.getSupportFragmentManager().getFragments().stream()
                .filter(FragmnetAssignDriverToVehicle.class::isInstance).findFirst().get();
        assign.getDialog().findViewById(R.id.driver_et).performClick();
        Intent pick = waitForStart(page, ActivitySelectDriverFromContacts.class);
        ActivitySelectDriverFromContacts picker = Robolectric.buildActivity(ActivitySelectDriverFromContacts.class, pick).setup().get();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> shown(root, "Ajay Tripwala") != null);
        tap(inRow(shown(root, "Ajay Tripwala"), R.id.details_view));
        // The picker's result goes to the journey page against the same request intent.
        Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        idle();
        assign.getDialog().findViewById(R.id.btn_save).performClick();

        // Waits for the journey to get the driver; the trip of that journey must carry the same
        // id.
        waitFor(() -> record("journeys", journey).has("driverId"));
        assertEquals(driver, record("journeys", journey).get("driverId").getAsString());
        assertEquals(driver, record("trips", trip).get("driverId").getAsString());
        waitFor(() -> !assign.isAdded());
        // Once a driver is assigned, the switch is on.
        assertTrue(((android.widget.CompoundButton) payment.findViewById(R.id.received_by_driver_sw)).isChecked());
        // the payment saved, the trip page reads the driver's name whole beside the truck, where it was cut at 12 letters (Ajay Tripwal...)
        ((CustomEditTextNew) payment.findViewById(R.id.amount_et)).setText("2000");
        payment.findViewById(R.id.btn_save).performClick();
        // On failure, the message shows the name the field reads instead.
        waitFor(() -> "Ajay Tripwala".equals(((TextView) page.findViewById(R.id.tv_driver)).getText().toString()), () -> ((TextView) page.findViewById(R.id.tv_driver)).getText().toString());
    }

    /**
     * For an advance on a trip without a driver, the switch opens the assign sheet and stays off
     * while no driver has been picked.
     */
    @Test
    public void advanceReceivedByATripWithoutDriverAsksForTheDriver() {
        String party = seed("customers", "name", "Patil Fruits");
        String truck = seed("trucks", "vehicleNumber", "MH14DR8898", "ownershipType", "SELF");
        String journey = seed("journeys", "vehicleId", truck);
        seed("trips", "customerId", party, "vehicleId", truck, "journeyId", journey, "totalAmount", 20000,
                "status", "STARTED", "sourceLocation", "Nashik", "destinationLocation", "Surat", "tripStartDate", System.currentTimeMillis() / 1000);
        signInToHome();
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, journey);
        JourneyDetailsActivity page = Robolectric.buildActivity(JourneyDetailsActivity.class, i).setup().get();
        waitFor(() -> page.findViewById(R.id.btn_add_advance) != null && page.findViewById(R.id.btn_add_advance).isShown());
        page.findViewById(R.id.btn_add_advance).performClick();
        View advance = SuppliersTest.sheet(page, FragmentAddTripAdvance.class);
        advance.findViewById(R.id.received_by_driver_sw).performClick();

        SuppliersTest.sheet(page, FragmnetAssignDriverToVehicle.class);
        // The switch does not turn on until a driver is assigned.
        assertFalse(((android.widget.CompoundButton) advance.findViewById(R.id.received_by_driver_sw)).isChecked());
    }

    /**
     * Saving with no driver picked leaves the sheet open with an error in the field, and sends
     * nothing.
     */
    @Test
    public void assigningWithoutPickingADriverIsNotSent() {
        String truck = seed("trucks", "vehicleNumber", "MH14DR6677", "ownershipType", "SELF");
        signInToHome();
        FragmnetAddignDriverToVehicle sheet = assignSheet(truck);
        sheet.getDialog().findViewById(R.id.btn_save).performClick();
        // Lets the click's work on the main looper run before the field is read.
        idle();
        CustomDropDownNew field = sheet.getDialog().findViewById(R.id.driver_et);
        assertNotNull(shown(field, "Please select driver"));
        assertTrue(sheet.isAdded());
        // The truck record has no driverId, so no assignment reached the back end.
        assertTrue(!record("trucks", truck).has("driverId"));
    }
}
