package com.cydaren.app.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhata;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments;
import com.cydaren.app.ui.activities.reports.ShopReportActivity;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddPayment;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddPurchage;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddShop;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import in.cydaren.app.R;

/** The shops khata: list, add a shop, purchases and payments, statement. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest extends BooksTestBase {

    @Test
    public void addedShopJoinsTheList() {
        signInToHome();
        ActivityOtherKhata list = Robolectric.buildActivity(ActivityOtherKhata.class).setup().get();
        // the screen's title shows in its action bar
        assertEquals("Shop", list.getSupportActionBar().getTitle().toString());
        // a search that matches none of its shops says none is found, not that it has none yet
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("Zq Nomatch Tyres");
        // the search's answer, not the first load's (a new business has no shops yet)
        waitFor(() -> list.findViewById(R.id.empty_tv).isShown() && loaded(list)
                && "No shops found".contentEquals(((android.widget.TextView) list.findViewById(R.id.empty_tv)).getText()));
        assertEquals("No shops found", ((android.widget.TextView) list.findViewById(R.id.empty_tv)).getText().toString());
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("");
        list.findViewById(R.id.fab).performClick();
        FragmentAddShop sheet = shown(list, FragmentAddShop.class);
        Screens.frame();
        assertTrue("the sheet's title is not above the name", Screens.above(sheet.requireView().findViewById(R.id.title_tv), sheet.requireView().findViewById(R.id.name_et)));
        type(sheet.requireView(), R.id.name_et, "Balaji Tyres");
        type(sheet.requireView(), R.id.mobile_et, "9811122233");
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        // a second tap while the first save is on its way adds no second shop
        sheet.requireView().findViewById(R.id.btn_save).performClick();

        waitFor(() -> !records("shops", s -> "Balaji Tyres".equals(str(s, "name"))).isEmpty());
        assertEquals("9811122233", str(records("shops", s -> "Balaji Tyres".equals(str(s, "name"))).get(0), "contactNumber"));
        waitFor(() -> shows(list.findViewById(R.id.recycler_view), "Balaji Tyres"));
        assertEquals(1, records("shops", s -> "Balaji Tyres".equals(str(s, "name"))).size());
        assertTrue("Add shop has no height", list.findViewById(R.id.fab).getHeight() > 0);
        // the older home's Shops tile opens the khata's Shop page, where the shop, with no entries yet, reads no date
        com.cydaren.app.ui.activities.home.ActivityHome old = Robolectric.buildActivity(com.cydaren.app.ui.activities.home.ActivityHome.class).setup().get();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        waitFor(() -> { old.getWindow().getDecorView().findViewsWithText(found, "Shops", View.FIND_VIEWS_WITH_TEXT); return !found.isEmpty(); });
        tap(((View) found.get(0).getParent()).findViewById(R.id.details_view));
        waitFor(() -> { found.clear(); old.getWindow().getDecorView().findViewsWithText(found, "Balaji Tyres", View.FIND_VIEWS_WITH_TEXT); return !found.isEmpty(); });
        assertEquals("the shop without entries reads a date", "", text((View) found.get(0).getParent(), R.id.time_tv));
        View shopsPage = found.get(0);
        while (!(shopsPage instanceof androidx.recyclerview.widget.RecyclerView)) shopsPage = (View) shopsPage.getParent();
        assertFalse("the search shows its clear button with nothing typed", shopsPage.findViewById(R.id.clear_b).isShown());
        // picked on an expense form, each shop reads without a blank line above it
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops.class).putExtra("expenseAmount", "");
        com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops picker = Robolectric.buildActivity(com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops.class, pick).setup().get();
        waitFor(() -> ExpensesTest.rowWith(picker.findViewById(R.id.recycler_view), "Balaji Tyres") != null);
        assertFalse("a blank line heads each shop", ExpensesTest.rowWith(picker.findViewById(R.id.recycler_view), "Balaji Tyres").findViewById(R.id.header_tv).isShown());
        // the list (home's Shops tile) closes by the Close before its title
        java.util.ArrayList<View> close = new java.util.ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(close, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the shops list has no Close", 1, close.size());
        close.get(0).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void shopWithoutNameIsNotSent() {
        signInToHome();
        ActivityOtherKhata list = Robolectric.buildActivity(ActivityOtherKhata.class).setup().get();
        int before = records("shops", s -> true).size();
        list.findViewById(R.id.fab).performClick();
        FragmentAddShop sheet = shown(list, FragmentAddShop.class);
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        CustomEditTextNew name = sheet.requireView().findViewById(R.id.name_et);
        assertEquals(View.VISIBLE, name.findViewById(R.id.error_tv).getVisibility());
        assertEquals(before, records("shops", s -> true).size());
    }

    /** A purchase of 5,000 and a payment of 2,000 leave 3,000 owed to the shop, on the ledger and in its statement. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void purchaseAndPaymentLeaveTheBalanceOwed() {
        signInToHome();
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "Ganesh Spares");
        shop.addProperty("contactNumber", "9822233344");
        long shopId = seed("shops", shop);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOtherKhataPayments.class);
        intent.putExtra("shopId", String.valueOf(shopId));
        intent.putExtra("shopName", "Ganesh Spares");
        ActivityOtherKhataPayments ledger = Robolectric.buildActivity(ActivityOtherKhataPayments.class, intent).setup().get();

        ledger.findViewById(R.id.fab_purchase).performClick();
        FragmentAddPurchage purchase = shown(ledger, FragmentAddPurchage.class);
        Screens.frame();
        assertTrue("the purchase's title is not above its amount", Screens.above(purchase.requireView().findViewById(R.id.title_tv), purchase.requireView().findViewById(R.id.amount_et)));
        // Save stays on the window once the blank amount's error shows
        purchase.requireView().findViewById(R.id.btn_save).performClick();
        Screens.frame();
        assertTrue("Save leaves the window under the amount's error", Screens.onWindow(purchase.requireView().findViewById(R.id.btn_save)));
        type(purchase.requireView(), R.id.amount_et, "5000");
        type(purchase.requireView(), R.id.reason_et, "Brake pads");
        purchase.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> records("shop_transactions", x -> String.valueOf(shopId).equals(str(x, "shopId"))).size() == 1);

        waitFor(() -> !purchase.isAdded());
        assertTrue("Add purchase has no height", ledger.findViewById(R.id.fab_purchase).getHeight() > 0);
        ledger.findViewById(R.id.fab_payment).performClick();
        FragmentAddPayment payment = shown(ledger, FragmentAddPayment.class);
        Screens.frame();
        assertTrue("the payment's title is not above its amount", Screens.above(payment.requireView().findViewById(R.id.title_tv), payment.requireView().findViewById(R.id.amount_et)));
        payment.requireView().findViewById(R.id.btn_save).performClick();
        Screens.frame();
        assertTrue("Save leaves the window under the amount's error", Screens.onWindow(payment.requireView().findViewById(R.id.btn_save)));
        type(payment.requireView(), R.id.amount_et, "2000");
        type(payment.requireView(), R.id.reason_et, "Cash");
        payment.requireView().findViewById(R.id.btn_save).performClick();
        // a second tap while the first save is on its way records no second payment
        payment.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> records("shop_transactions", x -> String.valueOf(shopId).equals(str(x, "shopId"))).size() == 2);
        assertEquals(1, records("shop_transactions", x -> String.valueOf(shopId).equals(str(x, "shopId"))
                && "PURCHASE".equals(str(x, "kind")) && x.get("amount").getAsDouble() == 5000).size());
        waitFor(() -> shows(ledger.findViewById(R.id.recycler_view), "3,000"));
        assertEquals(2, records("shop_transactions", x -> String.valueOf(shopId).equals(str(x, "shopId"))).size());
        assertTrue(shows(ledger.findViewById(R.id.recycler_view), "Total DUE"));
        View total = ExpensesTest.rowWith(ledger.findViewById(R.id.recycler_view), "Total DUE");
        assertFalse("the total's amount sits above its caption", Screens.above(total.findViewById(R.id.amount_tv), total.findViewById(R.id.name_tv)));
        assertTrue(shows(ledger.findViewById(R.id.recycler_view), "Today"));
        // a ledger row reads its amount under its kind's caption
        String bought = Screens.text(ExpensesTest.rowWith(ledger.findViewById(R.id.recycler_view), "Brake pads"));
        assertTrue(bought, bought.contains("Purchase") && bought.indexOf("Purchase") < bought.indexOf("5,000"));

        // The ledger's edit action opens the shop form with this shop; saving renames it.
        java.util.ArrayList<View> edit = new java.util.ArrayList<>();
        ledger.getWindow().getDecorView().findViewsWithText(edit, ledger.getString(R.string.edit_shop), View.FIND_VIEWS_WITH_TEXT);
        tap(edit.get(0));
        FragmentAddShop form = shown(ledger, FragmentAddShop.class);
        type(form.requireView(), R.id.name_et, "Ganesh Auto Spares");
        form.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Ganesh Auto Spares".equals(String.valueOf(ledger.getTitle())));
        JsonObject renamed = records("shops", s -> s.get("id").getAsLong() == shopId).get(0);
        assertEquals("Ganesh Auto Spares", str(renamed, "name"));
        assertEquals("9822233344", str(renamed, "contactNumber"));

        Intent report = new Intent(ledger, ShopReportActivity.class);
        report.putExtra(ShopReportActivity.SHOP_ARG, String.valueOf(shopId));
        ShopReportActivity statement = Robolectric.buildActivity(ShopReportActivity.class, report).setup().get();
        waitFor(() -> Shadows.shadowOf((android.webkit.WebView) statement.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf((android.webkit.WebView) statement.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Brake pads") && html.contains("Balance: Rs. 3000 due"));

        long other = 0;
        for (String name : new String[]{"Shree Tyres", "Shiv Motors"}) {
            JsonObject more = new JsonObject();
            more.addProperty("name", name);
            other = seed("shops", more);
        }
        // a truck's expense bought at Shiv Motors on credit, as the truck expense form stores it
        JsonObject oil = new JsonObject();
        oil.addProperty("expenseParentType", "maintenance");
        oil.addProperty("expenseType", "Service");
        oil.addProperty("amount", 800);
        oil.addProperty("paymentMethod", "credit");
        oil.addProperty("expenseDate", System.currentTimeMillis() / 1000);
        oil.addProperty("shopId", String.valueOf(other));
        seed("expenses", oil);
        ActivityOtherKhata shops = Robolectric.buildActivity(ActivityOtherKhata.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = shops.findViewById(R.id.recycler_view);
        waitFor(() -> ExpensesTest.rowWith(list, "Ganesh Auto Spares") != null);
        assertTrue("the shop list shows fewer than two rows", Screens.wholeRows(list) >= 2);
        View row = ExpensesTest.rowWith(list, "Ganesh Auto Spares");
        assertTrue(shows(row, "3,000") && shows(row, "DUE") && shows(row, "Today"));
        assertTrue("the shop of an expense bought on credit reads no date", shows(ExpensesTest.rowWith(list, "Shiv Motors"), "Today"));

        // an expense bought at the shop opens its details: title and Close first, then the amount
        JsonObject tyre = new JsonObject();
        tyre.addProperty("expenseParentType", "trip");
        tyre.addProperty("expenseType", "Tyre");
        // bought for a trip from Pune to Nagpur, with its truck
        long truck = seedTruck("MH12SH5601");
        tyre.addProperty("vehicleId", String.valueOf(truck));
        tyre.addProperty("tripId", String.valueOf(seed("trips", com.google.gson.JsonParser.parseString("{\"vehicleId\":" + truck + ",\"journeyId\":" + seed("journeys", new JsonObject())
                + ",\"sourceLocation\":\"Pune\",\"destinationLocation\":\"Nagpur\"}").getAsJsonObject())));
        tyre.addProperty("amount", 1111);
        // made after the payment, on its very date (as two entries of one picked day: each the day's start)
        tyre.addProperty("expenseDate", records("shop_transactions", x -> String.valueOf(shopId).equals(str(x, "shopId")) && "PAYMENT".equals(str(x, "kind"))).get(0).get("date").getAsLong());
        tyre.addProperty("shopId", String.valueOf(shopId));
        seed("expenses", tyre);
        org.robolectric.android.controller.ActivityController<ActivityOtherKhataPayments> opening = Robolectric.buildActivity(ActivityOtherKhataPayments.class, intent);
        synchronized (backend) { // its entries not yet answered, the ledger claims no entries and turns a second spinner (both showed)
            View loading = opening.setup().get().getWindow().getDecorView();
            assertFalse(Screens.text(loading), loading.findViewById(R.id.empty_layout).isShown() || loading.findViewById(R.id.load_more_progress).isShown());
        }
        ActivityOtherKhataPayments again = opening.get();
        waitFor(() -> ExpensesTest.rowWith(again.findViewById(R.id.recycler_view), "1,111") != null);
        assertEquals("an expense bought at the shop has a blank name", "Tyre", text(ExpensesTest.rowWith(again.findViewById(R.id.recycler_view), "1,111"), R.id.name_tv));
        waitFor(() -> ExpensesTest.rowWith(again.findViewById(R.id.recycler_view), "Cash") != null);
        assertTrue("of two entries of one date the later made reads below", Screens.above(ExpensesTest.rowWith(again.findViewById(R.id.recycler_view), "1,111"),
                ExpensesTest.rowWith(again.findViewById(R.id.recycler_view), "Cash")));
        // its statement lists the expense among the purchases by date, as the khata does, not after them all
        ShopReportActivity newer = Robolectric.buildActivity(ShopReportActivity.class, report).setup().get();
        waitFor(() -> Shadows.shadowOf((android.webkit.WebView) newer.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        String listed = Shadows.shadowOf((android.webkit.WebView) newer.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(listed, listed.indexOf("Tyre") < listed.indexOf("Brake pads"));
        ExpensesTest.clickable(ExpensesTest.rowWith(again.findViewById(R.id.recycler_view), "1,111")).performClick();
        View details = shown(again, com.cydaren.app.ui.fragments.other_khata.expenseDetails.BottomSheetExpenseDetails.class).requireView();
        waitFor(() -> shows(details, "Tyre"));
        // the trip's expense names its trip, as its sheet in the expenses does (it read the truck alone)
        assertTrue(Screens.text(details), details.findViewById(R.id.trip_card).isShown() && shows(details.findViewById(R.id.trip_card), "Nagpur"));
        assertTrue("the expense's title and Close come last", Screens.above(details.findViewById(R.id.tv_title), details.findViewById(R.id.tv_amount)));
        assertFalse("the details offer an Edit that does nothing", details.findViewById(R.id.edit_btn).isShown());
        // its Delete asks first, and the entry leaves the ledger once the user agrees
        tap(details.findViewById(R.id.delete_btn));
        assertTrue("the entry is deleted without a question", question() != null && records("expenses", x -> x.get("amount").getAsInt() == 1111).size() == 1);
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !Screens.text(again.findViewById(R.id.recycler_view)).contains("1,111"));
        // the shop's ledger closes by the Close before its title, back to the shops
        java.util.ArrayList<View> close = new java.util.ArrayList<>();
        again.getWindow().getDecorView().findViewsWithText(close, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the shop's ledger has no Close", 1, close.size());
        close.get(0).performClick();
        assertTrue(again.isFinishing());
    }

    /** The shop's ledger turned with its Add purchase or Add payment sheet (or a payment's edit) open opens again without it, and Add payment opens it anew, whose payment is recorded on the shop (the sheet put back had no shop: its Save went to none, and it stayed open). */
    @Test
    public void ledgerTurnedOnItsMoneySheetsRecordsAPaymentAfter() {
        signInToHome();
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "Kaveri Spares");
        long shopId = seed("shops", shop);
        JsonObject paid = new JsonObject();
        paid.addProperty("shopId", String.valueOf(shopId));
        paid.addProperty("kind", "PAYMENT");
        paid.addProperty("amount", 1500);
        paid.addProperty("description", "Advance cash");
        paid.addProperty("date", System.currentTimeMillis() / 1000);
        seed("shop_transactions", paid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOtherKhataPayments.class);
        intent.putExtra("shopId", String.valueOf(shopId));
        intent.putExtra("shopName", "Kaveri Spares");
        org.robolectric.android.controller.ActivityController<ActivityOtherKhataPayments> page = Robolectric.buildActivity(ActivityOtherKhataPayments.class, intent).setup();
        java.util.List<Class<? extends androidx.fragment.app.Fragment>> sheets = java.util.List.of(FragmentAddPurchage.class, FragmentAddPayment.class, FragmentAddPayment.class);
        for (int i = 0; i < sheets.size(); i++) {
            ActivityOtherKhataPayments before = page.get();
            waitFor(() -> ExpensesTest.rowWith(before.findViewById(R.id.recycler_view), "Advance cash") != null);
            if (i == 0) {
                before.findViewById(R.id.fab_purchase).performClick();
            } else if (i == 1) {
                before.findViewById(R.id.fab_payment).performClick();
            } else {
                ExpensesTest.clickable(ExpensesTest.rowWith(before.findViewById(R.id.recycler_view), "Advance cash")).performClick();
            }
            shown(before, sheets.get(i));
            ActivityOtherKhataPayments turned = page.recreate().get();
            idle();
            assertTrue("the " + sheets.get(i).getSimpleName() + " put back without the ledger's shop stays open",
                    turned.getSupportFragmentManager().getFragments().stream().noneMatch(sheets.get(i)::isInstance));
        }
        ActivityOtherKhataPayments ledger = page.get();
        ledger.findViewById(R.id.fab_payment).performClick();
        FragmentAddPayment payment = shown(ledger, FragmentAddPayment.class);
        type(payment.requireView(), R.id.amount_et, "2500");
        type(payment.requireView(), R.id.reason_et, "Cheque");
        payment.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> ExpensesTest.rowWith(ledger.findViewById(R.id.recycler_view), "Cheque") != null);
        assertTrue(shows(ExpensesTest.rowWith(ledger.findViewById(R.id.recycler_view), "Cheque"), "2,500"));
        assertEquals(1, records("shop_transactions", x -> String.valueOf(shopId).equals(str(x, "shopId")) && "Cheque".equals(str(x, "description"))).size());
    }

    /** The shops list turned with its Add shop sheet open opens again without it, and Add shop opens it anew, whose shop joins the list once (the sheet put back had no list to hand the shop to: its Save stored the shop and stayed open, a second Save storing it again). */
    @Test
    public void shopsListTurnedOnAddShopAddsTheShopOnce() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityOtherKhata> page = Robolectric.buildActivity(ActivityOtherKhata.class).setup();
        page.get().findViewById(R.id.fab).performClick();
        shown(page.get(), FragmentAddShop.class);
        ActivityOtherKhata list = page.recreate().get();
        idle();
        assertTrue("the Add shop sheet put back without the list stays open",
                list.getSupportFragmentManager().getFragments().stream().noneMatch(FragmentAddShop.class::isInstance));
        list.findViewById(R.id.fab).performClick();
        FragmentAddShop sheet = shown(list, FragmentAddShop.class);
        type(sheet.requireView(), R.id.name_et, "Kaveri Tyres");
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> shows(list.findViewById(R.id.recycler_view), "Kaveri Tyres"));
        waitFor(() -> !sheet.isAdded());
        assertEquals(1, records("shops", s -> "Kaveri Tyres".equals(str(s, "name"))).size());
    }

    /** An expense bought at the shop, opened while the server is down: its details sheet stops its spinner (it turned on and on). */
    @Test
    public void expenseDetailsTheServerFailsStopTheirSpinner() {
        signInToHome();
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "Shiv Motors");
        long shopId = seed("shops", shop);
        long expense = seedExpense(seedTruck("MH12SH5602"), "maintenance", "Service", 800);
        synchronized (backend) {
            backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(expense)).addProperty("shopId", String.valueOf(shopId));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOtherKhataPayments.class);
        intent.putExtra("shopId", String.valueOf(shopId));
        intent.putExtra("shopName", "Shiv Motors");
        ActivityOtherKhataPayments ledger = Robolectric.buildActivity(ActivityOtherKhataPayments.class, intent).setup().get();
        waitFor(() -> ExpensesTest.rowWith(ledger.findViewById(R.id.recycler_view), "Service") != null);
        synchronized (backend) {
            backend.state().getAsJsonObject("settings").addProperty("answerAllWith", 503);
        }
        try {
            ExpensesTest.clickable(ExpensesTest.rowWith(ledger.findViewById(R.id.recycler_view), "Service")).performClick();
            View details = shown(ledger, com.cydaren.app.ui.fragments.other_khata.expenseDetails.BottomSheetExpenseDetails.class).requireView();
            waitFor(() -> details.findViewById(R.id.progress_bar).getVisibility() == View.GONE, () -> "the spinner turns on and on");
        } finally {
            synchronized (backend) {
                backend.state().getAsJsonObject("settings").remove("answerAllWith");
            }
        }
    }
}
