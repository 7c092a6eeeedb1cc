/*
 * Stand-in for the Kapture CRM chat SDK (com.kapchat.web), which has no registry coordinates. It
 * opens the chat page (KapchatActivity); the chat service itself can't be reached.
 */
package com.kapchat.web.Helper;

import android.app.Activity;
import android.content.Intent;

import com.kapchat.web.KapchatActivity;

public class KapchatHelper {

    /** Opens the chat page for the user with the given code and IV (both may be null). */
    public static void startKapchat(Activity activity, String userCode, String userIv) {
        Intent intent = new Intent(activity, KapchatActivity.class);
        intent.putExtra("userCode", userCode);
        intent.putExtra("userIv", userIv);
        activity.startActivity(intent);
    }
}
