/*
 * Gson fills the five fields from the JSON keys named in @SerializedName, and @Expose keeps each
 * one included when Gson is built to require that mark. There are no setters, so after parsing the
 * getters only read, and each returns null when its key was absent.
 */
package com.cydaren.app.ui.directory.profile.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Texts and image of a directory dialog or banner; passed to dialogs in their arguments, so it is
 * Serializable.
 */
public class ContactPermissionDialogConfig implements Serializable {

    /**
     * Each JSON key equals its field name, so renaming a field keeps the wire name only while the
     * annotation stays.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("positiveCtaText")
    @Expose
    private String positiveCtaText;
    @SerializedName("negativeCtaText")
    @Expose
    private String negativeCtaText;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPositiveCtaText() {
        return positiveCtaText;
    }

    public String getNegativeCtaText() {
        return negativeCtaText;
    }
}
