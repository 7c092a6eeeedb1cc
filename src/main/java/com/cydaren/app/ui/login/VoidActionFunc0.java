package com.cydaren.app.ui.login;

import rx.functions.Func0;

/**
 * The verify-OTP completion as a function: opens the next screen of the given fragment when
 * invoked; always returns null.
 */
public final class VoidActionFunc0 implements Func0 {

    public final VerifyOTPFragment fragment;

    public VoidActionFunc0(VerifyOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        fragment.openNextScreen();
        return null;
    }
}
