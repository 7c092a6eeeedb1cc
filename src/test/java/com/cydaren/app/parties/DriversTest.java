/*
 * Robolectric tests that drive the driver screens against seeded backend records: the driver
 * ledger list with its search and add form, the driver picker, a driver's khata with its entries,
 * balance and settle, the PDF statement, and the bulk payout through checkout, a failed payment,
 * its retry and pay again. Each test seeds JSON records with seed, signs in, builds or reaches the
 * screen, and polls with waitFor for the text it expects before acting on it. Saved data is
 * checked by looking records up with find or by reading the backend state under its lock. The KYC
 * test sets a flag on the signed-in user and removes it in its finally block.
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
import android.widget.EditText;

import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.driver.ActivityDriverPDF;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriver;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelectionReview;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriver;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriverExpenses;
import com.cydaren.app.ui.fragments.driver.FragmentDriverTransaction;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import in.cydaren.app.R;

/** The driver ledger, adding a driver, the driver khata and the driver statement. */
@RunWith(RobolectricTestRunner.class)
public class DriversTest extends LedgerTestBase {

    /**
     * Seeds a driver and one advance owed by the driver, and returns the driver's id for intents
     * and lookups. With no other entries, the driver's balance is the advance itself, which is the
     * figure most tests wait for before acting.
     */
    static String driverWithAdvance(String name, double advance) {
        // The contact number is 98333 followed by 10000 plus a value from 0 to 89998, so the
        // suffix is always five digits and the number ten. Drivers seeded in one test therefore
        // almost always get differing numbers.
        String id = seed("drivers", "name", name, "contactNumber", "98333" + (10000 + (int) (Math.random() * 89999)));
        // driverToPay true is the side the balance is counted from: the khata test below adds
        // entries with false, and they lower it.
        seed("driver_transactions", "driverId", id, "amount", advance, "driverToPay", true, "type", "Advance",
                "transactionDate", 1_700_000_000L);
        return id;
    }

    /**
     * Signs in and opens the driver ledger through the home screen's deep-link handling, then
     * returns the ActivityParties that home starts.
     */
    private static ActivityParties driverLedger() {
        ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://portal.example/driver-ledger");
        return next(home, ActivityParties.class);
    }

    @Test
    public void driverLedgerListsDriversAndOpensOne() {
        // The 3000 advance is why the row's balance reads "3,000" below.
        String id = driverWithAdvance("Raju Yadav", 3000);
        ActivityParties ledger = driverLedger();
        View list = ledger.findViewById(R.id.fragment_container);
        // The list loads asynchronously, so the row is only looked up once its name is on screen.
        waitFor(() -> shown(list, "Raju Yadav") != null);
        View row = inRow(shown(list, "Raju Yadav"), R.id.details_view);
        assertNotNull(shown(list, "3,000"));
        // A list with a driver in it must hide its empty-state text.
        assertTrue(!list.findViewById(R.id.empty_text).isShown());
        tap(row);
        // The row's tap starts the details screen, and the test reads the driver id from the
        // intent it was started with.
        Intent opened = waitForStart(ledger, ActivityDriverDetails.class);
        assertEquals(id, opened.getStringExtra("driverId"));
    }

    @Test
    public void driverLedgerSearchIsClearedWithTheCross() {
        driverWithAdvance("Clearme Rana", 100);
        driverWithAdvance("Stays Listed", 100);
        ActivityParties ledger = driverLedger();
        View list = ledger.findViewById(R.id.fragment_container);
        // The newest driver is the last row: the list is scrolled to its end, as on a phone.
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        // New drivers sort to the end, so each lookup first scrolls to the last item and idles so
        // the rows are bound. With no adapter yet it scrolls to position 0.
        java.util.function.Function<String, View> shownAtEnd = text -> {
            rows.scrollToPosition(rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount() - 1);
            idle();
            return shown(list, text);
        };
        // Both seeded drivers are listed before the search; the other driver's row is the one
        // whose disappearance proves the filter ran.
        waitFor(() -> shownAtEnd.apply("Stays Listed") != null);
        // Scrolls back to the top so the balance header is laid out before its text is read.
        rows.scrollToPosition(0);
        idle();
        String total = ((android.widget.TextView) list.findViewById(R.id.balance_amount_tv)).getText().toString();
        ((EditText) list.findViewById(R.id.input_search)).setText("clearme");
        // Advances the main looper's clock by one second, so work that typing in the search box
        // posts with a delay runs before the wait.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shownAtEnd.apply("Stays Listed") == null);
        rows.scrollToPosition(0);
        idle();
        // Filtering narrows the rows only: the header total is compared with its value from before
        // the search.
        assertEquals("the total driver balance above the search is of every driver", total, ((android.widget.TextView) list.findViewById(R.id.balance_amount_tv)).getText().toString());

        // The cross must both clear the search text and bring every row back.
        tap(list.findViewById(R.id.clear_b));
        waitFor(() -> shownAtEnd.apply("Stays Listed") != null);
        rows.scrollToPosition(0);
        idle();
        assertEquals("", ((EditText) list.findViewById(R.id.input_search)).getText().toString());
    }

