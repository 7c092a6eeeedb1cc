package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.payments.PaymentsTestBase;
import com.cydaren.app.ui.activities.fuel_cards.ActivityDieselCashBack;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentSuccess;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRecharge;
import com.cydaren.app.utility.Utils;
import org.robolectric.Shadows;
import com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.fuel.ActivityDieselPrices;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.fastag.FragmentFastagRecharge;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.fragments.sms_expenses.SMSExpensesFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import in.cydaren.app.R;

/** FASTag, fuel card, diesel prices and tracking. */
@RunWith(RobolectricTestRunner.class)
public class FuelTest extends AppTestBase {

    /** The phone's SMS inbox: sender, text, time (ms). */
    public static class Inbox extends ContentProvider {
        static Object[][] rows = {};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] r : rows) if ((Long) r[2] > Long.parseLong(args[0])) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The home link to the automatic FASTag expenses: a business that never uploaded SMS is asked
     * for them; the first sync uploads the inbox, whose FASTag deductions (not recharges or other
     * SMS) become the truck's expenses on the tab, and a later visit uploads only the newer SMS.
     */
    @Test
    public void autoFastagLinkUploadsTheSmsAndShowsTheTrucksDeductions() throws Exception {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH40AB4321");
        ToolsTest.seed("trucks", "990501", truck);
        JsonObject second = new JsonObject();
        second.addProperty("vehicleNumber", "MH40AB4329");
        ToolsTest.seed("trucks", "990509", second);
        long now = System.currentTimeMillis();
        // a toll booked from an SMS of long ago (before the 30 days shown at first)
        JsonObject old = new JsonObject();
        old.addProperty("vehicleId", "990509");
        old.addProperty("expenseParentType", "other");
        old.addProperty("expenseType", "Fastag_Deduction");
        old.addProperty("amount", 75);
        old.addProperty("expenseDate", now / 1000 - 100 * 86400L);
        ToolsTest.seed("expenses", "990510", old);
        Inbox.rows = new Object[][]{
                {"AX-FASTAG", "Rs 285.00 deducted from your FASTag for MH 40 AB 4321 at Kondhali toll plaza", now - 3 * 3600_000L},
                {"AX-FASTAG", "Your FASTag for MH40AB4321 is recharged with Rs 2,000", now - 2 * 3600_000L},
                {"AD-BANK", "Rs 500 debited from your account", now - 3600_000L},
                {"AX-FASTAG", "Rs 90 deducted from your FASTag for MH40AB4329 at Kalamb toll plaza", now - 5 * 3600_000L},
                {"AX-FASTAG", "Rs 90 deducted from your FASTag for MH40AB4329 at Kalamb toll plaza", now - 4 * 3600_000L}};
        Robolectric.setupContentProvider(Inbox.class, "sms");
        ActivityHome2 home = DirectoryTest.home();
        Work.start(home);
        home.navigateToDeepLink("https://app.freightledger.example/auto_fastag");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SMSExpensesFragment,
                () -> "shown: " + home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        View complete = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.btn_complete);
        waitFor(complete::isShown, () -> "no SMS access asked: " + Screens.text(home));
        assertTrue("Grant permission says not what for", Screens.text((View) complete.getParent()).startsWith(home.getString(R.string.fastag_sms_permission_rationale) + "\n"));
        // refused, the SMS access is asked for from a dialog whose button says where it goes; with the access allowed, the upload starts
        tap(complete);
        home.onRequestPermissionsResult(Shadows.shadowOf(home).getNextStartedActivityForResult().requestCode,
                new String[]{android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS}, new int[]{-1, -1});
        androidx.fragment.app.FragmentManager auto = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager();
        waitFor(() -> auto.getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.sms_expenses.ForceSMSPermissionDialog && f.isResumed()));
        View refused = auto.getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.ForceSMSPermissionDialog).findFirst().get().requireView();
        assertEquals("Open settings", Screens.text(refused.findViewById(R.id.btn_settings)).trim());
        tap(refused.findViewById(R.id.btn_cancel));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS);
        tap(complete);
        waitFor(() -> {
            synchronized (backend) {
                return String.valueOf(backend.state().get("expenses")).contains("Kondhali toll plaza");
            }
        });
        synchronized (backend) {
            assertTrue(!String.valueOf(backend.state().get("expenses")).contains("is recharged with"));
        }
        // the first upload's summary lists the truck, then its one button
        androidx.fragment.app.Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.sms_expenses.FastagVehiclesInfoDialog && f.isResumed()));
        View summary = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.FastagVehiclesInfoDialog).findFirst().get().requireView();
        Screens.frame();
        assertTrue(Screens.text(summary), Screens.above(summary.findViewById(R.id.recycler_view), summary.findViewById(R.id.btn_complete))
                && "Continue".equals(Screens.text(summary.findViewById(R.id.btn_complete)).trim()));
        assertFalse("the two trucks listed are followed by more", summary.findViewById(R.id.more_trucks_layout).isShown());
        // under the amount, the period of the FASTag messages read (a blank line before)
        assertEquals("SMS of " + day((now - 5 * 3600_000L) / 1000) + " - " + day((now - 2 * 3600_000L) / 1000), ((TextView) summary.findViewById(R.id.time_tv)).getText().toString());
        waitFor(() -> {
            DirectoryTest.tall(home.getWindow().getDecorView());
            String shown = Screens.text(home);
            return shown.replace(" ", "").contains("MH40AB4321") && shown.contains("285");
        }, () -> Screens.text(home));
        // the trucks' tab shows its rows without an empty state beside them
        View trucks = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.trucks.TruckFastagExpensesFragment).findFirst().get().requireView();
        // the tab's own answer (the home's text above may come from the reports tab, which answers apart)
        waitFor(() -> { DirectoryTest.tall(trucks); return trucks.findViewById(R.id.vehicle_tv) != null; }, () -> "the trucks' tab lists no truck: " + Screens.text(trucks));
        assertTrue(Screens.text(trucks), !Screens.text(trucks).contains("No FASTag"));
        // a truck's row reads its number first, then what it spent under its caption
        assertTrue("the truck's amount comes before its number", Screens.above(trucks.findViewById(R.id.vehicle_tv), trucks.findViewById(R.id.amount_tv)));
        assertEquals("the tag's balance", Utils.getPrice(1715, home), ((TextView) trucks.findViewById(R.id.balance_tv)).getText().toString());
        // the reports tab reads each truck's recharge and use of the period under their column titles
        View reports = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.reports.TruckFastagReportsFragment).findFirst().get().requireView();
        waitFor(() -> {
            DirectoryTest.tall(reports);
            return Screens.text(reports).contains("Truck\nRecharged\nUsed\nMH 40 AB 4321\n" + Utils.getPrice(2000, home) + "\n" + Utils.getPrice(285, home) + "\n");
        }, () -> Screens.text(reports));
        // Remove filter on the trucks' dates counts the tolls since the first, the old one too (it kept the 30 days shown)
        tap(trucks.findViewById(R.id.filter_button));
        androidx.fragment.app.FragmentManager sub = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.trucks.TruckFastagExpensesFragment).findFirst().get().getChildFragmentManager();
        waitFor(() -> sub.getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.sms_expenses.DateFilterFragment && f.getView() != null));
        tap(sub.getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.DateFilterFragment).findFirst().get().requireView().findViewById(R.id.btn_remove_filter));
        waitFor(() -> {
            DirectoryTest.tall(trucks);
            return Screens.text(trucks).contains(Utils.getPrice(255, home));
        }, () -> Screens.text(trucks));
        // Last month, then today picked as its end: the To picker (opened on the month's last day at 23:59) refused today as in the future
        tap(trucks.findViewById(R.id.filter_button));
        waitFor(() -> sub.getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.sms_expenses.DateFilterFragment && f.isResumed() && f.getView() != null));
        View dates = sub.getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.sms_expenses.DateFilterFragment && f.isResumed()).findFirst().get().requireView();
        tap(dates.findViewById(R.id.last_month_button));
        tap(dates.findViewById(R.id.to_et));
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.FragmentDateSelection && f.getView() != null));
        idle();
        View picker = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentDateSelection).findFirst().get().requireView();
        tap(com.cydaren.app.reports.ReportsTest.labelled(picker, ">"));
        tap(com.cydaren.app.reports.ReportsTest.dayCell(picker, String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH))));
        tap(picker.findViewById(R.id.btn_add));
        assertEquals("To\n" + day(System.currentTimeMillis() / 1000), Screens.text(dates.findViewById(R.id.to_et)).trim());
        tap(dates.findViewById(R.id.btn_remove_filter));
        // the truck's row opens its FASTag details, which list the toll deducted
        tap(trucks.findViewById(R.id.parent_layout));
        com.cydaren.app.ui.sms_expenses.trucks.details.ActivityFastagDetails details = next(home, com.cydaren.app.ui.sms_expenses.trucks.details.ActivityFastagDetails.class);
        waitFor(() -> Screens.text(details.getWindow().getDecorView()).contains("285"), () -> Screens.text(details.getWindow().getDecorView()));
        Screens.frame();
        assertTrue("the toll's amount reads before what it was", Screens.above(details.findViewById(R.id.name_tv), details.findViewById(R.id.amount_tv)));
        // the tag's balance as the messages tell it (2,000 recharged, 285 deducted), as of the newest
        String head = Screens.text(details.getWindow().getDecorView());
        assertTrue(head, head.contains("Balance\n" + Utils.getPrice(1715, details) + "\nUpdated\n" + day((now - 2 * 3600_000L) / 1000) + "\n"));
        // and its history lists the recharge that made it, beside the tolls
        assertTrue(head, head.contains("Recharge\n" + day((now - 2 * 3600_000L) / 1000) + "\n"));
        // the truck's FASTag page, its balance checked, reads that balance too (it counted the tolls that the SMS tell, not their recharge: -₹285)
        ActivityVehicleFasTagHistory tag = Robolectric.buildActivity(ActivityVehicleFasTagHistory.class, new Intent(home, ActivityVehicleFasTagHistory.class).putExtra("vehicleId", "990501")).setup().get();
        waitFor(() -> Screens.text(tag).contains("Balance not checked yet"), () -> Screens.text(tag));
        tap(tag.findViewById(R.id.btn_get_balance));
        waitFor(() -> Screens.text(tag).contains("FASTag balance\n" + Utils.getPrice(1715, tag) + "\n"), () -> Screens.text(tag));
        // Recharge comes after the truck's tag and its tolls
        assertTrue("Recharge stands above the truck", Screens.above(details.findViewById(R.id.recycler_view), details.findViewById(R.id.btn_complete)));
        // and opens the truck's recharge form
        tap(details.findViewById(R.id.btn_complete));
        waitFor(() -> details.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFastagRecharge && f.getView() != null
                && Screens.text(f.getView()).contains("MH 40 AB 4321")), () -> "no recharge form for the truck");
        // a recharge that the gateway leaves unpaid is not told as made (it read Recharge successful)
        View rechargeForm = details.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentFastagRecharge).findFirst().get().requireView();
        ((EditText) rechargeForm.findViewById(R.id.input_amount)).setText("500");
        rechargeForm.findViewById(R.id.btn_save).performClick();
        Intent pay = waitForStart(details, ActivityCustomPGFlow.class);
        ActivityCustomPGFlow checkout = Robolectric.buildActivity(ActivityCustomPGFlow.class, pay).setup().get();
        PaymentsTestBase.payByNetBanking(checkout);
        waitFor(checkout::isFinishing);
        PaymentsTestBase.returnResult(details, pay, checkout);
        idle();
        assertFalse("the unpaid recharge reads successful", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("Recharge successful"));
        // the toll on the truck tab of the expenses opens its own details (it opened a recharge's, "Transaction not found")
        com.cydaren.app.ui.activities.expenses.ActivityExpenses overview = Robolectric.buildActivity(com.cydaren.app.ui.activities.expenses.ActivityExpenses.class).setup().get();
        androidx.recyclerview.widget.RecyclerView spent = ((androidx.fragment.app.FragmentPagerAdapter) ((androidx.viewpager.widget.ViewPager) overview.findViewById(R.id.view_pager)).getAdapter()).getItem(0).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> spent.getChildCount() > 0 && Screens.text(spent).contains(Utils.getPrice(285, home)), () -> Screens.text(spent));
        for (int i = 0; i < spent.getChildCount(); i++) if (Screens.text(spent.getChildAt(i)).contains(Utils.getPrice(285, home))) com.cydaren.app.vehicles.ExpensesTest.clickable(spent.getChildAt(i)).performClick();
        waitFor(() -> overview.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.expenses.truck.FragmentViewTruckExpense && f.getView() != null)
                || Shadows.shadowOf(overview).peekNextStartedActivity() != null);
        assertEquals("the toll opens a recharge's details", null, Shadows.shadowOf(overview).peekNextStartedActivity());
        View toll = overview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cydaren.app.ui.fragments.expenses.truck.FragmentViewTruckExpense).findFirst().get().requireView();
        assertEquals(Utils.getPrice(285, home), ((TextView) toll.findViewById(R.id.expenses_amount_tv)).getText().toString());
        assertEquals("paid from the tag (the payment mode stood blank)", "FASTag", ((TextView) toll.findViewById(R.id.expenses_type_tv)).getText().toString());

        Inbox.rows = new Object[][]{Inbox.rows[0], {"AX-FASTAG", "Rs 120 deducted from your FASTag for MH40AB4321 at Talegaon toll plaza", now - 1800_000L}};
        home.navigateToDeepLink("https://app.freightledger.example/tools");
        waitFor(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SMSExpensesFragment));
        home.navigateToDeepLink("https://app.freightledger.example/auto_fastag");
        waitFor(() -> {
            synchronized (backend) {
                return String.valueOf(backend.state().get("expenses")).contains("Talegaon toll plaza");
            }
        }, () -> "the newer SMS was not uploaded");
    }

    /**
     * A second business signed in on a phone whose SMS another business uploaded: the FASTag toll
     * of its own truck of that number becomes its expense as well (the first upload had kept the
     * message as read for every business).
     */
    @Test
    public void fastagSmsThatAnotherBusinessUploadedAreReadForThisBusinessToo() throws Exception {
        long at = System.currentTimeMillis() - 3 * 3600_000L;
        String toll = "Rs 340 deducted from your FASTag for MH12AB1234 at Khed Shivapur toll plaza";
        Inbox.rows = new Object[][]{{"AX-FASTAG", toll, at}};
        Robolectric.setupContentProvider(Inbox.class, "sms");
        String[] owners = {"9712600001", "9712600002"};
        for (int i = 0; i < 2; i++) {
            JsonObject truck = new JsonObject();
            truck.addProperty("vehicleNumber", "MH12AB1234");
            synchronized (backend) {
                JsonObject u = backend.user(owners[i]);
                u.addProperty("name", "Owner " + i);
                u.addProperty("companyName", "Roadlines " + i);
                u.addProperty("engagementStatus", "ACTIVE");
                truck.addProperty("orgId", u.get("id").getAsString());
            }
            ToolsTest.seed("trucks", "99061" + i, truck);
        }
        // the first business's app uploaded the phone's SMS
        post("createOtp", "{\"mobile_number\":\"" + owners[0] + "\"}", null);
        String login = post("login", "{\"number\":\"" + owners[0] + "\",\"otp\":\"" + backend.lastOtp(owners[0]) + "\"}", null);
        post("upload_sms", "{\"messages\":[{\"recepient\":\"AX-FASTAG\",\"message\":\"" + toll + "\",\"messageTimeStamp\":" + at + "}]}",
                com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("response").getAsJsonObject("token").get("accessToken").getAsString());
        ActivityHome2 home = signInAs(owners[1]);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        Work.start(home);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS);
        home.navigateToDeepLink("https://app.freightledger.example/auto_fastag");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SMSExpensesFragment);
        View complete = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.btn_complete);
        waitFor(complete::isShown, () -> Screens.text(home));
        tap(complete);
        waitFor(() -> {
            DirectoryTest.tall(home.getWindow().getDecorView());
            String shown = Screens.text(home);
            return shown.replace(" ", "").contains("MH12AB1234") && shown.contains("340");
        }, () -> Screens.text(home));
    }


    @Test
    public void dieselPricesShowEachPumpsLastRateAndFavouritesFirst() {
        for (Object[] f : new Object[][]{{"990511", 90.0, 4102444800L}, {"990512", 92.5, 4102531200L}}) {
            JsonObject fill = new JsonObject();
            fill.addProperty("expenseParentType", "fuel");
            fill.addProperty("bunkName", "Wardha IOCL");
            fill.addProperty("ratePerLitre", (Double) f[1]);
            fill.addProperty("expenseDate", (Long) f[2]);
            ToolsTest.seed("expenses", (String) f[0], fill);
        }
        Activity home = signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityDieselPrices> shown0 = Robolectric.buildActivity(ActivityDieselPrices.class, new Intent(home, ActivityDieselPrices.class)).setup();
        ActivityDieselPrices prices = shown0.get();
        assertTrue("the screen has no title", Screens.text(prices).startsWith(prices.getString(R.string.diesel_prices_page_title) + "\n"));
        ((EditText) prices.findViewById(R.id.input_search)).setText("Wardha");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("92.5");
        }, () -> Screens.text(prices));
        String shown = Screens.text(prices);
        assertTrue(shown, shown.contains("Wardha IOCL") && shown.contains("2.5") && !shown.contains("FAVOURITES"));

        RecyclerView list = prices.findViewById(R.id.recyclerView);
        // the pump's row reads its price beside its name, and a tap on them opens the pump's history
        View pump = list.getChildAt(1);
        assertFalse("the price stands under the name", Screens.above(pump.findViewById(R.id.name_tv), pump.findViewById(R.id.cost_tv)));
        // the change reads under its caption, told apart from the price
        assertTrue(Screens.text(pump), Screens.text(pump).contains("Since yesterday\n₹ 2.5"));
        assertTrue("the pump's name takes no tap", pump.findViewById(R.id.details_view).findViewById(R.id.name_tv) != null);
        tap(pump.findViewById(R.id.details_view));
        Intent history = waitForStart(prices, com.cydaren.app.ui.activities.fuel.ActivityDieselLocationHistory.class);
        assertEquals("wardha-iocl", history.getStringExtra("location_id"));
        tap(list.getChildAt(1).findViewById(R.id.fav_button));
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("FAVOURITES");
        }, () -> Screens.text(prices));
        // unmarked on the pump's history, it reads among all pumps when the prices show again (they kept it under Favourites)
        shown0.pause().stop();
        android.app.Activity pumpPage = Robolectric.buildActivity(com.cydaren.app.ui.activities.fuel.ActivityDieselLocationHistory.class, history).setup().get();
        waitFor(() -> Screens.text(pumpPage).contains("92.5"), () -> Screens.text(pumpPage));
        // each earlier day reads its price and its change, each under its caption
        assertTrue(Screens.text(pumpPage), Screens.text(pumpPage).contains("Price\n₹ 90\nChange since yesterday\n₹ 0"));
        tap(pumpPage.findViewById(R.id.fav_button));
        waitFor(() -> {
            synchronized (backend) {
                return !String.valueOf(backend.state().get("fuel_favourites")).contains("wardha-iocl");
            }
        });
        shown0.restart().start().resume();
        waitFor(() -> {
            Screens.frame();
            return !Screens.text(prices).contains("FAVOURITES") && Screens.text(prices).contains("Wardha IOCL");
        }, () -> Screens.text(prices));
        // a search that finds no pump says so, where the page stood blank under the search
        ((EditText) prices.findViewById(R.id.input_search)).setText("Nashik");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("No diesel prices found") && !Screens.text(prices).contains("Wardha IOCL");
        }, () -> Screens.text(prices));
        // a pump last filled five days ago (at 91, a rupee over the fill before) reads 91 today, unchanged since yesterday, where it read up ₹ 1
        for (int days : new int[]{10, 5}) {
            JsonObject fill = new JsonObject();
            fill.addProperty("expenseParentType", "fuel");
            fill.addProperty("bunkName", "Seloo BPCL");
            fill.addProperty("ratePerLitre", days == 10 ? 90.0 : 91.0);
            fill.addProperty("expenseDate", System.currentTimeMillis() / 1000 - days * 86400);
            ToolsTest.seed("expenses", "99052" + days, fill);
        }
        ((EditText) prices.findViewById(R.id.input_search)).setText("Seloo");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("Seloo BPCL");
        }, () -> Screens.text(prices));
        assertTrue(Screens.text(prices), Screens.text(prices).contains("₹ 91\n\nSince yesterday\n₹ 0\n"));
        // two trucks fill there today at 91.5: the change since yesterday's 91 stays ₹ 0.5 (the second fill read ₹ 0, its change from the first)
        for (String id : new String[]{"990531", "990532"}) {
            JsonObject fill = new JsonObject();
            fill.addProperty("expenseParentType", "fuel");
            fill.addProperty("bunkName", "Seloo BPCL");
            fill.addProperty("ratePerLitre", 91.5);
            fill.addProperty("expenseDate", System.currentTimeMillis() / 1000);
            ToolsTest.seed("expenses", id, fill);
        }
        ((EditText) prices.findViewById(R.id.input_search)).setText("seloo");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("₹ 91.5\n");
        }, () -> Screens.text(prices));
        assertTrue(Screens.text(prices), Screens.text(prices).contains("₹ 91.5\n\nSince yesterday\n₹ 0.5\n"));
        assertTrue("the diesel prices have no working Close", Screens.closes(prices));
    }

    @Test
    public void fastagRechargeOrderGoesToPayment() {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FT1001");
        truck.addProperty("fastagStatus", "inactive");
        ToolsTest.seed("trucks", "990701", truck);
        JsonObject other = new JsonObject();
        other.addProperty("vehicleNumber", "MH12FT1002");
        ToolsTest.seed("trucks", "990702", other);
        Activity home = signInToHome();
        // the FASTag trucks: the search's clear beside the field, each row's number inside its tap target, which opens the truck
        com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge trucks = Robolectric.buildActivity(
                com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge.class).setup().get();
        truckRow(trucks.findViewById(R.id.recycler_view), "MH 12 FT", "1001");
        // a search that finds no truck says so, where the list went blank
        ((EditText) trucks.findViewById(R.id.input_search)).setText("ZZ99");
        waitFor(() -> trucks.findViewById(R.id.empty_layout).isShown(), () -> "a search without trucks shows nothing");
        tap(trucks.findViewById(R.id.clear_b));
        View row = truckRow(trucks.findViewById(R.id.recycler_view), "MH 12 FT", "1001");
        assertTrue("the search's clear stands apart from the field", trucks.findViewById(R.id.search_layout).findViewById(R.id.clear_b) != null);
        assertTrue("the truck's number takes no tap", row.findViewById(R.id.details_view).findViewById(R.id.number_tv) != null);
        tap(row.findViewById(R.id.details_view));
        ActivityVehicleFasTagHistory fastag = next(trucks, ActivityVehicleFasTagHistory.class);
        assertFalse("a placeholder box stands under the title", fastag.findViewById(R.id.fast_tag_logo).isShown());
        // its tag is inactive: the config's message says what to do, and a recharge is still offered
        waitFor(() -> Screens.text(fastag).contains("Your FASTag is inactive. Ask the bank that issued it to activate it"), () -> Screens.text(fastag));
        // the header reads the truck's number, then the message about its tag
        assertTrue(Screens.above(fastag.findViewById(R.id.vehicle_number_tv), fastag.findViewById(R.id.message_tv)));
        waitFor(() -> {
            Screens.frame();
            fastag.findViewById(R.id.btn_get_started).performClick();
            return fastag.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFastagRecharge);
        });
        assertTrue("Recharge has no height", fastag.findViewById(R.id.btn_get_started).getHeight() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View form = fastag.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentFastagRecharge).findFirst().get().requireView();
        // the sheet reads its title first, then the amount
        assertTrue(Screens.text(form), Screens.above(form.findViewById(R.id.title_tv), form.findViewById(R.id.input_amount)));
        // Info, which explains the balance (as read from the SMS), reads on the balance's line, not under it by the amount
        assertFalse("Info stands by the amount", Screens.above(form.findViewById(R.id.balance_tv), form.findViewById(R.id.info_button)));
        ((EditText) form.findViewById(R.id.input_amount)).setText("1500");
        form.findViewById(R.id.btn_save).performClick();

        Intent pay = waitForStart(fastag, ActivityCustomPGFlow.class);
        assertEquals("MH12FT1001", pay.getStringExtra("entityName"));
        String orderId;
        synchronized (backend) {
            String payments = backend.state().getAsJsonObject("payments").toString();
            assertTrue(payments, payments.contains("\"vehicleId\":990701") || payments.contains("\"vehicleId\":\"990701\""));
            assertTrue(payments.contains("\"kind\":\"fastag_recharge\""));
            orderId = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> "fastag_recharge".equals(p.get("kind").getAsString()) && "990701".equals(p.get("vehicleId").getAsString())).findFirst().get().get("orderId").getAsString();
        }
        // the gateway's stand-in leaves it unpaid: back on the truck's page, the recharge reads pending, as the payment history lists it (the page kept No recharges yet)
        ActivityCustomPGFlow checkout = Robolectric.buildActivity(ActivityCustomPGFlow.class, pay).setup().get();
        PaymentsTestBase.payByNetBanking(checkout);
        waitFor(checkout::isFinishing);
        PaymentsTestBase.returnResult(fastag, pay, checkout);
        passbookRow(fastag.findViewById(R.id.recycler_view), "Transfer Pending");

        // the recharge's details: its amount and time
        ActivityFastagTransactionDetails details = Robolectric.buildActivity(ActivityFastagTransactionDetails.class,
                new Intent(home, ActivityFastagTransactionDetails.class).putExtra("orderId", orderId)).setup().get();
        TextView amount = details.findViewById(R.id.recharge_amount_tv);
        waitFor(() -> amount.getText().toString().equals(Utils.getPrice(1500, details)), () -> amount.getText().toString());
        // the truck, its tag's issuer, then each value under its caption; no expense box while the recharge is pending
        assertEquals("Truck\nMH 12 FT 1001\nFASTag\nAmount\n" + amount.getText() + "\nOrder ID\n" + orderId, Screens.text(details.findViewById(R.id.card_view_1)).trim());
        String time = ((TextView) details.findViewById(R.id.payment_time_tv)).getText().toString();
        assertTrue(time, time.contains(day(System.currentTimeMillis() / 1000)));

        // its Stop and retry recharges the same truck's tag (it paid a "Fastag payout" to no truck)
        String pendingId = backend.state().getAsJsonObject("payments").entrySet().stream().filter(e -> e.getValue().toString().contains(orderId)).findFirst().get().getKey();
        ActivityTransactionDetails pending = next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://links.cargoledger.example/transactions/fastag/" + pendingId))).setup().get(), ActivityTransactionDetails.class);
        waitFor(() -> pending.findViewById(R.id.cancel_retry_button).isShown());
        tap(pending.findViewById(R.id.cancel_retry_button));
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(pending, ActivityCustomPGFlow.class);
        synchronized (backend) {
            assertTrue(backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject()).anyMatch(p -> p.has("parentPaymentId")
                    && orderId.equals(p.get("parentPaymentId").getAsString()) && "fastag_recharge".equals(p.get("kind").getAsString()) && "990701".equals(p.get("vehicleId").getAsString())));
        }
        // the truck's FASTag page reads the stopped recharge failed, as the payment history does (it read Transfer Pending)
        passbookRow(Robolectric.buildActivity(ActivityVehicleFasTagHistory.class, new Intent(home, ActivityVehicleFasTagHistory.class)
                .putExtra("vehicleId", "990701")).setup().get().findViewById(R.id.recycler_view), "Transfer Failed");
        // once the bank confirms it, its payment details (from a link, as a notification opens them) offer to recharge again
        String paymentId;
        synchronized (backend) {
            JsonObject paid = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("orderId") && orderId.equals(p.get("orderId").getAsString())).findFirst().get();
            paid.addProperty("status", "SUCCESS");
            paymentId = paid.get("id").getAsString();
        }
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://links.cargoledger.example/transactions/fastag/" + paymentId))).setup().get();
        ActivityTransactionDetails payment = next(link, ActivityTransactionDetails.class);
        waitFor(() -> payment.findViewById(R.id.pay_again_button).isShown(), () -> "no Recharge again: " + Screens.text(payment));
        // and name the truck whose tag it recharged
        assertEquals("MH 12 FT 1001", ((TextView) payment.findViewById(R.id.name_tv)).getText().toString());
        // the paid recharge marked as the truck's expense stays marked when its details open again
        Intent paidDetails = new Intent(home, ActivityFastagTransactionDetails.class).putExtra("orderId", orderId);
        ActivityFastagTransactionDetails marked = Robolectric.buildActivity(ActivityFastagTransactionDetails.class, paidDetails).setup().get();
        waitFor(() -> marked.findViewById(R.id.truck_expense_cb).isShown());
        tap(marked.findViewById(R.id.truck_expense_cb));
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            synchronized (backend) {
                return String.valueOf(backend.state().get("expenses")).contains(orderId);
            }
        });
        android.widget.CheckBox again = Robolectric.buildActivity(ActivityFastagTransactionDetails.class, paidDetails).setup().get().findViewById(R.id.truck_expense_cb);
        waitFor(again::isShown);
        assertTrue("the recharge reads unmarked as an expense", again.isChecked());
        // on the truck's FASTag page, the paid recharge's Recharge again opens the recharge form with its amount
        ActivityVehicleFasTagHistory page = Robolectric.buildActivity(ActivityVehicleFasTagHistory.class,
                new Intent(home, ActivityVehicleFasTagHistory.class).putExtra("vehicleId", "990701")).setup().get();
        tap(passbookRow(page.findViewById(R.id.recycler_view), "Recharge Successful").findViewById(R.id.parent_layout));
        Intent opened = waitForStart(page, ActivityFastagTransactionDetails.class);
        ActivityFastagTransactionDetails repeat = Robolectric.buildActivity(ActivityFastagTransactionDetails.class, opened).setup().get();
        waitFor(() -> repeat.findViewById(R.id.recharge_again_button).isShown());
        tap(repeat.findViewById(R.id.recharge_again_button));
        PaymentsTestBase.returnResult(page, opened, repeat);
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFastagRecharge && f.getView() != null
                && ((EditText) f.requireView().findViewById(R.id.input_amount)).getText().toString().equals("1,500")), () -> "no recharge form with the amount: " + Screens.text(page));
        // the other truck's tag is active: its balance, not yet checked, is checked with Get balance
        ActivityVehicleFasTagHistory active = Robolectric.buildActivity(ActivityVehicleFasTagHistory.class,
                new Intent(home, ActivityVehicleFasTagHistory.class).putExtra("vehicleId", "990702")).setup().get();
        waitFor(() -> Screens.text(active).contains("Balance not checked yet"), () -> Screens.text(active));
        assertTrue("the tag's status is blank", Screens.text(active).contains("Active\n"));
        tap(active.findViewById(R.id.btn_get_balance));
        waitFor(() -> Screens.text(active).contains("FASTag balance\n" + Utils.getPrice(0, active) + "\n"), () -> Screens.text(active));
    }

    /** The laid-out row of the list that shows the truck's number. */
    static View truckRow(RecyclerView list, String series, String digits) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            waitFor(() -> {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list.findViewHolderForAdapterPosition(position) != null;
            });
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            TextView first = row.findViewById(R.id.number_tv), last = row.findViewById(R.id.number_tv1);
            if (first != null && last != null && series.equals(first.getText().toString()) && digits.equals(last.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + series + " " + digits);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // draws what Share sends
    public void dieselCardEnrolsATruckAndItsUnpaidRechargeShowsAsFailed() throws Exception {
        JsonObject driver = new JsonObject();
        driver.addProperty("name", "Vikas Shinde");
        driver.addProperty("mobileNumber", "9811223344");
        ToolsTest.seed("drivers", "990801", driver);
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FC2468");
        truck.addProperty("driverId", "990801");
        ToolsTest.seed("trucks", "990802", truck);
        signInToHome();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/diesel-card/trucks"))).setup().get();
        ActivityFuelCardVehicles trucks = next(link, ActivityFuelCardVehicles.class);
        View row = truckRow(trucks.findViewById(R.id.recycler_view), "MH 12 FC", "2468");
        // the config's text on the card and its Help, the back end's page on the card
        assertEquals("Fill diesel at partner pumps with a card for each truck", ((TextView) trucks.findViewById(R.id.broker_des_tv)).getText().toString());
        String shown = Screens.text(trucks);
        assertEquals(shown, 1, shown.split("Fill diesel at partner pumps", -1).length - 1);
        assertTrue("no Help", trucks.findViewById(R.id.button_tool_bar).isShown());
        tap(trucks.findViewById(R.id.button_tool_bar));
        String faq = waitForStart(trucks, com.cydaren.app.ui.activities.vehicle.ActivityWebView.class).getStringExtra("loadUrl");
        assertTrue(faq, new String(new java.net.URL(faq).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Diesel card"));
        assertEquals(trucks.getString(R.string.click_to_link_the_truck), ((TextView) row.findViewById(R.id.des_tv)).getText().toString());
        assertTrue("the truck's row reads its note before its number", Screens.above(row.findViewById(R.id.number_tv), row.findViewById(R.id.des_tv)));
        // the driver and market card sheets (which the stub's config never asks for) read Close and their title above their field
        androidx.fragment.app.DialogFragment[] sheets = {new com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardDriverSelection(picked -> { }, "fuel_card_vehicles"),
                new com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard(saved -> { }, "1", null)};
        for (androidx.fragment.app.DialogFragment sheet : sheets) {
            sheet.show(trucks.getSupportFragmentManager(), null);
            waitFor(() -> sheet.getView() != null);
            Screens.frame();
            View field = sheet.requireView().findViewById(sheet == sheets[0] ? R.id.name_et : R.id.phone_number_et);
            assertTrue(Screens.text(sheet.requireView()), Screens.above(sheet.requireView().findViewById(R.id.title_tv), field));
            sheet.dismiss();
        }
        tap(row.findViewById(R.id.details_view));

        Intent opened = waitForStart(trucks, ActivityFuelCardDetails.class);
        assertEquals("990802", opened.getStringExtra("vehicleId"));
        assertEquals("the card's broker", "1", opened.getStringExtra("fuelBrokerId"));
        synchronized (backend) {
            assertTrue(backend.state().getAsJsonObject("trucks").getAsJsonObject("990802").get("fuelCardRegistered").getAsBoolean());
            // issued with a PIN, which the card's details share
            assertTrue(backend.state().getAsJsonObject("trucks").getAsJsonObject("990802").has("fuelCardPin"));
        }
        // the list reloads behind the card's details: the search is typed once its spinner has stopped
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout reload = trucks.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> !reload.isRefreshing());
        // the truck search offers its clear (x) once something is typed, and the x empties it
        EditText search = trucks.findViewById(R.id.input_search);
        search.setText("2468");
        Screens.frame();
        assertTrue(trucks.findViewById(R.id.clear_b).isShown());
        // with no truck to list (a new business's, or none that the search finds) the list reads so, where it went blank
        search.setText("0000");
        waitFor(() -> {
            Screens.frame(); // the search waits 900 ms after typing
            return trucks.findViewById(R.id.empty_layout).isShown();
        });
        assertTrue(Screens.text(trucks.findViewById(R.id.empty_layout)).startsWith("No trucks found\n"));
        // typed as its row reads it, with spaces, the number finds its truck
        search.setText("MH 12 FC 2468");
        waitFor(() -> {
            Screens.frame();
            return !trucks.findViewById(R.id.empty_layout).isShown();
        }, () -> "the number as its row reads it finds no truck");
        tap(trucks.findViewById(R.id.clear_b));
        assertEquals("", search.getText().toString());
        ActivityFuelCardDetails card = Robolectric.buildActivity(ActivityFuelCardDetails.class, opened).setup().get();
        waitFor(() -> card.findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE);
        assertTrue("Recharge has no height", card.findViewById(R.id.btn_get_started).getHeight() > 0);
        card.findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> card.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFuelCardRecharge && f.getView() != null));
        View form = card.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentFuelCardRecharge).findFirst().get().requireView();
        Screens.frame();
        assertTrue(Screens.text(form), Screens.above(form.findViewById(R.id.title_tv), form.findViewById(R.id.input_amount)));
        // no recharge without an amount (the form offers 2,000)
        ((EditText) form.findViewById(R.id.input_amount)).setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        synchronized (backend) {
            assertTrue(!backend.state().has("payments") || backend.state().getAsJsonObject("payments").entrySet().stream()
                    .map(e -> e.getValue().getAsJsonObject()).noneMatch(p -> p.has("vehicleId") && p.get("vehicleId").getAsString().startsWith("990802")));
        }
        ((EditText) form.findViewById(R.id.input_amount)).setText("2500");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.findViewById(R.id.btn_save).performClick();

        Intent checkout = waitForStart(card, ActivityCustomPGFlow.class);
        assertEquals("FUEL_RECHARGE", checkout.getStringExtra("entityType"));
        assertEquals("MH12FC2468", checkout.getStringExtra("entityName"));
        JsonObject recharge;
        synchronized (backend) {
            recharge = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> "fuel_card_recharge".equals(p.has("kind") ? p.get("kind").getAsString() : null)
                            && p.get("vehicleId").getAsString().startsWith("990802")).findFirst().get().deepCopy();
        }
        assertEquals(2500, recharge.get("amount").getAsDouble(), 0.001);

        // the payment gateway's stand-in leaves the recharge unpaid
        ActivityCustomPGFlow pg = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get();
        // checkout's Help opens the back end's page on paying
        waitFor(() -> pg.findViewById(R.id.button_tool_bar).isShown(), () -> "no Help at checkout");
        // it names its UPI choice, and its payment methods carry no caption that no code fills
        waitFor(() -> Screens.text(pg.getWindow().getDecorView()).contains("UPI\nPay by UPI"), () -> "the UPI choice reads nothing: " + Screens.text(pg.getWindow().getDecorView()));
        assertFalse(Screens.text(pg.getWindow().getDecorView()), Screens.text(pg.getWindow().getDecorView()).contains("Contact insurance"));
        // its net-banking tiles name their banks, and the card's broker reads under the truck
        assertTrue(Screens.text(pg.getWindow().getDecorView()), Screens.text(pg.getWindow().getDecorView()).contains("HDFC Bank"));
        assertEquals("Sahyadri", ((TextView) pg.findViewById(R.id.entity_message_tv)).getText().toString());
        // with no wallet to pay from, it offers no Pay of its own above the methods
        assertFalse("Pay shows at checkout", pg.findViewById(R.id.btn_pay).isShown());
        tap(pg.findViewById(R.id.button_tool_bar));
        String help = waitForStart(pg, com.cydaren.app.ui.activities.vehicle.ActivityWebView.class).getStringExtra("loadUrl");
        assertTrue(help, new String(new java.net.URL(help).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Paying in the app"));
        PaymentsTestBase.payByNetBanking(pg);
        PaymentsTestBase.returnResult(card, checkout, pg);
        Intent result = Shadows.shadowOf(pg).getResultIntent();
        String message = result.hasExtra("txMsg") ? result.getStringExtra("txMsg") : "Transaction Failed !";
        ActivityPaymentSuccess outcome = next(card, ActivityPaymentSuccess.class);
        assertEquals("Failed", outcome.getIntent().getStringExtra("MODE"));
        assertEquals(message, ((TextView) outcome.findViewById(R.id.message_tv)).getText().toString());
        synchronized (backend) {
            assertEquals("PENDING", backend.state().getAsJsonObject("payments").getAsJsonObject(recharge.get("id").getAsString())
                    .get("status").getAsString());
        }

        // the trucks opened again after the payment (which asks the screens to reload) list the truck once
        ActivityFuelCardVehicles again = Robolectric.buildActivity(ActivityFuelCardVehicles.class, new Intent(card, ActivityFuelCardVehicles.class)).setup().get();
        truckRow(again.findViewById(R.id.recycler_view), "MH 12 FC", "2468");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Screens.text(again), 1, Screens.text(again).split("MH 12 FC\n2468\n", -1).length - 1);
        // the card's passbook lists the recharge, whose details show its order
        RecyclerView passbook = card.findViewById(R.id.recycler_view);
        View entry = passbookRow(passbook, "Diesel card recharge");
        assertTrue("the entry reads its date before what it was", Screens.above(entry.findViewById(R.id.name_tv), entry.findViewById(R.id.date_tv)));
        // it is not paid, and says so
        assertEquals("Payment pending", ((TextView) entry.findViewById(R.id.utr_number)).getText().toString());
        assertTrue(entry.findViewById(R.id.utr_number).isShown());
        // beside its date, under the recharge's name
        View date = entry.findViewById(R.id.date_tv), status = entry.findViewById(R.id.utr_number);
        assertTrue(Screens.above(entry.findViewById(R.id.name_tv), date) && !Screens.above(date, status) && !Screens.above(status, date));
        // the recharge form of a card with a recharge reads its cashback, not "No recharges yet"
        java.util.List<androidx.fragment.app.Fragment> open = new java.util.ArrayList<>(card.getSupportFragmentManager().getFragments());
        tap(card.findViewById(R.id.btn_get_started));
        waitFor(() -> card.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFuelCardRecharge && !open.contains(f) && f.getView() != null));
        FragmentFuelCardRecharge sheet = (FragmentFuelCardRecharge) card.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentFuelCardRecharge && !open.contains(f)).findFirst().get();
        assertEquals("Recharge the card and get up to 1% cashback on diesel", ((TextView) sheet.requireView().findViewById(R.id.cashback_earned_tv)).getText().toString());
        sheet.dismiss();
        tap(entry.findViewById(R.id.parent_layout));
        Intent detailsIntent = waitForStart(card, ActivityFuelCardTransactionDetails.class);
        assertEquals(recharge.get("id").getAsString(), detailsIntent.getStringExtra("transactionId"));
        ActivityFuelCardTransactionDetails details = Robolectric.buildActivity(ActivityFuelCardTransactionDetails.class, detailsIntent).setup().get();
        waitFor(() -> recharge.get("orderId").getAsString().equals(((TextView) details.findViewById(R.id.order_id_tv)).getText().toString()));
        assertEquals(Utils.getPrice(2500, details), ((TextView) details.findViewById(R.id.amount_tv)).getText().toString());
        assertEquals("Sahyadri Petroleum", ((TextView) details.findViewById(R.id.brocker_name_tv)).getText().toString());
        // the day it was made, as written
        assertEquals(Utils.getDateList(System.currentTimeMillis()), ((TextView) details.findViewById(R.id.payment_date_tv)).getText().toString());
        // what Share sends holds the recharge, and Pay again reads once
        String sent = Screens.text(details.findViewById(R.id.top_layout));
        assertTrue(sent, sent.contains(Utils.getPrice(2500, details)) && Screens.text(details).split("Pay again", -1).length == 2);
        // and it shares the recharge on the screen's ground, where the picture was black
        java.util.List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(details);
        tap(details.findViewById(R.id.share_button));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.started(details, Intent.ACTION_CHOOSER);
        java.awt.image.BufferedImage picture = Screens.lastPicture(pictures);
        assertTrue("the shared recharge is black", (picture.getRGB(picture.getWidth() / 2, picture.getHeight() - 1) & 0xff) > 128);
    }

    static View passbookRow(RecyclerView list, String name) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Screens.frame();
            if (list.getAdapter() != null) {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 4000);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.name_tv);
                    if (shown != null && name.equals(shown.getText().toString())) {
                        return holder.itemView;
                    }
                }
            }
        }
        throw new AssertionError("no passbook entry " + name);
    }

    /** The market card's holder sheet, open as the phone turns, closes, and the card's Change driver opens it anew, whose save goes through (the app closed: the sheet had no empty constructor). */
    @Test
    public void marketCardHolderSheetTurnedOpensAgain() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityFuelCardDetails> turned = Robolectric.buildActivity(ActivityFuelCardDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFuelCardDetails.class).putExtra("fuelBrokerId", "1")).setup();
        tap(header(turned.get()).findViewById(R.id.driver_edit));
        waitFor(() -> DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard.class) != null);
        ActivityFuelCardDetails card = turned.recreate().get();
        View header = header(card);
        assertTrue("the sheet put back without its page's listener stays open", DirectoryTest.shown(card, com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard.class) == null);
        tap(header.findViewById(R.id.driver_edit));
        View holder = DirectoryTest.shown(card, com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard.class).requireView();
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) holder.findViewById(R.id.phone_number_et)).setText("9822334466");
        tap(holder.findViewById(R.id.btn_save));
        waitFor(() -> card.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard.class::isInstance));
        synchronized (backend) {
            assertEquals("9822334466", backend.state().getAsJsonObject("market_fuel_cards").entrySet().iterator().next().getValue().getAsJsonObject().get("mobileNumber").getAsString());
        }
    }

    /** The trucks' page, turned with a driverless truck's driver sheet open, opens again without it, and the truck's row opens it anew, whose driver field picks a driver (its buttons did nothing); an inactive card's sheet closes too (it read no truck). */
    @Test
    public void dieselCardTrucksSheetsTurnedOpenAgain() {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FC8642");
        ToolsTest.seed("trucks", "990822", truck);
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityFuelCardVehicles> turned = Robolectric.buildActivity(ActivityFuelCardVehicles.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFuelCardVehicles.class)).setup();
        tap(truckRow(turned.get().findViewById(R.id.recycler_view), "MH 12 FC", "8642").findViewById(R.id.details_view));
        waitFor(() -> DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardDriverSelection.class) != null);
        // the sheet that an inactive card's row opens (the stub's cards are never inactive)
        com.cydaren.app.datamodels.Truck inactive = new com.cydaren.app.datamodels.Truck();
        inactive.setVehicleNumber("MH12FC8642");
        new com.cydaren.app.ui.fragments.fuel_cards.FuelCardInactiveTruckMessage(inactive).show(turned.get().getSupportFragmentManager(), null);
        waitFor(() -> DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FuelCardInactiveTruckMessage.class) != null);
        ActivityFuelCardVehicles trucks = turned.recreate().get();
        View row = truckRow(trucks.findViewById(R.id.recycler_view), "MH 12 FC", "8642");
        assertTrue("the driver sheet put back without its page's listener stays open", DirectoryTest.shown(trucks, com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardDriverSelection.class) == null);
        assertTrue("the inactive card's sheet put back without its truck stays open", DirectoryTest.shown(trucks, com.cydaren.app.ui.fragments.fuel_cards.FuelCardInactiveTruckMessage.class) == null);
        tap(row.findViewById(R.id.details_view));
        waitFor(() -> DirectoryTest.shown(trucks, com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardDriverSelection.class) != null);
        tap(DirectoryTest.shown(trucks, com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardDriverSelection.class).requireView().findViewById(R.id.name_et));
        assertEquals("fuel_card", waitForStart(trucks, com.cydaren.app.ui.activities.driver.ActivitySelectDriver.class).getStringExtra("mode"));
    }

    /** The card's page, turned with the success sheet of its first recharge open, opens again without it, its Recharge still offered (the sheet read an empty card and none of its buttons, Close neither, did anything). */
    @Test
    public void dieselCardRechargeSuccessSheetTurnedCloses() {
        JsonObject driver = new JsonObject();
        driver.addProperty("name", "Sunil Jadhav");
        driver.addProperty("mobileNumber", "9822446688");
        ToolsTest.seed("drivers", "990831", driver);
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FC9753");
        truck.addProperty("driverId", "990831");
        truck.addProperty("fuelCardRegistered", true);
        ToolsTest.seed("trucks", "990832", truck);
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityFuelCardDetails> turned = Robolectric.buildActivity(ActivityFuelCardDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFuelCardDetails.class).putExtra("vehicleId", "990832").putExtra("fuelBrokerId", "1")).setup();
        header(turned.get());
        tap(turned.get().findViewById(R.id.btn_get_started));
        waitFor(() -> DirectoryTest.shown(turned.get(), FragmentFuelCardRecharge.class) != null);
        tap(DirectoryTest.shown(turned.get(), FragmentFuelCardRecharge.class).requireView().findViewById(R.id.btn_save));
        // the gateway pays the recharge
        Shadows.shadowOf(turned.get()).receiveResult(waitForStart(turned.get(), ActivityCustomPGFlow.class), Activity.RESULT_OK, new Intent().putExtra("txStatus", "SUCCESS"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page reloads 400 ms after the payment
        waitFor(() -> DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRechargeSuccess.class) != null);
        ActivityFuelCardDetails card = turned.recreate().get();
        header(card);
        assertTrue("the success sheet put back without its truck stays open", DirectoryTest.shown(card, com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRechargeSuccess.class) == null);
        assertTrue("no Recharge", card.findViewById(R.id.btn_get_started).isShown());
    }

    /** The card's page, turned with the PIN sheet that View PIN of its first recharge's success sheet opens, opens again without it, its Share sending the PIN (the sheet read no card, and its Close did nothing). */
    @Test
    public void dieselCardPinSheetTurnedCloses() {
        JsonObject driver = new JsonObject();
        driver.addProperty("name", "Rahul Pawar");
        driver.addProperty("mobileNumber", "9822446699");
        ToolsTest.seed("drivers", "990841", driver);
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FC9864");
        truck.addProperty("driverId", "990841");
        truck.addProperty("fuelCardRegistered", true);
        truck.addProperty("fuelCardPin", "2468");
        ToolsTest.seed("trucks", "990842", truck);
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityFuelCardDetails> turned = Robolectric.buildActivity(ActivityFuelCardDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFuelCardDetails.class).putExtra("vehicleId", "990842").putExtra("fuelBrokerId", "1")).setup();
        header(turned.get());
        tap(turned.get().findViewById(R.id.btn_get_started));
        waitFor(() -> DirectoryTest.shown(turned.get(), FragmentFuelCardRecharge.class) != null);
        tap(DirectoryTest.shown(turned.get(), FragmentFuelCardRecharge.class).requireView().findViewById(R.id.btn_save));
        Shadows.shadowOf(turned.get()).receiveResult(waitForStart(turned.get(), ActivityCustomPGFlow.class), Activity.RESULT_OK, new Intent().putExtra("txStatus", "SUCCESS"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page reloads 400 ms after the payment
        waitFor(() -> DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRechargeSuccess.class) != null);
        tap(DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRechargeSuccess.class).requireView().findViewById(R.id.view_pin_button));
        waitFor(() -> DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin.class) != null);
        assertEquals("2468", ((TextView) DirectoryTest.shown(turned.get(), com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin.class).requireView().findViewById(R.id.pin_tv)).getText().toString());
        ActivityFuelCardDetails card = turned.recreate().get();
        header(card);
        assertTrue("the PIN sheet put back without its card stays open", DirectoryTest.shown(card, com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin.class) == null);
        // the card's Share still sends its PIN
        tap(header(card).findViewById(R.id.share_button));
        String shared = Screens.started(card, Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("PIN - 2468"));
    }

    /** The truck's FASTag page turned with its recharge sheet open opens again without it, and Recharge opens it anew, whose Pay goes to payment for the truck (the sheet put back read no truck, and its Pay and Close did nothing). */
    @Test
    public void fastagRechargeSheetTurnedCloses() {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FT1011");
        ToolsTest.seed("trucks", "990711", truck);
        Activity home = signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityVehicleFasTagHistory> turned = Robolectric.buildActivity(ActivityVehicleFasTagHistory.class,
                new Intent(home, ActivityVehicleFasTagHistory.class).putExtra("vehicleId", "990711")).setup();
        waitFor(() -> {
            Screens.frame();
            turned.get().findViewById(R.id.btn_get_started).performClick();
            return DirectoryTest.shown(turned.get(), FragmentFastagRecharge.class) != null;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityVehicleFasTagHistory page = turned.recreate().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the recharge sheet put back without its truck stays open", DirectoryTest.shown(page, FragmentFastagRecharge.class) == null);
        waitFor(() -> {
            Screens.frame();
            page.findViewById(R.id.btn_get_started).performClick();
            return DirectoryTest.shown(page, FragmentFastagRecharge.class) != null;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View form = DirectoryTest.shown(page, FragmentFastagRecharge.class).requireView();
        ((EditText) form.findViewById(R.id.input_amount)).setText("1500");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("MH12FT1011", waitForStart(page, ActivityCustomPGFlow.class).getStringExtra("entityName"));
    }

    /** The home turned with the first upload's FASTag summary open, and the documents dialog that its button opens over it, opens again without them (the app closed: neither dialog had an empty constructor). */
    @Test
    public void fastagSummaryTurnedCloses() throws Exception {
        // a business that never uploaded its SMS
        String owner = "9712600011";
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH40FS5511");
        synchronized (backend) {
            JsonObject u = backend.user(owner);
            u.addProperty("name", "Owner 11");
            u.addProperty("companyName", "Roadlines 11");
            u.addProperty("engagementStatus", "ACTIVE");
            truck.addProperty("orgId", u.get("id").getAsString());
        }
        ToolsTest.seed("trucks", "990541", truck);
        Inbox.rows = new Object[][]{{"AX-FASTAG", "Rs 150 deducted from your FASTag for MH40FS5511 at Butibori toll plaza", System.currentTimeMillis() - 3600_000L}};
        Robolectric.setupContentProvider(Inbox.class, "sms");
        signInAs(owner);
        org.robolectric.android.controller.ActivityController<ActivityHome2> turned = Robolectric.buildActivity(ActivityHome2.class).setup();
        waitFor(() -> turned.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        Work.start(turned.get());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS);
        turned.get().navigateToDeepLink("https://app.freightledger.example/auto_fastag");
        waitFor(() -> turned.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SMSExpensesFragment);
        androidx.fragment.app.Fragment tab = turned.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View complete = tab.requireView().findViewById(R.id.btn_complete);
        waitFor(complete::isShown, () -> Screens.text(turned.get()));
        tap(complete);
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.sms_expenses.FastagVehiclesInfoDialog && f.isResumed()));
        // the documents dialog, as the summary's button opens it for a truck with documents (the stub's answer lists none)
        com.cydaren.app.datamodels.reponse.ExpenseTrackerResponse found = com.cydaren.app.utility.GsonUtility.getInstance().fromJson(
                "{\"totalCount\":1,\"vehicleDetails\":[{\"vehicleNumber\":\"MH40FS5511\",\"documentDetails\":[{\"documentType\":\"INSURANCES\"}]}]}",
                com.cydaren.app.datamodels.reponse.ExpenseTrackerResponse.class);
        new com.cydaren.app.ui.sms_expenses.FastagVehiclesDocumentsInfoDialog(found, value -> { }).show(tab.getChildFragmentManager(), null);
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.sms_expenses.FastagVehiclesDocumentsInfoDialog && f.isResumed()));
        ActivityHome2 home = turned.recreate().get();
        idle();
        assertTrue("the summary put back without the tab's answer stays open", DirectoryTest.shown(home, com.cydaren.app.ui.sms_expenses.FastagVehiclesInfoDialog.class) == null);
        assertTrue("the documents dialog put back without the tab's answer stays open", DirectoryTest.shown(home, com.cydaren.app.ui.sms_expenses.FastagVehiclesDocumentsInfoDialog.class) == null);
        // the FASTag link opens the tab again, which lists the truck that the summary listed
        home.navigateToDeepLink("https://app.freightledger.example/auto_fastag");
        waitFor(() -> {
            DirectoryTest.tall(home.getWindow().getDecorView());
            return Screens.text(home).contains("MH 40 FS 5511");
        }, () -> Screens.text(home));
    }

    /** The card's header row (the card and its Change driver) once the passbook has loaded. */
    private static View header(ActivityFuelCardDetails card) {
        RecyclerView passbook = card.findViewById(R.id.recycler_view);
        waitFor(() -> {
            Screens.frame();
            return passbook.findViewHolderForAdapterPosition(0) != null;
        });
        return passbook.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void dieselCardDetailsAreSharedWithTheCardPin() {
        JsonObject driver = new JsonObject();
        driver.addProperty("name", "Ganesh More");
        driver.addProperty("mobileNumber", "9822334455");
        ToolsTest.seed("drivers", "990811", driver);
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FC1357");
        truck.addProperty("driverId", "990811");
        truck.addProperty("fuelCardRegistered", true);
        truck.addProperty("fuelCardPin", "4321");
        ToolsTest.seed("trucks", "990812", truck);
        signInToHome();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/diesel-card/trucks/990812/fuel_brokers/1"))).setup().get();
        ActivityFuelCardDetails card = next(link, ActivityFuelCardDetails.class);
        RecyclerView passbook = card.findViewById(R.id.recycler_view);
        waitFor(() -> passbook.getAdapter() != null && passbook.getAdapter().getItemCount() > 0);
        // a card with no recharge yet says so beside its picture
        assertEquals("No recharges yet. Recharge the card and get up to 1% cashback on diesel", ((TextView) card.findViewById(R.id.save_tv)).getText().toString());
        waitFor(() -> {
            passbook.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            passbook.layout(0, 0, 1080, 4000);
            return passbook.findViewHolderForAdapterPosition(0) != null;
        });
        // the card comes first, then what can be done with it
        View header = passbook.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Screens.above(header.findViewById(R.id.fuel_card), header.findViewById(R.id.share_button)));
        assertTrue("the card reads its truck first", Screens.above(header.findViewById(R.id.truck_number_tv), header.findViewById(R.id.balance_tv)));
        String number = ((TextView) header.findViewById(R.id.card_number_tv)).getText().toString();
        assertTrue("the card's number: " + number, number.matches("\\d{4}( \\d{4}){3}"));
        tap(passbook.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_button));

        Intent shared = Screens.started(card, Intent.ACTION_SEND);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Mobile number - 9822334455") && text.contains("Truck number - MH12FC1357")
                && text.contains("PIN - 4321"));
        // the card's PIN sheet (View PIN of the recharge's success sheet): Change pin keeps the new PIN's field on the window
        card.getCardPin(null);
        waitFor(() -> card.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin && f.getView() != null));
        View pin = card.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin).findFirst().get().requireView();
        tap(pin.findViewById(R.id.change_pin_button));
        Screens.frame();
        assertTrue("the new PIN's field lies under the window", Screens.onWindow(pin.findViewById(R.id.pin_et)));
        // a card with no PIN yet takes a first one (the sheet threw once its digits were typed)
        synchronized (backend) {
            backend.state().getAsJsonObject("trucks").getAsJsonObject("990812").remove("fuelCardPin");
        }
        java.util.List<androidx.fragment.app.Fragment> shownBefore = new java.util.ArrayList<>(card.getSupportFragmentManager().getFragments());
        card.getCardPin(null);
        waitFor(() -> card.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin && !shownBefore.contains(f) && f.getView() != null));
        View first = card.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin && !shownBefore.contains(f)).findFirst().get().requireView();
        tap(first.findViewById(R.id.change_pin_button));
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) first.findViewById(R.id.pin_et)).setText("5678");
        assertTrue("a first PIN cannot be saved", first.findViewById(R.id.btn_save).isEnabled());

        // the month's recharges of 60,000 fall in the 0.75% tier, which the cashback page marks as the user's
        JsonObject paid = new JsonObject();
        paid.addProperty("kind", "fuel_card_recharge");
        paid.addProperty("vehicleId", "990812");
        paid.addProperty("brokerId", "1");
        paid.addProperty("amount", 60000);
        paid.addProperty("status", "SUCCESS");
        paid.addProperty("date", System.currentTimeMillis() / 1000);
        ToolsTest.seed("payments", "990813", paid);
        // the trucks' list reads the card's balance on its row
        ActivityFuelCardVehicles trucks = Robolectric.buildActivity(ActivityFuelCardVehicles.class, new Intent(card, ActivityFuelCardVehicles.class)).setup().get();
        assertEquals(Utils.getPrice(60000, card), ((TextView) truckRow(trucks.findViewById(R.id.recycler_view), "MH 12 FC", "1357").findViewById(R.id.balance_tv)).getText().toString());
        ActivityDieselCashBack cashback = Robolectric.buildActivity(ActivityDieselCashBack.class,
                new Intent(card, ActivityDieselCashBack.class).putExtra("brokerId", "1")).setup().get();
        RecyclerView tiers = cashback.findViewById(R.id.recycler_view);
        waitFor(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 3);
        DirectoryTest.tall(tiers);
        // the page reads its title, then the month's values each under its caption
        String page = Screens.text(cashback);
        assertTrue(page, page.contains("Diesel card cashback\nMonth\n") && page.contains("Recharged this month\n" + Utils.getPrice(60000, cashback) + "\n"));
        // and the trucks' page reads the month's recharges as the cashback page does (it read no recharge)
        assertTrue(Screens.text(trucks), trucks.findViewById(R.id.broker_recharge_layout).isShown()
                && page.contains("Recharged this month\n" + ((TextView) trucks.findViewById(R.id.total_recharge_tv)).getText() + "\n"));
        assertTrue("the user's tier is not marked", !tiers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.you_tv).isShown()
                && tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.you_tv).isShown());
    }
}
