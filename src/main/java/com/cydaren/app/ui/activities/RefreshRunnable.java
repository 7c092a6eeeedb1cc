/*
 * A UI-thread task for the config refresh callback: while the activity is still shown, it stops
 * the login dialog and starts the owner's user-update request.
 */
package com.cydaren.app.ui.activities;

class RefreshRunnable implements Runnable {
    final TrueCallerConfigCallback configCallback;

    RefreshRunnable(TrueCallerConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    public void run() {
        TrueCallerLoginCallback loginCallback = this.configCallback.loginCallback;
        if (loginCallback.owner.isOnScreen) {
            loginCallback.stopDialog();
            this.configCallback.loginCallback.owner.updateUser();
        }
    }
}
