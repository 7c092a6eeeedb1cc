/*
 * Pairs one trip with its ELR, if it has one, as a single entry built by
 * Journey.toTripElrItemList.
 */
package com.cydaren.app.ui.journey.models;

import com.cydaren.app.ui.journey.models.response.ElrDTO;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

public class TripELRItem {

  /**
   * Stays null when no ELR in the journey has this trip's id.
   */
  private ElrDTO elrDTO;
  private TripDTO trip;

  public ElrDTO getElrDTO() {
    return elrDTO;
  }

  public TripDTO getTrip() {
    return trip;
  }

  public void setElrDTO(ElrDTO elrDTO) {
    this.elrDTO = elrDTO;
  }

  public void setTrip(TripDTO trip) {
    this.trip = trip;
  }
}
