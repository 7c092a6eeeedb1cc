package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cydaren.app.ui.activities.trip.ActivityTripPDF;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import in.cydaren.app.R;

/** A load's bill opens from the trip page and shows the trip as the back end renders it. */
@RunWith(RobolectricTestRunner.class)
public class TripBillTest extends TripsTestBase {

    @Test
    public void billOfALoadShowsItsPartyAndFreight() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Desai Textiles", "contactNumber", "9811100061"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12NP6001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 28000);
        // a toll charged on to the party and a payment of the party's page given to the trip, each of its own day
        long tollDay = System.currentTimeMillis() / 1000 - 3 * 86400L, paidDay = tollDay + 86400L;
        seed("expenses", obj("tripId", trip[0], "amount", 600, "billable", true, "expenseType", "TOLL", "expenseDate", tollDay));
        JsonObject paid = obj("customerId", customerId, "amount", 5000, "paymentMode", "Cash", "paymentDate", paidDay);
        paid.add("tripsAttributed", new com.google.gson.JsonArray());
        paid.getAsJsonArray("tripsAttributed").add(obj("tripId", trip[0], "attributedAmount", 5000));
        seed("customer_payments", paid);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);

        PartyMoneyTest.loadRow(page).findViewById(R.id.btn_view_bill).performClick();
        Intent started = waitForStart(page, ActivityTripPDF.class);
        assertEquals(String.valueOf(trip[0]), started.getStringExtra("tripId"));
        ActivityTripPDF bill = org.robolectric.Robolectric.buildActivity(ActivityTripPDF.class, started).setup().get();
        waitFor(() -> bill.findViewById(R.id.bottam_layout).getVisibility() == View.VISIBLE, () -> "bill not shown");
        String html = Shadows.shadowOf((WebView) bill.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Desai Textiles") && html.contains("Balance: Rs. 23600"));
        // each on its own row with its date, as the trip page lists them
        assertTrue(html, html.contains("<td>" + day(tollDay) + "</td><td>Toll</td><td>Rs. 600</td><td></td>")
                && html.contains("<td>" + day(paidDay) + "</td><td>Payment</td><td></td><td>Rs. 5000</td>"));
        idle();
        assertTrue("the bill has no height", bill.findViewById(R.id.web_view_layout).getHeight() > 0); // Robolectric sizes no WebView
        assertTrue("the bill has no title", com.cydaren.app.tools.Screens.text(bill).startsWith("Trip bill\n"));
        assertTrue("the bill has no working Close", com.cydaren.app.tools.Screens.closes(bill));
    }
}
