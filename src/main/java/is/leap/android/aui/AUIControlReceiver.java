package is.leap.android.aui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import is.leap.android.core.LeapCoreInternal;
import is.leap.android.core.contract.UIContextContract;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.repository.ConfigRepositoryImpl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives the creator's control broadcasts (action "is.leap.android.aui.AUIControlReceiver",
 * extra "ACTION"; see is.leap.android.creator.utils.BroadcastSender). START_PREVIEW carries in
 * "VALUE" the project configs to preview, a JSON array, which the core then runs as the app's
 * configuration, in preview mode. STOP (End Preview; also sent on pairing and before a next
 * preview) ends a preview: the app's own configuration is applied again (none, where it has none).
 */
public class AUIControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("ACTION");
        if (!"START_PREVIEW".equals(action) && !"STOP".equals(action)) return;
        UIContextContract.UIListener core = LeapCoreInternal.getContextDetector();
        if (core == null) {
            AuiLog.e("preview received before Leap.start");
            return;
        }
        if ("STOP".equals(action)) {
            if (!LeapCoreCache.isPreviewModeON) return;
            core.onStopClicked();
            LeapCoreCache.isPreviewModeON = false;
            // the app's own configuration, as the SDK last fetched it (a fetch could land after a next
            // preview); none, where it has none, so the preview's guidance is not kept as the app's
            if (new ConfigRepositoryImpl(LeapCoreInternal.getResources(), null).getCachedConfig(false) == null) {
                LeapCoreCache.flowList = null;
                LeapCoreCache.flowDiscoveries = new ArrayList<>();
            }
            LeapCoreInternal.getContextDetector().onConfigLoaded(null);
            return;
        }
        try {
            JSONArray configs = new JSONArray(intent.getStringExtra("VALUE"));
            // in preview mode onConfigLoaded starts no detection, as the app's own runs already; where
            // the app has no guidance of its own (none applied yet), none runs: it starts here
            boolean detecting = LeapCoreCache.isInitialized;
            LeapCoreCache.isPreviewModeON = true;
            core.onPreviewConfigReceived(configs);
            if (!detecting) LeapCoreInternal.getContextDetector().onActivityStart(LeapCoreInternal.getCurrentActivity());
        } catch (JSONException e) {
            AuiLog.e("preview config is not a JSON array: " + e.getMessage());
        }
    }
}
