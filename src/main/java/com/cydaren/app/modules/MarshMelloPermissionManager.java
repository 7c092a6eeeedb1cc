package com.cydaren.app.modules;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests. The verify methods return the permission state
 * (PackageManager.PERMISSION_GRANTED, i.e. 0, when held) and ask for a missing permission; the
 * answer arrives in the activity's onRequestPermissionsResult under the request codes below.
 */
public class MarshMelloPermissionManager {

    /**
     * Request codes the screens test in onRequestPermissionsResult.
     */
    public static final int READ_CONTACTS_REQUEST = 214;
    public static final int WRITE_CONTACTS_REQUEST = 211;
    public static final int CAMERA_REQUEST = 212;

    /**
     * Set once the user has denied a request (screens clear it before asking again). The verify
     * methods ask whenever the permission is missing all the same: a screen that asks waits for the
     * answer, and the platform itself answers at once, without a question, for a permission the
     * user chose not to be asked about again.
     */
    public static boolean askDenied = false;

    public static boolean checkPermissionAllowed(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every permission in the result was granted; otherwise askDenied is set.
     */
    public static boolean checkAllPermissionInResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                askDenied = true;
                return false;
            }
        }
        return true;
    }

    /**
     * Storage access for saving and sharing files. From Android 10 on, files go through
     * MediaStore and app folders, which need no permission.
     */
    public static boolean marshMellowPermissionReadWrite(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return requestIfMissing(activity, requestCode, true,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean marshMellowPermissionCameraReadWrite(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return requestIfMissing(activity, CAMERA_REQUEST, true, Manifest.permission.CAMERA);
        }
        return requestIfMissing(activity, CAMERA_REQUEST, true, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int verifyREAD_CONTACTS(Activity activity) {
        return verifyREAD_CONTACTS(activity, false);
    }

    /**
     * Asks when the permission is missing, with force set or not.
     */
    public static int verifyREAD_CONTACTS(Activity activity, boolean force) {
        requestIfMissing(activity, READ_CONTACTS_REQUEST, force, Manifest.permission.READ_CONTACTS);
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
    }

    /**
     * For fragments: only reads the state through context. The fragment asks on its own when the
     * permission is missing, so that the answer comes back to it; a request from here as well
     * would be the one shown, and the fragment's would be cancelled.
     */
    public static int verifyREAD_CONTACTS_With_Context(Activity activity, Context context, boolean force) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Only reads the state, without asking.
     */
    public static int verifyREAD_CONTACTS_GRANT(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
    }

    public static int verifyWRITE_CONTACTS(Activity activity) {
        requestIfMissing(activity, WRITE_CONTACTS_REQUEST, true, Manifest.permission.WRITE_CONTACTS);
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS);
    }

    public static int verifyWRITE_CONTACTS_GRANT(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * 0 when both READ_SMS and RECEIVE_SMS are held, otherwise the denied state; never asks.
     */
    public static int isGrantedSmsPermissions(Activity activity) {
        int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS);
        return read != PackageManager.PERMISSION_GRANTED ? read
                : ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS);
    }

    /**
     * True when all permissions are held; otherwise requests the missing ones and returns false.
     */
    private static boolean requestIfMissing(Activity activity, int requestCode, boolean force, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= checkPermissionAllowed(activity, permission);
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }
}
