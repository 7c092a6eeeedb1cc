/*
 * Serializable result of a call attempt: either an error string from the constructor, or a dialog
 * config and a number filled in through setters.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;

import java.io.Serializable;

public class CallResponse implements Serializable {

  @SerializedName("callingDialog")
  @Expose
  private ContactPermissionDialogConfig callingDialog;

  @SerializedName("number")
  @Expose
  private String number;

  /**
   * Carries no Gson annotations, unlike the other two fields, and is set only through the
   * constructor; the other fields stay null until their setters run.
   */
  private final String error;

  public CallResponse(String error) {
    this.error = error;
  }

  public void setCallingDialog(ContactPermissionDialogConfig callingDialog) {
    this.callingDialog = callingDialog;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public ContactPermissionDialogConfig getCallingDialog() {
    return callingDialog;
  }

  public String getError() {
    return error;
  }

  public String getNumber() {
    return number;
  }
}
