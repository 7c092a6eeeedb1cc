/*
 * Runs on the evaluator's worker thread to parse a validation response body as a JSON object and
 * pass it to handlePullAndDrop, together with the action type, path and listener kept in the
 * callback.
 */
package com.ixtelin.androidsdk.core.ce;

import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigResponseTask implements Runnable {

    final ConfigResponseCallback callback;
    final NetworkResponse response;

    ConfigResponseTask(ConfigResponseCallback callback, NetworkResponse response){
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try
        {
            JSONObject jo = new JSONObject(response.getResponseString());
            callback.evaluator.handlePullAndDrop(jo, callback.actionType, callback.path, callback.listener);
        } catch(JSONException e)
        {
            // A body that is not a JSON object stops here, and the listener is not called.
            Logger.e("A", "Invalid response", e);
        }
    }

}
