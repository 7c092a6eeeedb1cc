package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: the unpaid-trips list shows the unsettled trips only, and a row opens its trip page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripListTest extends TripsTestBase {

    /** The list row (RecyclerView child) that shows the given text, or null. */
    static View rowWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View row = v;
            while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() == null ? null : row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unpaidTripsListLeavesOutSettledTripsAndOpensARow() {
        signInToHome();
        long truckId = seed("trucks", obj("vehicleNumber", "MH12GH3001", "ownershipType", "OWN"));
        long unpaid = seed("customers", obj("name", "Unpaid Row Party", "contactNumber", "9811100031"));
        long settled = seed("customers", obj("name", "Settled Row Party", "contactNumber", "9811100032"));
        long[] open = seedTrip(unpaid, truckId, 20000);
        long[] done = seedTrip(settled, truckId, 15000);
        synchronized (backend) {
            backend.state().getAsJsonObject("trips").getAsJsonObject(String.valueOf(done[0])).addProperty("status", "PAYMENT_RECEIVED");
        }

        Intent intent = new Intent().putExtra("gridPageMode", "trips").putExtra("filterMode", "unpaid_trips");
        intent.setClassName("in.cydaren.app", ActivityParties.class.getName());
        ActivityParties list = Robolectric.buildActivity(ActivityParties.class, intent).setup().get();
        View screen = list.getWindow().getDecorView();
        waitFor(() -> rowWithText(screen, "Unpaid Row Party") != null, () -> "unpaid trip not listed");
        assertNull(rowWithText(screen, "Settled Row Party"));

        rowWithText(screen, "Unpaid Row Party").findViewById(in.cydaren.app.R.id.top_layout).performClick();
        Intent details = waitForStart(list, JourneyDetailsActivity.class);
        assertEquals(String.valueOf(open[1]), details.getStringExtra(JourneyDetailsActivity.JOURNEY_ID_ARG));
    }
}
