package com.cydaren.app.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.ActivitySelectVendor;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.party.ActivityChooseTrips;
import com.cydaren.app.ui.activities.reports.PassbookReportActivity;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmnetAddVendor;
import com.cydaren.app.ui.fragments.party.ReportChooserBottomSheet;
import com.cydaren.app.ui.fragments.suppliers.SupplierPaymentsFragment;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import in.cydaren.app.R;

/** The supplier ledger, adding and editing a supplier, and a supplier's page with a payment. */
@RunWith(RobolectricTestRunner.class)
public class SuppliersTest extends LedgerTestBase {

    /** A supplier with a trip whose hire is the given amount. */
    static String supplierWithHire(String name, double hire) {
        String id = seed("vendors", "name", name);
        String trip = seedTrip("vendorId", id, "totalAmount", hire + 2000, "tripStartDate", 1_700_000_000L);
        seed("trip_transactions", "tripId", trip, "side", "vendor", "transactionParentType", "FREIGHT", "amount", hire);
        return id;
    }

    /** The view of the sheet of the given type that the screen shows now. */
    static View sheet(FragmentActivity activity, Class<? extends DialogFragment> type) {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
        grounded(f);
        return f.getDialog().getWindow().getDecorView();
    }

    @Test
    public void supplierLedgerListsSuppliersAndOpensOne() {
        String id = supplierWithHire("Khan Transport", 9000);
        // the party has paid for the trip (Settled); its supplier is owed still
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(t -> t.has("vendorId") && id.equals(t.get("vendorId").getAsString())).forEach(t -> t.addProperty("status", "PAYMENT_RECEIVED"));
        }
        ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://portal.example/supplier-ledger");
        ActivityParties ledger = next(home, ActivityParties.class);

