/*
 * Gson model for a contact-sync reply that carries a mutual-connection text and a
 * mutual-connection count.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactSyncResponseDTO {

  @Expose
  @SerializedName("mutualConnection")
  private String mutualConnection;

  /**
   * A boxed Integer, so a missing count stays null instead of defaulting to 0.
   */
  @Expose
  @SerializedName("mutualConnectionsCount")
  private Integer mutualConnectionsCount;

  public String getMutualConnection() {
    return mutualConnection;
  }

  public Integer getMutualConnectionsCount() {
    return mutualConnectionsCount;
  }

  public void setMutualConnection(String mutualConnection) {
    this.mutualConnection = mutualConnection;
  }

  public void setMutualConnectionsCount(Integer mutualConnectionsCount) {
    this.mutualConnectionsCount = mutualConnectionsCount;
  }
}
