/*
 * Seeds one party with two entries of 500 each in the back end's state, then deletes twice: first
 * an entry from its own page, through the menu and a confirmation dialog, then the party from its
 * ledger, through a delete popup. After each confirmation the test waits for the screen to finish
 * before reading the stored collections. The first delete must leave one entry. The second must
 * remove the party and its remaining entry.
 */
package com.cydaren.app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.simpleKhata.entityDetails.PartyDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.PartyTransactionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import in.cydaren.app.R;

/** Deleting an entity and a ledger entry. */
@RunWith(RobolectricTestRunner.class)
public class SimpleKhataDeleteTest extends AppTestBase {

    @Test
    public void anEntryAndThenThePartyAreDeleted() throws Exception {
        // Every read and write of the back end's state in these tests holds its monitor, so
        // seeding never interleaves with other access to the same JSON objects.
        synchronized (backend) {
            // Gson's add replaces a member of the same name, so both collections start empty here
            // and hold only the fixed ids below.
            backend.state().add("sk_entities", new JsonObject());
            backend.state().add("sk_transactions", new JsonObject());
            JsonObject e = new JsonObject();
            e.addProperty("id", 920_001);
            e.addProperty("kind", "party");
            e.addProperty("name", "Mehta Logistics");
            backend.state().getAsJsonObject("sk_entities").add("920001", e);
            for (long id : new long[]{920_002, 920_003}) {
                JsonObject x = new JsonObject();
                x.addProperty("id", id);
                // The entity id is stored as the string form of the party's key, and dates are
                // epoch seconds, the same shape the other tests' helper writes.
                x.addProperty("entityId", "920001");
                x.addProperty("amount", 500);
                x.addProperty("date", System.currentTimeMillis() / 1000);
                backend.state().getAsJsonObject("sk_transactions").add(String.valueOf(id), x);
            }
        }
        // The entry's page is opened directly with long extras; waiting for its amount to read 500
        // shows the entry has loaded before its menu is used.
        PartyTransactionActivity details = Robolectric.buildActivity(PartyTransactionActivity.class,
                new Intent().putExtra("transactionId", 920_002L).putExtra("entityId", 920_001L)).setup().get();
        waitFor(() -> ((android.widget.TextView) details.findViewById(R.id.tv_amount)).getText().toString().contains("500"));
        Shadows.shadowOf(details).clickMenuItem(R.id.action_delete);
        android.view.View message = ShadowDialog.getLatestDialog().findViewById(R.id.textView5);
        // The dialog's message must sit on a container two levels up that has a background, and
        // the image view must stay hidden.
        assertTrue("the confirmation has no ground of its own or shows a placeholder box", ((android.view.View) message.getParent().getParent()).getBackground() != null
                && !ShadowDialog.getLatestDialog().findViewById(R.id.imageView17).isShown());
        assertEquals("Delete this entry?", ((android.widget.TextView) message).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // The store is checked only once the page is finishing, and by then just one of the two
        // entries may remain.
        waitFor(details::isFinishing);
        synchronized (backend) {
            assertEquals(1, backend.state().getAsJsonObject("sk_transactions").size());
        }

        PartyDetailsActivity ledger = Robolectric.buildActivity(PartyDetailsActivity.class, new Intent().putExtra("entityId", 920_001L)).setup().get();
        waitFor(() -> "Mehta Logistics".contentEquals(((android.widget.TextView) ledger.findViewById(R.id.message_title)).getText()));
        // showDeletePopup is private, so it is reached by reflection, and only after the title
        // shows the party's name.
        java.lang.reflect.Method m = PartyDetailsActivity.class.getDeclaredMethod("showDeletePopup");
        m.setAccessible(true);
        m.invoke(ledger);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor(ledger::isFinishing);
        synchronized (backend) {
            assertNull(backend.state().getAsJsonObject("sk_entities").get("920001"));
            // Deleting the party must remove both its record and its last entry, so the entry
            // collection is back to zero.
            assertEquals(0, backend.state().getAsJsonObject("sk_transactions").size());
        }
    }
}
