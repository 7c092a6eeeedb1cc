/*
 * Gson model for an image, header, description and background image. DirectoryFrontendConfig uses
 * it for both the directory empty state and the preference dialog.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryStateConfig {

  @SerializedName("image")
  @Expose
  String image;

  @SerializedName("header")
  @Expose
  String header;

  @SerializedName("description")
  @Expose
  String description;

  /**
   * Separate from image, so a screen can show a background image behind the main image.
   */
  @SerializedName("backgroundImage")
  @Expose
  String backgroundImage;

  public String getBackgroundImage() {
    return backgroundImage;
  }

  public String getDescription() {
    return description;
  }

  public String getHeader() {
    return header;
  }

  public String getImage() {
    return image;
  }

  public void setBackgroundImage(String backgroundImage) {
    this.backgroundImage = backgroundImage;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  public void setImage(String image) {
    this.image = image;
  }
}
