/*
 * Drives the login activity's number and OTP steps against the AppTestBase back end and checks the
 * input the app refuses. numberScreen builds LoginActivity, moves it to the phone-number step and
 * idles, after which each test finds the current step's view through screen. The tests check that
 * the continue button is enabled only for ten digits, that a number starting with 1 or one of
 * eleven digits is refused without the back end issuing an OTP, and that a wrong OTP keeps the
 * user on the OTP step and not signed in.
 */
package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.login.MobileNumberFragment;
import com.cydaren.app.ui.login.VerifyOTPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.cydaren.app.R;

/** Mistakes while signing in, and Truecaller one-tap not being available: OTP sign-in stays. */
@RunWith(RobolectricTestRunner.class)
public class SignInMistakesTest extends AppTestBase {

    private static LoginActivity numberScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.proceedToPhoneNumberScreen();
        // Idling runs the queued fragment transaction, so the number fragment's view exists before
        // a test looks it up.
        idle();
        return login;
    }

    @Test
    public void tooShortNumberCannotRequestAnOtpAndTruecallerIsNotOffered() {
        LoginActivity login = numberScreen();
        View screen = screen(login, MobileNumberFragment.class);
        // GONE rather than INVISIBLE, so the one-tap button takes no room on the screen.
        assertEquals(View.GONE, screen.findViewById(R.id.true_caller_login).getVisibility());
        assertEquals("By continuing you agree to our Privacy policy and Terms and conditions", ((android.widget.TextView) screen.findViewById(R.id.tv_disclaimer)).getText().toString());
        ((EditText) screen.findViewById(R.id.input_mobile_number)).setText("987654321");
        // Nine digits keep the button disabled; the ten-digit number below enables it.
        assertFalse(screen.findViewById(R.id.btn_cta).isEnabled());
        ((EditText) screen.findViewById(R.id.input_mobile_number)).setText("9876543219");
        assertTrue(screen.findViewById(R.id.btn_cta).isEnabled());
    }

    @Test
    public void numberNotStartingWithSixToNineIsRejectedWithoutAnOtp() {
        LoginActivity login = numberScreen();
        View screen = screen(login, MobileNumberFragment.class);
        ((EditText) screen.findViewById(R.id.input_mobile_number)).setText("1234567890");
        screen.findViewById(R.id.btn_cta).performClick();
        idle();
        // The same view instance proves no navigation happened, since any new step would show a
        // different fragment view.
        assertTrue(screen(login, MobileNumberFragment.class) == screen);
        // A null lastOtp means the back end recorded no OTP for this number.
        assertNull(backend.lastOtp("1234567890"));
        // eleven digits are refused too, where the last ten had an OTP
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        ((EditText) screen.findViewById(R.id.input_mobile_number)).setText("98765432109");
        screen.findViewById(R.id.btn_cta).performClick();
        // The wait ends on whichever comes first, a refusal toast or an OTP for the last ten
        // digits (98765432109 becomes 8765432109), so the assertion after it decides which of the
        // two happened.
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts || backend.lastOtp("8765432109") != null);
        assertNull(backend.lastOtp("8765432109"));
    }

    @Test
    public void wrongOtpKeepsTheUserOnTheOtpScreen() {
        LoginActivity login = numberScreen();
        View screen = screen(login, MobileNumberFragment.class);
        ((EditText) screen.findViewById(R.id.input_mobile_number)).setText("9811111111");
        screen.findViewById(R.id.btn_cta).performClick();
        // The OTP step is reached only after the back end has answered, so its OTP can be read
        // right after this wait.
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VerifyOTPFragment);
        String otp = backend.lastOtp("9811111111");
        // Picking 2222 when the real OTP is 1111, and 1111 otherwise, guarantees a four-digit code
        // that cannot match.
        String wrong = otp.equals("1111") ? "2222" : "1111";
        View otpScreen = screen(login, VerifyOTPFragment.class);
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        for (int i = 0; i < 4; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(wrong.substring(i, i + 1));
        }
        otpScreen.findViewById(R.id.btn_cta).performClick();
        waitFor(() -> Views.shows(login, "Incorrect OTP, please try again"));
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VerifyOTPFragment);
        // The default passed in is false, so both an absent value and an explicit false pass, and
        // only a stored true fails.
        assertFalse(SharedPrefUtils.getInstance(login).getValue("SIGININ_VALUE", false));
    }
}
