package com.cydaren.app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.elr.ActivityLRCreateCompanyDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateConsignorDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateLoadDetails;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;
import com.cydaren.app.ui.activities.elr.ActivitySelectConsignorOrConsignee;
import com.cydaren.app.ui.activities.invoices.ActivityCreateInvoice;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.cydaren.app.R;

/** Jobs 71-75: invoices, the e-LR and its next number, loading slips. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesAndLrTest extends PaymentsTestBase {

    static long daysAgo(int days) {
        return System.currentTimeMillis() / 1000 - days * 86400L;
    }

    @Test
    public void invoiceForTwoTripsCarriesTheirAmountsAndTax() {
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811111111"));
        seed("trips", obj("customerId", party, "totalAmount", 10000, "tripStartDate", daysAgo(3),
                "sourceLocation", "Delhi", "destinationLocation", "Jaipur"));
        seed("trips", obj("customerId", party, "totalAmount", 15000, "tripStartDate", daysAgo(2),
                "sourceLocation", "Jaipur", "destinationLocation", "Ajmer"));
        Intent intent = new Intent(home, ActivityCreateInvoice.class)
                .putExtra("customerId", party).putExtra("customerName", "Sharma Traders");
        ActivityCreateInvoice create = Robolectric.buildActivity(ActivityCreateInvoice.class, intent).setup().get();
        RecyclerView trips = create.findViewById(R.id.recycler_view);
        tap(row(trips, 0).findViewById(R.id.top_layout));
        tap(row(trips, 1).findViewById(R.id.top_layout));
        assertEquals(Utils.getPrice(25000, create), ((TextView) create.findViewById(R.id.invoice_amount_tv)).getText().toString());
        ((CustomEditTextNew) create.findViewById(R.id.invoice_number_et)).setText("INV-7");
        create.findViewById(R.id.btn_save).performClick();
        Intent opened = waitForStart(create, ActivityInvoiceDetails.class);

        String invoiceId = opened.getStringExtra("invoiceId");
        JsonObject stored = record("invoices", invoiceId);
        assertEquals(2, stored.getAsJsonArray("tripIds").size());
        assertEquals("INV-7", stored.getAsJsonObject("invoiceDetails").get("invoiceNumber").getAsString());
        // GST of 12% on the invoice, as its GST sheet stores it
        synchronized (backend) {
            backend.state().getAsJsonObject("invoices").getAsJsonObject(invoiceId)
                    .add("gstInfo", obj("addGST", true, "gstPercentage", 12, "gstType", "IGST"));
        }
        ActivityInvoiceDetails details = Robolectric.buildActivity(ActivityInvoiceDetails.class, opened).setup().get();
        TextView amount = details.findViewById(R.id.amount_tv);
        waitFor(() -> amount.getText().length() > 0);
        assertEquals(Utils.getPrice(25000, details), amount.getText().toString());
        assertEquals(Utils.getPrice(25000, details), ((TextView) details.findViewById(R.id.taxable_amount_tv)).getText().toString());
        assertEquals(Utils.getPrice(3000, details), ((TextView) details.findViewById(R.id.gst_amount_tv)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_add_payment).getVisibility());
    }

    @Test
    public void invoiceWithoutATripIsNotSaved() {
        ActivityHome2 home = signInToHome();
        String party = seed("customers", obj("name", "Gupta Cement", "contactNumber", "9822222222"));
        seed("trips", obj("customerId", party, "totalAmount", 8000, "tripStartDate", daysAgo(1)));
        ActivityCreateInvoice create = Robolectric.buildActivity(ActivityCreateInvoice.class,
                new Intent(home, ActivityCreateInvoice.class).putExtra("customerId", party)).setup().get();
        row(create.findViewById(R.id.recycler_view), 0);
        ((CustomEditTextNew) create.findViewById(R.id.invoice_number_et)).setText("INV-8");
        create.findViewById(R.id.btn_save).performClick();
        idle();
        synchronized (backend) {
            assertTrue(!backend.state().has("invoices") || backend.state().getAsJsonObject("invoices").entrySet().stream()
                    .noneMatch(e -> e.getValue().toString().contains("INV-8")));
        }
    }

    /** Picks the named consignor or consignee from the picker that the step screen opened. */
    static void pickParty(Activity step, String name) {
        Intent picker = waitForStart(step, ActivitySelectConsignorOrConsignee.class);
        ActivitySelectConsignorOrConsignee select = Robolectric.buildActivity(ActivitySelectConsignorOrConsignee.class, picker).setup().get();
        tap(rowWithText(select.findViewById(R.id.recyclerView), R.id.name_tv, name).findViewById(R.id.details_view));
        returnResult(step, picker, select);
    }

    @Test
    public void newLrTakesTheNextNumberAndKeepsItsCompanyAndParties() {
        ActivityHome2 home = signInToHome();
        String truck = seed("trucks", obj("vehicleNumber", "MH12CD5678"));
        String earlierTrip = seed("trips", obj("vehicleId", truck, "totalAmount", 9000, "tripStartDate", daysAgo(5)));
        seed("lrs", obj("trip_id", earlierTrip, "lr_number", "LR-OLD", "company_details",
                obj("name", "Ramesh Roadlines", "gst_number", "27ABCDE1234F1Z5", "state", "Maharashtra", "contact_number", MOBILE)));
        String expectedNumber;
        synchronized (backend) {
            expectedNumber = "LR-" + (backend.state().getAsJsonObject("lrs").size() + 1);
        }
        seed("consignees", obj("role", "consignor", "name", "Shree Cement Works", "city", "Pune"));
        seed("consignees", obj("role", "consignee", "name", "Nashik Builders", "city", "Nashik"));
        String trip = seed("trips", obj("vehicleId", truck, "totalAmount", 12000, "tripStartDate", daysAgo(1),
                "sourceLocation", "Pune", "destinationLocation", "Nashik"));

        ActivityLROnBoarding onboarding = Robolectric.buildActivity(ActivityLROnBoarding.class,
                new Intent(home, ActivityLROnBoarding.class).putExtra("tripId", trip)).setup().get();
        ActivityLRCreateCompanyDetails company = next(onboarding, ActivityLRCreateCompanyDetails.class);
        TextView companyName = company.findViewById(R.id.company_name_tv);
        waitFor(() -> "Ramesh Roadlines".equals(companyName.getText().toString()));
        company.findViewById(R.id.btn_save).performClick();

        ActivityLRCreateConsignorDetails parties = next(company, ActivityLRCreateConsignorDetails.class);
        TextView number = parties.findViewById(R.id.lr_number_input);
        waitFor(() -> expectedNumber.equals(number.getText().toString()));
        tap(parties.findViewById(R.id.add_consignor_button));
        pickParty(parties, "Shree Cement Works");
        tap(parties.findViewById(R.id.add_consignee_button));
        pickParty(parties, "Nashik Builders");
        assertEquals("Nashik Builders", ((TextView) parties.findViewById(R.id.consignee_name_tv)).getText().toString());
        parties.findViewById(R.id.btn_save).performClick();
        waitForStart(parties, ActivityLRCreateLoadDetails.class);

        synchronized (backend) {
            JsonObject lr = backend.state().getAsJsonObject("lrs").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(l -> trip.equals(l.get("trip_id").getAsString().replace(".0", ""))).findFirst().get();
            assertEquals(expectedNumber, lr.get("lr_number").getAsString());
            assertEquals("Ramesh Roadlines", lr.getAsJsonObject("company_details").get("name").getAsString());
            assertEquals("Shree Cement Works", lr.getAsJsonObject("consignor").get("name").getAsString());
            assertEquals("Nashik Builders", lr.getAsJsonObject("consignee").get("name").getAsString());
        }
    }
}
