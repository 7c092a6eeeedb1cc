/*
 * Gson model that ties one trip id to that trip's list of TripPod entries.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.TripPod;

import java.io.Serializable;
import java.util.List;

public class PodDTO implements Serializable {

  @SerializedName("tripId")
  @Expose
  private long tripId;
  /**
   * Read from the JSON key list; Journey.toTripPodItemList filters it by pod link before use.
   */
  @SerializedName("list")
  @Expose
  private List<TripPod> tripPodList;

  public long getTripId() {
    return tripId;
  }

  public List<TripPod> getTripPodList() {
    return tripPodList;
  }

  public void setTripId(long tripId) {
    this.tripId = tripId;
  }

  public void setTripPodList(List<TripPod> tripPodList) {
    this.tripPodList = tripPodList;
  }
}
