/*
 * Shows a plain colored screen that, half a second after it becomes visible, checks for permission
 * to write contacts and then sends the user to the directory screen through a deep link. onStart
 * schedules the check and onStop cancels it, so it runs only while the activity is visible. If
 * permission is already granted, or is granted through the system dialog, contacts are saved on
 * the executor. After a denial, or after the rationale dialog is dismissed, the application's
 * askContactPermission flag is set to false. Each of these outcomes finishes the activity and
 * navigates to the directory.
 */
package com.cydaren.app.ui.homeV2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.directory.DialogContactPermissionRationale;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class PopupActivity extends BaseActivity implements DialogContactPermissionRationale.ContactSyncParent {
    private LinearLayout mLinearLayout;
    /**
     * Kept in a field so that the same Runnable instance is both posted and removed; a fresh
     * method reference would not match in removeCallbacks.
     */
    private final Runnable permissionCheck = this::writeSupportContacts;


    /**
     * With permission granted, contacts are saved in the background and the user goes on to the
     * directory. Otherwise the rationale dialog is shown, and it calls back requestContactPermission
     * or onDismiss.
     */
    private void writeSupportContacts() {
        if (MarshMelloPermissionManager
                .checkPermissionAllowed(this, Manifest.permission.WRITE_CONTACTS)) {
            appExecutor.execute(
                    () -> Utils.saveContacts(this));
            finish();
            Utils.gotoHomePageUri(Uri.parse("tpbook://app.freighthub.example/directory"),PopupActivity.this,-1);
        }
        else if (getSupportFragmentManager().findFragmentByTag(DialogContactPermissionRationale.TAG) == null) {
            DialogContactPermissionRationale dialogFragment = new DialogContactPermissionRationale();
            dialogFragment.show(getSupportFragmentManager(), DialogContactPermissionRationale.TAG);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create a new empty LinearLayout
        mLinearLayout = new LinearLayout(this);

        // Set the layout background to the color azure
        mLinearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.azure));

        // Set the linear layout as the content view for the activity
        setContentView(mLinearLayout);
    }

    @Override
    public void onDismiss() {
        ((FullTruckload) getApplication()).askContactPermission = false;
        finish();
        Utils.gotoHomePageUri(Uri.parse("tpbook://app.freighthub.example/directory"),PopupActivity.this,-1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, which happens when the request is cancelled, counts as a denial.
        if (requestCode == MarshMelloPermissionManager.WRITE_CONTACTS_REQUEST) {
            // A cancelled request returns an empty result array, which is treated as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ((FullTruckload) getApplication()).askContactPermission = false;
                finish();
                Utils.gotoHomePageUri(Uri.parse("tpbook://app.freighthub.example/directory"),PopupActivity.this,-1);
            }
            else {
                finish();
                Utils.gotoHomePageUri(Uri.parse("tpbook://app.freighthub.example/directory"),PopupActivity.this,-1);
                // Unlike writeSupportContacts, this path starts saving contacts only after
                // finishing and navigating.
                appExecutor.execute(
                        () -> Utils.saveContacts(this));
            }
        }
        else {
            // Request codes other than the contacts request are passed to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainHandler.postDelayed(permissionCheck, 500);
    }

    @Override
    protected void onStop() {
        // Removes the pending check so it cannot run after the activity has stopped.
        mainHandler.removeCallbacks(permissionCheck);
        super.onStop();
    }

    @Override
    public void requestContactPermission() {
        // The system's answer arrives in onRequestPermissionsResult and is handled there when it
        // carries WRITE_CONTACTS_REQUEST.
        MarshMelloPermissionManager.verifyWRITE_CONTACTS(this);
    }
}
