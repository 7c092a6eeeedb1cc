/*
 * Carries one note record that Gson fills from the keys below; it implements Serializable so it
 * can also go through Java serialization.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;

public class Note implements Serializable {

    /**
     * BigInteger holds ids of any size without overflow, and every field type in this class is
     * itself Serializable.
     */
    @Expose
    @SerializedName("id")
    private BigInteger id;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * A boxed Long, so it is null when the key is absent instead of 0; its unit is not fixed by
     * this class.
     */
    @Expose
    @SerializedName("noteReceivedDate")
    private Long noteReceivedDate;
    @Expose
    @SerializedName("s3Link")
    private String s3Link;

    public BigInteger getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public Long getNoteReceivedDate() {
        return noteReceivedDate;
    }

    public String getS3Link() {
        return s3Link;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteReceivedDate(Long noteReceivedDate) {
        this.noteReceivedDate = noteReceivedDate;
    }

    public void setS3Link(String s3Link) {
        this.s3Link = s3Link;
    }
}
