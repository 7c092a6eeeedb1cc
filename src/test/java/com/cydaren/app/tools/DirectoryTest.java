package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.recivers.UpgradeReceiver;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.connections.ActivityConnections;
import com.cydaren.app.ui.directory.truckAvailability.TruckAvailabilityActivity;
import com.google.gson.JsonObject;
import com.cydaren.app.workers.ContactBatchUploadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.UUID;

import in.cydaren.app.R;

/** Jobs 96-103 and 112: the transport directory, contacts and connections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DirectoryTest extends AppTestBase {

    /** The phone's contacts as the contacts provider gives them: name, number. */
    public static class Contacts extends ContentProvider {
        static String[][] rows = {};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] r : rows) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void member(String mobile, String name) {
        synchronized (backend) {
            backend.user(mobile).addProperty("name", name);
        }
    }

    @Test
    public void twoSyncedContactsShowAsConnections() throws Exception {
        member("9811100001", "Suresh Transport");
        member("9811100002", "Mahesh Carriers");
        member("9811100003", "Not In Contacts");
        Activity home = signInToHome();
        Contacts.rows = new String[][]{{"Suresh", "+91 98111 00001"}, {"Mahesh", "09811100002"}, {"Plumber", "12345"}};
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Work.start(home);
        ContactBatchUploadWorker.enqueueIfNeeded(home);
        UUID id = UUID.fromString(SharedPrefUtils.getInstance(home).getValue("contactSyncWorkerId", ""));
        waitFor(() -> state(home, id) == WorkInfo.State.SUCCEEDED || state(home, id) == WorkInfo.State.FAILED, () -> "work " + state(home, id));
        assertEquals(WorkInfo.State.SUCCEEDED, state(home, id));
        assertTrue(SharedPrefUtils.getInstance(home).getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, false));

        ActivityConnections connections = Robolectric.buildActivity(ActivityConnections.class,
                new Intent(home, ActivityConnections.class)).setup().get();
        waitFor(() -> {
            Screens.frame();
            return Screens.text(connections).contains("Mahesh Carriers");
        }, () -> Screens.text(connections));
        String shown = Screens.text(connections);
        assertTrue(shown, shown.contains("Suresh Transport"));
        assertFalse(shown, shown.contains("Not In Contacts"));
        synchronized (backend) {
            long mine = backend.state().getAsJsonObject("contacts").entrySet().stream()
                    .filter(e -> e.getKey().endsWith(":9811100001") || e.getKey().endsWith(":9811100002")).count();
            assertEquals(2, mine);
        }
    }

    private static WorkInfo.State state(Activity a, UUID id) {
        try {
            WorkInfo info = WorkManager.getInstance(a).getWorkInfoById(id).get();
            return info == null ? null : info.getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The system delivers PACKAGE_REPLACED to the manifest receiver (its filter names the "package" scheme). */
    @Test
    public void appUpdateBroadcastReArmsTheContactUpload() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.getInstance(app).saveValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, Boolean.TRUE);
        new UpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.other.app")));
        assertTrue(SharedPrefUtils.getInstance(app).getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, false));
        new UpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        assertFalse(SharedPrefUtils.getInstance(app).getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, true));
    }

    @Test
    public void truckIsMarkedAvailableInThePickedCity() {
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH31CQ7788");
        ToolsTest.seed("trucks", "990601", truck);
        Activity home = signInToHome();
        TruckAvailabilityActivity trucks = Robolectric.buildActivity(TruckAvailabilityActivity.class,
                new Intent(home, TruckAvailabilityActivity.class)).setup().get();
        RecyclerView list = trucks.findViewById(R.id.rv_trucks);
        waitFor(() -> {
            Screens.frame();
            return list.getChildCount() > 0;
        });
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i)).replace(" ", "").contains("MH31CQ7788")) row = list.getChildAt(i);
        }
        View toggle = row.findViewById(R.id.labelSwitch);
        ToolsTest.pickCityAfter(trucks, () -> toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)), "Pune");
        waitFor(() -> {
            synchronized (backend) {
                return "Pune".equals(String.valueOf(backend.state().getAsJsonObject("trucks").getAsJsonObject("990601").get("availableAt")).replace("\"", ""));
            }
        });
        synchronized (backend) {
            assertTrue(backend.state().getAsJsonObject("trucks").getAsJsonObject("990601").get("isAvailable").getAsBoolean());
        }
    }
}
