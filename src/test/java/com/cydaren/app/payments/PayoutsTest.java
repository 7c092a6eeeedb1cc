/*
 * Drives the payout and payment-request screens end to end under Robolectric, against a test back
 * end whose JSON state the tests seed, read and change only while holding the lock on backend. The
 * helpers seed a supplier with a trip, its hire and a default bank account, open the supplier
 * payment with an amount, and pay by credit card at the checkout. Control moves from a payment
 * screen to ActivityCustomPGFlow and then to the gateway's CFPaymentActivity. Each of these is
 * built by the test from the intent that the previous screen started, and its result is handed
 * back with returnResult. A test that needs a set gateway outcome calls
 * CFPaymentService.setNextTxStatus before paying, and then checks both the screens and the stored
 * records.
 */
package com.cydaren.app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.CFPaymentActivity;
import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.ui.activities.payouts.ActivityEntityPayment;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payment.ActivityTransactionHistory;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentSuccess;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierPayment;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierSendMoneyPayment;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierSendMoney;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.home.FragmentHelpMore;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import in.cydaren.app.R;

/** Payouts, the payment checkout and its outcome. */
@RunWith(RobolectricTestRunner.class)
public class PayoutsTest extends PaymentsTestBase {

    /** A supplier with a default bank account and a trip on which hire (20,000) is owed to it: {vendor id, trip id}. */
    static String[] supplierTripWithBankAccount() {
        // Passes a hire of 20,000 and the name that the seeded account holder also carries, so the
        // supplier's name and its bank card read alike.
        return supplierTripWithBankAccount("Balaji Transport", 20000);
    }

    /**
     * Seeds five records in an order set by their ids. The vendor comes first because the truck,
     * trip, trip transaction and bank detail all carry its id, and the trip comes before the
     * transaction that points at it. The hire becomes the vendor side's FREIGHT amount, while the
     * trip's total stays 30,000. For example, ("Sai Freight Carriers", 8000) leaves 8,000 owed,
     * which the ledger and picker later show.
     */
    static String[] supplierTripWithBankAccount(String name, int hire) {
        String vendor = seed("vendors", obj("name", name, "mobileNumber", "9833333333"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12AB1234", "vendorId", vendor));
        // Dates are stored as epoch seconds: currentTimeMillis divided by 1000.
        String trip = seed("trips", obj("vendorId", vendor, "vehicleId", truck, "totalAmount", 30000, "tripStartDate", System.currentTimeMillis() / 1000,
                "sourceLocation", "Pune", "destinationLocation", "Nashik"));
        seed("trip_transactions", obj("tripId", trip, "side", "vendor", "transactionParentType", "FREIGHT", "amount", hire, "vendorId", vendor));
        // Marking this account is_default is what lets waitForAccount expect "123456789012" on
        // every supplier payment opened for this vendor. Accounts that later tests add without the
        // flag stay second choices.
        seed("bank_details", obj("entity_type", "SUPPLIER", "entity_id", vendor, "acc_holder_name", "Balaji Transport",
                "acc_number", "123456789012", "ifsc_code", "HDFC0000123", "bank_name", "HDFC Bank", "is_default", true));

        // Callers index the pair: [0] is the vendor id and [1] is the trip id.
        return new String[]{vendor, trip};
    }

    /** The page at the address, as the web view loads it (an error page's text when there is none). */
    static String read(String url) {
        // Fetches over plain HTTP, so a test can follow the same address that the web view was
        // given.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            // A status of 400 or more would make getInputStream throw, so the error stream is read
            // instead. A missing page then comes back as its error body rather than as an
            // exception.
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A failed connection becomes an AssertionError, so the calling test fails at this
            // point instead of declaring IOException.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the supplier payment for the trip through its "tripId" extra and waits for the seeded
     * default account. It then types the amount, checks that Pay can be reached, and clicks it.
     * The screen is returned because what Pay leads to depends on the case: the checkout, or the
     * KYC sheet when the user is unverified.
     */
    static ActivitySupplierPayment paySupplier(Activity from, String trip, String amount) {
        ActivitySupplierPayment payment = Robolectric.buildActivity(ActivitySupplierPayment.class,
                new Intent(from, ActivitySupplierPayment.class).putExtra("tripId", trip)).setup().get();
        // Typing before the account has loaded could let a late load reset the form, so the amount
        // is entered only after the default account shows.
        waitForAccount(payment, "123456789012");
        ((CustomEditTextNew) payment.findViewById(R.id.amount_et)).setText(amount);
        pause();
        // Pay must be on screen and tappable before the click; performClick alone would fire even
        // on a button the user cannot reach.
        assertReachable(payment.findViewById(R.id.btn_get_started));
        payment.findViewById(R.id.btn_get_started).performClick();
        return payment;
    }

    /** Waits until the screen has loaded its trip or payee and shows the chosen bank account, which its Pay and Change act on. */
    static void waitForAccount(Activity screen, String accountNumber) {
        // The account number is looked up inside the bank_or_upi card, so a view with the same id
        // elsewhere on the screen is not the one read.
        TextView shown = screen.findViewById(R.id.bank_or_upi).findViewById(R.id.account_number_tv);
        // Both conditions are polled together: the card's layout must be shown and its number must
        // equal the expected one. This holds only once loading has finished. After a Change and
        // Save it waits for the newly picked number, for example "987654321098".
        waitFor(() -> screen.findViewById(R.id.bank_account_layout).isShown() && accountNumber.equals(shown.getText().toString()));
    }

    /** On the checkout screen, pays by credit card (number, holder, valid till and CVV, then Pay on the card's sheet) and returns the gateway's screen. */
    static Activity payByCreditCard(ActivityCustomPGFlow pg) {
        // The payment methods arrive from a load, so the list is polled until its adapter exists
        // and has rows.
        RecyclerView methods = pg.findViewById(R.id.recycler_view);
        waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 0);
        // Keeps the index of the last row whose view type equals the CARD ordinal, or -1 when no
        // row matches. For example, view types of netbanking, UPI and card at rows 0, 1 and 2 give
        // 2.
        int cards = -1;
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            cards = methods.getAdapter().getItemViewType(i) == Utils.PAYMENT_METHOD_TYPES.CARD.ordinal() ? i : cards;
        }
        assertTrue("no cards offered: " + com.cydaren.app.tools.Screens.text(pg), cards >= 0);
        // The card group's row holds its own nested list of card kinds, and the Credit Card row is
        // found in it by its name text.
        View credit = rowWithText(row(methods, cards).findViewById(R.id.recycler_view), R.id.name_tv, "Credit Card");
        assertTrue("the card's charge reads above its name", com.cydaren.app.tools.Screens.above(credit.findViewById(R.id.name_tv), credit.findViewById(R.id.charge_tv)));
        tap(credit.findViewById(R.id.details_view));
        // The test relies on InvoicesAndLrTest.sheet to return the view of the shown fragment of
        // the given class, here the add-card form.
        View card = InvoicesAndLrTest.sheet(pg, com.cydaren.app.ui.fragments.pg.FragmentAddNewCC.class);
        ((CustomEditTextNew) card.findViewById(R.id.card_number)).setText("4111 1111 1111 1111");
        ((CustomEditTextNew) card.findViewById(R.id.card_holder_name)).setText("Ramesh Kumar");
        ((CustomEditTextNew) card.findViewById(R.id.valid_et)).setText("12/30");
        ((CustomEditTextNew) card.findViewById(R.id.cvv_et)).setText("123");
        pause();
        // The Pay button's label is kept before the tap, so the next sheet can be checked against
        // the same sum the user was asked for.
        String asked = ((TextView) card.findViewById(R.id.btn_save)).getText().toString(); // Pay and the amount with the card's charge
        tap(card.findViewById(R.id.btn_save));
        View amounts = InvoicesAndLrTest.sheet(pg, com.cydaren.app.ui.fragments.pg.FragmentPayCreditCardDetails.class);
        // The amounts sheet must ask for the same label, charge included, that the card form
        // showed.
        assertEquals("the card's amounts ask another sum than its form", asked, ((TextView) amounts.findViewById(R.id.btn_save)).getText().toString());
        tap(amounts.findViewById(R.id.btn_save));
        // The checkout starts the gateway's activity. The test builds it from that intent and
        // passes its result back to the checkout, so the checkout goes on as it would after a real
        // return.
        Intent gateway = waitForStart(pg, CFPaymentActivity.class);
        Activity gatewayScreen = Robolectric.buildActivity(CFPaymentActivity.class, gateway).setup().get();
        returnResult(pg, gateway, gatewayScreen);
        // The gateway screen is returned for callers that need it; the tests below ignore it.
        return gatewayScreen;
    }

    /**
     * Pays 5,000 and checks that the stored payment holds that amount. Net banking is paid with no
     * preset gateway outcome, and the test expects the outcome screen to read Payment cancelled.
     * The stored payment must still be PENDING, and no PAYMENT trip transaction may exist for the
     * trip.
     */
    @Test
    public void supplierPaymentThatTheGatewayLeavesUnpaidShowsAsFailed() {
        ActivityHome2 home = signInToHome();
        String[] ids = supplierTripWithBankAccount();
        String vendor = ids[0], trip = ids[1];
        ActivitySupplierPayment payment = paySupplier(home, trip, "5000");
        Intent checkout = waitForStart(payment, ActivityCustomPGFlow.class);
        // Payee ids may be stored as numbers that print as "12.0", so ".0" is stripped before
        // comparing with the seeded id. deepCopy keeps the snapshot unchanged if the back end
        // later edits the record.
        JsonObject sent;
        synchronized (backend) {
            sent = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("payeeId") && vendor.equals(p.get("payeeId").getAsString().replace(".0", ""))).findFirst().get().deepCopy();
        }
        // Amounts are stored as doubles, so the check allows 0.001 of slack.
        assertEquals(5000, sent.get("amount").getAsDouble(), 0.001);

        ActivityCustomPGFlow pg = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get();
        // a user who banks with State Bank finds it under Netbanking's More banks (the checkout offered HDFC and ICICI alone)
        RecyclerView methods = pg.findViewById(R.id.recycler_view);
        // More than three rows are needed because row 2, read next, is taken to be Netbanking.
        waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 3);
        View moreBanks = row(methods, 2).findViewById(R.id.button_more);
        assertTrue("Netbanking offers no More banks", moreBanks.isShown());
        tap(moreBanks);
        // The bank search is its own screen, started by the checkout and built by the test from
        // that intent.
        Activity banks = Robolectric.buildActivity(com.cydaren.app.ui.activities.pg.ActivityCustomPGSelectNetBank.class,
                waitForStart(pg, com.cydaren.app.ui.activities.pg.ActivityCustomPGSelectNetBank.class)).setup().get();
        ((EditText) banks.findViewById(R.id.input_search)).setText("state");
        // rowWithText is used as the assertion here: it must find a matching bank row after the
        // search text is typed.
        rowWithText(banks.findViewById(R.id.recycler_view), R.id.title_tv, "State Bank of India");
        payByNetBanking(pg);
        // The checkout's result goes back to the payment screen, which then opens the outcome
        // screen checked below.
        returnResult(payment, checkout, pg);

