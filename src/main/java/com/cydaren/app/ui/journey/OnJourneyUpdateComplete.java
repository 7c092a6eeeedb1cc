/*
 * Callback type with one method that receives a Journey after an update finishes.
 */
package com.cydaren.app.ui.journey;

import com.cydaren.app.ui.journey.models.response.Journey;

public interface OnJourneyUpdateComplete {
    void journeyUpdated(Journey updatedJourney);
}
