/*
 * Drives the simple khata screens under Robolectric against the back end held by the base class,
 * seeding its JSON state directly before each test. The before hook sets the simple khata test
 * variant in the config and empties the entity and transaction collections; the after hook removes
 * the variant again. Tests open home, ledger, entry and report activities, act on them by clicks
 * or by calling private menu handlers through reflection, then check stored records, the laid-out
 * views, share intents and captured pictures, and the statement's HTML and saved PDF. The helpers
 * at the end poll the main looper, search nested fragment managers, and flatten view trees into
 * lists of their texts.
 */
package com.cydaren.app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.simpleKhata.SimpleKhataFragment;
import com.cydaren.app.ui.simpleKhata.TabFragment;
import com.cydaren.app.ui.simpleKhata.entityCreation.PartyCreationActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.EntityDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.PartyDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditPartyBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.PartyReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.AddTxnBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.EditTxnBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.PartyTransactionActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import in.cydaren.app.R;

/** The simple khata tab, its parties/suppliers/drivers, their ledgers and statements. */
@RunWith(RobolectricTestRunner.class)
public class SimpleKhataTest extends AppTestBase {

    @Before
    public void simpleKhataUserWithEmptyBooks() {
        synchronized (backend) {
            // The variant goes under settings.config.tests keyed simple_khata. Emptying both
            // collections resets the id scheme in entity, so each test's first entity gets id
            // 900000.
            JsonObject config = backend.state().getAsJsonObject("settings").getAsJsonObject("config");
            JsonObject variant = new JsonObject();
            variant.addProperty("variantKey", "simple_khata");
            JsonObject tests = new JsonObject();
            tests.add("simple_khata", variant);
            config.add("tests", tests);
            backend.state().add("sk_entities", new JsonObject());
            backend.state().add("sk_transactions", new JsonObject());
        }
    }

    @After
    public void backToTheFullApp() {
        synchronized (backend) {
            // An empty tests object removes the variant set before the test.
            backend.state().getAsJsonObject("settings").getAsJsonObject("config").add("tests", new JsonObject());
        }
    }

