package com.ixtelin.androidsdk.core.ce;

/**
 * Told the result of an asynchronous step (a script run, a step load); fatal means the work
 * cannot go on.
 */
public interface ExecutionListener {
    void onAfterExecute(Object value, boolean fatal);
}
