/*
 * Robolectric tests that drive the invoice, e-LR and loading-slip screens end to end against the
 * shared backend object. Each test seeds JSON records with seed and obj, builds activities from
 * intents, taps their views, and then checks both the rendered text or layout and the records held
 * in backend.state(). Screens hand off to each other through waitForStart, next and returnResult,
 * so a test walks the same chain of screens a user would, and recreate() stands in for a
 * configuration change while a sheet is open. Every direct read or write of backend.state()
 * happens inside synchronized (backend). Tests that add default bank accounts or set aside the
 * stored e-LRs put that state back afterwards, because other tests read those records.
 */
package com.cydaren.app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.elr.ActivityLRCreateCompanyDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateConsignorDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateInsuranceDetails;
import com.cydaren.app.ui.activities.elr.ActivitySelectInsurance;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateLoadDetails;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;
import com.cydaren.app.ui.activities.elr.ActivityLRPdf;
import com.cydaren.app.ui.activities.elr.ActivitySelectConsignorOrConsignee;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.ui.activities.invoices.ActivityCreateInvoice;
import com.cydaren.app.ui.activities.loading_slip.ActivityCreateLoadingSlip;
import com.cydaren.app.ui.activities.loading_slip.ActivityLoadSlipPreview;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.activities.invoices.ActivityInvoicePDF;
import com.cydaren.app.ui.activities.invoices.ActivityInvoices;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.fragments.invoices.FragmentEditInvoiceDetails;
import com.cydaren.app.ui.fragments.invoices.FragmentUpdateInvoiceBasicDetails;
import com.cydaren.app.ui.fragments.invoices.FragmentUpdateInvoiceOtherDetails;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.elr.FragmentCompanyDetails;
import com.cydaren.app.ui.fragments.elr.FragmnetAddInsurance;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import in.cydaren.app.R;

