/*
 * Robolectric checks of a party's payment history, settings, GST profile, opening balance, monthly
 * balance and shared ledger, all run against the backend whose JSON state LedgerTestBase exposes.
 * Each test first seeds records with seed or seedTrip, then calls signInToHome, then builds an
 * activity from an Intent carrying the party id. It then polls with waitFor until views show the
 * expected text, and asserts on the screen order of views and on the records left in the backend.
 * Payment-to-balance links are added by editing that state directly inside synchronized(backend)
 * blocks.
 */
package com.cydaren.app.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.ui.activities.ActivityShareTransporterReport;
import com.cydaren.app.ui.activities.party.ActivityCustomerSettings;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.party.ActivityPartyGSTDetails;
import com.cydaren.app.ui.activities.party.ActivityPartyMonthlyBalance;
import com.cydaren.app.ui.activities.party.ActivityPartyPayments;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.party.FragmnetPaymentTransactionDetails;
import com.cydaren.app.ui.fragments.party.openingBalance.AddOpeningBalanceBottomSheet;
import com.cydaren.app.ui.fragments.party.openingBalance.OpeningBalanceDetailsBottomSheet;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import in.cydaren.app.R;

/** A party's payment history (deleting a payment), its settings and GST profile, its opening balance, monthly balance and shared ledger. */
@RunWith(RobolectricTestRunner.class)
public class PartyBooksTest extends LedgerTestBase {

