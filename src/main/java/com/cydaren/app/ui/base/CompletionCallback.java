package com.cydaren.app.ui.base;

/**
 * Callback that delivers a result together with a success or failure status.
 */
public interface CompletionCallback<T> {
    void onComplete(status completionStatus, T result);

    enum status {
        COMPLETE_SUCCESS,
        COMPLETE_FAILURE,
    }
}
