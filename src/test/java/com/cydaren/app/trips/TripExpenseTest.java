package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.expenses.trip.ActivityAddTripExpense;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.journey.list.JourneyListActivity;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.google.gson.Gson;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripExpense;
import com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import in.cydaren.app.R;

/**
 * The profit tab of a trip page; an expense of a custom type lowers the trip's profit.
 * The trip expense form names each payment mode of the trip it is for.
 */
@RunWith(RobolectricTestRunner.class)
public class TripExpenseTest extends TripsTestBase {

    @Test
    public void customTypeExpenseLowersTheProfit() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Exports", "contactNumber", "9811100081"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        assertFalse("a placeholder box stands in the trip page's toolbar", page.findViewById(R.id.top_arrow).isShown());
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        View screen = page.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.tv_profit) != null, () -> "no profit tab");
        assertEquals("₹30,000", PartyMoneyTest.text(screen, R.id.tv_profit));
        assertFalse("the profit reads above its caption", Screens.above(page.findViewById(R.id.tv_profit), page.findViewById(R.id.tv_profit_label)));
        // the party's row names its revenue, told apart from the freight under it
        String party = Screens.text((View) page.findViewById(R.id.tv_party_revenue).getParent());
        assertEquals("Nair Exports\nRevenue\n₹30,000\n", party);

        TripListTest.rowWithText(screen, page.getString(R.string.add_expense)).performClick();
        FragmentAddTripExpense expense = PartyMoneyTest.sheet(page, FragmentAddTripExpense.class);
        assertTrue(Screens.onWindow(expense.requireView().findViewById(R.id.btn_save)));
        View title = expense.requireView().findViewById(R.id.title_tv);
        assertTrue("the sheet's title is not first on the window", Screens.onWindow(title) && Screens.above(title, expense.requireView().findViewById(R.id.deduction_amount_et)));
        assertTrue("the payment modes have no caption", Screens.text(expense.requireView()).contains("Payment mode\nCash\n"));
        PartyMoneyTest.pickCustomType(page, expense.requireView().findViewById(R.id.type_et), "Toll Tax");
        PartyMoneyTest.saveAmount(expense, R.id.deduction_amount_et, "2000");

        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_profit).equals("₹28,000"), () -> PartyMoneyTest.text(screen, R.id.tv_profit));
        View toll = TripListTest.rowWithText(screen, "Toll Tax");
        assertFalse("the expense's amount reads above its name", Screens.above(toll.findViewById(R.id.tv_amount), toll.findViewById(R.id.tv_transaction_label)));
        List<JsonObject> expenses = where("expenses", "tripId", trip[0]);
        assertEquals(1, expenses.size());
        // opened again, the expense names its type as typed (it read Toll tax)
        tap(toll.findViewById(R.id.btn_more));
        waitFor(() -> {
            Screens.frame(); // its ripple passes the tap on once drawn
            return page.getSupportFragmentManager().getFragments().stream().anyMatch(com.cydaren.app.ui.journey.ExpenseDetailsBottomSheet.class::isInstance);
        });
        View details = PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.ExpenseDetailsBottomSheet.class).requireView();
        assertTrue(Screens.text(details), Screens.text(details).contains("Expense type\nToll Tax\n"));
        assertEquals(2000, expenses.get(0).get("amount").getAsDouble(), 0.001);
        // its Delete takes it off the trip (the stub looked for it among the trip's entries only, and kept it)
        tap(details.findViewById(R.id.btn_delete));
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_profit).equals("₹30,000"), () -> PartyMoneyTest.text(screen, R.id.tv_profit));

        // a fuel expense picked on the trip page is kept in the truck's fuel book and counts on the trip under its name
        TripListTest.rowWithText(screen, page.getString(R.string.add_expense)).performClick();
        PartyMoneyTest.sheet(page, FragmentAddTripExpense.class).requireView().findViewById(R.id.type_et).performClick();
        Intent started = waitForStart(page, ActivityTripExpenseSelect.class);
        ActivityTripExpenseSelect picker = Robolectric.buildActivity(ActivityTripExpenseSelect.class, started).setup().get();
        waitFor(() -> TripListTest.rowWithText(picker.getWindow().getDecorView(), "Fuel Expense") != null, () -> "no Fuel Expense type");
        TripListTest.rowWithText(picker.getWindow().getDecorView(), "Fuel Expense").getTouchables().get(0).performClick();
        Shadows.shadowOf(page).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the fuel sheet opens 100 ms later
        // (and a toll of 500 charged on to the party, which adds as much to the revenue as to the expenses)
        seed("expenses", obj("tripId", trip[0], "amount", 500, "billable", true, "expenseType", "TOLL", "expenseDate", System.currentTimeMillis() / 1000));
        PartyMoneyTest.saveAmount(PartyMoneyTest.sheet(page, FragmentAddFuelExpenses.class), R.id.expenses_amount_et, "1500");
        waitFor(() -> PartyMoneyTest.text(screen, R.id.tv_profit).equals("₹28,500"), () -> PartyMoneyTest.text(screen, R.id.tv_profit));
        assertTrue("the fuel expense has no name on the profit tab", TripListTest.rowWithText(screen, "Fuel Expense") != null);
        assertEquals("the revenue's charges leave out the toll charged on", "₹500", PartyMoneyTest.text(screen, R.id.tv_charges));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void tripExpenseFormNamesThePaidByDriverMode() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Exports Shree Ganesh Transport Company Pvt Ltd", "contactNumber", "9811100082"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8002", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        synchronized (backend) {
            JsonObject t = backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(trip[0]));
            t.addProperty("sourceLocation", "Thiruvananthapuram");
            t.addProperty("destinationLocation", "Visakhapatnam");
        }
        ActivityAddTripExpense form = Robolectric.buildActivity(ActivityAddTripExpense.class).setup().get();
        tap(form.findViewById(R.id.btn_select_trip));
        Intent picker = waitForStart(form, JourneyListActivity.class);
        // the trip picker's row reads the trip's long party name and its route whole, wrapping within their room (they were cut: "Nair Exports Shree Ganesh Transp…", "Thiruvananthapura…")
        JourneyListActivity trips = Robolectric.buildActivity(JourneyListActivity.class, picker).setup().get();
        waitFor(() -> TripListTest.rowWithText(trips.getWindow().getDecorView(), "Nair Exports Shree Ganesh Transport Company Pvt Ltd") != null);
        Screens.frame();
        View load = TripListTest.rowWithText(trips.getWindow().getDecorView(), "Nair Exports Shree Ganesh Transport Company Pvt Ltd");
        for (int part : new int[]{R.id.tv_party_name, R.id.start_location_tv, R.id.end_location_tv}) {
            android.widget.TextView t = load.findViewById(part);
            assertTrue(t.getText() + " is cut", t.getLayout().getEllipsisCount(t.getLayout().getLineCount() - 1) == 0);
        }
        JourneyEditScreenData picked = new Gson().fromJson("{\"id\":\"" + trip[1] + "\"}", JourneyEditScreenData.class);
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", picked));
        RecyclerView modes = form.findViewById(R.id.recycler_view);
        waitFor(() -> modes.getAdapter().getItemCount() == 4, () -> "the trip's payment modes are not offered");
        assertTrue("the picked trip reads below the expense type", Screens.above(form.findViewById(R.id.tv_party_name), form.findViewById(R.id.expense_type_et)));
        modes.scrollToPosition(2);
        waitFor(() -> TripListTest.rowWithText(modes, "Paid by driver") != null, () -> Screens.text(modes));
        assertEquals("Expense date", ((com.cydaren.app.ui.custom_views.CustomDropDownNew) form.findViewById(R.id.receive_date_et)).getHint());
        assertTrue("the amount comes before the date", Screens.above(form.findViewById(R.id.receive_date_et), form.findViewById(R.id.expense_amount_et)));
    }

    /** An expense type chargeable by default, picked on the add trip expense form for a loaded trip, passes the expense on to the trip's party. */
    @Test
    public void typeChargeableByDefaultPassesTheExpenseToTheParty() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Exports", "contactNumber", "9811100087"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8007", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        ActivityAddTripExpense form = Robolectric.buildActivity(ActivityAddTripExpense.class).setup().get();
        tap(form.findViewById(R.id.btn_select_trip));
        JourneyEditScreenData picked = new Gson().fromJson("{\"id\":\"" + trip[1] + "\"}", JourneyEditScreenData.class);
        Shadows.shadowOf(form).receiveResult(waitForStart(form, JourneyListActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", picked));
        waitFor(() -> form.findViewById(R.id.trip_card_layout).isShown());
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) form.findViewById(R.id.expense_amount_et)).setText("1200");
        tap(form.findViewById(R.id.expense_type_et));
        // the server's Loading type, which is charged to the party unless the user turns it off
        Shadows.shadowOf(form).receiveResult(waitForStart(form, ActivityTripExpenseSelect.class), Activity.RESULT_OK, new Intent().putExtra("expenses_type",
                "{\"value\":\"LOADING\",\"display\":\"Loading\",\"is_chargeable\":true,\"is_chargeable_default\":true}"));
        idle();
        // the form passes it on, to the trip's load (the switch was turned off again at once)
        assertTrue("Pass to party is off", ((android.widget.CheckBox) form.findViewById(R.id.pass_to_party_sw)).isChecked());
        assertEquals("Nair Exports", PartyMoneyTest.text(form.getWindow().getDecorView(), R.id.load_et));
        tap(form.findViewById(R.id.btn_save));
        waitFor(form::isFinishing);
        JsonObject saved = where("expenses", "tripId", trip[0]).get(0);
        assertTrue(saved.toString(), saved.get("isBillable").getAsBoolean());
        assertEquals(1200, saved.get("billableAmount").getAsDouble(), 0.001);
    }

    @Test
    public void receiptPhotoShowsBesideUploadImageAndOnItsEdit() throws Exception {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Exports", "contactNumber", "9811100083"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8003", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        waitFor(() -> page.findViewById(R.id.tv_profit) != null, () -> "no profit tab");
        TripListTest.rowWithText(page.getWindow().getDecorView(), page.getString(R.string.add_expense)).performClick();
        FragmentAddTripExpense expense = PartyMoneyTest.sheet(page, FragmentAddTripExpense.class);
        PartyMoneyTest.pickCustomType(page, expense.requireView().findViewById(R.id.type_et), "Toll Tax");
        com.cydaren.app.ui.custom_views.CustomImageUploader photos = expense.requireView().findViewById(R.id.image_uploader);
        tap(photos.findViewById(R.id.button_add_image));
        TripNotesTest.pickGalleryPhoto(page);
        RecyclerView tiles = photos.findViewById(R.id.recyclerView);
        waitFor(() -> tiles.getAdapter().getItemCount() == 2 && !photos.imageArrayList.get(1).isUploading(), () -> "the receipt is not shown");
        Screens.frame();
        // Upload image, for a second receipt, stands beside the first (each tile took the row's width, so it stood off the window)
        assertTrue("Upload image stands off the window", tiles.findViewHolderForAdapterPosition(1) != null
                && tiles.findViewHolderForAdapterPosition(1).itemView.getRight() <= tiles.getWidth());
        PartyMoneyTest.saveAmount(expense, R.id.deduction_amount_et, "2000");
        // its Edit shows the receipt and Upload image (a blank tile stood between them: the stub kept the sheet's Upload image tile as a photo)
        View edit = editTollTax(page, expense);
        assertEquals("the receipt and Upload image", 2, ((RecyclerView) edit.findViewById(R.id.image_uploader).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void shopPickedAfterASearchIsTheOneItsEditShows() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Exports", "contactNumber", "9811100085"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8005", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        long[] shops = new long[3];
        String[] names = {"Tyrewala Alpha", "Tyrewala Bravo", "Tyrewala Charlie"};
        for (int i = 0; i < 3; i++) shops[i] = seed("shops", obj("name", names[i], "contactNumber", "981110009" + i));
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        View screen = page.getWindow().getDecorView();
        waitFor(() -> page.findViewById(R.id.tv_profit) != null, () -> "no profit tab");
        TripListTest.rowWithText(screen, page.getString(R.string.add_expense)).performClick();
        FragmentAddTripExpense expense = PartyMoneyTest.sheet(page, FragmentAddTripExpense.class);
        PartyMoneyTest.pickCustomType(page, expense.requireView().findViewById(R.id.type_et), "Toll Tax");
        tap(expense.requireView().findViewById(R.id.chip_credit));
        tap(expense.requireView().findViewById(R.id.payment_et));
        Intent started = waitForStart(page, ActivityShops.class);
        ActivityShops picker = Robolectric.buildActivity(ActivityShops.class, started).setup().get();
        ((android.widget.EditText) picker.findViewById(R.id.input_search)).setText("tyrewala");
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        waitFor(() -> {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the search waits 500 ms for more typing
            Screens.frame();
            return rows.getAdapter().getItemCount() == 3 && TripListTest.rowWithText(rows, "Tyrewala Charlie") != null;
        }, () -> Screens.tree(rows, ""));
        tap(TripListTest.rowWithText(rows, "Tyrewala Charlie").findViewById(R.id.details_view));
        waitFor(picker::isFinishing, () -> "no shop picked");
        Shadows.shadowOf(page).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        idle();
        PartyMoneyTest.saveAmount(expense, R.id.deduction_amount_et, "2000");
        assertEquals(String.valueOf(shops[2]), where("expenses", "tripId", trip[0]).get(0).get("shopId").getAsString());
        // its Edit reads the shop it was bought at (the field stood blank on its hint, Shop name*)
        View edit = editTollTax(page, expense);
        com.cydaren.app.ui.custom_views.CustomDropDownNew shop = edit.findViewById(R.id.payment_et);
        assertTrue(((com.google.android.material.chip.Chip) edit.findViewById(R.id.chip_credit)).isChecked());
        assertTrue("the shop field reads its hint", shop.valueTv.isShown());
        assertEquals("Tyrewala Charlie", shop.valueTv.getText().toString());
    }

    @Test
    public void callPartyListsAPartyOfTwoLoadsOnceAndDialsIt() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Freight", "contactNumber", "9811100084"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8004", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        seedSecondLoad(customerId, truckId, trip[1], 5000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_call_party));
        RecyclerView parties = PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.CallPartyBottomSheet.class).requireView().findViewById(R.id.rv_parties);
        waitFor(() -> parties.getChildCount() > 0);
        // the party both loads bill is listed once (it stood twice, one row a load)
        assertEquals(1, parties.getAdapter().getItemCount());
        tap(parties.getChildAt(0));
        Intent dial = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811100084", dial.getDataString());
    }

    /** The trip page turned (or recreated by Android) with its Call party sheet, or its party share's load picker, open opens again without it, and the menu opens it anew, whose party is dialled and whose load is shared (the app closed: the sheets put back had no journey). */
    @Test
    public void pageTurnedOnItsMoreMenuSheetsOpensThemAgain() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Movers", "contactNumber", "9811100186"));
        long second = seed("customers", obj("name", "Gill Movers", "contactNumber", "9811100187"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8106", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        seedSecondLoad(second, truckId, trip[1], 5000);
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        moreMenu(shown.get(), R.id.action_call_party, com.cydaren.app.ui.journey.CallPartyBottomSheet.class);
        TripNotesTest.turned(shown, com.cydaren.app.ui.journey.CallPartyBottomSheet.class);
        moreMenu(shown.get(), R.id.action_party_share, com.cydaren.app.ui.journey.more.LoadShareBottomSheet.class);
        JourneyDetailsActivity page = TripNotesTest.turned(shown, com.cydaren.app.ui.journey.more.LoadShareBottomSheet.class);
        RecyclerView parties = moreMenu(page, R.id.action_call_party, com.cydaren.app.ui.journey.CallPartyBottomSheet.class).findViewById(R.id.rv_parties);
        waitFor(() -> TripListTest.rowWithText(parties, "Gill Movers") != null);
        tap(TripListTest.rowWithText(parties, "Gill Movers"));
        assertEquals("tel:9811100187", Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        View loads = moreMenu(page, R.id.action_party_share, com.cydaren.app.ui.journey.more.LoadShareBottomSheet.class);
        waitFor(() -> TripListTest.rowWithText(loads, "Gill Movers") != null, () -> "load not offered");
        tap(TripListTest.rowWithText(loads, "Gill Movers"));
        assertTrue(Shadows.shadowOf(page).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains(" for Gill Movers: freight Rs. 5000"));
    }

    /** The trip page turned (or recreated by Android) with an expense's details open opens again without them, and the expense's row opens them anew, whose Edit saves the expense (the app closed: the details put back had no expense). */
    @Test
    public void pageTurnedOnAnExpensesDetailsEditsTheExpenseAfter() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Haulers", "contactNumber", "9811100188"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8107", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        seed("expenses", obj("tripId", trip[0], "vehicleId", truckId, "amount", 900, "expenseType", "Toll Tax", "expenseDate", System.currentTimeMillis() / 1000));
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = TripNotesTest.showJourney(trip[1]);
        ((TabLayout) shown.get().findViewById(R.id.tab_layout)).selectTab(((TabLayout) shown.get().findViewById(R.id.tab_layout)).getTabAt(1));
        View screen = shown.get().getWindow().getDecorView();
        waitFor(() -> TripListTest.rowWithText(screen, "Toll Tax") != null, () -> "no Toll Tax expense");
        tap(TripListTest.rowWithText(screen, "Toll Tax").findViewById(R.id.btn_more));
        waitFor(() -> {
            Screens.frame(); // its ripple passes the tap on once drawn
            return shown.get().getSupportFragmentManager().getFragments().stream().anyMatch(com.cydaren.app.ui.journey.ExpenseDetailsBottomSheet.class::isInstance);
        });
        JourneyDetailsActivity page = TripNotesTest.turned(shown, com.cydaren.app.ui.journey.ExpenseDetailsBottomSheet.class);
        ((TabLayout) page.findViewById(R.id.tab_layout)).selectTab(((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1));
        View edit = editTollTax(page, null);
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) edit.findViewById(R.id.deduction_amount_et)).setText("1300");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "₹28,700".equals(PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_profit)), () -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_profit));
    }

    /** Picks the item of the trip page's More menu; returns the view of the sheet that it opens. */
    private static View moreMenu(JourneyDetailsActivity page, int item, Class<? extends androidx.fragment.app.Fragment> sheet) {
        Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return PartyMoneyTest.sheet(page, sheet).requireView();
    }

    @Test
    public void paymentRequestReadsOnItsLoadUntilCancelledAndLeavesTheBalance() {
        signInToHome();
        String userId;
        synchronized (backend) {
            userId = backend.user(MOBILE).get("id").getAsString();
        }
        seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", userId, "acc_holder_name", "Ramesh Kumar",
                "acc_number", "50100234567890", "ifsc_code", "HDFC0001234", "bank_name", "HDFC Bank", "is_default", true));
        long customerId = seed("customers", obj("name", "Verma Cargo", "contactNumber", "9811100085"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8005", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 45000);
        Intent opens = new Intent().putExtra(JourneyDetailsActivity.JOURNEY_ID_ARG, String.valueOf(trip[1]));
        opens.setClassName("in.cydaren.app", JourneyDetailsActivity.class.getName());
        org.robolectric.android.controller.ActivityController<JourneyDetailsActivity> shown = Robolectric.buildActivity(JourneyDetailsActivity.class, opens).setup();
        JourneyDetailsActivity page = shown.get();
        waitFor(() -> page.findViewById(R.id.party_balance_tv) != null);
        com.cydaren.app.sharedpref.SharedPrefUtils.getInstance(page).saveValue("PAYMENT_INTRO_DONE", true); // its intro seen before
        tap(page.findViewById(R.id.btn_request_money));
        shown.pause().stop(); // under the request's screen
        com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink link = next(page, com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink.class);
        waitFor(() -> "50100234567890".equals(PartyMoneyTest.text(link.getWindow().getDecorView(), R.id.account_number_tv)));
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) link.findViewById(R.id.amount_et)).setText("8000");
        link.findViewById(R.id.confirm_bt).performClick();
        waitFor(() -> link.findViewById(R.id.btn_get_started).isShown());
        tap(link.findViewById(R.id.btn_get_started));
        waitFor(() -> Shadows.shadowOf(link).peekNextStartedActivity() != null); // sent to the party
        // back on the trip page, the load's payments list the request as ACTIVE, which counts neither as paid nor in the balance
        link.finish();
        JourneyDetailsActivity back = shown.restart().start().resume().get();
        View screen = back.getWindow().getDecorView();
        java.util.function.Supplier<View> request = () -> ((RecyclerView) PartyMoneyTest.loadRow(back).findViewById(R.id.rv_payments)).getChildAt(0);
        waitFor(() -> request.get() != null && "ACTIVE".equals(PartyMoneyTest.text(request.get(), R.id.tv_transaction_label)), () -> Screens.text(back));
        assertEquals("₹45,000", PartyMoneyTest.text(screen, R.id.party_balance_tv));
        assertEquals("₹0", PartyMoneyTest.text(PartyMoneyTest.loadRow(back), R.id.tv_payments_total));
        // its details' Delete cancels it: it stays, struck through as CANCELLED, and the balance is the same
        tap(request.get().findViewById(R.id.btn_more));
        tap(PartyMoneyTest.sheet(back, com.cydaren.app.ui.journey.TransactionDetailsBottomSheet.class).requireView().findViewById(R.id.btn_delete));
        waitFor(() -> request.get() != null && "CANCELLED".equals(PartyMoneyTest.text(request.get(), R.id.tv_transaction_label)), () -> Screens.text(back));
        assertEquals(View.VISIBLE, request.get().findViewById(R.id.cancel_line).getVisibility());
        Screens.frame(); // the line strikes the amount alone, and leaves the label its room
        assertTrue(request.get().findViewById(R.id.tv_transaction_label).getWidth() > 0 && request.get().findViewById(R.id.cancel_line).getWidth() == request.get().findViewById(R.id.tv_amount).getWidth());
        assertEquals("₹45,000", PartyMoneyTest.text(screen, R.id.party_balance_tv));
    }

    /** An expense of a two-load trip's second load, edited on the profit tab, stays that load's: with the first load deleted, the trip still counts it. */
    @Test
    public void editedExpenseOfTheSecondLoadStaysWithIt() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Nair Roadways", "contactNumber", "9811100086"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12ST8006", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 30000);
        long second = seedSecondLoad(customerId, truckId, trip[1], 12000);
        seed("expenses", obj("tripId", second, "vehicleId", truckId, "amount", 900, "expenseType", "Toll Tax", "expenseDate", System.currentTimeMillis() / 1000));
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        View edit = editTollTax(page, null);
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) edit.findViewById(R.id.deduction_amount_et)).setText("1300");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_profit).equals("₹40,700"), () -> PartyMoneyTest.text(page.getWindow().getDecorView(), R.id.tv_profit));
        // the first load deleted on the trip's edit screen, the toll is still the trip's (it had moved to the first load, and went with it)
        Intent intent = new Intent().putExtra(com.cydaren.app.ui.journey.JourneyEditActivity.JOURNEY_ID, String.valueOf(trip[1]));
        intent.setClassName("in.cydaren.app", com.cydaren.app.ui.journey.JourneyEditActivity.class.getName());
        Activity loads = Robolectric.buildActivity(com.cydaren.app.ui.journey.JourneyEditActivity.class, intent).setup().get();
        waitFor(() -> TripListTest.rowWithText(loads.getWindow().getDecorView(), "Pune") != null);
        tap(TripListTest.rowWithText(loads.getWindow().getDecorView(), "Pune").findViewById(R.id.btn_delete_load));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        waitFor(() -> record("trips", trip[0]) == null);
        JourneyDetailsActivity left = PartyMoneyTest.openJourney(trip[1]);
        TabLayout leftTabs = left.findViewById(R.id.tab_layout);
        leftTabs.selectTab(leftTabs.getTabAt(1));
        waitFor(() -> left.findViewById(R.id.tv_profit) != null);
        assertEquals("₹10,700", PartyMoneyTest.text(left.getWindow().getDecorView(), R.id.tv_profit));
    }

    /** Opens the Edit of the trip page's Toll Tax expense (its row's details, then Edit), another form than the one it was added with. */
    static View editTollTax(JourneyDetailsActivity page, FragmentAddTripExpense added) {
        View screen = page.getWindow().getDecorView();
        waitFor(() -> TripListTest.rowWithText(screen, "Toll Tax") != null, () -> "no Toll Tax expense");
        tap(TripListTest.rowWithText(screen, "Toll Tax").findViewById(R.id.btn_more));
        waitFor(() -> {
            Screens.frame(); // its ripple passes the tap on once drawn
            return page.getSupportFragmentManager().getFragments().stream().anyMatch(com.cydaren.app.ui.journey.ExpenseDetailsBottomSheet.class::isInstance);
        });
        tap(PartyMoneyTest.sheet(page, com.cydaren.app.ui.journey.ExpenseDetailsBottomSheet.class).requireView().findViewById(R.id.btn_edit));
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentAddTripExpense && f != added));
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentAddTripExpense && f != added).findFirst().get().requireView();
    }
}