        // ActivityPaymentSuccess also shows outcomes that did not succeed, so its message text
        // decides the case.
        ActivityPaymentSuccess outcome = next(payment, ActivityPaymentSuccess.class);
        assertEquals("Payment cancelled", ((TextView) outcome.findViewById(R.id.message_tv)).getText().toString());
        assertFalse(com.cydaren.app.tools.Screens.text(outcome).contains("Payment successful"));
        assertFalse("a placeholder arrow shows under the outcome", outcome.findViewById(R.id.top_arrow).isShown());
        synchronized (backend) {
            // The record is read by the id taken from the snapshot, so it is the same payment that
            // was sent to the checkout.
            JsonObject stored = backend.state().getAsJsonObject("payments").getAsJsonObject(sent.get("id").getAsString());
            assertEquals("PENDING", stored.get("status").getAsString());
            // The trip transactions are checked to show that the trip books no PAYMENT entry while
            // the payment is not paid.
            assertTrue(backend.state().getAsJsonObject("trip_transactions").entrySet().stream()
                    .noneMatch(e -> trip.equals(e.getValue().getAsJsonObject().get("tripId").getAsString())
                            && "PAYMENT".equals(e.getValue().getAsJsonObject().get("transactionParentType").getAsString())));
        }
    }

    /** Checkout, turned with the card's amounts sheet open, opens again without it, and the card entered anew is paid at the gateway (the app closed: the sheet put back had no card or trip). */
    @Test
    public void cardAmountsSheetTurnedOpensAgain() {
        // The controller is kept rather than just its activity, because recreate() on it stands in
        // for turning the device with the amounts sheet open.
        ActivityHome2 home = signInToHome();
        String trip = supplierTripWithBankAccount()[1];
        Intent checkout = waitForStart(paySupplier(home, trip, "3500"), ActivityCustomPGFlow.class);
        org.robolectric.android.controller.ActivityController<ActivityCustomPGFlow> turned = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup();
        RecyclerView methods = turned.get().findViewById(R.id.recycler_view);
        waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 0);
        // Finds the card group the same way payByCreditCard does: the last row with the CARD view
        // type.
        int cards = -1;
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            cards = methods.getAdapter().getItemViewType(i) == Utils.PAYMENT_METHOD_TYPES.CARD.ordinal() ? i : cards;
        }
        tap(rowWithText(row(methods, cards).findViewById(R.id.recycler_view), R.id.name_tv, "Credit Card").findViewById(R.id.details_view));
        View card = InvoicesAndLrTest.sheet(turned.get(), com.cydaren.app.ui.fragments.pg.FragmentAddNewCC.class);
        ((CustomEditTextNew) card.findViewById(R.id.card_number)).setText("4111 1111 1111 1111");
        ((CustomEditTextNew) card.findViewById(R.id.card_holder_name)).setText("Ramesh Kumar");
        ((CustomEditTextNew) card.findViewById(R.id.valid_et)).setText("12/30");
        ((CustomEditTextNew) card.findViewById(R.id.cvv_et)).setText("123");
        pause();
        tap(card.findViewById(R.id.btn_save));
        // The amounts sheet must be up before the turn, or the assertion after recreate() would
        // prove nothing.
        InvoicesAndLrTest.sheet(turned.get(), com.cydaren.app.ui.fragments.pg.FragmentPayCreditCardDetails.class);
        // recreate() replaces the activity. The methods list and card views found above belong to
        // the destroyed instance, so the rest of the test uses only the new one.
        ActivityCustomPGFlow pg = turned.recreate().get();
        pause();
        // No added FragmentPayCreditCardDetails may remain after the turn. The full card payment
        // must then work again on the new instance.
        assertTrue("the amounts sheet put back without its card stays open", pg.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.cydaren.app.ui.fragments.pg.FragmentPayCreditCardDetails && f.isAdded()));
        payByCreditCard(pg);
    }

    /**
     * Sets the gateway to report FAILED before paying by card, then opens the payment history. The
     * supplier's row, found by its distinct seeded name, must show the failed status string.
     */
    @Test
    public void supplierPaymentThatTheBankTurnsDownReadsFailedInTheHistory() {
        ActivityHome2 home = signInToHome();
        String trip = supplierTripWithBankAccount("Ganesh Roadlines", 20000)[1];
        ActivitySupplierPayment payment = paySupplier(home, trip, "4500");
        Intent checkout = waitForStart(payment, ActivityCustomPGFlow.class);
        com.cashfree.pg.CFPaymentService.setNextTxStatus("FAILED");
        payByCreditCard(Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get());
        ActivityTransactionHistory history = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        View row = rowWithText(history.findViewById(R.id.recycler_view), R.id.name_tv, "Ganesh Roadlines");
        assertEquals(history.getString(R.string.transfer_status_failed), ((TextView) row.findViewById(R.id.transaction_status_tv)).getText().toString());
    }

    /**
     * NATIVE graphics mode is needed because the test samples drawn pixels through
     * Screens.drawnAt.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its marks drawn as on a device
    public void supplierBankAccountSheetLabelsSaveForTheSupplier() {
        ActivityHome2 home = signInToHome();
        String[] ids = supplierTripWithBankAccount();
        String trip = ids[1];
        // Adds a second, non-default UPI account for the same supplier, so the bank-account sheet
        // has another entry to pick.
        seed("bank_details", obj("entity_type", "SUPPLIER", "entity_id", ids[0], "acc_type", "UPI", "upi_address", "balaji@okhdfc"));
        ActivitySupplierPayment payment = Robolectric.buildActivity(ActivitySupplierPayment.class,
                new Intent(home, ActivitySupplierPayment.class).putExtra("tripId", trip)).setup().get();
        waitForAccount(payment, "123456789012");
        assertTrue("the origin reads after the destination",
                com.cydaren.app.tools.Screens.above(payment.findViewById(R.id.start_location_tv), payment.findViewById(R.id.end_location_tv)));
        String shown = com.cydaren.app.tools.Screens.text(payment);
        // Screens.text joins the shown texts with line breaks, so the caption must be followed
        // directly by the vehicle number on the next line.
        assertTrue(shown, shown.contains("Truck and driver\n" + ((TextView) payment.findViewById(R.id.vehicle_number_tv)).getText() + "\n"));
        int holder = payment.findViewById(R.id.bank_or_upi).findViewById(R.id.name_tv).getHeight();
        // The height limit is 48 dp converted to pixels; at a density of 2.0 a row may be at most
        // 96 px tall.
        assertTrue("the account holder row stands " + holder + " px", holder <= 48 * payment.getResources().getDisplayMetrics().density);
        // the verified account's mark beside its holder's name shows on the card (its pale green read at 1.2:1)
        TextView verified = payment.findViewById(R.id.bank_or_upi).findViewById(R.id.name_tv);
        // Index 2 of getCompoundDrawables is the end (right) drawable: the mark beside the
        // holder's name.
        android.graphics.drawable.Drawable mark = verified.getCompoundDrawables()[2];
        // The mark's colour is sampled at its centre: the view width less the right padding less
        // half the mark's width, at half the view's height. The pixel at (1, 1) of the same view
        // serves as its background.
        int markColour = com.cydaren.app.tools.Screens.drawnAt(verified, verified.getWidth() - verified.getPaddingRight() - mark.getBounds().width() / 2, verified.getHeight() / 2);
        double markShows = androidx.core.graphics.ColorUtils.calculateContrast(markColour, com.cydaren.app.tools.Screens.drawnAt(verified, 1, 1));
        // The mark must have a contrast ratio of at least 3:1 against that background.
        assertTrue("the verified mark shows at " + markShows + ":1", markShows >= 3);
        tap(payment.findViewById(R.id.bank_or_upi).findViewById(R.id.change_button));
        // The sheet is added to the activity after the tap, so the test polls until the fragment
        // exists and its view has been created.
        waitFor(() -> payment.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentSelectBankAccount && f.getView() != null));
        View sheet = payment.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentSelectBankAccount).findFirst().get().requireView();
        // The sheet's Save button must read the supplier-specific wording.
        assertEquals(payment.getString(R.string.mark_default_supplier_account),
                ((TextView) sheet.findViewById(R.id.btn_save)).getText().toString());
        // Screens.frame is called before the layout positions are compared.
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the sheet's title reads after Add", com.cydaren.app.tools.Screens.above(sheet.findViewById(R.id.title_tv), sheet.findViewById(R.id.button_add)));
        View upi = rowWithText(sheet.findViewById(R.id.recycler_view), R.id.upi_id_tv, "balaji@okhdfc"), radio = upi.findViewById(R.id.radio_button);
        int[] at = new int[2], id = new int[2];
        radio.getLocationInWindow(at);
        upi.findViewById(R.id.upi_id_tv).getLocationInWindow(id);
        // Compares window coordinates: the UPI id's top must lie above the radio button's bottom,
        // so the two share a line.
        assertTrue("the UPI id reads under its radio button", id[1] < at[1] + radio.getHeight());
        // picking the UPI id (where the tap crashed) and Save make it the supplier's default, which the payment then uses
        tap(radio);
        tap(sheet.findViewById(R.id.btn_save));
        TextView upiShown = payment.findViewById(R.id.bank_or_upi).findViewById(R.id.upi_id_tv);
        // After Save, the payment's card must switch to the UPI view and show the picked address.
        waitFor(() -> upiShown.isShown() && "balaji@okhdfc".equals(upiShown.getText().toString()));
    }

    /** The supplier's payment turned with its Select bank account sheet (or the add-account sheet over it) open opens again without it, and Change opens it anew, whose other account marked default is the one the payment uses (the app closed: the sheet put back had no supplier; the add-account sheet's Save and Close did nothing). */
    @Test
    public void supplierPaymentTurnedOnItsBankAccountSheetMarksAnAccountAfter() {
        // Seeds a second, non-default bank account. The payment is then recreated twice: once with
        // the account sheet open and once with the add-account sheet open. After each turn the
        // screen must not finish, and the sheet must not be added back. Finally Change, a radio
        // tap on the second account and Save must make the card show that account.
        ActivityHome2 home = signInToHome();
        String[] ids = supplierTripWithBankAccount();
        seed("bank_details", obj("entity_type", "SUPPLIER", "entity_id", ids[0], "acc_holder_name", "Balaji Transport",
                "acc_number", "987654321098", "ifsc_code", "ICIC0000456", "bank_name", "ICICI Bank"));
        org.robolectric.android.controller.ActivityController<ActivitySupplierPayment> turned = Robolectric.buildActivity(ActivitySupplierPayment.class,
                new Intent(home, ActivitySupplierPayment.class).putExtra("tripId", ids[1])).setup();
        // The Change button works only once the card has loaded, so each round first waits for the
        // default account.
        waitForAccount(turned.get(), "123456789012");
        tap(turned.get().findViewById(R.id.bank_or_upi).findViewById(R.id.change_button));
        InvoicesAndLrTest.sheet(turned.get(), FragmentSelectBankAccount.class);
        turned.recreate();
        pause();
        // isFinishing would be true if the payment closed itself during the turn.
        assertFalse("the payment closed", turned.get().isFinishing());
        assertTrue("the account sheet put back without its supplier stays open", turned.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof FragmentSelectBankAccount && f.isAdded()));
        // so does the add-account sheet that its Add opens, put back with a Save and Close that did nothing
        waitForAccount(turned.get(), "123456789012");
        tap(turned.get().findViewById(R.id.bank_or_upi).findViewById(R.id.change_button));
        // The Add button sits on the account-selection sheet, so that sheet is reached first and
        // its Add opens the add-account form.
        tap(InvoicesAndLrTest.sheet(turned.get(), FragmentSelectBankAccount.class).findViewById(R.id.button_add));
        InvoicesAndLrTest.sheet(turned.get(), com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount.class);
        // This second turn happens with the add-account sheet on top of the selection sheet.
        turned.recreate();
        pause();
        assertTrue("the add-account sheet put back without its supplier stays open", turned.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount && f.isAdded()));
        // Held in a local variable from here on, because no further recreate() follows.
        ActivitySupplierPayment payment = turned.get();
        waitForAccount(payment, "123456789012");
        tap(payment.findViewById(R.id.bank_or_upi).findViewById(R.id.change_button));
        View sheet = InvoicesAndLrTest.sheet(payment, FragmentSelectBankAccount.class);
        // The account is picked by tapping its radio button in the row whose number matches.
        tap(rowWithText(sheet.findViewById(R.id.recycler_view), R.id.account_number_tv, "987654321098").findViewById(R.id.radio_button));
        tap(sheet.findViewById(R.id.btn_save));
        waitForAccount(payment, "987654321098");
    }

    /**
     * Marks the user as not KYC-verified before sign-in, so the app reads that flag. A 15,000
     * payment then shows the KYC sheet instead of the checkout. The KYC page is fetched, its
     * return link is followed, and the back end must then hold the user as verified. After the
     * result is handed back, the payment must go on to the checkout.
     */
    @Test
    public void supplierPaymentAboveTheLimitAsksForKycFirst() {
        synchronized (backend) {
            // The flag is set before signInToHome, so the user record the app loads already reads
            // false.
            backend.user(MOBILE).addProperty("isKYCVerified", false);
        }
        ActivityHome2 home = signInToHome();
        String trip = supplierTripWithBankAccount()[1];
        ActivitySupplierPayment payment = paySupplier(home, trip, "15000");

        // Waits for the KYC sheet's view to exist, since the sheet is added after the click.
        waitFor(() -> payment.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentKYCVerfication && f.getView() != null));
        View kycSheet = payment.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentKYCVerfication)
                .findFirst().get().requireView();
        // it reads Close and its title, a line saying why, then its button
        String kycText = com.cydaren.app.tools.Screens.text(kycSheet), complete = payment.getString(R.string.complete_kyc);
        // The pattern is Close, the title, exactly one further line (".+" cannot cross a line
        // break), then the button. Both the title and the button read the complete_kyc string.
        assertTrue(kycText, kycText.matches("Close\n" + complete + "\n.+\n" + complete + "\n"));
        kycSheet.findViewById(R.id.btn_save).performClick();
        Intent kycIntent = waitForStart(payment, ActivityKYCVerfication.class);
        ActivityKYCVerfication kyc = Robolectric.buildActivity(ActivityKYCVerfication.class, kycIntent).setup().get();
        WebView page = kyc.findViewById(R.id.web_view);
        // The web view loads its page after start-up, so the test polls until the shadow has
        // recorded a URL.
        waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        // The page must be served under the back end's "files/kyc-" path.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().startsWith(backend.baseUrl() + "files/kyc-"));
        // the KYC provider's page sends the user back with the outcome: its link to share the Aadhaar details
        String provider = read(Shadows.shadowOf(page).getLastLoadedUrl());
        // Captures the href of the link whose text is "Share my Aadhaar details".
        java.util.regex.Matcher share = java.util.regex.Pattern.compile("href=\"([^\"]*)\">Share my Aadhaar details").matcher(provider);
        assertTrue("the KYC page offers no way on: " + provider, share.find());
        // The link's &amp; is unescaped before the address is handed to the web view's client, as
        // if the page had navigated there.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, share.group(1).replace("&amp;", "&"));
        // The KYC screen finishing shows that its client handled the returning address.
        waitFor(kyc::isFinishing);
        synchronized (backend) {
            assertTrue(backend.user(MOBILE).get("isKYCVerified").getAsBoolean());
        }
        // Passing the KYC result back to the payment screen is what lets it start the checkout.
        returnResult(payment, kycIntent, kyc);
        waitForStart(payment, ActivityCustomPGFlow.class);
    }

    /**
     * NATIVE graphics mode is needed for the pixel sampling of the status mark near the end. The
     * test goes from the ledger through the picker, the trip selection, the payment and net
     * banking with SUCCESS preset. It then checks the stored payment and every screen's balance.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its status marks drawn as on a device
    public void moneySentToAPickedSupplierPaysItsSelectedTrip() {
        ActivityHome2 home = signInToHome();
        String[] ids = supplierTripWithBankAccount("Sai Freight Carriers", 8000);
        String vendor = ids[0], trip = ids[1];
        // the supplier ledger, whose Pay supplier opens the picker
        home.navigateToDeepLink("https://portal.example/supplier-ledger");
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivityParties> ledgerShown =
                Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityParties.class, waitForStart(home, com.cydaren.app.ui.activities.ActivityParties.class)).setup();
        RecyclerView ledger = ledgerShown.get().findViewById(R.id.recyclerView);
        TextView owed = rowWithText(ledger, R.id.customer_name_tv, "Sai Freight Carriers").findViewById(R.id.profit_tv);
        // Owed amounts are compared with Utils.getPrice, so the currency formatting matches what
        // the screen shows.
        assertEquals(Utils.getPrice(8000, home), owed.getText().toString());
        // The ledger is paused and stopped rather than destroyed, so it can be brought back later
        // to check that it reloads.
        ledgerShown.pause().stop();
        // The picker's controller is kept too, for the same lifecycle round trip after the
        // payment.
        org.robolectric.android.controller.ActivityController<ActivitySelectVendorToPay> pickerShown = Robolectric.buildActivity(ActivitySelectVendorToPay.class).setup();
        ActivitySelectVendorToPay picker = pickerShown.get();
        ((EditText) picker.findViewById(R.id.input_search)).setText("sai freight");
        View supplierRow = rowWithText(picker.findViewById(R.id.recycler_view), R.id.name_tv, "Sai Freight Carriers");
        assertEquals(Utils.getPrice(8000, picker), ((TextView) supplierRow.findViewById(R.id.amount_tv)).getText().toString());
        // The balance and the name are compared by position; the balance must not sit above the
        // name.
        assertFalse("the supplier's balance reads above its name", com.cydaren.app.tools.Screens.above(supplierRow.findViewById(R.id.amount_tv), supplierRow.findViewById(R.id.name_tv)));
        tap(supplierRow.findViewById(R.id.details_view));

        ActivitySupplierSendMoney trips = next(picker, ActivitySupplierSendMoney.class);
        RecyclerView tripList = trips.findViewById(R.id.recycler_view);
        // Row 0 of the trip list is its header, so the trip to pay is row 1.
        assertFalse(row(tripList, 0).findViewById(R.id.button_old_to_latest).isShown()); // the header shows no blank button
        TextView hint = row(tripList, 0).findViewById(R.id.hint_text), line = row(tripList, 0).findViewById(R.id.select_trips_send_money_tv);
        // The header's line and its hint must not show the same text, ignoring case.
        assertFalse("the header reads its hint twice", line.isShown() && line.getText().toString().equalsIgnoreCase(hint.getText().toString()));
        row(tripList, 1).findViewById(R.id.checkbox_view).performClick();
        trips.findViewById(R.id.btn_save).performClick();
        ActivitySupplierSendMoneyPayment payment = next(trips, ActivitySupplierSendMoneyPayment.class);
        // Waits until the payment has loaded the supplier's default account before Pay is touched.
        waitFor(() -> "123456789012".equals(((TextView) payment.findViewById(R.id.account_number_tv)).getText().toString()));
        assertEquals(payment.getString(R.string.supplier), ((TextView) payment.findViewById(R.id.party_tv)).getText().toString());
        pause();
        assertReachable(payment.findViewById(R.id.btn_get_started));
        payment.findViewById(R.id.btn_get_started).performClick();
        // The gateway outcome must be set before the checkout is paid.
        com.cashfree.pg.CFPaymentService.setNextTxStatus("SUCCESS");
        payByNetBanking(Robolectric.buildActivity(ActivityCustomPGFlow.class, waitForStart(payment, ActivityCustomPGFlow.class)).setup().get());

        String paid;
        synchronized (backend) {
            // The payment sent to the vendor must total the trip's 8,000. Its first item must
            // point at the selected trip, with ".0" stripped because the id may be stored as a
            // number.
            JsonObject sent = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("payeeId") && vendor.equals(p.get("payeeId").getAsString().replace(".0", ""))).findFirst().get();
            assertEquals(8000, sent.get("amount").getAsDouble(), 0.001);
            JsonObject item = sent.getAsJsonArray("payments").get(0).getAsJsonObject();
            assertEquals(trip, item.get("tripId").getAsString().replace(".0", ""));
            assertEquals("SUCCESS", sent.get("status").getAsString());
            // The id is kept to open the payment's details from a deep link later.
            paid = sent.get("id").getAsString();
        }
        // Back on the picker, the supplier reads its balance after the payment
        pickerShown.pause().stop().restart().start().resume();
        // The supplier's balance on the picker must drop to zero after the 8,000 is paid.
        waitFor(() -> Utils.getPrice(0, picker).equals(((TextView) rowWithText(picker.findViewById(R.id.recycler_view), R.id.name_tv, "Sai Freight Carriers").findViewById(R.id.amount_tv)).getText().toString()));
        assertTrue("the Pay supplier picker has no working Close", com.cydaren.app.tools.Screens.closes(picker));
        // and back on the supplier ledger (it kept ₹8,000)
        ledgerShown.restart().start().resume();
        // getPrice is given the picker as its context, but the ledger's text is compared, so both
        // must format zero the same way.
        waitFor(() -> Utils.getPrice(0, picker).equals(((TextView) rowWithText(ledger, R.id.customer_name_tv, "Sai Freight Carriers").findViewById(R.id.profit_tv)).getText().toString()),
                () -> "the supplier ledger reads the balance before the payment");
        // on the supplier's payments tab, the paid entry opens the payment's details (it opened the cash payment's form)
        ActivitySupplierDetails page = Robolectric.buildActivity(ActivitySupplierDetails.class,
                new Intent(Intent.ACTION_MAIN).putExtra("vendorId", vendor).putExtra("vendorName", "Sai Freight Carriers")).setup().get();
        com.google.android.material.tabs.TabLayout pageTabs = page.findViewById(R.id.tab_layout);
        // The page's tabs are added only after the supplier loads, so tab 1 cannot be selected
        // before then.
        waitFor(() -> pageTabs.getTabCount() > 1); // the tabs show once the supplier has loaded
        pageTabs.getTabAt(1).select();
        java.util.ArrayList<View> tags = new java.util.ArrayList<>();
        // findViewsWithText appends to tags on each poll, so repeats may pile up. That does not
        // matter, because only a shown match is needed.
        waitFor(() -> {
            page.getWindow().getDecorView().findViewsWithText(tags, page.getString(R.string.paid), View.FIND_VIEWS_WITH_TEXT);
            return tags.stream().anyMatch(View::isShown);
        });
        View entry = tags.stream().filter(View::isShown).findFirst().get();
        while (!entry.isClickable()) entry = (View) entry.getParent();
        // Empties the queue of started activities left from the payment flow. The activity that
        // next() takes after the tap is then the one the tap started.
        while (Shadows.shadowOf(page).getNextStartedActivity() != null) { } // the screens that the payment opened
        tap(entry);
        next(page, ActivityTransactionDetails.class);
        // its details read the trip it paid for, from before to, with its hire cost, and no fixed "Hired"
        ActivityTransactionDetails details = next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/transactions/Vendor/" + paid))).setup().get(), ActivityTransactionDetails.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.vendor_name_tv)).getText().length() > 0);
        String shown = com.cydaren.app.tools.Screens.text(details);
        // The details must read From and To from the seeded trip, must not contain "Hired", and
        // must show the hire cost of 8,000 under its caption.
        assertTrue(shown, shown.contains("From\nPune\n") && shown.contains("To\nNashik\n") && !shown.contains("Hired")
                && shown.contains(details.getString(R.string.hire_cost) + "\n" + Utils.getPrice(8000, details) + "\n"));
        // its Payment successful step reads its white mark inside the green circle (the mark filled the circle, white on the page)
        View mark = details.findViewById(R.id.iv_payout_status);
        // Samples the status mark at one tenth of its width, taken as the ring, and at its centre.
        int ring = com.cydaren.app.tools.Screens.drawnAt(mark, mark.getWidth() / 10, mark.getHeight() / 2), middle = com.cydaren.app.tools.Screens.drawnAt(mark, mark.getWidth() / 2, mark.getHeight() / 2);
        // ColorUtils.calculateContrast rejects a translucent background, so full alpha is ORed
        // into the ring's colour. The centre must show a contrast of at least 2:1 against it.
        assertTrue(Integer.toHexString(ring) + " around " + Integer.toHexString(middle), androidx.core.graphics.ColorUtils.calculateContrast(middle, ring | 0xff000000) >= 2);
    }

    /** Money sent to a supplier for its opening balance and a trip: once paid, the supplier's balance counts both parts. */
    @Test
    public void moneySentForASuppliersOpeningBalanceLowersItsBalance() {
        // The opening balance of 3,000 and the trip's part of 2,000 are paid together, 5,000 in
        // all. The trip then has 5,000 − 2,000 = 3,000 left and the opening balance is cleared, so
        // the supplier's balance must read 3,000.
        signInToHome();
        String[] ids = supplierTripWithBankAccount("Om Sai Carriers", 5000);
        seed("opening_balances", obj("entityType", "vendor", "entityId", ids[0], "amount", 3000, "date", 1_700_000_000L));
        ActivitySupplierSendMoney trips = Robolectric.buildActivity(ActivitySupplierSendMoney.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("vendorId", ids[0]).putExtra("vendorName", "Om Sai Carriers")).setup().get();
        RecyclerView tripList = trips.findViewById(R.id.recycler_view);
        // Exactly three rows are expected, so an extra or missing entry fails here rather than
        // later.
        waitFor(() -> tripList.getAdapter() != null && tripList.getAdapter().getItemCount() == 3); // its header, the opening balance, the trip
        assertEquals("the opening balance's row has no name", "Opening Balance", ((TextView) row(tripList, 1).findViewById(R.id.location_name_tv)).getText().toString());
        row(tripList, 1).findViewById(R.id.checkbox_view).performClick();
        row(tripList, 2).findViewById(R.id.checkbox_view).performClick();
        // a finger on the trip's amount opens its amount sheet, where 2,000 of its 5,000 is paid (it took the box's focus, and an amount typed there went unread)
        View amount = row(tripList, 2).findViewById(R.id.input_amount);
        long t = android.os.SystemClock.uptimeMillis();
        amount.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        amount.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        View part = InvoicesAndLrTest.sheet(trips, com.cydaren.app.ui.fragments.party.FragmentChoosePayment.class);
        ((CustomEditTextNew) part.findViewById(R.id.amount_et)).setText("2000");
        // The sheet's Save applies the 2,000 to the trip row before the list's own Save sends the
        // payment.
        tap(part.findViewById(R.id.btn_save));
        trips.findViewById(R.id.btn_save).performClick();
        ActivitySupplierSendMoneyPayment payment = next(trips, ActivitySupplierSendMoneyPayment.class);
        waitFor(() -> "123456789012".equals(((TextView) payment.findViewById(R.id.account_number_tv)).getText().toString()));
        pause();
        // Pay is clicked once the payment has shown the supplier's account.
        payment.findViewById(R.id.btn_get_started).performClick();
        com.cashfree.pg.CFPaymentService.setNextTxStatus("SUCCESS");
        payByNetBanking(Robolectric.buildActivity(ActivityCustomPGFlow.class, waitForStart(payment, ActivityCustomPGFlow.class)).setup().get());
        // the supplier's page reads the trip's 3,000 left to pay (it read the opening balance's ₹3,000 too, which the history read as paid)
        ActivitySupplierDetails page = Robolectric.buildActivity(ActivitySupplierDetails.class,
                new Intent(Intent.ACTION_MAIN).putExtra("vendorId", ids[0]).putExtra("vendorName", "Om Sai Carriers")).setup().get();
        // The failure message reports the balance text actually shown, which helps diagnose a
        // wrong sum.
        waitFor(() -> Utils.getPrice(3000, page).equals(((TextView) page.findViewById(R.id.balance_amount_tv)).getText().toString()),
                () -> ((TextView) page.findViewById(R.id.balance_amount_tv)).getText().toString());
        // the payment's details list what went to the opening balance beside the trip (they read the trip's 5,000 alone under 8,000 paid)
        String paid;
        // Here the payment id is taken from the map key, while the other tests read the record's
        // "id" field.
        synchronized (backend) {
            paid = backend.state().getAsJsonObject("payments").entrySet().stream().filter(e -> e.getValue().getAsJsonObject().has("payeeId")
                    && ids[0].equals(e.getValue().getAsJsonObject().get("payeeId").getAsString().replace(".0", ""))).findFirst().get().getKey();
        }
        ActivityTransactionDetails details = next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/transactions/Vendor/" + paid))).setup().get(), ActivityTransactionDetails.class);
        // The details list the opening balance as its own row, found by the "Opening Balance"
        // text, carrying the 3,000 paid toward it.
        View opening = rowWithText(details.findViewById(R.id.recycler_view), R.id.start_location_tv, "Opening Balance");
        assertEquals(Utils.getPrice(3000, details), ((TextView) opening.findViewById(R.id.amount_tv)).getText().toString());
    }

    /**
     * The test seeds the user's own default account and a customer trip of 12,000. A request above
     * the trip's balance is refused, and a request of 8,000 is made. The party's number is filled
     * from the contact picker, the request is shared, and the history is checked. The test then
     * posts the gateway's notice and checks the lowered balance, the receipt consent, and the
     * add-account sheet.
     */
    @Test
    public void paymentRequestToAPartyIsMadeForTheTripWithinItsBalance() throws Exception {
        ActivityHome2 home = signInToHome();
        String userId;
        synchronized (backend) {
            userId = backend.user(MOBILE).get("id").getAsString();
        }
        // The account belongs to the user (FLEET_OWNER, keyed by the user's id), because a request
        // collects money into the user's own account.
        seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", userId, "acc_holder_name", "Ramesh Kumar",
                "acc_number", "50100234567890", "ifsc_code", "HDFC0001234", "bank_name", "HDFC Bank", "is_default", true));
        String party = seed("customers", obj("name", "Verma Steels"));
        String truck = seed("trucks", obj("vehicleNumber", "MH14EF9012"));
        String driver = seed("drivers", obj("name", "Mohan Lal", "mobileNumber", "9866666666"));
        long started = System.currentTimeMillis() / 1000;
        String trip = seed("trips", obj("customerId", party, "vehicleId", truck, "driverId", driver, "totalAmount", 12000,
                "tripStartDate", started, "sourceLocation", "Pune", "destinationLocation", "Satara"));

        ActivityCreatePaymentLink link = Robolectric.buildActivity(ActivityCreatePaymentLink.class,
                new Intent(home, ActivityCreatePaymentLink.class).putExtra("tripId", trip)).setup().get();
        waitFor(() -> "Verma Steels".equals(((TextView) link.findViewById(R.id.party_name_tv)).getText().toString()));
        // day() is used to format the trip's start seconds the way the screen is expected to show
        // them.
        assertEquals(day(started), ((TextView) link.findViewById(R.id.start_time_tv)).getText().toString());
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the origin reads after the destination",
                com.cydaren.app.tools.Screens.above(link.findViewById(R.id.start_location_tv), link.findViewById(R.id.end_location_tv)));
        String shown = com.cydaren.app.tools.Screens.text(link);
        assertTrue(shown, shown.contains("Truck and driver\n" + ((TextView) link.findViewById(R.id.vehicle_number_tv)).getText() + "\nMohan Lal\n"));
        waitFor(() -> "50100234567890".equals(((TextView) link.findViewById(R.id.account_number_tv)).getText().toString()));
        com.cydaren.app.tools.Screens.frame();
        // Before an amount is confirmed, Send link must not sit above Confirm.
        assertFalse("Send link to party shows beside Confirm before an amount is typed",
                com.cydaren.app.tools.Screens.above(link.findViewById(R.id.btn_get_started), link.findViewById(R.id.confirm_bt)));
        CustomEditTextNew amount = link.findViewById(R.id.amount_et);
        amount.setText("15000");
        link.findViewById(R.id.confirm_bt).performClick();
        // 15,000 is more than the trip's 12,000, so the error layout must show, with 12,000 as the
        // most that can be asked.
        assertEquals(View.VISIBLE, link.findViewById(R.id.error_layout).getVisibility());
        assertEquals(Utils.getPrice(12000, link), ((TextView) link.findViewById(R.id.error_amount_tv)).getText().toString());

        amount.setText("8000");
        link.findViewById(R.id.confirm_bt).performClick();
        waitFor(() -> link.findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE
                && "50100234567890".equals(((TextView) link.findViewById(R.id.account_number_tv)).getText().toString()));
        assertReachable(link.findViewById(R.id.btn_get_started));
        link.findViewById(R.id.btn_get_started).performClick();
        // the party has no number: Select contact asks for the contacts, and Allow opens the picker, whose pick fills the number
        View number = InvoicesAndLrTest.sheet(link, com.cydaren.app.ui.fragments.paymnets.FragmentAddPartyMobileNumber.class);
        tap(number.findViewById(R.id.btn_select_contact));
        // Select contact first asks for the contacts permission; the request's code is taken from
        // the intent it started.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(link).getNextStartedActivityForResult();
        // The permission is granted on the shadow application before the result is delivered, so
        // the app's check after the result sees it.
        Shadows.shadowOf(link.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // Activity.dispatchActivityResult, given a "who" that starts with
        // "@android:requestPermissions:", routes the result to the permission callback. The result
        // array {0} is PERMISSION_GRANTED.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, link, "dispatchActivityResult",
                from(String.class, "@android:requestPermissions:"), from(int.class, asked.requestCode), from(int.class, Activity.RESULT_OK),
                from(Intent.class, asked.intent.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0})), from(String.class, ""));
        Intent picker = waitForStart(link, com.cydaren.app.ui.activities.contacts.ActiviySelectContact.class);
        assertFalse("the picker's clear cross shows over an empty search", Robolectric.buildActivity(
                com.cydaren.app.ui.activities.contacts.ActiviySelectContact.class, picker).setup().get().findViewById(R.id.clear_b).isShown());
        // The picker's result carries the contact as JSON under the "driver" extra. Its number
        // must land in the sheet's mobile field.
        Shadows.shadowOf(link).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("driver", "{\"name\":\"Verma Steels\",\"mobileNumber\":\"9844444444\"}"));
        assertEquals("9844444444", ((CustomEditTextNew) number.findViewById(R.id.mobile_et)).getText());
        tap(number.findViewById(R.id.btn_save));
        // Saving must create a PENDING party_collection payment of 8,000 for this trip. The back
        // end's state is polled under its lock.
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().has("payments") && backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                        .anyMatch(p -> p.has("tripId") && trip.equals(p.get("tripId").getAsString().replace(".0", ""))
                                && "party_collection".equals(p.get("kind").getAsString()) && p.get("amount").getAsDouble() == 8000
                                && "PENDING".equals(p.get("status").getAsString()));
            }
        });
        // it goes out naming the party, the amount and the trip, with a link to the request's page (a PDF of the same)
        Intent[] sent = new Intent[1];
        // The share arrives as a chooser, and the message is read from its EXTRA_INTENT's
        // EXTRA_TEXT.
        waitFor(() -> (sent[0] = Shadows.shadowOf(link).getNextStartedActivity()) != null);
        String text = ((Intent) sent[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The message must name the party, the amount and the route, followed by an address under
        // the back end's base URL.
        assertTrue(text, text.startsWith("Verma Steels, please pay Rs. 8000 to ") && text.contains(" for the trip Pune - Satara: " + backend.baseUrl()));
        // The address runs from the last "http" to the end of the message. The page is read as
        // ISO-8859-1, so each byte becomes one character and the ASCII text inside the PDF can be
        // searched.
        try (java.io.InputStream page = new java.net.URL(text.substring(text.lastIndexOf("http"))).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("(To: Verma Steels)"));
        }
        // until the party pays it, the payment history lists no payment to the party (its Stop and retry paid the party)
        ActivityTransactionHistory history = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        waitFor(() -> history.findViewById(R.id.empty_layout).isShown() || rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        for (int i = 1; !history.findViewById(R.id.empty_layout).isShown() && i < rows.getAdapter().getItemCount(); i++) {
            assertFalse("the unpaid request is listed", "Verma Steels".equals(((TextView) row(rows, i).findViewById(R.id.name_tv)).getText().toString()));
        }
        // once the party has paid it (the gateway's notice), its details offer to send the receipt to the party's number, and Yes records that
        JsonObject requested;
        // The request's record is found by its trip, to get the orderId that the gateway's notice
        // must carry.
        synchronized (backend) {
            requested = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("tripId") && trip.equals(p.get("tripId").getAsString().replace(".0", ""))).findFirst().get();
        }
        // The notice is posted to the back end with SUCCESS for the request's orderId, as the
        // gateway would send it.
        post("payment_update", "{\"orderId\":\"" + requested.get("orderId").getAsString() + "\",\"txStatus\":\"SUCCESS\"}", null);
        // a new request for the trip reads the balance less what the party paid
        ActivityCreatePaymentLink again = Robolectric.buildActivity(ActivityCreatePaymentLink.class,
                new Intent(home, ActivityCreatePaymentLink.class).putExtra("tripId", trip)).setup().get();
        // A new request for the same trip must offer 12,000 − 8,000 = 4,000 as its pending
        // balance.
        waitFor(() -> Utils.getPrice(4000, again).equals(((TextView) again.findViewById(R.id.balance_pending_tv)).getText().toString()),
                () -> com.cydaren.app.tools.Screens.text(again));
        // The "Customer" link type opens the details of the request that the party paid.
        next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://links.cargoledger.example/transactions/Customer/" + requested.get("id").getAsString().replace(".0", "")))).setup().get(), ActivityTransactionDetails.class);
        // The receipt offer comes as a dialog, found as the latest one that has a Yes button.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
        android.app.Dialog receipt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Send Payment receipt\nto 9844444444", ((TextView) receipt.findViewById(R.id.title_tv)).getText().toString());
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the offer's title reads below its tick box", com.cydaren.app.tools.Screens.above(receipt.findViewById(R.id.title_tv), receipt.findViewById(R.id.check_box)));
        // Yes must store a receipt consent whose paymentGatewayCashflowId is the request's
        // orderId, with sendReceipt set to true.
        tap(receipt.findViewById(R.id.btn_yes));
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().has("receipt_consents") && backend.state().getAsJsonObject("receipt_consents").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                        .anyMatch(c -> requested.get("orderId").getAsString().equals(c.get("paymentGatewayCashflowId").getAsString()) && c.get("sendReceipt").getAsBoolean());
            }
        });
        // another account is added from Change on a sheet that names what it adds
        tap(link.findViewById(R.id.change_button));
        View accounts = InvoicesAndLrTest.sheet(link, FragmentSelectBankAccount.class);
        assertEquals("the user's own accounts' sheet has no title", "Select bank account", ((TextView) accounts.findViewById(R.id.title_tv)).getText().toString());
        tap(accounts.findViewById(R.id.button_add));
        View add = InvoicesAndLrTest.sheet(link, com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount.class);
        assertEquals(link.getString(R.string.add_bank_account), ((TextView) add.findViewById(R.id.title_tv)).getText().toString());
        // its Save stays on the window once each field, typed into, shows its caption
        for (int field : new int[]{R.id.account_number_et, R.id.confirm_account_number_et, R.id.name_et, R.id.ifsc_code_et}) {
            ((CustomEditTextNew) add.findViewById(field)).setText(field == R.id.name_et ? "Ramesh Kumar" : field == R.id.ifsc_code_et ? "SBIN0001234" : "30200111222333");
        }
        // With all four fields filled (the account number typed twice, plus the name and IFSC),
        // Save must still be reachable on screen.
        assertReachable(add.findViewById(R.id.save_bank_account));
        // its UPI tab's How to find a UPI ID opens the config's page, which says where the ID is
        ((com.google.android.material.tabs.TabLayout) add.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // idle() lets the tab switch finish before the help button on the UPI tab is tapped.
        idle();
        tap(add.findViewById(R.id.how_works_button));
        // The help page's address comes from the "loadUrl" extra of the started ActivityWebView.
        // It is then fetched directly to check its wording.
        String how = waitForStart(link, com.cydaren.app.ui.activities.vehicle.ActivityWebView.class).getStringExtra("loadUrl");
        assertTrue("the page has no link: " + how, how != null && how.startsWith("http"));
        try (java.io.InputStream page = new java.net.URL(how).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("the UPI ID reads like"));
        }
    }

    /**
     * NATIVE graphics mode is needed so text is laid out and ellipsized as on a device, and so the
     * shared picture has real pixels. This one test walks the driver payout from start to finish,
     * along with the history, the filter, the retry, the shop payment, the wallet passbook and Pay
     * again.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void unpaidDriverPaymentCanBeStoppedAndRetriedFromItsDetails() throws Exception {
        ActivityHome2 home = signInToHome();
        // with no payment made yet, the history says so
        synchronized (backend) {
            // An empty payments object makes the history show its empty state before any payment
            // exists.
            backend.state().add("payments", new JsonObject());
        }
        ActivityTransactionHistory none = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        waitFor(() -> none.findViewById(R.id.empty_layout).isShown());
        assertTrue(com.cydaren.app.tools.Screens.text(none.findViewById(R.id.empty_layout)).startsWith("No payments yet"));
        String driver = seed("drivers", obj("name", "Raju Yadav", "mobileNumber", "9855555555"));
        seed("bank_details", obj("entity_type", "DRIVER", "entity_id", driver, "acc_holder_name", "Raju Yadav",
                "acc_number", "998877665544", "ifsc_code", "SBIN0004321", "bank_name", "State Bank of India", "is_default", true));
        // the driver's khata offers Pay, which starts the payment (a first payment shows how it works)
        ActivityDriverDetails khata = Robolectric.buildActivity(ActivityDriverDetails.class,
                new Intent(home, ActivityDriverDetails.class).putExtra("driverId", driver).putExtra("mode", "driver_ledger")).setup().get();
        waitFor(() -> khata.findViewById(R.id.pay_button) != null && khata.findViewById(R.id.pay_button).isShown(), () -> "the khata offers no Pay");
        tap(khata.findViewById(R.id.pay_button));
        // its story reads each step's header above its sub-text
        View story = Robolectric.buildActivity(ActivityPaymentEducation.class, waitForStart(khata, ActivityPaymentEducation.class)).setup().get().findViewById(R.id.frame_fragment);
        waitFor(() -> story.findViewById(R.id.message_tv) != null);
        assertTrue(com.cydaren.app.tools.Screens.above(story.findViewById(R.id.title_tv), story.findViewById(R.id.message_tv)));
        // The payment screen is then opened directly with the driver as a JSON extra.
        // openEntityDetails is false, so it does not open the driver's details.
        Intent intent = new Intent(home, ActivityEntityPayment.class).putExtra("MODE", "DRIVER")
                .putExtra("DRIVER", "{\"id\":\"" + driver + "\",\"name\":\"Raju Yadav\",\"mobileNumber\":\"9855555555\"}")
                .putExtra("openEntityDetails", false);
        ActivityEntityPayment payment = Robolectric.buildActivity(ActivityEntityPayment.class, intent).setup().get();
        waitForAccount(payment, "998877665544");
        // it reads the payee above the amount; its bank card captions each value, the payee's name too, and offers one Change
        assertTrue(com.cydaren.app.tools.Screens.above(payment.findViewById(R.id.title_tv), payment.findViewById(R.id.amount_et)));
        String card = com.cydaren.app.tools.Screens.text(payment.findViewById(R.id.bank_or_upi));
        // The bank card must caption the holder and the number, and exactly one of its lines may
        // read "Change".
        assertTrue(card, card.startsWith("Bank account of\nRaju Yadav\n") && card.contains("Account number\n998877665544\n")
                && card.lines().filter("Change"::equals).count() == 1);
        ((CustomEditTextNew) payment.findViewById(R.id.amount_et)).setText("3000");
        ((CustomEditTextNew) payment.findViewById(R.id.reason_et)).setText("Diesel");
        pause();
        // A reason field with no height would hide the typed reason, even though its text is set.
        assertTrue("reason_et has no height", payment.findViewById(R.id.reason_et).getHeight() > 0);
        assertReachable(payment.findViewById(R.id.btn_get_started));
        // The setting is turned on just before Pay. It is removed again once the checkout's list
        // has loaded, so only this first checkout sees it.
        backend.state().getAsJsonObject("settings").addProperty("showTestTransactionPopup", true);
        payment.findViewById(R.id.btn_get_started).performClick();
        Intent checkout = waitForStart(payment, ActivityCustomPGFlow.class);
        // the user leaves the checkout (Back, then Close on the test payment offer that the back end turns on) and pays again
        ActivityCustomPGFlow left = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get();
        waitFor(() -> ((RecyclerView) left.findViewById(R.id.recycler_view)).getAdapter() != null && ((RecyclerView) left.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        backend.state().getAsJsonObject("settings").remove("showTestTransactionPopup");
        // Back on the checkout brings up the setting's offer, and its Close, on the first
        // fragment, leaves the checkout.
        left.onBackPressed();
        idle();
        tap(left.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.close_button));
        // Handing the abandoned checkout's result to the payment returns the user to it, ready to
        // press Pay again.
        returnResult(payment, checkout, left);
        pause();
        payment.findViewById(R.id.btn_get_started).performClick();
        checkout = waitForStart(payment, ActivityCustomPGFlow.class);
        ActivityCustomPGFlow pg = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get();
        // No outcome is preset for this second checkout; the test only needs the payment screen to
        // go on to ActivityPaymentSuccess.
        payByNetBanking(pg);
        returnResult(payment, checkout, pg);
        waitForStart(payment, ActivityPaymentSuccess.class);

        JsonObject unpaid;
        synchronized (backend) {
            // Exactly one payment record may carry the driver's payeeId after both checkouts, and
            // it stays PENDING.
            assertEquals("the payment left at the checkout stays in the history beside the one paid again", 1, backend.state().getAsJsonObject("payments").entrySet().stream()
                    .filter(p -> p.getValue().getAsJsonObject().has("payeeId") && driver.equals(p.getValue().getAsJsonObject().get("payeeId").getAsString().replace(".0", ""))).count());
            unpaid = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("payeeId") && driver.equals(p.get("payeeId").getAsString().replace(".0", ""))).findFirst().get().deepCopy();
        }
        assertEquals("PENDING", unpaid.get("status").getAsString());
        String paidEarlier = null;
        // Seeds two more drivers with long names and SUCCESS payouts of 1,000 and 1,001.
        // paidEarlier ends as the second one (i = 1), whose 1,001 the khata entry below repeats.
        for (int i = 0; i < 2; i++) { // with two payments made earlier, the history holds three
            String earlier = seed("drivers", obj("name", "Driver " + i + " Venkatasubramanian Ramachandran", "mobileNumber", "986666666" + i));
            paidEarlier = seed("payments", obj("payeeId", earlier, "payeeType", "DRIVER", "kind", "driver_payout", "amount", 1000 + i,
                    "status", "SUCCESS", "orderId", "history-order-" + earlier, "date", System.currentTimeMillis() / 1000));
        }
        // the payment history lists it under the driver's name, dated today
        ActivityTransactionHistory history = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        // The driver's row must be found under the driver's name, and at least three whole rows
        // must fit above the screen's buttons.
        View listed = rowWithText(history.findViewById(R.id.recycler_view), R.id.name_tv, "Raju Yadav");
        assertTrue("the hub's buttons leave fewer than two whole payments", com.cydaren.app.tools.Screens.wholeRows(history.findViewById(R.id.recycler_view)) >= 3);
        // a long name reads whole, wrapping to more lines (it was cut: "Driver 0 Venkatasubraman…")
        TextView longName = rowWithText(history.findViewById(R.id.recycler_view), R.id.name_tv, "Driver 0 Venkatasubramanian Ramachandran").findViewById(R.id.name_tv);
        // An ellipsis count of zero on the last line means the long name was not cut short.
        assertEquals(0, longName.getLayout().getEllipsisCount(longName.getLayout().getLineCount() - 1));
        // Today's date in "dd MMM", in English, is what the row must show.
        assertEquals(new java.text.SimpleDateFormat("dd MMM", java.util.Locale.ENGLISH).format(new java.util.Date()),
                ((TextView) listed.findViewById(R.id.date_tv)).getText().toString());
        // a payment that went through shares its receipt on the screen's ground, where it was black
        ActivityTransactionDetails receipt = next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/transactions/Driver/" + paidEarlier))).setup().get(), ActivityTransactionDetails.class);
        waitFor(() -> receipt.findViewById(R.id.share_button).isShown());
        // acceptPictures is set up before the tap, so the image that Share produces can be
        // collected.
        java.util.List<java.io.ByteArrayOutputStream> pictures = com.cydaren.app.tools.Screens.acceptPictures(receipt);
        tap(receipt.findViewById(R.id.share_button));
        pause();
        com.cydaren.app.tools.Screens.started(receipt, Intent.ACTION_CHOOSER);
        java.awt.image.BufferedImage picture = com.cydaren.app.tools.Screens.lastPicture(pictures);
        // Reads the bottom-centre pixel's lowest byte, the blue channel. Above 128 means a light
        // ground rather than black.
        assertTrue("the shared receipt is black", (picture.getRGB(picture.getWidth() / 2, picture.getHeight() - 1) & 0xff) > 128);
        // in the driver's khata, the entry that a payout books opens the payment's details (it opened the cash entry's Edit and Delete)
        String earlierDriver = record("payments", paidEarlier).get("payeeId").getAsString();
        // The Online_Payout driver transaction points at paidEarlier by paymentId, so its row has
        // a payment to open.
        seed("driver_transactions", obj("driverId", earlierDriver, "amount", 1001, "driverToPay", true, "type", "Online_Payout",
                "paymentId", paidEarlier, "transactionDate", System.currentTimeMillis() / 1000));
        ActivityDriverDetails paidKhata = Robolectric.buildActivity(ActivityDriverDetails.class, new Intent(home, ActivityDriverDetails.class)
                .putExtra("driverId", earlierDriver).putExtra("mode", "driver_ledger")).setup().get();
        tap(rowWithText(paidKhata.findViewById(R.id.recyclerView), R.id.name_tv, "Online Payout").findViewById(R.id.details_view));
        ActivityTransactionDetails paidDetails = next(paidKhata, ActivityTransactionDetails.class);
        // The details must show the payment's orderId, "history-order-" plus the driver id.
        waitFor(() -> ("history-order-" + earlierDriver).equals(((TextView) paidDetails.findViewById(R.id.utr_number)).getText().toString()));
        // Its details, opened from a link as a notification would.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/transactions/Driver/" + unpaid.get("id").getAsString()))).setup().get();
        ActivityTransactionDetails details = next(link, ActivityTransactionDetails.class);
        View stopAndRetry = details.findViewById(R.id.cancel_retry_button);
        waitFor(stopAndRetry::isShown);
        // Stop and retry shows on a pending payment, while plain Retry must stay hidden.
        assertFalse("Retry shows on a pending payment", details.findViewById(R.id.btn_retry).isShown());
        assertEquals(details.getString(R.string.transfer_status_pending),
                ((TextView) details.findViewById(R.id.tv_transfer_status)).getText().toString());
        assertEquals("the title names no state", details.getString(R.string.transfer_status_pending),
                ((TextView) details.findViewById(R.id.custom_tool_bar).findViewById(R.id.message_title)).getText().toString());
        // The step's time must begin with today's "dd MMM yyyy".
        assertTrue("the step reads no time", ((TextView) details.findViewById(R.id.tv_transfer_timestamp)).getText().toString()
                .startsWith(new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date())));
        assertEquals("Raju Yadav", ((TextView) details.findViewById(R.id.name_tv)).getText().toString());
        // The Transaction ID shown is the orderId taken from the snapshot.
        assertEquals("its Transaction ID", unpaid.get("orderId").getAsString(), ((TextView) details.findViewById(R.id.utr_number)).getText().toString());
        // the account paid into reads each value under its caption
        String bank = com.cydaren.app.tools.Screens.text(details.findViewById(R.id.bank_details_layout));
        assertTrue(bank, bank.contains("Bank\nState Bank of India\nAccount holder\nRaju Yadav\nAccount number\n998877665544\n"));
        // its support call dials the config's payments hotline
        tap(details.findViewById(R.id.help_center_button));
        tap(details.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentHelpMore).findFirst().get()
                .requireView().findViewById(R.id.call_support_button));
        assertEquals("tel:+910000000000", Shadows.shadowOf(details).getNextStartedActivity().getDataString());
        pause();
        tap(stopAndRetry);
        // Stop and retry asks first; question() returns that dialog, and its positive button
        // confirms.
        waitFor(() -> question() != null);
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming stops the pending payment and starts a new checkout.
        waitForStart(details, ActivityCustomPGFlow.class);
        // the history reads the stopped payment failed and the new one pending
        ActivityTransactionHistory after = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        RecyclerView rows = after.findViewById(R.id.recycler_view);
        // At least five rows are expected: the header and the four payments made so far.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 5);
        java.util.List<String> raju = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View r = row(rows, i);
            if (r.findViewById(R.id.name_tv) != null && "Raju Yadav".equals(((TextView) r.findViewById(R.id.name_tv)).getText().toString())) {
                // A row whose status is hidden adds "" so it still counts. Sorting makes the
                // comparison independent of the list's order.
                raju.add(r.findViewById(R.id.transaction_status_tv).isShown() ? ((TextView) r.findViewById(R.id.transaction_status_tv)).getText().toString() : "");
            }
        }
        java.util.Collections.sort(raju);
        assertEquals(java.util.List.of(details.getString(R.string.transfer_status_failed), details.getString(R.string.transfer_status_pending)), raju);
        // its payment type filter, set to Driver, lists the four payments to drivers
        tap(after.findViewById(R.id.btn_filter_payment_type));
        View types = InvoicesAndLrTest.sheet(after, com.cydaren.app.ui.fragments.FragmentListItemSelect.class);
        tap(row(types.findViewById(R.id.recyclerView), 4).findViewById(R.id.radio_button));
        tap(types.findViewById(R.id.btn_save));
        // With the Driver filter on, the list must hold the header plus four driver payments: the
        // two earlier ones, the stopped one and its retry.
        waitFor(() -> "Driver".equals(((TextView) after.findViewById(R.id.btn_filter_payment_type)).getText().toString()) && rows.getAdapter().getItemCount() == 1 + 4, // under the list's header
                () -> ((TextView) after.findViewById(R.id.btn_filter_payment_type)).getText() + ": " + rows.getAdapter().getItemCount());
        // picked while the list still loads, the filter lists the drivers' payments alone (the load's payments, a supplier's too, read under Driver)
        seed("payments", obj("payeeType", "VENDOR", "kind", "supplier_payout", "amount", 500, "status", "SUCCESS", "orderId", "history-supplier", "date", System.currentTimeMillis() / 1000));
        ActivityTransactionHistory early;
        // The screen is opened and Driver picked while the lock on backend is held. The filter is
        // then set before any back-end work that takes the same lock, and the count must still be
        // header plus four.
        synchronized (backend) {
            early = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
            tap(early.findViewById(R.id.btn_filter_payment_type));
            View earlyTypes = InvoicesAndLrTest.sheet(early, com.cydaren.app.ui.fragments.FragmentListItemSelect.class);
            tap(row(earlyTypes.findViewById(R.id.recyclerView), 4).findViewById(R.id.radio_button));
            tap(earlyTypes.findViewById(R.id.btn_save));
        }
        RecyclerView earlyRows = early.findViewById(R.id.recycler_view);
        waitFor(() -> "Driver".equals(((TextView) early.findViewById(R.id.btn_filter_payment_type)).getText().toString()) && earlyRows.getAdapter().getItemCount() == 1 + 4,
                () -> ((TextView) early.findViewById(R.id.btn_filter_payment_type)).getText() + ": " + earlyRows.getAdapter().getItemCount());
        JsonObject retried;
        synchronized (backend) {
            JsonObject payments = backend.state().getAsJsonObject("payments");
            // Stopping must leave the pending payment CANCELLED.
            assertEquals("CANCELLED", payments.getAsJsonObject(unpaid.get("id").getAsString()).get("status").getAsString());
            // The retry is the payment whose parentPaymentId is the stopped one's orderId, with
            // the same 3,000.
            retried = payments.entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.has("parentPaymentId") && unpaid.get("orderId").getAsString().equals(p.get("parentPaymentId").getAsString())
                            && p.get("amount").getAsDouble() == 3000).findFirst().get();
            // the bank turns the second payment down
            retried.addProperty("status", "FAILED");
        }
        DeepLinkActivity failedLink = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/transactions/Driver/" + retried.get("id").getAsString()))).setup().get();
        ActivityTransactionDetails failed = next(failedLink, ActivityTransactionDetails.class);
        // The failed layout shows only after the details load, so the test polls for it.
        waitFor(() -> failed.findViewById(R.id.payment_failed_layout).getVisibility() == View.VISIBLE);
        assertEquals("the retry pays the driver", "Raju Yadav", ((TextView) failed.findViewById(R.id.name_tv)).getText().toString());
        // Retry must be reachable on a failed payment, which is the reverse of the pending case
        // above.
        assertReachable(failed.findViewById(R.id.btn_retry));
        // a shop paid the same way reads, in its khata, the reason typed for the payment (it read "Online payment")
        String shop = seed("shops", obj("name", "Shree Tyres"));
        seed("bank_details", obj("entity_type", "KHATA_SHOP", "entity_id", shop, "acc_holder_name", "Shree Tyres",
                "acc_number", "556677889900", "ifsc_code", "ICIC0000456", "bank_name", "ICICI Bank", "is_default", true));
        // A wallet balance of 100 makes part of the shop payment come from the wallet.
        seed("wallet_transactions", obj("amount", 100, "description", "Wallet recharge", "status", "SUCCESS", "date", System.currentTimeMillis() / 1000));
        ActivityEntityPayment shopPay = Robolectric.buildActivity(ActivityEntityPayment.class, new Intent(home, ActivityEntityPayment.class).putExtra("MODE", "KHATA_SHOP")
                .putExtra("KHATA_SHOP", "{\"id\":\"" + shop + "\",\"name\":\"Shree Tyres\"}")).setup().get();
        waitForAccount(shopPay, "556677889900");
        ((CustomEditTextNew) shopPay.findViewById(R.id.amount_et)).setText("2500");
        ((CustomEditTextNew) shopPay.findViewById(R.id.reason_et)).setText("Tyre bill");
        pause();
        // Pay is pressed once the shop's account shows; the shop has no number, so the number
        // sheet comes up.
        shopPay.findViewById(R.id.btn_get_started).performClick();
        // the shop has no number: a sheet asks for it, its button reading the payment it goes on to (it read Save)
        View number = InvoicesAndLrTest.sheet(shopPay, com.cydaren.app.ui.fragments.payouts.FragmentAddEntityPhoneNumber.class);
        ((CustomEditTextNew) number.findViewById(R.id.mobile_et)).setText("9844444444");
        // The sheet's button must read Pay and the formatted 2,500, because saving goes straight
        // on to the payment.
        assertEquals("Pay " + Utils.getPrice(2500, shopPay), ((TextView) number.findViewById(R.id.btn_save)).getText().toString());
        number.findViewById(R.id.btn_save).performClick();
        // The outcome is preset before paying so the shop's khata books a completed payment.
        com.cashfree.pg.CFPaymentService.setNextTxStatus("SUCCESS");
        payByNetBanking(Robolectric.buildActivity(ActivityCustomPGFlow.class, waitForStart(shopPay, ActivityCustomPGFlow.class)).setup().get());
        Activity shopKhata = Robolectric.buildActivity(com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments.class, new Intent(home,
                com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments.class).putExtra("shopId", shop).putExtra("shopName", "Shree Tyres")).setup().get();
        View tyreBill = rowWithText(shopKhata.findViewById(R.id.recycler_view), R.id.name_tv, "Tyre bill");
        // which opens the payment's details (it opened the cash payment's form)
        while (Shadows.shadowOf(shopKhata).getNextStartedActivity() != null) { } // the screens that the payment opened
        tap(tyreBill.findViewById(R.id.details_view));
        ActivityTransactionDetails shopPaid = next(shopKhata, ActivityTransactionDetails.class);
        waitFor(() -> "Shree Tyres".equals(((TextView) shopPaid.findViewById(R.id.name_tv)).getText().toString()));
        // which reads how it was paid: the bank's 2,400 and the wallet's 100, each under its name, under Paid using (it read the 2,500 alone)
        String paidBy = com.cydaren.app.tools.Screens.text(shopPaid.findViewById(R.id.multi_payment_layout));
        assertTrue(paidBy, shopPaid.findViewById(R.id.multi_payment_layout).isShown() && paidBy.equals("Paid using\nHDFC Bank\n₹2,400\nWallet\n₹100\n"));
        // the wallet's part of it reads in the passbook as a shop payout (it read Khata shop payout)
        View fromWallet = rowWithText(Robolectric.buildActivity(com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions.class).setup().get().findViewById(R.id.recycler_view), R.id.entity_name_tv, "Shree Tyres");
        assertEquals("Shop payout", ((TextView) fromWallet.findViewById(R.id.name_tv)).getText().toString());
        // the earlier driver payment's Pay again pays that driver at the number the driver has, where it asked for the driver's mobile number again
        seed("bank_details", obj("entity_type", "DRIVER", "entity_id", earlierDriver, "acc_holder_name", "Driver 1",
                "acc_number", "998877660001", "ifsc_code", "SBIN0004321", "bank_name", "State Bank of India", "is_default", true));
        // paidDetails is the earlier driver's payout details, opened from the khata above.
        tap(paidDetails.findViewById(R.id.pay_again_button));
        ActivityEntityPayment again = next(paidDetails, ActivityEntityPayment.class);
        waitForAccount(again, "998877660001");
        pause();
        again.findViewById(R.id.btn_get_started).performClick();
        // Pay must lead straight to the checkout, with no sheet asking for the driver's number.
        waitForStart(again, ActivityCustomPGFlow.class);
    }

    /** The payment request's intro (a trip's first Request payment) reads its title, shows the video the config maps to it, and closes by its Close, the request not opened. */
    @Test
    public void paymentIntroClosesByItsClose() {
        // Adds a "payment_intro" mapping to the config's video playlist, then checks that the
        // intro reads its title, shows the video's thumbnail, and closes with RESULT_CANCELED.
        JsonObject videos;
        synchronized (backend) {
            // The mapping object is kept so the finally block can remove the same entry.
            videos = backend.state().getAsJsonObject("settings").getAsJsonObject("config").getAsJsonObject("help_video_playlist_3").getAsJsonObject("mapping");
            videos.add("payment_intro", obj("title", "Get paid online", "video_id", "payintro01", "primary_thumbnail", backend.baseUrl() + "files/payintro01.jpg"));
        }
        try {
            signInToHome();
            Activity intro = Robolectric.buildActivity(com.cydaren.app.ui.activities.payment.ActivityPaymentIntro.class).setup().get();
            assertTrue("the intro has no title", com.cydaren.app.tools.Screens.text(intro).startsWith("Request payment\n"));
            // the video's picture (the page closed the app: its video sized a dialog that a page's frame doesn't have)
            assertTrue(intro.findViewById(R.id.iv_thumbnail).isShown());
            assertTrue("the intro has no working Close", com.cydaren.app.tools.Screens.closes(intro));
            // A Close that does not open the request leaves the result as RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(intro).getResultCode());
        } finally {
            synchronized (backend) {
                // Removed in finally, so the added mapping does not outlast this test even when an
                // assertion fails.
                videos.remove("payment_intro");
            }
        }
    }
}
