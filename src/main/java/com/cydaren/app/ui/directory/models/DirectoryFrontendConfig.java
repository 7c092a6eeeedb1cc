/*
 * Gson model for a config document that supplies the directory's dialogs, banners, bottom sheets,
 * empty state and profile cover image. Each JSON key maps to one nested config. Several keys reuse
 * the same type: DirectoryBottomSheetConfig for five sheets and banners,
 * ContactPermissionDialogConfig for four dialogs and banners, and DirectoryStateConfig for both
 * the preference dialog and the empty state. Some field names differ from their JSON keys, so code
 * must look up a value by the key, not the field name.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.ui.directory.profile.models.network.PhoneSecurityBottomSheetConfig;

public class DirectoryFrontendConfig {
  /**
   * The preference dialog is read into DirectoryStateConfig, which gives it an image, header,
   * description and background image.
   */
  @SerializedName("directoryPreferenceDialog")
  @Expose
  private DirectoryStateConfig directoryPreferenceDialog;

  /**
   * This banner uses the dialog config type, not the bottom-sheet type used by the other banners.
   */
  @SerializedName("directoryContactPermissionBanner")
  @Expose
  private ContactPermissionDialogConfig directoryContactPermissionBanner;

  @SerializedName("directoryIncompleteProfileBanner")
  @Expose
  private DirectoryBottomSheetConfig directoryIncompleteProfileBanner;

  @SerializedName("directoryVerifyBanner")
  @Expose
  private DirectoryBottomSheetConfig directoryVerifyBanner;

  /**
   * Stored from the key "directoryEmptyState"; both getDirectoryEmptyState and
   * getDirectoryStateConfig return this one field.
   */
  @SerializedName("directoryEmptyState")
  @Expose
  private DirectoryStateConfig directoryStateConfig;

  /**
   * Read from the key "directoryProfileCallsInfoBottomSheet", despite the field name.
   */
  @SerializedName("directoryProfileCallsInfoBottomSheet")
  @Expose
  private PhoneSecurityBottomSheetConfig phoneSecurityBottomSheetConfig;

  /**
   * A plain string, unlike every other entry, which is a nested object.
   */
  @SerializedName("directoryProfileCover")
  @Expose
  private String directoryProfileCover;

  /**
   * Read from the key "directoryContactPermissionDialog".
   */
  @SerializedName("directoryContactPermissionDialog")
  @Expose
  private ContactPermissionDialogConfig contactPermissionDialogConfig;

  @SerializedName("directoryVerifiedProfileDialog")
  @Expose
  private ContactPermissionDialogConfig directoryVerifiedProfileDialog;

  /**
   * Read from the key "directoryIncompleteProfileSaveDialog", despite the field name.
   */
  @SerializedName("directoryIncompleteProfileSaveDialog")
  @Expose
  private ContactPermissionDialogConfig exitProfileCompletionDialogConfig;

  @SerializedName("directoryVerifyProfileBottomSheet")
  @Expose
  private DirectoryBottomSheetConfig directoryVerifyProfileBottomSheet;

  @SerializedName("directoryBrowsingLimitBottomSheet")
  @Expose
  private DirectoryBottomSheetConfig directoryBrowsingLimitBottomSheet;

  @SerializedName("directoryCompleteYourProfileBottomSheet")
  @Expose
  private DirectoryBottomSheetConfig directoryCompleteYourProfileBottomSheet;

  public ContactPermissionDialogConfig getContactPermissionDialogConfig() {
    return contactPermissionDialogConfig;
  }

  public DirectoryBottomSheetConfig getDirectoryBrowsingLimitBottomSheet() {
    return directoryBrowsingLimitBottomSheet;
  }

  public DirectoryBottomSheetConfig getDirectoryCompleteYourProfileBottomSheet() {
    return directoryCompleteYourProfileBottomSheet;
  }

  public ContactPermissionDialogConfig getDirectoryContactPermissionBanner() {
    return directoryContactPermissionBanner;
  }

  /**
   * Named after the JSON key; returns the same field as getDirectoryStateConfig.
   */
  public DirectoryStateConfig getDirectoryEmptyState() {
    return directoryStateConfig;
  }

  public DirectoryBottomSheetConfig getDirectoryIncompleteProfileBanner() {
    return directoryIncompleteProfileBanner;
  }

  public DirectoryStateConfig getDirectoryPreferenceDialog() {
    return directoryPreferenceDialog;
  }

  public String getDirectoryProfileCover() {
    return directoryProfileCover;
  }

  /**
   * Named after the field; returns the same object as getDirectoryEmptyState.
   */
  public DirectoryStateConfig getDirectoryStateConfig() {
    return directoryStateConfig;
  }

  public ContactPermissionDialogConfig getDirectoryVerifiedProfileDialog() {
    return directoryVerifiedProfileDialog;
  }

  public DirectoryBottomSheetConfig getDirectoryVerifyBanner() {
    return directoryVerifyBanner;
  }

  public DirectoryBottomSheetConfig getDirectoryVerifyProfileBottomSheet() {
    return directoryVerifyProfileBottomSheet;
  }

  public ContactPermissionDialogConfig getExitProfileCompletionDialogConfig() {
    return exitProfileCompletionDialogConfig;
  }

  public PhoneSecurityBottomSheetConfig getPhoneSecurityBottomSheetConfig() {
    return phoneSecurityBottomSheetConfig;
  }

  public void setContactPermissionDialogConfig(
      ContactPermissionDialogConfig contactPermissionDialogConfig) {
    this.contactPermissionDialogConfig = contactPermissionDialogConfig;
  }

  public void setDirectoryBrowsingLimitBottomSheet(
      DirectoryBottomSheetConfig directoryBrowsingLimitBottomSheet) {
    this.directoryBrowsingLimitBottomSheet = directoryBrowsingLimitBottomSheet;
  }

  public void setDirectoryCompleteYourProfileBottomSheet(
      DirectoryBottomSheetConfig directoryCompleteYourProfileBottomSheet) {
    this.directoryCompleteYourProfileBottomSheet = directoryCompleteYourProfileBottomSheet;
  }

  public void setDirectoryContactPermissionBanner(
      ContactPermissionDialogConfig directoryContactPermissionBanner) {
    this.directoryContactPermissionBanner = directoryContactPermissionBanner;
  }

  /**
   * Writes the same field as setDirectoryStateConfig, so the last of the two calls wins.
   */
  public void setDirectoryEmptyState(DirectoryStateConfig directoryStateConfig) {
    this.directoryStateConfig = directoryStateConfig;
  }

  public void setDirectoryIncompleteProfileBanner(
      DirectoryBottomSheetConfig directoryIncompleteProfileBanner) {
    this.directoryIncompleteProfileBanner = directoryIncompleteProfileBanner;
  }

  public void setDirectoryPreferenceDialog(DirectoryStateConfig directoryPreferenceDialog) {
    this.directoryPreferenceDialog = directoryPreferenceDialog;
  }

  public void setDirectoryProfileCover(String directoryProfileCover) {
    this.directoryProfileCover = directoryProfileCover;
  }

  /**
   * Writes the same field as setDirectoryEmptyState.
   */
  public void setDirectoryStateConfig(DirectoryStateConfig directoryStateConfig) {
    this.directoryStateConfig = directoryStateConfig;
  }

  public void setDirectoryVerifiedProfileDialog(
      ContactPermissionDialogConfig directoryVerifiedProfileDialog) {
    this.directoryVerifiedProfileDialog = directoryVerifiedProfileDialog;
  }

  public void setDirectoryVerifyBanner(DirectoryBottomSheetConfig directoryVerifyBanner) {
    this.directoryVerifyBanner = directoryVerifyBanner;
  }

  public void setDirectoryVerifyProfileBottomSheet(
      DirectoryBottomSheetConfig directoryVerifyProfileBottomSheet) {
    this.directoryVerifyProfileBottomSheet = directoryVerifyProfileBottomSheet;
  }

  public void setExitProfileCompletionDialogConfig(
      ContactPermissionDialogConfig exitProfileCompletionDialogConfig) {
    this.exitProfileCompletionDialogConfig = exitProfileCompletionDialogConfig;
  }

  public void setPhoneSecurityBottomSheetConfig(
      PhoneSecurityBottomSheetConfig phoneSecurityBottomSheetConfig) {
    this.phoneSecurityBottomSheetConfig = phoneSecurityBottomSheetConfig;
  }
}
