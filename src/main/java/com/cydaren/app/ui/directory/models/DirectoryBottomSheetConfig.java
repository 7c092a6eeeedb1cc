/*
 * Gson model for the text and image of a bottom sheet or banner: a title, an image, a description
 * and three call-to-action labels.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryBottomSheetConfig {
  @SerializedName("title")
  @Expose
  String title;

  @SerializedName("image")
  @Expose
  String image;

  @SerializedName("description")
  @Expose
  String description;

  /**
   * A single-button label, kept apart from the positive and negative pair below so a config can
   * set either style.
   */
  @SerializedName("ctaText")
  @Expose
  String ctaText;

  /**
   * Labels for the two-button form; each may be null when the JSON omits it.
   */
  @SerializedName("positiveCtaText")
  @Expose
  String positiveCtaText;

  @SerializedName("negativeCtaText")
  @Expose
  String negativeCtaText;

  public String getCtaText() {
    return ctaText;
  }

  public String getDescription() {
    return description;
  }

  public String getImage() {
    return image;
  }

  public String getNegativeCtaText() {
    return negativeCtaText;
  }

  public String getPositiveCtaText() {
    return positiveCtaText;
  }

  public String getTitle() {
    return title;
  }

  public void setCtaText(String ctaText) {
    this.ctaText = ctaText;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setNegativeCtaText(String negativeCtaText) {
    this.negativeCtaText = negativeCtaText;
  }

  public void setPositiveCtaText(String positiveCtaText) {
    this.positiveCtaText = positiveCtaText;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
