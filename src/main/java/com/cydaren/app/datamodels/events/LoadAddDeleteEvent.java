/*
 * Carries a journey id and an int event code. The one-argument constructor always sets
 * LOAD_ADD_EVENT, and the two-argument one stores whatever code it is given.
 */
package com.cydaren.app.datamodels.events;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadAddDeleteEvent {

    public static final int LOAD_ADD_EVENT = 78954;
    public static final int LOAD_DELETE_EVENT = 98954;

    private final String journeyId;
    private final int event;

    public LoadAddDeleteEvent(String journeyId) {
        this.journeyId = journeyId;
        event = LOAD_ADD_EVENT;
    }

    public int getEvent() {
        return event;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public LoadAddDeleteEvent(String journeyId, @LoadEvent int event) {
        this.journeyId = journeyId;
        this.event = event;
    }

    @IntDef({LOAD_ADD_EVENT, LOAD_DELETE_EVENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadEvent {
    }

}
