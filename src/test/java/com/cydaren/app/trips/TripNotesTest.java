package com.cydaren.app.trips;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cydaren.app.ui.fragments.FragmentEditNote;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import in.cydaren.app.R;

/** Job 24: a note added to a load on the trip page is kept and shown on the load. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TripNotesTest extends TripsTestBase {

    @Test
    public void noteAddedToALoadIsShownAndKept() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Patil Agro", "contactNumber", "9811100051"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12LM5001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 25000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);

        PartyMoneyTest.loadRow(page).findViewById(R.id.btn_add_note).performClick();
        FragmentEditNote sheet = PartyMoneyTest.sheet(page, FragmentEditNote.class);
        ((EditText) sheet.requireView().findViewById(R.id.note_et)).setText("Unload at gate 3");
        sheet.requireView().findViewById(R.id.btn_get_started).performClick();

        waitFor(() -> PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.tv_notes).equals("\"Unload at gate 3\""),
                () -> PartyMoneyTest.text(PartyMoneyTest.loadRow(page), R.id.tv_notes));
        List<JsonObject> notes = where("notes", "tripId", trip[0]);
        assertEquals(1, notes.size());
        assertEquals("Unload at gate 3", notes.get(0).get("note").getAsString());
    }
}
