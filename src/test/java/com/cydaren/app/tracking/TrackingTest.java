/*
 * Exercises the SIM tracking screens under Robolectric against the in-memory backend inherited
 * from AppTestBase. Each test seeds drivers, trucks, journeys or trips into the backend's JSON
 * state through seed and obj, signs in, opens a screen through a deep link or a direct intent, and
 * works through its sheets and list rows with sheet, row and rowWithText. Assertions then read
 * texts, visibilities and relative view positions, and the backend records themselves, mainly a
 * truck's trackingStatus. Every read or write of backend state here synchronizes on backend. The
 * map screen receives a GoogleMap built on reflective proxies from playServices, which answer
 * every call with zero, false, null or another proxy.
 */
package com.cydaren.app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.tools.Screens;
import com.cydaren.app.deeplink.DeepLinkActivity;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriver;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingStatus;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingVehicles;
import com.cydaren.app.ui.activities.sim_tracking.ActivityVehicleTracking;
import com.cydaren.app.ui.activities.tracking.ActivitySimTrackingCreate;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentSimTrackCreate;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingAddTruck;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingCreate;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.utility.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.cydaren.app.R;

/** SIM tracking of trucks (the driver's consent, retry), tracking a trip, the live location. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends AppTestBase {
    /**
     * The id counter is static and never reset, so ids keep rising across all tests in this class
     * and two seeded records never share a key.
     */
    private static long nextId = 9_300_000;

    /**
     * Takes the next id, writes it into the caller's record as a numeric "id" property (the record
     * object itself is changed), creates the collection object on first use, and stores the record
     * under the id's string form. For example, the first call in the class returns "9300000" and
     * leaves nextId at 9300001. The existence check and the add happen under one lock, so the
     * collection is created only once.
     */
    static String seed(String collection, JsonObject record) {
        String id = String.valueOf(nextId++);
        record.addProperty("id", Long.parseLong(id));
        synchronized (backend) {
            if (!backend.state().has(collection)) {
                backend.state().add(collection, new JsonObject());
            }
            backend.state().getAsJsonObject(collection).add(id, record);
        }
        return id;
    }

    /**
     * Reads the arguments as key, value pairs, so obj("name", "A", "mobileNumber", "1") gives
     * {"name":"A","mobileNumber":"1"}. Every value is stored as a JSON string, including ids such
     * as driverId. An odd argument count throws ArrayIndexOutOfBoundsException on the last key.
     */
    static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /**
     * Returns null when the truck has no trackingStatus field, which tests use to assert that
     * nothing was requested. It throws if the "trucks" collection or the truck's key is absent.
     */
    static String trackingStatus(String truck) {
        synchronized (backend) {
            JsonObject t = backend.state().getAsJsonObject("trucks").getAsJsonObject(truck);
            return t.has("trackingStatus") ? t.get("trackingStatus").getAsString() : null;
        }
    }

    /**
     * The view must exist and be a TextView; otherwise this throws a NullPointerException or a
     * ClassCastException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until an instance of the type is attached with a view, then takes the first instance
     * of that type in the fragment manager's order. It passes that fragment to grounded and
     * returns its root view.
     */
    static <T extends Fragment> View sheet(FragmentActivity screen, Class<T> type) {
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        Fragment f = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        grounded(f);
        return f.requireView();
    }

    /** The laid-out row at the position of the list. */
    static View row(RecyclerView list, int position) {
        // Measures and lays the list out again on each poll, at an exact 1080 by 6000 px, because
        // a RecyclerView binds view holders only for laid-out positions. The tall height lets rows
        // far down the list be bound without scrolling.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // This second lookup succeeds because the wait above ended only once a holder existed for
        // the position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Needs at least one adapter item, then lays out each position in turn and compares the text
     * exactly. The first matching row wins. If no row matches, this fails with an AssertionError
     * naming the text.
     */
    static View rowWithText(RecyclerView list, int textId, String text) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A part of the Google map of Play services (which the test device lacks): it takes every call,
     * and the parts asked of it are such stand-ins too.
     */
    static Object playServices(Class<?> type) {
        // Chooses each answer from the method's return type. toString returns a fixed text, and
        // boolean, int, long, float and double return false or zero. Interface types get a further
        // proxy, so chained calls such as getting a settings object never return null. Any other
        // type, including void, String and classes, gets null.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().equals("toString")) return "map stand-in";
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return r.isInterface() ? playServices(r) : null;
        });
    }

    /** Play services hands the screen its map (with its marker icons) once the map is ready. */
    static void mapReady(ActivityVehicleTracking screen) throws Exception {
        // Calls each public method of BitmapDescriptorFactory whose single parameter is an
        // interface, passing a proxy of that interface, so the factory has something to work with
        // before the screen builds its marker icons. invoke is given a null target, so only static
        // methods of this shape can succeed.
        for (Method m : BitmapDescriptorFactory.class.getMethods()) {
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) {
                m.invoke(null, playServices(m.getParameterTypes()[0]));
            }
        }
        // The screen is handed the map directly through its callback. Every map call it then makes
        // returns the proxy's default answers.
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) playServices(IGoogleMapDelegate.class)));
    }

    @Test
    public void trackingATruckFromTheListWaitsForItsDriversConsent() {
        // The driver's id is passed on as a string, so the truck's driverId is stored as a JSON
        // string while the driver's own "id" is a number.
        String driver = seed("drivers", obj("name", "Raju Yadav", "mobileNumber", "9855555555"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12TR4455", "driverId", driver));
        signInToHome();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/sim-tracking-vehicles"))).setup().get();
        // next waits for the deep link screen to start the trucks list and returns that screen.
        ActivitySimTrackingVehicles trucks = next(link, ActivitySimTrackingVehicles.class);
        assertEquals("SIM tracking", text(trucks, R.id.message_title)); // it read Sim tracking
        // The row is found by the driver's name, then checked for its truck number, which is
        // formatted with Utils.getTruckString.
        View row = rowWithText(trucks.findViewById(R.id.recycler_view), R.id.driver_name_tv, "Raju Yadav");
        assertTrue("the driver comes before the truck number", Screens.above(row.findViewById(R.id.number_tv), row.findViewById(R.id.driver_name_tv)));
        assertEquals(Utils.getTruckString("MH12TR4455"), ((TextView) row.findViewById(R.id.number_tv)).getText().toString());
        // A positive height shows that the add button was actually laid out, not only inflated.
        assertTrue("Add truck has no height", trucks.findViewById(R.id.fab).getHeight() > 0);
        assertFalse("the search's clear (x) shows before anything is typed", trucks.findViewById(R.id.clear_b).isShown());
        // Add truck's sheet keeps Save on the window once the truck number's caption shows
        tap(trucks.findViewById(R.id.fab));
        // The add-truck sheet opens from the floating button. It is checked and then closed before
        // the row's own sheet is opened.
        View add = sheet(trucks, FragmentSimTrackingAddTruck.class);
        ((CustomEditTextNew) add.findViewById(R.id.truck_no_et)).setText("MH12AB1234");
        // A frame passes so that layout reflects the typed text before onWindow checks positions.
        Screens.frame();
        assertTrue("Save leaves the window after typing", Screens.onWindow(add.findViewById(R.id.btn_save)));
        assertTrue("the driver leaves the window after typing", Screens.onWindow(add.findViewById(R.id.driver_name_et)));
        tap(add.findViewById(R.id.close_button));
        // The row view captured earlier is still used here, so the list must not have rebound it
        // in the meantime.
        tap(row.findViewById(R.id.details_view));

        View confirm = sheet(trucks, FragmentSimTrackingCreate.class);
        assertTrue("the driver comes before the sheet's title", Screens.above(confirm.findViewById(R.id.title_tv), confirm.findViewById(R.id.driver_name_et)));
        confirm.findViewById(R.id.btn_save).performClick();
        // The returned intent is the one the trucks list started. It is reused below to build the
        // status page, so that page reads the same vehicleId extra.
        Intent started = waitForStart(trucks, ActivitySimTrackingStatus.class);
        assertEquals(truck, started.getStringExtra("vehicleId"));
        // Saving the confirmation sheet must already have written PENDING to the backend by the
        // time the status screen starts.
        assertEquals("PENDING", trackingStatus(truck));

        // The controller is kept so the page can be recreated later; a plain screen reference
        // could not be.
        org.robolectric.android.controller.ActivityController<ActivitySimTrackingStatus> page = Robolectric.buildActivity(ActivitySimTrackingStatus.class, started).setup();
        waitFor(() -> page.get().findViewById(R.id.driver_approval_layout).getVisibility() == View.VISIBLE);
        // the sheet that says the SMS went out has its title first (it had none)
        View sent = sheet(page.get(), com.cydaren.app.ui.fragments.FragmentSimTrackSuccess.class);
        assertTrue("the sent sheet has no title first", sent.findViewById(R.id.title_tv) != null && Screens.above(sent.findViewById(R.id.title_tv), sent.findViewById(R.id.sms_text)));
        // turned with the sheet open, the page opens again (it closed the app: the sheet was put back without its driver) and its sheet names the driver
        ActivitySimTrackingStatus status = page.recreate().get();
        waitFor(() -> status.findViewById(R.id.driver_approval_layout).getVisibility() == View.VISIBLE);
        assertEquals("An SMS has been sent to Raju Yadav on 9855555555.", ((TextView) sheet(status, com.cydaren.app.ui.fragments.FragmentSimTrackSuccess.class).findViewById(R.id.sms_text)).getText().toString());
        assertEquals("the status in words", "Pending", text(status, R.id.message_right_title));
        assertEquals("Raju Yadav - 9855555555", text(status, R.id.sub_message_title));
        assertEquals("Ask Raju Yadav to call this tollfree number & Press 1", text(status, R.id.ask_tv));
        // the consent calls so far and when the last went out (not "0/0", "Jan 1, 1970")
        assertTrue(text(status, R.id.approval_sub_message), text(status, R.id.approval_sub_message).matches("1/3 attempts failed\\. Last attempt in \\d+ min.*"));
        assertTrue("Help comes before the number to call", Screens.above(status.findViewById(R.id.share_mobile_number_tv), status.findViewById(R.id.help_button)));
        // While consent is pending, Retry stays hidden.
        assertEquals(View.GONE, status.findViewById(R.id.retry_layout).getVisibility());
    }

    @Test
    public void aDriverWithNoNumberIsAskedForItBeforeTracking() {
        // The driver is seeded without mobileNumber, so the tap on the row below opens the number
        // sheet instead of the tracking sheet.
        String driver = seed("drivers", obj("name", "Kishor Gaikwad"));
        seed("trucks", obj("vehicleNumber", "MH12TR3344", "driverId", driver));
        signInToHome();
        ActivitySimTrackingVehicles trucks = next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/sim-tracking-vehicles"))).setup().get(), ActivitySimTrackingVehicles.class);
        View row = rowWithText(trucks.findViewById(R.id.recycler_view), R.id.driver_name_tv, "Kishor Gaikwad");
        // the row says that its driver has no number, where it showed nothing (a 0 px wide text)
        assertTrue(((TextView) row.findViewById(R.id.driver_mobile_tv)).getWidth() > 0);
        // The text stays empty and the hint carries the wording, so the row's width is checked
        // along with the hint.
        assertEquals("No number", ((TextView) row.findViewById(R.id.driver_mobile_tv)).getHint().toString());
        tap(row.findViewById(R.id.details_view));
        View ask = sheet(trucks, com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingUpdateDriverMobileNumber.class);
        // typed, the number's caption shows above it, and the number stays on the window
        ((CustomEditTextNew) ask.findViewById(R.id.driver_number_tv)).setText("9833445566");
        Screens.frame();
        assertTrue("the driver's number lies under the window", Screens.onWindow(ask.findViewById(R.id.driver_number_tv)));
        // the trucks page's Close goes back (its arrow did nothing: the page reads no menu item)
        assertTrue("the trucks page's Close does nothing", Screens.closes(trucks));
    }

    /** The trucks page turned (or recreated by Android) with a truck's tracking sheet, then a driver's number sheet, open opens again without it, and the row opens it anew, whose Save starts tracking (the app closed: the sheets put back had no truck). */
    @Test
    public void trucksPageTurnedOnItsSheetsOpensAgainAndTracks() {
        // Two trucks are seeded: one whose driver has a number and one whose driver has none, so
        // that both sheet kinds can be opened and then lost to recreation.
        String driver = seed("drivers", obj("name", "Ganesh Shinde", "mobileNumber", "9844444444"));
        seed("trucks", obj("vehicleNumber", "MH12TR1122", "driverId", driver));
        String numberless = seed("drivers", obj("name", "Prakash Kale"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12TR2233", "driverId", numberless));
        signInToHome();
        // Starting from the deep link's intent but building a separate controller lets the test
        // recreate the trucks page itself.
        org.robolectric.android.controller.ActivityController<ActivitySimTrackingVehicles> shown = Robolectric.buildActivity(ActivitySimTrackingVehicles.class,
                waitForStart(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.freightledger.example/sim-tracking-vehicles"))).setup().get(), ActivitySimTrackingVehicles.class)).setup();
        tap(rowWithText(shown.get().findViewById(R.id.recycler_view), R.id.driver_name_tv, "Ganesh Shinde").findViewById(R.id.details_view));
        // The wait confirms that the sheet is showing before the page is recreated, so the
        // recreation happens with it open.
        sheet(shown.get(), FragmentSimTrackingCreate.class);
        turned(shown, FragmentSimTrackingCreate.class);
        tap(rowWithText(shown.get().findViewById(R.id.recycler_view), R.id.driver_name_tv, "Prakash Kale").findViewById(R.id.details_view));
        sheet(shown.get(), com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingUpdateDriverMobileNumber.class);
        // The page returned by the second recreation is the one used from here on; shown.get()
        // would give the same instance.
        ActivitySimTrackingVehicles trucks = turned(shown, com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingUpdateDriverMobileNumber.class);
        tap(rowWithText(trucks.findViewById(R.id.recycler_view), R.id.driver_name_tv, "Prakash Kale").findViewById(R.id.details_view));
        View ask = sheet(trucks, com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingUpdateDriverMobileNumber.class);
        ((CustomEditTextNew) ask.findViewById(R.id.driver_number_tv)).setText("9833221100");
        tap(ask.findViewById(R.id.btn_save));
        assertEquals(truck, waitForStart(trucks, ActivitySimTrackingStatus.class).getStringExtra("vehicleId"));
        assertEquals("PENDING", trackingStatus(truck));
        synchronized (backend) {
            // The backend keeps the typed number under contactNumber, a different field from the
            // mobileNumber used when seeding.
            assertEquals("9833221100", backend.state().getAsJsonObject("drivers").getAsJsonObject(numberless).get("contactNumber").getAsString());
        }
    }

    /** Turns (recreates) the trucks page, which opens again without the sheet that was open. */
    private static ActivitySimTrackingVehicles turned(org.robolectric.android.controller.ActivityController<ActivitySimTrackingVehicles> shown, Class<?> sheet) {
        // recreate replaces the activity, and idle lets pending work run before the checks. The
        // page must still be alive and hold no fragment of the given class. The new instance is
        // returned because the old one is gone.
        ActivitySimTrackingVehicles page = shown.recreate().get();
        idle();
        assertFalse(page.isFinishing());
        assertTrue(sheet.getSimpleName() + " was put back", page.getSupportFragmentManager().getFragments().stream().noneMatch(sheet::isInstance));
        return page;
    }

    @Test
    public void rejectedTrackingIsAskedForAgainByRetry() {
        String driver = seed("drivers", obj("name", "Sunil Jadhav", "mobileNumber", "9866666666"));
        // asked yesterday, the driver never consented: the operator's three calls are over, so the request reads rejected (it read 1/3 calls failed, with no Retry)
        JsonObject asked = obj("vehicleNumber", "MH12TR5566", "driverId", driver, "trackingStatus", "PENDING");
        // trackingRequestedAt is in epoch seconds: current milliseconds divided by 1000, minus
        // 86400 seconds, which is one day earlier. With 1,700,000,000,000 ms this gives
        // 1,699,913,600.
        asked.addProperty("trackingRequestedAt", System.currentTimeMillis() / 1000 - 86400);
        String truck = seed("trucks", asked);
        ActivityHome2 home = signInToHome();
        // as the truck list opens a rejected truck
        ActivitySimTrackingStatus status = Robolectric.buildActivity(ActivitySimTrackingStatus.class,
                new Intent(home, ActivitySimTrackingStatus.class).putExtra("vehicleId", truck)).setup().get();
        // For a record that is still PENDING in the backend, the page is expected to show the
        // rejected state with Retry.
        waitFor(() -> status.findViewById(R.id.retry_layout).getVisibility() == View.VISIBLE);
        assertEquals("Request has been auto rejected!", text(status, R.id.driver_not_approval_tv));
        assertEquals(View.GONE, status.findViewById(R.id.driver_approval_layout).getVisibility());

        // Retry switches the page back to the pending layout and leaves the backend at PENDING.
        tap(status.findViewById(R.id.retry_button));
        waitFor(() -> status.findViewById(R.id.driver_approval_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.findViewById(R.id.retry_layout).getVisibility());
        assertEquals("PENDING", trackingStatus(truck));
    }

    @Test
    public void tripTrackingRegistersTheTripsTruckWithTheDriverGivenAndRefusesAShortNumber() {
        String driver = seed("drivers", obj("name", "Mohan Lal", "mobileNumber", "9877777777"));
        String truck = seed("trucks", obj("vehicleNumber", "MH14TR6677", "vehicleBodyType", "Open Body", "driverId", driver));
        // The journey and trip both point at the same truck and driver. The trip id is then used
        // in the deep link's path.
        String journey = seed("journeys", obj("vehicleId", truck, "driverId", driver));
        String trip = seed("trips", obj("journeyId", journey, "vehicleId", truck, "driverId", driver,
                "sourceLocation", "Pune", "destinationLocation", "Nagpur"));
        signInToHome();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/trips/" + trip + "/tracking/help"))).setup().get();
        // The controller is named for its later recreation. The intent is the one the deep link
        // started, so the trip id carries over.
        org.robolectric.android.controller.ActivityController<ActivitySimTrackingCreate> turned = Robolectric.buildActivity(ActivitySimTrackingCreate.class, waitForStart(link, ActivitySimTrackingCreate.class)).setup();
        waitFor(() -> turned.get().findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE);
        tap(turned.get().findViewById(R.id.btn_get_started));
        sheet(turned.get(), FragmentSimTrackCreate.class);
        // turned with the form open, the page opens again (it closed the app: the form was put back without its trip) and Get started opens the form anew
        ActivitySimTrackingCreate create = turned.recreate().get();
        waitFor(() -> create.findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE);
        create.findViewById(R.id.btn_get_started).performClick();
        assertTrue("the title comes after the video", Screens.above(create.findViewById(R.id.message_title), create.findViewById(R.id.frame_fragment)));
        // the help link shows the config's tracking video
        waitFor(() -> create.findViewById(R.id.frame_fragment).isShown() && Screens.text(create.findViewById(R.id.frame_fragment)).contains("YouTube video simtracking01"), () -> "no tracking video");

        View form = sheet(create, FragmentSimTrackCreate.class);
        CustomEditTextNew name = form.findViewById(R.id.name_et);
        CustomEditTextNew mobile = form.findViewById(R.id.mobile_et);
        assertTrue("the mobile comes before the name", Screens.above(name, mobile));
        // The name field starts with the seeded driver's name, trimmed.
        assertEquals("Mohan Lal", name.getText().trim());
        name.setText("Mohan Lal Verma");
        // Five digits are expected to be rejected: the error shows inside the mobile field and no
        // status is written.
        mobile.setText("98888");
        form.findViewById(R.id.btn_save).performClick();
        idle();
        // The error text is looked up inside the custom mobile field, not in the form.
        TextView error = mobile.findViewById(R.id.error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(create.getString(R.string.enter_valid_mobile_number), error.getText().toString());
        Screens.frame();
        assertTrue("Save leaves the window once the error shows", Screens.onWindow(form.findViewById(R.id.btn_save)));
        // A null status shows that the rejected save sent nothing that set tracking.
        assertEquals(null, trackingStatus(truck));

        // A ten-digit number passes and the save goes through.
        mobile.setText("9888888888");
        form.findViewById(R.id.btn_save).performClick();
        Intent started = waitForStart(create, ActivitySimTrackingStatus.class);
        assertEquals("PENDING", trackingStatus(truck));
        ActivitySimTrackingStatus status = Robolectric.buildActivity(ActivitySimTrackingStatus.class, started).setup().get();
        waitFor(() -> status.findViewById(R.id.driver_approval_layout).getVisibility() == View.VISIBLE);
        assertEquals(Utils.getFormatedVehicleNumber("MH14TR6677"), text(status, R.id.message_title));
        assertTrue(text(status, R.id.sub_message_title), text(status, R.id.sub_message_title).startsWith("Mohan Lal Verma - "));
        // Non-digits are stripped before the suffix check, so any prefix or spacing around the
        // number is tolerated.
        assertTrue(text(status, R.id.sub_message_title).replaceAll("\\D", "").endsWith("9888888888"));
        // the driver consents; tracking the trip again with him keeps his consent and opens the live location (it asked him again: Pending)
        synchronized (backend) {
            // Consent is given by writing TRACKING straight into the backend.
            backend.state().getAsJsonObject("trucks").getAsJsonObject(truck).addProperty("trackingStatus", "TRACKING");
        }
        ActivitySimTrackingCreate again = next(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/trips/" + trip + "/tracking/help"))).setup().get(), ActivitySimTrackingCreate.class);
        waitFor(() -> again.findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btn_get_started).performClick();
        View form2 = sheet(again, FragmentSimTrackCreate.class);
        ((CustomEditTextNew) form2.findViewById(R.id.name_et)).setText("Mohan Lal Verma");
        ((CustomEditTextNew) form2.findViewById(R.id.mobile_et)).setText("9888888888");
        form2.findViewById(R.id.btn_save).performClick();
        // The status page is built from the started intent. It is expected to start live tracking
        // for the truck and finish itself.
        org.robolectric.android.controller.ActivityController<ActivitySimTrackingStatus> tracked = Robolectric.buildActivity(ActivitySimTrackingStatus.class, waitForStart(again, ActivitySimTrackingStatus.class)).setup();
        assertEquals(truck, waitForStart(tracked.get(), ActivityVehicleTracking.class).getStringExtra("vehicleId"));
        assertTrue(tracked.get().isFinishing());
        tracked.pause().stop().destroy(); // as the system ends a screen that finished
        // Tracking again with the same driver leaves the stored status at TRACKING.
        assertEquals("TRACKING", trackingStatus(truck));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void liveLocationListsTheTrucksPointsNewestFirst() throws Exception {
        String driver = seed("drivers", obj("name", "Anil Pawar", "mobileNumber", "9899999999"));
        String truck = seed("trucks", obj("vehicleNumber", "MH12TR7788", "driverId", driver, "trackingStatus", "TRACKING"));
        // Both point times are derived from now and stored as string epoch seconds: 7,200,000 ms
        // is two hours before, and 2,400,000 ms is forty minutes before. The array holds them
        // oldest first, and the list is expected to show them newest first.
        long now = System.currentTimeMillis();
        JsonArray points = new JsonArray();
        points.add(obj("latitude", "18.5089", "longitude", "73.9260", "address", "Hadapsar, Pune", "deviceTimeEpoch", String.valueOf((now - 7_200_000) / 1000)));
        points.add(obj("latitude", "18.7602", "longitude", "73.8636", "address", "Chakan, Pune", "deviceTimeEpoch", String.valueOf((now - 2_400_000) / 1000)));
        signInToHome();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.freightledger.example/sim-tracking-vehicles/" + truck))).setup().get();
        // This one intent is used for both tracking screens below, so both load the same truck.
        Intent open = waitForStart(link, ActivityVehicleTracking.class);
        // no location yet: the screen looks for a first one by itself, which is no refresh of the user's
        org.robolectric.android.controller.ActivityController<ActivityVehicleTracking> first = Robolectric.buildActivity(ActivityVehicleTracking.class, open).setup();
        assertFalse("Refresh shows before the truck's history loads", first.get().findViewById(R.id.btn_save).isShown());
        // The map is handed over before the wait on the bottom panel.
        mapReady(first.get());
        waitFor(() -> first.get().findViewById(R.id.bottam_layout).getVisibility() == View.VISIBLE);
        // Runs main-thread tasks due within the next second, then waits until
        // backend.quietFor(300) holds before the count is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> backend.quietFor(300));
        // The automatic first lookup does not raise the count, which stays at 0 of 5.
        assertEquals("0/5 attempts done", text(first.get(), R.id.remaing_count_tv).trim());
        // under Last driver location, the place reads that there is none yet (it stood blank)
        TextView none = first.get().findViewById(R.id.last_location_tv);
        assertTrue(none.isShown() && none.getText().length() == 0 && "No location yet".equals(String.valueOf(none.getHint())));
        // Share, with no location yet, shares nothing (it crashed on the empty list of points)
        tap(first.get().findViewById(R.id.sim_track_share_button));
        // No started activity means that Share did nothing while there were no points.
        assertEquals(null, org.robolectric.Shadows.shadowOf(first.get()).getNextStartedActivity());
        // The first screen is torn down before the points are added, so only the second instance
        // loads them.
        first.pause().stop().destroy();
        synchronized (backend) {
            backend.state().getAsJsonObject("trucks").getAsJsonObject(truck).add("locationPoints", points);
        }
        ActivityVehicleTracking tracking = Robolectric.buildActivity(ActivityVehicleTracking.class, open).setup().get();
        mapReady(tracking);
        RecyclerView list = tracking.findViewById(R.id.recyclerView);
        // Two rows, one per seeded point.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitFor(() -> list.getHeight() > 0, () -> "the points list has no height");
        assertEquals(tracking.findViewById(R.id.map_layout), tracking.findViewById(R.id.map).getParent());
        assertEquals(Utils.getFormatedVehicleNumber("MH12TR7788"), text(tracking, R.id.message_title));
        // the header shows the driver and number whole under the truck, beside the status
        TextView named = tracking.findViewById(R.id.sub_message_title);
        // The view's height must cover the whole laid-out text, so no line is clipped.
        assertTrue("the driver's number is cut off", named.getHeight() >= named.getLayout().getHeight());
        // Position 0 holds the newer point and position 1 the older one.
        assertEquals("Chakan, Pune", ((TextView) row(list, 0).findViewById(R.id.location_tv)).getText().toString());
        assertEquals("Hadapsar, Pune", ((TextView) row(list, 1).findViewById(R.id.location_tv)).getText().toString());
        // the route's ends are marked: the truck's place now on the newest row, where it started on the oldest (both were empty, 0 px high)
        assertTrue(row(list, 0).findViewById(R.id.current_point_iv).getHeight() > 0 && row(list, 1).findViewById(R.id.start_point_iv).getHeight() > 0);
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.bottam_layout).getVisibility());
        assertEquals(tracking.getString(R.string.last_driver_location), text(tracking, R.id.last_driver_location));
        assertEquals("Chakan, Pune", text(tracking, R.id.last_location_tv));
        // Dividing by 1000 and multiplying back drops the milliseconds, matching the seconds the
        // backend stores. For example, 1,000,000,123,456 minus 2,400,000 gives 999,997,723,456,
        // which becomes 999,997,723,000.
        assertEquals(Utils.timeAgo((now - 2_400_000) / 1000 * 1000, tracking), text(tracking, R.id.last_location_time_tv));
        // Share location sends that last location, not the oldest point
        tap(tracking.findViewById(R.id.sim_track_share_button));
        String shared = org.robolectric.Shadows.shadowOf(tracking).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The text must begin with the newest address and end with "=" followed by that point's
        // latitude and longitude.
        assertTrue(shared, shared.startsWith("Chakan, Pune ") && shared.endsWith("=18.7602,73.8636"));
        // the button that fetches the truck's location anew says so
        assertEquals("Refresh location", text(tracking, R.id.btn_save));
        // a refresh, 40 minutes after the last point, counts against the day's limit
        assertEquals("0/5 attempts done", text(tracking, R.id.remaing_count_tv).trim());
        tap(tracking.findViewById(R.id.btn_save));
        // The wait ends once the manual refresh has raised the count to 1 of 5. Its last text is
        // shown if it fails.
        waitFor(() -> text(tracking, R.id.remaing_count_tv).startsWith("1/5 attempts done"), () -> text(tracking, R.id.remaing_count_tv));
        // a new driver, picked under Edit, is asked for consent: the status screen opens on the pending truck
        String other = seed("drivers", obj("name", "Vijay More", "mobileNumber", "9877700000"));
        tap(tracking.findViewById(R.id.button_tool_bar));
        View edit = sheet(tracking, FragmentSimTrackingCreate.class);
        tap(edit.findViewById(R.id.driver_name_et));
        Intent pick = waitForStart(tracking, ActivitySelectDriver.class);
        // The picker's result carries the driver as JSON, with a numeric id and the name, under
        // the "driver" extra.
        org.robolectric.Shadows.shadowOf(tracking).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("driver", "{\"id\": " + other + ", \"name\": \"Vijay More\"}"));
        tap(edit.findViewById(R.id.btn_save));
        assertEquals(truck, waitForStart(tracking, ActivitySimTrackingStatus.class).getStringExtra("vehicleId"));
        // Saving with the new driver sets the truck back to PENDING, and the status screen opens
        // on it.
        assertEquals("PENDING", trackingStatus(truck));
    }
}
