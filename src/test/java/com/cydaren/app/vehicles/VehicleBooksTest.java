package com.cydaren.app.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.activities.ActivityCreateTruck;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.ui.activities.vehicle.ActivityFuelExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.cydaren.app.R;

/** Trucks, their books and documents. */
@RunWith(RobolectricTestRunner.class)
public class VehicleBooksTest extends BooksTestBase {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its tiles drawn as on a device
    public void addTruckOpensItsDetails() {
        ActivityHome2 home = signInToHome();
        ActivityCreateTruck form = Robolectric.buildActivity(ActivityCreateTruck.class,
                new Intent(home, ActivityCreateTruck.class)).setup().get();
        assertTrue("the driver reads above the truck's number", Screens.above(form.findViewById(R.id.truck_no_et), form.findViewById(R.id.driver_et)));
        assertTrue("the truck's body types have no caption", Screens.text(form).contains("Example: MH 12 AB 1234\nTruck type\n"));
        // a market truck saved with no supplier asks for its supplier, as its field names it (it read Please select vendor)
        tap(form.findViewById(R.id.market_truck_rb));
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select supplier", text(form.findViewById(R.id.vendor_et), R.id.error_tv));
        tap(form.findViewById(R.id.my_truck_rb));
        // a truck type tapped reads picked: its tile's edge stands apart from another type's (both were plain white)
        androidx.recyclerview.widget.RecyclerView types = form.findViewById(R.id.grid_view);
        waitFor(() -> types.getChildCount() > 2);
        tap(types.getChildAt(0).findViewById(R.id.image_button));
        Screens.frame();
        View picked = types.getChildAt(0).findViewById(R.id.image_layout), other = types.getChildAt(1).findViewById(R.id.image_layout);
        int pickedEdge = Screens.drawnAt(picked, picked.getWidth() / 2, 1), otherEdge = Screens.drawnAt(other, other.getWidth() / 2, 1);
        assertTrue(Integer.toHexString(pickedEdge) + " / " + Integer.toHexString(otherEdge), androidx.core.graphics.ColorUtils.calculateContrast(pickedEdge, otherEdge | 0xff000000) >= 3);
        // See more lists the other types: the one now in its tile shows its icon untinted (it kept the tile's blue tint)
        tap(types.getChildAt(3).findViewById(R.id.image_button));
        waitFor(() -> types.getChildCount() > 4);
        org.junit.Assert.assertNull("a type keeps the See more tint", ((android.widget.ImageView) types.getChildAt(3).findViewById(R.id.image_view)).getColorFilter());
        type(form.getWindow().getDecorView(), R.id.truck_no_et, "MH12AB4321");
        form.findViewById(R.id.btn_save).performClick();

        org.robolectric.android.controller.ActivityController<ActivityTruckDetails> turned = Robolectric.buildActivity(ActivityTruckDetails.class, waitForStart(form, ActivityTruckDetails.class)).setup();
        List<JsonObject> saved = records("trucks", t -> "MH12AB4321".equals(str(t, "vehicleNumber")));
        assertEquals(1, saved.size());
        shown(turned.get(), com.cydaren.app.ui.fragments.FragmentVehicleCreateSuccess.class);
        // turned with the sheet open, the page names its truck under the sheet again (it closed the app: the sheet put back had no truck)
        ActivityTruckDetails details = turned.recreate().get();
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.message_title).replace(" ", "").contains("MH12AB4321"));
        assertTrue("the truck page does not name its truck on the first screen", Screens.onWindow(details.findViewById(R.id.message_title)));
        // the sheet over it tells first that the truck is added, then how to go on
        View added = shown(details, com.cydaren.app.ui.fragments.FragmentVehicleCreateSuccess.class).requireView();
        Screens.frame();
        assertTrue("the sheet tells how to go on before it tells the truck is added", Screens.above(added.findViewById(R.id.success_message), added.findViewById(R.id.sms_text)));
        assertEquals("the hint names an Add Trip button that the sheet lacks", details.getString(R.string.add_trip), text(added, R.id.button_proceed));
        // the trip it adds (Pune to Nagpur, 45,000) is the truck's, which its page reads back from the trip: on trip, the route, the freight
        long party = seed("customers", new JsonObject());
        tap(added.findViewById(R.id.button_proceed));
        com.cydaren.app.ui.activities.ActivityCreateTrip trip = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityCreateTrip.class,
                waitForStart(details, com.cydaren.app.ui.activities.ActivityCreateTrip.class)).setup().get();
        turned.pause().stop();
        String[][] fields = {{"" + R.id.party_et, "customer", "{\"customerId\":" + party + ",\"name\":\"Sharma Traders\"}"}, {"" + R.id.origin_et, "address", "Pune"}, {"" + R.id.destination_et, "address", "Nagpur"}};
        for (String[] f : fields) {
            trip.findViewById(Integer.parseInt(f[0])).performClick();
            Intent picker = org.robolectric.Shadows.shadowOf(trip).getNextStartedActivity();
            org.robolectric.Shadows.shadowOf(trip).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra(f[1], f[2]));
            idle();
        }
        type(trip.getWindow().getDecorView(), R.id.total_et, "45000");
        trip.findViewById(R.id.btn_get_started).performClick();
        waitFor(trip::isFinishing);
        turned.restart().start().resume();
        waitFor(() -> "₹45,000".equals(text(details.getWindow().getDecorView(), R.id.revenue_tv)));
        // (it read Available, with no route, beside the trip's freight)
        waitFor(() -> "On trip".equals(text(details.getWindow().getDecorView(), R.id.available_tv)) && Screens.text(details).contains("\nPune\nNagpur\n"), () -> Screens.text(details));
    }

    /** The truck picker's Add for a number the business has offers that truck, which Yes hands back (the stub refused it with a toast alone). */
    @Test
    public void pickerAddOfATruckAlreadyAddedOffersIt() {
        ActivityHome2 home = signInToHome();
        long truckId = seedTruck("MH12DU7701");
        ActivityCreateTruck form = Robolectric.buildActivity(ActivityCreateTruck.class, new Intent(home, ActivityCreateTruck.class)
                .putExtra("isFromTruckListing", true).putExtra("truckNumber", "MH12DU7701")).setup().get();
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> question() != null && shows(question().getWindow().getDecorView(), "MH12DU7701 is already present. Do you want to select this truck?"));
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
        assertTrue(org.robolectric.Shadows.shadowOf(form).getResultIntent().getStringExtra("vehicle").contains("\"vehicleId\":" + truckId));
        assertEquals(1, records("trucks", t -> "MH12DU7701".equals(str(t, "vehicleNumber"))).size());
    }

    /** A truck edited to another truck's number is refused with the reason, the form keeping it; a free number then saves. */
    @Test
    public void truckEditedToAnotherTrucksNumberIsRefused() {
        ActivityHome2 home = signInToHome();
        seedTruck("MH12DU7702");
        long truckId = seedTruck("MH12DU7703");
        ActivityCreateTruck form = Robolectric.buildActivity(ActivityCreateTruck.class, new Intent(home, ActivityCreateTruck.class)
                .putExtra("truckId", "" + truckId).putExtra("isUpadte", true)).setup().get();
        CustomEditTextNew number = form.findViewById(R.id.truck_no_et);
        waitFor(() -> "MH12DU7703".equals(number.getText()));
        number.setText("MH12DU7702");
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Vehicle MH12DU7702 is already added".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        assertEquals("MH12DU7703", str(records("trucks", t -> str(t, "id").equals("" + truckId)).get(0), "vehicleNumber"));
        assertEquals("MH12DU7702", number.getText());
        assertFalse(form.isFinishing());
        number.setText("MH12DU7704");
        form.findViewById(R.id.btn_save).performClick();
        waitFor(form::isFinishing);
        assertEquals("MH12DU7704", str(records("trucks", t -> str(t, "id").equals("" + truckId)).get(0), "vehicleNumber"));
    }

    /** A simple khata user's truck page (the truck list's row opens it) closes by the Close before its title. */
    @Test
    public void simpleKhataTruckPageClosesByItsClose() {
        signInToHome();
        JsonObject truck = new JsonObject();
        truck.addProperty("id", seedTruck("MH12SK7301"));
        truck.addProperty("vehicleNumber", "MH12SK7301");
        android.app.Activity page = Robolectric.buildActivity(com.cydaren.app.ui.activities.vehicle.ActivitySimpleKhataVehicleDetails.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cydaren.app.ui.activities.vehicle.ActivitySimpleKhataVehicleDetails.class).putExtra("truck", truck.toString())).setup().get();
        java.util.ArrayList<View> close = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(close, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the truck page has no Close", 1, close.size());
        close.get(0).performClick();
        assertTrue(page.isFinishing());
    }

    /** A market truck's driver renamed on its edit form reads by the new name on the truck's page and on the form. */
    @Test
    public void marketTrucksDriverRenamedOnTheFormKeepsTheNewName() {
        ActivityHome2 home = signInToHome();
        JsonObject driver = new JsonObject();
        driver.addProperty("name", "Suresh");
        driver.addProperty("contactNumber", "9811177001");
        long driverId = seed("drivers", driver);
        JsonObject supplier = new JsonObject();
        supplier.addProperty("name", "Yadav Fleet");
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12AB7701");
        truck.addProperty("ownershipType", "HIRED");
        truck.addProperty("vehicleBodyTypeKey", "OPEN_BODY");
        truck.addProperty("vehicleType", "Container");
        truck.addProperty("vendorId", String.valueOf(seed("vendors", supplier)));
        truck.addProperty("driverId", String.valueOf(driverId));
        long truckId = seed("trucks", truck);
        Intent edit = new Intent(home, ActivityCreateTruck.class).putExtra("truckId", "" + truckId).putExtra("isUpadte", true);
        ActivityCreateTruck form = Robolectric.buildActivity(ActivityCreateTruck.class, edit).setup().get();
        waitFor(() -> "Suresh".equals(((CustomEditTextNew) form.findViewById(R.id.name_et)).getText()));
        type(form.getWindow().getDecorView(), R.id.name_et, "Suresh Kumar");
        form.findViewById(R.id.btn_save).performClick();
        waitFor(form::isFinishing);
        // the truck's page and its form read the new name (they read Suresh, the name of the driver linked by the number)
        ActivityTruckDetails page = open(ActivityTruckDetails.class, truckId);
        waitFor(() -> shows(page.getWindow().getDecorView(), "Suresh Kumar"), () -> Screens.text(page));
        // the hired truck's supplier and driver read under their captions (each name stood alone)
        assertTrue(Screens.text(page), Screens.text(page).contains("Driver\nSuresh Kumar\n") && Screens.text(page).contains("Supplier\nYadav Fleet\n"));
        // and its type reads the truck's vehicle type (the row was hidden, and read the body type)
        assertEquals("Container", Screens.text(page.findViewById(R.id.truck_type_layout)).trim());
        ActivityCreateTruck again = Robolectric.buildActivity(ActivityCreateTruck.class, edit).setup().get();
        waitFor(() -> "Suresh Kumar".equals(((CustomEditTextNew) again.findViewById(R.id.name_et)).getText()));
    }

    @Test
    public void shortVehicleNumberIsNotSent() {
        ActivityHome2 home = signInToHome();
        ActivityCreateTruck form = Robolectric.buildActivity(ActivityCreateTruck.class,
                new Intent(home, ActivityCreateTruck.class)).setup().get();
        type(form.getWindow().getDecorView(), R.id.truck_no_et, "MH12");
        form.findViewById(R.id.btn_save).performClick();
        idle();
        CustomEditTextNew number = form.findViewById(R.id.truck_no_et);
        assertEquals(View.VISIBLE, number.findViewById(R.id.error_tv).getVisibility());
        assertTrue(records("trucks", t -> "MH12".equals(str(t, "vehicleNumber"))).isEmpty());
    }

    @Test
    public void shortLastGroupIsPaddedWithZerosOnlyAtTheEnd() {
        ActivityHome2 home = signInToHome();
        ActivityCreateTruck form = Robolectric.buildActivity(ActivityCreateTruck.class,
                new Intent(home, ActivityCreateTruck.class)).setup().get();
        type(form.getWindow().getDecorView(), R.id.truck_no_et, "MH12AB1");
        form.findViewById(R.id.btn_save).performClick();
        idle();
        // the question that shows (a loading dialog of home, behind, may have opened after it)
        androidx.appcompat.app.AlertDialog asked = question();
        assertTrue(shows(asked.getWindow().getDecorView(), "Is MH12AB0001 your vehicle number?"));
        asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        next(form, ActivityTruckDetails.class);
        assertEquals(1, records("trucks", t -> "MH12AB0001".equals(str(t, "vehicleNumber"))).size());
    }

    /** Two fuel entries (one added from the fuel book) and a maintenance entry: book total and truck P&L. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void fuelBookEntriesAddUpInTheTruckPnl() {
        signInToHome();
        long truckId = seedTruck("KA01FB1001");
        long onCredit = seedExpense(truckId, "fuel", "Fuel_Expense", 3000);
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "Balaji Fuels Indian Oil Highway Filling Station");
        long shopId = seed("shops", shop);
        synchronized (backend) {
            backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(onCredit)).addProperty("paymentMethod", "credit");
            backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(onCredit)).addProperty("shopId", String.valueOf(shopId));
        }
        seedExpense(truckId, "maintenance", "Tyre", 1500);

        ActivityFuelExpenses book = open(ActivityFuelExpenses.class, truckId);
        waitFor(() -> book.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        waitFor(() -> book.findViewById(R.id.truck_number_1).isShown());
        assertFalse("the truck number breaks over two lines", Screens.above(book.findViewById(R.id.truck_number_1), book.findViewById(R.id.truck_number_2)));
        assertTrue("Add has no height", book.findViewById(R.id.fab).getHeight() > 0);
        assertEquals("the empty book's placeholder has no words", "No entries yet", text(book.getWindow().getDecorView(), R.id.empty_tv));
        book.findViewById(R.id.fab).performClick();
        FragmentAddFuelExpenses sheet = shown(book, FragmentAddFuelExpenses.class);
        // the rate's field is spelt as the entry's sheet and the book read it (it read Rate per liter)
        assertEquals("Rate per litre", ((com.cydaren.app.ui.custom_views.CustomEditTextNew) sheet.requireView().findViewById(R.id.rate_per_liter_et)).inputEt.getHint().toString());
        type(sheet.requireView(), R.id.expenses_amount_et, "2000");
        assertTrue("the payment modes have no caption", Screens.text(sheet.requireView()).contains("Payment mode\nCash\n"));
        // the switch that marks the fill as a full tank reads so (it read Pass to party), and its fill is saved as one
        View fullTank = shownText(sheet.requireView(), "Full tank");
        assertTrue("the sheet has no Full tank: " + Screens.text(sheet.requireView()), fullTank != null);
        tap(fullTank);
        assertTrue("Save has no height", sheet.requireView().findViewById(R.id.btn_save).getHeight() > 0);
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> records("expenses", e -> String.valueOf(truckId).equals(str(e, "vehicleId"))).size() == 3);
        JsonObject added = records("expenses", e -> String.valueOf(truckId).equals(str(e, "vehicleId"))
                && "fuel".equals(str(e, "expenseParentType")) && e.get("amount").getAsDouble() == 2000).get(0);
        assertEquals("Fuel_Expense", str(added, "expenseType"));
        assertTrue("the fill ticked Full tank is not saved as one", added.get("isTankFilled").getAsBoolean());
        androidx.recyclerview.widget.RecyclerView entries = book.findViewById(R.id.recyclerView);
        waitFor(() -> shows(entries, "2,000"));
        assertTrue("the fuel figures have no captions", shows(entries, "Total cost"));
        assertEquals("fills without km readings read a mileage", "-", text(entries, R.id.mileage_tv));
        View entry = ExpensesTest.rowWith(entries, "2,000");
        assertFalse("the entry's amount sits above its date", Screens.above(entry.findViewById(R.id.amount_tv), entry.findViewById(R.id.date_tv)));
        assertTrue("the entry's litres caption has no value", Screens.text(entry).contains("Litres\n-\n"));
        // the entry filled on the pump's credit reads the pump's long name whole, wrapping under its start (it was cut to one line: "Balaji Fuels Indian Oil Highw…")
        android.widget.TextView pump = ExpensesTest.rowWith(entries, "3,000").findViewById(R.id.pump_name_tv);
        assertEquals(pump.getText() + " is cut", 0, pump.getLayout().getEllipsisCount(pump.getLayout().getLineCount() - 1));
        ExpensesTest.clickable(entry).performClick();
        View sheetView = shown(book, com.cydaren.app.ui.fragments.vehicle.FragmentViewFuelExpenses.class).requireView();
        Screens.frame();
        assertTrue("the entry's sheet names it last", Screens.above(sheetView.findViewById(R.id.title_tv), sheetView.findViewById(R.id.expenses_amount_tv)));
        assertTrue("the entry's amount has no caption", Screens.text(sheetView).contains("Amount\n₹2,000\n"));
        tap(sheetView.findViewById(R.id.delete_button));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete expense entry on " + text(sheetView, R.id.expenses_date_tv),
                ((android.widget.TextView) asked.findViewById(android.R.id.message)).getText().toString().replaceAll("\\s+", " "));
        asked.dismiss();
        // the 3,000 taken on the shop's credit, edited to cash, leaves the shop's khata (the shop still counted it)
        ExpensesTest.clickable(ExpensesTest.rowWith(entries, "3,000")).performClick();
        waitFor(() -> book.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.vehicle.FragmentViewFuelExpenses
                && f.getView() != null && shows(f.requireView(), "3,000")));
        tap(book.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.vehicle.FragmentViewFuelExpenses
                && shows(f.requireView(), "3,000")).findFirst().get().requireView().findViewById(R.id.edit_button));
        View credit = shown(book, FragmentAddFuelExpenses.class).requireView();
        tap(credit.findViewById(R.id.chip_cash));
        credit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "cash".equals(str(records("expenses", e -> e.get("id").getAsLong() == onCredit).get(0), "paymentMethod")));
        assertEquals(null, str(records("expenses", e -> e.get("id").getAsLong() == onCredit).get(0), "shopId"));

        ActivityTruckDetails hub = open(ActivityTruckDetails.class, truckId);
        View v = hub.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.expenses_tv).startsWith("₹"));
        assertEquals("₹6,500", text(v, R.id.expenses_tv));
        assertEquals("-₹6,500", text(v, R.id.profit_tv));
        assertTrue("the truck's expenses have no caption", Screens.text(hub.findViewById(R.id.profit_and_loss_layout)).contains("Expenses\n₹6,500\n"));
        assertEquals("the fuel filled has no unit", "0 Ltrs", text(v, R.id.refuel_tv));
        // a custom range (the 1st and 2nd of last month) reads that range's figures: a trip started then and still on counts the range's 2 days
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.add(java.util.Calendar.MONTH, -1);
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        first.set(java.util.Calendar.HOUR_OF_DAY, 12);
        JsonObject trip = new JsonObject();
        trip.addProperty("vehicleId", String.valueOf(truckId));
        trip.addProperty("totalAmount", 9000);
        trip.addProperty("tripStartDate", first.getTimeInMillis() / 1000);
        trip.addProperty("startOdometerReading", "48210");
        trip.addProperty("endOdometerReading", "48900");
        seed("trips", trip);
        // and a trip of the 20th of that month, made after it (outside the range picked below)
        JsonObject later = new JsonObject();
        later.addProperty("vehicleId", String.valueOf(truckId));
        later.addProperty("totalAmount", 700);
        later.addProperty("tripStartDate", first.getTimeInMillis() / 1000 + 19 * 86_400);
        seed("trips", later);
        tap(hub.findViewById(R.id.pnl_date_picker));
        View range = shown(hub, com.cydaren.app.ui.fragments.DateRangeSelectionBottomSheet.class).requireView();
        tap(range.findViewById(R.id.rb_custom));
        View picked = null;
        for (String day : new String[]{"1", "2"}) {
            View before = picked;
            View[] calendar = new View[1];
            waitFor(() -> (calendar[0] = hub.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet
                    && f.getView() != null && f.getView().getRootView() != before).map(f -> (View) f.requireView().findViewById(R.id.calendarView)).findFirst().orElse(null)) != null);
            picked = calendar[0].getRootView();
            tap(shownText(calendar[0], "<"));
            tap(shownText(calendar[0], day));
            tap(picked.findViewById(R.id.btn_save));
        }
        waitFor(() -> range.findViewById(R.id.btn_apply).isEnabled());
        tap(range.findViewById(R.id.btn_apply));
        waitFor(() -> "₹9,000".equals(text(v, R.id.revenue_tv)), () -> "the range's revenue reads " + text(v, R.id.revenue_tv));
        assertEquals("₹0", text(v, R.id.expenses_tv));
        assertEquals("the days on trip run past the range", "2 of 2", text(v, R.id.trip_days_tv) + " of " + text(v, R.id.trip_days_tv1));
        // its profit and loss report reads the month's figures under their captions, with the month's PDF
        ExpensesTest.clickable(hub.findViewById(R.id.button_view_p_n_l_report)).performClick();
        com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport pnl = next(hub, com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport.class);
        waitFor(() -> shows(pnl.findViewById(R.id.recyclerView), "6,500"));
        String month = Screens.text(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "6,500"));
        assertTrue(month, month.contains("View PDF") && month.contains("Expenses\n₹6,500\n"));
        // opened, the month's expenses read each type beside its amount, and the last month's revenue each trip's route so
        tap(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "6,500").findViewById(R.id.expenses_details_view));
        Screens.frame();
        View tyre = ExpensesTest.rowWith(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "6,500").findViewById(R.id.expenses_recycler_view), "Tyre");
        assertFalse("a type's amount reads above the type", Screens.above(tyre.findViewById(R.id.amount_tv), tyre.findViewById(R.id.name_tv)));
        waitFor(() -> ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "9,700") != null);
        String last = Screens.text(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "9,700"));
        assertTrue("the last trip's distance: " + last, last.contains("Last trip km\n690 KMs\n"));
        tap(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "9,700").findViewById(R.id.revenue_details_view));
        Screens.frame();
        View route = ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "9,700").findViewById(R.id.revenue_recycler_view);
        assertFalse("a trip's amount reads above its route", Screens.above(route.findViewById(R.id.amount_tv), route.findViewById(R.id.city_tv)));
        // the month's trips read newest first: the one of the 20th, made last, above the one of the 1st
        androidx.recyclerview.widget.RecyclerView monthTrips = (androidx.recyclerview.widget.RecyclerView) route;
        waitFor(() -> ExpensesTest.rowWith(monthTrips, "\u20B9700") != null && ExpensesTest.rowWith(monthTrips, "\u20B99,000") != null, () -> Screens.text(monthTrips));
        assertTrue("the month's later trip reads below its earlier one", Screens.above(ExpensesTest.rowWith(monthTrips, "\u20B9700"), ExpensesTest.rowWith(monthTrips, "\u20B99,000")));
        tap(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "9,700").findViewById(R.id.revenue_details_view)); // read, the month folds its trips again
        waitFor(() -> !ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "9,700").findViewById(R.id.revenue_recycler_view).isShown());
        assertTrue("the report does not name its truck", pnl.findViewById(R.id.truck_number_1).isShown());
        ExpensesTest.clickable(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "6,500")).performClick();
        assertFalse("the month's PDF offers a date range it ignores", next(pnl, com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF.class).findViewById(R.id.date_filter_button).isShown());

        // two fuel entries of one day (the form sends the day's start) read the later made first, as the fuel book lists them
        long dayStart = com.cydaren.app.utility.Utils.setCalenderToStart(java.util.Calendar.getInstance()) / 1000;
        for (double amount : new double[]{7770, 8880}) {
            long same = seedExpense(truckId, "fuel", "Fuel_Expense", amount);
            synchronized (backend) {
                backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(same)).addProperty("expenseDate", dayStart);
            }
        }
        // its trips and expenses list the entries under a header that shows no totals without figures
        ExpensesTest.clickable(hub.findViewById(R.id.button_trips_and_expenses)).performClick();
        com.cydaren.app.ui.activities.vehicle.ActivityVehicleTripsAndExpenses log = next(hub, com.cydaren.app.ui.activities.vehicle.ActivityVehicleTripsAndExpenses.class);
        waitFor(() -> shows(log.findViewById(R.id.recyclerView), "2,000"));
        waitFor(() -> ExpensesTest.rowWith(log.findViewById(R.id.recyclerView), "7,770") != null && ExpensesTest.rowWith(log.findViewById(R.id.recyclerView), "8,880") != null,
                () -> Screens.text(log));
        assertTrue("the later made of two entries of one day reads first", Screens.above(ExpensesTest.rowWith(log.findViewById(R.id.recyclerView), "8,880"),
                ExpensesTest.rowWith(log.findViewById(R.id.recyclerView), "7,770")));
        View fuel = ExpensesTest.rowWith(log.findViewById(R.id.recyclerView), "2,000");
        assertFalse("the entry's amount reads above its name", Screens.above(fuel.findViewById(R.id.amount_tv), fuel.findViewById(R.id.first_tv)));
        assertEquals("Fuel book", text(fuel, R.id.fuel_expenses_tv));
        ExpensesTest.clickable(fuel).performClick();
        assertFalse("the entry's sheet shows an Edit that does nothing", shown(log, com.cydaren.app.ui.fragments.expenses.truck.FragmentViewTruckExpense.class).requireView().findViewById(R.id.edit_button).isShown());
        assertFalse("the header shows an empty box above the months", log.findViewById(R.id.clear_b).isShown());
        assertTrue("the page does not name its truck", log.findViewById(R.id.truck_number_1).isShown());
        String shown = Screens.text(log);
        assertFalse(shown, shown.contains("Total expenses"));
        assertFalse("the truck's trips and expenses are named payments", shown.contains("Trips and payments"));

        // with more entries than a page (ten more, from yesterday), the book lists its oldest at its end
        for (int i = 0; i < 10; i++) {
            long more = seedExpense(truckId, "fuel", "Fuel_Expense", 101 + i);
            synchronized (backend) {
                backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(more)).addProperty("expenseDate", System.currentTimeMillis() / 1000 - 86_400 - i);
            }
        }
        androidx.recyclerview.widget.RecyclerView longer = open(ActivityFuelExpenses.class, truckId).findViewById(R.id.recyclerView);
        waitFor(() -> shows(longer, "2,000"));
        waitFor(() -> {
            longer.scrollToPosition(longer.getAdapter().getItemCount() - 1);
            Screens.frame();
            return shows(longer, "₹110");
        }, () -> "the fuel book leaves out its entries past the first page");
        // with a fill a month for the year before, more months than a page, it lists the oldest month at its end (it read its first page again)
        java.util.Calendar filled = java.util.Calendar.getInstance();
        for (int i = 1; i <= 11; i++) {
            filled.add(java.util.Calendar.MONTH, -1);
            long monthly = seedExpense(truckId, "fuel", "Fuel_Expense", 300 + i);
            synchronized (backend) {
                backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(monthly)).addProperty("expenseDate", filled.getTimeInMillis() / 1000);
            }
        }
        androidx.recyclerview.widget.RecyclerView year = open(ActivityFuelExpenses.class, truckId).findViewById(R.id.recyclerView);
        waitFor(() -> shows(year, "2,000"));
        waitFor(() -> {
            year.scrollToPosition(year.getAdapter().getItemCount() - 1);
            Screens.frame();
            return shows(year, "₹311");
        }, () -> "the fuel book leaves out its months past the first page");
    }

    /** Filled 45.75 litres at 12,000 km and 40 litres at 12,350 km, the truck ran 350 km on the 40 litres that filled it again: 8.75 km a litre. */
    @Test
    public void fuelBookMileageCountsTheLitresBurntBetweenItsReadings() {
        signInToHome();
        long truckId = seedTruck("KA01FB1002");
        String[][] fills = {{"45.75", "12000"}, {"40", "12350"}};
        for (String[] fill : fills) {
            long id = seedExpense(truckId, "fuel", "Fuel_Expense", Math.round(Double.parseDouble(fill[0]) * 94.32));
            synchronized (backend) {
                backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(id)).addProperty("fuelQuantity", fill[0]);
                backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(id)).addProperty("kmReading", fill[1]);
            }
        }
        ActivityFuelExpenses book = open(ActivityFuelExpenses.class, truckId);
        androidx.recyclerview.widget.RecyclerView entries = book.findViewById(R.id.recyclerView);
        waitFor(() -> entries.findViewById(R.id.mileage_tv) != null && text(entries, R.id.refuel_qty_tv).equals("85.75"), () -> "the book's litres did not load");
        // it read 4.08, the first fill's litres counted as burnt over the distance
        assertEquals("8.75", text(entries, R.id.mileage_tv));
    }

    /** The shown text view under root that reads the text (a day of a calendar, its month's arrow), or null. */
    static View shownText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** An EMI instalment paid (the EMI sheet sends no expense type) reads by its book in the truck's profit and loss and its PDF, not blank. */
    @Test
    public void emiInstalmentIsNamedInTheTruckPnlAndItsPdf() {
        signInToHome();
        long truckId = seedTruck("MH12EM2222");
        JsonObject paid = new JsonObject();
        paid.addProperty("vehicleId", String.valueOf(truckId));
        paid.addProperty("expenseParentType", "emi");
        paid.addProperty("amount", 12000);
        paid.addProperty("expenseDate", System.currentTimeMillis() / 1000);
        seed("expenses", paid);
        com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport pnl = TruckBooksTest.fromHub(truckId, R.id.button_view_p_n_l_report, com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport.class);
        waitFor(() -> shows(pnl.findViewById(R.id.recyclerView), "12,000"));
        String month = Screens.text(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "12,000"));
        assertTrue("a month without odometer readings: " + month, month.contains("Last trip km\n--\n") && !month.contains("KMs"));
        tap(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "12,000").findViewById(R.id.expenses_details_view));
        Screens.frame();
        assertTrue(Screens.text(pnl), Screens.text(pnl).contains("Emi\n₹12,000"));
        ExpensesTest.clickable(ExpensesTest.rowWith(pnl.findViewById(R.id.recyclerView), "12,000")).performClick();
        android.webkit.WebView pdf = next(pnl, com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF.class).findViewById(R.id.web_view);
        waitFor(() -> org.robolectric.Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL() != null);
        String html = org.robolectric.Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<td>Emi</td><td>Rs. 12000</td>"));
        // last month's P&L PDF opened by its link (Nov-2026) reads that month alone, without this month's instalment (it read all months)
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        android.webkit.WebView linked = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.freightledger.example/trucks/"
                + truckId + "/pnl/pdf/" + new java.text.SimpleDateFormat("MMM-yyyy", java.util.Locale.ENGLISH).format(lastMonth.getTime())))).setup().get(), com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF.class).findViewById(R.id.web_view);
        waitFor(() -> org.robolectric.Shadows.shadowOf(linked).getLastLoadDataWithBaseURL() != null);
        assertFalse(org.robolectric.Shadows.shadowOf(linked).getLastLoadDataWithBaseURL().data.contains("Emi"));
        androidx.recyclerview.widget.RecyclerView log = TruckBooksTest.fromHub(truckId, R.id.button_trips_and_expenses, com.cydaren.app.ui.activities.vehicle.ActivityVehicleTripsAndExpenses.class).findViewById(R.id.recyclerView);
        waitFor(() -> shows(log, "12,000"));
        assertTrue("the trips and expenses name the instalment blank", shows(ExpensesTest.rowWith(log, "12,000"), "Emi"));
    }

    /** A truck registered for a diesel card: the fuel book and the hub offer its Recharge, and the hub shows its balance. */
    @Test
    public void cardTruckRechargesItsDieselCardFromTheFuelBookAndTheHub() {
        signInToHome();
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "KA01FC1002");
        truck.addProperty("fuelCardRegistered", true);
        long truckId = seed("trucks", truck);
        JsonObject recharge = new JsonObject();
        recharge.addProperty("kind", "fuel_card_recharge");
        recharge.addProperty("status", "SUCCESS");
        recharge.addProperty("vehicleId", String.valueOf(truckId));
        recharge.addProperty("amount", 1500);
        seed("payments", recharge);

        ActivityFuelExpenses book = open(ActivityFuelExpenses.class, truckId);
        waitFor(() -> book.findViewById(R.id.fab_recharge).isShown(), () -> "no Recharge in the fuel book");
        book.findViewById(R.id.fab_recharge).performClick();
        assertEquals("1", waitForStart(book, ActivityFuelCardDetails.class).getStringExtra("fuelBrokerId"));

        ActivityTruckDetails hub = open(ActivityTruckDetails.class, truckId);
        waitFor(() -> hub.findViewById(R.id.fuel_card_balance_layout).isShown()
                && "₹1,500".equals(text(hub.getWindow().getDecorView(), R.id.diesel_balance_tv)),
                () -> "no card balance on the hub: " + text(hub.getWindow().getDecorView(), R.id.diesel_balance_tv));
        tap(hub.findViewById(R.id.btn_fuel_card_recharge));
        assertEquals(String.valueOf(truckId), waitForStart(hub, ActivityFuelCardDetails.class).getStringExtra("vehicleId"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void truckListShowsTheTruckAndOpensItsHub() {
        signInToHome();
        long truckId = seedTruck("RJ14GA5678");
        JsonObject started = new JsonObject();
        started.addProperty("vehicleId", String.valueOf(seedTruck("MH12AB1234")));
        started.addProperty("status", "STARTED");
        started.addProperty("sourceLocation", "Thiruvananthapuram");
        started.addProperty("destinationLocation", "Visakhapatnam");
        seed("trips", started);
        for (String other : new String[]{"KA01CD4321", "GJ05EF9012"}) seedTruck(other);
        ActivityTrucksDocuments trucks = Robolectric.buildActivity(ActivityTrucksDocuments.class).setup().get();
        waitFor(() -> trucks.findViewById(R.id.recyclerView) != null && ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678") != null
                && ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234") != null, () -> "the truck on trip is not listed: " + Screens.text(trucks.findViewById(R.id.recyclerView)));
        assertTrue("the no-trucks placeholder has no words, or shows over the trucks", shows(trucks.findViewById(R.id.intro_layout), "No trucks yet") && shows(trucks.findViewById(R.id.empty_layout_button), "Help video") && !trucks.findViewById(R.id.intro_layout).isShown());
        assertTrue("a truck on a started trip reads Available", ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234").findViewById(R.id.on_trip_tv).isShown());
        // each row reads its status in words (the status boxes stood empty: no On trip, no Available)
        assertTrue(Screens.text(ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234")).contains("On trip\n"));
        assertTrue(Screens.text(ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678")).contains("Available\n"));
        // its row reads its trip's route (the truck came without it, and the row hid the route)
        View onTrip = ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234");
        assertTrue("the truck on trip shows no route", onTrip.findViewById(R.id.origin_details_layout).isShown()
                && "Thiruvananthapuram".equals(text(onTrip, R.id.origin_tv)) && "Visakhapatnam".equals(text(onTrip, R.id.destination_tv)));
        // each place reads whole, wrapping within its half of the line (the origin was cut within 140 dp: "Thiruvananthapu…")
        for (int place : new int[]{R.id.origin_tv, R.id.destination_tv}) {
            android.text.Layout l = ((android.widget.TextView) onTrip.findViewById(place)).getLayout();
            assertEquals(text(onTrip, place) + " is cut", 0, l.getEllipsisCount(l.getLineCount() - 1));
        }
        // the On trip tab lists that truck alone, and My trucks all of them still
        String all = text(trucks.getWindow().getDecorView(), R.id.my_trucks_tv);
        tap(trucks.findViewById(R.id.on_trip_button));
        waitFor(() -> ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678") == null
                && ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234") != null, () -> "On trip lists trucks that are not on trip");
        assertEquals("My trucks counts the open tab's trucks", all, text(trucks.getWindow().getDecorView(), R.id.my_trucks_tv));
        tap(trucks.findViewById(R.id.types_button)); // the type filter names each type
        assertTrue("the vehicle types are blank", shows(shown(trucks, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).requireView(), "Container"));
        shown(trucks, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).dismiss();
        tap(trucks.findViewById(R.id.my_truck_button));
        waitFor(() -> ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678") != null);
        assertTrue("the list's header leaves fewer than four whole trucks", Screens.wholeRows(trucks.findViewById(R.id.recyclerView)) >= 5);
        assertTrue("the count of trucks on trip has no caption", Screens.text(trucks.findViewById(R.id.on_trip_button)).startsWith("On trip\n"));
        // the status filter starts on both kinds of truck
        assertEquals("Available and on trip", text(trucks.getWindow().getDecorView(), R.id.status_tv));
        // on My trucks On trip lists the truck on trip alone (the tab sent both statuses over the filter's), and the first choice all of them again
        for (String status : new String[]{"On trip", "Available and on trip"}) {
            tap(trucks.findViewById(R.id.status_button));
            View statuses = shown(trucks, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).requireView();
            ExpensesTest.tapTarget(shownText(statuses, status)).performClick();
            tap(statuses.findViewById(R.id.btn_save));
            waitFor(() -> (ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678") == null) == status.equals("On trip")
                    && ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234") != null, () -> status + " lists the wrong trucks");
        }
        // the on-trip toggle (no control calls it yet) leaves the truck on trip out, and again lists it (the filter's first choice sent both over it)
        com.cydaren.app.ui.fragments.FragmentTruck list = (com.cydaren.app.ui.fragments.FragmentTruck) trucks.getSupportFragmentManager().getFragments().stream()
                .filter(com.cydaren.app.ui.fragments.FragmentTruck.class::isInstance).findFirst().get();
        for (boolean on : new boolean[]{true, false}) {
            list.clcikedOnTrip();
            waitFor(() -> (ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234") == null) == on
                    && ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678") != null, () -> "the toggle lists " + Screens.text(trucks.findViewById(R.id.recyclerView)));
        }
        // searched for as the list shows it, with spaces, the number finds its truck and leaves the others out
        ((android.widget.EditText) trucks.findViewById(R.id.input_search)).setText("RJ 14 GA");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "1234") == null
                && ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678") != null, () -> "the search finds " + Screens.text(trucks.findViewById(R.id.recyclerView)));
        View number = shownText(ExpensesTest.rowWith(trucks.findViewById(R.id.recyclerView), "5678"), "5678");
        assertTrue("a tap on the truck's number opens nothing", ExpensesTest.tapTarget(number) != null);
        ExpensesTest.tapTarget(number).performClick();
        ActivityTruckDetails hub = next(trucks, ActivityTruckDetails.class);
        waitFor(() -> text(hub.getWindow().getDecorView(), R.id.message_title).replace(" ", "").contains("RJ14GA5678"));
        String shown = Screens.text(hub);
        assertFalse(shown, shown.contains("Start km") || shown.contains("End time"));
        assertTrue("the truck's number has no height", hub.findViewById(R.id.truck_name).getHeight() > 0);
        assertFalse("a truck with no driver offers Call driver", hub.findViewById(R.id.button_driver_call).isShown());
        assertTrue("the hub lists its books in id order", Screens.above(hub.findViewById(R.id.button_trip_book), hub.findViewById(R.id.button_documnets)));
        assertEquals("FASTag twice, or a spinner for good", 1, Screens.text(hub).lines().filter("FASTag"::equals).count() - (hub.findViewById(R.id.load_more_progress).isShown() ? 1 : 0));
        // its trip book names the truck and says it has no trips
        ExpensesTest.clickable(hub.findViewById(R.id.button_trip_book)).performClick();
        com.cydaren.app.ui.activities.vehicle.ActivityTripBook book = next(hub, com.cydaren.app.ui.activities.vehicle.ActivityTripBook.class);
        waitFor(() -> book.findViewById(R.id.empty_layout).isShown());
        assertTrue("the trip book's empty state is blank or does not name the truck", book.findViewById(R.id.truck_number_1).isShown()
                && "No trips of this truck yet".equals(text(book.getWindow().getDecorView(), R.id.empty_tv)) && !book.findViewById(R.id.empty_iv).isShown());
        // then it lists three trips of the truck, two whole on the phone
        JsonObject party = new JsonObject();
        party.addProperty("name", "Rathi Cement");
        long partyId = seed("customers", party);
        for (int n = 1; n <= 3; n++) {
            JsonObject journey = new JsonObject();
            journey.addProperty("vehicleId", String.valueOf(truckId));
            JsonObject trip = new JsonObject();
            trip.addProperty("vehicleId", String.valueOf(truckId));
            trip.addProperty("journeyId", String.valueOf(seed("journeys", journey)));
            trip.addProperty("customerId", String.valueOf(partyId));
            trip.addProperty("totalAmount", 10000 * n);
            trip.addProperty("tripStartDate", 1_700_000_000L + (n == 3 ? -86_400 : 86_400 * n)); // the last made dated first
            seed("trips", trip);
        }
        book.finish();
        ExpensesTest.clickable(hub.findViewById(R.id.button_trip_book)).performClick();
        androidx.recyclerview.widget.RecyclerView trips = next(hub, com.cydaren.app.ui.activities.vehicle.ActivityTripBook.class).findViewById(R.id.recyclerView);
        waitFor(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() == 3);
        assertTrue("the trip book shows fewer than two whole trips", Screens.wholeRows(trips) >= 2);
        assertTrue("the trip book is not newest first by start date", Screens.text(trips.getChildAt(0)).contains("20,000"));
        // its reports link offers the truck's report over support chat, which its button opens
        ActivityTruckDetails reports = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/trucks/" + truckId + "/reports"))).setup().get(), ActivityTruckDetails.class);
        assertEquals("Chat support", text(shown(reports, com.cydaren.app.ui.fragments.vehicle.FragmentVehicleReport.class).requireView(), R.id.btn_save));
        // its trips and expenses, opened by their link, name the truck as they do from its page
        android.app.Activity log = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/trucks/" + truckId + "/trips-and-expenses"))).setup().get(), com.cydaren.app.ui.activities.vehicle.ActivityVehicleTripsAndExpenses.class);
        waitFor(() -> log.findViewById(R.id.truck_number_1).isShown(), () -> "the trips and expenses opened by their link name no truck");
        // and its trip book's PDF, opened by its link, names the truck over the PDF (the number stood blank)
        android.app.Activity pdf = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/trucks/" + truckId + "/tripbook/pdf/Nov-2023"))).setup().get(), com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF.class);
        waitFor(() -> "5678".equals(text(pdf.getWindow().getDecorView(), R.id.truck_number_2)), () -> "the trip book's PDF opened by its link names no truck: " + Screens.text(pdf));
    }
}