    @Test
    public void driverAddedFromTheLedgerIsSavedAndListed() {
        ActivityParties ledger = driverLedger();
        View list = ledger.findViewById(R.id.fragment_container);
        // The add button only shows once the ledger has loaded, so the click waits for it.
        waitFor(() -> list.findViewById(R.id.fab).isShown());
        assertFalse("a blank round button shows under Add driver", list.findViewById(R.id.fab_top).isShown());
        list.findViewById(R.id.fab).performClick();
        // SuppliersTest.sheet returns the view of the shown FragmentAddDriver sheet.
        View form = SuppliersTest.sheet(ledger, FragmentAddDriver.class);
        assertTrue("the mobile reads above the name", com.cydaren.app.tools.Screens.above(form.findViewById(R.id.name_et), form.findViewById(R.id.mobile_et)));
        ((CustomEditTextNew) form.findViewById(R.id.name_et)).setText("Mohan Lal");
        ((CustomEditTextNew) form.findViewById(R.id.mobile_et)).setText("9844400004");
        // an opening balance that the driver has to get
        tap(form.findViewById(R.id.add_opening_balance_button));
        ((CustomEditTextNew) form.findViewById(R.id.amount_et)).setText("500");
        // Choosing that the driver has to get the opening amount means the driver is owed 500, so
        // the new row reads it as -₹500.
        tap(form.findViewById(R.id.driver_has_to_get_rb));
        // Screens.frame is called so the sheet is laid out before Save's place on the window is
        // checked.
        com.cydaren.app.tools.Screens.frame();
        assertTrue("Save is off the window once the driver is filled in", com.cydaren.app.tools.Screens.onWindow(form.findViewById(R.id.btn_save)));
        form.findViewById(R.id.btn_save).performClick();

        // The record is first awaited in the backend, then in the list, which reloads after the
        // save.
        waitFor(() -> find("drivers", "name", "Mohan Lal") != null);
        waitFor(() -> shown(list, "Mohan Lal") != null);
        assertEquals("the driver who has to get 500 reads as having to give it", "-₹500", ((android.widget.TextView) inRow(shown(list, "Mohan Lal"), R.id.profit_tv)).getText().toString());
    }

    @Test
    public void driverWithABlankNameIsNotSaved() {
        ActivityParties ledger = driverLedger();
        View list = ledger.findViewById(R.id.fragment_container);
        waitFor(() -> list.findViewById(R.id.fab).isShown());
        list.findViewById(R.id.fab).performClick();
        View form = SuppliersTest.sheet(ledger, FragmentAddDriver.class);
        CustomEditTextNew name = form.findViewById(R.id.name_et);
        // Save must be laid out with a height, or the click below could not stand for a user's
        // tap.
        assertTrue("Save has no height", form.findViewById(R.id.btn_save).getHeight() > 0);
        form.findViewById(R.id.btn_save).performClick();
        idle();
        // With the name left blank, the form shows the "enter driver name" error on the name
        // field.
        assertNotNull(shown(name, ledger.getString(R.string.please_enter_driver_name)));
        // No driver record with an empty name was written.
        assertNull(find("drivers", "name", ""));
    }

