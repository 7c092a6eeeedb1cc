package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityTruckHireCost;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentAddDeduction;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.fragments.trip.FragmnetUpdateHireCost;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.stream.Collectors;

import in.cydaren.app.R;

/**
 * A supplier advance on a hired-truck trip lowers what is owed to the supplier; the truck
 * hire cost is edited from the supplier tab, within its limit.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierMoneyTest extends TripsTestBase {

    /** A hired-truck trip of a new party and supplier with a hire cost of 40,000: {tripId, journeyId, hireCostId}. */
    static long[] hiredTrip(String mobile, String truckNumber) {
        long vendorId = seed("vendors", obj("name", "Khan Transport", "contactNumber", mobile));
        long truckId = seed("trucks", obj("vehicleNumber", truckNumber, "ownershipType", "HIRED", "vendorId", vendorId));
        long customerId = seed("customers", obj("name", "Joshi Foods", "contactNumber", mobile.replace("98", "97")));
        long[] trip = seedTrip(customerId, truckId, 50000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("vendorId", vendorId);
            backend.state().getAsJsonObject("journeys").getAsJsonObject(String.valueOf(trip[1])).addProperty("vendorId", vendorId);
        }
        long hire = seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "FREIGHT",
                "type", "Vehicle_Hire_Cost", "amount", 40000, "vendorId", vendorId));
        return new long[]{trip[0], trip[1], hire};
    }

    static JourneyDetailsActivity openSupplierTab(long journeyId) {
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(journeyId);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(2));
        waitFor(() -> page.findViewById(R.id.tv_balance_amt) != null, () -> "no supplier tab");
        return page;
    }

    static View supplierTab(JourneyDetailsActivity page) {
        View supplierTab = page.findViewById(R.id.tv_balance_amt);
        while (supplierTab.findViewById(R.id.btn_add_advance) == null) {
            supplierTab = (View) supplierTab.getParent();
        }
        return supplierTab;
    }

    @Test
    public void paymentOnTheSuppliersPageIsAmongTheTripsSupplierPayments() {
        signInToHome();
        long[] trip = hiredTrip("9811100043", "MH12JK4003");
        // paid on the supplier's page (ActivityAddPayment), 15,000 of it put on this trip
        JsonObject paid = obj("vendorId", record("journeys", trip[1]).get("vendorId").getAsString(), "amount", 15000, "paymentMode", "cash", "paymentDate", System.currentTimeMillis() / 1000);
        JsonObject on = obj("tripId", trip[0], "attributionAmount", 15000);
        com.google.gson.JsonArray attributed = new com.google.gson.JsonArray();
        attributed.add(on);
        paid.add("tripsAttributed", attributed);
        seed("vendor_payments", paid);
        JourneyDetailsActivity page = openSupplierTab(trip[1]);
        View screen = page.getWindow().getDecorView();
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹25,000"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        // the tab's payments read what its balance took off (they read ₹0, with no row)
        assertEquals("₹15,000", PartyMoneyTest.text(supplierTab(page), R.id.tv_payments_total));
        Screens.frame();
        assertTrue(Screens.text(supplierTab(page).findViewById(R.id.rv_payments)).contains("₹15,000"));
        // given to another supplier on its edit form, the trip owes that one its whole hire: Khan's payment stays Khan's (it read ₹25,000)
        long rana = seed("vendors", obj("name", "Rana Carriers", "contactNumber", "9811100048"));
        com.cydaren.app.ui.activities.ActivityCreateTrip form = org.robolectric.Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityCreateTrip.class,
                new android.content.Intent().putExtra("tripId", String.valueOf(trip[0]))).setup().get();
        waitFor(() -> "40000".equals(((CustomEditTextNew) form.findViewById(R.id.truck_hire_cost_et)).getText()) && loaded(form), () -> "the trip did not load");
        form.findViewById(R.id.supplier_et).performClick();
        org.robolectric.Shadows.shadowOf(form).receiveResult(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("vendor", "{\"id\":" + rana + ",\"name\":\"Rana Carriers\"}"));
        idle();
        tap(form.findViewById(R.id.btn_get_started_edit));
        waitFor(form::isFinishing, () -> "not saved");
        View moved = openSupplierTab(trip[1]).getWindow().getDecorView();
        waitFor(() -> PartyMoneyTest.text(moved, R.id.tv_balance_amt).equals("₹40,000"), () -> PartyMoneyTest.text(moved, R.id.tv_balance_amt));
    }

    @Test
    public void twoLoadsListTheirSupplierAdvancesAndExpensesNewestFirst() {
        signInToHome();
        long[] trip = hiredTrip("9811100044", "MH12JK4004");
        JsonObject first = record("trips", trip[0]);
        long now = System.currentTimeMillis() / 1000;
        // a second load of the same truck, added to the trip after the first, and an advance to the supplier on each: the second's a day later
        long second = seed("trips", obj("customerId", first.get("customerId").getAsString(), "vehicleId", first.get("vehicleId").getAsString(),
                "vendorId", first.get("vendorId").getAsString(), "totalAmount", 20000, "sourceLocation", "Nagpur", "destinationLocation", "Raipur",
                "status", "STARTED", "tripStartDate", now, "journeyId", trip[1]));
        seed("trip_transactions", obj("tripId", trip[0], "side", "vendor", "transactionParentType", "ADVANCE", "amount", 3000, "paymentMode", "Cash", "paymentDate", now - 86_400));
        seed("trip_transactions", obj("tripId", second, "side", "vendor", "transactionParentType", "ADVANCE", "amount", 4000, "paymentMode", "Cash", "paymentDate", now));
        // and an expense on each, the second's a day later
        seed("expenses", obj("tripId", trip[0], "vehicleId", first.get("vehicleId").getAsString(), "expenseParentType", "trip", "expenseType", "Toll", "amount", 1100, "expenseDate", now - 86_400));
        seed("expenses", obj("tripId", second, "vehicleId", first.get("vehicleId").getAsString(), "expenseParentType", "trip", "expenseType", "Toll", "amount", 2200, "expenseDate", now));
        JourneyDetailsActivity page = openSupplierTab(trip[1]);
        waitFor(() -> TripListTest.rowWithText(supplierTab(page), "\u20B94,000") != null && TripListTest.rowWithText(supplierTab(page), "\u20B93,000") != null,
                () -> Screens.text(supplierTab(page)));
        assertTrue("the second load's newer advance reads below the first's", Screens.above(TripListTest.rowWithText(supplierTab(page), "\u20B94,000"),
                TripListTest.rowWithText(supplierTab(page), "\u20B93,000")));
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.journey.profit.ProfitFragment && f.getView() != null));
        View screen = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.journey.profit.ProfitFragment).findFirst().get().requireView();
        waitFor(() -> TripListTest.rowWithText(screen, "\u20B92,200") != null && TripListTest.rowWithText(screen, "\u20B91,100") != null, () -> Screens.text(screen));
        assertTrue("the second load's newer expense reads below the first's", Screens.above(TripListTest.rowWithText(screen, "\u20B92,200"),
                TripListTest.rowWithText(screen, "\u20B91,100")));
    }

    @Test
    public void hireCostWithPaiseOpensTheSupplierTab() {
        signInToHome();
        long[] trip = hiredTrip("9811100049", "MH12JK4009");
        synchronized (backend) {
            backend.state().getAsJsonObject("trip_transactions").getAsJsonObject(String.valueOf(trip[2])).addProperty("amount", 40000.5);
        }
        // the tab reads the hire cost as the supplier's freight (its charges total threw on the paise)
        View screen = openSupplierTab(trip[1]).getWindow().getDecorView();
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_freight_amount).equals("₹40,000.5"), () -> PartyMoneyTest.text(screen, R.id.tv_freight_amount));
    }

    @Test
    public void supplierAdvanceLowersTheSupplierBalance() {
        signInToHome();
        long[] trip = hiredTrip("9811100041", "MH12JK4001");
        // the supplier's page, from which the user opens the trip
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails> behind = org.robolectric.Robolectric.buildActivity(
                com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails.class, new android.content.Intent().putExtra("vendorId", record("journeys", trip[1]).get("vendorId").getAsString())).setup();
        waitFor(() -> "₹40,000".equals(PartyMoneyTest.text(behind.get().getWindow().getDecorView(), R.id.balance_amount_tv)));
        behind.pause().stop();
        JourneyDetailsActivity page = openSupplierTab(trip[1]);
        View screen = page.getWindow().getDecorView();
        assertEquals("₹40,000", PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        Screens.frame();
        assertTrue("the supplier's freight reads before its caption", Screens.above(screen.findViewById(R.id.tv_freight_amount_label), screen.findViewById(R.id.tv_freight_amount)));

        supplierTab(page).findViewById(R.id.btn_add_advance).performClick();
        FragmentAddTripAdvance advance = PartyMoneyTest.sheet(page, FragmentAddTripAdvance.class);
        Screens.frame();
        View title = advance.requireView().findViewById(R.id.title_tv);
        assertTrue("the sheet's title is not first on the window", Screens.onWindow(title) && Screens.above(title, advance.requireView().findViewById(R.id.amount_et)));
        // its tabs name whose advance it is (the party's read "Party charge")
        assertEquals("Party", PartyMoneyTest.text(advance.requireView(), R.id.party_charge_tv));
        // With "Pay Now" offered no mode is preselected: the user picks cash.
        androidx.recyclerview.widget.RecyclerView modes = advance.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 7, () -> "no Pay Now mode");
        modes.scrollToPosition(1);
        waitFor(() -> TripListTest.rowWithText(advance.requireView(), "Cash") != null, () -> "no cash mode");
        tap(TripListTest.rowWithText(advance.requireView(), "Cash").findViewById(R.id.details_view));
        assertTrue("the payment modes have no caption", Screens.text(advance.requireView()).contains("\nPayment mode\nPay Now\n"));
        PartyMoneyTest.saveAmount(advance, R.id.amount_et, "10000");

        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹30,000"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        // back on the supplier's page, its balance reads the advance (it kept ₹40,000)
        behind.restart().start().resume();
        waitFor(() -> "₹30,000".equals(PartyMoneyTest.text(behind.get().getWindow().getDecorView(), R.id.balance_amount_tv)), () -> "the supplier page reads the old balance");
        List<JsonObject> advances = where("trip_transactions", "tripId", trip[0]).stream()
                .filter(e -> "ADVANCE".equals(e.get("transactionParentType").getAsString())).collect(Collectors.toList());
        assertEquals(1, advances.size());
        assertEquals("vendor", advances.get(0).get("side").getAsString());
        assertEquals(10000, advances.get(0).get("amount").getAsDouble(), 0.001);
        // the advance opens again for editing as the supplier's advance, with its amount
        tap(((androidx.recyclerview.widget.RecyclerView) supplierTab(page).findViewById(R.id.rv_advances)).getChildAt(0).findViewById(R.id.btn_more));
        tap(PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.TransactionDetailsBottomSheet.class).requireView().findViewById(R.id.btn_edit));
        FragmentAddTripAdvance edit = PartyMoneyTest.sheet(page, FragmentAddTripAdvance.class);
        assertEquals("Edit supplier advance", PartyMoneyTest.text(edit.requireView(), R.id.title_tv));
        assertEquals("10000", ((CustomEditTextNew) edit.requireView().findViewById(R.id.amount_et)).getText());
        edit.dismiss();
        // the tab's charge sheet names the supplier's balance as the tab does (it read "Vendor balance")
        tap(supplierTab(page).findViewById(R.id.btn_add_charge));
        com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge charge = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge.class);
        assertEquals("Supplier balance", PartyMoneyTest.text(charge.requireView(), R.id.party_balance_tv));
        // a charge saved there is listed, and its Delete takes it off (it did nothing)
        PartyMoneyTest.pickCustomType(page, charge.requireView().findViewById(R.id.type_et), "Detention");
        PartyMoneyTest.saveAmount(charge, R.id.deduction_amount_et, "700");
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹30,700"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        tap(TripListTest.rowWithText(supplierTab(page), "Detention").findViewById(R.id.btn_more));
        tap(PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.TransactionDetailsBottomSheet.class).requireView().findViewById(R.id.btn_delete));
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹30,000"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        // a deduction (reduce from bill) is listed with the charges too (it lowered the balance with no row)
        tap(supplierTab(page).findViewById(R.id.btn_add_charge));
        com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge cut = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge.class);
        tap(cut.requireView().findViewById(R.id.reduce_from_bill_rb));
        PartyMoneyTest.pickCustomType(page, cut.requireView().findViewById(R.id.type_et), "Damage");
        PartyMoneyTest.saveAmount(cut, R.id.deduction_amount_et, "300");
        waitFor(() -> TripListTest.rowWithText(supplierTab(page), "Damage") != null, () -> Screens.text(supplierTab(page)));
        // the load's own advance opens on the party's tab, which reads as the chosen one
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(0));
        waitFor(() -> PartyMoneyTest.loadRow(page).isShown());
        tap(PartyMoneyTest.loadRow(page).findViewById(R.id.btn_add_advance));
        View party = PartyMoneyTest.sheet(page, FragmentAddTripAdvance.class).requireView();
        assertEquals("neither tab of the advance reads as chosen", page.getColor(R.color.colorSecondary),
                ((android.widget.TextView) party.findViewById(R.id.party_charge_tv)).getCurrentTextColor());
    }

    @Test
    public void editedHireCostIsStoredAndShown() {
        signInToHome();
        long[] trip = hiredTrip("9811100043", "MH12JK4002");
        // the supplier's page, from which the user opens the trip
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails> behind = org.robolectric.Robolectric.buildActivity(
                com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails.class, new android.content.Intent().putExtra("vendorId", record("journeys", trip[1]).get("vendorId").getAsString())).setup();
        waitFor(() -> "₹40,000".equals(PartyMoneyTest.text(behind.get().getWindow().getDecorView(), R.id.balance_amount_tv)));
        behind.pause().stop();
        JourneyDetailsActivity page = openSupplierTab(trip[1]);
        View screen = page.getWindow().getDecorView();

        tap(supplierTab(page).findViewById(R.id.btn_edit));
        FragmnetUpdateHireCost sheet = PartyMoneyTest.sheet(page, FragmnetUpdateHireCost.class);
        assertEquals("40000", ((CustomEditTextNew) sheet.requireView().findViewById(R.id.total_et)).getText());
        assertTrue("the billing types read below the hire cost", Screens.above(sheet.requireView().findViewById(R.id.recyclerView), sheet.requireView().findViewById(R.id.total_et)));
        PartyMoneyTest.saveAmount(sheet, R.id.total_et, "45000");

        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹45,000"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        JsonObject hire = record("trip_transactions", trip[2]);
        assertEquals("Vehicle_Hire_Cost", hire.get("type").getAsString());
        assertEquals(45000, hire.get("amount").getAsDouble(), 0.001);
        // back on the supplier's page, its balance reads the new hire cost (it kept ₹40,000)
        behind.restart().start().resume();
        waitFor(() -> "₹45,000".equals(PartyMoneyTest.text(behind.get().getWindow().getDecorView(), R.id.balance_amount_tv)), () -> "the supplier page reads the old hire cost");
        behind.pause().stop();
        // a charge of the supplier's adds to what the truck costs
        tap(supplierTab(page).findViewById(R.id.btn_add_charge));
        com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge charge = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge.class);
        PartyMoneyTest.pickCustomType(page, charge.requireView().findViewById(R.id.type_et), "Detention");
        PartyMoneyTest.saveAmount(charge, R.id.deduction_amount_et, "500");
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_balance_amt).equals("₹45,500"), () -> PartyMoneyTest.text(screen, R.id.tv_balance_amt));
        // the profit tab lists the hire cost among the expenses it totals (it listed none under Expenses ₹45,000),
        // with the supplier's charge, which the profit left out (it read ₹45,000)
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        waitFor(() -> TripListTest.rowWithText(screen, "Truck Hire Cost") != null, () -> Screens.text(page));
        assertEquals("₹45,500", PartyMoneyTest.text(TripListTest.rowWithText(screen, "Truck Hire Cost"), R.id.tv_amount));
    }

    /** The trip page turned (or recreated by Android) with the supplier tab's hire cost sheet open opens again without it, and the tab's edit opens it anew, whose hire cost is stored (the app closed: the sheet put back had no trip). */
    @Test
    public void pageTurnedOnTheHireCostSheetStoresTheHireCostAfter() {
        signInToHome();
        long[] trip = hiredTrip("9811100140", "MH12JK4010");
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        tap(supplierTab(onSupplierTab(shown.get())).findViewById(R.id.btn_edit));
        PartyMoneyTest.sheet(shown.get(), FragmnetUpdateHireCost.class);
        JourneyDetailsActivity page = onSupplierTab(TripNotesTest.turned(shown, FragmnetUpdateHireCost.class));
        tap(supplierTab(page).findViewById(R.id.btn_edit));
        FragmnetUpdateHireCost sheet = PartyMoneyTest.sheet(page, FragmnetUpdateHireCost.class);
        assertEquals("40000", ((CustomEditTextNew) sheet.requireView().findViewById(R.id.total_et)).getText());
        PartyMoneyTest.saveAmount(sheet, R.id.total_et, "42000");
        waitFor(() -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_balance_amt).equals("₹42,000"), () -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_balance_amt));
        assertEquals(42000, record("trip_transactions", trip[2]).get("amount").getAsDouble(), 0.001);
    }

    /** The trip page shown on its supplier tab. */
    private static JourneyDetailsActivity onSupplierTab(JourneyDetailsActivity page) {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(2));
        waitFor(() -> page.findViewById(R.id.tv_balance_amt) != null, () -> "no supplier tab");
        return page;
    }

    /** The hire cost screen's deduction sheet offers the deduction types to pick from, its charges sheet the charge types; its advance sheet opens on its title. */
    @Test
    public void supplierDeductionTypePickerListsTheTypes() {
        signInToHome();
        long[] trip = hiredTrip("9811100045", "MH12JK4004");
        org.robolectric.android.controller.ActivityController<ActivityTruckHireCost> page = org.robolectric.Robolectric.buildActivity(ActivityTruckHireCost.class,
                new android.content.Intent().putExtra("tripId", String.valueOf(trip[0]))).setup();
        ActivityTruckHireCost hire = page.get();
        // the sheets' buttons act on the loaded trip, whose truck the title then reads
        waitFor(() -> "MH12JK4004".equals(PartyMoneyTest.text(hire.getWindow().getDecorView(), R.id.message_sub_title)), () -> "the trip did not load");
        Screens.frame();
        assertTrue("the hire cost screen doesn't read its title, then the hire cost, then the advances", Screens.above(hire.findViewById(R.id.message_title), hire.findViewById(R.id.truck_hire_cost_et))
                && Screens.above(hire.findViewById(R.id.truck_hire_cost_et), hire.findViewById(R.id.add_advance_button)));
        tap(hire.findViewById(R.id.add_deduction_button));
        FragmentAddDeduction sheet = PartyMoneyTest.sheet(hire, FragmentAddDeduction.class);
        assertTrue("the deduction type reads below the amount", Screens.above(sheet.requireView().findViewById(R.id.type_et), sheet.requireView().findViewById(R.id.deduction_amount_et)));
        waitFor(() -> {
            sheet.requireView().findViewById(R.id.type_et).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        }, () -> "the type picker offers nothing");
        android.view.Menu types = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("Damage", types.getItem(0).getTitle().toString());
        assertEquals("Other Deduction", types.getItem(types.size() - 1).getTitle().toString());

        // and its charges sheet the charge types
        android.widget.PopupMenu deductionTypes = ShadowPopupMenu.getLatestPopupMenu();
        tap(hire.findViewById(R.id.add_charges_button));
        com.cydaren.app.ui.fragments.FragmentAddCharges charges = PartyMoneyTest.sheet(hire, com.cydaren.app.ui.fragments.FragmentAddCharges.class);
        waitFor(() -> {
            charges.requireView().findViewById(R.id.type_et).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != deductionTypes;
        }, () -> "the charge type picker offers nothing");
        android.view.Menu chargeTypes = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("Loading Charge", chargeTypes.getItem(0).getTitle().toString());
        assertEquals("Other Charge", chargeTypes.getItem(chargeTypes.size() - 1).getTitle().toString());
        // the sheet reads its title first, then the type and the charge's amount
        View chargesTitle = charges.requireView().findViewById(R.id.title_tv);
        assertTrue("the charges sheet's title is not first", Screens.onWindow(chargesTitle)
                && Screens.above(chargesTitle, charges.requireView().findViewById(R.id.type_et))
                && Screens.above(charges.requireView().findViewById(R.id.type_et), charges.requireView().findViewById(R.id.deduction_amount_et)));
        assertEquals("Charge amount", ((com.cydaren.app.ui.custom_views.CustomEditTextNew) charges.requireView().findViewById(R.id.deduction_amount_et)).inputEt.getHint().toString());

        // and its advance sheet opens on its title, above the amount
        tap(hire.findViewById(R.id.add_advance_button));
        View advance = PartyMoneyTest.sheet(hire, com.cydaren.app.ui.fragments.FragmentAddAdvance.class).requireView();
        View advanceTitle = advance.findViewById(R.id.title_tv);
        assertTrue("the advance sheet's title is not first on the window",
                Screens.onWindow(advanceTitle) && Screens.above(advanceTitle, advance.findViewById(R.id.advance_amount_et)));
        // turned with the advance sheet open, the page reads its trip's truck again and opens the sheet anew (the app closed: the sheet put back had no empty constructor)
        ActivityTruckHireCost turned = page.recreate().get();
        waitFor(() -> "MH12JK4004".equals(PartyMoneyTest.text(turned.getWindow().getDecorView(), R.id.message_sub_title)), () -> "the turned page did not load");
        tap(turned.findViewById(R.id.add_advance_button));
        PartyMoneyTest.sheet(turned, com.cydaren.app.ui.fragments.FragmentAddAdvance.class);
    }

    @Test
    public void hireCostAboveTheLimitIsRefused() {
        signInToHome();
        long[] trip = hiredTrip("9811100044", "MH12JK4003");
        JourneyDetailsActivity page = openSupplierTab(trip[1]);

        tap(supplierTab(page).findViewById(R.id.btn_edit));
        FragmnetUpdateHireCost sheet = PartyMoneyTest.sheet(page, FragmnetUpdateHireCost.class);
        View total = sheet.requireView().findViewById(R.id.total_et);
        ((CustomEditTextNew) total).setText("2600000");
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        idle();

        assertEquals(page.getString(R.string.amount_warning), PartyMoneyTest.text(total, R.id.error_tv));
        assertTrue(sheet.isAdded());
        assertEquals(40000, record("trip_transactions", trip[2]).get("amount").getAsDouble(), 0.001);
    }

    /** Billed by the tonne, the hire cost screen asks for the empty rate under the rate, where its error went to the hidden hire cost. */
    @Test
    public void hireByTheTonneWithoutARateAsksForIt() {
        signInToHome();
        long[] trip = hiredTrip("9811100046", "MH12JK4005");
        ActivityTruckHireCost hire = org.robolectric.Robolectric.buildActivity(ActivityTruckHireCost.class,
                new android.content.Intent().putExtra("tripId", String.valueOf(trip[0]))).setup().get();
        waitFor(() -> "MH12JK4005".equals(PartyMoneyTest.text(hire.getWindow().getDecorView(), R.id.message_sub_title)), () -> "the trip did not load");
        tap(TripListTest.rowWithText(hire.getWindow().getDecorView(), "Per Tonne").getTouchables().get(0));
        tap(hire.findViewById(R.id.btn_save));
        android.widget.TextView rateError = hire.findViewById(R.id.total_billing_type_et).findViewById(R.id.error_tv);
        assertTrue("no error shows for the empty rate", rateError.isShown());
        assertEquals("Please enter rate", rateError.getText().toString());
        assertEquals(40000, record("trip_transactions", trip[2]).get("amount").getAsDouble(), 0.001);
    }

    /** A trip billed by the tonne, saved unchanged from its edit form, stays billed by the tonne (it was stored as fixed). */
    @Test
    public void tripSavedUnchangedKeepsItsHireByTheTonne() {
        signInToHome();
        long[] trip = hiredTrip("9811100047", "MH12JK4006");
        synchronized (backend) {
            JsonObject stored = backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0]));
            stored.addProperty("vendorBillingType", "Per Tonne");
            stored.add("vendorBillingDetails", obj("unitPrice", "4000", "totalUnits", "10"));
        }
        com.cydaren.app.ui.activities.ActivityCreateTrip form = org.robolectric.Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityCreateTrip.class,
                new android.content.Intent().putExtra("tripId", String.valueOf(trip[0]))).setup().get();
        waitFor(() -> "40000".equals(((CustomEditTextNew) form.findViewById(R.id.truck_hire_cost_et)).getText()) && loaded(form), () -> "the trip did not load");
        tap(form.findViewById(R.id.btn_get_started_edit));
        waitFor(form::isFinishing, () -> "not saved");
        assertEquals("Per Tonne", record("trips", trip[0]).get("vendorBillingType").getAsString());
    }
}
