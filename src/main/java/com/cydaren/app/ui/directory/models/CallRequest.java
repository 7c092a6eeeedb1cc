/*
 * Immutable request body that pairs a profile id with a contact-permission flag, both written by
 * Gson under their exposed names.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallRequest {

  @Expose
  @SerializedName("contactPermission")
  private final boolean contactPermission;

  @Expose
  @SerializedName("profileId")
  private final String profileId;

  /**
   * Both fields are final and have no setters, so a request is fixed once it is built.
   */
  public CallRequest(String profileId, boolean contactPermission) {
    this.profileId = profileId;
    this.contactPermission = contactPermission;
  }

  public String getProfileId() {
    return profileId;
  }

  public boolean isContactPermission() {
    return contactPermission;
  }
}
