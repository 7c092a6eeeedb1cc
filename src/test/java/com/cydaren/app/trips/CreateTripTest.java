package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import in.cydaren.app.R;

/** Job 16: a trip is created from the trip form. */
@RunWith(RobolectricTestRunner.class)
public class CreateTripTest extends TripsTestBase {

    /** Taps a picker field and answers the picker it opens with the given result. */
    private static void pick(Activity form, int field, String key, String value) {
        form.findViewById(field).performClick();
        Intent picker = Shadows.shadowOf(form).getNextStartedActivity();
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(key, value));
        idle();
    }

    private static ActivityCreateTrip openForm(long customerId, long truckId) {
        signInToHome();
        Intent intent = new Intent().putExtra("customer", "{\"customerId\":" + customerId + ",\"name\":\"Sharma Traders\"}")
                .putExtra("truck", "{\"vehicleId\":" + truckId + ",\"number\":\"MH12AB1234\",\"ownershipType\":\"OWN\"}");
        intent.setClassName("in.cydaren.app", ActivityCreateTrip.class.getName());
        return Robolectric.buildActivity(ActivityCreateTrip.class, intent).setup().get();
    }

    @Test
    public void tripWithPartyTruckRouteAndFreightIsCreatedAndOpens() {
        long customerId = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811100001"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12AB1234", "ownershipType", "OWN"));
        ActivityCreateTrip form = openForm(customerId, truckId);
        // An own truck has no hire cost to ask for.
        assertTrue(!form.findViewById(R.id.truck_hire_cost_et).isShown());
        pick(form, R.id.origin_et, "address", "Pune");
        pick(form, R.id.destination_et, "address", "Nagpur");
        ((CustomEditTextNew) form.findViewById(R.id.total_et)).setText("45000");
        form.findViewById(R.id.btn_get_started).performClick();

        Intent details = waitForStart(form, JourneyDetailsActivity.class);
        List<JsonObject> trips = where("trips", "customerId", customerId);
        assertEquals(1, trips.size());
        JsonObject trip = trips.get(0);
        assertEquals("Pune", trip.get("sourceLocation").getAsString());
        assertEquals("Nagpur", trip.get("destinationLocation").getAsString());
        assertEquals(45000, trip.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(trip.get("journeyId").getAsString(), details.getStringExtra(JourneyDetailsActivity.JOURNEY_ID_ARG));
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyFreightIsRefusedWithoutCreatingATrip() {
        long customerId = seed("customers", obj("name", "Sharma Traders", "contactNumber", "9811100002"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12AB1235", "ownershipType", "OWN"));
        ActivityCreateTrip form = openForm(customerId, truckId);
        pick(form, R.id.origin_et, "address", "Pune");
        pick(form, R.id.destination_et, "address", "Nagpur");
        form.findViewById(R.id.btn_get_started).performClick();
        idle();

        assertEquals(View.VISIBLE, form.findViewById(R.id.total_et).findViewById(R.id.error_tv).getVisibility());
        assertEquals(View.GONE, ((CustomDropDownNew) form.findViewById(R.id.party_et)).findViewById(R.id.error_tv).getVisibility());
        assertTrue(where("trips", "customerId", customerId).isEmpty());
    }
}
