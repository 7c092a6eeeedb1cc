package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.login.MobileNumberFragment;
import com.cydaren.app.ui.login.VerifyOTPFragment;
import com.cydaren.app.ui.profileCreation.BasicDetailsActivity;
import com.cydaren.app.ui.profileCreation.RouteSelectionActivity;
import com.cydaren.app.ui.profileCreation.TruckSelectionActivity;
import com.cydaren.app.ui.profileCreation.persona.PersonaSelectionActivity;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import in.cydaren.app.R;

/** A new user creates the business profile: persona, basic details (name, company, city), trucks and routes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCreationTest extends AppTestBase {

    private static final String NEW_MOBILE = "9822222222";

    @Test
    public void newUserPicksAPersonaAndFillsTheBasicDetails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.proceedToPhoneNumberScreen();
        idle();
        View numberScreen = screen(login, MobileNumberFragment.class);
        ((EditText) numberScreen.findViewById(R.id.input_mobile_number)).setText(NEW_MOBILE);
        numberScreen.findViewById(R.id.btn_cta).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VerifyOTPFragment);
        String otp = backend.lastOtp(NEW_MOBILE);
        View otpScreen = screen(login, VerifyOTPFragment.class);
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        for (int i = 0; i < 4; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        otpScreen.findViewById(R.id.btn_cta).performClick();
        PersonaSelectionActivity personas = next(login, PersonaSelectionActivity.class);

        View confirm = personas.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());
        RecyclerView list = personas.findViewById(R.id.rv_persona);
        waitFor(() -> {
            Views.tall(personas.getWindow().getDecorView());
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        assertTrue(Views.shows(personas, "Fleet Owner"));
        View persona = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("a persona reads its name above its divider", com.cydaren.app.tools.Screens.above(persona.findViewById(R.id.tv_persona), persona.findViewById(R.id.divider19)));
        assertTrue("WhatsApp alerts come before the question", com.cydaren.app.tools.Screens.above(personas.findViewById(R.id.tv_title), personas.findViewById(R.id.cb_whatsapp_alerts)));
        assertEquals("WhatsApp alerts", ((android.widget.TextView) personas.findViewById(R.id.cb_whatsapp_alerts)).getText().toString());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        BasicDetailsActivity details = next(personas, BasicDetailsActivity.class);

        ((CustomEditTextNew) details.findViewById(R.id.et_name)).setText("Suresh Patil");
        ((CustomEditTextNew) details.findViewById(R.id.et_company_name)).setText("Patil Transport");
        View save = details.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());
        // Save lies within the window, the name field is one row, and the title shows once (not beside the app's name)
        assertTrue("Save not on the window", com.cydaren.app.tools.Screens.onWindow(save));
        int nameHeight = details.findViewById(R.id.et_name).getHeight();
        assertTrue("name field " + nameHeight + " px", nameHeight > 0 && nameHeight < 120 * details.getResources().getDisplayMetrics().density);
        assertFalse(Views.shows(details, details.getString(R.string.app_name)));
        details.findViewById(R.id.et_city).performClick();
        Intent pick = waitForStart(details, ActivityCitySelection.class);
        PlaceDTO pune = new PlaceDTO();
        pune.setCity("Pune");
        pune.setState("Maharashtra");
        Shadows.shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", pune));
        assertTrue(save.isEnabled());
        save.performClick();
        waitForStart(details, TruckSelectionActivity.class);

        synchronized (backend) {
            JsonObject user = backend.user(NEW_MOBILE);
            assertEquals("[1]", user.get("personas").toString());
            assertEquals("Suresh Patil", user.get("name").getAsString());
            assertEquals("Patil Transport", user.get("companyName").getAsString());
            assertEquals("Pune", user.getAsJsonObject("sourceLocation").get("city").getAsString());
        }
        // the edit profile reads back the city picked here
        Activity edit = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityProfileUpdate.class, new Intent(details, com.cydaren.app.ui.activities.ActivityProfileUpdate.class)).setup().get();
        assertEquals("Pune", ((com.cydaren.app.ui.custom_views.CustomDropDownNew) edit.findViewById(R.id.city_et)).getSelectedValue());
        // the new business's connections read that it has none yet, where the page was blank under its title
        Activity connections = Robolectric.buildActivity(com.cydaren.app.ui.directory.connections.ActivityConnections.class, new Intent(details, com.cydaren.app.ui.directory.connections.ActivityConnections.class)).setup().get();
        waitFor(() -> connections.findViewById(R.id.empty_layout).isShown());
        assertEquals("No connections yet\nUsers from your contacts show here\n", com.cydaren.app.tools.Screens.text(connections.findViewById(R.id.empty_layout)));
    }

    /** Runs the app, letting its clock move (the search waits 400 ms after typing), until the condition holds. */
    private static void until(java.util.function.BooleanSupplier condition, String what) {
        waitFor(() -> {
            Views.frame();
            return condition.getAsBoolean();
        }, () -> what);
    }

    /** The list row whose text view shows the given text (after laying the screen out tall). */
    private static View row(Activity screen, RecyclerView list, int textId, String text) {
        Views.tall(screen.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (text.equals(((android.widget.TextView) r.findViewById(textId)).getText().toString())) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void userCountsTrucksByTypeThenPicksRoutesAndTheProfileIsSaved() {
        synchronized (backend) {
            JsonObject user = backend.user(MOBILE);
            for (String k : new String[]{"truckTypes", "cities", "states", "sourceLocation"}) {
                user.remove(k);
            }
        }
        signInToHome();
        // BasicDetailsActivity opens this step with a plain intent once the details are saved.
        TruckSelectionActivity trucks = Robolectric.buildActivity(TruckSelectionActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TruckSelectionActivity.class)).setup().get();
        RecyclerView types = trucks.findViewById(R.id.rv_cities);
        until(() -> row(trucks, types, R.id.tv_key, "Tipper") != null, "truck types not shown");
        View tipper = row(trucks, types, R.id.tv_key, "Tipper");
        // minus, count and plus sit in one row
        int[] minus = new int[2];
        int[] plus = new int[2];
        tipper.findViewById(R.id.btn_minus).getLocationInWindow(minus);
        tipper.findViewById(R.id.btn_plus).getLocationInWindow(plus);
        assertEquals(minus[1], plus[1]);
        tipper.findViewById(R.id.btn_plus).performClick();
        idle();
        row(trucks, types, R.id.tv_key, "Tipper").findViewById(R.id.btn_plus).performClick();
        until(() -> "2".equals(((android.widget.TextView) row(trucks, types, R.id.tv_key, "Tipper").findViewById(R.id.tv_count)).getText().toString()),
                "count not 2");
        trucks.findViewById(R.id.btn_save).performClick();
        RouteSelectionActivity routes = next(trucks, RouteSelectionActivity.class);

        RecyclerView places = routes.findViewById(R.id.rv_cities);
        EditText search = routes.findViewById(R.id.input_search);
        // the popular cities show first (Pune among them): the search is typed once they have come, as a user would
        until(() -> row(routes, places, R.id.cb_entity, "Delhi") != null, "popular cities not shown");
        search.setText("Pune");
        // the search's answer, not the popular cities shown first, whose answer could come after the switch to states and list cities there;
        // its rows, not the popular cities' still shown under its header, whose Pune ticked is unticked as the answer's rows replace them
        until(() -> routes.getString(R.string.search_results).contentEquals(((TextView) routes.findViewById(R.id.tv_section_header)).getText())
                && row(routes, places, R.id.cb_entity, "Delhi") == null, "no search results for Pune");
        until(() -> row(routes, places, R.id.cb_entity, "Pune") != null, "Pune not offered");
        row(routes, places, R.id.cb_entity, "Pune").findViewById(R.id.cb_entity).performClick();
        until(() -> ((CheckBox) row(routes, places, R.id.cb_entity, "Pune").findViewById(R.id.cb_entity)).isChecked(), "Pune not checked");
        // One place is not enough: Finish only checks the form and the profile is not sent.
        routes.findViewById(R.id.btn_save).performClick();
        routes.findViewById(R.id.chip_states).performClick();
        until(() -> row(routes, places, R.id.cb_entity, "Maharashtra") != null, "states not offered");
        row(routes, places, R.id.cb_entity, "Maharashtra").findViewById(R.id.cb_entity).performClick();
        until(() -> ((CheckBox) row(routes, places, R.id.cb_entity, "Maharashtra").findViewById(R.id.cb_entity)).isChecked(),
                "state not checked");
        // the selection is counted in the background; Finish reads the count
        until(() -> ((TextView) routes.findViewById(R.id.chip_cities)).getText().toString().endsWith("(1)")
                && ((TextView) routes.findViewById(R.id.chip_states)).getText().toString().endsWith("(1)"), "selection not counted");
        assertNull(Shadows.shadowOf(routes).getNextStartedActivity());
        routes.findViewById(R.id.btn_save).performClick();
        Intent popup = waitForStart(routes, com.cydaren.app.ui.homeV2.PopupActivity.class);
        // on a phone where the app may already write contacts, the contacts popup goes on to the directory
        Shadows.shadowOf(routes.getApplication()).grantPermissions(android.Manifest.permission.WRITE_CONTACTS);
        com.cydaren.app.ui.homeV2.PopupActivity asks = Robolectric.buildActivity(com.cydaren.app.ui.homeV2.PopupActivity.class, popup).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("directory", waitForStart(asks, com.cydaren.app.ui.homeV2.ActivityHome2.class).getData().getLastPathSegment());
        assertTrue(asks.isFinishing());

        synchronized (backend) {
            JsonObject user = backend.user(MOBILE);
            assertEquals("[{\"id\":5,\"count\":2}]", user.get("truckTypes").toString());
            assertEquals(1, user.getAsJsonArray("cities").size());
            assertEquals("Pune", user.getAsJsonArray("cities").get(0).getAsJsonObject().get("city").getAsString());
            assertEquals("[1]", user.get("states").toString());
        }
    }
}
