package com.cydaren.app.payments;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.CFPaymentActivity;
import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import in.cydaren.app.R;

import static org.junit.Assert.assertTrue;

/** Seeding of back-end records for the payment, invoice and e-LR tests, and row clicks. */
public abstract class PaymentsTestBase extends AppTestBase {
    private static long nextId = 9_000_000;

    /** Stores the record in the back end's collection under a new id and returns the id. */
    static String seed(String collection, JsonObject record) {
        long id = nextId++;
        record.addProperty("id", id);
        synchronized (backend) {
            JsonObject state = backend.state();
            if (!state.has(collection)) {
                state.add(collection, new JsonObject());
            }
            state.getAsJsonObject(collection).add(String.valueOf(id), record);
        }
        return String.valueOf(id);
    }

    static JsonObject record(String collection, String id) {
        synchronized (backend) {
            return backend.state().getAsJsonObject(collection).getAsJsonObject(id).deepCopy();
        }
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) keyValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) keyValues[i], (Boolean) v);
            } else if (v instanceof JsonObject) {
                o.add((String) keyValues[i], (JsonObject) v);
            } else {
                o.addProperty((String) keyValues[i], String.valueOf(v));
            }
        }
        return o;
    }

    /** Returns the result that the child screen set to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        assertTrue(child.isFinishing());
        Shadows.shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** On the checkout screen, picks the first net-banking bank and returns the gateway's screen. */
    public static Activity payByNetBanking(ActivityCustomPGFlow pg) {
        RecyclerView methods = pg.findViewById(R.id.recycler_view);
        waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() > 0);
        int netBank = -1;
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            if (methods.getAdapter().getItemViewType(i) == Utils.PAYMENT_METHOD_TYPES.NET_BANK.ordinal()) {
                netBank = i;
            }
        }
        assertTrue("no net banking offered", netBank >= 0);
        RecyclerView banks = row(methods, netBank).findViewById(R.id.recycler_view);
        org.junit.Assert.assertNotNull("the bank's name stands outside its tile's tap target", row(banks, 0).findViewById(R.id.details_view).findViewById(R.id.name_tv));
        tap(row(banks, 0).findViewById(R.id.details_view));
        Intent gateway = waitForStart(pg, CFPaymentActivity.class);
        Activity gatewayScreen = Robolectric.buildActivity(CFPaymentActivity.class, gateway).setup().get();
        returnResult(pg, gateway, gatewayScreen);
        return gatewayScreen;
    }

    /** The row of the list whose text view of the given id shows the text. */
    static View rowWithText(RecyclerView list, int textId, String text) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            android.widget.TextView shown = row.findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Lets time pass (a second), as between a user's taps; buttons ignore taps that come too soon. */
    static void pause() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Once the screen has drawn a frame, the control has a size and lies within its window, where a user reaches it. */
    static void assertReachable(View v) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " is out of reach", com.cydaren.app.tools.Screens.onWindow(v));
    }

    /** The laid-out row at the position of the list (waits until the list has it). */
    static View row(RecyclerView list, int position) {
        waitFor(() -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, () -> "no row " + position + " in a list of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
