package com.cydaren.app.ui.login;

import rx.functions.Func0;

/**
 * The verify-OTP completion as a function: opens the next screen of the given fragment when
 * invoked; always returns null.
 */
public final class VoidActionFunc0 implements Func0 {

    public final VerifyOTPFragment action;

    public VoidActionFunc0(VerifyOTPFragment action) {
        this.action = action;
    }

    @Override
    public final Object call() {
        action.openNextScreen();
        return null;
    }
}
