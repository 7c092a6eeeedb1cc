package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import in.cydaren.app.R;

/** Job 21: a supplier advance on a hired-truck trip lowers what is owed to the supplier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SupplierMoneyTest extends TripsTestBase {

    @Test
    public void supplierAdvanceLowersTheSupplierBalance() {
        signInToHome();
        long vendorId = seed("vendors", obj("name", "Khan Transport", "contactNumber", "9811100041"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12JK4001", "ownershipType", "HIRED", "vendorId", vendorId));
        long customerId = seed("customers", obj("name", "Joshi Foods", "contactNumber", "9811100042"));
        long[] trip = seedTrip(customerId, truckId, 50000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("vendorId", vendorId);
            backend.state().getAsJsonObject("journeys").getAsJsonObject(String.valueOf(trip[1])).addProperty("vendorId", vendorId);
        }
        seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "FREIGHT",
                "type", "Vehicle_Hire_Cost", "amount", 40000, "vendorId", vendorId));

        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(2));
        View screen = page.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.tv_balance_amt) != null, () -> "no supplier tab");
        assertEquals("₹40,000", PartyMoneyTest.text(screen, R.id.tv_balance_amt));

        View supplierTab = page.findViewById(R.id.tv_balance_amt);
        while (supplierTab.findViewById(R.id.btn_add_advance) == null) {
            supplierTab = (View) supplierTab.getParent();
        }
        supplierTab.findViewById(R.id.btn_add_advance).performClick();
        FragmentAddTripAdvance advance = PartyMoneyTest.sheet(page, FragmentAddTripAdvance.class);
        // With "Pay Now" offered no mode is preselected: the user picks cash.
        androidx.recyclerview.widget.RecyclerView modes = advance.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 7, () -> "no Pay Now mode");
        modes.scrollToPosition(1);
        waitFor(() -> TripListTest.rowWithText(advance.requireView(), "Cash") != null, () -> "no cash mode");
        tap(TripListTest.rowWithText(advance.requireView(), "Cash").findViewById(R.id.details_view));
        PartyMoneyTest.saveAmount(advance, R.id.amount_et, "10000");

        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹30,000"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        List<JsonObject> advances = where("trip_transactions", "tripId", trip[0]).stream()
                .filter(e -> "ADVANCE".equals(e.get("transactionParentType").getAsString())).collect(Collectors.toList());
        assertEquals(1, advances.size());
        assertEquals("vendor", advances.get(0).get("side").getAsString());
        assertEquals(10000, advances.get(0).get("amount").getAsDouble(), 0.001);
    }
}