    @Test
    public void khataTabListsSuppliersWithTheirTotalBalance() throws Exception {
        // The first supplier gets id 900000 with entries 900001 and 900002, a balance of 1,100.
        // The second gets 900000 + 1 * 100 + 2 = 900102 with entry 900103, a balance of 2,000. The
        // tab's total is therefore 3,100.
        entity("supplier", "Balaji Transport", 1500, -400);
        entity("supplier", "Shiv Carriers", 2000);
        ActivityHome2 home = home();

        home.navigateToDeepLink("https://app.freightledger.example/sk-suppliers");
        // Each poll in waitAdvancing moves the looper clock 200 ms, so the deep link's navigation
        // and the tab's delayed load both get to run.
        SimpleKhataFragment khata = waitForFragment(home, SimpleKhataFragment.class);
        // Position 1 of the pager is the supplier tab, which the wait below confirms through
        // getCurrentItem.
        RecyclerView list = tabList(khata, 1);
        androidx.viewpager.widget.ViewPager pager = khata.requireView().findViewById(R.id.view_pager);
        // pulled down twice as it loads, the tab lists each supplier once (each showed twice)
        java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout and the list's parent is cast to that
        // layout; calling onRefresh directly stands in for a pull gesture.
        pulled.setAccessible(true);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(list.getParent());
        pull.onRefresh();
        pull.onRefresh();
        // The three conditions are polled together so the count below is taken only after the list
        // shows the second supplier and the back end reports quiet for 300 ms.
        waitAdvancing(() -> pager.getCurrentItem() == 1 && texts(list).contains("Shiv Carriers") && backend.quietFor(300));
        idle();
        // Exactly one row of the second supplier's name, with the whole text list as the failure
        // message, shows the two refreshes did not add duplicate rows.
        assertEquals(texts(list).toString(), 1, java.util.Collections.frequency(texts(list), "Shiv Carriers"));

        List<String> shown = texts(list);
        // Screens.above must be false with the amount as its first argument, so the total amount
        // never reads above its caption.
        assertFalse("the total balance sits above its caption", Screens.above(list.findViewById(R.id.balance_amount_tv), list.findViewById(R.id.balance_tv)));
        assertTrue(shown.contains("Balaji Transport"));
        // 1,500 - 400 + 2,000 = 3,100 is the tab's total; 1,100 below is the first supplier's own
        // balance.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("3,100")));
        assertTrue(shown.stream().anyMatch(t -> t.contains("1,100")));
        // a row reads its name and, on the same line, its balance under the Balance heading
        View shiv = null;
        // The loop keeps the last row whose name view matches, and rows with no name view are
        // skipped by the null check. If no row matches, shiv stays null and the next line throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.customer_name_tv);
            shiv = name != null && "Shiv Carriers".contentEquals(name.getText()) ? list.getChildAt(i) : shiv;
        }
        View name = shiv.findViewById(R.id.customer_name_tv), balance = shiv.findViewById(R.id.profit_tv);
        // The balance's top above the name's bottom puts the two on one line, and its left past
        // the name's left puts it to the name's right.
        assertTrue("a balance reads on a line of its own under its name", balance.getTop() < name.getBottom() && balance.getLeft() > name.getLeft());
    }

    @Test
    public void addPartyFromTheTabOpensItsLedger() throws Exception {
        ActivityHome2 home = home();
        home.navigateToDeepLink("https://app.freightledger.example/sk-parties");
        SimpleKhataFragment khata = waitForFragment(home, SimpleKhataFragment.class);
        // Tab 0 is the party tab; its view has to exist before its floating button can be clicked.
        TabFragment parties = tab(khata, 0);
        waitAdvancing(() -> parties.getView() != null);
        parties.requireView().findViewById(R.id.fab).performClick();
        // next waits for the activity that the home screen started, which here is the party form.
        PartyCreationActivity form = next(home, PartyCreationActivity.class);
        assertTrue("Save does not show whole", whole(form.findViewById(R.id.btn_save)));
        // The name field must sit above the add-mobile button on the form.
        assertTrue("Add mobile reads above the name", Screens.above(form.findViewById(R.id.name_et), form.findViewById(R.id.add_mobile_button)));

        field(form, R.id.name_et).inputEt.setText("Gupta Traders");
        tap(form.findViewById(R.id.add_mobile_button));
        field(form, R.id.mobile_et).inputEt.setText("9812345678");
        form.findViewById(R.id.btn_save).performClick();

        PartyDetailsActivity ledger = next(form, PartyDetailsActivity.class);
        // only asserts that exactly one entity was stored. Its kind, name and number show what the
        // form sent.
        JsonObject party = only("sk_entities");
        assertEquals("Gupta Traders", party.get("name").getAsString());
        assertEquals("party", party.get("kind").getAsString());
        assertEquals("9812345678", party.get("contactNumber").getAsString());
        // The form then opens the new party's ledger, titled with the saved name.
        waitFor(() -> "Gupta Traders".contentEquals(title(ledger)));
    }

    @Test
    public void aShortMobileNumberIsRefusedBeforeAnythingIsSent() {
        // The form is built on its own, with no home screen behind it, since nothing here should
        // be saved or navigated to.
        PartyCreationActivity form = Robolectric.buildActivity(PartyCreationActivity.class).setup().get();
        field(form, R.id.name_et).inputEt.setText("Gupta Traders");
        tap(form.findViewById(R.id.add_mobile_button));
        field(form, R.id.mobile_et).inputEt.setText("98123");
        form.findViewById(R.id.btn_save).performClick();
        idle();

        // The form stays open and only the mobile field shows its error, which rules out the name
        // being the field refused.
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, field(form, R.id.mobile_et).findViewById(R.id.error_tv).getVisibility());
        assertEquals(View.GONE, field(form, R.id.name_et).findViewById(R.id.error_tv).getVisibility());
        synchronized (backend) {
            // An empty entity collection shows nothing was stored for the five-digit number.
            assertEquals(0, backend.state().getAsJsonObject("sk_entities").size());
        }
    }

    @Test
    public void partyLedgerShowsItsBalanceAndIsRenamed() throws Exception {
        // The party gets id 900000 with 900001 of 5,000 two days back and 900002 of -1,200 one day
        // back, so the ledger balance reads 3,800.
        long id = entity("party", "Mehta Logistics", 5000, -1200);
        synchronized (backend) {
            record("sk_entities", id).addProperty("contactNumber", "9812345678");
            for (int i = 0; i < 10; i++) { // ten older entries that add up to nothing: a second page
                // Each copy starts from the first entry so it keeps its entity id. Ids run 900010
                // to 900019, dated one to ten days before that entry. The amounts alternate +100
                // and -100, summing to zero, so the balance stays 3,800.
                JsonObject x = record("sk_transactions", id + 1).deepCopy();
                x.addProperty("id", id + 10 + i);
                x.addProperty("amount", i % 2 == 0 ? 100 : -100);
                x.addProperty("date", x.get("date").getAsLong() - 86_400L * (i + 1));
                x.addProperty("remarks", "older " + i);
                backend.state().getAsJsonObject("sk_transactions").add(String.valueOf(id + 10 + i), x);
            }
        }
        PartyDetailsActivity ledger = ledger(id);
        ledger.refresh(); // pulled down twice as it loads: the ledger still lists each entry once
        ledger.refresh();
        // The balance and a quiet back end are waited for together; describe supplies the failure
        // message with the list's counts and texts.
        waitFor(() -> texts(ledger.findViewById(R.id.rv_txn)).stream().anyMatch(t -> t.contains("3,800")) && backend.quietFor(300), () -> describe(ledger.findViewById(R.id.rv_txn)));
        idle();
        // The first seeded entry's remark must appear exactly once after the two refreshes.
        assertEquals("an entry shows twice", 1, java.util.Collections.frequency(texts(ledger.findViewById(R.id.rv_txn)), "entry 0"));
        assertEquals("Mehta Logistics", title(ledger).toString());
        // the credit of 5,000 and the debit of 1,200 read in colours of their own (both read in one grey)
        Integer credit = null, debit = null;
        RecyclerView entries = ledger.findViewById(R.id.rv_txn);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView c = entries.getChildAt(i).findViewById(R.id.tv_credit), d = entries.getChildAt(i).findViewById(R.id.tv_debit);
            // Each loop keeps the text colour of whichever cell shows the amount. A cell never
            // seen leaves its colour null, which fails the check below.
            credit = c != null && c.getText().toString().contains("5,000") ? (Integer) c.getCurrentTextColor() : credit;
            debit = d != null && d.getText().toString().contains("1,200") ? (Integer) d.getCurrentTextColor() : debit;
        }
        assertTrue("credit " + credit + " and debit " + debit + " in one colour", credit != null && debit != null && !credit.equals(debit));
        // You got and You gave stand on grounds of their own, their white words readable (both were the one orange, in black)
        com.google.android.material.button.MaterialButton got = ledger.findViewById(R.id.fab_credit), gave = ledger.findViewById(R.id.fab_expense);
        // getColorForState with the button's drawable state reads the tint it shows now, with 0
        // when none applies. Each button's text must reach a contrast ratio of at least 4.5
        // against its own ground.
        int gotGround = got.getBackgroundTintList().getColorForState(got.getDrawableState(), 0), gaveGround = gave.getBackgroundTintList().getColorForState(gave.getDrawableState(), 0);
        assertTrue(Integer.toHexString(gotGround) + " " + Integer.toHexString(gaveGround), gotGround != gaveGround
                && androidx.core.graphics.ColorUtils.calculateContrast(got.getCurrentTextColor(), gotGround) >= 4.5
                && androidx.core.graphics.ColorUtils.calculateContrast(gave.getCurrentTextColor(), gaveGround) >= 4.5);

        // menuAction passes the controller's current entity, the same argument the menu item would
        // pass, and then idles.
        menuAction(ledger, "showEditSheet", com.cydaren.app.ui.simpleKhata.models.response.EntityDTO.class);
        EditPartyBottomSheet edit = sheet(ledger, EditPartyBottomSheet.class);
        View v = edit.requireView();
        Screens.frame();
        // Screens.frame runs before the layout is read, so positions come from a drawn frame.
        assertTrue("the sheet's title is not above the name", Screens.above(v.findViewById(R.id.tv_title), v.findViewById(R.id.name_et)));
        // a blank name and a short mobile are not sent: Save, still on the window, names the fields
        ((CustomEditTextNew) v.findViewById(R.id.name_et)).inputEt.setText("");
        ((CustomEditTextNew) v.findViewById(R.id.mobile_et)).inputEt.setText("98123");
        // A blank name and a five-digit mobile are saved together. The name's error text must show
        // while Save stays on the window.
        v.findViewById(R.id.btn_save).performClick();
        Screens.frame();
        assertEquals("Please enter the party name", ((TextView) v.findViewById(R.id.name_et).findViewById(R.id.error_tv)).getText().toString());
        assertTrue("Save leaves the window under the errors", Screens.onWindow(v.findViewById(R.id.btn_save)));
        ((CustomEditTextNew) v.findViewById(R.id.mobile_et)).inputEt.setText("");
        ((CustomEditTextNew) v.findViewById(R.id.name_et)).inputEt.setText("Mehta Logistics Pvt");
        // The mobile is cleared first so this second save holds only the new name and passes
        // validation.
        v.findViewById(R.id.btn_save).performClick();
        // The stored name is checked before the title, since the title follows only once the
        // ledger reloads the entity.
        waitFor(() -> "Mehta Logistics Pvt".equals(record("sk_entities", id).get("name").getAsString()));
        waitFor(() -> "Mehta Logistics Pvt".contentEquals(title(ledger)));
        // the mobile cleared on the sheet stays cleared when it opens again (the old number came back)
        menuAction(ledger, "showEditSheet", com.cydaren.app.ui.simpleKhata.models.response.EntityDTO.class);
        // The sheet reopened from the controller's entity must show the mobile empty.
        assertEquals("", ((CustomEditTextNew) sheet(ledger, EditPartyBottomSheet.class).requireView().findViewById(R.id.mobile_et)).getText());
        // Dismissing it leaves the add sheet, opened later, as the only sheet the lookup can find.
        sheet(ledger, EditPartyBottomSheet.class).dismiss();

        // scrolled down to its older entries, then an entry added: the ledger reloads and lists each once (the older page, asked for twice, showed twice)
        Runnable toTheEnd = () -> {
            // Three rounds scroll to the adapter's last position between frames and wait for the
            // back end to go quiet, so each page asked for at the end can load and lengthen the
            // list before the next scroll.
            for (int k = 0; k < 3; k++) {
                Screens.frame();
                entries.scrollToPosition(entries.getAdapter().getItemCount() - 1);
                Screens.frame();
                waitFor(() -> backend.quietFor(300));
            }
        };
        toTheEnd.run();
        // The oldest seeded entry's remark showing means every page has loaded.
        waitFor(() -> texts(entries).contains("older 9"), () -> describe(entries));
        // The credit button opens the add sheet, where an amount of 55 is saved.
        ledger.findViewById(R.id.fab_credit).performClick();
        AddTxnBottomSheet add = sheet(ledger, AddTxnBottomSheet.class);
        ((CustomEditTextNew) add.requireView().findViewById(R.id.amount_et)).inputEt.setText("55");
        add.requireView().findViewById(R.id.btn_save).performClick();
        // the ledger reloads its first page (the entry added and ten more) and is moved up twice as it shows it
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Main-looper tasks run one at a time, with a 5 ms sleep whenever the looper is idle so
        // background responses can post. The loop stops once the adapter holds 11 items and the
        // progress layout is hidden, and fails after 20 seconds.
        for (long end = System.currentTimeMillis() + 20_000; entries.getAdapter().getItemCount() != 11 || ledger.findViewById(R.id.layout_progress).isShown(); ) {
            assertTrue(describe(entries), System.currentTimeMillis() < end);
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
        // The two upward scrolls of 40 pixels follow the reload; then the list is run to its end
        // again.
        entries.scrollBy(0, -40);
        entries.scrollBy(0, -40);
        toTheEnd.run();
        // The oldest entry must appear exactly once after the reload and the second scroll to the
        // end.
        assertEquals(describe(entries), 1, java.util.Collections.frequency(texts(entries), "older 9"));
    }

    /** The supplier ledger's edit sheet, titled Edit supplier, captions its name field as the supplier's (it read Vendor name). */
    @Test
    public void supplierEditSheetCaptionsTheSuppliersName() throws Exception {
        long id = entity("supplier", "Shiv Carriers");
        // The supplier ledger is built on its own with the entity id extra, as the party ledger
        // helper does.
        com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity ledger = Robolectric.buildActivity(
                com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity.class, new Intent().putExtra("entityId", id)).setup().get();
        waitFor(() -> "Shiv Carriers".contentEquals(title(ledger)));
        // With an argument type given, menuAction opens the edit sheet for the entity the
        // controller holds.
        menuAction(ledger, "showEditSheet", com.cydaren.app.ui.simpleKhata.models.response.EntityDTO.class);
        View v = sheet(ledger, com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditSupplierBottomSheet.class).requireView();
        assertEquals("Edit supplier", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        // The caption is read from the inner edit text's hint.
        assertEquals("Supplier name", ((CustomEditTextNew) v.findViewById(R.id.name_et)).inputEt.getHint().toString());
    }

    /** The edit sheet open as the supplier ledger is turned closes, where the turned ledger crashed on it. */
    @Test
    public void supplierEditSheetOpenAsTheLedgerTurnsCloses() throws Exception {
        long id = entity("supplier", "Shiv Carriers");
        // The controller is kept, not just the activity, so the same screen can be recreated
        // later.
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity> screen = Robolectric.buildActivity(
                com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity.class, new Intent().putExtra("entityId", id)).setup();
        waitFor(() -> "Shiv Carriers".contentEquals(title(screen.get())));
        menuAction(screen.get(), "showEditSheet", com.cydaren.app.ui.simpleKhata.models.response.EntityDTO.class);
        sheet(screen.get(), com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditSupplierBottomSheet.class);
        // recreate tears down and rebuilds the activity as a configuration change does, and the
        // old instance's sheet would come back through its fragment manager.
        com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity turned = screen.recreate().get();
        idle();
        waitFor(() -> "Shiv Carriers".contentEquals(title(turned)));
        // The rebuilt ledger must load its title, while its fragment manager holds no edit sheet.
        assertEquals(null, find(turned.getSupportFragmentManager(), com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditSupplierBottomSheet.class));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the shared picture is drawn
    public void entriesAreAddedAndEditedInTheLedger() throws Exception {
        long id = entity("party", "Mehta Logistics");
        PartyDetailsActivity ledger = ledger(id);
        // The empty ledger is waited on until its empty-state text shows; then its image must be
        // hidden.
        waitFor(() -> "Mehta Logistics".contentEquals(title(ledger)) && ledger.findViewById(R.id.tv_empty_state).isShown());
        assertFalse("a placeholder box stands above the empty ledger's line", ledger.findViewById(R.id.iv_empty_state).isShown());

        // The expense button adds a debit, so the 700 typed below is stored as -700.
        ledger.findViewById(R.id.fab_expense).performClick();
        AddTxnBottomSheet add = sheet(ledger, AddTxnBottomSheet.class);
        assertEquals("Add attachment", ((TextView) add.requireView().findViewById(R.id.btn_add_pod)).getText().toString());
        ((CustomEditTextNew) add.requireView().findViewById(R.id.amount_et)).inputEt.setText("700");
        ((CustomEditTextNew) add.requireView().findViewById(R.id.remarks_et)).inputEt.setText("diesel advance");
        assertTrue("Save does not show whole", whole(add.requireView().findViewById(R.id.btn_save)));
        add.requireView().findViewById(R.id.btn_save).performClick();
        // size is polled until one entry exists, so only can then assert it without a race.
        waitFor(() -> size("sk_transactions") == 1);
        JsonObject entry = only("sk_transactions");
        assertEquals(-700, entry.get("amount").getAsLong());
        assertEquals("diesel advance", entry.get("remarks").getAsString());
        waitFor(() -> texts(ledger.findViewById(R.id.rv_txn)).contains("diesel advance"), () -> describe(ledger.findViewById(R.id.rv_txn)));
        // the entry reads its date and remarks beside its amount, which stands under the Debit caption
        RecyclerView txns = ledger.findViewById(R.id.rv_txn);
        Screens.frame();
        // Each array receives x and y in window pixels from getLocationInWindow. Child 1 is read
        // as the entry row and child 0 as the row holding the Debit caption.
        int[] date = new int[2], shown = new int[2], debit = new int[2];
        txns.getChildAt(1).findViewById(R.id.tv_date).getLocationInWindow(date);
        txns.getChildAt(1).findViewById(R.id.tv_debit).getLocationInWindow(shown);
        txns.getChildAt(0).findViewById(R.id.tv_debit_label).getLocationInWindow(debit);
        // The amount must lie right of the date and start at the same x as the Debit caption.
        assertTrue("the amount is not beside its date under Debit", shown[0] > date[0] && shown[0] == debit[0]);
        assertFalse("the empty state's arrow shows over the entries", ledger.findViewById(R.id.imageView18).isShown());
        assertTrue(Screens.text(ledger).contains("Your entries are safe with us"));

        long entryId = entry.get("id").getAsLong();
        // The entry's page is opened with the stored id, read back from the back end, not a
        // guessed one.
        PartyTransactionActivity details = Robolectric.buildActivity(PartyTransactionActivity.class,
                new Intent().putExtra("transactionId", entryId).putExtra("entityId", id)).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_amount)).getText().toString().contains("700"));
        waitFor(() -> "Mehta Logistics".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));
        // The name, the amount's caption and the amount must run top to bottom in that order.
        assertTrue("the entry's amount is not under the name and its caption", Screens.above(details.findViewById(R.id.tv_name), details.findViewById(R.id.tv_amount_label))
                && Screens.above(details.findViewById(R.id.tv_amount_label), details.findViewById(R.id.tv_amount)));

        // the page offers a tile to add an attachment (it had no height: nothing to see or tap)
        Screens.frame();
        // The tile's view lookup may return null, so the check guards it before reading its
        // visibility and height.
        View addTile = details.findViewById(R.id.image_select_button);
        assertTrue("the entry's page shows nothing to add an attachment with", addTile != null && addTile.isShown() && addTile.getHeight() > 0);

        details.findViewById(R.id.btn_edit).performClick();
        EditTxnBottomSheet edit = sheet(details, EditTxnBottomSheet.class);
        assertTrue("Save does not show whole", whole(edit.requireView().findViewById(R.id.btn_save)));
        CustomEditTextNew amount = edit.requireView().findViewById(R.id.amount_et);
        amount.inputEt.setText("750");
        edit.requireView().findViewById(R.id.btn_save).performClick();
        // Editing to 750 on a debit must keep the sign, so the stored amount becomes -750.
        waitFor(() -> record("sk_transactions", entryId).get("amount").getAsLong() == -750);
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_amount)).getText().toString().contains("750"));

        // Share sends a picture of the entry, its dark words on white (the card had no ground: black in a JPEG)
        List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(details);
        tap(details.findViewById(R.id.btn_share));
        // The main looper's clock moves 1.1 s forward before the started chooser is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent chooser = Screens.started(details, Intent.ACTION_CHOOSER);
        // its text tells who gave whom, as the entry's page reads it (it read "you gave ... to Mehta Logistics", sent to Mehta Logistics)
        String told = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with " gave ", the amount and date as the page shows them, and "to"
        // the party, and contain no "you ".
        assertTrue(told, told.endsWith(" gave " + ((TextView) details.findViewById(R.id.tv_amount)).getText() + " to Mehta Logistics on "
                + ((TextView) details.findViewById(R.id.tv_date)).getText()) && !told.contains("you "));
        java.awt.image.BufferedImage picture = Screens.lastPicture(pictures);
        // The low byte of an ARGB pixel is its blue channel; above 200 at the bottom-right corner
        // means a light ground, not black.
        assertTrue("the shared entry is drawn on black", (picture.getRGB(picture.getWidth() - 1, picture.getHeight() - 1) & 0xff) > 200);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the shared picture is drawn
    public void aSharedEntryCarriesItsPhotoWhenItsPictureIsNotSaved() throws Exception {
        // The party is 900000 with one entry, 900001, of 700, which gets the attachment list
        // below.
        long id = entity("party", "Mehta Logistics", 700);
        byte[] bill = "the bill's photo".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        synchronized (backend) {
            com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
            // putFile stores the bytes in the back end, and its result is added as the entry's
            // only attachment.
            photos.add(backend.putFile("bill-" + id + ".jpg", bill));
            backend.state().getAsJsonObject("sk_transactions").getAsJsonObject(String.valueOf(id + 1)).add("attachments", photos);
        }
        PartyTransactionActivity details = Robolectric.buildActivity(PartyTransactionActivity.class,
                new Intent().putExtra("transactionId", id + 1).putExtra("entityId", id)).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_amount)).getText().toString().contains("700")
                && "Mehta Logistics".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));

        // the phone cannot save the picture of the entry (its storage failing on it), and saves the photo it downloads
        List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(details);
        // Every write to the first image URI under MediaStore's external images throws, so the
        // entry's picture cannot be saved there.
        Shadows.shadowOf(details.getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new java.io.OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("No space left on device");
            }
        });
        tap(details.findViewById(R.id.btn_share));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The chooser's EXTRA_INTENT is the share itself, whose type and streams are checked.
        Intent sent = ((Intent) Screens.started(details, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT));
        // the share carries the entry's photo (it went as text alone)
        ArrayList<android.net.Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("image/jpeg", sent.getType());
        assertEquals(1, streams.size());
        // Stream URIs end in a 1-based number, so number minus one indexes the captured picture
        // outputs; that output must hold the bill's bytes.
        assertEquals(new String(bill, java.nio.charset.StandardCharsets.UTF_8),
                pictures.get(Integer.parseInt(streams.get(0).getLastPathSegment()) - 1).toString("UTF-8"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the shared picture is drawn
    public void aSharedEntryCarriesItsPhotoSentInChunks() throws Exception {
        long id = entity("party", "Mehta Logistics", 700);
        byte[] bill = "the bill's photo".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The server's port is chosen at run time and is read back below to build the attachment
        // URL.
        com.sun.net.httpserver.HttpServer photos = Screens.chunkedServer(bill); // the photo's server sends it in chunks
        try {
            synchronized (backend) {
                com.google.gson.JsonArray attachments = new com.google.gson.JsonArray();
                // The attachment is a plain HTTP URL on the loopback address, so the page
                // downloads it from the chunked server.
                attachments.add("http://127.0.0.1:" + photos.getAddress().getPort() + "/bill-" + id + ".jpg");
                backend.state().getAsJsonObject("sk_transactions").getAsJsonObject(String.valueOf(id + 1)).add("attachments", attachments);
            }
            PartyTransactionActivity details = Robolectric.buildActivity(PartyTransactionActivity.class,
                    new Intent().putExtra("transactionId", id + 1).putExtra("entityId", id)).setup().get();
            waitFor(() -> ((TextView) details.findViewById(R.id.tv_amount)).getText().toString().contains("700")
                    && "Mehta Logistics".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));

            List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(details);
            tap(details.findViewById(R.id.btn_share));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // the share goes, the picture of the entry and its photo with it (the download threw on the photo's unknown length: nothing was shared)
            Intent sent = ((Intent) Screens.started(details, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT));
            ArrayList<android.net.Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // Two streams are expected: the entry's picture first and the downloaded photo second,
            // whose bytes are checked below.
            assertEquals(2, streams.size());
            assertEquals(new String(bill, java.nio.charset.StandardCharsets.UTF_8),
                    pictures.get(Integer.parseInt(streams.get(1).getLastPathSegment()) - 1).toString("UTF-8"));
        } finally {
            // The server is stopped with no delay in finally, so a failed assertion does not leave
            // its port open.
            photos.stop(0);
        }
    }

    @Test
    public void anEntryWithoutAnAmountIsNotSent() {
        long id = entity("party", "Mehta Logistics");
        PartyDetailsActivity ledger = ledger(id);
        waitFor(() -> "Mehta Logistics".contentEquals(title(ledger)));
        ledger.findViewById(R.id.fab_credit).performClick();
        AddTxnBottomSheet add = sheet(ledger, AddTxnBottomSheet.class);
        // Save is clicked with the amount left empty.
        add.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        // The sheet stays added and no entry is stored.
        assertTrue(add.isAdded());
        assertEquals(0, size("sk_transactions"));
    }

    @Test
    public void statementPreviewListsTheEntriesWithTheBalance() throws Exception {
        // Party 900000 has 5,000 and -1,200, so its statement balance is 3,800; the second entry,
        // 900002, gets the remark below.
        long id = entity("party", "Mehta Logistics", 5000, -1200);
        synchronized (backend) {
            // The remark holds a comma, quotes and a newline, which the PDF row check further down
            // must print on one line.
            backend.state().getAsJsonObject("sk_transactions").getAsJsonObject(String.valueOf(id + 2)).addProperty("remarks", "Diesel, \"urgent\"\nPune");
        }
        PartyDetailsActivity ledger = ledger(id);
        waitFor(() -> texts(ledger.findViewById(R.id.rv_txn)).stream().anyMatch(t -> t.contains("3,800")), () -> describe(ledger.findViewById(R.id.rv_txn)));
        // The report button is looked up inside the entry list, then the report activity it starts
        // is taken.
        ledger.findViewById(R.id.rv_txn).findViewById(R.id.btn_report).performClick();
        PartyReportActivity report = next(ledger, PartyReportActivity.class);
        WebView web = report.findViewById(R.id.web_view);
        // The WebView's last loadDataWithBaseURL call holds the statement's HTML; it is null until
        // the first load.
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Mehta Logistics khata"));
        assertTrue(html, html.contains("Balance: Rs. 3800 (You will give)"));
        // another user previews another party's statement on their phone; Download here still saves this statement
        asAnotherUser("partySimpleKhataReportPreview?party_id=" + entity("party", "Joshi Roadways", 700));
        tap(report.findViewById(R.id.btn_download));
        java.io.File dir = org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        // The newest PDF's contents are read as ISO-8859-1, which keeps every byte, so markers and
        // plain text can be searched. A missing or unreadable file yields "" and the wait keeps
        // polling.
        java.util.function.Supplier<String> saved = () -> {
            java.io.File[] pdfs = dir.listFiles((d, n) -> n.endsWith(".pdf"));
            try {
                return pdfs == null || pdfs.length == 0 ? "" : new String(java.nio.file.Files.readAllBytes(pdfs[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            } catch (java.io.IOException e) {
                return "";
            }
        };
        // the file shows as soon as the download starts; the statement is read once it is whole
        waitFor(() -> saved.get().contains("%%EOF"), () -> "no statement saved");
        assertTrue(saved.get(), saved.get().contains("Mehta Logistics khata"));
        // a remark of two lines reads them on its row, a space between (the line break printed as ?: Diesel, "urgent"?Pune)
        assertTrue(saved.get(), saved.get().contains("| Diesel, \"urgent\" Pune |"));
        // with an entry of last month's 10th, the statement of last month's 1st to 20th prints the balance on the 20th (it printed today's)
        java.util.Calendar tenth = java.util.Calendar.getInstance();
        tenth.set(java.util.Calendar.DAY_OF_MONTH, 10);
        tenth.add(java.util.Calendar.MONTH, -1);
        synchronized (backend) {
            JsonObject x = new JsonObject();
            // Ids 900050 and 900051 stay clear of the entries made earlier in this test.
            x.addProperty("id", id + 50);
            x.addProperty("entityId", String.valueOf(id));
            x.addProperty("amount", 700);
            x.addProperty("date", tenth.getTimeInMillis() / 1000);
            backend.state().getAsJsonObject("sk_transactions").add(String.valueOf(id + 50), x);
            // and one of 300 of the month before, which the statement brings forward into the range
            JsonObject before = x.deepCopy();
            before.addProperty("id", id + 51);
            before.addProperty("amount", 300);
            // Forty days before last month's 10th falls before last month's 1st, so this 300 is
            // brought forward into the range.
            before.addProperty("date", tenth.getTimeInMillis() / 1000 - 40 * 86_400L);
            backend.state().getAsJsonObject("sk_transactions").add(String.valueOf(id + 51), before);
        }
        // The range sheet opens from the control labelled All months; the custom option then opens
        // a start-and-end sheet.
        tap(ReportsTest.labelled(report.getWindow().getDecorView(), "All months"));
        View range = ReportsTest.sheet(report, com.cydaren.app.ui.fragments.DateRangeSelectionBottomSheet.class);
        tap(range.findViewById(R.id.rb_custom));
        // Each pass steps the calendar back one month with "<", taps the day and saves: the 1st
        // for the start, then the 20th for the end.
        for (String day : new String[]{"1", "20"}) {
            View dates = ReportsTest.sheet(report, com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet.class);
            tap(ReportsTest.labelled(dates, "<"));
            tap(ReportsTest.dayCell(dates.findViewById(R.id.calendarView), day));
            tap(dates.findViewById(R.id.btn_save));
        }
        tap(range.findViewById(R.id.btn_apply));
        // In range: 300 brought forward plus the 10th's 700 makes 1,000. The seeded entries of one
        // and two days back fall after the 20th and are left out.
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Balance: Rs. 1000 (You will give)"), () -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Moving the Calendar to the 1st makes it the range's first day, the date the
        // brought-forward row carries.
        tenth.set(java.util.Calendar.DAY_OF_MONTH, 1);
        String period = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The brought-forward row has the start date, the label, two empty amount cells and a
        // balance of 300.
        assertTrue(period, period.contains("<td>" + day(tenth.getTimeInMillis() / 1000) + "</td><td>Brought forward</td><td></td><td></td><td>Rs. 300 (You will give)</td>"));
        // a range with no entry of its own after some (last month's 11th to 20th) opens on the balance brought into it (it read Rs. 1000 under no row)
        PartyReportActivity between = Robolectric.buildActivity(PartyReportActivity.class, report.getIntent()).setup().get();
        WebView betweenWeb = between.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(betweenWeb).getLastLoadDataWithBaseURL() != null);
        // Both the 300 and the 700 fall before the 11th, so a range of the 11th to the 20th opens
        // on 1,000 brought forward, dated the 11th.
        ReportsTest.pickRange(between, 1, "11", "20");
        tenth.set(java.util.Calendar.DAY_OF_MONTH, 11);
        String brought = "<td>" + day(tenth.getTimeInMillis() / 1000) + "</td><td>Brought forward</td><td></td><td></td><td>Rs. 1000 (You will give)</td>";
        waitFor(() -> Shadows.shadowOf(betweenWeb).getLastLoadDataWithBaseURL().data.contains(brought), () -> Shadows.shadowOf(betweenWeb).getLastLoadDataWithBaseURL().data);
        // a range without entries (three months ago) keeps the statement's dates, to pick others (it read Nothing to show and hid them)
        PartyReportActivity older = Robolectric.buildActivity(PartyReportActivity.class, report.getIntent()).setup().get();
        WebView olderWeb = older.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(olderWeb).getLastLoadDataWithBaseURL() != null);
        // The 1st to the 2nd three months back is earlier than every entry seeded for this party,
        // so its balance is 0 and its date filter must still show.
        ReportsTest.pickRange(older, 3, "1", "2");
        waitFor(() -> Shadows.shadowOf(olderWeb).getLastLoadDataWithBaseURL().data.contains("Balance: Rs. 0<") && older.findViewById(R.id.btn_date_filter).isShown(),
                () -> Screens.text(older) + Shadows.shadowOf(olderWeb).getLastLoadDataWithBaseURL().data);
    }

    // ------------------------------------------------------------------ helpers

    /** Calls the back end (path with its query) as another user, signed in with their own number on their own phone. */
    private static void asAnotherUser(String call) throws java.io.IOException {
        // A one-time code is requested and read back from the back end, then used to log in;
        // neither call sends a token.
        post("createOtp", "{\"mobile_number\":\"9712500001\"}", null);
        String login = post("login", "{\"number\":\"9712500001\",\"otp\":\"" + backend.lastOtp("9712500001") + "\"}", null);
        // The access token from the login response, at response.token.accessToken, authorises the
        // call passed in.
        post(call, "{}", com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("response").getAsJsonObject("token").get("accessToken").getAsString());
    }


    /** Stores a simple-khata entity with the given entries (newest last) and returns its id. */
    private static long entity(String kind, String name, long... amounts) {
        synchronized (backend) {
            JsonObject entities = backend.state().getAsJsonObject("sk_entities");
            JsonObject txns = backend.state().getAsJsonObject("sk_transactions");
            // The id is 900000 plus 100 per stored entity plus the number of stored entries, and
            // entry ids follow it. With one entity and two entries stored, it is 900102 and its
            // entries 900103 onward.
            long id = 900_000 + entities.size() * 100L + txns.size();
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("kind", kind);
            e.addProperty("name", name);
            entities.add(String.valueOf(id), e);
            // Entry i is dated (length - i) days before now in epoch seconds, so entries run
            // oldest first and the last is one day back.
            long now = System.currentTimeMillis() / 1000 - 86_400L * amounts.length;
            for (int i = 0; i < amounts.length; i++) {
                long tid = id + 1 + i;
                JsonObject x = new JsonObject();
                x.addProperty("id", tid);
                x.addProperty("entityId", String.valueOf(id));
                x.addProperty("amount", amounts[i]);
                x.addProperty("date", now + 86_400L * i);
                // The remark "entry i" gives each row a text by which the tests can count its
                // copies.
                x.addProperty("remarks", "entry " + i);
                txns.add(String.valueOf(tid), x);
            }
            return id;
        }
    }

    /** A user past the first-run preference popup, so that home loads its tabs. */
    private static ActivityHome2 home() {
        synchronized (backend) {
            // Setting the user active before signing in lets home load its tabs, where the
            // first-run popup would stop it.
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
        }
        return signInToHome();
    }

    private static PartyDetailsActivity ledger(long id) {
        return Robolectric.buildActivity(PartyDetailsActivity.class, new Intent().putExtra("entityId", id)).setup().get();
    }

    private static JsonObject record(String coll, long id) {
        synchronized (backend) {
            // The lookup key is the id's decimal string, the key format entity uses; a missing key
            // gives null.
            JsonElement e = backend.state().getAsJsonObject(coll).get(String.valueOf(id));
            return e == null ? null : e.getAsJsonObject();
        }
    }

    private static int size(String coll) {
        synchronized (backend) {
            return backend.state().getAsJsonObject(coll).size();
        }
    }

    private static JsonObject only(String coll) {
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(coll);
            // The size is asserted before the loop, so the loop returns the single record; the
            // trailing null is reached only for an empty collection, which the assertion rejects
            // first.
            assertEquals(1, c.size());
            for (Map.Entry<String, JsonElement> e : c.entrySet()) return e.getValue().getAsJsonObject();
            return null;
        }
    }

    private static CustomEditTextNew field(Activity a, int id) {
        return a.findViewById(id);
    }

    private static CharSequence title(Activity a) {
        return ((TextView) a.findViewById(R.id.message_title)).getText();
    }

    /** What the entity screen's "more" menu items do: the edit sheet or the delete confirmation. */
    private static void menuAction(Activity a, String method, Class<?>... argTypes) throws Exception {
        // getDeclaredMethod looks only at the activity's own class, so the method must be declared
        // there; setAccessible reaches a private one.
        java.lang.reflect.Method m = a.getClass().getDeclaredMethod(method, argTypes);
        m.setAccessible(true);
        if (argTypes.length == 0) {
            m.invoke(a);
        } else {
            // The controller field is read from EntityDetailsActivity, where it is declared, since
            // getDeclaredField ignores inherited fields.
            java.lang.reflect.Field f = EntityDetailsActivity.class.getDeclaredField("controller");
            f.setAccessible(true);
            // The live data's current value is passed, so the entity must already have loaded;
            // otherwise the method gets null.
            m.invoke(a, ((com.cydaren.app.ui.simpleKhata.entityDetails.Controller) f.get(a)).getEntityDetailsLiveData().getValue());
        }
        idle();
    }

    /** The bottom sheet of the given type once it has opened (its keyboard comes up 0.5 s later). */
    private static <T extends DialogFragment> T sheet(FragmentActivity a, Class<T> type) {
        // Both the fragment and its view must exist before the clock moves on.
        waitFor(() -> find(a.getSupportFragmentManager(), type) != null && find(a.getSupportFragmentManager(), type).getView() != null);
        // 600 ms of clock covers the keyboard's 0.5 s delay so it does not come up during the
        // assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        grounded(find(a.getSupportFragmentManager(), type));
        // The sheet is looked up once more after the clock moves, returning whatever instance the
        // fragment manager holds by then.
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T waitForFragment(FragmentActivity a, Class<T> type) {
        waitAdvancing(() -> find(a.getSupportFragmentManager(), type) != null && find(a.getSupportFragmentManager(), type).getView() != null);
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // The search is depth-first in each manager's list order; only added fragments have their
        // child managers searched, and the first match wins.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static TabFragment tab(SimpleKhataFragment khata, int position) {
        // Three child fragments in the khata fragment means the pager's tabs all exist; the page
        // at the position is then read from its adapter.
        waitAdvancing(() -> khata.getChildFragmentManager().getFragments().size() == 3);
        androidx.viewpager.widget.ViewPager pager = khata.requireView().findViewById(R.id.view_pager);
        return (TabFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView tabList(SimpleKhataFragment khata, int position) {
        TabFragment t = tab(khata, position);
        // The tab's list exists only once its view is created, hence this wait before the lookup.
        waitAdvancing(() -> t.getView() != null);
        return t.requireView().findViewById(R.id.rv_list);
    }

    /** Runs the main looper with its clock moving on (the tabs load 0.5-1 s after they show). */
    private static void waitAdvancing(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check moves the clock 200 ms first; waitFor repeats it until the condition
            // holds or its own limit passes.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The button shows whole (not squeezed below its least height) within its window. */
    private static boolean whole(View v) {
        // Idling first lets pending layout settle before the size and window checks.
        idle();
        // A height at least the view's minimum height means the layout has not squeezed it.
        return v.isShown() && Screens.onWindow(v) && v.getHeight() >= v.getMinimumHeight();
    }

    private static String describe(RecyclerView rv) {
        // The item count, child count, texts, layout manager and visibility together show whether
        // items loaded but never laid out.
        return "items " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " texts " + texts(rv)
                + " lm " + rv.getLayoutManager() + " shown " + rv.isShown();
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root != null) {
            // The root is measured 1080 pixels wide and up to 4000 tall, then laid out, so its
            // children get bounds before their texts are read. This measure and layout also change
            // the live view.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            // A measured height of zero falls back to 4000, so a root reporting no height still
            // lays out its children.
            root.layout(0, 0, 1080, root.getMeasuredHeight() == 0 ? 4000 : root.getMeasuredHeight());
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Any TextView subclass adds its text, buttons and edit fields included, in pre-order
        // before its children.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