        View list = ledger.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list, "Khan Transport") != null);
        View row = inRow(shown(list, "Khan Transport"), R.id.details_view);
        assertNotNull(shown(list, "9,000"));
        assertTrue(!ledger.findViewById(R.id.empty_sub_text).isShown());
        // the empty ledger's ADD TRIP is not shown over a full list
        assertTrue(!ledger.findViewById(R.id.fab_empty).isShown());
        assertTrue("the back-to-top button shows before any scroll", !ledger.findViewById(R.id.fab_top).isShown());
        tap(row);
        Intent opened = waitForStart(ledger, ActivitySupplierDetails.class);
        assertEquals(id, opened.getStringExtra("vendorId"));
        // Pay supplier goes on to the payment (its introduction first), where it said no trip was on a supplier's truck yet
        tap(ledger.findViewById(R.id.fab_pay_supplier));
        waitForStart(ledger, com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation.class);
    }

    @Test
    public void supplierAddedFromThePickerIsCreatedAndChosen() {
        seed("vendors", "name", "Rathod Roadlines", "vendorNumber", "9833300012");
        signInToHome();
        ActivitySelectVendor picker = Robolectric.buildActivity(ActivitySelectVendor.class).setup().get();
        waitFor(() -> !picker.findViewById(R.id.progress_bar).isShown());
        assertTrue("a spinner stays under the loaded suppliers", !picker.findViewById(R.id.load_more_progress).isShown());
        View root = picker.getWindow().getDecorView();
        android.widget.EditText search = picker.findViewById(R.id.input_search);
        // a mobile number typed with +91 and a space finds the supplier; a name that matches none reads so, until it is cleared
        search.setText("+91 98333 00012");
        idle();
        assertNotNull(shown(root, "Rathod Roadlines"));
        search.setText("Singh Carriers");
        idle();
        assertNotNull(shown(root, "No suppliers found"));
        search.setText("");
        idle();
        assertNull(shown(root, "No suppliers found"));
        assertNotNull(shown(root, "Rathod Roadlines"));
        tap(picker.findViewById(R.id.add_button));
        View form = sheet(picker, FragmnetAddVendor.class);
        // the sheet reads its title first, then the name
        Screens.frame();
        assertTrue(Screens.above(form.findViewById(R.id.title_tv), form.findViewById(R.id.name_et)));
        ((CustomEditTextNew) form.findViewById(R.id.name_et)).setText("Singh Carriers");
        form.findViewById(R.id.btn_save).performClick();

        waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getStringExtra("vendor").contains("Singh Carriers"));
        assertNotNull(find("vendors", "name", "Singh Carriers"));
    }

    @Test
    public void supplierWithABlankNameIsNotSaved() {
        signInToHome();
        ActivitySelectVendor picker = Robolectric.buildActivity(ActivitySelectVendor.class).setup().get();
        tap(picker.findViewById(R.id.add_button));
        View form = sheet(picker, FragmnetAddVendor.class);
        CustomEditTextNew name = form.findViewById(R.id.name_et);
        name.setText("  ");
        form.findViewById(R.id.btn_save).performClick();
        idle();
        assertNotNull(shown(name, picker.getString(R.string.please_enter_supplier_name)));
        assertNull(find("vendors", "name", "  "));
        assertTrue(!picker.isFinishing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void supplierPageEditsTheSupplierAndRecordsAPayment() {
        String id = supplierWithHire("Yadav Fleet", 7000);
        // two more trips of the supplier whose hire is not entered yet, so the trip list holds three rows
        seedTrip("vendorId", id, "totalAmount", 3000, "tripStartDate", 1_699_800_000L);
        seedTrip("vendorId", id, "totalAmount", 4000, "tripStartDate", 1_699_900_000L);
        signInToHome();
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("vendorId", id).putExtra("vendorName", "Yadav Fleet");
        org.robolectric.android.controller.ActivityController<ActivitySupplierDetails> turned = Robolectric.buildActivity(ActivitySupplierDetails.class, i).setup();
        waitFor(() -> shown(turned.get().getWindow().getDecorView(), day(1_700_000_000L)) != null);
        // turned on its Payments, the page lists the supplier's trips again (it read "No trips yet"; then a blank restored Payments)
        ((TabLayout) turned.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> shown(turned.get().findViewById(R.id.view_pager), "No payments yet") != null);
        turned.recreate();
        waitFor(() -> {
            Screens.frame();
            View shownTab = shownPage(turned.get().findViewById(R.id.view_pager));
            return shownTab != null && shown(shownTab, day(1_700_000_000L)) != null;
        }, () -> "the turned page lists no trips");
        ActivitySupplierDetails page = Robolectric.buildActivity(ActivitySupplierDetails.class, i).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "7,000") != null);
        // the trip row: its start date and what is owed to the supplier on it (the hire, not the party's freight)
        waitFor(() -> shown(page.getWindow().getDecorView(), day(1_700_000_000L)) != null);
        View trips = shown(page.getWindow().getDecorView(), day(1_700_000_000L));
        while (!(trips instanceof androidx.recyclerview.widget.RecyclerView)) {
            trips = (View) trips.getParent();
        }
        // the header's Time filter, left at All months, reads at 4.5:1 or more on its chip (4.3:1 on the grey chip)
        double months = Screens.contrastOnScreen(shown(trips, page.getString(R.string.all_months)));
        assertTrue("All months reads at " + months + ":1", months >= 4.5);
        // the list's first row is its header
        assertTrue("the supplier's trips show fewer than two whole rows", Screens.wholeRows((androidx.recyclerview.widget.RecyclerView) trips) >= 3);
        assertTrue("fewer than two whole trips on the window", tripRowsOnWindow((androidx.recyclerview.widget.RecyclerView) trips) >= 2);
        // the header offers no Payments, Send money or View PDF that nothing answers
        assertTrue("the trips header shows buttons that do nothing", !trips.findViewById(R.id.paymnets_button).isShown()
                && !trips.findViewById(R.id.send_money_button).isShown() && !trips.findViewById(R.id.view_pdf_button).isShown());
        assertTrue("the trips header reads a bare ₹0 (its header row carries no amount)", !trips.findViewById(R.id.balance_tv).isShown());
        // the trips header's filter texts sit in their coloured chips
        assertNotNull(page.findViewById(R.id.time_lyt).findViewById(R.id.time_tv));
        assertEquals("₹7,000", ((android.widget.TextView) inRow(shown(page.getWindow().getDecorView(), day(1_700_000_000L)), R.id.amount_tv))
                .getText().toString());
        // the row reads its route first, then what is owed on it
        View dated = shown(page.getWindow().getDecorView(), day(1_700_000_000L));
        assertTrue("the trip's amount reads above its route", Screens.above(inRow(dated, R.id.start_location_tv), inRow(dated, R.id.amount_tv)));
        // its button names whose balance it manages (it read Manage vendor balance)
        assertEquals("Manage supplier balance", ((android.widget.TextView) inRow(shown(page.getWindow().getDecorView(), day(1_700_000_000L)), R.id.status_button_tv))
                .getText().toString());
        // the status filter narrows the trips: none of them is settled, and All trips lists them again
        for (String status : new String[]{"Settled trips", "All trips"}) {
            tap(trips.findViewById(R.id.trips_button));
            View statuses = sheet(page, com.cydaren.app.ui.fragments.FragmentListItemSelect.class);
            tap(inRow(shown(statuses, status), R.id.details_view));
            tap(statuses.findViewById(R.id.btn_save));
            waitFor(() -> (shown(page.getWindow().getDecorView(), day(1_700_000_000L)) == null) == status.startsWith("Settled"), () -> status + " lists the wrong trips");
        }

        // with no payments yet, the payments tab says so
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View none = page.getSupportFragmentManager().getFragments().stream()
                .filter(SupplierPaymentsFragment.class::isInstance).findFirst().get().getView();
        waitFor(() -> none.findViewById(R.id.empty).isShown(), () -> "no empty payments tab");
        assertEquals("No payments yet", Screens.text(none.findViewById(R.id.empty)).trim());
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(0).select();

        tap(page.findViewById(R.id.button_tool_bar));
        View form = sheet(page, FragmnetAddVendor.class);
        // The edit form names what it edits as the ledger, its field and its error do (it read "Edit vendor")
        assertEquals("Edit supplier", ((android.widget.TextView) form.findViewById(R.id.title_tv)).getText().toString());
        // The edit form offers the stored name, its words still apart.
        assertEquals("Yadav Fleet", ((CustomEditTextNew) form.findViewById(R.id.name_et)).getText());
        ((CustomEditTextNew) form.findViewById(R.id.name_et)).setText("Yadav Fleet Services");
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Yadav Fleet Services".equals(record("vendors", id).get("name").getAsString()));

        page.findViewById(R.id.fab_add_paymnet).performClick();
        ActivityAddPayment pay = next(page, ActivityAddPayment.class);
        waitFor(() -> shown(pay.findViewById(R.id.total_balance_tv), "7,000") != null);
        assertFalse("a bare box, the message of no trip picked, shows above Save", pay.findViewById(R.id.message_layout).isShown());
        ((CustomEditTextNew) pay.findViewById(R.id.advance_amount_et)).setText("2500");
        pay.findViewById(R.id.btn_save).performClick();
        ActivityChooseTrips choose = next(pay, ActivityChooseTrips.class);
        waitFor(() -> shown(choose.findViewById(R.id.message_tv), "fully allocated") != null);
        // the sort button names the order it turns the trips to
        tap(choose.findViewById(R.id.button_old_to_latest));
        assertNotNull("the trips turned but the sort still reads Oldest to latest", shown(choose.findViewById(R.id.button_old_to_latest), "Latest to oldest"));
        choose.findViewById(R.id.btn_save).performClick();
        waitFor(choose::isFinishing);

        JsonObject payment = find("vendor_payments", "vendorId", id);
        assertEquals(2500, payment.get("amount").getAsDouble(), 0.001);
        Shadows.shadowOf(page).receiveResult(new Intent(page, ActivityAddPayment.class), Activity.RESULT_OK, null);
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "4,500") != null);

        // The payments tab lists the payment as soon as it is opened.
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View payments = page.getSupportFragmentManager().getFragments().stream()
                .filter(SupplierPaymentsFragment.class::isInstance).findFirst().get().getView();
        waitFor(() -> shown(payments, "2,500") != null);
        // the month's heading reads its "Expense" caption beside it, and no bare "All" of the entry filter the tab hides
        assertTrue("the tab reads a caption on a line of its own or a bare All", !payments.findViewById(R.id.status_type_tv).isShown()
                && !Screens.above(shown(payments, "TRIPS AND PAYMENTS"), shown(payments, "Expense")));
        // the tab's search narrows its entries: a text that the payment doesn't read leaves it out
        tap(payments.findViewById(R.id.search_layout_button));
        ((android.widget.EditText) payments.findViewById(R.id.input_search)).setText("Diesel");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shown(payments, "2,500") == null, () -> "the search for Diesel still lists the payment");
        // a search typed as the page is left loads nothing into the gone tab (it crashed the app)
        org.robolectric.android.controller.ActivityController<ActivitySupplierDetails> left = Robolectric.buildActivity(ActivitySupplierDetails.class, i).setup();
        ((TabLayout) left.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        View leftPayments = left.get().getSupportFragmentManager().getFragments().stream()
                .filter(SupplierPaymentsFragment.class::isInstance).findFirst().get().getView();
        waitFor(() -> shown(leftPayments, "2,500") != null);
        tap(leftPayments.findViewById(R.id.search_layout_button));
        ((android.widget.EditText) leftPayments.findViewById(R.id.input_search)).setText("Diesel");
        left.pause().stop().destroy();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The supplier's passbook runs to its balance.
        tap(page.findViewById(R.id.view_pdf_button));
        View chooser = sheet(page, ReportChooserBottomSheet.class);
        assertTrue("the sheet's title comes after its choices", Screens.above(chooser.findViewById(R.id.tv_title), chooser.findViewById(R.id.tv_passbook)));
        tap(chooser.findViewById(R.id.tv_passbook));
        PassbookReportActivity passbook = next(page, PassbookReportActivity.class);
        WebView web = passbook.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Yadav Fleet Services passbook") && html.contains("Closing balance: Rs. 4500"));

        // the payment deleted from its tab gives its trip back its whole hire, on the trips tab too
        tap(payments.findViewById(R.id.clear_b));
        waitFor(() -> shown(payments, "2,500") != null);
        tap(inRow(shown(payments, "2,500"), R.id.details_view));
        tap(sheet(page, com.cydaren.app.ui.fragments.party.FragmnetPaymentTransactionDetails.class).findViewById(R.id.delete_button));
        question().getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> find("vendor_payments", "vendorId", id) == null);
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(0).select();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "7,000") != null);
        waitFor(() -> "₹7,000".equals(((android.widget.TextView) inRow(shown(page.getWindow().getDecorView(), day(1_700_000_000L)), R.id.amount_tv)).getText().toString()),
                () -> "the trip still reads the deleted payment");

        // the search collapses the header under the bar, which covers it: the name reads alone (the header's buttons read through it)
        tap(trips.findViewById(R.id.search_layout_button));
        assertFalse("the header's texts read through the collapsed bar", headerShowsThroughBar(page));

        // a supplier owed nothing is offered no payment, which its form would refuse (any amount is over the balance)
        String paidUp = seed("vendors", "name", "Paid Up Carriers");
        ActivitySupplierDetails owedNothing = Robolectric.buildActivity(ActivitySupplierDetails.class,
                new Intent(Intent.ACTION_MAIN).putExtra("vendorId", paidUp).putExtra("vendorName", "Paid Up Carriers")).setup().get();
        waitFor(() -> owedNothing.vendor != null);
        assertTrue("Add payment offered for a supplier owed nothing", !owedNothing.findViewById(R.id.fab_add_paymnet).isShown());
    }

    /** The supplier-settled sheet over a supplier's trip page, turned with it (Android puts it back without its trip), closes, where it closed the app. */
    @Test
    public void supplierSettledSheetTurnedWithTheTripPageCloses() {
        String id = seed("vendors", "name", "Settled Carriers");
        String journey = seed("journeys", "vendorId", id);
        seedTrip("vendorId", id, "journeyId", journey, "customerId", seed("customers", "name", "Joshi Foods"), "totalAmount", 9000);
        signInToHome();
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.journey.JourneyDetailsActivity> page = Robolectric.buildActivity(
                com.cydaren.app.ui.journey.JourneyDetailsActivity.class, new Intent().putExtra(com.cydaren.app.ui.journey.JourneyDetailsActivity.JOURNEY_ID_ARG, journey)).setup();
        waitFor(() -> page.get().findViewById(R.id.party_balance_tv) != null);
        com.cydaren.app.ui.fragments.FragmnetVendorSettelMentConfirm settled = new com.cydaren.app.ui.fragments.FragmnetVendorSettelMentConfirm(
                com.cydaren.app.utility.GsonUtility.getInstance().fromJson("{\"vendorBalance\":\"7000\",\"vendor\":{\"name\":\"Settled Carriers\"},"
                        + "\"vehicle\":{\"vehicleNumber\":\"MH12AB1234\",\"vehicleType\":\"Open body\"}}", com.cydaren.app.datamodels.Trip.class));
        settled.show(page.get().getSupportFragmentManager(), null);
        assertNotNull(shown(sheet(page.get(), com.cydaren.app.ui.fragments.FragmnetVendorSettelMentConfirm.class), "Settled Carriers"));
        com.cydaren.app.ui.journey.JourneyDetailsActivity turned = page.recreate().get();
        waitFor(() -> turned.findViewById(R.id.party_balance_tv) != null && turned.getSupportFragmentManager().getFragments().stream()
                .noneMatch(com.cydaren.app.ui.fragments.FragmnetVendorSettelMentConfirm.class::isInstance), () -> "the sheet stays: " + Screens.text(turned));
    }

    /** A supplier's payment opened for editing lists the supplier's trips it can go to, whose sort button turns them. */
    @Test
    public void supplierPaymentEditListsTheTripsAndSortsThem() {
        String id = seed("vendors", "name", "Sorted Fleet", "vendorName", "Sorted Fleet");
        String older = seedTrip("vendorId", id, "tripStartDate", 1_700_000_000L, "createdAt", 1_700_000_000_000L, "sourceLocation", "Sirsa", "destinationLocation", "Hisar");
        String newer = seedTrip("vendorId", id, "tripStartDate", 1_750_000_000L, "createdAt", 1_750_000_000_000L, "sourceLocation", "Rewari", "destinationLocation", "Karnal");
        for (String trip : new String[]{older, newer}) seed("trip_transactions", "tripId", trip, "side", "vendor", "transactionParentType", "FREIGHT", "amount", 4000);
        String paid = seed("vendor_payments", "vendorId", id, "amount", 500, "paymentMode", "Cash", "paymentDate", System.currentTimeMillis() / 1000);
        signInToHome();
        // as the supplier's payment history opens its Edit
        ActivityAddPayment edit = Robolectric.buildActivity(ActivityAddPayment.class, new Intent(Intent.ACTION_MAIN).putExtra("vendorId", id)
                .putExtra("PartyPayment", "{\"id\":" + paid + ",\"amount\":500,\"paymentMode\":\"Cash\"}")).setup().get();
        androidx.recyclerview.widget.RecyclerView trips = edit.findViewById(R.id.recycler_view);
        waitFor(() -> Screens.text(trips).contains("Sirsa") && Screens.text(trips).contains("Rewari"), () -> "the edit lists no trips: " + Screens.text(edit));
        // oldest first; the sort button turns them latest first, as it then reads, and back (the label turned, the trips did not)
        for (String first : new String[]{"Rewari", "Sirsa"}) {
            tap(trips.findViewById(R.id.button_old_to_latest));
            Screens.frame();
            String rows = Screens.text(trips);
            assertTrue(rows, rows.indexOf(first) < rows.indexOf(first.equals("Sirsa") ? "Rewari" : "Sirsa")
                    && rows.contains(first.equals("Sirsa") ? "Oldest to latest" : "Latest to oldest"));
        }
    }
}
