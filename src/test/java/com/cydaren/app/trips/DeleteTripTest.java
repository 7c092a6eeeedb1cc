package com.cydaren.app.trips;

import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.ui.journey.JourneyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import in.cydaren.app.R;

/** Job 19: a single-load trip is deleted from its trip page's menu after confirming. */
@RunWith(RobolectricTestRunner.class)
public class DeleteTripTest extends TripsTestBase {

    @Test
    public void confirmedDeleteRemovesTheTripAndClosesItsPage() {
        signInToHome();
        long customerId = seed("customers", obj("name", "Rao Minerals", "contactNumber", "9811100071"));
        long truckId = seed("trucks", obj("vehicleNumber", "MH12QR7001", "ownershipType", "OWN"));
        long[] trip = seedTrip(customerId, truckId, 18000);
        JourneyDetailsActivity page = PartyMoneyTest.openJourney(trip[1]);

        Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // each item shown does its work (WhatsApp did nothing on this page)
        assertNull(menu.getMenu().findItem(R.id.action_whats_app));
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> record("trips", trip[0]) == null, () -> "trip not deleted");
        waitFor(page::isFinishing, () -> "trip page stays open");
    }
}
