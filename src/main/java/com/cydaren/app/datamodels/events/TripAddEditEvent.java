/*
 * Pairs a customer id with an event code that the TripEvent annotation limits to TRIP_ADDED (101)
 * or TRIP_EDITED (301). Both fields are final.
 */
package com.cydaren.app.datamodels.events;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TripAddEditEvent {

    public static final int TRIP_ADDED = 101;
    public static final int TRIP_EDITED = 301;

    private final long customerId;
    private final int event;

    /**
     * There is no default code, so callers must pass one. An unlisted int is still stored, because
     * the SOURCE-retained check is not enforced at run time.
     */
    public TripAddEditEvent(long customerId, @TripEvent int event) {
        this.customerId = customerId;
        this.event = event;
    }

    public long getCustomerId() {
        return customerId;
    }

    public int getEvent() {
        return event;
    }

    @IntDef({TRIP_ADDED, TRIP_EDITED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripEvent {
    }

}
