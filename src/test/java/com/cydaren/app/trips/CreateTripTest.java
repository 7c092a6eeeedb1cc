package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.journey.EditLoadActivity;
import com.cydaren.app.ui.journey.EditTruckBottomSheet;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.JourneyEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import in.cydaren.app.R;

/** A trip is created from the trip form, and edited. */
@RunWith(RobolectricTestRunner.class)
public class CreateTripTest extends TripsTestBase {

    /** Taps a picker field and answers the picker it opens with the given result. */
    private static void pick(Activity form, int field, String key, String value) {
        form.findViewById(field).performClick();
        Intent picker = Shadows.shadowOf(form).getNextStartedActivity();
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(key, value));
        idle();
    }

    /** The fields shown under the view whose caption is the given text. */
    private static List<View> shownFields(View v, String caption) {
        List<View> found = new java.util.ArrayList<>();
        if (!v.isShown()) {
            return found;
        }
        if (v instanceof CustomDropDownNew && caption.equals(((CustomDropDownNew) v).getHint())
                || v instanceof EditText && caption.equals(String.valueOf(((EditText) v).getHint()))) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(shownFields(((ViewGroup) v).getChildAt(i), caption));
            }
        }
        return found;
    }

    private static ActivityCreateTrip openForm(long customerId, long truckId) {
        signInToHome();
        Intent intent = new Intent().putExtra("customer", "{\"customerId\":" + customerId + ",\"name\":\"Sharma Traders\"}")
                .putExtra("truck", "{\"vehicleId\":" + truckId + ",\"number\":\"MH12AB1234\",\"ownershipType\":\"OWN\"}");
        intent.setClassName("in.cydaren.app", ActivityCreateTrip.class.getName());
        return Robolectric.buildActivity(ActivityCreateTrip.class, intent).setup().get();
    }

    @Test
    public void tripWithPartyTruckRouteAndFreightIsCreatedAndOpens() {
        long customerId = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811100001"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12AB1234", "ownershipType", "OWN"));
        seed("trips", obj("customerId", seed("customers", obj("name", "Earlier Party")), "vehicleId", truckId, "lrNumber", "LR-4100", "endOdometerReading", "47000"));
        ActivityCreateTrip form = openForm(customerId, truckId);
        CustomEditTextNew startKmField = form.findViewById(R.id.start_km_et_1);
        waitFor(() -> "47000".equals(startKmField.getText()));
        // picked after a hired truck, the own truck leaves no "Send SMS to supplier" (ticked, it sent nothing)
        long khan = seed("vendors", obj("name", "Khan Freight", "contactNumber", "9811100005"));
        long hired = seed("trucks", obj("vehicleNumber", "MH12AB1299", "ownershipType", "HIRED", "vendorId", khan));
        seed("trips", obj("vehicleId", hired, "endOdometerReading", "30500"));
        pick(form, R.id.vehicle_et, "vehicle", "{\"vehicleId\":" + hired
                + ",\"number\":\"MH12AB1299\",\"ownershipType\":\"HIRED\",\"vendor\":{\"id\":" + khan + ",\"name\":\"Khan Freight\",\"mobileNumber\":\"9811100005\"}}");
        // the start reading is the last one of the truck picked (it kept the first truck's)
        waitFor(() -> "30500".equals(startKmField.getText()), startKmField::getText);
        pick(form, R.id.vehicle_et, "vehicle", "{\"vehicleId\":" + truckId + ",\"number\":\"MH12AB1234\",\"ownershipType\":\"OWN\"}");
        assertFalse(form.findViewById(R.id.send_sms_supplier_sw).isShown());
        // An own truck has no hire cost to ask for.
        assertTrue(!form.findViewById(R.id.truck_hire_cost_et).isShown());
        // the origin's city picker closes by its Close, back to the form
        form.findViewById(R.id.origin_et).performClick();
        assertTrue(Screens.closes(Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityGoogleLocations.class, Shadows.shadowOf(form).getNextStartedActivity()).setup().get()));
        pick(form, R.id.origin_et, "address", "Pune");
        pick(form, R.id.destination_et, "address", "Nagpur");
        ((CustomEditTextNew) form.findViewById(R.id.total_et)).setText("45000");
        // The form reads as it is filled: party, truck, origin, destination, date, then the freight.
        Screens.frame();
        int[] order = {R.id.party_et, R.id.vehicle_et, R.id.origin_et, R.id.destination_et, R.id.date_et, R.id.total_et};
        for (int i = 1; i < order.length; i++) {
            assertTrue(form.getResources().getResourceEntryName(order[i - 1]) + " is not above " + form.getResources().getResourceEntryName(order[i]),
                    Screens.above(form.findViewById(order[i - 1]), form.findViewById(order[i])));
        }
        String billing = Screens.text(form.findViewById(R.id.party_billing_type_layout));
        assertTrue("the billing types have no caption: " + billing, billing.startsWith("Billing type\nFixed\n"));
        // One date, and after "Add more" one start reading, which the trip keeps.
        View screen = form.getWindow().getDecorView();
        assertEquals(1, shownFields(screen, form.getString(R.string.date)).size());
        tap(form.findViewById(R.id.add_more_button));
        List<View> startKm = shownFields(screen, "Start km");
        assertEquals(1, startKm.size());
        assertEquals("the start reading takes letters", android.text.InputType.TYPE_CLASS_NUMBER, ((EditText) startKm.get(0)).getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        ((EditText) startKm.get(0)).setText("48210");
        assertTrue(Screens.onWindow(form.findViewById(R.id.btn_get_started)));
        // the blank LR number reads the next one once the trip defaults have loaded
        EditText lr = ((CustomEditTextNew) form.findViewById(R.id.lr_num_et)).inputEt;
        waitFor(() -> "LR-4101".equals(String.valueOf(lr.getHint())));
        form.findViewById(R.id.btn_get_started).performClick();

        Intent details = waitForStart(form, JourneyDetailsActivity.class);
        List<JsonObject> trips = where("trips", "customerId", customerId);
        assertEquals(1, trips.size());
        JsonObject trip = trips.get(0);
        assertEquals("Pune", trip.get("sourceLocation").getAsString());
        assertEquals("Nagpur", trip.get("destinationLocation").getAsString());
        assertEquals(45000, trip.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(48210, trip.get("startOdometerReading").getAsDouble(), 0.001);
        // left blank, the LR number is the one after the earlier trip's (each new trip read LR-1)
        assertEquals("LR-4101", trip.get("lrNumber").getAsString());
        assertEquals(trip.get("journeyId").getAsString(), details.getStringExtra(JourneyDetailsActivity.JOURNEY_ID_ARG));
        assertTrue(form.isFinishing());
    }

    /** Editing: a trip without a driver is moved to a hired truck; its page then names the truck's supplier. */
    @Test
    public void tripWithoutADriverMovesToAHiredTruckOfItsSupplier() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811100003"));
        long own = seed("trucks", obj("vehicleNumber", "MH12AB1236", "ownershipType", "OWN"));
        long vendorId = seed("vendors", obj("name", "Khan Freight", "contactNumber", "9811100004"));
        long hired = seed("trucks", obj("vehicleNumber", "MH12AB1237", "ownershipType", "HIRED", "vendorId", vendorId));
        long[] trip = seedTrip(customerId, own, 30000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("lrNumber", "LR-77");
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).addProperty("billingType", "Tonne");
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0])).add("billingDetails", obj("totalUnits", "60", "unitPrice", "500"));
        }
        seed("notes", obj("tripId", trip[0], "tripStatus", "STARTED", "note", "Unload at gate 1"));
        seed("expenses", obj("vehicleId", own, "tripId", trip[0], "expenseParentType", "trip", "expenseType", "Toll_Expense", "amount", 2500));
        Intent intent = new Intent().putExtra(JourneyEditActivity.JOURNEY_ID, String.valueOf(trip[1]));
        intent.setClassName("in.cydaren.app", JourneyEditActivity.class.getName());
        JourneyEditActivity edit = Robolectric.buildActivity(JourneyEditActivity.class, intent).setup().get();
        waitFor(() -> {
            Screens.frame();
            return Screens.text(edit.findViewById(R.id.rv_loads)).contains(day(System.currentTimeMillis() / 1000));
        }, () -> Screens.text(edit));
        assertTrue("the load reads its route before its party", Screens.above(edit.findViewById(R.id.tv_party_name), edit.findViewById(R.id.start_location_tv)));
        assertEquals(View.GONE, edit.findViewById(R.id.layout_vendor_driver).getVisibility());
        // the load's Delete asks about the load on a ground of its own (its window is transparent), and Not now keeps it
        tap(edit.findViewById(R.id.btn_delete_load));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Delete this load?", PartyMoneyTest.text(confirm.getWindow().getDecorView(), R.id.message_tv));
        assertTrue("the question has no ground", ((View) confirm.findViewById(R.id.message_tv).getParent()).getBackground() != null);
        tap(confirm.findViewById(R.id.btn_not_now));
        // the load's edit form reads the load's saved LR number (it read blank)
        tap(edit.findViewById(R.id.btn_edit_load));
        EditLoadActivity load = Robolectric.buildActivity(EditLoadActivity.class, Shadows.shadowOf(edit).getNextStartedActivity()).setup().get();
        assertEquals("LR-77", ((CustomEditTextNew) load.findViewById(R.id.lr_num_et)).getText());
        // the party's SMS is offered; an own truck has no supplier to send one to
        assertTrue(load.findViewById(R.id.send_sms_sw).isShown() && !load.findViewById(R.id.send_sms_supplier_sw).isShown());
        // its note, changed and saved, is the load's one note (the old one stayed); billed Fixed, it keeps no units and rate (they stayed)
        ((CustomEditTextNew) load.findViewById(R.id.note_et)).setText("Unload at gate 2");
        tap(TripListTest.rowWithText(load.findViewById(R.id.party_billing_type_layout), "Fixed").getTouchables().get(0));
        ((CustomEditTextNew) load.findViewById(R.id.total_et)).setText("30000");
        tap(load.findViewById(R.id.btn_get_started_edit));
        waitFor(() -> where("notes", "tripId", trip[0]).toString().contains("Unload at gate 2"), () -> where("notes", "tripId", trip[0]).toString());
        assertEquals(1, where("notes", "tripId", trip[0]).size());
        assertEquals("Fixed", record("trips", trip[0]).get("billingType").getAsString());
        assertFalse(record("trips", trip[0]).has("billingDetails"));

        assertEquals("the truck's edit names what it edits", edit.getString(R.string.edit_truck), Screens.text(edit.findViewById(R.id.btn_edit)).trim());
        tap(edit.findViewById(R.id.btn_edit));
        View sheet = PartyMoneyTest.sheet(edit, EditTruckBottomSheet.class).requireView();
        View title = sheet.findViewById(R.id.tv_title);
        assertTrue("the sheet's title is not first on the window", Screens.onWindow(title) && Screens.above(title, sheet.findViewById(R.id.et_truck_number)));
        sheet.findViewById(R.id.et_truck_number).performClick();
        Intent picker = Shadows.shadowOf(edit).getNextStartedActivity();
        Shadows.shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("vehicle", "{\"vehicleId\":" + hired + ",\"number\":\"MH12AB1237\",\"ownershipType\":\"HIRED\"}"));
        idle();
        sheet.findViewById(R.id.btn_save).performClick();
        waitFor(() -> record("journeys", trip[1]).has("vendorId"));
        assertEquals(String.valueOf(vendorId), record("journeys", trip[1]).get("vendorId").getAsString());

        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        waitFor(() -> "Khan Freight".equals(PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_driver)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.hired_tv).getVisibility());
        // its Supplier tab offers to record the hired truck's hire cost (Edit was hidden: the trip read settled at ₹0)
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(2));
        waitFor(() -> page.findViewById(R.id.tv_balance_amt) != null);
        assertTrue(SupplierMoneyTest.supplierTab(page).findViewById(R.id.btn_edit).isShown());
        // the trip's toll goes with it: the hired truck's profit and loss counts it, the own truck's no longer (it read -₹2,500 there)
        for (long truck : new long[]{hired, own}) {
            Activity hub = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityTruckDetails.class, new Intent().putExtra("truckId", truck)).setup().get();
            String expenses = "Expenses\n" + (truck == own ? "₹0\nProfit\n₹0" : "₹2,500");
            waitFor(() -> Screens.text(hub).contains("Trips\n" + (truck == own ? 0 : 1)) && Screens.text(hub).contains(expenses), () -> Screens.text(hub));
        }
    }

    @Test
    public void tripEditLinkKeepsTheTripsOwnDriver() {
        long truckDriver = seed("drivers", obj("name", "Anil Truckwala", "contactNumber", "9811100061"));
        long tripDriver = seed("drivers", obj("name", "Bhola Tripwala", "contactNumber", "9811100062"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12DR6060", "ownershipType", "OWN", "driverId", truckDriver));
        long customerId = seed("customers", obj("name", "Kale Bricks"));
        long trip = seed("trips", obj("customerId", customerId, "vehicleId", truckId, "driverId", tripDriver, "totalAmount", 18000,
                "sourceLocation", "Pune", "destinationLocation", "Nagpur", "status", "STARTED", "journeyId", seed("journeys", obj("vehicleId", truckId))));
        signInToHome();
        Activity link = Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/trips/" + trip + "/edit"))).setup().get();
        ActivityCreateTrip edit = next(link, ActivityCreateTrip.class);
        CustomDropDownNew party = edit.findViewById(R.id.party_et), driver = edit.findViewById(R.id.driver_et);
        waitFor(() -> "Kale Bricks".equals(party.valueTv.getText().toString()));
        // the trip's driver, where the form read the truck's driver of today (which Save sends as the trip's)
        assertEquals("Bhola Tripwala", driver.valueTv.getText().toString());
        // moved to another party, the trip owes that party its whole freight: Kale's payment put on it stays Kale's (it read ₹13,000)
        com.google.gson.JsonObject paid = obj("customerId", customerId, "amount", 5000, "paymentMode", "Cash");
        paid.add("tripsAttributed", com.google.gson.JsonParser.parseString("[{\"tripId\":\"" + trip + "\",\"attributedAmount\":5000}]"));
        seed("customer_payments", paid);
        long mehta = seed("customers", obj("name", "Mehta Roadlines"));
        pick(edit, R.id.party_et, "customer", "{\"customerId\":" + mehta + ",\"name\":\"Mehta Roadlines\"}");
        tap(edit.findViewById(R.id.btn_get_started_edit));
        waitFor(() -> String.valueOf(mehta).equals(record("trips", trip).get("customerId").getAsString()));
        android.os.Bundle b = new android.os.Bundle();
        b.putLong("customerId", mehta);
        b.putString("pageMode", "ledger");
        Activity page = Robolectric.buildActivity(com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage.class, new Intent(Intent.ACTION_MAIN).putExtras(b)).setup().get();
        waitFor(() -> "₹18,000".equals(PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.balance_amount_tv)),
                () -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.balance_amount_tv));
    }

    @Test
    public void emptyFreightIsRefusedWithoutCreatingATrip() {
        long customerId = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811100002"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12AB1235", "ownershipType", "OWN"));
        ActivityCreateTrip form = openForm(customerId, truckId);
        pick(form, R.id.origin_et, "address", "Pune");
        pick(form, R.id.destination_et, "address", "Nagpur");
        form.findViewById(R.id.btn_get_started).performClick();
        idle();

        assertEquals(View.VISIBLE, form.findViewById(R.id.total_et).findViewById(R.id.error_tv).getVisibility());
        // under "Freight amount" the error asks for the amount (it asked for a "total amount", a field the form has not)
        assertEquals("Please enter the amount", PartyMoneyTest.text(form.findViewById(R.id.total_et), R.id.error_tv));
        assertEquals(View.GONE, ((CustomDropDownNew) form.findViewById(R.id.party_et)).findViewById(R.id.error_tv).getVisibility());
        assertTrue(where("trips", "customerId", customerId).isEmpty());
        // billed by the tonne, the empty rate is asked for under the rate (the error went to the hidden total)
        tap(TripListTest.rowWithText(form.findViewById(R.id.party_billing_type_layout), "Tonne").getTouchables().get(0));
        form.findViewById(R.id.btn_get_started).performClick();
        idle();
        android.widget.TextView rateError = form.findViewById(R.id.total_billing_type_et).findViewById(R.id.error_tv);
        assertTrue("no error shows for the empty rate", rateError.isShown());
        assertEquals("Please enter rate", rateError.getText().toString());
        assertTrue(where("trips", "customerId", customerId).isEmpty());
    }

    @Test
    public void unpaidTripsWithNoneOffersToAddATrip() {
        com.cydaren.app.ui.homeV2.ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://app.freightledger.example/unpaid_trips/empty");
        View sheet = PartyMoneyTest.sheet(home, com.cydaren.app.ui.fragments.home.FragmentAddTripForEmptyTrips.class).requireView();
        // the sheet opens on Close and its title, then says why (the title stood under the message);
        // the message leads into its bold last line (it read "No unpaid trips yet", then a bare "Unpaid trips")
        assertTrue(Screens.text(sheet), Screens.text(sheet).startsWith("Close\nUnpaid trips\nAdd a trip to see your\nUnpaid trips\n"));
        tap(sheet.findViewById(R.id.button_add_trip));
        waitForStart(home, ActivityCreateTrip.class);
    }

    @Test
    public void partyPickerOpenedAgainAfterContactsRefusedAsksAgain() {
        ActivityCreateTrip form = openForm(seed("customers", obj("name", "Sharma Traders")), seed("trucks", obj("vehicleNumber", "MH12AB1234")));
        form.findViewById(R.id.party_et).performClick();
        Intent picker = waitForStart(form, com.cydaren.app.ui.activities.ActivitySelectCustomer.class);
        // refused on the picker's first opening, the contacts are asked for on its next, whose tab stops its spinner on a refusal
        for (int opening = 1; opening <= 2; opening++) {
            com.cydaren.app.ui.activities.ActivitySelectCustomer parties = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivitySelectCustomer.class, picker).setup().get();
            // the parties tab offers no Create that does nothing (a new party is made from a contact)
            assertFalse(parties.findViewById(R.id.create_button).isShown());
            org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
            waitFor(() -> (asked[0] = Shadows.shadowOf(parties).getNextStartedActivityForResult()) != null
                    && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked[0].intent.getAction()), () -> "no contacts question; the contacts tab: "
                    + Screens.tree(parties.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentContacts).findFirst().get().requireView(), ""));
            parties.onRequestPermissionsResult(asked[0].requestCode, new String[]{android.Manifest.permission.READ_CONTACTS}, new int[]{-1});
            idle();
            View contacts = parties.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentContacts).findFirst().get().requireView();
            assertEquals("opening " + opening, View.GONE, contacts.findViewById(R.id.progress_bar).getVisibility());
        }
        // turned while the contacts are asked for, the picker opens again, its contacts tab's spinner stopped by the unanswered question
        // (the app closed: the answer went to a tab the pager never showed)
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivitySelectCustomer> turned = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivitySelectCustomer.class, picker).setup();
        waitFor(() -> { org.robolectric.shadows.ShadowActivity.IntentForResult q = Shadows.shadowOf(turned.get()).getNextStartedActivityForResult();
            return q != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(q.intent.getAction()); });
        com.cydaren.app.ui.activities.ActivitySelectCustomer again = turned.recreate().get();
        idle();
        View contacts = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentContacts).findFirst().get().requireView();
        assertEquals(View.GONE, contacts.findViewById(R.id.progress_bar).getVisibility());
    }

    /** The trip form turned with its date sheet open opens again without it, and the date field opens it anew, whose Add sets the day picked (put back without the form's date and listener, the sheet offered no Add and its Close did nothing). */
    @Test
    public void tripFormTurnedOnItsDateSheetTakesTheDateAfter() {
        signInToHome();
        Intent intent = new Intent().putExtra("customer", "{\"customerId\":" + seed("customers", obj("name", "Sharma Traders")) + ",\"name\":\"Sharma Traders\"}");
        intent.setClassName("in.cydaren.app", ActivityCreateTrip.class.getName());
        org.robolectric.android.controller.ActivityController<ActivityCreateTrip> shown = Robolectric.buildActivity(ActivityCreateTrip.class, intent).setup();
        tap(shown.get().findViewById(R.id.date_et));
        PartyMoneyTest.sheet(shown.get(), com.cydaren.app.ui.fragments.FragmentDateSelection.class);
        ActivityCreateTrip form = shown.recreate().get();
        idle();
        assertTrue("the date sheet put back without the form's listener stays open",
                form.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.FragmentDateSelection.class::isInstance));
        tap(form.findViewById(R.id.date_et));
        View dates = PartyMoneyTest.sheet(form, com.cydaren.app.ui.fragments.FragmentDateSelection.class).requireView();
        tap(com.cydaren.app.reports.ReportsTest.dayCell(dates.findViewById(R.id.calendarView), "1"));
        tap(dates.findViewById(R.id.btn_add));
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        assertEquals(com.cydaren.app.utility.Utils.getDateList(first.getTimeInMillis()), ((CustomDropDownNew) form.findViewById(R.id.date_et)).valueTv.getText().toString());
    }

    /** The trip's payment summary turned with its Add expense sheet open opens again without it, and Add expense opens it anew, whose expense is saved on the trip (the app closed: Android could not put the sheet back). */
    @Test
    public void paymentSummaryTurnedOnItsExpenseSheetAddsTheExpenseAfter() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Joshi Cement", "contactNumber", "9811100071"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12XP7001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 32000);
        Intent intent = new Intent().putExtra("tripId", String.valueOf(trip[0]));
        intent.setClassName("in.cydaren.app", com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance.class.getName());
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance> shown =
                Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance.class, intent).setup();
        waitFor(() -> shown.get().findViewById(R.id.top_layout).getVisibility() == View.VISIBLE, () -> Screens.text(shown.get()));
        tap(shown.get().findViewById(R.id.add_expenses_button));
        PartyMoneyTest.sheet(shown.get(), com.cydaren.app.ui.fragments.FragmentAddExpness.class);
        com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance page = shown.recreate().get();
        idle();
        assertTrue("the sheet put back without the page's listener stays open",
                page.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.FragmentAddExpness.class::isInstance));
        waitFor(() -> page.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE, () -> Screens.text(page));
        tap(page.findViewById(R.id.add_expenses_button));
        com.cydaren.app.ui.fragments.FragmentAddExpness sheet = PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.FragmentAddExpness.class);
        PartyMoneyTest.pickCustomType(page, sheet.requireView().findViewById(R.id.type_et), "Loading Labour");
        PartyMoneyTest.saveAmount(sheet, R.id.deduction_amount_et, "750");
        waitFor(() -> where("expenses", "tripId", trip[0]).size() == 1);
        assertEquals(750, where("expenses", "tripId", trip[0]).get(0).get("amount").getAsDouble(), 0.001);
    }

    /** The trip's payment summary turned with its Add deduction, Add charges and Add payment sheets open opens again without each, and Add payment opens it anew, whose payment is saved on the trip (the app closed: Android could not put the sheets back). */
    @Test
    public void paymentSummaryTurnedOnItsMoneySheetsAddsAPaymentAfter() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Joshi Cement", "contactNumber", "9811100072"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12XP7002", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 32000);
        Intent intent = new Intent().putExtra("tripId", String.valueOf(trip[0]));
        intent.setClassName("in.cydaren.app", com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance.class.getName());
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance> shown =
                Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance.class, intent).setup();
        int[] buttons = {R.id.add_deduction_button, R.id.add_charges_button, R.id.add_payment_button};
        List<Class<? extends androidx.fragment.app.Fragment>> sheets = List.of(com.cydaren.app.ui.fragments.FragmentAddDeduction.class,
                com.cydaren.app.ui.fragments.FragmentAddCharges.class, com.cydaren.app.ui.fragments.FragmentAddAdvance.class);
        for (int i = 0; i < buttons.length; i++) {
            com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance before = shown.get();
            waitFor(() -> before.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE, () -> Screens.text(before));
            tap(before.findViewById(buttons[i]));
            PartyMoneyTest.sheet(before, sheets.get(i));
            com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance page = shown.recreate().get();
            idle();
            assertTrue("the " + sheets.get(i).getSimpleName() + " put back without the page's listener stays open",
                    page.getSupportFragmentManager().getFragments().stream().noneMatch(sheets.get(i)::isInstance));
        }
        com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance page = shown.get();
        waitFor(() -> page.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE, () -> Screens.text(page));
        tap(page.findViewById(R.id.add_payment_button));
        PartyMoneyTest.saveAmount(PartyMoneyTest.sheet(page, com.cydaren.app.ui.fragments.FragmentAddAdvance.class), R.id.advance_amount_et, "5000");
        waitFor(() -> where("trip_transactions", "tripId", trip[0]).size() == 1);
        JsonObject payment = where("trip_transactions", "tripId", trip[0]).get(0);
        assertEquals("PAYMENT", payment.get("transactionParentType").getAsString());
        assertEquals(5000, payment.get("amount").getAsDouble(), 0.001);
    }
}
