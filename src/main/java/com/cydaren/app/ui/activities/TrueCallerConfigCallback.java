/*
 * Receives config results after a Truecaller login and moves each onto the owning activity's UI
 * thread through AppUpdateRunnable or RefreshRunnable. Both runnables stop the login dialog, and
 * both lead on to updateUser.
 */
package com.cydaren.app.ui.activities;

import com.cydaren.app.modules.interfaces.ConfigInterface;

class TrueCallerConfigCallback implements ConfigInterface {
    final TrueCallerLoginCallback loginCallback;

    TrueCallerConfigCallback(TrueCallerLoginCallback loginCallback){
        this.loginCallback=loginCallback;
    }

    @Override
    public void appUpdate(boolean cancellable) {
        loginCallback.owner.runOnUiThread(new AppUpdateRunnable(this));
    }

    @Override
    public void refresh() {
        loginCallback.owner.runOnUiThread(new RefreshRunnable(this));
    }
}
