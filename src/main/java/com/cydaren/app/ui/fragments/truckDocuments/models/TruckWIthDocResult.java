/*
 * Immutable pair of a status string and the dates that go with it; both are fixed at construction.
 */
package com.cydaren.app.ui.fragments.truckDocuments.models;

import com.cydaren.app.ui.vahanInfo.models.screen.ImportantDates;

public class TruckWIthDocResult {

  public static final String FAILURE = "failure";
  public static final String SUCCESS = "success";
  public static final String REQUEST_IN_PROGRESS = "requestInProgress";

  private final String status;
  private final ImportantDates data;

  /**
   * Accepts any status string and a null data; nothing here ties the status to the constants
   * above.
   */
  public TruckWIthDocResult(String status, ImportantDates data) {
    this.status = status;
    this.data = data;
  }

  public ImportantDates getData() {
    return data;
  }

  public String getStatus() {
    return status;
  }
}
