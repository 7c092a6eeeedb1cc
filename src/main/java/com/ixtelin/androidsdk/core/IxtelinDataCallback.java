/*
 * Receives the outcome of a data request as a JSON payload or a bare failure signal.
 */
package com.ixtelin.androidsdk.core;

import androidx.annotation.WorkerThread;

import org.json.JSONObject;

public interface IxtelinDataCallback {
	@WorkerThread
	void onSuccess(JSONObject callbackdata);
	/**
	 * Failure carries no error details, so implementers cannot tell causes apart.
	 */
	@WorkerThread
	void onFailure();
}
