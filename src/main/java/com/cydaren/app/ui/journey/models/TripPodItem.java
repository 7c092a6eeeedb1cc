/*
 * Pairs one trip with its TripPod entries, as a single entry built by Journey.toTripPodItemList.
 */
package com.cydaren.app.ui.journey.models;

import com.cydaren.app.datamodels.TripPod;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

import java.util.List;

public class TripPodItem {

  /**
   * Null when the journey has no PodDTO for this trip; otherwise it holds only entries with a
   * valid pod link, possibly none.
   */
  private List<TripPod> podList;
  private TripDTO trip;

  public List<TripPod> getPodList() {
    return podList;
  }

  public TripDTO getTrip() {
    return trip;
  }

  public void setPodList(List<TripPod> podList) {
    this.podList = podList;
  }

  public void setTrip(TripDTO trip) {
    this.trip = trip;
  }
}
