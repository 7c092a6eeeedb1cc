/*
 * Receives the HTTP result of a config validation request and, on status 200, hands the response
 * to a ConfigResponseTask on the evaluator's worker thread; any other status is only logged. The
 * fields carry the evaluator, action type, path and listener of the request through to that task.
 */
package com.ixtelin.androidsdk.core.ce;

import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;

class ConfigResponseCallback implements IxtelinNetworkCallback {

    final ContextEvaluator evaluator;
    final ConfigurationListener listener;
    final String actionType, path;

    ConfigResponseCallback(ContextEvaluator evaluator, String actionType, String path, ConfigurationListener listener)
    {
        this.evaluator = evaluator;
        this.actionType = actionType;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void onComplete(final NetworkResponse response) {
        if(response.getCode() == 200)
        {
            // A delay of 0 queues the task behind any work already posted to the worker thread.
            evaluator.submitTask(new ConfigResponseTask(this, response), 0);
        }
        else
        {
            Logger.e("A", "Unable to get config " + actionType, null);
        }

    }
};