/** Invoices, the e-LR and its next number, loading slips. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesAndLrTest extends PaymentsTestBase {

    /**
     * Returns a Unix time in seconds, the given number of days before now; for example daysAgo(3)
     * is the current second minus 3 * 86400 = 259200. The 86400L literal makes the product a long,
     * so large day counts cannot overflow int arithmetic before the subtraction.
     */
    static long daysAgo(int days) {
        return System.currentTimeMillis() / 1000 - days * 86400L;
    }

    /**
     * Creates an invoice for two of one party's three trips, then follows it through the details
     * page, the payment split, the PDF, each edit sheet and the invoice list. The picked trips
     * total 4999999 + 5000000 = 9999999, so the GST and total lines can be checked exactly to the
     * paisa.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invoiceForTwoTripsCarriesTheirAmountsAndTax() {
        ActivityHome2 home = signInToHome();
        // seed returns the new record's id; that id is the customerId of all three trips below, so
        // every trip belongs to the same party.
        String party = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811111111"));
        // This trip has no destinationLocation, so its PDF row later must show a blank cell rather
        // than the text null.
        seed("trips", obj("customerId", party, "totalAmount", 4999999, "tripStartDate", daysAgo(3),
                "sourceLocation", "Delhi")); // its destination not given
        seed("trips", obj("customerId", party, "totalAmount", 5000000, "tripStartDate", daysAgo(2),
                "sourceLocation", "Jaipur", "destinationLocation", "Ajmer"));
        // The third trip's id is kept because the billable toll below is attached to it; it is
        // also the trip left out of the invoice.
        String third = seed("trips", obj("customerId", party, "totalAmount", 6000, "tripStartDate", daysAgo(6),
                "sourceLocation", "Ajmer", "destinationLocation", "Delhi"));
        // With the 500 toll on its 6000 trip, row 2 of the form is expected to read 6000 + 500 =
        // 6500.
        seed("expenses", obj("tripId", third, "amount", 500, "billable", true, "expenseType", "TOLL")); // a toll charged on to the party
        // The form is opened for one party through the customerId extra, so its list holds only
        // that party's trips.
        Intent intent = new Intent(home, ActivityCreateInvoice.class)
                .putExtra("customerId", party).putExtra("customerName", "Sharma Traders");
        // setup() runs the activity through create, start and resume, so its views are laid out
        // before they are read.
        ActivityCreateInvoice create = Robolectric.buildActivity(ActivityCreateInvoice.class, intent).setup().get();
        RecyclerView trips = create.findViewById(R.id.recycler_view);
        // Rows run latest trip first: row 0 is the trip of two days ago, row 1 the one of three
        // days ago and row 2 the one of six days ago.
        assertEquals(day(daysAgo(3)), ((TextView) row(trips, 1).findViewById(R.id.date_tv)).getText().toString());
        assertTrue("two whole trip rows on the window", Screens.wholeRows(trips) >= 2 && Screens.onWindow(trips.getChildAt(1)));
        // Before any trip is picked, the invoice amount must read zero as Utils.getPrice formats
        // it for this activity.
        assertEquals("the amount before a trip is picked", Utils.getPrice(0, create), ((TextView) create.findViewById(R.id.invoice_amount_tv)).getText().toString());
        // Tapping rows 0 and 1 picks the trips of 5000000 and 4999999, so the invoice amount
        // becomes 9999999.
        tap(row(trips, 0).findViewById(R.id.top_layout));
        tap(row(trips, 1).findViewById(R.id.top_layout));
        // created records, in seconds, the moment the trips were picked; the later checks of the
        // invoice date and of the due date, created plus 15 * 86400, are worked from it.
        long created = System.currentTimeMillis() / 1000;
        assertEquals(Utils.getPrice(9999999, create), ((TextView) create.findViewById(R.id.invoice_amount_tv)).getText().toString());
        // The unpicked third trip still shows its amount, 6000 plus the 500 billable toll.
        assertEquals("the trip's amount leaves out its toll charged on", Utils.getPrice(6500, create), ((TextView) row(trips, 2).findViewById(R.id.amount_tv)).getText().toString());
        // the amount under its own caption, no "Due in" over it; the party and number above the dates
        assertTrue("Due in shows over the invoice amount", !create.findViewById(R.id.due_in_tv).isShown());
        // Both pairs must hold, so the party name, the invoice number field and the date field
        // read in that order from top to bottom.
        assertTrue(Screens.above(create.findViewById(R.id.party_name_tv), create.findViewById(R.id.invoice_number_et))
                && Screens.above(create.findViewById(R.id.invoice_number_et), create.findViewById(R.id.invoice_date_et)));
        ((CustomEditTextNew) create.findViewById(R.id.invoice_number_et)).setText("INV-7");
        // its date picked again (today), later than the form was opened: the invoice stays due on the due date the form shows
        tap(create.findViewById(R.id.invoice_date_et));
        // Confirming the date sheet without choosing another day keeps the date it offers; the
        // stored invoice is then expected to keep 15 due days.
        tap(sheet(create, com.cydaren.app.ui.fragments.FragmentDateSelection.class).findViewById(R.id.btn_add));
        assertReachable(create.findViewById(R.id.btn_save));
        // performClick runs Save regardless of scrolling; assertReachable above has already
        // checked that a user can reach the button.
        create.findViewById(R.id.btn_save).performClick();
        // Saving moves on to the invoice details screen; its starting intent is kept so that
        // screen can be rebuilt below with the same invoiceId extra.
        Intent opened = waitForStart(create, ActivityInvoiceDetails.class);

        // record reads the stored invoice by the id the details screen was started with.
        String invoiceId = opened.getStringExtra("invoiceId");
        JsonObject stored = record("invoices", invoiceId);
        // The test never set the due days, so 15 is the value the form itself stored.
        assertEquals(15, stored.getAsJsonObject("invoiceDetails").get("dueInDays").getAsInt());
        // Exactly the two tapped trips are linked; the unpicked third trip must not be.
        assertEquals(2, stored.getAsJsonArray("tripIds").size());
        assertEquals("INV-7", stored.getAsJsonObject("invoiceDetails").get("invoiceNumber").getAsString());
        // GST of 12% on the invoice, as its GST sheet stores it
        synchronized (backend) {
            // These writes patch the stored invoice as its GST and party sheets would: IGST at 12%
            // with a state code and HSN code, the party's address, and an invoiceDate of created /
            // 60 * 60 - 1. Integer division drops the seconds, so for created = 1000 the date
            // becomes 960 - 1 = 959, the last second of the previous minute.
            backend.state().getAsJsonObject("invoices").getAsJsonObject(invoiceId)
                    .add("gstInfo", obj("addGST", true, "gstPercentage", 12, "gstType", "IGST", "stateTIN", 27, "hsnCode", "996511"));
            // and the party's address, as its party sheet saves it
            backend.state().getAsJsonObject("invoices").getAsJsonObject(invoiceId).add("customerGSTDetails", obj("companyName", "Sharma Traders",
                    "addressLine1", "12 MG Road", "addressLine2", "Camp", "state", "Maharashtra", "pincode", "411001"));
            // made at the end of a minute that has passed
            backend.state().getAsJsonObject("invoices").getAsJsonObject(invoiceId).getAsJsonObject("invoiceDetails").addProperty("invoiceDate", created / 60 * 60 - 1);
        }
        // A fresh details activity built from the saved intent loads the patched record from the
        // backend.
        ActivityInvoiceDetails details = Robolectric.buildActivity(ActivityInvoiceDetails.class, opened).setup().get();
        TextView amount = details.findViewById(R.id.amount_tv);
        // The amount view is filled after an asynchronous load; waiting for non-empty text keeps
        // the next assertions from reading it too early.
        waitFor(() -> amount.getText().length() > 0);
        assertEquals(Utils.getPrice(9999999, details), amount.getText().toString());
        // the party first, then the amount after its own caption
        Screens.frame();
        // The text of the amount's parent must begin with the caption line, so the caption sits
        // directly above the figure inside the same container.
        assertTrue(Screens.above(details.findViewById(R.id.customer_name_tv), amount) && Screens.text((View) amount.getParent()).startsWith("Invoice amount\n"));
        assertEquals(Utils.getPrice(9999999, details), ((TextView) details.findViewById(R.id.taxable_amount_tv)).getText().toString());
        // 12% of 9999999 is 1199999.88; the taxable amount equals the invoice amount, as nothing
        // else is added to it.
        assertEquals(Utils.getPrice(1199999.88, details), ((TextView) details.findViewById(R.id.gst_amount_tv)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_add_payment).getVisibility());
        // The due line counts 15 days from the invoice date patched above.
        assertEquals("Due in 15 days", ((TextView) details.findViewById(R.id.due_tv)).getText().toString());
        // Each listed control must have been laid out with a positive height, which catches views
        // that are visible but collapsed to nothing.
        for (int control : new int[]{R.id.trips_recycler_view, R.id.btn_add_payment, R.id.btn_view_pdf}) {
            assertTrue(details.getResources().getResourceEntryName(control) + " has no height", details.findViewById(control).getHeight() > 0);
        }
        // pause() gives pending work and layout a moment to settle before row geometry is read.
        pause();
        RecyclerView tripRows = details.findViewById(R.id.trips_recycler_view);
        // Counts the children whose top and bottom both lie inside the RecyclerView, that is rows
        // shown whole; both invoice trips must fit without clipping.
        long whole = java.util.stream.IntStream.range(0, tripRows.getChildCount()).mapToObj(tripRows::getChildAt)
                .filter(c -> c.getTop() >= 0 && c.getBottom() <= tripRows.getHeight()).count();
        assertEquals("whole trip rows shown", 2, whole);
        // a trip row reads its origin, then its destination
        View tripRow = row(tripRows, 0);
        // The expected start of the row's text: origin, a line holding only an arrow, then
        // destination, each on its own line as Screens.text joins them.
        String route = ((TextView) tripRow.findViewById(R.id.start_location_tv)).getText() + "\n→\n" + ((TextView) tripRow.findViewById(R.id.end_location_tv)).getText();
        assertTrue(Screens.text(tripRow), Screens.text(tripRow).startsWith(route));

        // its Reminder asks for the date of the party's collection reminder, as the party page does (it read "Date")
        tap(details.findViewById(R.id.reminder_button));
        // The reminder opens the same date-selection sheet as the date fields; its title is
        // compared with the collection_reminders_full string resource.
        View reminder = sheet(details, com.cydaren.app.ui.fragments.FragmentDateSelection.class);
        assertEquals(details.getString(R.string.collection_reminders_full), ((TextView) reminder.findViewById(R.id.text_tital)).getText().toString());
        tap(reminder.findViewById(R.id.close_button));
        // a part payment of the invoice is split over its two trips, not the party's older trip left out of it
        tap(details.findViewById(R.id.btn_add_payment));
        // next returns the activity that the details screen started, here the add-payment screen
        // for this invoice.
        com.cydaren.app.ui.activities.party.ActivityAddPayment pay = next(details, com.cydaren.app.ui.activities.party.ActivityAddPayment.class);
        waitFor(() -> pay.findViewById(R.id.top_layout).isShown());
        ((CustomEditTextNew) pay.findViewById(R.id.advance_amount_et)).setText("1000");
        tap(pay.findViewById(R.id.btn_save));
        com.cydaren.app.ui.activities.party.ActivityChooseTrips choose = next(pay, com.cydaren.app.ui.activities.party.ActivityChooseTrips.class);
        // Waiting for the trip of three days ago shows the trip chooser has loaded the invoice's
        // trips after the 1000 payment was saved.
        waitFor(() -> Screens.text(choose.findViewById(R.id.recycler_view)).contains(day(daysAgo(3))));
        // The six-day-old trip belongs to the same party but not to this invoice, so it must not
        // be offered for splitting the payment.
        assertFalse(Screens.text(choose.findViewById(R.id.recycler_view)).contains(day(daysAgo(6))));

        // The PDF screen renders HTML into a WebView; Robolectric's shadow records the last
        // loadDataWithBaseURL call, which is how the test reads the page.
        details.findViewById(R.id.btn_view_pdf).performClick();
        ActivityInvoicePDF pdf = next(details, ActivityInvoicePDF.class);
        WebView page = pdf.findViewById(R.id.web_view);
        // The page is rendered after its data loads, so the test waits until a load call has been
        // recorded.
        waitFor(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String shown = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Expected lines worked from the invoice: an amount of 9999999, GST of 1199999.88 at 12%,
        // and a total of 9999999 + 1199999.88 = 11199998.88.
        assertTrue(shown, shown.contains("INV-7") && shown.contains("Invoice amount: Rs. 9999999")
                && shown.contains("GST (IGST 12%): Rs. 1199999.88") && shown.contains("Total: Rs. 11199998.88"));
        // with the place of supply and the HSN/SAC code that its GST sheet saved
        assertTrue(shown, shown.contains("Place of supply: Maharashtra, HSN/SAC: 996511"));
        // The title view of the PDF screen holds the invoice number typed on the form.
        assertEquals("the PDF is titled by its invoice", "INV-7", ((TextView) pdf.findViewById(R.id.message_title)).getText().toString());
        // the trips have no truck, one no destination: their cells are blank
        assertTrue(shown, !shown.contains("null"));
        // each trip reads its date first, as the invoice's trip rows do
        assertTrue(shown, shown.contains("<tr><td>" + day(daysAgo(2)) + "</td><td>Jaipur - Ajmer</td>"));
        // it reads its dates and whom it bills
        assertTrue(shown, shown.contains("Date: " + day(created) + ", due " + day(created + 15 * 86400L)) && shown.contains("To: Sharma Traders, 12 MG Road, Camp, Maharashtra, 411001"));

        // Not above means Share's top is not below Edit's, so the two buttons share a row.
        assertTrue("Edit and Share read side by side under the invoice", !Screens.above(pdf.findViewById(R.id.btn_edit), pdf.findViewById(R.id.btn_share)));
        // its invoice info shows the dates it was made with (today, due in 15 days), and saves again
        tap(pdf.findViewById(R.id.btn_edit));
        // the invoice config shows GST among the details to edit
        assertTrue("no GST details", sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.gst_info_layout).isShown());
        // The edit sheet must offer no Save of its own; each section saves from the sheet it
        // opens.
        assertFalse("a Save that only closes the sheet", sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.btn_save).isShown());
        // and its More details ask for the GST percentage
        tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.more_info_layout));
        // The More details section opens a FragmentUpdateInvoiceOtherDetails sheet, whose GST
        // field must be shown and inside the window.
        View more = sheet(pdf, FragmentUpdateInvoiceOtherDetails.class);
        assertTrue("no GST percentage", more.findViewById(R.id.gst_et).isShown() && Screens.onWindow(more.findViewById(R.id.gst_et)));
        // the invoice's own (it read blank), and one typed there is the one the invoice prints (it kept 12%)
        assertEquals("12", ((CustomEditTextNew) more.findViewById(R.id.gst_et)).getText());
        ((CustomEditTextNew) more.findViewById(R.id.gst_et)).setText("18");
        // Splitting on the phrase with limit -1 yields one more part than there are occurrences,
        // even at the ends, so 2 parts means the phrase appears exactly once.
        assertEquals("Add signature reads once: " + Screens.text(more), 2, Screens.text(more).split("Add signature", -1).length);
        // its terms open a sheet that reads its title before the terms, with no spinner turning
        tap(more.findViewById(R.id.edit_terms));
        // Terms are edited in a further sheet opened from More details; once open it must show no
        // progress bar.
        View terms = sheet(pdf, com.cydaren.app.ui.fragments.invoices.FragmnetEditTermsAndConditions.class);
        assertTrue(Screens.above(terms.findViewById(R.id.title_tv), terms.findViewById(R.id.terms_et)) && !terms.findViewById(R.id.progress_bar).isShown());
        // the terms saved print on the invoice that reloads
        ((android.widget.EditText) terms.findViewById(R.id.terms_et)).setText("Pay within 15 days of the bill");
        // The terms sheet saves first, then the More details sheet, whose Save also carries the
        // 18% typed above.
        tap(terms.findViewById(R.id.btn_save));
        tap(more.findViewById(R.id.btn_save));
        // The PDF reloads after the save; waiting for the new terms in the latest HTML confirms
        // that the page was rendered again.
        waitFor(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pay within 15 days of the bill"));
        // At 18%, GST on 9999999 is 1799999.82.
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("GST (IGST 18%): Rs. 1799999.82"));
        // its bank details read the sheet's title first, then Add bank account (the business has none yet)
        tap(pdf.findViewById(R.id.btn_edit));
        tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.bank_info_layout));
        // The bank sheet loads the business's accounts; with none stored yet it must end up
        // offering Add bank account.
        View bank = sheet(pdf, com.cydaren.app.ui.fragments.invoices.FragmentAddBankDetailsToInvoice.class);
        // The wait ends only when loading has stopped and Add bank account is shown, so the checks
        // below see the settled sheet.
        waitFor(() -> !bank.findViewById(R.id.progress_bar).isShown() && bank.findViewById(R.id.add_bank_account).isShown());
        assertTrue(Screens.text(bank), Screens.above(bank.findViewById(R.id.title_tv), bank.findViewById(R.id.add_bank_account)));
        assertFalse("Change shows with no account to change", bank.findViewById(R.id.change_button).isShown());
        assertFalse("a UPI field or line shows with no account to add it to", bank.findViewById(R.id.upi_et).isShown() || bank.findViewById(R.id.upi_layout).isShown());
        // Save must not sit above the title: it belongs below the fields, not in the header.
        assertFalse("Save reads under the fields, below the window once Include UPI shows the UPI field", Screens.above(bank.findViewById(R.id.title_tv), bank.findViewById(R.id.btn_save)));
        // Include UPI, turned on with no account yet, shows the UPI field
        tap(bank.findViewById(R.id.include_upi_sw));
        // Turning Include UPI on reveals the UPI field even while no account exists.
        assertTrue(bank.findViewById(R.id.upi_et).isShown());
        tap(bank.findViewById(R.id.close_button));
        // an account of the business, once its default, reads on the invoice with its UPI id (taken away after, as other tests pick the default)
        String account;
        // The account is seeded under the lock because its entity_id is read from
        // backend.user(MOBILE) in the same statement.
        synchronized (backend) {
            // is_default true makes this the account the invoice prints; it carries a UPI address
            // so the printed bank line can include it.
            account = seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", backend.user(MOBILE).get("id").getAsString(), "acc_number", "50100777888999",
                    "ifsc_code", "HDFC0001234", "bank_name", "HDFC Bank", "upi_address", "ramesh@okhdfc", "is_default", true));
        }
        // A new PDF activity for the same invoiceId loads the bank details afresh; the earlier pdf
        // screen stays open for the edits that follow.
        ActivityInvoicePDF withBank = Robolectric.buildActivity(ActivityInvoicePDF.class, new Intent(pdf, ActivityInvoicePDF.class).putExtra("invoiceId", invoiceId)).setup().get();
        waitFor(() -> Shadows.shadowOf((WebView) withBank.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        // The account is removed as soon as the page has loaded, since other tests pick the
        // business's default account; the rendered HTML is already held by the shadow.
        synchronized (backend) {
            backend.state().getAsJsonObject("bank_details").remove(account);
        }
        String billed = Shadows.shadowOf((WebView) withBank.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The printed bank line joins the account's bank name, account number, IFSC and UPI id in
        // that order.
        assertTrue(billed, billed.contains("Bank: HDFC Bank, A/c 50100777888999, IFSC HDFC0001234, UPI ramesh@okhdfc"));
        // its GST details read back their place of supply, which the state picker gives with its GST code
        tap(pdf.findViewById(R.id.btn_edit));
        tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.gst_info_layout));
        // The GST sheet must read back the state stored in gstInfo as its place of supply.
        View gst = sheet(pdf, com.cydaren.app.ui.fragments.invoices.FragmentAddGSTToInvoice.class);
        assertTrue(Screens.text(gst), Screens.text(gst.findViewById(R.id.place_of_supply_et)).contains("Maharashtra"));
        tap(gst.findViewById(R.id.close_button));
        // The state picker is built on its own to check what it returns: picking the stored state
        // must return TIN 27, equal to the stateTIN written into gstInfo above.
        com.cydaren.app.ui.activities.elr.ActivityStateSelection states = Robolectric.buildActivity(com.cydaren.app.ui.activities.elr.ActivityStateSelection.class).setup().get();
        tap(rowWithText(states.findViewById(R.id.recyclerView), R.id.name_tv, "Maharashtra").findViewById(R.id.details_view));
        assertEquals("27", Shadows.shadowOf(states).getResultIntent().getStringExtra("TIN"));
        // its party details start as the party's own
        tap(pdf.findViewById(R.id.btn_edit));
        tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.party_info_layout));
        // The party details sheet must start with the company name from the customerGSTDetails
        // patched above.
        View partyInfo = sheet(pdf, com.cydaren.app.ui.fragments.invoices.FragmnetAddCutomerInfoToInvoice.class);
        assertEquals("Sharma Traders", ((CustomEditTextNew) partyInfo.findViewById(R.id.company_name_tv)).getText());
        tap(partyInfo.findViewById(R.id.close_button));
        tap(pdf.findViewById(R.id.btn_edit));
        tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.invoice_info_layout));
        View info = sheet(pdf, FragmentUpdateInvoiceBasicDetails.class);
        // The basic-details sheet must show both the invoice date and the due date, created and
        // created plus 15 days.
        String dates = Screens.text(info);
        assertTrue(dates, dates.contains(day(created)) && dates.contains(day(created + 15 * 86400L)));
        ((CustomEditTextNew) info.findViewById(R.id.invoice_number_et)).setText("INV-7A");
        // its due date, picked again, stays 15 days after the invoice
        tap(info.findViewById(R.id.due_in_et));
        // Confirming the due-date picker without choosing another day must leave dueInDays at 15.
        tap(sheet(pdf, com.cydaren.app.ui.fragments.FragmentDateSelection.class).findViewById(R.id.btn_add));
        tap(info.findViewById(R.id.btn_save));
        // Save is asynchronous, so the test polls the stored record until the new number INV-7A
        // appears.
        waitFor(() -> "INV-7A".equals(record("invoices", invoiceId).getAsJsonObject("invoiceDetails").get("invoiceNumber").getAsString()));
        // The number change must not disturb the due days.
        assertEquals(15, record("invoices", invoiceId).getAsJsonObject("invoiceDetails").get("dueInDays").getAsInt());

        // n runs 2 then 1, so INV-2, twenty days old, is stored before INV-1, ten days old; the
        // list must order them by date, not by the order they were stored.
        for (int n = 2; n >= 1; n--) { // the older one made first
            seed("invoices", obj("customerId", party, "invoiceDetails", obj("invoiceNumber", "INV-" + n, "invoiceDate", daysAgo(10 * n), "dueInDays", 30)));
        }
        // Row 0 of this RecyclerView is the list header holding the search and filter controls, so
        // invoices start at row 1.
        ActivityInvoices list = Robolectric.buildActivity(ActivityInvoices.class).setup().get();
        RecyclerView invoices = list.findViewById(R.id.recycler_view);
        View listed = rowWithText(invoices, R.id.invoice_number_tv, "INV-7A");
        // At least four whole rows means the header plus three whole invoices.
        assertTrue("the header leaves fewer than three whole invoices", Screens.wholeRows(invoices) >= 4);
        assertFalse("no Save on a list of invoices", list.findViewById(R.id.btn_save).isShown());
        // Latest first: row 1 is INV-7A from today, row 2 INV-1, row 3 INV-2, the oldest.
        assertEquals("Latest to oldest lists the oldest last", "INV-2", ((TextView) row(invoices, 3).findViewById(R.id.invoice_number_tv)).getText().toString());
        assertEquals(day(created), ((TextView) listed.findViewById(R.id.invoice_date_tv)).getText().toString());
        assertEquals("Due in 15 days", ((TextView) listed.findViewById(R.id.due_tv)).getText().toString());
        // No payment is recorded against INV-7A, so its status reads the balance string resource.
        assertEquals("an unpaid invoice's status", list.getString(R.string.balance), ((TextView) listed.findViewById(R.id.status_tv)).getText().toString());
        assertEquals(View.VISIBLE, listed.findViewById(R.id.due_dot).getVisibility());
        View dot = listed.findViewById(R.id.due_dot);
        // The due dot must be laid out square and taller than one pixel.
        assertTrue(dot.getHeight() > 1 && dot.getWidth() == dot.getHeight());
        // INV-2 gone meanwhile (its trips deleted on another phone): its row opens on Invoice not found, no Add payment or captions of blanks under it
        synchronized (backend) {
            // INV-2 is deleted from the backend while its row is still listed, so opening that row
            // meets a missing invoice.
            backend.state().getAsJsonObject("invoices").entrySet().removeIf(e -> e.getValue().toString().contains("\"INV-2\""));
        }
        // Row 3 still shows INV-2, since the list has not reloaded.
        tap(row(invoices, 3).findViewById(R.id.details_view));
        ActivityInvoiceDetails gone = next(list, ActivityInvoiceDetails.class);
        // The second supplier reports the last toast text if the wait times out.
        waitFor(() -> "Invoice not found".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        assertFalse("a gone invoice offers Add payment", gone.findViewById(R.id.btn_add_payment).isShown());
        assertFalse("a gone invoice reads blank amounts", Screens.text(gone).contains("Invoice amount"));
        // a search that matches no invoice says so
        ((android.widget.EditText) row(invoices, 0).findViewById(R.id.input_search)).setText("INV-99");
        // Typing a number no invoice carries into the header's search box must show the empty
        // layout.
        waitFor(() -> list.findViewById(R.id.paid_empty_layout).isShown());
        assertTrue(Screens.text(list.findViewById(R.id.paid_empty_layout)).startsWith("No invoices to show"));
        // the party picker of a new invoice says when no party matches its search
        com.cydaren.app.ui.activities.invoices.ActivitySelectCustomerToInvoice pick = Robolectric.buildActivity(com.cydaren.app.ui.activities.invoices.ActivitySelectCustomerToInvoice.class).setup().get();
        ((android.widget.EditText) pick.findViewById(R.id.input_search)).setText("Zenith");
        // The party picker of a new invoice must show its hint layout when the search matches no
        // party.
        waitFor(() -> pick.findViewById(R.id.hint_layout).isShown());
        assertTrue(Screens.text(pick.findViewById(R.id.hint_layout)).startsWith("No parties found"));
    }

    /** Oldest to latest on the invoices list starts at the business's oldest invoice, which lies past the list's first page. */
    @Test
    public void oldestToLatestStartsAtTheOldestInvoice() {
        // A separate user with its own business is used, so its list holds only the 41 invoices
        // seeded below.
        String mobile = "9800000071", business;
        synchronized (backend) {
            JsonObject user = backend.user(mobile);
            user.addProperty("name", "Suresh Yadav");
            user.addProperty("companyName", "Yadav Carriers");
            // user_org_id is the business id that every record seeded below carries as orgId.
            business = user.get("user_org_id").getAsString();
        }
        signInAs(mobile);
        String party = seed("customers", obj("orgId", business, "name", "Kothari Traders"));
        // the list asks 20 a page, newest first: the oldest is the 41st
        seed("invoices", obj("orgId", business, "customerId", party, "invoiceDetails", obj("invoiceNumber", "INV-OLDEST", "invoiceDate", daysAgo(400), "dueInDays", 15)));
        // Forty invoices one to forty days old; with the one 400 days old they make 41, so at 20 a
        // page the oldest arrives only with the third page.
        for (int n = 1; n <= 40; n++) {
            seed("invoices", obj("orgId", business, "customerId", party, "invoiceDetails", obj("invoiceNumber", "INV-P" + n, "invoiceDate", daysAgo(n), "dueInDays", 15)));
        }
        ActivityInvoices list = Robolectric.buildActivity(ActivityInvoices.class).setup().get();
        RecyclerView invoices = list.findViewById(R.id.recycler_view);
        // rowWithText waits for INV-P1, the newest invoice, which shows the first page has loaded.
        rowWithText(invoices, R.id.invoice_number_tv, "INV-P1");
        // with nothing searched the list opens without its search field focused and the keyboard up
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        assertFalse("the list opens on its search field", row(invoices, 0).findViewById(R.id.input_search).isFocused()
                || Shadows.shadowOf(list.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        // Switching to oldest first must put the oldest invoice in row 1, although the pages
        // already loaded do not contain it.
        tap(row(invoices, 0).findViewById(R.id.button_old_to_latest));
        waitFor(() -> "INV-OLDEST".equals(((TextView) row(invoices, 1).findViewById(R.id.invoice_number_tv)).getText().toString()),
                () -> "Oldest to latest starts at " + ((TextView) row(invoices, 1).findViewById(R.id.invoice_number_tv)).getText());
        // 42 items are the header row plus all 41 invoices, each listed once.
        assertEquals("each invoice once", 42, invoices.getAdapter().getItemCount());
        // Paid, tapped while Unpaid's invoices still load, lists the paid ones (it kept Unpaid's empty list); with no trips, all these read paid
        synchronized (backend) {
            // Both taps are made while this thread holds the backend's monitor, so backend work
            // that synchronizes on it cannot finish until Paid has been tapped after Unpaid.
            tap(row(invoices, 0).findViewById(R.id.unpaid_invoices_button));
            tap(row(invoices, 0).findViewById(R.id.paid_invoices_button));
        }
        // With no trips linked every invoice reads paid, so Paid must list the header plus 41
        // again; the wait also requires backend.quietFor(300) before the count is accepted.
        waitFor(() -> backend.quietFor(300) && invoices.getAdapter().getItemCount() == 42, () -> "Paid lists " + (invoices.getAdapter().getItemCount() - 1) + " invoices");
        // opened again, with its first page loaded, a search finds that invoice
        ActivityInvoices again = Robolectric.buildActivity(ActivityInvoices.class).setup().get();
        // A fresh list, opened with only its first page loaded, as INV-P1 being found shows.
        RecyclerView listed = again.findViewById(R.id.recycler_view);
        rowWithText(listed, R.id.invoice_number_tv, "INV-P1");
        ((android.widget.EditText) row(listed, 0).findViewById(R.id.input_search)).setText("INV-OLDEST");
        // 2 items are the header and the single match; INV-OLDEST lies beyond the loaded first
        // page, so the search must find it beyond the rows already on screen.
        waitFor(() -> listed.getAdapter().getItemCount() == 2, () -> "the search lists " + (listed.getAdapter().getItemCount() - 1) + " invoices");
        assertEquals("INV-OLDEST", ((TextView) row(listed, 1).findViewById(R.id.invoice_number_tv)).getText().toString());
        // With a match found, the empty layout must stay hidden.
        assertFalse("the search reads No invoices", again.findViewById(R.id.paid_empty_layout).isShown());
    }

    /** The invoice's bank sheet, its Change used to pick the business's second account, reads that account. */
    @Test
    public void invoiceBankSheetReadsTheAccountPickedWithChange() {
        // Signs in as the default user, whose business owns the invoice and the two accounts
        // seeded below.
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Verma Logistics", "contactNumber", "9833333333"));
        // An invoice dated yesterday for the seeded party, with 15 due days, whose number is later
        // looked for on the party's Invoices tab.
        String invoice = seed("invoices", obj("customerId", party, "invoiceDetails", obj("invoiceNumber", "INV-BANK", "invoiceDate", daysAgo(1), "dueInDays", 15)));
        String uid;
        synchronized (backend) {
            // The signed-in user's id is read under the lock; both bank accounts below are owned
            // by it.
            uid = backend.user(MOBILE).get("id").getAsString();
        }
        // Two accounts of the business: the first is the default, the second is the one picked
        // with Change; both ids are kept so finally can remove them.
        String[] accounts = {seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", uid, "acc_number", "11110000111", "ifsc_code", "HDFC0001111", "is_default", true)),
                seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", uid, "acc_number", "22220000222", "ifsc_code", "ICIC0002222", "is_default", false))};
        // the party's page, on its Invoices tab, under the invoice's page
        android.os.Bundle partyPage = new android.os.Bundle();
        // The party page receives customerId as a long parsed from the seeded id, not as the
        // string the other screens get.
        partyPage.putLong("customerId", Long.parseLong(party));
        // The party page opens on its tab at index 2, the Invoices tab, which must list INV-BANK
        // before the test moves on.
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage> under = Robolectric.buildActivity(
                com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage.class, new Intent(home, com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage.class).putExtras(partyPage)).setup();
        ((androidx.viewpager.widget.ViewPager) under.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> Screens.text(under.get()).contains("INV-BANK"));
        // Pausing and stopping the party page leaves it behind the invoice page; it is restarted
        // at the end to check it shows the changed number.
        under.pause().stop();
        // The finally block removes both seeded accounts even when an assertion fails.
        try {
            // Opening the Edit sheet before recreating the activity checks that a restored sheet
            // does not break the page.
            org.robolectric.android.controller.ActivityController<ActivityInvoicePDF> page = Robolectric.buildActivity(ActivityInvoicePDF.class, new Intent(home, ActivityInvoicePDF.class).putExtra("invoiceId", invoice)).setup();
            waitFor(() -> Shadows.shadowOf((WebView) page.get().findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
            tap(page.get().findViewById(R.id.btn_edit));
            sheet(page.get(), FragmentEditInvoiceDetails.class);
            // turned with its Edit sheet open, the page shows the invoice again and Edit opens anew (the app closed: the sheet put back had no invoice)
            ActivityInvoicePDF pdf = page.recreate().get();
            // After recreation the page must load the invoice again, and Edit must then open a new
            // sheet.
            waitFor(() -> Shadows.shadowOf((WebView) pdf.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
            tap(pdf.findViewById(R.id.btn_edit));
            tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.bank_info_layout));
            View bank = sheet(pdf, com.cydaren.app.ui.fragments.invoices.FragmentAddBankDetailsToInvoice.class);
            // Screens.frame runs a frame on each poll, so the wait ends once loading has stopped
            // and Change lies on the window.
            waitFor(() -> {
                // the sheet peeks at the height it measured as it opened, which holds the account's room (it could peek without it, Change below the window)
                Screens.frame();
                return !bank.findViewById(R.id.progress_bar).isShown() && Screens.onWindow(bank.findViewById(R.id.change_button));
            });
            // Change opens the FragmentSelectBankAccount sheet listing the business's accounts.
            tap(bank.findViewById(R.id.change_button));
            View picker = sheet(pdf, com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount.class);
            RecyclerView rows = picker.findViewById(R.id.recycler_view);
            // The second account is chosen by its account number.
            tap(rowWithText(rows, R.id.account_number_tv, "22220000222").findViewById(R.id.details_view));
            // the button names what it marks (it read Mark default payment)
            assertEquals("Mark default account", ((TextView) picker.findViewById(R.id.btn_save)).getText().toString());
            // Saving marks the chosen account; the bank sheet must then show its number.
            tap(picker.findViewById(R.id.btn_save));
            TextView number = bank.findViewById(R.id.account_number_tv);
            // The second supplier reports what the sheet shows if the wait times out.
            waitFor(() -> "22220000222".equals(number.getText().toString()), () -> "the sheet reads " + number.getText());
            // its number changed on its info sheet reads on the party's Invoices tab back under it (the tab kept INV-BANK)
            tap(bank.findViewById(R.id.close_button));
            tap(pdf.findViewById(R.id.btn_edit));
            tap(sheet(pdf, FragmentEditInvoiceDetails.class).findViewById(R.id.invoice_info_layout));
            View info = sheet(pdf, FragmentUpdateInvoiceBasicDetails.class);
            ((CustomEditTextNew) info.findViewById(R.id.invoice_number_et)).setText("INV-BANK2");
            tap(info.findViewById(R.id.btn_save));
            // The basic-details sheet closing is how a successful save is detected.
            waitFor(() -> pdf.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FragmentUpdateInvoiceBasicDetails)); // saved, it closes
            // Finishing the PDF page before restarting the party page brings that page back to the
            // front to reload its tab.
            pdf.finish();
            under.restart().start().resume();
            // The party's Invoices tab must now show the new number INV-BANK2.
            waitFor(() -> Screens.text(under.get()).contains("INV-BANK2"), () -> "the tab reads " + Screens.text(under.get()));
        } finally {
            synchronized (backend) { // other tests pick the business's default account
                // Removing both accounts restores the bank details for tests that pick the
                // business's default.
                for (String a : accounts) backend.state().getAsJsonObject("bank_details").remove(a);
            }
        }
    }

    /** The view of the sheet of the given type that the screen shows now. */
    static View sheet(androidx.fragment.app.FragmentActivity screen, Class<? extends Fragment> type) {
        // Waits until some fragment of the type has a view, so a sheet still being shown is not
        // returned before it exists.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // idle runs pending main-thread work once the view exists, letting the sheet finish its
        // setup.
        idle();
        // findFirst picks the first matching fragment in the manager's order; when several of one
        // type are added, that one is returned.
        Fragment f = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        grounded(f);
        return f.requireView();
    }

    /**
     * A form saved with only an invoice number and no trip picked must not store an invoice.
     */
    @Test
    public void invoiceWithoutATripIsNotSaved() {
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Gupta Cement", "contactNumber", "9822222222"));
        seed("trips", obj("customerId", party, "totalAmount", 8000, "tripStartDate", daysAgo(1)));
        ActivityCreateInvoice create = Robolectric.buildActivity(ActivityCreateInvoice.class,
                new Intent(home, ActivityCreateInvoice.class).putExtra("customerId", party)).setup().get();
        // row waits for the only trip to be shown, so Save is tried on a loaded form.
        row(create.findViewById(R.id.recycler_view), 0);
        ((CustomEditTextNew) create.findViewById(R.id.invoice_number_et)).setText("INV-8");
        create.findViewById(R.id.btn_save).performClick();
        // idle runs any pending save before the backend is checked.
        idle();
        synchronized (backend) {
            // Passes when no invoices collection exists at all, or when none of its records
            // contains INV-8.
            assertTrue(!backend.state().has("invoices") || backend.state().getAsJsonObject("invoices").entrySet().stream()
                    .noneMatch(e -> e.getValue().toString().contains("INV-8")));
        }
    }

    /** A trip's amounts sheet on the new invoice, open as the phone turns, closes, and the trip's info button opens it anew (the app closed: the sheet put back had no trip). */
    @Test
    public void invoiceTripSheetTurnedOpensAgain() {
        // A trip's amount sheet open during recreation must not survive it, and must open again
        // from the trip row.
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Turned Traders", "contactNumber", "9844444444"));
        // The trip's source and destination are looked for later in the sheet's text.
        seed("trips", obj("customerId", party, "totalAmount", 7000, "tripStartDate", daysAgo(1), "sourceLocation", "Nagpur", "destinationLocation", "Raipur"));
        org.robolectric.android.controller.ActivityController<ActivityCreateInvoice> page = Robolectric.buildActivity(ActivityCreateInvoice.class,
                new Intent(home, ActivityCreateInvoice.class).putExtra("customerId", party)).setup();
        // The amount info button of the trip row opens a FragmentInvoiceTripDetails sheet.
        tap(row(page.get().findViewById(R.id.recycler_view), 0).findViewById(R.id.amount_info_button));
        sheet(page.get(), com.cydaren.app.ui.fragments.invoices.FragmentInvoiceTripDetails.class);
        // recreate stands in for the phone turning while the sheet is open.
        ActivityCreateInvoice create = page.recreate().get();
        // After recreation no trip sheet may remain among the fragments.
        waitFor(() -> create.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.invoices.FragmentInvoiceTripDetails.class::isInstance));
        // Opening it again from the rebuilt list must show the trip's route.
        tap(row(create.findViewById(R.id.recycler_view), 0).findViewById(R.id.amount_info_button));
        View trip = sheet(create, com.cydaren.app.ui.fragments.invoices.FragmentInvoiceTripDetails.class);
        assertTrue(Screens.text(trip), Screens.text(trip).contains("Nagpur") && Screens.text(trip).contains("Raipur"));
    }

    /** The More details sheet of an invoice that has none yet opens, and its Save goes through (the app closed on the missing details). */
    @Test
    public void moreDetailsOfAnInvoiceWithoutThemSave() {
        // Opens More details for an invoice that carries nothing but its id, and checks that its
        // Save reaches the callback.
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Bare Invoice Co", "contactNumber", "9855555555")), business;
        synchronized (backend) {
            // The business id is read so the invoice is owned by this business.
            business = backend.user(MOBILE).get("user_org_id").getAsString();
        }
        // the business's own, which the other businesses' invoice lists leave out
        String invoice = seed("invoices", obj("orgId", business, "customerId", party, "invoiceDetails", obj("invoiceNumber", "INV-BARE", "invoiceDate", daysAgo(1), "dueInDays", 15)));
        // The PDF screen loading its page confirms the invoice exists before the sheet is shown
        // over it.
        ActivityInvoicePDF pdf = Robolectric.buildActivity(ActivityInvoicePDF.class, new Intent(home, ActivityInvoicePDF.class).putExtra("invoiceId", invoice)).setup().get();
        waitFor(() -> Shadows.shadowOf((WebView) pdf.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] saved = {false};
        // The sheet is built from an Invoice parsed from JSON holding only the invoice id, so
        // every other detail is absent; its callback sets the flag when saving succeeds.
        new FragmentUpdateInvoiceOtherDetails(com.cydaren.app.utility.GsonUtility.getInstance().fromJson("{\"invoiceDetails\":{\"id\":\"" + invoice + "\"}}",
                com.cydaren.app.datamodels.Invoice.class), customer -> saved[0] = true).show(pdf.getSupportFragmentManager(), null);
        tap(sheet(pdf, FragmentUpdateInvoiceOtherDetails.class).findViewById(R.id.btn_save));
        // The test passes once the callback has run.
        waitFor(() -> saved[0]);
    }

    /** Each edit sheet of an invoice that has no invoice details, saved, says it could not save them and stops its spinner (it turned on and on, and Save did nothing more). */
    @Test
    public void editSheetsOfAnInvoiceWithoutDetailsSayTheyAreNotSaved() {
        // Shows each edit sheet for an Invoice with no details and checks that Save reports a
        // failure and stops its spinner.
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "No Details Co", "contactNumber", "9866666666")), business;
        synchronized (backend) {
            business = backend.user(MOBILE).get("user_org_id").getAsString();
        }
        // A real invoice is seeded only so the PDF screen has a page to host the sheets.
        String invoice = seed("invoices", obj("orgId", business, "customerId", party, "invoiceDetails", obj("invoiceNumber", "INV-91", "invoiceDate", daysAgo(1), "dueInDays", 15)));
        ActivityInvoicePDF pdf = Robolectric.buildActivity(ActivityInvoicePDF.class, new Intent(home, ActivityInvoicePDF.class).putExtra("invoiceId", invoice)).setup().get();
        waitFor(() -> Shadows.shadowOf((WebView) pdf.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        // An Invoice from its no-argument constructor, with no invoice details at all.
        com.cydaren.app.datamodels.Invoice bare = new com.cydaren.app.datamodels.Invoice();
        // A callback that does nothing, since only the toast and the spinner are checked.
        com.cydaren.app.interfaces.AddCustomerInterface none = customer -> { };
        // Each row holds the sheet, the id of a field that must be filled for Save to go on (0 for
        // none), and the text to put in it.
        Object[][] sheets = { // each sheet, and the field that its Save needs filled (0 for none) with its text
                {new FragmentUpdateInvoiceBasicDetails(bare, none), R.id.invoice_number_et, "INV-91A"},
                {new com.cydaren.app.ui.fragments.invoices.FragmnetAddCutomerInfoToInvoice(bare, none), R.id.company_name_tv, "No Details Co"},
                {new com.cydaren.app.ui.fragments.invoices.FragmentAddUserInfoToInvoice(bare, none), R.id.company_name_tv, "Ramesh Roadlines"},
                {new com.cydaren.app.ui.fragments.invoices.FragmentAddGSTToInvoice(bare, none, new com.cydaren.app.datamodels.Config()), 0, null},
                {new FragmentUpdateInvoiceOtherDetails(bare, none), 0, null}};
        // Each sheet is shown, filled, saved and dismissed in turn on the same PDF screen.
        for (Object[] each : sheets) {
            androidx.fragment.app.DialogFragment shown = (androidx.fragment.app.DialogFragment) each[0];
            // Each sheet is shown on the PDF screen's fragment manager and then found by its class
            // through the sheet helper.
            shown.show(pdf.getSupportFragmentManager(), null);
            View edit = sheet(pdf, shown.getClass());
            // Filling the required field lets Save pass its own checks and reach the missing
            // details.
            if ((int) each[1] != 0) ((CustomEditTextNew) edit.findViewById((int) each[1])).setText((String) each[2]);
            pause();
            // The toast count before Save; the wait needs it to rise, so an earlier toast with the
            // same text cannot satisfy it.
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            tap(edit.findViewById(R.id.btn_save));
            // The failure message names the sheet and the toast it showed, or nothing if no new
            // toast appeared.
            waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && "Could not save the invoice details".equals(Screens.toast()),
                    () -> shown.getClass().getSimpleName() + " toasts " + (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts ? Screens.toast() : "nothing"));
            // The spinner must be off once the failure is shown.
            assertFalse(shown.getClass().getSimpleName() + "'s spinner turns on", edit.findViewById(R.id.progress_bar).isShown());
            // Dismissing and idling before the next row keeps only one of these sheets on screen
            // at a time.
            shown.dismiss();
            idle();
        }
    }

    /** The material picker, turned with its Add material sheet open, opens again without it, and Add opens it anew, whose material saved is picked (the sheet put back had no picker to hand it to: its Save stored the material and stayed open). */
    @Test
    public void addMaterialSheetTurnedOpensAgain() {
        // Signs in first so the material picker can load and save materials for this user.
        ActivityHome2 home = signInToHome();
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory> page = Robolectric.buildActivity(
                com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory.class, new Intent(home, com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory.class)).setup();
        // Add opens a FragmentAddProduct sheet; recreating then restores the sheet without the
        // picker that showed it.
        tap(page.get().findViewById(R.id.add_button));
        sheet(page.get(), com.cydaren.app.ui.fragments.elr.FragmentAddProduct.class);
        com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory picker = page.recreate().get();
        // pause gives the restored fragments time to settle before they are inspected.
        pause();
        // No FragmentAddProduct may still be added after recreation.
        assertTrue("the Add material sheet put back without its picker stays open", picker.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.cydaren.app.ui.fragments.elr.FragmentAddProduct && f.isAdded()));
        // Add on the rebuilt picker opens a fresh sheet.
        tap(picker.findViewById(R.id.add_button));
        View add = sheet(picker, com.cydaren.app.ui.fragments.elr.FragmentAddProduct.class);
        ((CustomEditTextNew) add.findViewById(R.id.name_et)).setText("Marble slabs");
        pause();
        tap(add.findViewById(R.id.btn_save));
        // A saved material finishes the picker with it as the result.
        waitFor(picker::isFinishing, () -> "the saved material is not picked");
        // The result's product extra must carry the typed material name.
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getStringExtra("product").contains("Marble slabs"));
    }

    /** Picks the named consignor or consignee from the picker that the step screen opened. */
    static void pickParty(Activity step, String name) {
        // The picker is built from the intent the step screen started, so it runs with the step's
        // extras.
        Intent picker = waitForStart(step, ActivitySelectConsignorOrConsignee.class);
        ActivitySelectConsignorOrConsignee select = Robolectric.buildActivity(ActivitySelectConsignorOrConsignee.class, picker).setup().get();
        // No line of text may be exactly Add, apart from the picker's own labelled button.
        assertFalse("a bare Add above the picker's own button", Screens.text(select).lines().anyMatch("Add"::equals));
        // Picks the row whose name matches; returnResult then hands the picker's result back to
        // the step screen.
        tap(rowWithText(select.findViewById(R.id.recyclerView), R.id.name_tv, name).findViewById(R.id.details_view));
        returnResult(step, picker, select);
    }

    /**
     * Walks a new e-LR through onboarding, company, parties, load and insurance steps, checking
     * what each step shows and what the stored e-LR holds.
     */
    @Test
    public void newLrTakesTheNextNumberAndKeepsItsCompanyAndParties() {
        ActivityHome2 home = signInToHome();
        String truck = seed("trucks", obj("vehicleNumber", "MH12CD5678"));
        String earlierTrip = seed("trips", obj("vehicleId", truck, "totalAmount", 9000, "tripStartDate", daysAgo(5)));
        // e-LRs carry the business id as orgId, read from the signed-in user.
        String business; // the business's own e-LRs, which other businesses don't see
        synchronized (backend) {
            business = backend.user(MOBILE).get("user_org_id").getAsString();
        }
        // An earlier e-LR on the five-day-old trip, with the business's company details; a second,
        // later one follows on a three-day-old trip with the same company.
        seed("lrs", obj("orgId", business, "trip_id", earlierTrip, "lr_number", "LR-OLD", "company_details",
                obj("name", "Ramesh Roadlines", "gst_number", "27ABCDE1234F1Z5", "state", "Maharashtra", "contact_number", MOBILE)));
        seed("lrs", obj("orgId", business, "trip_id", seed("trips", obj("vehicleId", truck, "totalAmount", 8000, "tripStartDate", daysAgo(3))), "lr_number", "LR-MID",
                "company_details", obj("name", "Ramesh Roadlines", "gst_number", "27ABCDE1234F1Z5", "state", "Maharashtra", "contact_number", MOBILE)));
        // the earlier e-LR's company given its address after a later e-LR was made: a new e-LR takes that address (it took the later e-LR's blank one)
        ActivityLRCreateCompanyDetails earlier = Robolectric.buildActivity(ActivityLRCreateCompanyDetails.class, new Intent(home, ActivityLRCreateCompanyDetails.class)
                .putExtra("tripId", earlierTrip).putExtra("isCreate", false)).setup().get();
        // Opens the company step of the older e-LR in edit mode and waits until its company has
        // loaded.
        waitFor(() -> loaded(earlier) && ((TextView) earlier.findViewById(R.id.company_name_tv)).length() > 0);
        // The address is saved on the older e-LR's company after the later e-LR exists; the new
        // e-LR must take this address.
        tap(earlier.findViewById(R.id.button_edit));
        ((CustomEditTextNew) sheet(earlier, FragmentCompanyDetails.class).findViewById(R.id.company_address_et1)).setText("Plot 7, Market Yard");
        pause();
        tap(sheet(earlier, FragmentCompanyDetails.class).findViewById(R.id.btn_save));
        // The shown address updates once the save has gone through.
        waitFor(() -> "Plot 7, Market Yard".equals(((TextView) earlier.findViewById(R.id.company_address_tv1)).getText().toString()));
        // the trip form numbered the trip (one past the earlier ones): its e-LR carries that number, not the count of e-LRs
        String expectedNumber = "LR-3907";
        // One consignor and one consignee for the parties step to pick.
        seed("consignees", obj("role", "consignor", "name", "Shree Cement Works", "city", "Pune"));
        seed("consignees", obj("role", "consignee", "name", "Nashik Builders", "city", "Nashik"));
        String trip = seed("trips", obj("vehicleId", truck, "totalAmount", 12000, "tripStartDate", daysAgo(1),
                "sourceLocation", "Pune", "destinationLocation", "Nashik", "lrNumber", expectedNumber));

        // The onboarding for the new trip; its verify button's first child reads Next, and next()
        // follows it to the company step.
        ActivityLROnBoarding onboarding = Robolectric.buildActivity(ActivityLROnBoarding.class,
                new Intent(home, ActivityLROnBoarding.class).putExtra("tripId", trip)).setup().get();
        assertEquals("Next", ((TextView) ((android.view.ViewGroup) onboarding.findViewById(R.id.verify_button)).getChildAt(0)).getText().toString());
        ActivityLRCreateCompanyDetails company = next(onboarding, ActivityLRCreateCompanyDetails.class);
        TextView companyName = company.findViewById(R.id.company_name_tv);
        // The company step must fill in the company name from the earlier e-LRs.
        waitFor(() -> "Ramesh Roadlines".equals(companyName.getText().toString()));
        // And the address saved on the older e-LR, not the later e-LR's blank one.
        assertEquals("Plot 7, Market Yard", ((TextView) company.findViewById(R.id.company_address_tv1)).getText().toString());
        // its edit sheet asks for the company's name before its address, each address line under its own caption
        tap(company.findViewById(R.id.button_edit));
        View edit = sheet(company, FragmentCompanyDetails.class);
        View address = edit.findViewById(R.id.company_address_et1);
        Screens.frame();
        assertTrue("the sheet's title is not first on the window", Screens.onWindow(edit.findViewById(R.id.title_tv))
                && Screens.above(edit.findViewById(R.id.title_tv), edit.findViewById(R.id.gst_number_et)));
        assertTrue(edit.findViewById(R.id.company_name_et).getBottom() <= address.getTop());
        // Each address line's hint view reads its own caption.
        assertEquals("Address line 1", ((TextView) address.findViewById(R.id.hint_tv)).getText().toString());
        assertEquals("Address line 2", ((TextView) edit.findViewById(R.id.company_address_et2).findViewById(R.id.hint_tv)).getText().toString());
        tap(edit.findViewById(R.id.close_button));
        // Saving the company step moves on to the parties step.
        company.findViewById(R.id.btn_save).performClick();

        ActivityLRCreateConsignorDetails parties = next(company, ActivityLRCreateConsignorDetails.class);
        TextView number = parties.findViewById(R.id.lr_number_input);
        // The LR number field must take the trip's lrNumber.
        waitFor(() -> expectedNumber.equals(number.getText().toString()));
        tap(parties.findViewById(R.id.add_consignor_button));
        // pickParty completes the picker that the add button started and returns the chosen name
        // to the step.
        pickParty(parties, "Shree Cement Works");
        tap(parties.findViewById(R.id.add_consignee_button));
        pickParty(parties, "Nashik Builders");
        assertEquals("Nashik Builders", ((TextView) parties.findViewById(R.id.consignee_name_tv)).getText().toString());
        // the step reads its title, the LR number, then the consignor above the consignee
        Screens.frame();
        // Title above the LR number, and consignor above consignee.
        assertTrue(Screens.above(parties.findViewById(R.id.title_status), number)
                && Screens.above(parties.findViewById(R.id.consignor_name_tv), parties.findViewById(R.id.consignee_name_tv)));
        parties.findViewById(R.id.btn_save).performClick();
        // The load step's intent is kept; the stored e-LR is checked before that screen is built.
        Intent loadStep = waitForStart(parties, ActivityLRCreateLoadDetails.class);

        synchronized (backend) {
            // Finds the new trip's e-LR; trip_id is compared with any .0 removed, so a numeric id
            // stored as a double still matches the string id.
            JsonObject lr = backend.state().getAsJsonObject("lrs").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(l -> trip.equals(l.get("trip_id").getAsString().replace(".0", ""))).findFirst().get();
            // The stored number, company and both parties must match what the steps showed.
            assertEquals(expectedNumber, lr.get("lr_number").getAsString());
            assertEquals("Ramesh Roadlines", lr.getAsJsonObject("company_details").get("name").getAsString());
            assertEquals("Shree Cement Works", lr.getAsJsonObject("consignor").get("name").getAsString());
            assertEquals("Nashik Builders", lr.getAsJsonObject("consignee").get("name").getAsString());
        }
        // the load step, saved without its material, names the field
        org.robolectric.android.controller.ActivityController<ActivityLRCreateLoadDetails> turned = Robolectric.buildActivity(ActivityLRCreateLoadDetails.class, loadStep).setup();
        // turned with its unit sheet open, the step opens again (it closed the app: the sheet had no empty constructor), and its unit field opens the sheet anew
        waitFor(() -> loaded(turned.get()));
        // Tapping units opens a FragmentListItemSelect sheet; the step is then recreated with it
        // open.
        tap(turned.get().findViewById(R.id.units_et));
        sheet(turned.get(), com.cydaren.app.ui.fragments.FragmentListItemSelect.class);
        ActivityLRCreateLoadDetails load = turned.recreate().get();
        // The rebuilt step must load again, start time included, before the units sheet is
        // reopened.
        waitFor(() -> ((TextView) load.findViewById(R.id.start_time_tv)).length() > 0 && loaded(load));
        tap(load.findViewById(R.id.units_et));
        // Row 1 of the units list is chosen and saved; the field must then read Tonne.
        tap(row(sheet(load, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).findViewById(R.id.recyclerView), 1).findViewById(R.id.radio_button));
        tap(sheet(load, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).findViewById(R.id.btn_save));
        assertTrue(Screens.text(load.findViewById(R.id.units_et)), Screens.text(load.findViewById(R.id.units_et)).contains("Tonne"));
        // a weight typed key by key keeps its point (it read 1,125)
        android.widget.EditText weight = ((CustomEditTextNew) load.findViewById(R.id.weight_et)).inputEt;
        // Appending one character at a time mimics key presses, each passing through the field's
        // formatting; the text must end as 112.5.
        for (char c : "112.5".toCharArray()) weight.append(String.valueOf(c));
        assertEquals("112.5", weight.getText().toString());
        // Saving without a material category must show the error under that field.
        load.findViewById(R.id.btn_save).performClick();
        TextView error = load.findViewById(R.id.material_category_et).findViewById(R.id.error_tv);
        // The error view only gets a height once it is shown.
        waitFor(() -> error.getHeight() > 0);
        assertEquals("Please select material category", error.getText().toString());
        // saved with its material and no one picked to pay the freight or GST, the LR names no payer (it read "agent")
        seed("products", obj("material_category", "Fly ash bags"));
        load.findViewById(R.id.material_category_et).performClick();
        // The picker intent is used twice: once to check the title and Close, once for picking.
        Intent materials = waitForStart(load, com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory.class);
        Activity unpicked = Robolectric.buildActivity(com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory.class, materials).setup().get();
        assertTrue("the material picker has no title", Screens.text(unpicked).startsWith("Material category\n"));
        assertTrue("the material picker has no working Close", Screens.closes(unpicked));
        // A second picker from the same intent, since the first one was closed by its Close check.
        Activity pickMaterial = Robolectric.buildActivity(com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory.class, materials).setup().get();
        // a new material saved with no name asks for its name (it read "Pls add category name")
        tap(pickMaterial.findViewById(R.id.add_button));
        View addMaterial = sheet((androidx.fragment.app.FragmentActivity) pickMaterial, com.cydaren.app.ui.fragments.elr.FragmentAddProduct.class);
        // Save with an empty name must put an error under the name field.
        tap(addMaterial.findViewById(R.id.btn_save));
        assertEquals("Please enter the name", ((TextView) addMaterial.findViewById(R.id.name_et).findViewById(R.id.error_tv)).getText().toString());
        ((androidx.fragment.app.FragmentActivity) pickMaterial).getSupportFragmentManager().getFragments().stream()
                .filter(com.cydaren.app.ui.fragments.elr.FragmentAddProduct.class::isInstance).forEach(f -> ((androidx.fragment.app.DialogFragment) f).dismiss());
        // With the add sheet dismissed, the seeded material is chosen and returned to the load
        // step.
        tap(rowWithText(pickMaterial.findViewById(R.id.recyclerView), R.id.name_tv, "Fly ash bags").findViewById(R.id.details_view));
        returnResult(load, materials, pickMaterial);
        // pause lets the returned result reach the load step before it is saved.
        pause();
        load.findViewById(R.id.btn_save).performClick();
        // Saving the load step moves on to the insurance step.
        Intent lastStep = waitForStart(load, ActivityLRCreateInsuranceDetails.class);
        // the last step's Back goes back a step, to the load as saved, and its weight changed there is the LR's (Back left the e-LR for the trip)
        ActivityLRCreateInsuranceDetails last = Robolectric.buildActivity(ActivityLRCreateInsuranceDetails.class, lastStep).setup().get();
        waitFor(() -> loaded(last));
        // Back on the last step must start the load step again, not leave the e-LR.
        tap(last.findViewById(R.id.btn_back));
        ActivityLRCreateLoadDetails back = next(last, ActivityLRCreateLoadDetails.class);
        // The load step reopens showing the saved weight of 112.5.
        waitFor(() -> loaded(back) && "112.5".equals(((CustomEditTextNew) back.findViewById(R.id.weight_et)).getText()));
        ((CustomEditTextNew) back.findViewById(R.id.weight_et)).setText("120");
        pause();
        // The weight changed to 120 is saved again and must replace the stored one.
        back.findViewById(R.id.btn_save).performClick();
        waitForStart(back, ActivityLRCreateInsuranceDetails.class);
        synchronized (backend) {
            JsonObject saved = backend.state().getAsJsonObject("lrs").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(l -> trip.equals(l.get("trip_id").getAsString().replace(".0", ""))).findFirst().get().getAsJsonObject("load_details");
            // No payer was chosen, so neither freight_paid_by nor gst_paid_by may be stored.
            assertFalse(saved.toString(), saved.has("freight_paid_by") || saved.has("gst_paid_by"));
            assertEquals("Tonne", saved.get("product_weight_unit").getAsString());
            // The stored weight is the last one saved, 120, with the unit chosen on the sheet.
            assertEquals("120", saved.get("product_weight").getAsString());
        }
        // the onboarding, as the status screen's More opens it, shows a sample copy of an LR (which it loads as HTML), not a link
        ActivityLROnBoarding more = Robolectric.buildActivity(ActivityLROnBoarding.class,
                new Intent(home, ActivityLROnBoarding.class).putExtra("tripId", trip).putExtra("isViewMore", true)).setup().get();
        // With isViewMore set, the onboarding loads a sample LR into a WebView as HTML.
        waitFor(() -> more.findViewById(R.id.web_view) != null && Shadows.shadowOf((WebView) more.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        String sample = Shadows.shadowOf((WebView) more.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The sample must be an HTML document containing a consignor copy.
        assertTrue(sample, sample.startsWith("<html>") && sample.contains("consignor copy"));
    }

    /** An LR number changed on the e-LR's parties step is the trip's own: the trip list reads it, as the trip page's title does. */
    @Test
    public void lrNumberChangedOnThePartiesStepIsTheTrips() {
        // Changes the LR number on the parties step and on the trip form, checking each change
        // shows on the other side.
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Kolhapur Sugar Mills", "contactNumber", "9833300511"));
        // A started trip dated now, with its own truck and LR number, whose e-LR is seeded below.
        String trip = seed("trips", obj("customerId", party, "vehicleId", seed("trucks", obj("vehicleNumber", "MH09LR5101")), "totalAmount", 15000,
                "status", "STARTED", "tripStartDate", System.currentTimeMillis() / 1000, "sourceLocation", "Kolhapur", "destinationLocation", "Sangli", "lrNumber", "LR-5101"));
        // A time of 23:50 yesterday in the device's time zone; the e-LR is dated with it, in
        // seconds.
        java.util.Calendar lateYesterday = java.util.Calendar.getInstance(); // the LR made at 23:50 yesterday
        lateYesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        lateYesterday.set(java.util.Calendar.HOUR_OF_DAY, 23);
        lateYesterday.set(java.util.Calendar.MINUTE, 50);
        // The e-LR shares the trip's LR number.
        String lr = seed("lrs", obj("trip_id", trip, "lr_number", "LR-5101", "lr_date", lateYesterday.getTimeInMillis() / 1000,
                "consignor", obj("name", "Kolhapur Sugar Mills"), "consignee", obj("name", "Sangli Traders")));
        // The parties step of the existing e-LR, opened in edit mode with its lrId.
        ActivityLRCreateConsignorDetails parties = Robolectric.buildActivity(ActivityLRCreateConsignorDetails.class, new Intent(home, ActivityLRCreateConsignorDetails.class)
                .putExtra("tripId", trip).putExtra("lrId", lr).putExtra("isCreate", false)).setup().get();
        TextView number = parties.findViewById(R.id.lr_number_input);
        waitFor(() -> "LR-5101".equals(number.getText().toString()));
        // The number changed on this step must become the trip's own.
        number.setText("LR-5101A");
        // its date moved to today, which the picker refused as in the future (it kept the LR's 23:50)
        tap(parties.findViewById(R.id.lr_date_input));
        // The date picker opens on the e-LR's date, late yesterday.
        View picker = sheet(parties, com.cydaren.app.ui.fragments.FragmentDateSelection.class);
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // On the 1st, yesterday lies in the previous month, so the '>' control moves the picker on
        // to this month before today's cell is tapped.
        if (today == 1) tap(com.cydaren.app.reports.ReportsTest.labelled(picker, ">"));
        tap(com.cydaren.app.reports.ReportsTest.dayCell(picker, String.valueOf(today)));
        tap(picker.findViewById(R.id.btn_add));
        // The date field must read today.
        assertEquals(day(System.currentTimeMillis() / 1000), ((TextView) parties.findViewById(R.id.lr_date_input)).getText().toString());
        parties.findViewById(R.id.btn_save).performClick();
        // Saving finishes the step.
        waitFor(parties::isFinishing);
        // The trips grid of ActivityParties is opened by class name with gridPageMode set to
        // trips.
        Intent trips = new Intent().putExtra("gridPageMode", "trips").setClassName("in.cydaren.app", com.cydaren.app.ui.activities.ActivityParties.class.getName());
        Activity list = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityParties.class, trips).setup().get();
        waitFor(() -> Screens.text(list).contains("Kolhapur Sugar Mills"), () -> Screens.text(list));
        // The trip's row shows the changed LR number after a # sign.
        assertTrue(Screens.text(list), Screens.text(list).contains("#LR-5101A"));
        // The stored e-LR date must fall on today, compared by day.
        assertEquals(day(System.currentTimeMillis() / 1000), day(record("lrs", lr).get("lr_date").getAsLong()));
        // and one changed on the trip's edit form is the e-LR's: its copy reads it (it kept LR-5101A)
        Activity link = Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/trips/" + trip + "/edit"))).setup().get();
        // A view intent for the trip's edit path goes through the deep link activity, which opens
        // the trip form.
        com.cydaren.app.ui.activities.ActivityCreateTrip edit = next(link, com.cydaren.app.ui.activities.ActivityCreateTrip.class);
        CustomEditTextNew lrField = edit.findViewById(R.id.lr_num_et);
        // The trip form must show the number changed on the parties step.
        waitFor(() -> "LR-5101A".equals(lrField.getText()), lrField::getText);
        lrField.setText("LR-5101B");
        // Saving the trip form stores LR-5101B on the trip.
        tap(edit.findViewById(R.id.btn_get_started_edit));
        waitFor(() -> "LR-5101B".equals(record("trips", trip).get("lrNumber").getAsString()));
        // The LR copy must print the trip's new number.
        ActivityLRPdf copy = Robolectric.buildActivity(ActivityLRPdf.class, new Intent(home, ActivityLRPdf.class).putExtra("tripId", trip)).setup().get();
        waitFor(() -> Shadows.shadowOf((WebView) copy.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        String shown = Shadows.shadowOf((WebView) copy.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("<td>LR number</td><td>LR-5101B</td>"));
    }

    /** A business that has made no e-LR yet opens its first one on the onboarding's three pages, then Create e-LR. */
    @Test
    public void firstLrOpensOnTheOnboardingPages() {
        // Signs in as the default user, whose business must have no e-LR for the onboarding pages
        // to appear.
        ActivityHome2 home = signInToHome();
        String trip = seed("trips", obj("totalAmount", 5000, "tripStartDate", daysAgo(1)));
        // kept holds the removed lrs collection, or null when there was none.
        com.google.gson.JsonElement kept;
        synchronized (backend) { // the e-LRs that the other tests seeded, which every business sees, are set aside
            // Removing the whole collection leaves the business with no e-LR, whatever other tests
            // seeded.
            kept = backend.state().remove("lrs");
        }
        try {
            ActivityLROnBoarding onboarding = Robolectric.buildActivity(ActivityLROnBoarding.class,
                    new Intent(home, ActivityLROnBoarding.class).putExtra("tripId", trip)).setup().get();
            com.google.android.material.tabs.TabLayout pages = onboarding.findViewById(R.id.tab_layout);
            // The wait ends when three tabs exist or the onboarding has finished; the next
            // assertion tells the two apart.
            waitFor(() -> pages.getTabCount() == 3 || onboarding.isFinishing(), () -> "no onboarding pages");
            assertFalse("the onboarding went on to the company step", onboarding.isFinishing());
            // Three taps step through the three pages, the last one starting ActivityCreateELR.
            for (int k = 0; k < 3; k++) tap(onboarding.findViewById(R.id.verify_button));
            waitForStart(onboarding, com.cydaren.app.ui.activities.elr.ActivityCreateELR.class);
        } finally {
            synchronized (backend) {
                // The set-aside e-LRs are put back only if there were any.
                if (kept != null) backend.state().add("lrs", kept);
            }
        }
    }

    /** Back on a trip's page from its e-LR's first step (the company saved, then left), Online bilty opens that e-LR's status, where the page began a new e-LR again. */
    @Test
    public void tripPageOpensTheLrBegunFromIt() {
        // A separate user whose subscription is active and paid, so its plan includes the e-LR.
        synchronized (backend) { // a business whose plan has the e-LR
            backend.user("9861230073").addProperty("name", "Vijay Patil");
            backend.user("9861230073").addProperty("companyName", "Patil Carriers");
            backend.user("9861230073").add("subscription", com.google.gson.JsonParser.parseString("{\"status\":\"active\",\"subscriptionType\":\"PAID\"}"));
        }
        signInAs("9861230073");
        // An earlier e-LR on the same truck supplies the company details the new one starts with.
        String truck = seed("trucks", obj("vehicleNumber", "MH14PC7301"));
        seed("lrs", obj("trip_id", seed("trips", obj("vehicleId", truck, "totalAmount", 9000, "tripStartDate", daysAgo(5))), "lr_number", "LR-PC1",
                "company_details", obj("name", "Patil Carriers", "state", "Maharashtra", "contact_number", "9861230073")));
        // The trip belongs to a journey, which is how the journey page shows it.
        String journey = seed("journeys", obj("vehicleId", truck));
        String trip = seed("trips", obj("customerId", seed("customers", obj("name", "Sangli Agro")), "vehicleId", truck, "totalAmount", 20000,
                "journeyId", journey, "tripStartDate", daysAgo(1)));
        // JourneyDetailsActivity is started by class name with the journey id extra.
        Intent open = new Intent().putExtra(com.cydaren.app.ui.journey.JourneyDetailsActivity.JOURNEY_ID_ARG, journey);
        open.setClassName("in.cydaren.app", com.cydaren.app.ui.journey.JourneyDetailsActivity.class.getName());
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.journey.JourneyDetailsActivity> shown =
                Robolectric.buildActivity(com.cydaren.app.ui.journey.JourneyDetailsActivity.class, open).setup();
        Activity page = shown.get();
        // Each poll selects tab 3 once the pager has an adapter and runs a frame, until the online
        // bilty layout is on screen.
        waitFor(() -> { // the tabs stand once the journey has loaded
            androidx.viewpager2.widget.ViewPager2 tabs = page.findViewById(R.id.pager);
            if (tabs.getAdapter() != null) tabs.setCurrentItem(3, false);
            Screens.frame();
            return page.findViewById(R.id.layout_online_bilty) != null && page.findViewById(R.id.layout_online_bilty).isShown();
        }, () -> Screens.text(page));
        // The first tap must start some activity; the test then drives the company step itself.
        tap(page.findViewById(R.id.layout_online_bilty));
        assertTrue(Shadows.shadowOf(page).getNextStartedActivity() != null);
        // The journey page is stopped while the company step runs.
        shown.pause().stop();
        ActivityLRCreateCompanyDetails company = Robolectric.buildActivity(ActivityLRCreateCompanyDetails.class,
                new Intent(page, ActivityLRCreateCompanyDetails.class).putExtra("tripId", trip).putExtra("isCreate", true)).setup().get();
        waitFor(() -> "Patil Carriers".equals(((TextView) company.findViewById(R.id.company_name_tv)).getText().toString()));
        // Saving the company step with isCreate begins the e-LR and finishes the step.
        company.findViewById(R.id.btn_save).performClick();
        waitFor(company::isFinishing);
        // Restarting the journey page lets it read the trip again.
        shown.restart().resume();
        // the page reads the trip again (the e-LR step's event), and then its e-LR is the one begun
        waitFor(() -> {
            // Waits until the reloaded journey details list at least one e-LR.
            java.util.List<?> lrs = shown.get().getController().getJourneyDetails().getValue().getElrs();
            return lrs != null && !lrs.isEmpty();
        }, () -> "the trip page kept the trip without its e-LR");
        // Online bilty must now open the e-LR's status screen.
        tap(page.findViewById(R.id.layout_online_bilty));
        waitForStart(page, com.cydaren.app.ui.activities.elr.ActivityELRStatus.class);
    }

    /**
     * Checks the LR preview's consignor copy, its consignee copy, and that switching copies
     * settles on the last one asked for.
     */
    @Test
    public void lrPreviewShowsTheConsignorCopyAndThenTheConsigneeCopy() {
        ActivityHome2 home = signInToHome();
        String truck = seed("trucks", obj("vehicleNumber", "MH12GH3456"));
        // The trip has no destination, so the copies must not print null for it.
        String trip = seed("trips", obj("vehicleId", truck, "totalAmount", 7000, "tripStartDate", daysAgo(2),
                "sourceLocation", "Pune")); // its destination not given
        // load_details carries a product id and the product record; the copy must print the
        // material category, not the id.
        seed("lrs", obj("trip_id", trip, "lr_number", "LR-PDF-1", "lr_date", daysAgo(2), "company_details", obj("name", "Ramesh Roadlines"),
                "consignor", obj("name", "Shree Cement Works"), "consignee", obj("name", "Kolhapur Builders"),
                "load_details", obj("product_id", "77", "product_details", obj("id", "77", "material_category", "Cement bags"), "number_of_bags", "50")));

        // The preview loads the consignor copy first.
        ActivityLRPdf preview = Robolectric.buildActivity(ActivityLRPdf.class,
                new Intent(home, ActivityLRPdf.class).putExtra("tripId", trip)).setup().get();
        WebView page = preview.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String consignorCopy = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The truck number comes from the trip's truck, not from the e-LR.
        assertTrue(consignorCopy.contains("LR-PDF-1") && consignorCopy.contains("consignor copy")
                && consignorCopy.contains("Shree Cement Works") && consignorCopy.contains("MH12GH3456"));
        assertFalse("a blank cell reads null: " + consignorCopy, consignorCopy.contains("null"));
        // the load reads its material, not the id of its record
        assertTrue(consignorCopy, consignorCopy.contains("Cement bags") && !consignorCopy.contains("product id"));

        // Both copies fit side by side on the screen, each name in its tappable chip.
        RecyclerView copies = preview.findViewById(R.id.recyclerView);
        // Two copy chips, the second ending within the RecyclerView's width and labelled Consignee
        // LR.
        assertEquals(2, copies.getChildCount());
        assertTrue(copies.getChildAt(1).getRight() <= copies.getWidth());
        assertEquals("Consignee LR", ((TextView) copies.getChildAt(1).findViewById(R.id.details_view).findViewById(R.id.name_tv)).getText().toString());
        // Tapping the second chip must load the consignee copy.
        tap(row(preview.findViewById(R.id.recyclerView), 1).findViewById(R.id.details_view));
        waitFor(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("consignee copy"));
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Kolhapur Builders"));
        // opened again, its Consignee LR tapped while the consignor copy still loads shows the consignee copy (it kept the consignor's)
        ActivityLRPdf again;
        // Building and tapping while holding the backend's monitor means the consignee chip is
        // tapped before backend work that synchronizes on it can answer the first load.
        synchronized (backend) {
            again = Robolectric.buildActivity(ActivityLRPdf.class, new Intent(home, ActivityLRPdf.class).putExtra("tripId", trip)).setup().get();
            tap(row(again.findViewById(R.id.recyclerView), 1).findViewById(R.id.details_view));
        }
        WebView copy = again.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(copy).getLastLoadDataWithBaseURL() != null);
        // The last page loaded must be the consignee copy even though the consignor copy was
        // requested first.
        assertTrue("the Consignee LR tab shows the consignor copy", Shadows.shadowOf(copy).getLastLoadDataWithBaseURL().data.contains("consignee copy"));
        // the button beside Download closes the preview (Share is on the toolbar): it says so
        assertEquals("Done", ((TextView) preview.findViewById(R.id.btn_get_started_whats_app)).getText().toString());
        // the e-LR's steps page (the preview's Edit) closes by its Close
        assertTrue("the e-LR steps page has no working Close", com.cydaren.app.tools.Screens.closes(Robolectric.buildActivity(com.cydaren.app.ui.activities.elr.ActivityELRStatus.class,
                new Intent(home, com.cydaren.app.ui.activities.elr.ActivityELRStatus.class).putExtra("tripId", trip).putExtra("isFromLRPDF", true)).setup().get()));
    }

    @Test
    public void loadingSlipAsksForThePartyAndThenCarriesFreightAndAdvance() {
        signInToHome();
        // One party and three trucks, two of them with drivers; the slip must pick the driverless
        // one by its number.
        seed("customers", obj("name", "Mehta Agro Exports", "contactNumber", "9866666666"));
        seed("trucks", obj("vehicleNumber", "MH09JK4321"));
        seed("trucks", obj("vehicleNumber", "MH12AB1234", "driverName", "Suresh Yadav", "driverNumber", "9811111111"));
        seed("trucks", obj("vehicleNumber", "KA01CD5678", "driverName", "Ravi Patil", "driverNumber", "9822222222"));
        ActivityCreateLoadingSlip slip = Robolectric.buildActivity(ActivityCreateLoadingSlip.class).setup().get();
        // The bare info button must be gone.
        assertEquals("a bare Info shows, which opens nothing", View.GONE, slip.findViewById(R.id.info_button).getVisibility());
        // Submitting an empty form must flag the party first.
        slip.findViewById(R.id.btn_get_started).performClick();
        TextView partyError = slip.findViewById(R.id.party_et).findViewById(R.id.error_tv);
        assertEquals(View.VISIBLE, partyError.getVisibility());
        assertEquals("Please select party", partyError.getText().toString());

        slip.findViewById(R.id.party_et).performClick();
        // The party picker intent is used twice: once to check the title and Close, once to pick.
        Intent partyPicker = waitForStart(slip, ActivitySelectCustomer.class);
        ActivitySelectCustomer unpicked = Robolectric.buildActivity(ActivitySelectCustomer.class, partyPicker).setup().get();
        assertTrue("the party picker has no title", Screens.text(unpicked).startsWith("Select party\n"));
        assertTrue("the party picker has no working Close", Screens.closes(unpicked));
        ActivitySelectCustomer parties = Robolectric.buildActivity(ActivitySelectCustomer.class, partyPicker).setup().get();
        // The party list lives in a fragment; the wait finds the fragment whose view holds the
        // recyclerView.
        waitFor(() -> parties.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && f.getView().findViewById(R.id.recyclerView) != null));
        RecyclerView partyList = parties.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && f.getView().findViewById(R.id.recyclerView) != null).findFirst().get().requireView().findViewById(R.id.recyclerView);
        assertFalse("a spinner turns over the loaded parties", ((View) partyList.getParent()).findViewById(R.id.progress_bar).isShown());
        // The chosen party returns to the slip; its field's background must then no longer be the
        // error drawable.
        tap(rowWithText(partyList, R.id.name_tv, "Mehta Agro Exports").findViewById(R.id.details_view));
        returnResult(slip, partyPicker, parties);
        assertFalse("the picked party still shows on the error's red ground", Shadows.shadowOf(slip.findViewById(R.id.party_et).findViewById(R.id.main_layout)
                .getBackground()).getCreatedFromResId() == R.drawable.edit_text_error_background);
        // Submitting again now flags the truck.
        slip.findViewById(R.id.btn_get_started).performClick();
        assertEquals("Please select truck", ((TextView) slip.findViewById(R.id.vehicle_et).findViewById(R.id.error_tv)).getText().toString());

        slip.findViewById(R.id.vehicle_et).performClick();
        Intent truckPicker = waitForStart(slip, ActivityVehicleSelection.class);
        ActivityVehicleSelection trucks = Robolectric.buildActivity(ActivityVehicleSelection.class, truckPicker).setup().get();
        RecyclerView truckList = trucks.findViewById(R.id.recyclerView);
        waitFor(() -> truckList.getAdapter() != null && truckList.getAdapter().getItemCount() > 0);
        // The Add button's text must be only the add_truck string.
        assertEquals(trucks.getString(R.string.add_truck), Screens.text(trucks.findViewById(R.id.add_button)).trim()); // one Add, the button's own
        // Three rows shown whole, the third on the window.
        assertTrue("the three trucks don't all show whole", Screens.wholeRows(truckList) >= 3 && Screens.onWindow(truckList.getChildAt(2)));
        View truckRow = null;
        // Scans rows until one whose number and sub-number, joined and with spaces removed, match
        // the driverless truck ignoring case.
        for (int i = 0; i < truckList.getAdapter().getItemCount() && truckRow == null; i++) {
            View row = row(truckList, i);
            String shown = ((TextView) row.findViewById(R.id.text_view_number)).getText() + "" + ((TextView) row.findViewById(R.id.text_view_sub_number)).getText();
            if (shown.replace(" ", "").equalsIgnoreCase("MH09JK4321")) {
                truckRow = row;
            }
        }
        tap(truckRow.findViewById(R.id.top_layout));
        returnResult(slip, truckPicker, trucks);

        // a rate with paise times many tonnes reads its exact freight (a float product read 12,499,921)
        tap(rowWithText(slip.findViewById(R.id.recyclerView), R.id.name_tv, "Tonne").findViewById(R.id.details_view));
        ((CustomEditTextNew) slip.findViewById(R.id.total_billing_type_et)).setText("1,234.56");
        ((CustomEditTextNew) slip.findViewById(R.id.total_billing_count_et)).setText("10125");
        // 1234.56 × 10125 = 12,499,920 exactly, and the shown freight must equal it.
        assertEquals("₹12,499,920", ((TextView) slip.findViewById(R.id.billing_type_freight_amount)).getText().toString());
        // a rate typed key by key keeps its point (it read 125,050): 1,250.50 a tonne for 12.5 tonnes
        android.widget.EditText rate = ((CustomEditTextNew) slip.findViewById(R.id.total_billing_type_et)).inputEt;
        // The rate is cleared and then typed key by key.
        rate.setText("");
        for (char c : "1250.50".toCharArray()) rate.append(String.valueOf(c));
        ((CustomEditTextNew) slip.findViewById(R.id.total_billing_count_et)).setText("12.5");
        // The text must keep its decimal point through formatting.
        assertEquals("1250.50", rate.getText().toString());
        // 1250.50 × 12.5 = 15,631.25, shown as ₹15,631.
        assertEquals("₹15,631", ((TextView) slip.findViewById(R.id.billing_type_freight_amount)).getText().toString());
        // Switching to Fixed billing takes the freight from total_et.
        tap(rowWithText(slip.findViewById(R.id.recyclerView), R.id.name_tv, "Fixed").findViewById(R.id.details_view));
        ((CustomEditTextNew) slip.findViewById(R.id.total_et)).setText("25000");
        ((CustomEditTextNew) slip.findViewById(R.id.advance_amount_et)).setText("5000");
        ((CustomEditTextNew) slip.findViewById(R.id.lr_number_et)).setText("LS-11");
        // the form reads as it is filled: party, truck, origin, destination, date, then the freight and advance
        Screens.frame();
        // Each field must sit above the one after it in this order.
        int[] order = {R.id.party_et, R.id.vehicle_et, R.id.origin_et, R.id.destination_et, R.id.date_et, R.id.total_et, R.id.advance_amount_et};
        for (int i = 1; i < order.length; i++) {
            assertTrue(slip.getResources().getResourceEntryName(order[i - 1]) + " is not above " + slip.getResources().getResourceEntryName(order[i]),
                    Screens.above(slip.findViewById(order[i - 1]), slip.findViewById(order[i])));
        }
        // assertReachable checks that the submit button can be reached before it is clicked.
        assertReachable(slip.findViewById(R.id.btn_get_started));
        slip.findViewById(R.id.btn_get_started).performClick();
        // The preview's intent carries the slip as its response string.
        Intent preview = waitForStart(slip, ActivityLoadSlipPreview.class);
        assertTrue(preview.getStringExtra("response").contains("Mehta Agro Exports"));
        // the route, not given, reads blank
        assertFalse(preview.getStringExtra("response"), preview.getStringExtra("response").contains("null"));
        // The stored slip is found by its LR number LS-11.
        synchronized (backend) {
            JsonObject stored = backend.state().getAsJsonObject("loading_slips").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(x -> "LS-11".equals(x.get("lrNumber").getAsString())).findFirst().get();
            assertEquals("Mehta Agro Exports", stored.get("partyName").getAsString());
            assertEquals("MH09JK4321", stored.get("vehicleNumber").getAsString());
            assertEquals(25000, stored.get("totalAmount").getAsDouble(), 0.001);
            assertEquals(5000, stored.get("advanceAmount").getAsDouble(), 0.001);
        }
        // its preview reads what was typed, and Share sends the slip as a PDF
        ActivityLoadSlipPreview shown = Robolectric.buildActivity(ActivityLoadSlipPreview.class, preview).setup().get();
        // The preview's HTML must show the typed values and a balance of 25000 - 5000 = 20000.
        String html = Shadows.shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<td>LS-11</td>") && html.contains("<td>MH09JK4321</td>") && html.contains("Rs. 25000") && html.contains("Balance: Rs. 20000"));
        tap(shown.findViewById(R.id.btn_share));
        // Share must start a chooser whose wrapped intent has the type application/pdf.
        assertEquals("application/pdf", ((Intent) Screens.started(shown, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // back on the form, a changed advance makes a second slip with it
        shown.finish();
        ((CustomEditTextNew) slip.findViewById(R.id.advance_amount_et)).setText("6000");
        // A new advance of 6000 gives a balance of 25000 - 6000 = 19000.
        slip.findViewById(R.id.btn_get_started).performClick();
        assertTrue(waitForStart(slip, ActivityLoadSlipPreview.class).getStringExtra("response").contains("Balance: Rs. 19000"));
    }

    @Test
    public void insuranceAddedInTheLastStepIsSavedWithTheLr() throws Exception {
        ActivityHome2 home = signInToHome();
        // One insurance provider for the picker to offer.
        seed("insurance_providers", obj("provider", "Suraksha General Insurance"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12LM7788"));
        String trip = seed("trips", obj("vehicleId", truck, "totalAmount", 15000, "tripStartDate", daysAgo(1)));
        // An e-LR with company, parties and load already set, so only insurance is left.
        String lr = seed("lrs", obj("trip_id", trip, "lr_number", "LR-INS-1", "lr_date", daysAgo(1),
                "company_details", obj("name", "Ramesh Roadlines"), "consignor", obj("name", "Shree Cement Works"),
                "consignee", obj("name", "Nashik Builders"), "load_details", obj("material_category", "Cement")));

        // The insurance step in create mode; its Add insurance button must be visible once loaded.
        org.robolectric.android.controller.ActivityController<ActivityLRCreateInsuranceDetails> turned = Robolectric.buildActivity(ActivityLRCreateInsuranceDetails.class,
                new Intent(home, ActivityLRCreateInsuranceDetails.class).putExtra("tripId", trip).putExtra("lrId", lr)
                        .putExtra("isCreate", true)).setup();
        waitFor(() -> loaded(turned.get()) && turned.get().findViewById(R.id.add_insurance_button).getVisibility() == View.VISIBLE);
        tap(turned.get().findViewById(R.id.add_insurance_button));
        sheet(turned.get(), FragmnetAddInsurance.class);
        // turned with its Add insurance sheet open, the step opens again on its LR (the app closed: the sheet put back had no LR)
        ActivityLRCreateInsuranceDetails step = turned.recreate().get();
        // add is taken from the rebuilt step, so taps reach its live view.
        View add = step.findViewById(R.id.add_insurance_button);
        // Add insurance acts on the loaded LR
        waitFor(() -> loaded(step) && add.getVisibility() == View.VISIBLE);
        // The rebuilt step must show Add signature exactly once.
        assertEquals("Add signature reads once: " + Screens.text(step), 2, Screens.text(step).split("Add signature", -1).length);
        // Terms edited on this step must print on the LR.
        tap(step.findViewById(R.id.terms_and_conditions_button_edit));
        View terms = sheet(step, com.cydaren.app.ui.fragments.elr.FragmentELREditNote.class);
        assertTrue("the terms sheet reads its title, then the terms: " + Screens.text(terms), Screens.text(terms).startsWith("Close\nTerms and conditions\n")
                && Screens.above(terms.findViewById(R.id.title_tv), terms.findViewById(R.id.note_et)));
        ((android.widget.EditText) terms.findViewById(R.id.note_et)).setText("Goods at owner's risk. The carrier is not liable for leakage or breakage; any claim is heard at Pune only.");
        // btn_get_started saves the terms.
        tap(terms.findViewById(R.id.btn_get_started));
        tap(add);
        View insuranceSheet = sheet(step, FragmnetAddInsurance.class);
        // the sheet reads its title, then the provider above the policy number
        assertTrue(Screens.above(insuranceSheet.findViewById(R.id.title_tv), insuranceSheet.findViewById(R.id.insurance_provider_et))
                && Screens.above(insuranceSheet.findViewById(R.id.insurance_provider_et), insuranceSheet.findViewById(R.id.insurance_policy_et)));
        // The sheet fragment is held so its views can be read after the provider picker returns.
        Fragment sheet = step.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmnetAddInsurance).findFirst().get();
        sheet.requireView().findViewById(R.id.insurance_provider_et).performClick();
        Intent picker = waitForStart(step, ActivitySelectInsurance.class);
        ActivitySelectInsurance providers = Robolectric.buildActivity(ActivitySelectInsurance.class, picker).setup().get();
        // The provider picker's Add button must read only its own string.
        assertEquals(providers.getString(R.string.add_insurance_provider), Screens.text(providers.findViewById(R.id.add_button)).trim());
        tap(rowWithText(providers.findViewById(R.id.recyclerView), R.id.name_tv, "Suraksha General Insurance").findViewById(R.id.details_view));
        // returnResult passes the choice back to the step, which fills the open sheet.
        returnResult(step, picker, providers);
        ((CustomEditTextNew) sheet.requireView().findViewById(R.id.insurance_policy_et)).setText("POL778899");
        ((CustomEditTextNew) sheet.requireView().findViewById(R.id.insured_amount_et)).setText("500000");
        // Saving the sheet fills the step's provider and policy lines.
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Suraksha General Insurance", ((TextView) step.findViewById(R.id.provider_tv)).getText().toString());
        assertEquals("POL778899", ((TextView) step.findViewById(R.id.insurance_policy_no_tv)).getText().toString());
        // opened again with Edit, the sheet reads the day it was insured on (it read 21 Jan 1970, the seconds taken for milliseconds)
        tap(step.findViewById(R.id.button_edit));
        // Edit opens a new insurance sheet; the one saved before is skipped by identity.
        View again = step.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmnetAddInsurance && f != sheet && f.getView() != null)
                .findFirst().orElseThrow(() -> new AssertionError("no insurance sheet")).requireView();
        // The insured-on field must read yesterday, the LR's date.
        assertTrue(Screens.text(again.findViewById(R.id.insured_on_et)), Screens.text(again.findViewById(R.id.insured_on_et)).contains(day(daysAgo(1))));
        tap(again.findViewById(R.id.close_button));

        // Saving the step opens the LR preview and stores insurance_details on the e-LR.
        step.findViewById(R.id.btn_save).performClick();
        Intent preview = waitForStart(step, ActivityLRPdf.class);
        JsonObject insurance = record("lrs", lr).getAsJsonObject("insurance_details");
        assertEquals("Suraksha General Insurance", insurance.get("provider").getAsString());
        assertEquals("POL778899", insurance.get("policy_number").getAsString());
        // The insured value is stored as a number, 500000.
        assertEquals(500000, insurance.get("insured_value").getAsDouble(), 0.001);
        // the LR reads the day it was insured on (the LR's day) as a date
        ActivityLRPdf shownPdf = Robolectric.buildActivity(ActivityLRPdf.class, preview).setup().get();
        WebView page = shownPdf.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String shown = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The copy prints the insured-on day as a date.
        assertTrue(shown, shown.contains("insured on</td><td>" + day(daysAgo(1)) + "<"));
        // and the terms and conditions saved on that step (the LR left them out)
        assertTrue(shown, shown.contains("Goods at owner's risk"));
        // the PDF shared prints the terms whole, line by line in the page's width (one line ran off the page)
        Shadows.shadowOf(shownPdf).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted first, then Share writes a PDF and starts a chooser.
        Shadows.shadowOf(shownPdf).clickMenuItem(R.id.action_share);
        Screens.started(shownPdf, Intent.ACTION_CHOOSER);
        // The newest file in the downloads directory is taken as the one just written.
        java.io.File[] files = shownPdf.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).listFiles();
        // ISO-8859-1 maps each byte to one char, so the PDF's bytes can be searched as text.
        String file = new String(java.nio.file.Files.readAllBytes(java.util.Arrays.stream(files).max(java.util.Comparator.comparing(java.io.File::lastModified)).get().toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        // Lines ending in ") Tj T*" are PDF text-show operations; each must be at most 100
        // characters, and the last words of the terms must be present.
        assertTrue(file, file.lines().filter(l -> l.endsWith(") Tj T*")).allMatch(l -> l.length() <= 100) && file.contains("heard at Pune only."));
    }
}