    /**
     * Builds the launch Intent most party screens here share, with the seeded id as a long
     * "customerId" extra; Long.parseLong throws NumberFormatException unless the id is plain
     * decimal digits, so seed ids must be numeric strings.
     */
    private static Intent forParty(String id) {
        return new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id));
    }

    /**
     * Seeds one party with two payments, a party-side advance on a trip and an opening balance. It
     * then checks the history's row order, labels and layout, deletes one payment through its
     * details sheet, opens the other's Edit page, and searches the list.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void paymentHistoryShowsAPaymentAndDeletesIt() {
        // The trip carries the advance seeded next; its 1200 is the only entry the later "1200"
        // search should keep.
        String id = seed("customers", "name", "Mehta Agencies");
        String trip = seedTrip("customerId", id, "totalAmount", 9000, "tripStartDate", 1_700_000_000L);
        seed("trip_transactions", "tripId", trip, "side", "party", "transactionParentType", "ADVANCE", "amount", 1200, "paymentDate", 1_700_000_000L);
        // Dates in these records are epoch seconds, as the 1_700_000_000L literals show, so the
        // current time is divided down from milliseconds.
        long paid = System.currentTimeMillis() / 1000;
        // The 5,000 payment is the one deleted later; its details sheet must show the 1,000 share
        // linked below.
        String payment = seed("customer_payments", "customerId", id, "amount", 5000, "paymentMode", "Cash", "paymentDate", paid);
        // 1,000 of it went to the party's opening balance
        String opening = seed("opening_balances", "entityType", "customer", "entityId", id, "amount", 1000, "date", 1_690_000_000L);
        // Direct edits of the backend's state are made while holding its monitor, as every such
        // edit in this file is, so they do not interleave with other code locking the same object.
        synchronized (backend) {
            // Attaches a tripsAttributed array with one entry that puts 1,000 of the 5,000 payment
            // on the opening balance; the JSON is built by concatenation, so the seeded id must
            // contain no quote characters.
            backend.state().getAsJsonObject("customer_payments").getAsJsonObject(payment).add("tripsAttributed",
                    com.google.gson.JsonParser.parseString("[{\"openingBalanceId\":\"" + opening + "\",\"attributionAmount\":1000}]"));
        }
        // Same paymentDate as the first payment, so their order in the list can only come from
        // something other than the date; receivedByDriver makes its row read "Paid to the driver".
        seed("customer_payments", "customerId", id, "amount", 3000, "paymentMode", "Cash", "paymentDate", paid, "receivedByDriver", true);
        // Sign-in must come after seeding and before the activity is built, so the screen loads a
        // signed-in session that already holds these records.
        signInToHome();
        // setup() drives the activity through create, start and resume, so its first data load is
        // already requested when this returns.
        ActivityPartyPayments history = Robolectric.buildActivity(ActivityPartyPayments.class, forParty(id)).setup().get();
        View list = history.findViewById(R.id.recycler_view);
        // Both payments must be on screen before any row check; shown returns null while a text is
        // absent, so the condition is only true once both rows are bound.
        waitFor(() -> shown(list, "5,000") != null && shown(list, "3,000") != null);
        // Screens.above is given the expected upper view first: the 3,000 payment, seeded second
        // with the same date, must sit above the 5,000 one.
        assertTrue("the later made of two payments of one day reads first", com.cydaren.app.tools.Screens.above(shown(list, "3,000"), shown(list, "5,000")));
        // The status text sits in its coloured chip; the totals stay in the hidden metrics card.
        assertNotNull(history.findViewById(R.id.status_type_lyt).findViewById(R.id.status_type_tv));
        // The totals card is present but hidden, so none of its captions may be found among the
        // visible texts of the list.
        assertNull(shown(list, "Total revenue"));
        // The search clear button must stay hidden until a search is opened.
        assertTrue("the search's clear box shows above the filters", !history.findViewById(R.id.clear_b).isShown());
        // The entry-type filter's visible label is "Entries".
        assertNotNull("the entry-type filter reads \"Expenses type\"", shown(list, "Entries"));

        // A height above zero shows the add-payment button was laid out, not merely inflated.
        assertTrue("Add payment has no height", history.findViewById(R.id.fab_add_paymnet).getHeight() > 0);
        // The title view above the list must not be shown.
        assertTrue("a blank line sits between the toolbar and the title", !history.findViewById(R.id.message_right_title).isShown());
        // Within the 5,000 payment's row, the name view must sit above the date view.
        assertTrue("a payment reads its date before its name", com.cydaren.app.tools.Screens.above(inRow(shown(list, "5,000"), R.id.name_tv), inRow(shown(list, "5,000"), R.id.date_tv)));
        // each entry reads its day (a payment read its month, a trip's advance its truck where the date goes)
        assertEquals(day(paid), ((android.widget.TextView) inRow(shown(list, "5,000"), R.id.date_tv)).getText().toString());
        // a cash payment carries no online status (no "Paid" tag or status icon); one the driver received says so
        assertNull(shown(inRow(shown(list, "5,000"), R.id.details_view), "Paid"));
        // A payment flagged receivedByDriver carries this label in its own row.
        assertNotNull(shown(inRow(shown(list, "3,000"), R.id.details_view), "Paid to the driver"));
        // The advance may bind after the payments, so it gets its own wait before its row is read.
        waitFor(() -> shown(list, "1,200") != null);
        // The advance row shows the day of its paymentDate, formatted by the same day helper as
        // the payment row.
        assertEquals(day(1_700_000_000L), ((android.widget.TextView) inRow(shown(list, "1,200"), R.id.date_tv)).getText().toString());
        android.widget.TextView truck = (android.widget.TextView) inRow(shown(list, "1,200"), R.id.truck_number_tv);
        // The truck number must be visible, have a measured width and fit on a single line; the
        // native graphics mode on this test makes these measurements real.
        assertTrue("the advance's truck reads beside its date on one line", truck.isShown() && truck.getWidth() > 0 && truck.getLineCount() == 1);
        // Tapping the row's details_view, not the amount text, is what opens the payment's sheet.
        View row = inRow(shown(list, "5,000"), R.id.details_view);
        tap(row);
        // SuppliersTest.sheet returns the root view of the shown FragmnetPaymentTransactionDetails
        // sheet, so later lookups are scoped to it.
        View details = SuppliersTest.sheet(history, FragmnetPaymentTransactionDetails.class);
        // Screens.frame is called on every poll before the check, and the second lambda supplies
        // the sheet's text as the failure message if the wait runs out.
        waitFor(() -> {
            com.cydaren.app.tools.Screens.frame();
            return shown(details, day(paid)) != null;
        }, () -> com.cydaren.app.tools.Screens.text(details));
        // the sheet reads what of the payment went to the opening balance (its rows read none of the 5,000)
        assertNotNull(com.cydaren.app.tools.Screens.text(details), shown(details, "Opening Balance"));
        // The "Opening Balance" label must sit above the 1,000 share linked at seeding.
        assertTrue("the opening balance's share reads its name after its amount", com.cydaren.app.tools.Screens.above(shown(details, "Opening Balance"), shown(details, "1,000")));
        // The date view must sit above the notes view.
        assertTrue("the notes read above the date", com.cydaren.app.tools.Screens.above(details.findViewById(R.id.payment_date_tv), details.findViewById(R.id.notes_tv)));
        // Both comparisons must hold: the title above the date, and the notes above the delete
        // button.
        assertTrue("the sheet reads its title first and Delete after the values", com.cydaren.app.tools.Screens.above(details.findViewById(R.id.title_tv), details.findViewById(R.id.payment_date_tv))
                && com.cydaren.app.tools.Screens.above(details.findViewById(R.id.notes_tv), details.findViewById(R.id.delete_button)));
        // Delete opens a confirmation dialog, and question() returns it so its positive button can
        // be pressed.
        tap(details.findViewById(R.id.delete_button));
        question().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The backend record disappearing is checked first; the list is only expected to drop the
        // row once it reloads afterwards.
        waitFor(() -> record("customer_payments", payment) == null);
        waitFor(() -> shown(list, "5,000") == null);
        // the reload (with the first filter, all entries) still lists the other payment
        waitFor(() -> shown(list, "3,000") != null, () -> com.cydaren.app.tools.Screens.text(history));
        // its Edit reads what the payment has linked in rupees (it read "₹3000.0 has been fully allocated")
        tap(inRow(shown(list, "3,000"), R.id.details_view));
        // The 3,000 payment's sheet is opened afresh, and its Edit action starts
        // ActivityAddPayment, which next returns.
        tap(shown(SuppliersTest.sheet(history, FragmnetPaymentTransactionDetails.class), "Edit"));
        com.cydaren.app.ui.activities.party.ActivityAddPayment edit = next(history, com.cydaren.app.ui.activities.party.ActivityAddPayment.class);
        waitFor(() -> shown(edit.findViewById(R.id.message_tv), "allocated") != null, () -> com.cydaren.app.tools.Screens.text(edit.getWindow().getDecorView()));
        // The allocation message formats the amount with grouping and no decimals: 3000 reads
        // "₹3,000".
        assertEquals("₹3,000 has been fully allocated", ((android.widget.TextView) edit.findViewById(R.id.message_tv)).getText().toString());
        // the search narrows the entries (its button threw), and one that leaves none keeps the search field to change it
        tap(list.findViewById(R.id.search_layout_button));
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("1200");
        // Advances the main looper by one second of simulated time, so work the text change
        // scheduled with a delay runs before the list is checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // "1200" matches only the advance: the 3,000 payment leaves the list while the 1,200
        // advance stays.
        waitFor(() -> shown(list, "3,000") == null && shown(list, "1,200") != null, () -> com.cydaren.app.tools.Screens.text(history));
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("Diesel");
        // "Diesel" matches no entry; the list empties but the search field must stay shown so the
        // query can be changed.
        waitFor(() -> shown(list, "1,200") == null && list.findViewById(R.id.input_search) != null && list.findViewById(R.id.input_search).isShown(),
                () -> "no search field: " + com.cydaren.app.tools.Screens.text(history));
    }

    /** A payment's sheet on the payment history, open as the phone turns, closes, and the payment's row opens it anew (the app closed: the sheet put back had no payment). */
    @Test
    public void paymentSheetTurnedWithTheHistoryOpensAgain() {
        // A single payment gives the history one row to open.
        String id = seed("customers", "name", "Turned Agencies");
        seed("customer_payments", "customerId", id, "amount", 2500, "paymentMode", "Cash", "paymentDate", System.currentTimeMillis() / 1000);
        signInToHome();
        // The controller is kept, not just the activity, because recreate is called on it below.
        org.robolectric.android.controller.ActivityController<ActivityPartyPayments> page = Robolectric.buildActivity(ActivityPartyPayments.class, forParty(id)).setup();
        waitFor(() -> shown(page.get().findViewById(R.id.recycler_view), "2,500") != null);
        tap(inRow(shown(page.get().findViewById(R.id.recycler_view), "2,500"), R.id.details_view));
        SuppliersTest.sheet(page.get(), FragmnetPaymentTransactionDetails.class);
        // recreate() destroys and rebuilds the activity, so every view must be looked up again on
        // the returned instance; views taken from the old one are stale.
        ActivityPartyPayments history = page.recreate().get();
        View list = history.findViewById(R.id.recycler_view);
        // After the rebuild, no FragmnetPaymentTransactionDetails may be among the restored
        // fragments once the row is back.
        waitFor(() -> shown(list, "2,500") != null && history.getSupportFragmentManager().getFragments().stream().noneMatch(FragmnetPaymentTransactionDetails.class::isInstance));
        tap(inRow(shown(list, "2,500"), R.id.details_view));
        // The reopened sheet must offer Edit, which shows it was built for this payment.
        assertNotNull(shown(SuppliersTest.sheet(history, FragmnetPaymentTransactionDetails.class), "Edit"));
    }

    /** The history opened on a supplier deletes the supplier's payment (it asked the party's delete, so it stayed). */
    @Test
    public void supplierPaymentHistoryDeletesThePayment() {
        // The party here is a vendor, so the seeded payment lives under "vendor_payments".
        String id = seed("vendors", "name", "Bansal Carriers");
        String payment = seed("vendor_payments", "vendorId", id, "amount", 4000, "paymentMode", "Cash", "paymentDate", System.currentTimeMillis() / 1000);
        signInToHome();
        // The supplier history is opened with "vendorId" as a String plus "vendorName", not
        // through forParty's long "customerId".
        ActivityPartyPayments history = Robolectric.buildActivity(ActivityPartyPayments.class,
                new Intent(Intent.ACTION_MAIN).putExtra("vendorId", id).putExtra("vendorName", "Bansal Carriers")).setup().get();
        View list = history.findViewById(R.id.recycler_view);
        waitFor(() -> shown(list, "4,000") != null);
        tap(inRow(shown(list, "4,000"), R.id.details_view));
        tap(SuppliersTest.sheet(history, FragmnetPaymentTransactionDetails.class).findViewById(R.id.delete_button));
        question().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // On timeout, the failure message is the last toast, which would carry any refusal the app
        // showed.
        waitFor(() -> shown(list, "4,000") == null, () -> "the payment stays: " + com.cydaren.app.tools.Screens.toast());
        // Besides the row leaving the list, the vendor payment record itself must be gone from the
        // backend.
        assertNull(record("vendor_payments", payment));
    }

    /**
     * Toggles the send-SMS switch on the customer settings page and waits for the flipped value to
     * reach the customer's "settings" object.
     */
    @Test
    public void settingsTurnOffTheSmsToTheParty() {
        String id = seed("customers", "name", "Rao Minerals");
        signInToHome();
        ActivityCustomerSettings settings = Robolectric.buildActivity(ActivityCustomerSettings.class, forParty(id)).setup().get();
        CompoundButton sms = settings.findViewById(R.id.send_sms_sw);
        // The switch is only clicked once the record exists and the switch is visible, so the
        // click acts on a loaded page.
        waitFor(() -> record("customers", id) != null && sms.isShown());
        // the party's name first, then its settings
        com.cydaren.app.tools.Screens.frame();
        // The party name view must sit above the reminder-days value.
        assertTrue(com.cydaren.app.tools.Screens.above(settings.findViewById(R.id.message_title), settings.findViewById(R.id.days_value_tv)));
        // The starting state is read instead of assumed, so the check below holds whichever
        // default the page shows.
        boolean before = sms.isChecked();
        sms.performClick();
        waitFor(() -> {
            JsonObject c = record("customers", id);
            // The has("settings") check keeps getAsJsonObject from running before the object
            // exists; the value must differ from the one read before the click.
            return c.has("settings") && c.getAsJsonObject("settings").get("sendSMSToParty").getAsBoolean() != before;
        });
    }

    /**
     * Changes the reminder from the default 7 days to 15 through its popup menu, then fills the
     * GST profile from a GST number, saves it, reopens it and changes the number.
     */
    @Test
    public void reminderSettingAndGstProfileAreSavedOnTheParty() {
        String id = seed("customers", "name", "Desai Textiles");
        signInToHome();
        ActivityCustomerSettings settings = Robolectric.buildActivity(ActivityCustomerSettings.class, forParty(id)).setup().get();
        // top_layout turning visible is the sign that the settings have loaded.
        waitFor(() -> settings.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE);
        assertNotNull(shown(settings.findViewById(R.id.days_value_tv), "7 DAYS"));
        tap(settings.findViewById(R.id.days_value_button));
        // The popup is not tapped through its views; Robolectric's ShadowPopupMenu returns the
        // most recent one so its items can be read.
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        android.view.MenuItem fifteen = null;
        // Scans every item for the exact title "15 days"; if none matches, fifteen stays null and
        // that null is what the listener receives.
        for (int k = 0; k < menu.getMenu().size(); k++) {
            // the row reads "Reminder every", so a choice says no "before"
            if (menu.getMenu().getItem(k).getTitle().toString().equals("15 days")) {
                fifteen = menu.getMenu().getItem(k);
            }
        }
        // Calls the menu's click listener directly with the chosen item, which is what a tap on it
        // would trigger.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(fifteen);
        // The reminder is stored as the integer 15 under settings.reminderDuration; the label
        // below then reads "15 DAYS".
        waitFor(() -> record("customers", id).has("settings") && record("customers", id).getAsJsonObject("settings").get("reminderDuration").getAsInt() == 15);
        waitFor(() -> shown(settings.findViewById(R.id.days_value_tv), "15 DAYS") != null);

        tap(settings.findViewById(R.id.details_view));
        // Tapping details_view starts the GST page, and next returns that activity.
        ActivityPartyGSTDetails gst = next(settings, ActivityPartyGSTDetails.class);
        // the party's saved profile (none yet) has loaded, and fills no field after the user's typing
        waitFor(() -> loaded(gst), () -> "the GST profile did not load");
        // the GST number first (it fills the rest), then the name above its address
        com.cydaren.app.tools.Screens.frame();
        // The GST number field must sit above the company name, and the name above the first
        // address line.
        assertTrue(com.cydaren.app.tools.Screens.above(gst.findViewById(R.id.gst_number_et), gst.findViewById(R.id.company_name_et))
                && com.cydaren.app.tools.Screens.above(gst.findViewById(R.id.company_name_et), gst.findViewById(R.id.company_address_et1)));
        ((CustomEditTextNew) gst.findViewById(R.id.gst_number_et)).setText("27AAPFU0939F1ZV");
        waitFor(() -> shown(gst.findViewById(R.id.state_et), "Maharashtra") != null);
        assertNotNull(shown(gst.findViewById(R.id.pan_et), "AAPFU0939F"));
        ((CustomEditTextNew) gst.findViewById(R.id.company_name_et)).setText("Desai Textiles Pvt Ltd");
        ((CustomEditTextNew) gst.findViewById(R.id.company_address_et1)).setText("Plot 4, Bhiwandi");
        // A successful save finishes the page, so isFinishing is the signal that the save went
        // through.
        gst.findViewById(R.id.btn_save).performClick();
        waitFor(gst::isFinishing);
        // The profile is stored on the customer under "company", with the keys gst_number, state,
        // name and address_line_1.
        JsonObject company = record("customers", id).getAsJsonObject("company");
        assertEquals("27AAPFU0939F1ZV", company.get("gst_number").getAsString());
        assertEquals("Maharashtra", company.get("state").getAsString());
        assertEquals("Desai Textiles Pvt Ltd", company.get("name").getAsString());

        // A fresh GST page for the same party must load the saved name and address into its
        // fields.
        ActivityPartyGSTDetails again = Robolectric.buildActivity(ActivityPartyGSTDetails.class, forParty(id)).setup().get();
        waitFor(() -> shown(again.findViewById(R.id.company_name_et), "Desai Textiles Pvt Ltd") != null);
        assertNotNull(shown(again.findViewById(R.id.company_address_et1), "Plot 4, Bhiwandi"));
        // a changed GST number that the register knows only by its state keeps the name and address (they were wiped, and Save refused)
        ((CustomEditTextNew) again.findViewById(R.id.gst_number_et)).setText("29AAPFU0939F1ZS");
        // The state moves to the new number's state; the save below must then keep the earlier
        // name and address.
        waitFor(() -> shown(again.findViewById(R.id.state_et), "Karnataka") != null);
        again.findViewById(R.id.btn_save).performClick();
        // On timeout, the page's text is the failure message.
        waitFor(() -> "Karnataka".equals(record("customers", id).getAsJsonObject("company").get("state").getAsString()), () -> com.cydaren.app.tools.Screens.text(again));
        assertEquals("Plot 4, Bhiwandi", record("customers", id).getAsJsonObject("company").get("address_line_1").getAsString());
        // Screens.closes is run on a newly built GST page, and the message names the failing case.
        assertTrue("the GST page has no working Close", com.cydaren.app.tools.Screens.closes(Robolectric.buildActivity(ActivityPartyGSTDetails.class, forParty(id)).setup().get()));
    }

    /**
     * Starts from a stored company that has a name and pincode but no GST number, opens the GST
     * page through a deep link, and checks that a blank name is refused without touching the
     * stored profile.
     */
    @Test
    public void gstProfileWithoutACompanyNameIsNotSaved() {
        String id = seed("customers", "name", "Naik Salt");
        // The company is written straight into the customer's state, so the page has a saved
        // profile to load.
        synchronized (backend) {
            JsonObject company = new JsonObject();
            company.addProperty("name", "Naik Salt Works");
            company.addProperty("pincode", "400001");
            backend.state().getAsJsonObject("customers").getAsJsonObject(id).add("company", company);
        }
        signInToHome();
        // The page is reached through DeepLinkActivity with a /parties/{id}/profile/gst URL rather
        // than a direct Intent.
        android.app.Activity link = Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/parties/" + id + "/profile/gst"))).setup().get();
        ActivityPartyGSTDetails gst = next(link, ActivityPartyGSTDetails.class);
        // The stored pincode showing proves the saved profile has loaded before anything is typed.
        waitFor(() -> shown(gst.findViewById(R.id.pincode_et), "400001") != null);
        // a GST number of the wrong form: the look-up's refusal shows, where nothing told the user
        ((CustomEditTextNew) gst.findViewById(R.id.gst_number_et)).setText("27AAPFU0939F1XV");
        waitFor(() -> "Invalid GST number".equals(com.cydaren.app.tools.Screens.toast()), () -> "toast: " + com.cydaren.app.tools.Screens.toast());
        ((CustomEditTextNew) gst.findViewById(R.id.company_name_et)).setText(" ");
        gst.findViewById(R.id.btn_save).performClick();
        idle();
        // The refusal is shown as text inside the company name field.
        assertNotNull(shown(gst.findViewById(R.id.company_name_et), "Please enter company name"));
        // The page stays open after the refused save.
        assertTrue(!gst.isFinishing());
        // The stored name is unchanged, so nothing was written.
        assertEquals("Naik Salt Works", record("customers", id).getAsJsonObject("company").get("name").getAsString());
    }

    /**
     * Opens the party page on its ledger, checks the 2,000 balance and the trip list's layout, and
     * adds a 2,500 opening balance that raises the balance to 4,500. It then opens that balance's
     * row both from the party page and from the payments page.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void openingBalanceAddedFromThePartyPageRaisesTheBalance() {
        String id = seed("customers", "name", "Iyer Exports");
        // The three trips total 1000 + 600 + 400 = 2,000, the balance the page must first show.
        seedTrip("customerId", id, "totalAmount", 1000);
        seedTrip("customerId", id, "totalAmount", 600, "tripStartDate", 1_700_000_000L);
        seedTrip("customerId", id, "totalAmount", 400, "tripStartDate", 1_700_100_000L);
        signInToHome();
        Intent i = forParty(id).putExtra("customerName", "Iyer Exports").putExtra("pageMode", "ledger");
        ActivityPartyDetailsPage page = Robolectric.buildActivity(ActivityPartyDetailsPage.class, i).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "2,000") != null);
        // the page opens on its trips, two whole on the window under its header
        waitFor(() -> shown(page.findViewById(R.id.view_pager), "₹600") != null);
        // Climbs from the "₹600" text through its parents to the enclosing RecyclerView; the loop
        // ends only when such an ancestor is found.
        View trips = shown(page.findViewById(R.id.view_pager), "₹600");
        while (!(trips instanceof androidx.recyclerview.widget.RecyclerView)) {
            trips = (View) trips.getParent();
        }
        // At least two trip rows must fit whole in the window under the header.
        assertTrue("fewer than two whole trips on the window", tripRowsOnWindow((androidx.recyclerview.widget.RecyclerView) trips) >= 2);

        // addOpeningBalance is called on the activity directly instead of through a view tap.
        page.addOpeningBalance();
        View sheet = SuppliersTest.sheet(page, AddOpeningBalanceBottomSheet.class);
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the opening balance form reads its title before the date", com.cydaren.app.tools.Screens.above(sheet.findViewById(R.id.tv_title), sheet.findViewById(R.id.et_date)));
        ((CustomEditTextNew) sheet.findViewById(R.id.et_amount)).setText("2500");
        sheet.findViewById(R.id.btn_save).performClick();

        // The new record is found by its entityId, and its stored amount must be exactly 2500.
        waitFor(() -> find("opening_balances", "entityId", id) != null);
        assertEquals(2500, find("opening_balances", "entityId", id).get("amount").getAsDouble(), 0.001);
        // The balance becomes 2,000 + 2,500 = 4,500.
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "4,500") != null);

        // the passbook lists it, and its row opens its details
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> shown(page.getWindow().getDecorView(), "Opening Balance: ₹2,500") != null);
        // the paid tags read beside the date, so the amount columns keep no room for them: the opening balance reads its name and amount in at most two lines over its date
        assertTrue(shown(page.getWindow().getDecorView(), "Opening Balance: ₹2,500").getLineCount() <= 2);
        tap(inRow(shown(page.getWindow().getDecorView(), "Opening Balance: ₹2,500"), R.id.details_view));
        View opening = SuppliersTest.sheet(page, OpeningBalanceDetailsBottomSheet.class);
        assertNotNull(shown(opening, "2,500"));
        com.cydaren.app.tools.Screens.frame();
        // The title view must sit above the amount view on the opening-balance sheet.
        assertTrue("the opening balance sheet reads its amount before its title", com.cydaren.app.tools.Screens.above(opening.findViewById(R.id.tv_title), opening.findViewById(R.id.tv_amount)));

        // the payments page (/parties/{id}/payments/help) sends its opening-balance row to the party page, which has its sheet
        android.app.Activity payments = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/parties/" + id + "/payments/help"))).setup().get(), ActivityPartyPayments.class);
        waitFor(() -> shown(payments.getWindow().getDecorView(), "Opening Balance: ₹2,500") != null);
        tap(inRow(shown(payments.getWindow().getDecorView(), "Opening Balance: ₹2,500"), R.id.details_view));
        // Tapping the opening-balance row must start the party page with this customer's id as a
        // long extra; the default 0 cannot match a seeded id.
        assertEquals(Long.parseLong(id), waitForStart(payments, ActivityPartyDetailsPage.class).getLongExtra("customerId", 0));
    }

    /**
     * Checks the monthly balance of three parties: one with two months of trips, one whose opening
     * balance is fully paid, and one paid today for a November trip.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void monthlyBalanceCarriesEachMonthsBalanceForward() {
        String id = seed("customers", "name", "Kapoor Paper");
        // Dated 1_700_000_000, the 6,000 trip shares a month with the 2,000 payment and the 500
        // trip below; the 1,000 trip at 1_702_000_000 falls in the next month.
        seedTrip("customerId", id, "totalAmount", 6000, "tripStartDate", 1_700_000_000L);
        seed("customer_payments", "customerId", id, "amount", 2000, "paymentMode", "Cash", "paymentDate", 1_700_500_000L);
        seedTrip("customerId", id, "totalAmount", 1000, "tripStartDate", 1_702_000_000L);
        seedTrip("customerId", id, "totalAmount", 500, "tripStartDate", 1_700_100_000L);
        signInToHome();
        ActivityPartyMonthlyBalance months = Robolectric.buildActivity(ActivityPartyMonthlyBalance.class, forParty(id)).setup().get();
        // firstList returns the month list from the decor view, and every amount lookup below is
        // scoped to it.
        View list = firstList(months.getWindow().getDecorView());
        // November: 6,500 billed, 2,000 paid, 4,500 due; December adds 1,000 to what November left.
        waitFor(() -> shown(list, "6,500") != null);
        assertTrue(shown(list, "4,500") != null);
        // At least two month rows must fit whole on the screen.
        assertTrue("the two months don't both show whole", com.cydaren.app.tools.Screens.wholeRows(months.findViewById(R.id.recyclerView)) >= 2);
        assertTrue("Add payment has no height", months.findViewById(R.id.fab).getHeight() > 0);
        // December's balance is November's 4,500 carried forward plus its 1,000 trip: 5,500.
        assertTrue(shown(list, "5,500") != null);
        // A month row's figures carry the caption "Trips started".
        assertNotNull("a month's figures have no captions", shown(list, "Trips started"));
        // A party's month row must not show the "Expenses type" text.
        assertNull("a party's month offers expense types, where its button shows the month's trips", shown(list, "Expenses type"));
        waitFor(() -> shown(months.findViewById(R.id.message_title), "Kapoor Paper") != null);
        // The party name view must sit above the balance view.
        assertTrue("the party's name reads below its balance", com.cydaren.app.tools.Screens.above(months.findViewById(R.id.message_title), months.findViewById(R.id.balance_amount_tv)));
        // November's trips read newest first: the 500 one, made last and dated a day later, above the 6,000 one
        tap(inRow(shown(list, "6,500"), R.id.revenue_details_view));
        waitFor(() -> {
            View trips = inRow(shown(list, "6,500"), R.id.revenue_recycler_view);
            return shown(trips, "\u20B9500") != null && shown(trips, "\u20B96,000") != null;
        }, () -> com.cydaren.app.tools.Screens.text(list));
        View novemberTrips = inRow(shown(list, "6,500"), R.id.revenue_recycler_view);
        // The 500 trip starts at 1_700_100_000, later than the 6,000 trip's 1_700_000_000, so it
        // must sit above it.
        assertTrue("the month's later trip reads below its earlier one", com.cydaren.app.tools.Screens.above(shown(novemberTrips, "\u20B9500"), shown(novemberTrips, "\u20B96,000")));
        tap(inRow(shown(list, "6,500"), R.id.revenue_details_view)); // read, the month folds its trips again
        // After the second tap, the trip list inside the row must no longer be shown.
        waitFor(() -> !inRow(shown(list, "6,500"), R.id.revenue_recycler_view).isShown());
        // a party owing nothing is offered no payment, which its form would refuse (any amount is over the balance)
        // (its opening balance paid by a payment put on it, whose card reads that payment and nothing left)
        String settledId = seed("customers", "name", "Kapoor Settled");
        String opening = seed("opening_balances", "entityType", "customer", "entityId", settledId, "amount", 1000, "date", 1_690_000_000L);
        String paid = seed("customer_payments", "customerId", settledId, "amount", 1000, "paymentMode", "Cash", "paymentDate", 1_700_000_000L);
        // Puts the whole 1,000 payment on the 1,000 opening balance, so the party owes 1,000 −
        // 1,000 = 0.
        synchronized (backend) {
            backend.state().getAsJsonObject("customer_payments").getAsJsonObject(paid).add("tripsAttributed",
                    com.google.gson.JsonParser.parseString("[{\"openingBalanceId\":\"" + opening + "\",\"attributionAmount\":1000}]"));
        }
        ActivityPartyMonthlyBalance settled = Robolectric.buildActivity(ActivityPartyMonthlyBalance.class, forParty(settledId)).setup().get();
        waitFor(() -> shown(settled.findViewById(R.id.message_title), "Kapoor Settled") != null);
        // tv_balance may not exist until the page has bound, so its presence is awaited before it
        // is read.
        waitFor(() -> settled.findViewById(R.id.tv_balance) != null);
        assertEquals("₹0", ((android.widget.TextView) settled.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("₹1,000", ((android.widget.TextView) settled.findViewById(R.id.payments_amount_tv)).getText().toString());
        // With nothing owed, the add-payment button must not be shown.
        assertTrue("Add payment offered for a party owing nothing", !settled.findViewById(R.id.fab).isShown());
        // a payment made now on a November trip (and one taken on the trip's page) is collected in November, which reads the party's balance (this month, with no trips, read "No Trips available" and hid them)
        String laterId = seed("customers", "name", "Kapoor Later");
        // The 3,000 trip is dated in the "Nov 2023" month that the rows below are read from.
        String trip = seedTrip("customerId", laterId, "totalAmount", 3000, "tripStartDate", 1_700_000_000L);
        String later = seed("customer_payments", "customerId", laterId, "amount", 1000, "paymentMode", "Cash", "paymentDate", System.currentTimeMillis() / 1000);
        synchronized (backend) {
            // Puts the whole 1,000 payment, dated today, on the November trip.
            backend.state().getAsJsonObject("customer_payments").getAsJsonObject(later).add("tripsAttributed",
                    com.google.gson.JsonParser.parseString("[{\"tripId\":\"" + trip + "\",\"attributionAmount\":1000}]"));
        }
        // A 500 payment taken on the trip's page, stored as a party-side trip transaction of type
        // PAYMENT.
        seed("trip_transactions", "tripId", trip, "side", "party", "transactionParentType", "PAYMENT", "amount", 500, "paymentDate", System.currentTimeMillis() / 1000);
        // and its opening balance paid now, which its card reads paid (November read 2,000, the opening balance owed again)
        String laterOpening = seed("opening_balances", "entityType", "customer", "entityId", laterId, "amount", 500, "date", 1_690_000_000L);
        String onOpening = seed("customer_payments", "customerId", laterId, "amount", 500, "paymentMode", "Cash", "paymentDate", System.currentTimeMillis() / 1000);
        synchronized (backend) {
            // The 500 payment covers the 500 opening balance, so the opening balance adds nothing
            // to what is owed.
            backend.state().getAsJsonObject("customer_payments").getAsJsonObject(onOpening).add("tripsAttributed",
                    com.google.gson.JsonParser.parseString("[{\"openingBalanceId\":\"" + laterOpening + "\",\"attributionAmount\":500}]"));
        }
        ActivityPartyMonthlyBalance paidLater = Robolectric.buildActivity(ActivityPartyMonthlyBalance.class, forParty(laterId)).setup().get();
        View laterList = firstList(paidLater.getWindow().getDecorView());
        // The row labelled "Nov 2023" is the one read below.
        waitFor(() -> shown(laterList, "Nov 2023") != null);
        // November collects 1,000 + 500 = 1,500, though both payments are dated today.
        assertEquals("₹1,500", ((android.widget.TextView) inRow(shown(laterList, "Nov 2023"), R.id.payments_amount_tv)).getText().toString());
        // November's balance is 3,000 − 1,500 = 1,500; the paid opening balance adds nothing to
        // it.
        assertEquals("₹1,500", ((android.widget.TextView) inRow(shown(laterList, "Nov 2023"), R.id.balance_tv)).getText().toString());
    }

    /**
     * Renders the shared ledger for a party with one trip and a payment put on its opening
     * balance, and reads the HTML handed to the WebView.
     */
    @Test
    public void sharedLedgerPreviewsThePartysTrips() {
        String id = seed("customers", "name", "Chawla Ceramics");
        seedTrip("customerId", id, "totalAmount", 7300, "tripStartDate", System.currentTimeMillis() / 1000,
                "sourceLocation", "Morbi", "destinationLocation", "Jaipur");
        // a payment put on the party's opening balance
        String opening = seed("opening_balances", "entityType", "customer", "entityId", id, "amount", 1000, "date", 1_690_000_000L);
        String paid = seed("customer_payments", "customerId", id, "amount", 1000, "paymentMode", "Cash", "paymentDate", 1_700_000_000L);
        synchronized (backend) {
            backend.state().getAsJsonObject("customer_payments").getAsJsonObject(paid).add("tripsAttributed",
                    com.google.gson.JsonParser.parseString("[{\"openingBalanceId\":\"" + opening + "\",\"attributionAmount\":1000}]"));
        }
        signInToHome();
        // This screen takes the id under "customer_id", with an underscore, so forParty's
        // "customerId" Intent is not used.
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("customer_id", Long.parseLong(id));
        ActivityShareTransporterReport report = Robolectric.buildActivity(ActivityShareTransporterReport.class, i).setup().get();
        android.webkit.WebView web = report.findViewById(R.id.web_view);
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, and the wait ends
        // once one has been made.
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The data field of that call is the HTML string itself; each assertion below passes it as
        // the message.
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Chawla Ceramics"));
        assertTrue(html, html.contains("Morbi"));
        // the payment reads on the opening balance it paid (its balance Rs. 0), not as a payment on no trip
        assertTrue(html, !html.contains("Payment on no trip") && html.contains("Opening balance</td><td></td><td></td><td>Rs. 0<"));
        // The screen's text must begin with the title line "Party ledger".
        assertTrue("the ledger page has no title", com.cydaren.app.tools.Screens.text(report).startsWith("Party ledger\n"));
        // Screens.closes is run on the report page, and the message names the failing case.
        assertTrue("the ledger page has no working Close", com.cydaren.app.tools.Screens.closes(report));
    }
}
