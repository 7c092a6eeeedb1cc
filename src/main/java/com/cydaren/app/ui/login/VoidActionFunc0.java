package com.cydaren.app.ui.login;

import rx.functions.Func0;

/**
 * Adapts the action to Func0. call runs performAction and always returns null.
 */
public final class VoidActionFunc0 implements Func0 {

    public final VerifyOTPFragment$8 action;

    public VoidActionFunc0(VerifyOTPFragment$8 action) {
        this.action = action;
    }

    @Override
    public final Object call() {
        action.performAction();
        return null;
    }
}
