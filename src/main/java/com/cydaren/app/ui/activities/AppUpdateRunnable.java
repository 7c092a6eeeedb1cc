/*
 * A UI-thread task for the config app-update callback: while the activity is still shown, it stops
 * the login dialog and then chains into a refresh.
 */
package com.cydaren.app.ui.activities;

class AppUpdateRunnable implements Runnable {
    final TrueCallerConfigCallback configCallback;

    AppUpdateRunnable(TrueCallerConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    public void run() {
        TrueCallerLoginCallback loginCallback = this.configCallback.loginCallback;
        if (loginCallback.owner.isOnScreen) {
            loginCallback.stopDialog();
            this.configCallback.refresh();
        }
    }
}
