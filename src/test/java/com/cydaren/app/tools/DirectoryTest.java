/*
 * Drives the app's directory, contact sync, truck availability, truck posting and directory
 * profile screens under Robolectric, against the inherited fake backend whose JSON state each test
 * seeds first and inspects at the end. A fake contacts provider serves the phone's contacts, and
 * its static latch can hold a contact upload in the middle of its read so a test can look at the
 * screens shown during the upload. Static helpers sign in to the home, open the directory tab and
 * the post-truck form, lay lists out on a tall window, and find rows, fragments and started
 * intents. Seeding and inspecting the backend's state happen inside blocks synchronized on it,
 * since the app's background work answers from the same objects. Each test ends by running the
 * work still scheduled on the main looper.
 */
package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.recivers.UpgradeReceiver;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.directory.ContactSyncSuccessfulDialog;
import com.cydaren.app.ui.directory.DialogContactPermissionRationale;
import com.cydaren.app.ui.directory.DirectoryFilterFragment;
import com.cydaren.app.ui.directory.DirectoryLimitExpiredFragment;
import com.cydaren.app.ui.directory.DirectoryVerifyAadharFragment;
import com.cydaren.app.ui.directory.ProfileCreateFragment;
import com.cydaren.app.ui.directory.ProfileVerifiedDialog;
import com.cydaren.app.ui.directory.filters.ActivityDirectoryFilter;
import com.cydaren.app.ui.directory.connections.ActivityConnections;
import com.cydaren.app.ui.directory.preference.DirectorySelectPreferenceOptionDialog;
import com.cydaren.app.ui.directory.profile.ForceContactPermissionDialog;
import com.cydaren.app.ui.directory.profile.UploadContactsProgressDialog;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionExitConfirmationDialog;
import com.cydaren.app.ui.directory.profile.edit.fragments.basic.PhoneSecurityBottomSheet;
import com.cydaren.app.ui.directory.references.ReferencesActivity;
import com.cydaren.app.ui.directory.truckAvailability.TruckAvailabilityActivity;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.fragments.directory.DirectoriesFragment;
import com.cydaren.app.ui.homeV2.fragments.directory.IntroVideoFragment;
import com.cydaren.app.ui.postTruck.EntryPointActivity;
import com.cydaren.app.ui.postTruck.InputFormActivity;
import com.cydaren.app.ui.postTruck.SampleActivity;
import com.cydaren.app.ui.postTruck.fragments.FragmentRouteSelection;
import com.cydaren.app.ui.postTruck.fragments.TruckDetailsBottomSheet;
import com.cydaren.app.workers.ContactBatchUploadWorker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import in.cydaren.app.R;

