package com.ixtelin.androidsdk.core.utils.network;

/**
 * Called on a network thread once a request has finished, failed requests included.
 */
public interface IxtelinNetworkCallback {
    void onComplete(NetworkResponse response);
}
