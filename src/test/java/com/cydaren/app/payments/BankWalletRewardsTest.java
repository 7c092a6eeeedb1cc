package com.cydaren.app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.CFPaymentService;
import com.cydaren.app.ui.activities.ActivityBankAccounts;
import com.cydaren.app.ui.activities.ActivityProfile;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.referral.ActivityReferralInvite;
import com.cydaren.app.ui.activities.rewards.ActivityScratch;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge;
import com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentAddBankDetails;
import com.google.gson.JsonObject;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import in.cydaren.app.R;

/** KYC, bank accounts, the wallet, rewards and referrals. */
@RunWith(RobolectricTestRunner.class)
public class BankWalletRewardsTest extends PaymentsTestBase {

    /** The user's own bank accounts in the back end. */
    static List<JsonObject> ownBanks() {
        synchronized (backend) {
            JsonObject all = backend.state().has("bank_details") ? backend.state().getAsJsonObject("bank_details") : new JsonObject();
            return all.entrySet().stream().map(Map.Entry::getValue).map(e -> e.getAsJsonObject().deepCopy())
                    .filter(b -> "FLEET_OWNER".equals(b.has("entity_type") ? b.get("entity_type").getAsString() : null))
                    .collect(Collectors.toList());
        }
    }

    /** Opens the bank accounts screen with no account of the user's own, so the add sheet opens. */
    static View openAddBankSheet(ActivityBankAccounts[] screen) {
        synchronized (backend) {
            for (JsonObject b : ownBanks()) {
                backend.state().getAsJsonObject("bank_details").remove(b.get("id").getAsString().replace(".0", ""));
            }
        }
        signInToHome();
        ActivityBankAccounts accounts = Robolectric.buildActivity(ActivityBankAccounts.class).setup().get();
        screen[0] = accounts;
        waitFor(() -> accounts.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentAddBankDetails
                && f.getView() != null));
        Fragment sheet = accounts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentAddBankDetails).findFirst().get();
        grounded(sheet);
        return sheet.requireView();
    }

    static void fill(View sheet, int field, String text) {
        ((CustomEditTextNew) sheet.findViewById(field)).setText(text);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void addedBankAccountIsListedWithItsBankAndBecomesDefault() {
        ActivityBankAccounts[] screen = new ActivityBankAccounts[1];
        View sheet = openAddBankSheet(screen);
        ActivityBankAccounts accounts = screen[0];
        fill(sheet, R.id.name_et, "Ramesh Kumar");
        fill(sheet, R.id.account_number_et, "50100234567890");
        fill(sheet, R.id.confirm_account_number_et, "50100234567890");
        fill(sheet, R.id.ifsc_code_et, "HDFC0001234");
        fill(sheet, R.id.upi_account_number_et, "rameshkumar@hdfcbank");
        // each field shows its caption once typed into; the sheet keeps Save on the window
        assertReachable(sheet.findViewById(R.id.btn_save));
        // its title and Close first, above the account number
        assertTrue("the sheet's title is not first", com.cydaren.app.tools.Screens.above(sheet.findViewById(R.id.title_tv), sheet.findViewById(R.id.account_number_et))
                && com.cydaren.app.tools.Screens.above(sheet.findViewById(R.id.close_button), sheet.findViewById(R.id.account_number_et)));
        sheet.findViewById(R.id.btn_save).performClick();
        // a second tap while the first save runs saves nothing more (each tap created the account)
        sheet.findViewById(R.id.btn_save).performClick();

        waitFor(() -> ownBanks().size() == 1);
        JsonObject stored = ownBanks().get(0);
        assertEquals("50100234567890", stored.get("acc_number").getAsString());
        assertEquals("HDFC0001234", stored.get("ifsc_code").getAsString());
        assertTrue(stored.get("bank_name").getAsString().startsWith("HDFC Bank"));

        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("HDFC Bank", ((TextView) row.findViewById(R.id.bank_name_tv)).getText().toString());
        assertEquals("50100234567890", ((TextView) row.findViewById(R.id.number_tv)).getText().toString());
        if (!stored.has("is_default") || !stored.get("is_default").getAsBoolean()) {
            tap(row.findViewById(R.id.mark_default_button));
            waitFor(() -> ownBanks().get(0).has("is_default") && ownBanks().get(0).get("is_default").getAsBoolean());
        }
        waitFor(() -> accounts.getString(R.string.default_val).equals(
                ((TextView) row(list, 0).findViewById(R.id.mark_as_default_tv)).getText().toString()));
        assertTrue("Add bank account has no height", accounts.findViewById(R.id.btn_get_started).getHeight() > 0);

        assertEquals("the account was saved twice", 1, ownBanks().size());
        // three accounts show whole, each in a few lines
        String userId;
        synchronized (backend) {
            userId = backend.user(MOBILE).get("id").getAsString();
        }
        for (String number : new String[]{"30200111222333", "30200111222444"}) {
            seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", userId, "acc_holder_name", "Ramesh Kumar",
                    "acc_number", number, "ifsc_code", "SBIN0001234", "bank_name", "State Bank of India (Pune)"));
        }
        ActivityBankAccounts three = Robolectric.buildActivity(ActivityBankAccounts.class).setup().get();
        RecyclerView threeList = three.findViewById(R.id.recyclerView);
        waitFor(() -> threeList.getAdapter() != null && threeList.getAdapter().getItemCount() == 3);
        assertEquals("whole rows of three accounts", 3, com.cydaren.app.tools.Screens.wholeRows(threeList));
        // the default account deleted from its menu, after the question, leaves the next one the default
        tap(row(threeList, 0).findViewById(R.id.more_b));
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(three.getWindowManager())).getViews()) {
            View item = root.findViewById(R.id.title);
            if (item == null || !"Edit".contentEquals(((TextView) item).getText())) continue;
            while (!(item.getParent() instanceof android.widget.ListView)) item = (View) item.getParent();
            android.widget.ListView menu = (android.widget.ListView) item.getParent();
            menu.performItemClick(menu.getChildAt(1), 1, 1); // Edit, then Delete
            assertEquals("Delete", ((TextView) menu.getChildAt(1).findViewById(R.id.title)).getText().toString());
        }
        question().getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> threeList.getAdapter().getItemCount() == 2);
        waitFor(() -> three.getString(R.string.default_val).equals(((TextView) row(threeList, 0).findViewById(R.id.mark_as_default_tv)).getText().toString()));
    }

    /** The account's KYC page, opened by its link, lists the documents an individual gives (the config's user document types), none done yet. */
    @Test
    public void accountKycPageListsTheIndividualsDocuments() {
        signInToHome();
        com.cydaren.app.ui.activities.ActivityUserKYC kyc = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/profile/account-kyc"))).setup().get(), com.cydaren.app.ui.activities.ActivityUserKYC.class);
        RecyclerView documents = kyc.findViewById(R.id.recyclerView);
        waitFor(() -> {
            com.cydaren.app.tools.Screens.frame();
            return documents.getChildCount() == 2;
        }, () -> com.cydaren.app.tools.Screens.text(kyc));
        assertEquals("0/2", ((TextView) kyc.findViewById(R.id.count_tv)).getText().toString());
        assertTrue(com.cydaren.app.tools.Screens.text(documents), com.cydaren.app.tools.Screens.text(documents).matches("(?s)1\nPAN Card\n.*2\nAadhaar Card\n.*"));
        // a PAN card photo picked from the gallery for it marks it done, and its sheet then shows the photo
        // a row's tap opens nothing before the user's documents are answered (the rows come from the config)
        waitFor(() -> loaded(kyc) && kyc.findViewById(R.id.progress_bar).getVisibility() == View.GONE, () -> "the user's documents did not load");
        tap(documents.getChildAt(0).findViewById(R.id.details_view));
        question().getListView().performItemClick(null, 1, 1);
        Intent gallery = org.robolectric.Shadows.shadowOf(kyc).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(kyc.getCacheDir(), "pan.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        org.robolectric.Shadows.shadowOf(kyc).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = org.robolectric.Shadows.shadowOf(kyc).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(kyc).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().putExtra("selectedImage", android.net.Uri.fromFile(photo).toString()));
        waitFor(() -> "1/2".equals(((TextView) kyc.findViewById(R.id.count_tv)).getText().toString()), () -> com.cydaren.app.tools.Screens.text(kyc));
        com.cydaren.app.tools.Screens.frame();
        tap(documents.getChildAt(0).findViewById(R.id.details_view));
        View pan = InvoicesAndLrTest.sheet(kyc, com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets.class);
        assertEquals("PAN Card", ((TextView) pan.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pan.findViewById(R.id.viewpager)).getAdapter().getCount());
        // its Remove takes the photo off: the page reads 0/2 again (it read 1/2, and the sheet still showed the photo)
        tap(pan.findViewById(R.id.remove_tv));
        waitFor(() -> kyc.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets.class::isInstance)
                || ((androidx.viewpager.widget.ViewPager) pan.findViewById(R.id.viewpager)).getAdapter().getCount() == 0);
        kyc.getSupportFragmentManager().getFragments().stream().filter(com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets.class::isInstance)
                .forEach(f -> ((androidx.fragment.app.DialogFragment) f).dismiss());
        waitFor(() -> "0/2".equals(((TextView) kyc.findViewById(R.id.count_tv)).getText().toString()), () -> com.cydaren.app.tools.Screens.text(kyc));
        assertTrue("the KYC page has no working Close", com.cydaren.app.tools.Screens.closes(kyc));
    }

    /** A PAN card photo taken with the camera, the phone turned while the camera was open (the page made anew), is saved for the PAN card all the same. */
    @Test
    public void kycPhotoTakenWithThePhoneTurnedIsSaved() throws Exception {
        synchronized (backend) {
            com.google.gson.JsonObject user = backend.user("9800000083");
            user.addProperty("name", "Kiran Rao");
            user.addProperty("companyName", "Rao Carriers");
        }
        signInAs("9800000083");
        Intent open = waitForStart(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/profile/account-kyc"))).setup().get(), com.cydaren.app.ui.activities.ActivityUserKYC.class);
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivityUserKYC> shown =
                Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityUserKYC.class, open).setup();
        RecyclerView documents = shown.get().findViewById(R.id.recyclerView);
        waitFor(() -> {
            com.cydaren.app.tools.Screens.frame();
            return documents.getChildCount() == 2 && loaded(shown.get());
        }, () -> com.cydaren.app.tools.Screens.text(shown.get()));
        waitFor(() -> shown.get().findViewById(R.id.progress_bar).getVisibility() == View.GONE, () -> "the user's documents did not load");
        tap(documents.getChildAt(0).findViewById(R.id.details_view));
        question().getListView().performItemClick(null, 0, 0); // Camera
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = org.robolectric.Shadows.shadowOf(shown.get()).getNextStartedActivityForResult();
        android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(new java.io.File(shown.get().getCacheDir(), out.getPath().substring("/cache/".length())).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shown.recreate();
        com.cydaren.app.ui.activities.ActivityUserKYC kyc = shown.get();
        org.robolectric.Shadows.shadowOf(kyc).callOnActivityResult(camera.requestCode, android.app.Activity.RESULT_OK, null);
        // the new page saves it as the PAN card (it had lost which document the photo was for, and dropped it)
        waitFor(() -> "1/2".equals(((TextView) kyc.findViewById(R.id.count_tv)).getText().toString()), () -> com.cydaren.app.tools.Screens.text(kyc));
        // its sheet closed while its Remove is still being answered, the page reads 0/2 (the late answer closed the app, and the page kept 1/2)
        RecyclerView rows = kyc.findViewById(R.id.recyclerView);
        com.cydaren.app.tools.Screens.frame();
        tap(rows.getChildAt(0).findViewById(R.id.details_view));
        View pan = InvoicesAndLrTest.sheet(kyc, com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets.class);
        synchronized (backend) {
            tap(pan.findViewById(R.id.remove_tv));
            tap(pan.findViewById(R.id.close_button));
        }
        waitFor(() -> "0/2".equals(((TextView) kyc.findViewById(R.id.count_tv)).getText().toString()), () -> com.cydaren.app.tools.Screens.text(kyc));
    }

    /** The Payments tab's Bank accounts tile opens the bank account page: its title, then its button, and no input box that nothing reads (the account is typed into the sheet). */
    @Test
    public void bankAccountsTileShowsTheTitleAndNoDeadInputs() {
        ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://app.freightledger.example/bank-details");
        Intent link = com.cydaren.app.tools.Screens.started(home, Intent.ACTION_VIEW);
        com.cydaren.app.ui.activities.ActivityAddBankDetails page = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, link).setup().get(),
                com.cydaren.app.ui.activities.ActivityAddBankDetails.class);
        waitFor(() -> loaded(page));
        com.cydaren.app.tools.Screens.frame();
        assertFalse("the page shows account boxes that nothing saves", page.findViewById(R.id.account_number_et).isShown() || page.findViewById(R.id.name_et).isShown());
        assertTrue("the page's title is not above its button", com.cydaren.app.tools.Screens.above(page.findViewById(R.id.message_title), page.findViewById(R.id.btn_get_started)));
        tap(page.findViewById(R.id.btn_get_started));
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentAddBankDetails));
    }

    @Test
    public void ifscCodeOfTheWrongShapeIsRefused() {
        ActivityBankAccounts[] screen = new ActivityBankAccounts[1];
        View sheet = openAddBankSheet(screen);
        assertReachable(sheet.findViewById(R.id.btn_save));
        fill(sheet, R.id.name_et, "Ramesh Kumar");
        fill(sheet, R.id.account_number_et, "50100234567890");
        fill(sheet, R.id.confirm_account_number_et, "50100234567890");
        fill(sheet, R.id.ifsc_code_et, "HDFC12345");
        sheet.findViewById(R.id.btn_save).performClick();
        idle();

        TextView error = sheet.findViewById(R.id.ifsc_code_et).findViewById(R.id.error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(screen[0].getString(R.string.invalid_ifsc_code), error.getText().toString());
        assertTrue(ownBanks().isEmpty());
        // a code of the right shape that names no bank is refused by the look-up (it was saved as "ABCD Bank")
        fill(sheet, R.id.ifsc_code_et, "ABCD0999999");
        sheet.findViewById(R.id.btn_save).performClick();
        waitFor(() -> error.isShown(), () -> "no error; saved " + ownBanks());
        assertEquals("Invalid IFSC code", error.getText().toString());
        assertTrue(ownBanks().isEmpty());
    }

    static double walletBalance() {
        synchronized (backend) {
            JsonObject txns = backend.state().getAsJsonObject("wallet_transactions"); // none before the first entry
            return txns == null ? 0 : txns.entrySet().stream()
                    .mapToDouble(e -> e.getValue().getAsJsonObject().get("amount").getAsDouble()).sum();
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void passbookShowsTheBalanceAndARechargeGoesToTheGateway() throws Exception {
        signInToHome();
        long later = System.currentTimeMillis() / 1000 + 3600;
        seed("wallet_transactions", obj("amount", 2000, "description", "Wallet recharge", "status", "SUCCESS", "date", later));
        seed("wallet_transactions", obj("amount", -300, "description", "Paid Shree Logistics", "status", "SUCCESS", "date", later - 60));
        String paid = seed("payments", obj("payeeType", "VENDOR", "kind", "vendor_payout", "amount", 500, "status", "SUCCESS", "orderId", "wallet-paid-1", "date", later + 60));
        seed("wallet_transactions", obj("amount", -500, "description", "Paid Balaji Transport", "status", "SUCCESS", "date", later + 60, "paymentId", paid));
        // a bulk payout to three drivers (as the bulk payout's review sends it), partly paid from the wallet
        com.google.gson.JsonArray bulk = new com.google.gson.JsonArray();
        for (String name : new String[]{"Aman Singh", "Bharat Patil", "Chetan Rao Venkatasubramanian Ramachandran"}) bulk.add(obj("amount", 1000, "payeeId", seed("drivers", obj("name", name))));
        JsonObject bulkPayment = obj("payeeType", "DRIVER", "kind", "driver_payout", "amount", 3000, "status", "SUCCESS", "orderId", "wallet-bulk-1", "date", later - 120);
        bulkPayment.add("payments", bulk);
        seed("wallet_transactions", obj("amount", -1000, "description", "Driver payout", "status", "SUCCESS", "date", later - 120, "paymentId", seed("payments", bulkPayment)));
        // a FASTag recharge paid from the wallet (its order names the truck, and no payee type)
        String tag = seed("payments", obj("kind", "fastag_recharge", "vehicleId", seed("trucks", obj("vehicleNumber", "MH12WT5678")), "amount", 150,
                "status", "SUCCESS", "orderId", "wallet-tag-1", "date", later - 180));
        seed("wallet_transactions", obj("amount", -150, "description", "Fastag recharge", "status", "SUCCESS", "date", later - 180, "paymentId", tag));
        double balance = walletBalance();

        ActivityWalletTransactions wallet = Robolectric.buildActivity(ActivityWalletTransactions.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, () -> "adapter " + list.getAdapter()
                + " config " + com.cydaren.app.sharedpref.SharedPrefUtils.getConfig() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        TextView expected = new TextView(wallet);
        Utils.setPriceWithSpace(expected, balance, wallet);
        assertEquals(expected.getText().toString(), ((TextView) row(list, 0).findViewById(R.id.wallet_balance_tv)).getText().toString());
        View newest = row(list, 1);
        assertEquals("Paid Balaji Transport", ((TextView) newest.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("- " + Utils.getPrice(500, wallet), ((TextView) newest.findViewById(R.id.debit_amount)).getText().toString());
        assertEquals(day(later + 60), ((TextView) newest.findViewById(R.id.date_tv)).getText().toString());
        // the recharge's credit and the payment's debit read in colours of their own (both read in the row's one grey)
        TextView credit = null;
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView c = list.getChildAt(i).findViewById(R.id.credit_amount);
            credit = c != null && c.isShown() && c.getText().toString().contains(Utils.getPrice(2000, wallet)) ? c : credit;
        }
        assertTrue("no credit of 2,000 in another colour than the debit", credit != null
                && credit.getCurrentTextColor() != ((TextView) newest.findViewById(R.id.debit_amount)).getCurrentTextColor());
        // an entry reads what it was, then its date
        assertTrue(com.cydaren.app.tools.Screens.above(newest.findViewById(R.id.name_tv), newest.findViewById(R.id.date_tv)));
        // and opens the details of the payment it was
        tap(newest.findViewById(R.id.details_view));
        assertEquals(paid, waitForStart(wallet, ActivityTransactionDetails.class).getStringExtra("transactionId"));
        // as the FASTag recharge's entry opens the recharge's details (its tap did nothing)
        tap(rowWithText(list, R.id.name_tv, "Fastag recharge").findViewById(R.id.details_view));
        assertEquals(tag, waitForStart(wallet, com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails.class).getStringExtra("transactionId"));
        assertEquals(wallet.getString(R.string.help), ((TextView) wallet.findViewById(R.id.button_tool_bar_tv)).getText().toString());
        assertFalse("a placeholder box stands beside the passbook's title", wallet.findViewById(R.id.top_arrow).isShown());
        tap(wallet.findViewById(R.id.button_tool_bar));
        // Help opens the back end's page on the passbook
        String help = waitForStart(wallet, ActivityWebView.class).getStringExtra("loadUrl");
        assertTrue(help, new String(new java.net.URL(help).openStream().readAllBytes(), "UTF-8").contains("Wallet passbook"));
        assertTrue("Recharge has no height", wallet.findViewById(R.id.fab).getHeight() > 0);

        wallet.findViewById(R.id.fab).performClick();
        Intent rechargeIntent = waitForStart(wallet, ActivityWalletRecharge.class);
        ActivityWalletRecharge recharge = Robolectric.buildActivity(ActivityWalletRecharge.class, rechargeIntent).setup().get();
        // each of the wallet's account values follows its caption, with its Copy beside it
        TextView account = recharge.findViewById(R.id.account_number_tv);
        waitFor(() -> account.getText().length() > 0);
        String accountRows = com.cydaren.app.tools.Screens.text(recharge);
        assertTrue(accountRows, accountRows.contains("Account number\n" + account.getText() + "\nCopy\n"));
        assertFalse("a placeholder box stands beside the wallet's title", recharge.findViewById(R.id.top_arrow).isShown());
        // its Help opens the back end's page on adding money
        assertTrue("no Help", recharge.findViewById(R.id.help_b).isShown());
        tap(recharge.findViewById(R.id.help_b));
        String how = waitForStart(recharge, ActivityWebView.class).getStringExtra("loadUrl");
        assertTrue(how, new String(new java.net.URL(how).openStream().readAllBytes(), "UTF-8").contains("Add money to your wallet"));
        tap(recharge.findViewById(R.id.button_500));
        tap(recharge.findViewById(R.id.button_100));
        recharge.findViewById(R.id.btn_save).performClick();
        waitFor(recharge::isFinishing);
        returnResult(wallet, rechargeIntent, recharge);
        Intent checkout = waitForStart(wallet, ActivityCustomPGFlow.class);
        assertEquals("WALLET", checkout.getStringExtra("entityType"));
        assertEquals(600, Double.parseDouble(checkout.getStringExtra("money")), 0.001);

        CFPaymentService.setNextTxStatus("SUCCESS");
        ActivityCustomPGFlow pg = Robolectric.buildActivity(ActivityCustomPGFlow.class, checkout).setup().get();
        payByNetBanking(pg);
        Intent details = waitForStart(pg, ActivityTransactionDetails.class);
        assertEquals("Payment of " + Utils.getPrice(600, pg) + " to your wallet successful", details.getStringExtra("successMessage"));
        // the gateway's notice adds it to the wallet, which then pays a driver: its checkout offers the balance under its title, the bank pays the rest
        String driver = seed("drivers", obj("name", "Raju Yadav", "mobileNumber", "9855555555"));
        seed("bank_details", obj("entity_type", "DRIVER", "entity_id", driver, "acc_holder_name", "Raju Yadav",
                "acc_number", "998877665544", "ifsc_code", "SBIN0004321", "bank_name", "State Bank of India", "is_default", true));
        com.cydaren.app.ui.activities.payouts.ActivityEntityPayment driverPay = Robolectric.buildActivity(com.cydaren.app.ui.activities.payouts.ActivityEntityPayment.class,
                new Intent(wallet, com.cydaren.app.ui.activities.payouts.ActivityEntityPayment.class).putExtra("MODE", "DRIVER").putExtra("openEntityDetails", false)
                        .putExtra("DRIVER", "{\"id\":\"" + driver + "\",\"name\":\"Raju Yadav\",\"mobileNumber\":\"9855555555\"}")).setup().get();
        waitFor(() -> driverPay.findViewById(R.id.bank_account_layout).isShown());
        ((CustomEditTextNew) driverPay.findViewById(R.id.amount_et)).setText("5000");
        pause();
        driverPay.findViewById(R.id.btn_get_started).performClick();
        ActivityCustomPGFlow fromWallet = Robolectric.buildActivity(ActivityCustomPGFlow.class, waitForStart(driverPay, ActivityCustomPGFlow.class)).setup().get();
        waitFor(() -> com.cydaren.app.tools.Screens.text(fromWallet).contains("Pay using Wallet\nWallet Balance : " + Utils.getPrice(balance + 600, fromWallet) + "\n"));
        // its wallet box reads ticked on the card, and unticked once tapped (it read pale blue, 1.3:1, then white on the white card)
        View box = fromWallet.findViewById(R.id.check_box_iv);
        assertTrue("the ticked box does not show", androidx.core.graphics.ColorUtils.calculateContrast(com.cydaren.app.tools.Screens.drawnAt(box, box.getWidth() / 2, box.getHeight() / 2),
                com.cydaren.app.tools.Screens.drawnAt(box, -box.getWidth() / 4, box.getHeight() / 2)) >= 3);
        View walletRow = box;
        while (walletRow.getId() != R.id.details_view) walletRow = (View) walletRow.getParent();
        tap(walletRow);
        com.cydaren.app.tools.Screens.frame();
        View unticked = fromWallet.findViewById(R.id.check_box_iv);
        assertTrue("the unticked box does not show", androidx.core.graphics.ColorUtils.calculateContrast(com.cydaren.app.tools.Screens.drawnAt(unticked, 2, unticked.getHeight() / 2),
                com.cydaren.app.tools.Screens.drawnAt(unticked, -unticked.getWidth() / 4, unticked.getHeight() / 2)) >= 1.4);
        tap(walletRow); // ticked again: the wallet pays its part
        com.cydaren.app.tools.Screens.frame();
        CFPaymentService.setNextTxStatus("SUCCESS");
        payByNetBanking(fromWallet);
        waitForStart(fromWallet, ActivityTransactionDetails.class);
        ActivityWalletTransactions after = Robolectric.buildActivity(ActivityWalletTransactions.class).setup().get();
        RecyclerView afterList = after.findViewById(R.id.recycler_view);
        Utils.setPriceWithSpace(expected, 0, after);
        waitFor(() -> afterList.getAdapter() != null && afterList.getAdapter().getItemCount() > 1);
        assertEquals(expected.getText().toString(), ((TextView) row(afterList, 0).findViewById(R.id.wallet_balance_tv)).getText().toString());
        // its entry names what it was, the driver paid and the amount taken from the wallet
        View paidRow = rowWithText(afterList, R.id.entity_name_tv, "Raju Yadav");
        assertEquals("Driver payout", ((TextView) paidRow.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("- " + Utils.getPrice(balance + 600, after), ((TextView) paidRow.findViewById(R.id.debit_amount)).getText().toString());
        // the passbook's PDF names the driver paid too, as the row does under what it was
        com.cydaren.app.ui.activities.reports.WalletReportActivity report = Robolectric.buildActivity(com.cydaren.app.ui.activities.reports.WalletReportActivity.class).setup().get();
        android.webkit.WebView pdf = report.findViewById(R.id.web_view);
        waitFor(() -> org.robolectric.Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL() != null);
        String statement = org.robolectric.Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL().data;
        assertTrue(statement, statement.contains("<td>Driver payout: Raju Yadav</td>"));
        // the bulk payout's entry names its first driver and how many more, and its tap lists the three with what each was paid
        View bulkRow = null; // (a row recycled from it keeps the name, hidden)
        for (int i = 1; bulkRow == null && i < afterList.getAdapter().getItemCount(); i++) {
            TextView payee = row(afterList, i).findViewById(R.id.entity_name_tv);
            if (payee.isShown() && "Aman Singh + 2 more".equals(payee.getText().toString())) bulkRow = row(afterList, i);
        }
        tap(bulkRow.findViewById(R.id.details_view));
        String payees = com.cydaren.app.tools.Screens.text(InvoicesAndLrTest.sheet(after, com.cydaren.app.ui.fragments.wallets.FragmentWalletEntityDetails.class));
        String paidOn = Utils.getDateMonth((later - 120) * 1000L), each = Utils.getPrice(1000, after);
        assertTrue(payees, payees.startsWith("Close\nPaid to\n")); // the sheet names what it lists
        // a payee's long name reads whole on its row, wrapping under its start (it was cut to one line: "Chetan Rao Venkatasubramanian Ra…")
        java.util.ArrayList<View> longPayee = new java.util.ArrayList<>();
        InvoicesAndLrTest.sheet(after, com.cydaren.app.ui.fragments.wallets.FragmentWalletEntityDetails.class).findViewsWithText(longPayee, "Chetan Rao Venkatasubramanian Ramachandran", View.FIND_VIEWS_WITH_TEXT);
        android.text.Layout payeeLines = ((TextView) longPayee.get(0)).getLayout();
        assertEquals("the payee's name is cut", 0, payeeLines.getEllipsisCount(payeeLines.getLineCount() - 1));
        assertTrue(payees, payees.contains("Aman Singh\n" + paidOn + "\n" + each + "\nBharat Patil\n" + paidOn + "\n" + each + "\nChetan Rao Venkatasubramanian Ramachandran\n" + paidOn + "\n" + each + "\n"));
        // the passbook's statement of last month's 1st to 20th, with money added on the 10th, prints the balance on the 20th (it printed today's)
        java.util.Calendar tenth = java.util.Calendar.getInstance();
        tenth.add(java.util.Calendar.MONTH, -1);
        tenth.set(java.util.Calendar.DAY_OF_MONTH, 10);
        seed("wallet_transactions", obj("amount", 777, "description", "Wallet recharge", "status", "SUCCESS", "date", tenth.getTimeInMillis() / 1000));
        seed("wallet_transactions", obj("amount", 50, "description", "Reward", "status", "SUCCESS", "date", System.currentTimeMillis() / 1000));
        tenth.set(java.util.Calendar.DAY_OF_MONTH, 21);
        tenth.set(java.util.Calendar.HOUR_OF_DAY, 0);
        long end = tenth.getTimeInMillis() / 1000;
        double then;
        synchronized (backend) {
            then = backend.state().getAsJsonObject("wallet_transactions").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(x -> x.get("date").getAsLong() < end).mapToDouble(x -> x.get("amount").getAsDouble()).sum();
        }
        tap(row(afterList, 0).findViewById(R.id.btn_report));
        com.cydaren.app.ui.activities.reports.WalletReportActivity ranged = next(after, com.cydaren.app.ui.activities.reports.WalletReportActivity.class);
        android.webkit.WebView web = ranged.findViewById(R.id.web_view);
        waitFor(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        com.cydaren.app.reports.ReportsTest.pickRange(ranged, 1, "1", "20");
        waitFor(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Rs. 777<") // the range's statement, without today's reward
                && !org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<td>Reward</td>"), () -> org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        String ofRange = org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(then + ": " + ofRange, ofRange.contains("Wallet balance: Rs. " + (long) then + "<"));
        // a range without entries (two months ago) keeps the statement's dates, to pick others (it read Nothing to show and hid them)
        com.cydaren.app.ui.activities.reports.WalletReportActivity none = Robolectric.buildActivity(com.cydaren.app.ui.activities.reports.WalletReportActivity.class).setup().get();
        android.webkit.WebView noneWeb = none.findViewById(R.id.web_view);
        waitFor(() -> org.robolectric.Shadows.shadowOf(noneWeb).getLastLoadDataWithBaseURL() != null);
        com.cydaren.app.reports.ReportsTest.pickRange(none, 2, "1", "2");
        waitFor(() -> org.robolectric.Shadows.shadowOf(noneWeb).getLastLoadDataWithBaseURL().data.contains("Wallet balance: Rs.") && none.findViewById(R.id.btn_date_filter).isShown()
                && !org.robolectric.Shadows.shadowOf(noneWeb).getLastLoadDataWithBaseURL().data.contains("<td>"), () -> com.cydaren.app.tools.Screens.text(none));
        // opened offline, the passbook asks to connect and shows no spinner that never ends (its later pages' spinner showed from the start)
        android.net.ConnectivityManager cm = after.getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        ActivityWalletTransactions offline = Robolectric.buildActivity(ActivityWalletTransactions.class).setup().get();
        waitFor(() -> "Connect to the internet and try again".equals(com.cydaren.app.tools.Screens.toast()));
        assertFalse("a spinner turns on the offline passbook", offline.findViewById(R.id.load_more_progress).isShown());
    }

    @Test
    public void rewardLinkOpensItsScratchCard() {
        signInToHome();
        String gift = seed("rewards", obj("amount", 175, "isOpened", false, "type", "PAYMENT"));
        android.app.Activity link = Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://app.freightledger.example/rewards/" + gift))).setup().get();
        // the screen the registry names first for the link hands the gift on to the rewards page, which opens its card (the link showed the payment history)
        android.app.Activity named = next(link, com.cydaren.app.ui.activities.payouts.ActivityEntitySelect.class);
        ActivityScratch scratch = next(next(named, com.cydaren.app.ui.activities.rewards.ActivityRewards.class), ActivityScratch.class);
        TextView amount = scratch.findViewById(R.id.amount_tv);
        waitFor(() -> Utils.getPrice(175, scratch).equals(amount.getText().toString()), () -> "the card reads " + amount.getText());
    }

    @Test
    public void scratchingARewardCardAddsItsAmountToTheWallet() {
        ActivityHome2 home = signInToHome();
        // before any reward, the rewards page reads its empty title above its line
        com.cydaren.app.ui.activities.rewards.ActivityRewards none = Robolectric.buildActivity(com.cydaren.app.ui.activities.rewards.ActivityRewards.class,
                new Intent(home, com.cydaren.app.ui.activities.rewards.ActivityRewards.class)).setup().get();
        waitFor(() -> none.findViewById(R.id.empty).isShown());
        assertTrue(com.cydaren.app.tools.Screens.text(none.findViewById(R.id.empty)).startsWith("No rewards yet\nRewards you earn show here"));
        String gift = seed("rewards", obj("amount", 150, "isOpened", false, "type", "PAYMENT"));
        double before = walletBalance();
        // a payment's success screen opens the card won (ActivityAnimation's GifDrawable can't open under Robolectric): it reads Close, then what was won (it read Claim, Close alone)
        com.cydaren.app.ui.activities.rewards.ActivityRewardRecived won = Robolectric.buildActivity(com.cydaren.app.ui.activities.rewards.ActivityRewardRecived.class).setup().get();
        assertTrue(com.cydaren.app.tools.Screens.text(won), com.cydaren.app.tools.Screens.text(won).trim().startsWith("Close\nYou won a scratch card\n"));
        // its Claim opens the rewards page (its link opened nothing)
        tap(won.findViewById(R.id.btn_claim));
        Intent claim = org.robolectric.Shadows.shadowOf(won).getNextStartedActivity();
        android.content.pm.ResolveInfo claimed = won.getPackageManager().resolveActivity(claim, 0);
        assertEquals(String.valueOf(claim), com.cydaren.app.ui.activities.rewards.ActivityRewards.class.getName(), claimed == null ? null : claimed.activityInfo.name);
        ActivityScratch scratch = Robolectric.buildActivity(ActivityScratch.class,
                new Intent(home, ActivityScratch.class).putExtra("gift_id", gift)).setup().get();
        TextView amount = scratch.findViewById(R.id.amount_tv);
        waitFor(() -> Utils.getPrice(150, scratch).equals(amount.getText().toString()));

        ScratchCardLayout card = scratch.findViewById(R.id.success_scratchCard);
        waitFor(() -> card.getWidth() > 0 && card.getHeight() > 0);
        scratch(card);
        waitFor(() -> record("rewards", gift).get("isOpened").getAsBoolean());
        assertEquals(before + 150, walletBalance(), 0.001);
        // the scratched card says what the amount is (it read "₹150" alone)
        assertEquals("You won\n" + Utils.getPrice(150, scratch), com.cydaren.app.tools.Screens.text(card).trim());
        // a card that won nothing says so once scratched (it read nothing), and adds no ₹0 entry to the passbook
        String none0 = seed("rewards", obj("amount", 0, "isOpened", false, "type", "PAYMENT"));
        ActivityScratch lost = Robolectric.buildActivity(ActivityScratch.class, new Intent(home, ActivityScratch.class).putExtra("gift_id", none0)).setup().get();
        ScratchCardLayout empty = lost.findViewById(R.id.failed_scratchCard);
        waitFor(() -> lost.findViewById(R.id.scratchCard).isShown() && empty.getWidth() > 0);
        scratch(empty);
        waitFor(() -> record("rewards", none0).get("isOpened").getAsBoolean());
        assertEquals("Better luck next time", com.cydaren.app.tools.Screens.text(empty).trim());
        ActivityWalletTransactions passbook = Robolectric.buildActivity(ActivityWalletTransactions.class).setup().get();
        RecyclerView entries = passbook.findViewById(R.id.recycler_view);
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 1);
        assertEquals(Utils.getPrice(150, passbook), ((TextView) row(entries, 1).findViewById(R.id.credit_amount)).getText().toString());
        assertEquals("the passbook's entries", 2, entries.getAdapter().getItemCount()); // its balance, then the ₹150 reward
        // the rewards page reads that balance under its caption, and a diesel cashback card its white name on its picture and the day it opens
        long opens = System.currentTimeMillis() / 1000 + 5 * 86400;
        seed("rewards", obj("amount", 90, "isOpened", false, "type", "current_month_cash_back", "cashbackDate", opens));
        // and last month's diesel cashback, scratched, reads the month it was credited
        java.util.Calendar credited = java.util.Calendar.getInstance();
        credited.add(java.util.Calendar.MONTH, -1);
        seed("rewards", obj("amount", 40, "isOpened", true, "type", "fuel_card_cashback", "createdAt", credited.getTimeInMillis()));
        com.cydaren.app.ui.activities.rewards.ActivityRewards rewards = Robolectric.buildActivity(com.cydaren.app.ui.activities.rewards.ActivityRewards.class,
                new Intent(home, com.cydaren.app.ui.activities.rewards.ActivityRewards.class)).setup().get();
        TextView balance = new TextView(rewards);
        Utils.setPrice(balance, before + 150, rewards);
        waitFor(() -> com.cydaren.app.tools.Screens.text(rewards).contains("Wallet balance\n" + balance.getText() + "\n"), () -> com.cydaren.app.tools.Screens.text(rewards));
        assertFalse("a spinner turns above the loaded rewards", rewards.findViewById(R.id.load_more_progress).isShown());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        rewards.getWindow().getDecorView().findViewsWithText(found, "Diesel Cashback", View.FIND_VIEWS_WITH_TEXT);
        View name = found.get(0), picture = ((View) name.getParent()).findViewById(R.id.image_iv);
        assertTrue("the white name stands off its picture", name.getTop() >= picture.getTop() && name.getBottom() <= picture.getBottom());
        assertTrue(com.cydaren.app.tools.Screens.text(rewards), com.cydaren.app.tools.Screens.text(rewards).contains("Open on " + Utils.getDateMonth(opens * 1000L)));
        // its Recharge offers that balance for FASTag or fuel, under the sheet's title
        tap(rewards.findViewById(R.id.btn_recharge));
        waitFor(() -> rewards.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.rewards.FragmentRewardsRecharge && f.getView() != null));
        View sheet = rewards.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.rewards.FragmentRewardsRecharge).findFirst().get().requireView();
        assertEquals("Close\nRecharge\nWallet balance\n" + balance.getText() + "\nFASTag\nFuel", com.cydaren.app.tools.Screens.text(sheet).trim());
        RecyclerView cards = rewards.findViewById(R.id.recyclerView);
        waitFor(() -> {
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            com.cydaren.app.tools.Screens.frame();
            return com.cydaren.app.tools.Screens.text(rewards).contains("\n" + Utils.getMonth(credited.getTimeInMillis()) + "\n");
        }, () -> com.cydaren.app.tools.Screens.text(rewards));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void referralThatJoinedOffersItsRewardToCollect() throws Exception {
        ActivityHome2 home = signInToHome();
        seed("referrals", obj("refereeNumber", "9811112222", "name", "Suresh Patil"));
        seed("users", obj("phoneNumber", "9811112222", "name", "Suresh Patil"));
        seed("referrals", obj("refereeNumber", "9811113333", "name", "Mahesh Jadhav"));
        seed("referrals", obj("refereeNumber", "9811114444", "name", "Ganesh More"));
        long pending;
        synchronized (backend) {
            JsonObject users = backend.state().getAsJsonObject("users");
            pending = backend.state().getAsJsonObject("referrals").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(r -> !r.has("paidOut") && users.entrySet().stream().anyMatch(u -> u.getValue().getAsJsonObject().has("phoneNumber")
                            && r.get("refereeNumber").getAsString().endsWith(u.getValue().getAsJsonObject().get("phoneNumber").getAsString())))
                    .count();
        }
        // the profile offers Refer, which opens the referral screen
        waitFor(() -> {
            home.findViewById(R.id.header_title_layout).performClick();
            return org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null;
        });
        ActivityProfile profile = next(home, ActivityProfile.class);
        waitFor(() -> profile.findViewById(R.id.refer_button).isShown(), () -> "the profile offers no Refer");
        tap(profile.findViewById(R.id.refer_button));
        ActivityReferralInvite referrals = next(profile, ActivityReferralInvite.class);
        View withdraw = referrals.findViewById(R.id.withdraw_layout);
        waitFor(() -> withdraw.getVisibility() == View.VISIBLE);
        assertEquals(Utils.getPrice(pending * 100, referrals), ((TextView) referrals.findViewById(R.id.amount_tv)).getText().toString());
        assertEquals("Collect " + Utils.getPrice(pending * 100, referrals), ((TextView) referrals.findViewById(R.id.withdraw_tv)).getText().toString());
        assertEquals(View.VISIBLE, referrals.findViewById(R.id.button_withdraw).getVisibility());
        RecyclerView invitees = referrals.findViewById(R.id.recycler_view);
        waitFor(() -> invitees.getAdapter() != null && invitees.getAdapter().getItemCount() >= 3);
        assertTrue("the invitees show fewer than three whole rows", com.cydaren.app.tools.Screens.wholeRows(invitees) >= 3);
        // each invitee is listed once, in the group of where the invite stands
        assertEquals(3, invitees.getAdapter().getItemCount());
        // an invited contact's row offers to invite again: its title (who), then its line
        for (int i = 0; i < invitees.getChildCount(); i++) {
            if (com.cydaren.app.tools.Screens.text(invitees.getChildAt(i)).contains("Mahesh Jadhav")) tap(invitees.getChildAt(i).findViewById(R.id.details_view));
        }
        View again = InvoicesAndLrTest.sheet(referrals, com.cydaren.app.ui.fragments.referral.FragmentInviteMessage.class);
        assertTrue(com.cydaren.app.tools.Screens.text(again), com.cydaren.app.tools.Screens.above(again.findViewById(R.id.title_tv), again.findViewById(R.id.message_tv))
                && com.cydaren.app.tools.Screens.above(again.findViewById(R.id.button_cancel), again.findViewById(R.id.message_tv)));
        again.findViewById(R.id.button_cancel).performClick();
        // the config's title with its amount, and its T&C, the back end's page
        assertEquals("Invite and earn \u20b9100", ((TextView) referrals.findViewById(R.id.message_title)).getText().toString());
        // the toolbar reads that title (not the app's name) and T&C
        assertEquals("Invite and earn \u20b9100\nT&C", com.cydaren.app.tools.Screens.text(referrals.findViewById(R.id.toolbar)).trim());
        assertTrue("no T&C", referrals.findViewById(R.id.button_tool_bar).isShown());
        tap(referrals.findViewById(R.id.button_tool_bar));
        String terms = waitForStart(referrals, ActivityWebView.class).getStringExtra("loadUrl");
        assertTrue(terms, new String(new java.net.URL(terms).openStream().readAllBytes(), "UTF-8").contains("Referral terms"));
        // with no bank account of the user's own, Collect asks for one, then opens its sheet, whose Collect sends the reward to that account, not to the wallet
        synchronized (backend) {
            for (JsonObject b : ownBanks()) backend.state().getAsJsonObject("bank_details").remove(b.get("id").getAsString().replace(".0", ""));
        }
        double wallet = walletBalance();
        tap(referrals.findViewById(R.id.button_withdraw));
        View bank = InvoicesAndLrTest.sheet(referrals, com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount.class);
        for (int field : new int[]{R.id.account_number_et, R.id.confirm_account_number_et, R.id.name_et, R.id.ifsc_code_et}) {
            ((CustomEditTextNew) bank.findViewById(field)).setText(field == R.id.name_et ? "Ramesh Kumar" : field == R.id.ifsc_code_et ? "SBIN0001234" : "30200111222333");
        }
        bank.findViewById(R.id.btn_save).performClick();
        View collect = InvoicesAndLrTest.sheet(referrals, com.cydaren.app.ui.fragments.other_khata.FragmentCollectAmount.class);
        // the sheet names whose account it is, as typed
        assertTrue(com.cydaren.app.tools.Screens.text(collect), com.cydaren.app.tools.Screens.text(collect).contains("\nRAMESH KUMAR\n"));
        // another account, picked with Change and marked default there, is the one the sheet reads (and sends the reward to)
        synchronized (backend) {
            seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", backend.user(MOBILE).get("id").getAsString(), "acc_number", "40500111222444",
                    "ifsc_code", "ICIC0004050", "acc_holder_name", "Ramesh Kumar", "broker_verification_status", true, "is_default", false));
        }
        tap(collect.findViewById(R.id.change_button));
        View picker = InvoicesAndLrTest.sheet(referrals, com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount.class);
        tap(rowWithText(picker.findViewById(R.id.recycler_view), R.id.account_number_tv, "40500111222444").findViewById(R.id.details_view));
        tap(picker.findViewById(R.id.btn_save));
        View[] chosen = new View[1];
        waitFor(() -> referrals.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.other_khata.FragmentCollectAmount
                && f.isAdded() && !f.isRemoving() && f.getView() != null).map(f -> chosen[0] = f.getView())
                .anyMatch(v -> "40500111222444".equals(((TextView) v.findViewById(R.id.account_number_tv)).getText().toString())),
                () -> "the sheet reads " + ((TextView) collect.findViewById(R.id.account_number_tv)).getText());
        chosen[0].findViewById(R.id.btn_save).performClick();
        View done = InvoicesAndLrTest.sheet(referrals, com.cydaren.app.ui.fragments.other_khata.FragmentWithDrawSuccess.class);
        assertTrue("the transfer's message reads above its title", com.cydaren.app.tools.Screens.above(done.findViewById(R.id.title_tv), done.findViewById(R.id.sms_text)));
        // its Close reads first, above its title (it read last, under the message)
        assertTrue(com.cydaren.app.tools.Screens.text(done), com.cydaren.app.tools.Screens.above(done.findViewById(R.id.button_cancel), done.findViewById(R.id.title_tv)));
        assertEquals(wallet, walletBalance(), 0.001);
        // the rewarded invitee's sheet reads Close and its title (what was earned) first
        tap(done.findViewById(R.id.button_cancel));
        // the list, loaded again after the payout, reads the invitee as rewarded before its tap opens what was earned
        waitFor(() -> com.cydaren.app.tools.Screens.text(rowWithText(invitees, R.id.name_tv, "Suresh Patil")).contains("Rewarded"));
        tap(rowWithText(invitees, R.id.name_tv, "Suresh Patil").findViewById(R.id.details_view));
        View earned = InvoicesAndLrTest.sheet(referrals, com.cydaren.app.ui.fragments.referral.FragmentInvitedMessage.class);
        assertTrue(com.cydaren.app.tools.Screens.text(earned), com.cydaren.app.tools.Screens.text(earned).startsWith("Close\nYou Earned " + Utils.getPrice(100, referrals) + "\n"));
        // the payment history lists the reward sent to the bank, as money that came in (it listed nothing of it)
        com.cydaren.app.ui.activities.payment.ActivityTransactionHistory history = Robolectric.buildActivity(com.cydaren.app.ui.activities.payment.ActivityTransactionHistory.class).setup().get();
        RecyclerView payments = history.findViewById(R.id.recycler_view);
        waitFor(() -> payments.getAdapter() != null && payments.getAdapter().getItemCount() > 1 || history.findViewById(R.id.empty_layout).isShown()); // its header, then the payments
        View reward = rowWithText(payments, R.id.name_tv, "Referral payout");
        assertEquals("+ " + Utils.getPrice(pending * 100, history), ((TextView) reward.findViewById(R.id.amount_tv)).getText().toString());
    }

    /** A finger drawn across the card's middle, as a user scratches it. */
    private static void scratch(ScratchCardLayout card) {
        long t = SystemClock.uptimeMillis();
        float y = card.getHeight() / 2f;
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int x = 1; x < card.getWidth(); x += 10) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
    }

    @Test
    public void referralInviteOfTheUsersOwnNumberIsRefused() {
        signInToHome();
        // the phone's contacts: the user's own number (as a phone keeps it) and a transporter not on the app
        com.cydaren.app.tools.DirectoryTest.Contacts.rows = new String[][]{{"Me", "+91 " + MOBILE}, {"Anil Shinde", "9822001100"}};
        Robolectric.setupContentProvider(com.cydaren.app.tools.DirectoryTest.Contacts.class, "com.android.contacts");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        ActivityReferralInvite referrals = Robolectric.buildActivity(ActivityReferralInvite.class).setup().get();
        RecyclerView contacts = referrals.findViewById(R.id.recycler_view);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        // inviting oneself is refused with its reason (it read Joined, with Collect ₹100 for it)
        tap(rowWithText(contacts, R.id.name_tv, "Me").findViewById(R.id.details_view));
        waitFor(() -> "This number already uses the app".equals(com.cydaren.app.tools.Screens.toast()), () -> "toast " + com.cydaren.app.tools.Screens.toast());
        pause();
        assertFalse("a reward to collect for inviting oneself", referrals.findViewById(R.id.withdraw_layout).isShown());
    }

    @Test
    public void referralScreenTurnedOnItsThanksOpensAgainWithoutIt() {
        signInToHome();
        com.cydaren.app.tools.DirectoryTest.Contacts.rows = new String[][]{{"Anil Shinde", "9822001100"}, {"Vijay Pawar", "9822001101"}};
        Robolectric.setupContentProvider(com.cydaren.app.tools.DirectoryTest.Contacts.class, "com.android.contacts");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        org.robolectric.android.controller.ActivityController<ActivityReferralInvite> shown = Robolectric.buildActivity(ActivityReferralInvite.class).setup();
        RecyclerView contacts = shown.get().findViewById(R.id.recycler_view);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        tap(rowWithText(contacts, R.id.name_tv, "Anil Shinde").findViewById(R.id.details_view));
        InvoicesAndLrTest.sheet(shown.get(), com.cydaren.app.ui.fragments.other_khata.FragmentWithDrawSuccess.class);
        // turned with the thanks open, the screen opens again without it (put back without its message, the app closed); the next invite thanks anew
        ActivityReferralInvite turned = shown.recreate().get();
        RecyclerView again = turned.findViewById(R.id.recycler_view);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.other_khata.FragmentWithDrawSuccess.class::isInstance));
        tap(rowWithText(again, R.id.name_tv, "Vijay Pawar").findViewById(R.id.details_view));
        View thanks = InvoicesAndLrTest.sheet(turned, com.cydaren.app.ui.fragments.other_khata.FragmentWithDrawSuccess.class);
        assertEquals("Thanks for inviting", ((TextView) thanks.findViewById(R.id.title_tv)).getText().toString());
    }

    /** The referral screen turned with its Collect sheet open opens again without it, and Collect opens it anew, whose Collect sends the reward to the user's account (the app closed: the sheet put back had no account). */
    @Test
    public void referralScreenTurnedOnItsCollectSheetCollectsAfter() {
        signInToHome();
        seed("referrals", obj("refereeNumber", "9811116666", "name", "Prakash Naik"));
        seed("users", obj("phoneNumber", "9811116666", "name", "Prakash Naik"));
        String bankId = seed("bank_details", obj("entity_type", "FLEET_OWNER", "entity_id", backend.user(MOBILE).get("id").getAsString(), "acc_number", "50100222333444",
                "ifsc_code", "HDFC0005010", "acc_holder_name", "Ramesh Kumar", "broker_verification_status", true, "is_default", true));
        org.robolectric.android.controller.ActivityController<ActivityReferralInvite> shown = Robolectric.buildActivity(ActivityReferralInvite.class).setup();
        waitFor(() -> shown.get().findViewById(R.id.withdraw_layout).getVisibility() == View.VISIBLE);
        tap(shown.get().findViewById(R.id.button_withdraw));
        InvoicesAndLrTest.sheet(shown.get(), com.cydaren.app.ui.fragments.other_khata.FragmentCollectAmount.class);
        ActivityReferralInvite turned = shown.recreate().get();
        waitFor(() -> turned.findViewById(R.id.withdraw_layout).getVisibility() == View.VISIBLE);
        idle();
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.other_khata.FragmentCollectAmount.class::isInstance));
        tap(turned.findViewById(R.id.button_withdraw));
        View collect = InvoicesAndLrTest.sheet(turned, com.cydaren.app.ui.fragments.other_khata.FragmentCollectAmount.class);
        assertEquals("50100222333444", ((TextView) collect.findViewById(R.id.account_number_tv)).getText().toString());
        collect.findViewById(R.id.btn_save).performClick();
        InvoicesAndLrTest.sheet(turned, com.cydaren.app.ui.fragments.other_khata.FragmentWithDrawSuccess.class);
        List<JsonObject> paid;
        synchronized (backend) {
            paid = backend.state().getAsJsonObject("payments").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> "referral_payout".equals(p.get("kind").getAsString())).collect(Collectors.toList());
        }
        assertEquals(1, paid.size());
        assertEquals(bankId, paid.get(0).get("bankId").getAsString().replace(".0", ""));
        assertEquals(100, paid.get(0).get("amount").getAsDouble(), 0.001);
    }
}
