/*
 * Gives the truck, expense and shop tests one way to put records into the shared stub back end and
 * read them back, and to find screens and text. Each record lives in a JSON object per collection,
 * keyed by its id as a string, and every read or write of that state holds the `backend` lock.
 * `seed` numbers records from one static counter, which the truck and expense helpers build on.
 * The view helpers search a view tree depth first and match text by substring, not whole text.
 */
package com.cydaren.app.vehicles;

import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;


/** Shared by the tests of trucks, expenses and shops: records seeded and read back, screens found. */
abstract class BooksTestBase extends AppTestBase {

    /**
     * Stays shared across tests in the same JVM, so ids keep rising (the first seed gets 700001)
     * and never restart per test.
     */
    private static long seq = 700000;

    /** Puts a record straight into the back end's state and returns its id. */
    static long seed(String coll, JsonObject rec) {
        // The counter is bumped inside the lock, so two seeds can never take the same id.
        synchronized (backend) {
            long id = ++seq;
            rec.addProperty("id", id);
            if (!backend.state().has(coll)) backend.state().add(coll, new JsonObject());
            backend.state().getAsJsonObject(coll).add(String.valueOf(id), rec);
            return id;
        }
    }

    static long seedTruck(String number) {
        JsonObject t = new JsonObject();
        t.addProperty("vehicleNumber", number);
        t.addProperty("ownershipType", "SELF");
        return seed("trucks", t);
    }

    /**
     * The truck id is stored as a string, and the date is in epoch seconds, not milliseconds.
     */
    static long seedExpense(long truckId, String parent, String type, double amount) {
        JsonObject e = new JsonObject();
        e.addProperty("vehicleId", String.valueOf(truckId));
        e.addProperty("expenseParentType", parent);
        e.addProperty("expenseType", type);
        e.addProperty("amount", amount);
        e.addProperty("expenseDate", System.currentTimeMillis() / 1000);
        return seed("expenses", e);
    }

    /**
     * Returns the state's own record objects, not copies, so changing one changes the back end; a
     * missing collection gives an empty list.
     */
    static List<JsonObject> records(String coll, java.util.function.Predicate<JsonObject> p) {
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(coll);
            if (c == null) return List.of();
            return c.entrySet().stream().map(e -> e.getValue().getAsJsonObject()).filter(p).collect(Collectors.toList());
        }
    }

    /**
     * Gives null both for a missing key and for a JSON null.
     */
    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static <T extends FragmentActivity> T open(Class<T> screen, long truckId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("truckId", truckId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(FragmentActivity a, Class<F> type) {
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance),
                () -> "no " + type.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
        // Takes the first fragment of the type once the wait has seen one.
        F f = (F) a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        grounded(f);
        return f;
    }

    static void type(View root, int id, String text) {
        ((CustomEditTextNew) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether some text view on the screen (or in its shown sheets) shows text containing the given part. */
    static boolean shows(View root, String part) {
        // Does not check visibility, so hidden text views count too.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), part)) return true;
        }
        return false;
    }
}