    @Test
    public void driverPickerFindsADriverBySearchAndReturnsIt() {
        String id = driverWithAdvance("Pickme Singh", 100);
        driverWithAdvance("Other Driver", 100);
        driverWithAdvance("Third Driver", 100); // so the picker lists three rows
        signInToHome();
        // signInToHome is called for its sign-in; the picker is then built on its own, outside the
        // home screen.
        ActivitySelectDriver picker = Robolectric.buildActivity(ActivitySelectDriver.class).setup().get();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> shown(root, "Other Driver") != null);
        // The picker's whole text, one view per line, must hold exactly one "Add driver" line.
        assertEquals("one Add driver", 1, com.cydaren.app.tools.Screens.text(picker).lines().filter("Add driver"::equals).count());
        ((EditText) picker.findViewById(R.id.input_search)).setText("pickme");
        idle();
        assertNull(shown(root, "Other Driver"));
        View row = inRow(shown(root, "Pickme Singh"), R.id.details_view);
        tap(row);
        // Picking a row finishes the picker with RESULT_OK and puts the chosen driver, whose text
        // contains its id, in the result's "driver" extra.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getStringExtra("driver").contains(id));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void driverKhataRecordsAnExpenseAndLowersTheBalance() {
        // The balance starts at 3000 from this advance; the two entries below add 500 and take
        // 500, so the khata still reads 3,000.
        String id = driverWithAdvance("Shankar Das", 3000);
        // two older entries that cancel out, so the khata holds three
        seed("driver_transactions", "driverId", id, "amount", 500, "driverToPay", true, "type", "Advance", "transactionDate", 1_690_000_000L);
        seed("driver_transactions", "driverId", id, "amount", 500, "driverToPay", false, "type", "Loading_and_Unloading_Labour_Charges", "transactionDate", 1_690_000_000L);
        signInToHome();
        // The "mode" extra set to "driver_ledger" is passed as the ledger's row tap would open the
        // khata.
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("driverId", id).putExtra("mode", "driver_ledger");
        ActivityDriverDetails khata = Robolectric.buildActivity(ActivityDriverDetails.class, i).setup().get();
        View root = khata.getWindow().getDecorView();
        // 3,000 on screen means the khata has loaded; the spinner must be gone by then.
        waitFor(() -> shown(root, "3,000") != null);
        assertFalse("a spinner shows beside the loaded khata", khata.findViewById(R.id.progress_bar).isShown());
        assertEquals("a driver with no trip reads as on one", "Available", ((android.widget.TextView) khata.findViewById(R.id.available_tv)).getText().toString());
        assertTrue("+ Driver got has no height", khata.findViewById(R.id.fab_driver_balance).getHeight() > 0);
        assertTrue("- Driver gave has no height", khata.findViewById(R.id.fab_driver_balance_minus).getHeight() > 0);
        // + Driver got and - Driver gave stand on grounds of their own, their white words readable (both were the one orange, in black)
        com.google.android.material.button.MaterialButton got = khata.findViewById(R.id.fab_driver_balance), gave = khata.findViewById(R.id.fab_driver_balance_minus);
        // Each button's ground is its background tint for its current drawable state, with 0 when
        // the tint has no colour for it.
        int gotGround = got.getBackgroundTintList().getColorForState(got.getDrawableState(), 0), gaveGround = gave.getBackgroundTintList().getColorForState(gave.getDrawableState(), 0);
        // The two grounds must differ, and each button's text must reach a 4.5:1 contrast on its
        // ground, the usual minimum for body text.
        assertTrue(Integer.toHexString(gotGround) + " " + Integer.toHexString(gaveGround), gotGround != gaveGround
                && androidx.core.graphics.ColorUtils.calculateContrast(got.getCurrentTextColor(), gotGround) >= 4.5
                && androidx.core.graphics.ColorUtils.calculateContrast(gave.getCurrentTextColor(), gaveGround) >= 4.5);
        // the balance row and three whole entries on the phone, with no blank date head between them
        int whole = com.cydaren.app.tools.Screens.wholeRows(khata.findViewById(R.id.recyclerView));
        // Three entries plus the balance row make four whole rows that must fit on the phone's
        // screen.
        assertTrue("the khata shows " + whole + " whole rows", whole >= 4);
        int[] list = new int[2], fab = new int[2];
        khata.findViewById(R.id.recyclerView).getLocationInWindow(list);
        khata.findViewById(R.id.fab_driver_balance).getLocationInWindow(fab);
        assertTrue("Driver got and gave stand under the list, not over it", list[1] + khata.findViewById(R.id.recyclerView).getHeight() > fab[1]);
        assertNotNull("the amount columns have no headings", shown(khata.findViewById(R.id.recyclerView), "Driver gave"));
        // what the driver gave and what the driver got read in the colours of the two buttons (both read in the row's one grey)
        Integer gaveColour = null, gotColour = null;
        androidx.recyclerview.widget.RecyclerView rows = khata.findViewById(R.id.recyclerView);
        for (int r = 0; r < rows.getChildCount(); r++) {
            android.widget.TextView minus = rows.getChildAt(r).findViewById(R.id.minus_amount), plus = rows.getChildAt(r).findViewById(R.id.plus_amount);
            // Walks the bound rows and keeps the colour of the last shown, non-empty amount in
            // each column; a column with none leaves its colour null, which fails the assertion.
            gaveColour = minus != null && minus.isShown() && minus.getText().length() > 0 ? (Integer) minus.getCurrentTextColor() : gaveColour;
            gotColour = plus != null && plus.isShown() && plus.getText().length() > 0 ? (Integer) plus.getCurrentTextColor() : gotColour;
        }
        assertTrue("gave " + gaveColour + ", got " + gotColour, gaveColour != null && gotColour != null && !gaveColour.equals(gotColour));
        // an entry's long reason reads whole beside the amount columns (it was cut at two lines: "Loading and Unloading Labour…")
        android.text.Layout reason = shown(khata.findViewById(R.id.recyclerView), "Loading and Unloading Labour Charges").getLayout();
        // An ellipsis count of 0 on the reason's last line means no text was cut at its end.
        assertEquals("the entry's reason is cut", 0, reason.getEllipsisCount(reason.getLineCount() - 1));
        // an entry reads its reason and amount first, then its date
        android.widget.TextView labour = shown(khata.findViewById(R.id.recyclerView), "Loading and Unloading Labour Charges");
        assertTrue("the entry's date reads above its reason", com.cydaren.app.tools.Screens.above(labour, inRow(labour, R.id.date_tv)));
        // Adapter position 1 is the date row under the balance row; it is expected to take no
        // height.
        assertEquals("a blank date row sits under the balance", 0, ((androidx.recyclerview.widget.RecyclerView) khata.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(1).itemView.getHeight());
        // a trip of the driver: its page's driver tab lists the balance and the three entries whole under the truck and driver
        String truck = seed("trucks", "vehicleNumber", "MH12DT4401", "ownershipType", "OWN");
        String journey = seed("journeys", "vehicleId", truck, "driverId", id);
        seed("trips", "customerId", seed("customers", "name", "Verma Cargo"), "vehicleId", truck, "driverId", id, "journeyId", journey, "totalAmount", 20000);
        JourneyDetailsActivity trip = Robolectric.buildActivity(JourneyDetailsActivity.class, new Intent(khata, JourneyDetailsActivity.class)
                .putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, journey)).setup().get();
        TabLayout tabs = trip.findViewById(R.id.tab_layout);
        // Waits for four tabs on the trip page; index 2 is the driver tab, which is then selected.
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.selectTab(tabs.getTabAt(2));
        waitFor(() -> trip.findViewById(R.id.layout_driver) != null);
        androidx.recyclerview.widget.RecyclerView entries = ((View) trip.findViewById(R.id.layout_driver).getParent()).findViewById(R.id.recyclerView);
        // Five items are expected: the balance row, the date row and the three entries.
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 5);
        // The stub answers within a frame or two, while the animated scroll from Load keeps this page laid out off screen; the next
        // layout drops the page with its refresh spinner showing, and ViewRootImpl then clears the layout request of the
        // SwipeRefreshLayout and its parents but not the list's, so the page comes back unlaid (a phone too, when the reply
        // comes within about 0.1 s; going to another tab and back lays it out). The rows are read as a later reply lays them out.
        entries.requestLayout();
        // Screens.wholeRows is called after the requestLayout above, so it counts the rows of a
        // list that has been laid out.
        int tab = com.cydaren.app.tools.Screens.wholeRows(entries);
        assertTrue("the driver tab shows " + tab + " whole rows", tab >= 4);
        // On a trip's own page the driver is assigned to that trip, so the Available label is
        // hidden.
        assertFalse("the trip's own driver reads as available", trip.findViewById(R.id.layout_driver).findViewById(R.id.available_tv).isShown());

        // The minus button opens FragmentAddDriverExpenses, for what the driver spent, which is
        // saved with driverToPay false.
        khata.findViewById(R.id.fab_driver_balance_minus).performClick();
        View form = SuppliersTest.sheet(khata, FragmentAddDriverExpenses.class);
        assertTrue("the reason reads below the date", com.cydaren.app.tools.Screens.above(form.findViewById(R.id.reason_et), form.findViewById(R.id.date_et)));
        ((CustomEditTextNew) form.findViewById(R.id.amount_et)).setText("1200");
        // The sheet fragment itself is needed to hand it the reason picker's result below.
        FragmentAddDriverExpenses sheet = (FragmentAddDriverExpenses) khata.getSupportFragmentManager().getFragments().stream()
                .filter(FragmentAddDriverExpenses.class::isInstance).findFirst().get();
        tap(form.findViewById(R.id.reason_et));
        com.cydaren.app.ui.activities.driver.ActivitySelectReason reasons = next(khata, com.cydaren.app.ui.activities.driver.ActivitySelectReason.class);
        assertEquals("the reason picker has no title", "Select reason", reasons.getSupportActionBar().getTitle().toString());
        ((EditText) reasons.findViewById(R.id.input_search)).setText("Diesel");
        com.cydaren.app.tools.Screens.frame(); // the add button shows once the typed name is drawn
        tap(reasons.findViewById(R.id.add_button));
        // The reason picker was started outside the sheet, so its result intent is passed to the
        // sheet's onActivityResult directly, with RESULT_OK, as the fragment would receive it.
        sheet.onActivityResult(3233, Activity.RESULT_OK, Shadows.shadowOf(reasons).getResultIntent());
        com.cydaren.app.tools.Screens.frame();
        assertTrue("Save is off the window once the entry is filled in", com.cydaren.app.tools.Screens.onWindow(form.findViewById(R.id.btn_save)));
        form.findViewById(R.id.btn_save).performClick();

        // The typed reason "Diesel" was added as a new reason and is saved as the entry's type.
        waitFor(() -> find("driver_transactions", "type", "Diesel") != null);
        JsonObject entry = find("driver_transactions", "type", "Diesel");
        assertEquals(id, entry.get("driverId").getAsString());
        // driverToPay false marks the 1200 as spent by the driver, which lowers his balance.
        assertTrue(!entry.get("driverToPay").getAsBoolean());
        // 3000 less the 1200 just saved is 1,800; the two seeded 500 entries cancel.
        waitFor(() -> shown(root, "1,800") != null);

        // Edited to 1,000, the expense still lowers the balance: 2,000.
        tap(inRow(shown(root, "1,200"), R.id.details_view));
        // Tapping the 1,200 row opens FragmentDriverTransaction, which shows the entry before any
        // edit.
        View entry1 = SuppliersTest.sheet(khata, FragmentDriverTransaction.class);
        assertTrue("the entry's name reads above its amount", com.cydaren.app.tools.Screens.above(entry1.findViewById(R.id.title_tv), entry1.findViewById(R.id.amount_tv)));
        // its button, which only closes it, beside its name; each value after its caption
        String read = com.cydaren.app.tools.Screens.text(entry1);
        // The sheet's text reads in order: its title, its Close button, then each caption followed
        // by its value.
        assertTrue(read, read.startsWith("Diesel\nClose\nAmount\n₹1,200\nDate\n"));
        // Edit opens the same expense sheet, filled in with the entry, and saving it replaces the
        // amount rather than adding an entry.
        tap(entry1.findViewById(R.id.edit_button));
        View edit = SuppliersTest.sheet(khata, FragmentAddDriverExpenses.class);
        ((CustomEditTextNew) edit.findViewById(R.id.amount_et)).setText("1000");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shown(root, "2,000") != null);

        // Settle takes the driver's 2,000 back to nothing (the settlement added to it: 4,000)
        tap(khata.findViewById(R.id.button_settle));
        // Settle opens one fresh expense sheet; the wait is for exactly one, as the earlier sheets
        // have closed.
        waitFor(() -> khata.getSupportFragmentManager().getFragments().stream().filter(FragmentAddDriverExpenses.class::isInstance).count() == 1);
        SuppliersTest.sheet(khata, FragmentAddDriverExpenses.class).findViewById(R.id.btn_save).performClick();
        // The second lambda gives the failure message, built only if the wait times out.
        waitFor(() -> shown(khata.findViewById(R.id.recyclerView), "Settled") != null, () -> "the settled khata reads " + com.cydaren.app.tools.Screens.text(khata));
    }

    @Test
    public void driverEntryWithoutAnAmountIsNotSaved() {
        String id = driverWithAdvance("Babu Empty", 700);
        signInToHome();
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("driverId", id).putExtra("mode", "driver_ledger");
        ActivityDriverDetails khata = Robolectric.buildActivity(ActivityDriverDetails.class, i).setup().get();
        waitFor(() -> shown(khata.getWindow().getDecorView(), "700") != null);
        khata.findViewById(R.id.fab_driver_balance).performClick();
        View form = SuppliersTest.sheet(khata, FragmentAddDriverExpenses.class);
        CustomEditTextNew amount = form.findViewById(R.id.amount_et);
        // The amount is emptied to check the form's own check on the field.
        amount.setText("");
        form.findViewById(R.id.btn_save).performClick();
        idle();
        assertNotNull(shown(amount, khata.getString(R.string.please_enter_amount)));
        // with the error shown, Save keeps its height
        assertTrue("Save has no height", form.findViewById(R.id.btn_save).getHeight() > 0);
        // The backend is read under its lock, as every other read or change of it in this class
        // is.
        synchronized (backend) {
            // Exactly one transaction, the seeded advance, belongs to the driver: the empty entry
            // wrote nothing.
            assertEquals(1, backend.state().getAsJsonObject("driver_transactions").entrySet().stream()
                    .filter(e -> e.getValue().getAsJsonObject().has("driverId") && id.equals(e.getValue().getAsJsonObject().get("driverId").getAsString())).count());
        }
    }

    @Test
    public void driverStatementShowsTheEntries() {
        // The 4700 advance less the 300 toll the driver paid on the trip gives the 4400 the
        // statement states.
        String id = driverWithAdvance("Kishan Pal", 4700);
        // a toll he paid on his trip, which his khata reads as from a trip (it read as his own entry, its trip and reason editable)
        String truck = seed("trucks", "vehicleNumber", "MH12DT4402", "ownershipType", "OWN");
        seed("expenses", "vehicleId", truck, "tripId", seed("trips", "customerId", seed("customers", "name", "Pal Cargo"), "vehicleId", truck, "driverId", id),
                "expenseType", "Toll_Expense", "amount", 300, "paidByDriver", true);
        signInToHome();
        ActivityDriverDetails khata = Robolectric.buildActivity(ActivityDriverDetails.class, new Intent(Intent.ACTION_MAIN).putExtra("driverId", id)
                .putExtra("mode", "driver_ledger")).setup().get();
        // The toll comes from an expense record on a trip, not from driver_transactions, and the
        // khata labels it as paid by the driver.
        waitFor(() -> shown(khata.getWindow().getDecorView(), "Toll Expense paid by driver") != null);
        // The from-a-trip label must show on that row; the khata's text is the failure message.
        assertTrue(com.cydaren.app.tools.Screens.text(khata), inRow(shown(khata.getWindow().getDecorView(), "Toll Expense paid by driver"), R.id.minus_from_a_trip_tv).isShown());
        tap(khata.findViewById(R.id.recyclerView).findViewById(R.id.view_pdf_button));
        ActivityDriverPDF pdf = next(khata, ActivityDriverPDF.class);
        waitFor(() -> pdf.findViewById(R.id.bottam_layout).getVisibility() == View.VISIBLE);
        idle();
        ShadowWebView web = Shadows.shadowOf((android.webkit.WebView) pdf.findViewById(R.id.web_view));
        // The statement is rendered as HTML loaded into the WebView, so its rows are read from the
        // last loaded data.
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Kishan Pal"));
        assertTrue(html, html.contains("Driver has to give Rs. 4400")); // as the driver's page reads its balance
        // The toll fills the first column, Driver gave, and leaves Driver got empty.
        assertTrue(html, html.contains("<td>Toll Expense paid by driver</td><td>Rs. 300</td><td></td>"));
        // its columns in the khata's order, the advance under Driver got (it read Driver got first, where the khata reads Driver gave first)
        assertTrue(html, html.contains("<th>Driver gave</th><th>Driver got</th>") && html.contains("<td></td><td>Rs. 4700</td>"));
        assertFalse(pdf.findViewById(R.id.empty_tv).isShown());
    }

    /** A member whose KYC is verified pays drivers together up to the verified limit (50,000), not the 10,000 of a member without KYC. */
    @Test
    public void bulkPayoutOfAKycVerifiedMemberGoesUpToTheVerifiedLimit() {
        // Bank details are seeded so this driver can be paid out.
        String id = driverWithAdvance("Mohan Bulkwala", 500);
        seed("bank_details", "entity_type", "DRIVER", "entity_id", id, "acc_type", "BANK", "acc_number", "223456789012",
                "ifsc_code", "SBIN0000001", "account_holder_name", "Mohan Bulkwala");
        synchronized (backend) {
            // The flag is set on the signed-in user before sign-in, so the selection screen sees a
            // KYC-verified member.
            backend.user(MOBILE).addProperty("isKYCVerified", true);
        }
        try {
            signInToHome();
            ActivityBulkPayoutDriverSelection select = Robolectric.buildActivity(ActivityBulkPayoutDriverSelection.class).setup().get();
            View root = select.getWindow().getDecorView();
            waitFor(() -> shown(root, "Mohan Bulkwala") != null);
            EditText amount = (EditText) inRow(shown(root, "Mohan Bulkwala"), R.id.input_et);
            amount.setText("12000");
            idle();
            // 12,000 is over the 10,000 limit checked for an unverified member but under 50,000,
            // so the button stays enabled and no error shows.
            assertTrue("12,000 stands over the limit of a verified member", select.findViewById(R.id.btn_get_started).isEnabled());
            assertFalse(select.findViewById(R.id.error_layout).isShown());
            amount.setText("60000");
            idle();
            // The expected message formats 50000.0 with the app's own Utils.getPrice, so it
            // matches however the screen formats prices.
            assertEquals("Amount: " + com.cydaren.app.utility.Utils.getPrice("50000.0", select) + " exceeds the transaction limit",
                    ((android.widget.TextView) select.findViewById(R.id.error_tv)).getText().toString());
            assertFalse(select.findViewById(R.id.btn_get_started).isEnabled());
        } finally {
            // The flag is removed even when an assertion fails, so the member is unverified again
            // for later tests.
            synchronized (backend) {
                backend.user(MOBILE).remove("isKYCVerified");
            }
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void bulkPayoutToADriverCreatesAPaymentLinkForTheAmount() {
        String id = driverWithAdvance("Gopal Bulkwala", 500);
        seed("bank_details", "entity_type", "DRIVER", "entity_id", id, "acc_type", "BANK", "acc_number", "123456789012",
                "ifsc_code", "SBIN0000001", "account_holder_name", "Gopal Bulkwala", "bank_name", "Andhra Pradesh Grameena Vikas Bank");
        // This driver has no bank details, and the review step is where one would be taken.
        driverWithAdvance("Hari Noaccount", 200); // no account yet: the review takes one
        // the driver ledger offers Pay driver, which starts the payout (a first payment shows how it works)
        ActivityParties ledger = driverLedger();
        View pay = ledger.findViewById(R.id.fab_payment);
        waitFor(pay::isShown, () -> "the driver ledger offers no Pay driver");
        tap(pay);
        // Pay driver first starts the payment education screen; the test then builds the driver
        // selection itself.
        waitForStart(ledger, ActivityPaymentEducation.class);
        ActivityBulkPayoutDriverSelection select = Robolectric.buildActivity(ActivityBulkPayoutDriverSelection.class).setup().get();
        View root = select.getWindow().getDecorView();
        waitFor(() -> shown(root, "Gopal Bulkwala") != null);
        // The driver without bank details is still listed in the selection.
        assertNotNull("a driver with no bank account is left out", shown(root, "Hari Noaccount"));
        View row = shown(root, "Gopal Bulkwala");
        // Climbs from the name's view to the first ancestor that holds an amount field, which is
        // the driver's row.
        while (row.findViewById(R.id.input_et) == null) {
            row = (View) row.getParent();
        }
        EditText amount = row.findViewById(R.id.input_et);
        assertTrue("the driver's name reads before the amount to pay", com.cydaren.app.tools.Screens.above(shown(root, "Gopal Bulkwala"), amount));
        assertTrue("the driver's balance stands bare beside the name", com.cydaren.app.tools.Screens.text(row).contains("\nGopal Bulkwala\nBalance\n₹500\n"));
        amount.setText("12000");
        idle();
        // Over the payment limit (10,000) the payout can't go on.
        assertTrue(!select.findViewById(R.id.btn_get_started).isEnabled());
        assertTrue(select.findViewById(R.id.error_layout).isShown());
        amount.setText("1500");
        idle();
        // The typed 1500 reads raw in the field, under its caption.
        assertTrue("the amount to pay has no caption", com.cydaren.app.tools.Screens.text(row).contains("\nAmount to pay\n1500\n"));
        assertTrue(select.findViewById(R.id.btn_get_started).isEnabled());
        assertTrue(!select.findViewById(R.id.error_tv).isShown());
        select.findViewById(R.id.btn_get_started).performClick();

        // Get started moves to the review screen, which lists the chosen drivers with their
        // accounts.
        ActivityBulkPayoutDriverSelectionReview review = next(select, ActivityBulkPayoutDriverSelectionReview.class);
        View reviewed = review.getWindow().getDecorView();
        waitFor(() -> shown(reviewed, "Gopal Bulkwala") != null);
        // the review row reads the driver's name first, then the account paid into
        assertTrue(com.cydaren.app.tools.Screens.above(shown(reviewed, "Gopal Bulkwala"), shown(reviewed, "123456789012")));
        // beside a long bank's name, which wraps, the account number reads on one line (it broke into three: 12345 / 67890 / 12)
        com.cydaren.app.tools.Screens.frame();
        // Screens.frame was called just before, so the line count is of the laid-out text: one
        // line means the number is not broken.
        assertEquals("the account number breaks over lines", 1, shown(reviewed, "123456789012").getLineCount());
        assertNotNull("the total to pay has no caption", shown(reviewed, "Total amount"));
        tap(review.findViewById(R.id.recyclerView).findViewById(R.id.add_reason_button));
        View reason = SuppliersTest.sheet(review, com.cydaren.app.ui.fragments.driver.bulk_payout.FragmentAddResonForDriverBulkPayout.class);
        ((CustomEditTextNew) reason.findViewById(R.id.reason_et)).setText("Diwali bonus");
        com.cydaren.app.tools.Screens.frame();
        assertTrue("Save is off the window once the reason is typed", com.cydaren.app.tools.Screens.onWindow(reason.findViewById(R.id.btn_save)));
        reason.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shown(reviewed, "Diwali bonus") != null);
        review.findViewById(R.id.btn_get_started).performClick();
        Intent checkout = waitForStart(review, ActivityCustomPGFlow.class);
        // Confirming the review creates a payment record of kind driver_payout for 1500, still
        // PENDING while checkout is open.
        JsonObject payment = find("payments", "kind", "driver_payout");
        assertEquals(1500, payment.get("amount").getAsDouble(), 0.001);
        assertEquals("PENDING", payment.get("status").getAsString());
        // The payee id may be stored as a JSON string or as a bare value, so both serialized forms
        // are accepted.
        assertTrue(payment.toString().contains("\"payeeId\":\"" + id + "\"") || payment.toString().contains("\"payeeId\":" + id));
        // the bank turns it down; its details' Retry, paid, pays the driver, whose khata reads it (the retry was booked to no driver)
        com.cashfree.pg.CFPaymentService.setNextTxStatus("FAILED");
        com.cydaren.app.payments.PaymentsTestBase.payByNetBanking(Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get());
        // The failed payment's details are reached by a deep link holding its id, as a
        // notification or message would open them.
        com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails failed = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://links.cargoledger.example/transactions/Driver/" + payment.get("id").getAsString())))
                .setup().get(), com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails.class);
        waitFor(() -> failed.findViewById(R.id.btn_retry).isShown());
        // its details name the driver paid and his account, as a payment to one driver does (they read Driver payout and no account)
        assertEquals("Gopal Bulkwala", ((android.widget.TextView) failed.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(com.cydaren.app.tools.Screens.text(failed.findViewById(R.id.bank_details_layout)).contains("Account number\n123456789012\n"));
        // Lets a second of main-thread work run, so the details screen settles before Retry is
        // tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(failed.findViewById(R.id.btn_retry));
        // The retry's checkout is set to succeed before it is paid.
        com.cashfree.pg.CFPaymentService.setNextTxStatus("SUCCESS");
        com.cydaren.app.payments.PaymentsTestBase.payByNetBanking(Robolectric.buildActivity(ActivityCustomPGFlow.class, waitForStart(failed, ActivityCustomPGFlow.class)).setup().get());
        // The driver's khata is opened afresh to check that the paid retry was booked to this
        // driver.
        ActivityDriverDetails khata = Robolectric.buildActivity(ActivityDriverDetails.class, new Intent(review, ActivityDriverDetails.class)
                .putExtra("driverId", id).putExtra("mode", "driver_ledger")).setup().get();
        // Each poll draws a frame first, so the text read is of the latest layout.
        waitFor(() -> {
            com.cydaren.app.tools.Screens.frame();
            return com.cydaren.app.tools.Screens.text(khata).contains("Online Payout");
        }, () -> com.cydaren.app.tools.Screens.text(khata));
        // the paid retry's details' Pay again pays the driver again, where it did nothing
        com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails paid = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/transactions/Driver/" + find("payments", "parentPaymentId", payment.get("orderId").getAsString()).get("id").getAsString())))
                .setup().get(), com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails.class);
        waitFor(() -> paid.findViewById(R.id.pay_again_button).isShown());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Pay again on the paid retry must open a payment to the same driver.
        tap(paid.findViewById(R.id.pay_again_button));
        com.cydaren.app.ui.activities.payouts.ActivityEntityPayment again = next(paid, com.cydaren.app.ui.activities.payouts.ActivityEntityPayment.class);
        // The new payment screen is titled with the driver's name.
        assertEquals("Gopal Bulkwala", ((android.widget.TextView) again.findViewById(R.id.title_tv)).getText().toString());
    }
}
