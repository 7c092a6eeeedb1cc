package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.SplashActivity;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.login.MobileNumberFragment;
import com.cydaren.app.ui.login.VerifyOTPFragment;
import com.cydaren.app.ui.profileCreation.persona.PersonaSelectionActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.cydaren.app.R;

/** The app starts from its launcher, reaches sign-in, and a new user signs in with an OTP. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest extends AppTestBase {

    @Test
    public void launcherReachesSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.fragment_container));
        assertNull(Views.idMadeText(login.getWindow().getDecorView()));
    }

    @Test
    public void newUserSignsInWithTheOtpFromTheBackEnd() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse("the logo, which the number screen shows, shows beside the first screen's animation", login.findViewById(R.id.iv_logo).isShown());
        login.proceedToPhoneNumberScreen();
        idle();
        View numberScreen = screen(login, MobileNumberFragment.class);
        assertTrue("the logo reads under the number screen", com.cydaren.app.tools.Screens.above(login.findViewById(R.id.iv_logo), numberScreen.findViewById(R.id.tv_label)));
        // One-tap sign-in is not available on this device, so its button is not offered.
        assertFalse(numberScreen.findViewById(R.id.true_caller_button).isShown());
        assertNull(Views.idMadeText(numberScreen));
        assertTrue("the number screen reads its title after the field", com.cydaren.app.tools.Screens.above(numberScreen.findViewById(R.id.tv_label), numberScreen.findViewById(R.id.input_mobile_number)));
        // the number takes a phone keypad, and the number typed with +91 and spaces (the field cut it off: 9198765432 had the OTP)
        EditText number = numberScreen.findViewById(R.id.input_mobile_number);
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, number.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        for (char c : "+91 98765 43210".toCharArray()) {
            number.getText().append(c);
        }
        assertEquals("+91 9-8765 43210", number.getText().toString());
        numberScreen.findViewById(R.id.btn_cta).performClick();

        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VerifyOTPFragment);
        String otp = backend.lastOtp("9876543210");
        assertEquals(4, otp.length());
        View otpScreen = screen(login, VerifyOTPFragment.class);
        assertNull(Views.idMadeText(otpScreen));
        assertEquals("(+91) 9876543210", ((android.widget.TextView) otpScreen.findViewById(R.id.tv_sms_sent_phone_label)).getText().toString());
        assertTrue("the code screen reads its title after the boxes", com.cydaren.app.tools.Screens.above(otpScreen.findViewById(R.id.tv_title_otp), otpScreen.findViewById(R.id.input_first)));
        // the countdown under Verify says what it counts down to (it read "00:28s" alone)
        assertTrue(com.cydaren.app.tools.Screens.text(otpScreen.findViewById(R.id.time_layout)).startsWith("Resend OTP in\n"));
        // a tap on "OTP sent to" stays on the code screen, where it reached the number field hidden beneath (keyboard typing there)
        View sentTo = otpScreen.findViewById(R.id.tv_sms_sent_label);
        int[] at = new int[2];
        sentTo.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            login.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + sentTo.getWidth() / 2f, at[1] + sentTo.getHeight() / 2f, 0));
        }
        idle();
        assertFalse("the hidden number field took the tap", number.hasFocus());
        // the four boxes read first to fourth, left to right
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        for (int i = 1; i < 4; i++) {
            assertTrue(otpScreen.findViewById(boxes[i - 1]).getRight() <= otpScreen.findViewById(boxes[i]).getLeft());
        }
        assertEquals("a code box takes letters", android.text.InputType.TYPE_CLASS_NUMBER, ((EditText) otpScreen.findViewById(R.id.input_first)).getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        ((EditText) otpScreen.findViewById(R.id.input_first)).setText(otp.substring(0, 1));
        ((EditText) otpScreen.findViewById(R.id.input_second)).setText(otp.substring(1, 2));
        ((EditText) otpScreen.findViewById(R.id.input_third)).setText(otp.substring(2, 3));
        ((EditText) otpScreen.findViewById(R.id.input_fourth)).setText(otp.substring(3, 4));
        otpScreen.findViewById(R.id.btn_cta).performClick();

        waitForStart(login, PersonaSelectionActivity.class);
        assertTrue(SharedPrefUtils.getInstance(login).getValue("SIGININ_VALUE", false));
    }

    @Test
    public void userWithAProfileReachesHome() {
        // the app opened from the launcher of a phone, as a user does (the splash names the phone, by its Android id, to the back end)
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2a9c0e7b1d4e36");
        waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        ActivityHome2 home = signInToHome();
        assertNotNull(home.findViewById(R.id.nav_view));
        // signed out and opened again, the number screen offers the number last signed in on this phone (it came up empty)
        waitFor(() -> {
            home.findViewById(R.id.header_title_layout).performClick();
            return org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null;
        });
        android.app.Activity profile = next(home, com.cydaren.app.ui.activities.ActivityProfile.class);
        waitFor(() -> profile.findViewById(R.id.button_logout).getHeight() > 0);
        tap(profile.findViewById(R.id.button_logout));
        waitFor(() -> question() != null);
        question().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForStart(profile, LoginActivity.class);
        LoginActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        login.proceedToPhoneNumberScreen();
        idle();
        assertEquals("98000-00001", ((EditText) screen(login, MobileNumberFragment.class).findViewById(R.id.input_mobile_number)).getText().toString());
    }
}
