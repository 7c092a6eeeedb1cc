package com.cydaren.app.ui.activities;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.RotatingDotView;
import com.cydaren.app.ui.login.LoginActivity;

/**
 * Target of the login-otp deep link. It is the same mobile number + OTP sign-in as LoginActivity
 * and runs as that screen. The view fields belong to the older single-page layout that
 * ActivityLogin_ViewBinding binds; this screen sets its layout by view binding, so they stay
 * unbound.
 */
public class ActivityLogin extends LoginActivity {
    Toolbar toolbar;
    MaterialRippleLayout buttonBack;
    EditText inputMobileNumber;
    EditText inputFirst;
    EditText inputSecond;
    EditText inputThird;
    EditText inputFourth;
    RotatingDotView progressBar;
    MaterialButton btnGetStarted;
}