/** The transport directory and marketplace, contacts and connections. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends AppTestBase {

    /** The phone's contacts as the contacts provider gives them: name, number (the columns asked for, else display_name and data1). */
    public static class Contacts extends ContentProvider {
        /**
         * Each row holds one contact's values in column order, name and then number. A
         * MatrixCursor takes a row only when its length matches the column count, so with the
         * default columns every row needs exactly two values. The array is static, so each test
         * assigns it before registering the provider rather than relying on its empty starting
         * value.
         */
        public static String[][] rows = {};
        /** When set, the contacts are read once it opens (a test looks at the screens of the upload meanwhile). */
        static java.util.concurrent.CountDownLatch held;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection, arguments and sort order, so any contacts query the app
         * makes gets the same rows in the order the test wrote them.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            try {
                // The wait is capped at 20 seconds, and the false it returns on a timeout is
                // ignored. A latch that is never counted down therefore delays the read but cannot
                // hold the worker forever. The tests count it down in finally blocks to release
                // the read early.
                if (held != null) held.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the worker thread can still see the interruption.
                // The query then goes on and returns the rows.
                Thread.currentThread().interrupt();
            }
            // With no projection the cursor gets the default columns, so a caller asking for all
            // columns still finds display_name and data1. With a projection, each row's values
            // fill the requested columns by position.
            MatrixCursor c = new MatrixCursor(projection != null ? projection : new String[]{"display_name", "data1"});
            for (String[] r : rows) c.addRow(r);
            return c;
        }
        /**
         * The write and type methods do nothing: an insert gives no URI, and a delete or update
         * reports zero rows. Only reads matter to the app under test.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs what the screens left scheduled (search debounces) while the app's executor still takes
     * work; left pending, it would run in the next test against a shut-down executor. Answers that
     * arrive meanwhile schedule more, so it runs until the app settles.
     */
    @After
    public void runScheduledWork() throws InterruptedException {
        // Ten rounds give the main looper 20 seconds of simulated time in all (10 × 2 s) and the
        // background threads about one real second (10 × 100 ms) to post their answers. A debounce
        // that fires in one round can therefore have its answer handled in a later round.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
    }

    /** A user of the app with a directory profile (a home city). */
    static void member(String mobile, String name) {
        // Persona 2 and truck type 1 are the defaults. Persona 2 is the role the screens in these
        // tests show as Transporter.
        profile(mobile, name, 2, 1, "Nagpur");
    }

    /** A user with a directory profile: role (persona id), truck type (id, 3 trucks) and home city. */
    static JsonObject profile(String mobile, String name, int persona, int truckType, String city) {
        // Holds the backend's lock while editing the user, since the app's background threads may
        // read the same JSON at the same time. Callers such as the filter test keep editing the
        // returned object under the same lock.
        synchronized (backend) {
            JsonObject u = backend.user(mobile);
            u.addProperty("name", name);
            // The persona and the truck type are built as JSON text by concatenation. Persona 2
            // becomes the array [2], and truck type 1 becomes a single entry with id 1 and a count
            // of 3.
            u.add("persona", com.google.gson.JsonParser.parseString("[" + persona + "]"));
            u.add("truckTypes", com.google.gson.JsonParser.parseString("[{\"id\": " + truckType + ", \"count\": 3}]"));
            // The place id is derived from the city name in lower case, so Nagpur gets
            // city-nagpur, and two users with the same home city share one place id.
            u.add("sourceLocation", com.google.gson.JsonParser.parseString("{\"city\": \"" + city + "\", \"gPId\": \"city-" + city.toLowerCase() + "\"}"));
            return u;
        }
    }

    /** The signed-in user has a complete directory profile (home city, truck types, routes), unless a test removes it. */
    @Before
    public void myDirectoryProfile() {
        // Runs before every test, so each test starts with the signed-in user as a Transporter
        // (persona 2) with one truck type and Nagpur as home city. Tests that need no profile call
        // noDirectoryProfile, which removes these fields again.
        JsonObject me = profile(MOBILE, "Ramesh Kumar", 2, 1, "Nagpur");
        synchronized (backend) {
            // With states added the profile is complete; the search test expects the header's
            // profile ring to read 100 with this profile in place.
            me.add("states", com.google.gson.JsonParser.parseString("[1]"));
        }
    }

    /**
     * Registers three members, only two of whose numbers are in the phone's contacts, and runs the
     * contact upload through WorkManager. Then checks that the connections screen lists exactly
     * the matched members and that the backend stored one contact entry for each.
     */
    @Test
    public void twoSyncedContactsShowAsConnections() throws Exception {
        member("9811100001", "Suresh Transport");
        member("9811100002", "Mahesh Carriers");
        member("9811100003", "Not In Contacts");
        Activity home = signInToHome();
        // The numbers come in three shapes: with the country code and spaces, with a leading zero,
        // and a short number that no member has. The checks at the end expect both member numbers
        // to match and to be stored as their plain ten digits.
        Contacts.rows = new String[][]{{"Suresh", "+91 98111 00001"}, {"Mahesh", "09811100002"}, {"Plumber", "12345"}};
        // Registered under the contacts authority before the worker is queued, so the worker's
        // query reaches this fake.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        // Set before the upload is queued, so the worker blocks inside the query and the sync is
        // still in progress while the profile screen is built.
        Contacts.held = new java.util.concurrent.CountDownLatch(1);
        Work.start(home);
        ContactBatchUploadWorker.enqueueIfNeeded(home);
        try {
            // while the contacts are read, my profile's row for the sync reads its title, then its line
            UserProfileActivity mine = Robolectric.buildActivity(UserProfileActivity.class, new Intent(home, UserProfileActivity.class)).setup().get();
            View syncing = row(mine.findViewById(R.id.rv_profile), "Finding your contacts on the app");
            // Checks that the sync row lays out its title above its description while the contacts
            // read is held.
            assertTrue(Screens.text(syncing), Screens.above(syncing.findViewById(R.id.tv_title), syncing.findViewById(R.id.tv_description)));
        } finally {
            // Released in the finally block so the worker moves on even when the assertion fails;
            // otherwise it would sit in the query for the full 20 seconds.
            Contacts.held.countDown();
        }
        // the upload last asked for (the home screen's start-up asks too, and that replaces an upload still queued)
        java.util.function.Supplier<UUID> id = () -> UUID.fromString(SharedPrefUtils.getInstance(home).getValue("contactSyncWorkerId", ""));
        // The supplier reads the preference on every poll, because the home's start-up can queue a
        // replacement that stores a new id. Waiting for either end state lets the next assertion
        // report FAILED instead of timing out.
        waitFor(() -> state(home, id.get()) == WorkInfo.State.SUCCEEDED || state(home, id.get()) == WorkInfo.State.FAILED, () -> "work " + state(home, id.get()));
        assertEquals(WorkInfo.State.SUCCEEDED, state(home, id.get()));
        // Reads false by default, so only a stored true passes; the upgrade receiver test clears
        // this same flag.
        assertTrue(SharedPrefUtils.getInstance(home).getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, false));

        // Built only after the upload succeeded, so its request runs against the stored contacts.
        ActivityConnections connections = Robolectric.buildActivity(ActivityConnections.class,
                new Intent(home, ActivityConnections.class)).setup().get();
        waitFor(() -> {
            Screens.frame();
            return Screens.text(connections).contains("Mahesh Carriers");
        }, () -> Screens.text(connections));
        String shown = Screens.text(connections);
        assertTrue(shown, shown.contains("Suresh Transport"));
        assertFalse(shown, shown.contains("Not In Contacts"));
        // The empty state's picture must stay hidden while the list shows members.
        assertFalse(connections.findViewById(R.id.image_iv).isShown()); // the empty state's picture shows with it
        synchronized (backend) {
            // Stored contact keys have the form user id, colon, number, so matching on the suffix
            // counts the entries for the two members. A count of 2 means both numbers, though
            // written differently in the phone, were stored as the same ten digits.
            long mine = backend.state().getAsJsonObject("contacts").entrySet().stream()
                    .filter(e -> e.getKey().endsWith(":9811100001") || e.getKey().endsWith(":9811100002")).count();
            assertEquals(2, mine);
        }
    }

    /**
     * Checks that the contact upload follows the account: after the first user signs out and
     * another user signs in on the same phone, a new upload runs and stores the phone's contacts
     * under the second user's id.
     */
    @Test
    public void anotherUserSignedInOnThePhoneHasTheirContactsSynced() throws Exception {
        member("9811100201", "Bhima Haulers");
        member("9811100202", "Kaveri Roadlines");
        // The only contact is a member, so the second user's connections should list that member.
        Contacts.rows = new String[][]{{"Bhima", "9811100201"}};
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // WorkManager is started on the application before sign-in, because the sign-in itself
        // queues the first upload.
        Work.start(RuntimeEnvironment.getApplication());
        // the first user's sign-in uploads the phone's contacts, then they sign out
        com.cydaren.app.ui.activities.ActivityProfile profile = AccountTest.openProfile();
        // An empty value means no upload has been queued yet; the wait checks for this before
        // parsing the value as a UUID.
        java.util.function.Supplier<String> id = () -> SharedPrefUtils.getInstance(profile).getValue("contactSyncWorkerId", "");
        waitFor(() -> !id.get().isEmpty() && state(profile, UUID.fromString(id.get())) == WorkInfo.State.SUCCEEDED, () -> "upload " + id.get());
        // Kept so the next wait can tell the second user's upload apart from the first user's by
        // its id.
        String firstUpload = id.get();
        tap(profile.findViewById(R.id.button_logout));
        // Answers the dialog that the logout tap opens. The wait that follows for the login screen
        // shows that the sign-out went through.
        AccountTest.press(android.content.DialogInterface.BUTTON_NEGATIVE);
        waitForStart(profile, com.cydaren.app.ui.login.LoginActivity.class);
        // the next user on the phone has the same contacts uploaded as theirs, and their connections read them
        Activity next = signInAs("9811100202");
        // Both conditions are needed. A changed id alone could still be queued or running, and a
        // succeeded state alone could belong to the first user's upload.
        waitFor(() -> !id.get().equals(firstUpload) && state(next, UUID.fromString(id.get())) == WorkInfo.State.SUCCEEDED,
                () -> "the second user's contacts: " + (id.get().equals(firstUpload) ? "never uploaded" : "work " + state(next, UUID.fromString(id.get()))));
        // the upload under the second user stored (the work waited for may be another start-up's, whose upload came before the user was kept)
        waitFor(() -> { synchronized (backend) { return backend.state().getAsJsonObject("contacts").has(backend.user("9811100202").get("id").getAsString() + ":9811100201"); } }, () -> "the second user's contacts are not stored");
        // Opened once the contacts are stored under the second user, so its request finds them.
        ActivityConnections connections = Robolectric.buildActivity(ActivityConnections.class, new Intent(next, ActivityConnections.class)).setup().get();
        waitFor(() -> Screens.text(connections).contains("Bhima Haulers"), () -> Screens.text(connections));
    }

    /**
     * Starting from the directory's banner, checks the banner's layout, the upload dialog while
     * the contacts are read, and the sync result with its count. Then checks the contacts
     * permission dialog that follows, and finally removes the flags the test set on the shared
     * user.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void contactSyncFromTheDirectoryBannerShowsItsResult() throws Exception {
        member("9811100121", "Godavari Freight");
        member("9811100123", "Krishna Carriers");
        synchronized (backend) {
            // a verified member with a complete profile sees the banner strip; refreshContacts asks for a sync
            backend.user(MOBILE).addProperty("isVerified", true);
            // The finally block removes both flags again, so later tests see the user unverified
            // and with no sync requested.
            backend.user(MOBILE).addProperty("refreshContacts", true);
            // the contacts that earlier tests uploaded for this user are gone
            String me = backend.user(MOBILE).get("id").getAsString() + ":";
            // Without this cleanup, contacts stored by earlier tests would raise the count in the
            // result dialog. The has check covers a backend that has never stored a contact.
            if (backend.state().has("contacts")) backend.state().getAsJsonObject("contacts").keySet().removeIf(k -> k.startsWith(me));
        }
        try {
            // One member and one non-member, so the result should count exactly one contact on the
            // app.
            Contacts.rows = new String[][]{{"Godavari", "9811100121"}, {"Plumber", "9811100122"}};
            Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
            Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            Work.start(RuntimeEnvironment.getApplication()); // the sign-in asks for it (this test runs in its own sandbox)
            ActivityHome2 home = home();
            Work.start(home);
            DirectoriesFragment directory = directory(home);
            RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
            // (the banner's row is bound anew as the list's other rows come, so its title is looked up each time)
            java.util.function.Supplier<TextView> bannerTitle = () -> {
                // Lays the window out again on every call, since the banner row is rebound as
                // other rows arrive and an older reference could hold stale text.
                tall(list);
                View connect = list.findViewById(R.id.connect_button);
                // Going through the connect button's parent ties the title to the banner rather
                // than to another row's tv_title. Null means the banner is not laid out yet.
                return connect == null ? null : ((View) connect.getParent()).findViewById(R.id.tv_title);
            };
            waitFor(() -> bannerTitle.get() != null && "Find transporters you know".contentEquals(bannerTitle.get().getText()), () -> Screens.tree(list, ""));
            TextView title = bannerTitle.get();
            // the banner's title first; the carousel and the members below it show whole on the phone
            String banner = Screens.text((View) title.getParent());
            // The trailing newline checks that the title is the banner's first line on its own,
            // not the start of a longer line.
            assertTrue(banner, banner.startsWith("Find transporters you know\n"));
            // the members, which the directory lists under the banner once it answers
            waitFor(() -> {
                tall(list);
                return list.findViewById(R.id.call_button) != null;
            }, () -> Screens.tree(list, ""));
            int whole = Screens.wholeRows(list);
            assertTrue("the list shows " + whole + " whole rows on the phone, not the carousel and two members", whole >= 3);
            // Set just before the tap, so the upload started from the banner blocks in the query
            // while its dialog is checked.
            Contacts.held = new java.util.concurrent.CountDownLatch(1);
            tap(list.findViewById(R.id.connect_button));
            // while the contacts are read, the upload's dialog reads its title, then its line
            waitFor(() -> shown(home, UploadContactsProgressDialog.class) != null && shown(home, UploadContactsProgressDialog.class).getView() != null
                    && ((TextView) shown(home, UploadContactsProgressDialog.class).requireView().findViewById(R.id.tv_title)).length() > 0, () -> "no upload dialog");
            // Looked up after the wait, because the dialog's view exists only once the fragment
            // has been added and created.
            View upload = shown(home, UploadContactsProgressDialog.class).requireView();
            Screens.frame();
            assertTrue(Screens.text(upload), Screens.above(upload.findViewById(R.id.tv_title), upload.findViewById(R.id.tv_description)));
            // Released as soon as the dialog's layout is checked, so the upload finishes and its
            // result dialog can follow.
            Contacts.held.countDown();

            waitFor(() -> shown(home, ContactSyncSuccessfulDialog.class) != null, () -> "no sync result shown");
            View result = shown(home, ContactSyncSuccessfulDialog.class).requireView();
            waitFor(() -> Screens.text(result).contains("Your contacts are synced"), () -> Screens.text(result));
            // One member among the two contacts gives a count of 1.
            assertEquals("1 of your contacts uses the app", ((TextView) result.findViewById(R.id.tv_contacts_info)).getText().toString());
            TextView info = result.findViewById(R.id.tv_contacts_info);
            Screens.frame();
            // A view at least as wide as the measured width of its whole text holds that text on
            // one line without cutting it. The native graphics mode makes this measurement match a
            // device.
            assertTrue("the dialog cuts its text", info.getWidth() >= info.getPaint().measureText(info.getText().toString()));
            assertTrue("the title comes after the count", Screens.above(result.findViewById(R.id.tv_title), info));
            // the home asks for the contacts permission in its dialog, its title first
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // The simulated two seconds above run what the main looper had scheduled for later,
            // before this wait for the rationale dialog.
            waitFor(() -> shown(home, DialogContactPermissionRationale.class) != null, () -> "no contacts permission dialog");
            View rationale = shown(home, DialogContactPermissionRationale.class).requireView();
            Screens.frame();
            assertTrue("the dialog's title is not above its description",
                    Screens.above(rationale.findViewById(R.id.tv_title), rationale.findViewById(R.id.tv_description)));
        } finally {
            // The latch may already have been released, and counting it down again has no effect.
            // Setting it to null keeps later queries from blocking.
            if (Contacts.held != null) Contacts.held.countDown();
            Contacts.held = null;
            synchronized (backend) {
                // Cleanup on the shared backend user, done even when an assertion fails.
                backend.user(MOBILE).remove("isVerified");
                backend.user(MOBILE).remove("refreshContacts");
            }
        }
    }

    /**
     * Checks that closing the sync result before its texts arrive leaves the directory working:
     * the dialog stays closed, and the list still shows the member.
     */
    @Test
    public void contactSyncResultClosedBeforeItsTextsArriveLeavesTheDirectory() throws Exception {
        member("9811100131", "Narmada Carriers");
        Contacts.rows = new String[][]{{"Narmada", "9811100131"}};
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Work.start(RuntimeEnvironment.getApplication());
        // Set before the directory opens, since the sign-in already starts an upload, and that
        // upload should block in the query.
        Contacts.held = new java.util.concurrent.CountDownLatch(1);
        try {
            // the sign-in's upload reads the contacts once the directory is open
            DirectoriesFragment directory = directory();
            Activity home = directory.requireActivity();
            // The id is read on every call, so the waits follow whichever upload the preference
            // names last.
            java.util.function.Supplier<UUID> id = () -> UUID.fromString(SharedPrefUtils.getInstance(home).getValue("contactSyncWorkerId", ""));
            // RUNNING shows the worker has reached the held query. Releasing the latch only then
            // makes the result come while the directory is open.
            waitFor(() -> state(home, id.get()) == WorkInfo.State.RUNNING, () -> "work " + state(home, id.get()));
            Contacts.held.countDown();
            // Polls every 20 ms for at most 20 seconds, about a thousand polls. It asserts
            // nothing, so the waits that follow report what went wrong.
            for (long end = System.currentTimeMillis() + 20_000; state(home, id.get()) != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            // the back end answers the result's texts (config) only after the user has closed it (it closed the app)
            synchronized (backend) {
                // The wait and the tap run while the backend's lock is held, so the backend's
                // answers, including the result's texts, wait until the block ends. This makes the
                // dialog close before its texts arrive.
                waitFor(() -> shown(home, ContactSyncSuccessfulDialog.class) != null, () -> "no sync result shown");
                tap(shown(home, ContactSyncSuccessfulDialog.class).requireView().findViewById(R.id.btn_close));
            }
            // Polled until quietFor(300) holds, giving the answers held back above time to reach
            // the app before the checks.
            waitFor(() -> backend.quietFor(300));
            // The late texts must not bring the closed dialog back.
            assertEquals(null, shown(home, ContactSyncSuccessfulDialog.class));
            RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
            waitFor(() -> names(list).contains("Narmada Carriers"), () -> "members shown: " + names(list));
        } finally {
            Contacts.held.countDown();
            Contacts.held = null;
        }
    }

    /**
     * Refusing the contacts permission from the directory must show the dialog that explains why,
     * and its button must open the app's system settings page.
     */
    @Test
    public void refusedContactsPermissionSaysWhyAndOpensTheSettings() {
        DirectoriesFragment directory = directory();
        Activity home = directory.requireActivity();
        // The directory's settings must be stored first, since the dialog waited for below must
        // show a non-empty title.
        waitFor(() -> !SharedPrefUtils.getInstance(home).getValue(SharedPrefUtils.KEY.DIRECTORY_FRONTEND_CONFIG, "").isEmpty());
        // the contacts permission that the directory asks for (Allow on its contacts dialog) is refused
        directory.requestContactPermission();
        // The permission result is delivered by hand with request code 214, the same code the
        // profile test uses. A denial is what brings up the dialog that presses for the
        // permission.
        directory.onRequestPermissionsResult(214, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        waitFor(() -> shown(home, ForceContactPermissionDialog.class) != null && shown(home, ForceContactPermissionDialog.class).getView() != null
                && ((TextView) shown(home, ForceContactPermissionDialog.class).requireView().findViewById(R.id.tv_title)).length() > 0, () -> "the dialog says nothing");
        View ask = shown(home, ForceContactPermissionDialog.class).requireView();
        // The newline shows that the title stands on its own line above the description.
        assertTrue(Screens.text(ask), Screens.text(ask).startsWith("Allow access to your contacts\nThe directory finds"));
        tap(ask.findViewById(R.id.btn_settings));
        // started drains the screen's started intents until one carries the settings action, so
        // intents started earlier do not matter.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(home, android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).getAction());
    }

    /**
     * Blocks on the future returned for the id. A null WorkInfo gives a null state, which the
     * waits treat as not finished.
     */
    private static WorkInfo.State state(Activity a, UUID id) {
        try {
            WorkInfo info = WorkManager.getInstance(a).getWorkInfoById(id).get();
            return info == null ? null : info.getState();
        } catch (Exception e) {
            // A failed lookup fails the test as an AssertionError, so callers inside wait
            // conditions need no checked exception handling.
            throw new AssertionError(e);
        }
    }

    /** The system delivers PACKAGE_REPLACED to the manifest receiver (its filter names the "package" scheme). */
    @Test
    public void appUpdateBroadcastReArmsTheContactUpload() {
        // Only a replacement of the app's own package may clear CONTACT_UPLOADED, which makes the
        // upload run again after an update. A broadcast for another package must leave the flag
        // alone.
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.getInstance(app).saveValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, Boolean.TRUE);
        new UpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.other.app")));
        // The default passed is false, so true can only come from the stored value, which shows
        // the other package's broadcast left it set.
        assertTrue(SharedPrefUtils.getInstance(app).getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, false));
        new UpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        // Here the default is true, so reading false shows the flag was stored as false rather
        // than left missing.
        assertFalse(SharedPrefUtils.getInstance(app).getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, true));
    }

    /**
     * Seeds two trucks and opens the availability screen from its link. Checks its buttons, the
     * add sheet and the help link, marks one truck available in Pune and takes the mark back, then
     * ends with a search that finds nothing.
     */
    @Test
    public void truckIsMarkedAvailableInThePickedCity() {
        JsonObject other = new JsonObject();
        other.addProperty("vehicleNumber", "MH31CQ7700");
        // ToolsTest.seed stores each truck under its id in the backend's trucks collection. The
        // second truck is the one the test marks.
        ToolsTest.seed("trucks", "990600", other);
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH31CQ7788");
        ToolsTest.seed("trucks", "990601", truck);
        signInToHome();
        // The link goes through the deep-link activity, and next follows it to the screen it
        // starts.
        TruckAvailabilityActivity trucks = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/truck_current_availability/trucks"))).setup().get(), TruckAvailabilityActivity.class);
        // A finishing screen would mean the link sent the user somewhere else.
        assertFalse("the link sent the signed-in user to the splash", trucks.isFinishing());
        RecyclerView list = trucks.findViewById(R.id.rv_trucks);
        waitFor(() -> {
            Screens.frame();
            return list.getChildCount() > 0;
        });
        assertTrue("Add truck has no height", trucks.findViewById(R.id.btn_add_truck).getHeight() > 0);
        // With the toolbar's Add truck shown, the floating button must stay hidden so the action
        // appears only once.
        assertFalse("Add truck shows twice", trucks.findViewById(R.id.fab_add_truck).isShown());
        // Add truck's sheet reads Close, its title and Save first, then the truck
        tap(trucks.findViewById(R.id.btn_add_truck));
        View add = shown(trucks, com.cydaren.app.ui.fragments.trip.FragmentAddTruckTrip.class).requireView();
        // Screens.text reads the sheet's views in order, so the prefix checks the reading order:
        // Close, the title, Save, then the two kinds of truck.
        assertTrue(Screens.text(add), Screens.text(add).startsWith("Close\nAdd truck\nSave\nMy truck\nMarket truck\n"));
        tap(add.findViewById(R.id.close_button));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The list shows vehicle numbers in spaced groups, so spaces are removed before
            // matching. The last matching child is kept.
            if (Screens.text(list.getChildAt(i)).replace(" ", "").contains("MH31CQ7788")) row = list.getChildAt(i);
        }
        // Help opens WhatsApp with the config's number for loads, after the country code, once the config has come
        waitFor(() -> ((com.cydaren.app.ui.directory.truckAvailability.Controller) org.robolectric.util.ReflectionHelpers.getField(trucks, "mController"))
                .helpCenterWhatsAppNumber != null, () -> "no help number from the config");
        // Tapped only after the screen's controller, read through reflection, holds the help
        // number from the config.
        tap(trucks.findViewById(R.id.button_tool_bar));
        Intent help = Shadows.shadowOf(trucks).getNextStartedActivity();
        // The phone parameter must be the country code followed by the number from the backend's
        // config.
        assertEquals("https://api.whatsapp.com/send?phone=910000000000", help.getDataString());
        View toggle = row.findViewById(R.id.labelSwitch);
        // A touch down at (1, 1) flips the switch; pickCityAfter then picks Pune in the city
        // picker that the touch opens.
        ToolsTest.pickCityAfter(trucks, () -> toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)), "Pune");
        waitFor(() -> {
            synchronized (backend) {
                // String.valueOf gives a JSON string in quotes and a missing field as null, so the
                // quotes are stripped before comparing with Pune.
                return "Pune".equals(String.valueOf(backend.state().getAsJsonObject("trucks").getAsJsonObject("990601").get("availableAt")).replace("\"", ""));
            }
        });
        synchronized (backend) {
            // Marking the truck in a city also stores it as available.
            assertTrue(backend.state().getAsJsonObject("trucks").getAsJsonObject("990601").get("isAvailable").getAsBoolean());
        }
        // the page, which scrolls to its top once a truck is marked, lists that truck first, in its city
        waitFor(() -> {
            Screens.frame();
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            // Requiring the spaced number and a newline at the start makes sure the marked truck
            // is in adapter position 0, not merely somewhere on screen.
            return first != null && Screens.text(first.itemView).startsWith("MH 31 CQ 7788\n") && Screens.text(first.itemView).contains("Pune");
        }, () -> Screens.text(list));
        // taken back: the truck is stored not available, and its row no longer reads a city, nor one of the user's
        View marked = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.labelSwitch);
        // A second touch on the same switch takes the mark back.
        marked.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> {
            Screens.frame();
            // The trimmed row must read exactly the number, Available and Location not set, so
            // neither Pune nor the user's home city appears.
            return Screens.text(list.findViewHolderForAdapterPosition(0).itemView).trim().equals("MH 31 CQ 7788\nAvailable\nLocation not set");
        }, () -> Screens.text(list));
        synchronized (backend) {
            assertFalse(backend.state().getAsJsonObject("trucks").getAsJsonObject("990601").get("isAvailable").getAsBoolean());
        }
        // a number that none of the trucks has: the page says that none is found, not that there are no trucks yet
        ((EditText) trucks.findViewById(R.id.input_search)).setText("ZZ9");
        // 600 ms of simulated time lets the search field's debounce run the query before the wait.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor(() -> trucks.findViewById(R.id.tv_empty_state).isShown(), () -> Screens.text(trucks));
        // With trucks stored, the empty state must report a search that found nothing, not an
        // empty list.
        assertEquals("No trucks found", ((TextView) trucks.findViewById(R.id.tv_empty_state)).getText().toString());
    }

    /** Opens the directory tab as a user who chose a home tab before. */
    static DirectoriesFragment directory() {
        return directory(home());
    }

    /** Signs in as a user who chose a home tab before (no tab preference popup) and waits for the first tab. */
    static ActivityHome2 home() {
        // The status is set on the shared user and never removed, so later sign-ins also skip the
        // tab popup.
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", "ACTIVE");
        }
        ActivityHome2 home = signInToHome();
        // Waits for the first tab's fragment so callers can navigate straight away.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return home;
    }

    /** Opens the directory tab from home: skips the intro video and picks the "All" persona. */
    static DirectoriesFragment directory(ActivityHome2 home) {
        // The directory link first shows the intro video fragment, not the directory itself.
        home.navigateToDeepLink("https://app.freightledger.example/directory");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof IntroVideoFragment,
                () -> "shown: " + home.getSupportFragmentManager().getFragments());
        View intro = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        // Before the video has played, Skip is the only way on.
        assertFalse("Go to directory shows before the video has played", intro.findViewById(R.id.btn_start).isShown());
        android.widget.VideoView video = intro.findViewById(R.id.video_view); // plays the config's intro video, which the back end serves
        // The VideoView's URI must point at the backend's file, which shows the intro video comes
        // from the config.
        waitFor(() -> (backend.baseUrl() + "files/directory-intro.mp4").equals(org.robolectric.Shadows.shadowOf(video).getVideoURIString()), () -> "no intro video");
        intro.findViewById(R.id.btn_skip).performClick();
        // Skipping the video leads to the role dialog before the directory shows.
        waitFor(() -> shown(home, DirectorySelectPreferenceOptionDialog.class) != null);
        // the role dialog reads its title, then its line, on its own ground
        View roles = shown(home, DirectorySelectPreferenceOptionDialog.class).requireView();
        // A non-null background means the dialog draws its own ground rather than showing the
        // screen under it.
        assertTrue(((TextView) roles.findViewById(R.id.tv_title)).length() > 0 && roles.getBackground() != null
                && Screens.above(roles.findViewById(R.id.tv_title), roles.findViewById(R.id.tv_message)));
        roles.findViewById(R.id.btn_save).performClick();
        // The cast needs the save to leave the directory in the fragment container; any other
        // fragment there throws a ClassCastException.
        return (DirectoriesFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Searches the activity's fragments breadth first. Each fragment that is not returned has its
     * child fragments appended to the same list, so dialogs shown by nested fragments are found
     * too.
     */
    static <T extends Fragment> T shown(Activity a, Class<T> type) {
        // Works on a copy, so appending child fragments never changes the fragment manager's own
        // list.
        List<Fragment> all = new ArrayList<>(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            // A fragment present but not added is passed over, though its children are still
            // searched.
            if (type.isInstance(all.get(i)) && all.get(i).isAdded()) {
                // The match is passed to grounded before it is returned.
                grounded(all.get(i));
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Null means no added fragment of the type anywhere in the tree.
        return null;
    }

    /** Lays the window out on a tall screen (the lists lay out their rows then). */
    static void tall(View any) {
        Screens.frame();
        View root = any.getRootView();
        // Both sizes are EXACTLY, so the root is 1080 by 6000 pixels whatever the layouts ask for.
        // RecyclerViews then lay out rows far below the phone's height, where find can see them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The row of the list that shows the given text, once the list shows it. */
    static View row(RecyclerView list, String text) {
        // Lays the list out on every poll, since rows keep arriving from the backend.
        waitFor(() -> {
            tall(list);
            return find(list, text) != null;
        }, () -> {
            // The failure message gives the adapter's item count (-1 with no adapter) and the
            // layout manager, then each ancestor's height, since a zero height anywhere up the
            // chain keeps rows from being laid out.
            StringBuilder b = new StringBuilder("rows: " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " lm=" + list.getLayoutManager());
            for (View v = list; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) b.append(" < ").append(v.getClass().getSimpleName()).append(" h=").append(v.getHeight());
            // The message ends with the whole window's view tree, showing which rows are there.
            b.append("\n").append(Screens.tree(list.getRootView(), ""));
            return b.toString();
        });
        // find runs once more because the wait's lambda cannot hand back the row it found.
        return find(list, text);
    }

    /**
     * Looks only at the rows the list has laid out, not at every adapter item; the first child
     * containing the text wins.
     */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The names of the members the directory list shows. */
    static List<String> names(RecyclerView list) {
        // The tall layout first lets rows below the phone's screen be counted too.
        tall(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_tv);
            // Rows without a name view, such as banners and the verification row, are skipped, so
            // the result holds only member names in on-screen order.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Runs the app until the screen starts an intent of the given action (an outside app), and returns it. */
    static Intent started(Activity from, String action) {
        // A one-element array lets the lambda keep the intent it found across polls.
        Intent[] seen = new Intent[1];
        waitFor(() -> {
            // Each poll drains every intent started so far. A matching intent is kept and the
            // others are dropped, so a later call will not see them.
            for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) seen[0] = i;
            }
            return seen[0] != null;
        }, () -> "no " + action + " started");
        // When several intents match, the one started last is returned.
        return seen[0];
    }

    /** Types into the directory's search field (it listens from 100 ms after the list opens). */
    static void search(DirectoriesFragment directory, String text) {
        // the members listed as the directory opens come before the search, so they don't replace its answer
        RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
        // Waiting for the opening list first keeps its answer from arriving after the search's
        // answer and replacing it.
        waitFor(() -> !names(list).isEmpty(), () -> "no members listed");
        // 200 ms of simulated time takes the field past its 100 ms start, so the text change is
        // picked up.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ((EditText) directory.requireView().findViewById(R.id.input_search)).setText(text);
    }

    /**
     * The isVerified flag stays on the backend user; tests do not remove it afterwards.
     */
    static void verified(String mobile, String name) {
        member(mobile, name);
        synchronized (backend) {
            backend.user(mobile).addProperty("isVerified", true);
        }
    }

    /**
     * Searches the directory by name and checks the profile ring, how a long name wraps, calling a
     * member and an empty search. Then checks a search typed in another case with extra spaces,
     * and that two pages of results list each member once.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void directoryIsSearchedAndAMemberCalledFromTheList() {
        // Three of the four names contain Balaji, so the search must narrow four members to three.
        verified("9811100021", "Balaji Freight Movers");
        member("9811100022", "Balaji Cargo Links");
        member("9811100023", "Ganesh Roadways");
        member("9811100024", "Balaji Ganesh Transport Company Pvt Ltd");
        DirectoriesFragment directory = directory();
        Activity home = directory.requireActivity();
        RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
        // the header's profile ring shows the complete profile
        android.widget.ProgressBar ring = home.findViewById(R.id.header_progress_bar);
        // The ring shows once the profile has loaded; it must then be determinate at 100, since
        // the Before method gave the user a complete profile.
        waitFor(() -> ring.getVisibility() == View.VISIBLE);
        assertFalse(ring.isIndeterminate());
        assertEquals(100, ring.getProgress());

        search(directory, "Balaji");
        // The list must equal exactly these three names in this order, leaving out the member
        // without Balaji.
        waitFor(() -> names(list).equals(List.of("Balaji Freight Movers", "Balaji Cargo Links", "Balaji Ganesh Transport Company Pvt Ltd")), () -> "members shown: " + names(list));
        // the verification row and two members, each in three lines
        int whole = Screens.wholeRows(list);
        assertTrue("the list shows " + whole + " whole rows on the phone", whole >= 3);
        assertTrue("the verification row says nothing", Screens.text(list).startsWith("Verify your Aadhaar\n"));
        // a member's long name reads whole, wrapping to a second line beside its Call (it was cut to one line: "Balaji Ganesh Transport Comp…")
        TextView longName = row(list, "Balaji Ganesh Transport Company Pvt Ltd").findViewById(R.id.name_tv);
        // An end ellipsis falls on the last shown line, so a zero count there means the name was
        // not cut.
        assertEquals(longName.getText() + " is cut", 0, longName.getLayout().getEllipsisCount(longName.getLayout().getLineCount() - 1));

        // The dial intent from this tap is checked only after the empty search, since started
        // collects it from the intents still pending.
        tap(row(list, "Balaji Freight Movers").findViewById(R.id.call_button));
        // a search without members says so
        search(directory, "Balajj");
        // The newline after the message shows it stands as a line of its own.
        waitFor(() -> {
            tall(list);
            return Screens.text(list).contains("No transporters found\n");
        }, () -> Screens.text(list));
        Intent dial = started(home, Intent.ACTION_VIEW);
        // The dial intent's data must end with the member's number.
        assertTrue(dial.getData().toString(), dial.getData().toString().endsWith("9811100021"));
        synchronized (backend) {
            String member = backend.user("9811100021").get("id").getAsString();
            // The call is also recorded on the backend, with the member's id in its to field.
            assertTrue(backend.state().getAsJsonObject("calls").entrySet().stream()
                    .anyMatch(e -> member.equals(e.getValue().getAsJsonObject().get("to").getAsString())));
        }
        // typed in another case with spaces around and between, the name finds its member, and the empty word goes
        ((EditText) directory.requireView().findViewById(R.id.input_search)).setText(" balaji  FREIGHT ");
        // The second condition rules out the empty-search message still showing next to the
        // result.
        waitFor(() -> names(list).equals(List.of("Balaji Freight Movers")) && !Screens.text(list).contains("No transporters found"), () -> Screens.text(list));
        // twelve members over two pages: scrolled to the end, up a little and down again before the next page comes, each shows once
        for (int i = 10; i < 22; i++) member("98111006" + i, "Kosi Haulers " + i);
        ((EditText) directory.requireView().findViewById(R.id.input_search)).setText("Kosi");
        // The newlines on both sides make the match a whole line, so a longer name that starts
        // with it does not count.
        waitFor(() -> {
            Screens.frame();
            return Screens.text(list).contains("\nKosi Haulers 10\n");
        }, () -> Screens.text(list));
        Screens.wholeRows(list);
        // This scroll far past the end, followed by 300 px up and back down before the next page
        // arrives, is the sequence after which each of the twelve names must still show once.
        list.scrollBy(0, 10000);
        list.scrollBy(0, -300);
        list.scrollBy(0, 300);
        waitFor(() -> names(list).contains("Kosi Haulers 21"), () -> "members shown: " + names(list));
        // One more simulated second lets any late page answer land before the count.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> kosi = names(list);
        // The loop index runs from 10 to 21, giving twelve members; exactly 12 names means no page
        // was added twice.
        assertEquals(kosi.toString(), 12, kosi.size());
    }

    /**
     * A member who takes no calls: their profile offers Request call, which sends a call request,
     * and Connect with the permission refused explains why. After the member takes calls again,
     * their page offers an enabled Call.
     */
    @Test
    public void memberWhoTakesNoCallsIsAskedForACallFromTheProfile() {
        member("9811100031", "Kaveri Logistics");
        JsonObject from = new JsonObject();
        from.addProperty("city", "Nashik");
        JsonArray personas = new JsonArray();
        personas.add(2);
        String id;
        synchronized (backend) {
            JsonObject u = backend.user("9811100031");
            u.addProperty("companyName", "Kaveri Logistics Pvt Ltd");
            u.addProperty("availableForCalls", "false");
            // Two years of experience, which the header shows in the 2-5 years band.
            u.addProperty("workExperience", 2);
            u.add("sourceLocation", from);
            u.add("personas", personas);
            // The member's id opens their profile and is later matched against the stored call
            // request.
            id = u.get("id").getAsString();
        }
        Activity home = signInToHome();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(home, UserProfileActivity.class).putExtra(UserProfileActivity.USER_ID, id)).setup().get();
        RecyclerView rows = profile.findViewById(R.id.rv_profile);
        // The header row is the one that shows the company name.
        View header = row(rows, "Kaveri Logistics Pvt Ltd");
        String shown = Screens.text(header);
        assertTrue(shown, shown.contains("Nashik") && shown.contains("Transporter") && shown.contains("\n2-5 years of experience\n"));
        assertTrue("the location reads before the company", Screens.above(header.findViewById(R.id.tv_company), header.findViewById(R.id.text_view_location)));
        // the card that offers to connect contacts reads its title (textView9) before its description
        assertTrue("the description comes before the title", Screens.above(profile.findViewById(R.id.textView9), profile.findViewById(R.id.textView10)));
        assertEquals("Find transporters you know", ((TextView) profile.findViewById(R.id.textView9)).getText().toString());
        TextView button = header.findViewById(R.id.btn_call);
        // With calls turned off, the button offers a request instead of a call.
        assertEquals("Request call", button.getText().toString());

        button.performClick();
        // The header is found again on each poll, because its row is rebound after the request and
        // an earlier reference may be stale.
        waitFor(() -> {
            tall(rows);
            View h = find(rows, "Kaveri Logistics Pvt Ltd");
            return h != null && !h.findViewById(R.id.btn_call).isEnabled();
        }, () -> Screens.text(rows));
        assertEquals("Call request sent", ((TextView) find(rows, "Kaveri Logistics Pvt Ltd").findViewById(R.id.btn_call)).getText().toString());
        synchronized (backend) {
            String me = backend.user(MOBILE).get("id").getAsString();
            // A request from the signed-in user's id to the member's id must be stored.
            assertTrue(backend.state().getAsJsonObject("call_requests").entrySet().stream()
                    .map(e -> e.getValue().getAsJsonObject())
                    .anyMatch(c -> me.equals(c.get("from").getAsString()) && id.equals(c.get("to").getAsString())));
        }
        // its Connect, the contacts refused after Accept (the directory, which fetches its texts, not opened yet), says why in the dialog to the settings
        tap(profile.findViewById(R.id.btn_connect));
        waitFor(() -> shown(profile, DialogContactPermissionRationale.class) != null && shown(profile, DialogContactPermissionRationale.class).getView() != null);
        tap(shown(profile, DialogContactPermissionRationale.class).requireView().findViewById(R.id.btn_accept));
        // Request code 214, the same code the directory uses, delivered by hand after Accept with
        // the permission denied.
        profile.onRequestPermissionsResult(214, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        waitFor(() -> shown(profile, ForceContactPermissionDialog.class) != null && shown(profile, ForceContactPermissionDialog.class).getView() != null);
        String refused = Screens.text(shown(profile, ForceContactPermissionDialog.class).requireView());
        // Checks the whole first sentence, which must be present even though the directory's texts
        // have not been fetched yet.
        assertTrue(refused, refused.startsWith("Allow access to your contacts\nThe directory finds the transporters you know from your contacts."));
        // the member takes calls again (their profile's switch): their page offers Call, not greyed out by the request sent before
        synchronized (backend) {
            backend.user("9811100031").addProperty("availableForCalls", true);
        }
        // A new page loads the member afresh; the request sent earlier must not keep its button
        // greyed out.
        UserProfileActivity again = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(home, UserProfileActivity.class).putExtra(UserProfileActivity.USER_ID, id)).setup().get();
        TextView call = row(again.findViewById(R.id.rv_profile), "Kaveri Logistics Pvt Ltd").findViewById(R.id.btn_call);
        assertEquals("Call", call.getText().toString());
        assertTrue("Call is greyed out", call.isEnabled());
    }

    /**
     * Lists members on the references screen under a banner and calls one from its row. Then
     * checks that the banner's title follows the config's users_from_contacts_banner text.
     */
    @Test
    public void referencesListMembersToConnectWithAndCallThem() {
        member("9811100041", "Narmada Transport Co");
        member("9811100042", "Tapti Roadlines");
        member("9811100043", "Sabarmati Carriers");
        Activity home = signInToHome();
        ReferencesActivity references = Robolectric.buildActivity(ReferencesActivity.class,
                new Intent(home, ReferencesActivity.class)).setup().get();
        RecyclerView list = references.findViewById(R.id.recycler_view);
        // The empty state's picture must stay hidden while members are listed.
        assertFalse("a blank picture sits over the references", references.findViewById(R.id.image_iv).isShown());
        // the banner over the list reads its title, then the count of my contacts on the app
        View banner = row(list, "Transporters from your contacts");
        // The header must sit above the connections count, so the title reads first.
        assertTrue(Screens.text(banner), Screens.above(banner.findViewById(R.id.tv_header), banner.findViewById(R.id.tv_connections)));
        tap(row(list, "Narmada Transport Co").findViewById(R.id.call_button));
        Intent dial = started(references, Intent.ACTION_VIEW);
        // Calling from a reference opens a view intent ending with the member's number, as in the
        // directory.
        assertTrue(dial.getData().toString(), dial.getData().toString().endsWith("9811100041"));
        synchronized (backend) {
            String member = backend.user("9811100041").get("id").getAsString();
            // The config is edited under the backend's lock for the screen opened next.
            assertTrue(backend.state().getAsJsonObject("calls").entrySet().stream()
                    .anyMatch(e -> member.equals(e.getValue().getAsJsonObject().get("to").getAsString())));
            // a banner text of one line is the banner's title as it is
            backend.state().getAsJsonObject("settings").getAsJsonObject("config").addProperty("users_from_contacts_banner", "Transporters you know");
        }
        // A fresh screen fetches the config again, so the one-line text becomes its banner title.
        ReferencesActivity again = Robolectric.buildActivity(ReferencesActivity.class, new Intent(home, ReferencesActivity.class)).setup().get();
        // row waits for a row showing the new title.
        row(again.findViewById(R.id.recycler_view), "Transporters you know");
    }

    /** Opens the post-truck form from the home link, through the sample screen. */
    static InputFormActivity postTruckForm() {
        // Signs in with a home tab already chosen, so no popup gets in the link's way.
        ActivityHome2 home = home();
        home.navigateToDeepLink("https://app.freightledger.example/post-truck");
        // The home hands the link on as a view intent, which is used here to build the deep-link
        // activity.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, started(home, Intent.ACTION_VIEW)).setup().get();
        // The deep link leads to the entry point, which starts the sample screen.
        SampleActivity sample = next(next(link, EntryPointActivity.class), SampleActivity.class);
        assertTrue("the sample's caption reads under it", Screens.above(sample.findViewById(R.id.tv_label_sample), sample.findViewById(R.id.iv_sample)));
        // Post on the sample screen opens the input form.
        sample.findViewById(R.id.post).performClick();
        return next(sample, InputFormActivity.class);
    }

    /** Opens the truck details sheet of the form once the truck types are there. */
    static TruckDetailsBottomSheet truckDetails(Activity form) {
        // Taps the details field again on each poll until the sheet appears, since the sheet opens
        // only once the truck types are there.
        waitFor(() -> {
            // Taps only while no sheet is shown, so a retry cannot open a second sheet.
            if (shown(form, TruckDetailsBottomSheet.class) == null) form.findViewById(R.id.et_details).performClick();
            idle();
            return shown(form, TruckDetailsBottomSheet.class) != null;
        });
        return shown(form, TruckDetailsBottomSheet.class);
    }

    /**
     * Posts a truck with its details, one route and a location. Then checks the preview, the
     * shared message and picture, and the post stored on the backend.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the preview is drawn into the picture
    public void truckIsPostedToLoadGroupsWithItsDetailsRoutesAndLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The returned list is where the pictures the app shares are collected, so the shared
        // image can be read back.
        java.util.List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(app);
        InputFormActivity form = postTruckForm();

        View sheet = truckDetails(form).requireView();
        RecyclerView types = sheet.findViewById(R.id.rv_types);
        // a type is one tap target: its picture and name
        assertEquals("Container", Screens.text(row(types, "Container").findViewById(R.id.image_button)).trim());
        // One tap on the type's button picks Container; the capacity of 12 tonnes is typed next.
        tap(row(types, "Container").findViewById(R.id.image_button));
        ((CustomEditTextNew) sheet.findViewById(R.id.et_capacity)).setText("12");
        sheet.findViewById(R.id.btn_save).performClick();
        idle();

        waitFor(() -> {
            // As with the details, the routes field is tapped until its picker shows.
            if (shown(form, FragmentRouteSelection.class) == null) form.findViewById(R.id.et_routes).performClick();
            idle();
            return shown(form, FragmentRouteSelection.class) != null;
        });
        View routes = shown(form, FragmentRouteSelection.class).requireView();
        View gujarat = row(routes.findViewById(R.id.recyclerView), "Gujarat");
        assertFalse("the route's box reads under its name", Screens.above(gujarat.findViewById(R.id.name_tv), gujarat.findViewById(R.id.radio_button)));
        // Tapping the row picks Gujarat, which becomes the post's only route.
        tap(gujarat.findViewById(R.id.details_view));
        routes.findViewById(R.id.btn_save).performClick();
        idle();
        // The location is picked last; the routes field then counts 1 route.
        ToolsTest.pickCity(form, form.findViewById(R.id.et_location), "Nagpur");
        assertTrue(Screens.text(form.findViewById(R.id.et_routes)), Screens.text(form.findViewById(R.id.et_routes)).contains("Routes selected: 1"));

        String preview = Screens.text(form.findViewById(R.id.tv_message));
        // Capacity and type combine into "12 Tonnes Container" in the preview.
        assertTrue(preview, preview.contains("12 Tonnes Container") && preview.contains("Now at: Nagpur"));
        Screens.frame();
        assertTrue("btn_share has no height", form.findViewById(R.id.btn_share).getHeight() > 0);
        form.findViewById(R.id.btn_share).performClick();
        // One simulated second lets the app build the picture and start the chooser.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent chooser = started(form, Intent.ACTION_CHOOSER);
        // The chooser carries the share intent in EXTRA_INTENT, whose text is the message shared.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // WhatsApp's own bold markup, and no HTML tag left in the message
        assertTrue(text, text.startsWith("*Truck available*\n") && text.contains("Now at: Nagpur") && !text.contains("<"));
        // the shared picture is the post's preview: the truck (its body length, not given, beside its caption), where it is
        // and its routes, drawn at the preview's height
        View card = form.findViewById(R.id.layout_share_preview);
        String onCard = Screens.text(card);
        // Body length was never entered, so the card shows -- under that label.
        assertTrue(onCard, onCard.contains("Container") && onCard.contains("Body length\n--\n") && onCard.contains("Nagpur") && onCard.contains("Gujarat"));
        java.awt.image.BufferedImage picture = Screens.lastPicture(pictures);
        // The picture must have the card's height and contain drawing rather than being blank.
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() == card.getHeight() && Screens.drawn(picture));
        waitFor(() -> {
            synchronized (backend) {
                // Waits for a post located in Nagpur, since earlier tests may have stored other
                // posts.
                return backend.state().has("truck_posts") && backend.state().getAsJsonObject("truck_posts").entrySet().stream()
                        .map(e -> e.getValue().getAsJsonObject())
                        .anyMatch(p -> p.get("truckLocation").getAsString().equals("Nagpur"));
            }
        });
        synchronized (backend) {
            JsonObject post = backend.state().getAsJsonObject("truck_posts").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(p -> p.get("truckLocation").getAsString().equals("Nagpur")).findFirst().get();
            // The routes serialise to a JSON array holding only Gujarat.
            assertEquals("[\"Gujarat\"]", post.get("routes").toString());
            // A delta of 0 requires exactly 12 tonnes.
            assertEquals(12, post.get("tonnage").getAsDouble(), 0);
            // The type is sent in upper case as CONTAINER, though the app shows it as Container.
            assertEquals("CONTAINER", post.get("truckType").getAsString());
        }
        // The default is false, so only a stored true shows the sample was marked as seen.
        assertTrue(SharedPrefUtils.getInstance(app).getValue("postTruckSampleShown", false));
    }

    /**
     * A capacity without a truck type must be refused: the sheet stays open with its validation
     * text, and the form's details field stays without the capacity.
     */
    @Test
    public void truckDetailsAreNotTakenWithoutATruckType() {
        InputFormActivity form = postTruckForm();
        TruckDetailsBottomSheet details = truckDetails(form);
        View sheet = details.requireView();
        Screens.frame();
        // onWindow together with above checks that the title is really laid out on the window,
        // above the capacity field.
        assertTrue("the sheet's title is not first on the window", Screens.onWindow(sheet.findViewById(R.id.tv_title))
                && Screens.above(sheet.findViewById(R.id.tv_title), sheet.findViewById(R.id.et_capacity)));
        ((CustomEditTextNew) sheet.findViewById(R.id.et_capacity)).setText("12");
        sheet.findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(sheet.findViewById(R.id.tv_truck_validation).isShown());
        assertEquals("Select a truck type", ((android.widget.TextView) sheet.findViewById(R.id.tv_truck_validation)).getText().toString());
        assertTrue(details.isAdded());
        // The 12 typed in must not reach the form's details field.
        assertFalse(Screens.text(form.findViewById(R.id.et_details)).contains("12"));
    }

    /** The view of the profile form's step of the given tag, once it shows. */
    static View step(ProfileCompletionActivity edit, String tag) {
        // Waits for both the tagged fragment and its view, since steps are added to the activity
        // after clicks return.
        waitFor(() -> {
            Fragment f = edit.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        }, () -> "step " + tag + " not shown");
        return edit.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** The signed-in user has no directory profile yet (earlier tests may have made one). */
    static void noDirectoryProfile() {
        // Removes all six profile fields, including personas and cities, which some tests set
        // alongside the fields added by the Before method.
        synchronized (backend) {
            for (String k : new String[]{"persona", "personas", "sourceLocation", "truckTypes", "cities", "states"}) backend.user(MOBILE).remove(k);
        }
    }

    /**
     * Creates the directory profile from nothing. Goes through the create sheet, the profile ring,
     * the phone info sheet, a photo, the city, experience, trucks, the exit dialog and routes,
     * then checks each stored value.
     */
    @Test
    public void myDirectoryProfileIsCreatedWithRoleCityTrucksAndRoutes() throws Exception {
        noDirectoryProfile();
        ActivityHome2 home = home();
        // With no profile, the directory's first row asks the user to create one.
        RecyclerView list = directory(home).requireView().findViewById(R.id.recyclerView3);
        // the list's first row asks for the profile: its sheet (from the directory's settings) says why, title first, and closes
        waitFor(() -> list.findViewHolderForAdapterPosition(0) instanceof com.cydaren.app.ui.directory.rcv.DirectoriesAdapter.CreateProfileHolder
                && !SharedPrefUtils.getInstance(home).getValue(SharedPrefUtils.KEY.DIRECTORY_FRONTEND_CONFIG, "").isEmpty());
        // Tapped only once the directory's settings are stored, since the sheet's texts come from
        // them.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(home, ProfileCreateFragment.class) != null && shown(home, ProfileCreateFragment.class).getView() != null);
        View ask = shown(home, ProfileCreateFragment.class).requireView();
        waitFor(() -> Screens.text(ask).startsWith("Close\nComplete your profile\nAdd your city"), () -> Screens.text(ask));
        // Closing the sheet returns to the directory, so the ring's own path to profile creation
        // can be tried.
        tap(ask.findViewById(R.id.close_button));
        // the directory tab's profile ring of a user without a directory profile opens its creation
        View toolbar = home.findViewById(R.id.home_grid_toll_bar);
        waitFor(() -> toolbar.findViewById(R.id.header_progress_bar).getVisibility() == View.VISIBLE);
        // The logo in the toolbar is what opens the profile completion screen.
        tap(toolbar.findViewById(R.id.header_logo));
        ProfileCompletionActivity edit = next(home, ProfileCompletionActivity.class);

        // the info icon beside the phone number opens the sheet on how calls keep it safe (from the directory's settings, kept before the first row was tapped)
        step(edit, "basic").findViewById(R.id.iv_info).performClick();
        // Waiting for the phrase guards against a sheet shown before its text is set.
        waitFor(() -> shown(edit, PhoneSecurityBottomSheet.class) != null && Screens.text(shown(edit, PhoneSecurityBottomSheet.class).requireView()).contains("Your number is safe"));
        shown(edit, PhoneSecurityBottomSheet.class).requireView().findViewById(R.id.btn_dismiss).performClick();
        // Transporter is the role picked, which is stored as persona 2.
        row(step(edit, "basic").findViewById(R.id.rv_roles), "Transporter").performClick();
        // a profile photo picked from the gallery (through the crop screen)
        tap(step(edit, "basic").findViewById(R.id.layout_avatar));
        // Position 1 in the question's list is the gallery entry.
        question().getListView().performItemClick(null, 1, 1);
        Intent gallery = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        // A 40 by 30 bitmap saved as JPEG at quality 90 in the cache stands as the file picked in
        // the gallery.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File file = new java.io.File(edit.getCacheDir(), "avatar.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) { photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out); }
        // The gallery's result points at that file, and the app then starts its crop screen with
        // it.
        Shadows.shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        // The crop screen answers with the same selectedImage it was given, as if nothing was
        // cropped.
        Shadows.shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("selectedImage", crop.getStringExtra("selectedImage")));
        // Waits for the progress layout to hide before going on.
        waitFor(() -> edit.findViewById(R.id.layout_progress).getVisibility() != View.VISIBLE);
        assertTrue("the city comes before the role", Screens.above(step(edit, "basic").findViewById(R.id.rv_roles), step(edit, "basic").findViewById(R.id.et_city)));
        ToolsTest.pickCity(edit, step(edit, "basic").findViewById(R.id.et_city), "Nagpur");
        // the experience chip tapped is the one sent
        android.view.ViewGroup years = step(edit, "basic").findViewById(R.id.group_experience);
        // All four experience chips must be present before one is picked.
        waitFor(() -> years.getChildCount() == 4);
        // Only the chip reading 2-5 years is tapped; the workExperience of 2 stored at the end
        // checks it was the one sent.
        for (int i = 0; i < years.getChildCount(); i++) if ("2-5 years".contentEquals(((TextView) years.getChildAt(i)).getText())) tap(years.getChildAt(i));
        edit.findViewById(R.id.btn_next).performClick();

        // the trucks step is added over the basic step, which must not show or take taps through it
        assertTrue("the basic step shows through the trucks step", step(edit, "truckTypes").getBackground() != null && step(edit, "truckTypes").isClickable());
        // Each row names its own type, so the Open Body row must not read Container.
        assertFalse("every truck type reads Container", Screens.text(row(step(edit, "truckTypes").findViewById(R.id.rv_cities), "Open Body")).contains("Container"));
        // Two taps on plus, each followed by idle, make a count of 2.
        row(step(edit, "truckTypes").findViewById(R.id.rv_cities), "Container").findViewById(R.id.btn_plus).performClick();
        idle();
        row(step(edit, "truckTypes").findViewById(R.id.rv_cities), "Container").findViewById(R.id.btn_plus).performClick();
        idle();
        // Exit on the trucks step asks first, in words, whether to save and leave
        edit.findViewById(R.id.btn_exit).performClick();
        waitFor(() -> shown(edit, ProfileCompletionExitConfirmationDialog.class) != null && Screens.text(shown(edit, ProfileCompletionExitConfirmationDialog.class).requireView()).contains("Save and exit"));
        // Dismissing the dialog stays on the step without leaving.
        shown(edit, ProfileCompletionExitConfirmationDialog.class).requireView().findViewById(R.id.btn_dismiss).performClick();
        idle();
        edit.findViewById(R.id.btn_next).performClick();

        ((EditText) step(edit, "route").findViewById(R.id.input_search)).setText("Pune");
        // 500 ms of simulated time lets the search's debounce run before Pune is picked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        row(step(edit, "route").findViewById(R.id.rv_cities), "Pune").findViewById(R.id.cb_entity).performClick();
        // the list is re-sorted off the main thread; its update counts the cities (Nagpur and Pune)
        waitFor(() -> ((TextView) step(edit, "route").findViewById(R.id.chip_cities)).getText().toString().endsWith("(2)"));
        // The last Next finishes the profile and opens the user's own page.
        edit.findViewById(R.id.btn_next).performClick();

        // waitForStart returns the intent the completion screen started, and the profile page is
        // built from it.
        UserProfileActivity mine = Robolectric.buildActivity(UserProfileActivity.class, waitForStart(edit, UserProfileActivity.class)).setup().get();
        // the new profile's verification card says what it opens
        waitFor(() -> Screens.text(mine).contains("Verify your Aadhaar"), () -> Screens.text(mine));
        synchronized (backend) {
            JsonObject me = backend.user(MOBILE);
            // the photo picked is the profile's photo, which getProfile answers (profilePicture)
            assertTrue(String.valueOf(me.remove("s3ProfileLink")).contains("/files/"));
            // Transporter is stored as persona 2.
            assertEquals("[2]", me.get("persona").toString());
            assertEquals("Nagpur", me.getAsJsonObject("sourceLocation").get("city").getAsString());
            assertEquals(2, me.get("workExperience").getAsInt());
            // The two taps on plus are stored as a count of 2.
            assertEquals(2, me.getAsJsonArray("truckTypes").get(0).getAsJsonObject().get("count").getAsInt());
            assertTrue(me.get("cities").toString(), me.get("cities").toString().contains("Pune"));
            // each city of the route its own id
            java.util.Set<String> ids = new java.util.HashSet<>();
            me.getAsJsonArray("cities").forEach(c -> ids.add(c.getAsJsonObject().get("cityId").getAsString()));
            // With unique ids the set is as large as the array; a repeated id would make the set
            // smaller.
            assertEquals(me.getAsJsonArray("cities").toString(), me.getAsJsonArray("cities").size(), ids.size());
        }
    }

    /**
     * Changing the role on the completion screen from the sign-up's Fleet Owner to Transporter
     * must change the role the profile page shows.
     */
    @Test
    public void workChangedOnTheProfileIsTheWorkItReads() {
        noDirectoryProfile();
        synchronized (backend) {
            // Fleet Owner picked at sign-up, and a home city
            backend.user(MOBILE).add("personas", com.google.gson.JsonParser.parseString("[1]"));
            // A home city with its state, so the basic step can move on without a city pick.
            backend.user(MOBILE).add("sourceLocation", com.google.gson.JsonParser.parseString("{\"city\": \"Nagpur\", \"state\": \"Maharashtra\"}"));
        }
        Activity home = signInToHome();
        ProfileCompletionActivity edit = Robolectric.buildActivity(ProfileCompletionActivity.class,
                new Intent(home, ProfileCompletionActivity.class)).setup().get();
        View basic = step(edit, "basic");
        // the roles list shows once the profile and the roles are in, the sign-up's work checked
        waitFor(() -> ((android.widget.CompoundButton) row(basic.findViewById(R.id.rv_roles), "Fleet Owner")).isChecked());
        // Tapping Fleet Owner unchecks it, and Transporter is then checked instead.
        row(basic.findViewById(R.id.rv_roles), "Fleet Owner").performClick();
        row(basic.findViewById(R.id.rv_roles), "Transporter").performClick();
        idle();
        edit.findViewById(R.id.btn_next).performClick();
        // Reaching the truck step shows the basic step was accepted.
        step(edit, "truckTypes");
        String id;
        synchronized (backend) {
            id = backend.user(MOBILE).get("id").getAsString();
        }
        UserProfileActivity mine = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(home, UserProfileActivity.class).putExtra(UserProfileActivity.USER_ID, id)).setup().get();
        // The header row shows the home city, so it is found by Nagpur.
        String shown = Screens.text(row(mine.findViewById(R.id.rv_profile), "Nagpur"));
        assertTrue(shown, shown.contains("Transporter") && !shown.contains("Fleet Owner"));
    }

    /**
     * Without a city, Next on the basic step must stop, show the mandatory label in the city field
     * and store nothing.
     */
    @Test
    public void profileStepAsksForTheCityFirst() {
        noDirectoryProfile();
        Activity home = signInToHome();
        ProfileCompletionActivity edit = Robolectric.buildActivity(ProfileCompletionActivity.class,
                new Intent(home, ProfileCompletionActivity.class)).setup().get();
        View basic = step(edit, "basic");
        row(basic.findViewById(R.id.rv_roles), "Transporter").performClick();
        idle();
        edit.findViewById(R.id.btn_next).performClick();
        idle();
        assertTrue(Screens.text(basic.findViewById(R.id.et_city)), Screens.text(basic.findViewById(R.id.et_city)).contains(edit.getString(R.string.form_validation_mandatory_label)));
        // No truck step has been added.
        assertEquals(null, edit.getSupportFragmentManager().findFragmentByTag("truckTypes"));
        synchronized (backend) {
            // Nothing reached the backend.
            assertFalse(backend.user(MOBILE).has("sourceLocation"));
        }
    }

    /**
     * Lists search results with their city, role, route, truck type and mutual connections, and
     * follows the mutual count to the connections list. Then narrows the list by role, truck type
     * and where the route starts.
     */
    @Test
    public void directoryRowsShowTheProfilesAndTheRoleTruckTypeAndRouteFiltersNarrowThem() throws Exception {
        // Persona 1 and truck type 2, which the rows show as Fleet Owner and Container.
        JsonObject fleet = profile("9811100061", "Tapti Fleet Carriers", 1, 2, "Nagpur");
        synchronized (backend) {
            // The route city Pune, shown in the row as Pune, Maharashtra.
            fleet.add("cities", com.google.gson.JsonParser.parseString("[{\"city\": \"Pune\", \"gPId\": \"city-pune\"}]"));
            fleet.add("states", com.google.gson.JsonParser.parseString("[1]"));
            // two numbers that both this member and the signed-in user have among their contacts: a member's, and one not in the directory
            for (String owner : new String[]{"9811100061", MOBILE}) {
                String uid = backend.user(owner).get("id").getAsString();
                // Both owners get the same two numbers. Only one number belongs to a member, so
                // the mutual count must be 1.
                for (String number : new String[]{"9811100069", "9811100068"}) {
                    JsonObject contact = new JsonObject();
                    contact.addProperty("userId", uid);
                    contact.addProperty("mobileNumber", number);
                    // Creates the contacts collection when no earlier upload has made it.
                    if (!backend.state().has("contacts")) backend.state().add("contacts", new JsonObject());
                    // The key follows the user id, colon, number form of uploaded contacts.
                    backend.state().getAsJsonObject("contacts").add(uid + ":" + number, contact);
                }
            }
        }
        // This member's number is the shared contact that counts as mutual.
        member("9811100069", "Wardha Shared Carriers");
        // Tankers have truck type 4, Brokers persona 3 and Movers the city Indore, so each filter
        // below drops one more of them.
        profile("9811100062", "Tapti Tankers", 1, 4, "Nagpur");
        profile("9811100063", "Tapti Brokers", 3, 2, "Nagpur");
        profile("9811100064", "Tapti Movers", 1, 2, "Indore");
        synchronized (backend) {
            // A name with no profile fields, which the search must not list.
            backend.user("9811100065").addProperty("name", "Tapti No Profile");
        }
        // with the contacts permission (the rows show mutual connections) the home screen syncs contacts through WorkManager
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Work.start(RuntimeEnvironment.getApplication());
        DirectoriesFragment directory = directory();
        Activity home = directory.requireActivity();
        RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
        search(directory, "Tapti");
        // Four Tapti members have profiles; the one without must be left out.
        waitFor(() -> names(list).size() == 4, () -> "members shown: " + names(list));
        assertFalse(names(list).contains("Tapti No Profile"));
        View row = row(list, "Tapti Fleet Carriers");
        assertEquals("Nagpur", ((TextView) row.findViewById(R.id.city_tv)).getText().toString());
        assertEquals("Fleet Owner", ((TextView) row.findViewById(R.id.owner_type_tv)).getText().toString());
        assertEquals("Pune, Maharashtra", ((TextView) row.findViewById(R.id.location_tv)).getText().toString());
        assertEquals("Container", ((TextView) row.findViewById(R.id.vehicle_type_tv)).getText().toString());
        assertEquals("1 Mutual Connections", ((TextView) row.findViewById(R.id.mutual_connections_tv)).getText().toString());
        // the member's page, opened from the row, counts the same mutual contact
        tap(row);
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, waitForStart(home, UserProfileActivity.class)).setup().get();
        waitFor(() -> Screens.text(page).contains("Tapti Fleet Carriers"), () -> Screens.text(page));
        waitFor(() -> Screens.text(page).contains("\nMutual contacts: 1\n"), () -> Screens.text(page));
        // which opens the mutual connections: that member
        tap(row(page.findViewById(R.id.rv_profile), "Mutual contacts").findViewById(R.id.follower_label_layout));
        // next follows the page to the connections screen it starts.
        ActivityConnections mutual = next(page, ActivityConnections.class);
        waitFor(() -> Screens.text(mutual).contains("Wardha Shared Carriers"), () -> Screens.text(mutual));

        // the role strip, then the filter sheet's truck type and route (from)
        RecyclerView roles = directory.requireView().findViewById(R.id.recycler_view);
        // Scrolling past All brings the Fleet Owner chip into view.
        roles.scrollToPosition(1); // after "All"
        tap(row(roles, "Fleet Owner").findViewById(R.id.details_view));
        // The Fleet Owner role drops Tapti Brokers (persona 3), leaving 3.
        waitFor(() -> names(list).size() == 3 && !names(list).contains("Tapti Brokers"), () -> "members shown: " + names(list));
        TextView chosen = row(roles, "Fleet Owner").findViewById(R.id.name_tv);
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
        // The chosen chip shows white text over a coloured background that is not white.
        assertNotEquals(Color.WHITE, ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        pickFilter(home, R.id.truck_type_et, null, "Container");
        // Container drops the Tankers, leaving Fleet Carriers and Movers.
        waitFor(() -> names(list).equals(List.of("Tapti Fleet Carriers", "Tapti Movers")), () -> "members shown: " + names(list));
        pickFilter(home, R.id.from_et, "Nagpur", "Nagpur");
        // Starting from Nagpur drops Movers, whose city is Indore.
        waitFor(() -> names(list).equals(List.of("Tapti Fleet Carriers")), () -> "members shown: " + names(list));
    }

    /**
     * The role chosen in the directory's first dialog must decide which members are listed, even
     * after the home is recreated with that dialog open.
     */
    @Test
    public void directoryListsTheRoleChosenInItsFirstDialog() {
        profile("9811100071", "Mahi Brokers", 3, 1, "Nagpur");
        profile("9811100072", "Mahi Fleet", 1, 1, "Nagpur");
        // home() signs in; the activity built next is a second home, the one that gets recreated.
        home();
        org.robolectric.android.controller.ActivityController<ActivityHome2> turned = Robolectric.buildActivity(ActivityHome2.class).setup();
        turned.get().navigateToDeepLink("https://app.freightledger.example/directory");
        waitFor(() -> turned.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof IntroVideoFragment);
        turned.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.btn_skip).performClick();
        waitFor(() -> shown(turned.get(), DirectorySelectPreferenceOptionDialog.class) != null);
        // turned with the dialog open, the home opens again (it closed the app: the dialog had no empty constructor), the directory's dialog asking anew; the role saved there lists
        ActivityHome2 home = turned.recreate().get();
        waitFor(() -> shown(home, DirectorySelectPreferenceOptionDialog.class) != null && shown(home, DirectorySelectPreferenceOptionDialog.class).getView() != null);
        View roles = shown(home, DirectorySelectPreferenceOptionDialog.class).requireView();
        // Broker is persona 3, which the Mahi Brokers member has.
        tap(row(roles.findViewById(R.id.rv_options), "Broker").findViewById(R.id.radio_button));
        roles.findViewById(R.id.btn_save).performClick();
        idle();
        // Navigates again to reach the list once the dialog has closed.
        home.navigateToDeepLink("https://app.freightledger.example/directory");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DirectoriesFragment, () -> "shown: " + home.getSupportFragmentManager().getFragments());
        RecyclerView list = ((DirectoriesFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).requireView().findViewById(R.id.recyclerView3);
        waitFor(() -> names(list).contains("Mahi Brokers"), () -> "members shown: " + names(list));
        // the brokers that the dialog asked for, as the role strip shows Broker chosen
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView role = list.getChildAt(i).findViewById(R.id.owner_type_tv);
            // Every row that shows a role must read Broker, so Mahi Fleet must not be listed.
            if (role != null) assertEquals(Screens.text(list.getChildAt(i)), "Broker", role.getText().toString());
        }
    }

    /** Opens the filter sheet, picks the row in the picker that its field opens (after searching, when given), and applies the sheet. */
    static void pickFilter(Activity home, int field, String search, String text) {
        ((DirectoriesFragment) ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .requireView().findViewById(R.id.btn_trip_filter).performClick();
        // The filter sheet starts the picker activity; the picker is built here from the intent it
        // was started with.
        waitFor(() -> shown(home, DirectoryFilterFragment.class) != null);
        View sheet = shown(home, DirectoryFilterFragment.class).requireView();
        sheet.findViewById(field).performClick();
        Intent asked = waitForStart(home, ActivityDirectoryFilter.class);
        ActivityDirectoryFilter picker = Robolectric.buildActivity(ActivityDirectoryFilter.class, asked).setup().get();
        if (search != null) {
            // the popular places, loaded at start, come before the search, so they don't replace its answer
            waitFor(() -> ((RecyclerView) picker.findViewById(R.id.rv_cities)).getAdapter().getItemCount() > 0, () -> "no places offered");
            // The hint shows the picker is the city search.
            assertEquals("Search city", String.valueOf(((EditText) picker.findViewById(R.id.input_search)).getHint()));
            ((EditText) picker.findViewById(R.id.input_search)).setText(search);
            // 500 ms of simulated time lets the search's debounce run before the row is picked.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        tap(row(picker.findViewById(R.id.rv_cities), text).findViewById(R.id.rb_entity));
        tap(picker.findViewById(R.id.btn_confirm));
        // The picker's result code and intent are handed to the home by hand, since the picker was
        // built apart from it.
        Shadows.shadowOf(home).receiveResult(asked, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        idle();
        // Apply on the sheet narrows the list with the picked value.
        sheet.findViewById(R.id.btn_complete).performClick();
        idle();
    }

    /**
     * The verified filter must keep only members whose backend user is verified, and the filter
     * count must read 1.
     */
    @Test
    public void directoryFilterKeepsOnlyVerifiedMembers() {
        verified("9811100051", "Yamuna Verified Carriers");
        member("9811100052", "Yamuna Plain Carriers");
        DirectoriesFragment directory = directory();
        Activity home = directory.requireActivity();
        RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
        search(directory, "Yamuna");
        waitFor(() -> names(list).size() == 2, () -> "members shown: " + names(list));

        directory.requireView().findViewById(R.id.btn_trip_filter).performClick();
        waitFor(() -> shown(home, DirectoryFilterFragment.class) != null);
        View sheet = shown(home, DirectoryFilterFragment.class).requireView();
        assertTrue("the filter's title comes after From", Screens.above(sheet.findViewById(R.id.title_tv), sheet.findViewById(R.id.from_et)));
        // Ticking the verified box is the only change made on the sheet.
        sheet.findViewById(R.id.verified_cb).performClick();
        assertEquals("Apply", ((TextView) sheet.findViewById(R.id.btn_complete)).getText().toString());
        sheet.findViewById(R.id.btn_complete).performClick();

        waitFor(() -> names(list).equals(List.of("Yamuna Verified Carriers")), () -> "members shown: " + names(list));
        // One filter set gives a count of 1.
        assertEquals("1", ((TextView) directory.requireView().findViewById(R.id.filter_count_tv)).getText().toString());
    }

    /**
     * An unverified user's directory leads with the verification row. Its sheet leads to the KYC
     * page, and a successful check returns the user verified, with the list then led by the banner
     * strip.
     */
    @Test
    public void unverifiedUserIsSentToAadhaarVerificationFromTheDirectoryBanner() {
        DirectoriesFragment directory = directory();
        Activity home = directory.requireActivity();
        RecyclerView list = directory.requireView().findViewById(R.id.recyclerView3);
        waitFor(() -> {
            tall(list);
            // For an unverified user, the first adapter row is the Aadhaar verification row.
            return list.findViewHolderForAdapterPosition(0) instanceof com.cydaren.app.ui.directory.rcv.DirectoriesAdapter.VerifyAadharHolder;
        });
        // the sheet reads the directory's settings, which the directory fetches (and keeps) as it opens
        waitFor(() -> !SharedPrefUtils.getInstance(home).getValue(SharedPrefUtils.KEY.DIRECTORY_FRONTEND_CONFIG, "").isEmpty());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(home, DirectoryVerifyAadharFragment.class) != null);
        View sheet = shown(home, DirectoryVerifyAadharFragment.class).requireView();
        waitFor(() -> Screens.text(sheet).contains("Verify your profile"), () -> Screens.text(sheet));
        Screens.frame();
        assertTrue("the sheet's title comes after its line", Screens.above(sheet.findViewById(R.id.title_tv), sheet.findViewById(R.id.message_tv)));
        sheet.findViewById(R.id.btn_complete).performClick();
        Intent kyc = waitForStart(home, ActivityKYCVerfication.class);
        // The KYC screen is opened in Wallet mode.
        assertEquals("Wallet", kyc.getStringExtra("mode"));
        try {
            // the Aadhaar check's page sends the user back verified
            ActivityKYCVerfication page = Robolectric.buildActivity(ActivityKYCVerfication.class, kyc).setup().get();
            android.webkit.WebView web = page.findViewById(R.id.web_view);
            waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
            // Hands the web client the success redirect as if the check's page had loaded it; the
            // page then finishes.
            Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.carrier.example/redirect?success=true&shareCode=1234&requestId=77");
            waitFor(page::isFinishing);
            // back verified, the directory says so: its title, then its line
            Shadows.shadowOf(home).receiveResult(kyc, Shadows.shadowOf(page).getResultCode(), null);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            waitFor(() -> shown(home, ProfileVerifiedDialog.class) != null && shown(home, ProfileVerifiedDialog.class).getView() != null);
            View verified = shown(home, ProfileVerifiedDialog.class).requireView();
            waitFor(() -> verified.findViewById(R.id.tv_title).isShown() && Screens.above(verified.findViewById(R.id.tv_title), verified.findViewById(R.id.tv_description)), () -> Screens.text(verified));
            // and the list it reloads no longer asks to verify: a verified member's banner strip leads it
            waitFor(() -> {
                tall(list);
                androidx.recyclerview.widget.RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
                // A banner view type in position 0 means the verification row has gone.
                return first != null && first.getItemViewType() == com.cydaren.app.ui.directory.rcv.DirectoriesAdapter.DIRECTORY_BANNER;
            }, () -> "the directory still leads with: " + Screens.text(list));
        } finally {
            synchronized (backend) {
                // Both verification flags are removed so later tests start unverified.
                backend.user(MOBILE).remove("isKYCVerified");
                backend.user(MOBILE).remove("isVerified");
            }
        }
    }

    /**
     * A user whose daily directory limit is reached must see the limit sheet when the directory
     * opens, and Skip now must close it.
     */
    @Test
    public void directoryShowsTheDailyLimitSheetWhenTheLimitIsReached() {
        synchronized (backend) {
            // The flag is removed in the finally block so later tests can open the directory.
            backend.user(MOBILE).addProperty("directoryLimitReached", true);
        }
        try {
            DirectoriesFragment directory = directory();
            Activity home = directory.requireActivity();
            waitFor(() -> shown(home, DirectoryLimitExpiredFragment.class) != null);
            View sheet = shown(home, DirectoryLimitExpiredFragment.class).requireView();
            waitFor(() -> Screens.text(sheet).contains("Daily limit reached"), () -> Screens.text(sheet));
            // Skip now dismisses the sheet; idle lets the removal complete.
            sheet.findViewById(R.id.btn_skip_now).performClick();
            idle();
            assertEquals(null, shown(home, DirectoryLimitExpiredFragment.class));
        } finally {
            synchronized (backend) {
                // Cleanup on the shared user, done even when an assertion fails.
                backend.user(MOBILE).remove("directoryLimitReached");
            }
        }
    }
}
