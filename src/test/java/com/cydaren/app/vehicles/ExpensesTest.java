package com.cydaren.app.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.expenses.ActivityExpenses;
import com.cydaren.app.ui.activities.expenses.office.ActivityAddOfficeExpense;
import com.cydaren.app.ui.activities.vehicle.ActivitySelectDriverExpenses;
import com.cydaren.app.ui.fragments.expenses.ExpensesFragment;
import com.cydaren.app.ui.fragments.expenses.truck.FragmentViewTruckExpense;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import in.cydaren.app.R;

/** An office expense added with a picked type opens the expenses overview on its tab. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest extends BooksTestBase {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void officeExpenseIsSavedAndShownOnTheOfficeTab() {
        com.cydaren.app.ui.homeV2.ActivityHome2 home = signInToHome();
        // home's add-expense sheet offers the three kinds; its lower button only closes it
        home.navigateToDeepLink("https://app.freightledger.example/add_expenses");
        View kinds = shown(home, com.cydaren.app.ui.fragments.home.FragmentSelectAddExpenseType.class).requireView();
        assertEquals("Cancel", text(kinds, R.id.btn_save));
        kinds.findViewById(R.id.office_expenses_button).performClick();
        ActivityAddOfficeExpense form = next(home, ActivityAddOfficeExpense.class);

        form.findViewById(R.id.expense_type_et).performClick();
        Intent pick = waitForStart(form, ActivitySelectDriverExpenses.class);
        ActivitySelectDriverExpenses picker = Robolectric.buildActivity(ActivitySelectDriverExpenses.class, pick).setup().get();
        RecyclerView types = picker.findViewById(R.id.recyclerView);
        waitFor(() -> rowWith(types, "Rent") != null);
        assertEquals("one Add", 1, Screens.text(picker).lines().filter("Add"::equals).count());
        assertEquals("each type a line: all four show whole", 4, Screens.wholeRows(types));
        clickable(rowWith(types, "Rent")).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());

        type(form.getWindow().getDecorView(), R.id.expense_amount_et, "1200");
        assertTrue("the amount comes before the type", Screens.above(form.findViewById(R.id.expense_type_et), form.findViewById(R.id.expense_amount_et)));
        // the payment modes show as rows to pick from, and Save shows whole
        assertEquals(3, Screens.wholeRows(form.findViewById(R.id.recycler_view)));
        assertTrue("Save is not on the screen", Screens.onWindow(form.findViewById(R.id.btn_save)));
        form.findViewById(R.id.btn_save).performClick();

        ActivityExpenses overview = next(form, ActivityExpenses.class);
        List<JsonObject> saved = records("expenses", e -> "office_expenses".equals(str(e, "expenseParentType")) && "Rent".equals(str(e, "expenseType"))
                && e.get("amount").getAsInt() == 1200);
        assertEquals(1, saved.size());
        assertEquals("office", overview.getIntent().getStringExtra("openMode"));

        // a truck expense's type picker: a type's name is the row's tap target, and hands the type back
        com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense truckTypes = Robolectric.buildActivity(com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense.class).setup().get();
        waitFor(() -> {
            Screens.frame();
            return VehicleBooksTest.shownText(truckTypes.getWindow().getDecorView(), "Tyre") != null;
        });
        tap(VehicleBooksTest.shownText(truckTypes.getWindow().getDecorView(), "Tyre"));
        assertTrue("tapping the type's name picks nothing", truckTypes.isFinishing() && Shadows.shadowOf(truckTypes).getResultIntent().getStringExtra("expenses_type").contains("Tyre"));
        // its truck picker shows no spinner once the trucks have loaded
        JsonObject vendor = new JsonObject();
        vendor.addProperty("name", "Sri Venkateswara Fleet Owners Association");
        vendor.addProperty("contactNumber", "9811100488");
        JsonObject hired = new JsonObject();
        hired.addProperty("vehicleNumber", "MH12AB1234");
        hired.addProperty("ownershipType", "HIRED");
        hired.addProperty("vendorId", seed("vendors", vendor));
        seed("trucks", hired);
        com.cydaren.app.ui.activities.ActivityVehicleSelection trucks = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityVehicleSelection.class).setup().get();
        waitFor(() -> trucks.findViewById(R.id.location_progress).getVisibility() == View.GONE);
        assertFalse("a spinner turns under Add truck for the page's life", trucks.findViewById(R.id.load_more_progress).isShown());
        // a hired truck's row reads its supplier's long name whole beside the number (it was cut: "Sri Venkateswara Fl…")
        waitFor(() -> {
            Screens.frame();
            return VehicleBooksTest.shownText(trucks.getWindow().getDecorView(), "Sri Venkateswara Fleet Owners Association") != null;
        });
        android.widget.TextView supplier = (android.widget.TextView) VehicleBooksTest.shownText(trucks.getWindow().getDecorView(), "Sri Venkateswara Fleet Owners Association");
        assertEquals(supplier.getText() + " is cut", 0, supplier.getLayout().getEllipsisCount(supplier.getLayout().getLineCount() - 1));
        // its number typed with dashes finds it, as the truck form reads such a number (the search found no truck)
        ((android.widget.EditText) trucks.findViewById(R.id.input_search)).setText("mh-12-ab-1234");
        waitFor(() -> {
            Screens.frame();
            return VehicleBooksTest.shownText(trucks.getWindow().getDecorView(), "Sri Venkateswara Fleet Owners Association") != null;
        }, () -> "no truck found for mh-12-ab-1234");

        // a trip expense added from the same sheet on last month's trip opens the overview on that month, where it is listed (it opened on this month, without it)
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        long truck = seedTruck("MH12TE5301"), journey = seed("journeys", com.google.gson.JsonParser.parseString("{\"vehicleId\":" + truck + "}").getAsJsonObject());
        seed("trips", com.google.gson.JsonParser.parseString("{\"vehicleId\":" + truck + ",\"journeyId\":" + journey + ",\"status\":\"STARTED\",\"sourceLocation\":\"Pune\",\"destinationLocation\":\"Nagpur\",\"tripStartDate\":" + last.getTimeInMillis() / 1000
                + ",\"customerId\":" + seed("customers", com.google.gson.JsonParser.parseString("{\"name\":\"Verma Cargo\"}").getAsJsonObject()) + "}").getAsJsonObject());
        home.navigateToDeepLink("https://app.freightledger.example/add_expenses");
        shown(home, com.cydaren.app.ui.fragments.home.FragmentSelectAddExpenseType.class).requireView().findViewById(R.id.trip_expenses_button).performClick();
        com.cydaren.app.ui.activities.expenses.trip.ActivityAddTripExpense tripForm = next(home, com.cydaren.app.ui.activities.expenses.trip.ActivityAddTripExpense.class);
        tap(tripForm.findViewById(R.id.btn_select_trip));
        Intent tripPick = waitForStart(tripForm, com.cydaren.app.ui.journey.list.JourneyListActivity.class);
        Shadows.shadowOf(tripForm).receiveResult(tripPick, Activity.RESULT_OK, new Intent().putExtra("result",
                new com.google.gson.Gson().fromJson("{\"id\":\"" + journey + "\"}", com.cydaren.app.ui.journey.models.JourneyEditScreenData.class)));
        waitFor(() -> tripForm.findViewById(R.id.trip_card_layout).getVisibility() == View.VISIBLE);
        tap(tripForm.findViewById(R.id.expense_type_et));
        Intent typePick = waitForStart(tripForm, com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect.class);
        com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect tripTypes = Robolectric.buildActivity(com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect.class, typePick).setup().get();
        ((android.widget.EditText) tripTypes.findViewById(R.id.input_search)).setText("Loading tip");
        Screens.frame();
        tap(tripTypes.findViewById(R.id.add_button));
        waitFor(tripTypes::isFinishing);
        Shadows.shadowOf(tripForm).receiveResult(typePick, Activity.RESULT_OK, Shadows.shadowOf(tripTypes).getResultIntent());
        type(tripForm.getWindow().getDecorView(), R.id.expense_amount_et, "1234");
        tap(tripForm.findViewById(R.id.btn_save));
        ActivityExpenses tripMonth = next(tripForm, ActivityExpenses.class);
        waitFor(() -> shows(tripMonth.getWindow().getDecorView(), "Loading tip"), () -> Screens.text(tripMonth));
        assertEquals(com.cydaren.app.utility.Utils.getApiMonth(last.getTimeInMillis()), text(tripMonth.getWindow().getDecorView(), R.id.month_name_tv));
    }

    /**
     * A month with a truck, a trip and an office expense. Opened on the office tab (as the
     * office-expenses link does), the overview shows the month's total of all kinds and each tab
     * lists only its own kind.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void overviewTotalsTheMonthAndListsEachKindOnItsTab() {
        signInToHome();
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.add(java.util.Calendar.MONTH, -14);
        month.set(java.util.Calendar.DAY_OF_MONTH, 10);
        long truckId = seedTruck("TN09EX8001");
        String[][] kinds = {{"maintenance", "1111"}, {"trip", "2222"}, {"office_expenses", "3333"}};
        for (String[] k : kinds) {
            JsonObject e = new JsonObject();
            if (!k[0].equals("office_expenses")) e.addProperty("vehicleId", String.valueOf(truckId));
            e.addProperty("expenseParentType", k[0]);
            e.addProperty("expenseType", k[0].equals("office_expenses") ? "Loading and unloading labour charges" : "Repair");
            e.addProperty("description", "Paid by NEFT against LR 4521 and LR 4522, balance to follow after unloading at Vizag");
            e.addProperty("amount", Integer.parseInt(k[1]));
            e.addProperty("paymentMethod", "cash");
            e.addProperty("expenseDate", month.getTimeInMillis() / 1000);
            if (k[0].equals("trip")) { // paid the next month, on a trip of this month: the add form sends the overview to the trip's month
                JsonObject trip = new JsonObject();
                trip.addProperty("vehicleId", String.valueOf(truckId));
                trip.addProperty("tripStartDate", month.getTimeInMillis() / 1000);
                trip.addProperty("startLocation", "Thiruvananthapuram");
                trip.addProperty("destinationLocation", "Visakhapatnam");
                e.addProperty("tripId", String.valueOf(seed("trips", trip)));
                e.addProperty("expenseDate", month.getTimeInMillis() / 1000 + 30 * 86400L);
            }
            seed("expenses", e);
        }
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityExpenses.class);
        open.putExtra("openMode", "office");
        open.putExtra("selectedDate", month.getTimeInMillis());
        ActivityExpenses overview = Robolectric.buildActivity(ActivityExpenses.class, open).setup().get();

        waitFor(() -> text(overview.getWindow().getDecorView(), R.id.balance_tv).contains("6,666"));
        androidx.viewpager.widget.ViewPager pager = overview.findViewById(R.id.view_pager);
        String[] shown = {"1,111", "2,222", "3,333"};
        for (int tab : new int[]{2, 0, 1}) {
            pager.setCurrentItem(tab);
            ExpensesFragment page = (ExpensesFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            waitFor(() -> page.getView() != null && shows(page.getView().findViewById(R.id.recyclerView), shown[tab]),
                    () -> "tab " + tab + " does not list " + shown[tab]);
            assertTrue(shows(page.getView().findViewById(R.id.recyclerView), day(month.getTimeInMillis() / 1000 + (tab == 1 ? 30 * 86400L : 0))));
            for (int other = 0; other < 3; other++) {
                if (other != tab) assertFalse(shows(page.getView().findViewById(R.id.recyclerView), shown[other]));
            }
            // the row reads the office expense's type and remark, and the trip's route under its date, whole (each was cut to one line: "Thiruvananthapuram - Visakhap…")
            Screens.frame();
            View row = ((ViewGroup) page.getView().findViewById(R.id.recyclerView)).getChildAt(0);
            for (int part : new int[]{R.id.expenses_name_tv, R.id.date_tv, R.id.second_tv}) {
                android.widget.TextView t = row.findViewById(part);
                assertTrue(t.getText() + " is cut", t.getLayout() == null || t.getLayout().getEllipsisCount(t.getLayout().getLineCount() - 1) == 0);
            }
        }
        // on the trip tab, a city of the route that its row reads finds the trip's expense
        ExpensesFragment trips = (ExpensesFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        pager.setCurrentItem(1);
        for (String city : new String[]{"Nowhere", "Thiruvananthapuram"}) {
            ((android.widget.EditText) trips.getView().findViewById(R.id.input_search)).setText(city);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            waitFor(() -> city.equals("Thiruvananthapuram") == shows(trips.getView().findViewById(R.id.recyclerView), "2,222"),
                    () -> city + " finds " + Screens.text(trips.getView().findViewById(R.id.recyclerView)));
        }
        // on the truck tab, the truck's number searched for as its row shows it (with spaces) keeps its expense listed
        ExpensesFragment trucks = (ExpensesFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        pager.setCurrentItem(0);
        ((android.widget.EditText) trucks.getView().findViewById(R.id.input_search)).setText("TN 09 EX");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shows(trucks.getView().findViewById(R.id.recyclerView), "1,111"), () -> "the search finds " + Screens.text(trucks.getView().findViewById(R.id.recyclerView)));
        // the expense's details read its truck's number on one line
        clickable(rowWith(trucks.getView().findViewById(R.id.recyclerView), "1,111")).performClick();
        View sheet = shown(overview, FragmentViewTruckExpense.class).requireView();
        waitFor(() -> text(sheet, R.id.truck_number_2).equals("8001"));
        Screens.frame();
        assertFalse("the truck number breaks over two lines", Screens.above(sheet.findViewById(R.id.truck_number_1), sheet.findViewById(R.id.truck_number_2)));
        assertEquals("Cash", text(sheet, R.id.expenses_type_tv));
        android.widget.TextView note = (android.widget.TextView) ((ViewGroup) sheet.findViewById(R.id.notes_tv).getParent()).getChildAt(0);
        assertTrue("the long note leaves its caption no room", note.getWidth() > 0 && note.getLineCount() == 1);
        // the month's profit and loss that View report opens counts the trip's expense in its trip's month too, as the total above (it read Cost Rs. 4444)
        tap(overview.findViewById(R.id.view_pdf_button));
        android.webkit.WebView pdf = next(overview, com.cydaren.app.ui.activities.ActivityProfitAndLoss.class).findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<td>Cost</td><td>Rs. 6666</td>"));
    }

    /** An EMI instalment paid (sent without an expense type) reads by its book in the month's profit and loss PDF that the overview opens, not blank. */
    @Test
    public void emiInstalmentIsNamedInTheOverviewsPdf() {
        signInToHome();
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.add(java.util.Calendar.MONTH, -20);
        JsonObject paid = new JsonObject();
        paid.addProperty("vehicleId", String.valueOf(seedTruck("TN09EM8002")));
        paid.addProperty("expenseParentType", "emi");
        paid.addProperty("amount", 12000);
        paid.addProperty("expenseDate", month.getTimeInMillis() / 1000);
        seed("expenses", paid);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityExpenses.class);
        open.putExtra("selectedDate", month.getTimeInMillis());
        ActivityExpenses overview = Robolectric.buildActivity(ActivityExpenses.class, open).setup().get();
        waitFor(() -> text(overview.getWindow().getDecorView(), R.id.balance_tv).contains("12,000"));
        tap(overview.findViewById(R.id.view_pdf_button));
        android.webkit.WebView pdf = next(overview, com.cydaren.app.ui.activities.ActivityProfitAndLoss.class).findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<td>Vehicle cost: Emi</td><td>Rs. 12000</td>"));
    }

    /** Opened on a past month, the overview offers the next month, and an office expense opens for editing on its own date. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void pastMonthOffersTheNextMonthAndEditsAnExpenseOnItsDate() {
        signInToHome();
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.add(java.util.Calendar.MONTH, -2);
        month.set(java.util.Calendar.DAY_OF_MONTH, 10);
        JsonObject e = new JsonObject();
        e.addProperty("expenseParentType", "office_expenses");
        e.addProperty("expenseType", "Electricity");
        e.addProperty("description", "Munshi salary");
        e.addProperty("amount", 4444);
        e.addProperty("expenseDate", month.getTimeInMillis() / 1000);
        seed("expenses", e);
        for (int day = 5; day <= 6; day++) { // two earlier ones of the month
            JsonObject earlier = e.deepCopy();
            earlier.addProperty("expenseType", "Rent");
            earlier.remove("description");
            earlier.addProperty("amount", 100 * day);
            earlier.addProperty("expenseDate", month.getTimeInMillis() / 1000 - (10 - day) * 86400L);
            seed("expenses", earlier);
        }
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityExpenses.class);
        open.putExtra("openMode", "office");
        open.putExtra("selectedDate", month.getTimeInMillis());
        ActivityExpenses overview = Robolectric.buildActivity(ActivityExpenses.class, open).setup().get();
        androidx.viewpager.widget.ViewPager pager = overview.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 2);
        ExpensesFragment office = (ExpensesFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> office.getView() != null && rowWith(office.getView().findViewById(R.id.recyclerView), "4,444") != null);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.right_arrow_button).getVisibility());
        assertTrue("the overview has no title", Screens.text(overview).startsWith("Expenses\n"));
        // each expense in three lines (name and amount, date, note): the three show whole
        assertEquals("whole office expenses", 3, Screens.wholeRows(office.getView().findViewById(R.id.recyclerView)));
        // the row shows the expense's note
        assertTrue(Screens.text(rowWith(office.getView().findViewById(R.id.recyclerView), "4,444")).contains("Munshi salary"));

        clickable(rowWith(office.getView().findViewById(R.id.recyclerView), "4,444")).performClick();
        FragmentViewTruckExpense sheet = shown(overview, FragmentViewTruckExpense.class);
        waitFor(() -> sheet.getView() != null);
        assertTrue("the expense's name reads above its amount", Screens.above(sheet.requireView().findViewById(R.id.title_tv), sheet.requireView().findViewById(R.id.expenses_amount_tv)));
        assertTrue("the expense's amount has no caption", Screens.text(sheet.requireView()).contains("Amount\n₹4,444\n"));
        tap(sheet.requireView().findViewById(R.id.edit_button));
        org.robolectric.android.controller.ActivityController<ActivityAddOfficeExpense> edit = Robolectric.buildActivity(ActivityAddOfficeExpense.class, waitForStart(overview, ActivityAddOfficeExpense.class)).setup();
        String day = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(month.getTime());
        assertTrue(shows(edit.get().findViewById(R.id.receive_date_et), day));
        // turned, the form reads its own amount, not the text of its last field
        assertEquals("4,444", text(edit.recreate().get().findViewById(R.id.expense_amount_et), R.id.input_et));

        // searched for, the rent paid without a note reads no note (not the note of the row it replaced)
        RecyclerView rows = office.getView().findViewById(R.id.recyclerView);
        ((android.widget.EditText) office.getView().findViewById(R.id.input_search)).setText("rent");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> rowWith(rows, "4,444") == null && rowWith(rows, "600") != null);
        assertFalse(Screens.text(rows), Screens.text(rows).contains("Munshi salary"));
    }

    /** The truck expense type picker turned with its Add sheet open opens again without it, and Add opens it anew, whose type saved is picked (the save closed the app: Android put the sheet back without the picker's listener). */
    @Test
    public void expenseTypeSheetTurnedOpensAgain() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense> turned =
                Robolectric.buildActivity(com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense.class).setup();
        clickable(turned.get().findViewById(R.id.add_button)).performClick();
        shown(turned.get(), com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType.class);
        com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense picker = turned.recreate().get();
        idle();
        assertTrue("the sheet put back without the picker's listener stays open", picker.getSupportFragmentManager().getFragments().stream()
                .noneMatch(com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType.class::isInstance));
        clickable(picker.findViewById(R.id.add_button)).performClick();
        View add = shown(picker, com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType.class).requireView();
        type(add, R.id.name_et, "Axle grease");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(picker::isFinishing);
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getStringExtra("expenses_type").contains("Axle grease"));
    }

    /** A type added on the truck expense type picker, whose answer comes once the app is in the background, is picked (the app closed on the sheet's closing). */
    @Test
    public void expenseTypeSavedInTheBackgroundIsPicked() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense> away =
                Robolectric.buildActivity(com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense.class).setup();
        com.cydaren.app.ui.activities.expenses.truck.ActivitySelectTruckExpense picker = away.get();
        clickable(picker.findViewById(R.id.add_button)).performClick();
        View add = shown(picker, com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType.class).requireView();
        type(add, R.id.name_et, "Wheel balancing");
        synchronized (backend) { // the answer comes after the user leaves the app
            add.findViewById(R.id.btn_save).performClick();
            away.pause().stop();
        }
        waitFor(picker::isFinishing);
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getStringExtra("expenses_type").contains("Wheel balancing"));
    }

    /** The row of the list that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** What a user's tap on a text of a list row reaches: the text or its nearest container in the row that takes taps; null when none does. */
    public static View tapTarget(View v) {
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof RecyclerView || !(v.getParent() instanceof View) ? null : (View) v.getParent();
        return v;
    }

    /** The view inside the row that takes the tap (the row itself when it does). */
    public static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }
}
