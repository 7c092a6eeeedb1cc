/*
 * Holds an image record from JSON (an id, a type string and an s3Link) plus two local flags,
 * isUploading and isDummy.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    private boolean isUploading;
    private boolean isDummy;

    /**
     * A boxed Long, so a missing "id" stays null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("s3Link")
    @Expose
    private String s3Link;

    public Long getId() {
        return id;
    }

    public String getS3Link() {
        return s3Link;
    }

    public String getType() {
        return type;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setS3Link(String s3Link) {
        this.s3Link = s3Link;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

}
