package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripExpense;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.cydaren.app.R;

/** Jobs 18 and 22: the profit tab of a trip page; an expense of a custom type lowers the trip's profit. */
@RunWith(RobolectricTestRunner.class)
public class TripExpenseTest extends TripsTestBase {

    @Test
    public void customTypeExpenseLowersTheProfit() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Exports", "contactNumber", "9811100081"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        View screen = page.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.tv_profit) != null, () -> "no profit tab");
        assertEquals("₹30,000", PartyMoneyTest.text(screen, R.id.tv_profit));

        TripListTest.rowWithText(screen, page.getString(R.string.add_expense)).performClick();
        FragmentAddTripExpense expense = PartyMoneyTest.sheet(page, FragmentAddTripExpense.class);
        assertTrue(Screens.onWindow(expense.requireView().findViewById(R.id.btn_save)));
        PartyMoneyTest.pickCustomType(page, expense.requireView().findViewById(R.id.type_et), "Toll Tax");
        PartyMoneyTest.saveAmount(expense, R.id.deduction_amount_et, "2000");

        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_profit).equals("₹28,000"), () -> PartyMoneyTest.text(screen, R.id.tv_profit));
        List<JsonObject> expenses = where("expenses", "tripId", trip[0]);
        assertEquals(1, expenses.size());
        assertEquals(2000, expenses.get(0).get("amount").getAsDouble(), 0.001);
    }
}
