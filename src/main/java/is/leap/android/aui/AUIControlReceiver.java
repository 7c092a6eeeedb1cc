package is.leap.android.aui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contract.UIContextContract;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives the creator's control broadcasts (action "is.leap.android.aui.AUIControlReceiver",
 * extra "ACTION"; see is.leap.android.creator.utils.BroadcastSender). START_PREVIEW carries in
 * "VALUE" the project configs to preview, a JSON array, which the core then runs as the app's
 * configuration.
 */
public class AUIControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"START_PREVIEW".equals(intent.getStringExtra("ACTION"))) return;
        UIContextContract.UIListener core = LeapCoreInternal.getContextDetector();
        if (core == null) {
            AuiLog.e("preview received before Leap.start");
            return;
        }
        try {
            core.onPreviewConfigReceived(new JSONArray(intent.getStringExtra("VALUE")));
        } catch (JSONException e) {
            AuiLog.e("preview config is not a JSON array: " + e.getMessage());
        }
    }
}
