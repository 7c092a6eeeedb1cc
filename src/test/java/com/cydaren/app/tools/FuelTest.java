package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.fuel.ActivityDieselPrices;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.fastag.FragmentFastagRecharge;
import com.cydaren.app.workers.SMSUploadWorker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import in.cydaren.app.R;

/** Jobs 89-95: FASTag, fuel card, diesel prices and tracking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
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

    @Test
    public void fastagSmsBecomeTruckExpenses() throws Exception {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH40AB4321");
        ToolsTest.seed("trucks", "990501", truck);
        Activity home = signInToHome();
        Inbox.rows = new Object[][]{
                {"AX-FASTAG", "Rs 285.00 deducted from your FASTag for MH 40 AB 4321 at Kondhali toll plaza", 1760000000000L},
                {"AX-FASTAG", "Your FASTag for MH40AB4321 is recharged with Rs 2,000", 1760000100000L},
                {"AD-BANK", "Rs 500 debited from your account", 1760000200000L}};
        Robolectric.setupContentProvider(Inbox.class, "sms");

        // as SMSExpensesFragment.startUploadWoker enqueues it for a first upload
        WorkManager work = Work.start(home);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SMSUploadWorker.class)
                .setInputData(new Data.Builder().putBoolean("isReRunBulkUpload", false).putLong("timeAfter", 0).build()).build();
        work.enqueue(request);
        waitFor(() -> {
            try {
                return work.getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        WorkInfo info = work.getWorkInfoById(request.getId()).get();
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertTrue(info.getOutputData().getString("data"), info.getOutputData().getString("data").contains("\"vehicleNumber\":\"MH40AB4321\""));
        synchronized (backend) {
            String expenses = backend.state().getAsJsonObject("expenses").toString();
            assertTrue(expenses.contains("Kondhali toll plaza"));
            assertTrue(!expenses.contains("is recharged with"));
        }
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
        ActivityDieselPrices prices = Robolectric.buildActivity(ActivityDieselPrices.class, new Intent(home, ActivityDieselPrices.class)).setup().get();
        ((EditText) prices.findViewById(R.id.input_search)).setText("Wardha");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("92.5");
        }, () -> Screens.text(prices));
        String shown = Screens.text(prices);
        assertTrue(shown, shown.contains("Wardha IOCL") && shown.contains("2.5") && !shown.contains("FAVOURITES"));

        RecyclerView list = prices.findViewById(R.id.recyclerView);
        Screens.tap(list.getChildAt(1).findViewById(R.id.fav_button));
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("FAVOURITES");
        }, () -> Screens.text(prices));
    }

    @Test
    public void fastagRechargeOrderGoesToPayment() {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12FT1001");
        ToolsTest.seed("trucks", "990701", truck);
        Activity home = signInToHome();
        ActivityVehicleFasTagHistory fastag = Robolectric.buildActivity(ActivityVehicleFasTagHistory.class,
                new Intent(home, ActivityVehicleFasTagHistory.class).putExtra("vehicleId", "990701")).setup().get();
        waitFor(() -> {
            Screens.frame();
            fastag.findViewById(R.id.btn_get_started).performClick();
            return fastag.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFastagRecharge);
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View form = fastag.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentFastagRecharge).findFirst().get().requireView();
        ((EditText) form.findViewById(R.id.input_amount)).setText("1500");
        form.findViewById(R.id.btn_save).performClick();

        Intent pay = waitForStart(fastag, ActivityCustomPGFlow.class);
        assertEquals("MH12FT1001", pay.getStringExtra("entityName"));
        synchronized (backend) {
            String payments = backend.state().getAsJsonObject("payments").toString();
            assertTrue(payments, payments.contains("\"vehicleId\":990701") || payments.contains("\"vehicleId\":\"990701\""));
            assertTrue(payments.contains("\"kind\":\"fastag_recharge\""));
        }
    }
}
