/*
 * Robolectric tests that drive the payments screens end to end: the money transfer hub and its
 * party, shop and supplier-trip pickers, the wallet top-up and the wallet intro. Each test seeds
 * records into the shared back-end state with seed and obj, then opens screens through taps, app
 * links or Robolectric.buildActivity. Each step hands the started intent on to the next screen,
 * and the test asserts on views, intent extras and the stored records. Every change to shared
 * state is made while holding the backend lock. Tests that change the signed-in user or replace a
 * collection put it back in a finally block, so later tests see the usual state.
 */
package com.cydaren.app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.ui.activities.payouts.ActivityEntityPayment;
import com.cydaren.app.ui.activities.payouts.ActivityMoneyTransfer;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectCustomerToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectPartyTripToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorTripToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierPayment;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.activities.wallet.ActivityWalletIntro;
import com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge;
import com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import in.cydaren.app.R;

/** The money transfer hub and its pay-target pickers, and the wallet top-up from home. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest extends PaymentsTestBase {

    /** Lays the screen out tall, so that its lists bind their rows. */
    static void tall(View root) {
        // Fixing the size with EXACTLY makes the tree 1080 by 6000 whatever the test device is, so
        // a list gets room for many rows at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // Measuring alone does not place children, and a RecyclerView creates and binds its rows
        // during layout, so layout must follow measure.
        root.layout(0, 0, 1080, 6000);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // rows measure as on a phone
    public void hubPicksAPartyAndItsTripAndOpensThePaymentRequest() {
        // The lock is the same one that seed and record take, so this edit cannot interleave with
        // another thread reading the state.
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE"); // home shows its tabs at once
        }
        ActivityHome2 home = signInToHome();
        // Each seed call returns the new record's id as a string, which later records use to point
        // at it.
        String party = seed("customers", obj("name", "Gupta Cement", "contactNumber", "9822222222"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12CD5678"));
        // The trip links the party and truck by their seeded ids, and its start date is in
        // seconds. Its 18000 total is what the party's row and the payment request show later.
        String trip = seed("trips", obj("customerId", party, "vehicleId", truck, "totalAmount", 18000,
                "tripStartDate", System.currentTimeMillis() / 1000, "sourceLocation", "Pune", "destinationLocation", "Kolhapur"));

        // the payments tab's dues banner: its button carries the back end's call to action, and its link opens the party picker through the app's link filter
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_payments);
        // The layout is redone on each poll, so views that the payments fragment adds after the
        // tab switch get a size before the check.
        waitFor(() -> {
            tall(home.getWindow().getDecorView());
            return home.findViewById(R.id.pay_button) != null;
        });
        assertEquals("Request money", com.cydaren.app.tools.Screens.text(home.findViewById(R.id.pay_button)).trim());
        // The title and the button are looked up inside the button's own parent, so this relies on
        // both sitting in the same container.
        View dues = (View) home.findViewById(R.id.pay_button).getParent();
        assertTrue("the dues banner reads its button before its message", com.cydaren.app.tools.Screens.above(dues.findViewById(R.id.title_tv), dues.findViewById(R.id.pay_button)));
        String owed = ((TextView) dues.findViewById(R.id.title_tv)).getText().toString();
        // The text must be the rupee sign, then digits and commas, then the fixed words, as in
        // "₹18,000 to collect from parties". The text is passed as the message so that a failure
        // prints it.
        assertTrue(owed, owed.matches("\u20b9[0-9,]+ to collect from parties"));
        tap(home.findViewById(R.id.pay_button));
        // getNextStartedActivity returns the intent that the tap started, without any screen being
        // created for it.
        Intent banner = Shadows.shadowOf(home).getNextStartedActivity();
        // Resolving through the package manager checks which activity the manifest's filters pick
        // for the link, rather than the class the intent names.
        assertEquals(DeepLinkActivity.class.getName(), home.getPackageManager().resolveActivity(banner, 0).activityInfo.name);
        // Building DeepLinkActivity with the banner's intent replays the link as the system would,
        // and next waits for the party picker it starts.
        next(Robolectric.buildActivity(DeepLinkActivity.class, banner).setup().get(), ActivitySelectCustomerToPay.class);

        // three payments made earlier, which the hub lists under its buttons
        for (int i = 0; i < 3; i++) {
            // The last digit of the mobile number is i, so the three drivers get distinct numbers,
            // and each order id is unique by driver id.
            String driver = seed("drivers", obj("name", "Driver " + i, "mobileNumber", "986666666" + i));
            // The amounts are 1000, 1001 and 1002, and each date is in seconds, as the trip's is.
            seed("payments", obj("payeeId", driver, "payeeType", "DRIVER", "kind", "driver_payout", "amount", 1000 + i,
                    "status", "SUCCESS", "orderId", "hub-order-" + driver, "date", System.currentTimeMillis() / 1000));
        }
        // and one made through Pay a driver, which pays drivers together (each driver named on its item)
        com.google.gson.JsonArray each = new com.google.gson.JsonArray();
        // The single driver sits inside a nested "payments" array, which is what makes this a
        // payment to drivers together.
        each.add(obj("payeeId", seed("drivers", obj("name", "Driver Together", "mobileNumber", "9866666670")), "amount", 1500));
        JsonObject together = obj("payeeType", "DRIVER", "kind", "driver_payout", "amount", 1500, "status", "SUCCESS", "date", System.currentTimeMillis() / 1000);
        together.add("payments", each);
        seed("payments", together);
        // The hub is reached through its app link, not a button, and next picks up the activity
        // that the link starts.
        home.navigateToDeepLink("https://app.freightledger.example/money-transfer");
        ActivityMoneyTransfer hub = next(home, ActivityMoneyTransfer.class);
        RecyclerView history = hub.findViewById(R.id.recycler_view);
        // The wait counts at least four bound items, so the seeded payments are loaded before any
        // row is read.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() >= 4);
        assertTrue("the payout to drivers together reads as one to a single driver", rowWithText(history, R.id.name_tv, "Driver Together").findViewById(R.id.bulk_payment_tv).isShown());
        // its buttons take one row of the list, and two payments show whole below them
        assertTrue("the hub shows fewer than two whole payments", com.cydaren.app.tools.Screens.wholeRows(history) >= 3);
        // Position 0 is the buttons row that the comment above describes, and it stays usable
        // after the hub starts other screens.
        View header = row(history, 0);
        // the pay buttons that the config's online payments entries turn on
        int[][] buttons = {{R.id.party_button, R.id.party_title_tv}, {R.id.supplier_button, R.id.supplier_title_tv},
                {R.id.driver_button, R.id.driver_title_tv}, {R.id.shop_button, R.id.shop_title_tv}};
        // The titles are in the same order as the rows of buttons, so index i pairs a button with
        // its caption.
        String[] titles = {"Request money from a party", "Pay a supplier", "Pay a driver", "Pay a shop"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, header.findViewById(buttons[i][0]).getVisibility());
            assertEquals(titles[i], ((TextView) header.findViewById(buttons[i][1])).getText().toString());
        }
        org.junit.Assert.assertFalse("the hub offers a Fuel card that nothing opens", header.findViewById(R.id.fuel_card_button).isShown());
        // Pay a shop: the shop picked opens its payment, and Back from it returns to the picker to pick another
        seed("shops", obj("name", "Hub Tyre Mart", "contactNumber", "9844444466"));
        // The shop seeded just above is what the picker has to list.
        tap(header.findViewById(R.id.shop_button));
        ActivitySelectShopToPay shops = next(hub, ActivitySelectShopToPay.class);
        tap(rowWithText(shops.findViewById(R.id.recycler_view), R.id.name_tv, "Hub Tyre Mart").findViewById(R.id.details_view));
        assertEquals("Hub Tyre Mart", ((TextView) next(shops, ActivityEntityPayment.class).findViewById(R.id.title_tv)).getText().toString());
        // The picker is still alive after starting the payment, so Back from the payment lands on
        // it.
        org.junit.Assert.assertFalse("Back from the shop's payment skips the shop picker", shops.isFinishing());
        // The tap goes back to the header row held from the hub, which is still alive beneath the
        // screens started since.
        tap(header.findViewById(R.id.party_button));

        ActivitySelectCustomerToPay parties = next(hub, ActivitySelectCustomerToPay.class);
        assertEquals("the picker names what it is for", parties.getString(R.string.request_paymnet), ((TextView) parties.findViewById(R.id.title_tv)).getText().toString());
        ((EditText) parties.findViewById(R.id.input_search)).setText("Zenith");
        // "Zenith" matches no seeded party, so the list is empty and the empty text must be shown
        // with its exact wording.
        assertTrue("nothing says no party matches", parties.findViewById(R.id.empty_tv).isShown() && "No parties found".equals(((TextView) parties.findViewById(R.id.empty_tv)).getText().toString()));
        ((EditText) parties.findViewById(R.id.input_search)).setText("gupta");
        // The lowercase "gupta" finding "Gupta Cement" shows that the search ignores case.
        View partyRow = rowWithText(parties.findViewById(R.id.recycler_view), R.id.name_tv, "Gupta Cement");
        // The expected text comes from the app's own price formatter, so this checks the amount
        // without hard-coding its currency format. The balance is the single trip's 18000.
        assertEquals(Utils.getPrice(18000, parties), ((TextView) partyRow.findViewById(R.id.amount_tv)).getText().toString());
        org.junit.Assert.assertFalse("the clear cross stands above the search field", com.cydaren.app.tools.Screens.above(parties.findViewById(R.id.clear_b), parties.findViewById(R.id.input_search)));
        org.junit.Assert.assertFalse("the party's balance reads above its name", com.cydaren.app.tools.Screens.above(partyRow.findViewById(R.id.amount_tv), partyRow.findViewById(R.id.name_tv)));
        tap(partyRow.findViewById(R.id.details_view));

        ActivitySelectPartyTripToPay trips = next(parties, ActivitySelectPartyTripToPay.class);
        assertEquals("Gupta Cement", ((TextView) trips.findViewById(R.id.title_tv)).getText().toString());
        View tripRow = rowWithText(trips.findViewById(R.id.recycler_view), R.id.start_location_tv, "Pune");
        assertTrue(com.cydaren.app.tools.Screens.above(tripRow.findViewById(R.id.start_location_tv), tripRow.findViewById(R.id.end_location_tv)));
        assertTrue("the truck number reads below the route", com.cydaren.app.tools.Screens.above(tripRow.findViewById(R.id.vehicle_number_tv), tripRow.findViewById(R.id.start_location_tv)));
        // record returns a deep copy of the stored trip, so reading its date here cannot change
        // the back end.
        assertEquals(day(record("trips", trip).get("tripStartDate").getAsLong()), ((TextView) tripRow.findViewById(R.id.date_tv)).getText().toString());
        tap(com.cydaren.app.vehicles.ExpensesTest.tapTarget(tripRow.findViewById(R.id.start_location_tv)));

        ActivityCreatePaymentLink link = next(trips, ActivityCreatePaymentLink.class);
        // The seeded trip's id reaches the request screen as its "tripId" extra.
        assertEquals(trip, link.getIntent().getStringExtra("tripId"));
        waitFor(() -> "Gupta Cement".equals(((TextView) link.findViewById(R.id.party_name_tv)).getText().toString()));
        // it offers the trip's balance, confirmed, ready to send, and says that so much is above the limit of a user without KYC
        waitFor(() -> "Amount\n18,000\nComplete KYC to raise your limit".equals(com.cydaren.app.tools.Screens.text(link.findViewById(R.id.amount_et)).trim()),
                () -> com.cydaren.app.tools.Screens.text(link.findViewById(R.id.amount_et)));
        // The send button is shown and the confirm button is hidden, so the amount needs no
        // further confirmation.
        assertTrue(link.findViewById(R.id.btn_get_started).isShown() && !link.findViewById(R.id.confirm_bt).isShown());
        assertTrue("the party's trips page has no working Close", com.cydaren.app.tools.Screens.closes(trips));
    }

    /** A party with an opening balance: its trips to request payment for are its trips, the third picked, with no blank row for the balance. */
    @Test
    public void partyTripsToPayLeaveOutTheOpeningBalance() {
        signInToHome();
        String party = seed("customers", obj("name", "Kaveri Minerals", "contactNumber", "9822222233"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12CD5679"));
        String[] from = {"Agra", "Bhopal", "Chennai"}, trips = new String[3];
        // The start dates are 1_700_000_000, 1_700_100_000 and 1_700_200_000 seconds, so Chennai's
        // trip is the latest.
        for (int i = 0; i < 3; i++) trips[i] = seed("trips", obj("customerId", party, "vehicleId", truck, "totalAmount", 1000,
                "tripStartDate", 1_700_000_000L + i * 100_000L, "sourceLocation", from[i], "destinationLocation", "Nagpur"));
        // The opening balance is dated before every trip and is tied to the party by its type and
        // id.
        seed("opening_balances", obj("entityType", "customer", "entityId", party, "amount", 700, "date", 1_690_000_000L));
        // The picker is built directly with the party's id and name extras, skipping the hub and
        // the party picker.
        ActivitySelectPartyTripToPay picker = Robolectric.buildActivity(ActivitySelectPartyTripToPay.class,
                new Intent().putExtra("customer_id", party).putExtra("customerName", "Kaveri Minerals")).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        View third = rowWithText(list, R.id.start_location_tv, "Chennai");
        // the opening balance stood first as a row with no route, no truck and no trip to open
        assertEquals(3, list.getAdapter().getItemCount());
        // its route reads whole, then its date
        org.junit.Assert.assertFalse("the date splits the route", com.cydaren.app.tools.Screens.above(third.findViewById(R.id.date_tv), third.findViewById(R.id.end_location_tv)));
        tap(com.cydaren.app.vehicles.ExpensesTest.tapTarget(third.findViewById(R.id.start_location_tv)));
        // trips[2] is the id of the Chennai trip, so the row that was tapped must open that trip's
        // request.
        assertEquals(trips[2], next(picker, ActivityCreatePaymentLink.class).getIntent().getStringExtra("tripId"));
    }

    @Test
    public void supplierTripLinkListsTheTripsWithABalanceAndOpensItsPayout() {
        signInToHome();
        // The helper returns the supplier's id in ids[0] and the trip's id in ids[1].
        String[] ids = PayoutsTest.supplierTripWithBankAccount("Shree Ganesh Logistics", 12000);
        String trip = ids[1];
        synchronized (backend) { // the trip's journey and party, as a trip made in the app has
            // getAsJsonObject returns the stored object itself, not a copy, so the properties
            // added next are what the app reads.
            JsonObject t = backend.state().getAsJsonObject("trips").getAsJsonObject(trip);
            t.addProperty("journeyId", seed("journeys", obj("vehicleId", t.get("vehicleId").getAsString())));
            t.addProperty("customerId", seed("customers", obj("name", "Desai Traders")));
        }
        // The link's path carries the supplier's id, followed by "/trips".
        DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/money-transfer/suppliers/" + ids[0] + "/trips"))).setup().get();
        ActivitySelectVendorTripToPay trips = next(opened, ActivitySelectVendorTripToPay.class);
        RecyclerView list = trips.findViewById(R.id.recycler_view);
        View tripRow = rowWithText(list, R.id.start_location_tv, "Pune");
        // Exactly one trip, the seeded one with a balance, is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Utils.getPrice(12000, trips), ((TextView) tripRow.findViewById(R.id.amount_tv)).getText().toString());
        tap(tripRow.findViewById(R.id.details_view));

        ActivitySupplierPayment payment = next(trips, ActivitySupplierPayment.class);
        assertEquals(trip, payment.getIntent().getStringExtra("tripId"));
        PayoutsTest.waitForAccount(payment, "123456789012");
        // once paid, the trip's page opens on the trip (it opened blank, knowing no journey)
        ((com.cydaren.app.ui.custom_views.CustomEditTextNew) payment.findViewById(R.id.amount_et)).setText("7000");
        // Time passes before the click, because buttons ignore taps that come too soon.
        pause();
        payment.findViewById(R.id.btn_get_started).performClick();
        Intent checkout = waitForStart(payment, ActivityCustomPGFlow.class);
        // The gateway is told to report SUCCESS for the next transaction, before the checkout
        // screen starts it.
        com.cashfree.pg.CFPaymentService.setNextTxStatus("SUCCESS");
        ActivityCustomPGFlow pg = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get();
        // payByNetBanking picks the first net-banking bank and feeds the gateway screen's result
        // back into the checkout.
        payByNetBanking(pg);
        // returnResult asserts that the checkout has finished, then delivers its result to the
        // supplier payment screen that started it.
        returnResult(payment, checkout, pg);
        android.app.Activity tripPage = next(payment, com.cydaren.app.ui.journey.JourneyDetailsActivity.class);
        // The wait passes once the trip page shows the party name that was added to the trip
        // above. The second lambda supplies the page text for the failure message.
        waitFor(() -> com.cydaren.app.tools.Screens.text(tripPage).contains("Desai Traders\n"), () -> com.cydaren.app.tools.Screens.text(tripPage));
    }

    @Test
    public void walletTopUpFromThePaymentsTabGoesToTheCheckoutAndAnEmptyAmountIsRefused() {
        // The customers collection as it stood is kept here, so the finally block can put it back.
        JsonObject parties;
        synchronized (backend) {
            // a user past the first-use questions, whose home shows its tabs at once
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
            // with no party dues the payments tab shows the wallet card, not the dues banner
            parties = backend.state().getAsJsonObject("customers");
            // An empty collection leaves the user with no party dues.
            backend.state().add("customers", new JsonObject());
        }
        try {
            topUpFromThePaymentsTab();
        } finally {
            synchronized (backend) {
                // If no collection existed, an empty one is stored instead, since adding null
                // would store a JSON null rather than a collection.
                backend.state().add("customers", parties == null ? new JsonObject() : parties);
            }
        }
    }

    private void topUpFromThePaymentsTab() {
        ActivityHome2 home = signInToHome();
        String userId;
        synchronized (backend) {
            // The user's id is read under the lock, because the wallet account number below is
            // built from it.
            userId = backend.user(MOBILE).get("id").getAsString();
        }
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_payments);
        waitFor(() -> {
            tall(home.getWindow().getDecorView());
            return home.findViewById(R.id.button3) != null;
        });
        // Time passes before the click, because buttons ignore taps that come too soon.
        pause();
        home.findViewById(R.id.button3).performClick();
        Intent rechargeIntent = waitForStart(home, ActivityWalletRecharge.class);

        ActivityWalletRecharge recharge = Robolectric.buildActivity(ActivityWalletRecharge.class, rechargeIntent).setup().get();
        // The wallet's account number is "WALLET" followed by the user's id.
        String walletAccount = "WALLET" + userId;
        waitFor(() -> walletAccount.equals(((TextView) recharge.findViewById(R.id.account_number_tv)).getText().toString()));
        assertEquals("WLET0000001", ((TextView) recharge.findViewById(R.id.ifsc_code_tv)).getText().toString());
        // the empty amount reads its caption once, with no hint repeating it
        assertTrue(com.cydaren.app.tools.Screens.text(recharge).contains(recharge.getString(R.string.amount) + "\n")
                && ((EditText) recharge.findViewById(R.id.input_amount)).getHint() == null);
        int paymentsBefore;
        synchronized (backend) {
            // The count is 0 when no payments collection exists yet, so the check of exactly one
            // new payment holds from a clean state.
            paymentsBefore = backend.state().has("payments") ? backend.state().getAsJsonObject("payments").size() : 0;
        }
        assertEquals(recharge.getString(R.string.recharge), ((TextView) recharge.findViewById(R.id.btn_save)).getText().toString());
        // The first click is made with the amount still empty.
        recharge.findViewById(R.id.btn_save).performClick();
        idle();
        // The refusal shows as a toast, read through its toast_text view, and the screen stays
        // open.
        assertEquals(recharge.getString(R.string.please_enter_amount),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertTrue(!recharge.isFinishing());

        ((EditText) recharge.findViewById(R.id.input_amount)).setText("1500");
        // Tapping the 1000 preset after typing 1500 makes the amount 2500, so the preset adds to
        // the typed amount.
        tap(recharge.findViewById(R.id.button_1000));
        recharge.findViewById(R.id.btn_save).performClick();
        waitFor(recharge::isFinishing);
        // Once the recharge screen finishes, its result is delivered to home, which then starts
        // the checkout.
        returnResult(home, rechargeIntent, recharge);
        Intent checkout = waitForStart(home, ActivityCustomPGFlow.class);
        assertEquals("WALLET", checkout.getStringExtra("entityType"));
        // The "money" extra is a string, so it is parsed before it is compared with 0.001
        // tolerance.
        assertEquals(2500, Double.parseDouble(checkout.getStringExtra("money")), 0.001);
        synchronized (backend) {
            JsonObject payments = backend.state().getAsJsonObject("payments");
            // Exactly one new payment record was created.
            assertEquals(paymentsBefore + 1, payments.size());
            // reduce((a, b) -> b) keeps the last WALLET payment in the collection's insertion
            // order, which is the newest, and get() fails the test if there is none.
            JsonObject topUp = payments.entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("payeeType") && "WALLET".equals(p.get("payeeType").getAsString())).reduce((a, b) -> b).get();
            assertEquals(2500, topUp.get("amount").getAsDouble(), 0.001);
            // The payment is still PENDING, because no gateway result has come back yet.
            assertEquals("PENDING", topUp.get("status").getAsString());
        }
    }

    @Test
    public void walletIntroAsksForKycFirstAndThenOpensTheNewWalletsPassbook() {
        synchronized (backend) {
            // The user is set as not KYC verified, so the first tap on the intro has to send them
            // to KYC.
            backend.user(MOBILE).addProperty("isKYCVerified", false);
        }
        try {
            signInToHome();
            DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://app.freightledger.example/wallet_education_page"))).setup().get();
            ActivityWalletIntro intro = next(opened, ActivityWalletIntro.class);
            intro.findViewById(R.id.btn_recharge_wallet).performClick();
            // Without KYC, the recharge button opens KYC verification and the intro keeps showing
            // its education layout.
            waitForStart(intro, ActivityKYCVerfication.class);
            assertEquals(View.VISIBLE, intro.findViewById(R.id.education_layout).getVisibility());

            synchronized (backend) {
                // Flipping the flag in the back end between the two clicks makes the same button
                // take the other path.
                backend.user(MOBILE).addProperty("isKYCVerified", true);
            }
            intro.findViewById(R.id.btn_recharge_wallet).performClick();
            Intent passbook = waitForStart(intro, ActivityWalletTransactions.class);
            // The "fromCreate" extra is true, so the passbook knows it opened right after the
            // wallet was set up.
            assertTrue(passbook.getBooleanExtra("fromCreate", false));
            assertTrue(intro.isFinishing());
            // A fresh intro, built with no extras, is checked for its Close.
            assertTrue("the wallet intro has no working Close", com.cydaren.app.tools.Screens.closes(Robolectric.buildActivity(ActivityWalletIntro.class).setup().get()));
        } finally {
            synchronized (backend) {
                // The flag is removed rather than reset, so later tests see the user as they were
                // before this test.
                backend.user(MOBILE).remove("isKYCVerified");
            }
        }
    }
}
