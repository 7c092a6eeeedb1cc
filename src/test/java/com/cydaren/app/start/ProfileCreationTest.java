package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.login.MobileNumberFragment;
import com.cydaren.app.ui.login.VerifyOTPFragment;
import com.cydaren.app.ui.profileCreation.BasicDetailsActivity;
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

/** Job 5: a new user creates the business profile: persona, then the basic details (name, company, city). */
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
        Views.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        BasicDetailsActivity details = next(personas, BasicDetailsActivity.class);

        ((CustomEditTextNew) details.findViewById(R.id.et_name)).setText("Suresh Patil");
        ((CustomEditTextNew) details.findViewById(R.id.et_company_name)).setText("Patil Transport");
        View save = details.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());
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
    }
}
