/*
 * Activity with no layout that reloads the user saved as JSON under USER_OBJECT and passes it to
 * Utils.saveUserDetails. It then calls KapchatHelper.startKapchat and finishes at once.
 */
package com.cydaren.app.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.kapchat.web.Helper.KapchatHelper;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

public class ActivityKapturecrm extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the stored user details, then start the Kapchat SDK
        String mSelectedUserObj = SharedPrefUtils.getInstance(this).getValue("USER_OBJECT", "");
        // An empty or blank stored value skips the restore, but the chat is still started below.
        if (mSelectedUserObj != null && mSelectedUserObj.trim().length() > 0) {
            User selectedUserDetails = GsonUtility.getInstance().fromJson(mSelectedUserObj, new TypeToken<User>() {
            }.getType());

            Utils.saveUserDetails(selectedUserDetails,
                    SharedPrefUtils.getInstance(this), this, null);
        }
        KapchatHelper.startKapchat(this, null, null);
        finish();
    }
}
