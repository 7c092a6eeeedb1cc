package com.cydaren.app.parties;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.net.NetworkCapabilities;

import com.cydaren.app.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;

/**
 * Seeding of parties, suppliers, drivers and trips in the stub back end, and a look-up of shown text.
 */
abstract class LedgerTestBase extends AppTestBase {
    private static long nextId = 90_000;

    /** Stores a record under a new id (above the back end's own sequence) and returns the id. */
    static String seed(String collection, Object... keysAndValues) {
        String id = String.valueOf(++nextId);
        JsonObject r = new JsonObject();
        r.addProperty("id", Long.parseLong(id));
        r.addProperty("createdAt", System.currentTimeMillis());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof Number) {
                r.addProperty((String) keysAndValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                r.addProperty((String) keysAndValues[i], (Boolean) v);
            } else {
                r.addProperty((String) keysAndValues[i], String.valueOf(v));
            }
        }
        synchronized (backend) {
            JsonObject state = backend.state();
            if (!state.has(collection)) {
                state.add(collection, new JsonObject());
            }
            state.getAsJsonObject(collection).add(id, r);
        }
        return id;
    }

    static JsonObject record(String collection, String id) {
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(collection);
            return c == null || !c.has(id) ? null : c.getAsJsonObject(id).deepCopy();
        }
    }

    /** The first record of the collection whose field has the given value, or null. */
    static JsonObject find(String collection, String field, String value) {
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(collection);
            if (c == null) {
                return null;
            }
            for (String k : c.keySet()) {
                JsonObject r = c.getAsJsonObject(k);
                if (r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())) {
                    return r.deepCopy();
                }
            }
            return null;
        }
    }

    /** A shown TextView under root whose text contains the given text, or null. */
    static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = shown(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first list (RecyclerView) under root. */
    static View firstList(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstList(((ViewGroup) root).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A trip (with its vehicle, as every trip has one) with the given fields. */
    static String seedTrip(Object... keysAndValues) {
        String truck = seed("trucks", "vehicleNumber", "MH12AB" + (1000 + nextId % 9000), "ownershipType", "OWN");
        Object[] kv = java.util.Arrays.copyOf(keysAndValues, keysAndValues.length + 2);
        kv[kv.length - 2] = "vehicleId";
        kv[kv.length - 1] = truck;
        return seed("trips", kv);
    }

    /** The trip rows (top_layout) of the list that lie whole on the phone's window, not only within the list. */
    static long tripRowsOnWindow(androidx.recyclerview.widget.RecyclerView list) {
        com.cydaren.app.tools.Screens.wholeRows(list);
        return java.util.stream.IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt)
                .filter(r -> r.findViewById(in.cydaren.app.R.id.top_layout) != null && com.cydaren.app.tools.Screens.onWindow(r)).count();
    }

    /** The view with the given id in the list row that holds the given view. */
    static View inRow(View inRow, int id) {
        View v = inRow;
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /**
     * Whether the page's header, once scrolled up under its pinned bar, shows through the bar: the
     * bar draws otherwise with the header hidden. Needs a graphics mode that draws.
     */
    static boolean headerShowsThroughBar(android.app.Activity page) {
        View bar = page.findViewById(in.cydaren.app.R.id.toolbar), header = page.findViewById(in.cydaren.app.R.id.header_layout);
        waitFor(() -> {
            com.cydaren.app.tools.Screens.frame();
            int[] b = new int[2], h = new int[2];
            bar.getLocationInWindow(b);
            header.getLocationInWindow(h);
            return h[1] < b[1] + bar.getHeight();
        }, () -> "the header did not scroll under the bar");
        android.graphics.Bitmap with = barPixels(bar);
        header.setVisibility(View.INVISIBLE);
        android.graphics.Bitmap without = barPixels(bar);
        header.setVisibility(View.VISIBLE);
        return !with.sameAs(without);
    }

    private static android.graphics.Bitmap barPixels(View bar) {
        View root = bar.getRootView();
        android.graphics.Bitmap all = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(all));
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        return android.graphics.Bitmap.createBitmap(all, at[0], at[1], bar.getWidth(), bar.getHeight());
    }

    /** The page of the pager's current item, which it shows (the others wait beside it). */
    static View shownPage(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth() && page.getWidth() > 0) {
                return page;
            }
        }
        return null;
    }
}
